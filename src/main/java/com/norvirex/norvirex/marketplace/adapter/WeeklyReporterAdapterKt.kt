package com.norvirex.norvirex.marketplace.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.WeeklyReport

/**
 * The seller's weekly reports: each report's title and, once the row is expanded (a tap flips
 * isExpand), its statistics one line each ("title: value").
 */
class WeeklyReporterAdapterKt(var context: Context, layoutResId: Int, data: MutableList<WeeklyReport>?) :
    BaseQuickAdapter<WeeklyReport, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: WeeklyReport) {
        holder.setText(R.id.tvTitle, item.title)
        val expanded = item.isExpand == true
        holder.setGone(R.id.tvStatistics, expanded)
        holder.setText(R.id.tvStatistics, item.statistics?.joinToString("\n") { it.title + ": " + it.value } ?: "")
    }
}
