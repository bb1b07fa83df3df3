package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.WicketMatchInfoGraph
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.gson.Gson
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.chart.WicketsMarkerView
import com.microsoft.clarity.databinding.BowlingInsightsBinding
import com.microsoft.clarity.gesture.ChartGestureDetector
import com.microsoft.clarity.common.ActivityCallbacks
import com.microsoft.clarity.b7.a as FragmentCallbacks
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.ChartColors
import java.util.ArrayList
import java.util.Collections

class BowlingInsightsFragment : Fragment(), ActivityCallbacks, FragmentCallbacks,
    ChartGestureDetector.ChartGestureListener, View.OnClickListener {

    var playerImage: SquaredImageView? = null
    private var insightsAdapter: InsightsAdapter? = null
    private var yearByYearAdapter: BattingYearByYearStatsAdapterKt? = null
    private var selectedFilter: String? = "All"
    private var isExpanded: Boolean? = false

    // === GSON parsed models ===
    private var bowlingPositionModel: BowlingInsightsModel? = null
    private var bowlingShotsModel: BowlingInsightsModel? = null
    private var statsModel: BowlingInsightsModel? = null
    private var extrasModel: BowlingInsightsModel? = null
    private var yearByYearModel: YearByYearStatsModel? = null

    private var shareText: String? = null
    private var shareName: String? = null
    private var graphConfig: GraphConfig? = null

    // === Request data ===
    private var playerId: Int? = 0
    private var defaultTeamId: String? = null
    private var batterHandFilter: String? = null
    private var endDate: String? = null

    /**
     * Zero lets the first position request through the throttle.
     */
    private var lastRequestTime: Long = 0
    private var animateCharts: Boolean = true
    private var binding: BowlingInsightsBinding? = null
    private var ballTypeFilter: String? = null
    private var venueFilter: String? = null
    private var venueFilter2: String? = null
    private var inningsFilter: String? = null
    private var battingHandFilter: String? = null
    private var battingStyleFilter: String? = null
    private var seasonFilter: String? = null

    internal var typeface: Typeface? = null

    companion object

    // ===== HELP VIDEOS AND SHARING =====

    private fun playExtrasHelpVideo(binding: BowlingInsightsBinding) {
        // When there is no help video, the tap does nothing and no action is tracked.
        if (!AppUtils.isEmptyString(extrasModel?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", extrasModel?.graphConfig?.helpVideo)
            // A seek of 0 starts the video from the beginning.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            trackCardAction(binding.tvExtras, "video")
        }
    }

    private fun playYearByYearHelpVideo(binding: BowlingInsightsBinding) {
        if (!AppUtils.isEmptyString(yearByYearModel?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", yearByYearModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            trackCardAction(binding.tvStatsYearByYear, "video")
        }
    }

    private fun playStatsHelpVideo(binding: BowlingInsightsBinding) {
        if (!AppUtils.isEmptyString(statsModel?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", statsModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            trackCardAction(binding.tvStats, "video")
        }
    }

    private fun shareBowlingPosition(binding: BowlingInsightsBinding) {
        // A locked card opens the upgrade screen instead of sharing
        if (binding.viewBowlingPositionLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
            return
        }
        isExpanded = false
        setContentVisibility(false)
        setRootView(binding.cardBowlingPosition)
        // Before the position data has loaded, the share text and name are both null.
        shareText = bowlingPositionModel?.graphConfig?.shareText
        shareName = bowlingPositionModel?.graphConfig?.name
        appendShareLink()
        refreshAll()
    }

    fun loadBowlingPosition(ballTypeFilter: String?, battingStyleFilter: String?) {
        // Ignore repeated requests within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastRequestTime < 1500) return
        // The time is stamped before the request is sent, so any call within 1500 ms of this one
        // is dropped rather than queued, even if this request later fails.
        lastRequestTime = SystemClock.elapsedRealtime()
        // The parameter values go first, then the fragment's own fields of the same names, reached
        // through this@BowlingInsightsFragment because the parameters hide them.
        ApiClient.execute(
            "getBowlingPositionData",
            NorviRex.apiService.getBowlingPositionData(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                playerId!!,
                venueFilter,
                venueFilter2,
                seasonFilter,
                ballTypeFilter,
                battingStyleFilter,
                this@BowlingInsightsFragment.battingStyleFilter,
                this@BowlingInsightsFragment.ballTypeFilter,
                endDate,
                batterHandFilter,
                defaultTeamId
            ),
            object : ApiCallback() {
                private fun refreshBowlingPosition(
                    fragment: BowlingInsightsFragment,
                    binding: BowlingInsightsBinding
                ) {
                    // This runs 800 ms after the response, so the fragment may have been detached
                    // by then.
                    if (!fragment.isAdded) return
                    fragment.applyLockOverlay(
                        binding.layBowlingPositionData,
                        binding.viewBowlingPositionLock,
                        fragment.bowlingPositionModel?.graphConfig
                    )
                }

                override fun onResponse(errorResponse: ErrorResponse?, resposeObj: BaseResponse?) {
                    // The response can arrive after the fragment has left its activity, and the
                    // views must not be touched then.
                    if (!isAdded) return
                    // On error the previously parsed position model is kept, not cleared.
                    if (errorResponse != null) {
                        AppLogger.log("getBowlingPositionData err $errorResponse")
                        refreshSectionB()
                        return
                    }
                        gson = Gson()
                        val json = resposeObj?.jsonObject
                        AppLogger.log("getBattingPositionData $json")

                        // A null jsonObject becomes the text "null", which Gson turns into a null
                        // model, so every later read goes through safe calls.
                        bowlingPositionModel = gson.fromJson(json.toString(), BowlingInsightsModel::class.java)

                        // The binding is null once the view is gone, and then nothing is shown.
                        binding?.apply {
                            layBowlingPositionData.visibility = View.VISIBLE
                            tvBowlingPositionName.text = bowlingPositionModel?.graphConfig?.name
                            ivBowlingPositionHelp.visibility =
                                if (!bowlingPositionModel?.graphConfig?.helpVideo.isNullOrBlank())
                                    View.VISIBLE else View.GONE
                            layBowlingPositionHelpText.visibility =
                                if (!bowlingPositionModel?.graphConfig?.helpText.isNullOrBlank())
                                    View.VISIBLE else View.GONE
                            applyHandSpinner(
                                spinnerBowlingPositionInnings,
                                getStatementsList(), 0
                            )
                            bindStatements(
                                bowlingPositionModel?.statements,
                                rvBowlingPositions,
                                rawBowlingPositionDivider,
                                bowlingPositionModel?.statements?.size ?: 0
                            )
                            // Refresh the lock overlay after a short delay
                                    layBowlingPositionData.postDelayed({
                                // The lock overlay waits 800 ms after the data is bound, while the
                                // shots card applies it at once when no animation is pending.
                                refreshBowlingPosition(this@BowlingInsightsFragment, this)
                            }, 800)
                        }
                }
            }
        )
    }

    // ===== CHARTS =====

    fun drawWicketsChart(list: List<WicketMatchInfoGraph>?) {
        binding?.let {
            it.chartWickets.setDrawMarkers(true)
            val markerView = WicketsMarkerView(context)
            markerView.chartView = it.chartWickets
            it.chartWickets.marker = markerView


            val entries = ArrayList<BarEntry>()
            // The marker is attached before this check, so an empty or null list leaves the
            // chart's earlier data in place.
            if (list.isNullOrEmpty())
                return
            // This sorts the caller's list in place, in the natural order of WicketMatchInfoGraph.
            Collections.sort(list)
            for (i in list.indices) {
                // Every element must have non-null wickets and matches, or this throws.
                val value = list[i].wickets!!.toFloat()
                val label = list[i].matches!!
                // The x value is wickets and the y value is matches. For example, 3 wickets over 5
                // innings gives a bar at x 3 of height 5, and its marker reads "3 Wickets in\n5
                // Innings".
                entries.add(BarEntry(value, label.toFloat(), "${list[i].wickets} Wickets in\n${list[i].matches} Innings"))
            }
            val set2 = if (entries.size > 0) {
                BarDataSet(entries, "")
            } else null
            if (set2 != null) {
                set2.setDrawIcons(false)
                set2.setColors(*ChartColors.getChartColors(activity))
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set2)
                val data = BarData(dataSets)
                // Bar values are hidden, so the numbers are shown only through the marker.
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)
                it.chartWickets.data = data
                it.chartWickets.invalidate()
                if (animateCharts) {
                    // This animates both axes over 1500 ms. Charts drawn while animateCharts is
                    // false appear at once.
                    it.chartWickets.animateXY(1500, 1500)
                }
            }
        }
    }

    // ===== SHOT ANALYSIS =====

    fun loadBowlingShots() {
        // Unlike the position request, this one has no 1500 ms throttle.
        ApiClient.execute(
            "getBowlingShotsInsightsData",
            NorviRex.apiService.getBowlingShotsInsightsData(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                playerId!!,
                venueFilter,
                venueFilter2,
                seasonFilter,
                inningsFilter,
                battingHandFilter,
                battingStyleFilter,
                ballTypeFilter,
                endDate,
                batterHandFilter,
                defaultTeamId
            ),
            object : ApiCallback() {
                override fun onResponse(errorResponse: ErrorResponse?, resposeObj: BaseResponse?) {
                    if (!isAdded) return
                    if (errorResponse != null) {
                        AppLogger.log("getBowlingShotsInsightsData err $errorResponse")
                        // An error hides the data, the divider and the help text, and shows the
                        // empty layout instead.
                        binding?.lnrShotAnalysisData?.visibility = View.GONE
                        binding?.shotAnalysisDivider?.visibility = View.GONE
                        binding?.layShotsHelpText?.visibility = View.GONE
                        binding?.layShotsEmpty?.root?.visibility = View.VISIBLE
                        return
                    }
                        gson = Gson()
                        val json = resposeObj?.jsonObject
                        AppLogger.log("getBowlingShotsInsightsData $json")

                        bowlingShotsModel = gson.fromJson(json.toString(), BowlingInsightsModel::class.java)

                        binding?.apply {
                            tvShotsName.text = bowlingShotsModel?.graphConfig?.name
                            ivShotsHelp.visibility =
                                if (!bowlingShotsModel?.graphConfig?.helpVideo.isNullOrBlank())
                                    View.VISIBLE else View.GONE
                            layShotsHelpText.visibility =
                                if (!bowlingShotsModel?.graphConfig?.helpText.isNullOrBlank())
                                    View.VISIBLE else View.GONE

                            val hasRuns = !bowlingShotsModel?.shotRunsGraphData.isNullOrEmpty()
                            val hasOuts = !bowlingShotsModel?.shotOutsGraphData.isNullOrEmpty()

                            // One non-empty series is enough to show the card, so the series
                            // picked below may still be empty.
                            if (hasRuns || hasOuts) {
                                showShots(this@BowlingInsightsFragment, this)
                            } else {
                                lnrShotAnalysisData.visibility = View.GONE
                                shotAnalysisDivider.visibility = View.GONE
                                layShotsHelpText.visibility = View.GONE
                                layShotsEmpty.root.visibility = View.VISIBLE
                            }

                            // The lock overlay is left alone while an animation is still pending.
                            if (!isAnimationPending()) {
                                applyLockOverlay(
                                    lnrShotAnalysisData,
                                    viewShotAnalysisLock,
                                    bowlingShotsModel?.graphConfig
                                )
                            }
                        }

                }

                private fun showShots(fragment: BowlingInsightsFragment, binding: BowlingInsightsBinding) {
                    binding.lnrShotAnalysisData.visibility = View.VISIBLE
                    binding.shotAnalysisDivider.visibility = View.VISIBLE
                    // The radio button decides which series is shown, whatever the other one
                    // holds.
                    if (binding.rbShotRuns.isChecked) {
                        fragment.applyFilterOptions(fragment.bowlingShotsModel?.shotRunsGraphData)
                    } else {
                        fragment.applyFilterOptions(fragment.bowlingShotsModel?.shotOutsGraphData)
                    }
                }
            }
        )
    }

    // ===== HELPERS =====

    fun styleChart(chart: com.github.mikephil.charting.charts.Chart<*>) {
        // PAINT_INFO is the paint MPAndroidChart uses for its no-data text.
        val paint: Paint = chart.getPaint(com.github.mikephil.charting.charts.Chart.PAINT_INFO)
        // Paint text size is in pixels, so 16 dp is converted first.
        paint.textSize = dpToPx(16f)
        paint.color = requireContext().resources.getColor(R.color.color_72797f)
        // A null typeface makes the paint fall back to the default typeface.
        paint.setTypeface(typeface)
    }
}
