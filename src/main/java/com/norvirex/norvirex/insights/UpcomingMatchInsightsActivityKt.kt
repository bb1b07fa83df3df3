package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.microsoft.clarity.databinding.UpcomingMatchInsightsBinding
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.TitleDetailCallback
import com.norvirex.norvirex.insights.adapter.SuggestedBattingOrderAdaperKt
import com.norvirex.norvirex.insights.adapter.SuggestedBowlingOrderAdaperKt
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutcomOfAllMatches
import com.norvirex.norvirex.model.SuggestedBattingOrder
import com.norvirex.norvirex.model.SuggestedBattingSection
import com.norvirex.norvirex.model.SuggestedBowlingOrder
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.norvirex.norvirex.model.TeamSuggestedBattingOrder
import com.norvirex.norvirex.model.TeamToss
import com.norvirex.norvirex.model.TossInsightsData
import com.norvirex.norvirex.model.UpcomingMatchDetail

/**
 * The insights of an upcoming match ("match_id"): the match detail, the match's quick insights, and the
 * outcome of all matches, toss, batting order and bowling order cards, each from its request and filled by
 * its callback (each card locked for users who are not pro).
 */
class UpcomingMatchInsightsActivityKt : BaseActivity() {

    var matchId = 0
    lateinit var binding: UpcomingMatchInsightsBinding
    lateinit var gson: Gson
    lateinit var matchDetail: UpcomingMatchDetail
    lateinit var outcomeOfAllMatches: OutcomOfAllMatches
    lateinit var tossInsights: TossInsightsData
    lateinit var suggestedBattingOrder: SuggestedBattingOrder
    lateinit var suggestedBowlingOrder: SuggestedBowlingOrder
    var names: ArrayList<String>? = null
    var bowlingSectionsTeamA: ArrayList<SuggestedBowlingSection>? = null
    var bowlingSectionsTeamB: ArrayList<SuggestedBowlingSection>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpcomingMatchInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        matchId = intent.getIntExtra("match_id", 0)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.upcoming_match_insights_title)
        loadMatchDetail()
        loadInsights()
    }

    /**
     * The match detail, then (whatever its answer) the quick insights.
     */
    private fun loadMatchDetail() {
        com.microsoft.clarity.d7.a.b("get_upcoming_match_detail", NorviRex.apiService.getUpcomingMatchDetail(v.m4(this), NorviRex.getApp().accessToken, matchId), UpcomingMatchDetailCallback(v.O3(this, true), this))
    }

    /**
     * The outcome of all matches, toss, batting order and bowling order cards, each from its own request.
     */
    private fun loadInsights() {
        val token = NorviRex.getApp().accessToken
        com.microsoft.clarity.d7.a.b("get_outcome_of_all_insights", NorviRex.apiService.getOutcomeOfAllMatches(v.m4(this), token, matchId), OutcomeOfAllMatchesCallback(v.O3(this, true), this))
        com.microsoft.clarity.d7.a.b("get_upcoming_match_toss_insights", NorviRex.apiService.getUpcomingMatchTossInsights(v.m4(this), token, matchId), TossInsightsCallback(v.O3(this, true), this))
        com.microsoft.clarity.d7.a.b("get_suggested_batting_order_insights", NorviRex.apiService.getSuggestedBattingOrder(v.m4(this), token, matchId), BattingOrderCallback(v.O3(this, true), this))
        com.microsoft.clarity.d7.a.b("get_suggested_bowling_order_insights", NorviRex.apiService.getSuggestedBowlingOrder(v.m4(this), token, matchId), BowlingOrderInsightsCallback(v.O3(this, true), this))
    }

    fun loadQuickInsights() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_upcoming_match_quick_insights", NorviRex.apiClient.getUpcomingMatchQuickInsights(v.m4(this), NorviRex.getApp().accessToken, matchId), TitleDetailCallback(this, progressBar))
    }

    /**
     * Shows the data block of a card, or, for a user who is not pro, the card's lock message in its place
     * unless the config says the card is unlocked (a missing config counts as locked).
     */
    fun bindGraphView(dataView: View, lockView: View, config: GraphConfig?) {
        val isPro = !NorviRex.getApp().isUserLoggedOut && NorviRex.getApp().currentUser.isPro == 1
        val locked = !isPro && !(config != null && config.isLocked() == 0)
        if (locked && lockView is TextView && !config?.lockText.isNullOrEmpty()) {
            lockView.text = config?.lockText
        }
        lockView.visibility = if (locked) View.VISIBLE else View.GONE
        dataView.visibility = if (locked) View.GONE else View.VISIBLE
    }

    /**
     * The match's tournament, teams, start time and summary.
     */
    fun refreshPartnerships() {
        binding.matchDetailContent.visibility = View.VISIBLE
        binding.tvMatchDetail.text = getString(
            R.string.upcoming_match_detail_text,
            matchDetail.tournamentName ?: "",
            matchDetail.teamAScore?.name ?: "",
            matchDetail.teamBScore?.name ?: "",
            matchDetail.startDatetime ?: "",
            matchDetail.matchSummary ?: ""
        ).trim()
    }

    /**
     * Matches played at the venue and how many of them the side batting first and the side bowling first won.
     */
    fun refreshBowlingStats() {
        binding.outcomeOfAllMatchesContent.visibility = View.VISIBLE
        binding.tvOutcomeOfAllMatchesTitle.text = outcomeOfAllMatches.graphConfig?.name
        val matchInfo = outcomeOfAllMatches.matchInfo
        binding.tvOutcomeOfAllMatches.text = getString(
            R.string.outcome_of_all_matches_counts,
            matchInfo?.totalMatches ?: 0,
            matchInfo?.wonCountBatFirst ?: 0,
            matchInfo?.wonCountBowlFirst ?: 0
        )
    }

    /**
     * Each team's toss decisions: how often it chose to bat or to field after winning the toss, and won.
     */
    fun showTossInsights() {
        binding.tossInsightsContent.visibility = View.VISIBLE
        binding.tvTossInsightsTitle.text = tossInsights.graphConfig?.name
        val matchInfo = tossInsights.matchInfo
        binding.tvTossInsights.text = tossText(matchInfo?.teamAName, tossInsights.graphData?.teamA)
        binding.tvTossInsights.append("\n")
        binding.tvTossInsights.append(tossText(matchInfo?.teamBName, tossInsights.graphData?.teamB))
    }

    private fun tossText(teamName: String?, toss: TeamToss?): String {
        return getString(
            R.string.toss_insights_team,
            teamName ?: "",
            toss?.tossWonBatFirst ?: "0",
            toss?.tossWonBatFirstAndWin ?: "0",
            toss?.tossWonFieldFirst ?: "0",
            toss?.tossWonFieldFirstAndWin ?: "0"
        )
    }

    /**
     * Both teams' suggested batting order, position by position (the graph config's keys name the
     * positions).
     */
    fun showBattingOrder() {
        binding.battingOrderContent.visibility = View.VISIBLE
        binding.tvBattingOrderTitle.text = suggestedBattingOrder.graphConfig?.name
        val graphData = suggestedBattingOrder.graphDataSuggestedBatting
        showSections(binding.rvBattingOrderTeamA, SuggestedBattingOrderAdaperKt(battingSections(graphData?.teamA), this, R.layout.raw_suggested_order_player, R.layout.raw_suggested_order_header))
        showSections(binding.rvBattingOrderTeamB, SuggestedBattingOrderAdaperKt(battingSections(graphData?.teamB), this, R.layout.raw_suggested_order_player, R.layout.raw_suggested_order_header))
    }

    private fun battingSections(team: TeamSuggestedBattingOrder?): ArrayList<SuggestedBattingSection> {
        val sections = ArrayList<SuggestedBattingSection>()
        val positions = listOf(
            team?.first, team?.second, team?.third, team?.fourth, team?.fifth, team?.sixth,
            team?.seventh, team?.eighth, team?.ninth, team?.tenth, team?.eleventh
        )
        val keys = suggestedBattingOrder.graphConfig?.keys
        for ((index, players) in positions.withIndex()) {
            if (players.isNullOrEmpty()) continue
            sections.add(SuggestedBattingSection(true, keys?.getOrNull(index) ?: (index + 1).toString()))
            for (player in players) {
                sections.add(SuggestedBattingSection(player))
            }
        }
        return sections
    }

    /**
     * Both teams' suggested bowlers, position by position, from bowlingSectionsTeamA and bowlingSectionsTeamB.
     */
    fun showBowlingOrder() {
        binding.bowlingOrderContent.visibility = View.VISIBLE
        binding.tvBowlingOrderTitle.text = suggestedBowlingOrder.graphConfig?.name
        showSections(binding.rvBowlingOrderTeamA, SuggestedBowlingOrderAdaperKt(bowlingSectionsTeamA ?: ArrayList(), this, R.layout.raw_suggested_order_player, R.layout.raw_suggested_order_header))
        showSections(binding.rvBowlingOrderTeamB, SuggestedBowlingOrderAdaperKt(bowlingSectionsTeamB ?: ArrayList(), this, R.layout.raw_suggested_order_player, R.layout.raw_suggested_order_header))
    }

    private fun showSections(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
    }
}
