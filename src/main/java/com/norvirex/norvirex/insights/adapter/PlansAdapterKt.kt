/*
 * Binds pricing-plan cards showing the price, "/" plus the plan name, and the description, and
 * highlights the card whose layout position equals selectedPosition. Each bind calls exactly one
 * of showSelected or showUnselected. Both set the selection icon and the card colour, so a
 * recycled card never keeps the previous row's look.
 */
package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PricingPlan
import androidx.core.content.ContextCompat

class PlansAdapterKt protected constructor() :
    BaseQuickAdapter<PricingPlan, BaseViewHolder>(0) {
    /**
     * Position of the highlighted plan, 0 (the first card) by default. Assigning it does not
     * redraw anything, so visible cards change only after the adapter is notified.
     */
    var selectedPosition = 0


    protected override fun convert(helper: BaseViewHolder, item: PricingPlan) {
        helper.setText(R.id.tvPlanPrice, item.price)
        helper.setText(R.id.tvPlanType, "/" + item.planName)
        helper.setText(R.id.tvPlanDescription, item.description)
        // For example, selectedPosition 2 highlights the third card, and every other card is reset
        // to the unselected style.
        if (selectedPosition == helper.getLayoutPosition()) {
            showSelected(helper)
        } else {
            showUnselected(helper)
        }
    }

    fun showUnselected(helper: BaseViewHolder) {
        val cardMain = helper.getView<CardView>(R.id.card_view)
        val ivPlanSelection = helper.getView<ImageView>(R.id.ivPlanSelection)
        ivPlanSelection.setImageResource(R.drawable.player_selection)

        cardMain.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
    }

    fun showSelected(helper: BaseViewHolder) {
        val cardMain = helper.getView<CardView>(R.id.card_view)
        val ivPlanSelection = helper.getView<ImageView>(R.id.ivPlanSelection)
        ivPlanSelection.setImageResource(R.drawable.player_selection_active)
        cardMain.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
    }
}
