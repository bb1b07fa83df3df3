/*
 * Shows a scrolling screen of bowling insight cards for one past match, each filled from its own
 * API request keyed by matchId. setupViews makes the cards INVISIBLE with tag 1, and a scroll
 * listener runs trackVisibleCards. Its consumeFirstFullVisibility check starts each card's loader
 * once, the first time that card is fully on screen. Each loader parses the response with Gson
 * into a model field, binds it into binding and ends with applyLockOverlay. l0 receives a filter
 * index with the key of its card and re-renders or re-fetches that card. Share icons set shareView
 * and run shareInsights2, which hides the icons, captures a composed bitmap and restores them.
 */
package com.norvirex.norvirex.insights

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredFrameLayout
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.insights.adapter.GameChangingOversAdapterKt
import com.norvirex.norvirex.insights.adapter.PastMatchPlayerFaceOffAdapterKt
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BoundariesInOverModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.TypeOfWicketsModel
import com.norvirex.norvirex.scorecard.HeadToHeadPhasesAdapterKt
import com.google.gson.Gson
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.q6
import com.microsoft.clarity.z6.v
import android.graphics.Paint
import android.text.Html
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.CaptaincyGridAdapterKt
import com.norvirex.norvirex.insights.adapter.TitleValueLegendAdapterKt
import com.norvirex.norvirex.model.GraphConfig
import com.github.mikephil.charting.charts.Chart
import com.google.gson.JsonObject
import com.microsoft.clarity.o7.ga
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.PastMatchFaceOffAdapterKt
import com.norvirex.norvirex.model.PastMatchFaceOffData
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.common.ActivityCallbacks
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.logging.AppLogger
import com.github.mikephil.charting.listener.OnChartGestureListener as ChartGestureListener
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.h7.i as ChartMarkerView
import com.norvirex.norvirex.insights.adapter.PlayerLegendAdaperKt
import com.norvirex.norvirex.model.PlayerDataItem
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import android.os.Looper
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.github.mikephil.charting.components.Legend
import com.microsoft.clarity.z6.r
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.model.TopBatsman
import com.microsoft.clarity.g9.g
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.y6.a
import android.content.Intent
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.norvirex.android.util.Const
import com.norvirex.android.util.TinyDB
import com.norvirex.norvirex.insights.adapter.BoundariesInOverAdapterKt
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.model.GraphDataBoundariesInOver
import com.norvirex.norvirex.model.InsightTeamForm
import com.norvirex.norvirex.model.ListAllAppVideo
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.formatter.LargeValueFormatter

/**
 * Handles clicks for every card icon wired in setupViews and receives filter choices through l0.
 * showTootTip passes it to the tooltip builder, and the l1 and q callbacks then recolour the
 * stored help icon. It also implements the chart gesture callbacks, which setData registers on
 * barChart and which all have empty bodies. Card data lives in nullable or lateinit model fields
 * that stay unset until a request assigns them, so code that reads them has to check first.
 */
