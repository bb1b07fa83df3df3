/*
 * Lists players with name, team and photo, and highlights at most one selected row.
 * `setSelectedPosition` stores the chosen position and rebinds every row. `convert` then compares
 * each holder's layout position with it to apply either the selected style or the plain style.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import com.microsoft.clarity.z6.v

class TournamentAddMoreAwardsAdapterKt(layoutResId: Int, data: List<Player?>, mContext: Activity) :
    BaseQuickAdapter<Player?, BaseViewHolder>(layoutResId, data) {
    /**
     * A value of -1 means no row is selected.
     */
    private var selectedPosition = -1

    public override fun convert(holder: BaseViewHolder, item: Player?) {
        holder.setText(R.id.tvPlayerName, item?.playerName)
        holder.setGone(R.id.tvTeamName, true)
        holder.setText(R.id.tvTeamName, "Team " + item?.getTeamName())
        val ivPlayerImage = holder.getView<View>(R.id.ciPlayerPhoto) as CircleImageView
        val cardView: CardView = holder.getView(R.id.card_view)
        val params: ViewGroup.MarginLayoutParams =
            cardView.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.setMargins(
            v.y(mContext, 2),
            v.y(mContext, 2),
            v.y(mContext, 2),
            v.y(mContext, 2)
        )
        // The placeholder is used for the branch `v.l2` picks; otherwise the photo URL goes to
        // `v.q3`.
        if (v.l2(item?.getPhoto())) {
            holder.setImageResource(R.id.ciPlayerPhoto, R.drawable.ic_placeholder_player)
        } else {
            v.q3(
                mContext,
                item?.getPhoto(),
                ivPlayerImage,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }
        // Holders are recycled, so every non-selected row is explicitly reset. Without that, a
        // reused view could keep an old highlight.
        if (selectedPosition == holder.getLayoutPosition()) {
            val root = holder.itemView
            applySelectedStyle(root)
        } else {
            val root = holder.itemView
            resetItemStyle(root)
        }
    }

    private fun resetItemStyle(root: View) {
        val itemCl = root.findViewById<View>(R.id.rlMainData) as RelativeLayout
        itemCl.setBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.raw_background))
        root.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        root.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
    }

    private fun applySelectedStyle(root: View) {
        val itemCl = root.findViewById<View>(R.id.rlMainData) as RelativeLayout
        itemCl.setBackgroundColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.green_background_color))
        root.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        root.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
    }

    /**
     * `notifyDataSetChanged` rebinds all rows, which clears the previous highlight and draws the
     * new one in a single pass.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
