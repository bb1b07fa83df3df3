package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.Const
import com.norvirex.android.util.TinyDB
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.insights.adapter.BoundariesInOverAdapterKt
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BoundariesInOverModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.GraphDataBoundariesInOver
import com.norvirex.norvirex.model.InsightTeamForm
import com.norvirex.norvirex.model.ListAllAppVideo
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.github.mikephil.charting.listener.OnChartGestureListener as ChartGestureListener
import com.microsoft.clarity.databinding.FragmentInsightsBinding
import com.microsoft.clarity.common.ActivityCallbacks
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.utils.AppUtils

/**
 * Match insights screen. Each section is fetched per matchId, parsed with Gson into its model and
 * bound into the shared view binding, and is hidden when its request fails. Callbacks check
 * isAdded first, and binding access is null-safe so late responses after onDestroyView touch no
 * views.
 */
class InsightsFragment : Fragment(), View.OnClickListener, ActivityCallbacks, ChartGestureListener {

    private var matchDate: String? = null
    private var matchId: Int = 0
    /**
     * Reassigned in every response callback before use, so reading it before the first response
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson

    private var shareText: String? = null
    var matchScoreModel: MatchScoreModel? = null
    /**
     * Set only by fetchBestBatsmanInInning. bindBestBatsmanGraph and the best-batsman video click
     * throw if they run before that response has been parsed, despite the safe-call syntax used
     * there.
     */
    lateinit var bestBowlerInInningModel: BestBatsmanInInningModel
    /**
     * Must be assigned before bindBoundariesInOver or setData runs, or they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var boundariesInOverModel: BoundariesInOverModel
    private lateinit var extraRunGivenModel: ExtraRunGivenModel
    private var teamForm: InsightTeamForm? = null
    var topThreeBatsman: TopThreeBatsman? = null
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    private var captaincyGridModel: CaptaincyGridModel? = null
    private var bestBatsmanAdapter: BestBatsmanAdapter? = null
    private var otherBestBatsmanAdapter: BestBatsmanAdapter? = null
    private var squaredImageView: SquaredImageView? = null
    private var gameChangingOversModel: GameChangingOversModel? = null
    /**
     * Inning filters: 0 selects innings 1 and 2, while any other value, including null, selects
     * innings above 2.
     */
    private var bestBatsmanFilter: Int? = null
    private var extraRunFilter: Int? = null
    private var boundariesFilter: Int? = null
    private var gameChangingOversFilter: Int? = null
    /**
     * Null means no face-off page has been chosen yet. The request sends this value plus one, so
     * null sends 0 and 0 sends 1.
     */
    private var battingFaceOffIndex: Int? = null
    private var binding: FragmentInsightsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here and every later callback
        // reaches views only through binding?.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Each tag must equal the one passed to ApiClient.enqueue, or that request is not
        // cancelled and its callback still fires later. Those callbacks then rely on isAdded.
        ApiClient.cancel("get_bowling_extra_run_given_insights")
        ApiClient.cancel("get_bowling_type_of_wickets_insights")
        ApiClient.cancel("get_bowling_best_five_over_insights")
        ApiClient.cancel("get_best_bowler_in_inning_insights")
        ApiClient.cancel("get_boundaries_in_an_over_insights")
        ApiClient.cancel("getPhasesOfMatchesData")
        ApiClient.cancel("getBallWiseBoundaryPastMatchBowling")
        ApiClient.cancel("getMatchCaptaincyGridData")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupBarChart(binding?.barChart)
        stylePieChart(binding?.pieChart)
        stylePieChart(binding?.secondPieChart)
        setupRecyclerListeners()
    }

    fun loadBattingFaceOff() {
        // The page argument sent is battingFaceOffIndex + 1, with null treated as -1. Example:
        // null sends 0, and index 2 sends 3.
        ApiClient.enqueue("getBattingFaceOffPlayers",
            NorviRex.apiService.fetchBattingFaceOff(
                AppUtils.getAccessToken(activity),
                NorviRex.getInstance().accessToken2, matchId, (battingFaceOffIndex ?: -1) + 1
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    // Responses can arrive after the fragment is detached. getString,
                    // requireActivity and activity-based calls below need an attached fragment.
                    if (!isAdded) {
                        return
                    }

                    if (error != null) {
                        AppLogger.log("getBattingFaceOffPlayers err $error")
                    } else {
                        gson = Gson()
                        // apply runs even when jsonObject is null. Its toString is then "null",
                        // which Gson parses to null, so topThreeBatsman becomes null and the
                        // face-off labels show empty.
                        result?.jsonObject.apply {
                            AppLogger.log("getBattingFaceOffPlayers $this")

                            topThreeBatsman = gson.fromJson(
                                this.toString(),
                                TopThreeBatsman::class.java
                            )

                            binding?.let {
                                it.faceOffInningFilter.visibility =
                                    if (matchScoreModel?.matchInning == 1) View.GONE else View.VISIBLE
                                it.tvFaceOffTeamA.text = topThreeBatsman?.matchInfo?.teamAName
                                it.tvFaceOffTeamB.text = topThreeBatsman?.matchInfo?.teamBName
                                it.faceOffContainer.visibility = View.VISIBLE
                                it.tvFaceOffTitle.text = topThreeBatsman?.graphConfig?.name
                                refreshFaceOff()

                                it.faceOffHelpVideo.visibility =
                                    if (topThreeBatsman?.graphConfig?.helpVideo.isNullOrBlank())
                                        View.GONE
                                    else View.VISIBLE

                                // Handler() binds to the looper of the thread running this
                                // callback. The graph is drawn 1000 ms later using the binding
                                // captured now.
                                Handler().postDelayed({
                                    drawGraph(
                                        it.viewFaceOffLock,
                                        it.lnrFaceOffData,
                                        topThreeBatsman?.graphConfig
                                    )
                                }, 1000)
                            }
                        }
                    }
                }

            })
    }

    fun bindBestBatsmanGraph() {
        binding?.let {
            // An empty graphData hides the whole card, and neither team list is rebuilt.
            if (bestBowlerInInningModel.graphData.size > 0) {
                it.cardBestBatsman.visibility = View.VISIBLE
                it.bestBatsmanContainer.visibility = View.VISIBLE
                it.tvBestBatsmanTitle.text = bestBowlerInInningModel.graphConfig.name

                val faceOffATopBatsman: ArrayList<TopBatsman> = arrayListOf()
                val faceOffBTopBatsman: ArrayList<TopBatsman> = arrayListOf()

                var teamName = ""
                var otherTeamName = ""
                if (bestBatsmanFilter != 0) {
                    for (i in 0 until bestBowlerInInningModel.graphData.size) {
                        // A missing inning counts as -1, so such rows fall into the
                        // first-two-innings set (filter 0).
                        if ((bestBowlerInInningModel.graphData[i].inning ?: -1) > 2) {
                            // Rows whose teamId matches neither team are dropped. A team name is
                            // filled only when that team has a row, otherwise the label is
                            // formatted with an empty string.
                            if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamAId) {
                                // The non-null assertion throws if teamAName is null while a team
                                // A row exists.
                                teamName = bestBowlerInInningModel.matchInfo.teamAName!!
                                faceOffATopBatsman.add(bestBowlerInInningModel.graphData[i])
                            } else if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamBId) {
                                faceOffBTopBatsman.add(bestBowlerInInningModel.graphData[i])
                                otherTeamName = bestBowlerInInningModel.matchInfo.teamBName!!
                            }
                        }
                    }
                } else {
                    for (i in 0 until bestBowlerInInningModel.graphData.size) {
                        if ((bestBowlerInInningModel.graphData[i].inning ?: -1) <= 2) {
                            if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamAId) {
                                faceOffATopBatsman.add(bestBowlerInInningModel.graphData[i])
                                teamName = bestBowlerInInningModel.matchInfo.teamAName!!
                            } else if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamBId) {
                                faceOffBTopBatsman.add(bestBowlerInInningModel.graphData[i])
                                otherTeamName = bestBowlerInInningModel.matchInfo.teamBName!!
                            }
                        }
                    }
                }

                it.tvBestBatsmanTeamA.text = getString(R.string.title_team_name_for, teamName)
                it.tvBestBatsmanTeamB.text = getString(R.string.title_team_name_for, otherTeamName)

                // A fresh adapter replaces the previous one on every rebind, so the list reflects
                // only the current filter.
                if (faceOffATopBatsman.size > 0) {
                    it.bestBatsmanTeamALayout.visibility = View.VISIBLE
                    bestBatsmanAdapter = BestBatsmanAdapter(
                        requireActivity(), R.layout.raw_past_match_top_bowler,
                        faceOffATopBatsman, false
                    )
                    it.rvBestBatsmanTeamA.adapter = bestBatsmanAdapter
                } else {
                    it.bestBatsmanTeamALayout.visibility = View.GONE
                }

                if (faceOffBTopBatsman.size > 0) {
                    it.bestBatsmanTeamBLayout.visibility = View.VISIBLE
                    otherBestBatsmanAdapter = BestBatsmanAdapter(
                        requireActivity(), R.layout.raw_past_match_top_bowler,
                        faceOffBTopBatsman, false
                    )
                    it.rvBestBatsmanTeamB.adapter = otherBestBatsmanAdapter
                } else {
                    it.bestBatsmanTeamBLayout.visibility = View.GONE
                }
            } else {
                it.cardBestBatsman.visibility = View.GONE
            }
        }
    }

    fun fetchBestBatsmanInInning() {
        ApiClient.enqueue("get_best_bowler_in_inning_insights",
            NorviRex.apiService.getBestBowlerInInning(
                AppUtils.getAccessToken(activity),
                NorviRex.getInstance().accessToken2, matchId
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (error != null) {
                        AppLogger.log("err $error")
                        binding?.cardBestBatsman?.visibility = View.GONE
                    } else {
                        // The response must carry a JsonObject in data. A null result or a
                        // different type makes the cast below throw instead of taking the error
                        // branch.
                        gson = Gson()

                        (result?.data as JsonObject).apply {
                            AppLogger.log("get_best_bowler_in_inning_insights $this")
                            bestBowlerInInningModel =
                                gson.fromJson(this.toString(), BestBatsmanInInningModel::class.java)
                        }

                        binding?.let {
                            // Filter visibility follows matchInfo.inning in this model, not
                            // matchScoreModel as in the face-off section.
                            it.bestBatsmanInningFilter.visibility =
                                if (bestBowlerInInningModel.matchInfo.inning == 1) View.GONE else View.VISIBLE

                            refreshContent()

                            if (bestBowlerInInningModel.statement.size > 0) {
                                it.rvBestBatsmanStatements.visibility = View.VISIBLE
                                // The statements list lies inside an outer scrolling layout, so
                                // its own nested scrolling is turned off and the parent scrolls
                                // the whole page.
                                it.rvBestBatsmanStatements.isNestedScrollingEnabled = false
                                it.rvBestBatsmanStatements.layoutManager =
                                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                val statmentAdaper =
                                    StatmentAdaperKt(
                                        activity,
                                        R.layout.raw_insights_statements,
                                        bestBowlerInInningModel.statement
                                    )
                                it.rvBestBatsmanStatements.adapter = statmentAdaper
                            }

                            styleTextView(it.tvBestBatsmanTitle)
                            it.bestBatsmanHelpVideo.visibility =
                                if (bestBowlerInInningModel.graphConfig?.helpVideo.isNullOrBlank())
                                    View.GONE
                                else View.VISIBLE
                            drawGraph(
                                it.viewBestBatsmanLock,
                                it.lnrBestBatsmanData,
                                bestBowlerInInningModel.graphConfig
                            )
                        }
                    }
                }
            })
    }

    fun bindBoundariesInOver() {
        binding?.let {
            it.cardBoundariesInOver.visibility = View.VISIBLE
            it.boundariesContainer.visibility = View.VISIBLE
            it.tvBoundariesTitle.text = boundariesInOverModel.graphConfig.name
            it.tvBoundariesTeamA.text = getString(
                R.string.title_team_name_by,
                boundariesInOverModel.matchInfo.teamAName
            )
            it.tvBoundariesTeamB.text = getString(
                R.string.title_team_name_by,
                boundariesInOverModel.matchInfo.teamBName
            )

            val faceOffATopBatsman: ArrayList<GraphDataBoundariesInOver> = arrayListOf()
            val faceOffBTopBatsman: ArrayList<GraphDataBoundariesInOver> = arrayListOf()
            // Unlike the best-batsman split, every row whose teamId is not team A goes to team B,
            // so no row is dropped.
            if (boundariesFilter != 0) {
                for (i in 0 until boundariesInOverModel.graphData.size) {
                    // inning is converted with toInt, so with filter 0 innings 1 and 2 are shown,
                    // and higher innings otherwise.
                    if (boundariesInOverModel.graphData[i].inning.toInt() > 2) {
                        if (boundariesInOverModel.graphData[i].teamId == boundariesInOverModel.matchInfo.teamAId) {
                            faceOffATopBatsman.add(boundariesInOverModel.graphData[i])
                        } else {
                            faceOffBTopBatsman.add(boundariesInOverModel.graphData[i])
                        }
                    }
                }
            } else {
                for (i in 0 until boundariesInOverModel.graphData.size) {
                    if (boundariesInOverModel.graphData[i].inning.toInt() <= 2) {
                        if (boundariesInOverModel.graphData[i].teamId == boundariesInOverModel.matchInfo.teamAId) {
                            faceOffATopBatsman.add(boundariesInOverModel.graphData[i])
                        } else {
                            faceOffBTopBatsman.add(boundariesInOverModel.graphData[i])
                        }
                    }
                }
            }
            // An empty side shows its empty-state view instead of the list, so each side always
            // shows exactly one of the two.
            if (faceOffATopBatsman.size > 0) {
                it.rvBoundariesTeamA.visibility = View.VISIBLE
                it.boundariesTeamAEmpty.visibility = View.GONE
                val boundariesInOverAdapterKt = BoundariesInOverAdapterKt(
                    R.layout.raw_boundaries_in_over,
                    faceOffATopBatsman, requireActivity()
                )
                it.rvBoundariesTeamA.adapter = boundariesInOverAdapterKt
            } else {
                it.rvBoundariesTeamA.visibility = View.GONE
                it.boundariesTeamAEmpty.visibility = View.VISIBLE
            }

            if (faceOffBTopBatsman.size > 0) {
                it.rvBoundariesTeamB.visibility = View.VISIBLE
                it.boundariesTeamBEmpty.visibility = View.GONE
                val boundariesInOverAdapterKt = BoundariesInOverAdapterKt(
                    R.layout.raw_boundaries_in_over,
                    faceOffBTopBatsman, requireActivity()
                )
                it.rvBoundariesTeamB.adapter = boundariesInOverAdapterKt
            } else {
                it.rvBoundariesTeamB.visibility = View.GONE
                it.boundariesTeamBEmpty.visibility = View.VISIBLE
            }
        }
    }

    fun fetchExtraRunGiven() {
        // The dialog is shown before the request and dismissed in the callback.
        var pd = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue("get_bowling_extra_run_given_insights",
            NorviRex.apiService.getBowlingExtraRunGiven(
                AppUtils.getAccessToken(activity),
                NorviRex.getInstance().accessToken2, matchId
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    // The dialog is dismissed before the error check, so it closes on both failure
                    // and success.
                    AppUtils.dismissProgressDialog(pd)
                    if (error != null) {
                        AppLogger.log("err $error")
                        binding?.cardExtraGiven?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        (result?.data as JsonObject).apply {
                            AppLogger.log("get_bowling_extra_run_given_insights $this")
                            extraRunGivenModel =
                                gson.fromJson(this.toString(), ExtraRunGivenModel::class.java)
                        }

                        binding?.let {
                            it.tvExtraGivenTitle.text = extraRunGivenModel.graphConfig.name
                            it.tvExtraGivenXAxis.text = extraRunGivenModel.graphConfig.xAxisText
                            it.tvExtraGivenYAxis.text = extraRunGivenModel.graphConfig.yAxisText

                            it.extraGivenInningFilter.visibility =
                                if (extraRunGivenModel.matchInfo.inning == 1) View.GONE else View.VISIBLE
                            refreshGrid()

                            if (extraRunGivenModel.statement.size > 0) {
                                it.rvExtraGivenStatements.visibility = View.VISIBLE
                                it.rvExtraGivenStatements.isNestedScrollingEnabled = false
                                it.rvExtraGivenStatements.layoutManager =
                                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                val statmentAdaper =
                                    StatmentAdaperKt(
                                        activity,
                                        R.layout.raw_insights_statements,
                                        extraRunGivenModel.statement
                                    )
                                it.rvExtraGivenStatements.adapter = statmentAdaper
                            }

                            it.extraGivenHelpVideo.visibility =
                                if (extraRunGivenModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE
                            else View.VISIBLE

                            drawGraph(
                                it.viewExtraGivenLock,
                                it.lnrExtraGivenData,
                                extraRunGivenModel.graphConfig
                            )
                        }
                    }
                }
            })
    }

    // region - Bar chart
    fun setupBarChart(chart: BarChart?) {
        chart?.apply {
            this.description.isEnabled = false
            axisRight.isEnabled = false
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            xAxis.setDrawAxisLine(true)
            xAxis.setDrawGridLines(false)
            xAxis.setAvoidFirstLastClipping(true)

            // Granularity 1 keeps x labels on whole numbers, matching the integer x of each bar.
            // The left axis steps by 15, the same span as the visible Y range set in setData.
            chart.xAxis.granularity = 1.0f
            chart.axisLeft.granularity = 15.0f
        }
    }

    /**
     * Fills the bar chart with count random bars at x = 1..count, each y in [0, range + 1).
     * Example: count 3, range 10 gives x 1, 2, 3 with y in [0, 11).
     */
    private fun setData(count: Int, range: Float) {
        val start = 1
        val values = ArrayList<BarEntry>()
        var i = start
        while (i < start + count) {
            val mult = range + 1
            val `val` = (Math.random() * mult).toFloat()
            values.add(
                BarEntry(
                    i.toFloat(),
                    `val`
                )
            ) // add one random entry
            i++
        }
        val set: BarDataSet
        // && stops evaluation when data is null, so the non-null assertion on dataSetCount is
        // reached only when data exists.
        if (binding?.barChart?.data != null &&
            binding?.barChart?.data?.dataSetCount!! > 0
        ) {
            // An existing first dataset is updated in place. Both the data and the chart must be
            // notified, or the chart keeps drawing old bounds.
            set = binding?.barChart?.data?.getDataSetByIndex(0) as BarDataSet
            set.values = values
            binding?.barChart?.data?.notifyDataChanged()
            binding?.barChart?.notifyDataSetChanged()
        } else {
            set = BarDataSet(values, "")
            set.colors = arrayListOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAccent
                )
            )
            set.setDrawValues(false)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set)
            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            // x values are 1 apart, so a width of 0.9 leaves a gap of 0.1 between bars.
            data.barWidth = 0.9f
            binding?.barChart?.data = data
            binding?.barChart?.setTouchEnabled(true)
            binding?.barChart?.setScaleEnabled(false)
            // Built only when the chart has no data yet. It needs boundariesInOverModel and a
            // non-null team A colour, or this line throws.
            binding?.barChart?.marker = RadarMarkerView(
                requireActivity(),
                null,
                boundariesInOverModel.matchInfo?.teamAColor!!,
                -100f, 0f
            )

            // At most 15 units of the left axis are shown at once. Y scaling is disabled below, so
            // only X can be scaled by gestures.
            binding?.barChart?.setVisibleYRangeMaximum(15f, YAxis.AxisDependency.LEFT)
            binding?.barChart?.setOnChartGestureListener(this)
            binding?.barChart?.isScaleYEnabled = false
        }
        binding?.barChart?.animateXY(1500, 1500)
    }

    // endregion - Bar chart

    // region - Pie chart
    fun stylePieChart(chart: PieChart?) {
        // Slices are labelled as percentages of the total.
        chart?.setUsePercentValues(true)
        val desc = Description()
        desc.isEnabled = false
        chart?.description = desc

        // The transparent ring spans from the hole edge at 55 to 60.
        chart?.holeRadius = 55f
        chart?.transparentCircleRadius = 60f
        // At styling time the chart usually has no data, and then this call does nothing.
        chart?.data?.setDrawValues(false)

        chart?.animateY(1500, Easing.EaseInOutQuad)
    }

    // endregion - Pie chart


    /**
     * To handle all click
     * @param v for view
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.norvirex.norvirex.R.id.ll_video_top_batsman -> {
                val listAllAppVideoWf = TinyDB(requireActivity()).getObject(
                    Const.TINY_DB_MY_BACKUP_VIDEO_LIST_WF,
                    ListAllAppVideo::class.java
                )
                var videoUrl = ""
                var videoId = 0
                // The loop keeps the last matching entry. With no match, video id 0 and an empty
                // URL are passed on.
                for (listAllAppVideo in listAllAppVideoWf.data) {
                    // Matching ignores case. A null helpVideo never matches, so the defaults are
                    // used.
                    if (listAllAppVideo.videoId.equals(
                            bestBowlerInInningModel?.graphConfig?.helpVideo,
                            true
                        )
                    ) {
                        // The matched videoId string is parsed as an Int, which throws
                        // NumberFormatException if it is not numeric.
                        videoId = listAllAppVideo.videoId.toInt()
                        videoUrl = listAllAppVideo.videoUrl
                    }
                }

                startActivity(
                    Intent(activity, RecordedMatchVideoActivity::class.java)
                        .putExtra(Const.EXTRA_RECORDED_VIDEO_ID, videoId)
                        .putExtra(Const.EXTRA_VIDEO_URL, videoUrl)
                )
            }
            com.norvirex.norvirex.R.id.ll_graph_wickets -> {
                val listAllAppVideoWf = TinyDB(requireActivity()).getObject(
                    Const.TINY_DB_MY_BACKUP_VIDEO_LIST_WF,
                    ListAllAppVideo::class.java
                )
                var videoUrl = ""
                var videoId = 0
                for (listAllAppVideo in listAllAppVideoWf.data) {
                    if (listAllAppVideo.videoId.equals(
                            "bowler_types_of_wickets",
                            true
                        )
                    ) {
                        videoId = listAllAppVideo.videoId.toInt()
                        videoUrl = listAllAppVideo.videoUrl
                    }
                }

                startActivity(
                    Intent(activity, RecordedMatchVideoActivity::class.java)
                        .putExtra(Const.EXTRA_RECORDED_VIDEO_ID, videoId)
                        .putExtra(Const.EXTRA_VIDEO_URL, videoUrl)
                )
            }
            com.norvirex.norvirex.R.id.ll_video_extra_run_given -> {
                val listAllAppVideoWf = TinyDB(requireActivity()).getObject(
                    Const.TINY_DB_MY_BACKUP_VIDEO_LIST_WF,
                    ListAllAppVideo::class.java
                )
                var videoUrl = ""
                var videoId = 0
                for (listAllAppVideo in listAllAppVideoWf.data) {
                    if (listAllAppVideo.videoId.equals(
                            extraRunGivenModel?.graphConfig?.helpVideo,
                            true
                        )
                    ) {
                        videoId = listAllAppVideo.videoId.toInt()
                        videoUrl = listAllAppVideo.videoUrl
                    }
                }

                startActivity(
                    Intent(activity, RecordedMatchVideoActivity::class.java)
                        .putExtra(Const.EXTRA_RECORDED_VIDEO_ID, videoId)
                        .putExtra(Const.EXTRA_VIDEO_URL, videoUrl)
                )
            }

            com.norvirex.norvirex.R.id.ll_video_face_off -> {
                val listAllAppVideoWf = TinyDB(requireActivity()).getObject(
                    Const.TINY_DB_MY_BACKUP_VIDEO_LIST_WF,
                    ListAllAppVideo::class.java
                )
                var videoUrl = ""
                var videoId = 0
                for (listAllAppVideo in listAllAppVideoWf.data) {
                    if (listAllAppVideo.videoId.equals(
                            topThreeBatsman?.graphConfig?.helpVideo,
                            true
                        )
                    ) {
                        videoId = listAllAppVideo.videoId.toInt()
                        videoUrl = listAllAppVideo.videoUrl
                    }
                }

                startActivity(
                    Intent(activity, RecordedMatchVideoActivity::class.java)
                        .putExtra(Const.EXTRA_RECORDED_VIDEO_ID, videoId)
                        .putExtra(Const.EXTRA_VIDEO_URL, videoUrl)
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Back presses are not handled here.
     */
    override fun onBackPress() {}

    // region - Gesture chart
    override fun onChartGestureStart(
        me: MotionEvent?,
        lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
        // can be left blank
    }

    override fun onChartGestureEnd(
        me: MotionEvent?,
        lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
        // can be left blank
    }

    override fun onChartLongPressed(me: MotionEvent?) {
        // can be left blank
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
        // can be left blank
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
        // can be left blank
    }

    override fun onChartFling(
        me1: MotionEvent?,
        me2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {
        // can be left blank
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        // can be left blank
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }

    // endregion - Gesture chart

    fun timberLog() {

    }
}
