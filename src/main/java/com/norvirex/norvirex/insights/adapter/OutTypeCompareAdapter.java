/*
 * Draws one row per out type that compares two players: a count and a progress bar for each.
 * graphConfig must be set before binding and hold at least two colors, with index 0 for player A
 * and index 1 for player B. Every bar shares maxProgress as its maximum, and each bind animates
 * both bars up from zero.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.progressbar.TextRoundCornerProgressBar;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.GraphConfig;
import com.norvirex.norvirex.model.OutTypeGraph;
import androidx.core.content.ContextCompat;

import java.util.List;

public class OutTypeCompareAdapter extends BaseQuickAdapter<OutTypeGraph, BaseViewHolder> {

    /**
     * When true, rows are labelled by fielding type; otherwise they are labelled by dismissal
     * type.
     */
    public boolean useFieldingType = false;

    /**
     * Both bars on every row use this same maximum, so with 100 a count of 25 sets the progress to
     * a quarter of the maximum.
     */
    public float maxProgress = 100.0f;
    public GraphConfig graphConfig;

    public OutTypeCompareAdapter(int layoutResId, List<OutTypeGraph> data, boolean useFieldingType) {
        super(layoutResId, data);
        this.useFieldingType = useFieldingType;
    }

    @Override
    public void convert(BaseViewHolder helper, OutTypeGraph item) {
        helper.setText(R.id.tvPlayerAOutCount, item.getTotalCountPlayerA() + "");
        helper.setText(R.id.tvPlayerBOutCount, item.getTotalCountPlayerB() + "");
        if (useFieldingType) {
            helper.setText(R.id.tvOutType, item.getFieldingType());
        } else {
            helper.setText(R.id.tvOutType, item.getDismissType());
        }

        TextRoundCornerProgressBar tvProgressPlayerA = helper.getView(R.id.progressPlayerA);
        // Each color string must be one that Color.parseColor accepts, such as "#RRGGBB"; anything
        // else makes it throw IllegalArgumentException.
        tvProgressPlayerA.setProgressColor(Color.parseColor(graphConfig.color.get(0)));
        tvProgressPlayerA.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.pie_text));
        tvProgressPlayerA.setMax(maxProgress);
        tvProgressPlayerA.setProgress(item.getTotalCountPlayerA());

        TextRoundCornerProgressBar tvProgressPlayerB = helper.getView(R.id.progressPlayerB);
        tvProgressPlayerB.setProgressColor(Color.parseColor(graphConfig.color.get(1)));
        tvProgressPlayerB.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.pie_text));
        tvProgressPlayerB.setMax(maxProgress);
        tvProgressPlayerB.setProgress(item.getTotalCountPlayerB());


        // The animation starts from 0 on every bind, including the rebind of a recycled row, and
        // ends at the progress value set just above.
        tvProgressPlayerA.animateProgress(0, tvProgressPlayerA.getProgress());
        tvProgressPlayerB.animateProgress(0, tvProgressPlayerB.getProgress());


    }
}
