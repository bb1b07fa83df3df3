/*
 * Shows live insights for one match and keeps them current from two sources. On creation it
 * requests the live match detail. While the screen is resumed, a local broadcast receiver routes
 * match event and match insight messages: insight messages redraw the score header, the batting
 * order card and the over-wise run chart. The batting and bowling order cards and the batsman and
 * bowler analysis cards are requested over the API the first time each is scrolled fully into
 * view, using the view tag as a once-only flag. Their pagers push the parsed models into tab
 * fragments through the page-selected handlers. The lateinit model fields fill in asynchronously,
 * so click handlers check isInitialized or lock overlays before reading them. Sharing hides some
 * action icons, draws a card or an analysis fragment into one composed bitmap, hands it to a
 * bottom sheet and restores the icons.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.insights.adapter.FightingTotalAdapterKt
import com.norvirex.norvirex.insights.adapter.QuickInsightsStatementAdapterKt
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.model.FightingTotal
import com.norvirex.norvirex.model.FightingTotalTeamGround
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.MatchGraphData
import com.norvirex.norvirex.model.OverWiseRunComparision
import com.norvirex.norvirex.model.SuggestedBattingOrder
import com.norvirex.norvirex.model.SuggestedBowlingOrder
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.scorecard.FloatingViewService
import com.norvirex.norvirex.scorecard.MatchScoreNotificationService
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.microsoft.clarity.adapter.InsightsPagerAdapter
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.h7.i as ChartMarkerView
import com.microsoft.clarity.common.ActivityCallbacks
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.databinding.LiveMatchInsightsBinding
import com.microsoft.clarity.databinding.LockOverlayBinding
import com.microsoft.clarity.drawable.BlurBackgroundDrawable
import com.microsoft.clarity.fragment.BatsmanAnalysisFragment
import com.microsoft.clarity.fragment.BowlerAnalysisFragment
import com.microsoft.clarity.fragment.SuggestedOrderFragment
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.screen.ScreenUtils
import com.microsoft.clarity.tooltip.ToolTip as Tooltip
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.z6.m as SpacingItemDecoration

import java.math.BigDecimal

import org.json.JSONObject

/**
 * Acts as the click listener for every icon wired in setupViews, receives onFilterSelected from
 * the filter dialog through ActivityCallbacks, and receives tooltip show and hide events for
 * swapping the help icon image.
 */
