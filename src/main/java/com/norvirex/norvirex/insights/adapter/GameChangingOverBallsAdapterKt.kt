/*
 * Binds balls of an over with the same label rules as BallInOverAdaperKt: "W" for a wicket, else
 * the extra type code with extra runs shown when run is 0, else the ball value. The tint differs.
 * It comes from color resources and is based on the whole ball, not only its run count. A wicket
 * takes red_text first. The four and six colors apply only when isBoundry == 1, so 4 or 6 runs
 * without a boundary get the default color.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverDataHighestRun
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.v

class GameChangingOverBallsAdapterKt(resId: Int, list: List<OverDataHighestRun>) :
    BaseQuickAdapter<OverDataHighestRun, BaseViewHolder>(resId, list) {
    override fun convert(holder: BaseViewHolder, overDataHighestRun: OverDataHighestRun) {
        holder.setText(R.id.tvRunOver, overDataHighestRun.run.toString())
        if (overDataHighestRun.isOut != null && overDataHighestRun.isOut == 1) {
            holder.setText(R.id.tvExtraLabel, "W")
        } else if (!v.l2(overDataHighestRun.extraTypeCode)) {
            holder.setText(R.id.tvExtraLabel, overDataHighestRun.extraTypeCode)
            if (overDataHighestRun.run != null && overDataHighestRun.run == 0) {
                holder.setText(R.id.tvRunOver, overDataHighestRun.extraRun.toString())
            }
        }else {
            holder.setText(R.id.tvExtraLabel, overDataHighestRun.ball)
        }
        // The run view's background must be a GradientDrawable, or this cast throws.
        val tvRunOver = holder.getView<TextView>(R.id.tvRunOver)
        (tvRunOver.background as GradientDrawable).setColor(getBallColor(overDataHighestRun))
    }

    /**
     * The checks run in order, so a ball with isOut 1 and run 4 counts as a wicket; a null ball
     * gets sign_up_text_light.
     */
    fun getBallColor(run: OverDataHighestRun?): Int {
        return if (run != null && run.isOut != null && run.isOut == 1) {
            ContextCompat.getColor(mContext, R.color.red_text)
        } else if (run != null && run.run != null && run.run == 4 && run.isBoundry != null && run.isBoundry == 1) {
            ContextCompat.getColor(mContext, R.color.ball_four)
        } else if (run != null && run.run != null && run.run == 6 && run.isBoundry != null && run.isBoundry == 1) {
            ContextCompat.getColor(mContext, R.color.ball_six)
        }else {
            ContextCompat.getColor(mContext, R.color.sign_up_text_light)
        }
    }
}
