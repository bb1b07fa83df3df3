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
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter;
import com.norvirex.norvirex.model.TeamInsights;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.ArrayList;

import retrofit2.Call;
import org.json.JSONException;

/**
 * A list of insight figures loaded from the server (team insights v7.v2, team compare v7.q0,
 * GroundInsightsFragment): each row a figure's title and value, and with comparison the compared
 * side's value beside it; the progress shows while loading, the message on an error or no figures.
 */
public abstract class InsightFiguresFragment extends Fragment {

    protected final ArrayList<TitleValueModel> figures = new ArrayList<>();
    protected final ArrayList<TitleValueModel> comparedFigures = new ArrayList<>();
    private StatisticsAdapter adapter;
    private ProgressBar progressBar;
    private TextView tvEmptyView;
    private String requestTag;

    /** True when the rows show the compared side's value too. */
    protected abstract boolean isComparison();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insight_figures, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        tvEmptyView = view.findViewById(R.id.tvEmptyView);
        RecyclerView recyclerView = view.findViewById(R.id.rvTeamInsights);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StatisticsAdapter(R.layout.raw_team_statistics, figures, isComparison() ? comparedFigures : null, isComparison());
        recyclerView.setAdapter(adapter);
        return view;
    }

    /** Sends the request under the tag and lists the figures readFigures takes from its answer. */
    protected void loadFigures(String tag, Call<JsonObject> call) {
        if (getView() == null) {
            return;
        }
        requestTag = tag;
        progressBar.setVisibility(View.VISIBLE);
        tvEmptyView.setVisibility(View.GONE);
        com.microsoft.clarity.d7.a.b(tag, call, new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                if (!isAdded() || getView() == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                figures.clear();
                comparedFigures.clear();
                if (error != null) {
                    adapter.notifyDataSetChanged();
                    tvEmptyView.setText(error.getMessage());
                    tvEmptyView.setVisibility(View.VISIBLE);
                    return;
                }
                try {
                    readFigures(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                if (figures.isEmpty()) {
                    tvEmptyView.setText(R.string.no_data);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Fills figures from an answer: the statistics of the insights it holds. */
    protected void readFigures(BaseResponse response) throws JSONException {
        TeamInsights insights = new Gson().fromJson(String.valueOf(response.getJsonObject()), TeamInsights.class);
        if (insights != null && insights.getStatistics() != null) {
            figures.addAll(insights.getStatistics());
        }
    }

    /** Drops the request still running. */
    protected void cancelLoad() {
        if (requestTag != null) {
            com.microsoft.clarity.d7.a.a(requestTag);
        }
    }
}
