package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.github.mikephil.charting.charts.BarChart
import com.microsoft.clarity.common.ActivityCallbacks
import com.microsoft.clarity.b7.a as InsightsCallback
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.databinding.FragmentBowlingInsightsBinding
import com.microsoft.clarity.formatter.AxisLabelFormatter
import com.github.mikephil.charting.listener.OnChartGestureListener as ChartGestureListener
import com.microsoft.clarity.utils.AppUtils

class BowlingInsightsFragment : Fragment(), ActivityCallbacks, InsightsCallback,
    ChartGestureListener, View.OnClickListener {

    /**
     * Null whenever no view is bound; every access goes through ?. or the early return in
     * bindWagonWheelData, so calls made without a view do nothing.
     */
    private var binding: FragmentBowlingInsightsBinding? = null

    private var primaryInsightsModel: BowlingInsightsModel? = null
    private var secondaryInsightsModel: BowlingInsightsModel? = null
    private var insightsModel: BowlingInsightsModel? = null
    private var graphConfig: GraphConfig? = null
    private var defaultTeamId: String? = null
    /**
     * 0 means all innings; a positive value keeps only shots whose inning equals it.
     */
    private var loadCount: Int = 0
    private var batterHandList: MutableList<String> = ArrayList()

    /**
     * Compared case-insensitively; "All" turns off the batting-hand filter.
     */
    private var selectedFilter: String = "All"
    private var lastRefreshTime = 0L
    private var animateCharts = true


    companion object {

    }

    private fun setupLegendRecycler() {
        binding?.layoutWagonWheel?.rvLegends?.visibility = View.VISIBLE
        binding?.layoutWagonWheel?.rvLegends?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            activity,
            androidx.recyclerview.widget.RecyclerView.HORIZONTAL,
            false
        )
        binding?.layoutWagonWheel?.rvLegends?.isNestedScrollingEnabled = false
        val mAdapter = WagonWheelLegendsAdapter(
            R.layout.raw_wagon_legends,
            createLegendModels()
        )
        binding?.layoutWagonWheel?.rvLegends?.adapter = mAdapter


        binding?.layoutWagonWheel?.rvLegends?.addOnItemTouchListener(object :
            com.chad.library.adapter.base.listener.OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

                val item = adapter.data[position]
                if (item is WagonWheelLegendsModel)
                    // Legend values are the numeric type codes from createLegendModels; a null
                    // value becomes -1, which shows every shot unfiltered.
                    updateWagonWheel(item.value?.toInt() ?: -1)
            }
        })
    }


    private fun getWheelColors(): IntArray =
        intArrayOf(
            ContextColorCompat.getColor(requireActivity(), R.color.white),
            ContextColorCompat.getColor(requireActivity(), R.color.color_13),
            ContextColorCompat.getColor(requireActivity(), R.color.color_3),
            ContextColorCompat.getColor(requireActivity(), R.color.insights_3),
            ContextColorCompat.getColor(requireActivity(), R.color.color_6),
            ContextColorCompat.getColor(requireActivity(), R.color.color_11)
        )

    fun updateWagonWheel(type: Int) {
        // This method is public and can run after detach, so it bails out before touching the
        // binding.
        if (!isAdded)
            return

        var list: MutableList<WagonWheelDataItem>? = mutableListOf()

        // With no inning or hand filter, the model's own list is drawn as is.
        if (loadCount == 0 && selectedFilter.equals("All", ignoreCase = true)) {
            list = insightsModel?.wagonWheelGraphData
        } else {
            // Requires wagonWheelGraphData to be non-null; !! throws otherwise.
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



        // Type codes match the legend values: 7 Out, 0 dots, 1, 2, 4, 6. Any negative value skips
        // shot filtering.
        if (type >= 0) {
            val filteredList: MutableList<WagonWheelDataItem>? = mutableListOf()
            for (item in list!!) {
                // A shot with both degrees and percentage equal to "0" has no position to plot.
                // Null degrees or percentage throws here.
                if (item.wagonDegrees!!.equals("0", ignoreCase = true) && item.wagonPercentage!!.equals(
                        "0",
                        ignoreCase = true
                    )
                ) continue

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
            // Percentages are weighted by runs for every type except Out.
            binding?.layoutWagonWheel?.wagonWheelView?.setShowPercentageByRuns(type != 7)
            binding?.layoutWagonWheel?.wagonWheelView?.setDrawDataAll(filteredList)
            binding?.layoutWagonWheel?.layFilterInfo?.visibility = View.VISIBLE
            // ORs the underline flag into the existing flags so the other paint flags are kept.
            binding?.layoutWagonWheel?.tvClearFilter?.paintFlags =
                binding?.layoutWagonWheel?.tvClearFilter?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG) ?: 0
            // The count is the number of plotted shots after filtering.
            binding?.layoutWagonWheel?.tvFilterCount?.text = "${getRunsLabel(type)} : ${filteredList?.size}"
        } else {
            binding?.layoutWagonWheel?.wagonWheelView?.setShowPercentageByRuns(true)
            // Throws if the list is null, which happens when the model's wagonWheelGraphData was
            // null at the unfiltered assignment above.
            binding?.layoutWagonWheel?.wagonWheelView?.setDrawDataAll(list!!)
            binding?.layoutWagonWheel?.layFilterInfo?.visibility = View.GONE
            binding?.layoutWagonWheel?.tvFilterCount?.text = ""
        }


    }

    /**
     * Each second argument must stay one of the type codes handled in updateWagonWheel.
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


    private fun bindWagonWheelData() {
        val b = binding ?: return
        if (insightsModel?.wagonWheelGraphData.isNullOrEmpty().not()) {
            // The batting-hand spinner starts at index 0 every time data is bound.
            setSpinnerItems(b.spinnerWagonBattingHand, batterHandList, 0)

            // look for at least one shot with a usable position
            var hasWagonData = false
            // Uses the same "has a position" rule as updateWagonWheel, so the card shows only if
            // at least one shot can be drawn.
            for (i in 0 until insightsModel?.wagonWheelGraphData!!.size) {
                val item = insightsModel?.wagonWheelGraphData!![i]
                if (item.wagonDegrees!!.equals("0", ignoreCase = true) && item.wagonPercentage!!.equals(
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
                    b.layoutWagonWheel.layNoData.visibility = View.GONE
                    b.cardWagonWheel.visibility = View.VISIBLE
                    setupLegendRecycler()
                    updateWagonWheel(-1)
                    // Handler() binds to the calling thread's looper, so resetSelection runs there
                    // 500 ms later.
                    val handler = Handler()
                    handler.postDelayed({
                        resetSelection()
                    }, 500)
                    b.layoutWagonWheel.tvClearFilter.setOnClickListener {
                        resetShotFilter(it)
                    }
                }
            } else {
                b.layoutWagonWheel.layNoData.visibility = View.VISIBLE
                b.layoutWagonWheel.wagonWheelView.setDrawDataAll(ArrayList())
                b.layoutWagonWheel.rvLegends.visibility = View.GONE
                b.layoutWagonWheel.wagonWheelView.clearRunData()
                b.layoutWagonWheel.layFilterInfo.visibility = View.GONE
            }

            // The filter row stays visible when shots exist but none has a position, so filters
            // can still be changed.
            b.layWagonFilter.visibility = View.VISIBLE
        } else {
            b.layoutWagonWheel.layNoData.visibility = View.VISIBLE
            b.layoutWagonWheel.wagonWheelView.setDrawDataAll(ArrayList())
            b.layoutWagonWheel.rvLegends.visibility = View.GONE
            b.layoutWagonWheel.wagonWheelView.clearRunData()
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            b.layWagonFilter.visibility = View.INVISIBLE
            b.layoutWagonWheel.layFilterInfo.visibility = View.GONE
        }


        // Runs on every path, so the lock state follows graphConfig whether or not there is data.
        applyLockOverlay(b.layWagonWheelData, b.viewWagonWheelLock, insightsModel?.graphConfig)
    }

    // Style a chart with common settings
    private fun styleBarChart(chart: BarChart) {
        // Basic chart styling
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)

        // Touch gestures
        chart.setPinchZoom(false)
        // With pinch zoom and double-tap zoom also off, the chart cannot be zoomed at all.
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

    private fun setupCharts() {

        binding?.let { binding ->

            binding.chartOverCount.apply {
                setDrawGridBackground(false)
                description.isEnabled = false
                setDrawBorders(false)
                setTouchEnabled(true)
                setDragEnabled(true)
                setScaleEnabled(false)
            }

            // One formatter instance is shared by all three x axes.
            val dtFormatter = AxisLabelFormatter()

            val xAxisT = binding.chartOverCount.xAxis
            styleXAxis(xAxisT)

            val yAxisT = binding.chartOverCount.axisLeft

            styleYAxis(yAxisT)

            // Set after styleXAxis, so it replaces any formatter assigned there.
            xAxisT.valueFormatter = dtFormatter

            binding.chartOverCount.axisRight.isEnabled = false
            binding.chartOverCount.legend.isEnabled = false
            binding.chartOverCount.setExtraBottomOffset(5f)
            binding.chartOverCount.tag = 1

            if (animateCharts)
                binding.chartOverCount.visibility = View.INVISIBLE

            binding.chartTotalRuns.apply {
                setDrawGridBackground(false)
                description.isEnabled = false
                setDrawBorders(false)
                setTouchEnabled(true)
                setDragEnabled(true)
                setScaleEnabled(false)
            }


            val xAxisW = binding.chartTotalRuns.xAxis
            styleXAxis(xAxisW)
            xAxisW.valueFormatter = dtFormatter

            val yAxisW = binding.chartTotalRuns.axisLeft
            styleYAxis(yAxisW)

            binding.chartTotalRuns.axisRight.isEnabled = false
            binding.chartTotalRuns.legend.isEnabled = false

            binding.chartTotalRuns.setExtraBottomOffset(5f)
            binding.chartTotalRuns.tag = 1
            if (animateCharts)
                binding.chartTotalRuns.visibility = View.INVISIBLE

            binding.chartTotalWickets.apply {
                setDrawGridBackground(false)
                description.isEnabled = false
                setDrawBorders(false)
                setTouchEnabled(true)
                setDragEnabled(true)
                setScaleEnabled(false)
            }


            val xAxisX = binding.chartTotalWickets.xAxis
            styleXAxis(xAxisX)

            xAxisX.valueFormatter = dtFormatter
            val yAxisX = binding.chartTotalWickets.axisLeft
            styleYAxis(yAxisX)

            binding.chartTotalWickets.axisRight.isEnabled = false
            binding.chartTotalWickets.legend.isEnabled = false
            binding.chartTotalWickets.setExtraBottomOffset(5f)
            binding.chartTotalWickets.tag = 1
            if (animateCharts)
                binding.chartTotalWickets.visibility = View.INVISIBLE

            // Called after each chart's own settings, so styleChart has the last word on anything
            // they both set.
            styleChart(binding.chartOverCount)
            styleChart(binding.chartTotalRuns)
            styleChart(binding.chartTotalWickets)


            // Each chart gets its own listener, and every listener holds the same binding.
            binding.chartTotalRuns.setOnChartValueSelectedListener(ChartSyncXtListener(binding))
            binding.chartOverCount.setOnChartValueSelectedListener(ChartSyncWxListener(binding))
            binding.chartTotalWickets.setOnChartValueSelectedListener(ChartSyncWtListener(binding))

        }

    }

}
