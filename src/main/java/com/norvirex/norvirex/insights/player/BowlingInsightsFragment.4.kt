package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.SystemClock
import android.view.View
import android.widget.TableLayout
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.c
import com.microsoft.clarity.z6.v
import java.text.DecimalFormat

/**
 * Loads bowling insight charts for one player. Each reply is ignored once the fragment is
 * detached.
 */
class BowlingInsightsFragment : Fragment(), o0, com.microsoft.clarity.b7.a,
    com.microsoft.clarity.y6.a.b, View.OnClickListener {

    companion object

    //region Variable declaration
    val barEntries: ArrayList<ArrayList<BarEntry>> = ArrayList()
    var typesOfWicketsModel: BowlingInsightsModel? = null
    /**
     * The field is nullable, but every loader dereferences it with !!, so it must be set before
     * any request.
     */
    var playerId: Int? = 0
    var insightsModel: BowlingInsightsModel? = null
    var venueFilter: String? = null
    var venueFilter2: String? = null

    var seasonFilter: String? = null
    var inningsFilter: String? = null

    var battingHandFilter: String? = null
    var battingStyleFilter: String? = null
    var ballTypeFilter: String? = null
    var endDate: String? = null
    var graphConfig: GraphConfig? = null
    var insightsAdapter: InsightsAdapter? = null
    var typeOfRunsModel: BowlingInsightsModel? = null
    /**
     * When true, charts animate and lock views update after a delay. When false, the wagon wheel
     * updates its lock view at once.
     */
    var animateCharts = true

    var typeface: Typeface? = null
    var yearByYearAdapter: BattingYearByYearStatsAdapterKt? = null

    var playerImage: SquaredImageView? = null
    /**
     * Time, in elapsedRealtime milliseconds, when the last wagon wheel request was accepted.
     */
    var endTime: Long = 0

    var defaultTeamId: String? = null
    var batterHandFilter: String? = null
    //endregion


    fun loadBowlingTypesOfWickets() {
        // The filter fields are read when the request is built. Changing them afterwards does not
        // affect a call already in flight.
        val callback =
            NorviRex.apiService.Z0(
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
                    // Reading binding once gives every later step the same reference; each use
                    // stays null-safe.
                    val binding = binding
                    if (errorResponse != null) {
                        e.b("getBowlingTypesOfWicketsData err $errorResponse")
                        // Returning here keeps the previous helpModel, so only the view o reflects
                        // the failure.
                        binding?.o?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = o?.jsonObject
                    e.b("getBowlingTypesOfWicketsData $jsonObject")

                    // A null jsonObject concatenates to the text "null", which Gson parses to
                    // null. helpModel then becomes null, and the empty-data branch below clears
                    // the chart.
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

                        // A null model, null graph data or an empty list all take this branch. The
                        // chart is cleared and its legend views are removed.
                        if (helpModel?.typesOfWicketGraphData?.all.isNullOrEmpty()) {
                            z.clear()
                            A.removeAllViews()
                            A.visibility = View.GONE
                            // INVISIBLE rather than GONE keeps the space of e0 in the layout.
                            e0.visibility = View.INVISIBLE
                            U0.visibility = View.GONE

                        } else {
                            T0.visibility = View.VISIBLE
                            setHandSpinner(P1, handOptions, 0)
                            e0.visibility = View.VISIBLE

                            setStatements(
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
                                    updateLockUIForPosition(C0, a3, helpModel?.graphConfig)
                                }
                            }, 600)
                        }


                    }


                }
            })
    }

    fun loadBowlingWagonWheel(venue: String?, season: String?, inning: String?) {
        // Ignore repeated requests made within 1.5 seconds
        if (SystemClock.elapsedRealtime() - endTime < 1500) {
            return
        }
        endTime = SystemClock.elapsedRealtime()

        val callback =
            NorviRex.apiService.l7(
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
                        // On failure the wagon wheel is reset to an empty drawing and its
                        // statements are hidden, so results from an earlier filter are not left on
                        // screen.
                        binding?.m1?.f?.visibility = View.VISIBLE
                        binding?.m1?.b?.setDrawDataAll(ArrayList())
                        binding?.m1?.j?.visibility = View.GONE
                        binding?.m1?.b?.k()
                        binding?.f0?.visibility = View.INVISIBLE
                        binding?.m1?.k?.visibility = View.GONE
                        binding?.D1?.visibility = View.GONE
                        binding?.n1?.b()?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = o?.jsonObject
                    e.b("getBowlingWagonWheelData $jsonObject")

                    // As above, a missing body leaves statsModel null. Text fields and statements
                    // are then set from null values, but the panel is still shown.
                    statsModel = gson.fromJson(
                        "" + jsonObject,
                        BowlingInsightsModel::class.java
                    )

                    binding?.apply {

                        L2.text = statsModel?.graphConfig?.name
                        s0.visibility =
                            if (statsModel?.graphConfig?.helpVideo.isNullOrBlank())
                                View.GONE
                            else
                                View.VISIBLE

                        T.visibility =
                            if (statsModel?.graphConfig?.helpText.isNullOrBlank())
                                View.GONE
                            else
                                View.VISIBLE

                        m1.b().visibility = View.VISIBLE

                        // Lock flags are reset before the statements and lock view are redrawn for
                        // the new data.
                        resetLockageStatuses()


                        setStatements(
                            statsModel?.statements,
                            D1,
                            n1,
                            statsModel?.statements?.size ?: 0
                        )

                        // The lock view is updated here only when charts are not animated.
                        if (!animateCharts) {
                            updateLockUIForPosition(D0, b3, statsModel?.graphConfig)
                        }
                    }
                }
            }
        )
    }

    fun drawPieChart(
        layout: PieChart?, list: java.util.ArrayList<PieEntry?>?, llPieChartCaption: TableLayout?
    ) {
        // layout must not be null. A chart that already holds data is cleared before new data is
        // set.
        if (!layout!!.isEmpty) {
            layout.clear()
        }
        // list must not be null. An empty list hides and empties the caption table instead of
        // drawing.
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
            // Values are rounded to whole numbers with grouping, and the formatter appends a
            // percent sign. For example, 33.4 shows as "33 %".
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
            // The legend is built only after the chart holds its new data.
            populateLegend(llPieChartCaption, layout)
        } else {
            // llPieChartCaption must not be null on this path.
            llPieChartCaption!!.removeAllViews()
            llPieChartCaption.visibility = View.GONE
        }
    }


    fun loadBowlingWicketsInnings() {
        val callback = NorviRex.apiService.y0(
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

                    // A missing body leaves wicketsInInningsModel null, which routes to the branch
                    // that clears chart B.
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



                        // Null or empty innings data clears chart B and hides both axis captions.
                        if (wicketsInInningsModel?.wicketsInInningsGraphData?.all.isNullOrEmpty()) {
                            B.clear()
                            g0.visibility = View.INVISIBLE
                            N2.visibility = View.GONE
                            O2.visibility = View.GONE

                        } else {
                            V0.visibility = View.VISIBLE

                            N2.visibility = View.VISIBLE
                            O2.visibility = View.VISIBLE
                            // Axis captions come from the server config and may be null.
                            N2.text = wicketsInInningsModel?.graphConfig?.xAxisText
                            O2.text = wicketsInInningsModel?.graphConfig?.yAxisText

                            setHandSpinner(U1, getStatementsList(), 0)

                            g0.visibility = View.VISIBLE


                            setStatements(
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
                                    updateLockUIForPosition(E0, c3, wicketsInInningsModel?.graphConfig)
                                }
                            }, 600)
                        }





                    }
                }
            })
    }

}
