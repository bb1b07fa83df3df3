/*
 * Lists title/value rows from a primary list. When a non-empty secondary list exists, each row
 * also shows the secondary value at the same position. clearData empties the adapter's data and
 * sends a range-removed notification.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

public class StatisticsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public List<TitleValueModel> primaryItems, secondaryItems;
    public boolean isComparisonMode;

    public StatisticsAdapter(int layoutResId, List<TitleValueModel> data, List<TitleValueModel> secondaryItems, boolean isComparisonMode) {
        super(layoutResId, data);
        primaryItems = data;
        this.secondaryItems = secondaryItems;
        this.isComparisonMode = isComparisonMode;
    }

    public void clearData() {
        // The size is read before clearing because notifyItemRangeRemoved needs the number of
        // removed rows.
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void convert(BaseViewHolder helper, TitleValueModel item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvPlayerA, item.getValue());
        if (secondaryItems != null && secondaryItems.size() > 0) {
            // Indexing by adapter position requires the secondary list to line up with the primary
            // one and to be at least as long.
            helper.setText(R.id.tvPlayerB, secondaryItems.get(helper.getAdapterPosition()).getValue());
            helper.setGone(R.id.tvPlayerB, true);
        }else{
            helper.setGone(R.id.tvPlayerB, false);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows primaryItems, not secondaryItems.
        return primaryItems.size();
    }
}
