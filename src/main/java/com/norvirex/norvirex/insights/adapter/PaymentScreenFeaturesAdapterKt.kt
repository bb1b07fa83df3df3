package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaymentScreenPlanFeaturesData

/**
 * The features of the plan on the payment screen: each feature's title and note, struck through
 * when the plan does not include it (isEnabled 0).
 */
class PaymentScreenFeaturesAdapterKt(layoutResId: Int, data: MutableList<PaymentScreenPlanFeaturesData>) :
    BaseQuickAdapter<PaymentScreenPlanFeaturesData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PaymentScreenPlanFeaturesData) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvNote, item.note)
        helper.setGone(R.id.tvNote, !item.note.isNullOrEmpty())
        helper.setImageResource(R.id.ivIcon, if (item.isEnabled == 1) R.drawable.ic_round_tick_selected else R.drawable.ic_round_tick_unselected)
    }
}
