/*
 * Lists title/value rows and up to four optional sections built from one server answer. A subclass
 * calls loadFigures once the view exists. The callback clears the previous data, lets readFigures
 * fill the lists (subclasses may override it for other answer shapes), then refreshes the adapter
 * and the sections. The figure lists are final and handed to the adapter when the view is created,
 * so every load clears and refills them in place before notifying it. The empty message shows only
 * when no figure row and no section has items.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.adapter.AttackingPlayerAdapter;
import com.norvirex.norvirex.insights.adapter.BallWiseBoundaryPercentageAdapterKt;
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter;
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter;
import com.norvirex.norvirex.insights.adapter.TeamCombinationAdapter;
import com.norvirex.norvirex.model.GraphConfig;
import com.norvirex.norvirex.model.InsightsGraphConfigKt;
import com.norvirex.norvirex.model.TeamInsights;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TopBatsman;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import org.json.JSONException;

/**
 * A list of insight figures loaded from the server (team insights v7.v2, team compare v7.q0,
 * GroundInsightsFragment): each row a figure's title and value, and with comparison the compared
 * side's value beside it. When the answer holds them (TeamInsights), the overall insights as tiles
 * (FaceOffAdapter), the top batsmen (AttackingPlayerAdapter; the wagon wheel opens the batsman's),
 * the boundaries (BallWiseBoundaryPercentageAdapterKt) and the players with their skills
 * (TeamCombinationAdapter) follow. The progress shows while loading, the message on an error or
 * when nothing is given.
 */
public abstract class InsightFiguresFragment extends Fragment {

    /**
     * The list is never reassigned; each load clears it and refills it, so the adapter keeps the
     * same object.
     */
    protected final ArrayList<TitleValueModel> figures = new ArrayList<>();
    /**
     * It reaches the adapter only in comparison mode, where null is passed otherwise, but it is
     * cleared on every load either way.
     */
    protected final ArrayList<TitleValueModel> comparedFigures = new ArrayList<>();
    private StatisticsAdapter adapter;
    private ProgressBar progressBar;
    private TextView tvEmptyView;
    /**
     * Stays null until the first loadFigures that passes the view check, so cancelLoad does
     * nothing before that.
     */
    private String requestTag;
    /**
     * The root is kept because showSection looks up each section's title and list by id on every
     * load.
     */
    private View view;
    /** The insights the answer held (null for an answer of another shape, as the team compare's). */
    protected TeamInsights insights;

