/*
 * Fills each promo-code row with the coupon code and description from a PromoCodeModel and sets
 * the row's radio button to unchecked.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PromoCodeModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProActiveOffersAdapterKt extends BaseQuickAdapter<PromoCodeModel, BaseViewHolder> {

    public ProActiveOffersAdapterKt(int layoutResId, List<PromoCodeModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, PromoCodeModel promoCodeModel) {
        // Both parameters are checked for null first, so a null holder or model fails at once
        // rather than partway through binding.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(promoCodeModel, "promoCodeModel");

        holder.setText(R.id.tvPromoCode, promoCodeModel.getCouponCode());
        holder.setText(R.id.tvPromoCodeNote, promoCodeModel.getCouponDescription());
        // Every bind resets the radio to unchecked, so the adapter itself keeps no checked state
        // across rebinds of a recycled row.
        holder.setChecked(R.id.radio, false);
    }
}
