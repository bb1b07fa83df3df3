/*
 * Binds plan rows for a bottom-sheet plan list that adds discount pricing and bordered selection.
 * convert fills the title, then chooses between the list price and a discounted price shown beside
 * the struck-through original. It picks the green or gray border by comparing selectedPosition
 * with the holder's position, then toggles the icon and the tag card. showActualPrice affects only
 * rows bound after it is set, so callers rebind, for example through setSelectedPositionAndNotify.
 */
package com.norvirex.norvirex.user.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProPlanItem
import com.microsoft.clarity.utils.AppUtils

class ProPlanBottomSheetAdapter(layoutResId: Int, data: java.util.ArrayList<ProPlanItem>,val showPrice:Boolean) : BaseQuickAdapter<ProPlanItem, BaseViewHolder>(layoutResId, data) {

     var selectedPosition = 0

    /**
     * When true, rows show currency plus price and hide the original price, ignoring any discount.
     */
    private var showActualPrice = false


     override fun convert(helper: BaseViewHolder, item: ProPlanItem) {
        helper.setText(R.id.tvPlanName,item.title)
        // This is placeholder text without a currency. The branches below replace it, except when
        // there is no usable discount.
        helper.setText(R.id.tvPrice,"${item.price}")

         if (showActualPrice) {
             helper.setGone(R.id.tvOriginalPrice,false)
             helper.setText(R.id.tvPrice, item.currency + item.price)
         } else {
             // A discount counts only if it is non-blank and not the string "0". For example,
             // discountedPrice "0" keeps the plain price and hides the original. With currency
             // "$", discountedPrice "49" and actualPrice "99", the row shows "$49" next to a
             // struck "$99".
             if (!item.discountedPrice.isNullOrBlank() && item.discountedPrice != "0") {
                 helper.setText(R.id.tvPrice, item.currency + item.discountedPrice)
                 helper.setText(R.id.tvOriginalPrice, item.currency + item.actualPrice)
                 helper.setGone(R.id.tvOriginalPrice, true)
                 val originalPriceView = helper.getView<TextView>(R.id.tvOriginalPrice)
                 // OR-ing adds the strike-through while keeping the view's other paint flags.
                 originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG);
             } else {
                 helper.setGone(R.id.tvOriginalPrice, false)
             }

         }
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

        //display popular tag only for the selected plan when tag text is present
        helper.setGone(R.id.cardPopular,!item.tagText.isNullOrEmpty() && selectedPosition == helper.adapterPosition)
        helper.setText(R.id.tvPopularTag,item.tagText)

    }

    fun showUnselected(helper: BaseViewHolder) {
        helper.setBackgroundRes(R.id.lnrCard, R.drawable.round_border_gray_trans_bg)
        helper.setImageResource(R.id.imgTick, R.drawable.poll_radio_inactive)

    }

    fun setSelectedPositionAndNotify(position: Int) {
        selectedPosition = position
        // A full rebind lets the old selection lose its green border and the new one gain it.
        notifyDataSetChanged()
    }
    fun  showSelected(helper: BaseViewHolder,showPrice:Boolean) {
        helper.setBackgroundRes(R.id.lnrCard, R.drawable.round_border_green_trans_bg)
        helper.setImageResource(R.id.imgTick, R.drawable.poll_radio_active)
     }

    fun setShowActualPrice(showActualPrice: Boolean) {
        // Nothing is refreshed here, so the change appears when rows are next bound.
        this.showActualPrice = showActualPrice
    }


}
