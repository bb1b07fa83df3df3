package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.insights.adapter.CaptaincyGridAdapterKt
import com.norvirex.norvirex.insights.adapter.TitleValueLegendAdapterKt
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.github.mikephil.charting.charts.Chart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.o7.ga
import com.microsoft.clarity.o7.q6

class InsightsFragment : Fragment(), View.OnClickListener, com.microsoft.clarity.b7.o0, com.microsoft.clarity.y6.a.b {

    /**
     * Null while no view exists. Every update goes through binding?.let, so it is skipped then.
     */
    private var binding: q6? = null
    private var typeface: Typeface? = null
    private var matchId: Int = 0
    lateinit var gson: Gson
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    var matchScoreModel: MatchScoreModel? = null
    private var bestBatsmanModel: BestBatsmanInInningModel? = null
    var captaincyGridModel: CaptaincyGridModel? = null
    lateinit var bestBatsmanAdapter: BestBatsmanAdapter
    private var squaredImageView: SquaredImageView? = null

    var extraRunFilter: Int? = 0
    var gameChangingOversFilter: Int? = -1
    var inningFilter: Int? = null

    fun loadCaptaincyGrid() {
        com.microsoft.clarity.d7.a.b("getMatchCaptaincyGridData", NorviRex.apiService.W9(com.microsoft.clarity.z6.v.m4(activity), NorviRex.getInstance().getAccessToken2(), matchId), object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                // The request can finish after the fragment is detached. Without this check the
                // callback would touch views and an activity that are gone.
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    com.microsoft.clarity.xl.e.b("err $err")
                    binding?.g?.visibility = View.GONE
                } else {
                    gson = Gson()
                    // The success path expects data to be a JsonObject. A null or any other value
                    // makes this cast throw.
                    val jsonObject = response?.data as JsonObject

                    com.microsoft.clarity.xl.e.b("getMatchCaptaincyGridData $jsonObject")
                    captaincyGridModel = gson.fromJson(jsonObject.toString(), CaptaincyGridModel::class.java)

                    binding?.let {
                        it.t1.text = captaincyGridModel?.graphConfig?.name
                        it.t0.visibility = View.VISIBLE

                        if (captaincyGridModel?.captaincyGridData?.teamABowlerData.isNullOrEmpty()) {
                            it.o.visibility = View.GONE
                        } else {
                            it.M1.text = captaincyGridModel?.captaincyGridData?.teamAName
                            it.L1.text = captaincyGridModel?.captaincyGridData?.captainAName
                            it.o.visibility = View.VISIBLE

                            it.d1.visibility = View.VISIBLE
                            // With nested scrolling off, the list does not scroll on its own and
                            // moves with its enclosing container.
                            it.d1.isNestedScrollingEnabled = false
                            // Rows pair team A bowlers with team B batsmen, so teamBBatsmanData
                            // must be non-null whenever teamABowlerData has entries. One name view
                            // per batsman is appended in list order, the same order the adapter
                            // receives.
                            for (index in captaincyGridModel?.captaincyGridData?.teamBBatsmanData!!.indices) {
                                it.I0.addView(findView(captaincyGridModel?.captaincyGridData?.teamBBatsmanData!![index].playerName, null))
                            }

                            val adapter = CaptaincyGridAdapterKt(R.layout.raw_captaincy_main_item, captaincyGridModel?.captaincyGridData?.teamABowlerData, captaincyGridModel?.captaincyGridData?.teamBBatsmanData, captaincyGridModel?.captaincyGridData?.captaincyGridTeamBData)
                            it.d1.adapter = adapter

                            it.e1.isNestedScrollingEnabled = false
                            val adapter1 = TitleValueLegendAdapterKt(R.layout.raw_player_legend, captaincyGridModel?.graphConfig?.optionConfig)
                            it.e1.adapter = adapter1
                        }

                        if (captaincyGridModel?.captaincyGridData?.teamBBowlerData.isNullOrEmpty()) {
                            it.s.visibility = View.GONE
                        } else {
                            it.U1.text = captaincyGridModel?.captaincyGridData?.teamBName
                            it.T1.text = captaincyGridModel?.captaincyGridData?.captainBName
                            it.s.visibility = View.VISIBLE

                            it.i1.visibility = View.VISIBLE
                            it.i1.isNestedScrollingEnabled = false
                            // This mirrors the team A block with team B bowlers against team A
                            // batsmen, so teamABatsmanData must be non-null here.
                            for (index in captaincyGridModel?.captaincyGridData?.teamABatsmanData!!.indices) {
                                it.J0.addView(findView(captaincyGridModel?.captaincyGridData?.teamABatsmanData!![index].playerName, null))
                            }

                            val adapter = CaptaincyGridAdapterKt(R.layout.raw_captaincy_main_item, captaincyGridModel?.captaincyGridData?.teamBBowlerData, captaincyGridModel?.captaincyGridData?.teamABatsmanData, captaincyGridModel?.captaincyGridData?.captaincyGridTeamAData)
                            it.i1.adapter = adapter

                            it.j1.isNestedScrollingEnabled = false
                            val adapter1 = TitleValueLegendAdapterKt(R.layout.raw_player_legend, captaincyGridModel?.graphConfig?.optionConfig)
                            it.j1.adapter = adapter1
                        }

                        // The help video control shows only when the config carries a non-blank
                        // helpVideo.
                        it.j0.visibility = if (captaincyGridModel?.graphConfig?.helpVideo.isNullOrBlank()) { View.GONE } else { View.VISIBLE }
                        drawGraph(it.d2, it.C0, captaincyGridModel?.graphConfig)
                    }
                }
            }
        })
    }

    /**
     * The stored filter is one below the value sent. The default of -1 sends 0, and a filter of 2
     * sends 3.
     */
    fun loadGameChangingOvers() {
        // A missing filter is sent as 0
        com.microsoft.clarity.d7.a.b("getMatchGameChangingOversData", NorviRex.apiService.O4(com.microsoft.clarity.z6.v.m4(activity), NorviRex.getInstance().getAccessToken2(), matchId, "bowling", (gameChangingOversFilter ?: -1) + 1), object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    com.microsoft.clarity.xl.e.b("getMatchGameChangingOversData err $err")
                    binding?.j?.visibility = View.GONE
                } else {
                    gson = Gson()
                    val jsonObject = response?.jsonObject

                    com.microsoft.clarity.xl.e.b("getMatchGameChangingOversData $jsonObject")
                    gameChangingOversModel = gson.fromJson(jsonObject.toString(), GameChangingOversModel::class.java)

                    binding?.let {
                        it.w0.visibility = View.VISIBLE
                        // L is hidden only when matchInning is 1, matching bindMatchScore. With no
                        // score model it stays visible.
                        if (matchScoreModel?.matchInning == 1) {
                            it.L.visibility = View.GONE
                        } else {
                            it.L.visibility = View.VISIBLE
                        }
                        it.A1.text = gameChangingOversModel?.graphConfig?.name
                        reloadData()

                        it.m0.visibility = if (gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) { View.GONE } else { View.VISIBLE }
                        drawGraph(it.h2, it.F0, gameChangingOversModel?.graphConfig)
                    }
                }
            }
        })
    }

    // Covers a locked graph with the lock overlay and its texts
    fun applyLockOverlay(lockView: ga, graphView: View, graphConfig: GraphConfig?) {
        // The fragment must be hosted by PastMatchInsightActivityKT, or this cast throws. A null
        // graphConfig or a null isLocked also counts as locked, because null != 0 is true. So
        // non-pro users get the overlay whenever the lock flag is absent.
        if (!(activity as PastMatchInsightActivityKT).isPro && graphConfig?.isLocked != 0) {
            lockView.d.visibility = if (graphConfig?.lockText.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            lockView.c.visibility = if (graphConfig?.lockButtonText.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            lockView.d.text = Html.fromHtml(graphConfig?.lockText)
            lockView.c.text = Html.fromHtml(graphConfig?.lockButtonText)

            val blurDrawable = com.microsoft.clarity.a7.a(graphView, 30)
            lockView.b().background = blurDrawable
            com.microsoft.clarity.z6.v.i(lockView.b())
        }
    }

    fun bindMatchScore(matchScoreModel: MatchScoreModel) {
        // The model is stored even when binding is null, so later loads can still read
        // matchInning.
        this.matchScoreModel = matchScoreModel
        binding?.let {
            it.N1.text = matchScoreModel.teamA.name
            it.V1.text = matchScoreModel.teamB.name
            it.P1.text = matchScoreModel.teamA.summary
            it.X1.text = matchScoreModel.teamB.summary
            it.D1.text = matchScoreModel.matchSummary
            // Overs appear only when matchInning is 1; for example, oversPlayed 19.4 shows
            // "(19.4)".
            if (matchScoreModel.matchInning != 1) {
                it.O1.visibility = View.GONE
                it.W1.visibility = View.GONE
            } else {
                it.O1.text = "(" + matchScoreModel.teamA.oversPlayed + ")"
                it.W1.text = "(" + matchScoreModel.teamB.oversPlayed + ")"
            }
        }
    }

    fun styleChart(chart: Chart<*>) {
        // PAINT_INFO is the paint MPAndroidChart uses for its info text, such as the no-data
        // message.
        chart.getPaint(Chart.PAINT_INFO).apply {
            textSize = 16f.dpToPx()
            color = resources.getColor(R.color.color_72797f)
            typeface = this@InsightsFragment.typeface
        }
    }

    /**
     * typefaceName is a path under assets, and Typeface.createFromAsset throws if it is missing.
     * textSize is used as given, in pixels. Text is centred on the x passed to drawText.
     */
    fun createPaint(colorId: Int, textSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        return Paint().apply {
            color = com.microsoft.clarity.h0.b.c(requireActivity(), colorId)
            textAlign = Paint.Align.CENTER
            this.typeface = typeface
            this.textSize = textSize
        }
    }
}
