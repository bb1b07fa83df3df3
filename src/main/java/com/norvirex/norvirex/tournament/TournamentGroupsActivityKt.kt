package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonArray
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.GroupsModelKt
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

/**
 * A tournament's groups ("tournament_id") with the teams of each, as the server's getTournamentGroups
 * gives them; with "extra_ground_id" (a group's id, from the standings' edit-group action) only that
 * group is shown.
 */
class TournamentGroupsActivityKt : BaseActivity() {
    var tournamentId = 0
    var groupId: String? = null
    val groups = ArrayList<GroupsModelKt>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournament_groups)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_tournament_groups)
        tournamentId = intent.getIntExtra("tournament_id", 0)
        groupId = intent.extras?.get("extra_ground_id")?.toString()
        fetchGroups()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun fetchGroups() {
        findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_groups", NorviRex.apiService.getTournamentGroups(
            v.m4(this), NorviRex.getInstance().accessToken2, tournamentId), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                findViewById<View>(R.id.progressBar).visibility = View.GONE
                if (err != null) {
                    showEmpty(err.message)
                    return
                }
                groups.clear()
                try {
                    val jsonArray = JSONArray((response!!.data as JsonArray).toString())
                    for (i in 0 until jsonArray.length()) {
                        val group = GroupsModelKt(jsonArray.getJSONObject(i))
                        if (groupId == null || groupId == group.groupId) {
                            groups.add(group)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                showGroups()
            }
        })
    }

    fun showGroups() {
        val layGroups = findViewById<LinearLayout>(R.id.layGroups)
        layGroups.removeAllViews()
        if (groups.isEmpty()) {
            showEmpty(getString(R.string.no_tournament_groups))
            return
        }
        findViewById<View>(R.id.tvEmpty).visibility = View.GONE
        for (group in groups) {
            val tvGroup = TextView(this)
            tvGroup.text = if (group.roundName.isNullOrEmpty()) group.groupName else "${group.roundName}: ${group.groupName}"
            tvGroup.setTypeface(tvGroup.typeface, android.graphics.Typeface.BOLD)
            tvGroup.setPadding(0, 24, 0, 8)
            layGroups.addView(tvGroup)
            for (team in group.teams) {
                val tvTeam = TextView(this)
                tvTeam.text = team.name
                tvTeam.setPadding(24, 4, 0, 4)
                layGroups.addView(tvTeam)
            }
        }
    }

    fun showEmpty(message: String?) {
        val tvEmpty = findViewById<TextView>(R.id.tvEmpty)
        tvEmpty.text = message
        tvEmpty.visibility = View.VISIBLE
    }
}
