package com.norvirex.norvirex.insights.player

import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.microsoft.clarity.b7.a
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.n5
import com.microsoft.clarity.z4.c
import com.microsoft.clarity.z6.v

/**
 * The fragment registers itself as the handler for several callback interfaces and for view
 * clicks, so one instance answers all of them.
 */
class BowlingInsightsFragment : Fragment(), o0, a, com.microsoft.clarity.y6.a.b, View.OnClickListener {
    var lastRefreshTime: Long = 0
    var binding: n5? = null
    var currentFormModel: BowlingInsightsModel? = null
    var bowlingPositionModel: BowlingInsightsModel? = null
    var graphModel: BowlingInsightsModel? = null
    var extrasModel: BowlingInsightsModel? = null
    var typeOfRunsModel: BowlingInsightsModel? = null
    var extrasModel2: BowlingInsightsModel? = null
    var insightsAdapter: InsightsAdapter? = null
    var rootView: View? = null
    var shareName: String? = null
    var shareText: String? = null
    var yearByYearModel: YearByYearStatsModel? = null
    var graphConfig: GraphConfig? = null
    var isExpanded: Boolean? = false
    var typeface: Typeface? = null
    var squaredImageView: SquaredImageView? = null

    var playerId: Int? = 0
    var defaultTeamId: String? = null
    var selectedFilter: String = "All"

    var titleValues: MutableList<TitleValueModel>? = null

