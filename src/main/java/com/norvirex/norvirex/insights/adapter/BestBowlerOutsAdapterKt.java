/*
 * Fills one row per out type, with the type as the title and its rhb and lhb counts beside it.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BestBowlerOutDataModel;

import java.util.ArrayList;

public final class BestBowlerOutsAdapterKt extends BaseQuickAdapter<BestBowlerOutDataModel, BaseViewHolder> {

    public BestBowlerOutsAdapterKt(int layoutResId, ArrayList<BestBowlerOutDataModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holderKt, BestBowlerOutDataModel outDataModel) {
        holderKt.setText(R.id.tvTitle, outDataModel.getOutType() );
        // The counts go through String.valueOf so they are set as text.
        holderKt.setText(R.id.tvRhb, String.valueOf(outDataModel.getRhb()));
        holderKt.setText(R.id.tvLhb, String.valueOf(outDataModel.getLhb()));
    }
}
