package com.microsoft.clarity.v7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter;
import com.norvirex.norvirex.model.LastMatches;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.ArrayList;

/**
 * The team compare tab of TeamInsighsActivity: the team and filters come through E3, r4 loads the
 * comparison (get_team_compare_insights) and lists the team's figures beside the opponents', x3
 * drops a request still running.
 */
public class q0 extends Fragment {
    private static final String TAG = "get_team_compare_insights";

    private final ArrayList<TitleValueModel> teamStatements = new ArrayList<>();
    private final ArrayList<TitleValueModel> opponentStatements = new ArrayList<>();
    private StatisticsAdapter adapter;
    private ProgressBar progressBar;
    private TextView tvEmptyView;

    public Team team;
    public String teamId;
    public String tournamentIds, years, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_insights_tab, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        tvEmptyView = view.findViewById(R.id.tvEmptyView);
        RecyclerView recyclerView = view.findViewById(R.id.rvTeamInsights);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StatisticsAdapter(R.layout.raw_team_statistics, teamStatements, opponentStatements, true);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /** Takes the team and the filter values that the next r4 sends. */
    public void E3(Team team, String teamId, String tournamentIds, String years, String overs, String ballTypes, String matchFormats,
            String groundIds, String opponentTeamIds, String otherIds) {
        this.team = team;
        this.teamId = teamId;
        this.tournamentIds = tournamentIds;
        this.years = years;
        this.overs = overs;
        this.ballTypes = ballTypes;
        this.matchFormats = matchFormats;
        this.groundIds = groundIds;
        this.opponentTeamIds = opponentTeamIds;
        this.otherIds = otherIds;
    }

    /** Loads the comparison with the current filters; without a team or a view it does nothing. */
    public void r4() {
        if (teamId == null || getView() == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        tvEmptyView.setVisibility(View.GONE);
        com.microsoft.clarity.d7.a.b(TAG, NorviRex.apiService.getTeamCompareInsights(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                teamId, tournamentIds, years, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                if (!isAdded() || getView() == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                teamStatements.clear();
                opponentStatements.clear();
                if (error != null) {
                    adapter.notifyDataSetChanged();
                    tvEmptyView.setText(error.getMessage());
                    tvEmptyView.setVisibility(View.VISIBLE);
                    return;
                }
                LastMatches compare = new Gson().fromJson(String.valueOf(response.getJsonObject()), LastMatches.class);
                // The adapter reads the opponents' row by position, so only rows that both sides have are shown.
                if (compare != null && compare.getStatementsTeamA() != null && compare.getStatementsTeamB() != null) {
                    int rows = Math.min(compare.getStatementsTeamA().size(), compare.getStatementsTeamB().size());
                    teamStatements.addAll(compare.getStatementsTeamA().subList(0, rows));
                    opponentStatements.addAll(compare.getStatementsTeamB().subList(0, rows));
                }
                adapter.notifyDataSetChanged();
                if (teamStatements.isEmpty()) {
                    tvEmptyView.setText(R.string.no_data);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Drops the request still running when the tab is left. */
    public void x3() {
        com.microsoft.clarity.d7.a.a(TAG);
    }
}
