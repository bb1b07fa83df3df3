/*
 * Draws each Round row in one of three modes chosen by the constructor flags. Multi-select reads
 * each Round's own isSelected, single-select compares the row's position with selectedPosition,
 * and otherwise the row shows a delete icon wired as a child click. toggleSelection flips a row's
 * flag, keeps selectedRounds in step and redraws all rows, so convert sees the new state.
 * Multi-select wins when both flags are true.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Round
import com.microsoft.clarity.content.ContextColorCompat

class AddRoundAdapterKt(layoutResId: Int, data: List<Round>, mContext: Activity, var isSingleSelect: Boolean, var isMultiSelect: Boolean) : BaseQuickAdapter<Round, BaseViewHolder>(layoutResId, data) {
    /**
     * Filled only through toggleSelection, in toggle order; removal matches by Round equality.
     */
    var selectedRounds = ArrayList<Round>()
    /**
     * -1 means nothing is chosen yet, so single-select mode draws every row unselected.
     */
    var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: Round) {
        helper.setText(R.id.tvName, item.roundName)

        if(isMultiSelect){
            if(data[helper.adapterPosition].isSelected){
                setSelectedCard(helper)
                helper.setImageResource(R.id.ivTick,R.drawable.player_selection_active)
            }else{
                setUnselectedCard(helper)
                helper.setImageResource(R.id.ivTick,R.drawable.player_selection)
            }
        }else if (isSingleSelect){
            if (selectedPosition >= 0) {
                if (selectedPosition == helper.adapterPosition) {
                    setSelectedCard(helper)
                    helper.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
                } else {
                    setUnselectedCard(helper)
                    helper.setImageResource(R.id.ivTick, R.drawable.player_selection)
                }
            }else{
                setUnselectedCard(helper)
                helper.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        }else{
            helper.setImageResource(R.id.ivTick,R.drawable.delete)
            // Only this mode registers the ivTick child click, so the screen's child-click
            // listener receives delete taps only here.
            helper.addOnClickListener(R.id.ivTick)
        }
    }

    fun setUnselectedCard(helper: BaseViewHolder) {
        val cardView: CardView = helper.getView(R.id.card_view)
        cardView.setCardBackgroundColor(ContextColorCompat.getColor(mContext, R.color.white))
        cardView.cardElevation = 4f
    }

    fun toggleSelection(position: Int, item: Round) {
        // Recorded in every mode even though only single-select reads it; toggling row 2 and then
        // row 5 leaves row 5 highlighted.
        selectedPosition = position
        if (data[position].isSelected) {
            data[position].isSelected = false
            selectedRounds.remove(item)
        } else {
            data[position].isSelected = true
            selectedRounds.add(item)
        }
        // Rebinds every row, so in single-select the previously highlighted row also loses its
        // highlight.
        notifyDataSetChanged()
    }

    fun setSelectedCard(helper: BaseViewHolder) {
        val cardView: CardView = helper.getView(R.id.card_view)
        cardView.setCardBackgroundColor(ContextColorCompat.getColor(mContext, R.color.green_background_color))
        cardView.cardElevation = 10f
    }
}
