/*
 * Serves a third leaderboard list with the same click handling as the primary and secondary
 * listeners. A player image tap goes to v.a3 with the row's playerId. A row tap hands the player
 * to a TournamentHeroesSelectionActivity host after marking the row selected, and otherwise
 * toggles its layMoreDetail view.
 */
package com.norvirex.norvirex.leaderboard

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.tournament.TournamentHeroesSelectionActivity
import com.microsoft.clarity.z6.v

class LeaderBoardTertiaryClickListener(private val fragment: GlobalLeaderBoardFragment) : OnItemClickListener() {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.img_player -> {
                // A null host activity passes the nullable cast, but a host that is not an
                // AppCompatActivity throws ClassCastException.
                v.a3(fragment.activity as AppCompatActivity?, fragment.adapter!!.data[position].playerId, null, null)
            }
        }
    }

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (fragment.activity != null && fragment.activity is TournamentHeroesSelectionActivity) {
            fragment.adapter!!.setSelectedPosition(position)
            (fragment.activity as TournamentHeroesSelectionActivity).onPlayerSelected(fragment.adapter!!.data[position])
        } else {
            // A GONE detail view is passed to v.J and any other state to v.x, so each tap flips
            // the section.
            if (fragment.adapter!!.getViewByPosition(fragment.binding?.m, position, R.id.layMoreDetail).visibility == View.GONE) {
                v.J(fragment.adapter!!.getViewByPosition(fragment.binding?.m, position, R.id.layMoreDetail))
            } else {
                v.x(fragment.adapter!!.getViewByPosition(fragment.binding?.m, position, R.id.layMoreDetail))
            }
        }
    }
}
