/*
 * Binds each group card with its round and group names and a horizontal, start-snapping strip of
 * the group's teams. The strip uses a new selectable MyTeamsAdapterKt on each bind, with every
 * team card forced to itemWidth. editMode chooses between hiding the edit and delete icons and
 * highlighting the card at selectedPosition, or showing the icons as child clicks with every card
 * drawn plain. toggleSelection stores the position, flips the model's isSelected and redraws all
 * rows.
 */
package com.norvirex.norvirex.tournament

import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GroupsModelKt
import com.microsoft.clarity.content.ContextColorCompat
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class GroupAdapterKt(layoutResId: Int, data: MutableList<GroupsModelKt>, private var itemWidth: Int) :
    BaseQuickAdapter<GroupsModelKt, BaseViewHolder>(layoutResId, data) {
    var selectedPosition = -1
    var editMode = false
    override fun convert(helper: BaseViewHolder, item: GroupsModelKt) {
        helper.setText(R.id.tvRoundName, item.roundName)
        helper.setText(R.id.tvGroupName, item.groupName)
        val horizontalLayoutManagaer = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val rvTeamA = helper.getView<RecyclerView>(R.id.rvTeams)
        rvTeamA.layoutManager = horizontalLayoutManagaer
        // A recycled RecyclerView may still carry the previous snap helper's fling listener, and
        // SnapHelper.attachToRecyclerView throws IllegalStateException when one is already set.
        rvTeamA.onFlingListener = null
        val startSnapHelper = GravitySnapHelper(GravityCompat.START, false)
        startSnapHelper.attachToRecyclerView(rvTeamA)
        // Rebuilt on every bind so the strip always shows this item's teams; true makes each team
        // card tinted by its own isSelected.
        val adapterTeaA = MyTeamsAdapterKt(R.layout.raw_team_data_grid_activity, item.teams, true)
        adapterTeaA.hasFixedWidth = true
        adapterTeaA.itemWidth = itemWidth
        rvTeamA.adapter = adapterTeaA

        // The second setGone argument is the visible flag, so edit mode hides both icons and only
        // non-edit mode shows them and wires their child clicks.
        if (editMode) {
            helper.setGone(R.id.ivDelete, false)
            helper.setGone(R.id.ivEdit, false)
        } else {
            helper.setGone(R.id.ivDelete, true)
            helper.setGone(R.id.ivEdit, true)
            helper.addOnClickListener(R.id.ivDelete)
            helper.addOnClickListener(R.id.ivEdit)
        }
        // Highlighting applies only in edit mode; outside it every card is plain even when
        // selectedPosition is set.
        if (editMode) {
            if (selectedPosition >= 0) {
                if (selectedPosition == helper.adapterPosition) {
                    setSelectedCard(helper)
                } else {
                    setUnselectedCard(helper)
                }
            } else {
                setUnselectedCard(helper)
            }
        }else{
            setUnselectedCard(helper)
        }
    }

    fun setUnselectedCard(helper: BaseViewHolder) {
        val cardView: CardView = helper.getView(R.id.card_view)
        cardView.setCardBackgroundColor(ContextColorCompat.getColor(mContext, R.color.white))
        cardView.cardElevation = 4f
    }

    fun toggleSelection(position: Int) {
        selectedPosition = position
        // isSelected must be non-null because of the !! assertion. Tapping the same row twice
        // keeps it highlighted while flipping the flag back.
        data[position].isSelected = !data[position].isSelected!!
        notifyDataSetChanged()
    }

    fun setSelectedCard(helper: BaseViewHolder) {
        val cardView: CardView = helper.getView(R.id.card_view)
        cardView.setCardBackgroundColor(ContextColorCompat.getColor(mContext, R.color.green_background_color))
        cardView.cardElevation = 10f
    }
}