class InsightsFragment : Fragment(), View.OnClickListener , o0,
    com.microsoft.clarity.y6.a.b, com.microsoft.clarity.common.ActivityCallbacks,
    com.github.mikephil.charting.listener.OnChartGestureListener {
    /**
     * Holds the inflated views from onCreateView until onDestroyView sets it back to null. Every
     * network callback reaches views through binding?. after an isAdded check, so a response that
     * arrives after the view is gone changes nothing on screen.
     */
    private var binding: q6? = null
    private var rootView: View? = null
    /**
     * Each success callback assigns a fresh Gson here right before parsing, and nothing reads this
     * field before one of those callbacks has run.
     */
    private lateinit var gson: Gson
    /**
     * setupViews loads this typeface from an asset, and every chart, axis, legend and tooltip
     * shares it. onViewCreated runs setupViews before it styles the charts, so the charts never
     * pick up a null typeface from here.
     */
    private var typeface: Typeface? = null
    /**
     * scheduleTitleHide creates this handler on the main looper the first time it runs, and the
     * fragment keeps it from then on. Because the handler is shared, each scheduleTitleHide call
     * can cancel the card-view event that the previous call queued.
     */
    private var handler: Handler? = null
    private var lastEventTime: Long = 0
    /**
     * onClick stores the chart name here just before sharing. shareInsights sends it as
     * extra_share_content_name, and shareInsights2 passes it to logActionEvent as the card name.
     */
    private var matchDate: String? = null
    private var matchTitle: String? = null
    /**
     * setupViews reads this from the host activity's intent extra match_id, with 0 when the extra
     * is absent. Every request and every logged event in this class carries it.
     */
    var matchId: Int = 0
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    /**
     * Set by bindMatchScore. Cards compare matchInning with 1 to decide whether to hide their
     * inning selector. While this field is null the comparison is false, so the selector stays
     * visible.
     */
    private var matchScoreModel: MatchScoreModel? = null
    /**
     * Read by setupWicketsCharts and the types-of-wickets icons. The l0 branch and the info icon
     * check isInitialized before they use it, because reading a lateinit property that was never
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var typeOfWicketsModel: TypeOfWicketsModel
    private var bestBatsmanModel: BestBatsmanInInningModel? = null
    /**
     * Read by bindBoundariesInOver, by setData and by the boundaries icons. The info icon checks
     * isInitialized before reading it.
     */
    private lateinit var boundariesInOverModel: BoundariesInOverModel
    private var ballWiseBoundaryMatchModel: BallWiseBoundaryMatchModel? = null
    /**
     * bindBestBatsmanGraph builds this adapter for the first team's best-bowler list. The U0 touch
     * listener in setRecyclerListener reads rows back from it to toggle their expanded state.
     */
    private var bestBatsmanAdapter: BestBatsmanAdapter? = null
    /**
     * Holds the second team's list in the same way; the h1 touch listener reads its rows from this
     * adapter.
     */
    private var otherBestBatsmanAdapter: BestBatsmanAdapter? = null
    private var imageView: SquaredImageView? = null
    private var captaincyGridModel: CaptaincyGridModel? = null
    /**
     * Created in fetchPhasesOfPlay. The o1 touch listener moves its selectedPosition when a
     * head-to-head row is tapped.
     */
    private var headToHeadPhasesAdapter: HeadToHeadPhasesAdapterKt? = null
    private var gameChangingOversModel: GameChangingOversModel? = null
    /**
     * Face-off model filled by loadBattingFaceOff. bindFaceOffAdapter starts that load while this
     * field is still null, and the load's success callback then calls bindFaceOffAdapter again.
     */
    private var topThreeBatsman: TopThreeBatsman? = null
    /**
     * refreshGameChangingOvers replaces this with a new instance on every call.
     */
    private var gameChangingOversAdapter: GameChangingOversAdapterKt? = null
    /**
     * These three keys are passed to showFilterDialog as filterType and matched again in l0. The
     * other cards use the strings 0 to 3 in the same way.
     */
    private val filterPhaseOfPlay = "filterPhaseOfPlay"
    private val filterGameChangingOver = "filterGameChangingOver"
    private val filterFaceOff = "filterFaceOff"
    private var phaseOfPlayFilter: Int? = 0
    private var gameChangingOverFilter: Int? = 0
    private var faceOffFilter: Int? = 0
    /**
     * Index of the chosen face-off filter option. loadBattingFaceOff sends it plus one, so the
     * default 0 requests 1 and a null value requests 0.
     */
    private var battingFaceOffIndex: Int? = 0
    private var faceOffAdapter: PastMatchPlayerFaceOffAdapterKt? = null
    /**
     * Extras filter stored by l0. renderChart reads graphData[0] and [1] only when this is exactly
     * 0. A null or any other value makes it use graphData[2] and [3].
     */
    private var extraGivenFilter:Int?=0
    private var typeOfWicketsFilter: Int? = 0
    /**
     * In bindBoundariesInOver, 0 keeps rows with an inning of 2 or less. Any other value, null
     * included, keeps rows with an inning above 2.
     */
    private var boundariesFilter: Int? = 0
    private lateinit var extraRunGivenModel:ExtraRunGivenModel
    /**
     * Created lazily, refilled by populateFilters before every dialog, and handed to the dialog as
     * a parcelable list.
     */
    private var filterList: ArrayList<FilterModel>? = null

    /**
     * setupViews attaches this to the button of each lock overlay (f2, j2, c2, a2, d2 and b2), so
     * a tap on any locked card leads to openChooseProPlan.
     */
    private val onClickListener = View.OnClickListener {
        onHeaderBackClicked(it)
    }
    /**
     * The clicked view is ignored. The cast to PastMatchInsightActivityKT throws
     * ClassCastException if another activity hosts the fragment, and it throws as well when
     * activity is null after detach.
     */
    private fun onHeaderBackClicked(v:View){
        (activity as PastMatchInsightActivityKT).openChooseProPlan()
    }
    /**
     * Loads the cards already on screen when the tab is first shown (PastMatchInsightActivityKT), as
     * a scroll does for the others.
     */
    fun loadData() {
        // binding is null before onCreateView and after onDestroyView, so the call does nothing at
        // those times. Otherwise every card that is already fully on screen starts its loader
        // once.
        binding?.trackVisibleCards(this)
    }

    /**
     * Sends the event past_match_bowling_insights_action with cardName, matchId as text and
     * actionType. A null cardName or actionType is passed through unchanged. Any exception from
     * the call is printed and swallowed, so an event problem never interrupts the button action
     * that triggered it.
     */
    fun logActionEvent(cardName: String?, actionType: String?) {
        try {
            q.a(activity)
                .b("past_match_bowling_insights_action",
                    "cardName", cardName,
                    "matchId", matchId.toString(),
                    "actionType", actionType)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one header cell for the captaincy grid. A non-empty bowlerName shows the name and
     * hides the colour frame. An empty name with a teamColor that passes v.J2 shows only the
     * frame, filled with that colour. When both are missing, the cell keeps the layout's default
     * visibility. Callers in this class always pass a null teamColor, so their cells take either
     * the name branch or the default.
     */
    fun createCaptaincyGridItem(
        bowlerName: String?,
        teamColor: String?,
    ): View {

        // The cell is inflated with no parent, so its root gets no layout params from XML. The
        // explicit RelativeLayout params set at the end are what size the cell.
        val layoutView = LayoutInflater.from(activity).inflate(R.layout.raw_captaincy_grid_item, null)
        val gridName = layoutView.findViewById<TextView>(R.id.tvBowlerName)
        val frameGrid = layoutView.findViewById<SquaredFrameLayout>(R.id.frmGrid)
        val rlMainContent = layoutView.findViewById<RelativeLayout>(R.id.rtlMainContent)
        rlMainContent.setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireActivity(),R.color.sign_up_text_light))

        if (bowlerName.isNullOrEmpty()) {
            // Only a string that passes v.J2 reaches Color.parseColor, which throws
            // IllegalArgumentException for a value it cannot parse.
            if (teamColor?.isNotEmpty() == true && v.J2(teamColor)) {
                // Set the background color based on teamColor
                gridName.visibility=View.GONE
                frameGrid.visibility=View.VISIBLE
                frameGrid.setBackgroundColor(Color.parseColor(teamColor))
            }
        }else{
            gridName.visibility=View.VISIBLE
            frameGrid.visibility=View.GONE
            gridName.text = bowlerName
        }
        // The width comes from v.y(activity, 80) and the height wraps the content, so every cell
        // added to I0 or J0 gets the same width.
        val layoutParams = RelativeLayout.LayoutParams(v.y(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutView.layoutParams = layoutParams
        return layoutView
    }
    /**
     * Rebinds the game-changing-overs list from the stored model for the team whose toggle is
     * checked. When Q0 is checked it shows teamAData.oversData, otherwise teamBData. With no model
     * yet it starts loadGameChangingOvers and returns. That request's success path calls back here
     * once the model is set, and its error path hides the card instead.
     */
    fun refreshGameChangingOvers() {
        val model = gameChangingOversModel
        if (model == null) {
            loadGameChangingOvers()
            return
        }

        // Each call sets the toggle labels from the model before reading which toggle is checked.
        binding?.Q0?.text = model.graphData?.teamAData?.teamName
        binding?.R0?.text = model.graphData?.teamBData?.teamName

        val overs = if (binding?.Q0?.isChecked == true) {
            model.graphData?.teamAData?.oversData
        } else {
            model.graphData?.teamBData?.oversData
        }
        // Every toggle change builds a new adapter rather than updating the data of the old one.
        val adapter = GameChangingOversAdapterKt(
            R.layout.raw_game_changing_overs_item,
            overs
        )

        gameChangingOversAdapter = adapter
        binding?.l1?.adapter = adapter

        binding?.l1?.addOnItemTouchListener(NoOpItemClickListener())
    }

    /**
     * Private extension helpers for this class. Each takes the fragment as a receiver or as an
     * argument instead of capturing it. This lets the scroll and check-change listeners set up in
     * setupViews and setRecyclerListener forward to fragment methods.
     */
    companion object {

        /**
         * Animates M0 toward view.top over the given duration. view.top is measured from the
         * view's own parent, so the offset matches M0's scroll position only when that parent is
         * M0's content. AnimatorSet.setDuration overrides any duration set on the child animator.
         */
        private fun InsightsFragment.animateScrollToView(view: View,
                                                         duration: Long) {
            val scrollY: Int = view.top
            val scrollYAnim: ObjectAnimator =
                com.microsoft.clarity.z4.c.c(binding?.M0).g(scrollY).d()

            AnimatorSet().apply {
                play(scrollYAnim)
                setDuration(duration)
                start()
            }
        }


        /**
         * checkedId is ignored, because refreshGameChangingOvers reads Q0.isChecked itself.
         */
        private fun RadioGroup.onTeamToggleChanged(fragment: InsightsFragment, checkedId: Int) {
            fragment.refreshGameChangingOvers()
        }

        /**
         * checkedId is ignored, because bindFaceOffAdapter reads O0.isChecked to pick the team
         * list.
         */
        private fun RadioGroup.onOversFilterChanged(fragment: InsightsFragment, checkedId: Int) {
            fragment.bindFaceOffAdapter()
        }


        // Loads the data of each card once it is visible in the scroll view
        private fun q6.trackVisibleCards(insightsFragment: InsightsFragment) {
            // Runs on every scroll change and from loadData. Each check can succeed only once per
            // card, because consumeFirstFullVisibility clears the card's tag. Repeated scroll
            // events therefore cost a few rect checks and start no extra requests. Several cards
            // can start loading in the same pass when all of them are fully visible. Reaching x0
            // also loads the best-bowler card, since fetchPhasesOfPlay chains
            // fetchBestBatsmanInInning.
            val mScrollViewBounds = Rect()
            M0!!.getHitRect(mScrollViewBounds)

            // u0 starts the extras card through fetchExtraRunGiven, which also shows a progress
            // dialog while its request runs.
            if (insightsFragment.consumeFirstFullVisibility(u0)) {
               insightsFragment.fetchExtraRunGiven()

            }
            if (insightsFragment.consumeFirstFullVisibility(w0)) {
                insightsFragment.loadGameChangingOvers()
            }
            if (insightsFragment.consumeFirstFullVisibility(v0)) {
                insightsFragment.loadBattingFaceOff()
            }
            if (insightsFragment.consumeFirstFullVisibility(t0)) {
                insightsFragment.loadCaptaincyGrid()
            }
            if (insightsFragment.consumeFirstFullVisibility(x0)) {
               insightsFragment.fetchPhasesOfPlay()
            }
        }

        /**
         * Runs from the runnable that scheduleTitleHide posted 5000 ms earlier. It returns early
         * when the fragment is no longer added. It sends past_match_bowling_insights_card_view
         * only if the title still intersects the screen at that moment, using the title's current
         * text as cardName.
         */
        private fun TextView.trackCardViewEvent(fragment: InsightsFragment) {
            if (!fragment.isAdded) return

            val isVisible = fragment.isViewVisible(this)
            if (isVisible) {
                try {
                    // Only the title text and matchId are sent, so the card is identified by
                    // whatever its title reads when the event fires.
                    q.a(fragment.activity)
                        .b("past_match_bowling_insights_card_view",
                            "cardName", this.text.toString(),
                            "matchId", fragment.matchId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    }




    /**
     * The help icon that the latest showTootTip call was anchored to, when that icon is a
     * SquaredImageView. q turns it green, and l1 turns it gray and clears this reference.
     */
    private var squaredImageView: SquaredImageView? = null


    /**
     * Phases-of-play filter, stored by l0 under filterPhaseOfPlay. fetchPhasesOfPlay sends it plus
     * one: the default 0 becomes 1, option 1 becomes 2, and null becomes 0.
     */
    var extraRunFilter: Int? = 0

    /**
     * Starts at -1, so the first loadGameChangingOvers request sends 0, while choosing option 0
     * afterwards sends 1. The filter icon hands the dialog this value as selectedFilter, so before
     * any choice is made the dialog receives -1.
     */
    var gameChangingOversFilter: Int? = -1

    var inningFilter: Int? = null


    /**
     * Loads the captaincy grid once t0 is fully visible. On success it shows one section per team
     * that has bowler data. Each section has a header row of the opposing team's batsmen, a grid
     * adapter pairing this team's bowlers with those batsmen and the opposing side's grid data,
     * and a legend from graphConfig.optionConfig. A section whose bowler list is null or empty is
     * hidden. onDestroyView cancels this request by its tag.
     */
    fun loadCaptaincyGrid() {
        com.microsoft.clarity.d7.a.b("getMatchCaptaincyGridData", NorviRex.apiService.getMatchCaptaincyGridData(com.microsoft.clarity.z6.v.m4(activity), NorviRex.getInstance().getAccessToken2(), matchId), object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                // This check stops work when a response arrives after the fragment has left its
                // activity; every callback in this class starts with the same check.
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    com.microsoft.clarity.xl.e.b("err $err")
                    binding?.g?.visibility = View.GONE
                } else {
                    gson = Gson()
                    // The success path needs data to be a JsonObject; a null or differently typed
                    // value makes this cast throw.
                    val jsonObject = response?.data as JsonObject

                    com.microsoft.clarity.xl.e.b("getMatchCaptaincyGridData $jsonObject")
                    captaincyGridModel = gson.fromJson(jsonObject.toString(), CaptaincyGridModel::class.java)

                    binding?.let {
                        it.t1.text = captaincyGridModel?.graphConfig?.name
                        // t0 becomes visible here even if both team sections end up hidden.
                        it.t0.visibility = View.VISIBLE

                        // Team A's section uses team B's batsmen as its column header and
                        // captaincyGridTeamBData as its cell data, and team B's section mirrors
                        // that arrangement.
                        if (captaincyGridModel?.captaincyGridData?.teamABowlerData.isNullOrEmpty()) {
                            it.o.visibility = View.GONE
                        } else {
                            it.M1.text = captaincyGridModel?.captaincyGridData?.teamAName
                            it.L1.text = captaincyGridModel?.captaincyGridData?.captainAName
                            it.o.visibility = View.VISIBLE

                            it.d1.visibility = View.VISIBLE
                            it.d1.isNestedScrollingEnabled = false
                            // teamBBatsmanData is forced non-null here, so bowler data without
                            // matching batsman data throws. Header cells are appended in list
                            // order without clearing I0 first. The t0 tag lets trackVisibleCards
                            // start this load only once per view.
                            for (index in captaincyGridModel?.captaincyGridData?.teamBBatsmanData!!.indices) {
                                it.I0.addView(createCaptaincyGridItem(captaincyGridModel?.captaincyGridData?.teamBBatsmanData!![index].playerName, null))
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
                            for (index in captaincyGridModel?.captaincyGridData?.teamABatsmanData!!.indices) {
                                it.J0.addView(createCaptaincyGridItem(captaincyGridModel?.captaincyGridData?.teamABatsmanData!![index].playerName, null))
                            }

                            val adapter = CaptaincyGridAdapterKt(R.layout.raw_captaincy_main_item, captaincyGridModel?.captaincyGridData?.teamBBowlerData, captaincyGridModel?.captaincyGridData?.teamABatsmanData, captaincyGridModel?.captaincyGridData?.captaincyGridTeamAData)
                            it.i1.adapter = adapter

                            it.j1.isNestedScrollingEnabled = false
                            val adapter1 = TitleValueLegendAdapterKt(R.layout.raw_player_legend, captaincyGridModel?.graphConfig?.optionConfig)
                            it.j1.adapter = adapter1
                        }

                        // The help-video icon shows only when helpVideo has non-whitespace text.
                        // setViewsVisible applies the same rule when it restores icons.
                        it.j0.visibility = if (captaincyGridModel?.graphConfig?.helpVideo.isNullOrBlank()) { View.GONE } else { View.VISIBLE }
                        // The overlay is applied after the section contents are bound, so C0
                        // already holds its data when it is handed to applyLockOverlay.
                        applyLockOverlay(it.d2, it.C0, captaincyGridModel?.graphConfig)
                    }
                }
            }
        })
    }


    /**
     * Requests game-changing overs for the bowling side, sending the filter plus one, so the
     * default -1 sends 0. On success it shows w0, hides the inning toggle L for a single-innings
     * match, sets the title and rebinds the list through refreshGameChangingOvers. An error hides
     * card j.
     */
    fun loadGameChangingOvers() {
        // A missing filter is sent as 0
        com.microsoft.clarity.d7.a.b("getMatchGameChangingOversData", NorviRex.apiService.getMatchGameChangingOversData(com.microsoft.clarity.z6.v.m4(activity), NorviRex.getInstance().getAccessToken2(), matchId, "bowling", (gameChangingOversFilter ?: -1) + 1), object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    com.microsoft.clarity.xl.e.b("getMatchGameChangingOversData err $err")
                    binding?.j?.visibility = View.GONE
                } else {
                    gson = Gson()
                    // If jsonObject is null, its toString is the text null. Gson parses that to a
                    // null model, so the guard below skips the refresh.
                    val jsonObject = response?.jsonObject

                    com.microsoft.clarity.xl.e.b("getMatchGameChangingOversData $jsonObject")
                    gameChangingOversModel = gson.fromJson(jsonObject.toString(), GameChangingOversModel::class.java)

                    binding?.let {
                        it.w0.visibility = View.VISIBLE
                        if (matchScoreModel?.matchInning == 1) {
                            it.L.visibility = View.GONE
                        } else {
                            it.L.visibility = View.VISIBLE
                        }
                        it.A1.text = gameChangingOversModel?.graphConfig?.name
                        // This null check matters: with a null model, refreshGameChangingOvers
                        // would call loadGameChangingOvers again and repeat the request.
                        if (gameChangingOversModel != null) refreshGameChangingOvers()

                        it.m0.visibility = if (gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) { View.GONE } else { View.VISIBLE }
                        applyLockOverlay(it.h2, it.F0, gameChangingOversModel?.graphConfig)
                    }
                }
            }
        })
    }


    // Covers a locked graph with the lock overlay and its texts
    fun applyLockOverlay(lockView: ga, graphView: View, graphConfig: GraphConfig?) {
        // Shows the overlay only when the host activity's isPro is false and graphConfig.isLocked
        // is not 0. A null graphConfig gives a null isLocked, which also differs from 0, so a card
        // with no config counts as locked for non-pro users. Each text view is hidden when its
        // text is null or empty. When the condition fails, nothing on the overlay changes and it
        // keeps the layout's own visibility. onClick reads that visibility to decide whether a
        // filter or share tap goes to openChooseProPlan.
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

            // Both texts are rendered as HTML, so tags in lockText or lockButtonText become styled
            // spans rather than literal text.
            lockView.d.text = Html.fromHtml(graphConfig?.lockText)
            lockView.c.text = Html.fromHtml(graphConfig?.lockButtonText)

            val blurDrawable = com.microsoft.clarity.a7.a(graphView, 30)
            lockView.b().background = blurDrawable
            com.microsoft.clarity.z6.v.i(lockView.b())
        }
    }


    /**
     * Stores the model before binding, so cards that load later can read matchInning. Overs are
     * shown in parentheses only when matchInning equals 1; for example, an oversPlayed of 19.4
     * appears as (19.4). Any other matchInning hides both overs views. When binding is null, only
     * the field is updated.
     */
    fun bindMatchScore(matchScoreModel: MatchScoreModel) {
        this.matchScoreModel = matchScoreModel
        binding?.let {
            it.N1.text = matchScoreModel.teamA.name
            it.V1.text = matchScoreModel.teamB.name
            it.P1.text = matchScoreModel.teamA.summary
            it.X1.text = matchScoreModel.teamB.summary
            it.D1.text = matchScoreModel.matchSummary
            if (matchScoreModel.matchInning != 1) {
                it.O1.visibility = View.GONE
                it.W1.visibility = View.GONE
            } else {
                it.O1.text = "(" + matchScoreModel.teamA.oversPlayed + ")"
                it.W1.text = "(" + matchScoreModel.teamB.oversPlayed + ")"
            }
        }
    }


    /**
     * Sets the paint that MPAndroidChart uses for the chart's info text, such as the no-data
     * message set in setupPieChart. The paint gets 16 dp converted to pixels, a grey colour and
     * the shared typeface.
     */
    fun styleChart(chart: Chart<*>) {
        chart.getPaint(Chart.PAINT_INFO).apply {
            textSize = 16f.dpToPx()
            color = resources.getColor(R.color.color_72797f)
            typeface = this@InsightsFragment.typeface
        }
    }


    /**
     * Builds a centred paint, so the x passed to drawText marks the middle of the text. The
     * typeface is loaded from the asset on every call, and captureShareBitmap calls this twice per
     * share.
     */
    fun createPaint(colorId: Int, textSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        return Paint().apply {
            color = androidx.core.content.ContextCompat.getColor(requireActivity(), colorId)
            textAlign = Paint.Align.CENTER
            this.typeface = typeface
            this.textSize = textSize
        }
    }

    /**
     * Start time in milliseconds for the time-spent event, where 0 means no timer is running.
     * startTimer sets it only when it is 0, and trackTimeSpent resets it to 0.
     */
    private var lastTapTime: Long = 0L

    /**
     * Inning filter for the wickets charts, set by l0. setupWicketsCharts treats 0 as the first
     * innings (inning of 2 or less). Every other value, including the initial null, means the
     * later innings, so before any choice the charts show innings above 2.
     */
    private var inningsType: Int? = null

    private val clickListener: View.OnClickListener = View.OnClickListener { }



    /**
     * Fetches phases of play for the bowling side, sending extraRunFilter plus one. Both the error
     * path and the success path post fetchBestBatsmanInInning 300 ms later. The best-bowler card
     * therefore loads whether or not this card does, and every re-fetch from l0 reloads it as
     * well. The posted runnable has no isAdded check of its own; the best-bowler callback performs
     * that check.
     */
    fun fetchPhasesOfPlay(){
        ApiClient.enqueue("getPhasesOfMatchesData",NorviRex.apiService.getPhasesOfMatchesData(AppUtils.getDeviceId(activity),NorviRex.getInstance().accessToken2,matchId, "bowling", (extraRunFilter ?: -1)+1),object:ApiCallback(){
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) return
                if (err != null) {
                    AppLogger.log("err $err")
                    binding?.cardPhasesOfPlay?.visibility = View.GONE
                    // The no-argument Handler() binds to the looper of the thread that runs this
                    // callback.
                    Handler().postDelayed({
                        fetchBestBatsmanInInning()
                    }, 300)
                    return

                }
                gson = Gson()

                val r = baseResponse?.data as JsonObject
                AppLogger.log("getPhasesOfMatchesData $r")
                phasesOfPlayModel = gson.fromJson(r.toString(), PhasesOfPlayModel::class.java)
                binding?.let {
                    it.tvPhasesOfPlayTitle.text = phasesOfPlayModel?.graphConfig?.name
                    it.layPhasesOfPlayContent.visibility = View.VISIBLE
                    // A single-innings match hides the inning selector, and a null matchScoreModel
                    // counts as not single-innings.
                    val isFirstInning = matchScoreModel?.matchInning == 1
                    if(isFirstInning) it.layInningSelection.visibility = View.GONE else it.layInningSelection.visibility = View.VISIBLE
                    it.tvTeamAName.text = phasesOfPlayModel?.matchInfo?.teamAName
                    it.tvTeamBName.text = phasesOfPlayModel?.matchInfo?.teamBName
                    // An empty logo value shows the placeholder drawable instead of starting an
                    // image load.
                    if (AppUtils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamALogo)) {
                        it.imgTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
                    }
                    else AppUtils.loadImage(
                        activity,
                        phasesOfPlayModel?.matchInfo?.teamALogo,
                        it.imgTeamALogo,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "s",
                        "team_logo/"
                    )
                    if (AppUtils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamBLogo)) {
                        it.imgTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
                    }
                    else AppUtils.loadImage(
                        activity,
                        phasesOfPlayModel?.matchInfo?.teamBLogo,
                        it.imgTeamBLogo,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "s",
                        "team_logo/"
                    )

                    it.ivPhasesOfPlayVideoHelp.visibility =
                        if (phasesOfPlayModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE


                    // graphData and pastMatchHeadToHead are both forced non-null, so a response
                    // missing either one throws. An empty list hides the whole card. Otherwise the
                    // phase list, the first entry's team stats and the summary statistics are
                    // bound. The o1 listener swaps in different team stats when another entry is
                    // tapped.
                    if (phasesOfPlayModel?.graphData!!.pastMatchHeadToHead!!.isNotEmpty()) { // head to head stat
                        headToHeadPhasesAdapter = HeadToHeadPhasesAdapterKt(R.layout.raw_phases_of_play,phasesOfPlayModel?.graphData?.pastMatchHeadToHead)
                        it.rvPhasesOfPlay.adapter = headToHeadPhasesAdapter
                        it.rvTeamHeadToHead.visibility = View.VISIBLE
                        it.rvTeamHeadToHead.isNestedScrollingEnabled = false

                        // The team stats start from entry 0, because no row has been tapped yet.
                        val headToHeadAdapter = TeamHeadToHeadAdapterKt(
                            phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(
                                0
                            )?.teamHeadToHeadStats
                        )

                        it.tvPhasesOfPlaySummaryTitle.text = phasesOfPlayModel?.graphData!!.phasesOfPlayData?.title
                        it.rvTeamHeadToHead.adapter = headToHeadAdapter

                        val summaryAdapter = InsightsAdapter(
                            activity, R.layout.raw_player_insights,
                            phasesOfPlayModel?.graphData!!.phasesOfPlayData?.statistics
                        )
                        it.rvPhasesOfPlaySummary.adapter = summaryAdapter

                    }
                    else it.cardPhasesOfPlay.visibility = View.GONE

                    // Posted whether or not the head-to-head list was empty.
                    Handler().postDelayed({
                        fetchBestBatsmanInInning()
                    }, 300)

                    applyLockOverlay(it.viewPhasesOfPlayLock, it.lnrPhasesOfPlayData, phasesOfPlayModel?.graphConfig)
                }
            }
        })
    }


    /**
     * Fills a pie chart from entries and a colour list that must match them one to one. Existing
     * data is cleared first, so a refilter never mixes old slices with new ones. chart and entries
     * are forced non-null. An empty entry list leaves the cleared chart showing the
     * no_type_of_wickets text. Values are formatted with no decimals, so 3.0 is drawn as 3, and
     * only pro users get the 1500 ms animation.
     */
    fun setupPieChart(chart: PieChart?, entries: ArrayList<PieEntry>?, colors: ArrayList<Int>?, centerText: String?) {
        if (!chart!!.isEmpty)
            chart.clear()

        if (entries!!.size > 0) {

            // Each fill builds a new marker view and ties it to this chart so the marker can draw
            // over it.
            val mv = ChartMarkerView(activity)
            mv.chartView = chart
            chart.marker = mv


            // centerText doubles as the data set label; setupWicketsCharts passes the team name
            // here.
            val dataSet = PieDataSet(entries, centerText)

            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            dataSet.colors = colors


            val data: PieData = PieData(dataSet)

            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)

            chart.data = data

            chart.invalidate()

            if ((activity as PastMatchInsightActivityKT).isPro)chart.animateXY(1500, 1500)

        }else chart.setNoDataText(getString(R.string.no_type_of_wickets))
    }


    /**
     * bindFaceOffAdapter passes a player id as inning, and a null id is sent as -1. On success the
     * graph_data array is parsed and shown in rvPlayerAgainstBowler with a new adapter. On error
     * the previous list stays in place.
     */
    fun getPlayerAgainstBowler(inning: Int?) {
        ApiClient.enqueue(
            "getPlayerAgainstBowler",
            NorviRex.apiService.getPlayerAgainstBowler(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                matchId,
                inning ?: -1
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        AppLogger.log("getPlayerAgainstBowler err $err")
                        return
                    }
                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject
                    AppLogger.log("getPlayerAgainstBowler $jsonObject")
                    // The TypeToken keeps the element type at runtime, so Gson builds
                    // PastMatchFaceOffData items instead of generic maps.
                    val type = object : TypeToken<ArrayList<PastMatchFaceOffData>>() {}.type
                    val faceOffList = gson.fromJson<Any>(
                        jsonObject?.optJSONArray("graph_data").toString(),
                        type
                    ) as ArrayList<PastMatchFaceOffData>
                    val pastMatchFaceOffAdapter = PastMatchFaceOffAdapterKt(
                        R.layout.raw_past_match_face_off_item,
                        faceOffList,
                        false
                    )
                    binding?.rvPlayerAgainstBowler?.adapter = pastMatchFaceOffAdapter
                }
            })
    }


    /**
     * Composes the share image from top to bottom over a dark background: the white logo, a dark
     * strip with the screen title, a snapshot of shareView, and a strip with the website text. The
     * final height is the sum of the four parts; a 100 px logo, 120 px strip, 800 px card and 80
     * px strip give 1100 px. The width is the card's width. Any exception, including a shareView
     * that was never assigned or laid out, restores the icons and returns null.
     */
    fun captureShareBitmap(): Bitmap? {
        try {
            val bitmap: Bitmap

            // Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0, so a
            // card that has not been laid out ends up in the catch.
            bitmap = Bitmap.createBitmap(
                shareView.width,
                shareView.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            val logoBitmapImg = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo_white
            )

            // Draws shareView as it looks now. shareInsights2 hides the icons with
            // setViewsVisible(false) before this runs, so they are left out of the image.
            shareView.draw(canvas)
            // An ARGB_8888 bitmap starts fully transparent, so the final background shows behind
            // the website text, which is drawn centred with its baseline at 30 px.
            val websiteLinkBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)

            val logoCanvas = Canvas(websiteLinkBitmap)

            var paint = createPaint(
                R.color.white,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            logoCanvas.drawText(
                getString(R.string.website_link),
                (logoCanvas.width / 2).toFloat(),
                30f,
                paint
            )

            // The title strip is 120 px tall. Unlike the link strip, it is filled with dark_gray
            // before the title is drawn, centred, with its baseline at 70 px.
            val matchInfoNameBitmap = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)

            // A background color
            val matchTextCanvas = Canvas(matchInfoNameBitmap)
            // Filling Color
            matchTextCanvas.drawColor(
                ContextColorCompat.getColor(
                    requireActivity(),
                    R.color.dark_gray
                )
            )


            // The title paint uses tvInsightTitle's text size in pixels, or 10 px when binding is
            // gone.
            paint = createPaint(
                R.color.white,
                binding?.tvInsightTitle?.textSize ?: 10f,
                getString(R.string.font_sourcesans_pro_semibold)
            )

            // logoCanvas has the same width as canvas, so this also centres the title on the card
            // width.
            matchTextCanvas.drawText(
                getString(R.string.menu_match_insight),
                (logoCanvas.width / 2).toFloat(),
                70f,
                paint
            )

            val combined = Bitmap.createBitmap(
                bitmap.width,
                (matchInfoNameBitmap.height + bitmap.height + logoBitmapImg.height + websiteLinkBitmap.height),
                Bitmap.Config.ARGB_8888
            )
            val finalCanvas = Canvas(combined)
            finalCanvas.drawColor(ContextColorCompat.getColor(requireActivity(), R.color.dark_bold_text))

            // The logo is centred horizontally: a card 1080 px wide and a logo 300 px wide put the
            // logo's left edge at 1080/2 - 300/2 = 390.
            finalCanvas.drawBitmap(
                logoBitmapImg,
                (bitmap.width / 2 - logoBitmapImg.width / 2).toFloat(),
                10f,
                null
            )
            finalCanvas.drawBitmap(
                matchInfoNameBitmap,
                0f,
                (logoBitmapImg.height + 25).toFloat(),
                null
            )
            finalCanvas.drawBitmap(
                bitmap,
                0f,
                (matchInfoNameBitmap.height + logoBitmapImg.height + 10).toFloat(),
                null
            )
            finalCanvas.drawBitmap(
                websiteLinkBitmap,
                0f,
                (matchInfoNameBitmap.height + logoBitmapImg.height + bitmap.height + 25).toFloat(),
                null
            )
            // The caller receives the composed bitmap, and the intermediate bitmaps are not used
            // after this point.
            return combined
        } catch (e: Exception) {
            e.printStackTrace()
            setViewsVisible(true)
            return null
        }
    }

    var ballWiseBoundaryModel: BallWiseBoundaryMatchModel? = null

    /**
     * Shows or hides the icons that setupViews wires to onClick. The help-video icons n0, j0, m0,
     * l0 and g0 ignore the flag and follow whether their model has a non-blank helpVideo. On
     * restore, they therefore come back only for cards that have a video. shareInsights2 calls
     * this with false before capturing. shareInsights calls it with true on both of its paths, and
     * captureShareBitmap also does when it fails.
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
     * Builds the two pie charts for types of wickets. Each graphData row goes to team A's or team
     * B's pie by teamId, and only rows of the selected innings are kept; rows matching neither
     * team are dropped. A row becomes a slice valued at totalCount, labelled with dismissType,
     * with marker text such as Bowled: 4. Its colour comes from graphConfig.color at dismissTypeId
     * - 1, so id 1 uses the first colour. A missing list or element falls back to the fixed
     * default colour string.
     */
    fun setupWicketsCharts() {

        binding?.apply {
            // setupViews made y0 INVISIBLE; it becomes visible whenever the charts are built.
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

                // inning, dismissType and dismissTypeId are forced non-null. When a colour list is
                // present, dismissTypeId must be between 1 and the list size, or the index throws.
                val value=typeOfWicketsModel.graphData[i].totalCount
                val label=typeOfWicketsModel.graphData[i].dismissType!!
                var color="#AD2112"
                // 0 selects innings of 2 or less. Null or any other value falls to the else branch
                // and selects innings above 2.
                if(inningsType==0){
                    if (typeOfWicketsModel.graphData[i].inning!!<=2){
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

            // distinct keeps first-occurrence order, and the legend pairs the two lists by
            // position. For example, types Caught, Bowled, Caught with ids 2, 1, 2 give Caught
            // with color[1] and Bowled with color[0].
            val dismissTypeIds1=dismissTypeIds.distinct()
            val dismissType1=dismissType.distinct()

            val cells=ArrayList<PlayerDataItem>()
            for (i in 0 until dismissType1.size){
                var color:String?=null
                var cellData=dismissType1[i]
                if(typeOfWicketsModel.graphConfig.color!=null)color =typeOfWicketsModel.graphConfig.color[dismissTypeIds1[i]-1]
                cells.add(PlayerDataItem(cellData,color))
            }
            // The legend is a separate list in k1, with one cell per distinct type across both
            // pies. The charts' own legends are not used, because stylePieChart disables them.
            val adapter=PlayerLegendAdaperKt(requireActivity(), com.norvirex.norvirex.R.layout.raw_player_legend,cells)
            k1.adapter=adapter

            // Set center text
            w.setCenterText("$teamAName\n\n\n")
            x.setCenterText("$teamBName\n\n\n")

            // A team's name is set only when one of its rows matched. A team with no rows
            // therefore gets an empty centre text and label, and setupPieChart shows the no-data
            // text for it.
            setupPieChart(w,pieEntriesA,colorsA,teamAName)
            setupPieChart(x,pieEntriesB,colorsB,teamBName)
        }


    }


    /**
     * Styles the x-axis for bar charts: labels at the bottom, one label per whole x step and no
     * vertical grid lines. Labels are centred between steps, which suits the grouped bars in
     * renderChart, whose groups span exactly one unit.
     */
    fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f // Set X-axis label text size
        xAxis.granularity = 1f // Interval between labels
        xAxis.position = XAxis.XAxisPosition.BOTTOM // X-axis labels position
        xAxis.textColor = requireContext().resources.getColor(com.norvirex.norvirex.R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(com.norvirex.norvirex.R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true);
    }


    /**
     * Configures a static bar chart: every zoom, highlight and touch interaction is off, the right
     * axis is hidden and the legend ends up disabled. chart is forced non-null.
     */
    fun setupBarChart(chart: BarChart?) {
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

        chart.setTouchEnabled(false);

        val xAxis =  chart.getXAxis()
        styleXAxis(xAxis)

        val yAxisLeft = chart.getAxisLeft();
        styleYAxis(yAxisLeft)

        chart.getAxisRight().setEnabled(false);

        chart.getLegend().setEnabled(true)

        chart.setExtraBottomOffset(5f);
        chart.tag = 1

        chart.getLegend().setEnabled(false);

        styleChart(chart)

    }


    /**
     * Styles the left y-axis: it starts at 0, shows about 8 labels without forcing that count,
     * steps in whole numbers through granularity 1, and keeps 15 percent headroom above the
     * tallest bar. A maximum of 20 runs therefore tops out near 23, and a maximum of 3 gets labels
     * 0 to 3 rather than fractions.
     */
    fun styleYAxis(yAxis: YAxis) {
        yAxis.typeface = typeface
        yAxis.setLabelCount(8, false) // Number of labels on the Y-axis
        yAxis.textSize = 12f // Set Y-axis label text size
        yAxis.granularity = 1f // Interval between labels
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART) // Y-axis labels position
        yAxis.spaceTop = 15f // Space on top of Y-axis
        yAxis.gridColor = requireContext().resources.getColor(com.norvirex.norvirex.R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor= requireContext().resources.getColor(com.norvirex.norvirex.R.color.color_72797f)
        yAxis.axisMinimum= 0f
        yAxis.axisLineColor = requireContext().resources.getColor(com.norvirex.norvirex.R.color.dark_gray)
    }

    /**
     * Share text for the card being shared. onClick sets it together with shareView and matchDate,
     * and shareInsights passes it as extra_share_text.
     */
    var shareText: String? = null


    /**
     * Runs once per view from onViewCreated. It reads matchId and the typeface and sets the layout
     * managers. It disables nested scrolling on the inner lists so M0 scrolls them as part of its
     * content. It then routes the icons to onClick and prepares the cards for lazy loading. When
     * binding is null it returns early, after creating only the local layout managers.
     */
    fun setupViews() {
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        typeface = Typeface.createFromAsset(
            requireActivity().assets,
            getString(R.string.font_sourcesans_pro_regular)
        )

        val displayWorms = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val whenOutBowling = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val phasesOfPlayLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val oversVs = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val gameChangingOvers = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        if (binding == null) {
            return
        }

        // m1 is a 3-column grid, and its item decoration gets the same column count and a 12 dp
        // spacing resource.
        binding!!.m1.layoutManager = GridLayoutManager(requireActivity(), 3)
        var spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        binding!!.m1.addItemDecoration(com.microsoft.clarity.z6.m(3, spacing, true, 0))

        binding!!.c1.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding!!.g1.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        binding!!.k1.layoutManager = displayWorms
        binding!!.U0.layoutManager = whenOutBowling
        binding!!.h1.layoutManager = phasesOfPlayLayoutManager
        binding!!.d1.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding!!.i1.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding!!.e1.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding!!.j1.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding!!.b1.layoutManager = oversVs
        binding!!.f1.layoutManager = gameChangingOvers


        binding!!.U0.isNestedScrollingEnabled = false
        binding!!.h1.isNestedScrollingEnabled = false
        binding!!.b1.isNestedScrollingEnabled = false
        binding!!.f1.isNestedScrollingEnabled = false



        // All of these icons share onClick, which tells them apart by view id.
        binding!!.V.setOnClickListener(this)
        binding!!.S.setOnClickListener(this)
        binding!!.W.setOnClickListener(this)
        binding!!.P.setOnClickListener(this)

        binding!!.Q.setOnClickListener(this)
        binding!!.O.setOnClickListener(this)
        binding!!.R.setOnClickListener(this)
        binding!!.U.setOnClickListener(this)
        binding!!.T.setOnClickListener(this)
        binding!!.e0.setOnClickListener(this)
        binding!!.b0.setOnClickListener(this)
        binding!!.f0.setOnClickListener(this)
        binding!!.Y.setOnClickListener(this)
        binding!!.Z.setOnClickListener(this)
        binding!!.X.setOnClickListener(this)
        binding!!.a0.setOnClickListener(this)
        binding!!.d0.setOnClickListener(this)
        binding!!.c0.setOnClickListener(this)
        binding!!.n0.setOnClickListener(this)
        binding!!.k0.setOnClickListener(this)
        binding!!.o0.setOnClickListener(this)
        binding!!.h0.setOnClickListener(this)
        binding!!.i0.setOnClickListener(this)
        binding!!.g0.setOnClickListener(this)
        binding!!.j0.setOnClickListener(this)
        binding!!.m0.setOnClickListener(this)
        binding!!.l0.setOnClickListener(this)

        binding!!.J.setOnClickListener(this)
        binding!!.N.setOnClickListener(this)
        binding!!.G.setOnClickListener(this)
        binding!!.H.setOnClickListener(this)
        binding!!.L.setOnClickListener(this)
        binding!!.M.setOnClickListener(this)
        binding!!.K.setOnClickListener(this)


        // Each filter icon starts with the orange tint.
        tintFilterIcon(binding!!.J, 0)
        tintFilterIcon(binding!!.N, 0)
        tintFilterIcon(binding!!.G, 0)
        tintFilterIcon(binding!!.H, 0)
        tintFilterIcon(binding!!.L, 0)
        tintFilterIcon(binding!!.M, 0)
        tintFilterIcon(binding!!.K, 0)

        // INVISIBLE keeps each card's size in the layout, so consumeFirstFullVisibility can check
        // whether a card is fully on screen before its data arrives. GONE would leave the card
        // with no height.
        binding!!.u0.visibility = View.INVISIBLE
        binding!!.y0.visibility = View.INVISIBLE
        binding!!.w0.visibility = View.INVISIBLE
        binding!!.v0.visibility = View.INVISIBLE
        binding!!.s0.visibility = View.INVISIBLE
        binding!!.q0.visibility = View.INVISIBLE
        binding!!.p0.visibility = View.INVISIBLE
        binding!!.t0.visibility = View.INVISIBLE
        binding!!.x0.visibility = View.INVISIBLE

        // Tag 1 marks a card whose loader has not run yet. consumeFirstFullVisibility switches it
        // to 0 the first time the card is fully visible.
        binding!!.u0.tag = 1
        binding!!.y0.tag = 1
        binding!!.w0.tag = 1
        binding!!.v0.tag = 1
        binding!!.s0.tag = 1
        binding!!.q0.tag = 1
        binding!!.p0.tag = 1
        binding!!.t0.tag = 1
        binding!!.x0.tag = 1

        // Captured as a non-null local, so the listeners below do not re-read the nullable binding
        // field on each event.
        val scrollBinding = binding!!
        val obs: ViewTreeObserver = binding!!.M0.getViewTreeObserver()
        // This listener runs on every scroll change in the view tree, which is why
        // trackVisibleCards relies on the card tags to start each loader only once.
        obs.addOnScrollChangedListener {
            scrollBinding.trackVisibleCards(this)
        }

        // Invoked with false once the scroll view stops scrolling
        com.microsoft.clarity.z6.g.r(binding!!.M0) {
            if(!it){
                com.microsoft.clarity.xl.e.b("event----  stop scrolling")

                // Only the first visible title in this order is scheduled. scheduleTitleHide also
                // cancels any earlier pending event, so at most one card-view event is queued when
                // scrolling stops.
                if(isViewVisible(scrollBinding.r1)){
                    scheduleTitleHide(scrollBinding.r1)
                }else   if(isViewVisible(scrollBinding.G1)){
                    scheduleTitleHide(scrollBinding.G1)
                }else if(isViewVisible(scrollBinding.A1)) {
                    scheduleTitleHide(scrollBinding.A1)
                }else if(isViewVisible(scrollBinding.z1)) {
                    scheduleTitleHide(scrollBinding.z1)
                }else if(isViewVisible(scrollBinding.w1)) {
                    scheduleTitleHide(scrollBinding.w1)
                }else if(isViewVisible(scrollBinding.t1)) {
                    scheduleTitleHide(scrollBinding.t1)
                }
            }
        }

        // These are the lock overlay buttons; a tap on any of them ignores which card it belongs
        // to and opens the pro plan screen through the host activity.
        binding!!.f2.b.setOnClickListener(onClickListener)
        binding!!.j2.b.setOnClickListener(onClickListener)
        binding!!.c2.b.setOnClickListener(onClickListener)
        binding!!.a2.b.setOnClickListener(onClickListener)
        binding!!.d2.b.setOnClickListener(onClickListener)
        binding!!.b2.b.setOnClickListener(onClickListener)


    }


    /**
     * Shows the share sheet with the composed bitmap and the share metadata. captureShareBitmap
     * returns null on failure, and that null is passed on to newInstance. The icons hidden by
     * shareInsights2 are restored on both the normal path and the exception path.
     */
    fun shareInsights() {
        try {
            val fragment = ShareBottomSheetFragment.newInstance(captureShareBitmap())
            // extra_share_content_name carries matchDate, which onClick set to the card's chart
            // name.
            val bundle = bundleOf(
                "extra_share_type" to "image/*",
                "dialog_title" to "Share via",
                "extra_share_text" to shareText,
                "extra_is_share" to true,
                "extra_share_content_type" to "Past Match Bowling Insights",
                "extra_share_content_name" to matchDate
            )
            fragment.arguments = bundle
            fragment.show(
                requireActivity().supportFragmentManager,
                fragment.tag
            )
            setViewsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setViewsVisible(true)
        }
    }


    /**
     * Styles a pie chart as a half donut. Rotation is enabled early and turned off again further
     * down, so the chart ends up not rotatable. The legend is configured and then disabled, and
     * entry labels are hidden while slice values still draw. chart is forced non-null. A 58
     * percent hole inside a 61 percent transparent circle leaves a 3 percent translucent ring
     * around the hole.
     */
    fun stylePieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.setDrawHoleEnabled(true)

        chart.setExtraOffsets(5f, 10f, 5f, 5f) // left, top, right, bottom offsets

        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true

        chart.setMaxAngle(180f) // HALF CHART
        chart.rotationAngle = 180f // rotate to top
        chart.setDrawCenterText(true)

        chart.setCenterTextTypeface(typeface)

        chart.setCenterTextColor(requireContext().resources.getColor(R.color.white))
        chart.setCenterTextSize(14f)

        chart.setHoleColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        chart.setTransparentCircleColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        chart.setTransparentCircleAlpha(110)

        chart.setHoleRadius(58f)
        chart.setTransparentCircleRadius(61f)

        val legend = chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setTextColor(requireContext().resources.getColor(R.color.white))
        legend.typeface = typeface
        legend.textSize = 14f

        legend.setDrawInside(true)
        legend.setEnabled(false)



        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)

        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1
        styleChart(chart)
    }



    /**
     * Queues trackCardViewEvent for the given title 5000 ms later.
     * removeCallbacksAndMessages(null) first drops every pending runnable on the shared handler.
     * If the scroll stops on title A and then on title B within 5 seconds, only B's event can be
     * sent.
     */
    fun scheduleTitleHide(view: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed(
                {
                    view.trackCardViewEvent(this)
                },
                5000
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Returns true only the first time a view tagged with 1 becomes fully visible, then resets its tag to 0
    fun consumeFirstFullVisibility(view: View?): Boolean {
        // getLocalVisibleRect returns false when no part of the view is on screen, and the height
        // test then requires the whole view. A 600 px card with 450 px visible returns false and
        // stays tagged. A later scroll that shows all 600 px returns true and sets the tag to 0,
        // so it never fires again. A null tag fails the check before the cast; any other non-Int
        // tag would make the cast throw.
        var shouldLog = false
        if (view != null) {
            val visibleRect = Rect()
            val hasVisibleRect = view.getLocalVisibleRect(visibleRect)
            if (hasVisibleRect && (view.tag != null && view.tag as Int == 1) && visibleRect.height() >= view.height) {
                shouldLog = true
                view.tag = 0
            }
        }
        return shouldLog
    }


    /**
     * The icon is stored before the empty-text check, so even an empty tooltip leaves it as the
     * target for the next l1 or q callback. Passing this fragment to the builder's i call is what
     * routes those callbacks here. Every caller in this class passes 0 as durationMillis.
     */
    fun showTootTip(
        view: View,
        toolTip: String?,
        durationMillis: Long
    ) {
        if (view is SquaredImageView) {
            squaredImageView = view
        }
        if (toolTip.isNullOrEmpty()) {
            return
        }
        com.microsoft.clarity.y6.a.a(
            requireActivity(),
            com.microsoft.clarity.y6.a.a_2(101)
                .k(R.style.ToolTipLayout).a(view, com.microsoft.clarity.y6.a.d.BOTTOM)
                .c(
                    com.microsoft.clarity.y6.a.c.h,
                    durationMillis
                )
                .d(true).e(toolTip)
                .i(this)
                .j(false).h(true).g(typeface).b()
        )
            .show()
    }

    private var bestBatsmanFilter: Int? = 0


    /**
     * Attaches the row and toggle listeners once per view from onViewCreated. A head-to-head tap
     * in o1 marks the row as selected and rebinds Z0 with that entry's team stats. A tap in U0 or
     * h1 opens or closes a bowler row when it has out data. The S0 and T0 toggles rebuild the
     * game-changing-overs list and the face-off list.
     */
    fun setRecyclerListener() {
        binding?.o1?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                headToHeadPhasesAdapter?.selectedPosition = position
                headToHeadPhasesAdapter?.notifyDataSetChanged()
                // graphData is forced non-null here. A tap can only happen after fetchPhasesOfPlay
                // has bound rows, and binding rows requires a loaded model.
                val list = phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(position)?.teamHeadToHeadStats
                val adapterList = TeamHeadToHeadAdapterKt(list)
                binding?.Z0?.adapter = adapterList

            }
        })

        binding?.U0?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // getViewByPosition returns null for rows that are not currently bound. The safe
                // calls then skip the arrow and panel update, while isExpand still flips on the
                // model.
                val bestBatsman = bestBatsmanAdapter?.data?.get(position) as TopBatsman?
                if (bestBatsman != null) {
                    // Rows with a null or empty outDataList have nothing to expand, so they ignore
                    // taps. isExpand lives on the row model, so the state follows the data rather
                    // than the recycled row view.
                    if (bestBatsman.outDataList != null && bestBatsman.outDataList!!.size > 0) {
                        // Opening sets the flag, shows the up arrow and passes the row's lnrExpand
                        // panel to v.J. Closing clears the flag, shows the down arrow and passes
                        // the panel to v.x.
                        if (!bestBatsman.isExpand) {
                            bestBatsman.isExpand = true
                            (bestBatsmanAdapter?.getViewByPosition(
                                binding?.U0,
                                position,
                                R.id.ivArrow
                            ) as ImageView?)?.setImageResource(R.drawable.ic_up_arrow_white)
                            v.J(
                                bestBatsmanAdapter?.getViewByPosition(
                                    binding?.U0,
                                    position,
                                    R.id.lnrExpand
                                )
                            )
                        } else {
                            bestBatsman.isExpand = false
                            (bestBatsmanAdapter?.getViewByPosition(
                                binding?.U0,
                                position,
                                R.id.ivArrow
                            ) as ImageView?)?.setImageResource(R.drawable.ic_down_arrow_white)
                            v.x(
                                bestBatsmanAdapter?.getViewByPosition(
                                    binding?.U0,
                                    position,
                                    R.id.lnrExpand
                                )
                            )
                        }
                    }
                }
            }
        })

        binding?.h1?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bestBatsman = otherBestBatsmanAdapter?.data?.get(position) as TopBatsman?
                if (bestBatsman != null) {
                    if (bestBatsman.outDataList != null && bestBatsman.outDataList!!.size > 0) {
                        if (!bestBatsman.isExpand) {
                            bestBatsman.isExpand = true
                            (otherBestBatsmanAdapter?.getViewByPosition(
                                binding?.h1,
                                position,
                                R.id.ivArrow
                            ) as ImageView?)?.setImageResource(R.drawable.ic_up_arrow_white)
                            v.J(
                                otherBestBatsmanAdapter?.getViewByPosition(
                                    binding?.h1,
                                    position,
                                    R.id.lnrExpand
                                )
                            )
                        } else {
                            bestBatsman.isExpand = false
                            (otherBestBatsmanAdapter?.getViewByPosition(
                                binding?.h1,
                                position,
                                R.id.ivArrow
                            ) as ImageView?)?.setImageResource(R.drawable.ic_down_arrow_white)
                            v.x(
                                otherBestBatsmanAdapter?.getViewByPosition(
                                    binding?.h1,
                                    position,
                                    R.id.lnrExpand
                                )
                            )
                        }
                    }
                }
            }
        })

        // Both toggles forward through the companion helpers, which ignore the checked id and read
        // the button state themselves.
        binding?.S0?.setOnCheckedChangeListener { radioGroup,i-> radioGroup.onTeamToggleChanged(this, i) }

        binding?.T0?.setOnCheckedChangeListener { group, checkedId ->
            group.onOversFilterChanged(this, checkedId)
        }


    }


    /**
     * isShown is false when the view or any ancestor is not VISIBLE, or when the view is detached.
     * Otherwise the view's global rect is intersected with a rect from 0,0 to g.f(), g.e(), and
     * any overlap counts. For example, against a bottom bound of 1920, a title at y 2000 to 2050
     * is not visible, while one at 1900 to 1950 is.
     */
    fun isViewVisible(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false

        // Get the view rect
        val viewRect = Rect()
        view.getGlobalVisibleRect(viewRect)

        // Get screen bounds
        val screenRect = Rect(0, 0, g.f(), g.e())

        return viewRect.intersect(screenRect)
    }


    //Analytic code start from here
    fun startTimer() {
        // Keeps the first start time: a second call while a timer runs does not move it, so
        // trackTimeSpent measures from the earliest start.
        if (lastTapTime == 0.toLong()) lastTapTime = System.currentTimeMillis()
        e.b("timer--- Start")
    }



    //open filter dialog
    fun showFilterDialog(filterType: String, selectedFilter: Int) {
        // The two filter options are rebuilt before each dialog, so the list never collects
        // duplicates.
        populateFilters()
        val df = FilterDialogFragment.newInstance()

        val DIALOG_FRAGMENT = 1
        // 1 is the value of DialogFragment.STYLE_NO_TITLE.
        df.setStyle(DIALOG_FRAGMENT, 0)

        val args = Bundle().apply {
            putString("dialog_title", getString(R.string.select_filter_type))
            putString("filterType", filterType) // Pass the filter type
            // The cast requires FilterModel to implement Parcelable, because
            // putParcelableArrayList needs parcelable items.
            putParcelableArrayList("filter_data", filterList as ArrayList<out Parcelable>)
            putInt("selectedFilter", selectedFilter)
        }
        df.arguments = args
        df.isCancelable = true
        // The dialog gets this fragment as its target, and l0 handles the selection using the same
        // filterType string.
        df.setTargetFragment(this, 0)
        //show
        val fm: FragmentManager = requireActivity().supportFragmentManager
        df.show(fm, "fragment_alert")
    }


    /**
     * SRC_IN replaces the icon's colours with orange while keeping the shape of its alpha.
     */
    fun tintFilterIcon(imageView: SquaredImageView, selectedId: Int?) {
        imageView.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.orange
            ), PorterDuff.Mode.SRC_IN
        )
    }


    /**
     * Fades in the card named by the intent, with an animation length chosen per card. Unknown
     * names match no branch, so nothing happens. For captaincy-grid, g starts fading 800 ms later
     * and reaches full opacity after another 1200 ms.
     */
    fun highlightCard(cardName: String?) {
        binding?.let { b ->
            when (cardName) {
                "types-of-wickets-taken" -> showViewDelayed(b.u, 600)
                "extras-comparison" -> showViewDelayed(b.h, 500)
                "ball-wise-boundaries" -> showViewDelayed(b.d, 1000)
                "fours-sixes-given" -> showViewDelayed(b.f, 800)
                "captaincy-grid" -> showViewDelayed(b.g, 1200)
                "top-three-bowlers" -> showViewDelayed(b.e, 1300)
            }
        }
    }


    /**
     * Receives a chosen filter index together with the key of its card, matched
     * case-insensitively. Keys 0 to 3 re-render the extras, wickets, best-bowler or boundaries
     * card from the model already loaded. The phases, game-changing-overs and face-off keys
     * re-fetch, because their filter is sent as a request parameter. Every branch first stores the
     * index and then tints that card's filter icon.
     */
    override fun l0(selectedId: Int?, data: String?) {
        binding?.apply {
            if (data.equals("0", true)) {
                extraGivenFilter = selectedId
                tintFilterIcon(J, selectedId)
                // renderChart swallows its own exceptions, so choosing an extras filter before the
                // model loads leaves an empty chart instead of crashing.
                renderChart()
            } else if (data.equals("1", true)) {
                inningsType = selectedId
                tintFilterIcon(N, selectedId)
                // The wickets model is checked first, because reading an unassigned lateinit
                // property throws.
                if (this@InsightsFragment::typeOfWicketsModel.isInitialized) setupWicketsCharts()
            } else if (data.equals("2", true)) {
                bestBatsmanFilter = selectedId
                tintFilterIcon(G, bestBatsmanFilter)
                bindBestBatsmanGraph()
            } else if (data.equals("3", true)) {
                boundariesFilter = selectedId
                tintFilterIcon(H, boundariesFilter)
                bindBoundariesInOver()
            } else if (data.equals(filterPhaseOfPlay, true)) {
                extraRunFilter = selectedId
                tintFilterIcon(M, extraRunFilter)
                fetchPhasesOfPlay()
            } else if (data.equals(filterGameChangingOver, true)) {
                gameChangingOversFilter = selectedId
                tintFilterIcon(L, gameChangingOversFilter)
                loadGameChangingOvers()
            } else if (data.equals(filterFaceOff, true)) {
                battingFaceOffIndex = selectedId
                tintFilterIcon(K, battingFaceOffIndex)
                loadBattingFaceOff()
            }
        }
    }


    /**
     * Sets the stored help icon back to help_gray_18 and drops the reference. A later q call then
     * has no icon to recolour until showTootTip stores another one.
     */
    override fun l1(lastPerformedGesture: a.e) {
        squaredImageView?.apply {
            setImageResource(R.drawable.help_gray_18)
            squaredImageView= null
        }
    }


    /**
     * Highlights a card only when the intent carries extra_selected_card_name and its
     * extra_selected_tab_name equals bowling. A missing tab name becomes an empty string and fails
     * the comparison.
     */
    fun handleIntentCard() {
        if (!isAdded)
            return

        if (activity?.intent != null && activity?.intent!!.hasExtra("extra_selected_card_name")) {
            val tabType =
                activity?.intent?.getExtras()?.getString("extra_selected_tab_name", "")
            if (tabType.equals("bowling")) {
                val cardName =
                    activity?.intent?.getExtras()?.getString("extra_selected_card_name", "")
                highlightCard(cardName)
            }
        }
    }


    /**
     * Sends the whole seconds since startTimer, truncated, so 2999 ms counts as 2 s and anything
     * under 1 s sends nothing. lastTapTime is reset on every call, so the next startTimer begins a
     * new measurement.
     */
    fun trackTimeSpent() {
        if (lastTapTime > 0) {
            try {
                // Calculate the time spent
                val timeSpent = ((System.currentTimeMillis() - lastTapTime) / 1000).toInt()
                e.b("timer--- Sec $timeSpent")
                if (timeSpent > 0) {
                    q.a(activity).b(
                        "past_match_bowling_insights_time_spent",
                        "timeSpent",
                        timeSpent.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        lastTapTime = 0
    }


    /**
     * Order matters here. The icons are hidden before reloadInsights leads to captureShareBitmap,
     * so the snapshot leaves them out, and shareInsights restores them afterwards. matchDate holds
     * the card's chart name, which onClick set.
     */
    fun shareInsights2() {
        setViewsVisible(false)
        reloadInsights()
        logActionEvent(matchDate, "share")
    }


    /**
     * Uses the display density, so 16f on a density of 3.0 gives 48 px.
     */
    fun Float.dpToPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this, resources.displayMetrics
        )
    }

    /**
     * Dispatches every card icon by id. Filter and share buttons first check the root of the
     * card's lock overlay; when it is VISIBLE, the tap goes to openChooseProPlan instead. Video
     * buttons start the video player activity with the helpVideo id and a seek of 0, but only when
     * z6.v.l2(id) returns false. Info buttons show the helpText tooltip under their icon. apply is
     * inline, so each return ends onClick itself. view is forced non-null.
     */
    override fun onClick(view: View?) {
        binding?.apply {
            when (view!!.id) {
                com.norvirex.norvirex.R.id.ivFilterTypeOfWickets -> {
                    // A visible lock means the insight needs a pro plan
                    if(j2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // The dialog preselects inningsType, or 0 when none has been chosen.
                    showFilterDialog("1",inningsType ?: 0)
                    // Events are logged only after the action has run, using the labels "filter",
                    // "share"-free "video" and "info" with the chart name. Nothing is logged
                    // when the model has not loaded.
                    if (this@InsightsFragment::typeOfWicketsModel.isInitialized) logActionEvent(typeOfWicketsModel.graphConfig.name,"filter")
                }
                com.norvirex.norvirex.R.id.ivFilterExtraGiven->{
                    if(f2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // extraGivenFilter is forced non-null here; it starts at 0, and only l0 can
                    // change it.
                    showFilterDialog("0",extraGivenFilter!!)
                    logActionEvent(extraRunGivenModel?.graphConfig?.name,"filter")
                }
                com.norvirex.norvirex.R.id.ivFilterBestBatsman->{
                    if(b2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    showFilterDialog("2",bestBatsmanFilter!!)
                    logActionEvent(bestBowlerInInningModel?.graphConfig?.name,"filter")
                }
                com.norvirex.norvirex.R.id.ivFilterBoundariesInOver->{
                    if(c2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    showFilterDialog("3",boundariesFilter!!)
                    logActionEvent(boundariesInOverModel?.graphConfig?.name,"filter")

                }
                com.norvirex.norvirex.R.id.ivShareTypeOfWickets->{
                    if(j2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // shareView must be set before shareInsights2, because captureShareBitmap
                    // draws whatever card it holds. u is the same card view that highlightCard
                    // fades for types-of-wickets-taken.
                    shareView = u
                     shareText = typeOfWicketsModel.graphConfig.shareText

                    matchDate = typeOfWicketsModel.graphConfig.name
                    shareInsights2()

                }
                com.norvirex.norvirex.R.id.ivShareExtraGiven->{

                    if(f2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    shareView = h
                    shareText = extraRunGivenModel.graphConfig.shareText
                    matchDate = extraRunGivenModel.graphConfig.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivShareBestBatsman->{
                    if(b2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    shareView = e
                    shareText = bestBowlerInInningModel.graphConfig.shareText
                    matchDate = bestBowlerInInningModel.graphConfig.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivShareBoundariesInOver->{
                    if(c2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    shareView = f
                    shareText = boundariesInOverModel.graphConfig.shareText
                    matchDate = boundariesInOverModel.graphConfig.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivVideoTypeOfWickets ->{
                    val id = typeOfWicketsModel.graphConfig!!.helpVideo
                    if(!com.microsoft.clarity.z6.v.l2(id)){
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(typeOfWicketsModel.graphConfig?.name,"video")
                    }
                }
                com.norvirex.norvirex.R.id.ivVideoExtraGiven ->{
                    val id = extraRunGivenModel.graphConfig!!.helpVideo
                    if(!com.microsoft.clarity.z6.v.l2(id)){
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(extraRunGivenModel?.graphConfig?.name,"video")
                    }

                }
                com.norvirex.norvirex.R.id.ivVideoBestBowler ->{
                    val id = bestBowlerInInningModel?.graphConfig!!.helpVideo
                    if(!com.microsoft.clarity.z6.v.l2(id)){
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(bestBowlerInInningModel?.graphConfig?.name,"video")
                    }
                }
                com.norvirex.norvirex.R.id.ivVideoBoundariesInOver ->{
                    val id = boundariesInOverModel.graphConfig!!.helpVideo
                    if(!com.microsoft.clarity.z6.v.l2(id)){
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(boundariesInOverModel?.graphConfig?.name,"video")
                    }

                }

                com.norvirex.norvirex.R.id.ivInfoTypeOfWickets ->{
                    // The info tooltip and its event are both skipped until the wickets model has
                    // been assigned.
                    if(this@InsightsFragment::typeOfWicketsModel.isInitialized){
                        showTootTip(
                            W,
                            typeOfWicketsModel!!.graphConfig.helpText,
                            0L
                        )
                        logActionEvent(typeOfWicketsModel.graphConfig.name,"info")
                    }
                }


                com.norvirex.norvirex.R.id.ivInfoExtraGiven -> {
                    if(this@InsightsFragment::extraRunGivenModel.isInitialized){
                        showTootTip(
                            S,
                            extraRunGivenModel!!.graphConfig.helpText,
                            0L
                        )
                        logActionEvent(extraRunGivenModel.graphConfig.name,"info")
                    }
                }
                com.norvirex.norvirex.R.id.ivShareFaceOff -> {
                    if(g2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    shareView = i
                    shareText = topThreeBatsman?.graphConfig?.shareText
                    matchDate = topThreeBatsman?.graphConfig?.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivFilterFaceOff->{
                    if(g2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // The face-off filter dialog preselects battingFaceOffIndex, and the choice
                    // returns to l0 under filterFaceOff, which reloads the face-off card.
                    showFilterDialog(filterFaceOff, battingFaceOffIndex!!)
                    logActionEvent(topThreeBatsman?.graphConfig?.name,"filter")
                }
                com.norvirex.norvirex.R.id.ivInfoFaceOff -> {
                    // A missing helpText becomes an empty string, so showTootTip stores the icon
                    // and returns without showing a tooltip. The info event is still logged.
                    showTootTip(
                        T,
                        topThreeBatsman?.graphConfig?.helpText ?: "",
                        0L
                    )
                    logActionEvent(topThreeBatsman?.graphConfig?.name,"info")
                }
                com.norvirex.norvirex.R.id.ivVideoFaceOff -> {
                    val id = topThreeBatsman?.graphConfig!!.helpVideo
                    if (!com.microsoft.clarity.z6.v.l2(id)) {
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(topThreeBatsman?.graphConfig?.name,"video")
                    }
                }
                com.norvirex.norvirex.R.id.ivSharePhasesOfPlay -> {
                    shareView = l
                    shareText = phasesOfPlayModel?.graphConfig?.shareText
                    matchDate = phasesOfPlayModel?.graphConfig?.name
                    shareInsights2()
                }

                com.norvirex.norvirex.R.id.ivFilterPhasesOfPlay -> {
                    if(i2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    showFilterDialog(filterPhaseOfPlay, extraRunFilter!!)
                    logActionEvent(phasesOfPlayModel?.graphConfig?.name,"filter")
                }

                com.norvirex.norvirex.R.id.ivInfoPhasesOfPlay -> {
                    // Here the tooltip runs only for a non-null helpText, while the info event is
                    // logged either way.
                    phasesOfPlayModel?.graphConfig?.helpText?.let {
                        showTootTip(
                            V,
                            it,
                            0L
                        )
                    }
                    logActionEvent(phasesOfPlayModel?.graphConfig?.name,"info")
                }

                com.norvirex.norvirex.R.id.ivVideoPhasesOfPlay -> {
                    val id = phasesOfPlayModel?.graphConfig!!.helpVideo
                    if (!com.microsoft.clarity.z6.v.l2(id)) {
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(phasesOfPlayModel?.graphConfig?.name,"video")
                    }
                }

                com.norvirex.norvirex.R.id.ivFilterGameChangingOvers->{
                    if(h2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // Before any choice is made, this passes -1, the field's starting value.
                    showFilterDialog(filterGameChangingOver, gameChangingOversFilter!!)
                    logActionEvent(gameChangingOversModel?.graphConfig?.name,"filter")
                }

                com.norvirex.norvirex.R.id.ivInfoGameChangingOvers -> {
                    showTootTip(
                        U,
                        gameChangingOversModel?.graphConfig?.helpText ?: "",
                        0L
                    )
                    logActionEvent(gameChangingOversModel?.graphConfig?.name,"info")
                }
                com.norvirex.norvirex.R.id.ivVideoGameChangingOvers ->{
                    val id = gameChangingOversModel?.graphConfig!!.helpVideo
                    if (!com.microsoft.clarity.z6.v.l2(id)) {
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(gameChangingOversModel?.graphConfig?.name,"video")
                    }
                }
                com.norvirex.norvirex.R.id.ivShareGameChangingOvers -> {
                    if(h2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // j is the card that is hidden when the game-changing-overs request fails, and
                    // it is also the image source for sharing.
                    shareView = j
                    shareText = gameChangingOversModel?.graphConfig?.shareText
                    matchDate =gameChangingOversModel?.graphConfig?.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivShareCaptaincyGrid -> {
                    if(d2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // g is the captaincy card that highlightCard fades for captaincy-grid.
                    shareView = g
                    shareText = captaincyGridModel?.graphConfig?.shareText
                    matchDate =captaincyGridModel?.graphConfig?.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivInfoBestBatsman -> {
                    // The guard checks that bestBowlerInInningModel is assigned before its text
                    // is read.
                    if(this@InsightsFragment::bestBowlerInInningModel.isInitialized){
                        showTootTip(
                            P,
                            bestBowlerInInningModel!!.graphConfig.helpText,
                            0L
                        )
                        logActionEvent(bestBowlerInInningModel.graphConfig.name,"info")

                    }
                }
                com.norvirex.norvirex.R.id.ivInfoBoundariesInOver -> {
                    if(this@InsightsFragment::boundariesInOverModel.isInitialized){
                        showTootTip(
                            Q,
                            boundariesInOverModel!!.graphConfig.helpText,
                            0L
                        )
                        logActionEvent(boundariesInOverModel.graphConfig.name,"info")

                    }
                }
                com.norvirex.norvirex.R.id.ivInfoCaptaincyGrid -> {
                    showTootTip(
                        R,
                        captaincyGridModel?.graphConfig?.helpText ?: "",
                        0L
                    )
                    logActionEvent(captaincyGridModel?.graphConfig?.name,"info")
                }
                com.norvirex.norvirex.R.id.ivVideoCaptaincyGrid -> {
                    val id = captaincyGridModel?.graphConfig!!.helpVideo
                    if (!com.microsoft.clarity.z6.v.l2(id)) {
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(captaincyGridModel?.graphConfig?.name,"video")
                    }
                }

                com.norvirex.norvirex.R.id.ivShareBallWiseBoundaryPercentage->{
                    if(a2.b().visibility==View.VISIBLE){
                        (activity as PastMatchInsightActivityKT).openChooseProPlan()
                        return
                    }
                    // d is the card that highlightCard fades for ball-wise-boundaries.
                    shareView = d
                    shareText = ballWiseBoundaryModel?.graphConfig?.shareText
                    matchDate =ballWiseBoundaryModel?.graphConfig?.name
                    shareInsights2()
                }
                com.norvirex.norvirex.R.id.ivInfoBallWiseBoundaryPercentage -> {
                    showTootTip(
                        O,
                        ballWiseBoundaryModel?.graphConfig?.helpText ?: "",
                        0L
                    )
                    logActionEvent(ballWiseBoundaryModel?.graphConfig?.name,"info")
                }
                com.norvirex.norvirex.R.id.ivVideoBallWiseBoundaryPercentage -> {
                    val id = ballWiseBoundaryModel?.graphConfig!!.helpVideo
                    if (!com.microsoft.clarity.z6.v.l2(id)) {
                        val intent =
                            Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra(
                            "extra_video_id",
                            id
                        )
                        intent.putExtra(
                            "video_seek_seconds",
                            0
                        )
                        startActivity(intent)
                        logActionEvent(ballWiseBoundaryModel?.graphConfig?.name,"video")
                    }
                }
            }

        }
    }

    /**
     * Assigned in fetchBestBatsmanInInning's success path and read by bindBestBatsmanGraph and the
     * best-bowler icons. The info icon checks isInitialized before reading it.
     */
    lateinit var bestBowlerInInningModel: BestBatsmanInInningModel

    private var teamForm: InsightTeamForm? = null


    /**
     * Inflates without attaching to container, as Fragment requires; the fragment manager adds the
     * returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = q6.c(inflater, container, false)
        return binding?.b()
    }


    /**
     * Cancels pending requests by the tags they were enqueued with, then drops binding so later
     * callbacks do not reach views of the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ApiClient.cancel("get_bowling_extra_run_given_insights")
        ApiClient.cancel("get_bowling_type_of_wickets_insights")
        ApiClient.cancel("get_bowling_best_five_over_insights")
        ApiClient.cancel("get_best_bowler_in_inning_insights")
        ApiClient.cancel("get_boundaries_in_an_over_insights")
        ApiClient.cancel("getPhasesOfMatchesData")
        ApiClient.cancel("getBallWiseBoundaryPastMatchBowling")
        ApiClient.cancel("getMatchCaptaincyGridData")
        binding = null
    }


    override fun onStop() {
        super.onStop()
    }


    /**
     * setupViews runs first, because it loads the typeface and matchId that the chart styling and
     * later requests read. No card data is requested in this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupBarChart(binding?.barChart)
        stylePieChart(binding?.pieChart)
        stylePieChart(binding?.secondPieChart)
        setRecyclerListener()
    }


    /**
     * Requests face-off players, sending battingFaceOffIndex plus one. On success it hides the
     * inning filter for a single-innings match, shows the container and team names, and builds the
     * list through bindFaceOffAdapter. An error is only logged and leaves the card unchanged. The
     * lock overlay is applied 1000 ms later, and only if the fragment is still added at that
     * point.
     */
    fun loadBattingFaceOff() {
        ApiClient.enqueue("getBattingFaceOffPlayers",
            NorviRex.apiService.fetchBattingFaceOff(
                AppUtils.getAccessToken(activity),
                NorviRex.getInstance().accessToken2, matchId, (battingFaceOffIndex ?: -1) + 1
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (error != null) {
                        AppLogger.log("getBattingFaceOffPlayers err $error")
                    } else {
                        gson = Gson()
                        // apply runs even when jsonObject is null; its text is then null, and Gson
                        // yields a null model.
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
                                bindFaceOffAdapter()

                                it.faceOffHelpVideo.visibility =
                                    if (topThreeBatsman?.graphConfig?.helpVideo.isNullOrBlank())
                                        View.GONE
                                    else View.VISIBLE

                                // The posted block keeps the binding instance captured when the
                                // response arrived, which is why isAdded is checked again before
                                // that binding is used.
                                Handler().postDelayed({
                                    if (isAdded) applyLockOverlay(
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


    /**
     * Splits the best-bowler rows into two team lists for the selected innings and binds one list
     * per team. An empty team list hides that team's layout, and an empty graphData hides the
     * whole card. A row with a null inning is treated as -1, so it joins the first-innings set (2
     * or less). Rows whose teamId matches neither team are dropped.
     */
    fun bindBestBatsmanGraph() {
        binding?.let {
            if (bestBowlerInInningModel.graphData.size > 0) {
                it.cardBestBatsman.visibility = View.VISIBLE
                it.bestBatsmanContainer.visibility = View.VISIBLE
                it.tvBestBatsmanTitle.text = bestBowlerInInningModel.graphConfig.name

                val faceOffATopBatsman: ArrayList<TopBatsman> = arrayListOf()
                val faceOffBTopBatsman: ArrayList<TopBatsman> = arrayListOf()

                var teamName = ""
                var otherTeamName = ""
                // 0 selects innings of 2 or less, while null and every other value select innings
                // above 2.
                if (bestBatsmanFilter != 0) {
                    for (i in 0 until bestBowlerInInningModel.graphData.size) {
                        if ((bestBowlerInInningModel.graphData[i].inning ?: -1) > 2) {
                            if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamAId) {
                                // A team's name is filled in only when one of its rows is found,
                                // so a team with no rows shows the title formatted with an empty
                                // name.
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


    /**
     * Loads the best bowlers in each inning; fetchPhasesOfPlay starts it 300 ms after its own
     * request finishes. On success it hides the inning filter when the model's own
     * matchInfo.inning is 1, binds the lists and shows statements only when there are any. It then
     * queues a card-view event for the title and applies the lock overlay. An error hides the
     * card.
     */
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
                        gson = Gson()

                        (result?.data as JsonObject).apply {
                            AppLogger.log("get_best_bowler_in_inning_insights $this")
                            bestBowlerInInningModel =
                                gson.fromJson(this.toString(), BestBatsmanInInningModel::class.java)
                        }

                        binding?.let {
                            it.bestBatsmanInningFilter.visibility =
                                if (bestBowlerInInningModel.matchInfo.inning == 1) View.GONE else View.VISIBLE

                            bindBestBatsmanGraph()

                            // Statements are shown only when present; otherwise the list keeps its
                            // layout state.
                            if (bestBowlerInInningModel.statement.size > 0) {
                                it.rvBestBatsmanStatements.visibility = View.VISIBLE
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

                            // Queues the card-view event for this title even without a scroll
                            // stop, and cancels any event queued before it.
                            scheduleTitleHide(it.tvBestBatsmanTitle)
                            it.bestBatsmanHelpVideo.visibility =
                                if (bestBowlerInInningModel.graphConfig?.helpVideo.isNullOrBlank())
                                    View.GONE
                                else View.VISIBLE
                            applyLockOverlay(
                                it.viewBestBatsmanLock,
                                it.lnrBestBatsmanData,
                                bestBowlerInInningModel.graphConfig
                            )
                        }
                    }
                }
            })
    }


    /**
     * Splits the boundary rows into two team lists for the selected innings; every row not
     * matching teamAId goes to team B. An empty list shows that team's empty view instead of its
     * list. inning is converted with toInt before it is compared with 2.
     */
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
            if (boundariesFilter != 0) {
                for (i in 0 until boundariesInOverModel.graphData.size) {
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


    /**
     * Shows a progress dialog, then loads the extras given by each bowling side. On success it
     * sets the chart title and axis captions and hides the inning filter when the model reports
     * inning 1. It then draws the chart with renderChart, shows any statements and applies the
     * lock overlay. An error hides the card.
     */
    fun fetchExtraRunGiven() {
        var pd = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue("get_bowling_extra_run_given_insights",
            NorviRex.apiService.getBowlingExtraRunGiven(
                AppUtils.getAccessToken(activity),
                NorviRex.getInstance().accessToken2, matchId
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    // The dialog is dismissed before the attach and error checks, so it closes on
                    // detach, failure and success.
                    AppUtils.dismissProgressDialog(pd)
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        AppLogger.log("err $error")
                        binding?.cardExtraGiven?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        (result?.data as JsonObject).apply {
                            AppLogger.log("get_bowling_extra_run_given_insights $this")
                            // The model is assigned here, before renderChart is called, because
                            // renderChart reads this field.
                            extraRunGivenModel =
                                gson.fromJson(this.toString(), ExtraRunGivenModel::class.java)
                        }

                        binding?.let {
                            it.tvExtraGivenTitle.text = extraRunGivenModel.graphConfig.name
                            it.tvExtraGivenXAxis.text = extraRunGivenModel.graphConfig.xAxisText
                            it.tvExtraGivenYAxis.text = extraRunGivenModel.graphConfig.yAxisText

                            it.extraGivenInningFilter.visibility =
                                if (extraRunGivenModel.matchInfo.inning == 1) View.GONE else View.VISIBLE
                            renderChart()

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

                            // Same help-video rule as the other cards: a null or blank helpVideo
                            // hides the icon.
                            it.extraGivenHelpVideo.visibility =
                                if (extraRunGivenModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE
                            else View.VISIBLE

                            applyLockOverlay(
                                it.viewExtraGivenLock,
                                it.lnrExtraGivenData,
                                extraRunGivenModel.graphConfig
                            )
                        }
                    }
                }
            })
    }

    /**
     * Fills barChart with count random bars at x = 1 to count, each with a value from 0 up to but
     * not including range + 1. With count 5 and range 10, that gives five bars at x 1 to 5 with
     * heights below 11. If the chart already has a data set, only its values are replaced and both
     * the data and the chart are notified. Otherwise a new set, marker and touch settings are
     * created, and this fragment becomes the gesture listener. That path reads
     * boundariesInOverModel, which must already be assigned.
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
        if (binding?.barChart?.data != null &&
            binding?.barChart?.data?.dataSetCount!! > 0
        ) {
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
            data.barWidth = 0.9f
            binding?.barChart?.data = data
            binding?.barChart?.setTouchEnabled(true)
            binding?.barChart?.setScaleEnabled(false)
            binding?.barChart?.marker = RadarMarkerView(
                requireActivity(),
                null,
                boundariesInOverModel.matchInfo?.teamAColor!!,
                -100f, 0f
            )

            // setVisibleYRangeMaximum(15) lets at most 15 units of y show at once on the left
            // axis.
            binding?.barChart?.setVisibleYRangeMaximum(15f, YAxis.AxisDependency.LEFT)
            binding?.barChart?.setOnChartGestureListener(this)
            binding?.barChart?.isScaleYEnabled = false
        }
        binding?.barChart?.animateXY(1500, 1500)
    }


    override fun onPause() {
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
    }


    override fun onBackPress() {}


    // region - Gesture chart
    override fun onChartGestureStart(
        me: MotionEvent?,
        lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
        // can be left blank
    }


    /**
     * Every gesture callback in this region has an empty body, so gestures on barChart trigger
     * nothing in this fragment.
     */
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

    /**
     * Rebuilds the extras chart from extraRunGivenModel. With extraGivenFilter 0 it plots
     * graphData[0] and [1], putting a row in the first set when its teamId is team A and in the
     * second set otherwise. With any other filter it uses graphData[2] and [3] when present: [2]
     * goes to the first set when it belongs to team A, and [3] goes to the second set when it
     * belongs to team B. Each row becomes five bars at x 0 to 4: wides, no-balls, byes, leg byes
     * and penalty.
     */
    fun renderChart() {
        binding?.run {
            try {
                h.visibility = View.VISIBLE
                u0.visibility = View.VISIBLE
                // Old data and highlight tracking are cleared first, so a filter change never
                // leaves bars from the previous selection.
                v.clear()
                v.invalidate()
                v.resetTracking()
                val yVals1 = ArrayList<BarEntry>()
                val yVals2 = ArrayList<BarEntry>()
                val xAxisData = ArrayList<String>()
                extraRunGivenModel.graphConfig.axisText?.let {
                    xAxisData.addAll(it)
                }

                var teamAName: String
                var teamBName: String

                // For example, filter 1 with only three rows, where graphData[2] belongs to team
                // B, fills just the second set, so each group draws one bar.
                if (extraGivenFilter == null || extraGivenFilter != 0) {
                    teamAName = extraRunGivenModel.matchInfo.teamAName!!
                    teamBName = extraRunGivenModel.matchInfo.teamBName!!
                    if (extraRunGivenModel.graphData.size > 2) {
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
                    // The 0 filter needs at least two rows; a shorter graphData throws inside the
                    // try and ends the render.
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
                        // The label names stay with their teams.
                        teamAName = extraRunGivenModel.matchInfo.teamAName!!
                        teamBName = extraRunGivenModel.matchInfo.teamBName!!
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
                // The x labels come from graphConfig.axisText in order, one label per bar position
                // from 0 to 4.
                v.xAxis.valueFormatter = com.microsoft.clarity.h7.b(xAxisData)
                var set1: BarDataSet? = null
                var set2: BarDataSet? = null
                val data = BarData()
                // A set is added only when it has bars, so a team's legend text and colour are set
                // only when that team has data. Set one uses graphConfig.color[0] and set two uses
                // color[1], each falling back to the fixed default colour string.
                if (yVals1.size > 0) {
                    // The legend text is always matchInfo.teamAName, the same name as the set
                    // label.
                    u1.text = extraRunGivenModel.matchInfo.teamAName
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

                // LargeValueFormatter shortens large numbers, for example 1500 to 1.5k.
                // data.setDrawValues(true) applies to every set, so values are drawn even though
                // each set was given false above.
                data.setValueFormatter(LargeValueFormatter())
                data.setValueTypeface(typeface)
                data.setValueTextColor(Color.WHITE)
                data.setDrawValues(true)
                data.setValueTextSize(12f)
                v.data = data
                // Grouped layout: with a bar width of 0.4, a bar space of 0.03 and a group space
                // of 0.14, two sets form a group of (0.4 + 0.03) x 2 + 0.14 = 1.0, so each group
                // fills one x unit. For five bars, the axis runs from -0.2 to 5 - 0.2 = 4.8, and
                // groupBars starts the first group at -0.2.
                v.barData.barWidth = 0.4f
                v.xAxis.axisMinimum = -v.barData.barWidth / 2
                v.xAxis.axisMaximum =
                    (if (yVals1.size > yVals2.size) yVals1.size else yVals2.size).toFloat() - v.barData.barWidth / 2

                v.groupBars(
                    -v.barData.barWidth / 2, 0.14f, 0.03f
                )
                v.invalidate()
                // Only pro users get the 1500 ms animation; other users see the final bars at
                // once.
                if ((activity as PastMatchInsightActivityKT).isPro) {
                    v.animateXY(1500, 1500)
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * The card view to snapshot when sharing. Each share branch of onClick assigns it first, and
     * captureShareBitmap's catch handles the case where it was never assigned.
     */
    lateinit var shareView: View

    private var selectedFilterIndex: Int? = null

    /**
     * Sets the stored help icon to ic_help_green_18 and leaves the reference in place for l1.
     */
    override fun q(event: a.e?) {
        if (squaredImageView != null) {
            squaredImageView!!.setImageResource(R.drawable.ic_help_green_18)

        }
    }


    /**
     * Binds the face-off list for the team chosen by O0: team A when O0 is checked, otherwise team
     * B. With no model it starts loadBattingFaceOff and returns; let is inline, so that return
     * leaves this method. The request's success path calls back here. After binding, the first
     * player's bowler data is requested at once, and tapping a row highlights it and requests that
     * player's data instead.
     */
    private fun bindFaceOffAdapter() {
        binding?.let { itFaceOff ->
            val list = if (topThreeBatsman == null) {
                loadBattingFaceOff()
                return
            } else {
                if (itFaceOff.O0.isChecked) topThreeBatsman?.graphDataBestBatsman?.teamA else topThreeBatsman?.graphDataBestBatsman?.teamB
            }

            faceOffAdapter = PastMatchPlayerFaceOffAdapterKt(
                R.layout.raw_past_match_player_face_off,
                list
            )

            itFaceOff.n1.setAdapter(faceOffAdapter)

            itFaceOff.n1.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    faceOffAdapter?.setHighlightedPosition(i)
                    faceOffAdapter?.notifyDataSetChanged()
                    val playerId =
                        (faceOffAdapter?.data?.get(i) as TopBatsman?)?.playerId
                    getPlayerAgainstBowler(playerId)
                }

            })

            // An empty or null list requests nothing, so the lower list keeps what it showed
            // before.
            if ((if (list != null) list.size else 0) > 0) {
                val playerId = list?.get(0)?.playerId
                getPlayerAgainstBowler(playerId)
            }

        }
    }


    /**
     * Refills the shared option list with two entries, the first one flagged true. Index 0 is the
     * first-innings option and index 1 the second. The cards read index 0 as innings of 2 or less
     * and other values as innings above 2, and the cards that fetch send the index plus one.
     */
    private fun populateFilters() {
        if (filterList == null) {
            filterList = ArrayList<FilterModel>()
        }
        if (filterList == null)
            return

        filterList!!.clear()
        filterList!!.add(FilterModel("Both Team 1st Inning", true))
        filterList!!.add(FilterModel("Both Team 2nd Inning", false))
    }


    override fun K0(event: a.e?, firstFlag: Boolean, secondFlag: Boolean) {
    }


    /**
     * Only forwards to shareInsights; shareInsights2 calls this after hiding the icons.
     */
    fun reloadInsights() {
        shareInsights()
    }


    /**
     * Always waits a fixed 800 ms, then animates alpha to 1; the delay argument sets the length of
     * the animation, not the wait. Each call creates a new Handler on the calling thread's looper.
     */
    fun showViewDelayed(view: View, delay: Long) {
        val handler = Handler()
        handler.postDelayed(
            {
                view.animate().alpha(1f).setDuration(delay).start()
            },
            800L
        )
    }


    override fun H0(event: a.e?) {

    }
}
