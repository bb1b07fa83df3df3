/*
 * The innings arrive from the intent, are sorted, and fill a spinner. Selecting an innings runs
 * loadOvers, which fetches that innings' over commentary and rebuilds the adapter. The adapter
 * calls back through I1 for a tapped ball, which opens one of the two ball editors.
 * onActivityResult puts the edited ball back into overs, records it in changes and sets edited.
 * While edited is true the spinner is held on its innings and Save is enabled. saveScorecard then
 * builds one JSON body from changes and the stored tables of that innings and the match.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.microsoft.clarity.n7.BallEventsTable
import com.microsoft.clarity.n7.InningsBatsmanTable
import com.microsoft.clarity.n7.InningsBowlersTable
import com.microsoft.clarity.n7.InningsExtraTable
import com.microsoft.clarity.n7.InningsFowTable
import com.microsoft.clarity.n7.InningsPartnershipTable
import com.microsoft.clarity.n7.MatchCommentaryTable
import com.microsoft.clarity.n7.MatchEventTable
import com.microsoft.clarity.n7.MatchInningTable
import com.microsoft.clarity.n7.MatchSquadTable
import com.microsoft.clarity.n7.MatchTeamInningTable
import com.microsoft.clarity.n7.OversTable
import com.microsoft.clarity.n7.PlayerTable
import com.microsoft.clarity.n7.ScorerTable
import com.microsoft.clarity.b7.r0
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.PlayerDetail

/**
 * The post-match scorecard editor, opened from the scorecard's menu with the match ("match_id"),
 * its innings ("extra_match_innings") and the two teams. One innings at a time is listed over by
 * over (its balls, bowler and batsmen, loaded from the over commentary); a tapped ball opens
 * EditBallActivity and comes back changed, and Save sends the changed balls to the server in the
 * match sync's request (SyncJobIntentService: is_edit_score, the balls under "change" and the
 * match's stored tables); ScoreboardSyncCallback closes the screen with RESULT_OK once it is saved.
 */
class ScoreboardEditActivityKt : BaseActivity(), r0 {
    /**
     * Both ball editors are started with this code, so onActivityResult handles wicket and
     * non-wicket balls the same way.
     */
    private val ballRequestCode = 1

    private var matchId = 0
    private var matchInnings: ArrayList<MatchInning> = ArrayList()
    /**
     * An index into the sorted matchInnings list, not the innings number.
     */
    private var selectedInning = 0
    private val overs: MutableList<OverCommentaryData> = ArrayList()
    private var adapter: OverEditScorecardAdapterKt? = null
    /**
     * Set by the first accepted ball change. From then on it locks the spinner and allows saving,
     * and nothing on this screen resets it.
     */
    private var edited = false
    /** The balls changed since the screen opened, keyed by over and ball position. */
    private val changes = LinkedHashMap<String, OverBall>()

