package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.h7.b
import com.microsoft.clarity.o7.q6

// Insights fragment; renderChart draws the extra runs given by each team as a grouped bar chart.
class InsightsFragment : Fragment(), View.OnClickListener, o0,
    com.microsoft.clarity.y6.a.b {

    var typeface: Typeface? = null

    lateinit var bestBatsmanAdapter: BestBatsmanAdapter

    /* Extra Given */
    var extraGivenFilter: Int? = null
    /**
     * Must be assigned before renderChart runs. Reading it earlier throws an
     * uninitialized-property exception, and renderChart's catch absorbs it.
     */
    lateinit var extraRunGivenModel: ExtraRunGivenModel

    var binding: q6? = null

    /**
     * Rebuilds the chart from extraRunGivenModel each time it is called. Any exception thrown in
     * the body is caught below, so the method stops at that point and the chart keeps whatever was
     * already applied.
     */
    fun renderChart() {
        // When binding is null, nothing is drawn.
        binding?.run {
            try {
                h.visibility = View.VISIBLE
                u0.visibility = View.VISIBLE
                // The old data and gesture tracking are cleared first, so bars from a previous
                // filter do not stay on screen.
                v.clear()
                v.invalidate()
                v.resetTracking()
                val yVals1 = ArrayList<BarEntry>()
                val yVals2 = ArrayList<BarEntry>()
                val xAxisData = ArrayList<String>()
                // A null axisText leaves the label list empty.
                extraRunGivenModel.graphConfig.axisText?.let {
                    xAxisData.addAll(it)
                }

                var teamAName: String
                var teamBName: String

                // A filter of 0 reads graphData[0] and graphData[1]. Null or any other value reads
                // graphData[2] and graphData[3]. Each of those is added only if the list is long
                // enough.
                if (extraGivenFilter == null || extraGivenFilter != 0) {
                    // !! throws if either name is null, which ends the method through the catch.
                    teamAName = extraRunGivenModel.matchInfo.teamAName!!
                    teamBName = extraRunGivenModel.matchInfo.teamBName!!
                    if (extraRunGivenModel.graphData.size > 2) {
                        // Index 2 fills the first set when it belongs to team A and the second set
                        // otherwise. X positions 0 to 4 are wides, no-balls, byes, leg-byes and
                        // penalty, in that order. They line up with axisText by index.
                        if (extraRunGivenModel.graphData[2].teamId == extraRunGivenModel.matchInfo.teamAId) {
                            yVals1.add(
                                BarEntry(
                                    0f, extraRunGivenModel.graphData[2].wides.toFloat()
                                )
                            )
                            yVals1.add(
                                BarEntry(
                                    1f, extraRunGivenModel.graphData[2].noBalls.toFloat()
                                )
                            )
                            yVals1.add(
                                BarEntry(
                                    2f, extraRunGivenModel.graphData[2].byes.toFloat()
                                )
                            )
                            yVals1.add(
                                BarEntry(
                                    3f, extraRunGivenModel.graphData[2].legByes.toFloat()
                                )
                            )
                            yVals1.add(
                                BarEntry(
                                    4f, extraRunGivenModel.graphData[2].penalty.toFloat()
                                )
                            )
                        } else {
                            yVals2.add(
                                BarEntry(
                                    0f, extraRunGivenModel.graphData[2].wides.toFloat()
                                )
                            )
                            yVals2.add(
                                BarEntry(
                                    1f, extraRunGivenModel.graphData[2].noBalls.toFloat()
                                )
                            )
                            yVals2.add(
                                BarEntry(
                                    2f, extraRunGivenModel.graphData[2].byes.toFloat()
                                )
                            )
                            yVals2.add(
                                BarEntry(
                                    3f, extraRunGivenModel.graphData[2].legByes.toFloat()
                                )
                            )
                            yVals2.add(
                                BarEntry(
                                    4f, extraRunGivenModel.graphData[2].penalty.toFloat()
                                )
                            )

                        }
                    }
                    if (extraRunGivenModel.graphData.size > 3) {
                        // Index 3 is tested against team B, the reverse of index 2. If it is not
                        // team B, its entries go into the first set.
                        if (extraRunGivenModel.graphData[3].teamId == extraRunGivenModel.matchInfo.teamBId) {
                            yVals2.add(
                                BarEntry(
                                    0f, extraRunGivenModel.graphData[3].wides.toFloat()
                                )
                            )
                            yVals2.add(
                                BarEntry(
                                    1f, extraRunGivenModel.graphData[3].noBalls.toFloat()
                                )
                            )
                            yVals2.add(
                                BarEntry(
                                    2f, extraRunGivenModel.graphData[3].byes.toFloat()
                                )
                            )
                            yVals2.add(
                                BarEntry(
                                    3f, extraRunGivenModel.graphData[3].legByes.toFloat()
                                )
                            )
                            yVals2.add(
                                BarEntry(
                                    4f, extraRunGivenModel.graphData[3].penalty.toFloat()
                                )
                            )
                        } else {
                            yVals1.add(
                                BarEntry(
                                    0f, extraRunGivenModel.graphData[3].wides.toFloat()
                                )
                            )
                            yVals1.add(
                                BarEntry(
                                    1f, extraRunGivenModel.graphData[3].noBalls.toFloat()
                                )
                            )
                            yVals1.add(
                                BarEntry(
                                    2f, extraRunGivenModel.graphData[3].byes.toFloat()
                                )
                            )
                            yVals1.add(
                                BarEntry(
                                    3f, extraRunGivenModel.graphData[3].legByes.toFloat()
                                )
                            )
                            yVals1.add(
                                BarEntry(
                                    4f, extraRunGivenModel.graphData[3].penalty.toFloat()
                                )
                            )
                        }
                    }
                } else {
                    // These two indices are read without a size check, so fewer than two entries
                    // throws.
                    if (extraRunGivenModel.graphData[0].teamId == extraRunGivenModel.matchInfo.teamAId) {
                        teamAName = extraRunGivenModel.matchInfo.teamAName!!
                        teamBName = extraRunGivenModel.matchInfo.teamBName!!
                        // first team
                        yVals1.add(
                            BarEntry(
                                0f, extraRunGivenModel.graphData[0].wides.toFloat()
                            )
                        )
                        yVals1.add(
                            BarEntry(
                                1f, extraRunGivenModel.graphData[0].noBalls.toFloat()
                            )
                        )
                        yVals1.add(
                            BarEntry(
                                2f, extraRunGivenModel.graphData[0].byes.toFloat()
                            )
                        )
                        yVals1.add(
                            BarEntry(
                                3f, extraRunGivenModel.graphData[0].legByes.toFloat()
                            )
                        )
                        yVals1.add(
                            BarEntry(
                                4f, extraRunGivenModel.graphData[0].penalty.toFloat()
                            )
                        )
                        // second team
                        yVals2.add(
                            BarEntry(
                                0f, extraRunGivenModel.graphData[1].wides.toFloat()
                            )
                        )
                        yVals2.add(
                            BarEntry(
                                1f, extraRunGivenModel.graphData[1].noBalls.toFloat()
                            )
                        )
                        yVals2.add(
                            BarEntry(
                                2f, extraRunGivenModel.graphData[1].byes.toFloat()
                            )
                        )
                        yVals2.add(
                            BarEntry(
                                3f, extraRunGivenModel.graphData[1].legByes.toFloat()
                            )
                        )
                        yVals2.add(
                            BarEntry(
                                4f, extraRunGivenModel.graphData[1].penalty.toFloat()
                            )
                        )

                    } else {
                        // Here graphData[0] fills the second set and graphData[1] fills the first.
                        // The two label names are taken the other way round as well.
                        teamAName = extraRunGivenModel.matchInfo.teamBName!!
                        teamBName = extraRunGivenModel.matchInfo.teamAName!!
                        // first team
                        yVals2.add(
                            BarEntry(
                                0f, extraRunGivenModel.graphData[0].wides.toFloat()
                            )
                        )
                        yVals2.add(
                            BarEntry(
                                1f, extraRunGivenModel.graphData[0].noBalls.toFloat()
                            )
                        )
                        yVals2.add(
                            BarEntry(
                                2f, extraRunGivenModel.graphData[0].byes.toFloat()
                            )
                        )
                        yVals2.add(
                            BarEntry(
                                3f, extraRunGivenModel.graphData[0].legByes.toFloat()
                            )
                        )
                        yVals2.add(
                            BarEntry(
                                4f, extraRunGivenModel.graphData[0].penalty.toFloat()
                            )
                        )

                        // second team
                        yVals1.add(
                            BarEntry(
                                0f, extraRunGivenModel.graphData[1].wides.toFloat()
                            )
                        )
                        yVals1.add(
                            BarEntry(
                                1f, extraRunGivenModel.graphData[1].noBalls.toFloat()
                            )
                        )
                        yVals1.add(
                            BarEntry(
                                2f, extraRunGivenModel.graphData[1].byes.toFloat()
                            )
                        )
                        yVals1.add(
                            BarEntry(
                                3f, extraRunGivenModel.graphData[1].legByes.toFloat()
                            )
                        )
                        yVals1.add(
                            BarEntry(
                                4f, extraRunGivenModel.graphData[1].penalty.toFloat()
                            )
                        )

                    }
                }
                v.xAxis.valueFormatter = b(xAxisData)
                var set1: BarDataSet? = null
                var set2: BarDataSet? = null
                val data = BarData()
                // An empty list adds no data set, so its legend text and color are not set.
                if (yVals1.size > 0) {
                    // The legend text is always matchInfo.teamAName, even when the set label at
                    // 293 was swapped.
                    u1.text = extraRunGivenModel.matchInfo.teamAName
                    // Index 0 of the color list is used for team A's color. "#AD2112" applies only
                    // when the list itself is null. A shorter list, or a string parseColor
                    // rejects, throws instead.
                    D.setBackgroundColor(
                        Color.parseColor(
                            extraRunGivenModel.graphConfig.color?.get(
                                0
                            ) ?: "#AD2112"
                        )
                    )
                    set1 = BarDataSet(yVals1, teamAName)
                    set1.setDrawValues(false)
                    set1.color = Color.parseColor(
                        extraRunGivenModel.graphConfig.color?.get(
                            0
                        ) ?: "#AD2112"
                    )
                    set1.setDrawIcons(true)
                    data.addDataSet(set1)
                }

                if (yVals2.size > 0) {
                    v1.text = extraRunGivenModel.matchInfo.teamBName
                    E.setBackgroundColor(
                        Color.parseColor(
                            extraRunGivenModel.graphConfig.color?.get(
                                1
                            ) ?: "#AD2112"
                        )
                    )
                    set2 = BarDataSet(yVals2, teamBName)
                    set2.setDrawValues(false)
                    set2.color = Color.parseColor(
                        extraRunGivenModel.graphConfig.color?.get(1) ?: "#AD2112"
                    )
                    set2.setDrawIcons(true)
                    data.addDataSet(set2)
                }

                // These data-level calls apply to the sets already added, so they must come after
                // addDataSet. setDrawValues(true) turns value labels back on for both sets,
                // overriding the per-set false above.
                data.setValueFormatter(LargeValueFormatter())
                data.setValueTypeface(typeface)
                data.setValueTextColor(Color.WHITE)
                data.setDrawValues(true)
                data.setValueTextSize(12f)
                v.data = data
                // The bar width is set after v.data is assigned, because barData is the object
                // just attached.
                v.barData.barWidth = 0.4f
                // The axis runs from -0.2 to the longer list's size minus 0.2. With five entries
                // that is -0.2 to 4.8.
                v.xAxis.axisMinimum = -v.barData.barWidth / 2
                v.xAxis.axisMaximum =
                    (if (yVals1.size > yVals2.size) yVals1.size else yVals2.size).toFloat() - v.barData.barWidth / 2

                // For two sets the group width is 0.14 + 2 × (0.4 + 0.03) = 1.0. Each group
                // therefore fills one x unit starting at -0.2, so group i spans i - 0.2 to i + 0.8
                // and stays under label i. Any change to the width or spaces must keep that sum at
                // 1. With fewer than two data sets, groupBars throws, and the redraw and animation
                // below are skipped.
                v.groupBars(
                    -v.barData.barWidth / 2, 0.14f, 0.03f
                )
                v.invalidate()
                // The cast throws if the host activity is a different type. The animation runs
                // only for pro users.
                if ((activity as PastMatchInsightActivityKT).isPro()) {
                    v.animateXY(1500, 1500)
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }
}
