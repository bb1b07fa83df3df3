package com.norvirex.norvirex.insights.player

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.GraphConfig
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.n5
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

/**
 * Fragment showing bowling insights charts for one player. Every fetch reuses the filter values
 * stored by prepareLoadingState, so that method must run before any fetch.
 */
class BowlingInsightsFragment : Fragment() , o0 , com.microsoft.clarity.b7.a, com.microsoft.clarity.y6.a.b,
    View.OnClickListener{
    private var playerId: Int? = 0

    private var binding: n5? = null
    private lateinit var insightsAdapter : InsightsAdapter
    private var batterHandFilter : String? = null
    private var endDate: String?=null
    private var insightsModel : BowlingInsightsModel? = null
    private var extrasModel2 : BowlingInsightsModel? = null
    private var ballTypeFilter : String?=null
    
    
    private var venueFilter: String? = null
    private var venueFilter2: String? = null
    private var seasonFilter: String? = null
    private var inningsFilter: String? = null
    private var battingHandFilter: String? = null
    private var battingStyleFilter: String? = null
    private var animateCharts: Boolean = true

    private var defaultTeamId : String?=null
    private var loadCount = 0

    private var imageView: SquaredImageView? = null
    private var lastClickTime: Long = 0
    private var yearByYearStatsAdapter: BattingYearByYearStatsAdapterKt? = null
    private var graphConfig: GraphConfig? = null



    /** Populates a custom layout for chart legend instead of the system-provided one.  */
    fun populateLegend(tl: TableLayout?, pieChart: PieChart) {
        // Throws if no table is given. Old rows are removed first so repeated calls don't stack
        // legends.
        tl!!.removeAllViews()
        val legend = pieChart.legend
        tl.visibility = View.VISIBLE

        // rows represent labels for values built from the given data
        val labels = legend.labels
        val colors = legend.colors
        // The loop covers every colour but the last, so the final legend entry never gets a row.
        // With no colours, rowCount is -1 and the range is empty, so the table stays empty but
        // visible.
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

    fun fetchPositionWiseWicketsData() {
        // Throws if playerId is null, which happens when prepareLoadingState was given null.
        com.microsoft.clarity.d7.a.b("getBattingPositionWiseWicketsData", NorviRex.apiService.ic(v.m4(activity),NorviRex.instance.accessToken2,playerId!!,venueFilter,venueFilter2,seasonFilter,inningsFilter,battingHandFilter,
            battingStyleFilter,ballTypeFilter,endDate,batterHandFilter,defaultTeamId), object : n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached; touching views then
                // would fail.
                if (!isAdded)
                    return

                if (err != null) {
                    e.b("getBattingPositionWiseWicketsData err $err")
                    // On error the previous chart contents are left in place.
                    binding?.o?.visibility = View.GONE
                    return
                }
                gson = Gson()
                val json = baseResponse?.jsonObject
                e.b("getBattingPositionWiseWicketsData $json")

                // A null body becomes the string "null", which Gson parses to null, so every
                // lookup below then yields null.
                insightsModel = gson.fromJson(
                    json.toString(),
                    BowlingInsightsModel::class.java
                )

                binding?.apply {
                    u2.text = insightsModel?.graphConfig?.name
                    m0.visibility = if (!insightsModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                    O.visibility = if (!insightsModel?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE
                    // A null or empty list clears the chart instead of drawing it.
                    if (insightsModel?.positionWiseWicketGraphData?.all.isNullOrEmpty()) {
                        u.clear()
                        Z.visibility = View.INVISIBLE
                        L0.visibility = View.GONE
                        w2.visibility = View.GONE
                        x2.visibility = View.GONE
                    } else {
                        K0.visibility = View.VISIBLE
                        w2.visibility = View.VISIBLE
                        x2.visibility = View.VISIBLE
                        w2.text = insightsModel?.graphConfig?.xAxisText
                        x2.text = insightsModel?.graphConfig?.yAxisText
                        applyHandSpinner(M1, statementsList, 0)
                        Z.visibility = View.VISIBLE
                        bindStatements(
                            insightsModel?.statements,
                            u1,
                            h1,
                            insightsModel?.statements?.size ?: 0
                        )
                        // The two 2000 ms values are the X and Y animation durations.
                        if (isAnimationPending) {
                            u.animateXY(2000, 2000)
                        }
                        // apply the lock overlay after a short delay
                        y0.postDelayed({
                            if (isAdded) {
                                applyLockOverlay(y0, V2,
                                    insightsModel?.graphConfig)
                            }
                        }, 600)
                    }
                }
            }

        })
    }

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
        // A Handler built without a Looper uses the calling thread's Looper, so this must be
        // called on a thread that has one. The reset runs 400 ms later, after the views below are
        // already hidden.
        Handler().postDelayed({
            resetAdapterAndData()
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
            
            // When animateCharts is false these charts stay visible and keep their old data until
            // new data replaces it.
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
            
            // Each new filter set restarts loadCount from zero.
            loadCount = 0
        }
    }

    fun fetchTypesOfRunsData(){
        com.microsoft.clarity.d7.a.b("getBowlerTypesOfRunsGivenData", NorviRex.apiService.J1(v.m4(activity),NorviRex.instance.accessToken2,playerId!!,venueFilter,venueFilter2,seasonFilter,inningsFilter,battingHandFilter,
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
                // A null body parses to a null model here too, the same as in the position-wise
                // fetch.
                extrasModel2 = gson.fromJson(
                    json.toString(),
                    BowlingInsightsModel::class.java
                )
                binding?.let
                {
                    //Types of runs
                    it.F2.text = extrasModel2?.graphConfig?.name
                    it.q0.visibility = if (!extrasModel2?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                    it.R.visibility = if (!extrasModel2?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE

                    val data = extrasModel2?.typesOfRunsGraphData?.all
                    // Only null counts as no data here. An empty list takes the drawing branch,
                    // unlike the position-wise chart, which also treats empty as no data.
                    if (data == null) {
                        it.y.clear()
                        it.d0.visibility = View.INVISIBLE
                        it.H2.visibility = View.GONE
                        it.I2.visibility = View.GONE
                    } else {
                        it.R0.visibility = View.VISIBLE
                        it.H2.visibility = View.VISIBLE
                        it.I2.visibility = View.VISIBLE
                        it.H2.text = extrasModel2?.graphConfig?.xAxisText
                        it.I2.text = extrasModel2?.graphConfig?.yAxisText
                        applyHandSpinner(it.O1,
                            handOptions,
                            0
                        )
                        it.d0.visibility = View.VISIBLE
                        bindStatements(
                            extrasModel2?.statements,
                            it.B1,
                            it.j1,
                            extrasModel2?.statements?.size ?: 0
                        )
                        if(isAnimationPending) {
                            it.y.animateXY(2000, 2000)
                        }
                        // apply the lock overlay after a short delay
                        it.B0.postDelayed({
                            // The fragment may detach during the 600 ms wait, so isAdded is
                            // checked again when the delay fires.
                            if (isAdded) {
                                applyLockOverlay(it.B0,
                                    it.Z2,
                                    extrasModel2?.graphConfig
                                )
                            }
                        }, 600)
                    }
                }

            }

        })
    }


    fun showExtrasGraph(data: ExtraGraphModel?) {
        val barChart = binding?.r
        // Nothing is drawn before the binding exists or when there is no data.
        if (barChart == null || data == null)
            return
        barChart.setDrawMarkers(true)
        // The marker holds a reference to the chart so it can place itself relative to it.
        barChart.marker = com.microsoft.clarity.h7.i(context).also { it.chartView = barChart }
        val pieEntries = ArrayList<PieEntry>()
        // Only counts above zero get a slice, so no zero-size wedge is drawn. If both counts are
        // zero, the list stays empty.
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



            // The chart is drawn even when pieEntries is empty.
            binding?.apply {
                drawPieChart(r,pieEntries, s)
            }


    }

    companion object

}
