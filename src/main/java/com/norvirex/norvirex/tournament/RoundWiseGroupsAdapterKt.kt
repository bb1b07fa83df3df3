package com.norvirex.norvirex.tournament

import android.app.Activity
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GroupsModelKt
import com.microsoft.clarity.content.ContextColorCompat

/**
 * Lists the groups of a tournament round (MapRoundsGroupsActivityKt) as AddRoundAdapterKt lists
 * rounds: with isRoundWiseGroupEnable one group is picked at a time (selectedPosition); in edit mode
 * each row shows a delete icon whose click goes to the item-child listener.
 */
class RoundWiseGroupsAdapterKt(
    layoutResId: Int,
    data: List<GroupsModelKt>,
    mContext: Activity,
    var isRoundWiseGroupEnable: Boolean,
    var isEdit: Boolean
) : BaseQuickAdapter<GroupsModelKt, BaseViewHolder>(layoutResId, data) {
    var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: GroupsModelKt) {
        helper.setText(R.id.tvName, item.groupName)
        if (isRoundWiseGroupEnable) {
            if (selectedPosition >= 0 && selectedPosition == helper.adapterPosition) {
                setCard(helper, R.color.green_background_color, 10f)
                helper.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                setCard(helper, R.color.white, 4f)
                helper.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        } else if (isEdit) {
            helper.setImageResource(R.id.ivTick, R.drawable.delete)
            helper.addOnClickListener(R.id.ivTick)
        }
    }

    private fun setCard(helper: BaseViewHolder, color: Int, elevation: Float) {
        val cardView: CardView = helper.getView(R.id.card_view)
        cardView.setCardBackgroundColor(ContextColorCompat.getColor(mContext, color))
        cardView.cardElevation = elevation
    }

    /**
     * Picks the group at position (the last group touched is the one picked) and flips its
     * selected flag.
     */
    fun toggleSelection(position: Int, item: GroupsModelKt) {
        selectedPosition = position
        item.isSelected = item.isSelected != true
        notifyDataSetChanged()
    }
}
