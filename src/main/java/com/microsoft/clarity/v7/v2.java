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
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamInsights;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.ArrayList;

/**
 * The team insights tab of TeamInsighsActivity: the team and filters come through l3, O3 loads the
 * team's insights (get_team_insights) and lists their statistics, h3 drops a request still running.
 */
public class v2 extends Fragment {
    private static final String TAG = "get_team_insights";

    private final ArrayList<TitleValueModel> statistics = new ArrayList<>();
    private StatisticsAdapter adapter;
    private ProgressBar progressBar;
    private TextView tvEmptyView;

    public String teamId;
    public Team team;
    public String tournamentIds, years, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_insights_tab, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        tvEmptyView = view.findViewById(R.id.tvEmptyView);
        RecyclerView recyclerView = view.findViewById(R.id.rvTeamInsights);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StatisticsAdapter(R.layout.raw_team_statistics, statistics, null, false);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /** Takes the team and the filter values that the next O3 sends. */
    public void l3(String teamId, String tournamentIds, String years, Team team, String overs, String ballTypes, String matchFormats,
            String groundIds, String opponentTeamIds, String otherIds) {
        this.teamId = teamId;
        this.tournamentIds = tournamentIds;
        this.years = years;
        this.team = team;
        this.overs = overs;
        this.ballTypes = ballTypes;
        this.matchFormats = matchFormats;
        this.groundIds = groundIds;
        this.opponentTeamIds = opponentTeamIds;
        this.otherIds = otherIds;
    }

    /** Loads the team's insights with the current filters; without a team or a view it does nothing. */
    public void O3() {
        if (teamId == null || getView() == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        tvEmptyView.setVisibility(View.GONE);
        com.microsoft.clarity.d7.a.b(TAG, NorviRex.apiService.getTeamInsights(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                teamId, tournamentIds, years, overs, ballTypes, matchFormats, groundIds, opponentTeamIds, otherIds), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                if (!isAdded() || getView() == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                statistics.clear();
                if (error != null) {
                    adapter.notifyDataSetChanged();
                    tvEmptyView.setText(error.getMessage());
                    tvEmptyView.setVisibility(View.VISIBLE);
                    return;
                }
                TeamInsights insights = new Gson().fromJson(String.valueOf(response.getJsonObject()), TeamInsights.class);
                if (insights != null && insights.getStatistics() != null) {
                    statistics.addAll(insights.getStatistics());
                }
                adapter.notifyDataSetChanged();
                if (statistics.isEmpty()) {
                    tvEmptyView.setText(R.string.no_data);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Drops the request still running when the tab is left. */
    public void h3() {
        com.microsoft.clarity.d7.a.a(TAG);
    }
}
