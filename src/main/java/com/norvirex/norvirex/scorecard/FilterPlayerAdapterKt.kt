/*
 * Binds a list of filter entries into selectable cards in one of two modes chosen by multiSelect.
 * In multi-select mode each entry's isCheck flag drives its highlight, and toggleSelection keeps
 * selectedItems in step with those flags. In single-select mode only the entry whose id equals
 * selectedId is highlighted. toggleSelection updates the selection state and redraws the whole
 * list, and convert reads that state to style each card.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import androidx.core.content.ContextCompat

class FilterPlayerAdapterKt(layout: Int, data: List<FilterModel>, mContext: Activity, var multiSelect: Boolean) : BaseQuickAdapter<FilterModel, BaseViewHolder>(layout, data) {

    /**
     * Written by toggleSelection, and in single-select mode also by convert when it binds the card
     * that matches selectedId.
     */
    private var selectedPosition = 0

    /**
     * "-1" matches no entry unless an entry's id is "-1", so in single-select mode nothing starts
     * highlighted.
     */
    var selectedId = "-1"
    var selectedItems = ArrayList<FilterModel>()
    override fun convert(holder: BaseViewHolder, filterModel: FilterModel) {

        holder.setText(R.id.tvName,filterModel.name)
        if (multiSelect) {
            if (data[holder.adapterPosition].isCheck) {
                setSelectedCard(holder)
                holder.setImageResource(R.id.ivTick,R.drawable.player_selection_active)
            } else {
                setUnselectedCard(holder)
                holder.setImageResource(R.id.ivTick,R.drawable.player_selection)
            }
        } else {
            // In this mode the highlight follows selectedId rather than isCheck, so only one card
            // looks selected at a time.
            if (selectedId == filterModel.id) {
                selectedPosition = holder.adapterPosition
                setSelectedCard(holder)
                holder.setImageResource(R.id.ivTick,R.drawable.player_selection_active)
            } else {
                setUnselectedCard(holder)
                holder.setImageResource(R.id.ivTick,R.drawable.player_selection)
            }
            holder.setGone(R.id.ivTick,false)
        }

    }
    fun setUnselectedCard(holder: BaseViewHolder) {

        val card = holder.getView(R.id.card_view) as CardView
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        // An elevation of 4 here versus 10 in setSelectedCard lets the two states differ in depth
        // as well as color.
        card.cardElevation = (4).toFloat()
    }

    /**
     * Flips isCheck at position and adds or removes the passed item in selectedItems to match. It
     * then points selectedPosition and selectedId at that row, and notifyDataSetChanged rebinds
     * every row so convert repaints it in either mode. Calling it twice on the same row restores
     * the flag and the list, but selectedId still names that row.
     */
    fun toggleSelection(position: Int, round: FilterModel) {
        if (data[position].isCheck) {
            data[position].isCheck = false
            selectedItems.remove(round)

        } else {
            data[position].isCheck = true
            selectedItems.add(round)

        }
        selectedPosition = position
        selectedId = data[position].id
        notifyDataSetChanged()
    }

    fun setSelectedCard(holder: BaseViewHolder) {

        val card = holder.getView(R.id.card_view) as CardView
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        card.cardElevation = (10).toFloat()
    }
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

}
