/*
 * Hosts the team search and add screen: on creation it reads the tournament_id extra, puts an
 * AddOrSearchTeamFragment into fragment_container and wires the create-team button. A click runs
 * loadTournaments when v.A2 returns true and otherwise just reinstalls the fragment. When the
 * scorer has any tournaments, loadTournaments opens TournamentSelectionActivity with request code
 * 3. An OK result for that code stores the picked id and installs a fresh fragment, while OK
 * results for other codes go to the attached fragments. Back and the home arrow both leave through
 * finishWithResult.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TournamentModel;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyMatchTeamSelection extends BaseActivity2 implements AddOrSearchTeamFragment.SearchListener {

    @BindView(R.id.btnCreateTeam)
    public Button btnCreateTeam;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    /**
     * Holds the fragment most recently created by initViews or addTeamFragment, and search queries
     * are forwarded to it; addTeamFragment assigns it inside a posted Runnable, so until that runs
     * it still refers to the previous fragment.
     */
    public AddOrSearchTeamFragment teamFragment;
    /**
     * Returned as is_app_update_available by finishWithResult; this class only reads it, so the
     * caller gets false unless something else sets it.
     */
    public boolean appUpdateAvailable = false;
    public int tournamentId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here and never reach
        // child fragments.
        if (resultCode == RESULT_OK) {
            // Code 3 is the picker launched by loadTournaments. A missing extra yields 0, and the
            // id is also written into this activity's own Intent so later reads of its extras see
            // the picked tournament.
            if (requestCode == 3) {
                tournamentId = data.getIntExtra("tournament_id", 0);
                getIntent().putExtra("tournament_id", tournamentId);
                addTeamFragment();
                // The picker's result is consumed here and not passed to fragments.
                return;
            }
            // Any other OK result goes to each attached fragment, skipping null entries.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        v.c2(this);
        finishWithResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_match_team_selection);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tournamentId = getIntent().getIntExtra("tournament_id", 0);
        // Must follow ButterKnife.bind, because initViews uses the bound button and layout, which
        // are null before binding.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSearchQuerySubmitted(String searchQuery) {
        teamFragment.r0(searchQuery);
    }

    /**
     * Hides the button at once, then defers the swap to a Handler on the calling thread's Looper
     * so it runs after the current callback, such as onActivityResult, returns. If the replace
     * throws, for example on a commit after state was saved, the error is printed and the old
     * fragment stays.
     */
    public final void addTeamFragment() {
        btnCreateTeam.setVisibility(View.GONE);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    teamFragment = new AddOrSearchTeamFragment();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, teamFragment);
                    transaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void loadTournaments() {
        // The dialog made here is passed to v.b2 at the start of the callback, whatever the
        // outcome.
        Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("get-tournaments-by-scorer", NorviRex.apiService.getTournamentsByScorer(v.m4(this), NorviRex.getInstance().getAccessToken2()), new com.microsoft.clarity.d7.n() {

            @Override
            public void a(ErrorResponse err, BaseResponse resp) {
                v.b2(dialog);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    MyMatchTeamSelection.fallbackToTeamFragment(MyMatchTeamSelection.this);
                    return;
                }
                try {
                    // Each element of the data array becomes one TournamentModel: for data [] the
                    // list stays empty and control reaches the fallback below, while two objects
                    // launch the picker with both.
                    JSONArray data = new JSONArray(resp.getData().toString());
                    ArrayList<TournamentModel> tournaments = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        tournaments.add(new TournamentModel(data.getJSONObject(i)));
                    }
                    if (tournaments.size() > 0) {
                        Intent intent = new Intent(MyMatchTeamSelection.this, TournamentSelectionActivity.class);
                        intent.putParcelableArrayListExtra("tournaments", tournaments);
                        MyMatchTeamSelection.this.startActivityForResult(intent, 3);
                        v.e(MyMatchTeamSelection.this, true);
                        return;
                    }
                    MyMatchTeamSelection.fallbackToTeamFragment(MyMatchTeamSelection.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyMatchTeamSelection.fallbackToTeamFragment(MyMatchTeamSelection.this);
                }
            }
        });
    }

    public static void fallbackToTeamFragment(MyMatchTeamSelection selection) {
        selection.addTeamFragment();
    }

    public static void startCreateTeamFlow(MyMatchTeamSelection selection) {
        selection.loadTournaments();
    }

    public final void initViews() {
        btnCreateTeam.setVisibility(View.VISIBLE);
        getSupportActionBar().setElevation(0.0f);
        btnCreateTeam.setVisibility(View.GONE);

        teamFragment = new AddOrSearchTeamFragment();
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        fts.replace(R.id.fragment_container, teamFragment);
        fts.commit();
        layoutNoInternet.setVisibility(View.GONE);
        btnCreateTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // v.A2 picks the branch: true fetches tournaments first, false goes straight to a
                // fresh team fragment.
                if (v.A2(MyMatchTeamSelection.this)) {
                    MyMatchTeamSelection.startCreateTeamFlow(MyMatchTeamSelection.this);
                } else {
                    MyMatchTeamSelection.fallbackToTeamFragment(MyMatchTeamSelection.this);
                }
            }
        });

        try {
            q.a(this).b("add_team_visit");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setResult runs before finish so the caller receives RESULT_OK with the flag; an exception is
     * printed and swallowed, and if it comes before finish the activity stays open.
     */
    public final void finishWithResult() {
        try {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("is_app_update_available", appUpdateAvailable);
            setResult(RESULT_OK, returnIntent);
            finish();
            v.c2(this);
            v.P(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
