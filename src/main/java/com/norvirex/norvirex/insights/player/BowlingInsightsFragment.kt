/*
 * Shows a bowler's insight cards. Each card runs its own request with the filter values stored by
 * prepareLoadingState, parses the reply with Gson into a model field, and fills charts, grids and
 * spinners in the n5 binding. prepareLoadingState hides sections and tags them 1. On every scroll
 * change, animateVisibleViews asks revealIfFullyVisible, which turns a fully visible tag into 0,
 * so each section loads once per reset. Spinner listeners redraw from the stored models without a
 * new request. Card handlers set shareView, shareText and shareName and hide the header icons;
 * shareCard then captures a composed bitmap and shows the icons again.
 */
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
import android.animation.AnimatorSet
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.microsoft.clarity.b7.a
import com.microsoft.clarity.b7.q
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.WicketMatchInfoGraph
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.common.ActivityCallbacks
import com.microsoft.clarity.b7.a as FragmentCallbacks
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.ChartColors
import java.util.ArrayList
import java.util.Collections
import android.widget.TableLayout
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.c
import java.text.DecimalFormat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.norvirex.insights.adapter.ShotAnalysisInsightsAdapterKt
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.login.PerformanceByMatchInningAdapterTopKt
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.ShotType
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.o7.y9
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import androidx.core.content.ContextCompat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.github.mikephil.charting.charts.BarChart
import com.microsoft.clarity.b7.a as InsightsCallback
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.formatter.AxisLabelFormatter
import com.github.mikephil.charting.listener.OnChartGestureListener as ChartGestureListener
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.microsoft.clarity.h7.h
import com.microsoft.clarity.z6.m
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.insights.MatchActionsBottomSheet
import com.norvirex.norvirex.model.PlayerOverRunsGraph
import com.github.mikephil.charting.components.MarkerView
import com.microsoft.clarity.h7.i
import com.microsoft.clarity.z6.g
import android.widget.LinearLayout
import android.widget.TableRow
import com.norvirex.norvirex.model.ExtraGraphModel
import com.microsoft.clarity.d7.n
import android.text.Html
import android.text.SpannableString
import com.google.gson.JsonObject
import com.microsoft.clarity.o7.ga

/**
 * Besides View.OnClickListener, the class implements three interfaces named by short identifiers.
 * The overrides l1, q, H0, K0, K and l0 near the end belong to them. Only l1 and q do any work,
 * and both change the icon of the image view that showToolTip last remembered.
 */
