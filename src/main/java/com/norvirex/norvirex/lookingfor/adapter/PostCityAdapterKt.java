/*
 * Shows each City's name in a row and registers taps on the row's delete icon as child clicks; the
 * base adapter is given layout id 0.
 */
package com.norvirex.norvirex.lookingfor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.City;
import kotlin.jvm.internal.Intrinsics;

public final class PostCityAdapterKt extends BaseQuickAdapter<City, BaseViewHolder> {
    protected PostCityAdapterKt() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, City item) {
        // Both checks throw on a null holder or item before any view is set.
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNull(item);
        helper.setText(R.id.tvCityName, item.getCityName());
        helper.addOnClickListener(R.id.imgDeleteLocation);
    }
}
