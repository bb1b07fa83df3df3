/*
 * Lists each user's share of an expense with a name, a currency-prefixed amount and a photo, and
 * tracks which users are selected. toggleSelection flips isSelected on the adapter's data item,
 * records the change in selectedUsers and calls notifyItemChanged. That reruns convert, which
 * styles the card from the flag. The settle button is reported through the adapter's child-click
 * callback.
 */
package com.norvirex.norvirex.team

import android.view.View
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ExpensePerUserModel
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.v

class ExpenseUsersAdapterKt(layoutResId: Int, itemPlayer: List<ExpensePerUserModel>) :
    BaseQuickAdapter<ExpensePerUserModel, BaseViewHolder>(layoutResId, itemPlayer) {

    /**
     * Keeps selected items in the order they were toggled on; removal depends on
     * ExpensePerUserModel equality.
     */
    private var selectedUsers: ArrayList<ExpensePerUserModel> = ArrayList()

    override fun convert(holder: BaseViewHolder, expenseModel: ExpensePerUserModel) {
        holder.setText(R.id.tvUserName, expenseModel.splitUserName)
        holder.setText(
            R.id.tvExpenseAmount,
            NorviRex.getInstance().getDatabaseHelper().currencySymbol.toString() + " " + expenseModel.splitUserAmount
        )
        val img = holder.getView<CircleImageView>(R.id.imgPlayer)
        // When v.l2 returns true for the photo, the placeholder is set directly; otherwise the
        // photo goes through v.q3 with the "user_profile/" path.
        if (v.l2(expenseModel.profilePhoto)) {
            img.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            v.q3(
                mContext, expenseModel.profilePhoto, img, true, true, -1, false, null,
                "m", "user_profile/"
            )
        }

        holder.addOnClickListener(R.id.btnSettle)

        // Both branches reset the background, both overlays and the elevation, so a recycled row
        // never keeps a previous row's selection look.
        if (expenseModel.isSelected) {
            setSelectedStyle(holder.itemView)
        } else {
            setUnselectedStyle(holder.itemView)
        }
    }

    fun setUnselectedStyle(itemView: View) {
        val cardView = itemView.findViewById<View>(R.id.card_view) as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        itemView.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        itemView.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        // A lower elevation than the selected style (10) makes selected cards stand out.
        cardView.cardElevation = 8F
    }

    fun setSelectedStyle(itemView: View) {
        val cardView = itemView.findViewById<View>(R.id.card_view) as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
        itemView.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardView.cardElevation = 10F
    }

    /**
     * The caller should pass the item at pos. The flag changes on data[pos], while teamPlayers is
     * what gets added or removed. For example, an unselected row 2 becomes selected, is appended,
     * and rebinds with the green card.
     */
    fun toggleSelection(pos: Int, teamPlayers: ExpensePerUserModel) {
        if (data[pos].isSelected) {
            data[pos].isSelected = !data[pos].isSelected
            selectedUsers.remove(teamPlayers)
        } else {
            data[pos].isSelected = !data[pos].isSelected
            selectedUsers.add(teamPlayers)
        }
        notifyItemChanged(pos)
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made by the caller also change
     * the adapter's selection record.
     */
    fun getSelectedUsers(): ArrayList<ExpensePerUserModel> {
        return selectedUsers
    }
}
