/*
 * Binds each MarketBrandDataModel to a row: the brand name goes into tvName, and ivPlayer either
 * gets the default_player drawable or is passed with the logo to v.q3.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.microsoft.clarity.z6.v

/**
 * The featured brands strip of the marketplace feed: each brand's logo and name.
 */
class MarketBrandAdapterKt(layoutResId: Int, data: MutableList<MarketBrandDataModel>?) :
    BaseQuickAdapter<MarketBrandDataModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: MarketBrandDataModel) {
        holder.setText(R.id.tvName, item.marketplaceBrandName)
        // The result of v.l2 on the logo picks the branch per row, and both branches write to
        // ivPlayer, so a reused row's ivPlayer is always set again.
        if (v.l2(item.marketplaceBrandLogo)) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player)
        } else {
            v.q3(mContext, item.marketplaceBrandLogo, holder.getView<ImageView>(R.id.ivPlayer), true, true, -1, false, null, "", "")
        }
    }
}
