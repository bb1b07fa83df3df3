/*
 * Two chained requests fill this page. Once the view exists, the match detail is fetched with the
 * match id from the host activity's intent, and its two team scores supply the team ids and names.
 * Only then are both teams' batsmen requested. The same detail JSON is parsed a second time as
 * MatchScoreModel and passed on when PastMatchInsightActivityKT is the host. Each team gets a
 * title and a list, and the empty note appears on any failed step or when both lists come back
 * empty. The only timing state is one start timestamp, where 0 means no period is running.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.utils.AppUtils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchDetail

/**
 * The batting page of a past match's insights (PastMatchInsightActivityKT, "match_id"): each team's
 * top batsmen of the match with their figures, from the match's detail (its two teams) and its
 * batsman analysis; the detail also gives the bowling page its match score. A batsman opens his
 * wagon wheel of the match. The time the page is on screen is logged between resumeInsights and
 * pauseInsights, as the bowling and fielding pages do.
 */
class MatchBattingInsightFragment : Fragment() {
    /**
     * Kept so that showTeam and showEmpty can look up views after the replies arrive; it is null
     * before onCreateView, and showTeam returns early in that case.
     */
    private var rootView: View? = null
    /**
     * This stays 0 until onViewCreated reads "match_id", and 0 is also the value when the extra is
     * missing; it is sent unchanged in both requests and to the wagon wheel.
     */
    private var matchId = 0
    /**
     * Time in milliseconds when the current visible period began; 0 means no period is running,
     * which is the guard both resumeInsights and pauseInsights test.
     */
    private var startTimeMillis = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_match_batting_insight, container, false)
        // Both team lists get the same setup, and a row tap casts the adapter's item to
        // TopBatsman, so any adapter set on these lists must hold TopBatsman rows.
        for (list in listOf(R.id.rvTeamABatsmen, R.id.rvTeamBBatsmen)) {
            val recyclerView = rootView!!.findViewById<RecyclerView>(list)
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    openWagonWheel(adapter.data[position] as TopBatsman)
                }
            })
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id comes from the hosting activity's intent, so this fragment depends on its host
        // being started with "match_id".
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        loadMatchTeams()
    }

    private fun loadMatchTeams() {
        ApiClient.execute("get_live_match_detail",
            NorviRex.apiService.getLiveMatchDetail(AppUtils.getDeviceId(activity), NorviRex.getApp().accessToken2, matchId),
            object : n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    val json = baseResponse?.jsonObject
                    // The reply can arrive after the fragment has been detached, and getString or
                    // requireContext would then throw, so nothing is drawn unless the fragment is
                    // still added.
                    if (!isAdded || error != null || json == null) {
                        showEmpty()
                        return
                    }
                    val match = Gson().fromJson(json.toString(), UpcomingMatchDetail::class.java)
                    val teamA = match.teamAScore
                    val teamB = match.teamBScore
                    // Both ids are needed because the batsman request takes both; a detail with
                    // only teamA's score shows the empty note and makes no further request.
                    if (teamA?.id == null || teamB?.id == null) {
                        showEmpty()
                        return
                    }
                    (activity as? PastMatchInsightActivityKT)?.showBowlingScore(Gson().fromJson(json.toString(), MatchScoreModel::class.java))
                    loadTopBatsmen(teamA.id, teamA.name, teamB.id, teamB.name)
                }
            })
    }

    private fun loadTopBatsmen(teamAId: Int, teamAName: String?, teamBId: Int, teamBName: String?) {
        ApiClient.execute("get_suggested_batting_order_insights",
            NorviRex.apiService.getBatsmanAnalysis(AppUtils.getDeviceId(activity), NorviRex.getApp().accessToken2, matchId, teamAId, teamBId),
            object : n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The payload must be a JSON object; any other shape, such as an array, casts
                    // to null and shows the empty note.
                    val data = baseResponse?.data as? JsonObject
                    if (!isAdded || error != null || data == null) {
                        showEmpty()
                        return
                    }
                    val batsmen = Gson().fromJson(data.toString(), TopThreeBatsman::class.java).graphDataBestBatsman
                    showTeam(R.id.tvTeamABatsmen, R.id.rvTeamABatsmen, teamAName, batsmen?.teamA)
                    showTeam(R.id.tvTeamBBatsmen, R.id.rvTeamBBatsmen, teamBName, batsmen?.teamB)
                    // Each team hides its own section when empty, and the shared note appears only
                    // when both are empty; for example, 3 batsmen for team A and none for team B
                    // shows team A's section and no note.
                    if (batsmen?.teamA.isNullOrEmpty() && batsmen?.teamB.isNullOrEmpty()) showEmpty()
                }
            })
    }

    private fun showTeam(titleId: Int, listId: Int, teamName: String?, batsmen: List<TopBatsman>?) {
        val view = rootView ?: return
        val title = view.findViewById<TextView>(titleId)
        val list = view.findViewById<RecyclerView>(listId)
        if (batsmen.isNullOrEmpty()) {
            title.visibility = View.GONE
            list.visibility = View.GONE
            return
        }
        title.text = getString(R.string.top_batsmen_of, teamName)
        list.adapter = BestBatsmanAdapter(requireContext(), R.layout.raw_top_player_analysis, batsmen, true)
    }

    /** A batsman's wagon wheel in this match. */
    fun openWagonWheel(batsman: TopBatsman) {
        val intent = Intent(activity, PlayerWagonWheelActivityKt::class.java)
        // A batsman without an id is sent as player 0.
        intent.putExtra("playerId", batsman.playerId ?: 0)
        intent.putExtra("playerName", batsman.playerName)
        intent.putExtra("isBatsman", true)
        intent.putExtra("match_id", matchId)
        intent.putExtra("cardType", "PAST_MATCH_BATTING_INSIGHTS")
        startActivity(intent)
    }

    private fun showEmpty() {
        rootView?.findViewById<View>(R.id.tvBattingEmpty)?.visibility = View.VISIBLE
    }

    fun resumeInsights() {
        // Only the first resume after a pause starts the clock, so repeated resumes do not move
        // the start time forward.
        if (startTimeMillis == 0L) startTimeMillis = System.currentTimeMillis()
    }

    fun pauseInsights() {
        if (startTimeMillis > 0L) {
            try {
                // Whole seconds, truncated: 2999 ms gives 2, and anything under 1000 ms gives 0,
                // which logs nothing.
                val sec = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
                if (sec > 0) {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("past_match_batting_insights_time_spent", "timeSpent", sec.toString())
                }
            } catch (e: Exception) {
                // A logging failure is caught here, so pausing never throws.
                e.printStackTrace()
            }
        }
        // The reset happens on every path, so the next resume starts a fresh period.
        startTimeMillis = 0L
    }
}
