package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerDataItem

/**
 * The legend of a chart whose entries are named with their colours (the types of wickets): each
 * entry's colour mark and name.
 */
class PlayerLegendAdaperKt(val context: Context, layoutResId: Int, data: List<PlayerDataItem>?) :
    BaseQuickAdapter<PlayerDataItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PlayerDataItem) {
        helper.setText(R.id.tvTitle, item.playerName)
        if (!item.colorName.isNullOrEmpty()) {
            helper.setBackgroundColor(R.id.viewLegendColor, Color.parseColor(item.colorName))
        }
    }
}
