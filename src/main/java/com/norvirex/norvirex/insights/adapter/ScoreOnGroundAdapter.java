/*
 * Shows score-on-ground entries in one of two layouts chosen by each item's type. A list row shows
 * the score, an overs label, a team line and a scorecard click target. A grid row holds a nested
 * two-column list of TitleValueModel values. onCreateDefViewHolder gives each grid holder its
 * GridLayoutManager once at creation, and convert then attaches a fresh InsightsAdapter on each
 * bind. The list row's overs text comes from getOversLabel, which uses getOrdinal for Test
 * innings.
 */
package com.norvirex.norvirex.insights.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ScoreOnGroundData;
import com.norvirex.norvirex.model.TitleValueModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.microsoft.clarity.z6.v;

import java.util.List;

public final class ScoreOnGroundAdapter extends BaseMultiItemQuickAdapter<ScoreOnGroundData, BaseViewHolder> {

    public final List<ScoreOnGroundData> scoreOnGroundList;

    public ScoreOnGroundAdapter(List<ScoreOnGroundData> scoreOnGroundData) {
        super(scoreOnGroundData);
        Intrinsics.checkNotNullParameter(scoreOnGroundData, "scoreOnGroundData");
        scoreOnGroundList = scoreOnGroundData;
        // Type ids are read from a new ScoreOnGroundData instance on each call, and each id is
        // mapped to its own row layout.
        addItemType(ScoreOnGroundData.Companion.newInstance().getTYPE_LIST(), R.layout.raw_score_on_ground);
        addItemType(ScoreOnGroundData.Companion.newInstance().getTYPE_GRID(), R.layout.raw_score_on_ground_grid);
    }

    @Override
    public void convert(BaseViewHolder holder, ScoreOnGroundData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tvTitle, String.valueOf(item.getTitle()));
        if(holder.getItemViewType() == ScoreOnGroundData.Companion.newInstance().getTYPE_LIST()) {
            // The check is a case-insensitive equality with "0", not a prefix test; a null overs
            // value turns into the string "null" and fails it.
            boolean doesOverPlayedStartWithZero = StringsKt.equals(String.valueOf(item.getOverPlayed()),
                    "0", true);

            // Example: 150 runs, 4 wickets and overs "20" give "150/4"; with overs "0" the wicket
            // part is dropped and only "150" shows.
            holder.setText(R.id.tvScore, item.getTotalRun() +
                    (doesOverPlayedStartWithZero ? "" : "/" + item.getTotalWicket()));
            holder.setText(R.id.tvOvers, getOversLabel(item));

            // Stays empty when the highlight id matches neither team id; either way it is passed
            // to v.A1 together with the "A vs B" text.
            String highlightTeamName = "";
            if (Intrinsics.areEqual(item.getHighlightTeamId(), item.getTeamAId())) {
                highlightTeamName = item.getTeamAName();
            } else if (Intrinsics.areEqual(item.getHighlightTeamId(), item.getTeamBId())) {
                highlightTeamName = item.getTeamBName();
            }

            holder.setText(R.id.tvTeamName,
                    v.A1(mContext, item.getTeamAName() + " vs " + item.getTeamBName(),
                            highlightTeamName));

            // Registers tvMatchScoreCard for the adapter's child-click callback, so the host's
            // listener receives taps on it.
            holder.addOnClickListener(R.id.tvMatchScoreCard);
        } else if(holder.getItemViewType() == ScoreOnGroundData.Companion.newInstance().getTYPE_GRID()) {
            RecyclerView rvAverageScore = holder.getView(R.id.rvAverageScore);
            if (rvAverageScore != null) {
                List<TitleValueModel> data = item.getData();
                Intrinsics.checkNotNull(data);
                // A new nested adapter is built on every bind; the grid layout manager was already
                // set when the holder was created.
                InsightsAdapter avgScoreAdapter = new InsightsAdapter(mContext, R.layout.raw_team_grid, data);
                avgScoreAdapter.showDividers = true;
                rvAverageScore.setAdapter(avgScoreAdapter);
            }
        }
    }

    /**
     * Maps 1 to 4 to "1st" through "4th"; null or any other number yields an empty string.
     */
    public final String getOrdinal(Integer n) {
        return n != null && n == 1 ? "1st" : n != null && n == 2 ? "2nd" : n != null && n == 3 ? "3rd" : n != null && n == 4 ? "4th" : "";
    }

    public final String getOversLabel(ScoreOnGroundData item) {
        boolean doesOverPlayedStartWithZero = StringsKt.equals(String.valueOf(item.getOverPlayed()),
                "0", true);
        // Overs equal to "0" give no label. Otherwise a matchInning of 2 with scoreInning 3 gives
        // "(Test -3rd Inning)", and any other inning with overs 20 gives "(20 Ov )".
        if(doesOverPlayedStartWithZero) {
            return "";
        }else if(item.getMatchInning() != null && item.getMatchInning() == 2) {
            return "(Test -" + getOrdinal(item.getScoreInning()) + " Inning)";
        } else {
            return "(" + item.getOverPlayed() + " Ov )";
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        if (viewType == ScoreOnGroundData.Companion.newInstance().getTYPE_GRID()){
            RecyclerView rvAverageScore = viewHolder.getView(R.id.rvAverageScore);
            Intrinsics.checkNotNull(rvAverageScore);
            // Set once per grid holder, so a rebind only swaps the adapter; checkNotNull fails if
            // the grid layout has no rvAverageScore.
            rvAverageScore.setLayoutManager(new GridLayoutManager(this.mContext,2));
        }
        Intrinsics.checkNotNullExpressionValue(viewHolder, "viewHolder");
        return viewHolder;
    }
}
