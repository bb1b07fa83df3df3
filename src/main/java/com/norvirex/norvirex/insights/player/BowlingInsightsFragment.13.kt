package com.norvirex.norvirex.insights.player

import android.text.Html
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.ga
import com.microsoft.clarity.o7.n5
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class BowlingInsightsFragment : Fragment(), o0, com.microsoft.clarity.b7.a,
    com.microsoft.clarity.y6.a.b, View.OnClickListener {

    lateinit var shareView: View

    private var binding : n5? = null
    private var currentFormModel: BowlingInsightsModel? = null
    private var bowlingPositionModel: BowlingInsightsModel? = null
    private var helpModel: BowlingInsightsModel? = null
    private var graphModel: BowlingInsightsModel? = null
    private var extrasModel: BowlingInsightsModel? = null
    private var wicketsInInningsModel: BowlingInsightsModel? = null
    private var typeOfRunsModel: BowlingInsightsModel? = null
    private var insightsModel: BowlingInsightsModel? = null
    private var extrasModel2: BowlingInsightsModel? = null
    private var statsModel: BowlingInsightsModel? = null
    private var insightsAdapter: InsightsAdapter? = null
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var yearByYearStatsModel: YearByYearStatsModel? = null
    private var graphConfig: GraphConfig? = null

    lateinit var gson: Gson
    private var defaultTeamId: String? = null
    var filterList = ArrayList<HashMap<String, String>>()
    var filterNames: ArrayList<String>? = ArrayList()
    private var filterOptions: List<String> = ArrayList()
    private var batterHandList: List<String> = ArrayList()
    var playerId: Int? = 0
    var venueFilter: String? = null
    var venueFilter2: String? = null
    var seasonFilter: String? = null
    var inningsFilter: String? = null
    var battingHandFilter: String? = null
    var batterHandFilter: String? = null
    var battingStyleFilter: String? = null
    var ballTypeFilter: String? = null
    var endDate: String? = null
    private var selectedFilter: String? = "All"
    var shareText: String? = null
    var playerImage: SquaredImageView? = null
    val barEntries = ArrayList<ArrayList<BarEntry>>()
    var isAnimationPending = true

    /**
     * Does nothing while the fragment is detached or a chart animation is still pending, so
     * callers must invoke it again once isAnimationPending is false.
     */
    private fun applyLockOverlay(view: View, lockView: ga, config: GraphConfig?) {
        if (isAdded && !isAnimationPending) {
            // Blur the section and show the lock message when the graph is locked
            if (config?.isLocked != 0) {
                val blurredBackground = com.microsoft.clarity.a7.a(view, 30)
                lockView.b().background = blurredBackground
                v.i(lockView.b())

                // The lock text and button are hidden when their strings are null or empty, so a
                // locked section can show only the blurred background.
                lockView.d.visibility =
                    if (config?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
                lockView.c.visibility =
                    if (config?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE

                lockView.d.text = Html.fromHtml(config?.lockText)
                lockView.c.text = Html.fromHtml(config?.lockButtonText)
            }
        }
    }

    private fun loadBowlingExtras() {

        // playerId!! throws if playerId was set to null before loading.
        val call = NorviRex.apiService.e0(
            v.m4(activity),
            NorviRex.getInstance().accessToken2,
            playerId!!, venueFilter, venueFilter2, seasonFilter,
            inningsFilter, battingHandFilter, battingStyleFilter, ballTypeFilter, endDate,
            batterHandFilter, defaultTeamId
        )

        com.microsoft.clarity.d7.a.b("getBowlingExtrasData", call, object: n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {

                // The callback can arrive after the fragment is detached, and touching views then
                // would fail.
                if (!isAdded) return

                if (error != null) {
                    e.b("getBowlingExtrasData err $error")
                    binding?.h?.visibility = View.GONE
                    return
                } else {
                    // gson is lateinit and first assigned here, so reading it before any response
                    // arrives throws.
                    gson = Gson()
                    val responeData = response?.jsonObject
                    e.b("getBowlingExtrasData $responeData")

                    // A null jsonObject becomes the string "null", which Gson parses to null, so
                    // extrasModel2 ends up null and the no-data branch runs.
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
                            // Clears the chart and its container so results from an earlier filter
                            // are not left on screen.
                            viewBinding.r.clear()
                            viewBinding.s.removeAllViews()
                            viewBinding.s.visibility = View.GONE
                            // INVISIBLE rather than GONE keeps the space this view takes in the
                            // layout.
                            viewBinding.X.visibility = View.INVISIBLE
                        } else {
                            // ========================================
                            // CASE 2: Data available
                            // ========================================
                            // Setup spinner
                            viewBinding.G0.visibility = View.VISIBLE
                            // Index 0 selects the first batter-hand option each time data reloads.
                            setupSpinner(viewBinding.I1, batterHandList, 0)

                            viewBinding.X.visibility = View.VISIBLE

                            // Setup grid view
                            showStatementGrid(
                                extrasModel2?.statements,
                                viewBinding.r1,
                                viewBinding.g1,
                                extrasModel2?.statements?.size ?: 0
                            )

                            // Animate chart if needed
                            if (isAnimationPending) viewBinding.r.animateXY(2000, 2000)

                            // The 600 ms delay can outlast the fragment, so isAdded is checked
                            // again inside the runnable.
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



    private fun loadOverAllStats() {

        // Sends the same filter set as loadBowlingExtras, so both sections reflect one filter
        // state.
        val call = NorviRex.apiService.Ha(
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
                    // The cast requires data to be a non-null JsonObject; a null response or other
                    // type throws here.
                    val responeData = response?.data as JsonObject
                    e.b("getBowlingOverAllStats $responeData")

                    statsModel = gson.fromJson(
                        responeData.toString(),
                        BowlingInsightsModel::class.java
                    )

                    binding?.let { viewBinding ->
                        viewBinding.B2.text = statsModel?.graphConfig?.name

                        // Null and empty graph data are handled alike: the section is hidden and
                        // no adapter is set.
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
                            viewBinding.x1.adapter = bowlingOverAllInsightsAdapter
                        }

                        viewBinding.o0.visibility =
                            if (statsModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        // Called straight away with no delay, so while isAnimationPending is true
                        // no overlay is drawn here.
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
    private var startTime: Long = 0
    var yearByYearAdapter: BattingYearByYearStatsAdapterKt? = null
    private var isExpanded: Boolean? = false

    companion object {
        private fun getSpanSizeAt(
            batsmanStats: List<TitleValueModel>,
            gridLayoutManager: GridLayoutManager?,
            i: Int
        ): Int {
            // gridLayoutManager is not used; i must be a valid index into batsmanStats or this
            // throws.
            return batsmanStats[i].spanSize
        }
    }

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
     * Of the tooltip callbacks, only this one acts: it swaps playerImage to the help icon.
     */
    override fun q(tooltip: com.microsoft.clarity.y6.a.e?) {
        playerImage?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * Only rebuilds the share card; no data is fetched again.
     */
    fun refreshAll() {
        shareCard()
    }
}
