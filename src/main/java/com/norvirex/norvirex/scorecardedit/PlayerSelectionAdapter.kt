/*
 * Shows selectable player cards with a name and photo, highlighting at most one card chosen by
 * position. selectedPosition starts at -1, meaning none, and setSelectedPosition only stores the
 * new value. The caller therefore has to refresh the adapter for the highlight to move. Every bind
 * applies either the selected or the unselected style, which keeps recycled cards from carrying a
 * stale highlight.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.v
import java.util.ArrayList

class PlayerSelectionAdapter(
    layoutResId: Int,
    data: ArrayList<Player>,
    mActivity: Activity
) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data) {
    var activity = mActivity
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Player) {
        holder.apply {
            setText(R.id.tvPlayerName, item.name)
            // A null photo shows the placeholder drawable; otherwise the photo value is handed to
            // v.q3 together with the image view.
            if(item.photo==null){
                setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player)
            }else {
                v.q3(
                    mContext,
                    item.photo,
                    getView(R.id.imgPlayer),
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }

            // Handle selection state
            if (selectedPosition >= 0) {
                // Compared against layoutPosition, so a selectedPosition of 2 highlights the third
                // row of the adapter's layout.
                if (selectedPosition == layoutPosition) {
                    applySelectedStyle(convertView)
                } else {
                    applyUnselectedStyle(convertView)
                }
            } else {
                applyUnselectedStyle(convertView)
            }
        }
    }

    fun applyUnselectedStyle(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
        view.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        cardView.cardElevation = 4f
    }

    /**
     * Selected cards get a green background, visible selection views and elevation 10, against 4
     * for unselected cards. Each style must reset every property the other one sets.
     */
    fun applySelectedStyle(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        view.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardView.cardElevation = 10f
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }



}
