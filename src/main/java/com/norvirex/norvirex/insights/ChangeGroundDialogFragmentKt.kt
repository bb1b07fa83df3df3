/*
 * Binds each BookGroundModel row to a card that shows the ground's name and a tick. The card whose
 * groundId equals selectedGroundId gets a green background, higher elevation and the active tick,
 * and every other card gets a white one.
 */
package com.norvirex.norvirex.insights

import android.view.View
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BookGroundModel

class ChangeGroundDialogFragmentKt {
    /**
     * convert reads selectedGroundId at bind time, so after a caller changes it, only rows that
     * are bound again show the new choice.
     */
    class GroundAdapterKt protected constructor() : BaseQuickAdapter<BookGroundModel, BaseViewHolder>(R.layout.raw_add_rounds) {
        var selectedGroundId: Int = 0
        /**
         * Holds the position of the last bound row that matched and is never cleared: with
         * selectedGroundId 7 and a match bound at position 3, it stays 3 until another match
         * binds.
         */
        var selectedPosition: Int = 0


        override fun convert(holder: BaseViewHolder, filterModel: BookGroundModel) {
            holder.setText(R.id.tvName, filterModel.name)
            // Highlight the ground that matches the selected ground id
            if (selectedGroundId == filterModel.groundId) {
                selectedPosition = holder.adapterPosition
                setSelectedStyle(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                // Both branches set the background, elevation and tick because holders are
                // recycled, and a card last styled as selected would otherwise keep that look.
                setUnselectedStyle(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)


            }
        }


        fun setUnselectedStyle(holder: BaseViewHolder) {
            val view1 = holder.getView<View>(R.id.card_view) as CardView
            view1.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.white))
            view1.cardElevation = 4f
        }

        fun setSelectedStyle(holder: BaseViewHolder) {
            val view1 = holder.getView<View>(R.id.card_view) as CardView
            view1.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.green_background_color))
            view1.cardElevation = 10f
        }

    }

}