    /**
     * These helpers receive the fragment explicitly as this_ and never capture it, so each call
     * works on whichever instance the caller passes.
     */
    companion object {
        fun onReloadClick(
            this_: BowlingInsightsFragment,
            view: View
        ) {
            this_.loadBowlingCurrentForm()
        }

        fun onShotTypeChanged(
            this_: BowlingInsightsFragment,
            group: RadioGroup,
            checkedId: Int
        ) {
            // This branches on the group's current checked id, not on the checkedId argument. Any
            // id other than the two shot-analysis radios does nothing.
            when (group.checkedRadioButtonId) {
                R.id.radioShotAnalysisRuns -> {
                    this_.showShotAnalysis(this_.graphModel?.shotRunsGraphData)
                }
                R.id.radioShotAnalysisOuts -> {
                    this_.showShotAnalysis(this_.graphModel?.shotOutsGraphData)
                }
            }
        }

        fun toggleShotAnalysisCard(binding: n5, this_: BowlingInsightsFragment, view: View) {
            // When the upgrade overlay on this card is visible, the tap opens the plan screen and
            // returns before any expand, share or refresh state changes.
            val isProPlanExirepd = binding.W2.b().visibility == View.VISIBLE
            if (isProPlanExirepd) {
                this_.openProPlanScreen()
                return
            }
            this_.isExpanded = false
            this_.setContentVisibility(false)

            // The root view is set after content is hidden and before the share fields are
            // assigned. appendShareLink and refreshAll then run with this card's root, text and
            // name.
            this_.setRootView(binding.k)

            // Both share fields may end up null when the model or its config is missing. They
            // still overwrite whatever the previous card left.
            this_.shareText = this_.graphModel?.graphConfig?.shareText
            this_.shareName = this_.graphModel?.graphConfig?.name

            this_.appendShareLink()
            this_.refreshAll()
        }

        fun toggleCurrentFormCard(binding: n5, this_: BowlingInsightsFragment, view: View) {
            val isProPlanExirepd = binding.R2.b().visibility == View.VISIBLE
            if (isProPlanExirepd) {
                this_.openProPlanScreen()
                return
            }
            this_.isExpanded = false
            this_.setContentVisibility(false)

            this_.setRootView(binding.g)

            this_.shareText = this_.currentFormModel?.graphConfig?.shareText
            this_.shareName = this_.currentFormModel?.graphConfig?.name

            this_.appendShareLink()
            this_.refreshAll()
        }

        fun trackCardView(this_: BowlingInsightsFragment, rootView: com.norvirex.android.view.TextView) {
            // Skips tracking once the fragment is detached, because activity and the visibility
            // check depend on it being attached.
            if (!this_.isAdded) return
            val isCardVisibleOnScreen = this_.isViewOnScreen(rootView)
            // The event is logged only while the card title is actually on screen, not merely laid
            // out.
            if (isCardVisibleOnScreen) {
                // Any exception raised while building or sending the event is printed and
                // swallowed, so tracking never interrupts scrolling.
                try {
                    q.a(this_.activity)
                        .b(
                            "player_insights_bowling_card_view",
                            "cardname",
                            rootView.text.toString(),
                            "playerid",
                            this_.playerId.toString(),
                            "isMyInsights",
                            if (this_.playerId != null && this_.playerId == NorviRex.getInstance().currentUser.userId) "1" else "0"
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun scheduleScrollToView(this_: BowlingInsightsFragment, view: View, duration: Long) {
            // The no-argument Handler posts to the calling thread's looper. The 800 ms wait comes
            // before the animation, so duration 700 finishes about 1500 ms after this call.
            Handler().postDelayed({ animateScrollToView(this_, view, duration) }, 800)
        }

        fun animateScrollToView(this_: BowlingInsightsFragment, view: View, duration: Long) {
            // view.top is measured relative to the view's parent, so the scroll lands correctly
            // only when that parent shares W0's coordinates.
            val animator = c.c(this_.binding?.W0)
                .g(view.top)
                .d()
            val animatorSet = AnimatorSet()
            animatorSet.play(animator)
            animatorSet.duration = duration
            animatorSet.start()
        }

        /**
         * Clears the old adapter's rows and recycled views before dropping the reference, so stale
         * holders are not reused after the reload.
         */
        fun resetAdapterAndData(this_: BowlingInsightsFragment) {
            this_.insightsAdapter?.let {
                it.setNewData(ArrayList())
                it.notifyDataSetChanged()

                // The pool is cleared only when an adapter existed. With no adapter, this just
                // resets titleValues and reloads.
                this_.binding?.x1?.recycledViewPool?.clear()
            }
            this_.insightsAdapter = null
            this_.titleValues?.clear()

            // Reloading runs last, after all old state is gone, so new data is never mixed with
            // previous rows.
            this_.loadBowlingCurrentForm()
        }

        fun showShotAnalysisInfo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            this_.showToolTip(binding.P, this_.graphModel?.graphConfig?.helpText, 0L)
            this_.trackCardAction(binding.y2, "info")
        }

        fun playShotAnalysisVideo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            val videoId = this_.graphModel?.graphConfig?.helpVideo
            // The player opens only when v.l2 returns false for this id. Otherwise the tap does
            // nothing and no action is tracked.
            if (!v.l2(videoId)) {
                val intent = Intent(this_.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", this_.graphModel?.graphConfig?.helpVideo)
                // Playback always starts at 0 seconds.
                intent.putExtra("video_seek_seconds", 0)
                this_.startActivity(intent)
                this_.trackCardAction(binding.y2, "video")
            }
        }

        fun togglePerformanceCard(binding: n5, this_: BowlingInsightsFragment, view: View) {
            val isProPlanExirepd = binding.U2.b().visibility == View.VISIBLE
            if (isProPlanExirepd) {
                this_.openProPlanScreen()
                return
            }
            this_.isExpanded = false
            this_.setContentVisibility(false)

            this_.setRootView(binding.i)

            this_.shareText = this_.graphConfig?.shareText
            this_.shareName = this_.graphConfig?.name

            this_.appendShareLink()
            this_.refreshAll()
        }

        fun playPerformanceVideo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            val videoId = this_.graphConfig?.helpVideo
            if (!v.l2(videoId)) {
                val intent = Intent(this_.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", this_.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                this_.startActivity(intent)
                this_.trackCardAction(binding.t2, "video")
            }
        }

        fun showPerformanceInfo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            this_.showToolTip(binding.N, this_.graphConfig?.helpText ?: "", 0L)
            this_.trackCardAction(binding.t2, "info")
        }

        fun playTypeOfRunsVideo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            val videoId = this_.typeOfRunsModel?.graphConfig?.helpVideo
            if (!v.l2(videoId)) {
                val intent = Intent(this_.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", this_.typeOfRunsModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                this_.startActivity(intent)
                this_.trackCardAction(binding.F2, "video")
            }
        }

        fun playWicketsInInningsVideo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            val videoId = this_.extrasModel?.graphConfig?.helpVideo
            if (!v.l2(videoId)) {
                val intent = Intent(this_.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", this_.extrasModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                this_.startActivity(intent)
                this_.trackCardAction(binding.M2, "video")
            }
        }

        fun playPositionWicketsVideo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            val videoId = this_.extrasModel?.graphConfig?.helpVideo
            if (!v.l2(videoId)) {
                val intent = Intent(this_.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", this_.extrasModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                this_.startActivity(intent)
                this_.trackCardAction(binding.u2, "video")
            }
        }

        fun playBowlingPositionVideo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            val videoId = this_.bowlingPositionModel?.graphConfig?.helpVideo
            if (!v.l2(videoId)) {
                val intent = Intent(this_.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", this_.bowlingPositionModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                this_.startActivity(intent)
                this_.trackCardAction(binding.V1, "video")
            }
        }

        fun playCurrentFormVideo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            val videoId = this_.currentFormModel?.graphConfig?.helpVideo
            if (!v.l2(videoId)) {
                val intent = Intent(this_.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", this_.currentFormModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                this_.startActivity(intent)
                this_.trackCardAction(binding.p2, "video")
            }
        }

        fun showCurrentFormInfo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            this_.showToolTip(binding.L, this_.currentFormModel?.graphConfig?.helpText, 0L)
            this_.trackCardAction(binding.p2, "info")
        }

        fun toggleYearByYearCard(binding: n5, this_: BowlingInsightsFragment, view: View) {
            val isProPlanExirepd = binding.Y2.b().visibility == View.VISIBLE
            if (isProPlanExirepd) {
                this_.openProPlanScreen()
                return
            }
            this_.isExpanded = false
            this_.setContentVisibility(false)

            this_.setRootView(binding.m)

            this_.shareText = this_.yearByYearModel?.graphConfig?.shareText
            this_.shareName = this_.yearByYearModel?.graphConfig?.name

            this_.appendShareLink()
            this_.refreshAll()
        }

        fun showYearByYearInfo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            this_.showToolTip(binding.Q, this_.yearByYearModel?.graphConfig?.helpText ?: "", 0L)
            this_.trackCardAction(binding.C2, "info")
        }

        fun toggleShotListView(binding: n5, view: View) {
            // F decides the current mode. Q0 is always set opposite to F and c, and the h0 icon is
            // swapped on each flip.
            if (binding.F.visibility == View.VISIBLE) {
                binding.Q0.visibility = View.VISIBLE
                binding.F.visibility = View.GONE
                binding.c.visibility = View.GONE
                binding.h0.setImageResource(R.drawable.ic_list_view)
            } else {
                binding.Q0.visibility = View.GONE
                binding.F.visibility = View.VISIBLE
                binding.c.visibility = View.VISIBLE
                binding.h0.setImageResource(R.drawable.ic_insights_gray)
            }
        }

        fun toggleShowMore(binding: n5, this_: BowlingInsightsFragment, view: View) {
            // The toggle state is read from A2's label, so the label must match the show_more
            // string exactly for expanding to work.
            if (binding.A2.text == this_.getString(R.string.show_more)) {
                binding.A2.text = this_.getString(R.string.show_less)
                v.J(binding.w1)
            } else {
                binding.A2.text = this_.getString(R.string.show_more)
                v.x(binding.w1)

                // After collapsing, the list scrolls back to card k over 700 ms, following the 800
                // ms delay.
                this_.scrollToView(binding.k, 700)
            }
        }

        fun resetShotFilter(this_: BowlingInsightsFragment, view: View) {
            this_.updateWagonWheel(-1)
        }
    }
}
