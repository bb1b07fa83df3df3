/*
 * Shows one player's dismissal breakdown as a pie chart, with a legend of custom rows below it and
 * a total count above it. onCreate reads the intent extras first, because they decide both the
 * font that setupChart applies and which request fetchTypesOfWickets sends. A non-empty preloaded
 * list from the intent skips the request. A fetched response is parsed into typeOfWicketGraph,
 * whose all, lhb and rhb lists feed displayTypesOfWickets, which turns counts into entries for
 * bindPieData. The filter menu item appears only after a fetch yields data, and a position
 * received in onFilterSelected redraws the chart from the stored graph and updates the badge.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TableRow

import androidx.fragment.app.DialogFragment

import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayerTypeOfWicketGraph
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.common.ActivityCallbacks
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.h7.i as ChartMarkerView
import com.microsoft.clarity.databinding.PlayerTypesOfWicketsBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.ChartColors
import com.microsoft.clarity.utils.DialogUtils

import java.text.DecimalFormat

import org.json.JSONException

import retrofit2.Call

class PlayerTypesOfWicketsActivityKt : BaseActivity(), ActivityCallbacks {
    private lateinit var binding: PlayerTypesOfWicketsBinding
    /**
     * playerId is sent by every request variant; teamId is used only by the default request.
     */
    private var playerId = 0
    private var teamId = 0
    /**
     * matchId and matchInning are set only in tournament mode, and only the tournament requests
     * send them.
     */
    private var matchId = 0
    private var matchInning = 0
    /**
     * tournamentId and extraGroundId stay null unless the intent marks a tournament match.
     */
    private var tournamentId: Int? = null
    private var extraGroundId: Int? = null
    private var filterType: String? = null
    /**
     * 0 means all batters, 1 left-handed and 2 right-handed, matching the order of the rows that
     * ensureDefaultFilters adds.
     */
    private var selectedFilter = 0
    private var filterMenuItem: MenuItem? = null
    private var filterCountView: TextView? = null
    private var playerName = ""
    private var cardType = ""
    private var matchOvers = ""

    /**
     * Rebuilds the legend from scratch on every call, so views are removed first and repeated
     * filter changes do not stack rows. Each inflated row's first child takes a slice color and
     * its second child takes the matching label from the chart's legend.
     */
    private fun populateLegend(layout: LinearLayout, chart: PieChart) {
        layout.removeAllViews()

        val l = chart.legend
        layout.visibility = View.VISIBLE

        val colors = l.colors
        val entryCount = l.colors.size - 1

        for (i in 0 until entryCount) {
            val tablerow = layoutInflater.inflate(R.layout.table_row_legend, layout, false) as TableRow
            layout.addView(tablerow)

            val legendLayout = tablerow.getChildAt(0) as LinearLayout
            val labelLayout = tablerow.getChildAt(1) as TextView

            legendLayout.setBackgroundColor(colors[i])
            labelLayout.text = l.labels[i]
            labelLayout.isSelected = true
        }
    }

    /**
     * The info paint is the one the chart uses for its no-data message, so this styles that text:
     * 16dp converted to pixels, in the shared typeface.
     */
    private fun styleChart(chart: Chart<*>) {
        val legendLabelPaint = chart.getPaint(Chart.PAINT_INFO)
        legendLabelPaint.textSize = dpToPx(16f)
        legendLabelPaint.color = resources.getColor(R.color.color_72797f)
        legendLabelPaint.typeface = typeface
    }

    /**
     * Clears any previous data, then either draws the new slices and rebuilds the legend rows, or
     * hides the legend when there are no entries.
     */
    private fun bindPieData(chart: PieChart, pieEntries: ArrayList<PieEntry>, linearLayout: LinearLayout) {
        if (!chart.isEmpty) {
            chart.clear()
        }
        if (pieEntries.size > 0) {
            val dataSet = PieDataSet(pieEntries, "")

            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.setColors(*ChartColors.getPieColors(this))
            val pieData = PieData(dataSet)
            // Because setupChart turns percent values on, a slice of 3 out of 5 wickets is
            // labelled 60 %, and the pattern drops decimals.
            pieData.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            pieData.setValueTextSize(12f)
            pieData.setValueTextColor(resources.getColor(R.color.dark_gray))
            pieData.setValueTypeface(typeface)

            chart.data = pieData

            // undo all highlights

            chart.highlightValues(null)
            chart.invalidate()
            chart.animateXY(1500, 1500)

            // Legend rows are built only after the data is set, because their colors and labels
            // are read from the chart's legend object.
            populateLegend(linearLayout, chart)
        } else {
            // The chart was already cleared above if it held data, so only the legend needs hiding
            // here.
            linearLayout.removeAllViews()
            linearLayout.visibility = View.GONE
        }
    }

    /**
     * Becomes true only after a fetch parses a non-empty all list, and onCreateOptionsMenu uses it
     * to show or hide the filter item.
     */
    private var hasData = false
    private var progressDialog: Dialog? = null
    /**
     * Passed to the dialog as filterType and compared, ignoring case, in onFilterSelected, so both
     * sides must use this value.
     */
    private val filterTypeKey = "filterTypesOfWickets"
    private var typeOfWicketGraph: PlayerTypeOfWicketGraph? = null
    private var filterData: ArrayList<FilterModel>? = null
    private var typeface: Typeface? = null
    private var isTournamentMatch = false
    /**
     * Filled from the intent's preloaded list; when it is non-empty, no request is made and no
     * filter menu is built.
     */
    private var filterDataList: ArrayList<OutTypeGraph>? = null
    /**
     * ballType and upcomingMatchInning matter only in upcoming-match mode, which the ball_type
     * extra switches on.
     */
    private var ballType = "TENNIS"
    private var upcomingMatchInning = 1
    private var isUpcomingMatch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerTypesOfWicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.trackScreen(this)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Must run before setupChart, because it creates the typeface that the chart and legend
        // styling read.
        readIntentExtras()

        setupChart(binding.chart)

        // An extra that holds an empty list still falls through to a network fetch.
        if (filterDataList != null && filterDataList!!.size > 0) {
            displayTypesOfWickets(filterDataList)
        } else {
            fetchTypesOfWickets()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With a preloaded list the screen shows fixed data, so no filter menu is offered.
        if (!intent.hasExtra("filter_data_list")) {
            val inflater = menuInflater
            inflater.inflate(R.menu.menu_search, menu)

            filterMenuItem = menu.findItem(R.id.action_filter)
            val searchMenuItem = menu.findItem(R.id.action_search)
            searchMenuItem.isVisible = false
            // Hidden until hasData is true; the invalidateOptionsMenu call after a fetch rebuilds
            // the menu so this line runs again.
            filterMenuItem!!.isVisible = hasData

            val rootView = menu.findItem(R.id.action_filter).actionView
            filterCountView = rootView?.findViewById<View>(R.id.txtCount) as TextView
            // The menu rebuild creates a new count view, so the badge must be reapplied from
            // selectedFilter each time.
            updateFilterBadge(selectedFilter)
            // A menu item with an action view does not route taps through onOptionsItemSelected,
            // so the click is handled on the view itself.
            rootView.setOnClickListener { clickedView -> showFilterDialog(this@PlayerTypesOfWicketsActivityKt, clickedView) }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Home returns RESULT_OK before closing; the call still falls through to super
            // afterwards.
            setResult(Activity.RESULT_OK)
            AppUtils.finishWithAnimation(this@PlayerTypesOfWicketsActivityKt)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // The tag matches the one given to enqueue, so leaving the screen cancels an in-flight
        // fetch.
        ApiClient.cancelRequests("getPlayerTypesOfWicketsData")
    }

    /**
     * On a screen with density 2.0, 16dp becomes 32 pixels.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    /**
     * Adds the three default rows only while the list is empty, so later calls keep the existing
     * list and its selection flags.
     */
    private fun ensureDefaultFilters() {
        if (filterData == null) {
            filterData = arrayListOf()
        }

        filterData?.also { filters ->
            if (filters.size == 0) {
                filters.add(FilterModel("All Batter", true))
                filters.add(FilterModel("Left Handed Batter", false))
                filters.add(FilterModel("Right Handed Batter", false))
            }
        }
    }

    private fun getSelectedFilterData(): PlayerTypeOfWicketGraph? {
        return typeOfWicketGraph
    }

    /**
     * Requires a parsed typeOfWicketGraph; the filter item that leads here is visible only after a
     * successful parse sets hasData.
     */
    private fun applySelectedFilter() {
        val data = typeOfWicketGraph!!

        when (selectedFilter) {
            1 -> displayTypesOfWickets(data.lhb)
            2 -> displayTypesOfWickets(data.rhb)
            else -> displayTypesOfWickets(data.all)
        }
    }

    private fun displayTypesOfWickets(dataList: List<OutTypeGraph>?) {
        val mv = ChartMarkerView(this)
        mv.chartView = binding.chart
        binding.chart.marker = mv

        val entries = ArrayList<PieEntry>()

        if (dataList != null && !dataList.isEmpty()) {
            var totalWickets = 0

            // Counts 3, 0 and 2 give a total of 5 but only two slices, because zero counts are
            // added to the total and skipped as entries.
            for (i in dataList.indices) {
                totalWickets = (totalWickets + dataList[i].totalWickets).toInt()
                // turn your data into Entry objects
                if (dataList[i].totalWickets > 0) {
                    // Each entry carries the count as its value, the dismissal type as its label,
                    // and a "type : count" string as its data, such as "Bowled : 3".
                    entries.add(PieEntry(dataList[i].totalWickets.toFloat(), dataList[i].dismisstypeType, (dataList[i].dismisstypeType + " : " + dataList[i].totalWickets)))
                }
            }
            binding.totalLayout.visibility = View.VISIBLE
            binding.totalText.text = " $totalWickets"
            bindPieData(binding.chart, entries, binding.legendLayout)
        } else {
            binding.totalLayout.visibility = View.GONE
            // The entries list is local and is always empty on this path. Binding it clears the
            // chart and hides the legend.
            if (!entries.isEmpty()) {
                entries.clear()
            }
            bindPieData(binding.chart, entries, binding.legendLayout)
        }
    }

    /**
     * Tournament mode wins over upcoming mode, which wins over the default player request; within
     * tournament mode, a bowling card type, matched ignoring case, picks the bowling request.
     */
    private fun fetchTypesOfWickets() {
        val call: Call<JsonObject>
        call = if (isTournamentMatch) {
            if (cardType.equals(HighlightsData.newInstance().TYPE_BOWLING, true)) {
                // tournamentId and extraGroundId are set together with isTournamentMatch in
                // readIntentExtras, so the non-null assertions hold on this branch.
                NorviRex.apiClient.getTournamentBowlingTypes(
                    AppUtils.getAccessToken(this@PlayerTypesOfWicketsActivityKt),
                    NorviRex.getInstance().accessToken2,
                    tournamentId!!,
                    extraGroundId!!,
                    playerId,
                    matchId,
                    matchInning,
                    filterType
                )
            } else {
                NorviRex.apiClient.getTournamentHighlights(
                    AppUtils.getAccessToken(this@PlayerTypesOfWicketsActivityKt),
                    NorviRex.getInstance().accessToken2,
                    matchId,
                    playerId,
                    matchOvers,
                    matchInning,
                    cardType
                )
            }
        } else if (isUpcomingMatch) {
            NorviRex.apiClient.getUpcomingInsightsTypesOfWickets(
                AppUtils.getAccessToken(this@PlayerTypesOfWicketsActivityKt),
                NorviRex.getInstance().accessToken2,
                playerId,
                ballType,
                upcomingMatchInning
            )
        } else {
            NorviRex.apiClient.getBowlerTypes(AppUtils.getAccessToken(this), NorviRex.getInstance().accessToken2, playerId, teamId)
        }
        // The progress dialog is stored in a field so that both the error path and the success
        // path of the callback can dismiss it.
        progressDialog = AppUtils.showProgressDialog(this@PlayerTypesOfWicketsActivityKt, true)
        ApiClient.enqueue(
            "getPlayerTypesOfWicketsData",
            call,
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, responseData: BaseResponse?) {
                    // On error the dialog is dismissed and hasData is cleared, but the menu is not
                    // rebuilt, so the filter item keeps whatever state it had.
                    if (err != null) {
                        AppLogger.log("err $err")
                        DialogUtils.showErrorMessage(this@PlayerTypesOfWicketsActivityKt, err.message)
                        AppUtils.dismissDialog(progressDialog)
                        hasData = false
                        return
                    }
                    val jsonResponse = responseData!!.data as JsonObject
                    AppLogger.log("getPlayerTypesOfWicketsData $jsonResponse")
                    try {
                        val gson = Gson()
                        typeOfWicketGraph = gson.fromJson(jsonResponse.toString(), PlayerTypeOfWicketGraph::class.java)
                        // The whole graph is returned whatever filter is selected, and the first
                        // display always uses the all list.
                        val data = getSelectedFilterData()

                        // An empty all list leaves hasData unchanged, so the filter item stays
                        // hidden after a first fetch.
                        if (data != null && !data.all.isEmpty()) {
                            hasData = true
                            displayTypesOfWickets(data.all)
                        } else {
                            binding.chart.clear()
                            binding.chart.clear()
                            binding.legendLayout.removeAllViews()
                            binding.legendLayout.visibility = View.GONE
                        }
                        invalidateOptionsMenu()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Reached after both the parsed and the caught-exception paths, so the dialog
                    // closes either way.
                    AppUtils.dismissDialog(progressDialog)
                }
            })
    }

    private fun readIntentExtras() {
        playerId = intent.extras?.getInt("playerId", 0) ?: 0
        playerName = intent.extras?.getString("playerName", "") ?: ""
        if (intent.hasExtra("teamId")) {
            teamId = intent.extras?.getInt("teamId", 0) ?: 0
        }
        if (intent.hasExtra("cardType")) {
            cardType = intent.extras?.getString("cardType", "") ?: ""
        }
        if (intent.hasExtra("match_overs")) {
            matchOvers = intent.extras?.getString("match_overs", "") ?: ""
        }
        if (intent.hasExtra("filter_data_list")) {
            filterDataList = intent.extras?.getParcelableArrayList("filter_data_list")
        }
        if (intent.hasExtra("ball_type")) {
            // The presence of ball_type alone switches on upcoming mode, with match_inning
            // defaulting to 1 here; the tournament block below reads the same key with a default
            // of 0 into a different field.
            ballType = intent.extras?.getString("ball_type") ?: ""
            upcomingMatchInning = intent.extras?.getInt("match_inning", 1) ?: 1
            isUpcomingMatch = true
        }
        title = playerName
        // The font is loaded here rather than in setupChart, so onCreate's call order matters.
        typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))

        if (intent.hasExtra("is_tournament_match") && intent.getBooleanExtra("is_tournament_match", false)) {
            isTournamentMatch = true
            tournamentId = intent.extras?.getInt("tournament_id", 0)
            extraGroundId = intent.extras?.getInt("extra_ground_id", 0)
            matchId = intent.extras?.getInt("match_id", 0) ?: 0
            matchInning = intent.extras?.getInt("match_inning", 0) ?: 0
            filterType = intent.extras?.getString("filterType", "")
        }
    }

    /**
     * Turns the built-in legend off, so the only legend shown is the rows that populateLegend
     * builds, and slice labels are not drawn on the chart.
     */
    private fun setupChart(chart: PieChart) {
        chart.description.isEnabled = false

        chart.setDrawHoleEnabled(false)

        chart.rotationAngle = 0f

        // enable rotation of the chart by touch
        chart.setRotationEnabled(true)
        chart.setHighlightPerTapEnabled(true)

        // Slice values are shown as shares of the total rather than raw counts, which is what the
        // percent formatter in bindPieData expects.
        chart.setUsePercentValues(true)

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.textColor = resources.getColor(R.color.white)
        l.typeface = typeface
        l.textSize = 14f
        l.setDrawInside(false)
        l.isEnabled = false
        chart.entryLabelColor = resources.getColor(R.color.pie_text)
        chart.entryLabelTypeface = typeface
        chart.entryLabelTextSize = 12f
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1
        styleChart(chart)
    }

    /**
     * Ignores callbacks that carry no position or belong to another filter type, then redraws from
     * the stored graph and refreshes the badge and menu.
     */
    override fun onFilterSelected(position: Int?, filterType: String?) {
        if (position != null && filterType.equals(filterTypeKey, true)) {
            selectedFilter = position
            applySelectedFilter()
            updateFilterBadge(selectedFilter)
            invalidateOptionsMenu()
        }
    }

    /**
     * Does nothing until onCreateOptionsMenu has found the count view; the update runs on the UI
     * thread.
     */
    private fun updateFilterBadge(position: Int) {
        if (filterCountView != null) {
            runOnUiThread { updateFilterCount(position, this@PlayerTypesOfWicketsActivityKt) }
        }
    }

    /**
     * Builds the default filter rows, then passes the title, type key, filter rows, current
     * position and a note to the dialog through its arguments bundle.
     */
    private fun showFilterDialog(activity: PlayerTypesOfWicketsActivityKt, view: View) {
        activity.ensureDefaultFilters()
        val newFragment = FilterDialogFragment.newInstance()
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", activity.getString(R.string.type_of_wicket))
        bundle.putString("filterType", activity.filterTypeKey)
        bundle.putParcelableArrayList("filter_data", activity.filterData)
        bundle.putInt("selectedFilter", activity.selectedFilter)
        bundle.putString("filterExtraNote", activity.getString(R.string.info_msg_for_lhb_rhb))
        newFragment.arguments = bundle
        newFragment.isCancelable = true
        newFragment.show(activity.supportFragmentManager, "fragment_alert")
    }

    /**
     * Only one filter can be active at a time, so any non-zero position shows a count of 1 and
     * position 0 hides the badge.
     */
    private fun updateFilterCount(position: Int, activity: PlayerTypesOfWicketsActivityKt) {
        if (position == 0) {
            activity.filterCountView!!.visibility = View.GONE
        } else {
            activity.filterCountView!!.visibility = View.VISIBLE
            activity.filterCountView!!.text = "1"
        }
    }
}
