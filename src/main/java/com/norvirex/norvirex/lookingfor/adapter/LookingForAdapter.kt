/*
 * Binds each LookingFor post into a BaseQuickAdapter row: HTML message, age text, colour strip,
 * poster photo, type icon, pro and closed badges, and three ball-type icons. Taps on the profile
 * and share areas go through per-row listener objects to the LookingForItemListener passed to
 * setListener. Taps on foregroundView, imgPlayer and ivShare are registered as child clicks with
 * the base adapter instead.
 */
package com.norvirex.norvirex.lookingfor.adapter

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.microsoft.clarity.z6.v

class LookingForAdapter(layoutResId: Int, private val items: List<LookingFor>) : BaseQuickAdapter<LookingFor, BaseViewHolder>(layoutResId, items) {

    var valueMap = HashMap<Int, Int>()
    private var listener: LookingForItemListener? = null
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Read once at construction from the signed-in user; stays 0 when the app reports the user as
     * logged out.
     */
    private var userId: Int = 0

    init {
        if (!NorviRex.getInstance().isUserLoggedOut) {
            val user = NorviRex.getInstance().currentUser
            userId = user.userId
        }
    }

    interface LookingForItemListener {

        fun onShareClicked(lookingFor: LookingFor, position: Int)
        fun onProfileClicked(lookingFor: LookingFor, position: Int)
    }


    override fun convert(holder: BaseViewHolder, item: LookingFor) {

        // Keeps this holder out of the recycled pool, so the listeners and images bound below are
        // never handed to another post's row.
        holder.setIsRecyclable(false)

        holder.setText(R.id.tvMsg, Html.fromHtml(item.text))
        holder.setText(R.id.tvAgo, item.timeAgo)

        // The strip takes typeColor only when v.l2 returns false for it, and white otherwise.
        // Color.parseColor throws on text it cannot parse, so typeColor must hold a colour such as
        // "#1E88E5" whenever this branch runs.
        if (!v.l2(item.typeColor))
            holder.setBackgroundColor(R.id.viewTopColor, Color.parseColor(item.typeColor))
        else
            holder.setBackgroundColor(R.id.viewTopColor, Color.parseColor("#FFFFFF"))

        // When v.l2 is true for profilePhoto, an empty URL is passed with
        // R.drawable.default_player; otherwise the photo URL is passed with -1 in that slot.
        if (v.l2(item.profilePhoto))
            v.q3(mContext, "", holder.getView(R.id.imgPlayer), true, true, R.drawable.default_player, false, null, "m", "user_profile/")
        else
            v.q3(mContext, item.profilePhoto, holder.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/")


        if (!v.l2(item.typeIcon))
            v.q3(mContext, item.typeIcon, holder.getView(R.id.ivTypeIcon), true, false, -1, false, null, "", "")


        // Each listener captures the item and its layoutPosition at bind time, and the callbacks
        // receive that saved position.
        holder.getView<LinearLayout>(R.id.layProfile).setOnClickListener(ProfileClickListener(item, holder.layoutPosition))
        holder.getView<LinearLayout>(R.id.layShare).setOnClickListener(ShareClickListener(item, holder.layoutPosition))

        // This BaseViewHolder's setGone shows the view when the flag is true and sets it GONE
        // otherwise, so the pro tag appears only for isPro == 1.
        holder.setGone(R.id.ivProTag, item.isPro == 1)
        holder.addOnClickListener(R.id.foregroundView)
        holder.addOnClickListener(R.id.imgPlayer)
        holder.addOnClickListener(R.id.ivShare)

        holder.setGone(R.id.ivClosed, item.isClosed)
        holder.setGone(R.id.ivClosedBg, item.isClosed)

        if (holder.layoutPosition > 0)
            closeLoadAnimation()

        v.q3(mContext, "https://cdn.sample.example/android_resources/tennis.png", holder.getView(R.id.ivTennis), false, false, -1, false, null, "", "")
        v.q3(mContext, "https://cdn.sample.example/android_resources/leather.png", holder.getView(R.id.ivLeather), false, false, -1, false, null, "", "")
        v.q3(mContext, "https://cdn.sample.example/android_resources/other.png", holder.getView(R.id.ivOther), false, false, -1, false, null, "", "")

        // Ids 1, 2 and 3 select the tennis, leather and other icons; ballTypeIds [1, 3] shows
        // tennis and other and hides leather.
        holder.setGone(R.id.ivTennis, item.ballTypeIds.contains(1))
        holder.setGone(R.id.ivLeather, item.ballTypeIds.contains(2))
        holder.setGone(R.id.ivOther, item.ballTypeIds.contains(3))
    }

    fun setListener(listener: LookingForItemListener) {
        this.listener = listener
    }


    inner class ShareClickListener(private val lookingFor: LookingFor, private val position: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            listener?.onShareClicked(lookingFor, position)

        }
    }

    inner class ProfileClickListener(private val lookingFor: LookingFor, private val position: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            listener?.onProfileClicked(lookingFor, position)
        }

    }
}
