/*
 * Fills one comparison row per statistic: its title, then player A's and player B's values side by
 * side.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

public class BowlingStatisticsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {


    public BowlingStatisticsAdapter(int layoutResId, List<TitleValueModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TitleValueModel item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvPlayerA, item.getPlayerAValue());
        helper.setText(R.id.tvPlayerB, item.getPlayerBValue());


    }
}
