/*
 * Binds team cards with the team name and a logo loaded from teamLogoUrl, or a fallback drawable
 * when there is none. In selectable mode each Team's isSelected picks a green highlight with
 * visible tick overlays, or the plain style. Optional flags turn row 0 into an add button and
 * force a fixed card width. toggleSelection flips a team's flag, mirrors it in selectedTeams and
 * rebinds only that row.
 */
package com.norvirex.norvirex.tournament

import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Team
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.utils.AppUtils

class MyTeamsAdapterKt(layoutResId: Int, data: List<Team>, var isSelectable: Boolean) : BaseQuickAdapter<Team, BaseViewHolder>(layoutResId, data) {
    /**
     * Reflects only toggles made through toggleSelection; flags already set on the Team objects
     * are not copied here.
     */
    var selectedTeams: MutableList<Team> = mutableListOf<Team>()
    var showAddButton = false
    var itemWidth: Int = 0
    var hasFixedWidth: Boolean = false

    override fun convert(helper: BaseViewHolder, team: Team) {
        helper.setText(R.id.tvTeamName, team.name)
        if (team.teamLogoUrl != null) {
            val imgGiftSq = helper.getView<SquaredImageView>(R.id.imgTeamLogoTeamA)
            AppUtils.loadImageFromUrl(mContext, team.teamLogoUrl, imgGiftSq, true, true, -1, false, null, "m", "team_logo/")
        } else {
            helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about)
        }
        // When not selectable, cards keep whatever styling the layout or a recycled holder already
        // has.
        if (isSelectable) {
            if (data[helper.adapterPosition].isSelected) {
                setSelectedCard(helper)
            } else {
                setUnselectedCard(helper)
            }
        }
        // Runs after the selection styling, so row 0 always shows the add icon and plain style,
        // even if its Team is marked selected.
        if (showAddButton && helper.layoutPosition == 0) {
            helper.setGone(R.id.btnDelete, false)
            helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.add_icon_square)
            setUnselectedCard(helper)
        }

        if (hasFixedWidth) {
            val cardView: CardView = helper.getView(R.id.card_view)
            // Changes the existing layout params in place. Left at 0, itemWidth would make every
            // card zero wide, so GroupAdapterKt sets both itemWidth and hasFixedWidth before
            // attaching.
            cardView.layoutParams.width = itemWidth
        }
    }

    fun setUnselectedCard(helper: BaseViewHolder) {
        // Casts itemView, so the row layout's root must be a CardView or this throws
        // ClassCastException.
        val cardView: CardView = helper.itemView as CardView
        cardView.setCardBackgroundColor(ContextColorCompat.getColor(mContext, R.color.raw_background))
        helper.getView<android.view.View>(R.id.imgSelected).visibility = android.view.View.GONE
        helper.getView<android.view.View>(R.id.cvSelectedBackground).visibility = android.view.View.GONE
        cardView.cardElevation = 4f
    }

    fun toggleSelection(position: Int, item: Team) {
        if (data[position].isSelected) {
            data[position].isSelected = false
            selectedTeams.remove(item)
        } else {
            data[position].isSelected = true
            selectedTeams.add(item)
        }
        // Only this row is rebound, since each team's highlight depends on its own flag alone.
        notifyItemChanged(position)
    }

    fun setSelectedCard(helper: BaseViewHolder) {
        val cardView: CardView = helper.itemView as CardView
        cardView.setCardBackgroundColor(ContextColorCompat.getColor(mContext, R.color.green_background_color))
        helper.getView<android.view.View>(R.id.imgSelected).visibility = android.view.View.VISIBLE
        helper.getView<android.view.View>(R.id.cvSelectedBackground).visibility = android.view.View.VISIBLE
        cardView.cardElevation = 10f
    }

}
