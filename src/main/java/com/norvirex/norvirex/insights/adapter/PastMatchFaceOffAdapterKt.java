/*
 * Renders face-off rows: a name with an optional wicket icon, then runs, balls, dots and
 * boundaries, and a fifth column. The fifth column shows strike rate or economy, depending on
 * showStrikeRate, which is fixed when the adapter is built. A row whose isTotal equals 1 is styled
 * as the total row: orange_light text on all six views, with each value passed through v.A1. Any
 * other row gets white text and plain String.valueOf values. Both paths set the color and the text
 * of all six views, so a recycled row never keeps the other style.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PastMatchFaceOffData;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public final class PastMatchFaceOffAdapterKt extends BaseQuickAdapter<PastMatchFaceOffData, BaseViewHolder> {
    /**
     * When true, the fifth column shows getSr; when false, it shows getEco. Because the field is
     * final, switching columns needs a new adapter.
     */
    public final boolean showStrikeRate;

    public PastMatchFaceOffAdapterKt(int layoutResId, ArrayList<PastMatchFaceOffData> arrayList, boolean showStrikeRate) {
        super(layoutResId, arrayList);
        this.showStrikeRate = showStrikeRate;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, PastMatchFaceOffData battingPerformanceAgainstData) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(battingPerformanceAgainstData, "battingPerformanceAgainstData");
        TextView textView = (TextView) holder.getView(R.id.tvTitle);
        textView.setSelected(true);
        // isOut is an Integer and may be null. Null, or any value other than 1, counts as not out.
        Integer out = battingPerformanceAgainstData.isOut();
        // The wicket icon is added for out entries and cleared otherwise, so a recycled row does not
        // keep it for a not-out entry.
        if (out != null && out.intValue() == 1) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_wicket_taker, 0);
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        // A null isTotal, or any value except 1, takes the ordinary white branch. For example,
        // isTotal null shows plain white text, while isTotal 1 falls through to the orange styling
        // below.
        Integer total = battingPerformanceAgainstData.isTotal();
        if (total == null || total.intValue() != 1) {
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvColumnOne, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvColumnTwo, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvColumnThree, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvColumnFour, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvColumnFive, ContextCompat.getColor(mContext, R.color.white));
            // String.valueOf turns each field into text before it is set.
            holder.setText(R.id.tvTitle, String.valueOf(battingPerformanceAgainstData.getName()));
            holder.setText(R.id.tvColumnOne, String.valueOf(battingPerformanceAgainstData.getRuns()));
            holder.setText(R.id.tvColumnTwo, String.valueOf(battingPerformanceAgainstData.getBalls()));
            holder.setText(R.id.tvColumnThree, String.valueOf(battingPerformanceAgainstData.getDots()));
            holder.setText(R.id.tvColumnFour, String.valueOf(battingPerformanceAgainstData.getBoundaries()));
            // Both branches return, so the total-row code below runs only when isTotal is 1.
            if (this.showStrikeRate) {
                holder.setText(R.id.tvColumnFive, String.valueOf(battingPerformanceAgainstData.getSr()));
                return;
            } else {
                holder.setText(R.id.tvColumnFive, String.valueOf(battingPerformanceAgainstData.getEco()));
                return;
            }
        }
        // Total row: all six views switch to orange_light before their text is set.
        holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.orange_light));
        holder.setTextColor(R.id.tvColumnOne, ContextCompat.getColor(mContext, R.color.orange_light));
        holder.setTextColor(R.id.tvColumnTwo, ContextCompat.getColor(mContext, R.color.orange_light));
        holder.setTextColor(R.id.tvColumnThree, ContextCompat.getColor(mContext, R.color.orange_light));
        holder.setTextColor(R.id.tvColumnFour, ContextCompat.getColor(mContext, R.color.orange_light));
        holder.setTextColor(R.id.tvColumnFive, ContextCompat.getColor(mContext, R.color.orange_light));
        // Each value is passed to v.A1 twice, once as the full text and once as the second
        // argument, and the result replaces the plain text.
        holder.setText(R.id.tvTitle, v.A1(mContext, String.valueOf(battingPerformanceAgainstData.getName()), String.valueOf(battingPerformanceAgainstData.getName())));
        holder.setText(R.id.tvColumnOne, v.A1(mContext, String.valueOf(battingPerformanceAgainstData.getRuns()), String.valueOf(battingPerformanceAgainstData.getRuns())));
        holder.setText(R.id.tvColumnTwo, v.A1(mContext, String.valueOf(battingPerformanceAgainstData.getBalls()), String.valueOf(battingPerformanceAgainstData.getBalls())));
        holder.setText(R.id.tvColumnThree, v.A1(mContext, String.valueOf(battingPerformanceAgainstData.getDots()), String.valueOf(battingPerformanceAgainstData.getDots())));
        holder.setText(R.id.tvColumnFour, v.A1(mContext, String.valueOf(battingPerformanceAgainstData.getBoundaries()), String.valueOf(battingPerformanceAgainstData.getBoundaries())));
        // The fifth column follows the same showStrikeRate choice as in ordinary rows.
        if (this.showStrikeRate) {
            holder.setText(R.id.tvColumnFive, v.A1(mContext, String.valueOf(battingPerformanceAgainstData.getSr()), String.valueOf(battingPerformanceAgainstData.getSr())));
        } else {
            holder.setText(R.id.tvColumnFive, v.A1(mContext, String.valueOf(battingPerformanceAgainstData.getEco()), String.valueOf(battingPerformanceAgainstData.getEco())));
        }
    }
}
