package com.norvirex.norvirex.insights

import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.insights.adapter.PastMatchPlayerFaceOffAdapterKt
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BoundariesInOverModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.scorecard.HeadToHeadPhasesAdapterKt
import com.google.gson.Gson
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.o7.q6
import com.microsoft.clarity.y6.a

class InsightsFragment : Fragment(), View.OnClickListener, o0,
    a.b {


    lateinit var gson: Gson
    var shareText: String? = null
    private var binding: q6? = null
    lateinit var shareView: View


    private var squaredImageView: SquaredImageView? = null
    var topThreeBatsman: TopThreeBatsman? = null

    private var battingFaceOffIndex: Int? = null
    private var selectedFilterIndex: Int? = null
    private var faceOffAdapter: PastMatchPlayerFaceOffAdapterKt? = null
    private var headToHeadPhasesAdapter: HeadToHeadPhasesAdapterKt? = null

    private val clickListener: View.OnClickListener = View.OnClickListener { }

    /**
     * Restores the default help icon whenever this callback fires, if the image view has been set.
     */
    override fun q(event: a.e?) {
        if (squaredImageView != null) {
            squaredImageView!!.setImageResource(R.drawable.ic_help_green_18)

        }
    }

    private var extraRunGivenModel: ExtraRunGivenModel? = null
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    var matchScoreModel: MatchScoreModel? = null
    lateinit var bestBowlerInInningModel: BestBatsmanInInningModel
    lateinit var boundariesInOverModel: BoundariesInOverModel
    var captaincyGridModel: CaptaincyGridModel? = null
    private var bestBatsmanAdapter: BestBatsmanAdapter? = null
    private var otherBestBatsmanAdapter: BestBatsmanAdapter? = null


    private var filterList: ArrayList<FilterModel>? = null
    var gameChangingOversModel: GameChangingOversModel? = null
    private var extraGivenFilter: Int? = null
    private var extraRunFilter: Int? = null
    private var gameChangingOversFilter: Int? = null

    private fun bindFaceOffAdapter() {
        binding?.let { itFaceOff ->
            val list = if (topThreeBatsman == null) {
                loadBattingFaceOff()
                // This return leaves bindFaceOffAdapter itself, not just the let block, so no
                // adapter or click listener is set until the face-off data is loaded.
                return
            } else {
                // The checked state of O0 picks team A's batsmen, otherwise team B's.
                if (itFaceOff.O0.isChecked) topThreeBatsman?.graphDataBestBatsman?.teamA else topThreeBatsman?.graphDataBestBatsman?.teamB
            }

            faceOffAdapter = PastMatchPlayerFaceOffAdapterKt(
                R.layout.raw_past_match_player_face_off,
                list
            )

            itFaceOff.n1.setAdapter(faceOffAdapter)

            itFaceOff.n1.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    // The whole list is redrawn so the previously highlighted row loses its
                    // highlight.
                    faceOffAdapter?.setHighlightedPosition(i)
                    faceOffAdapter?.notifyDataSetChanged()
                    val playerId =
                        (faceOffAdapter?.data?.get(i) as TopBatsman?)?.playerId
                    fetchPlayerAgainstBowler(playerId)
                }

            })

            // With an empty or null list nothing is fetched; otherwise the first batsman's matchup
            // loads straight away, without a tap.
            if ((if (list != null) list.size else 0) > 0) {
                val playerId = list?.get(0)?.playerId
                fetchPlayerAgainstBowler(playerId)
            }

        }
    }

    private fun populateFilters() {
        if (filterList == null) {
            filterList = ArrayList<FilterModel>()
        }
        if (filterList == null)
            return

        // Clearing first means repeated calls still leave exactly two filters, with only the
        // first-innings one selected.
        filterList!!.clear()
        filterList!!.add(FilterModel("Both Team 1st Inning", true))
        filterList!!.add(FilterModel("Both Team 2nd Inning", false))
    }

    override fun K0(event: a.e?, firstFlag: Boolean, secondFlag: Boolean) {
    }

    fun reloadInsights() {
        shareInsights()
    }

    fun showViewDelayed(view: View, delay: Long) {
        val handler = Handler()
        // The fade always starts after a fixed 800 ms; the delay argument only sets how long the
        // fade to full opacity lasts.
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
