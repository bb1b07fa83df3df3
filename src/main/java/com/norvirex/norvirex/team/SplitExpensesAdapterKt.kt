/*
 * Binds one row per team player for splitting an expense, and tracks which players are selected
 * and what each owes. toggleSelection keeps selectedPlayers in step with each item's isSelected
 * flag and recomputes perPersonShare. In equal-split mode convert shows that shared figure;
 * otherwise it shows the player's own perPersonAmount. A text watcher is attached once per view
 * holder and writes typed amounts back into the bound item, so those amounts survive row
 * recycling.
 */
package com.norvirex.norvirex.team

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamPlayers
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils

class SplitExpensesAdapterKt(layoutResId: Int, itemPlayer: List<TeamPlayers>,totalAmount : Double) : BaseQuickAdapter<TeamPlayers,BaseViewHolder>(layoutResId, itemPlayer){

    /**
     * Holds the objects passed to toggleSelection; its size is the divisor in
     * updatePerPersonShare.
     */
    var selectedPlayers = ArrayList<TeamPlayers>()
    var equalSplit: Boolean = true
    var totalAmount = 0.0
    var perPersonShare = 0.0
    init {
        this.totalAmount = totalAmount
    }
    override fun convert(helper: BaseViewHolder, player: TeamPlayers) {
        helper.setText(R.id.tvPlayerName, player.name)
        val image = helper.getView<ImageView>(R.id.imgPlayerLogo)

        if (player.profilePhoto == null) {
            helper.setImageResource(R.id.imgPlayerLogo, R.drawable.default_player)
        } else {
            AppUtils.loadImage(mContext, player.profilePhoto, image, true, true, -1, false, null, "s", "user_profile/")
        }
        helper.addOnClickListener(R.id.imgPlayer)
        image.setOnClickListener { AppUtils.showFullImage(mContext, player.profilePhoto) }

        // setGone shows the label only when isPlayedLastMatch is 1 and removes it from the layout
        // otherwise.
        helper.setGone(R.id.tvLastMatchPlayed,player.isPlayedLastMatch==1)
        helper.setChecked(R.id.cbFilterCheck, player.isSelected)
        val edtAmount = helper.getView<EditText>(R.id.edtAmount)

        // setText in these branches also fires the holder's text watcher, which copies the shown
        // text back into the item's perPersonAmount; a share of 0.0 shows as an empty field.
        if (player.isSelected){
            if (equalSplit){
                if (perPersonShare==0.0) {
                    edtAmount.setText("")
                }else{
                    edtAmount.setText(perPersonShare.toString())
                }
            }else{
                if (TextUtils.isEmpty(player.perPersonAmount)){
                    edtAmount.setText("")
                }else{
                    edtAmount.setText(player.perPersonAmount.toString())
                }
            }
        }else{
            edtAmount.setText("")
        }

        helper.addOnClickListener(R.id.cbFilterCheck)
        helper.addOnClickListener(R.id.imgPlayerLogo)
        helper.addOnClickListener(R.id.tvPlayerName)
        helper.addOnClickListener(R.id.tvLastMatchPlayed)

        // The amount is editable only in custom split mode and only for a selected player, so in
        // equal mode the computed share is read-only.
        helper.setEnabled(R.id.edtAmount,!equalSplit && player.isSelected)
    }

    /**
     * permin is an adapter position: the flag flips on the item at that position, while item
     * itself is added to or removed from selectedPlayers, so both are expected to be the same
     * object.
     */
    fun toggleSelection(permin : Int,item : TeamPlayers) {
        var data = getData()[permin]
        if (data.isSelected) {
            data.isSelected = !data.isSelected
            selectedPlayers.remove(item)
        } else {
            data.isSelected = !data.isSelected
            selectedPlayers.add(item)
        }
       // In custom mode a toggled player's typed amount is cleared, so a reselected player starts
       // blank.
       if (!equalSplit){
           data.perPersonAmount = ""
       }
        notifyDataSetChanged()
        updatePerPersonShare()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)

        val edtAmount = holder.getView<EditText>(R.id.edtAmount)
        edtAmount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A holder that is not bound to a row reports a negative position, and nothing is
                // written then.
                if (holder.adapterPosition < 0) return
                data.get(holder.adapterPosition).perPersonAmount=edtAmount.text.toString()

                if (!data.get(holder.adapterPosition).isSelected && edtAmount.text.toString().isNotEmpty()){
                }else if (data.get(holder.adapterPosition).isSelected){
                    val amt = edtAmount.text.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

      return holder
    }
     public fun updatePerPersonShare() {
        // For example, 100.0 across 3 selected players gives 33.333..., which is passed to
        // DialogUtils.round with 2.
        perPersonShare = DialogUtils.round(totalAmount / selectedPlayers.size, 2)
    }
}