class BowlingInsightsFragment : Fragment(), o0, com.microsoft.clarity.b7.a,
        com.microsoft.clarity.y6.a.b,
    View.OnClickListener {
    private var rootView: View? = null
    /**
     * Innings number used by updateWagonWheel. 0 means no innings filter; a value above 0 keeps
     * only shots whose inning equals it. prepareLoadingState sets it back to 0.
     */
    private var loadCount = 0
    /**
     * Text and name passed to the share sheet by shareCard. Every card handler sets shareText
     * before sharing. Handlers that call appendShareLink append to that freshly set value, so the
     * link appears once per share.
     */
    private var shareText: String? = null
    private var shareName: String? = null
    /**
     * Batting-hand filter for the wagon wheel: "All", "LHB" or "RHB". It is set from spinner R1
     * through mapBowlingHand, and updateWagonWheel compares it case-insensitively with each shot's
     * battingHand.
     */
    private var selectedFilter: String? = "All"
    /**
     * Filter values stored by prepareLoadingState and passed positionally into every request. The
     * same field does not fill the same slot in every call. loadBowlingWagonWheel puts its own
     * arguments where the other loads pass seasonFilter, inningsFilter and battingHandFilter, and
     * fetchPlayerPerformance uses a different order altogether. Match the service signature when
     * you edit an argument list.
     */
    private var inningsFilter:String? = null
    private var battingHandFilter:String? = null
    private var battingStyleFilter:String? = null
    private var ballTypeFilter:String? = null
    private var venueFilter:String? = null
    private var seasonFilter:String? = null
    private var startDate:String? = null
    private var endDate:String? = null
    /**
     * Loaded from assets in setupLayouts. The axis stylers, styleChart, the pie setup and the
     * tooltip builder all read it, which is why onViewCreated calls setupLayouts before any chart
     * setup.
     */
    private var typeface: Typeface? = null
    private var infoIconView: SquaredImageView? = null
    private var startTime: Long = 0
    /**
     * Elapsed-realtime of the last wagon wheel request. loadBowlingWagonWheel ignores calls made
     * within 1500 ms of it.
     */
    private var endTime: Long = 0
    /**
     * Wall-clock start of the time-spent measurement. startTimer sets it only while it is 0, and
     * trackTimeSpent reports it and clears it.
     */
    private var animationStart: Long = 0
    /**
     * Created on first use by scheduleAutoHide on the main looper and shared by all its calls.
     * This is why removeCallbacksAndMessages(null) there cancels every pending card-view check.
     */
    private var handler: Handler? = null

    /**
     * Cleared by resetAdapterAndData before the current form is reloaded.
     */
    var titleValues: MutableList<TitleValueModel>? = null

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
     * Rows for the performance table built by fetchPlayerPerformance. The first row maps each
     * header to itself, followed by one map per stat_data object. Each response clears and
     * rebuilds the list.
     */
    var filterList: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * Column headers of the performance table, replaced on each fetchPlayerPerformance response. A
     * null or empty list shows the empty state instead of the table.
     */
    var matchNames: ArrayList<String>? = ArrayList()
    /**
     * Innings labels, rebuilt on every populateFilterLists call.
     */
    var filterOptions: MutableList<String> = ArrayList()
    /**
     * Batting-hand options, whose order other code relies on. In the chart updaters position 1
     * selects the lhb slice and position 2 the rhb slice, and mapBowlingHand turns "1" and "2"
     * into "LHB" and "RHB".
     */
    var batterHandList: MutableList<String> = ArrayList()
    /**
     * Every response callback assigns a new Gson here before using it. Reading it before any
     * response has arrived throws UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    var defaultTeamId:String? = null
    var batterHandFilter2:String? = null
    /**
     * Every request passes playerId!!, so a null stored by prepareLoadingState throws
     * NullPointerException when the next request is built. The view-all intent and the share link
     * send it as it is.
     */
    var playerId:Int? =0
    var isExpanded: Boolean? = false
    /**
     * One list of bar entries per metric, in the order setupGraphData lists its eight metrics. It
     * is cleared and refilled on each year-by-year response.
     */
    val barEntries = ArrayList<ArrayList<BarEntry>>()
    /**
     * When true, charts start INVISIBLE with tag 1 and are animated when revealed. setupLayouts
     * sets it from the user's login and pro state, and prepareLoadingState overwrites it with its
     * own argument.
     */
    var animateCharts = true

    // Click, selection and scroll callbacks wired to the views of the binding
    companion object {
        /**
         * Shows a tooltip on binding.K with the bowling position help text, then records an "info"
         * action named by V1's text. A null help text makes showToolTip return before showing
         * anything, but the action is still recorded.
         */
        fun onPositionInfoClick(
            fragment: BowlingInsightsFragment,
            binding: n5,
            view: View?
        ) {
            fragment.showToolTip(binding.K, fragment.bowlingPositionModel?.graphConfig?.helpText, 0)
            fragment.trackCardAction(binding.V1, "info")
        }

        /**
         * Wired to both V and e0. The order matters. setContentVisibility(false) hides the header
         * icons, the position charts are redrawn, and only then does refreshAll capture binding.o
         * through shareCard, which shows the icons again afterwards. Unlike the handlers further
         * down, the companion card handlers append no share link.
         */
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

            fragment.isExpanded = false
            fragment.setContentVisibility(false)
            fragment.shareView = binding.o
            fragment.shareText = fragment.helpModel?.graphConfig?.shareText
            fragment.shareName = fragment.helpModel?.graphConfig?.name

            // Redraws the bowling position charts from the current toggle and spinner state, so
            // the captured image shows what the user last selected.
            fragment.updateBowlingPositionChart()
            fragment.refreshAll()
        }

        /**
         * Tooltip and info action for the types-of-wickets card, using helpModel, which
         * loadBowlingTypesOfWickets fills.
         */
        fun onTypesOfWicketsInfoClick(
            fragment: BowlingInsightsFragment,
            binding: n5,
            view: View?
        ) {
            fragment.showToolTip(binding.S, fragment.helpModel?.graphConfig?.helpText, 0)
            fragment.trackCardAction(binding.J2, "info")
        }

        /**
         * Starts the video player activity with the help video id and a seek of 0, but only when
         * v.l2 returns false for that id. Otherwise the tap does nothing and no action is
         * recorded.
         */
        fun onTypesOfWicketsVideoClick(
            fragment: BowlingInsightsFragment,
            binding: n5,
            view: View?
        ) {
            if (!v.l2(fragment.helpModel?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.helpModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.trackCardAction(binding.J2, "video")
            }
        }

        /**
         * Same share flow as onPositionCardClick, capturing binding.n with the types-of-runs share
         * text and name. If Z2.b() is visible, the user is sent to the pro plan screen instead.
         */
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
            fragment.shareView = binding.n
            fragment.shareText = fragment.typeOfRunsModel?.graphConfig?.shareText
            fragment.shareName = fragment.typeOfRunsModel?.graphConfig?.name

            fragment.updateBowlingPositionChart()
            fragment.refreshAll()
        }

        /**
         * Opens the full current-form list. The title and filter extras come from the host
         * activity, so the cast throws if the fragment is hosted by anything other than
         * PlayerInsighsActivity. The receiving screen must read the player id under the key
         * spelled exactly "Conntent Id".
         */
        fun onViewAllClick(fragment: BowlingInsightsFragment, view: View?) {
            val intent = Intent(fragment.activity, CurrentFormViewAllActivity::class.java)
            intent.putExtra(
                "activity_title",
                (fragment.activity as PlayerInsighsActivity).playerInsights?.name
            )
            intent.putExtra("extra_type", com.microsoft.clarity.s7.a.BOWLING_INSIGHTS)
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

        /**
         * Share flow for the extras card. It captures binding.h with the share text of
         * extrasModel2, the model that loadBowlingExtras fills.
         */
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
            fragment.shareView = binding.h
            fragment.shareText = fragment.extrasModel2?.graphConfig?.shareText
            fragment.shareName = fragment.extrasModel2?.graphConfig?.name

            fragment.updateBowlingPositionChart()
            fragment.refreshAll()

        }

        fun onExtrasInfoClick(fragment: BowlingInsightsFragment, binding: n5, view: View?) {
            fragment.showToolTip(binding.M, fragment.extrasModel2?.graphConfig?.helpText, 0)
            fragment.trackCardAction(binding.s2, "info")
        }

        /**
         * Share flow for the wickets-in-innings card, capturing binding.q with
         * wicketsInInningsModel's texts once the c3 lock check has passed.
         */
        fun onWicketsInInningsCardClick(binding: n5, fragment: BowlingInsightsFragment, view: View?) {
            if (binding.c3.b().visibility == View.VISIBLE) {
                fragment.openProPlanScreen()
                return
            }

            fragment.isExpanded = false
            fragment.setContentVisibility(false)
            fragment.shareView = binding.q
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

        /**
         * extrasModel is filled by fetchPositionWiseWicketsData. This handler shares binding.j
         * using that model's share text and name.
         */
        fun onPositionWiseWicketsCardClick(binding: n5, fragment: BowlingInsightsFragment, view: View?) {
            if (binding.V2.b().visibility == View.VISIBLE) {
                fragment.openProPlanScreen()
                return
            }

            fragment.isExpanded = false
            fragment.setContentVisibility(false)
            fragment.shareView = binding.j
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
            fragment.shareView = binding.l
            fragment.shareText = fragment.statsModel?.graphConfig?.shareText

            fragment.updateBowlingPositionChart()
            fragment.refreshAll()
        }

        /**
         * The group and checked id are ignored. updateBowlingPositionChart is called the same way for
         * any change.
         */
        fun onRadioGroupChecked(
            fragment: BowlingInsightsFragment,
            group: RadioGroup?,
            checkedId: Int
        ) {
            fragment.updateBowlingPositionChart()
        }

        /**
         * Shares the view m1.b with the wagon wheel model's share text. If b3.b() is visible, the
         * pro plan screen opens instead.
         */
        fun onWagonWheelCardClick(binding: n5, fragment: BowlingInsightsFragment, view: View?) {
            if (binding.b3.b().visibility == View.VISIBLE) {
                fragment.openProPlanScreen()
                return
            }

            fragment.isExpanded = false
            fragment.setContentVisibility(false)
            fragment.shareView = binding.m1.b
            fragment.shareText = fragment.insightsModel?.graphConfig?.shareText

            fragment.updateBowlingPositionChart()
            fragment.refreshAll()
        }

        // Loads or animates each section once it has scrolled into view
        fun animateVisibleViews(fragment: BowlingInsightsFragment, binding: n5) {
            // Runs on every scroll change. Each revealIfFullyVisible call succeeds once per tag
            // reset, turning tag 1 into 0, so each section's load method runs at most once until
            // prepareLoadingState tags it again. In the chart checks revealIfFullyVisible comes
            // first in the &&, so a chart is made visible even when animateCharts is false; it is
            // simply not animated.
            if (!fragment.isAdded) return

            val scrollRect = Rect()

            binding.W0!!.getHitRect(scrollRect)

            if (fragment.revealIfFullyVisible(binding.V1)) {
                // loadBowlingPosition receives inningsFilter and battingHandFilter in its
                // parameters named ballTypeFilter and battingStyleFilter. It drops the call if the
                // previous one was less than 1500 ms ago.
                fragment.loadBowlingPosition(fragment.inningsFilter, fragment.battingHandFilter)
            }
            if (fragment.revealIfFullyVisible(binding.t) && fragment.animateCharts) {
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
                // fetchPlayerPerformance's parameters are (type, startDate, endDate), so
                // defaultTeamId goes in as type and the two filters as the dates.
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
            if (fragment.revealIfFullyVisible(binding.m1.b())) {
                // The three arguments fill the venue, season and inning parameters. The call is
                // dropped if another wagon wheel request went out less than 1500 ms ago.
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

        /**
         * Shows every shot again and hides the per-type summary. bindWagonWheelData also posts
         * this 500 ms after it draws the wheel.
         */
        fun resetSelection(fragment: BowlingInsightsFragment) {
            fragment.updateWagonWheel(-1)
        }
    }

        /**
         * Wired to the S2 reload button. It refetches only the current form, not the other cards.
         */
        fun onReloadClick(
            this_: BowlingInsightsFragment,
            view: View
        ) {
            this_.getBowlingCurrentForm()
        }


        /**
         * Reads group.checkedRadioButtonId rather than the checkedId argument. Any id other than
         * the runs and outs buttons leaves the grids unchanged.
         */
        fun onShotTypeChanged(
            this_: BowlingInsightsFragment,
            group: RadioGroup,
            checkedId: Int
        ) {
            when (group.checkedRadioButtonId) {
                R.id.radioShotAnalysisRuns -> {
                    this_.showShotAnalysis(this_.graphModel?.shotRunsGraphData)
                }
                R.id.radioShotAnalysisOuts -> {
                    this_.showShotAnalysis(this_.graphModel?.shotOutsGraphData)
                }
            }
        }


        /**
         * Same share flow as the companion card handlers, but it appends the share link instead of
         * redrawing the position charts. It captures binding.k with graphModel's texts; graphModel
         * is the same object loadBowlingShots stores in bowlingShotsModel.
         */
        fun toggleShotAnalysisCard(binding: n5, this_: BowlingInsightsFragment, view: View) {
            val isProPlanExirepd = binding.W2.b().visibility == View.VISIBLE
            if (isProPlanExirepd) {
                this_.openProPlanScreen()
                return
            }
            this_.isExpanded = false
            this_.setContentVisibility(false)

            this_.shareView = binding.k

            this_.shareText = this_.graphModel?.graphConfig?.shareText
            this_.shareName = this_.graphModel?.graphConfig?.name

            this_.appendShareLink()
            this_.refreshAll()
        }


        /**
         * Shares binding.g with the current-form texts. currentFormModel is set by
         * getBowlingCurrentForm.
         */
        fun toggleCurrentFormCard(binding: n5, this_: BowlingInsightsFragment, view: View) {
            val isProPlanExirepd = binding.R2.b().visibility == View.VISIBLE
            if (isProPlanExirepd) {
                this_.openProPlanScreen()
                return
            }
            this_.isExpanded = false
            this_.setContentVisibility(false)

            this_.shareView = binding.g

            this_.shareText = this_.currentFormModel?.graphConfig?.shareText
            this_.shareName = this_.currentFormModel?.graphConfig?.name

            this_.appendShareLink()
            this_.refreshAll()
        }


        /**
         * Logs a card view only when isViewOnScreen reports the card on screen. isMyInsights is
         * "1" when playerId equals the signed-in user's id. A null playerId is sent as the string
         * "null" and gives "0". Any exception is printed rather than thrown.
         */
        fun trackCardView(this_: BowlingInsightsFragment, rootView: com.norvirex.android.view.TextView) {
            if (!this_.isAdded) return
            val isCardVisibleOnScreen = this_.isViewOnScreen(rootView)
            if (isCardVisibleOnScreen) {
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


        /**
         * Waits 800 ms on the calling thread's looper, since the no-argument Handler uses that
         * looper, before the scroll starts. The duration passed in, which scrollToView calls
         * delay, becomes the length of the scroll animation, not an extra wait.
         */
        fun scheduleScrollToView(this_: BowlingInsightsFragment, view: View, duration: Long) {
            Handler().postDelayed({ animateScrollToView(this_, view, duration) }, 800)
        }


        /**
         * The animator built from binding.W0 targets view.top, which is measured from the view's
         * direct parent. The AnimatorSet only contributes the duration and starts the animator.
         */
        fun animateScrollToView(this_: BowlingInsightsFragment, view: View, duration: Long) {
            val animator = com.microsoft.clarity.z4.c.c(this_.binding?.W0)
                .g(view.top)
                .d()
            val animatorSet = AnimatorSet()
            animatorSet.play(animator)
            animatorSet.duration = duration
            animatorSet.start()
        }


        /**
         * Empties and drops the InsightsAdapter, clears x1's recycled view pool so old holders are
         * not reused, then refetches the current form. prepareLoadingState schedules this 400 ms
         * after it stores new filters.
         */
        fun resetAdapterAndData(this_: BowlingInsightsFragment) {
            this_.insightsAdapter?.let {
                it.setNewData(ArrayList())
                it.notifyDataSetChanged()

                this_.binding?.x1?.recycledViewPool?.clear()
            }
            this_.insightsAdapter = null
            this_.titleValues?.clear()

            this_.getBowlingCurrentForm()
        }


        /**
         * Info tooltip for the shot analysis card, anchored at binding.P with graphModel's help
         * text and no delay.
         */
        fun showShotAnalysisInfo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            this_.showToolTip(binding.P, this_.graphModel?.graphConfig?.helpText, 0L)
            this_.trackCardAction(binding.y2, "info")
        }


        /**
         * Help video for the shot analysis card. Like the other video handlers, it starts the
         * player and records a "video" action only when v.l2 returns false.
         */
        fun playShotAnalysisVideo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            val videoId = this_.graphModel?.graphConfig?.helpVideo
            if (!v.l2(videoId)) {
                val intent = Intent(this_.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", this_.graphModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                this_.startActivity(intent)
                this_.trackCardAction(binding.y2, "video")
            }
        }


        /**
         * Shares binding.i, the performance-by-innings card. Its texts come from the standalone
         * graphConfig that fetchPlayerPerformance parses, not from a BowlingInsightsModel.
         */
        fun togglePerformanceCard(binding: n5, this_: BowlingInsightsFragment, view: View) {
            val isProPlanExirepd = binding.U2.b().visibility == View.VISIBLE
            if (isProPlanExirepd) {
                this_.openProPlanScreen()
                return
            }
            this_.isExpanded = false
            this_.setContentVisibility(false)

            this_.shareView = binding.i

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


        /**
         * Passes "" when the help text is null, so showToolTip does not take its null early return
         * here.
         */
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
            val videoId = this_.wicketsInInningsModel?.graphConfig?.helpVideo
            if (!v.l2(videoId)) {
                val intent = Intent(this_.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", this_.wicketsInInningsModel?.graphConfig?.helpVideo)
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


        /**
         * Shares binding.m with yearByYearModel's texts. If Y2.b() is visible, the pro plan screen
         * opens instead.
         */
        fun toggleYearByYearCard(binding: n5, this_: BowlingInsightsFragment, view: View) {
            val isProPlanExirepd = binding.Y2.b().visibility == View.VISIBLE
            if (isProPlanExirepd) {
                this_.openProPlanScreen()
                return
            }
            this_.isExpanded = false
            this_.setContentVisibility(false)

            this_.shareView = binding.m

            this_.shareText = this_.yearByYearModel?.graphConfig?.shareText
            this_.shareName = this_.yearByYearModel?.graphConfig?.name

            this_.appendShareLink()
            this_.refreshAll()
        }


        fun showYearByYearInfo(this_: BowlingInsightsFragment, binding: n5, view: View) {
            this_.showToolTip(binding.Q, this_.yearByYearModel?.graphConfig?.helpText ?: "", 0L)
            this_.trackCardAction(binding.C2, "info")
        }


        /**
         * Switches between Q0 and the pair F and c, and changes h0's icon to match. The current
         * state is read from F's visibility, so no field tracks it.
         */
        fun toggleShotListView(binding: n5, view: View) {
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


        /**
         * The expanded state is read from A2's text. While it reads show_more, v.J is applied to
         * w1, which holds the shots after the first six. Otherwise v.x is applied to w1 and the
         * list scrolls back to the card with a 700 ms animation.
         */
        fun toggleShowMore(binding: n5, this_: BowlingInsightsFragment, view: View) {
            if (binding.A2.text == this_.getString(R.string.show_more)) {
                binding.A2.text = this_.getString(R.string.show_less)
                v.J(binding.w1)
            } else {
                binding.A2.text = this_.getString(R.string.show_more)
                v.x(binding.w1)

                this_.scrollToView(binding.k, 700)
            }
        }


        /**
         * Wired to m1.x. It clears the selected run type and draws all shots.
         */
        fun resetShotFilter(this_: BowlingInsightsFragment, view: View) {
            this_.updateWagonWheel(-1)
        }



        /**
         * Span of one statement cell, taken from the item's spanSize. The grid has two columns, so
         * 2 fills a row and 1 fills half of it. The manager argument is unused, and a position
         * past the list throws IndexOutOfBoundsException.
         */
        private fun getSpanSizeAt(
            batsmanStats: List<TitleValueModel>,
            gridLayoutManager: GridLayoutManager?,
            i: Int
        ): Int {
            return batsmanStats[i].spanSize
        }

    var lastRefreshTime: Long = 0

    var squaredImageView: SquaredImageView? = null


    var playerImage: SquaredImageView? = null

    /**
     * Model from the shots request. graphModel is pointed at the same object.
     */
    private var bowlingShotsModel: BowlingInsightsModel? = null

    /**
     * Set by prepareLoadingState and sent as its own argument in every request.
     */
    private var batterHandFilter: String? = null

    /**
     * Elapsed-realtime of the last bowling position request, used for the 1500 ms throttle in
     * loadBowlingPosition.
     */
    private var lastRequestTime: Long = 0

    /**
     * Second venue value, set by prepareLoadingState and sent next to venueFilter in every
     * request.
     */
    private var venueFilter2: String? = null


    // ===== HELP VIDEOS AND SHARING =====

    private fun playExtrasHelpVideo(binding: n5) {
        // Help video for the extras card. It runs only when AppUtils.isEmptyString returns false
        // for the video id. The three private video handlers differ from the companion ones only
        // in this check.
        if (!AppUtils.isEmptyString(extrasModel2?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", extrasModel2?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            trackCardAction(binding.s2, "video")
        }
    }


    private fun playYearByYearHelpVideo(binding: n5) {
        if (!AppUtils.isEmptyString(yearByYearModel?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", yearByYearModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            trackCardAction(binding.C2, "video")
        }
    }


    private fun playStatsHelpVideo(binding: n5) {
        if (!AppUtils.isEmptyString(statsModel?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", statsModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            trackCardAction(binding.B2, "video")
        }
    }


    /**
     * Share flow for the bowling position card using bowlingPositionModel's own texts, followed by
     * the appended link.
     */
    private fun shareBowlingPosition(binding: n5) {
        // A locked card opens the upgrade screen instead of sharing
        if (binding.a3.b().visibility == View.VISIBLE) {
            openProPlanScreen()
            return
        }
        isExpanded = false
        setContentVisibility(false)
        shareView = binding.o
        shareText = bowlingPositionModel?.graphConfig?.shareText
        shareName = bowlingPositionModel?.graphConfig?.name
        appendShareLink()
        refreshAll()
    }


    /**
     * Throttled. With requests at 10,000 ms and 11,200 ms of elapsed time, the second is dropped
     * (1,200 < 1,500); one at 11,600 ms goes out. The time is stored before the request is made,
     * so a failing request still blocks retries for 1.5 s. The two parameters shadow the fields of
     * the same name, which is why the fields are passed through this@BowlingInsightsFragment.
     */
    fun loadBowlingPosition(ballTypeFilter: String?, battingStyleFilter: String?) {
        // Ignore repeated requests within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastRequestTime < 1500) return
        lastRequestTime = SystemClock.elapsedRealtime()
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
                    binding: n5
                ) {
                    // Runs 800 ms after the response, so it checks isAdded again before touching
                    // any view.
                    if (!fragment.isAdded) return
                    fragment.applyLockOverlay(
                        binding.C0,
                        binding.a3,
                        fragment.bowlingPositionModel?.graphConfig
                    )
                }

                override fun onResponse(errorResponse: ErrorResponse?, resposeObj: BaseResponse?) {
                    // The reply can arrive after the fragment is detached, so isAdded is checked
                    // first. binding is read with ?. because onDestroyView sets it to null.
                    if (!isAdded) return
                    if (errorResponse != null) {
                        AppLogger.log("getBowlingPositionData err $errorResponse")
                        binding?.f?.visibility = View.GONE
                        return
                    }
                        gson = Gson()
                        val json = resposeObj?.jsonObject
                        AppLogger.log("getBattingPositionData $json")

                        // A null jsonObject becomes the string "null", which Gson parses to null,
                        // leaving bowlingPositionModel null. The card is then shown with empty
                        // texts rather than hidden.
                        bowlingPositionModel = gson.fromJson(json.toString(), BowlingInsightsModel::class.java)

                        binding?.apply {
                            C0.visibility = View.VISIBLE
                            i2.text = bowlingPositionModel?.graphConfig?.name
                            // The help video and help text icons appear only when the config holds
                            // non-blank values for them.
                            k3.visibility =
                                if (!bowlingPositionModel?.graphConfig?.helpVideo.isNullOrBlank())
                                    View.VISIBLE else View.GONE
                            i3.visibility =
                                if (!bowlingPositionModel?.graphConfig?.helpText.isNullOrBlank())
                                    View.VISIBLE else View.GONE
                            // batterHandList is filled by populateFilterLists, which runs after
                            // the current-form response. If this reply arrives first, the spinner
                            // gets the list as it is at that moment. Position 0 selects the "All
                            // Batters" entry.
                            setSpinnerItems(
                                d3,
                                batterHandList, 0
                            )
                            // The statement count is passed as the last-innings count for this
                            // card.
                            statementGridTitles(
                                bowlingPositionModel?.statements,
                                e3,
                                g3,
                                bowlingPositionModel?.statements?.size ?: 0
                            )
                            // Refresh the lock overlay after a short delay
                                    C0.postDelayed({
                                refreshBowlingPosition(this@BowlingInsightsFragment, this)
                            }, 800)
                        }
                }
            }
        )
    }


    // ===== CHARTS =====

    fun drawWicketsChart(list: List<WicketMatchInfoGraph>?) {
        // Draws the wickets-in-innings bars into chart v. x is the wicket count and y the matches
        // value, so {wickets 3, matches 5} becomes BarEntry(3, 5) labelled "3 Wickets in\n5
        // Innings". The marker is attached before the empty check, and a null or empty list
        // returns without clearing, so earlier bars stay.
        binding?.let {
            it.v.setDrawMarkers(true)
            val markerView = com.microsoft.clarity.h7.i(context)
            markerView.chartView = it.v
            it.v.marker = markerView


            val entries = ArrayList<BarEntry>()
            if (list.isNullOrEmpty())
                return
            // Sorts the caller's list in place, so the model's list is reordered too; the element
            // type's compareTo sets the order. A null wickets or matches value throws at the !!.
            Collections.sort(list)
            for (i in list.indices) {
                val value = list[i].wickets!!.toFloat()
                val label = list[i].matches!!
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
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)
                it.v.data = data
                it.v.invalidate()
                if (animateCharts) {
                    it.v.animateXY(1500, 1500)
                }
            }
        }
    }


    // ===== SHOT ANALYSIS =====

    fun loadBowlingShots() {
        // Not throttled, unlike the position and wagon wheel loads. On error, and on a reply with
        // neither runs nor outs data, the same four views switch to the empty state.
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
                        binding?.a2?.visibility = View.GONE
                        binding?.b2?.visibility = View.GONE
                        binding?.d2?.visibility = View.GONE
                        binding?.e2?.b()?.visibility = View.VISIBLE
                        return
                    }
                        gson = Gson()
                        val json = resposeObj?.jsonObject
                        AppLogger.log("getBowlingShotsInsightsData $json")

                        bowlingShotsModel = gson.fromJson(json.toString(), BowlingInsightsModel::class.java)
                        // graphModel is the reference read by the shot type toggle, the shot info
                        // and video handlers, and the shot share handler.
                        graphModel = bowlingShotsModel

                        binding?.apply {
                            h2.text = bowlingShotsModel?.graphConfig?.name
                            j3.visibility =
                                if (!bowlingShotsModel?.graphConfig?.helpVideo.isNullOrBlank())
                                    View.VISIBLE else View.GONE
                            d2.visibility =
                                if (!bowlingShotsModel?.graphConfig?.helpText.isNullOrBlank())
                                    View.VISIBLE else View.GONE

                            // If either list has items the grids are shown. showShots then picks a
                            // list by c2, so if the picked list is empty, showShotAnalysis shows
                            // its own empty view D.
                            val hasRuns = !bowlingShotsModel?.shotRunsGraphData.isNullOrEmpty()
                            val hasOuts = !bowlingShotsModel?.shotOutsGraphData.isNullOrEmpty()

                            if (hasRuns || hasOuts) {
                                showShots(this@BowlingInsightsFragment, this)
                            } else {
                                a2.visibility = View.GONE
                                b2.visibility = View.GONE
                                d2.visibility = View.GONE
                                e2.b().visibility = View.VISIBLE
                            }

                            if (!isAnimationPending) {
                                applyLockOverlay(
                                    a2,
                                    W2,
                                    bowlingShotsModel?.graphConfig
                                )
                            }
                        }

                }

                // c2 checked means the runs data, otherwise the outs data. This must agree with
                // onShotTypeChanged, which makes the same choice from the radio group later.
                private fun showShots(fragment: BowlingInsightsFragment, binding: n5) {
                    binding.a2.visibility = View.VISIBLE
                    binding.b2.visibility = View.VISIBLE
                    if (binding.c2.isChecked) {
                        fragment.showShotAnalysis(fragment.bowlingShotsModel?.shotRunsGraphData)
                    } else {
                        fragment.showShotAnalysis(fragment.bowlingShotsModel?.shotOutsGraphData)
                    }
                }
            }
        )
    }


    // ===== HELPERS =====

    fun styleChart(chart: com.github.mikephil.charting.charts.Chart<*>) {
        // Styles the paint the chart uses for its info text, such as its no-data message. The size
        // is 16 dp converted for the screen, e.g. 32 px at density 2.0, in color_72797f with the
        // shared typeface. requireContext throws if this runs while the fragment is detached.
        val paint: Paint = chart.getPaint(com.github.mikephil.charting.charts.Chart.PAINT_INFO)
        paint.textSize = 16f.dpToPx()
        paint.color = requireContext().resources.getColor(R.color.color_72797f)
        paint.setTypeface(typeface)
    }

    var typesOfWicketsModel: BowlingInsightsModel? = null

    //endregion


    fun loadBowlingTypesOfWickets() {
        // Stores the reply in helpModel. It only prepares the card: the pie itself is drawn by
        // updateTypesOfWicketsChart from P1's selection listener. statementGridTitles gets 0 as
        // the last-innings count here, unlike the other cards. Not throttled.
        val callback =
            NorviRex.apiService.getBowlingTypesOfWicketsData(
                v.m4(
                    activity
                ), NorviRex.getInstance().accessToken2,
                playerId!!, venueFilter,
                venueFilter2, seasonFilter, inningsFilter, battingHandFilter, battingStyleFilter, ballTypeFilter,
                endDate, batterHandFilter, defaultTeamId
            )
        com.microsoft.clarity.d7.a.b(
            "getBowlingTypesOfWicketsData",
            callback,
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, o: BaseResponse?) {
                    // Ensure the fragment is still attached to a context
                    if (!isAdded) {
                        // The fragment is no longer attached to an activity so return
                        return
                    }
                    val binding = binding
                    if (errorResponse != null) {
                        e.b("getBowlingTypesOfWicketsData err $errorResponse")
                        binding?.o?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = o?.jsonObject
                    e.b("getBowlingTypesOfWicketsData $jsonObject")

                    helpModel = gson.fromJson(
                        "" + jsonObject,
                        BowlingInsightsModel::class.java
                    )

                    binding?.apply {
                        J2.text = helpModel?.graphConfig?.name
                        r0.visibility =
                            if (helpModel?.graphConfig?.helpVideo.isNullOrBlank())
                                View.GONE
                            else
                                View.VISIBLE

                        S.visibility =
                            if (helpModel?.graphConfig?.helpText.isNullOrBlank())
                                View.GONE
                            else
                                View.VISIBLE

                        // An empty all slice clears pie z, removes the rows of legend table A, and
                        // hides the card icon e0 and the total row U0.
                        if (helpModel?.typesOfWicketGraphData?.all.isNullOrEmpty()) {
                            z.clear()
                            A.removeAllViews()
                            A.visibility = View.GONE
                            e0.visibility = View.INVISIBLE
                            U0.visibility = View.GONE

                        } else {
                            T0.visibility = View.VISIBLE
                            setSpinnerItems(P1, batterHandList, 0)
                            e0.visibility = View.VISIBLE

                            statementGridTitles(
                                helpModel?.statements,
                                C1, l1,
                                0
                            )

                            if (animateCharts) {
                                z.animateXY(2000, 2000)
                            }

                            // Show the lock view after a short delay
                            C0.postDelayed({
                                if (isAdded) {
                                    applyLockOverlay(C0, a3, helpModel?.graphConfig)
                                }
                            }, 600)
                        }


                    }


                }
            })
    }


    /**
     * Throttled on endTime the same way loadBowlingPosition is on lastRequestTime: a call within
     * 1500 ms of the previous request returns at once. The venue, season and inning arguments go
     * into the slots where the other loads send seasonFilter, inningsFilter and battingHandFilter.
     */
    fun loadBowlingWagonWheel(venue: String?, season: String?, inning: String?) {
        // Ignore repeated requests made within 1.5 seconds
        if (SystemClock.elapsedRealtime() - endTime < 1500) {
            return
        }
        endTime = SystemClock.elapsedRealtime()

        val callback =
            NorviRex.apiService.getBowlingWagonWheelData(
                v.m4(
                    activity
                ), NorviRex.getInstance().accessToken2,
                playerId!!,
                venueFilter,
                venueFilter2,
                venue,
                season,
                inning,
                battingStyleFilter,
                ballTypeFilter,
                endDate,
                batterHandFilter, defaultTeamId
            )
        com.microsoft.clarity.d7.a.b(
            "getBowlingWagonWheelData",
            callback,
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, o: BaseResponse?) {
                    // Ensure the fragment is still attached to a context
                    if (!isAdded) {
                        // The fragment is no longer attached to an activity so return
                        return
                    }
                    val binding = binding
                    if (errorResponse != null) {
                        e.b("getBowlingWagonWheelData err $errorResponse")
                        // On error the wheel shows its empty view f and its points and run data
                        // are cleared. The legend list, the summary, the card icon f0 and the
                        // statement views are hidden.
                        binding?.m1?.f?.visibility = View.VISIBLE
                        binding?.m1?.b?.setDrawDataAll(ArrayList())
                        binding?.m1?.j?.visibility = View.GONE
                        binding?.m1?.b?.clearRunData()
                        binding?.f0?.visibility = View.INVISIBLE
                        binding?.m1?.k?.visibility = View.GONE
                        binding?.D1?.visibility = View.GONE
                        binding?.n1?.b()?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = o?.jsonObject
                    e.b("getBowlingWagonWheelData $jsonObject")

                    // As above, a missing body leaves insightsModel null. Text fields and statements
                    // are then set from null values, but the panel is still shown.
                    insightsModel = gson.fromJson(
                        "" + jsonObject,
                        BowlingInsightsModel::class.java
                    )

                    binding?.apply {

                        L2.text = insightsModel?.graphConfig?.name
                        s0.visibility =
                            if (insightsModel?.graphConfig?.helpVideo.isNullOrBlank())
                                View.GONE
                            else
                                View.VISIBLE

                        T.visibility =
                            if (insightsModel?.graphConfig?.helpText.isNullOrBlank())
                                View.GONE
                            else
                                View.VISIBLE

                        m1.b().visibility = View.VISIBLE
                        // bindWagonWheelData runs while isAnimationPending is still true, so its
                        // own applyLockOverlay call does nothing. Clearing the flag right after is
                        // what lets every later applyLockOverlay call, on any card, take effect.
                        bindWagonWheelData()

                        isAnimationPending = false


                        statementGridTitles(
                            insightsModel?.statements,
                            D1,
                            n1,
                            insightsModel?.statements?.size ?: 0
                        )

                        // With animation on, no lock overlay is applied at this point. With it
                        // off, the overlay is applied now that the flag is clear.
                        if (!animateCharts) {
                            applyLockOverlay(D0, b3, insightsModel?.graphConfig)
                        }
                    }
                }
            }
        )
    }


    fun drawPieChart(
        layout: PieChart?, list: java.util.ArrayList<PieEntry>?, llPieChartCaption: TableLayout?
    ) {
        // layout and list are unwrapped with !!, so a null value throws. Any previous data is
        // cleared first, so an empty list leaves a blank chart and hides the caption table.
        if (!layout!!.isEmpty) {
            layout.clear()
        }
        if (list!!.size > 0) {
            val dataSet = PieDataSet(list, "")
            dataSet.setSliceSpace(0f)
            dataSet.setDrawIcons(false)
            dataSet.setIconsOffset(MPPointF(0f, 40f))
            dataSet.selectionShift = 2f

            // add a lot of colors
            val colorDataList: IntArray = c.b(activity)
            dataSet.setColors(*colorDataList)
            val data = PieData(dataSet)
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            layout.data = data

            // undo all highlights
            layout.highlightValues(null)
            layout.invalidate()
            if (animateCharts) {
                layout.animateXY(
                    1500,
                    1500
                )
            }
            // The caption rows are built from the chart's legend only after the data is set.
            populateLegend(llPieChartCaption, layout)
        } else {
            llPieChartCaption!!.removeAllViews()
            llPieChartCaption.visibility = View.GONE
        }
    }



    fun loadBowlingWicketsInnings() {
        // Stores the reply in wicketsInInningsModel. Like the types-of-wickets load, it draws no
        // bars itself: filling U1 lets updateWicketsInInningsChart draw the selected slice.
        val callback = NorviRex.apiService.getBowlingWicketsInningsData(
            v.m4(activity), NorviRex.getInstance().accessToken2,
            playerId!!, venueFilter, venueFilter2, seasonFilter, inningsFilter,
            battingHandFilter, battingStyleFilter, ballTypeFilter, endDate, batterHandFilter, defaultTeamId
        )

        com.microsoft.clarity.d7.a.b(
            "getBowlingWicketsInningsData",
            callback,
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, o: BaseResponse?) {
                    // Ensure the fragment is still attached to a context
                    if (!isAdded) {
                        // The fragment is no longer attached to an activity so return
                        return
                    }
                    val binding = binding
                    if (errorResponse != null) {
                        e.b("getBowlingWicketsInningsData err $errorResponse")
                        binding?.o?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = o?.jsonObject
                    e.b("getBowlingWicketsInningsData $jsonObject")

                    wicketsInInningsModel = gson.fromJson(
                        "" + jsonObject,
                        BowlingInsightsModel::class.java
                    )


                    binding?.apply {
                        M2.text = wicketsInInningsModel?.graphConfig?.name
                        t0.visibility =
                            if (wicketsInInningsModel?.graphConfig?.helpVideo.isNullOrBlank())
                                View.GONE
                            else
                                View.VISIBLE

                        U.visibility =
                            if (wicketsInInningsModel?.graphConfig?.helpText.isNullOrBlank())
                                View.GONE
                            else
                                View.VISIBLE



                        // An empty all slice clears chart B and hides the card icon g0 and both
                        // axis titles.
                        if (wicketsInInningsModel?.wicketsInInningsGraphData?.all.isNullOrEmpty()) {
                            B.clear()
                            g0.visibility = View.INVISIBLE
                            N2.visibility = View.GONE
                            O2.visibility = View.GONE

                        } else {
                            V0.visibility = View.VISIBLE

                            N2.visibility = View.VISIBLE
                            O2.visibility = View.VISIBLE
                            // Axis titles come from the config's xAxisText and yAxisText and are
                            // shown only when there is data.
                            N2.text = wicketsInInningsModel?.graphConfig?.xAxisText
                            O2.text = wicketsInInningsModel?.graphConfig?.yAxisText

                            setSpinnerItems(U1, batterHandList, 0)

                            g0.visibility = View.VISIBLE


                            statementGridTitles(
                                wicketsInInningsModel?.statements,
                                E1, o1,
                                wicketsInInningsModel?.statements?.size ?: 0
                            )

                            if (animateCharts) {
                                B.animateXY(
                                    2000,
                                    2000
                                )
                            }

                            // Show the lock view after a short delay
                            E0.postDelayed({
                                if (isAdded) {
                                    applyLockOverlay(E0, c3, wicketsInInningsModel?.graphConfig)
                                }
                            }, 600)
                        }


                    }
                }
            })
    }

    private var timestampMillis = 0L

    private var additionalFilter:String?=null


    /**
     * Draws position-wise wickets in chart u. x is the batting position and y the outCountPer
     * percentage, and the sum of outCount is written to v2. Positions 3 and 5 with 2 and 3 outs,
     * at 40 and 60 %, give " 5". The list is sorted in place, and a null count throws at the !!.
     */
    private fun showPlayingPositionChart(positionGraphTable: List<PlayingPositionGraph>?) {
        binding?.apply {
            u.setDrawMarkers(true)

            // Set marker popup
            val mv = com.microsoft.clarity.h7.i(context)
            mv.chartView = u
            u.marker = mv

            // Prepare data
            val values = arrayListOf<BarEntry>()
            var tot = 0
            if (!positionGraphTable.isNullOrEmpty()) {
                Collections.sort(positionGraphTable)
                for (i in positionGraphTable.indices) {
                    tot += positionGraphTable[i].outCount!!
                    values.add(
                        BarEntry(
                            positionGraphTable[i].position,
                            positionGraphTable[i].outCountPer!!.toFloat(),
                            "${positionGraphTable[i].outCountPer.toString()}%"
                        )
                    )
                }

                L0.visibility = View.VISIBLE
                v2.text = " $tot"

                if (values.size > 0) {
                    val set = BarDataSet(values, "")
                    set.setDrawIcons(false)
                    set.setColors(*com.microsoft.clarity.z6.c.b(activity))
                    val data = BarData(arrayListOf<IBarDataSet>(set))
                    data.setDrawValues(false)
                    data.setValueTextColor(Color.WHITE)

                    u.data = data
                    // Fixing both the maximum and minimum visible range at 10.5 shows about ten
                    // and a half bars at a time, and longer lists scroll. H appears only for more
                    // than 10 bars.
                    u.setVisibleXRangeMaximum(10.5f)
                    u.setVisibleXRangeMinimum(10.5f)
                    u.invalidate()

                    if (animateCharts) {
                        u.animateXY(1500, 1500)
                    }

                    H.visibility = if (values.size > 10) View.VISIBLE else View.GONE
                }
            } else {
                // Nothing to plot: hide the section and clear old chart data
                L0.visibility = View.GONE
                // The chart is cleared only if it holds data, so an already empty chart is left
                // untouched.
                if (!u.isEmpty) {
                    u.clear()
                }
            }
        }
    }


    /**
     * Loads the typeface from assets on every call, which throws if the asset name is wrong.
     * Center alignment makes the x passed to drawText the middle of the text, which
     * captureShareImage relies on when it passes half the canvas width.
     */
    fun createTextPaint(colorRes: Int, textSizePx: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        return Paint().apply {
            color = androidx.core.content.ContextCompat.getColor(requireActivity(), colorRes)
            textAlign = Paint.Align.CENTER
            this.typeface = typeface
            textSize = textSizePx
        }
    }


    /**
     * Hides or shows the card header icons so they are left out of the captured share image.
     * Hiding sets every listed icon GONE. Showing sets them all VISIBLE whatever help text or
     * video each card has, except l0, which stays GONE when graphConfig has no help video.
     */
    private fun setContentVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding?.apply {
            Q.visibility = visibility
            c0.visibility = visibility
            N.visibility = visibility
            Y.visibility = visibility
            p0.visibility = visibility
            l0.visibility = if (graphConfig?.helpVideo.isNullOrBlank() || visible.not()) View.GONE else View.VISIBLE
            if (visible) {
                L.visibility = View.VISIBLE
                W.visibility = View.VISIBLE
                K.visibility = View.VISIBLE
                V.visibility = View.VISIBLE
                S.visibility = View.VISIBLE
                e0.visibility = View.VISIBLE
                R.visibility = View.VISIBLE
                d0.visibility = View.VISIBLE
                M.visibility = View.VISIBLE
                X.visibility = View.VISIBLE
                U.visibility = View.VISIBLE
                g0.visibility = View.VISIBLE
                b0.visibility = View.VISIBLE
                f0.visibility  = View.VISIBLE
                O.visibility  = View.VISIBLE
                Z.visibility = View.VISIBLE
                j0.visibility = View.VISIBLE
                i0.visibility = View.VISIBLE
                q0.visibility = View.VISIBLE
                q0.visibility = View.VISIBLE
                k0.visibility = View.VISIBLE
                t0.visibility = View.VISIBLE
                o0.visibility = View.VISIBLE
                s0.visibility = View.VISIBLE
                m0.visibility = View.VISIBLE
            } else {
                L.visibility = View.GONE
                W.visibility = View.GONE
                K.visibility = View.GONE
                V.visibility = View.GONE
                S.visibility = View.GONE
                e0.visibility = View.GONE
                R.visibility = View.GONE
                d0.visibility = View.GONE
                M.visibility = View.GONE
                X.visibility = View.GONE
                U.visibility = View.GONE
                g0.visibility = View.GONE
                b0.visibility = View.GONE
                f0.visibility = View.GONE
                O.visibility = View.GONE
                Z.visibility = View.GONE
                j0.visibility = View.GONE
                i0.visibility = View.GONE
                q0.visibility = View.GONE
                q0.visibility = View.GONE
                k0.visibility = View.GONE
                t0.visibility = View.GONE
                o0.visibility = View.GONE
                s0.visibility = View.GONE
                m0.visibility = View.GONE
            }

        }

    }

    /**
     * With 9 shot types, v1 gets the first six and w1 the last three. w1 stays GONE until show
     * more is tapped, and A2 appears only when there are more than six. Both grids are rebuilt on
     * every call, and both adapters take d1's and c1's checked state at that moment.
     */
    private fun showShotAnalysis(shotTypes: List<ShotType>?) {
        binding?.apply {

            if (shotTypes.isNullOrEmpty()) {
                // If list is empty or null, show empty state
                v1.visibility = View.GONE
                w1.visibility = View.GONE
                z2.visibility = View.GONE
                A2.visibility = View.GONE
                D.b().visibility = View.VISIBLE
            } else {
                // If list has data, show grid and populate adapter
                v1.layoutManager = GridLayoutManager(activity, 2)
                val filteredRuns = takeShotTypes(shotTypes, false)
                // Right-handed unless the host activity's battingHand equals the lhb string. The
                // cast throws if the host is not PlayerInsighsActivity.
                var isRightHandedBatter =
                    !(activity as PlayerInsighsActivity).playerInsights.battingHand.equals(getString(
                        com.norvirex.norvirex.R.string.lhb
                    ))
                var adapter = ShotAnalysisInsightsAdapterKt(
                    com.norvirex.norvirex.R.layout.raw_shot_type_insights,
                    filteredRuns.toMutableList(),
                    isRightHandedBatter
                )
                v1.adapter = adapter
                adapter.setHideRuns(d1.isChecked)
                adapter.setShowWickets(c1.isChecked)

                w1.layoutManager = GridLayoutManager(activity, 2)
                val filteredRuns2 = takeShotTypes(shotTypes, true)
                isRightHandedBatter =
                    !(activity as PlayerInsighsActivity).playerInsights.battingHand.equals(getString(com.norvirex.norvirex.R.string.lhb))
                adapter = ShotAnalysisInsightsAdapterKt(
                    com.norvirex.norvirex.R.layout.raw_shot_type_insights,
                    filteredRuns2.toMutableList(),
                    isRightHandedBatter
                )
                w1.adapter = adapter
                adapter.setHideRuns(d1.isChecked)
                adapter.setShowWickets(c1.isChecked)

                // Show required views and update button text
                D.b().visibility = View.GONE
                w1.visibility = View.GONE
                v1.visibility = View.VISIBLE
                z2.visibility = View.VISIBLE
                // A2's label is reset to show_more each time, since toggleShowMore reads its
                // expanded state from this text.
                A2.visibility = if (shotTypes.size > 6) View.VISIBLE else View.GONE
                A2.text = getString(com.norvirex.norvirex.R.string.show_more)
            }
        }
    }


    /**
     * Replaces the items and, unless fallbackIndex is -1, calls setSelection(position, true). With
     * -1 the spinner keeps its current selection; setFilterSpinners computes -1 for a
     * comma-separated filter value.
     */
    private fun setSpinnerItems(spinner: SmartMaterialSpinner<*>, items: List<String>?, fallbackIndex: Int = -1) {
        spinner.item = items
        if (fallbackIndex != -1) {
            spinner.setSelection(fallbackIndex, true)
        }
    }


    /**
     * Fills the performance-by-match-innings table. The three arguments come from applyRunsFilters
     * or animateVisibleViews and fill different slots from the other loads. The request is not
     * throttled. graph_config is read with optJSONObject, so a missing object turns into the
     * string "null" and a null graphConfig.
     */
    private fun fetchPlayerPerformance(type: String?, startDate: String?, endDate: String?) {
        val api = NorviRex.apiService
        com.microsoft.clarity.d7.a.b("getPlayerPerformanceByMatchInningBowling",api.getPlayerPerformanceByMatchInningBowling(
            com.microsoft.clarity.z6.v.m4(activity), NorviRex.getInstance().accessToken2, playerId!!,
            venueFilter, venueFilter2, seasonFilter, startDate, endDate,
            battingStyleFilter, ballTypeFilter, batterHandFilter, additionalFilter,
            type
        ),object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, responseData: BaseResponse?) {
                if (isAdded.not()) return
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err ${error}")
                    val binding = this@BowlingInsightsFragment.binding
                    binding?.let {
                        binding.E.visibility = View.GONE
                        binding.Y.visibility = View.GONE
                        binding.N.visibility = View.GONE
                        binding.C.b().visibility = View.VISIBLE

                    }
                } else {
                    gson = Gson()
                    val jsonObject = responseData?.getJsonObject()
                    com.microsoft.clarity.xl.e.b("getPlayerPerformanceByMatchInningBowling $jsonObject")
                    graphConfig = gson?.fromJson(
                        jsonObject?.optJSONObject("graph_config").toString(),
                        GraphConfig::class.java
                    )
                    val binding = this@BowlingInsightsFragment.binding
                    binding?.let {
                        binding.t2.text = graphConfig?.name
                        val graphData = jsonObject?.optJSONObject("graph_data")
                        val collectionType = object : TypeToken<ArrayList<String>>() {}.type
                        matchNames?.clear()
                        filterList?.clear()
                        // headers is parsed as a list of strings. A missing array gives the string
                        // "null" and a null list, which shows the empty state below.
                        matchNames = gson?.fromJson(
                            graphData?.optJSONArray("headers").toString(),
                            collectionType
                        )

                        if (matchNames.isNullOrEmpty()) {
                            binding.E.visibility = View.GONE
                            binding.Y.visibility = View.GONE
                            binding.N.visibility = View.GONE
                            binding.C.b().visibility = View.VISIBLE
                        } else {
                            binding.E.visibility = View.VISIBLE
                            binding.Y.visibility = View.VISIBLE
                            binding.N.visibility = View.VISIBLE
                            binding.C.b().visibility = View.GONE
                            binding.t1.visibility = View.VISIBLE
                            // Nested scrolling is turned off so the outer scroll container handles
                            // the gesture.
                            binding.t1.setNestedScrollingEnabled(false)
                            // The table's first row maps each header to itself. With headers
                            // [Over, Wkts] and stat_data [{Over: 1, Wkts: 2}], filterList becomes
                            // [{Over: Over, Wkts: Wkts}, {Over: 1, Wkts: 2}]. Every value in a
                            // stat row is read with optString.
                            val map = HashMap<String, String>()
                            matchNames!!.forEach { item ->
                                map[item] = item
                            }

                            val detailArray = graphData?.optJSONArray("stat_data")
                            if (detailArray != null && detailArray.length() > 0) {
                                filterList?.add(map)
                                for (i in 0 until detailArray.length()) {
                                    val jsonObject1 = detailArray.optJSONObject(i)

                                    // Get all keys from JSON
                                    val keysItr: Iterator<String> = jsonObject1.keys()
                                    val map = HashMap<String, String>()
                                    // Copy each key-value pair into the row map
                                    while (keysItr.hasNext()) {
                                        val key = keysItr.next()
                                        val value = jsonObject1.optString(key)
                                        map[key] = value
                                    }
                                    filterList?.add(map)
                                }


                                val adapter =
                                    PerformanceByMatchInningAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        matchNames,
                                        filterList
                                    )
                                binding.t1.adapter = adapter
                            } else {
                                // Headers without any stat rows hide the whole card i.
                                binding.i.visibility = View.GONE
                            }
                            // A failure while loading the swipe animation is ignored so the table
                            // still shows; the animation is then played either way.
                            try {
                                com.microsoft.clarity.z6.v.s3(
                                    activity,
                                    binding.b,
                                    "https://media.example/android_resources/swipe_hand_right_to_left.json"
                                )
                            }catch (ex:Exception){}
                            binding.b.playAnimation()
                        }
                        binding.l0.visibility = if (graphConfig?.helpVideo.isNullOrBlank())  View.GONE else View.VISIBLE
                        // The lock overlay is applied straight away here, without the delay the
                        // other cards use.
                        applyLockOverlay(binding.J0, binding.U2, graphConfig)
                    }
                }
            }
        }


        )
    }

    /**
     * rv is unwrapped with !! and set to a two-column grid, with each cell's span taken from its
     * spanSize. statementEmpty.b() is shown together with rv when there are statements and hidden
     * with it otherwise. Callers pass the statement count, the current-form match count or 0 as
     * lastInningCount, and it reaches the adapter unchanged.
     */
    private fun statementGridTitles(list: List<TitleValueModel>?, rv: RecyclerView?, statementEmpty: y9,lastInningCount:Int) {
        rv!!.layoutManager = GridLayoutManager(activity, 2)
        rv.isNestedScrollingEnabled = false

        if (list != null && list.isNotEmpty()) {
            val adapter = StatementAdapter(requireActivity(), list)
            adapter.setLastInningCount(lastInningCount)
            adapter.setSpanSizeLookup { manager, position ->
                getSpanSizeAt(list, manager, position)

            }
            rv.adapter = adapter
            statementEmpty.b().visibility = View.VISIBLE
            rv.visibility = View.VISIBLE
        } else {
            statementEmpty.b().visibility = View.GONE
            rv.visibility = View.GONE
        }
    }

    private var updatedAt: Long = 0


    /**
     * yearByYearModel is parsed from the raw JSON before setupGraphData changes that JSON, so the
     * change does not reach the model or the table adapter.
     */
    fun loadYearByYearStats() {
        com.microsoft.clarity.d7.a.b(
            "getPlayerStatsYearByYearBowling", NorviRex.apiService.getPlayerStatsYearByYearBowling(
                v.m4(activity), NorviRex.getInstance().getAccessToken2(),
                playerId!!, venueFilter, venueFilter2, seasonFilter, inningsFilter,
                battingHandFilter, battingStyleFilter, ballTypeFilter,endDate ,batterHandFilter , defaultTeamId
            ),

            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return

                    if (errorResponse != null) {
                        e.b("err $errorResponse")
                        binding?.m?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject

                    e.b("getPlayerStatsYearByYearBowling $jsonObject")
                    yearByYearModel = gson.fromJson(
                        jsonObject.toString(),
                        YearByYearStatsModel::class.java
                    )

                    binding?.run {
                        C2.text = yearByYearModel?.graphConfig?.name
                        val list = yearByYearModel?.graphData
                        if (list.isNullOrEmpty()) {
                            m.visibility = View.GONE
                            // This return leaves the whole callback, since run is inline, so
                            // nothing below runs when the list is empty.
                            return
                        }

                        m.visibility = View.VISIBLE
                        y1.visibility = View.VISIBLE
                        y1.isNestedScrollingEnabled = false
                        yearByYearAdapter = BattingYearByYearStatsAdapterKt(
                            com.norvirex.norvirex.R.layout.raw_bowling_year_by_year_stats,
                            yearByYearModel?.graphData,
                            BattingYearByYearStatsAdapterKt.TYPE_BOWLING
                        )
                        y1.adapter = yearByYearAdapter


                        // Bar series for the metric spinner are built from the raw JSON rather
                        // than the parsed model.
                        jsonObject?.let { it1 ->
                            setupGraphData(it1)
                        }

                        try {
                            com.microsoft.clarity.z6.v.s3(
                                activity, c,
                                "https://media.example/android_resources/swipe_hand_right_to_left.json"
                            )
                        } catch (e: Exception) {
                        }
                        c.playAnimation()

                        statementGridTitles(yearByYearModel?.statements, A1, i1,
                            yearByYearModel?.statements?.size ?: 0)
                        A0.postDelayed({
                            if (isAdded) {
                                // config may be null here. applyLockOverlay treats a null config
                                // as locked.
                                yearByYearModel?.graphConfig.let { config ->
                                    applyLockOverlay(
                                        A0,
                                        Y2,
                                        config
                                    )
                                }
                            }
                        }, 800)
                    }

                }
            })
    }


    /**
     * Labels for the run-type codes used by the wagon wheel legend: 0, 1, 2, 4, 6, and 7 for outs.
     * Any other code, including 3, gives an empty label.
     */
    fun getRunsLabel(runType: Int): String {
        return when (runType) {
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            7 -> getString(R.string.outs)
            else -> ""
        }
    }


    /**
     * Builds one bar series per metric from the raw year-by-year rows, after dropping the array's
     * last element. Each value is cleaned before parsing: "-" becomes "0", and "*" and "," are
     * removed, so "1,234" gives 1234, "45*" gives 45 and "-" gives 0. A missing key gives "", and
     * any non-number makes toFloat throw NumberFormatException, which propagates out of the
     * response callback.
     */
    @Throws(JSONException::class)
    fun setupGraphData(jsonObject: JSONObject) {
        binding?.v?.setDrawMarkers(true)
        val mv = com.microsoft.clarity.h7.i(context)
        mv.chartView = binding?.v
        binding?.v?.marker = mv

        barEntries.clear()
        val jsonArray: JSONArray? = jsonObject.optJSONArray("graph_data")
        val titleValueModel = mutableListOf<TitleValueModel>()
        object : TypeToken<MutableList<TitleValueModel>>() {}.type

        titleValueModel.add(TitleValueModel("Wickets", "wickets"))
        titleValueModel.add(TitleValueModel("Runs", "runs"))
        titleValueModel.add(TitleValueModel("5 Wickets", "5_wickets"))
        titleValueModel.add(TitleValueModel("3 Wickets", "3_wickets"))
        titleValueModel.add(TitleValueModel("Economy", "economy"))
        titleValueModel.add(TitleValueModel("4s", "4s"))
        titleValueModel.add(TitleValueModel("6s", "6s"))
        titleValueModel.add(TitleValueModel("Average", "average"))

        // Nothing is built when the array is missing or empty; barEntries then stays empty after
        // the clear above.
        if (jsonArray != null && jsonArray.length() > 0) {
            // JSONArray.remove needs API level 19 or later.
            jsonArray.remove(jsonArray.length() - 1)

            for (titleValueModel in titleValueModel) {
                val entries = ArrayList<BarEntry>()
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // x is the row index, so each series lines up with the year labels by
                    // position. The marker text keeps the raw value, e.g. "Economy : 6.50".
                    entries.add(
                        BarEntry(
                            entries.size.toFloat(),
                            jsonObject.optString(titleValueModel.value).replace("-", "0")
                                .replace("*", "").replace(",", "")
                                .toFloat(),
                            titleValueModel.title + " : " + (jsonObject.optString(titleValueModel.value))
                        )
                    )

                }
                barEntries.add(entries)

            }

            // N1 lists the metric titles in the same order as barEntries, with the first one
            // selected.
            binding?.N1?.let { spinner ->
                setSpinnerItems(spinner, titleValueModel.map { it.title }.toList(), 0)
            }

            // The x-axis labels are the years from yearByYearModel's graph data, matched to bars
            // by index.
            binding?.v?.xAxis?.valueFormatter =
                com.microsoft.clarity.h7.b(yearByYearModel?.graphData?.let { graphData ->
                    yearByYearModel?.graphData?.take(graphData.size)?.map { it.year }
                })
        }

    }


    /**
     * Builds the share image from top to bottom: the logo, a 120 px dark gray strip with the
     * player name, the drawn shareView, and an 80 px strip with the website text. A 1080 × 900
     * card with a 100 px logo gives 1080 × 1200. An unset shareView, a view with zero size or a
     * missing font throws inside the try; the catch restores the header icons and returns null.
     */
    fun captureShareImage(): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(
                shareView.width,
                shareView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            val logo = BitmapFactory.decodeResource(
                this.resources,
                R.drawable.norvirex_logo_white
            )
            shareView.draw(canvas)
            val bWebsite = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWebsite = Canvas(bWebsite)

            val textPaint = createTextPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasWebsite.drawText(getString(R.string.website_link), (canvasWebsite.width / 2).toFloat(), 30f, textPaint)


            val name = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            val canvasName = Canvas(name)

            canvasName.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            val namePaint = createTextPaint(R.color.white,binding?.p2?.textSize ?: 10f, getString(R.string.font_sourcesans_pro_semibold))
            // The name is centered using the website canvas width, which equals the card width.
            // The cast requires PlayerInsighsActivity.
            canvasName.drawText((activity as PlayerInsighsActivity).playerInsights.name, (canvasWebsite.width / 2).toFloat(), 70f, namePaint)


            // The height adds the four parts: card, logo, name strip and website strip.
            val bWithBorder = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + logo.height + name.height + bWebsite.height,
                Bitmap.Config.ARGB_8888
            )
            val canvasWithBorder = Canvas(bWithBorder)
            canvasWithBorder.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))

            // Draw logo at top center
            val logoLeft = (bitmap.width / 2 - logo.width / 2).toFloat()
            canvasWithBorder.drawBitmap(logo, logoLeft, 10f, null)

            canvasWithBorder.drawBitmap(name, 0f, (logo.height + 25).toFloat(), null)

            canvasWithBorder.drawBitmap(
                bitmap,
                0f,
                (logo.height + name.height + 10).toFloat(),
                null
            )

            canvasWithBorder.drawBitmap(
                bWebsite,
                0f,
                (name.height + logo.height + bitmap.height + 25).toFloat(),
                null
            )

            return bWithBorder
        } catch (e: Exception) {
            e.printStackTrace()
            setContentVisibility(true)
            return null
        }
    }


    /**
     * filterOptions is emptied first, so the isEmpty branch always runs and the innings labels are
     * rebuilt on every call. The 3rd and 4th innings are added when v.l2(inningsFilter) returns
     * true or inningsFilter contains "2"; inningsFilter!! is reached only when v.l2 returns false.
     */
    fun populateFilterLists() {
        filterOptions.clear()
        if (filterOptions.isEmpty()) {
            filterOptions.add("All Innings")
            filterOptions.add("1st Innings")
            filterOptions.add("2nd Innings")
            if (v.l2(inningsFilter) || inningsFilter!!.contains("2")) {
                filterOptions.add("3rd Innings")
                filterOptions.add("4th Innings")
            }
        }

        // batterHandList is built only once, in the order the chart updaters and mapBowlingHand
        // index by.
        if (batterHandList.isEmpty()) {
            batterHandList = mutableListOf()
            batterHandList.add("All Batters")
            batterHandList.add("Left Handed Batter")
            batterHandList.add("Right Handed Batter")
        }

    }


    /**
     * Six bars at x 1 to 6 for dot balls, 1s, 2s, 3s, 4s and 6s, each y being a percentage;
     * dotsPer 40 gives BarEntry(1, 40, "40% Dot Balls"). Each percentage is unwrapped with !!, so
     * a null one throws. totalRuns goes to G2.
     */
    fun updateTypeOfRunsGraph(data: TypeOfRunsGraphModel?) {
        binding?.let {
            it.y.setDrawMarkers(true)
            val mv = com.microsoft.clarity.h7.i(context)
            mv.chartView = it.y
            it.y.marker = mv

            val entries = ArrayList<BarEntry>()
            if (data != null) {
                it.G2.text = data.totalRuns?.toString()
                entries.add(
                    BarEntry(
                        1f,
                        data.dotsPer!!.toFloat(),
                        data.dotsPer.toString() + "% Dot Balls"
                    )
                )
                entries.add(
                    BarEntry(
                        2f,
                        data.get1sPer()!!.toFloat(),
                        data.get1sPer().toString() + "% 1s"
                    )
                )
                entries.add(
                    BarEntry(
                        3f,
                        data.get2sPer()!!.toFloat(),
                        data.get2sPer().toString() + "% 2s"
                    )
                )
                entries.add(
                    BarEntry(
                        4f,
                        data.get3sPer()!!.toFloat(),
                        data.get3sPer().toString() + "% 3s"
                    )
                )
                entries.add(
                    BarEntry(
                        5f,
                        data.get4sPer()!!.toFloat(),
                        data.get4sPer().toString() + "% 4s"
                    )
                )
                entries.add(
                    BarEntry(
                        6f,
                        data.get6sPer()!!.toFloat(),
                        data.get6sPer().toString() + "% 6s"
                    )
                )
            }

            // Null data, or every bar at 0, clears chart y and hides its axis titles and S0.
            if (hasPositiveValues(entries)) {
                showBarChart(it.y, entries)
                it.I2.visibility = View.VISIBLE
                it.H2.visibility = View.VISIBLE
                it.S0.visibility = View.VISIBLE
            } else {
                it.y.clear()
                it.I2.visibility = View.GONE
                it.H2.visibility = View.INVISIBLE
                it.S0.visibility = View.GONE
            }
        }


    }



    /**
     * Splits the list for the two shot grids. With fewer than 7 items, both flags return the whole
     * list. With 9 items, false gives items 0–5 and true gives takeLast(3), items 6–8; with 7
     * items, true gives only the last one.
     */
    fun takeShotTypes(list: List<ShotType>, takeFirstThreePartFlag: Boolean): List<ShotType> {
        return when {
            list.size < 7 -> list  // Return original list if it has fewer than 7 elements
            takeFirstThreePartFlag -> list.takeLast(list.size - 6)  // Skip first 6, return remaining
            else -> list.take(6)  // Return first 6 elements
        }
    }


    /**
     * Slices are dismissal types with a positive count, labelled with that count; zero-count types
     * still add to the total in K2. Bowled 3, Caught 5, Run out 0 gives two slices and a total of
     * " 8". A null or empty list hides U0 and does not touch the pie.
     */
    fun updateOutTypeGraph(shotType: List<OutTypeGraph>?) {
        binding?.let {
            val mv = com.microsoft.clarity.h7.i(context)
            mv.chartView = it.z
            it.z.marker = mv

            val entries = ArrayList<PieEntry>()
            var dotsWicket = 0

            if (!shotType.isNullOrEmpty()) {
                for (i in shotType.indices) {
                    dotsWicket = (dotsWicket + shotType[i].totalWickets).toInt()
                    if (shotType[i].totalWickets > 0)
                        entries.add(
                            PieEntry(
                                shotType[i].totalWickets.toFloat(),
                                shotType[i].dismisstypeType,
                                shotType[i].dismisstypeType + " : " + shotType[i].totalWickets
                            )
                        )
                }
                it.U0.visibility = View.VISIBLE
                it.K2.text = " $dotsWicket"
                drawPieChart(it.z, entries, it.A)

            } else {
                it.U0.visibility = View.GONE
                if (entries.isNotEmpty())
                    entries.clear()
            }
        }

    }




    private var primaryInsightsModel: BowlingInsightsModel? = null

    private var secondaryInsightsModel: BowlingInsightsModel? = null


    /**
     * Shows the six run-type legends in a horizontal list on m1.j. Tapping one calls
     * updateWagonWheel with its value parsed as an Int, or -1 when the value is null.
     */
    private fun setupLegendRecycler() {
        binding?.m1?.j?.visibility = View.VISIBLE
        binding?.m1?.j?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            activity,
            androidx.recyclerview.widget.RecyclerView.HORIZONTAL,
            false
        )
        binding?.m1?.j?.isNestedScrollingEnabled = false
        val mAdapter = WagonWheelLegendsAdapter(
            R.layout.raw_wagon_legends,
            createLegendModels()
        )
        binding?.m1?.j?.adapter = mAdapter


        binding?.m1?.j?.addOnItemTouchListener(object :
            com.chad.library.adapter.base.listener.OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

                val item = adapter.data[position]
                if (item is WagonWheelLegendsModel)
                    updateWagonWheel(item.value?.toInt() ?: -1)
            }
        })
    }



    /**
     * Six colors applied to showBarChart's bars in turn. The types-of-runs chart has six bars, so
     * dot balls get the first color, R.color.white, and 6s get the last.
     */
    private fun getWheelColors(): IntArray =
        intArrayOf(
            ContextColorCompat.getColor(requireActivity(), R.color.white),
            ContextColorCompat.getColor(requireActivity(), R.color.color_13),
            ContextColorCompat.getColor(requireActivity(), R.color.color_3),
            ContextColorCompat.getColor(requireActivity(), R.color.insights_3),
            ContextColorCompat.getColor(requireActivity(), R.color.color_6),
            ContextColorCompat.getColor(requireActivity(), R.color.color_11)
        )


    /**
     * Picks the shots to plot in two passes. The first pass filters by innings and batting hand:
     * loadCount 0 with "All" keeps every shot, loadCount 0 with "LHB" keeps LHB shots, loadCount 2
     * with "All" keeps inning 2, and with "RHB" keeps right-handed shots from inning 2. For type 0
     * or more, a second pass filters by run type; type -1 draws the whole first-pass list.
     */
    fun updateWagonWheel(type: Int) {
        if (!isAdded)
            return

        var list: MutableList<WagonWheelDataItem>? = mutableListOf()

        if (loadCount == 0 && selectedFilter.equals("All", ignoreCase = true)) {
            list = insightsModel?.wagonWheelGraphData?.toMutableList()
        } else {
            // This branch unwraps wagonWheelGraphData with !!, so a missing list throws here.
            for (item in insightsModel?.wagonWheelGraphData!!) {
                if (loadCount == 0 && selectedFilter.equals("All", ignoreCase = true)) {
                    list?.add(item)
                    continue
                }
                // if innings > 0 then filter by innings and batting hand
                else if (loadCount > 0) {

                    if (selectedFilter.equals("All", ignoreCase = true) && item.inning == loadCount) {
                        list?.add(item)
                    } else if (item.inning == loadCount && item.battingHand.toString().equals(
                            selectedFilter,
                            ignoreCase = true
                        )
                    ) {
                        list?.add(item)
                    }

                } else if (item.battingHand.toString().equals(selectedFilter, ignoreCase = true))
                    list?.add(item)
            }
        }



        // Type 2 keeps any non-boundary shot whose run or extraRun is above 1. So a run of 3 with
        // no extras counts as a 2, and so does a run of 4 with isBoundary 0. A dot ball that is
        // also a wicket appears under both 0 and 7, because the 0 rule does not look at isOut.
        if (type >= 0) {
            val filteredList: MutableList<WagonWheelDataItem>? = mutableListOf()
            for (item in list!!) {
                // A shot with both degrees and percentage equal to "0" has no position to plot.
                if (item.wagonDegrees.equals("0", ignoreCase = true) && item.wagonPercentage.equals(
                        "0",
                        ignoreCase = true
                    )
                ) continue

                // A point is kept when AppUtils.isEmpty returns false for either its degrees or
                // its percentage.
                if (!AppUtils.isEmpty(item.wagonDegrees) || !AppUtils.isEmpty(item.wagonPercentage)) {

                    if (type == 7 && item.isOut == 1) {
                        filteredList?.add(item)
                    } else if (type == 0 && item.run == 0 && item.extraRun == 0) {

                        filteredList?.add(item)
                    } else if (type == 1 && (item.run == 1 || item.extraRun == 1)) {
                        filteredList?.add(item)
                    } else if (type == 4 && (item.run == 4 || item.extraRun == 4) && item.isBoundary == 1) {
                        filteredList?.add(item)
                    } else if (type == 6 && (item.run == 6 || item.extraRun == 6) && item.isBoundary == 1) {
                        filteredList?.add(item)
                    } else if (type == 2 && (item.run!! > 1 || item.extraRun!! > 1) && item.isBoundary == 0) {
                        filteredList?.add(item)
                    }

                }
            }
            // Percentages are shown by runs except in the outs view. The summary shows the
            // getRunsLabel text, a colon and the number of matching shots, and m1.x is underlined.
            binding?.m1?.b?.setShowPercentageByRuns(type != 7)
            binding?.m1?.b?.setDrawDataAll(filteredList)
            binding?.m1?.k?.visibility = View.VISIBLE
            binding?.m1?.x?.paintFlags =
                binding?.m1?.x?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG) ?: 0
            binding?.m1?.u?.text = "${getRunsLabel(type)} : ${filteredList?.size}"
        } else {
            // With no type selected, all first-pass shots are drawn and the summary row is hidden
            // and emptied.
            binding?.m1?.b?.setShowPercentageByRuns(true)
            binding?.m1?.b?.setDrawDataAll(list!!)
            binding?.m1?.k?.visibility = View.GONE
            binding?.m1?.u?.text = ""
        }


    }


    /**
     * The second value of each legend is the run-type code that setupLegendRecycler parses and
     * updateWagonWheel filters on. Changing a code means changing the matching branch there and in
     * getRunsLabel.
     */
    private fun createLegendModels(): List<WagonWheelLegendsModel> {

        val legendsList: MutableList<WagonWheelLegendsModel> = mutableListOf()

        legendsList.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        legendsList.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        legendsList.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        legendsList.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        legendsList.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        legendsList.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return legendsList
    }



    /**
     * Draws the wagon wheel only if at least one shot has a usable position, by the same rule
     * updateWagonWheel uses; the scan stops at the first such shot. Otherwise, and also when the
     * list is empty, the empty view f is shown and the wheel's points and run data are cleared.
     */
    private fun bindWagonWheelData() {
        val b = binding ?: return
        if (insightsModel?.wagonWheelGraphData.isNullOrEmpty().not()) {
            setSpinnerItems(b.l2, batterHandList, 0)

            // look for at least one shot with a usable position
            var hasWagonData = false
            for (i in 0 until insightsModel?.wagonWheelGraphData!!.size) {
                val item = insightsModel?.wagonWheelGraphData!![i]
                if (item.wagonDegrees.equals("0", ignoreCase = true) && item.wagonPercentage.equals(
                        "0",
                        ignoreCase = true
                    )
                ) continue
                if (!AppUtils.isEmpty(item.wagonDegrees) || !AppUtils.isEmpty(item.wagonPercentage)) {
                    hasWagonData = true
                    break
                }
            }

            if (hasWagonData) {
                if (isAdded) {
                    b.m1.f.visibility = View.GONE
                    b.l3.visibility = View.VISIBLE
                    setupLegendRecycler()
                    // Draws all shots now and again 500 ms later through resetSelection. The
                    // posted call runs on the calling thread's looper.
                    updateWagonWheel(-1)
                    val handler = Handler()
                    handler.postDelayed({
                        resetSelection(this)
                    }, 500)
                    b.m1.x.setOnClickListener {
                        resetShotFilter(this, it)
                    }
                }
            } else {
                b.m1.f.visibility = View.VISIBLE
                b.m1.b.setDrawDataAll(ArrayList())
                b.m1.j.visibility = View.GONE
                b.m1.b.clearRunData()
                b.m1.k.visibility = View.GONE
            }

            b.g2.visibility = View.VISIBLE
        } else {
            b.m1.f.visibility = View.VISIBLE
            b.m1.b.setDrawDataAll(ArrayList())
            b.m1.j.visibility = View.GONE
            b.m1.b.clearRunData()
            b.g2.visibility = View.INVISIBLE
            b.m1.k.visibility = View.GONE
        }


        applyLockOverlay(b.D0, b.b3, insightsModel?.graphConfig)
    }


    // Style a chart with common settings
    private fun styleBarChart(chart: BarChart) {
        // Basic chart styling
        chart.setDrawGridBackground(false)
        // Zoom is off, and taps highlight whole bars with the marker showing the entry's label.
        // Tag 1 marks the chart for revealIfFullyVisible, and when animateCharts is true the chart
        // starts INVISIBLE until it is revealed. Used for charts u and v.
        chart.description.isEnabled = false
        chart.setDrawBorders(false)

        // Touch gestures
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setHighlightFullBarEnabled(true)
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)


        // Configure X axis
        val xAxis = chart.xAxis
        styleXAxis(xAxis)

        // Configure Y axis

        val leftAxis = chart.axisLeft
        styleYAxis(leftAxis)

        chart.axisRight.isEnabled = false
        // Disable legend
        chart.legend.isEnabled = false

        // Add some bottom margin
        chart.setExtraBottomOffset(5f)
        chart.tag = 1

        if (animateCharts)
            chart.visibility = View.INVISIBLE


        styleChart(chart)

    }


    /**
     * Styles the three bowling position charts t, w and x the same way. They share one
     * AxisLabelFormatter instance, which drawBarChartWithLabels later replaces with the over or
     * slot labels. Each chart gets its own value-selected listener built with the binding.
     */
    private fun setupCharts() {

        binding?.let { binding ->

            binding.t.apply {
                setDrawGridBackground(false)
                description.isEnabled = false
                setDrawBorders(false)
                setTouchEnabled(true)
                setDragEnabled(true)
                setScaleEnabled(false)
            }

            val dtFormatter = AxisLabelFormatter()

            val xAxisT = binding.t.xAxis
            styleXAxis(xAxisT)

            val yAxisT = binding.t.axisLeft

            styleYAxis(yAxisT)

            xAxisT.valueFormatter = dtFormatter

            binding.t.axisRight.isEnabled = false
            binding.t.legend.isEnabled = false
            binding.t.setExtraBottomOffset(5f)
            binding.t.tag = 1

            if (animateCharts)
                binding.t.visibility = View.INVISIBLE

            binding.w.apply {
                setDrawGridBackground(false)
                description.isEnabled = false
                setDrawBorders(false)
                setTouchEnabled(true)
                setDragEnabled(true)
                setScaleEnabled(false)
            }


            val xAxisW = binding.w.xAxis
            styleXAxis(xAxisW)
            xAxisW.valueFormatter = dtFormatter

            val yAxisW = binding.w.axisLeft
            styleYAxis(yAxisW)

            binding.w.axisRight.isEnabled = false
            binding.w.legend.isEnabled = false

            binding.w.setExtraBottomOffset(5f)
            binding.w.tag = 1
            if (animateCharts)
                binding.w.visibility = View.INVISIBLE

            binding.x.apply {
                setDrawGridBackground(false)
                description.isEnabled = false
                setDrawBorders(false)
                setTouchEnabled(true)
                setDragEnabled(true)
                setScaleEnabled(false)
            }


            val xAxisX = binding.x.xAxis
            styleXAxis(xAxisX)

            xAxisX.valueFormatter = dtFormatter
            val yAxisX = binding.x.axisLeft
            styleYAxis(yAxisX)

            binding.x.axisRight.isEnabled = false
            binding.x.legend.isEnabled = false
            binding.x.setExtraBottomOffset(5f)
            binding.x.tag = 1
            if (animateCharts)
                binding.x.visibility = View.INVISIBLE

            styleChart(binding.t)
            styleChart(binding.w)
            styleChart(binding.x)


            binding.w.setOnChartValueSelectedListener(ChartSyncTertiaryPrimaryListener(binding))
            binding.t.setOnChartValueSelectedListener(ChartSyncSecondaryTertiaryListener(binding))
            binding.x.setOnChartValueSelectedListener(ChartSyncSecondaryPrimaryListener(binding))

        }

    }

    /**
     * Sets the remembered tooltip anchor back to the gray help icon and forgets it, so a later q
     * call does nothing until showToolTip records another view.
     */
    override fun l1(tooltip: com.microsoft.clarity.y6.a.e) {
        playerImage?.also {
            it.setImageResource(R.drawable.help_gray_18)
            playerImage = null
        }
    }


    fun setupLayouts() {
        binding?.also {
            // Charts animate only for a logged-in user whose isPro is 1. Anyone else sees them
            // drawn without animation.
            animateCharts = !(NorviRex.getInstance().isUserLoggedOut || NorviRex.getInstance().currentUser.isPro != 1)
            it.u2.isSelected = true

            it.x1.layoutManager = GridLayoutManager(activity, 3)

            val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
            // x1 is a three-column grid with dp_12 spacing, applied through m(3, spacing, true,
            // 0).
            it.x1.addItemDecoration(m(3, spacing, true, 0))

            val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.s1.layoutManager = linearLayoutManager

            it.y1.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            it.H0.visibility = View.GONE
            val dividerItemDecoration =
                DividerItemDecoration(it.s1.context, linearLayoutManager.orientation)
            dividerItemDecoration.setDrawable(
                androidx.core.content.ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.divider
                )!!
            )

            it.x1.isNestedScrollingEnabled = false
            it.s1.isNestedScrollingEnabled = false

            // Loaded last here, but still before setupCharts and the other setup methods that read
            // typeface, as onViewCreated orders them.
            typeface = Typeface.createFromAsset(
                requireActivity().assets, getString(R.string.font_sourcesans_pro_regular)
            )
        }
    }


    /**
     * Granularity 1 keeps labels on whole-number x values, which matches the index-based entries
     * of the bar charts. Labels sit below the chart, and vertical grid lines are off.
     */
    fun styleXAxis(
        xAxis: XAxis,
    ) {
        xAxis.run {
            granularity = 1f
            typeface = this@BowlingInsightsFragment.typeface
            textSize = 12f
            position = XAxis.XAxisPosition.BOTTOM
            textColor =
                requireContext().resources.getColor(R.color.color_72797f)
            axisLineColor =
                requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
            setDrawGridLines(false)
        }
    }


    /**
     * The y axis starts at 0, leaves 15 % headroom above the highest bar, shows up to 8 labels
     * without forcing the count, and steps in whole numbers. Colors are read through
     * requireContext, so it must run while the fragment is attached.
     */
    fun styleYAxis(
        yAxis: YAxis,
    ) {
        yAxis.run {
            typeface = this@BowlingInsightsFragment.typeface
            setLabelCount(8, false)
            textSize = 12f

            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            spaceTop = 15f
            granularity = 1f
            gridColor =
                requireContext().resources.getColor(R.color.dark_gray)
            setDrawGridLines(true)
            textColor =
                requireContext().resources.getColor(R.color.color_72797f)
            axisMinimum = 0f
            axisLineColor =
                requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
        }
    }


    /**
     * Chart B, styled like the position charts, with h() formatting its x labels. When animating
     * it gets tag 1 and starts INVISIBLE so revealIfFullyVisible can reveal it.
     */
    fun setupWicketsChart() {
        binding?.also {
            it.B.setDrawGridBackground(false)
            it.B.description.isEnabled = false
            it.B.setDrawBorders(false)
            it.B.setTouchEnabled(true)
            it.B.isDragEnabled = true
            it.B.setScaleEnabled(false)

            val xAxis = it.B.xAxis
            styleXAxis(xAxis)
            xAxis.valueFormatter = h()
            xAxis.typeface = typeface

            styleYAxis(it.B.axisLeft)

            it.B.axisRight.isEnabled = false
            it.B.legend.isEnabled = false
            it.B.setExtraBottomOffset(5f)

            it.B.tag = 1
            if (animateCharts) {
                it.B.visibility = View.INVISIBLE
            }

            styleChart(it.B)
        }
    }


    /**
     * Chart y for types of runs. Its x labels come from com.microsoft.clarity.h7.g().
     */
    fun setupRunsChart() {
        binding?.also {
            it.y.setDrawGridBackground(false)
            it.y.description.isEnabled = false
            it.y.setDrawBorders(false)
            it.y.setTouchEnabled(true)
            it.y.isDragEnabled = true
            it.y.setScaleEnabled(false)

            val xAxis = it.y.xAxis
            styleXAxis(xAxis)
            xAxis.typeface = typeface
            xAxis.valueFormatter = com.microsoft.clarity.h7.g()
            styleYAxis(it.y.axisLeft)
            it.y.axisRight.isEnabled = false
            it.y.legend.isEnabled = false
            it.y.setExtraBottomOffset(5f)

            it.y.tag = 1
            if (animateCharts) {
                it.y.visibility = View.INVISIBLE
            }

            styleChart(it.y)
        }
    }


    /**
     * Pie charts z and r: no hole, no rotation, no entry labels, and percent values, so slices
     * show shares of the total. The built-in legend is disabled; populateLegend reads its labels
     * and colors to fill a table instead.
     */
    fun setupPieChart(mChart: PieChart?) {
        mChart!!.description.isEnabled = false

        mChart.setDrawHoleEnabled(false)
        mChart.rotationAngle = 0F
        mChart.setRotationEnabled(true)
        mChart.isHighlightPerTapEnabled = true
        mChart.setUsePercentValues(true)

        mChart.legend.also {
            it.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
            it.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            it.orientation = Legend.LegendOrientation.VERTICAL
            it.textColor = requireContext().resources.getColor(R.color.white)
            it.typeface = typeface
            it.textSize = 14f
            it.setDrawInside(false)
            it.isEnabled = false
        }

        mChart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        mChart.setEntryLabelTypeface(typeface)
        mChart.setEntryLabelTextSize(12f)

        mChart.isRotationEnabled = false
        mChart.setDrawEntryLabels(false)

        mChart.tag = 1
        if (animateCharts) {
            mChart.visibility = View.INVISIBLE
        }

        styleChart(mChart)
    }


    /**
     * Captures the image first. If capture fails, null goes to
     * ShareBottomSheetFragment.newInstance and the sheet is still shown. After showing, the header
     * icons are restored and a share action is logged under shareName; any exception along the way
     * also restores the icons.
     */
    fun shareCard() {
        try {
            val shareSheet: ShareBottomSheetFragment =
                ShareBottomSheetFragment.newInstance(captureShareImage())

            val bundle = Bundle()
            bundle.putString(
                "extra_share_type",
                "image/*"
            )
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Bowling Insights")
            bundle.putString("extra_share_content_name", shareName)
            shareSheet.arguments = bundle
            shareSheet.show(
                requireActivity().supportFragmentManager,
                shareSheet.tag
            )
            setContentVisibility(true)
            try {
                q.a(activity).b(
                    "player_insights_bowling_card_action",
                    "cardname", shareName, "actiontype", "share"
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setContentVisibility(true)
        }
    }


    /**
     * The card name is the text of the title view passed in. Failures are printed, not thrown.
     */
    fun trackCardAction(tv: TextView, actionType: String) {
        try {
            q.a(activity).b(
                "player_insights_bowling_card_action",
                "cardname", tv.text.toString(), "actiontype", actionType
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Any SquaredImageView anchor is stored in playerImage before the null check, so l1 and q act
     * on it even when no tooltip is shown. The tooltip is built with id 101, placed below the view
     * after postDelay ms, and given the fragment through i(this).
     */
    fun showToolTip(view: View, tooltipText: String?, postDelay: Long) {
        if (view is SquaredImageView) {
            playerImage = view
        }

        if (tooltipText == null) {
            return
        }
        com.microsoft.clarity.y6.a.a(
            requireActivity(),
            com.microsoft.clarity.y6.a.a_2(101).k(R.style.ToolTipLayout)
                .a(view, com.microsoft.clarity.y6.a.d.BOTTOM).c(com.microsoft.clarity.y6.a.c.h, postDelay)
                .d(true).e(tooltipText)
                .j(false).i(this).h(true)
                .g(typeface)
                .b()
        ).show()
    }


    /**
     * Does anything only when animateCharts is true. Each call cancels everything pending on the
     * shared handler, so only the last call counts. Calls at 0 s and 3 s produce one check, at 8
     * s, which logs only if the card is still on screen then.
     */
    fun scheduleAutoHide(t: TextView) {
        if (animateCharts) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    trackCardView(this, t)
                }, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Keeps the first start time until trackTimeSpent clears it.
     */
    fun startTimer() {
        if (animationStart == 0L) {
            animationStart = System.currentTimeMillis()
        }
        e.b("timer--- Start")
    }


    /**
     * Returns true as soon as one entry has y above 0, scanning from the end. An empty list gives
     * false, and a null one throws at the !!.
     */
    fun hasPositiveValues(battingAverageList: ArrayList<BarEntry>?): Boolean {
        for (i in battingAverageList!!.size - 1 downTo 0) {
            if (battingAverageList[i].y > 0) {
                return true
            }
        }
        return false
    }


    /**
     * True only the first time a view tagged 1 is fully on screen: getLocalVisibleRect must
     * succeed and the visible height must reach the view's height, e.g. 600 of 600 px but not 450.
     * It then sets tag 0 and VISIBLE, so later calls return false. Sections are hidden with
     * INVISIBLE, which keeps their height for this comparison. A tag that is not an Int throws
     * ClassCastException.
     */
    fun revealIfFullyVisible(view: View?): Boolean {
        if (view != null) {
            val rect = Rect()
            if (view.getLocalVisibleRect(rect) && view.tag != null && (view.tag as Int) == 1) {
                if (rect.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }


    /**
     * True when the view is shown and its global visible rectangle overlaps the rectangle from 0,0
     * to g9.g.f(), g9.g.e(). intersect changes the local rectangle, which is then discarded.
     */
    fun isViewOnScreen(view: View?): Boolean {
        if (view == null) {
            return false
        }

        if (view.isShown) {
            val currentGlobalPos = Rect()
            view.getGlobalVisibleRect(currentGlobalPos)
            return currentGlobalPos.intersect(
                Rect(
                    0,
                    0,
                    com.microsoft.clarity.g9.g.f(),
                    com.microsoft.clarity.g9.g.e()
                )
            )
        }
        return false
    }


    /**
     * Acts only while v0 is visible. G1's position indexes matchTypeFilters directly, since there
     * is no All entry. H1 position 0 means null (all overs), and position n uses overFilters[n -
     * 1], so position 3 sends overFilters[2].id. A negative position falls back to the stored
     * field. The reload is subject to loadBowlingPosition's 1.5 s throttle.
     */
    fun applyPlayerFilters() {
        binding?.also {
            if (it.v0.visibility == View.VISIBLE) {
                val matchType = if (it.G1.selectedItemPosition < 0) {
                    inningsFilter
                } else {
                    (activity as PlayerInsighsActivity).matchTypeFilters[it.G1.selectedItemPosition]?.id
                }
                val overType = if (it.H1.selectedItemPosition < 0) {
                    battingHandFilter
                } else
                    if (it.H1.selectedItemPosition == 0) {
                        null
                    } else
                        (activity as PlayerInsighsActivity).overFilters[it.H1.selectedItemPosition - 1]?.id

                loadBowlingPosition(matchType, overType)
            }
        }
    }


    /**
     * Maps J1 and K1 the same way, plus L1, whose position n above 0 uses ballTypeFilterList[n -
     * 1]. The three values go into fetchPlayerPerformance's type, startDate and endDate
     * parameters, and that request is not throttled.
     */
    fun applyRunsFilters() {
        binding?.also {
            if (it.I0.visibility == View.VISIBLE) {
                val matchType = if (it.J1.selectedItemPosition < 0) {
                    inningsFilter
                } else {
                    (activity as PlayerInsighsActivity).matchTypeFilters[it.J1.selectedItemPosition]?.id
                }
                val overType = if (it.K1.selectedItemPosition < 0) {
                    battingHandFilter
                } else if (it.K1.selectedItemPosition == 0) {
                    null
                } else {
                    (activity as PlayerInsighsActivity).overFilters[it.K1.selectedItemPosition - 1]?.id
                }
                val runsType = if (it.L1.selectedItemPosition < 0) {
                    defaultTeamId
                } else if (it.L1.selectedItemPosition == 0) {
                    null
                } else {
                    (activity as PlayerInsighsActivity).ballTypeFilterList[it.L1.selectedItemPosition - 1]?.id
                }

                fetchPlayerPerformance(runsType, matchType, overType)
            }
        }
    }


    /**
     * Maps Q1, S1 and T1 like the other appliers, with Q1 read against ballTypeFilters, then
     * reloads the wagon wheel. That reload is dropped if another was made within 1.5 s.
     */
    fun applyInningsFilters() {
        binding?.also {
            if (it.m1.b().visibility == View.VISIBLE) {
                val ballType = if (it.Q1.selectedItemPosition < 0) {
                    seasonFilter
                } else
                    if (it.Q1.selectedItemPosition == 0) {
                        null
                    } else
                        (activity as PlayerInsighsActivity).ballTypeFilters[it.Q1.selectedItemPosition - 1]?.id

                val matchType = if (it.S1.selectedItemPosition < 0) {
                    inningsFilter
                } else {
                    (activity as PlayerInsighsActivity).matchTypeFilters[it.S1.selectedItemPosition]?.id
                }
                val overType = if (it.T1.selectedItemPosition < 0) {
                    battingHandFilter
                } else if (it.T1.selectedItemPosition == 0) {
                    null
                } else (activity as PlayerInsighsActivity).overFilters[it.T1.selectedItemPosition - 1]?.id

                loadBowlingWagonWheel(ballType, matchType, overType)
            }
        }

    }


    /**
     * Starts ActivityChooseProPlan with the PLAYER_INSIGHTS_NUDGE source tag and is_skip_screen
     * set to true. Every locked-card branch in the share handlers ends here.
     */
    fun openProPlanScreen() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }


    /**
     * Maps a card slug from a deep link or an intent extra to its section and scrolls there. The
     * number is the length of the scroll animation in ms, not a wait. An unknown or null slug does
     * nothing.
     */
    fun highlightCard(cardName: String?) {
        binding?.also {
            when (cardName) {
                "bowling-position" -> {
                    scrollToView(it.f, 600L)
                }
                "current-form" -> {
                    scrollToView(it.g, 500L)
                }
                "types-of-wickets" -> {
                    scrollToView(it.o, 800L)
                }
                "wickets-in-innings" -> {
                    scrollToView(it.q, 1200L)
                }
                "position-wise-wickets" -> {
                    scrollToView(it.j, 1000L)
                }
                "performance-by-match-innings" -> {
                    scrollToView(it.i, 1700L)
                }
                "wagon-wheel" -> {
                    scrollToView(it.p, 1500L)
                }
                "extras" -> {
                    scrollToView(it.h, 1600L)
                }
                "types-of-runs" -> {
                    scrollToView(it.n, 1300L)
                }
                "stat-year-by-year" -> {
                    scrollToView(it.m, 1700L)
                }
                "stats" -> {
                    scrollToView(it.l, 1800L)
                }
            }
        }
    }


    /**
     * A link path containing my-performance/bowling with more than two segments names the card in
     * its third segment: segments [my-performance, bowling, extras] highlight extras. Otherwise
     * the intent extras are used when the selected tab is "bowling". A null data Uri becomes the
     * string "null" and falls through to the extras branch. Called after every current-form
     * response, so each reload scrolls again.
     */
    fun handleDeepLink() {
        if (!isAdded) {
            return
        }
        if (activity?.intent != null) {
            val data = activity?.intent?.data
            if (data.toString().contains("my-performance/bowling")) {
                if ((if (data?.pathSegments != null) data.pathSegments.size else 0) > 2) {
                    highlightCard(if (data != null) data.pathSegments[2] else null)
                }
            }
            else if(activity?.intent!!.hasExtra("extra_selected_card_name")) {
                val selectedTabName =
                    activity?.intent?.extras?.getString("extra_selected_tab_name", "")
                if(selectedTabName.equals("bowling")) {
                    val selectedCardName =
                        activity?.intent?.extras?.getString("extra_selected_card_name", "")

                    highlightCard(selectedCardName)
                }
            }
        }
    }


    /**
     * Reports whole seconds since startTimer, truncated: 2.9 s reports 2, and 0.8 s reports
     * nothing. The start is cleared in every case, so the next period needs a new startTimer call.
     */
    fun trackTimeSpent() {
        if (animationStart > 0) {
            try {
                var seconds: Int = ((System.currentTimeMillis() - animationStart) / 1000).toInt()
                e.b("timer--- Sec $seconds")
                if (seconds > 0) {
                    q.a(activity).b(
                        "player_insights_bowling_time_spent",
                        "timeSpent", "" + seconds
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        animationStart = 0L
    }


    /**
     * Used when the selected position slice is empty. It keeps section v0 visible but clears the
     * three charts and hides their labels, their arrows, and the icons V and K.
     */
    fun resetCharts() {
        with(binding ?: return) {
            v0.visibility = View.VISIBLE
            t?.clear()
            w?.clear()
            x?.clear()
            X1.visibility = View.GONE
            Y1.visibility = View.GONE
            W1.visibility = View.GONE
            Z1.visibility = View.INVISIBLE
            V.visibility = View.INVISIBLE
            K.visibility = View.GONE
            G.visibility = View.INVISIBLE
            I.visibility = View.INVISIBLE
            J.visibility = View.INVISIBLE
        }
    }


    /**
     * Collapses the host activity's app bar, waits for the target's next layout pass with post,
     * then scheduleScrollToView adds 800 ms before a scroll lasting delay ms.
     */
    fun scrollToView(targetView: View, delay: Long) {
        (activity as PlayerInsighsActivity).appBarLayout.setExpanded(false,true)
        targetView.post {
            scheduleScrollToView(this@BowlingInsightsFragment, targetView,delay)
        }
    }


    /**
     * Converts using the display density, e.g. 16f at density 3.0 gives 48f.
     */
    fun Float.dpToPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            resources.displayMetrics
        )
    }


    /**
     * Y0 chooses over-wise data, otherwise slot-wise. F1 positions 1–4 pick innings one to four,
     * and 0 or no selection picks all. An empty slice resets the charts; otherwise
     * setOverChartData draws them and the axis labels and card icon come back.
     */
    fun updateBowlingPositionChart() {
        binding?.apply {
            val items = if (Y0.isChecked) {
                bowlingPositionModel?.bowlingPositionOverWiseGraphData
            } else {
                bowlingPositionModel?.bowlingPositionSlotWiseGraphData
            }

            val data = when (F1.selectedItemPosition) {
                1 -> items?.one
                2 -> items?.two
                3 -> items?.three
                4 -> items?.four
                else -> items?.all
            }

            if (data.isNullOrEmpty()) {
                resetCharts()
            } else {
                setOverChartData(data)
                X1.visibility = View.VISIBLE
                W1.visibility = View.VISIBLE
                Y1.visibility = View.VISIBLE
                Z1.visibility = View.VISIBLE
                V.visibility = View.VISIBLE
            }
        }
    }


    /**
     * I1 follows batterHandList's order: 1 is lhb, 2 is rhb, anything else is all. showExtrasGraph
     * returns without changing the chart when the slice is null.
     */
    fun updateExtrasChart() {
        val items = when (binding?.I1?.selectedItemPosition) {
            1 -> extrasModel2?.extrasGraphData?.lhb
            2 -> extrasModel2?.extrasGraphData?.rhb
            else -> extrasModel2?.extrasGraphData?.all
        }

        showExtrasGraph(items)
    }


    /**
     * Clears the chart first, so an empty list leaves it blank. Colors cycle through
     * getWheelColors by entry index.
     */
    fun showBarChart(barChart: BarChart?, values: ArrayList<BarEntry>) {
        barChart!!.clear()
        if (values.size > 0) {
            val dataSet = BarDataSet(values, "")
            dataSet.setDrawIcons(false)
            dataSet.setColors(*getWheelColors())

            val dataSets: ArrayList<IBarDataSet> = arrayListOf()
            dataSets.add(dataSet)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data
            barChart.invalidate()

            if (animateCharts) {
                barChart.animateXY(1500, 1500)
            }
        }
    }


    /**
     * Only R.id.lnrUnlockPro is handled. setupClickListeners registers the fragment on the b view
     * of each lock layout.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.lnrUnlockPro -> openProPlanScreen()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The n5 instance kept in binding supplies the root view through b(). Every later view
        // access goes through binding?. because onDestroyView clears it.
        binding = n5.c(inflater, container, false)
        return binding?.b()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Responses that arrive after this find binding null and skip their view work.
        binding = null
    }


    override fun onStop() {
        super.onStop()
        // Passes a fixed list of fifteen request names to com.microsoft.clarity.d7.a.a. These are
        // the same strings the load methods give as the first argument of
        // com.microsoft.clarity.d7.a.b, for example getBowlingExtrasData, so a renamed request
        // needs changing in both places.
        com.microsoft.clarity.d7.a.a("get_player_bowling_insights")
        com.microsoft.clarity.d7.a.a("getBallWiseBoundaryPercentage")
        com.microsoft.clarity.d7.a.a("getBallWiseOutPercentage")
        com.microsoft.clarity.d7.a.a("getPlayerStatsYearByYearBowling")
        com.microsoft.clarity.d7.a.a("getPerformanceAgainstBatsman")
        com.microsoft.clarity.d7.a.a("getPlayerPerformanceByMatchInningBowling")
        com.microsoft.clarity.d7.a.a("getBowlingCurrentForm")
        com.microsoft.clarity.d7.a.a("getBowlingPositionData")
        com.microsoft.clarity.d7.a.a("getBowlingTypesOfWicketsData")
        com.microsoft.clarity.d7.a.a("getBattingPositionWiseWicketsData")
        com.microsoft.clarity.d7.a.a("getBowlingWicketsInningsData")
        com.microsoft.clarity.d7.a.a("getBowlerTypesOfRunsGivenData")
        com.microsoft.clarity.d7.a.a("getBowlingWagonWheelData")
        com.microsoft.clarity.d7.a.a("getBowlingOverAllStats")
        com.microsoft.clarity.d7.a.a("getBowlingShotsInsightsData")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. setupLayouts sets typeface and animateCharts, which the chart setup
        // methods read both for styling and to decide whether to start charts INVISIBLE. Click and
        // scroll listeners are attached last, once the charts are configured.
        setupLayouts()
        setupCharts()
        setupWicketsChart()
        setupRunsChart()

        binding?.apply {
            setupPieChart(z)
            setupPieChart(r)
            styleBarChart(u)
            styleBarChart(v)
        }
        setupClickListeners()
    }


    /**
     * M1 positions 1–4 pick innings one to four; anything else picks all.
     */
    fun updatePositionWicketsChart() {
        val items =
            when (binding?.M1?.selectedItemPosition) {
                1 -> extrasModel?.positionWiseWicketGraphData?.one
                2 -> extrasModel?.positionWiseWicketGraphData?.two
                3 -> extrasModel?.positionWiseWicketGraphData?.three
                4 -> extrasModel?.positionWiseWicketGraphData?.four
                else -> extrasModel?.positionWiseWicketGraphData?.all
            }

        showPlayingPositionChart(items)
    }


    /**
     * Uses one color for all bars and caps the visible range at 10.5 bars with the given minimum.
     * An empty list clears the chart.
     */
    fun drawSingleColorBars(
        entries: ArrayList<BarEntry>,
        barColor: Int,
        barChart: BarChart,
        visibleXRangeMin: Float
    ) {
        if (entries.size > 0) {
            val dataSet = BarDataSet(entries, "")
            dataSet.setDrawIcons(false)
            dataSet.setColors(barColor)

            val dataSets: ArrayList<IBarDataSet> = arrayListOf()
            dataSets.add(dataSet)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data
            barChart.setVisibleXRangeMaximum(10.5f)
            barChart.setVisibleXRangeMinimum(visibleXRangeMin)
            barChart.invalidate()
        } else {
            barChart.clear()
        }
    }


    fun updateTypesOfRunsChart() {
        val data = when (binding?.O1?.selectedItemPosition) {
            1 -> typeOfRunsModel?.typesOfRunsGraphData?.lhb
            2 -> typeOfRunsModel?.typesOfRunsGraphData?.rhb
            else-> typeOfRunsModel?.typesOfRunsGraphData?.all
        }
        updateTypeOfRunsGraph(data)
    }


    /**
     * Shows six and a half bars at a time, since both limits are 6.5, and labels x positions from
     * valueXAxisdata by index. The arrow appears only for more than 8 entries. An empty list draws
     * and clears nothing, though the arrow is still hidden.
     */
    fun drawBarChartWithLabels(
        entries: ArrayList<BarEntry>,
        valueXAxisdata: ArrayList<String>,
        barColor: Int,
        barChart: BarChart,
        ivArrow: SquaredImageView
    ) {
        if (entries.size > 0) {
            val dataSet = BarDataSet(entries, "")
            dataSet.setDrawIcons(false)
            dataSet.setColors(barColor)

            val dataSets: ArrayList<IBarDataSet> = arrayListOf()
            dataSets.add(dataSet)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data
            barChart.setVisibleXRangeMaximum(6.5f)
            barChart.setVisibleXRangeMinimum(6.5f)
            barChart.xAxis.valueFormatter = com.microsoft.clarity.h7.b(valueXAxisdata)
            barChart.axisRight.valueFormatter = com.microsoft.clarity.h7.b(valueXAxisdata)
            barChart.invalidate()

            if (animateCharts) {
                barChart.animateXY(2000, 2000)
            }
        }
        ivArrow.visibility = if (entries.size > 8) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    fun updateTypesOfWicketsChart() {
        val data = when (binding?.P1?.selectedItemPosition) {
            1 -> helpModel?.typesOfWicketGraphData?.lhb
            2 -> helpModel?.typesOfWicketGraphData?.rhb
            else -> helpModel?.typesOfWicketGraphData?.all
        }
        updateOutTypeGraph(data)
    }


    fun updateWicketsInInningsChart() {
        val data = when (binding?.U1?.selectedItemPosition) {
            1 -> wicketsInInningsModel?.wicketsInInningsGraphData?.one
            2 -> wicketsInInningsModel?.wicketsInInningsGraphData?.two
            3 -> wicketsInInningsModel?.wicketsInInningsGraphData?.three
            4 -> wicketsInInningsModel?.wicketsInInningsGraphData?.four
            else -> wicketsInInningsModel?.wicketsInInningsGraphData?.all
        }
        drawWicketsChart(data)
    }


    var layoutView: View? = null

    var primaryFilter: String? = null

    var secondaryFilter: String? = null

    var selectedIndex = 0

    var selectedArrowView: SquaredImageView? = null

    var yearByYearStatsAdapter: BattingYearByYearStatsAdapterKt? = null

    var lastEventTime = 0L

    var bowlingInsightsModel: BowlingInsightsModel? = null


    /**
     * Builds three aligned series with x equal to the index: t gets the over count, w the runs
     * with economy in the marker text, and x the wickets. An item at index 0 with runs 32, economy
     * 6.4, wickets 2 and totover 5 gives w BarEntry(0, 32, "Runs : 32, Eco. : 6.4"), x BarEntry(0,
     * 2) and t BarEntry(0, 5). A null runs, economy or wickets value throws at the !!.
     */
    fun setOverChartData(playerOverRunsGraphList: List<PlayerOverRunsGraph>) {
        binding?.let {
            // Attach a marker view to each of the three charts
            val overCountMarker: MarkerView = i(context)
            overCountMarker.chartView = it.t
            it.t.marker = overCountMarker
            val totalRunsMarker: MarkerView = i(context)
            totalRunsMarker.chartView = it.w
            it.w.marker = totalRunsMarker
            val totalWicketsMarker: MarkerView = i(context)
            totalWicketsMarker.chartView = it.x
            it.x.marker = totalWicketsMarker

            val xValues = ArrayList<BarEntry>()
            val yValues = ArrayList<BarEntry>()
            val yValues1 = ArrayList<BarEntry>()
            val xLabels = ArrayList<String>()


            for (index in playerOverRunsGraphList.indices) {
                // Labels are the slot text when Z0 is checked and the over number otherwise,
                // independent of Y0, which chose the data.
                xLabels.add(if (it.Z0.isChecked) playerOverRunsGraphList[index].slot else playerOverRunsGraphList[index].over.toString())
                xValues.add(
                    BarEntry(
                        xLabels.size.toFloat() - 1,
                        playerOverRunsGraphList[index].runs!!.toFloat(),
                        "Runs : ${playerOverRunsGraphList[index].runs!!}, Eco. : ${playerOverRunsGraphList[index].economy!!}"
                    )
                )
                yValues.add(
                    BarEntry(
                        xLabels.size.toFloat() - 1,
                        playerOverRunsGraphList[index].totalWickets!!.toFloat(),
                        "Wickets : ${playerOverRunsGraphList[index].totalWickets!!}"
                    )
                )

                yValues1.add(
                    BarEntry(
                        xLabels.size.toFloat() - 1,
                        playerOverRunsGraphList[index].totover.toFloat(),
                        "Over Count : ${playerOverRunsGraphList[index].totover}"
                    )
                )


            }


            drawBarChartWithLabels(
                yValues1, xLabels, ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_1
                ), it.t, it.G
            )
            drawBarChartWithLabels(
                xValues, xLabels, ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_2
                ), it.w, it.I
            )
            drawBarChartWithLabels(
                yValues, xLabels, ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_3
                ), it.x, it.J
            )


            if (animateCharts) {
                it.t.animateXY(2000, 2000)
                it.w.animateXY(2000, 2000)
                it.x.animateXY(2000, 2000)
            }

        }
    }


    /**
     * Attaches every view listener once, after the charts are set up.
     */
    fun setupClickListeners() {
        binding?.let { b ->

            b.S2.b.setOnClickListener { onReloadClick(this, it) }


            b.s1.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                    val matchActionsBottomSheet =
                        MatchActionsBottomSheet.create(lastMatchesAdapter?.data?.get(position))
                    matchActionsBottomSheet.show(childFragmentManager, matchActionsBottomSheet.tag)
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.tvEconomy -> {
                            showToolTip(view, "Test Match", 2000L)
                        }

                        else -> {

                        }
                    }

                }
            })

            b.r2.setOnClickListener { onViewAllClick(this, it) }

            // g.r(b.W0) calls back with a boolean. On false it records a card view for the first
            // card, in the listed order, that is on screen, so each scroll stop logs at most one
            // card.
            g.r(b.W0) {
                if (!it) {
                    e.b("event----  stop scrolling")

                    when {
                        isViewOnScreen(b.p2) -> trackCardView(this, b.p2
                        )

                        isViewOnScreen(b.V1) -> trackCardView(this, b.V1
                        )

                        isViewOnScreen(b.J2) -> trackCardView(this, b.J2
                        )

                        isViewOnScreen(b.y2) -> trackCardView(this, b.y2
                        )

                        isViewOnScreen(b.t2) -> trackCardView(this, b.t2
                        )

                        isViewOnScreen(b.u2) -> trackCardView(this, b.u2
                        )

                        isViewOnScreen(b.M2) -> trackCardView(this, b.M2
                        )

                        isViewOnScreen(b.F2) -> trackCardView(this, b.F2
                        )

                        isViewOnScreen(b.L2) -> trackCardView(this, b.L2)
                        isViewOnScreen(b.s2) -> trackCardView(this, b.s2)
                        isViewOnScreen(b.C2) -> trackCardView(this, b.C2
                        )

                        isViewOnScreen(b.B2) -> trackCardView(this, b.B2)
                    }

                }
            }

            // Each scroll change runs animateVisibleViews again; the tags keep each section's load
            // to one per reset.
            b.W0.viewTreeObserver.addOnScrollChangedListener {
                animateVisibleViews(this, b)
            }

            b.W.setOnClickListener {
                toggleCurrentFormCard(b, this, it)
            }

            b.L.setOnClickListener {
                showCurrentFormInfo(this, b, it)
            }

            b.j0.setOnClickListener {
                playCurrentFormVideo(this, b, it)
            }
            b.i0.setOnClickListener {
                playBowlingPositionVideo(this, b, it)
            }
            b.m0.setOnClickListener {
                playPositionWicketsVideo(this, b, it)
            }
            b.t0.setOnClickListener {
                playWicketsInInningsVideo(this, b, it)
            }
            b.q0.setOnClickListener {
                playTypeOfRunsVideo(this, b, it)
            }

            b.k0.setOnClickListener {
                playExtrasHelpVideo(b)
            }

            b.p0.setOnClickListener {
                playYearByYearHelpVideo(b)
            }

            b.o0.setOnClickListener {
                playStatsHelpVideo(b)
            }

            // V and e0 both open the bowling position share flow.
            b.V.setOnClickListener {
                onPositionCardClick(b, this, it)
            }

            b.K.setOnClickListener {
                onPositionInfoClick(this, b, it)
            }

            b.e0.setOnClickListener {
                onPositionCardClick(b, this, it)
            }


            b.S.setOnClickListener {
                onTypesOfWicketsInfoClick(this, b, it)
            }

            b.r0.setOnClickListener {
                onTypesOfWicketsVideoClick(this, b, it)
            }

            b.d0.setOnClickListener {
                onTypeOfRunsCardClick(b, this, it)
            }

            b.R.setOnClickListener {
                onTypeOfRunsInfoClick(this, b, it)
            }

            b.X.setOnClickListener {
                onExtrasCardClick(b, this, it)
            }
            b.M.setOnClickListener {
                onExtrasInfoClick(this, b, it)
            }

            b.g0.setOnClickListener {
                onWicketsInInningsCardClick(b, this, it)
            }

            b.U.setOnClickListener {
                onWicketsInInningsInfoClick(this, b, it)
            }

            b.Z.setOnClickListener {
                onPositionWiseWicketsCardClick(b, this, it)
            }

            b.O.setOnClickListener {
                onPositionWiseWicketsInfoClick(this, b, it)
            }

            b.b0.setOnClickListener {
                onStatsCardClick(b, this, it)
            }

            b.a1.setOnCheckedChangeListener { radioGroup, checkedId ->
                onRadioGroupChecked(this, radioGroup, checkedId)
            }

            b.f0.setOnClickListener {
                onWagonWheelCardClick(b, this, it)
            }

            b.T.setOnClickListener {
                onWagonWheelInfoClick(this, b, it)
            }
            b.s0.setOnClickListener {
                onWagonWheelVideoClick(this, b, it)
            }

            b.c0.setOnClickListener {
                toggleYearByYearCard(b, this, it)
            }
            b.Q.setOnClickListener {
                showYearByYearInfo(this, b, it)
            }

            // Twelve lock layouts send taps to onClick, which reacts to R.id.lnrUnlockPro.
            b.b3.b.setOnClickListener(this)
            b.Z2.b.setOnClickListener(this)
            b.R2.b.setOnClickListener(this)
            b.Q2.b.setOnClickListener(this)
            b.a3.b.setOnClickListener(this)
            b.W2.b.setOnClickListener(this)
            b.V2.b.setOnClickListener(this)
            b.c3.b.setOnClickListener(this)
            b.T2.b.setOnClickListener(this)
            b.Y2.b.setOnClickListener(this)
            b.X2.b.setOnClickListener(this)
            b.U2.b.setOnClickListener(this)

            b.N.setOnClickListener {
                showPerformanceInfo(this, b, it)
            }
            b.l0.setOnClickListener {
                playPerformanceVideo(this, b, it)
            }

            b.F1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        updateBowlingPositionChart()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }


            // After applying the filters, H1 is put back to its first entry. If that fires H1's
            // listener, the second applyPlayerFilters falls inside loadBowlingPosition's 1.5 s
            // window and is dropped.
            b.G1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        applyPlayerFilters()
                        b.H1.setSelection(0)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.H1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        applyPlayerFilters()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.P1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        updateTypesOfWicketsChart()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.L1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        applyRunsFilters()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            // K1 is reset after applying the filters. fetchPlayerPerformance has no throttle, so
            // if the reset fires K1's listener, a second request is made.
            b.J1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        applyRunsFilters()
                        b.K1.setSelection(0)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.K1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        applyRunsFilters()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.M1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        updatePositionWicketsChart()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.U1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        updateWicketsInInningsChart()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.O1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        updateTypesOfRunsChart()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.R1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The selected position is mapped to the batting hand the shots carry ("All",
                        // "LHB" or "RHB"), and then updateWagonWheel runs with -1.
                        selectedFilter = b.R1.selectedItemPosition.toString().mapBowlingHand()
                        updateWagonWheel(-1)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            // Q1 uses a SpinnerVisibilityListener built with the binding and the fragment.
            b.Q1.onItemSelectedListener =
                SpinnerVisibilityListener(b, this)

            b.S1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        applyInningsFilters()
                        // T1 is reset after S1 changes, so applyInningsFilters may run twice for one
                        // user choice.
                        b.T1.setSelection(0)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.T1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {

                        applyInningsFilters()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            b.I1.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        updateExtrasChart()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Do nothing here
                    }
                }

            // N1 picks the year-by-year metric through a YearSpinnerListener built with the
            // binding and the fragment.
            b.N1.onItemSelectedListener = YearSpinnerListener(b, this)

            b.Y.setOnClickListener {
                togglePerformanceCard(b, this, it)
            }

            b.h0.setOnClickListener {
                toggleShotListView(b, it)
            }

            b.P.setOnClickListener {
                showShotAnalysisInfo(this, b, it)
            }

            b.n0.setOnClickListener {
                playShotAnalysisVideo(this, b, it)
            }

            b.a0.setOnClickListener {
                toggleShotAnalysisCard(b, this, it)
            }

            // b1 switches the shot grids between runs data and outs data.
            b.b1.setOnCheckedChangeListener { group, checkedId ->
                onShotTypeChanged(this, group, checkedId)
            }

            b.A2.setOnClickListener {
                toggleShowMore(b, this, it)
            }
        }

    }

    /**
     * Compares against "1" and "2" ignoring case, the positions of batterHandList's left- and
     * right-handed options. null or any other value maps to "All".
     */

    fun String?.mapBowlingHand(): String = when {
        this.equals("1", true) -> "LHB"
        this.equals("2", true) -> "RHB"
        else -> "All"
    }


    private var imageView: SquaredImageView? = null

    private var lastClickTime: Long = 0


    /** Populates a custom layout for chart legend instead of the system-provided one.  */
    fun populateLegend(tl: TableLayout?, pieChart: PieChart) {
        // Builds one row per legend entry except the last: rowCount is colors.size - 1, so three
        // colors give two rows and none give none. Each row comes from table_row_legend. Its
        // second child must be the TextView class imported at the top of the file, not
        // android.widget.TextView, or the cast throws.
        tl!!.removeAllViews()
        val legend = pieChart.legend
        tl.visibility = View.VISIBLE

        // rows represent labels for values built from the given data
        val labels = legend.labels
        val colors = legend.colors
        val rowCount = colors.size - 1
        for (i in 0 until rowCount) {
            // inflate new row
            val row = layoutInflater.inflate(R.layout.table_row_legend, tl, false) as TableRow

            // insert into main table
            tl.addView(row)

            // get UI elements for direct access
            val marker = (row.getChildAt(0) as LinearLayout)
            val labelName = (row.getChildAt(1) as TextView)

            // marker takes the data set color
            marker.setBackgroundColor(colors[i])

            // set label
            labelName.text = labels[i]
            labelName.isSelected = true
        }
    }


    /**
     * Stores the reply in extrasModel; the chart is drawn by updatePositionWicketsChart from M1's
     * listener. The animation here runs only while isAnimationPending is still true, that is,
     * before the wagon wheel reply arrives.
     */
    fun fetchPositionWiseWicketsData() {
        com.microsoft.clarity.d7.a.b("getBattingPositionWiseWicketsData", NorviRex.apiService.getBattingPositionWiseWicketsData(v.m4(activity),NorviRex.instance.accessToken2,playerId!!,venueFilter,venueFilter2,seasonFilter,inningsFilter,battingHandFilter,
            battingStyleFilter,ballTypeFilter,endDate,batterHandFilter,defaultTeamId), object : n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return

                if (err != null) {
                    e.b("getBattingPositionWiseWicketsData err $err")
                    binding?.o?.visibility = View.GONE
                    return
                }
                gson = Gson()
                val json = baseResponse?.jsonObject
                e.b("getBattingPositionWiseWicketsData $json")

                extrasModel = gson.fromJson(
                    json.toString(),
                    BowlingInsightsModel::class.java
                )

                binding?.apply {
                    u2.text = extrasModel?.graphConfig?.name
                    m0.visibility = if (!extrasModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                    O.visibility = if (!extrasModel?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE
                    if (extrasModel?.positionWiseWicketGraphData?.all.isNullOrEmpty()) {
                        u.clear()
                        Z.visibility = View.INVISIBLE
                        L0.visibility = View.GONE
                        w2.visibility = View.GONE
                        x2.visibility = View.GONE
                    } else {
                        K0.visibility = View.VISIBLE
                        w2.visibility = View.VISIBLE
                        x2.visibility = View.VISIBLE
                        w2.text = extrasModel?.graphConfig?.xAxisText
                        x2.text = extrasModel?.graphConfig?.yAxisText
                        setSpinnerItems(M1, batterHandList, 0)
                        Z.visibility = View.VISIBLE
                        statementGridTitles(
                            extrasModel?.statements,
                            u1,
                            h1,
                            extrasModel?.statements?.size ?: 0
                        )
                        if (isAnimationPending) {
                            u.animateXY(2000, 2000)
                        }
                        // apply the lock overlay after a short delay
                        y0.postDelayed({
                            if (isAdded) {
                                applyLockOverlay(y0, V2,
                                    extrasModel?.graphConfig)
                            }
                        }, 600)
                    }
                }
            }

        })
    }


    /**
     * Stores the filters and the animation flag, hides each section with tag 1 so it loads when
     * scrolled fully into view, and after 400 ms reloads the current form through
     * resetAdapterAndData. Chart tags are set only when animateCharts is true, so with it false
     * charts are revealed without animation. If the binding is null, the fields are still stored
     * and the reload still runs.
     */
    fun prepareLoadingState(
        playerId: Int?,
        venueFilter: String?,
        venueFilter2: String?,
        seasonFilter: String?,
        inningsFilter: String?,
        battingHandFilter: String?,
        battingStyleFilter: String?,
        animateCharts: Boolean,
        ballTypeFilter: String?,
        endDate: String?,
        batterHandFilter : String?,
        defaultTeamId : String?,
    ) {
        this.playerId = playerId
        this.venueFilter = venueFilter
        this.venueFilter2 = venueFilter2
        this.seasonFilter = seasonFilter
        this.inningsFilter = inningsFilter
        this.battingHandFilter = battingHandFilter
        this.battingStyleFilter = battingStyleFilter
        this.animateCharts = animateCharts
        this.ballTypeFilter = ballTypeFilter
        this.endDate = endDate
        this.batterHandFilter = batterHandFilter
        this.defaultTeamId = defaultTeamId
        Handler().postDelayed({
            resetAdapterAndData(this)
        }, 400)

        binding?.apply {
            // hide the charts until their data arrives
            V1.tag = 1
            v0.visibility = View.INVISIBLE

            J2.tag = 1
            T0.visibility = View.INVISIBLE
            o.visibility = View.VISIBLE

            y2.tag = 1
            I0.tag = 1
            I0.visibility = View.INVISIBLE

            K0.tag = 1
            K0.visibility = View.INVISIBLE

            V0.tag = 1
            V0.visibility = View.INVISIBLE
            i.visibility = View.VISIBLE

            R0.tag = 1
            R0.visibility = View.INVISIBLE

            m1.b().tag = 1
            m1.b().visibility = View.INVISIBLE

            G0.tag = 1
            G0.visibility = View.INVISIBLE

            P0.tag = 1
            P0.visibility = View.INVISIBLE
            m.visibility = View.VISIBLE

            O0.tag = 1
            O0.visibility = View.INVISIBLE
            l.visibility = View.VISIBLE
            
            if (animateCharts) {
                t.tag = 1
                w.tag = 1
                x.tag = 1
                t.visibility = View.INVISIBLE
                w.visibility = View.INVISIBLE
                x.visibility = View.INVISIBLE

                z.tag = 1
                z.visibility = View.INVISIBLE

                u.tag = 1
                u.visibility = View.INVISIBLE

                B.tag = 1
                B.visibility = View.INVISIBLE

                y.tag = 1
                y.visibility = View.INVISIBLE

                r.tag = 1
                r.visibility = View.INVISIBLE

            }
            
            // Resets the wagon wheel innings filter to none.
            loadCount = 0
        }
    }


    /**
     * Stores the reply in typeOfRunsModel. Only a null all slice counts as empty here. The bars
     * come from updateTypesOfRunsChart through O1's listener, and updateTypeOfRunsGraph hides them
     * if every percentage is 0.
     */
    fun fetchTypesOfRunsData(){
        com.microsoft.clarity.d7.a.b("getBowlerTypesOfRunsGivenData", NorviRex.apiService.getBowlerTypesOfRunsGivenData(v.m4(activity),NorviRex.instance.accessToken2,playerId!!,venueFilter,venueFilter2,seasonFilter,inningsFilter,battingHandFilter,
            battingStyleFilter,ballTypeFilter, endDate,batterHandFilter,defaultTeamId), object : n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return

                if (err != null) {
                    e.b("getBowlerTypesOfRunsGivenData err $err")
                    binding?.o?.visibility = View.GONE
                    return
                }
                gson = Gson()
                val json = baseResponse?.jsonObject
                e.b("getBowlerTypesOfRunsGivenData $json")
                typeOfRunsModel = gson.fromJson(
                    json.toString(),
                    BowlingInsightsModel::class.java
                )
                binding?.let {
                    //Types of runs
                    it.F2.text = typeOfRunsModel?.graphConfig?.name
                    it.q0.visibility = if (!typeOfRunsModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                    it.R.visibility = if (!typeOfRunsModel?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE

                    val data = typeOfRunsModel?.typesOfRunsGraphData?.all
                    if (data == null) {
                        it.y.clear()
                        it.d0.visibility = View.INVISIBLE
                        it.H2.visibility = View.GONE
                        it.I2.visibility = View.GONE
                    } else {
                        it.R0.visibility = View.VISIBLE
                        it.H2.visibility = View.VISIBLE
                        it.I2.visibility = View.VISIBLE
                        it.H2.text = typeOfRunsModel?.graphConfig?.xAxisText
                        it.I2.text = typeOfRunsModel?.graphConfig?.yAxisText
                        setSpinnerItems(it.O1,
                            batterHandList,
                            0
                        )
                        it.d0.visibility = View.VISIBLE
                        statementGridTitles(
                            typeOfRunsModel?.statements,
                            it.B1,
                            it.j1,
                            typeOfRunsModel?.statements?.size ?: 0
                        )
                        if(isAnimationPending) {
                            it.y.animateXY(2000, 2000)
                        }
                        // apply the lock overlay after a short delay
                        it.B0.postDelayed({
                            if (isAdded) {
                                applyLockOverlay(it.B0,
                                    it.Z2,
                                    typeOfRunsModel?.graphConfig
                                )
                            }
                        }, 600)
                    }
                }

            }

        })
    }



    /**
     * Draws wides and no balls as slices of pie r, skipping any with a count of 0. Wide 6 and
     * noball 2 give 75 % and 25 %, labelled "Wides : 6" and "No Balls : 2". Both at 0 give an
     * empty list, which clears the pie and hides table s. A null chart or null data returns before
     * anything changes.
     */
    fun showExtrasGraph(data: ExtraGraphModel?) {
        val barChart = binding?.r
        if (barChart == null || data == null)
            return
        barChart.setDrawMarkers(true)
        barChart.marker = com.microsoft.clarity.h7.i(context).also { it.chartView = barChart }
        val pieEntries = ArrayList<PieEntry>()
        if (data.wide.toInt() > 0)
            pieEntries.add(
                PieEntry(
                    data.wide.toFloat(),
                    "Wide " + "",
                    "Wides : ${data.wide}"
                )
            )
        if (data.noball.toInt() > 0)
            pieEntries.add(
                PieEntry(
                    data.noball.toFloat(),
                    "No Ball " + "",
                    "No Balls : ${data.noball}"
                )
            )



            binding?.apply {
                drawPieChart(r,pieEntries, s)
            }


    }


    var lastUpdated: Long = 0

    var teamModel: BowlingInsightsModel? = null

    /**
     * Loads the current-form list. On both success and error it then builds the filter lists,
     * fills the filter spinners and handles the deep link, in that order, because
     * setFilterSpinners and the card loads read the lists built first.
     */
    fun getBowlingCurrentForm() {
        com.microsoft.clarity.d7.a.b(
            "getBowlingCurrentForm",
            NorviRex.apiService.getBowlingCurrentForm(
                v.m4(activity),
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
            object : n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        e.b("getBowlingCurrentForm err $err")
                        binding?.g?.visibility = View.GONE
                        binding?.H0?.visibility = View.VISIBLE
                        populateFilterLists()
                        setFilterSpinners()
                        handleDeepLink()
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        e.b("getBowlingCurrentForm $jsonObject")
                        teamModel = gson.fromJson(
                            jsonObject.toString(),
                            BowlingInsightsModel::class.java
                        )
                        // currentFormModel and teamModel refer to the same object.
                        currentFormModel = teamModel
                        binding?.apply {
                            f2?.text = teamModel?.graphConfig?.name
                            j0?.visibility =
                                if (teamModel?.graphConfig?.helpVideo?.isNullOrBlank()
                                        ?.not() == true) View.VISIBLE else View.GONE
                            L?.visibility =
                                if (teamModel?.graphConfig?.helpText?.isNullOrBlank()
                                        ?.not() == true) View.VISIBLE else View.GONE
                            H0?.visibility = View.VISIBLE
                            // No matches hides card g; the card header H0 stays visible either
                            // way.
                            if (teamModel?.currentFormGraphData.isNullOrEmpty()) {
                                g.visibility = View.GONE
                            } else {
                                s1.visibility = View.VISIBLE
                                g.visibility = View.VISIBLE
                                lastMatchesAdapter =
                                    LastMatchesAdapter(
                                        com.norvirex.norvirex.R.layout.raw_last_matches,
                                        teamModel?.currentFormGraphData, true
                                    )
                                s1.adapter = lastMatchesAdapter
                                trackCardView(this@BowlingInsightsFragment, f2)
                                q2?.text = getString(
                                    com.norvirex.norvirex.R.string.last_inning_count, "${
                                        teamModel?.currentFormGraphData?.size
                                    }"
                                )
                                // View all is offered from 5 matches: 4 hides r2 and 5 shows it.
                                r2?.visibility =
                                    if ((teamModel?.currentFormGraphData?.size
                                            ?: 0) < 5
                                    ) View.GONE else View.VISIBLE
                                // Here the match count, not the statement count, is the
                                // last-innings count.
                                statementGridTitles(
                                    teamModel?.statements,
                                    q1,
                                    f3,
                                    teamModel?.currentFormGraphData?.size ?: 0
                                )
                                applyLockOverlay(h3, R2, teamModel?.graphConfig)
                            }
                        }
                        populateFilterLists()
                        setFilterSpinners()
                        handleDeepLink()
                    }
                }
            })
    }


    // ── Filter Spinners ───────────────────────────────────────────────────────
    fun setFilterSpinners() {
        // Fills the spinners from the host activity's filter lists and selects the stored filter.
        // Ball and pitch type names are lowercased and then capitalized, so "RED BALL" shows as
        // "Red ball", with an All entry put first. A single stored id selects its index + 1, an id
        // not found gives -1 + 1 = 0, a blank value selects 0, and a comma-separated value gives
        // -1, which leaves the selection alone.
        val ballTypesStrings = (activity as PlayerInsighsActivity).ballTypeFilters
            ?.map { it.name.lowercase().replaceFirstChar { c -> c.uppercase() } }?.toMutableList()
        ballTypesStrings?.add(0, getString(R.string.all_ball_types))
        val seasonFilterPosition = if (seasonFilter?.isNullOrBlank()
                ?.not() == true && seasonFilter?.split(",")?.size?.compareTo(1)!! <= 0
        ) {
            (activity as PlayerInsighsActivity).ballTypeFilters?.indexOfFirst { it.id == seasonFilter }
                ?.plus(1) // +1 because "All Ball Types"
        } else {
            if (seasonFilter.isNullOrBlank()) 0 else -1
        } ?: 0

        binding?.apply {
            setSpinnerItems(
                m2,
                ballTypesStrings, seasonFilterPosition
            )

            val matchTypesStrings = (activity as PlayerInsighsActivity).matchTypeFilters
                ?.map { it.name }?.toMutableList()

            // Match types have no All entry. A blank, missing or comma-separated value gives -1,
            // and an id at index 2 selects 2. The ?: 0 applies only when the activity's list is
            // null.
            val matchTypesPosition = if (inningsFilter?.isNullOrBlank()
                    ?.not() == true && inningsFilter?.split(",")?.size?.compareTo(1)!! <= 0
            ) {
                (activity as PlayerInsighsActivity).matchTypeFilters
                    ?.indexOfFirst { it.id == inningsFilter }
            } else {
                -1
            } ?: 0

            setSpinnerItems(
                P2,
                matchTypesStrings, matchTypesPosition
            )

            setSpinnerItems(
                D2,
                matchTypesStrings, matchTypesPosition
            )

            setSpinnerItems(
                k2,
                matchTypesStrings, matchTypesPosition
            )

            // Over filters follow the same +1 rule as ball types, with the all_over string first;
            // one position is shared by E2, o2 and j2.
            val matchTypesPosition2 = if (battingHandFilter?.isNullOrBlank()
                    ?.not() == true && battingHandFilter?.split(",")?.size?.compareTo(1)!! <= 0
            ) {
                (activity as PlayerInsighsActivity).overFilters
                    ?.indexOfFirst { it.id == battingHandFilter }
                    ?.plus(1) // +1 because "All overs"
            } else {
                if (battingHandFilter.isNullOrBlank()) 0 else -1
            } ?: 0
            val matchTypesStrings2 = (activity as PlayerInsighsActivity).overFilters
                ?.map { it.name }?.toMutableList()

            matchTypesStrings2?.add(0, getString(com.norvirex.norvirex.R.string.all_over))

            setSpinnerItems(
                E2,
                matchTypesStrings2, matchTypesPosition2
            )

            setSpinnerItems(
                o2,
                matchTypesStrings2, matchTypesPosition2
            )
            setSpinnerItems(
                j2,
                matchTypesStrings2, matchTypesPosition2
            )

            // defaultTeamId is matched against the activity's pitchTypes, with all_pitches first.
            val matchTypesPosition3 = if (defaultTeamId?.isNullOrBlank()
                    ?.not() == true && defaultTeamId?.split(",")?.size?.compareTo(1)!! <= 0
            ) {
                (activity as PlayerInsighsActivity).pitchTypes
                    ?.indexOfFirst { it.id == defaultTeamId }
                    ?.plus(1) // +1 because "All pitches"
            } else {
                if (defaultTeamId.isNullOrBlank()) 0 else -1
            } ?: 0

            val pitchTypes: MutableList<String>? =
                (activity as PlayerInsighsActivity).pitchTypes
                    ?.map { it.name.lowercase().replaceFirstChar { c -> c.uppercase() } }?.toMutableList()

            pitchTypes?.add(0, getString(com.norvirex.norvirex.R.string.all_pitches))

            setSpinnerItems(
                n2, pitchTypes,
                matchTypesPosition3
            )
        }
    }


    /**
     * Set by each card handler before sharing. captureShareImage reads it inside its try, so an
     * unset value ends up in the catch.
     */
    lateinit var shareView: View

    private var yearByYearStatsModel: YearByYearStatsModel? = null

    var filterNames: ArrayList<String>? = ArrayList()

    /**
     * Starts true and is cleared only in loadBowlingWagonWheel's response. While it is true,
     * applyLockOverlay does nothing and the position-wise, types-of-runs and extras cards animate
     * when their data arrives.
     */
    var isAnimationPending = true


    /**
     * Works only after the wagon wheel reply has cleared isAnimationPending. A config whose
     * isLocked is not 0 counts as locked, and so does a null config or a null isLocked, since null
     * != 0. The lock layout gets a background from com.microsoft.clarity.a7.a(view, 30) and v.i is
     * called on it. An unlocked config changes nothing, so a lock shown earlier stays.
     */
    private fun applyLockOverlay(view: View, lockView: ga, config: GraphConfig?) {
        if (isAdded && !isAnimationPending) {
            // Blur the section and show the lock message when the graph is locked
            if (config?.isLocked != 0) {
                val blurredBackground = com.microsoft.clarity.a7.a(view, 30)
                lockView.b().background = blurredBackground
                v.i(lockView.b())

                // The lock text and button are shown only when their HTML text is non-empty.
                lockView.d.visibility =
                    if (config?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
                lockView.c.visibility =
                    if (config?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE

                lockView.d.text = Html.fromHtml(config?.lockText)
                lockView.c.text = Html.fromHtml(config?.lockButtonText)
            }
        }
    }


    /**
     * Stores the reply in extrasModel2. Only a null all slice hides the card icon X and the legend
     * table; the pie is drawn by updateExtrasChart from I1's listener.
     */
    private fun loadBowlingExtras() {

        val call = NorviRex.apiService.getBowlingExtrasData(
            v.m4(activity),
            NorviRex.getInstance().accessToken2,
            playerId!!, venueFilter, venueFilter2, seasonFilter,
            inningsFilter, battingHandFilter, battingStyleFilter, ballTypeFilter, endDate,
            batterHandFilter, defaultTeamId
        )

        com.microsoft.clarity.d7.a.b("getBowlingExtrasData", call, object: n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {

                if (!isAdded) return

                if (error != null) {
                    e.b("getBowlingExtrasData err $error")
                    binding?.h?.visibility = View.GONE
                    return
                } else {
                    gson = Gson()
                    val responeData = response?.jsonObject
                    e.b("getBowlingExtrasData $responeData")

                    extrasModel2 = gson.fromJson(
                        responeData.toString(),
                        BowlingInsightsModel::class.java
                    )

                    binding?.let { viewBinding ->
                        viewBinding.s2.text = extrasModel2?.graphConfig?.name

                        // ✅ Show / hide video icon
                        viewBinding.k0.visibility =
                            if (extrasModel2?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        viewBinding.M.visibility =
                            if (extrasModel2?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                        // Load data
                        val runsData = extrasModel2?.extrasGraphData?.all

                        // ========================================
                        // CASE 1: No extras data available
                        // ========================================
                        if (runsData == null) {
                            viewBinding.r.clear()
                            viewBinding.s.removeAllViews()
                            viewBinding.s.visibility = View.GONE
                            viewBinding.X.visibility = View.INVISIBLE
                        } else {
                            // ========================================
                            // CASE 2: Data available
                            // ========================================
                            // Setup spinner
                            viewBinding.G0.visibility = View.VISIBLE
                            setSpinnerItems(viewBinding.I1, batterHandList, 0)

                            viewBinding.X.visibility = View.VISIBLE

                            // Setup grid view
                            statementGridTitles(
                                extrasModel2?.statements,
                                viewBinding.r1,
                                viewBinding.g1,
                                extrasModel2?.statements?.size ?: 0
                            )

                            // Animate chart if needed
                            if (isAnimationPending) viewBinding.r.animateXY(2000, 2000)

                            viewBinding.x0.postDelayed(
                                {
                                    if (isAdded) {
                                        applyLockOverlay(
                                            viewBinding.x0,
                                            viewBinding.T2,
                                            extrasModel2?.graphConfig
                                        )
                                    }
                                },
                                600L
                            )
                        }
                    }
                }
            }
        })
    }


    /**
     * Unlike the other loads, this reads response.data and casts it to Gson's JsonObject, so a
     * null response or a different type throws inside the callback. An empty overAllGraphData
     * hides card l, and the lock overlay is applied at once rather than after a delay.
     */
    private fun loadOverAllStats() {

        val call = NorviRex.apiService.getBowlingOverAllStats(
            v.m4(activity),
            NorviRex.getInstance().accessToken2,
            playerId!!, venueFilter, venueFilter2, seasonFilter,
            inningsFilter, battingHandFilter, battingStyleFilter, ballTypeFilter, endDate, batterHandFilter, defaultTeamId
        )

        com.microsoft.clarity.d7.a.b("getBowlingOverAllStats", call, object: n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {

                if (!isAdded) return

                if (error != null) {
                    e.b("getBowlingOverAllStats err $error")
                    binding?.l?.visibility = View.GONE
                    return
                } else {
                    gson = Gson()
                    val responeData = response?.data as JsonObject
                    e.b("getBowlingOverAllStats $responeData")

                    statsModel = gson.fromJson(
                        responeData.toString(),
                        BowlingInsightsModel::class.java
                    )

                    binding?.let { viewBinding ->
                        viewBinding.B2.text = statsModel?.graphConfig?.name

                        if (statsModel?.overAllGraphData.isNullOrEmpty()) {
                            viewBinding.l.visibility = View.GONE
                            viewBinding.b0.visibility = View.INVISIBLE
                        } else {
                            viewBinding.l.visibility = View.VISIBLE

                            val bowlingOverAllInsightsAdapter = InsightsAdapter(
                                activity,
                                R.layout.raw_player_insights,
                                statsModel?.overAllGraphData
                            )
                            // The three-column grid and its spacing on x1 were set up in
                            // setupLayouts.
                            viewBinding.x1.adapter = bowlingOverAllInsightsAdapter
                        }

                        viewBinding.o0.visibility =
                            if (statsModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        applyLockOverlay(
                            viewBinding.z0,
                            viewBinding.X2,
                            statsModel?.graphConfig)
                    }
                }
            }
        })
    }



    private var animationDelay: Long = 0


    override fun H0(tooltip: com.microsoft.clarity.y6.a.e?) {}


    override fun K0(tooltip: com.microsoft.clarity.y6.a.e?, opened: Boolean, fromUser: Boolean) {}


    override fun K(
        tag: Int?,
        title: String?,
        description: String?,
        cta: String?,
        spanned: SpannableString?
    ) {
    }


    override fun l0(tag: Int?, action: String?) {}


    /**
     * Sets the remembered tooltip anchor to the green help icon; l1 later turns it back to gray
     * and forgets it.
     */
    override fun q(tooltip: com.microsoft.clarity.y6.a.e?) {
        playerImage?.setImageResource(R.drawable.ic_help_green_18)
    }


    /**
     * Shares whatever card the caller has just prepared by calling shareCard.
     */
    fun refreshAll() {
        shareCard()
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }


    // Appends the player's bowling insights deep link to the share text
    fun appendShareLink() {
        // Appends a deep link to the player's bowling insights, built from a fixed base address,
        // the player id and the player name with spaces turned into hyphens, followed by
        // "#bowling". For id 42 and the name "A B", the path ends in 42/A-B. Each call appends
        // again, so callers set shareText fresh first. A null shareText is written out as "null".
        shareText = "$shareText ${getString(R.string.deep_link_common, "https://sports-app.example/player-insight/" + playerId.toString() + "/" + (activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-"))}#bowling"
    }
}
