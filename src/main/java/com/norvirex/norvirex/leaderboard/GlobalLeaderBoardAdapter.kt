/*
 * Binds LeaderBoardModel rows, with the rank colour chosen by the statCategory passed in. Each row
 * shows name, bracketed city, HTML detail lines, rank, photo, pro badge and association tag. The
 * signed-in user's id is read once at construction and gives that player's row a green header.
 * setSelectedPosition marks one row's card and rebinds the whole list, so the earlier selection is
 * repainted white.
 */
package com.norvirex.norvirex.leaderboard

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LeaderBoardModel
import androidx.core.content.ContextCompat
import com.microsoft.clarity.w8.d3 as LeaderboardCategory
import com.microsoft.clarity.utils.AppUtils

/**
 * statCategory is a public var read in convert, so a new value shows only on rows bound after the
 * change or after a notify call.
 */
class GlobalLeaderBoardAdapter(layoutResId: Int,list: List<LeaderBoardModel>?,var statCategory: LeaderboardCategory?)
    : BaseQuickAdapter<LeaderBoardModel, BaseViewHolder>(layoutResId, list) {

    /**
     * -1 means no card is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition = -1
    /**
     * Stays -1 when logged out, so the header check matches only a playerId of -1.
     */
    private var currentUserId = -1

    init {
        if (!NorviRex.instance.isUserLoggedOut) {
            val me = NorviRex.instance.currentUser
            currentUserId = me.userId
        }
    }

    override fun convert(holder: BaseViewHolder, item: LeaderBoardModel) {
        holder.setText(R.id.txt_name, item.name)
        // The city shows only when cityName is not null or blank, because setGone with true means
        // visible.
        holder.setGone(R.id.txt_team,!item.cityName.isNullOrBlank())
        // Wraps the city in brackets, e.g. X becomes (X).
        holder.setText(R.id.txt_team, "(" + item.cityName + ")")
        // Both detail fields are parsed as HTML, so markup in them renders as styled text.
        holder.setText(R.id.txt_detail,Html.fromHtml(item.detail))
        holder.setText(R.id.txt_more_detail,Html.fromHtml(item.moreDetails))
        // Concatenating with an empty string passes a String, so setText never treats the rank as
        // a resource id.
        holder.setText(R.id.txt_count, "" + item.rank)
        val tvView = holder.getView<TextView>(R.id.txt_count)

        val lengthCount = "${item.rank}"
        // A four-character rank such as 1000 sets the count view selected; a rank of 999 does not.
        if (lengthCount.length > 3) {
            tvView.isSelected = true
        }

        val llMainHeader = holder.getView<LinearLayout>(R.id.llMainHeader)

        // The signed-in player's own row gets a light green header; every other row is reset to
        // white.
        if (currentUserId == item.playerId) {
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green))
        } else llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))

        val playerImage = holder.getView<CircleImageView>(R.id.img_player)
        // Registers the photo as a child click for the adapter's item child click callback.
        holder.addOnClickListener(R.id.img_player)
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
        else playerImage.setImageResource(R.drawable.ic_placeholder_player)

        // The white else branch clears a previously selected card when notifyDataSetChanged
        // rebinds it.
        if (selectedPosition == holder.layoutPosition) {
            setHighlightedCardBackground(holder.convertView)
        } else {
            setDefaultCardBackground(holder.convertView)
        }

        // Only exactly 1 shows the badge; null or any other value hides it, because setGone with
        // false hides the view.
        if (item.isPlayerPro == 1) {
            holder.setGone(R.id.tvProTag, true)
            (holder.getView<View>(R.id.tvProTag) as ImageView).setImageDrawable(mContext.resources.getDrawable(R.drawable.pro_badge_green_without_shadow))
        } else {
            holder.setGone(R.id.tvProTag, false)
        }

        // Both branches set the tag text, so a recycled view never keeps the previous row's tag;
        // visibility follows isEmptyString.
        if (!AppUtils.isEmptyString(item.associationTag)) {
            holder.setText(R.id.tvAssociationTag, item.associationTag)
            holder.setGone(R.id.tvAssociationTag, true)
        } else {
            holder.setText(R.id.tvAssociationTag, item.associationTag)
            holder.setGone(R.id.tvAssociationTag, false)
        }

        // On every bind, layMoreDetail is hidden and the progress bar is reset to 0.
        holder.setGone(R.id.layMoreDetail,false)
        holder.setProgress(R.id.progressLeaderboard,0)
        // BATTING uses colorPrimary and FIELDING uses orange_light. Any other category, including
        // null, falls to win_team.
        when (statCategory) {
            LeaderboardCategory.BATTING -> {
                holder.setTextColor(
                    R.id.txt_count,
                    ContextCompat.getColor(mContext, R.color.colorPrimary)
                )
            }

            LeaderboardCategory.FIELDING -> {
                holder.setTextColor(
                    R.id.txt_count,
                    ContextCompat.getColor(mContext, R.color.orange_light)
                )
            }

            else -> {
                holder.setTextColor(
                    R.id.txt_count,
                    ContextCompat.getColor(mContext, R.color.win_team)
                )
            }
        }
    }

    /**
     * Both card helpers expect the row layout to hold a CardView with id card_view; without it,
     * the cast fails.
     */
    private fun setHighlightedCardBackground(view: View) {
        (view.findViewById<View>(R.id.card_view) as CardView)
            .setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.green_background_color
                )
            )
    }

    private fun setDefaultCardBackground(view: View) {
        (view.findViewById<View>(R.id.card_view) as CardView)
            .setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }

    /**
     * Stores the layout position compared in convert, then rebinds every row so both the old and
     * new selections repaint.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
