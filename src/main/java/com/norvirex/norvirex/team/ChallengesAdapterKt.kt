/*
 * Binds challenge notifications to list rows. Each ChallengesKt item supplies highlighted message
 * text, an age label and a logo image, and its status picks which action button is shown and what
 * it says. The image, message and both buttons are registered as child clicks so the adapter's
 * child-click callback receives them. The image also gets its own click listener, which passes the
 * logo to v.J3 using the constructor context.
 */
package com.norvirex.norvirex.team

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ChallengesKt
import com.norvirex.norvirex.model.SpannableTextKt
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.v

class ChallengesAdapterKt(private val context: Context, private val notifications: List<ChallengesKt>) : BaseQuickAdapter<ChallengesKt, BaseViewHolder>(R.layout.raw_notification, notifications) {
    override fun convert(holder: BaseViewHolder, item: ChallengesKt) {

        // Holds either zero or one span, so v.T0 receives the statement with the team name
        // highlighted or with no spans at all.
        val spannableList = ArrayList<SpannableTextKt>()
        // Highlight the team name inside the statement text
        if (!v.l2(item.teamName!!)) {
            // Added only when v.l2 returns false for the team name.
            spannableList.add(SpannableTextKt(item.teamName!!, ContextCompat.getColor(mContext, R.color.win_team), 1f))
        }
        holder.setText(R.id.tvMag, v.T0(mContext, item.statement!!, spannableList))
        holder.setText(R.id.tvAgo, item.ago)
        // In this holder, setGone with true makes the view visible and false removes it, so the
        // button area is always shown.
        holder.setGone(R.id.layoutButton, true)
        val imgPlayer = holder.getView<View>(R.id.imgPlayer) as ImageView
        // When v.l2 returns true for the logo, an empty image string and the default_player
        // drawable are passed; otherwise the logo is passed with -1.
        if (v.l2(item.logo)) {
            v.q3(mContext, "", imgPlayer, true, true, R.drawable.default_player, false, null, "", "")
        } else {
            v.q3(mContext, item.logo, imgPlayer, true, true, -1, false, null, "", "")
        }

        holder.addOnClickListener(R.id.imgPlayer)
        holder.addOnClickListener(R.id.tvMag)
        holder.addOnClickListener(R.id.btnAccept)
        holder.addOnClickListener(R.id.btnIgnore)

        imgPlayer.setOnClickListener {
            v.J3(context, item.logo)
        }

        // Status matches ignore case: CALL and ACCEPT show only btnAccept, SEND shows only
        // btnIgnore, and any other value leaves both buttons unchanged.
        if (item.status.equals("CALL", true)) {
            holder.setGone(R.id.btnAccept, true)
            holder.setGone(R.id.btnIgnore, false)
            holder.setText(R.id.btnAccept, mContext.getString(R.string.btn_call_captain))
        } else if (item.status.equals("ACCEPT", true)) {
            holder.setText(R.id.btnAccept, mContext.getString(R.string.btn_view_challenge))
            holder.setGone(R.id.btnAccept, true)
            holder.setGone(R.id.btnIgnore, false)
        } else if (item.status.equals("SEND", true)) {
            holder.setText(R.id.btnIgnore, mContext.getString(R.string.btn_cancel_challenge))
            holder.setGone(R.id.btnAccept, false)
            holder.setGone(R.id.btnIgnore, true)
        }
    }
}
