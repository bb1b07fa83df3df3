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

class InsightsFragment : Fragment(), View.OnClickListener , o0,
    com.microsoft.clarity.y6.a.b {
    private var binding: q6? = null
    private var rootView: View? = null
    private var gson: Gson? = null
    private var typeface: Typeface? = null
    private var handler: Handler? = null
    private var lastEventTime: Long = 0
    private var matchDate: String? = null
    private var matchTitle: String? = null
    var matchId: Int = 0
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    private var matchScoreModel: MatchScoreModel? = null
    private var typeOfWicketsModel: TypeOfWicketsModel? = null
    private var bestBatsmanModel: BestBatsmanInInningModel? = null
    private var boundariesInOverModel: BoundariesInOverModel? = null
    private var ballWiseBoundaryMatchModel: BallWiseBoundaryMatchModel? = null
    private var bestBatsmanAdapter: BestBatsmanAdapter? = null
    private var otherBestBatsmanAdapter: BestBatsmanAdapter? = null
    private var imageView: SquaredImageView? = null
    private var captaincyGridModel: CaptaincyGridModel? = null
    private var headToHeadPhasesAdapter: HeadToHeadPhasesAdapterKt? = null
    private var gameChangingOversModel: GameChangingOversModel? = null
    private var topThreeBatsman: TopThreeBatsman? = null
    private var gameChangingOversAdapter: GameChangingOversAdapterKt? = null
    private val filterPhaseOfPlay = "filterPhaseOfPlay"
    private val filterGameChangingOver = "filterGameChangingOver"
    private val filterFaceOff = "filterFaceOff"
    private var phaseOfPlayFilter: Int? = 0
    private var gameChangingOverFilter: Int? = 0
    private var faceOffFilter: Int? = 0
    private var battingFaceOffIndex: Int? = 0
    private var faceOffAdapter: PastMatchPlayerFaceOffAdapterKt? = null
    private var extraGivenFilter:Int?=0
    private var typeOfWicketsFilter: Int? = 0
    private var boundariesFilter: Int? = 0
    private var extraRunGivenModel:ExtraRunGivenModel?=null
    private var filterList: ArrayList<FilterModel>? = null

    private val onClickListener = View.OnClickListener {
        onHeaderBackClicked(it)
    }
    /**
     * The cast assumes the host is PastMatchInsightActivityKT; any other host throws
     * ClassCastException on click.
     */
    private fun onHeaderBackClicked(v:View){
        (activity as PastMatchInsightActivityKT).openChooseProPlan()
    }
    /**
     * Loads the cards already on screen when the tab is first shown (PastMatchInsightActivityKT), as
     * a scroll does for the others.
     */
    fun loadData() {
        binding?.trackVisibleCards(this)
    }

    fun logActionEvent(cardName: String?, actionType: String?) {
        // Failures while sending the event are caught and printed, so a logging error never
        // reaches the caller.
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

    fun createCaptaincyGridItem(
        bowlerName: String?,
        teamColor: String?,
    ): View {

        val layoutView = LayoutInflater.from(activity).inflate(R.layout.raw_captaincy_grid_item, null)
        val gridName = layoutView.findViewById<TextView>(R.id.tvBowlerName)
        val frameGrid = layoutView.findViewById<SquaredFrameLayout>(R.id.frmGrid)
        val rlMainContent = layoutView.findViewById<RelativeLayout>(R.id.rtlMainContent)
        rlMainContent.setBackgroundColor(com.microsoft.clarity.h0.b.c(requireActivity(),R.color.sign_up_text_light))

        // A named bowler shows text and hides the square; without a name, the square shows only
        // when teamColor is non-empty and passes v.J2. Otherwise both views keep their inflated
        // visibility.
        if (bowlerName.isNullOrEmpty()) {
            if (teamColor?.isNotEmpty() == true && v.J2(teamColor)) {
                // Set the background color based on teamColor
                gridName.visibility=View.GONE
                frameGrid.visibility=View.VISIBLE
                // Color.parseColor throws IllegalArgumentException on a string it cannot read.
                frameGrid.setBackgroundColor(Color.parseColor(teamColor))
            }
        }else{
            gridName.visibility=View.VISIBLE
            frameGrid.visibility=View.GONE
            gridName.text = bowlerName
        }
        // Every grid item gets the same width from v.y with 80, so columns line up whatever the
        // name length.
        val layoutParams = RelativeLayout.LayoutParams(v.y(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutView.layoutParams = layoutParams
        return layoutView
    }
    fun refreshGameChangingOvers() {
        val model = gameChangingOversModel
        // With no model yet, this starts the load and draws nothing; the team toggle and adapter
        // are set up only once data exists.
        if (model == null) {
            loadGameChangingOvers()
            return
        }

        binding?.Q0?.text = model.graphData?.teamAData?.teamName
        binding?.R0?.text = model.graphData?.teamBData?.teamName

        // The checked state of Q0 picks team A's overs; anything else, including an unchecked
        // group, falls back to team B.
        val overs = if (binding?.Q0?.isChecked == true) {
            model.graphData?.teamAData?.oversData
        } else {
            model.graphData?.teamBData?.oversData
        }
        // A new adapter is built on every refresh, so the list always matches the currently
        // checked team.
        val adapter = GameChangingOversAdapterKt(
            R.layout.raw_game_changing_overs_item,
            overs
        )

        gameChangingOversAdapter = adapter
        binding?.l1?.adapter = adapter

        binding?.l1?.k(GameChangingOversListener())
    }

    companion object {

        private fun InsightsFragment.animateScrollToView(view: View,
                                                         duration: Long) {
            // view.top is relative to the view's parent, so the scroll target matches the scroll
            // position only when the view sits directly in the scrolled content.
            val scrollY: Int = view.top
            val scrollYAnim: ObjectAnimator =
                com.microsoft.clarity.z4.c.c(binding?.M0).g(scrollY).d()

            AnimatorSet().apply {
                play(scrollYAnim)
                setDuration(duration)
                start()
            }
        }


        private fun RadioGroup.onTeamToggleChanged(fragment: InsightsFragment, checkedId: Int) {
            fragment.refreshGameChangingOvers()
        }

        private fun RadioGroup.onOversFilterChanged(fragment: InsightsFragment, checkedId: Int) {
            fragment.refreshSelectedInsights()
        }


        // Loads the data of each card once it is visible in the scroll view
        private fun q6.trackVisibleCards(insightsFragment: InsightsFragment) {
            val mScrollViewBounds = Rect()
            // M0 is asserted non-null here and throws if the binding has no scroll view.
            M0!!.getHitRect(mScrollViewBounds)

            if (insightsFragment.isViewVisibleOnScreen(u0)) {
               insightsFragment.loadFirstCardData()

            }
            if (insightsFragment.isViewVisibleOnScreen(w0)) {
                insightsFragment.loadGameChangingOvers()
            }
            if (insightsFragment.isViewVisibleOnScreen(v0)) {
                insightsFragment.loadBattingFaceOff()
            }
            if (insightsFragment.isViewVisibleOnScreen(t0)) {
                insightsFragment.loadCaptaincyGrid()
            }
            if (insightsFragment.isViewVisibleOnScreen(x0)) {
               insightsFragment.fetchPhasesOfPlay()
            }
        }

        private fun TextView.trackCardViewEvent(fragment: InsightsFragment) {
            // A detached fragment has no activity, so nothing is logged until it is added.
            if (!fragment.isAdded) return

            val isVisible = fragment.isViewVisibleForTracking(this)
            if (isVisible) {
                try {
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

}
