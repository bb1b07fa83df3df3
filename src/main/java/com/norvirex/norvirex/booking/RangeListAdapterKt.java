package com.norvirex.norvirex.booking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.RangeListModel;

import java.util.List;

/**
 * A ground's slot ranges: the range's name, its dates (from - to) and how many slots are booked.
 */
public final class RangeListAdapterKt extends BaseQuickAdapter<RangeListModel, BaseViewHolder> {

    public RangeListAdapterKt(int layoutResId, List<RangeListModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RangeListModel item) {
        helper.setText(R.id.tvRangeName, item.getRangeName());
        helper.setText(R.id.tvRangeDates, item.getFromDate() + " - " + item.getToDate());
        helper.setText(R.id.tvSlotBookCount, item.getSlotBookCount());
    }
}
