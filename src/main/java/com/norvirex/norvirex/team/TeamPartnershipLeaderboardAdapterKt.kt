/*
 * Binds each batting partnership row with both batters' names and runs(balls), the partnership
 * total and the wicket it was for, and both batters' photos; tapping a photo opens the full image.
 */
package com.norvirex.norvirex.team

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamPartnershipLeaderboardData
import com.microsoft.clarity.utils.AppUtils

class TeamPartnershipLeaderboardAdapterKt(layoutResId: Int, itemPlayer: List<TeamPartnershipLeaderboardData>) :
    BaseQuickAdapter<TeamPartnershipLeaderboardData, BaseViewHolder>(layoutResId, itemPlayer) {

    override fun convert(helper: BaseViewHolder, item: TeamPartnershipLeaderboardData) {
        helper.setText(R.id.tvPlayerAName, item.playerAName)
        helper.setText(R.id.tvPlayerBName, item.playerBName)
        helper.setText(R.id.tvPlayerAScore, "${item.playerARuns}(${item.playerABalls})")
        helper.setText(R.id.tvPlayerBScore, "${item.playerBRuns}(${item.playerBBalls})")
        // An asterisk marks a partnership that is not yet broken: runs 45, balls 30 and isBroken 0
        // give "45(30)*", while isBroken 1 gives "45(30)".
        helper.setText(R.id.tvPartnershipScore, "${item.runs}(${item.balls})${if (item.isBroken == 1) "" else "*"}")
        // forWicket 3 shows as "3 Wicket".
        helper.setText(R.id.tvPartnershipWicket, "${item.forWicket} Wicket")

        val imgPlayerA = helper.getView<ImageView>(R.id.imgPlayerA)
        val imgPlayerB = helper.getView<ImageView>(R.id.imgPlayerB)
        // An empty photo path loads "" with default_player as the fallback resource, while a real
        // path passes -1 in that slot.
        if (AppUtils.isEmptyString(item.playerAProfilePhoto)) {
            AppUtils.loadImage(mContext, "", imgPlayerA, true, true, R.drawable.default_player, false, null, "", "")
        } else {
            AppUtils.loadImage(mContext, item.playerAProfilePhoto, imgPlayerA, true, true, -1, false, null, "", "")
        }
        imgPlayerA.setOnClickListener { AppUtils.showFullImage(mContext, item.playerAProfilePhoto) }

        if (AppUtils.isEmptyString(item.playerBProfilePhoto)) {
            AppUtils.loadImage(mContext, "", imgPlayerB, true, true, R.drawable.default_player, false, null, "", "")
        } else {
            AppUtils.loadImage(mContext, item.playerBProfilePhoto, imgPlayerB, true, true, -1, false, null, "", "")
        }
        imgPlayerB.setOnClickListener { AppUtils.showFullImage(mContext, item.playerBProfilePhoto) }
    }
}