    private lateinit var spinnerInnings: Spinner
    private lateinit var recyclerOvers: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvEmpty: TextView
    private lateinit var btnSave: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scoreboard_edit)
        spinnerInnings = findViewById(R.id.spinnerInnings)
        recyclerOvers = findViewById(R.id.recyclerOvers)
        progressBar = findViewById(R.id.progressBar)
        tvEmpty = findViewById(R.id.tvEmpty)
        btnSave = findViewById(R.id.btnSave)

        matchId = intent.getIntExtra("match_id", 0)
        // A missing extra gives an empty list: the empty view shows, and loadOvers returns at
        // once.
        matchInnings = intent.getParcelableArrayListExtra<MatchInning>("extra_match_innings") ?: ArrayList()
        // The scorecard hands them over side by side (team A's innings, then team B's): they are listed in the order played.
        java.util.Collections.sort(matchInnings, MatchInningComparatorD<Nothing>())
        title = intent.getStringExtra("team_A") + " vs " + intent.getStringExtra("team_B")

        recyclerOvers.layoutManager = LinearLayoutManager(this)
        val names = matchInnings.map { it.teamName + " (" + it.inning + ")" }
        val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerInnings.adapter = spinnerAdapter
        spinnerInnings.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Changed balls are saved with their own innings: keep it selected until they are saved.
                if (edited) {
                    // setSelection fires this listener again with position equal to
                    // selectedInning, which returns below without reloading, so the edited balls
                    // on screen are kept.
                    if (position != selectedInning) {
                        spinnerInnings.setSelection(selectedInning)
                    }
                    return
                }
                // The spinner's first selection also arrives here once its adapter is set, which
                // loads the first innings without a tap.
                selectedInning = position
                loadOvers()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        btnSave.setOnClickListener { saveScorecard() }
        btnSave.isEnabled = false
        if (matchInnings.isEmpty()) {
            tvEmpty.visibility = View.VISIBLE
        }
    }

    private fun loadOvers() {
        // With no innings there is nothing to request.
        if (selectedInning >= matchInnings.size) {
            return
        }
        val inning = matchInnings[selectedInning]
        progressBar.visibility = View.VISIBLE
        tvEmpty.visibility = View.GONE
        // This tag matches the one passed in onStop.
        com.microsoft.clarity.d7.a.b("get_edit_over_commentary", NorviRex.apiService.getOverCommentary(v.m4(this),
            NorviRex.getInstance().accessToken2, matchId, inning.teamId, inning.inning), object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                progressBar.visibility = View.GONE
                // The list is cleared before parsing, so a failed request leaves it empty and the
                // empty view shows.
                overs.clear()
                if (error != null) {
                    com.microsoft.clarity.xl.e.a("get_edit_over_commentary err $error")
                } else {
                    val array = response?.jsonArray
                    if (array != null) {
                        val gson = Gson()
                        for (i in 0 until array.length()) {
                            // Each element is turned back into text for Gson, then stamped with
                            // the team and innings it was requested for.
                            val over = gson.fromJson(array.getJSONObject(i).toString(), OverCommentaryData::class.java)
                            over.teamId = inning.teamId
                            over.innings = inning.inning
                            overs.add(over)
                        }
                    }
                }
                // A new adapter is built on every load, with selectedInning passed along.
                adapter = OverEditScorecardAdapterKt(R.layout.raw_over_edit_scorecard, overs, this@ScoreboardEditActivityKt, selectedInning)
                recyclerOvers.adapter = adapter
                tvEmpty.visibility = if (overs.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun I1(ball: OverBall, position: Int, overPosition: Int, overIndex: Int) {
        // A wicket ball is edited on the out screen, every other ball on the ball screen.
        val intent = Intent(this, if (ball.isOut() == 1) EditBallOutActivity::class.java else EditBallActivity::class.java)
        intent.putExtra("match_id", matchId)
        // The ball's index in its over and the over's index in overs; onActivityResult reads the
        // same keys back to put the edited ball in place, and a missing key reads as 0.
        intent.putExtra("position", position)
        intent.putExtra("extra_parent_position", overPosition)
        intent.putExtra("extra_ball_statistics", ball)
        startActivityForResult(intent, ballRequestCode)
    }

    override fun P(batsman: PlayerDetail, position: Int, overPosition: Int, overIndex: Int) {
        com.microsoft.clarity.xl.e.a("batsman tapped " + batsman.playerName + " over " + overPosition)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ballRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // A result without a ball is ignored.
            val ball = data.getParcelableExtra<OverBall>("extra_ball_statistics") ?: return
            val position = data.getIntExtra("position", 0)
            val overPosition = data.getIntExtra("extra_parent_position", 0)
            // Indexes that no longer fit the loaded overs are dropped, so the result cannot write
            // past either list.
            if (overPosition < overs.size && position < overs[overPosition].balls.size) {
                overs[overPosition].balls[position] = ball
                // The key is innings index, over index and ball index: for example "1-4-2".
                // Editing the same ball again replaces its value, and it keeps its first place in
                // the map's order.
                changes["$selectedInning-$overPosition-$position"] = ball
                edited = true
                btnSave.isEnabled = true
                // Only the changed over's row is redrawn.
                adapter?.notifyItemChanged(overPosition)
            }
        }
    }

    private fun saveScorecard() {
        // Save is enabled only after an edit, and this check repeats that rule for any other
        // caller.
        if (!edited) {
            return
        }
        val gson = Gson()
        // Every change belongs to this innings, because the spinner cannot move while edits are
        // unsaved.
        val inning = matchInnings[selectedInning]
        // distinct keeps first occurrences in the sorted order. For innings [A 1, B 1, A 2, B 2]
        // this gives [A, B]; if only one team has batted, teamId_B is sent as 0.
        val teamIds = matchInnings.map { it.teamId }.distinct()
        val change = JsonArray()
        for (ball in changes.values) {
            change.add(gson.toJsonTree(ball))
        }
        val body = JsonObject()
        body.addProperty("match_id", matchId)
        body.addProperty("teamId_A", teamIds.getOrElse(0) { 0 })
        body.addProperty("teamId_B", teamIds.getOrElse(1) { 0 })
        body.addProperty("is_match_end", 0)
        body.addProperty("is_undo", 0)
        body.addProperty("current_inning", inning.inning)
        body.addProperty("is_over_finish", 0)
        body.addProperty("is_edit_score", 1)
        body.addProperty("is_squad_update", 0)
        body.addProperty("is_change_scorer", 0)
        body.add("change", change)
        val db = NorviRex.getInstance().databaseHelper
        // The per-innings tables are read for the current innings only, while squad, players,
        // events, innings and scorers cover the whole match; the linked map keeps this order in
        // the body.
        val tables = linkedMapOf(
            MatchSquadTable.TABLE_NAME to db.getMatchSquadArray(matchId),
            PlayerTable.TABLE_NAME to db.getPlayerArray(matchId),
            BallEventsTable.TABLE_NAME to db.getBallEventsArray(matchId, inning.inning),
            OversTable.TABLE_NAME to db.getOversArray(matchId, inning.inning),
            InningsPartnershipTable.TABLE_NAME to db.getInningsPartnershipArray(matchId, inning.inning),
            InningsFowTable.TABLE_NAME to db.getInningsFowArray(matchId, inning.inning),
            InningsBatsmanTable.TABLE_NAME to db.getInningsBatsmanArray(matchId, inning.inning),
            InningsBowlersTable.TABLE_NAME to db.getInningsBowlersArray(matchId, inning.inning),
            InningsExtraTable.TABLE_NAME to db.getInningsExtraArray(matchId, inning.inning),
            MatchCommentaryTable.TABLE_NAME to db.getMatchCommentaryArray(matchId, inning.inning),
            MatchTeamInningTable.TABLE_NAME to db.getMatchTeamInningArray(matchId, inning.inning),
            MatchEventTable.TABLE_NAME to db.getMatchEventArray(matchId),
            MatchInningTable.TABLE_NAME to db.getMatchInningArray(matchId),
            ScorerTable.TABLE_NAME to db.getScorerArray(matchId))
        for ((table, rows) in tables) {
            // Each table's rows are turned into text and parsed back, so they are added as JSON
            // values rather than as one quoted string.
            body.add(table, JsonParser.parseString(rows.toString()))
        }
        // The dialog goes to ScoreboardSyncCallback together with this activity.
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("syc_scoring_data", NorviRex.apiService.syncMatchData(v.m4(this),
            NorviRex.getInstance().accessToken2, body), ScoreboardSyncCallback(dialog, this))
    }

    override fun onStop() {
        // This uses the same tag as the over commentary request in loadOvers.
        com.microsoft.clarity.d7.a.a("get_edit_over_commentary")
        super.onStop()
    }
}
