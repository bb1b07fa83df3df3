/*
 * Binds each team's expense row, showing either the amount payable or the amount settled,
 * depending on payableMode fixed at construction.
 */
package com.norvirex.norvirex.team

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.utils.AppUtils

class YourExpenseHistoryAdapterKt(layoutResId: Int, itemPlayer: List<ArrangeMatchTeamData>,payableMode : Boolean) : BaseQuickAdapter<ArrangeMatchTeamData,BaseViewHolder>(layoutResId, itemPlayer){
    /**
     * The constructor parameter shadows this property, so init copies it in.
     */
    var payableMode : Boolean = false
    init {
        this.payableMode = payableMode
    }
    override fun convert(helper: BaseViewHolder, item: ArrangeMatchTeamData) {

        helper.setText(R.id.tvTeamName,item.teamName)
        // A space separates symbol and amount: symbol "$" with amountPayable 250 in payable mode
        // shows "$ 250".
        helper.setText(R.id.tvExpenseAmount,"${NorviRex.getInstance().databaseHelper.getCurrencySymbol()} ${if (payableMode)item.amountPayable else item.amountSettled}")
        val imgPlayer = helper.getView<ImageView>(R.id.imgPlayer)
        if (AppUtils.isEmptyString(item.logo)) {
            AppUtils.loadImage(mContext,"", imgPlayer, true, true, R.drawable.default_player, false, null, "", "")
        } else {
            AppUtils.loadImage(mContext, item.logo, imgPlayer, true, true, -1, false, null, "", "")
        }
        imgPlayer.setOnClickListener{ AppUtils.showFullImage(mContext,item.logo)}

        // set text color payable or settled
        val textColor = if (payableMode)  R.color.red_link else R.color.win_team
        helper.setTextColor(R.id.tvExpenseAmount, ContextColorCompat.getColor(mContext, textColor))
    }
}
