/*
 * Binds each row of a selectable plan list, with one row marked as selected by its position.
 * convert picks showSelected or showUnselected by comparing selectedPosition with the holder's
 * position. It then shows the plan icon when a URL is present, restyles the badge for the user's
 * current plan, and shows the tag card on the selected row. setSelectedPositionAndNotify moves the
 * selection and rebinds every row, so the old and new rows both restyle.
 */
package com.norvirex.norvirex.user.adapter

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProPlanItem
import com.microsoft.clarity.utils.AppUtils

class ProPlanAdapter(layoutResId: Int, data: java.util.ArrayList<ProPlanItem>,val showPrice:Boolean) : BaseQuickAdapter<ProPlanItem, BaseViewHolder>(layoutResId, data) {

     /**
      * Starts at 0, so the first row is selected before any call to setSelectedPositionAndNotify.
      */
     var selectedPosition = 0

     override fun convert(helper: BaseViewHolder, item: ProPlanItem) {
        helper.setText(R.id.tvPlanName,item.title)
        helper.setText(R.id.tvPrice,"${item.price}")
        helper.setGone(R.id.tvPrice,!showPrice)

        if (selectedPosition == helper.adapterPosition) {
            showSelected(helper,showPrice)
        } else {
            // Set selected false and change UI of current selected as unselected
            showUnselected(helper)
        }

        if(item.icon!=null && item.icon?.isNotEmpty() == true){
            helper.setGone(R.id.lnrPlanIcon,true)
            AppUtils.loadImage(mContext, item.icon, helper.getView<View>(R.id.ivPlanIcon) as ImageView, true, true, -1, false, null, "", "") }
        else{
            helper.setGone(R.id.lnrPlanIcon,false)
        }

        // This runs after showSelected or showUnselected, so for the user's current plan it
        // overrides their badge. The card is shown, turned yellow and labelled current, even on an
        // unselected row.
        if(showPrice && item.isUserCurrentPlan == 1){
            helper.setGone(R.id.cardUpgrade,true)
            helper.getView<CardView>(R.id.cardUpgrade).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow_text))
            helper.setText(R.id.tvUpgradePlan,mContext.getString(R.string.current))
            helper.setTextColor(R.id.tvUpgradePlan, ContextCompat.getColor(mContext, R.color.dark_bold_text))
        }

        //display popular tag only for the selected plan when tag text is present
        helper.setGone(R.id.cardPopular,!item.tagText.isNullOrEmpty() && selectedPosition == helper.adapterPosition)
        // The text is set even when the card is hidden, so a row without a tag gets its null
        // tagText as is.
        helper.setText(R.id.tvPopularTag,item.tagText)

    }

    fun showUnselected(helper: BaseViewHolder) {
        helper.setBackgroundColor(R.id.lnrCard, ContextCompat.getColor(mContext, R.color.dark_bold_text))
        helper.setImageResource(R.id.imgTick, R.drawable.poll_radio_inactive)
        helper.setGone(R.id.cardUpgrade,false)
    }

    fun setSelectedPositionAndNotify(position: Int) {
        selectedPosition = position
        // A full rebind is needed because the previously selected row must also be redrawn as
        // unselected, not only the new one.
        notifyDataSetChanged()
    }
    fun  showSelected(helper: BaseViewHolder,showPrice:Boolean) {
        helper.setBackgroundRes(R.id.lnrCard, R.drawable.top_round_corner_2a373f)
        helper.setImageResource(R.id.imgTick, R.drawable.poll_radio_active)
        // A selected row shows the upgrade badge only when showPrice is true, and showUnselected
        // hides it on every other row.
        helper.setGone(R.id.cardUpgrade,showPrice)
        helper.getView<CardView>(R.id.cardUpgrade).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.win_team))
        helper.setText(R.id.tvUpgradePlan,mContext.getString(R.string.upgrade))
        helper.setTextColor(R.id.tvUpgradePlan, ContextCompat.getColor(mContext, R.color.white))

    }


}
