package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.h7.b
import com.microsoft.clarity.o7.n5

class BowlingInsightsFragment : Fragment(), o0, com.microsoft.clarity.b7.a, com.microsoft.clarity.y6.a.b,
    View.OnClickListener {

    var binding: n5? = null

    var bowlingPositionModel: BowlingInsightsModel? = null
    var helpModel: BowlingInsightsModel? = null
    var extrasModel: BowlingInsightsModel? = null
    var wicketsInInningsModel: BowlingInsightsModel? = null
    var typeOfRunsModel: BowlingInsightsModel? = null
    var extrasModel2:BowlingInsightsModel? = null
    var graphConfig: GraphConfig? = null

    var animateCharts = true

    fun resetCharts() {
        // Returns without effect once the view is destroyed and binding is null.
        with(binding ?: return) {
            v0.visibility = View.VISIBLE
            t?.clear()
            w?.clear()
            x?.clear()
            X1.visibility = View.GONE
            Y1.visibility = View.GONE
            W1.visibility = View.GONE
            // INVISIBLE rather than GONE keeps these views' space, so the layout does not jump
            // when data returns.
            Z1.visibility = View.INVISIBLE
            V.visibility = View.INVISIBLE
            K.visibility = View.GONE
            G.visibility = View.INVISIBLE
            I.visibility = View.INVISIBLE
            J.visibility = View.INVISIBLE
        }
    }

    fun scrollToView(targetView: View, delay: Long) {
        (activity as PlayerInsighsActivity).appBarLayout.setExpanded(false,true)
        // Posting defers the scroll until the view has been laid out.
        targetView.post {
            scheduleScrollToView(this@BowlingInsightsFragment, targetView,delay)
        }
    }

    /**
     * Needs an attached fragment for resources; at density 2.0, 8f becomes 16f.
     */
    fun Float.dpToPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            resources.displayMetrics
        )
    }

    fun updateBowlingPositionChart() {
        binding?.apply {
            // The toggle picks over-wise or slot-wise data; the spinner then picks a subset.
            val items = if (Y0.isChecked) {
                bowlingPositionModel?.bowlingPositionOverWiseGraphData
            } else {
                bowlingPositionModel?.bowlingPositionSlotWiseGraphData
            }

            // Positions 1 to 4 pick a subset; 0, -1 (nothing selected) and anything else fall back
            // to all.
            val data = when (F1.selectedItemPosition) {
                1 -> items?.one
                2 -> items?.two
                3 -> items?.three
                4 -> items?.four
                else -> items?.all
            }

            // Null or empty data hides the chart views instead of drawing an empty chart.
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

    fun updateExtrasChart() {
        // A null binding gives a null position, so this falls to the all branch.
        val items = when (binding?.I1?.selectedItemPosition) {
            // Reads extrasModel2, not extrasModel, which feeds the position-wise wickets chart.
            1 -> extrasModel2?.extrasGraphData?.lhb
            2 -> extrasModel2?.extrasGraphData?.rhb
            else -> extrasModel2?.extrasGraphData?.all
        }

        showExtrasGraph(items)
    }

    fun showBarChart(barChart: BarChart?, values: ArrayList<BarEntry>) {
        // Throws on a null chart. Clearing first leaves the chart empty when values is empty.
        barChart!!.clear()
        if (values.size > 0) {
            val dataSet = BarDataSet(values, "")
            dataSet.setDrawIcons(false)
            dataSet.setColors(*getWheelColors())

            val dataSets: ArrayList<IBarDataSet> = arrayListOf()
            dataSets.add(dataSet)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            // Text colour only shows if value drawing is turned back on.
            data.setValueTextColor(Color.WHITE)
            barChart.data = data
            barChart.invalidate()

            // animateCharts controls this chart and the labelled charts, but not
            // drawSingleColorBars.
            if (animateCharts) {
                barChart.animateXY(1500, 1500)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.lnrUnlockPro -> openProPlanScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = n5.c(inflater, container, false)
        return binding?.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so later updates see null binding and skip the destroyed view.
        binding = null
    }

    override fun onStop() {
        super.onStop()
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
        // Listeners are attached only after every chart is configured.
        setupClickListeners()
    }

    fun updatePositionWicketsChart() {
        // A null binding or an unmatched position falls back to all.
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

    fun drawSingleColorBars(
        entries: ArrayList<BarEntry>,
        barColor: Int,
        barChart: BarChart,
        visibleXRangeMin: Float
    ) {
        // Unlike showBarChart, this does not clear before new data, and an empty list clears
        // instead.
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
            // Visible ranges are set after the data is assigned, since the chart bases them on the
            // data's x range. At most 10.5 x units show at once.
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
            // Equal minimum and maximum fix the window at 6.5 x units, so the chart scrolls rather
            // than zooms.
            barChart.setVisibleXRangeMaximum(6.5f)
            barChart.setVisibleXRangeMinimum(6.5f)
            // Both axes use the same label list, indexed by x value.
            barChart.xAxis.valueFormatter = b(valueXAxisdata)
            barChart.axisRight.valueFormatter = b(valueXAxisdata)
            barChart.invalidate()

            if (animateCharts) {
                barChart.animateXY(2000, 2000)
            }
        }
        // Runs even for an empty list, so a stale arrow is hidden. It shows only above 8 entries.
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

    companion object
}
