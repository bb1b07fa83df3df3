/*
 * Binds one card per Gamification badge that compares two players: the name, an icon loaded
 * through v.q3 or a placeholder when the icon is null, and a pro tag whose visibility follows
 * isPlayerPro == 1. The two player columns are tinted from graphConfig colors 0 and 1, with a
 * fixed fallback when graphConfig or its color list is null. Each player's value shows as a check
 * or cross icon for all-matches badges, or as a count otherwise. cardWidth is worked out once in
 * init and applied only when fixedCardWidth is true.
 */
package com.norvirex.norvirex.insights.adapter

import android.app.Activity
import android.graphics.Color
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Gamification
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Player
import com.microsoft.clarity.z6.v

class BadgesCompareAdapter(
    resId: Int,
    list: List<Gamification>,
    activity: Activity,
    var fixedCardWidth: Boolean
) : BaseQuickAdapter<Gamification, BaseViewHolder>(resId, list) {

    var graphConfig: GraphConfig? = null
    var cardWidth: Int = 0
    var players = ArrayList<Player>()

    init {
        // Takes 35% of the screen width in pixels, so a 1080 px screen gives 378.
        cardWidth = (activity.resources.displayMetrics.widthPixels * 35) / 100
    }

    override fun convert(holder: BaseViewHolder, gamification: Gamification) {
        holder.setGone(R.id.ivProTag, gamification.isPlayerPro == 1)
        holder.setText(R.id.tvBadgeName, gamification.name)
        if (gamification.icon == null) {
            holder.setImageResource(R.id.ivBadge, R.drawable.ic_placeholder_player)
        } else {
            v.q3(
                mContext,
                gamification.icon,
                holder.getView(R.id.ivBadge),
                true,
                true,
                -1,
                false,
                null,
                "m",
                "gamification_icon/"
            )
        }
        // Index 0 colors player A and index 1 colors player B; graphConfig should be set before
        // the list binds, or both use the fallback.
        holder.setBackgroundColor(
            R.id.lnrPlayerA,
            Color.parseColor(graphConfig?.color?.get(0) ?: "#AD2112")
        )
        holder.setBackgroundColor(
            R.id.lnrPlayerB,
            Color.parseColor(graphConfig?.color?.get(1) ?: "#AD2112")
        )
        // When fixedCardWidth is false the card keeps the width from its layout.
        if (fixedCardWidth) {
            holder.getView<CardView>(R.id.card_view).layoutParams.width = cardWidth
        }
        val tvPlayerABadge = holder.getView<TextView>(R.id.tvPlayerABadge)
        val tvPlayerBBadge = holder.getView<TextView>(R.id.tvPlayerBBadge)
        // For all-matches badges the text is cleared and an end icon shows whether each player has
        // it: a count of "2" shows badges_check, "0" shows badges_not.
        if (gamification.isAllMatches != null && gamification.isAllMatches == 1) {
            tvPlayerABadge.setText("")
            tvPlayerBBadge.setText("")

            // Set icon for playerA based on playerACount
            tvPlayerABadge.setCompoundDrawablesWithIntrinsicBounds(
                null, null, if (gamification.playerACount.toInt() > 0) {
                    mContext.resources.getDrawable(R.drawable.badges_check)
                } else {
                    mContext.resources.getDrawable(R.drawable.badges_not)
                }, null
            )

            // Set icon for playerB based on playerBCount
            tvPlayerBBadge.setCompoundDrawablesWithIntrinsicBounds(
                null, null, if (gamification.playerBCount.toInt() > 0) {
                    mContext.resources.getDrawable(R.drawable.badges_check)
                } else {
                    mContext.resources.getDrawable(R.drawable.badges_not)
                }, null
            )
        }else{
            // The icons are cleared explicitly because holders are recycled, and one bound to an
            // all-matches badge would otherwise keep its icons next to the counts.
            tvPlayerABadge.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            tvPlayerBBadge.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            holder.setText(R.id.tvPlayerABadge, gamification.playerACount)
            holder.setText(R.id.tvPlayerBBadge, gamification.playerBCount)
        }
    }
}
