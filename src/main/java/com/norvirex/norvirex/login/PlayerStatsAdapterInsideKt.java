package com.norvirex.norvirex.login;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

// Adapter for the cells of one stats row
public final class PlayerStatsAdapterInsideKt extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Maps each column key to its display text. It may be null, and then every cell's text is set
     * to null.
     */
    public final HashMap<String, String> statValues;
    /**
     * True only for the row at adapter position 0, as PlayerStatsAdapterTopKt passes it.
     */
    public final boolean compact;
    public boolean titleMode;
    public int itemWidth;

    public PlayerStatsAdapterInsideKt(int layoutResId, ArrayList<String> data,
                                      HashMap<String, String> stats, boolean isFirst) {
        super(layoutResId, data);
        statValues = stats;
        compact = isFirst;
    }

    @Override
    public void convert(BaseViewHolder holder, String data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        
        // titleMode is false unless setTitleMode is called before binding.
        if (titleMode) {
            // In title mode, show the key and its value
            holder.setText(R.id.tvTitle, data);
            holder.setText(R.id.tvValue, statValues != null ? statValues.get(data) : null);
        } else {
            // In data mode, show the stat value
            TextView tvValue = (com.norvirex.android.view.TextView) holder.getView(R.id.tvTitle);
            // The width is written straight into the existing layout params. It is 0 until
            // setItemWidth is called.
            LinearLayout lnrData = (LinearLayout) holder.getView(R.id.lnrData);
            
            // Apply the column width
            lnrData.getLayoutParams().width = itemWidth;
            
            // Set text and styling based on whether this is the top row or data row
            tvValue.setText(statValues != null ? statValues.get(data) : null);
            
            if (compact) {
                // This is the top row - use different styling
                tvValue.setTextSize(12);
                // The font is loaded from assets on every bind, using a file name taken from a
                // string resource.
                tvValue.setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                        mContext.getString(R.string.font_sourcesans_pro_semibold)));
                // Because rows are recycled, both branches must set size, typeface and background.
                // Otherwise a reused cell would keep the other row's style.
                holder.setBackgroundColor(R.id.lnrData, 
                        ContextCompat.getColor(mContext, R.color.raw_background));
            } else {
                // This is a data row - use standard styling
                tvValue.setTextSize(15);
                tvValue.setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                        mContext.getString(R.string.font_sourcesans_pro_regular)));
                holder.setBackgroundColor(R.id.lnrData, 
                        ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }

    public final void setTitleMode(boolean isTitleMode) {
        titleMode = isTitleMode;
    }

    // This determines the width of each item
    public final void setItemWidth(int width) {
        itemWidth = width;
    }
}
