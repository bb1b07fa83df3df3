package com.norvirex.norvirex.yearlyinnings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The statistics under the headline number of the batting or bowling page of the player's year: one
 * row a statistic, its value and its title.
 */
class YearlyInningsStatsAdapterKt(layoutResId: Int, data: MutableList<TitleValueModel>?) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvStatValue, item.value)
        holder.setText(R.id.tvStatTitle, item.title)
    }
}
