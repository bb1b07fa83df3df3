/*
 * Binds each Player row in a tournament heroes list: it fills the award text, player name and team
 * line, registers the delete and edit icons as child click targets, and resets the row's top
 * margin on every bind. The photo slot gets a bundled placeholder or is passed to v.q3, depending
 * on what v.l2 returns for the photo.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import com.microsoft.clarity.z6.v

class TournamentHeroesChangeAdapterKt (layoutResId: Int, data: List<Player>, mContext: Activity) : BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, heroesModel: Player?) {
        holder.setText(R.id.tvHeroesTitle, heroesModel?.awardText)
        holder.setText(R.id.tvPlayerName, heroesModel?.playerName)

        holder.setVisible(R.id.lnrTournamentHeroes, true)
        // Taps on ivDelete and ivEdit go to the adapter's item child click listener, not to
        // handlers in this class.
        holder.addOnClickListener(R.id.ivDelete)
        holder.addOnClickListener(R.id.ivEdit)
        (holder.getView<View>(R.id.rlMainData).layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,v.y( mContext,6),0,0)
        // The team line is always shown, with the player's team name.
        holder.setGone(R.id.tvTeamName, true)
        holder.setText(R.id.tvTeamName, "Team: ${heroesModel?.teamName}")

        val ivPlayer = holder.getView<CircleImageView>(R.id.ciPlayerPhoto)

        if (v.l2(heroesModel?.photo)) {
            holder.setImageResource(R.id.ciPlayerPhoto, R.drawable.ic_placeholder_player)
        } else {
            v.q3(mContext, heroesModel?.photo, ivPlayer, true, true, -1, false, null, "", "")
        }

    }

}
