/*
 * Binds LookingFor posts into BaseQuickAdapter rows with the same message, colour strip, photo and
 * ball-type icons as LookingForAdapter. It adds an overlay that marks closed or expired posts, and
 * wires a single tap, on imgMenu.
 */
package com.norvirex.norvirex.lookingfor.adapter

import android.graphics.Color
import android.text.Html
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.microsoft.clarity.z6.v

class MyLookingForAdapter(layoutResId: Int, private val items: List<LookingFor>) : BaseQuickAdapter<LookingFor, BaseViewHolder>(layoutResId, items) {

    var valueMap = HashMap<Int, Int>()


    private var userId: Int = 0

    init {
        if (!NorviRex.getInstance().isUserLoggedOut) {
            val user = NorviRex.getInstance().currentUser
            userId = user.userId
        }
    }


    override fun convert(holder: BaseViewHolder, item: LookingFor) {

        holder.setText(R.id.tvMsg, Html.fromHtml(item.text))
        holder.setText(R.id.tvAgo, item.timeAgo)

        if (!v.l2(item.typeColor))
            holder.setBackgroundColor(R.id.viewTopColor, Color.parseColor(item.typeColor))
        else
            holder.setBackgroundColor(R.id.viewTopColor, Color.parseColor("#FFFFFF"))

        if (v.l2(item.profilePhoto))
            v.q3(mContext, "", holder.getView(R.id.imgPlayer), true, true, R.drawable.default_player, false, null, "m", "user_profile/")
        else
            v.q3(mContext, item.profilePhoto, holder.getView(R.id.imgPlayer), true, true, -1, false, null, "", "")

        // Reported through the base adapter's item-child click callback; no other click handling
        // is set up for this row.
        holder.addOnClickListener(R.id.imgMenu)

        holder.getView<FrameLayout>(R.id.layClosed).layoutParams = holder.getView<CardView>(R.id.card_view).layoutParams

        // The overlay shows when the post is closed, expired or both, and is GONE otherwise.
        holder.setGone(R.id.layClosed, item.isClosed || item.isExpired)

        // Closed takes priority: a post that is both closed and expired shows closed_icon, so
        // expired_icon appears only for an expired post that is still open.
        holder.setImageResource(R.id.ivClosed, if (item.isClosed) R.drawable.closed_icon else R.drawable.expired_icon)


        // This runs after the card_view assignment, so the overlay ends up holding
        // lnrMainContent's own params object, not a copy.
        holder.getView<FrameLayout>(R.id.layClosed).layoutParams = holder.getView<LinearLayout>(R.id.lnrMainContent).layoutParams

        v.q3(mContext, "https://cdn.sample.example/android_resources/tennis.png", holder.getView(R.id.ivTennis), false, false, -1, false, null, "", "")
        v.q3(mContext, "https://cdn.sample.example/android_resources/leather.png", holder.getView(R.id.ivLeather), false, false, -1, false, null, "", "")
        v.q3(mContext, "https://cdn.sample.example/android_resources/other.png", holder.getView(R.id.ivOther), false, false, -1, false, null, "", "")

        // With an empty ballTypeIds all three icons are hidden.
        holder.setGone(R.id.ivTennis, item.ballTypeIds.contains(1))
        holder.setGone(R.id.ivLeather, item.ballTypeIds.contains(2))
        holder.setGone(R.id.ivOther, item.ballTypeIds.contains(3))
    }

}
