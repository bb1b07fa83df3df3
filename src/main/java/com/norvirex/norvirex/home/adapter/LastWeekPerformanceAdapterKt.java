/*
 * Binds TitleValueModel rows into a list: convert writes a model's title into tvTitle and its
 * value into tvValue for each row the base adapter lays out.
 */
package com.norvirex.norvirex.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// Extends BaseQuickAdapter<TitleValueModel, BaseViewHolder>
public final class LastWeekPerformanceAdapterKt extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {

    public ArrayList<TitleValueModel> items;

    public LastWeekPerformanceAdapterKt(int layoutResId, ArrayList<TitleValueModel> data) {
        super(layoutResId, data);
        // A null data list is rejected here, after the base constructor has already received it.
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
    }

    @Override
    public void convert(BaseViewHolder helper, TitleValueModel tournamentModel) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(tournamentModel, "tournamentModel");

        helper.setText(R.id.tvTitle, tournamentModel.getTitle());
        helper.setText(R.id.tvValue, tournamentModel.getValue());
    }
}
