package com.microsoft.clarity.fragment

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
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.model.TopBatsman

/**
 * One team's page of the batsman analysis (LiveMatchInsightsActivityKt): a title and the team's top
 * batsmen with their figures; a player opens his wagon wheel (bowlers: his types of wickets). Its
 * parts (header, player list, summary, footer) are what a shared picture of the card is drawn from.
 */
open class BatsmanAnalysisFragment : Fragment() {
    private var rootView: View? = null
    private var players: List<TopBatsman>? = null
    var matchId = 0
    var teamId = 0

    /** True for batsmen, false for bowlers (BowlerAnalysisFragment). */
    protected open val batting = true

    protected open val titleRes = R.string.top_batsmen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_player_analysis, container, false)
        rootView!!.findViewById<TextView>(R.id.tvAnalysisHeader).setText(titleRes)
        val recyclerView = rootView!!.findViewById<RecyclerView>(R.id.rvAnalysisPlayers)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                openPlayer(adapter.data[position] as TopBatsman)
            }
        })
        // Data given before the view was made is shown now.
        players?.let { showPlayers(it) }
        return rootView
    }

    fun setData(players: List<TopBatsman>, matchId: Int, teamId: Int) {
        this.players = players
        this.matchId = matchId
        this.teamId = teamId
        showPlayers(players)
    }

    private fun showPlayers(players: List<TopBatsman>) {
        val view = rootView ?: return
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvAnalysisPlayers)
        recyclerView.adapter = BestBatsmanAdapter(requireContext(), R.layout.raw_top_player_analysis, players, batting)
        view.findViewById<View>(R.id.tvAnalysisEmpty).visibility = if (players.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A batsman opens his wagon wheel for this team, a bowler the types of wickets he took for it.
     */
    fun openPlayer(player: TopBatsman) {
        val intent = Intent(activity, if (batting) PlayerWagonWheelActivityKt::class.java else PlayerTypesOfWicketsActivityKt::class.java)
        intent.putExtra("playerId", player.playerId ?: 0)
        intent.putExtra("playerName", player.playerName)
        intent.putExtra("isBatsman", batting)
        intent.putExtra("teamId", teamId)
        intent.putExtra("match_id", matchId)
        startActivity(intent)
    }

    fun getHeaderView(): View? = rootView?.findViewById(R.id.tvAnalysisHeader)

    fun getWagonView(): View? = rootView?.findViewById(R.id.rvAnalysisPlayers)

    fun getSummaryView(): View? = rootView?.findViewById(R.id.tvAnalysisEmpty)

    fun getFooterView(): View? = rootView?.findViewById(R.id.layAnalysisFooter)
}