class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, ActivityCallbacks,
    Tooltip.Callback {
    lateinit var binding: LiveMatchInsightsBinding
    /**
     * Read from the "match_id" extra, and 0 when the extra is absent. It is sent with each API
     * request and with the connect call, and is attached to the analytics events.
     */
    private var matchId = 0
    /**
     * Start of the current visible period in wall-clock milliseconds. A value of 0 means no period
     * is open, and both startTimer and recordTimeSpent use that as their flag.
     */
    private var startTimeMillis = 0L
    /**
     * Set in setupViews to true only for a logged-in user whose isPro is 1. While it is true,
     * showLockView draws no overlay and scheduleCardViewLog posts card-view events; while it is
     * false, the reverse holds.
     */
    private var lockEnabled = true
    /**
     * Created lazily by scheduleCardViewLog and shared by all card-view logs. Clearing its queue
     * therefore cancels whichever log is still pending, which debounces the logging.
     */
    private var handler: Handler? = null
    /**
     * Carries the 2-second delayed connect or subscribe posted in onResume. onPause removes
     * everything queued on it, so a pause inside that window stops the delayed connect from
     * running after the screen has left.
     */
    private val connectHandler = Handler(Looper.getMainLooper())
    /**
     * Created in onCreate so that it exists before onResume registers it and onPause unregisters
     * it.
     */
    private lateinit var mMessageReceiver: MqttMessageReceiver
    /**
     * Selects which batting order is parsed from insight messages and pushed to the fragments: the
     * actual one when true, the suggested one when false. The swap icon flips it.
     */
    private var showActualOrder = false
    /**
     * Stays -1 until the first event message arrives, then holds that message's "type". Once it
     * reaches 3 the match-over dialog has been shown and later event messages return at once.
     */
    private var matchStateType = -1
    /**
     * The card drawn by captureShareBitmap. Each card-share branch in onClick assigns it just
     * before calling shareCard.
     */
    internal lateinit var shareView: View

    /**
     * Help icon whose tooltip is currently open. It is remembered so that onTooltipShown can tint
     * it green and onTooltipHidden can restore the gray image and drop the reference.
     */
    private var helpIconView: SquaredImageView? = null
    /**
     * Loaded once in setupViews and reused for the chart axes, legend, info text and tooltips.
     */
    private var chartTypeface: Typeface? = null
    /**
     * Config for the target score card. While it is uninitialized, updateScoreViews requests it
     * and the info and share icons of that card do nothing.
     */
    lateinit var targetScoreConfig: GraphConfig
    lateinit var gson: Gson
    /**
     * Source tag from the "pro_from_tag" extra. It is sent only with the opening analytics event
     * in onCreate.
     */
    private var proFromTag: String? = ""

    /**
     * Section lists handed to the first and second bowling-order fragments. They are read as they
     * stand when a page is selected, so null is passed through to the fragment.
     */
    var bowlingSections: ArrayList<SuggestedBowlingSection>? = null
    var secondBowlingSections: ArrayList<SuggestedBowlingSection>? = null
    var playerNames: ArrayList<String>? = null
    private var shareText: String? = null
    private var shareContentName: String? = null
    /**
     * Filter choices for the fighting total card. They are built once by loadFilterModels and
     * reused for every later filter dialog.
     */
    private var filterModels: ArrayList<FilterModel>? = null
    /**
     * Index last chosen in the filter dialog. It is passed back to the next dialog and used to
     * pick the overs value that is sent in the request.
     */
    private var selectedFilterIndex = 0
    lateinit var overWiseRunComparision: OverWiseRunComparision
    lateinit var suggestedBattingOrder: SuggestedBattingOrder
    lateinit var actualSuggestedBattingOrder: SuggestedBattingOrder
    lateinit var suggestedBowlingOrder: SuggestedBowlingOrder
    lateinit var fightingTotal: FightingTotal
    lateinit var liveMatchDetail: UpcomingMatchDetail
    lateinit var batsmanAnalysis: TopThreeBatsman
    lateinit var bowlerAnalysis: TopThreeBatsman

    lateinit var statesPagerAdapter: InsightsPagerAdapter
    lateinit var statesPagerAdapterBowler: InsightsPagerAdapter
    private lateinit var batsmanAnalysisAdapter: InsightsPagerAdapter
    private lateinit var bowlerAnalysisAdapter: InsightsPagerAdapter
    lateinit var fightingTotalAdapterKt: FightingTotalAdapterKt

    /**
     * Batsman fragments already given data. A non-null entry makes onBatsmanAnalysisPageSelected
     * skip that page, and showBatsmanAnalysis nulls both entries to force a fresh push. The share
     * entry names the fragment that captureUpcomingShareBitmap draws.
     */
    private var firstBatsmanFragment: BatsmanAnalysisFragment? = null
    private var secondBatsmanFragment: BatsmanAnalysisFragment? = null
    private var batsmanShareFragment: BatsmanAnalysisFragment? = null

    /**
     * Order fragments that have already received data; the same skip-and-reset rule applies
     * through the batting and bowling page handlers. The batting pair is cleared by both batting
     * show methods, while the bowling pair is never cleared in this class.
     */
    private var firstBattingFragment: SuggestedOrderFragment? = null
    private var secondBattingFragment: SuggestedOrderFragment? = null
    private var firstBowlingFragment: SuggestedOrderFragment? = null
    private var secondBowlingFragment: SuggestedOrderFragment? = null
    /**
     * Bowler fragments handled like the batsman ones. bowlerShareFragment is used by
     * captureUpcomingShareBitmap only when batsmanShareFragment is null.
     */
    private var firstBowlerFragment: BowlerAnalysisFragment? = null
    private var secondBowlerFragment: BowlerAnalysisFragment? = null
    private var bowlerShareFragment: BowlerAnalysisFragment? = null

    /**
     * Shared by the unlock buttons of all six lock overlays, so any locked card leads to the plan
     * screen.
     */
    private val clickListener = View.OnClickListener { openProPlan() }

    /**
     * The order matters here: the binding must be set before setupViews wires listeners, and
     * setupViews must run before setupScrollListener fires the first request. The receiver is
     * created here because onResume uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveMatchInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.getInstance(this)
        title = getString(R.string.title_match_insight, "(Live)")
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // A missing extra yields 0, and that value is then sent in every request for this match.
        matchId = intent.getIntExtra("match_id", 0)
        mMessageReceiver = MqttMessageReceiver()
        // The team-name rows of the batting and bowling order cards stay hidden; the transparent
        // tab layouts act as the team switchers instead.
        binding.layTeamsBattingOrder.visibility = View.GONE
        binding.tabLayoutBattingOrder.visibility = View.VISIBLE
        binding.tabLayoutBattingOrder.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        binding.layTeamsBowlingOrder.visibility = View.GONE
        binding.tabLayoutBowlingOrder.visibility = View.VISIBLE
        binding.tabLayoutBowlingOrder.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        // setupScrollListener starts fetchLiveMatchDetail and tags the lazily loaded cards, so it
        // runs after setupViews has prepared the chart and the listeners.
        setupViews()
        setupScrollListener()
        if (intent.hasExtra("pro_from_tag")) {
            proFromTag = intent.extras!!.getString("pro_from_tag")
        }
        // Analytics failures are printed and swallowed so that they cannot abort onCreate.
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent(
                    "pro_live_match_insights_activity",
                    "matchId",
                    matchId.toString(),
                    "source",
                    proFromTag
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs last, after analytics. It depends only on the launching intent and not on any
        // fetched data.
        setupQuickInsights()
    }

    /**
     * Fills the quick insights list from the optional "extra_quick_insights" intent extra. When
     * the extra is missing, null or empty, the whole quick insights card is hidden instead.
     * Example: no extra leaves the default empty list, which fails the size check and hides the
     * card.
     */
    fun setupQuickInsights() {
        var quickInsightsStatements: ArrayList<String?>? = ArrayList()
        if (intent.hasExtra("extra_quick_insights")) {
            // The extra is read untyped and cast to a nullable list of nullable strings, so a null
            // stored under that key takes the hide branch.
            quickInsightsStatements =
                intent.extras?.get("extra_quick_insights") as ArrayList<String?>?
        }
        if (quickInsightsStatements != null && quickInsightsStatements.isNotEmpty()) {
            binding.rvQuickInsights.visibility = View.VISIBLE
            // Nested scrolling is turned off because the list sits inside the outer nested scroll
            // view and should scroll with the page.
            binding.rvQuickInsights.isNestedScrollingEnabled = false
            binding.rvQuickInsights.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val adapter = QuickInsightsStatementAdapterKt(
                R.layout.raw_match_quick_insights,
                quickInsightsStatements
            )
            binding.rvQuickInsights.adapter = adapter
        } else {
            binding.cardQuickInsights.visibility = View.GONE
        }
    }

    /**
     * One-time view setup: it computes the lock state, loads the chart typeface, styles the over
     * comparison chart, routes the card icons to onClick and routes the lock overlays to
     * openProPlan.
     */
    fun setupViews() {
        val k2 = binding
        // Logged out, or a user whose isPro is not 1, gives false, and then showLockView will
        // cover locked cards with overlays.
        lockEnabled = !NorviRex.getApp().isUserLoggedOut && NorviRex.getApp().currentUser.isPro == 1
        // The asset path comes from a string resource. The typeface must be loaded before
        // setupLineChart, which copies it into the axes and legend.
        chartTypeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
        // The chart is styled once here; drawOverWiseChart later only swaps in new data and a
        // marker.
        setupLineChart(k2.chartOverComparision)
        // All of these icons go to this activity's onClick, which tells them apart by view id.
        k2.ivFilterFightingTotal.setOnClickListener(this)
        k2.txtFielder1.setOnClickListener(this)
        k2.txtFielder2.setOnClickListener(this)
        k2.txtFielder1Bowling.setOnClickListener(this)
        k2.txtFielder2Bowling.setOnClickListener(this)
        k2.ivSwapBattingOrder.setOnClickListener(this)
        k2.ivInfoBattingOrder.setOnClickListener(this)
        k2.ivShareBattingOrder.setOnClickListener(this)
        k2.ivInfoQuickInsights.setOnClickListener(this)
        k2.ivShareQuickInsights.setOnClickListener(this)
        k2.ivInfoFightingTotal.setOnClickListener(this)
        k2.ivShareFightingTotal.setOnClickListener(this)
        k2.ivInfoBowlingOrder.setOnClickListener(this)
        k2.ivShareBowlingOrder.setOnClickListener(this)
        k2.ivInfoOverComparision.setOnClickListener(this)
        k2.ivShareOverComparision.setOnClickListener(this)
        k2.ivInfoTargetScore.setOnClickListener(this)
        k2.ivShareTargetScore.setOnClickListener(this)
        k2.ivShareBatsmanAnalysis.setOnClickListener(this)
        k2.ivShareBowlerAnalysis.setOnClickListener(this)
        k2.ivInfoBatsmanAnalysis.setOnClickListener(this)
        k2.ivInfoBowlerAnalysis.setOnClickListener(this)
        k2.ivVideoBowlerAnalysis.setOnClickListener(this)
        k2.ivVideoFightingTotal.setOnClickListener(this)
        k2.ivVideoBatsmanAnalysis.setOnClickListener(this)
        // A vertical list with nested scrolling off, so the fighting total rows scroll with the
        // page.
        val gridLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        k2.rvFightingTotal.layoutManager = gridLayoutManager
        k2.rvFightingTotal.isNestedScrollingEnabled = false
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_8)
        val recyclerView = k2.rvFightingTotal
        // Built from the dp_8 dimension in pixels and added once here. showFightingTotal later
        // swaps only the adapter, so the decoration is not stacked again.
        val spacingDecoration = SpacingItemDecoration(1, spacing, true, 0)
        recyclerView.addItemDecoration(spacingDecoration)
        // Each lock overlay's unlock area opens the plan screen through the shared listener.
        k2.lockFightingTotal.layUnlock.setOnClickListener(clickListener)
        k2.lockBatsmanAnalysis.layUnlock.setOnClickListener(clickListener)
        k2.lockBowlerAnalysis.layUnlock.setOnClickListener(clickListener)
        k2.lockBattingOrder.layUnlock.setOnClickListener(clickListener)
        k2.lockBowlingOrder.layUnlock.setOnClickListener(clickListener)
        k2.lockOverComparision.layUnlock.setOnClickListener(clickListener)
    }

    /**
     * Opens the plan screen, tagged as coming from the live match insights nudge and with the
     * skip-screen flag set.
     */
    fun openProPlan() {
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "LIVE_MATCH_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    override fun onTooltipFailed(tooltipView: Tooltip.TooltipView?) {
    }

    override fun onTooltipClose(tooltipView: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Reuses a shared menu resource: the filter and search items are hidden and only the info item
     * stays visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_search, menu)
        val filterItem = menu.findItem(R.id.action_filter)
        val searchItem = menu.findItem(R.id.action_search)
        val infoItem = menu.findItem(R.id.action_info)
        filterItem.isVisible = false
        searchItem.isVisible = false
        infoItem.isVisible = true
        return true
    }

    /**
     * Home sets RESULT_OK before going back, and the info item opens the info dialog. super is
     * still called for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK)
            onBackPressed()
        } else if (item.itemId == R.id.action_info) {
            showInfoDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registers the broadcast receiver for the MQTT data action, starts the time-spent timer, and
     * after 2 seconds either connects the match client or subscribes to insights and events. Any
     * exception is printed and not rethrown.
     */
    override fun onResume() {
        try {
            super.onResume()
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(mMessageReceiver, IntentFilter("intent_filter_mqtt_data"))
            connectHandler.postDelayed({
                // When no match connection exists, the client is connected for this match id.
                // Otherwise the existing connection is subscribed to match insights and events.
                if (!NorviRex.getApp().isMatchConnected) {
                    NorviRex.getApp().connectMatchClient(
                        NorviRex.ConnectionType.MATCH,
                        this.matchId,
                        false,
                        1
                    )
                } else {
                    NorviRex.getApp().subscribeMatchInsightsAndEvents(1)
                }
            }, 2000)
            startTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors onResume: it unregisters the receiver, cancels a pending delayed connect and closes
     * the timing period with recordTimeSpent.
     */
    override fun onPause() {
        try {
            super.onPause()
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
            connectHandler.removeCallbacksAndMessages(null)
            // While the floating view service or the score notification service is running, the
            // match connection is kept and only this screen's subscriptions are dropped. Otherwise
            // the client is disconnected.
            if (AppUtils.isServiceRunning(
                    this,
                    FloatingViewService::class.java
                ) || AppUtils.isServiceRunning(
                    this,
                    MatchScoreNotificationService::class.java
                )
            ) {
                NorviRex.getApp().unsubscribeMatchInsightsAndEvents()
            } else {
                NorviRex.getApp().disconnectMatchClient(false)
            }
            recordTimeSpent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the start time only when no period is open, so a second call before recordTimeSpent
     * keeps the earlier start.
     */
    fun startTimer() {
        if (startTimeMillis == 0L) startTimeMillis = System.currentTimeMillis()
        AppLogger.log("timer--- Start")
    }

    /**
     * Logs whole seconds between startTimer and now, skips zero, and then closes the period.
     * Example: a start at 10,000 ms and a pause at 75,400 ms gives 65,400 / 1000 = 65, which is
     * logged as "65". A pause 800 ms after the start gives 0, which is not logged.
     */
    fun recordTimeSpent() {
        if (startTimeMillis > 0L) {
            try {
                val sec = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
                AppLogger.log("timer--- Sec " + sec)
                if (sec > 0) {
                    AnalyticsTracker.getInstance(this)
                        .logEvent("live_match_insights_time_spent", "timeSpent", sec.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reset even when nothing was logged, so the next onResume opens a new period.
        startTimeMillis = 0
    }

    /**
     * Styles the chart's info paint, which the chart library uses for the text drawn when the
     * chart has no data. The 16 dp size is converted to pixels by dpToPx, for example 32 px at
     * density 2.
     */
    private fun styleChartLabels(chart: Chart<*>) {
        val lbls = chart.getPaint(Chart.PAINT_INFO)
        lbls.textSize = dpToPx(16f)
        lbls.color = resources.getColor(R.color.color_72797f)
        lbls.typeface = chartTypeface
    }

    /**
     * Routes each broadcast by topic prefix: the match event topic goes to onMatchStatusMessage
     * and the match insights topic goes to onMatchScoreMessage. A null topic, or one matching
     * neither prefix, is ignored.
     */
    inner class MqttMessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val mqttMessage = intent.getStringExtra("extra_mqtt_msg")
            if (topic != null) {
                if (topic.startsWith(NorviRex.getApp().topicMatchEvent)) {
                    onMatchStatusMessage(mqttMessage)
                } else if (topic.startsWith(NorviRex.getApp().topicMatchInsights)) {
                    onMatchScoreMessage(mqttMessage)
                }
            }
        }
    }

    /**
     * Handles match event messages. Only type 3 does anything, and it shows the match-over dialog
     * once, because the early return blocks later messages after the first type 3.
     */
    private fun onMatchStatusMessage(msg: String?) {
        if (matchStateType == 3) {
            return
        }
        val json = JSONObject(msg)
        matchStateType = json.getInt("type")
        if (matchStateType == 3) {
            // Only the dialog's action button moves on. It opens the past match insights screen
            // for the same match id with the "LiveToPast" tag, then finishes this screen.
            val clickListener = View.OnClickListener { v ->
                if (v.id == R.id.btnAction) {
                    val intent = Intent(this, PastMatchInsightActivityKT::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("pro_from_tag", "LiveToPast")
                    startActivity(intent)
                    finish()
                }
            }
            AppUtils.showAlertDialog(
                this, getString(
                    R.string.match_is_over_now
                ), getString(R.string.match_is_over_msg), "", false, 4, getString(R.string.btn_ok),
                "", clickListener, false
            )
        }
    }

    /**
     * Handles an insight message. It parses the match score into liveMatchDetail and redraws the
     * header, then parses whichever batting order showActualOrder selects and redraws that card,
     * and finally shows or hides the over comparison card by current inning.
     */
    private fun onMatchScoreMessage(msg: String?) {
        // A new Gson is created for each message and stored in the field.
        gson = Gson()
        val json = JSONObject(msg)
        // optJSONObject returns null for a missing key. Each object is turned back into a string
        // and parsed by Gson into its model class.
        val matchScore = json.optJSONObject("match_score")
        val suggestedBatting = json.optJSONObject("suggested_batting_order")
        val actualBattingOrder = json.optJSONObject("actual_batting_order")
        val overWiseRunComparison = json.optJSONObject("over_wiser_run_comparison")
        // liveMatchDetail is replaced before showMatchHeader runs, because the header, the score
        // views and later API calls read the team ids and innings from it.
        liveMatchDetail = gson.fromJson(
            matchScore.toString(), UpcomingMatchDetail::class.java
        )
        showMatchHeader()
        // Only one of the two batting orders is parsed per message, so the other model keeps its
        // earlier value.
        if (!showActualOrder) {
            suggestedBattingOrder = gson.fromJson(
                suggestedBatting.toString(),
                SuggestedBattingOrder::class.java
            )
            showSuggestedBattingOrder()
        } else {
            actualSuggestedBattingOrder = gson.fromJson(
                actualBattingOrder.toString(),
                SuggestedBattingOrder::class.java
            )
            showActualBattingOrder()
        }
        // The over-wise chart is shown only in innings 2 and 4, when the chart has a first and a
        // second side to compare. Any other inning hides the card.
        if (liveMatchDetail.currentInning == 2 || liveMatchDetail.currentInning == 4) {
            binding.cardOverComparision.visibility = View.VISIBLE
            overWiseRunComparision = gson.fromJson(
                overWiseRunComparison.toString(),
                OverWiseRunComparision::class.java
            )
            showOverWiseSection()
        } else {
            binding.cardOverComparision.visibility = View.GONE
        }
    }

    /**
     * Requests the live suggested batting order. It is called when the batting card scrolls fully
     * into view and when the swap icon returns to the suggested order. The progress dialog is
     * passed on to the callback with the response.
     */
    fun fetchLiveSuggestedBattingOrder() {
        val dialog: Dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.execute(
            "get_live_suggested_batting_order_insights",
            NorviRex.apiService.getLiveSuggestedBattingOrder(
                AppUtils.getDeviceId(this),
                NorviRex.getApp().accessToken2,
                matchId
            ),
            LiveSuggestedBattingOrderCallback(dialog, this)
        )
    }

    /**
     * Requests the actual batting order when the swap icon turns showActualOrder on.
     */
    fun fetchActualBattingOrder() {
        val dialog: Dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.execute(
            "get_live_actual_batting_order_insights",
            NorviRex.apiService.getLiveActualBattingOrder(
                AppUtils.getDeviceId(this),
                NorviRex.getApp().accessToken2,
                matchId
            ),
            LiveActualBattingOrderCallback(dialog, this)
        )
    }

    /**
     * Requests the suggested bowling order the first time its card is fully visible.
     */
    fun fetchLiveSuggestedBowlingOrder() {
        val dialog: Dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.execute(
            "get_live_suggested_bowling_order_insights",
            NorviRex.apiService.getLiveSuggestedBowlingOrder(
                AppUtils.getDeviceId(this),
                NorviRex.getApp().accessToken2,
                matchId
            ),
            BowlingOrderCallback(dialog, this)
        )
    }

    /**
     * Requests the batsman analysis for both teams. liveMatchDetail must already hold both team
     * scores with ids, because the ids are read with non-null assertions.
     */
    fun fetchSuggestedBattingOrder() {
        val dialog: Dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.execute(
            "get_suggested_batting_order_insights",
            NorviRex.apiService.getBatsmanAnalysis(
                AppUtils.getDeviceId(this),
                NorviRex.getApp().accessToken2,
                matchId,
                liveMatchDetail.teamAScore!!.id!!,
                liveMatchDetail.teamBScore!!.id!!
            ),
            BatsmanAnalysisCallback(dialog, this)
        )
    }

    /**
     * Requests the bowler analysis for both teams. It has the same precondition on liveMatchDetail
     * as the batsman request.
     */
    fun fetchSuggestedBattingOrderForTeams() {
        val dialog: Dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.execute(
            "get_suggested_batting_order_insights",
            NorviRex.apiService.getBowlerAnalysis(
                AppUtils.getDeviceId(this),
                NorviRex.getApp().accessToken2,
                matchId,
                liveMatchDetail.teamAScore!!.id!!,
                liveMatchDetail.teamBScore!!.id!!
            ),
            BowlerAnalysisCallback(dialog, this)
        )
    }

    /**
     * Fetches the match detail once at start-up. Insight messages keep it up to date afterwards.
     */
    fun fetchLiveMatchDetail() {
        val dialog: Dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.execute(
            "get_live_match_detail",
            NorviRex.apiService.getLiveMatchDetail(
                AppUtils.getDeviceId(this),
                NorviRex.getApp().accessToken2,
                matchId
            ),
            LiveMatchDetailCallback(dialog, this)
        )
    }

    /**
     * Fetches the live match detail, hides the lazily loaded cards, and installs two listeners on
     * the nested scroll view. The first loads each card's data the first time the card is fully on
     * screen; the second logs which card the user stopped at.
     */
    fun setupScrollListener() {
        fetchLiveMatchDetail()
        val k2 = binding
        // INVISIBLE rather than GONE keeps each card's space in the layout, so it can be measured
        // as visible before its data arrives.
        k2.layBattingOrder.visibility = View.INVISIBLE
        k2.layFightingTotal.visibility = View.INVISIBLE
        k2.layBowlingOrder.visibility = View.INVISIBLE
        k2.layBatsmanAnalysis.visibility = View.INVISIBLE
        k2.layBowlerAnalysis.visibility = View.INVISIBLE
        // Tag 1 marks a card whose data has not been requested yet
        k2.layBattingOrder.tag = 1
        k2.layFightingTotal.tag = 1
        k2.layBowlingOrder.tag = 1
        k2.layBatsmanAnalysis.tag = 1
        k2.layBowlerAnalysis.tag = 1
        // Runs on every scroll change. isCardVisibleToLoad resets a card's tag on its first full
        // view, so each request below fires at most once per card, unless a show method sets the
        // tag again.
        k2.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            val rect = Rect()
            k2.nestedScrollView.getHitRect(rect)
            if (isCardVisibleToLoad(k2.layBattingOrder)) {
                fetchLiveSuggestedBattingOrder()
            }
            if (isCardVisibleToLoad(k2.layBowlingOrder)) {
                fetchLiveSuggestedBowlingOrder()
            }
            if (isCardVisibleToLoad(k2.layBatsmanAnalysis)) {
                fetchSuggestedBattingOrder()
            }
            if (isCardVisibleToLoad(k2.layBowlerAnalysis)) {
                fetchSuggestedBattingOrderForTeams()
            }
        }
        val nestedScrollView = k2.nestedScrollView
        // When scrolling stops, the first visible title in the listed order wins, starting with
        // target score and quick insights, and its card view is scheduled for logging. Example: if
        // both the target score and fighting total titles are on screen, only the target score is
        // scheduled.
        DialogUtils.addScrollStateListener(nestedScrollView) { isScrolling: Boolean ->
            if (!isScrolling) {
                AppLogger.log("event----  stop scrolling")
                if (isViewVisible(k2.tvTargetScore)) {
                    scheduleCardViewLog(k2.tvTargetScore)
                } else if (isViewVisible(k2.tvQuickInsightsTitle)) {
                    scheduleCardViewLog(k2.tvQuickInsightsTitle)
                } else if (isViewVisible(k2.tvOverComparision)) {
                    scheduleCardViewLog(k2.tvOverComparision)
                } else if (isViewVisible(k2.tvFightingTotal)) {
                    scheduleCardViewLog(k2.tvFightingTotal)
                } else if (isViewVisible(k2.tvBatsmanAnalysisTitle)) {
                    scheduleCardViewLog(k2.tvBatsmanAnalysisTitle)
                } else if (isViewVisible(k2.tvBowlerAnalysisTitle)) {
                    scheduleCardViewLog(k2.tvBowlerAnalysisTitle)
                } else if (isViewVisible(k2.tvBattingOrder)) {
                    scheduleCardViewLog(k2.tvBattingOrder)
                } else if (isViewVisible(k2.tvBowlingOrder)) {
                    scheduleCardViewLog(k2.tvBowlingOrder)
                }
            }
        }
    }

    // True once, when a card still tagged 1 is fully visible; the tag is then reset to 0
    private fun isCardVisibleToLoad(view: View?): Boolean {
        val rect = Rect()
        // getLocalVisibleRect returns false when no part of the view is on screen, and the height
        // check demands the whole card. Example: a 600 px card with 420 px showing fails and keeps
        // tag 1.
        if (view!!.getLocalVisibleRect(rect)) {
            if (view.tag as Int == 1 && rect.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }

    /**
     * True when the view and all its ancestors are shown and its on-screen rectangle overlaps the
     * screen bounds. A null view gives false.
     */
    private fun isViewVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        // intersect returns true on any overlap, so a title only partly on screen still counts as
        // visible.
        return rect.intersect(Rect(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()))
    }

    /**
     * Debounced card-view logging, active only when lockEnabled is true. Each call cancels the
     * pending log and waits 5 seconds, then logs the card title only if the view is still visible
     * then.
     */
    private fun scheduleCardViewLog(view: TextView) {
        if (lockEnabled) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                // Removing all callbacks first means that only the latest scroll stop can produce
                // a log.
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    if (isViewVisible(view)) {
                        AnalyticsTracker.getInstance(this).logEvent(
                            "live_match_insights_card_view",
                            "cardName", view.text.toString(),
                            "matchId", matchId.toString()
                        )
                    }
                }, 5000L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Draws the score header from liveMatchDetail. It fills in the tournament and the details
     * line, colors the batting side's score green with its overs, collects the values for the
     * target score card and passes them to updateScoreViews.
     */
    fun showMatchHeader() {
        // An empty or null tournament name is replaced by the "individual" string.
        binding.tvTournamentName.text =
            if (AppUtils.isNullOrEmpty(liveMatchDetail.tournamentName)) {
                getString(R.string.individual)
            } else {
                liveMatchDetail.tournamentName
            }
        // The details line joins city, date and overs. Each part ends in a separator and is styled
        // by createSeparatedText in gray, and the date is reformatted to the month, day and year
        // pattern.
        binding.tvMatchDetails.text = AppUtils.createSeparatedText(
            this, liveMatchDetail.cityName + "  |  ", " | ",
            ContextCompat.getColor(this, R.color.gray_text), 1.0f
        )
        binding.tvMatchDetails.append(
            AppUtils.createSeparatedText(
                this,
                AppUtils.formatDate(
                    liveMatchDetail.startDatetime,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MMM dd, yyyy"
                ) + "  |  ", " | ",
                ContextCompat.getColor(this, R.color.gray_text), 1.0f
            )
        )
        var overs: String
        var score1 = ""
        // A positive overs count is printed as "N Ov." and also becomes the total overs, so 20
        // gives "20 Ov." and "20". Zero shows the two-innings string and leaves total overs empty.
        if (liveMatchDetail.overs!! > 0) {
            binding.tvMatchDetails.append(liveMatchDetail.overs.toString() + " Ov.")
            overs = liveMatchDetail.overs.toString()
        } else {
            binding.tvMatchDetails.append(
                this.getString(R.string.two_inning)
            )
            overs = ""
        }
        binding.tvTeamAName.text = liveMatchDetail.teamAScore!!.name
        binding.tvTeamBName.text = liveMatchDetail.teamBScore!!.name
        var overs1 = ""
        var chaseScore = ""
        var crgOver = ""
        var rrr = ""
        // When matchInning is 1, only each team's first innings is checked against currentInning
        // to find the batting side. That side feeds score, overs played, target, run rates and,
        // when present, revised overs.
        if (liveMatchDetail.matchInning == 1) {
            binding.tvTeamAScore.text = liveMatchDetail.teamAScore!!.summary
            binding.tvTeamBScore.text = liveMatchDetail.teamBScore!!.summary
            binding.tvTeamBScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvTeamAScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            // The innings list must be non-empty before index 0 is read. When neither side's first
            // innings matches, both overs labels are cleared and the score values stay empty.
            if (liveMatchDetail.teamAScore!!.innings.isNotEmpty() &&
                liveMatchDetail.currentInning == liveMatchDetail.teamAScore!!.innings[0].inning
            ) {
                binding.tvTeamAOvers.text = "(" + liveMatchDetail.teamAScore!!.oversPlayed + ")"
                binding.tvTeamAScore.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.green_background_color
                    )
                )
                score1 = liveMatchDetail.teamAScore!!.innings[0].totalRun.toString()
                overs1 = liveMatchDetail.teamAScore!!.innings[0].oversPlayed.toString()
                // When the batting side's revisedTarget is positive, the value shown is read from
                // revisedTarget. Otherwise it is the other side's first-innings total plus one.
                // Example: team B batting with no revision and team A on 164 gives "165".
                chaseScore = if (liveMatchDetail.teamAScore!!.innings[0].revisedTarget!! > 0) {
                    liveMatchDetail.teamBScore!!.innings[0].revisedTarget.toString()
                } else {
                    (liveMatchDetail.teamBScore!!.innings[0].totalRun!! + 1).toString()
                }
                // A nonzero revisedOvers replaces the total overs taken from the details line.
                // Example: 20 overs revised to 17 makes totalOvers "17" for the required rate.
                if (!AppUtils.isNullOrEmpty(liveMatchDetail.teamAScore!!.innings[0].revisedOvers.toString()) && liveMatchDetail.teamAScore!!.innings[0].revisedOvers != 0) {
                    overs =
                        liveMatchDetail.teamAScore!!.innings[0].revisedOvers.toString()
                }
                val summary = liveMatchDetail.teamAScore!!.innings[0].summary
                // crgOver is the batting innings summary's run rate; rrr is the match-level
                // required rate string.
                crgOver = summary!!.rr.toString()
                rrr = liveMatchDetail.rrr!!
            } else if (liveMatchDetail.teamBScore!!.innings.isNotEmpty() &&
                liveMatchDetail.currentInning == liveMatchDetail.teamBScore!!.innings[0].inning
            ) {
                binding.tvTeamBOvers.text = "(" + liveMatchDetail.teamBScore!!.oversPlayed + ")"
                binding.tvTeamBScore.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.green_background_color
                    )
                )
                score1 = liveMatchDetail.teamBScore!!.innings[0].totalRun.toString()
                overs1 = liveMatchDetail.teamBScore!!.innings[0].oversPlayed.toString()
                chaseScore = if (liveMatchDetail.teamBScore!!.innings[0].revisedTarget!! > 0) {
                    liveMatchDetail.teamAScore!!.innings[0].revisedTarget.toString()
                } else {
                    (liveMatchDetail.teamAScore!!.innings[0].totalRun!! + 1).toString()
                }
                if (!AppUtils.isNullOrEmpty(liveMatchDetail.teamBScore!!.innings[0].revisedOvers.toString()) && liveMatchDetail.teamBScore!!.innings[0].revisedOvers != 0) {
                    overs =
                        liveMatchDetail.teamBScore!!.innings[0].revisedOvers.toString()
                }
                val summary = liveMatchDetail.teamBScore!!.innings[0].summary
                crgOver = summary!!.rr.toString()
                rrr = liveMatchDetail.rrr!!
            } else {
                binding.tvTeamAOvers.text = ""
                binding.tvTeamBOvers.text = ""
            }
        } else {
            binding.tvTeamAScore.text = liveMatchDetail.teamAScore!!.summary
            binding.tvTeamBScore.text = liveMatchDetail.teamBScore!!.summary
            binding.tvTeamBScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvTeamAScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvTeamAOvers.text = ""
            binding.tvTeamBOvers.text = ""
            for (index in 0 until liveMatchDetail.teamAScore!!.innings.size) {
                if (liveMatchDetail.currentInning == liveMatchDetail.teamAScore!!.innings[index].inning) {
                    binding.tvTeamAOvers.text = "(" + liveMatchDetail.teamAScore!!.innings[index].oversPlayed + ")"
                    binding.tvTeamAScore.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.green_background_color
                        )
                    )
                    break
                }
            }
            for (index in 0 until liveMatchDetail.teamBScore!!.innings.size) {
                if (liveMatchDetail.currentInning == liveMatchDetail.teamBScore!!.innings[index].inning) {
                    binding.tvTeamBOvers.text = "(" + liveMatchDetail.teamBScore!!.innings[index].oversPlayed + ")"
                    binding.tvTeamBScore.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.green_background_color
                        )
                    )
                    break
                }
            }
        }
        binding.tvMatchSummary.text = liveMatchDetail.matchSummary
        // The values map to the parameters by position: score1 to score, overs1 (overs played) to
        // overs, chaseScore, crgOver, rrr, and the total or revised overs to totalOvers.
        updateScoreViews(
            score1,
            overs1,
            chaseScore,
            crgOver,
            rrr,
            overs
        )
    }

    /**
     * Drives the target score card. In the first innings of a single-innings match the user types
     * a target, and the required rate is recomputed from it. In the chase the box shows the fixed
     * target and the server's required rate. A matchInning of 2 hides the card.
     */
    private fun updateScoreViews(
        score: String,
        overs: String,
        chaseScore: String,
        crgOver: String,
        rrr: String,
        totalOvers: String
    ) {
        if (liveMatchDetail.matchInning != 2) {
            binding.tvTotalOvers.text = getString(R.string.total_overs, totalOvers)
            binding.tvScore.text = score
            binding.tvOversPlayed.text = "($overs)"
            binding.tvCurrentRunRate.text = crgOver
            // Any current inning other than 2 makes the target box editable, and the required rate
            // is computed locally from the typed target.
            if (liveMatchDetail.currentInning != 2) {
                binding.edtTargetScore.isEnabled = true
                binding.tvCurrentRunRate.text = crgOver
                binding.tvRequiredRunRate.text = ""
                // On the Done key in inning 1: if the typed target is above the current score and
                // overs remain, the required rate is shown, otherwise a toast explains. The
                // listener captures this call's score and overs.
                binding.edtTargetScore.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        AppUtils.hideKeyboard(this@LiveMatchInsightsActivityKt)
                        if (liveMatchDetail.currentInning == 1) {
                            // Example: score "95" and a typed target of 180 pass, so 85 runs go to
                            // requiredRunRate over parseOvers("20") minus parseOvers(overs). A
                            // target of 90 fails and shows the "target must be greater" toast.
                            if (!AppUtils.isNullOrEmpty(binding.edtTargetScore.text.toString()) && !AppUtils.isNullOrEmpty(score) && score.toInt() < binding.edtTargetScore.text.toString()
                                    .toInt()
                            ) {
                                val remainingOvers =
                                    AppUtils.parseOvers(totalOvers) - AppUtils.parseOvers(overs)
                                if (remainingOvers > 0F) {
                                    val requiredRate =
                                        AppUtils.requiredRunRate(
                                            binding.edtTargetScore.text.toString().toInt() - score.toInt(),
                                            remainingOvers
                                        )
                                    // The rate is rounded half-up to two decimals before display,
                                    // for example 7.456 becomes 7.46.
                                    binding.tvRequiredRunRate.text = roundToTwoDecimals(requiredRate).toString()
                                } else {
                                    binding.tvRequiredRunRate.text = ""
                                    // The "-- 1" and "-- 2" suffixes tell apart whether the Done
                                    // key or the text watcher raised the no-balls toast.
                                    DialogUtils.showToast(
                                        this@LiveMatchInsightsActivityKt,
                                        getString(R.string.error_no_balls_left) + "-- 1"
                                    )
                                }
                            } else {
                                binding.tvRequiredRunRate.text = ""
                                DialogUtils.showToast(
                                    this@LiveMatchInsightsActivityKt,
                                    getString(R.string.error_target_must_grater)
                                )
                            }
                        }
                        true
                    } else {
                        false
                    }
                }
                // Recomputes the rate on every edit, with the same rules as the Done key. An empty
                // box or a target not above the score simply clears the rate, without a toast.
                binding.edtTargetScore.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        if (liveMatchDetail.currentInning == 2) return
                        if (!AppUtils.isNullOrEmpty(binding.edtTargetScore.text.toString()) && !AppUtils.isNullOrEmpty(score) && score.toInt() < binding.edtTargetScore.text.toString()
                                .toInt()
                        ) {
                            val remainingOvers = AppUtils.parseOvers(totalOvers) - AppUtils.parseOvers(overs)
                            if (remainingOvers > 0F) {
                                val requiredRate =
                                    AppUtils.requiredRunRate(
                                        binding.edtTargetScore.text.toString().toInt() - score.toInt(),
                                        remainingOvers
                                    )
                                binding.tvRequiredRunRate.text = roundToTwoDecimals(requiredRate).toString()
                            } else {
                                binding.tvRequiredRunRate.text = ""
                                DialogUtils.showToast(
                                    this@LiveMatchInsightsActivityKt,
                                    getString(R.string.error_no_balls_left) + "-- 2"
                                )
                            }
                        } else {
                            binding.tvRequiredRunRate.text = ""
                        }
                    }
                })
                // Recomputed on each insight message against the new score and whatever target the
                // user last typed, so the rate follows the live score. This path clears the field
                // silently instead of showing toasts.
                if (liveMatchDetail.currentInning == 1) {
                    if (!AppUtils.isNullOrEmpty(binding.edtTargetScore.text.toString()) && !AppUtils.isNullOrEmpty(score) && score.toInt() < binding.edtTargetScore.text.toString()
                            .toInt()
                    ) {
                        val remainingOvers = AppUtils.parseOvers(totalOvers) - AppUtils.parseOvers(overs)
                        if (remainingOvers > 0F) {
                            val requiredRate =
                                AppUtils.requiredRunRate(
                                    binding.edtTargetScore.text.toString().toInt() - score.toInt(),
                                    remainingOvers
                                )
                            binding.tvRequiredRunRate.text = roundToTwoDecimals(requiredRate).toString()
                        } else {
                            binding.tvRequiredRunRate.text = ""
                        }
                    } else {
                        binding.tvRequiredRunRate.text = ""
                    }
                }
            } else {
                // In the chase the box becomes a read-only label: background, padding and minimum
                // width are removed, and it shows the chase target, the server's required rate and
                // the current rate.
                binding.edtTargetScore.setBackgroundResource(0)
                binding.edtTargetScore.setText(chaseScore)
                binding.edtTargetScore.minEms = 0
                binding.edtTargetScore.setPadding(0, 0, 0, 0)
                binding.edtTargetScore.isEnabled = false
                binding.tvRequiredRunRate.text = rrr
                binding.tvCurrentRunRate.text = crgOver
            }
            // The target score config is requested once. Later messages skip the request once the
            // field is set.
            if (!this::targetScoreConfig.isInitialized) {
                fetchTargetScore()
            }
        } else {
            binding.cardTargetScore.visibility = View.GONE
        }
    }

    /**
     * Rounds through BigDecimal with HALF_UP at scale 2. Example: 11.3333 gives 11.33, and 7.456
     * (stored as 7.4559998…) still gives 7.46.
     */
    private fun roundToTwoDecimals(value: Float): Float {
        val bd = BigDecimal(value.toDouble())
        val roundedBd = bd.setScale(2, BigDecimal.ROUND_HALF_UP)
        return roundedBd.toFloat()
    }

    /**
     * Shows a help tooltip below the anchor, using tooltip id 101 and the chart typeface. An image
     * anchor is stored before the empty-text check, so the icon swap in onTooltipShown and
     * onTooltipHidden can find it; empty or null text shows nothing.
     */
    fun showHelpTooltip(
        anchor: View,
        text: String?,
        delayMillis: Long
    ) {
        if (anchor is SquaredImageView) {
            helpIconView = anchor
        }
        if (text.isNullOrEmpty()) return
        // TOUCH_ANYWHERE with the given delay closes the tooltip on any touch. fitToScreen keeps
        // it inside the display, and this activity is registered for the shown and hidden
        // callbacks.
        val dialog =
            Tooltip.make(
                this,
                Tooltip.Builder(101)
                    .withStyleId(R.style.ToolTipLayout)
                    .anchor(
                        anchor,
                        Tooltip.Gravity.BOTTOM
                    )
                    .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE, delayMillis)
                    .fitToScreen(true)
                    .text(text)
                    .withCallback(this)
                    .withOverlay(false)
                    .withArrow(true)
                    .typeface(chartTypeface)
                    .build()
            )
        dialog.show()
    }

    /**
     * Tints the remembered help icon green while its tooltip is open.
     */
    override fun onTooltipShown(tooltipView: Tooltip.TooltipView?) {
        helpIconView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * Restores the gray help icon and forgets it, so a later tooltip on another icon starts clean.
     */
    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
        helpIconView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            helpIconView = null
        }
    }

    /**
     * Splits the over-wise graph points into the first-innings side and the chasing side, turns
     * each into chart entries with two-line tooltips, and draws the highlighted sides. The flags
     * also underline the matching legend text.
     */
    fun drawOverWiseChart(
        isHighlightTeam1: Boolean,
        isHighlightTeam2: Boolean
    ) {
        val team1 = ArrayList<MatchGraphData>()
        val team2 = ArrayList<MatchGraphData>()
        // Inning 2: team1 takes team A's inning-1 points, and team2 takes any other point whose
        // inning is 2. Inning 4: team1 takes team A's inning 3 or 4 points, and team2 takes team
        // B's inning 3 or 4 points. Other points are dropped.
        for (x in 0 until this.overWiseRunComparision.graphData.size) {
            if (liveMatchDetail.currentInning == 2) {
                if (overWiseRunComparision.matchInfo!!.teamAId == null || overWiseRunComparision.matchInfo!!.teamAId != overWiseRunComparision.graphData[x].teamId || overWiseRunComparision.graphData[x].inning != 1) {
                    if (overWiseRunComparision.graphData[x].inning == 2) {
                        team2.add(overWiseRunComparision.graphData[x])
                    }
                } else {
                    team1.add(overWiseRunComparision.graphData[x])
                }
            } else if (liveMatchDetail.currentInning == 4) {
                if (overWiseRunComparision.matchInfo!!.teamAId == null || overWiseRunComparision.matchInfo!!.teamAId != overWiseRunComparision.graphData[x].teamId || overWiseRunComparision.graphData[x].inning != 3) {
                    if (overWiseRunComparision.matchInfo!!.teamAId == null || overWiseRunComparision.matchInfo!!.teamAId != overWiseRunComparision.graphData[x].teamId || overWiseRunComparision.graphData[x].inning != 4) {
                        if (overWiseRunComparision.matchInfo!!.teamBId == null || overWiseRunComparision.matchInfo!!.teamBId != overWiseRunComparision.graphData[x].teamId || overWiseRunComparision.graphData[x].inning != 3) {
                            if (overWiseRunComparision.matchInfo!!.teamBId != null && overWiseRunComparision.matchInfo!!.teamBId == overWiseRunComparision.graphData[x].teamId && overWiseRunComparision.graphData[x].inning == 4
                            ) {
                                team2.add(overWiseRunComparision.graphData[x])
                            }
                        } else {
                            team2.add(overWiseRunComparision.graphData[x])
                        }
                    } else {
                        team1.add(overWiseRunComparision.graphData[x])
                    }
                } else {
                    team1.add(overWiseRunComparision.graphData[x])
                }
            }
        }
        // Clears the previous data and attaches a fresh marker bound to this chart before the new
        // data sets are added.
        binding.chartOverComparision.clear()
        val mv = ChartMarkerView(this)
        mv.chartView = binding.chartOverComparision
        binding.chartOverComparision.marker = mv
        val dataSets = ArrayList<ILineDataSet>()
        val team1Data = ArrayList<Entry>()
        val team2Data = ArrayList<Entry>()
        if (isHighlightTeam1) {
            binding.tvTeamALegend.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            for (x in team1.indices) {
                // Each team1 entry's tooltip carries its own total and over, plus team B's point
                // at the same index when one exists. Example: "A : 45(6)" followed by a new line
                // and "B : 38(6)".
                var tootTip =
                    overWiseRunComparision.matchInfo!!.teamAName + " : " + team1[x].totalScore + "(" + team1[x].over + ")"
                if (x < team2.size) {
                    tootTip += "\n" + overWiseRunComparision.matchInfo!!.teamBName + " : " + team2[x].totalScore + "(" + team2[x].over + ")"
                }
                team1Data.add(
                    Entry(
                        team1[x].over.toFloat(), team1[x].totalScore.toFloat(),
                        resources.getDrawable(R.drawable.chart_dots), tootTip
                    )
                )
            }
            // The first configured color is used for team A. When the config has no color list,
            // the fallback hex color string is parsed instead.
            if (team1Data.size > 0) {
                val team1Color = overWiseRunComparision.graphConfig!!.color?.get(0) ?: "#AD2112"
                dataSets.add(
                    createLineDataSet(
                        team1Data,
                        overWiseRunComparision.matchInfo!!.teamAName, Color.parseColor(team1Color)
                    )
                )
            }
        } else {
            binding.tvTeamALegend.paintFlags = 0
        }
        if (isHighlightTeam2) {
            binding.tvTeamBLegend.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            for (x in team2.indices) {
                val teamAText = if (x < team1.size) {
                    overWiseRunComparision.matchInfo!!.teamAName + " : " + team1[x].totalScore + "(" + team1[x].over + ")"
                } else {
                    ""
                }
                // team2 tooltips put the team A line first only when team1 has a point at that
                // index; otherwise only the team B line shows.
                val tootTip = teamAText + (if (!AppUtils.isNullOrEmpty(teamAText)) "\n" else "") +
                        overWiseRunComparision.matchInfo!!.teamBName + " : " +
                        team2[x].totalScore + "(" + team2[x].over + ")"
                team2Data.add(
                    Entry(
                        team2[x].over.toFloat(), team2[x].totalScore.toFloat(),
                        resources.getDrawable(R.drawable.chart_dots), tootTip
                    )
                )
            }
            if (team2Data.size > 0) {
                val team2Color = overWiseRunComparision.graphConfig!!.color?.get(1) ?: "#AD2112"
                dataSets.add(
                    createLineDataSet(
                        team2Data,
                        overWiseRunComparision.matchInfo!!.teamBName, Color.parseColor(team2Color)
                    )
                )
            }
        } else {
            binding.tvTeamBLegend.paintFlags = 0
        }
        // With no points on either side the chart is cleared, so it shows its no-data text instead
        // of empty axes.
        if (dataSets.size > 0) {
            val data = LineData(dataSets)
            binding.chartOverComparision.data = data
            binding.chartOverComparision.invalidate()
            binding.chartOverComparision.data.setHighlightEnabled(true)
            binding.chartOverComparision.animateXY(500, 0)
        } else {
            binding.chartOverComparision.clear()
        }
    }

    /**
     * Builds one team's line with its color, 2 px width, black 3 px circles on each point, and no
     * value labels drawn beside the points.
     */
    private fun createLineDataSet(
        data: ArrayList<Entry>, name: String?,
        color: Int
    ): LineDataSet {
        val set = LineDataSet(data, name)

        // Set the configuration for the data set
        set.setDrawValues(false)
        set.color = color
        set.setCircleColor(Color.BLACK)
        set.lineWidth = 2f
        set.circleRadius = 3f
        set.setDrawCircles(true)
        return set
    }

    /**
     * One-time chart setup: it allows touch and drag but no zoom, styles a bottom X axis and a
     * left Y axis, turns off the right axis and the built-in legend, and styles the info text.
     */
    private fun setupLineChart(chart: LineChart) {
        // Initialize general chart properties
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setTouchEnabled(true)
        chart.isDragEnabled = true
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.isDoubleTapToZoomEnabled = false

        // Initialize X-axis
        val xAxis: XAxis = chart.xAxis // Access the X-axis from the chart
        styleXAxis(xAxis) // Style X-axis

        // Initialize Y-axis
        val left: YAxis = chart.axisLeft // Access the left Y-axis from the chart
        styleYAxis(left) // Style left Y-axis

        // Initialize right axis
        chart.axisRight.isEnabled = false // Disable the right Y-axis

        // Initialize legend
        val legend = chart.legend // Access the legend from the chart
        legend.isEnabled = false
        chart.extraBottomOffset = 5f // Set extra offset for the bottom
        styleLegend(legend) // Style the legend

        // Set the tag for the chart
        chart.tag = 1
        styleChartLabels(chart)
    }

    /**
     * Granularity 1 keeps the X labels on whole overs, and the axis line is drawn without vertical
     * grid lines.
     */
    private fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = chartTypeface
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.color_72797f) // gray text
        xAxis.axisLineColor = resources.getColor(R.color.dark_gray) // grey X line
        xAxis.setDrawAxisLine(true) // draw the line
        xAxis.setDrawGridLines(false)
    }

    /**
     * The minimum is fixed at 0 and the step at 1 run, so run totals never show negative or
     * fractional labels. Up to 8 labels are drawn, not forced, with 15% headroom above the highest
     * point.
     */
    private fun styleYAxis(left: YAxis) {
        left.typeface = chartTypeface
        left.setLabelCount(8, false)
        left.textSize = 12f
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        left.spaceTop = 15f
        left.gridColor = resources.getColor(R.color.dark_gray)
        left.setDrawGridLines(true)
        left.textColor = resources.getColor(R.color.color_72797f)
        left.axisMinimum = 0f // Set minimum value
        left.granularity = 1f // Set the interval
        left.axisLineColor = resources.getColor(R.color.dark_gray) // grey Y line
        left.setDrawAxisLine(true)
    }

    /**
     * The built-in legend is disabled in setupLineChart, so these settings only matter if it is
     * enabled again. The team names are shown by setTeamLegend in separate views instead.
     */
    private fun styleLegend(legend: Legend) {
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.textColor = resources.getColor(R.color.color_72797f)
        legend.formSize = 9f
        legend.typeface = chartTypeface
        legend.stackSpace = 8f
        legend.textSize = 12f
        legend.yEntrySpace = 0f
        legend.xEntrySpace = 12f
    }

    /**
     * Fills the custom legend views with the two team names and the first and second configured
     * colors, using the same fallback color as the chart lines when there is no color list.
     */
    private fun setTeamLegend(
        teamAView: TextView?,
        teamBView: TextView?,
        teamAColorView: SquaredImageView?,
        teamBColorView: SquaredImageView?,
        config: GraphConfig
    ) {
        teamAView!!.text = overWiseRunComparision.matchInfo!!.teamAName
        teamBView!!.text = overWiseRunComparision.matchInfo!!.teamBName
        teamAColorView!!.setBackgroundColor(Color.parseColor(config.color?.get(0) ?: "#AD2112"))
        teamBColorView!!.setBackgroundColor(Color.parseColor(config.color?.get(1) ?: "#AD2112"))
    }

    /**
     * Shows the over comparison card from overWiseRunComparision. It draws both sides, sets the
     * titles and legend from its graph config, and lists the statements only when there are any.
     */
    fun showOverWiseSection() {
        val k2 = binding
        drawOverWiseChart(true, true)
        k2.tvXAxisTitle.visibility = View.VISIBLE
        k2.tvYAxisTitle.visibility = View.VISIBLE
        k2.ivShareOverComparision.visibility = View.VISIBLE
        k2.tvOverComparision.text = overWiseRunComparision.graphConfig!!.name
        k2.tvXAxisTitle.text = overWiseRunComparision.graphConfig!!.xAxisText
        k2.tvYAxisTitle.text = overWiseRunComparision.graphConfig!!.yAxisText
        setTeamLegend(
            k2.tvTeamALegend,
            k2.tvTeamBLegend,
            k2.ivTeamAColor,
            k2.ivTeamBColor,
            overWiseRunComparision.graphConfig!!
        )
        // With no statements, the statement list is not touched, so it keeps any earlier adapter
        // and visibility.
        if (overWiseRunComparision.statement.size > 0) {
            k2.rvStatements.visibility = View.VISIBLE
            k2.rvStatements.isNestedScrollingEnabled = false
            k2.rvStatements.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val adapter = StatmentAdaperKt(
                this, R.layout.raw_insights_statements,
                overWiseRunComparision.statement
            )
            k2.rvStatements.adapter = adapter
        }
    }

    /**
     * Covers a card with a blurred lock overlay when lockEnabled is false, unless the config
     * exists and reports isLocked() as 0. The message and button are hidden when their texts are
     * empty, and the texts themselves are HTML.
     */
    fun showLockView(lockBinding: LockOverlayBinding, view: View, config: GraphConfig?) {
        if (!lockEnabled) {
            if (!(config != null && config.isLocked() == 0)) {
                lockBinding.tvLockMessage.visibility =
                    if (config?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
                lockBinding.btnUnlock.visibility =
                    if (config?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
                lockBinding.tvLockMessage.text = Html.fromHtml(config?.lockText)
                lockBinding.btnUnlock.text = Html.fromHtml(config?.lockButtonText)
                // The overlay background blurs the card view passed in, with radius 30, so the
                // content shows through faintly.
                val background = BlurBackgroundDrawable(view, 30)
                lockBinding.root.background = background
                AppUtils.showView(lockBinding.root)
            }
        }
    }

    /**
     * Shows the suggested batting order. The gray swap icon marks that the suggested rather than
     * the actual order is on screen.
     */
    fun showSuggestedBattingOrder() {
        binding.ivSwapBattingOrder.setColorFilter(
            ContextCompat.getColor(this, R.color.gray_divider),
            PorterDuff.Mode.SRC_IN
        )
        binding.layBattingOrder.visibility = View.VISIBLE
        // Tag 0 stops the scroll listener from fetching the batting order again once it has been
        // shown.
        binding.layBattingOrder.tag = 0
        binding.tvBattingOrder.text = suggestedBattingOrder.graphConfig!!.name
        binding.txtFielder1.text = suggestedBattingOrder.matchInfo!!.teamAName
        binding.txtFielder2.text = suggestedBattingOrder.matchInfo!!.teamBName
        // The batting pager is built once and reused, because its fragments stay the same and only
        // the data pushed into them changes.
        if (!this::statesPagerAdapter.isInitialized) {
            setupBattingOrderPager()
        }
        // Clearing the cached fragments makes the page handler push the new data again. Only the
        // current page is pushed now; the other page is pushed when its tab is selected.
        firstBattingFragment = null
        secondBattingFragment = null
        onBattingOrderPageSelected(binding.viewPagerBattingOrder.currentItem)
    }

    /**
     * Same as the suggested variant but fed by actualSuggestedBattingOrder, with the swap icon
     * tinted green.
     */
    fun showActualBattingOrder() {
        binding.ivSwapBattingOrder.setColorFilter(
            ContextCompat.getColor(this, R.color.green_color),
            PorterDuff.Mode.SRC_IN
        )
        binding.layBattingOrder.visibility = View.VISIBLE
        binding.layBattingOrder.tag = 0
        binding.tvBattingOrder.text = actualSuggestedBattingOrder.graphConfig!!.name
        binding.txtFielder1.text = actualSuggestedBattingOrder.matchInfo!!.teamAName
        binding.txtFielder2.text = actualSuggestedBattingOrder.matchInfo!!.teamBName
        if (!this::statesPagerAdapter.isInitialized) {
            setupBattingOrderPager()
        }
        firstBattingFragment = null
        secondBattingFragment = null
        onBattingOrderPageSelected(binding.viewPagerBattingOrder.currentItem)
    }

    /**
     * Shows the batsman analysis. A new pager and fragments are built on each call, and page 0 is
     * pushed first.
     */
    fun showBatsmanAnalysis() {
        binding.layBatsmanAnalysis.visibility = View.VISIBLE
        // Tag 0 stops the scroll listener from fetching this analysis again once it has been shown.
        binding.layBatsmanAnalysis.tag = 0
        binding.tvBatsmanAnalysisTitle.text = batsmanAnalysis.graphConfig!!.name
        setupBatsmanAnalysisPager()
        firstBatsmanFragment = null
        secondBatsmanFragment = null
        onBatsmanAnalysisPageSelected(0)
    }

    fun showBowlerAnalysis() {
        binding.layBowlerAnalysis.visibility = View.VISIBLE
        // Tag 0 stops the scroll listener from fetching this analysis again once it has been shown.
        binding.layBowlerAnalysis.tag = 0
        binding.tvBowlerAnalysisTitle.text = bowlerAnalysis.graphConfig!!.name
        setupBowlerAnalysisPager()
        firstBowlerFragment = null
        secondBowlerFragment = null
        onBowlerAnalysisPageSelected(0)
    }

    /**
     * Shows the bowling order. Its pager is rebuilt on each call and page 0 is pushed. The tag is
     * reset so the scroll listener will not request it again.
     */
    fun showBowlingOrder() {
        binding.layBowlingOrder.visibility = View.VISIBLE
        binding.layBowlingOrder.tag = 0
        binding.tvBowlingOrder.text = suggestedBowlingOrder.graphConfig!!.name
        binding.txtFielder1Bowling.text = suggestedBowlingOrder.matchInfo!!.teamAName
        binding.txtFielder2Bowling.text = suggestedBowlingOrder.matchInfo!!.teamBName
        setupBowlingOrderPager()
        onBowlingOrderPageSelected(0)
    }

    /**
     * Builds the three fighting total rows in the order ground, team A and team B. It sets their
     * titles from the ground string and the team names, then installs a new adapter.
     */
    fun showFightingTotal() {
        binding.layFightingTotal.visibility = View.VISIBLE
        binding.layFightingTotal.tag = 0
        binding.tvFightingTotal.text = fightingTotal.graphConfig!!.name
        val list = ArrayList<FightingTotalTeamGround>()
        // The titles are written into the parsed model objects themselves before they are listed.
        fightingTotal.graphData!!.ground!!.title = getString(R.string.ground_title)
        fightingTotal.graphData!!.teamA!!.title = fightingTotal.matchInfo!!.teamAName
        fightingTotal.graphData!!.teamB!!.title = fightingTotal.matchInfo!!.teamBName
        list.add(fightingTotal.graphData!!.ground!!)
        list.add(fightingTotal.graphData!!.teamA!!)
        list.add(fightingTotal.graphData!!.teamB!!)
        fightingTotalAdapterKt = FightingTotalAdapterKt(R.layout.raw_fighting_total_card, list, this)
        binding.rvFightingTotal.adapter = fightingTotalAdapterKt
    }

    /**
     * Builds the two-page batting order pager with one fragment per team, titled with the
     * suggested order's team names. Tab selection restyles the tab and pushes that page's data.
     */
    fun setupBattingOrderPager() {
        val k2 = binding
        statesPagerAdapter = InsightsPagerAdapter(supportFragmentManager, 2)
        statesPagerAdapter.addFragment(SuggestedOrderFragment(), suggestedBattingOrder.matchInfo!!.teamAName!!)
        statesPagerAdapter.addFragment(SuggestedOrderFragment(), suggestedBattingOrder.matchInfo!!.teamBName!!)
        // Keeping both pages alive means the fragment handed out by getItem stays attached, which
        // the page handler checks before pushing data.
        k2.viewPagerBattingOrder.offscreenPageLimit = statesPagerAdapter.count
        // Swipes on the pager move the tab indicator, and tab selection below moves the pager.
        k2.viewPagerBattingOrder.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(k2.tabLayoutBattingOrder))
        k2.viewPagerBattingOrder.adapter = statesPagerAdapter
        k2.tabLayoutBattingOrder.tabGravity = TabLayout.GRAVITY_CENTER
        k2.tabLayoutBattingOrder.tabMode = TabLayout.MODE_FIXED
        k2.tabLayoutBattingOrder.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view != null) {
                    view.setBackgroundResource(R.drawable.round_corner_green_fill)
                    val tabText = view.findViewById<TextView>(R.id.tvTabText)
                    tabText.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.white))
                    tabText.setPadding(10, 10, 10, 10)
                }
                onBattingOrderPageSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view != null) {
                    view.setBackgroundResource(R.drawable.round_corner_gray_fill)
                    view.findViewById<TextView>(R.id.tvTabText)
                        .setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.black_text))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views are set
        // after it.
        k2.tabLayoutBattingOrder.setupWithViewPager(k2.viewPagerBattingOrder)
        for (i in 0 until k2.tabLayoutBattingOrder.tabCount) {
            k2.tabLayoutBattingOrder.getTabAt(i)?.customView = statesPagerAdapter.getTabView(i, this)
        }
    }

    /**
     * Builds the batsman analysis pager, titled from liveMatchDetail's team names. Here the tab
     * listener is added after setupWithViewPager.
     */
    fun setupBatsmanAnalysisPager() {
        batsmanAnalysisAdapter = InsightsPagerAdapter(supportFragmentManager, 2)
        batsmanAnalysisAdapter.addFragment(BatsmanAnalysisFragment(), liveMatchDetail.teamAScore!!.name!!)
        batsmanAnalysisAdapter.addFragment(BatsmanAnalysisFragment(), liveMatchDetail.teamBScore!!.name!!)
        binding.viewPagerBatsmanAnalysis.offscreenPageLimit = batsmanAnalysisAdapter.count
        binding.viewPagerBatsmanAnalysis.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutBatsmanAnalysis)
        )
        binding.viewPagerBatsmanAnalysis.adapter = batsmanAnalysisAdapter
        binding.tabLayoutBatsmanAnalysis.tabGravity = TabLayout.GRAVITY_CENTER
        binding.tabLayoutBatsmanAnalysis.visibility = View.VISIBLE
        binding.tabLayoutBatsmanAnalysis.tabMode = TabLayout.MODE_FIXED
        binding.tabLayoutBatsmanAnalysis.setupWithViewPager(binding.viewPagerBatsmanAnalysis)
        binding.tabLayoutBatsmanAnalysis.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view != null) {
                    view.setBackgroundResource(R.drawable.round_corner_green_fill)
                    val tabText = view.findViewById<TextView>(R.id.tvTabText)
                    tabText.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.white))
                    tabText.setPadding(10, 10, 10, 10)
                }
                onBatsmanAnalysisPageSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view != null) {
                    view.setBackgroundResource(R.drawable.round_corner_gray_fill)
                    view.findViewById<TextView>(R.id.tvTabText)
                        .setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.black_text))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        for (i in 0 until binding.tabLayoutBatsmanAnalysis.tabCount) {
            binding.tabLayoutBatsmanAnalysis.getTabAt(i)?.customView = batsmanAnalysisAdapter.getTabView(i, this)
        }
    }

    /**
     * Builds the bowling order pager in the same way as the batting one, titled with the bowling
     * order's team names and pushing data through onBowlingOrderPageSelected.
     */
    fun setupBowlingOrderPager() {
        val k2 = binding
        statesPagerAdapterBowler = InsightsPagerAdapter(supportFragmentManager, 2)
        statesPagerAdapterBowler.addFragment(SuggestedOrderFragment(), suggestedBowlingOrder.matchInfo!!.teamAName!!)
        statesPagerAdapterBowler.addFragment(SuggestedOrderFragment(), suggestedBowlingOrder.matchInfo!!.teamBName!!)
        k2.viewPagerBowlingOrder.offscreenPageLimit = statesPagerAdapterBowler.count
        k2.viewPagerBowlingOrder.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(k2.tabLayoutBowlingOrder))
        k2.viewPagerBowlingOrder.adapter = statesPagerAdapterBowler
        k2.tabLayoutBowlingOrder.tabGravity = TabLayout.GRAVITY_CENTER
        k2.tabLayoutBowlingOrder.tabMode = TabLayout.MODE_FIXED
        k2.tabLayoutBowlingOrder.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view != null) {
                    view.setBackgroundResource(R.drawable.round_corner_green_fill)
                    val tabText = view.findViewById<TextView>(R.id.tvTabText)
                    tabText.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.white))
                    tabText.setPadding(10, 10, 10, 10)
                }
                onBowlingOrderPageSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view != null) {
                    view.setBackgroundResource(R.drawable.round_corner_gray_fill)
                    view.findViewById<TextView>(R.id.tvTabText)
                        .setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.black_text))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        k2.tabLayoutBowlingOrder.setupWithViewPager(k2.viewPagerBowlingOrder)
        for (i in 0 until k2.tabLayoutBowlingOrder.tabCount) {
            k2.tabLayoutBowlingOrder.getTabAt(i)?.customView = statesPagerAdapterBowler.getTabView(i, this)
        }
    }

    /**
     * Builds the bowler analysis pager in the same way as the batsman one, titled from
     * liveMatchDetail's team names.
     */
    fun setupBowlerAnalysisPager() {
        bowlerAnalysisAdapter = InsightsPagerAdapter(supportFragmentManager, 2)
        bowlerAnalysisAdapter.addFragment(BowlerAnalysisFragment(), liveMatchDetail.teamAScore!!.name!!)
        bowlerAnalysisAdapter.addFragment(BowlerAnalysisFragment(), liveMatchDetail.teamBScore!!.name!!)
        binding.viewPagerBowlerAnalysis.offscreenPageLimit = bowlerAnalysisAdapter.count
        binding.viewPagerBowlerAnalysis.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutBowlerAnalysis)
        )
        binding.viewPagerBowlerAnalysis.adapter = bowlerAnalysisAdapter
        binding.tabLayoutBowlerAnalysis.tabGravity = TabLayout.GRAVITY_CENTER
        binding.tabLayoutBowlerAnalysis.visibility = View.VISIBLE
        binding.tabLayoutBowlerAnalysis.tabMode = TabLayout.MODE_FIXED
        binding.tabLayoutBowlerAnalysis.setupWithViewPager(binding.viewPagerBowlerAnalysis)
        binding.tabLayoutBowlerAnalysis.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view != null) {
                    view.setBackgroundResource(R.drawable.round_corner_green_fill)
                    val tabText = view.findViewById<TextView>(R.id.tvTabText)
                    tabText.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.white))
                    tabText.setPadding(10, 10, 10, 10)
                }
                onBowlerAnalysisPageSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view != null) {
                    view.setBackgroundResource(R.drawable.round_corner_gray_fill)
                    view.findViewById<TextView>(R.id.tvTabText)
                        .setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.black_text))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        for (i in 0 until binding.tabLayoutBowlerAnalysis.tabCount) {
            binding.tabLayoutBowlerAnalysis.getTabAt(i)?.customView = bowlerAnalysisAdapter.getTabView(i, this)
        }
    }

    /**
     * Pushes batting order data into the selected page's fragment once. Page 0 gets team A and
     * page 1 gets team B, taken from the actual or the suggested order by showActualOrder.
     */
    private fun onBattingOrderPageSelected(position: Int) {
        println(" position $position")
        val fragment = statesPagerAdapter.getItem(position)
        if (position == 0 && fragment is SuggestedOrderFragment) {
            if (firstBattingFragment == null) {
                // The cache is filled before the attach check, so a fragment not yet attached is
                // skipped until a show method clears the cache.
                firstBattingFragment = statesPagerAdapter.getItem(position) as SuggestedOrderFragment?
                if (firstBattingFragment != null && firstBattingFragment!!.activity != null) {
                    if (showActualOrder) {
                        firstBattingFragment!!.setBattingOrderData(
                            actualSuggestedBattingOrder.graphDataSuggestedBatting!!.teamA,
                            actualSuggestedBattingOrder.graphConfig?.titles,
                            actualSuggestedBattingOrder.matchInfo!!.teamAId!!,
                            liveMatchDetail,
                            showActualOrder
                        )
                    } else {
                        firstBattingFragment!!.setBattingOrderData(
                            suggestedBattingOrder.graphDataSuggestedBatting!!.teamA,
                            suggestedBattingOrder.graphConfig?.titles,
                            suggestedBattingOrder.matchInfo!!.teamAId!!,
                            liveMatchDetail,
                            showActualOrder
                        )
                    }
                }
            }
        } else if (position == 1 && fragment is SuggestedOrderFragment && secondBattingFragment == null) {
            secondBattingFragment = statesPagerAdapter.getItem(position) as SuggestedOrderFragment?
            if (secondBattingFragment != null && secondBattingFragment!!.activity != null) {
                if (showActualOrder) {
                    secondBattingFragment!!.setBattingOrderData(
                        actualSuggestedBattingOrder.graphDataSuggestedBatting!!.teamB,
                        actualSuggestedBattingOrder.graphConfig!!.titles,
                        actualSuggestedBattingOrder.matchInfo!!.teamBId!!,
                        liveMatchDetail,
                        showActualOrder
                    )
                } else {
                    secondBattingFragment!!.setBattingOrderData(
                        suggestedBattingOrder.graphDataSuggestedBatting!!.teamB,
                        suggestedBattingOrder.graphConfig!!.titles,
                        suggestedBattingOrder.matchInfo!!.teamBId!!,
                        liveMatchDetail,
                        showActualOrder
                    )
                }
            }
        }
    }

    /**
     * Pushes batsman analysis data for team A on page 0 and team B on page 1, with the match id
     * and that team's id, once per cache reset.
     */
    private fun onBatsmanAnalysisPageSelected(position: Int) {
        println(" position $position")
        val fragment = batsmanAnalysisAdapter.getItem(position)
        if (position == 0 && fragment is BatsmanAnalysisFragment) {
            if (firstBatsmanFragment == null) {
                firstBatsmanFragment = batsmanAnalysisAdapter.getItem(position) as BatsmanAnalysisFragment?
                if (firstBatsmanFragment != null && firstBatsmanFragment!!.activity != null) {
                    firstBatsmanFragment!!.setData(
                        batsmanAnalysis.graphDataBestBatsman!!.teamA!!,
                        matchId,
                        liveMatchDetail.teamAScore!!.id!!
                    )
                }
            }
        } else if (position == 1 && fragment is BatsmanAnalysisFragment && secondBatsmanFragment == null) {
            secondBatsmanFragment = batsmanAnalysisAdapter.getItem(position) as BatsmanAnalysisFragment?
            if (secondBatsmanFragment != null && secondBatsmanFragment!!.activity != null) {
                secondBatsmanFragment!!.setData(
                    batsmanAnalysis.graphDataBestBatsman!!.teamB!!,
                    matchId,
                    liveMatchDetail.teamBScore!!.id!!
                )
            }
        }
    }

    /**
     * Same pattern as the batsman handler, but fed from bowlerAnalysis into the bowler fragments.
     */
    private fun onBowlerAnalysisPageSelected(position: Int) {
        println(" position $position")
        val fragment = bowlerAnalysisAdapter.getItem(position)
        if (position == 0 && fragment is BowlerAnalysisFragment) {
            if (firstBowlerFragment == null) {
                firstBowlerFragment = bowlerAnalysisAdapter.getItem(position) as BowlerAnalysisFragment?
                if (firstBowlerFragment != null && firstBowlerFragment!!.activity != null) {
                    firstBowlerFragment!!.setData(
                        bowlerAnalysis.graphDataBestBatsman!!.teamA!!,
                        matchId,
                        liveMatchDetail.teamAScore!!.id!!
                    )
                }
            }
        } else if (position == 1 && fragment is BowlerAnalysisFragment && secondBowlerFragment == null) {
            secondBowlerFragment = bowlerAnalysisAdapter.getItem(position) as BowlerAnalysisFragment?
            if (secondBowlerFragment != null && secondBowlerFragment!!.activity != null) {
                secondBowlerFragment!!.setData(
                    bowlerAnalysis.graphDataBestBatsman!!.teamB!!,
                    matchId,
                    liveMatchDetail.teamBScore!!.id!!
                )
            }
        }
    }

    /**
     * Gives page 0 bowlingSections and page 1 secondBowlingSections, once per fragment.
     */
    private fun onBowlingOrderPageSelected(position: Int) {
        println(" position $position")
        val fragment = statesPagerAdapterBowler.getItem(position)
        if (position == 0 && fragment is SuggestedOrderFragment) {
            if (firstBowlingFragment == null) {
                firstBowlingFragment = statesPagerAdapterBowler.getItem(position) as SuggestedOrderFragment?
                if (firstBowlingFragment != null && firstBowlingFragment!!.activity != null) {
                    firstBowlingFragment!!.setBowlingOrderData(bowlingSections)
                }
            }
        } else if (position == 1 && fragment is SuggestedOrderFragment && secondBowlingFragment == null) {
            secondBowlingFragment = statesPagerAdapterBowler.getItem(position) as SuggestedOrderFragment?
            if (secondBowlingFragment != null && secondBowlingFragment!!.activity != null) {
                secondBowlingFragment!!.setBowlingOrderData(secondBowlingSections)
            }
        }
    }

    /**
     * Dispatches every card icon by view id. On a locked card, the filter, share and swap actions
     * open the plan screen instead. Info icons wait until their model is set, and share actions
     * fill in shareText and shareContentName before the share sheet opens.
     */
    override fun onClick(v: View?) {
        val k2 = binding
        when (v!!.id) {
            R.id.ivFilterFightingTotal -> {
                // A visible lock overlay means the user is not allowed this action, so the plan
                // screen opens and the filter dialog does not.
                if (k2.lockFightingTotal.root.visibility == View.VISIBLE) {
                    openProPlan()
                    return
                }
                showFilterDialog("0", selectedFilterIndex)
                logCardAction(fightingTotal.graphConfig?.name, "filter")
            }
            R.id.ivInfoBatsmanAnalysis -> {
                // Info icons check isInitialized because the models arrive asynchronously, and
                // tapping before they arrive does nothing.
                if (this::batsmanAnalysis.isInitialized) {
                    showHelpTooltip(k2.ivInfoBatsmanAnalysis, batsmanAnalysis.graphConfig!!.helpText, 0L)
                    logCardAction(batsmanAnalysis.graphConfig!!.name, "info")
                }
            }
            R.id.ivInfoBattingOrder -> {
                if (this::suggestedBattingOrder.isInitialized) {
                    showHelpTooltip(k2.ivInfoBattingOrder, suggestedBattingOrder.graphConfig!!.helpText, 0L)
                    logCardAction(suggestedBattingOrder.graphConfig?.name, "info")
                }
            }
            R.id.ivInfoBowlerAnalysis -> {
                if (this::bowlerAnalysis.isInitialized) {
                    showHelpTooltip(k2.ivInfoBowlerAnalysis, bowlerAnalysis.graphConfig!!.helpText, 0L)
                    logCardAction(bowlerAnalysis.graphConfig!!.name, "info")
                }
            }
            R.id.ivInfoBowlingOrder -> {
                if (this::suggestedBowlingOrder.isInitialized) {
                    showHelpTooltip(k2.ivInfoBowlingOrder, suggestedBowlingOrder.graphConfig!!.helpText, 0L)
                    logCardAction(suggestedBowlingOrder.graphConfig?.name, "info")
                }
            }
            R.id.ivInfoFightingTotal -> {
                if (this::fightingTotal.isInitialized) {
                    showHelpTooltip(k2.ivInfoFightingTotal, fightingTotal.graphConfig!!.helpText, 0L)
                    logCardAction(fightingTotal.graphConfig?.name, "info")
                }
            }
            R.id.ivInfoOverComparision -> {
                if (this::overWiseRunComparision.isInitialized) {
                    showHelpTooltip(k2.ivInfoOverComparision, overWiseRunComparision.graphConfig!!.helpText, 0L)
                    logCardAction(overWiseRunComparision.graphConfig?.name, "info")
                }
            }
            // Quick insights has no server config, so its help text comes from a string resource
            // and no card action is logged.
            R.id.ivInfoQuickInsights -> {
                showHelpTooltip(k2.ivInfoQuickInsights, getString(R.string.live_match_quick_insights_help), 0L)
            }
            R.id.ivInfoTargetScore -> {
                if (this::targetScoreConfig.isInitialized) {
                    showHelpTooltip(k2.ivInfoTargetScore, targetScoreConfig.helpText, 0L)
                    logCardAction(targetScoreConfig.name, "info")
                }
            }
            // Analysis shares draw the current tab's fragment parts, not a card view. Only the
            // batsman share fragment is set here, so the capture takes the batsman path.
            R.id.ivShareBatsmanAnalysis -> {
                if (k2.lockBatsmanAnalysis.root.visibility == View.VISIBLE) {
                    openProPlan()
                    return
                }
                shareText = batsmanAnalysis.graphConfig!!.shareText
                shareContentName = batsmanAnalysis.graphConfig!!.name
                bowlerShareFragment = null
                batsmanShareFragment =
                    batsmanAnalysisAdapter.getItem(k2.viewPagerBatsmanAnalysis.currentItem) as BatsmanAnalysisFragment?
                showUpcomingShareSheet()
                logCardAction(shareContentName, "share")
            }
            R.id.ivShareBattingOrder -> {
                if (k2.lockBattingOrder.root.visibility == View.VISIBLE) {
                    openProPlan()
                    return
                }
                // Card shares capture the whole card view, with the share text and name taken from
                // the displayed order's config.
                shareView = k2.cardBattingOrder
                if (showActualOrder) {
                    shareText = actualSuggestedBattingOrder.graphConfig!!.shareText
                    shareContentName = actualSuggestedBattingOrder.graphConfig!!.name
                } else {
                    shareText = suggestedBattingOrder.graphConfig!!.shareText
                    shareContentName = suggestedBattingOrder.graphConfig!!.name
                }
                shareCard()
            }
            R.id.ivShareBowlerAnalysis -> {
                if (k2.lockBowlerAnalysis.root.visibility == View.VISIBLE) {
                    openProPlan()
                    return
                }
                shareText = bowlerAnalysis.graphConfig!!.shareText
                shareContentName = bowlerAnalysis.graphConfig!!.name
                batsmanShareFragment = null
                bowlerShareFragment =
                    bowlerAnalysisAdapter.getItem(k2.viewPagerBowlerAnalysis.currentItem) as BowlerAnalysisFragment?
                showUpcomingShareSheet()
                logCardAction(shareContentName, "share")
            }
            R.id.ivShareBowlingOrder -> {
                if (k2.lockBowlingOrder.root.visibility == View.VISIBLE) {
                    openProPlan()
                    return
                }
                shareView = k2.cardBowlingOrder
                shareText = suggestedBowlingOrder.graphConfig!!.shareText
                shareContentName = suggestedBowlingOrder.graphConfig!!.name
                shareCard()
            }
            R.id.ivShareFightingTotal -> {
                if (k2.lockFightingTotal.root.visibility == View.VISIBLE) {
                    openProPlan()
                    return
                }
                shareView = k2.cardFightingTotal
                shareText = fightingTotal.graphConfig!!.shareText
                shareContentName = fightingTotal.graphConfig!!.name
                shareCard()
            }
            R.id.ivShareOverComparision -> {
                if (k2.lockOverComparision.root.visibility == View.VISIBLE) {
                    openProPlan()
                    return
                }
                shareView = k2.cardOverComparision
                shareText = overWiseRunComparision.graphConfig!!.shareText
                shareContentName = overWiseRunComparision.graphConfig!!.name
                shareCard()
            }
            // Quick insights uses a fixed share text. shareContentName keeps whatever an earlier
            // share left in it.
            R.id.ivShareQuickInsights -> {
                shareView = k2.cardQuickInsights
                shareText = "Here are the quick insights"
                shareCard()
            }
            R.id.ivShareTargetScore -> {
                // The target card cannot be shared until its config has arrived.
                if (!this::targetScoreConfig.isInitialized) return
                shareView = k2.cardTargetScore
                shareText = targetScoreConfig.shareText
                shareContentName = targetScoreConfig.name
                shareCard()
            }
            R.id.ivSwapBattingOrder -> {
                if (k2.lockBattingOrder.root.visibility == View.VISIBLE) {
                    openProPlan()
                    return
                }
                // Flips the displayed order and fetches its data. Later insight messages then
                // parse the same order.
                showActualOrder = !showActualOrder
                if (showActualOrder) fetchActualBattingOrder() else fetchLiveSuggestedBattingOrder()
            }
            // Opens the video player at second 0 only when the card config has a help video id.
            R.id.ivVideoFightingTotal -> {
                if (!AppUtils.isNullOrEmpty(fightingTotal.graphConfig!!.helpVideo)) {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", fightingTotal.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logCardAction(fightingTotal.graphConfig?.name, "video")
                }
            }
            R.id.ivVideoBatsmanAnalysis -> {
                if (!AppUtils.isNullOrEmpty(batsmanAnalysis.graphConfig!!.helpVideo)) {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", batsmanAnalysis.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logCardAction(batsmanAnalysis.graphConfig?.name, "video")
                }
            }
            R.id.ivVideoBowlerAnalysis -> {
                if (!AppUtils.isNullOrEmpty(bowlerAnalysis.graphConfig!!.helpVideo)) {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bowlerAnalysis.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logCardAction(bowlerAnalysis.graphConfig?.name, "video")
                }
            }
            // The team labels switch the batting or bowling pager to team A (page 0) or team B
            // (page 1).
            R.id.txtFielder1 -> k2.viewPagerBattingOrder.currentItem = 0
            R.id.txtFielder1Bowling -> k2.viewPagerBowlingOrder.currentItem = 0
            R.id.txtFielder2 -> k2.viewPagerBattingOrder.currentItem = 1
            R.id.txtFielder2Bowling -> k2.viewPagerBowlingOrder.currentItem = 1
        }
    }

    /**
     * Shows the general match insights info in an alert dialog with a single OK button and no
     * click handler.
     */
    fun showInfoDialog() {
        AppUtils.showAlertDialog(
            this,
            getString(R.string.menu_match_insight),
            getString(R.string.info_match_insights),
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            false
        )
    }

    /**
     * Requests the over-wise run comparison for this match and hands the progress dialog to its
     * callback.
     */
    fun fetchOverWiseRunComparison() {
        val dialog: Dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.execute("get_over_wise_run_comparision",
            NorviRex.apiService.getOverWiseRunComparison(
                AppUtils.getDeviceId(this),
                NorviRex.getApp().accessToken2,
                matchId
            ),
            OverWiseRunComparisonCallback(dialog, this)
        )
    }

    /**
     * Requests the target score card config. updateScoreViews calls it until targetScoreConfig is
     * set.
     */
    fun fetchTargetScore() {
        val dialog: Dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.execute("get_target_score",
            NorviRex.apiService.getTargetScore(
                AppUtils.getDeviceId(this),
                NorviRex.getApp().accessToken2,
                matchId
            ),
            TargetScoreCallback(dialog, this)
        )
    }

    /**
     * Requests the fighting total for an overs value from the filter list, where the -1 entry is
     * the two-innings choice.
     */
    fun fetchFightingTotal(over: String) {
        val dialog: Dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.execute("get_fighting_total_insights",
            NorviRex.apiService.getFightingTotal(
                AppUtils.getDeviceId(this),
                NorviRex.getApp().accessToken2,
                matchId,
                over
            ),
            FightingTotalCallback(dialog, this)
        )
    }

    /**
     * Hides the action icons, shares the current shareView as an image and logs the share. The
     * icons come back once the sheet is shown or the capture fails.
     */
    fun shareCard() {
        setLoadingVisible(false)
        showLiveShareSheet()
        logCardAction(shareContentName, "share")
    }

    fun showUpcomingShareSheet() {
        shareUpcomingMatchCard()
    }

    fun showLiveShareSheet() {
        shareLiveMatchCard()
    }

    /**
     * Captures shareView into a bitmap and opens the share bottom sheet with image type, share
     * text and content name. The icons are restored after show, or on an exception.
     */
    fun shareLiveMatchCard() {
        try {
            val bottomSheetFragment = ShareBottomSheetFragment.newInstance(captureShareBitmap())
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Live Match Insights")
            args.putString("extra_share_content_name", shareContentName)
            bottomSheetFragment.setArguments(args)
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
            setLoadingVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setLoadingVisible(true)
        }
    }

    /**
     * Same as shareLiveMatchCard but uses the analysis fragment capture and a different content
     * type label.
     */
    fun shareUpcomingMatchCard() {
        try {
            val bottomSheetFragment = ShareBottomSheetFragment.newInstance(captureUpcomingShareBitmap())
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Upcoming Match Insights")
            args.putString("extra_share_content_name", shareContentName)
            bottomSheetFragment.setArguments(args)
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
            setLoadingVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setLoadingVisible(true)
        }
    }

    /**
     * Logs a card action, such as info, share, filter or video, with the card name and match id.
     * Analytics failures are printed and ignored.
     */
    private fun logCardAction(cardName: String?, action: String?) {
        try {
            AnalyticsTracker.getInstance(this).logEvent("live_match_insights_action",
                "cardName", cardName,
                "matchId", matchId.toString(),
                "actionType", action
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Shows or hides the card action icons so they are left out of share screenshots
    fun setLoadingVisible(isVisible: Boolean) {
        // Covers the fighting total filter icon and the info and share icons of the batting order
        // and fighting total cards.
        binding.ivFilterFightingTotal.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivInfoBattingOrder.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivShareBattingOrder.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivInfoFightingTotal.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivShareFightingTotal.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Composes the share image from top to bottom: logo, dark title band, card snapshot and
     * website-link strip, over a dark background. Example: a 1080×600 card with a 100 px logo
     * gives a 900 px image, with the logo at y 10, the title at 125, the card at 230 and the link
     * at 845.
     */
    fun captureShareBitmap(): Bitmap? {
        try {
            // The bitmap is sized from the view's current measured size. A view that has not been
            // laid out has width or height 0, which makes createBitmap throw, and the catch
            // returns null.
            val shareableViewBitmap = Bitmap.createBitmap(
                shareView.width,
                shareView.height, Bitmap.Config.ARGB_8888
            )
            val shareableViewCanvas = Canvas(shareableViewBitmap)
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            shareView.draw(shareableViewCanvas)
            // An 80 px transparent strip with the website string centered at baseline 30. The
            // paint's CENTER alignment makes x the text's midpoint.
            val websiteLinkBitmap =
                Bitmap.createBitmap(shareableViewCanvas.width, 80, Bitmap.Config.ARGB_8888)
            val websiteLinkCanvas = Canvas(websiteLinkBitmap)
            val paint = createTextPaint(
                R.color.white,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            websiteLinkCanvas.drawText(
                getString(R.string.website_link),
                (websiteLinkCanvas.width / 2).toFloat(), 30f, paint
            )

            // A 120 px band in dark gray with the insights title centered at baseline 70, in the
            // size of the batting order title.
            val titleSectionBitmap =
                Bitmap.createBitmap(shareableViewCanvas.width, 120, Bitmap.Config.ARGB_8888)
            val titleSectionCanvas = Canvas(titleSectionBitmap)
            titleSectionCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray))
            val titlePaint = createTextPaint(
                R.color.white,
                binding.tvBattingOrder.textSize,
                getString(R.string.font_sourcesans_pro_semibold)
            )
            titleSectionCanvas.drawText(
                getString(R.string.menu_match_insight), (websiteLinkCanvas.width / 2).toFloat(), 70f,
                titlePaint
            )

            val shareableImage =
                Bitmap.createBitmap(
                    shareableViewBitmap.width,
                    titleSectionBitmap.height + shareableViewBitmap.height +
                            logoBitmap.height + websiteLinkBitmap.height, Bitmap.Config.ARGB_8888
                )

            val shareableImageCanvas = Canvas(shareableImage)
            shareableImageCanvas.drawColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_bold_text
                )
            )
            shareableImageCanvas.drawBitmap(
                logoBitmap,
                (shareableViewBitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10f, null
            )
            shareableImageCanvas.drawBitmap(
                titleSectionBitmap, 0f, (logoBitmap.height + 25).toFloat(),
                null
            )
            shareableImageCanvas.drawBitmap(
                shareableViewBitmap,
                0f,
                (titleSectionBitmap.height + logoBitmap.height + 10).toFloat(),
                null
            )
            shareableImageCanvas.drawBitmap(
                websiteLinkBitmap,
                0f,
                (titleSectionBitmap.height + logoBitmap.height + shareableViewBitmap.height + 25).toFloat(),
                null
            )

            // Exceptions end up in the catch, which restores the action icons and returns null to
            // the share sheet.
            return shareableImage
        } catch (e: Exception) {
            e.printStackTrace()
            setLoadingVisible(true)
            return null
        }
    }

    /**
     * Builds the analysis share image from the batsman fragment when one is set, otherwise from
     * the bowler fragment. It stacks logo, title band, header, a centered wagon view, an optional
     * summary, an optional footer and the website strip.
     */
    fun captureUpcomingShareBitmap(): Bitmap? {
        try {
            val batsmanHeaderView: View? = if (batsmanShareFragment != null) {
                batsmanShareFragment?.getHeaderView()
            } else {
                bowlerShareFragment?.getHeaderView()
            }
            val batsmanWagonView: View? = if (batsmanShareFragment != null) {
                batsmanShareFragment?.getWagonView()
            } else {
                bowlerShareFragment?.getWagonView()
            }
            val batsmanSummaryView: View? = if (batsmanShareFragment != null) {
                batsmanShareFragment?.getSummaryView()
            } else {
                bowlerShareFragment?.getSummaryView()
            }
            val batsmanFooterView: View? = if (batsmanShareFragment != null) {
                batsmanShareFragment?.getFooterView()
            } else {
                bowlerShareFragment?.getFooterView()
            }

            // The header view fixes the width of the whole image and of the title and link strips.
            // A null header throws, and the catch returns null.
            val shareableView = batsmanHeaderView
            val shareableViewBitmap = Bitmap.createBitmap(
                shareableView!!.width,
                shareableView.height, Bitmap.Config.ARGB_8888
            )
            val shareableViewCanvas = Canvas(shareableViewBitmap)
            val logoBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            shareableView.draw(shareableViewCanvas)

            val graphView = batsmanWagonView
            val graphViewBitmap = Bitmap.createBitmap(
                graphView!!.width,
                graphView.height, Bitmap.Config.ARGB_8888
            )
            graphView.draw(Canvas(graphViewBitmap))

            val summaryView = batsmanSummaryView
            var summaryViewBitmap: Bitmap? = null
            // Summary and footer are drawn only when they have height. A zero-height one adds 0 to
            // the total height and is left out. A null summary or footer view throws at the height
            // check, and the catch returns null.
            if (summaryView?.height!! > 0) {
                summaryViewBitmap =
                    Bitmap.createBitmap(
                        summaryView.width, summaryView.height,
                        Bitmap.Config.ARGB_8888
                    )
                summaryView.draw(Canvas(summaryViewBitmap))
            }

            val footerView = batsmanFooterView
            var footerViewBitmap: Bitmap? = null
            if (footerView?.height!! > 0) {
                footerViewBitmap =
                    Bitmap.createBitmap(
                        footerView.width, footerView.height,
                        Bitmap.Config.ARGB_8888
                    )
                footerView.draw(Canvas(footerViewBitmap))
            }

            val websiteLinkBitmap =
                Bitmap.createBitmap(shareableViewCanvas.width, 80, Bitmap.Config.ARGB_8888)
            val websiteLinkCanvas = Canvas(websiteLinkBitmap)
            val paint = createTextPaint(
                R.color.white,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            websiteLinkCanvas.drawText(
                getString(R.string.website_link),
                (websiteLinkCanvas.width / 2).toFloat(), 30f, paint
            )

            val titleSectionBitmap =
                Bitmap.createBitmap(shareableViewCanvas.width, 120, Bitmap.Config.ARGB_8888)
            val titleSectionCanvas = Canvas(titleSectionBitmap)
            titleSectionCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray))
            val titlePaint = createTextPaint(
                R.color.white,
                binding.tvBattingOrder.textSize,
                getString(R.string.font_sourcesans_pro_semibold)
            )
            titleSectionCanvas.drawText(
                getString(R.string.menu_match_insight),
                (websiteLinkCanvas.width / 2).toFloat(), 70f, titlePaint
            )

            val summaryHeight = summaryViewBitmap?.height ?: 0
            val footerHeight = footerViewBitmap?.height ?: 0
            // The total height sums every section's height. Example: band 120, header 200, wagon
            // 500, summary 0, footer 60, logo 100 and link 80 give 1060 px.
            val shareableImage =
                Bitmap.createBitmap(
                    shareableViewBitmap.width,
                    titleSectionBitmap.height + shareableViewBitmap.height + graphViewBitmap.height + summaryHeight +
                            footerHeight + logoBitmap.height + websiteLinkBitmap.height,
                    Bitmap.Config.ARGB_8888
                )

            val shareableImageCanvas = Canvas(shareableImage)
            shareableImageCanvas.drawColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_bold_text
                )
            )
            shareableImageCanvas.drawBitmap(
                logoBitmap,
                (shareableViewBitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10f, null
            )
            shareableImageCanvas.drawBitmap(
                titleSectionBitmap,
                0f,
                (logoBitmap.height + 25).toFloat(),
                null
            )

            shareableImageCanvas.drawBitmap(
                shareableViewBitmap,
                0f,
                (titleSectionBitmap.height + logoBitmap.height + 10).toFloat(),
                null
            )
            // The wagon view is centered horizontally, because it can be narrower than the header
            // that sets the width.
            shareableImageCanvas.drawBitmap(
                graphViewBitmap,
                (shareableViewBitmap.width / 2 - graphViewBitmap.width / 2).toFloat(),
                (titleSectionBitmap.height + logoBitmap.height + shareableViewBitmap.height + 10).toFloat(),
                null
            )

            if (summaryViewBitmap != null) {
                shareableImageCanvas.drawBitmap(
                    summaryViewBitmap, 0f,
                    (titleSectionBitmap.height + logoBitmap.height + shareableViewBitmap.height + graphViewBitmap.height + 10).toFloat(),
                    null
                )
            }

            if (footerViewBitmap != null) {
                // The footer sits right below the summary height, so with no summary it starts
                // where the summary would have started.
                shareableImageCanvas.drawBitmap(
                    footerViewBitmap, 0f,
                    (titleSectionBitmap.height + logoBitmap.height + shareableViewBitmap.height + graphViewBitmap.height + summaryHeight).toFloat(),
                    null
                )
            }

            shareableImageCanvas.drawBitmap(
                websiteLinkBitmap,
                0f,
                (titleSectionBitmap.height + logoBitmap.height + shareableViewBitmap.height + graphViewBitmap.height + summaryHeight +
                        footerHeight + 25).toFloat(),
                null
            )

            return shareableImage
        } catch (e: Exception) {
            e.printStackTrace()
            setLoadingVisible(true)
            return null
        }
    }

    /**
     * Builds the filter choices once from fightingTotal.filterData.overs: -1 becomes the
     * two-innings label and any other value becomes its number as text. Example: [-1, 20, 50]
     * gives the two-innings label, "20" and "50". A non-empty list is kept as it is.
     */
    fun loadFilterModels() {
        if (filterModels == null) {
            filterModels = ArrayList()
        }
        filterModels?.let {
            if (it.size == 0) {
                for (i in 0 until fightingTotal.filterData!!.overs!!.size) {
                    if (fightingTotal.filterData!!.overs!![i] == -1) {
                        it.add(
                            FilterModel(
                                getString(R.string.two_inning),
                                false
                            )
                        )
                    } else {
                        it.add(
                            FilterModel(
                                fightingTotal.filterData!!.overs!![i].toString(),
                                false
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the filter dialog with the title, the filter type, the choices and the selected index
     * in its arguments. The type "0" is what onFilterSelected checks for the fighting total.
     */
    private fun showFilterDialog(filterType: String, selectedFilter: Int) {
        loadFilterModels()
        val fragment = FilterDialogFragment.newInstance()
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.select_over_type))
        bundle.putString("filterType", filterType)
        // FilterModel is passed as a Parcelable list, so its class must be Parcelable for the
        // dialog to read it back.
        bundle.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", selectedFilter)
        fragment.setArguments(bundle)
        fragment.setCancelable(true)
        val fm = supportFragmentManager
        fragment.show(fm, "fragment_alert")
    }

    /**
     * Only filter type "0" is handled. The chosen index is stored, the filter icon is tinted
     * orange to show a filter is applied, and the fighting total is refetched with the overs value
     * at that index. Example: index 0 on [-1, 20] sends "-1".
     */
    override fun onFilterSelected(filterTypeId: Int?, filterType: String?) {
        if (filterType.equals("0", ignoreCase = true)) {
            selectedFilterIndex = filterTypeId!!
            tintFilterIcon(binding.ivFilterFightingTotal)
            fetchFightingTotal(fightingTotal.filterData!!.overs!![filterTypeId].toString())
        }
    }

    /**
     * Orange tint on the filter icon marks that a non-default choice has been made.
     */
    fun tintFilterIcon(imageView: SquaredImageView) {
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Converts dp to pixels with the display density, for example 16 dp at density 2.0 gives 32
     * px.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }

    /**
     * Builds a centered text paint. color is a color resource id resolved with ContextCompat, and
     * the typeface is loaded from the asset path on every call.
     */
    fun createTextPaint(color: Int, size: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = size
        return paint
    }
}
