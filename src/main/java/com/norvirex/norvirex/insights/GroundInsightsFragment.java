package com.norvirex.norvirex.insights;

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
import com.norvirex.norvirex.model.TeamInsights;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.ArrayList;

/**
 * The insights of a ground (GroundInsightsActivityKt): setGroundData names the ground (and a
 * tournament, or -1 for all) and loads its insights (get_ground_insights), whose statistics are
 * listed.
 */
public class GroundInsightsFragment extends Fragment {
    private static final String TAG = "get_ground_insights";

    private final ArrayList<TitleValueModel> statistics = new ArrayList<>();
    private StatisticsAdapter adapter;
    private ProgressBar progressBar;
    private TextView tvEmptyView;

    public int tournamentId = -1;
    public int groundId;
    public String filterType = "";
    public String groundName = "";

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

    public void setGroundData(int tournamentId, int groundId, String filterType, String groundName) {
        this.tournamentId = tournamentId;
        this.groundId = groundId;
        this.filterType = filterType;
        this.groundName = groundName;
        loadGroundInsights();
    }

    private void loadGroundInsights() {
        if (getView() == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        tvEmptyView.setVisibility(View.GONE);
        com.microsoft.clarity.d7.a.b(TAG, NorviRex.apiService.getGroundInsights(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                groundId, tournamentId, filterType), new n() {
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

    @Override
    public void onStop() {
        super.onStop();
        com.microsoft.clarity.d7.a.a(TAG);
    }
}
