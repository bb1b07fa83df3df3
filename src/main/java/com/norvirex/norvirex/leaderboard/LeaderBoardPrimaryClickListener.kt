/*
 * Handles taps on rows of a GlobalLeaderBoardFragment's list, reading fragment.adapter and
 * fragment.binding at click time instead of keeping its own copies. A tap on a row's img_player
 * child sends that row's playerId to v.a3. A tap on the row itself reports the player to a
 * tournament selection host, or otherwise toggles the row's layMoreDetail section.
 */
package com.norvirex.norvirex.leaderboard

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.tournament.TournamentHeroesSelectionActivity
import com.microsoft.clarity.z6.v

class LeaderBoardPrimaryClickListener(private val fragment: GlobalLeaderBoardFragment) :
    OnItemClickListener() {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.img_player -> {
                // The host is cast to AppCompatActivity?, so a null activity passes through but a
                // host of another type throws ClassCastException.
                v.a3(
                    fragment.activity as AppCompatActivity?,
                    fragment.adapter!!.data[position].playerId, null, null
                )
            }
        }
    }

    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        if (fragment.activity != null && fragment.activity is TournamentHeroesSelectionActivity) {
            // The row is marked selected before onPlayerSelected runs, so the host sees the
            // adapter already updated.
            fragment.adapter?.setSelectedPosition(position)
            (fragment.activity as TournamentHeroesSelectionActivity).onPlayerSelected(
                fragment.adapter!!.data[position]
            )
        } else {
            // The GONE check decides the direction: a hidden detail view goes to v.J, and any
            // other visibility (VISIBLE or INVISIBLE) goes to v.x.
            if (fragment.adapter!!.getViewByPosition(
                    fragment.binding?.m,
                    position,
                    R.id.layMoreDetail
                ).visibility == View.GONE
            ) {
                v.J(
                    fragment.adapter!!.getViewByPosition(
                        fragment.binding?.m,
                        position,
                        R.id.layMoreDetail
                    )
                )
            } else {
                v.x(
                    fragment.adapter!!.getViewByPosition(
                        fragment.binding?.m,
                        position,
                        R.id.layMoreDetail
                    )
                )
            }
        }
    }
}
