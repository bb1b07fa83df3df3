/*
 * Fills one row per GraphDataOver with the over label, total runs, the score, a nested list of
 * that over's balls, and the batter and bowler names. Each bind builds a new
 * GameChangingOverBallsAdapterKt from the item's over data and sets it on the row's inner
 * RecyclerView, so a recycled row never keeps the previous over's balls.
 */
package com.norvirex.norvirex.insights.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.GraphDataOver;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class GameChangingOversAdapterKt extends BaseQuickAdapter<GraphDataOver, BaseViewHolder> {
    public GameChangingOversAdapterKt(int layoutResId, List<GraphDataOver> list) {
        super(layoutResId, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, GraphDataOver graphDataOver) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(graphDataOver, "graphDataOver");
        // The localized over label, with the number filled in, and the bare over number go to v.D1
        // together with the win_team color, and its result becomes the label text; the run total
        // on the next lines is passed the same way.
        holder.setText(R.id.tvOverNumber, v.D1(mContext.getString(R.string.over, String.valueOf(graphDataOver.getCurrentOver())), String.valueOf(graphDataOver.getCurrentOver()), ContextCompat.getColor(mContext, R.color.win_team), 1.0f));
        String totalRun = graphDataOver.getTotalRun() + " " + mContext.getString(R.string.runs);
        holder.setText(R.id.tvTotalRun, v.D1(totalRun, String.valueOf(graphDataOver.getTotalRun()), ContextCompat.getColor(mContext, R.color.win_team), 1.0f));
        // The score string is shown as given, with no formatting.
        holder.setText(R.id.tvCurrentScore, graphDataOver.getScore());
        ((RecyclerView) holder.getView(R.id.recyclerViewBalls)).setAdapter(new GameChangingOverBallsAdapterKt(R.layout.raw_hieghest_run_in_over, graphDataOver.getOverData()));
        // A null batter or bowler list sets null text instead of failing; a list ["A", "B"] joins
        // to "A, B", with an empty prefix and suffix and a limit of -1.
        holder.setText(R.id.tvBatters, graphDataOver.getBatters() != null ? CollectionsKt.joinToString(graphDataOver.getBatters(), ", ", "", "", -1, "...", null) : null);
        holder.setText(R.id.tvBowlers, graphDataOver.getBowlers() != null ? CollectionsKt.joinToString(graphDataOver.getBowlers(), ", ", "", "", -1, "...", null) : null);
    }
}
