/*
 * Shows one TitleValueModel per row as a value label with an HTML-rendered title, and picks the
 * value label's gradient background from the type given at construction.
 */
package com.norvirex.norvirex.insights.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BallWiseBoundaryPercentageAdapterKt extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and compared in convert against the TYPE_ constants.
     */
    public int type;

    public BallWiseBoundaryPercentageAdapterKt(int layoutResId, List<TitleValueModel> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder holder, TitleValueModel battingPerformanceAgainstData) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(battingPerformanceAgainstData, "battingPerformanceAgainstData");
        holder.setText(R.id.tvPercentage, battingPerformanceAgainstData.getValue().toString());
        // The title is parsed as HTML, so any markup in it renders as styling rather than as
        // literal tags.
        holder.setText(R.id.tvExtraLabel, Html.fromHtml(battingPerformanceAgainstData.getTitle().toString()));
        // TYPE_RUNS, or any value outside these three, matches no branch and leaves the label's
        // background as the layout defines it.
        if (type == TYPE_BOUNDARY) {
            holder.setBackgroundRes(R.id.tvPercentage, R.drawable.ball_wise_boundary_gradient);
        } else if (type == Companion.getTypeOut()) {
            holder.setBackgroundRes(R.id.tvPercentage, R.drawable.ball_wise_out_gradient);
        } else if (type == TYPE_DOT_BALL) {
            holder.setBackgroundRes(R.id.tvPercentage, R.drawable.ball_wise_dot_ball_gradient);
        }
    }

    /**
     * Exposes TYPE_RUNS and TYPE_OUT as getters; convert mixes getter and direct constant access,
     * and both give the same values.
     */
    public static final Companion Companion = new Companion(null);

    public static final int TYPE_BOUNDARY = 0, TYPE_OUT = 1, TYPE_RUNS = 2, TYPE_DOT_BALL=3;

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getTypeRuns() {
            return TYPE_RUNS;
        }

        public final int getTypeOut() {
            return TYPE_OUT;
        }

    }

}
