/*
 * Binds MarketPlacePlan rows into plan cards for a BaseQuickAdapter list. convert fills the text
 * views and shows the count and save rows only when they hold text. It then picks a colour scheme.
 * When selectable is true, the row whose adapter position equals selectedPosition gets
 * applySelectedStyle and every other row gets applyUnselectedStyle; when it is false, every card
 * is unselected and the tick is hidden. updateSelectedPosition changes that shared index and
 * rebinds the whole list, so the old and new selected cards both repaint.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.content.Context
import android.text.Html
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.MarketPlacePlan
import com.microsoft.clarity.utils.AppUtils

class MarketPlacePlanAdapter(layoutResId: Int, context: Context, data: MutableList<MarketPlacePlan>, private val selectable: Boolean) :
    BaseQuickAdapter<MarketPlacePlan, BaseViewHolder>(layoutResId, data) {

    /**
     * Adapter position of the highlighted card. Starting at 0 means the first row is highlighted
     * before updateSelectedPosition is ever called; it is read only when selectable is true.
     */
    var selectedPosition = 0
    /**
     * When true, convert forces each card to cardWidth on bind. Changing it does not rebind rows
     * by itself, so set it before the list binds.
     */
    var fixedWidth = false
    /**
     * 84% of the screen width in pixels, using integer division: a 1080 px wide screen gives 1080
     * * 84 / 100 = 907. It is computed once from the constructor's context.
     */
    private var cardWidth: Int = context.resources.displayMetrics.widthPixels * 84 / 100

    override fun convert(holder: BaseViewHolder, marketPlacePlan: MarketPlacePlan) {

        val cardView = holder.getView(R.id.cardView) as CardView

        if (fixedWidth) {
            cardView.layoutParams.width = cardWidth
        }

        holder.setText(R.id.tvTitle, marketPlacePlan.planHeader)
        holder.setText(R.id.tvPlanName, marketPlacePlan.planName)

        holder.setText(R.id.tvUptoPhotos, marketPlacePlan.photosCount)
        holder.setText(R.id.tvUptoCategories, marketPlacePlan.categoriesCount)
        holder.setText(R.id.tvUptoLocation, marketPlacePlan.locationsCount)

        // Plans flagged 1 show the contactUs text instead of a price. Otherwise the currency is
        // prefixed to the price, e.g. "$" and "10" give "$10"; without a currency it is the rupee
        // sign, as on the payment screen.
        holder.setText(R.id.tvPrice, if (marketPlacePlan.isDisableForPayment == 1) {
            marketPlacePlan.contactUs
        } else {
            (marketPlacePlan.currency.takeIf { !it.isNullOrEmpty() } ?: mContext.getString(R.string.rupees)) + marketPlacePlan.planPrice
        })

        // planNote and saveText are parsed as HTML, so their markup is rendered rather than shown
        // as literal text.
        holder.setText(R.id.tvDescription, Html.fromHtml(marketPlacePlan.planNote))
        holder.setText(R.id.tvSave, Html.fromHtml(marketPlacePlan.saveText))

        // setGone(id, true) shows a view and false removes it, so each count row and the save text
        // appear only when their text is non-blank.
        holder.setGone(R.id.tvUptoPhotos, !marketPlacePlan.photosCount.isNullOrBlank())
        holder.setGone(R.id.tvUptoCategories, !marketPlacePlan.categoriesCount.isNullOrBlank())
        holder.setGone(R.id.tvUptoLocation, !marketPlacePlan.locationsCount.isNullOrBlank())
        holder.setGone(R.id.tvSave, !marketPlacePlan.saveText.isNullOrBlank())

        if (selectable) {
            // The tick is shown only in selectable lists; the style method below sets its selected
            // or unselected drawable.
            holder.setGone(R.id.ivTick, true)
            if (selectedPosition == holder.adapterPosition) {
                applySelectedStyle(holder)
            } else {
                applyUnselectedStyle(holder)
            }
        } else {
            applyUnselectedStyle(holder)
            holder.setGone(R.id.ivTick, false)
        }


        // Both branches show lnrPrice. Only planId 0 fills and shows tvPostLeft, with the free
        // post count.
        if (marketPlacePlan.planId == 0) {
            holder.setText(R.id.tvPostLeft, mContext.getString(R.string.free_post_left, marketPlacePlan.postCount.toString()))
            holder.setGone(R.id.tvPostLeft, true)
            holder.setGone(R.id.lnrPrice, true)
        } else {
            holder.setGone(R.id.tvPostLeft, false)
            holder.setGone(R.id.lnrPrice, true)
        }
        // tvNote is hidden for every plan.
        holder.setGone(R.id.tvNote, false)
        // Sets the clock icon at the start of tvPostLeft on every bind, although the view is
        // visible only for planId 0.
        val textView = holder.getView<TextView>(R.id.tvPostLeft)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppUtils.getDrawable(R.drawable.ic_clock, mContext), null, null, null
        )
    }

    /**
     * Light scheme. It sets the same views as applySelectedStyle, so a recycled holder that was
     * last drawn as selected is fully repainted.
     */
    fun applyUnselectedStyle(helper: BaseViewHolder) {
        val cardView = helper.getView(R.id.cardView) as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvPlanName, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvSave, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvUptoPhotos, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvUptoCategories, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setTextColor(R.id.tvUptoLocation, ContextCompat.getColor(mContext, R.color.dark_gray))
        helper.setBackgroundColor(R.id.ivDivider, ContextCompat.getColor(mContext, R.color.gray_divider))
        helper.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_unselected)
    }

    /**
     * Stores the index and calls notifyDataSetChanged, so every visible card reruns convert and
     * the previous selection loses its highlight. An index that matches no row leaves every card
     * unselected.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Dark card with white text, the plan name in yellow, a white divider and the selected tick
     * drawable.
     */
    fun applySelectedStyle(helper: BaseViewHolder) {
        val cardView = helper.getView(R.id.cardView) as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_bold_text))
        helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvPlanName, ContextCompat.getColor(mContext, R.color.yellow_text))
        helper.setTextColor(R.id.tvSave, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvUptoPhotos, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvUptoCategories, ContextCompat.getColor(mContext, R.color.white))
        helper.setTextColor(R.id.tvUptoLocation, ContextCompat.getColor(mContext, R.color.white))
        helper.setBackgroundColor(R.id.ivDivider, ContextCompat.getColor(mContext, R.color.white))
        helper.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_selected)
    }
}
