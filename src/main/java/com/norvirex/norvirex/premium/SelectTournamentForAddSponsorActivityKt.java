/*
 * Lists the tournaments returned by the getMyTournaments request and, on a tap, opens
 * TournamentMatchesActivity for the tapped one with a tab name in its extras. onCreate wires the
 * list to the shared tournaments field and then calls loadTournaments once. The request's callback
 * refills that same list and refreshes the adapter, so a tap always reads what the last response
 * put there. tvEmpty holds either an error message or the no-tournament notice, and progressBar
 * covers the wait.
 */
package com.norvirex.norvirex.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.tournament.TournamentAdapter;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The tournament picker of the super-sponsor feature (PremiumFeatureActivity): lists the user's
 * tournaments (getMyTournaments) and opens the picked one on its sponsors tab, where a sponsor is
 * added.
 */
public class SelectTournamentForAddSponsorActivityKt extends BaseActivity {
    /**
     * This activity owns the backing list and hands it to the adapter. The callback clears and
     * refills it in place, so the adapter and the tap handler see the same rows.
     */
    private final ArrayList<TournamentModel> tournaments = new ArrayList<>();
    private TournamentAdapter adapter;
    private ProgressBar progressBar;
    private TextView tvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tournament_for_sponsor);
        setTitle(R.string.add_sponsor);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.progressBar);
        tvEmpty = findViewById(R.id.tvEmptyView);
        RecyclerView recyclerView = findViewById(R.id.rvTournaments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TournamentAdapter(this, R.layout.raw_tournament, tournaments, null);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a tap whose position is outside the list, such as -1 when the row has no
                // position, so the get below cannot throw.
                if (position < 0 || position >= tournaments.size()) {
                    return;
                }
                Intent intent = new Intent(SelectTournamentForAddSponsorActivityKt.this, TournamentMatchesActivity.class);
                intent.putExtra("tournamentId", tournaments.get(position).getTournamentId());
                intent.putExtra("extra_selected_tab_name", "sponsered");
                startActivity(intent);
            }
        });
        loadTournaments();
    }

    private void loadTournaments() {
        // Progress is shown and any earlier message is hidden before the request is built, so only
        // the callback's outcome decides what tvEmpty shows.
        progressBar.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        com.microsoft.clarity.d7.a.b("getMyTournaments", NorviRex.apiService.getMyTournaments(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), null, null, null,
                NorviRex.getInstance().getYourAppConfig().getChildAssociationIds(), null, null, null, null,
                "my_tournament_tab"), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                // Stops once the activity is finishing, so a late response does not touch the
                // views of a closing screen.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // On error the list is left as it was, and the message takes the empty view's
                // place.
                if (error != null) {
                    tvEmpty.setText(error.getMessage());
                    tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                // Clearing first keeps the list to this response's rows, with no duplicates from
                // an earlier load.
                tournaments.clear();
                JsonArray data = (JsonArray) response.getData();
                if (data != null) {
                    try {
                        // TournamentModel is built from org.json, as the tournament lists do.
                        JSONArray rows = new JSONArray(data.toString());
                        // A JSONException stops the loop at the first bad row and keeps the rows
                        // before it. For example, if the second of three rows is not an object,
                        // only the first is shown.
                        for (int i = 0; i < rows.length(); i++) {
                            tournaments.add(new TournamentModel(rows.getJSONObject(i)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every successful response, even when data is null or an empty array, so
                // the list redraws after the clear.
                adapter.notifyDataSetChanged();
                // Shows the no-tournament notice whenever nothing was added: data was null, the
                // array was empty, or parsing failed at the first row.
                if (tournaments.isEmpty()) {
                    tvEmpty.setText(R.string.no_tournament_for_sponsor);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
