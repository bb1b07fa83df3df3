/*
 * Fills one seven-column table row per BattingPerformanceAgainstData: the bowling type, then runs,
 * average, strike rate, fours, sixes and outs.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BattingPerformanceAgainstData;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BattingPerformanceAgainstAdapterKt extends BaseQuickAdapter<BattingPerformanceAgainstData,
        BaseViewHolder> {

    public BattingPerformanceAgainstAdapterKt(int layoutResId, List<BattingPerformanceAgainstData>
            data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BattingPerformanceAgainstData
            battingPerformanceAgainstData) {
        // Kotlin's check throws at once, naming the parameter, if either argument is null.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(battingPerformanceAgainstData, "battingPerformanceAgainstData");

        String bowlingType = battingPerformanceAgainstData.getBowlingType();
        holder.setText(R.id.tvColumnOne, bowlingType);
        // String.valueOf turns each number into its text; an int passed straight to setText would
        // instead select the overload that reads a string resource id.
        holder.setText(R.id.tvColumnTwo, String.valueOf(battingPerformanceAgainstData.getRuns()));
        holder.setText(R.id.tvColumnThree, String.valueOf(battingPerformanceAgainstData.getAverage()));
        holder.setText(R.id.tvColumnFour, String.valueOf(battingPerformanceAgainstData.getStrikeRate()));
        holder.setText(R.id.tvColumnFive, String.valueOf(battingPerformanceAgainstData.getFours()));
        holder.setText(R.id.tvColumnSix, String.valueOf(battingPerformanceAgainstData.getSixes()));
        holder.setText(R.id.tvColumnSeven, String.valueOf(battingPerformanceAgainstData.getOuts()));

    }

}
