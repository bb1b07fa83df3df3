package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.ShotAnalysisInsightsAdapterKt
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.login.PerformanceByMatchInningAdapterTopKt
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.o7.n5
import com.microsoft.clarity.o7.y9
import java.util.Collections

/**
 * Fragment that shows a player's bowling insights (position chart, shot grids, per-match table and
 * statements) and listens for clicks and the listener callbacks it implements.
 */
class BowlingInsightsFragment : Fragment(), com.microsoft.clarity.b7.o0, com.microsoft.clarity.b7.a,
    com.microsoft.clarity.y6.a.b, View.OnClickListener {

    companion object

    private var binding: n5? = null
    private var insightsModel: BowlingInsightsModel?=null
    private var extrasModel2: BowlingInsightsModel?=null
    private var yearByYearAdapter: BattingYearByYearStatsAdapterKt?=null
    private var playerId: Int? = 0
    private var timestampMillis = 0L
    private var shareName: String? = null
    var filterList: ArrayList<HashMap<String, String>>? = arrayListOf()
    private var insightsAdapter:InsightsAdapter?=null

    private var seasonFilter:String?=null
    private var venueFilter:String?=null
    private var venueFilter2:String?=null
    private var battingStyleFilter:String?=null
    private var ballTypeFilter:String?=null
    private var batterHandFilter:String?=null
    private var additionalFilter:String?=null
    private var handler: Handler? = null
    lateinit var rootView: View
    private var animateCharts = true
    private var graphConfig: GraphConfig?=null
    private var playerImage:SquaredImageView?=null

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
                // Sorts the caller's list in place using PlayingPositionGraph's own ordering, so
                // bars are added in that order and the caller sees the sorted list afterwards.
                Collections.sort(positionGraphTable)
                for (i in positionGraphTable.indices) {
                    // Every entry must carry outCount and outCountPer; a null in either throws
                    // here. For out counts 3, 5 and 2 the total shown is " 10", with a leading
                    // space.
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
                    // Setting the same minimum and maximum fixes the visible window at about ten
                    // and a half bars whatever the data size; larger sets scroll instead of
                    // shrinking.
                    u.setVisibleXRangeMaximum(10.5f)
                    u.setVisibleXRangeMinimum(10.5f)
                    u.invalidate()

                    if (animateCharts) {
                        u.animateXY(1500, 1500)
                    }

                    // H is shown only when there are more bars than fit in the fixed window above.
                    H.visibility = if (values.size > 10) View.VISIBLE else View.GONE
                }
            } else {
                // Nothing to plot: hide the section and clear old chart data
                L0.visibility = View.GONE
                // Clearing only when the chart holds data avoids redrawing an already empty chart.
                if (!u.isEmpty) {
                    u.clear()
                }
            }
        }
    }

    fun createTextPaint(colorRes: Int, textSizePx: Float, typefaceName: String): Paint {
        // The font is loaded from assets on every call. requireActivity() throws if the fragment
        // is not attached, and a missing asset fails here.
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        return Paint().apply {
            color = com.microsoft.clarity.h0.b.c(requireActivity(), colorRes)
            textAlign = Paint.Align.CENTER
            this.typeface = typeface
            textSize = textSizePx
        }
    }

    private fun setContentVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding?.apply {
            Q.visibility = visibility
            c0.visibility = visibility
            N.visibility = visibility
            Y.visibility = visibility
            p0.visibility = visibility
            // l0 needs both conditions: the content is visible and graphConfig has a non-blank
            // help video.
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
    private fun showShotAnalysis(shotTypes: List<ShotType>) {
        binding?.apply {

            // Empty input hides both grids and the show-more button and shows the empty-state view
            // D instead.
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
                // The two grids hold the two takeShotTypes selections (flag false for v1, true for
                // w1). v1 is visible first and w1 stays hidden until switched.
                val filteredRuns = takeShotTypes(shotTypes, false)
                // Assumes the host is PlayerInsighsActivity; any other host throws
                // ClassCastException. The batter counts as right-handed unless battingHand equals
                // the lhb string.
                var isRightHandedBatter =
                    !(activity as PlayerInsighsActivity).playerInsights.battingHand.equals(getString(
                        com.norvirex.norvirex.R.string.lhb
                    ))
                var adapter = ShotAnalysisInsightsAdapterKt(
                    com.norvirex.norvirex.R.layout.raw_shot_type_insights,
                    filteredRuns,
                    isRightHandedBatter
                )
                v1.adapter = adapter
                // Both adapters take their hide-runs and show-wickets state from the d1 and c1
                // checkboxes, so switching grids keeps the same display options.
                adapter.setHideRuns(d1.isChecked)
                adapter.setShowWickets(c1.isChecked)

                w1.layoutManager = GridLayoutManager(activity, 2)
                val filteredRuns2 = takeShotTypes(shotTypes, true)
                isRightHandedBatter =
                    !(activity as PlayerInsighsActivity).playerInsights.battingHand.equals(getString(com.norvirex.norvirex.R.string.lhb))
                adapter = ShotAnalysisInsightsAdapterKt(
                    com.norvirex.norvirex.R.layout.raw_shot_type_insights,
                    filteredRuns2,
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
                // The show-more button appears only above six shot types, and its label is reset
                // on every load.
                A2.visibility = if (shotTypes.size > 6) View.VISIBLE else View.GONE
                A2.text = getString(com.norvirex.norvirex.R.string.show_more)
            }
        }
    }

    /**
     * The default fallbackIndex of -1 leaves the spinner's current selection unchanged after the
     * items are replaced.
     */
    private fun setSpinnerItems(spinner: SmartMaterialSpinner<*>, items: List<String>, fallbackIndex: Int = -1) {
        spinner.item = items
        if (fallbackIndex != -1) {
            spinner.setSelection(fallbackIndex, true)
        }
    }

    private fun fetchPlayerPerformance(type: String, startDate: String?, endDate: String?) {
        val api = NorviRex.apiService
        // playerId must be non-null here or the call throws before any request is made. Every
        // filter is sent as it stands, null included.
        com.microsoft.clarity.d7.a.b("getPlayerPerformanceByMatchInningBowling",api.Ne(
            com.microsoft.clarity.z6.v.m4(activity), NorviRex.getInstance().accessToken2, playerId!!,
            venueFilter, venueFilter2, seasonFilter, startDate, endDate,
            battingStyleFilter, ballTypeFilter, batterHandFilter, additionalFilter,
            type
        ),object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, responseData: BaseResponse?) {
                // The response can arrive after the fragment is detached; returning early keeps
                // activity, getString and binding from being used then.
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
                    // A missing "graph_config" becomes the text "null", which Gson turns into a
                    // null GraphConfig, so every later graphConfig read must allow null.
                    graphConfig = gson?.fromJson(
                        jsonObject?.optJSONObject("graph_config").toString(),
                        GraphConfig::class.java
                    )
                    val binding = this@BowlingInsightsFragment.binding
                    binding?.let {
                        binding.t2.text = graphConfig?.name
                        val graphData = jsonObject?.optJSONObject("graph_data")
                        val collectionType = object : TypeToken<ArrayList<String>>() {}.type
                        // Both lists are emptied before refilling so a repeated load does not
                        // append to the previous rows.
                        matchNames?.clear()
                        filterList?.clear()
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
                            binding.t1.setNestedScrollingEnabled(false)
                            // Row 0 of filterList maps each header to itself; for headers
                            // ["Match", "Wkts"] it is {Match=Match, Wkts=Wkts}. The data rows
                            // follow it.
                            val map = HashMap<String, String>()
                            matchNames!!.forEach { item ->
                                map[item] = item
                            }

                            val detailArray = graphData?.optJSONArray("stat_data")
                            if (detailArray != null && detailArray.length() > 0) {
                                // The header row is added only when stat_data has entries, so
                                // filterList stays empty when there is nothing to show.
                                filterList?.add(map)
                                for (i in 0 until detailArray.length()) {
                                    val jsonObject1 = detailArray.optJSONObject(i)

                                    // Get all keys from JSON
                                    val keysItr: Iterator<String> = jsonObject1.keys()
                                    val map = HashMap<String, String>()
                                    // Copy each key-value pair into the row map
                                    while (keysItr.hasNext()) {
                                        val key = keysItr.next()
                                        // optString stores every value as text, including numbers
                                        // and nested JSON.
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
                                binding.i.visibility = View.GONE
                            }
                            // A failure while loading the swipe animation is ignored so the table
                            // still shows; b.s() is then called either way.
                            try {
                                com.microsoft.clarity.z6.v.s3(
                                    activity,
                                    binding.b,
                                    "https://media.example/android_resources/swipe_hand_right_to_left.json"
                                )
                            }catch (ex:Exception){}
                            binding.b.s()
                        }
                        // Runs for both the empty and the filled table, so the help link depends
                        // only on graphConfig.
                        binding.l0.visibility = if (graphConfig?.helpVideo.isNullOrBlank())  View.GONE else View.VISIBLE
                        // The lock overlay is applied on every successful response, including when
                        // graphConfig is null.
                        applyLockOverlay(binding.J0, binding.U2, graphConfig)
                    }
                }
            }
        }


        )
    }
    /**
     * rv must be non-null. The two-column grid is set before the adapter, and each item's span
     * comes from getSpanSizeAt.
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

}
