package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The legend of a graph's options (the captaincy grid's colours): each option's colour mark and
 * title.
 */
class TitleValueLegendAdapterKt(layoutResId: Int, data: List<TitleValueModel>?) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: TitleValueModel) {
        helper.setText(R.id.tvTitle, item.title)
        if (!item.textColor.isNullOrEmpty()) {
            helper.setBackgroundColor(R.id.viewLegendColor, Color.parseColor(item.textColor))
        }
    }
}
