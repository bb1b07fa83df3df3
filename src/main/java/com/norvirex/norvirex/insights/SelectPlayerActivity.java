/*
 * Fetches the user's teams into a pickable list and returns the chosen one to the caller. onCreate
 * reads the optional other team's name for the note and starts the first load, and
 * swipe-to-refresh runs the same load again. Every load rebuilds the shared teams list and a new
 * SearchTeamAdapter over it. A row tap stores the row in the adapter's selectedPosition and
 * selectedTeam, which playerSelected reads to build the result. The empty view replaces the list
 * on an error or when no team is read.
 */
package com.norvirex.norvirex.insights;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.SearchTeamAdapter;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * Picks one of the user's teams (opened with "isSelectTeam" and the other team's "team_name", to
 * challenge it): lists the user's teams from the server; Done hands the picked team back under
 * "Selected Team".
 */
public class SelectPlayerActivity extends BaseActivity {

    public RelativeLayout layoutTeamData;
    public View viewEmpty;
    public TextView tvTitle;
    public TextView tvDetail;
    public ImageView ivImage;
    public Button btnDone;
    public Button btnAction;
    public SwipeRefreshLayout swipeLayout;
    public RecyclerView mRecyclerView;
    public ImageView ivback;
    public ImageView ivCross;
    public EditText edtSearch;
    public CardView cardView;
    public View laySearch;
    public View lnrDivider;
    public TextView tvNote;
    public TextView tvSelectTeamNote;
    public ProgressBar progressBar;

    public SearchTeamAdapter teamAdapter;
    public ArrayList<Team> teams = new ArrayList<>();
    /**
     * Defaults to "", so the note's format argument has a value when the extra is absent.
     */
    public String teamName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_player);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("team_name")) {
            teamName = getIntent().getStringExtra("team_name");
        }
        tvSelectTeamNote.setText(getString(R.string.select_team_to_challenge, teamName));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ivback.setOnClickListener(view -> onBackPressed());
        swipeLayout.setOnRefreshListener(this::loadTeams);
        loadTeams();
    }

    public final void loadTeams() {
        // The spinner shows on every load, refreshes included; the handler hides it and stops the
        // refresh indicator before checking for errors, so both stop whatever the outcome.
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("my_team", NorviRex.apiClient.getMyTeams(v.m4(this),
                NorviRex.getApp().getAccessToken(), NorviRex.getApp().getConfig().getChildAssociationIds(),
                null, null, 12), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                if (errorResponse != null) {
                    showEmpty(errorResponse.getMessage());
                    return;
                }
                try {
                    JSONArray jsonArray = response.getJsonArray();
                    // Cleared before parsing, so a refresh replaces the list instead of appending
                    // to it; if parsing fails partway, the teams read before the failure stay, so
                    // a failure at index 3 keeps teams 0 to 2.
                    teams.clear();
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            teams.add(new Team(jsonArray.getJSONObject(i)));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This covers a missing array, an empty array, and a parse failure at the first
                // item.
                if (teams.isEmpty()) {
                    showEmpty(getString(R.string.no_team_found));
                    return;
                }
                viewEmpty.setVisibility(View.GONE);
                layoutTeamData.setVisibility(View.VISIBLE);
                // The touch listener is added only on the first load; on later loads the adapter
                // is replaced, but the listener reads the teamAdapter field, so it acts on the
                // newest adapter.
                boolean firstLoad = teamAdapter == null;
                teamAdapter = new SearchTeamAdapter(R.layout.raw_team_search, teams, SelectPlayerActivity.this, true);
                mRecyclerView.setAdapter(teamAdapter);
                if (firstLoad) mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The position indexes teams, the same list the current adapter was built
                        // on.
                        teamAdapter.selectedPosition = position;
                        teamAdapter.selectedTeam = teams.get(position);
                        teamAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void showEmpty(String message) {
        layoutTeamData.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
        tvTitle.setText(message);
    }

    public void playerSelected() {
        // With no adapter or no picked team, nothing is returned and the activity stays open.
        if (teamAdapter == null || teamAdapter.selectedTeam == null) {
            v.T3(this, getString(R.string.select_team_to_challenge, teamName), 1, false);
            return;
        }
        Intent intent = new Intent();
        // The caller reads the pick under the key "Selected Team", together with RESULT_OK.
        intent.putExtra("Selected Team", teamAdapter.selectedTeam);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void clearText() {
        edtSearch.setText("");
    }
}
