package com.norvirex.norvirex.scorecard

import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PastMatchHeadToHead
import androidx.core.content.ContextCompat

/**
 * The phases of play of the teams' past head-to-head matches (InsightsFragment): one row per
 * phase, with its title; the row at selectedPosition is highlighted, and its team stats are shown
 * under the list.
 */
class HeadToHeadPhasesAdapterKt(layoutResId: Int, data: List<PastMatchHeadToHead>?) :
    BaseQuickAdapter<PastMatchHeadToHead, BaseViewHolder>(layoutResId, data) {
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: PastMatchHeadToHead?) {
        helper.setText(R.id.tvPhaseTitle, item?.title)
        val cardMain = helper.getView<CardView>(R.id.card_view)
        cardMain.setCardBackgroundColor(
            ContextCompat.getColor(mContext, if (selectedPosition == helper.layoutPosition) R.color.green_background_color else R.color.raw_background)
        )
    }
}
