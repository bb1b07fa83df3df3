/*
 * Binds shot types into selectable cards that show a remotely hosted icon, the shot name and one
 * count line. A single selected row, tracked by layout position, gets the green background.
 * setSelectedPosition moves that highlight by refreshing only the new and old rows. The flags
 * choose the count shown: balls first, then wickets, otherwise runs.
 */
package com.norvirex.norvirex.scorecard

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotType
import androidx.core.content.ContextCompat
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class ShotTypeSelectionAdapterKt(layout: Int, data1: MutableList<ShotType>?, var keepIconOrientation: Boolean) : BaseQuickAdapter<ShotType, BaseViewHolder>(layout, data1) {
    /**
     * -1 means no row is selected; no layout position equals it, so every card binds unselected.
     */
    private var selectedPosition = -1
    var showRuns = false
    var showWickets = false
    var showBalls = false


    override fun convert(holder: BaseViewHolder, item: ShotType?) {
        val ivIcon = holder.getView<View>(R.id.ivIcon)
        e.b("IMAGE URL https://media.scoring-app.example/android_resources/shot_type/${item?.shotImageName}")
        val thumbUrl = "https://media.scoring-app.example/android_resources/shot_type/${item?.shotImageName}"
        v.q3(mContext, thumbUrl, ivIcon as ImageView, true, true, -1, false, null, "", "")
        holder.setText(R.id.tvShotName, item?.shotName)

        if (selectedPosition == holder.layoutPosition) {
            setSelectedCard(holder.itemView)
        } else {
            setUnselectedCard(holder.itemView)
        }
        // When keepIconOrientation is false, a scaleX of -1 mirrors the icon horizontally.
        if (keepIconOrientation.not())
            ivIcon.scaleX = (-1).toFloat()

        // The count line is shown only when at least one of the three flags is set.
        holder.setGone(R.id.tvRuns, showRuns || showWickets || showBalls)
        when {
            // Each branch picks the singular or plural label from its count. A count of 0, 1 or a
            // missing value gives the singular label, while 2 or more gives the plural, so 3 balls
            // reads as "3" followed by the balls label. The count text is also passed on its own,
            // with a color and 1.5F.
            showBalls -> holder.setText(R.id.tvRuns, v.B1(mContext, "${item?.balls} ${mContext.getString(if ((item?.balls ?: 0) > 1) R.string.balls_label else R.string.ball_)}", item?.balls.toString(), ContextCompat.getColor(mContext, R.color.red_link), 1.5F))
            showWickets -> holder.setText(R.id.tvRuns, v.B1(mContext, "${item?.wickets} ${mContext.getString(if ((item?.wickets ?: 0) > 1) R.string.title_wickets else R.string.wicket)}", item?.wickets.toString(), ContextCompat.getColor(mContext, R.color.red_link), 1.5F))
            else -> {
                holder.setText(R.id.tvRuns, v.B1(mContext, "${item?.runs} ${mContext.getString(if ((item?.runs ?: 0) > 1) R.string.runs else R.string.run)}", item?.runs.toString(), ContextCompat.getColor(mContext, R.color.red_link), 1.5F))
            }
        }
    }

    fun setUnselectedCard(view: View) {
        val card = view.findViewById(R.id.card_view) as CardView
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }

    fun setSelectedCard(view: View) {
        val cardView = view.findViewById(R.id.card_view) as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
    }

    /**
     * The new position is stored before notifying, so the rebind sees it. Only the new row and, if
     * there was one, the previous row are refreshed. Passing the current position refreshes that
     * row twice and it stays selected.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        val previousSelection = this.selectedPosition
        this.selectedPosition = selectedPosition
        notifyItemChanged(selectedPosition)
        if (previousSelection >= 0)
            notifyItemChanged(previousSelection)
    }

}
