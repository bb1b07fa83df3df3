/*
 * Loads one tournament's insights, lays out each section as a titled list, and rebuilds everything
 * whenever the filter screen returns. onCreate reads the extras, wires the highlight and
 * ground-score rows to their detail screens, and makes the first request. Each reply fills the
 * filter choices if they are still empty, rebuilds the options menu and redraws the sections. The
 * team and ground filter lists are shared state: they are handed to the filter screen, taken back
 * from it, and turned into comma-separated id parameters for every request. A section shows only
 * when it has items, and a message replaces the page when no section does.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterTournamentInsightsActivity
import com.norvirex.norvirex.insights.adapter.HighlightsMultiPartAdapter
import com.norvirex.norvirex.insights.adapter.ScoreOnGroundAdapter
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.ScoreOnGroundData
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TournamentInsights
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import org.json.JSONArray

/**
 * The insights of a tournament ("tournament_id", "title", "isSample", "pro_from_tag"), as the
 * tournament insights history rows, the search and the samples open it: get_tournament_insights
 * answers the sections of TournamentInsights (highlights, scores on the grounds, boundaries,
 * winning counts, spin against pace, types of wickets, extras, statements) and the teams and
 * grounds the filter (FilterTournamentInsightsActivity) offers. A highlight's wagon wheel or types
 * of wickets opens that screen for its player in the tournament; a score on a ground opens its
 * match's scoreboard.
 */
class TournamentInsightsActivityKt : BaseActivity() {

