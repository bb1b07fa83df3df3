/*
 * Binds one view per ball of an over, showing its runs and a label. The label is "W" for a wicket,
 * otherwise the extra type code, otherwise the ball value. For an extra with zero runs off the
 * bat, the extra runs are shown instead. The circle behind the run text is tinted by getBallColor
 * from the run value alone.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverDataHighestRun
import com.microsoft.clarity.z6.v

class BallInOverAdaperKt(var context: Context, layoutResId: Int, list: List<OverDataHighestRun>)
    : BaseQuickAdapter<OverDataHighestRun, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, data: OverDataHighestRun) {
        holder.setText(R.id.tvRunOver, data.run.toString())
        if (data.isOut != null && data.isOut == 1) {
            holder.setText(R.id.tvExtraLabel, "W")
        } else if (!v.l2(data.extraTypeCode)) {
            holder.setText(R.id.tvExtraLabel, data.extraTypeCode)
            if (data.run != null && data.run == 0) {
                holder.setText(R.id.tvRunOver, data.extraRun.toString())
            }
        } else {
            holder.setText(R.id.tvExtraLabel, data.ball)
        }
        val tvRunOver = holder.getView<TextView>(R.id.tvRunOver)
        (tvRunOver.background as GradientDrawable).setColor(getBallColor(data.run))
    }

    /**
     * Only 4 and 6 get their own colors; every other value, including null, gets the third.
     */
    fun getBallColor(integer: Int?): Int {
        return if (integer != null && integer == 4) {
            Color.parseColor("#F99F09")
        } else if (integer != null && integer == 6) {
            Color.parseColor("#B2C420")
        } else {
            Color.parseColor("#72797F")
        }

    }
}
