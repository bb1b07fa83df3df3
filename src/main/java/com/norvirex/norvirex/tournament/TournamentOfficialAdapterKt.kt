/*
 * Binds MatchOfficials cards for a tournament screen and keeps at most one card selected. convert
 * fills in the name and photo and sets delete-button visibility from the role fields and the
 * optional add item at position 0. It then paints the card as selected or unselected by comparing
 * its layout position with selectedPosition. toggleSelection changes that position and rebinds
 * every row.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.v

class  TournamentOfficialAdapterKt (layoutResId: Int, data: List<MatchOfficials>, mContext: Activity, val showAddItem:Boolean)
    : BaseQuickAdapter<MatchOfficials, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means no card is selected; otherwise it is an index into data, kept in step with
     * selectedOfficial.
     */
    var selectedPosition = -1
    var creatorRole = ""
    var currentRole = ""
    var selectedOfficial : MatchOfficials? = null
    override fun convert(holder: BaseViewHolder, officialModel: MatchOfficials?) {

        // The !! makes a null item throw instead of binding.
        holder.setText(R.id.tvTeamName, officialModel!!.name)
        holder.setGone(R.id.ivProTag,false)

        if (!officialModel.profilePhoto.isBlank()) {
            val imgTeamA = holder.getView<SquaredImageView>(R.id.imgTeamLogoTeamA)

            v.q3(mContext, officialModel.profilePhoto, imgTeamA, true, true, -1, false, null, "m", "services_media/")

        } else {
            holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about)
        }
        holder.addOnClickListener(R.id.btnDelete)

        // Delete is visible only when the two role strings match exactly.
        if (currentRole == creatorRole) {
            holder.setGone(R.id.btnDelete,true)
        } else{
            holder.setGone(R.id.btnDelete,false)
        }

        // This runs after the role check, so the delete button on the add item stays hidden
        // whatever the roles are.
        if(showAddItem){
            // The first item acts as the add button
            if (holder.layoutPosition == 0) {
                holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.add_icon_square)
                holder.setGone(R.id.btnDelete,false)
            }else{
                holder.addOnClickListener(R.id.btnDelete)
            }

        }
        if (selectedPosition == holder.layoutPosition) {
            setSelectedState(holder)
        } else {
            setUnselectedState(holder)
        }

    }
    fun setUnselectedState(holder: BaseViewHolder) {
        // The root of the item layout must be a CardView, or this cast throws.
        val cardView = holder.itemView as CardView
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext, R.color.raw_background
            )
        )
        holder.getView<View?>(R.id.imgSelected).visibility = View.GONE
        holder.getView<View?>(R.id.cvSelectedBackground).visibility = View.GONE
        cardView.cardElevation = 4.0f
    }

    fun setSelectedState(holder: BaseViewHolder) {
        val cardView = holder.itemView as CardView


        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext, R.color.green_background_color
            )
        )
        holder.getView<View?>(R.id.imgSelected).visibility = View.VISIBLE
        holder.getView<View?>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardView.cardElevation = 10.0f
    }
    /**
     * Example: with card 2 selected, toggleSelection(2) resets to -1 and null, while
     * toggleSelection(5) selects 5 and stores data[5]; position must be a valid index into data.
     */
    fun toggleSelection(position: Int) {
        if (selectedPosition == position) {
            selectedPosition = -1
            selectedOfficial = null
        } else {
            selectedPosition = position
            selectedOfficial = data[position]
        }
        notifyDataSetChanged()
    }

}
