/*
 * Binds ProPlanFeatureGrid rows into a three-column comparison grid. Each row has a title, footer
 * text for each column, a tick, cross or dash icon for each column, and backgrounds that mark one
 * highlighted column. The highlighted column is adapter-wide state in highlightedColumn, read on
 * every bind. setHighlightedColumn changes it and rebinds all rows, while
 * setHighlightedColumnSilently only stores it, so the change appears as rows are next bound.
 */
package com.norvirex.norvirex.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProPlanFeatureGrid;
import com.norvirex.norvirex.model.ProPlanItem;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

import java.util.List;

public class ProPlanFeaturesGridAdapter extends BaseQuickAdapter<ProPlanFeatureGrid, BaseViewHolder> {
    /*
      0: first column highlighted
      1: second column highlighted
      2: third column highlighted
     */
    public int highlightedColumn;
    public final List<ProPlanItem> planItems;

    public ProPlanFeaturesGridAdapter(int layoutResId, List<ProPlanFeatureGrid> data, List<ProPlanItem> planData) {
        super(layoutResId, data);
        this.planItems = planData;
    }

    @Override
    public void convert(BaseViewHolder holder, ProPlanFeatureGrid proPlanItem) {

        // title
        holder.setText(R.id.tvTitle, proPlanItem.getTitle());

        // Each column container is registered for child clicks, so the listener can tell the
        // columns apart by view id.
        holder.addOnClickListener(R.id.lnrRawOne);
        holder.addOnClickListener(R.id.lnrRawTwo);
        holder.addOnClickListener(R.id.lnrRawThree);

        // A column container is shown only when its flag is exactly 1. A null, 0 or any other
        // value sets it to GONE.
        Integer isDisplayColOne = proPlanItem.isDisplayColOne();
        boolean showColumnOne = (isDisplayColOne != null && isDisplayColOne == 1);
        holder.setGone(R.id.lnrRawOne, showColumnOne);

        Integer isDisplayColTwo = proPlanItem.isDisplayColTwo();
        boolean showColumnTwo = (isDisplayColTwo != null && isDisplayColTwo == 1);
        holder.setGone(R.id.lnrRawTwo, showColumnTwo);

        Integer isDisplayColThree = proPlanItem.isDisplayColThree();
        boolean showColumnThree = (isDisplayColThree != null && isDisplayColThree == 1);
        holder.setGone(R.id.lnrRawThree, showColumnThree);

        holder.setText(R.id.tvColumnOneText, proPlanItem.getColumnOneFooterText());
        String columnOneFooterText = proPlanItem.getColumnOneFooterText();
        // The footer text is set even when it will be hidden. The view is visible only for
        // non-null text that StringsKt.isBlank rejects, so "" or "  " hide it.
        holder.setGone(R.id.tvColumnOneText, !(columnOneFooterText == null || StringsKt.isBlank(columnOneFooterText)));

        // This variable is reassigned from each column's own flag before every setImageResource
        // call: 1 gives a tick, 0 a cross, and null or any other value, such as 2, gives a dash.
        int tickCrossDrawable;

        // Column 1
        if (proPlanItem.isColumnOne() != null && proPlanItem.isColumnOne() == 1) {
            tickCrossDrawable = R.drawable.ic_tick_white_16;
        } else if (proPlanItem.isColumnOne() != null && proPlanItem.isColumnOne() == 0) {
            tickCrossDrawable = R.drawable.ic_cross_white_16;
        } else {
            tickCrossDrawable = R.drawable.ic_dash;
        }
        holder.setImageResource(R.id.imgColumnOneTick, tickCrossDrawable);

        // Column 2
        holder.setText(R.id.tvColumnTwoText, proPlanItem.getColumnTwoFooterText());
        String columnTwoFooterText = proPlanItem.getColumnTwoFooterText();
        holder.setGone(R.id.tvColumnTwoText, !(columnTwoFooterText == null || StringsKt.isBlank(columnTwoFooterText)));

        holder.setGone(R.id.imgColumnTwoTick, !(proPlanItem.isColumnTwo() != null
                        && proPlanItem.isColumnTwo() == 2
        ));

        if (proPlanItem.isColumnTwo() != null && proPlanItem.isColumnTwo() == 1) {
            tickCrossDrawable = R.drawable.ic_tick_white_16;
        } else if (proPlanItem.isColumnTwo() != null && proPlanItem.isColumnTwo() == 0) {
            tickCrossDrawable = R.drawable.ic_cross_white_16;
        } else {
            tickCrossDrawable = R.drawable.ic_dash;
        }
        holder.setImageResource(R.id.imgColumnTwoTick, tickCrossDrawable);

        // Column 3
        holder.setText(R.id.tvColumnThreeText, proPlanItem.getColumnThreeFooterText());
        String columnThreeFooterText = proPlanItem.getColumnThreeFooterText();
        holder.setGone(R.id.tvColumnThreeText, !(columnThreeFooterText == null || StringsKt.isBlank(columnThreeFooterText)));

        if (proPlanItem.isColumnThree() != null && proPlanItem.isColumnThree() == 1) {
            tickCrossDrawable = R.drawable.ic_tick_white_16;
        } else if (proPlanItem.isColumnThree() != null && proPlanItem.isColumnThree() == 0) {
            tickCrossDrawable = R.drawable.ic_cross_white_16;
        } else {
            tickCrossDrawable = R.drawable.ic_dash;
        }
        holder.setImageResource(R.id.imgColumnThreeTick, tickCrossDrawable);

        // Cases 0, 1 and 2 each paint the chosen column pie_text and the other two dark_bold_text.
        // Any other value matches no case, so the rows keep the colors from their previous bind.
        // Because the field starts at 0, column one is highlighted until a setter is called.
        switch (highlightedColumn) {
            case 1 -> {
                holder.setBackgroundColor(R.id.lnrRawOne, ContextCompat.getColor(this.mContext, R.color.dark_bold_text));
                holder.setBackgroundColor(R.id.lnrRawTwo, ContextCompat.getColor(this.mContext, R.color.pie_text));
                holder.setBackgroundColor(R.id.lnrRawThree, ContextCompat.getColor(this.mContext, R.color.dark_bold_text));
            }

            case 2 -> {
                holder.setBackgroundColor(R.id.lnrRawOne, ContextCompat.getColor(this.mContext, R.color.dark_bold_text));
                holder.setBackgroundColor(R.id.lnrRawTwo, ContextCompat.getColor(this.mContext, R.color.dark_bold_text));
                holder.setBackgroundColor(R.id.lnrRawThree, ContextCompat.getColor(this.mContext, R.color.pie_text));
            }

            case 0 -> {
                holder.setBackgroundColor(R.id.lnrRawOne, ContextCompat.getColor(this.mContext, R.color.pie_text));
                holder.setBackgroundColor(R.id.lnrRawTwo, ContextCompat.getColor(this.mContext, R.color.dark_bold_text));
                holder.setBackgroundColor(R.id.lnrRawThree, ContextCompat.getColor(this.mContext, R.color.dark_bold_text));
            }
        }
    }

    public final void setHighlightedColumn(int index) {
        highlightedColumn = index;
        // notifyDataSetChanged rebinds every row, so all three backgrounds follow the new column
        // at once.
        notifyDataSetChanged();
    }

    public final void setHighlightedColumnSilently(int index) {
        // No notification is sent here. Visible rows keep the old highlight until they are
        // rebound, for example by scrolling or by a later notify call.
        highlightedColumn = index;
    }
}
