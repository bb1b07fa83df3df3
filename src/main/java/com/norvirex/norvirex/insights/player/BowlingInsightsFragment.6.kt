package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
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
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.h0.b
import com.microsoft.clarity.o7.n5
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Fragment showing a player's bowling insights: year-by-year stats, run types, dismissals and a shareable image.
class BowlingInsightsFragment : Fragment(),
    o0, com.microsoft.clarity.b7.a, com.microsoft.clarity.y6.a.b, View.OnClickListener {

    private var binding: n5? = null
    private var insightsModel: BowlingInsightsModel? = null
    private var extrasModel2: BowlingInsightsModel? = null
    var bowlingPositionModel: BowlingInsightsModel? = null
    private var insightsAdapter: InsightsAdapter? = null
    private var yearByYearModel: YearByYearStatsModel? = null

    private var venueFilter: String? = null
    private var battingHandFilter: String? = null
    var ballTypeFilter: String? = null
    private var battingStyleFilter: String? = null
    var yearByYearAdapter: BattingYearByYearStatsAdapterKt? = null
    private var filterOptions = mutableListOf<String>()
    private var filterList = arrayListOf<HashMap<String, String>>()
    private var seasonFilter: String? = null
    private var inningsFilter: String? = null
    private var batterHandFilter: String? = null
    private var batterHandList = mutableListOf<String>()
    private var defaultTeamId: String? = null
    private var venueFilter2: String? = null
    private var playerId: Int? = 0

    private val barEntries: ArrayList<ArrayList<BarEntry>> = ArrayList()
    private var playerImage: SquaredImageView? = null
    private var graphConfig: GraphConfig? = null
    private var updatedAt: Long = 0
    private var endDate: String? = null

    companion object

    fun loadYearByYearStats() {
        com.microsoft.clarity.d7.a.b(
            "getPlayerStatsYearByYearBowling", NorviRex.apiService.c9(
                v.m4(activity), NorviRex.getInstance().getAccessToken2(),
                playerId!!, venueFilter, venueFilter2, seasonFilter, inningsFilter,
                battingHandFilter, battingStyleFilter, ballTypeFilter,endDate ,batterHandFilter , defaultTeamId
            ),

            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Without this check,
                    // getString, activity and requireActivity calls below would fail.
                    if (!isAdded) return

                    if (errorResponse != null) {
                        e.b("err $errorResponse")
                        binding?.m?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject

                    e.b("getPlayerStatsYearByYearBowling $jsonObject")
                    yearByYearModel = gson.fromJson(
                        jsonObject.toString(),
                        YearByYearStatsModel::class.java
                    )

                    binding?.run {
                        C2.text = yearByYearModel?.graphConfig?.name
                        val list = yearByYearModel?.graphData
                        // run is inline, so this return leaves the callback entirely. Graph,
                        // statements and overlay setup are all skipped when there are no rows.
                        if (list.isNullOrEmpty()) {
                            m.visibility = View.GONE
                            return
                        }

                        m.visibility = View.VISIBLE
                        y1.visibility = View.VISIBLE
                        y1.isNestedScrollingEnabled = false
                        yearByYearAdapter = BattingYearByYearStatsAdapterKt(
                            R.layout.raw_bowling_year_by_year_stats,
                            yearByYearModel?.graphData,
                            BattingYearByYearStatsAdapterKt.typeBowling
                        )
                        y1.adapter = yearByYearAdapter


                        jsonObject?.let { it1 ->
                            setupGraphData(it1)
                        }

                        // If the swipe-hint animation fails to load, the error is ignored and the
                        // rest of the setup still runs.
                        try {
                            com.microsoft.clarity.z6.v.s3(
                                activity, c,
                                "https://media.example/android_resources/swipe_hand_right_to_left.json"
                            )
                        } catch (e: Exception) {
                        }
                        c.s()

                        bindStatements(yearByYearModel?.statements, A1, i1,
                            yearByYearModel?.statements?.size ?: 0)
                        // The overlay is applied 800 ms later. isAdded is checked again because
                        // the fragment may be detached during the delay. The config passed to
                        // applyLockOverlay may be null.
                        A0.postDelayed({
                            if (isAdded) {
                                yearByYearModel?.graphConfig.let { config ->
                                    applyLockOverlay(
                                        A0,
                                        Y2,
                                        config
                                    )
                                }
                            }
                        }, 800)
                    }

                }
            })
    }

    /**
     * Maps run-type codes to labels. Code 7 means outs, and any code without a label, such as 3 or
     * 5, gives an empty string.
     */
    fun getRunsLabel(runType: Int): String {
        return when (runType) {
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            7 -> getString(R.string.outs)
            else -> ""
        }
    }

    @Throws(JSONException::class)
    fun setupGraphData(jsonObject: JSONObject) {
        binding?.v?.setDrawMarkers(true)
        val mv = com.microsoft.clarity.h7.i(context)
        mv.chartView = binding?.v
        binding?.v?.marker = mv

        barEntries.clear()
        val jsonArray: JSONArray? = jsonObject.optJSONArray("graph_data")
        val titleValueModel = mutableListOf<TitleValueModel>()
        object : TypeToken<MutableList<TitleValueModel>>() {}.type

        titleValueModel.add(TitleValueModel("Wickets", "wickets"))
        titleValueModel.add(TitleValueModel("Runs", "runs"))
        titleValueModel.add(TitleValueModel("5 Wickets", "5_wickets"))
        titleValueModel.add(TitleValueModel("3 Wickets", "3_wickets"))
        titleValueModel.add(TitleValueModel("Economy", "economy"))
        titleValueModel.add(TitleValueModel("4s", "4s"))
        titleValueModel.add(TitleValueModel("6s", "6s"))
        titleValueModel.add(TitleValueModel("Average", "average"))

        if (jsonArray != null && jsonArray.length() > 0) {
            // Drops the last element of graph_data before plotting, so it never gets a bar. This
            // changes the JSONArray inside the passed jsonObject, so a second pass over the same
            // object would lose one more row.
            jsonArray.remove(jsonArray.length() - 1)

            // This loop variable shadows the outer titleValueModel list. Inside the loop the name
            // refers to one metric.
            for (titleValueModel in titleValueModel) {
                val entries = ArrayList<BarEntry>()
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // Each x is the bar's position in the list (0, 1, 2, ...). The raw text is
                    // cleaned before parsing: "1,234" becomes 1234, "45*" becomes 45 and "-"
                    // becomes 0. Any other non-numeric text throws NumberFormatException. The
                    // label keeps the raw string.
                    entries.add(
                        BarEntry(
                            entries.size.toFloat(),
                            jsonObject.optString(titleValueModel.value).replace("-", "0")
                                .replace("*", "").replace(",", "")
                                .toFloat(),
                            titleValueModel.title + " : " + (jsonObject.optString(titleValueModel.value))
                        )
                    )

                }
                // barEntries holds one list per metric, in titleValueModel order. Spinner position
                // N therefore picks barEntries[N], so both lists must keep the same order.
                barEntries.add(entries)

            }

            // The spinner is filled only when there is data, and it starts on index 0, which is
            // "Wickets".
            binding?.N1?.let { spinner ->
                setSpinnerItems(spinner, titleValueModel.map { it.title }.toList(), 0)
            }

            binding?.v?.xAxis?.valueFormatter =
                com.microsoft.clarity.h7.b(yearByYearModel?.graphData?.let { graphData ->
                    yearByYearModel?.graphData?.take(graphData.size)?.map { it.year }
                })
        }

    }

    /**
     * Stacks four layers into one bitmap: logo at y=10, name strip at logo.height+25, captured
     * view at logo.height+name.height+10, website strip at
     * name.height+logo.height+bitmap.height+25. Example: a 100 px logo and a 1000 px view give a
     * height of 1000+100+120+80 = 1300.
     */
    fun captureShareImage(): Bitmap? {
        try {
            // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height. If
            // the view has not been laid out yet, this ends in the catch below.
            val bitmap = Bitmap.createBitmap(
                getShareView().width,
                getShareView().height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            val logo = BitmapFactory.decodeResource(
                this.resources,
                R.drawable.norvirex_logo_white
            )
            getShareView().draw(canvas)
            val bWebsite = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWebsite = Canvas(bWebsite)

            val textPaint = createTextPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasWebsite.drawText(getString(R.string.website_link), (canvasWebsite.width / 2).toFloat(), 30f, textPaint)


            val name = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            val canvasName = Canvas(name)

            canvasName.drawColor(b.c(requireActivity(), R.color.dark_gray))
            val namePaint = createTextPaint(R.color.white,binding?.p2?.textSize ?: 10f, getString(R.string.font_sourcesans_pro_semibold))
            // This cast throws ClassCastException when the host is not PlayerInsighsActivity. The
            // catch below handles it.
            canvasName.drawText((activity as PlayerInsighsActivity).playerInsights.name, (canvasWebsite.width / 2).toFloat(), 70f, namePaint)


            val bWithBorder = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + logo.height + name.height + bWebsite.height,
                Bitmap.Config.ARGB_8888
            )
            val canvasWithBorder = Canvas(bWithBorder)
            canvasWithBorder.drawColor(b.c(requireActivity(), R.color.dark_bold_text))

            // Draw logo at top center
            val logoLeft = (bitmap.width / 2 - logo.width / 2).toFloat()
            canvasWithBorder.drawBitmap(logo, logoLeft, 10f, null)

            canvasWithBorder.drawBitmap(name, 0f, (logo.height + 25).toFloat(), null)

            canvasWithBorder.drawBitmap(
                bitmap,
                0f,
                (logo.height + name.height + 10).toFloat(),
                null
            )

            canvasWithBorder.drawBitmap(
                bWebsite,
                0f,
                (name.height + logo.height + bitmap.height + 25).toFloat(),
                null
            )

            return bWithBorder
        } catch (e: Exception) {
            e.printStackTrace()
            setContentVisibility(true)
            return null
        }
    }

    fun populateFilterLists() {
        filterOptions.clear()
        if (filterOptions.isEmpty()) {
            filterOptions.add("All Innings")
            filterOptions.add("1st Innings")
            filterOptions.add("2nd Innings")
            // "3rd Innings" and "4th Innings" are offered only when v.l2(inningsFilter) holds or
            // the filter contains "2".
            if (v.l2(inningsFilter) || inningsFilter!!.contains("2")) {
                filterOptions.add("3rd Innings")
                filterOptions.add("4th Innings")
            }
        }

        // The batter-hand options are built once and kept across calls. filterOptions, by
        // contrast, is rebuilt on every call.
        if (batterHandList.isEmpty()) {
            batterHandList = mutableListOf()
            batterHandList.add("All Batters")
            batterHandList.add("Left Handed Batter")
            batterHandList.add("Right Handed Batter")
        }

    }

    /**
     * Bars use fixed x slots 1–6 in this order: dots, 1s, 2s, 3s, 4s, 6s. Any null percentage
     * throws NullPointerException at its !!.
     */
    fun updateTypeOfRunsGraph(data: TypeOfRunsGraphModel?) {
        binding?.let {
            it.y.setDrawMarkers(true)
            val mv = com.microsoft.clarity.h7.i(context)
            mv.chartView = it.y
            it.y.marker = mv

            val entries = ArrayList<BarEntry>()
            if (data != null) {
                it.G2.text = data.totalRuns?.toString()
                entries.add(
                    BarEntry(
                        1f,
                        data.dotsPer!!.toFloat(),
                        data.dotsPer.toString() + "% Dot Balls"
                    )
                )
                entries.add(
                    BarEntry(
                        2f,
                        data.get1sPer()!!.toFloat(),
                        data.get1sPer().toString() + "% 1s"
                    )
                )
                entries.add(
                    BarEntry(
                        3f,
                        data.get2sPer()!!.toFloat(),
                        data.get2sPer().toString() + "% 2s"
                    )
                )
                entries.add(
                    BarEntry(
                        4f,
                        data.get3sPer()!!.toFloat(),
                        data.get3sPer().toString() + "% 3s"
                    )
                )
                entries.add(
                    BarEntry(
                        5f,
                        data.get4sPer()!!.toFloat(),
                        data.get4sPer().toString() + "% 4s"
                    )
                )
                entries.add(
                    BarEntry(
                        6f,
                        data.get6sPer()!!.toFloat(),
                        data.get6sPer().toString() + "% 6s"
                    )
                )
            }

            // The chart shows only when at least one entry is positive; otherwise it is cleared.
            // H2 is set to INVISIBLE rather than GONE, so it keeps its space while the other views
            // collapse.
            if (hasPositiveValues(entries)) {
                showBarChart(it.y, entries)
                it.I2.visibility = View.VISIBLE
                it.H2.visibility = View.VISIBLE
                it.S0.visibility = View.VISIBLE
            } else {
                it.y.clear()
                it.I2.visibility = View.GONE
                it.H2.visibility = View.INVISIBLE
                it.S0.visibility = View.GONE
            }
        }


    }


    /**
     * Lists under 7 items come back whole. Otherwise the flag picks the tail from index 6 or the
     * first 6 items. Example: with 10 items, true returns items 6–9 and false returns items 0–5;
     * with 7 items, true returns one item.
     */
    fun takeShotTypes(list: List<ShotType>, takeFirstThreePartFlag: Boolean): List<ShotType> {
        return when {
            list.size < 7 -> list  // Return original list if it has fewer than 7 elements
            takeFirstThreePartFlag -> list.takeLast(list.size - 6)  // Skip first 6, return remaining
            else -> list.take(6)  // Return first 6 elements
        }
    }

    fun updateOutTypeGraph(shotType: List<OutTypeGraph>?) {
        binding?.let {
            val mv = com.microsoft.clarity.h7.i(context)
            mv.chartView = it.z
            it.z.marker = mv

            val entries = ArrayList<PieEntry>()
            var dotsWicket = 0

            if (!shotType.isNullOrEmpty()) {
                for (i in shotType.indices) {
                    // The total counts every dismissal type, including zero ones, and is truncated
                    // to Int after each addition. Only positive counts get a pie slice. Example:
                    // 3, 0, 2 shows " 5" with two slices.
                    dotsWicket = (dotsWicket + shotType[i].totalWickets).toInt()
                    if (shotType[i].totalWickets > 0)
                        entries.add(
                            PieEntry(
                                shotType[i].totalWickets,
                                shotType[i].dismisstypeType,
                                shotType[i].dismisstypeType + " : " + shotType[i].totalWickets
                            )
                        )
                }
                it.U0.visibility = View.VISIBLE
                it.K2.text = " $dotsWicket"
                drawPieChart(it.z, entries, it.A)

            } else {
                // A null or empty list hides the dismissal section, and the pie chart is not
                // redrawn.
                it.U0.visibility = View.GONE
                if (entries.isNotEmpty())
                    entries.clear()
            }
        }

    }
}
