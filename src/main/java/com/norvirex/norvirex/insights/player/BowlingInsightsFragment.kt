package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.o7.n5
import com.microsoft.clarity.z6.v

/**
 * Bowling insight cards for one player. The handlers in the companion object take the fragment and
 * the binding as arguments, so they touch only state reachable through those two.
 */
class BowlingInsightsFragment : Fragment(), o0, com.microsoft.clarity.b7.a,
        com.microsoft.clarity.y6.a.b,
    View.OnClickListener {
    private var rootView: View? = null
    private var loadCount = 0
    private var shareText: String? = null
    private var shareName: String? = null
    /**
     * Starts as "All" while the other filters start as null, so this filter never begins unset.
     */
    private var selectedFilter: String? = "All"
    private var inningsFilter:String? = null
    private var battingHandFilter:String? = null
    private var battingStyleFilter:String? = null
    private var ballTypeFilter:String? = null
    private var venueFilter:String? = null
    private var seasonFilter:String? = null
    private var startDate:String? = null
    private var endDate:String? = null
    private var typeface: Typeface? = null
    private var infoIconView: SquaredImageView? = null
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var animationStart: Long = 0
    private var handler: Handler? = null

    var titleValues: List<TitleValueModel>? = null

    var yearByYearAdapter: BattingYearByYearStatsAdapterKt? = null
    var binding: n5? = null
    var currentFormModel: BowlingInsightsModel? = null
    var bowlingPositionModel: BowlingInsightsModel? = null
    var helpModel: BowlingInsightsModel? = null
    var graphModel: BowlingInsightsModel? = null
    var extrasModel: BowlingInsightsModel? = null
    var wicketsInInningsModel: BowlingInsightsModel? = null
    var typeOfRunsModel: BowlingInsightsModel? = null
    var insightsModel: BowlingInsightsModel? = null
    var extrasModel2: BowlingInsightsModel? = null
    var statsModel: BowlingInsightsModel? = null
    var insightsAdapter: InsightsAdapter? = null
    var lastMatchesAdapter: LastMatchesAdapter? = null
    var yearByYearModel: YearByYearStatsModel? = null
    var graphConfig: GraphConfig? = null
    /**
     * Filled in place and never reassigned, so references held elsewhere keep seeing the same
     * list.
     */
    var filterList: ArrayList<HashMap<String, String>> = ArrayList()
    var matchNames: ArrayList<String> = ArrayList()
    var filterOptions: List<String> = ArrayList()
    var batterHandList: List<String> = ArrayList()
    var gson: Gson? = null
    var defaultTeamId:String? = null
    var batterHandFilter2:String? = null
    /**
     * Defaults to 0 rather than null, so the view-all screen always receives an id extra.
     */
    var playerId:Int? =0
    var isExpanded: Boolean? = false
    /**
     * One inner list of bar entries per chart series; the outer list is built up in place.
     */
    private val barEntries = ArrayList<ArrayList<BarEntry>>()
    /**
     * When false, the scroll handler still loads sections but skips every chart animation.
     */
    private var animateCharts = true

    // Click, selection and scroll callbacks wired to the views of the binding
    companion object {
        fun onPositionInfoClick(
            fragment: BowlingInsightsFragment,
            binding: n5,
            view: View?
        ) {
            // The help text may be null if the model or its graph config has not loaded yet; it is
            // passed through unchanged.
            fragment.showToolTip(binding.K, fragment.bowlingPositionModel?.graphConfig?.helpText, 0)
            fragment.trackCardAction(binding.V1, "info")
        }

        fun onPositionCardClick(
            binding: n5,
            fragment: BowlingInsightsFragment,
            view: View?
        ) {
            // A locked card opens the upgrade screen instead of sharing
            if (binding.a3.b().visibility == View.VISIBLE) {
                fragment.openProPlanScreen()
                return
            }

            // Every unlocked card click repeats the same steps. It resets the expanded state,
            // hides content, points the root view at this card, copies the card's share text and
            // name, then redraws and refreshes. Only then does sharing use the new card's values.
            fragment.isExpanded = false
            fragment.setContentVisibility(false)
            fragment.setRootView(binding.o)
            fragment.shareText = fragment.helpModel?.graphConfig?.shareText
            fragment.shareName = fragment.helpModel?.graphConfig?.name

            fragment.updateBowlingPositionChart()
            fragment.refreshAll()
        }

        fun onTypesOfWicketsInfoClick(
            fragment: BowlingInsightsFragment,
            binding: n5,
            view: View?
        ) {
            fragment.showToolTip(binding.S, fragment.helpModel?.graphConfig?.helpText, 0)
            fragment.trackCardAction(binding.J2, "info")
        }

        fun onTypesOfWicketsVideoClick(
            fragment: BowlingInsightsFragment,
            binding: n5,
            view: View?
        ) {
            // Nothing is launched or tracked when v.l2 returns true for the help video. The tap is
            // tracked only after the player has been started.
            if (!v.l2(fragment.helpModel?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.helpModel?.graphConfig?.helpVideo)
                // A seek of 0 starts the help video from the beginning.
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.trackCardAction(binding.J2, "video")
            }
        }

        fun onTypeOfRunsCardClick(
            binding: n5,
            fragment: BowlingInsightsFragment,
            view: View?
        ) {
            if (binding.Z2.b().visibility == View.VISIBLE) {
                fragment.openProPlanScreen()
                return
            }

            fragment.isExpanded = false
            fragment.setContentVisibility(false)
            fragment.setRootView(binding.n)
            fragment.shareText = fragment.typeOfRunsModel?.graphConfig?.shareText
            fragment.shareName = fragment.typeOfRunsModel?.graphConfig?.name

            fragment.updateBowlingPositionChart()
            fragment.refreshAll()
        }

        /**
         * The activity is cast to PlayerInsighsActivity three times. If the fragment is hosted by
         * any other activity, or is detached so activity is null, the cast throws.
         */
        fun onViewAllClick(fragment: BowlingInsightsFragment, view: View?) {
            val intent = Intent(fragment.activity, CurrentFormViewAllActivity::class.java)
            intent.putExtra(
                "activity_title",
                (fragment.activity as PlayerInsighsActivity).playerInsights?.name
            )
            intent.putExtra("extra_type", com.microsoft.clarity.s7.a.BOWLING_INSIGHTS)
            // Extra keys are matched as exact strings, so this key's spelling must stay as it is.
            intent.putExtra("Conntent Id", fragment.playerId)
            intent.putExtra(
                "extra_filter_value",
                (fragment.activity as PlayerInsighsActivity).filterValue
            )
            intent.putExtra(
                "extra_filter_count",
                (fragment.activity as PlayerInsighsActivity).filterCount
            )
            fragment.startActivity(intent)
        }

        fun onTypeOfRunsInfoClick(
            fragment: BowlingInsightsFragment,
            binding: n5,
            view: View?
        ) {
            fragment.showToolTip(binding.R, fragment.typeOfRunsModel?.graphConfig?.helpText, 0)
            fragment.trackCardAction(binding.F2, "info")
        }

        fun onExtrasCardClick(
            binding: n5,
            fragment: BowlingInsightsFragment,
            view: View?
        ) {
            if (binding.T2.b().visibility == View.VISIBLE) {
                fragment.openProPlanScreen()
                return
            }
            fragment.isExpanded = false
            fragment.setContentVisibility(false)
            fragment.setRootView(binding.h)
            fragment.shareText = fragment.extrasModel2?.graphConfig?.shareText
            fragment.shareName = fragment.extrasModel2?.graphConfig?.name

            fragment.updateBowlingPositionChart()
            fragment.refreshAll()

        }

        fun onExtrasInfoClick(fragment: BowlingInsightsFragment, binding: n5, view: View?) {
            fragment.showToolTip(binding.M, fragment.extrasModel2?.graphConfig?.helpText, 0)
            fragment.trackCardAction(binding.s2, "info")
        }

        fun onWicketsInInningsCardClick(binding: n5, fragment: BowlingInsightsFragment, view: View?) {
            if (binding.c3.b().visibility == View.VISIBLE) {
                fragment.openProPlanScreen()
                return
            }

            fragment.isExpanded = false
            fragment.setContentVisibility(false)
            fragment.setRootView(binding.q)
            fragment.shareText = fragment.wicketsInInningsModel?.graphConfig?.shareText
            fragment.shareName = fragment.wicketsInInningsModel?.graphConfig?.name

            fragment.updateBowlingPositionChart()
            fragment.refreshAll()
        }

        fun onWicketsInInningsInfoClick(
            fragment: BowlingInsightsFragment,
            binding: n5,
            view: View?
        ) {
            fragment.showToolTip(
                binding.U,
                fragment.wicketsInInningsModel?.graphConfig?.helpText,
                0
            )
            fragment.trackCardAction(binding.M2, "info")
        }

        fun onPositionWiseWicketsCardClick(binding: n5, fragment: BowlingInsightsFragment, view: View?) {
            if (binding.V2.b().visibility == View.VISIBLE) {
                fragment.openProPlanScreen()
                return
            }

            fragment.isExpanded = false
            fragment.setContentVisibility(false)
            fragment.setRootView(binding.j)
            fragment.shareText = fragment.extrasModel?.graphConfig?.shareText
            fragment.shareName = fragment.extrasModel?.graphConfig?.name

            fragment.updateBowlingPositionChart()
            fragment.refreshAll()
        }

        fun onPositionWiseWicketsInfoClick(
            fragment: BowlingInsightsFragment,
            binding: n5,
            view: View?
        ) {
            fragment.showToolTip(binding.O, fragment.extrasModel?.graphConfig?.helpText, 0)
            fragment.trackCardAction(binding.u2, "info")
        }

        fun onStatsCardClick(binding: n5, fragment: BowlingInsightsFragment, view: View?) {
            if (binding.X2.b().visibility == View.VISIBLE) {
                fragment.openProPlanScreen()
                return
            }

            fragment.isExpanded = false
            fragment.setContentVisibility(false)
            fragment.setRootView(binding.l)
            // Only the share text is replaced here. shareName keeps whatever an earlier card click
            // left in it.
            fragment.shareText = fragment.statsModel?.graphConfig?.shareText

            fragment.updateBowlingPositionChart()
            fragment.refreshAll()
        }

        /**
         * The group and checked id are ignored. handleRadioSelection is called the same way for
         * any change.
         */
        fun onRadioGroupChecked(
            fragment: BowlingInsightsFragment,
            group: RadioGroup?,
            checkedId: Int
        ) {
            fragment.handleRadioSelection()
        }

        fun onWagonWheelCardClick(binding: n5, fragment: BowlingInsightsFragment, view: View?) {
            if (binding.b3.b().visibility == View.VISIBLE) {
                fragment.openProPlanScreen()
                return
            }

            fragment.isExpanded = false
            fragment.setContentVisibility(false)
            fragment.setRootView(binding.m1.b)
            // Only the share text is replaced here. shareName keeps whatever an earlier card click
            // left in it.
            fragment.shareText = fragment.insightsModel?.graphConfig?.shareText

            fragment.updateBowlingPositionChart()
            fragment.refreshAll()
        }

        // Loads or animates each section once it has scrolled into view
        fun animateVisibleViews(fragment: BowlingInsightsFragment, binding: n5) {
            // Once the fragment is detached from its activity, no section is loaded or animated.
            if (!fragment.isAdded) return

            val scrollRect = Rect()

            // The double-bang throws if W0 is null. The filled rect is not read again in this
            // function.
            binding.W0!!.getHitRect(scrollRect)

            // Each section is checked on its own, so one pass can load several sections and
            // animate several charts. Any guard against reloading an already loaded section has to
            // sit inside revealIfFullyVisible or the loaders, because this function applies none.
            if (fragment.revealIfFullyVisible(binding.V1)) {
                // The load uses the filters as they are at scroll time, so a filter change made
                // before the section becomes visible is picked up.
                fragment.loadBowlingPosition(fragment.inningsFilter, fragment.battingHandFilter)
            }
            if (fragment.revealIfFullyVisible(binding.t) && fragment.animateCharts) {
                // animateXY takes durations in milliseconds for the X and Y axes: 2000 means two
                // seconds on each axis, run together.
                binding.t.animateXY(2000, 2000)
            }
            if (fragment.revealIfFullyVisible(binding.w) && fragment.animateCharts) {
                binding.w.animateXY(2000, 2000)
            }
            if (fragment.revealIfFullyVisible(binding.x) && fragment.animateCharts) {
                binding.x.animateXY(2000, 2000)
            }
            if (fragment.revealIfFullyVisible(binding.J2)) {
                fragment.loadBowlingTypesOfWickets()
            }
            if (fragment.revealIfFullyVisible(binding.z) && fragment.animateCharts) {
                binding.z.animateXY(2000, 2000)
            }
            if (fragment.revealIfFullyVisible(binding.y2)) {
                fragment.loadBowlingShots()
            }
            if (fragment.revealIfFullyVisible(binding.I0)) {
                // This call takes the default team id along with the innings and batting-hand
                // filters, unlike the other loaders here.
                fragment.fetchPlayerPerformance(
                    fragment.defaultTeamId,
                    fragment.inningsFilter,
                    fragment.battingHandFilter
                )
            }
            if (fragment.revealIfFullyVisible(binding.K0)) {
                fragment.fetchPositionWiseWicketsData()
            }
            if (fragment.revealIfFullyVisible(binding.u) && fragment.animateCharts) {
                binding.u.animateXY(2000, 2000)
            }
            if (fragment.revealIfFullyVisible(binding.V0)) {
                fragment.loadBowlingWicketsInnings()
            }
            if (fragment.revealIfFullyVisible(binding.B) && fragment.animateCharts) {
                binding.B.animateXY(2000, 2000)
            }
            if (fragment.revealIfFullyVisible(binding.R0)) {
                fragment.fetchTypesOfRunsData()
            }
            if (fragment.revealIfFullyVisible(binding.y) && fragment.animateCharts) {
                binding.y.animateXY(2000, 2000)
            }
            // The wagon wheel is checked through its include's root view, not through a single
            // child view.
            if (fragment.revealIfFullyVisible(binding.m1.b())) {
                // This is the only loader here that also receives the season filter.
                fragment.loadBowlingWagonWheel(
                    fragment.seasonFilter,
                    fragment.inningsFilter,
                    fragment.battingHandFilter
                )
            }
            if (fragment.revealIfFullyVisible(binding.G0)) {
                fragment.loadBowlingExtras()
            }
            if (fragment.revealIfFullyVisible(binding.r) && fragment.animateCharts) {
                binding.r.animateXY(2000, 2000)
            }
            if (fragment.revealIfFullyVisible(binding.P0)) {
                fragment.loadYearByYearStats()
            }
            if (fragment.revealIfFullyVisible(binding.O0)) {
                fragment.loadOverAllStats()
            }
        }

        fun onWagonWheelInfoClick(
            fragment: BowlingInsightsFragment,
            binding: n5,
            view: View?
        ) {
            fragment.showToolTip(binding.T, fragment.insightsModel?.graphConfig?.helpText, 0)
            fragment.trackCardAction(binding.L2, "info")
        }

        fun onWagonWheelVideoClick(
            fragment: BowlingInsightsFragment,
            binding: n5,
            view: View?
        ) {
            if (!v.l2(fragment.insightsModel?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.insightsModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.trackCardAction(binding.L2, "video")
            }
        }

        fun resetSelection(fragment: BowlingInsightsFragment) {
            // Passes -1 instead of a chosen index.
            fragment.updateWagonWheel(-1)
        }
    }
}
