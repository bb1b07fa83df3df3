/*
 * Routes clicks from a GlobalLeaderBoardFragment's rows and does the same as
 * LeaderBoardPrimaryClickListener. The img_player child opens the row's player through v.a3. A row
 * tap either selects the player for a TournamentHeroesSelectionActivity host or flips the row's
 * layMoreDetail view between v.J and v.x. Each click reads the fragment's current adapter and
 * binding.
 */
package com.norvirex.norvirex.leaderboard

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.tournament.TournamentHeroesSelectionActivity
import com.microsoft.clarity.z6.v

class LeaderBoardSecondaryClickListener(private val fragment: GlobalLeaderBoardFragment) :
    OnItemClickListener() {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.img_player -> {
                // The adapter must be set when a child is clicked, because the !! throws on null.
                v.a3(
                    fragment.activity as AppCompatActivity?,
                    fragment.adapter!!.data[position].playerId, null, null
                )
            }
        }
    }

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (fragment.activity != null && fragment.activity is TournamentHeroesSelectionActivity) {
            // Unlike the primary listener, a null adapter throws here at once instead of skipping
            // the selection step.
            fragment.adapter!!.setSelectedPosition(position)
            (fragment.activity as TournamentHeroesSelectionActivity).onPlayerSelected(
                fragment.adapter!!.data[position]
            )
        } else {
            // The detail view is found again through binding?.m for each call, so the check and
            // the toggle both act on the view currently bound at that position.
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