    /** True when the rows show the compared side's value too. */
    protected abstract boolean isComparison();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_insight_figures, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        tvEmptyView = view.findViewById(R.id.tvEmptyView);
        RecyclerView recyclerView = view.findViewById(R.id.rvTeamInsights);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // isComparison is read only here, so a subclass's answer must already be fixed when the
        // view is created.
        adapter = new StatisticsAdapter(R.layout.raw_team_statistics, figures, isComparison() ? comparedFigures : null, isComparison());
        recyclerView.setAdapter(adapter);
        ((RecyclerView) view.findViewById(R.id.rvOverallInsights)).setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ((RecyclerView) view.findViewById(R.id.rvTopBatsmen)).addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View itemView, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View child, int position) {
                // Both the icon and its label open the same screen for that row's batsman.
                if (child.getId() == R.id.ivTopPlayerWagonWheel || child.getId() == R.id.tvTopPlayerWagonWheel) {
                    openWagonWheel((TopBatsman) adapter.getItem(position));
                }
            }
        });
        return view;
    }

    /** Sends the request under the tag and lists the figures readFigures takes from its answer. */
    protected void loadFigures(String tag, Call<JsonObject> call) {
        // Called before onCreateView or after the view is gone, the call is dropped: nothing loads
        // and requestTag keeps its old value.
        if (getView() == null) {
            return;
        }
        requestTag = tag;
        // The progress shows and any earlier message hides before the answer arrives.
        progressBar.setVisibility(View.VISIBLE);
        tvEmptyView.setVisibility(View.GONE);
        com.microsoft.clarity.d7.a.b(tag, call, new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {
                // The answer can come back after the fragment is detached or its view is
                // destroyed, and touching views or resources then would fail, so it is ignored.
                if (!isAdded() || getView() == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Clearing before the error check keeps an error from leaving the previous load's
                // rows or sections on screen.
                figures.clear();
                comparedFigures.clear();
                insights = null;
                if (error != null) {
                    // With insights already null, showSections here hides every section, so only
                    // the error text remains.
                    adapter.notifyDataSetChanged();
                    showSections();
                    tvEmptyView.setText(error.getMessage());
                    tvEmptyView.setVisibility(View.VISIBLE);
                    return;
                }
                try {
                    // If parsing throws partway, whatever readFigures had added is still shown
                    // below.
                    readFigures(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                boolean shown = showSections();
                // For example, no figures but three top batsmen shows that section and no message;
                // the message shows only when both checks come up empty.
                if (figures.isEmpty() && !shown) {
                    tvEmptyView.setText(R.string.no_data);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Fills figures from an answer: the statistics of the insights it holds. */
    protected void readFigures(BaseResponse response) throws JSONException {
        // String.valueOf turns a missing object into the text "null", which Gson parses to null,
        // so insights stays null and no figures are added.
        insights = new Gson().fromJson(String.valueOf(response.getJsonObject()), TeamInsights.class);
        if (insights != null && insights.getStatistics() != null) {
            figures.addAll(insights.getStatistics());
        }
    }

    /** The team whose players the page shows (0 when it is not a team's page). */
    protected int playersTeamId() {
        return 0;
    }

    /** Shows the sections of the insights beyond the figures; true when any has items. */
    private boolean showSections() {
        // With no config, each section falls back to its default title.
        InsightsGraphConfigKt config = insights == null ? null : insights.getInsightsGraphConfigKt();
        List<TitleValueModel> overall = insights == null ? null : insights.getOverallInsights();
        boolean shown = showSection(R.id.tvOverallInsightsTitle, R.id.rvOverallInsights, config == null ? null : config.getOverallInsights(),
                R.string.team_overall_insights, overall, overall == null ? null : new FaceOffAdapter(getActivity(), R.layout.raw_player_insights, overall));

        final List<TopBatsman> batsmen = insights == null ? null : insights.getTopBatsmans();
        AttackingPlayerAdapter batsmenAdapter = null;
        if (batsmen != null) {
            // The initializer block sets the row layout on this anonymous subclass before the
            // adapter is used.
            batsmenAdapter = new AttackingPlayerAdapter() {
                {
                    mLayoutResId = R.layout.raw_attacking_player;
                }
            };
            batsmenAdapter.batsmen = batsmen;
            batsmenAdapter.context = getActivity();
            batsmenAdapter.showBattingStats = true;
            batsmenAdapter.setNewData(batsmen);
        }
        // showSection sits left of the ||, so it always runs and hides or shows this section even
        // when an earlier one was already shown.
        shown = showSection(R.id.tvTopBatsmenTitle, R.id.rvTopBatsmen, config == null ? null : config.getTopBatsmans(),
                R.string.top_batsmen, batsmen, batsmenAdapter) || shown;

        List<TitleValueModel> boundaries = insights == null ? null : insights.getTotalBoundaries();
        // Boundaries pass no config, so their title is always the default string.
        shown = showSection(R.id.tvTotalBoundariesTitle, R.id.rvTotalBoundaries, null, R.string.team_total_boundaries, boundaries,
                boundaries == null ? null : new BallWiseBoundaryPercentageAdapterKt(R.layout.raw_boundary_percentage, boundaries,
                        BallWiseBoundaryPercentageAdapterKt.TYPE_BOUNDARY)) || shown;

        List<com.norvirex.norvirex.model.TeamPlayerCombination> players = insights == null ? null : insights.getPlayers();
        shown = showSection(R.id.tvPlayersTitle, R.id.rvPlayers, config == null ? null : config.getPlayers(), R.string.fr_players, players,
                players == null ? null : new TeamCombinationAdapter(getActivity(), R.layout.raw_team_combination, players)) || shown;
        return shown;
    }

    private boolean showSection(int titleId, int listId, GraphConfig config, int defaultTitle, List<?> items, RecyclerView.Adapter<?> sectionAdapter) {
        // A null list and an empty list are treated alike: title and list are hidden.
        boolean visible = items != null && !items.isEmpty();
        TextView title = view.findViewById(titleId);
        // The configured name is used only when it is non-null and non-empty; otherwise the
        // default string is shown.
        title.setText(config != null && config.getName() != null && !config.getName().isEmpty() ? config.getName() : getString(defaultTitle));
        title.setVisibility(visible ? View.VISIBLE : View.GONE);
        RecyclerView list = view.findViewById(listId);
        // A hidden section drops its adapter, so a later load cannot keep showing rows from an
        // earlier answer.
        list.setAdapter(visible ? sectionAdapter : null);
        list.setVisibility(visible ? View.VISIBLE : View.GONE);
        return visible;
    }

    /** A top batsman's wagon wheel for the page's team. */
    private void openWagonWheel(TopBatsman batsman) {
        Intent intent = new Intent(getActivity(), PlayerWagonWheelActivityKt.class);
        // A batsman without an id is sent as 0.
        intent.putExtra("playerId", batsman.getPlayerId() == null ? 0 : batsman.getPlayerId());
        intent.putExtra("playerName", batsman.getPlayerName());
        intent.putExtra("isBatsman", true);
        // The team comes from playersTeamId, which is 0 unless a subclass overrides it.
        intent.putExtra("teamId", playersTeamId());
        startActivity(intent);
    }

    /** Drops the request still running. */
    protected void cancelLoad() {
        // Only the tag of the latest load is kept, so this acts on that tag alone.
        if (requestTag != null) {
            com.microsoft.clarity.d7.a.a(requestTag);
        }
    }
}
