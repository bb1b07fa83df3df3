/*
 * onCreate binds the list, the row tap and the search button, and then calls loadTeams once. Its
 * callback rebuilds teamList and a new adapter made of the names in teamList, so a tapped row's
 * position indexes teamList directly. tvEmpty carries either the server's error text or the
 * no-team text. progressBar is hidden first thing in the callback, whatever the outcome.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.JsonElement
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import org.json.JSONArray

/**
 * Arrange a match: the teams open to a match against the user's team, from the server. A row opens
 * the team's profile to challenge it (isArrangeMatch); the search button finds a team by name.
 */
class ArrangeMatchActivityKt : BaseActivity() {

    companion object {
        /** The grounds picked in the filter screen, kept for its next opening. */
        @JvmField
        var groundFilterList: ArrayList<FilterModel> = ArrayList()
    }

    /**
     * Kept in the same order as the adapter's rows; the row tap relies on this to find its team.
     */
    val teamList = ArrayList<Team>()
    private lateinit var lvTeams: ListView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvEmpty: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arrange_match)
        title = getString(R.string.fr_teams_around_you)
        lvTeams = findViewById(R.id.lvTeams)
        progressBar = findViewById(R.id.progressBar)
        tvEmpty = findViewById(R.id.tvEmpty)
        lvTeams.setOnItemClickListener { _, _, position, _ ->
            val intent = Intent(this, TeamDetailProfileActivity::class.java)
            // The profile screen receives the team id as a string, not as an Int.
            intent.putExtra("teamId", teamList[position].pk_teamID.toString())
            intent.putExtra("isArrangeMatch", true)
            // This only opens the profile; nothing comes back here, so the list is not reloaded on
            // return.
            startActivity(intent)
            v.e(this, true)
        }
        findViewById<Button>(R.id.btnSearchTeam).setOnClickListener {
            startActivity(Intent(this, SearchTeamForArrangeMatchActivity::class.java))
            v.e(this, true)
        }
        loadTeams()
    }

    private fun loadTeams() {
        progressBar.visibility = View.VISIBLE
        a.b(
            "getOpponentTeams",
            NorviRex.apiService.getOpponentTeams(v.m4(this), NorviRex.getInstance().accessToken2, null, null, null, null, 20),
            object : n() {
                override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    progressBar.visibility = View.GONE
                    if (errorResponse != null) {
                        e.a("getOpponentTeams err $errorResponse")
                        tvEmpty.visibility = View.VISIBLE
                        tvEmpty.text = errorResponse.message
                        return
                    }
                    // The Gson element is turned into a string and parsed again as an org.json
                    // array, because Team is built from a JSONObject. The !! means any answer
                    // without an error is expected to carry data.
                    val array = JSONArray((response!!.data as JsonElement).toString())
                    // The list is cleared before it is refilled, so it holds only this answer's
                    // teams, in the server's order.
                    teamList.clear()
                    for (i in 0 until array.length()) {
                        teamList.add(Team(array.getJSONObject(i)))
                    }
                    // A new adapter is created on each load, built from a snapshot of the names.
                    lvTeams.adapter = ArrayAdapter(this@ArrangeMatchActivityKt, android.R.layout.simple_list_item_1, teamList.map { it.name })
                    // An empty answer shows tvEmpty with the no-team text. Otherwise tvEmpty is
                    // hidden and the list shows the teams.
                    tvEmpty.visibility = if (teamList.isEmpty()) View.VISIBLE else View.GONE
                    if (teamList.isEmpty()) {
                        tvEmpty.text = getString(R.string.no_team_found)
                    }
                }
            }
        )
    }
}
