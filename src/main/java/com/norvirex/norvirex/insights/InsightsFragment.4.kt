package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.insights.adapter.PlayerLegendAdaperKt
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.TypeOfWicketsModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.PieEntry
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.o7.q6

/**
 * Fragment that fills the insights charts held in binding; every chart method does nothing while
 * binding is null.
 */
class InsightsFragment : Fragment(), View.OnClickListener, o0, com.microsoft.clarity.y6.a.b {

    lateinit var typeOfWicketsModel: TypeOfWicketsModel
    var phasesOfPlayModel: PhasesOfPlayModel? = null
    var ballWiseBoundaryModel: BallWiseBoundaryMatchModel? = null
    var captaincyGridModel: CaptaincyGridModel? = null
    var gameChangingOversModel: GameChangingOversModel? = null
    var topThreeBatsman: TopThreeBatsman? = null
    lateinit var bestBatsmanAdapter: BestBatsmanAdapter
    var binding: q6? = null
    var typeface: Typeface? = null
    var inningsType: Int? = null

    /**
     * The help-video icons ignore visible: each shows only when its model has a non-blank
     * helpVideo, so a null model keeps it hidden.
     */
    fun setViewsVisible(visible: Boolean) {
        binding?.apply {
            val visibility = if (visible) View.VISIBLE else View.GONE
            // Set visibility for all relevant views
            V.visibility = visibility
            e0.visibility = visibility
            S.visibility = visibility
            b0.visibility = visibility
            W.visibility = visibility
            f0.visibility = visibility
            P.visibility = visibility
            Y.visibility = visibility
            R.visibility = visibility
            U.visibility = visibility
            T.visibility = visibility
            a0.visibility = visibility
            d0.visibility = visibility
            c0.visibility = visibility
            Q.visibility = visibility
            Z.visibility = visibility
            O.visibility = visibility
            X.visibility = visibility
            // Depends on phasesOfPlayModel, so call again after that model loads for the icon to
            // update.
            n0.visibility =
                if (!phasesOfPlayModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            k0.visibility = visibility
            o0.visibility = visibility
            h0.visibility = visibility
            j0.visibility =
                if (!captaincyGridModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            m0.visibility =
                if (!gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            l0.visibility =
                if (!topThreeBatsman?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            i0.visibility = visibility
            g0.visibility =
                if (!ballWiseBoundaryModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        }


    }

    /**
     * typeOfWicketsModel must be assigned first, and each graphData row needs non-null inning,
     * dismissType and dismissTypeId, or this throws.
     */
    fun setupWicketsCharts() {

        binding?.apply {
            y0.visibility = View.VISIBLE
            val pieEntriesA = ArrayList<PieEntry>()
            val pieEntriesB = ArrayList<PieEntry>()
            val colorsA = ArrayList<Int>()
            val colorsB = ArrayList<Int>()
            val dismissTypeIds = ArrayList<Int>()
            val dismissType = ArrayList<String>()

            var teamAName = ""
            var teamBName = ""

            Y1.text = typeOfWicketsModel.graphConfig.name
            for (i in 0 until typeOfWicketsModel.graphData.size){

                val value=typeOfWicketsModel.graphData[i].totalCount
                val label=typeOfWicketsModel.graphData[i].dismissType!!
                var color="#AD2112"
                // inningsType 0 keeps innings 1 and 2; any other value, null included, keeps only
                // innings above 2.
                if(inningsType==0){
                    if (typeOfWicketsModel.graphData[i].inning!!<=2){
                        // Rows whose teamId matches neither team are dropped; a team with no kept
                        // rows keeps an empty name and an empty pie.
                        if(typeOfWicketsModel.graphData[i].teamId==typeOfWicketsModel.matchInfo.teamAId){
                            teamAName=typeOfWicketsModel.matchInfo.teamAName!!
                            pieEntriesA.add(PieEntry(value.toFloat(), label, "$label: $value"))
                            // dismissTypeId is 1-based into the color list: id 3 reads color[2]. A
                            // null entry falls back to the default red, and Color.parseColor
                            // throws on a malformed string.
                            if(typeOfWicketsModel.graphConfig.color!=null) color=typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[i].dismissTypeId!!-1] ?: "#AD2112"
                            colorsA.add(Color.parseColor(color))
                            dismissType.add(typeOfWicketsModel.graphData[i].dismissType!!)
                            dismissTypeIds.add(typeOfWicketsModel.graphData[i].dismissTypeId!!)
                        }else if(typeOfWicketsModel.graphData[i].teamId==typeOfWicketsModel.matchInfo.teamBId){
                            teamBName=typeOfWicketsModel.matchInfo.teamBName!!
                            pieEntriesB.add(PieEntry(value.toFloat(), label, "$label: $value"))
                            if(typeOfWicketsModel.graphConfig.color!=null) color=typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[i].dismissTypeId!!-1] ?: "#AD2112"
                            colorsB.add(Color.parseColor(color))
                            dismissType.add(typeOfWicketsModel.graphData[i].dismissType!!)
                            dismissTypeIds.add(typeOfWicketsModel.graphData[i].dismissTypeId!!)
                        }
                    }

                }else{
                    if (typeOfWicketsModel.graphData[i].inning!!>2){
                        if(typeOfWicketsModel.graphData[i].teamId==typeOfWicketsModel.matchInfo.teamAId){
                            teamAName=typeOfWicketsModel.matchInfo.teamAName!!
                            pieEntriesA.add(PieEntry(value.toFloat(), label, "$label: $value"))
                            if(typeOfWicketsModel.graphConfig.color!=null) color=typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[i].dismissTypeId!!-1] ?: "#AD2112"
                            colorsA.add(Color.parseColor(color))
                            dismissType.add(typeOfWicketsModel.graphData[i].dismissType!!)
                            dismissTypeIds.add(typeOfWicketsModel.graphData[i].dismissTypeId!!)
                        }else if(typeOfWicketsModel.graphData[i].teamId==typeOfWicketsModel.matchInfo.teamBId){
                            teamBName=typeOfWicketsModel.matchInfo.teamBName!!
                            pieEntriesB.add(PieEntry(value.toFloat(), label, "$label: $value"))
                            if(typeOfWicketsModel.graphConfig.color!=null) color=typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[i].dismissTypeId!!-1] ?: "#AD2112"
                            colorsB.add(Color.parseColor(color))
                            dismissType.add(typeOfWicketsModel.graphData[i].dismissType!!)
                            dismissTypeIds.add(typeOfWicketsModel.graphData[i].dismissTypeId!!)
                        }
                    }

                }
            }

            // distinct keeps first-seen order across both teams, so the legend lists types in the
            // order they first appear.
            val dismissTypeIds1=dismissTypeIds.distinct()
            val dismissType1=dismissType.distinct()

            val cells=ArrayList<PlayerDataItem>()
            for (i in 0 until dismissType1.size){
                var color:String?=null
                var cellData=dismissType1[i]
                // The two distinct lists are read by the same index, so a label and its color pair
                // up only while each dismissType maps to exactly one dismissTypeId.
                if(typeOfWicketsModel.graphConfig.color!=null)color =typeOfWicketsModel.graphConfig.color[dismissTypeIds1[i]-1]
                cells.add(PlayerDataItem(cellData,color))
            }
            // requireActivity throws if the fragment is not attached.
            val adapter=PlayerLegendAdaperKt(requireActivity(), com.norvirex.norvirex.R.layout.raw_player_legend,cells)
            k1.adapter=adapter

            // Set center text
            w.setCenterText("$teamAName\n\n\n")
            x.setCenterText("$teamBName\n\n\n")

            setupPieChart(w,pieEntriesA,colorsA,teamAName)
            setupPieChart(x,pieEntriesB,colorsB,teamBName)
        }


    }

    fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f // Set X-axis label text size
        xAxis.granularity = 1f // Interval between labels
        xAxis.position = XAxis.XAxisPosition.BOTTOM // X-axis labels position
        xAxis.textColor = requireContext().resources.getColor(com.norvirex.norvirex.R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(com.norvirex.norvirex.R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // Labels sit between whole x values rather than on them, the layout that grouped bars
        // expect.
        xAxis.setCenterAxisLabels(true);
    }

    fun setupBarChart(chart: BarChart?) {
        // A null chart throws here.
        chart!!.setDrawGridBackground(false)
        chart.getDescription().setEnabled(false)
        chart.setDrawBorders(false)
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDrawValueAboveBar(true);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawMarkers(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        // With touch off the chart takes no gestures, so the zoom and highlight settings above
        // stay inactive until touch is re-enabled.
        chart.setTouchEnabled(false);

        val xAxis =  chart.getXAxis()
        styleXAxis(xAxis)

        val yAxisLeft = chart.getAxisLeft();
        styleYAxis(yAxisLeft)

        chart.getAxisRight().setEnabled(false);

        chart.getLegend().setEnabled(true)

        chart.setExtraBottomOffset(5f);
        chart.tag = 1

        // This later call leaves the legend hidden.
        chart.getLegend().setEnabled(false);

        styleChart(chart)

    }

    fun styleYAxis(yAxis: YAxis) {
        yAxis.typeface = typeface
        // false makes 8 an upper bound, not an exact count; with granularity 1 a maximum of 3
        // yields only 0, 1, 2, 3.
        yAxis.setLabelCount(8, false) // Number of labels on the Y-axis
        yAxis.textSize = 12f // Set Y-axis label text size
        yAxis.granularity = 1f // Interval between labels
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART // Y-axis labels position
        yAxis.spaceTop = 15f // Space on top of Y-axis
        yAxis.gridColor = requireContext().resources.getColor(com.norvirex.norvirex.R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor= requireContext().resources.getColor(com.norvirex.norvirex.R.color.color_72797f)
        // Fixed at 0 so bars always start from the baseline, even when every value is large.
        yAxis.axisMinimum= 0f
        yAxis.axisLineColor = requireContext().resources.getColor(com.norvirex.norvirex.R.color.dark_gray)
    }
}
