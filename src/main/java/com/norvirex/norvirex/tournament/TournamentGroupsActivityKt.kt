package com.norvirex.norvirex.tournament

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.AddGroupToTournamentRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.GroupsModelKt
import com.norvirex.norvirex.model.Round
import com.norvirex.norvirex.model.Team
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

/**
 * A tournament's groups ("tournament_id") with the teams of each (GroupAdapterKt), as the server's
 * getTournamentGroups gives them; with "extra_ground_id" (a group's id, from the standings' edit-group
 * action) only that group is shown. A group is added, or edited from its edit icon, with its name, its
 * round (getTournamentRounds) and the tournament's teams picked from a grid (MyTeamsAdapterKt), and
 * saved with addGroupToTournament; its delete icon removes it.
 */
class TournamentGroupsActivityKt : BaseActivity() {
    var tournamentId = 0
    var groupId: String? = null
    val groups = ArrayList<GroupsModelKt>()
    val rounds = ArrayList<Round>()
    val teams = ArrayList<Team>()
    var groupsAdapter: GroupAdapterKt? = null
    var teamsAdapter: MyTeamsAdapterKt? = null
    /**
     * The id of the group the form edits; empty for a new group.
     */
    var editGroupId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournament_groups)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_tournament_groups)
        tournamentId = intent.getIntExtra("tournament_id", 0)
        groupId = intent.extras?.get("extra_ground_id")?.toString()

        val rvGroups = findViewById<RecyclerView>(R.id.rvGroups)
        rvGroups.layoutManager = LinearLayoutManager(this)
        groupsAdapter = GroupAdapterKt(R.layout.raw_tournament_group, groups, v.y(this, 100))
        rvGroups.adapter = groupsAdapter
        rvGroups.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view?.id == R.id.ivEdit) {
                    showGroupForm(groups[position])
                } else if (view?.id == R.id.ivDelete) {
                    confirmDeleteGroup(groups[position])
                }
            }
        })

        val rvGroupTeams = findViewById<RecyclerView>(R.id.rvGroupTeams)
        rvGroupTeams.layoutManager = GridLayoutManager(this, 3)
        teamsAdapter = MyTeamsAdapterKt(R.layout.raw_team_data_grid_activity, teams, true)
        rvGroupTeams.adapter = teamsAdapter
        rvGroupTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                teamsAdapter?.toggleSelection(position, teams[position])
            }
        })

        findViewById<View>(R.id.btnAddGroup).setOnClickListener { showGroupForm(null) }
        findViewById<View>(R.id.btnSaveGroup).setOnClickListener { saveGroup() }
        fetchGroups()
        fetchRounds()
        fetchTeams(null, null)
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
                groups.clear()
                if (err != null) {
                    groupsAdapter?.notifyDataSetChanged()
                    showEmpty(err.message)
                    return
                }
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
        groupsAdapter?.notifyDataSetChanged()
        if (groups.isEmpty()) {
            showEmpty(getString(R.string.no_tournament_groups))
        } else {
            findViewById<View>(R.id.tvEmpty).visibility = View.GONE
        }
    }

    fun showEmpty(message: String?) {
        val tvEmpty = findViewById<TextView>(R.id.tvEmpty)
        tvEmpty.text = message
        tvEmpty.visibility = View.VISIBLE
    }

    /**
     * The tournament's rounds, for the form's round choice.
     */
    fun fetchRounds() {
        com.microsoft.clarity.d7.a.b("get_rounds", NorviRex.apiService.getTournamentRounds(
            v.m4(this), NorviRex.getInstance().accessToken2, tournamentId), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                rounds.clear()
                if (err == null) {
                    try {
                        val jsonArray = JSONArray((response!!.data as JsonArray).toString())
                        for (i in 0 until jsonArray.length()) {
                            rounds.add(Round(jsonArray.getJSONObject(i)))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                findViewById<Spinner>(R.id.spinnerRound).adapter = ArrayAdapter(this@TournamentGroupsActivityKt,
                    android.R.layout.simple_spinner_dropdown_item, rounds.map { it.roundName })
            }
        })
    }

    /**
     * The tournament's teams, page by page, for the form's team grid.
     */
    fun fetchTeams(page: Long?, datetime: Long?) {
        com.microsoft.clarity.d7.a.b("get_tournament_teams", NorviRex.apiService.getTournamentTeams(v.m4(this),
            NorviRex.getInstance().accessToken2, tournamentId, page, datetime, 20), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    return
                }
                if (page == null) {
                    teams.clear()
                }
                try {
                    val array = response!!.jsonArray
                    for (i in 0 until (array?.length() ?: 0)) {
                        teams.add(Team(array!!.getJSONObject(i)))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                teamsAdapter?.notifyDataSetChanged()
                if (response!!.hasPage() && response.page.hasNextPage()) {
                    fetchTeams(response.page.nextPage, response.page.datetime)
                }
            }
        })
    }

    /**
     * Shows the form for a new group (null) or for the group to edit: its name, round and teams.
     */
    fun showGroupForm(group: GroupsModelKt?) {
        findViewById<View>(R.id.layGroupForm).visibility = View.VISIBLE
        editGroupId = group?.groupId ?: ""
        findViewById<EditText>(R.id.edtGroupName).setText(group?.groupName ?: "")
        val roundIndex = rounds.indexOfFirst { it.roundId == group?.roundId }
        if (roundIndex >= 0) {
            findViewById<Spinner>(R.id.spinnerRound).setSelection(roundIndex)
        }
        teamsAdapter?.selectedTeams?.clear()
        for (team in teams) {
            team.isSelected = group != null && group.teams.any { it.pk_teamID == team.pk_teamID }
            if (team.isSelected) {
                teamsAdapter?.selectedTeams?.add(team)
            }
        }
        teamsAdapter?.notifyDataSetChanged()
    }

    /**
     * Sends the form's group; a group needs a name, a round and its teams.
     */
    fun saveGroup() {
        val edtGroupName = findViewById<EditText>(R.id.edtGroupName)
        val name = edtGroupName.text.toString().trim()
        val roundPosition = findViewById<Spinner>(R.id.spinnerRound).selectedItemPosition
        val picked = teamsAdapter?.selectedTeams ?: mutableListOf()
        if (name.isEmpty()) {
            edtGroupName.error = getString(R.string.error_group_name)
            return
        }
        if (roundPosition < 0 || roundPosition >= rounds.size) {
            g.A(this, getString(R.string.msg_add_rounds))
            return
        }
        if (picked.isEmpty()) {
            g.A(this, getString(R.string.error_group_teams))
            return
        }
        val teamsArray = JsonArray()
        for (team in picked) {
            val teamObject = JsonObject()
            teamObject.addProperty("team_id", team.pk_teamID)
            teamsArray.add(teamObject)
        }
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("add_group", NorviRex.apiService.addGroupToTournament(v.m4(this), NorviRex.getInstance().accessToken2,
            AddGroupToTournamentRequestKt(tournamentId, rounds[roundPosition].roundId, name, editGroupId, teamsArray)), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                v.b2(dialog)
                if (err != null) {
                    g.A(this@TournamentGroupsActivityKt, err.message)
                    return
                }
                findViewById<View>(R.id.layGroupForm).visibility = View.GONE
                setResult(Activity.RESULT_OK)
                fetchGroups()
            }
        })
    }

    fun confirmDeleteGroup(group: GroupsModelKt) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(group.groupName)
            .setMessage(R.string.msg_delete_group)
            .setPositiveButton(R.string.btn_delete) { _, _ -> deleteGroup(group) }
            .setNegativeButton(R.string.btn_cancel, null)
            .show()
    }

    fun deleteGroup(group: GroupsModelKt) {
        val request = JsonObject()
        request.addProperty("tournament_id", tournamentId)
        request.addProperty("group_id", group.groupId)
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("delete_group", NorviRex.apiService.deleteTournamentGroup(v.m4(this), NorviRex.getInstance().accessToken2, request), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                v.b2(dialog)
                if (err != null) {
                    g.A(this@TournamentGroupsActivityKt, err.message)
                    return
                }
                setResult(Activity.RESULT_OK)
                fetchGroups()
            }
        })
    }
}
