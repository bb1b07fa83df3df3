/*
 * Lists overs as cards, each showing the over number, its run total, HTML-formatted commentary and
 * a horizontal strip of its balls. onCreateDefViewHolder gives each newly created row's inner
 * RecyclerView a horizontal layout manager once. convert then fills the row and attaches a new
 * OverBallAdaperKt built from that over's ball list every time a row is bound.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.OverCommentaryData;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OverCommentaryAdapterKt extends BaseQuickAdapter<OverCommentaryData, com.chad.library.adapter.base.BaseViewHolder> {
    public Context context;
    /**
     * Pixels per density-independent pixel of the activity's display, read once at construction.
     */
    public float density;

    public OverCommentaryAdapterKt(int layoutResId, List<OverCommentaryData> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.context = activity;
        // A null activity makes construction throw here.
        Intrinsics.checkNotNull(activity);
        this.density = activity.getResources().getDisplayMetrics().density;
    }


    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The layout manager is set when the row is created rather than in convert, so a recycled
        // row keeps the one it already has.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        RecyclerView recyclerView = holder.getView(R.id.recycleBalls);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        return holder;
    }

    @Override
    public void convert(BaseViewHolder holder, OverCommentaryData data) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        // A new ball adapter is made on every bind, so the strip always shows the current over's
        // balls and none from the over the row showed before.
        OverBallAdaperKt overAdapter = new OverBallAdaperKt(this.context, com.norvirex.norvirex.R.layout.raw_over_commentary_ball, data.getBalls());
        RecyclerView recyclerView = holder.getView(R.id.recycleBalls);
        recyclerView.setAdapter(overAdapter);
        holder.setText(R.id.tvOver, "Ov " + data.getOver());
        holder.setText(R.id.tvRun, data.getRuns() + " Runs");
        // Html.fromHtml turns markup in the commentary string into styled text before it is shown.
        holder.setText(R.id.tvBowlerBatsman, Html.fromHtml(data.getCommentary()));
    }
}
