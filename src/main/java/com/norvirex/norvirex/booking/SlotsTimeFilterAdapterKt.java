package com.norvirex.norvirex.booking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.List;

/**
 * The slot-time filters above a ground's slots (ManageSlotForGroundActivityKt): one chip a filter,
 * marked while checked; {@link #toggleCheck} flips a chip.
 */
public class SlotsTimeFilterAdapterKt extends BaseQuickAdapter<FilterModel, BaseViewHolder> {

    public SlotsTimeFilterAdapterKt(int layoutResId, List<FilterModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FilterModel item) {
        helper.setText(R.id.tvFilterName, item.getName());
        helper.setBackgroundRes(R.id.tvFilterName,
                item.isCheck() ? R.drawable.border_background_green : R.drawable.border_background_green_border_no_padding);
    }

    /** Checks the filter at the position, or unchecks it when it was checked. */
    public void toggleCheck(int position) {
        if (position >= 0 && position < getData().size()) {
            FilterModel filter = getData().get(position);
            filter.setCheck(!filter.isCheck());
            notifyItemChanged(position);
        }
    }
}
