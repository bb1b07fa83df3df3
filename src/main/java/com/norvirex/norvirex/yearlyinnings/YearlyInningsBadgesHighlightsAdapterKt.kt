/*
 * Fills one row per string, reading it either as HTML for tvHighlights or as an image address for
 * ivBadge, as chosen once by isHtml for the whole list.
 */
package com.norvirex.norvirex.yearlyinnings

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.microsoft.clarity.z6.v

class YearlyInningsBadgesHighlightsAdapterKt(layoutId: Int, private val itemPlayer: List<String>,val isHtml:Boolean) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, itemPlayer) {
    override fun convert(holder: BaseViewHolder, url: String) {
        if(isHtml){
            holder.getView<TextView>(R.id.tvHighlights).text = Html.fromHtml(url)
        }else {
            // When v.l2 returns true for the string, the placeholder drawable is shown instead of
            // loading.
            if (v.l2(url)) {
                holder.setImageResource(R.id.ivBadge, R.drawable.ic_placeholder_player)
            } else {
                v.q3(mContext, url, holder.getView(R.id.ivBadge), true, true, -1, false, null, "m", "gamification_icon/")
            }
        }
    }
}
