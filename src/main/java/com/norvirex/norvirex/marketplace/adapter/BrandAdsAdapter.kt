/*
 * Binds each MarketBrandAdModel in the BaseQuickAdapter's list to a row inflated from layoutResId,
 * passing the ad's marketBrandAdMedia and the row's ivImage view to v.q3 with the same fixed
 * remaining arguments every time.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.MarketBrandAdModel
import com.microsoft.clarity.z6.v

/**
 * A seller's brand ad banners: each banner's picture.
 */
class BrandAdsAdapter(layoutResId: Int, data: MutableList<MarketBrandAdModel>?) :
    BaseQuickAdapter<MarketBrandAdModel, BaseViewHolder>(layoutResId, data) {

    /**
     * BaseQuickAdapter calls convert for every row it binds, so a reused row's ivImage is handed
     * to v.q3 again with the current item's media.
     */
    override fun convert(holder: BaseViewHolder, item: MarketBrandAdModel) {
        v.q3(mContext, item.marketBrandAdMedia, holder.getView<ImageView>(R.id.ivImage), true, true, -1, false, null, "", "")
    }
}
