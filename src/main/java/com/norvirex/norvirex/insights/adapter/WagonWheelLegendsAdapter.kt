package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.WagonWheelLegendsModel

/**
 * The legends under a wagon wheel (Out, Dots, 1's ...): each in its item colour with its font
 * colour; a tap on one draws only those shots.
 */
class WagonWheelLegendsAdapter(layoutResId: Int, data: List<WagonWheelLegendsModel>?) :
    BaseQuickAdapter<WagonWheelLegendsModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: WagonWheelLegendsModel) {
        helper.setText(R.id.tvLegend, item.title)
        if (!item.itemColor.isNullOrEmpty()) {
            helper.setBackgroundColor(R.id.tvLegend, Color.parseColor(item.itemColor))
        }
        if (!item.fontColor.isNullOrEmpty()) {
            helper.setTextColor(R.id.tvLegend, Color.parseColor(item.fontColor))
        }
    }
}
