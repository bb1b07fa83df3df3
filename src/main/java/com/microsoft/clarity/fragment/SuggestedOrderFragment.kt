package com.microsoft.clarity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.SuggestedBattingOrderAdaperKt
import com.norvirex.norvirex.insights.adapter.SuggestedBowlingOrderAdaperKt
import com.norvirex.norvirex.model.SuggestedBattingSection
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.norvirex.norvirex.model.SuggestedPlayerData
import com.norvirex.norvirex.model.TeamSuggestedBattingOrder
import com.norvirex.norvirex.model.TitleBattingOrder
import com.norvirex.norvirex.model.UpcomingMatchDetail

/**
 * One team's page of a suggested batting or bowling order (LiveMatchInsightsActivityKt): a list of
 * positions, each a header followed by the players suggested for it.
 */
class SuggestedOrderFragment : Fragment() {
    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_suggested_order, container, false)
        recyclerView = view.findViewById(R.id.rvSuggestedOrder)
        recyclerView!!.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView!!.isNestedScrollingEnabled = false
        // Data given before the view was made is shown now.
        adapter?.let { recyclerView!!.adapter = it }
        return view
    }

    /**
     * Shows the team's batting order: positions one to eleven, then the players with no position,
     * each position under its title from the graph config (or its number when there is none).
     */
    fun setBattingOrderData(
        team: TeamSuggestedBattingOrder?,
        titles: List<TitleBattingOrder>?,
        teamId: Int,
        liveMatchDetail: UpcomingMatchDetail,
        showActualOrder: Boolean
    ) {
        val sections = ArrayList<SuggestedBattingSection>()
        if (team != null) {
            val title = titles?.firstOrNull()
            val positions = listOf(
                title?.first to team.first, title?.second to team.second, title?.third to team.third,
                title?.fourth to team.fourth, title?.fifth to team.fifth, title?.sixth to team.sixth,
                title?.seventh to team.seventh, title?.eighth to team.eighth, title?.ninth to team.ninth,
                title?.tenth to team.tenth, title?.eleventh to team.eleventh
            )
            for ((index, position) in positions.withIndex()) {
                addPosition(sections, position.first ?: (index + 1).toString(), position.second)
            }
            addPosition(sections, getString(R.string.other_players), team.undefined)
        }
        showAdapter(SuggestedBattingOrderAdaperKt(sections, requireContext(), R.layout.raw_suggested_order_player, R.layout.raw_suggested_order_header))
    }

    private fun addPosition(sections: ArrayList<SuggestedBattingSection>, header: String, players: List<SuggestedPlayerData>?) {
        if (players.isNullOrEmpty()) return
        sections.add(SuggestedBattingSection(true, header))
        for (player in players) {
            sections.add(SuggestedBattingSection(player))
        }
    }

    /**
     * Shows the team's bowling order as the screen built it: headers and bowlers in order.
     */
    fun setBowlingOrderData(sections: ArrayList<SuggestedBowlingSection>?) {
        showAdapter(SuggestedBowlingOrderAdaperKt(sections ?: ArrayList(), requireContext(), R.layout.raw_suggested_order_player, R.layout.raw_suggested_order_header))
    }

    private fun showAdapter(newAdapter: RecyclerView.Adapter<*>) {
        adapter = newAdapter
        recyclerView?.adapter = newAdapter
    }
}
