package com.norvirex.norvirex.dashboard

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData
import com.microsoft.clarity.z6.v

/**
 * The strip of recent marketplace ads (news feed card, post detail): an ad row shows the ad's
 * picture, title and first city; a learn-more row shows its card's picture, title, description and
 * button text. Taps are handled by the screen's item click listener.
 */
class MarketAdsAdapter(
    var context: Context,
    data: MutableList<RecentMarketPlaceAdsData>?,
) : BaseMultiItemQuickAdapter<RecentMarketPlaceAdsData, BaseViewHolder>(data) {

    init {
        addItemType(RecentMarketPlaceAdsData.TYPE_MARKET_POST, R.layout.raw_market_ad_item)
        addItemType(RecentMarketPlaceAdsData.TYPE_LEARN_MORE, R.layout.raw_market_ad_learn_more)
    }

    override fun convert(holder: BaseViewHolder, item: RecentMarketPlaceAdsData) {
        if (item.itemType == RecentMarketPlaceAdsData.TYPE_MARKET_POST) {
            val ad = item.marketPlaceAds ?: return
            holder.setText(R.id.tvTitle, ad.title)
            holder.setText(R.id.tvCity, ad.cities?.firstOrNull() ?: "")
            v.q3(context, ad.media, holder.getView<ImageView>(R.id.ivImage), true, true, -1, false, null, "", "")
        } else if (item.itemType == RecentMarketPlaceAdsData.TYPE_LEARN_MORE) {
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvDescription, item.description)
            holder.setText(R.id.btnAction, item.buttonText)
            v.q3(context, item.media, holder.getView<ImageView>(R.id.ivImage), true, true, -1, false, null, "", "")
        }
    }
}
