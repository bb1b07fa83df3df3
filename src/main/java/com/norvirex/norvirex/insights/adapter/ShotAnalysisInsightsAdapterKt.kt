/*
 * Binds one shot-type tile: an icon loaded from a fixed URL plus shotImageName, the shot name, and
 * a single count cell that shows balls, wickets or runs. The three flags are read only at bind
 * time. After calling setHideRuns or setShowWickets, or assigning showBalls, the adapter must be
 * notified before visible rows change.
 */
package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotType
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.v

class ShotAnalysisInsightsAdapterKt(layoutResId: Int, type: MutableList<ShotType?>?, mirrored: Boolean) :
    BaseQuickAdapter<ShotType?, BaseViewHolder>(layoutResId, type) {

    /**
     * The default false is overwritten in init by the constructor argument.
     */
    var mirrored: Boolean=false
    private var hideRuns = false
    private var showWickets = false
    var showBalls = false

    init {
        this.mirrored = mirrored
    }

    protected override fun convert(helper: BaseViewHolder, item: ShotType?) {
        v.q3(
            mContext,
            "https://media.scoring-app.example/android_resources/shot_type/" + item?.shotImageName,
            helper.getView<ImageView>(R.id.ivIcon),
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )

        helper.setText(R.id.tvShotName, item?.shotName)

        // The icon is flipped horizontally (scaleX -1) only when mirrored is false. A true value
        // leaves scaleX as it is.
        if (!mirrored) {
            helper.getView<ImageView>(R.id.ivIcon).scaleX = -1f
        }

        // tvRuns is hidden only when runs are hidden and neither wickets nor balls take its place.
        helper.setGone(R.id.tvRuns, !hideRuns || showWickets || showBalls)

        // showBalls takes priority over showWickets, and runs are the fallback. The plural label
        // is used only for a count above 1, so 0, 1 and null (compared as 0) take the singular.
        // For example, balls 3 gives "3 " plus balls_label, and balls 1 gives "1 " plus ball_.
        if (showBalls) {
            val text =
                "${item?.balls} ${if ((item?.balls ?: 0) > 1) mContext.getString(R.string.balls_label) else mContext.getString(R.string.ball_)}"

            // v.B1 receives the full text, the number alone as a string, the colour white and
            // 1.5f.
            helper.setText(
                R.id.tvRuns,
                v.B1(
                    mContext,
                    text,
                    item?.balls.toString(),
                    ContextCompat.getColor(mContext, R.color.white),
                    1.5f
                )
            )
        } else if (showWickets) {
            val text =
                "${item?.wickets} ${if ((item?.wickets ?: 0) > 1) mContext.getString(R.string.title_wickets) else mContext.getString(R.string.wicket)}"

            helper.setText(
                R.id.tvRuns,
                v.B1(
                    mContext,
                    text,
                    item?.wickets.toString(),
                    ContextCompat.getColor(mContext, R.color.white),
                    1.5f
                )
            )
        } else {
            // Runs follow the same rule with R.string.runs and R.string.run: runs 4 gives "4 "
            // plus runs.
            val text =
                "${item?.runs} ${if ((item?.runs ?: 0) > 1) mContext.getString(R.string.runs) else mContext.getString(R.string.run)}"

            helper.setText(
                R.id.tvRuns,
                v.B1(
                    mContext,
                    text,
                    item?.runs.toString(),
                    ContextCompat.getColor(mContext, R.color.white),
                    1.5f
                )
            )
        }
    }

    /**
     * Setting this to true hides tvRuns only while showWickets and showBalls are both false.
     */
    fun setHideRuns(hide: Boolean) {
        hideRuns = hide
    }

    /**
     * When true, and showBalls is false, the count cell shows wickets instead of runs, and it
     * stays visible even if runs are hidden.
     */
    fun setShowWickets(show: Boolean) {
        showWickets = show
    }
}
