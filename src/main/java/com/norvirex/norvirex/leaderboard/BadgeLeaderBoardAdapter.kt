/*
 * Binds each BadgeLeaderboard row of a BaseQuickAdapter list. Each row shows name, city, rank and
 * total value as text, a green header on the signed-in player's own row, a pro badge when
 * isPlayerPro is 1, and a profile photo or a placeholder. The signed-in user's id is read once at
 * construction, and every later bind compares rows against that id.
 */
package com.norvirex.norvirex.leaderboard

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BadgeLeaderboard
import androidx.core.content.ContextCompat
import com.microsoft.clarity.utils.AppUtils

class BadgeLeaderBoardAdapter(
    layoutResId: Int,
    data: List<BadgeLeaderboard>
) : BaseQuickAdapter<BadgeLeaderboard, BaseViewHolder>(layoutResId, data) {

    /**
     * Stays -1 when the user is logged out, so the header check matches only an item whose
     * playerId is also -1.
     */
    private var currentUserId = -1

    init {
        if (!NorviRex.instance.isUserLoggedOut) {
            // !! throws if currentUser is null while isUserLoggedOut reports false.
            val me = NorviRex.instance.currentUser!!
            currentUserId = me.userId
        }
    }

    override fun convert(holder: BaseViewHolder, item: BadgeLeaderboard) {
        holder.setText(R.id.tvPlayerName, item.name)
        holder.setText(R.id.tvCityName, item.cityName)
        // Templating into a String matters because BaseViewHolder.setText with an Int argument
        // treats it as a string resource id.
        holder.setText(R.id.tvRank, "${item.rank}")
        holder.setText(R.id.tvPlayerValue, "${item.totalValue}")

        holder.addOnClickListener(R.id.ivPlayer)
        val playerImage = holder.getView<CircleImageView>(R.id.ivPlayer)

        val llMainHeader = holder.getView<LinearLayout>(R.id.llMainHeader)

        // Both branches set a colour because row views are recycled; without the else, a reused
        // view would keep the green from an earlier row.
        if (currentUserId == item.playerId) {
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green))
        } else {
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        holder.addOnClickListener(R.id.ivPlayer)
        // A null flag or any value other than 1 hides the badge. In this adapter library,
        // setGone(id, false) hides a view and true shows it.
        if (item.isPlayerPro == null || item.isPlayerPro != 1) {
            holder.setGone(R.id.ivProTag, false)
        } else {
            holder.setGone(R.id.ivProTag, true)
            (holder.getView<View>(R.id.ivProTag) as ImageView).setImageResource(R.drawable.pro_badge_green_without_shadow)
        }

        // When isEmptyString reports the photo empty, the placeholder is set, which also replaces
        // any image left on a recycled view.
        if (!AppUtils.isEmptyString(item.profilePhoto))
            AppUtils.setImageFromUrl(
                mContext,
                item.profilePhoto,
                playerImage,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        else playerImage?.setImageResource(R.drawable.ic_placeholder_player)
    }
}
