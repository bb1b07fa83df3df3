package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import com.microsoft.clarity.z6.v

/**
 * The row of connection avatars on the profile: one round photo a connection, the default avatar
 * where a connection has no photo.
 */
class UserProfileConnectionsAdapter(layoutResId: Int, data: MutableList<Player>?) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Player) {
        val imgPlayer = holder.getView<ImageView>(R.id.imgPlayer)
        if (v.l2(item.photo)) {
            imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            v.q3(mContext, item.photo, imgPlayer, true, true, -1, false, null, "s", "user_profile/")
        }
    }
}
