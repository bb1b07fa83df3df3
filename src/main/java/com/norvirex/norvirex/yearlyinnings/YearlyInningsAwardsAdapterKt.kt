/*
 * Binds each award statistic into a grid cell: convert sets the cell height from the parentHeight
 * passed in, fills the name and count text, loads the award image into ivAward and tints the
 * badge-count background by the item's type code. The fragment passes the height left over for its
 * grid, so every cell gets the same computed height.
 */
package com.norvirex.norvirex.yearlyinnings

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel
import com.microsoft.clarity.z6.v

class YearlyInningsAwardsAdapterKt(layoutId: Int, private val itemPlayer: List<TitleValueModel>, private val parentHeight: Int) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutId, itemPlayer) {
    override fun convert(holder: BaseViewHolder, valueModel: TitleValueModel) {
        val lnrAwardItem = holder.getView<LinearLayout>(R.id.lnrAwardItem)
        val params = lnrAwardItem.layoutParams
        // Each cell takes 45% of parentHeight in integer math, so a parentHeight of 1000 gives 450
        // and 999 gives 449; a parentHeight of 0 gives cells of height 0.
        params.height = (parentHeight * 45) / 100
        holder.setText(R.id.tvAwardName, valueModel.text)
        holder.setText(R.id.tvAwardCount, valueModel.value)

        // An empty image shows the placeholder on ivAward, so a recycled holder does not keep
        // whatever it last loaded.
        if (v.l2(valueModel.image)) {
            holder.setImageResource(R.id.ivAward, R.drawable.ic_placeholder_player)
        } else {
            v.q3(mContext, valueModel.image, holder.getView(R.id.ivAward), true, true, -1, false, null, "m", "gamification_icon/")
        }

        when {
            valueModel.type.equals("BBo") || valueModel.type.equals("BBoT") -> {
                holder.setBackgroundRes(R.id.lnrBadgeCount, R.drawable.round_border_white_yellow_bg)
            }
            valueModel.type.equals("POM") || valueModel.type.equals("POT") -> {
                holder.setBackgroundRes(R.id.lnrBadgeCount, R.drawable.round_border_white_red_bg)
            }
            valueModel.type.equals("BBa") || valueModel.type.equals("BBaT") -> {
                holder.setBackgroundRes(R.id.lnrBadgeCount, R.drawable.round_border_white_green_bg)
            }
        }

    }
}