    /**
     * This is 0 when "tournament_id" is missing and is sent unchanged in the request and to the
     * player screens.
     */
    var tournamentId = 0
    var isSample = false
    var proFromTag: String? = ""
    var teams = ArrayList<FilterModel>()
    var grounds = ArrayList<FilterModel>()
    var insights: TournamentInsights? = null
    /**
     * A flat list of player rows built from the grouped highlights; it is cleared and refilled on
     * each showInsights, so the adapter built over it holds only the latest reply's rows.
     */
    private val highlights = ArrayList<HighlightsPlayerData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournament_insights)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        tournamentId = intent.getIntExtra("tournament_id", 0)
        val name = intent.getStringExtra("title") ?: getString(R.string.tournament_insights_title)
        title = name
        findViewById<TextView>(R.id.tvTitle).text = name
        isSample = intent.getBooleanExtra("isSample", false)
        findViewById<View>(R.id.tvSampleNote).visibility = if (isSample) View.VISIBLE else View.GONE
        proFromTag = intent.getStringExtra("pro_from_tag") ?: ""
        // Any exception from this call is caught, so it cannot stop the screen from opening.
        try {
            q.a(this).b("pro_tournament_insights_visit", "source", proFromTag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The listener is attached once, while the adapters are replaced on each reply; clicks
        // read adapter.data from the adapter passed in, so they act on the current rows. A tap on
        // the row itself does nothing.
        findViewById<RecyclerView>(R.id.rvHighlights).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Only the types-of-wickets icon or text opens that screen; any other child click
                // opens the wagon wheel.
                val typesOfWickets = view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets
                openPlayerInsight(adapter.data[position] as HighlightsPlayerData, typesOfWickets)
            }
        })
        findViewById<RecyclerView>(R.id.rvScoreOnGround).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val score = adapter.data[position] as ScoreOnGroundData
                // Only the scorecard child of a row that has a match id opens the scoreboard; rows
                // without a match id do nothing.
                if (view.id == R.id.tvMatchScoreCard && score.matchId != null) {
                    val intent = Intent(this@TournamentInsightsActivityKt, ScoreBoardActivity::class.java)
                    intent.putExtra("match_id", score.matchId)
                    intent.putExtra("fromMatch", true)
                    intent.putExtra("showHeroes", true)
                    startActivity(intent)
                }
            }
        })
        loadInsights()
    }

    /** The tournament's insights for the teams and grounds checked in the filter (all when none is). */
    fun loadInsights() {
        findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        findViewById<View>(R.id.tvEmptyView).visibility = View.GONE
        com.microsoft.clarity.d7.a.b("get_tournament_insights", NorviRex.apiService.getTournamentInsights(v.m4(this),
            NorviRex.getInstance().accessToken2, tournamentId, checkedIds(teams), checkedIds(grounds)), object : n() {
            override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // The reply can arrive after the screen has started finishing; nothing is drawn
                // then.
                if (isFinishing) return
                findViewById<View>(R.id.progressBar).visibility = View.GONE
                val data = response?.jsonObject
                if (errorResponse != null || data == null) {
                    showMessage(errorResponse?.message ?: getString(R.string.no_data))
                    return
                }
                // Filter choices are taken only while a list is empty, so later replies keep the
                // user's checks; after filtering by team 5, the list still holds every team, with
                // team 5 checked.
                if (teams.isEmpty()) teams = readFilters(data.optJSONArray("teams"))
                if (grounds.isEmpty()) grounds = readFilters(data.optJSONArray("grounds"))
                // The menu is rebuilt so that the filter item's visibility and its count match the
                // lists just read.
                invalidateOptionsMenu()
                insights = Gson().fromJson(data.toString(), TournamentInsights::class.java)
                showInsights(insights!!)
            }
        })
    }

    private fun readFilters(items: JSONArray?): ArrayList<FilterModel> {
        val filters = ArrayList<FilterModel>()
        // A null array gives zero iterations and an empty list; each id is kept as a string and
        // starts unchecked.
        for (i in 0 until (items?.length() ?: 0)) {
            val item = items!!.getJSONObject(i)
            filters.add(FilterModel(item.optString("id"), item.optString("name"), false))
        }
        return filters
    }

    private fun checkedIds(filters: List<FilterModel>): String? {
        // For example, teams 3 and 7 checked give "3,7"; with none checked the result is null
        // rather than an empty string.
        val ids = filters.filter { it.isCheck }.map { it.id }
        return if (ids.isEmpty()) null else ids.joinToString(",")
    }

    private fun showMessage(message: String) {
        val empty = findViewById<TextView>(R.id.tvEmptyView)
        empty.text = message
        empty.visibility = View.VISIBLE
        // Only the scroll content is hidden here; showInsights makes it visible again.
        findViewById<View>(R.id.scrollTournamentInsights).visibility = View.GONE
    }

    fun showInsights(insights: TournamentInsights) {
        findViewById<View>(R.id.scrollTournamentInsights).visibility = View.VISIBLE
        // Collects whether any section had content. Each step puts "|| shown" after its call, so
        // short-circuiting never skips drawing a later section.
        var shown = false

        highlights.clear()
        for (highlight in insights.highlights?.highlightsData ?: emptyList<HighlightsData>()) {
            // indexOf gives -1 for a type not in HIGHLIGHT_TYPES, which becomes 0 and is skipped;
            // the first listed type becomes 1 and the tenth becomes 10.
            val typeId = HIGHLIGHT_TYPES.indexOf(highlight.type) + 1
            if (typeId == 0) continue
            highlight.data?.forEachIndexed { index, player ->
                player.itemTypeId = typeId
                // This is reached only when the type matched a listed type.
                player.itemTypeName = highlight.type!!
                // Only the first player of each highlight carries its title and note, so each
                // group's heading text is set on a single row.
                player.title = if (index == 0) highlight.title ?: "" else ""
                player.extraNote = if (index == 0) highlight.extraNote ?: "" else ""
                highlights.add(player)
            }
        }
        shown = showList(R.id.tvHighlightsTitle, R.id.rvHighlights, insights.highlights?.graphConfig, highlights,
            HighlightsMultiPartAdapter(highlights, insights.highlights?.graphConfig)) || shown

        // Plain rows come first, followed by grid rows, in one list.
        val scores = ArrayList<ScoreOnGroundData>()
        insights.scoreOnGround?.data?.let { scores.addAll(it) }
        insights.scoreOnGround?.scoreOnGroundGrids?.let { scores.addAll(it) }
        shown = showList(R.id.tvScoreOnGroundTitle, R.id.rvScoreOnGround, insights.scoreOnGround?.graphConfig, scores,
            ScoreOnGroundAdapter(scores)) || shown

        shown = showFigures(R.id.tvBoundariesTitle, R.id.rvBoundaries, insights.totalBoundaries?.graphConfig,
            insights.totalBoundaries?.data ?: emptyList()) || shown

        val winning = insights.winningCounts?.data
        val winningView = findViewById<TextView>(R.id.tvWinningCount)
        if (winning != null) {
            // A missing count is shown as 0.
            winningView.text = getString(R.string.outcome_of_all_matches_counts, winning.totalMatches ?: 0,
                winning.wonCountBatFirst ?: 0, winning.wonCountBowlFirst ?: 0)
        }
        winningView.visibility = if (winning != null) View.VISIBLE else View.GONE
        showTitle(R.id.tvWinningCountTitle, insights.winningCounts?.graphConfig, winning != null)
        // The winning section counts as content whenever its data object exists, even when every
        // count is 0.
        shown = winning != null || shown

        shown = showFigures(R.id.tvSpinVsPaceTitle, R.id.rvSpinVsPace, insights.spinVsPace?.graphConfig,
            insights.spinVsPace?.data?.map {
                // Each spin or pace row becomes its type plus one formatted string of wickets,
                // average, economy and strike rate.
                TitleValueModel(it.type, getString(R.string.tournament_spin_vs_pace_figures, it.wickets, it.avg, it.economy, it.sR))
            } ?: emptyList()) || shown

        shown = showFigures(R.id.tvTypesOfWicketsTitle, R.id.rvTypesOfWickets, insights.typesOfWickets?.graphConfig,
            insights.typesOfWickets?.data?.all?.map { TitleValueModel(it.dismisstypeType, it.totalWickets.toString()) }
                ?: emptyList()) || shown

        shown = showFigures(R.id.tvExtrasTitle, R.id.rvExtras, insights.extras?.graphConfig,
            insights.extras?.data?.map {
                TitleValueModel(it.type, getString(R.string.tournament_extras_figures, it.extraRuns ?: 0, it.wide ?: 0, it.noball ?: 0))
            } ?: emptyList()) || shown

        val statements = ArrayList<TitleValueModel>()
        insights.bowlingInsightsStatements?.let {
            // The eight statement lists are joined in this fixed order, and null lists are
            // skipped.
            for (list in listOf(it.typesOfWicket, it.boundaries, it.extras, it.wicketsInInnings, it.typesOfRuns,
                    it.bowlingPosition, it.positionWiseWickets, it.currentForm)) {
                list?.let { items -> statements.addAll(items) }
            }
        }
        // Title id 0 means the statements have no title; showTitle returns at once for it.
        shown = showList(0, R.id.rvStatements, null, statements, StatementAdapter(this, statements)) || shown

        // This is reached only when every section above was empty.
        if (!shown) showMessage(getString(R.string.no_data))
    }

    private fun showTitle(titleId: Int, graphConfig: GraphConfig?, visible: Boolean) {
        if (titleId == 0) return
        val title = findViewById<TextView>(titleId)
        title.text = graphConfig?.name
        // The title shows only when its section has items and v.l2 returns false for the name.
        title.visibility = if (visible && !v.l2(graphConfig?.name)) View.VISIBLE else View.GONE
    }

    private fun showList(titleId: Int, listId: Int, graphConfig: GraphConfig?, items: List<*>, adapter: RecyclerView.Adapter<*>): Boolean {
        val list = findViewById<RecyclerView>(listId)
        // The adapter is set even for an empty list, which replaces the previous reply's rows.
        list.adapter = adapter
        list.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        showTitle(titleId, graphConfig, items.isNotEmpty())
        return items.isNotEmpty()
    }

    private fun showFigures(titleId: Int, listId: Int, graphConfig: GraphConfig?, figures: List<TitleValueModel>): Boolean {
        // Every figure section uses the same statistics row layout.
        return showList(titleId, listId, graphConfig, figures, StatisticsAdapter(R.layout.raw_team_statistics, figures, null, false))
    }

    /**
     * A highlight's wagon wheel or types of wickets (the shortcuts HighlightsMultiPartAdapter offers
     * on a card) of the tournament, for the card's player in its match.
     */
    fun openPlayerInsight(player: HighlightsPlayerData, typesOfWickets: Boolean) {
        val type = player.itemTypeName
        val screen = if (typesOfWickets) PlayerTypesOfWicketsActivityKt::class.java else PlayerWagonWheelActivityKt::class.java
        val intent = Intent(this, screen)
        intent.putExtra("playerId", player.playerId ?: 0)
        intent.putExtra("playerName", player.name)
        // Treated as a batsman unless the type is bowling or most runs given; for example, most
        // runs scored sends true.
        intent.putExtra("isBatsman", type != HighlightsData.newInstance().TYPE_BOWLING && type != HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN)
        intent.putExtra("cardType", type)
        intent.putExtra("match_overs", player.matchOver ?: "")
        intent.putExtra("is_tournament_match", true)
        intent.putExtra("tournament_id", tournamentId)
        // Only the first checked ground is sent: "4,9" gives 4, and no checked ground or a
        // non-numeric id gives 0.
        intent.putExtra("extra_ground_id", checkedIds(grounds)?.split(",")?.get(0)?.toIntOrNull() ?: 0)
        intent.putExtra("match_id", player.matchId ?: 0)
        intent.putExtra("match_inning", player.inning ?: 0)
        intent.putExtra("filterType", "")
        startActivity(intent)
        v.e(this, true)
    }

    fun openFilter() {
        val intent = Intent(this, FilterTournamentInsightsActivity::class.java)
        intent.putParcelableArrayListExtra("extra_teams", teams)
        intent.putParcelableArrayListExtra("extra_grounds", grounds)
        startActivityForResult(intent, REQUEST_FILTER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra keeps the current list; the request then runs again with the
            // returned checks.
            teams = data.getParcelableArrayListExtra("extra_teams") ?: teams
            grounds = data.getParcelableArrayListExtra("extra_grounds") ?: grounds
            loadInsights()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_info).isVisible = false
        val filter = menu.findItem(R.id.action_filter)
        // A sample has no filter; a tournament has one once its teams or grounds are known.
        filter.isVisible = !isSample && (teams.isNotEmpty() || grounds.isNotEmpty())
        // The badge counts checks across both lists; for example, 2 teams and 1 ground show 3, and
        // the badge hides at 0.
        val count = teams.count { it.isCheck } + grounds.count { it.isCheck }
        filter.actionView?.let { actionView ->
            actionView.findViewById<TextView>(R.id.txtCount)?.let {
                it.text = count.toString()
                it.visibility = if (count > 0) View.VISIBLE else View.GONE
            }
            // An item with an action view receives its clicks through that view, so the filter is
            // opened here as well as from onOptionsItemSelected.
            actionView.setOnClickListener { openFilter() }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up button also sets RESULT_OK for the caller.
                setResult(Activity.RESULT_OK)
                v.P(this)
            }
            R.id.action_filter -> openFilter()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Uses the same tag as the request made in loadInsights.
        com.microsoft.clarity.d7.a.a("get_tournament_insights")
    }

    companion object {
        const val REQUEST_FILTER = 601

        /**
         * Opens a tournament's insights from its screen as the insights history rows do: a pro
         * member on a valid device sees them, another device gets the insights alert, anyone else
         * the pro plans for this tournament.
         */
        @JvmStatic
        fun open(activity: androidx.fragment.app.FragmentActivity, tournamentId: Int, name: String?) {
            val app = NorviRex.getInstance()
            // A logged-out user, or one whose isPro is not exactly 1, gets the pro plans screen
            // with this tournament as the source.
            if (app.isUserLoggedOut || app.currentUser?.isPro != 1) {
                val intent = Intent(activity, GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "TOURNAMENT_DETAILS_PRO")
                intent.putExtra("isProFromType", "tournament")
                intent.putExtra("isProFromTypeId", tournamentId)
                activity.startActivity(intent)
            } else if (app.currentUser.isValidDevice != 1) {
                val alert = InsightsAlertFragment.newInstance()
                alert.setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, 0)
                alert.show(activity.supportFragmentManager, "fragment_alert")
            } else {
                val intent = Intent(activity, TournamentInsightsActivityKt::class.java)
                intent.putExtra("tournament_id", tournamentId)
                intent.putExtra("title", name)
                intent.putExtra("pro_from_tag", "TOURNAMENT_DETAILS")
                activity.startActivity(intent)
            }
            // Runs after every one of the three branches.
            v.e(activity, true)
        }

        /** The highlight types in the order of HighlightsPlayerData's type codes (1 batting ... 10). */
        val HIGHLIGHT_TYPES = HighlightsData.newInstance().let {
            // The order matters: a type's index plus one is its type code in showInsights, so
            // inserting an entry shifts the codes of every later type.
            listOf(it.TYPE_BATTING, it.TYPE_BOWLING, it.TYPE_DUO, it.TYPE_FASTEST_FIFTY, it.TYPE_FASTEST_CENTURY,
                it.TYPE_MOST_RUNS_GIVEN, it.TYPE_MOST_RUNS_SCORED, it.TYPE_TEAM_MOST_RUNS_SCORED,
                it.TYPE_TEAM_FASTEST_FIFTY, it.TYPE_TEAM_FASTEST_CENTURY)
        }
    }
}
