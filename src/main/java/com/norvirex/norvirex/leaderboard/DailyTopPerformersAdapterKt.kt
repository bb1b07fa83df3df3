/*
 * Binds MVPPLayerModel rows in one of two layouts chosen at construction. Batting mode shows the
 * team name plus either runs with balls or a bowling figures string. The other mode shows total
 * points, a role, hand and bowling type line, and an HTML points breakdown. Every row also gets a
 * rank, a view-match link when there is a match id, a photo, a pro badge, a card colour from
 * selectedPosition, and a green header on the signed-in player's row.
 */
package com.norvirex.norvirex.leaderboard

import android.graphics.Paint
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MVPPLayerModel
import androidx.core.content.ContextCompat
import com.microsoft.clarity.utils.AppUtils

class DailyTopPerformersAdapterKt(
    layoutResId: Int,
    topPerformersList: List<MVPPLayerModel>,
    private var isBattingMode: Boolean,
    private var showBowlingFigures: Boolean
) : BaseQuickAdapter<MVPPLayerModel, BaseViewHolder>(layoutResId, topPerformersList) {

    private var selectedPosition = -1
    /**
     * Kept at -1 when logged out, so the header check at the end matches only a playerId of -1.
     */
    private var currentUserId = -1

    init {
        if (!NorviRex.instance.isUserLoggedOut) {
            val me = NorviRex.instance.currentUser
            currentUserId = me.userId
        }
    }

    override fun convert(holder: BaseViewHolder, mvppLayer: MVPPLayerModel) {
        holder.setText(R.id.tvPlayerName, mvppLayer.name)
        // layDetail is hidden in both modes, because setGone with false hides the view.
        holder.setGone(R.id.layDetail, false)

        if (isBattingMode) {
            holder.setText(R.id.tvPlayerBatInfo, mvppLayer.teamName)
            // Only batting rows set 20sp for the value. The other mode relies on the layout's
            // size, which holds because isBattingMode is never reassigned in this class.
            holder.getView<TextView>(R.id.tvPlayerValue).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)

            if (!showBowlingFigures) {
                holder.setText(R.id.tvPlayerValue, mvppLayer.runs)
                // Wraps the ball count in parentheses, e.g. 12 shows as (12), and the count is
                // visible only next to runs.
                holder.setText(R.id.tvBalls, "(" + mvppLayer.balls + ")")
                holder.setGone(R.id.tvBalls, true)

            } else {
                // Bowling figures replace runs here, and the ball count is hidden because it has
                // no place beside an overs-maidens-runs-wickets string.
                holder.setText(R.id.tvPlayerValue ,getBowlingFigures(mvppLayer))
                holder.setGone(R.id.tvBalls, false)
            }

        } else {
            holder.setText(R.id.tvPlayerValue, mvppLayer.total)
            holder.setText(R.id.tvPlayerBatInfo, getPlayerDetails(mvppLayer))
            // Html.fromHtml lets the string resource carry markup; its placeholders are filled in
            // the order batting, bowling, fielding, total.
            holder.setText(
                R.id.tvMoreInfo,
                Html.fromHtml(
                    mContext.getString(
                        R.string.top_performers_more_info,
                        mvppLayer.batting, mvppLayer.bowling, mvppLayer.fielding, mvppLayer.total
                    )
                )
            )
        }

        val tvViewMatch = holder.getView<TextView>(R.id.tvViewMatch)
        // OR-ing adds the underline bit and keeps the other paint flags, so repeating it on a
        // recycled view changes nothing.
        tvViewMatch.paintFlags = tvViewMatch.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        holder.addOnClickListener(R.id.tvViewMatch)
        // The link is shown only when matchId converts to a number above 0, so 0 or negative ids
        // hide it.
        holder.setGone(R.id.tvViewMatch, mvppLayer.matchId.toInt() > 0)

        holder.setText(R.id.tvCount, "${mvppLayer.rank}")
        val tvCount = holder.getView<TextView>(R.id.tvCount)

        val lengthCount = "${mvppLayer.rank}"
        // A rank of 1000 has four characters and sets the count view selected; a rank of 999 does
        // not.
        if (lengthCount.length > 3) {
            tvCount.isSelected = true
        }

        val playerImage = holder.getView<CircleImageView>(R.id.img_player)
        // An empty photo gets the placeholder drawable; otherwise the image is loaded from the
        // photo URL.
        if (AppUtils.isEmptyString(mvppLayer.profilePhoto)) {
            playerImage.setImageResource(R.drawable.ic_placeholder_player)

        } else {
            AppUtils.setImageFromUrl(
                mContext,
                mvppLayer.profilePhoto,
                playerImage,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        }

        // Registers the photo as a child click, so taps reach the adapter's item child click
        // callback.
        holder.addOnClickListener(R.id.img_player)

        // The assignment compiles only because the project's TextView is an AppCompatTextView,
        // which lets the badge be set as a compound drawable.
        val tvProTag: AppCompatTextView = holder.getView<View>(R.id.tvProTag) as TextView

        // The badge goes in the right-hand slot. 0 for a null or non-1 flag removes any badge left
        // on a recycled view.
        tvProTag.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (mvppLayer.isPlayerPro == null || mvppLayer.isPlayerPro != 1) 0 else R.drawable.pro_badge_green_without_shadow, 0
        )

        // The else branch repaints the card white so a recycled view does not keep a highlight
        // from another position.
        if (selectedPosition == holder.layoutPosition) {
            setHighlightedCardBackground(holder.convertView)
        } else {
            setDefaultCardBackground(holder.convertView)
        }

        val llMainHeader = holder.getView<LinearLayout>(R.id.llMainHeader)

        // The signed-in player's own row gets a light green header; every other row is reset to
        // white.
        if (currentUserId == mvppLayer.playerId) {
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green))
        } else llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }

    /**
     * Joins role, batting hand and bowling type with commas, skipping null or empty parts. For
     * example, role null, hand "RHB" and type "Off spin" give "RHB, Off spin", and all three
     * missing give an empty string.
     */
    private fun getPlayerDetails(model: MVPPLayerModel): String {
        var playerInfo: String = model.playerRole ?: ""

        // Checking whether the running text is empty decides if a separator is needed, so no
        // leading comma appears when earlier parts are absent.
        if (model.battingHand != null && model.battingHand?.length != 0) {
            playerInfo +=
                if (playerInfo.isEmpty()) model.battingHand else ", " + model.battingHand
        }
        if (model.bowlingType != null && model.bowlingType?.length != 0) {
            playerInfo +=
                if (playerInfo.isEmpty()) model.bowlingType else ", " + model.bowlingType
        }
        return playerInfo
    }

    /**
     * Both card helpers expect the row layout to hold a CardView with id card_view; without it,
     * the cast fails.
     */
    private fun setHighlightedCardBackground(view: View) {
        (view.findViewById<View>(R.id.card_view) as CardView)
            .setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
    }

    private fun setDefaultCardBackground(view: View) {
        (view.findViewById<View>(R.id.card_view) as CardView)
            .setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }

    private fun getBowlingFigures(model: MVPPLayerModel): String {
        // Formats overs-maidens-runs-wickets, e.g. overs 4, maiden 1, runs 22 and wickets 3 give
        // "4-1-22-3".
        return "${model.overs}-${model.maiden}-${model.runs}-${model.wickets}"
    }
}
