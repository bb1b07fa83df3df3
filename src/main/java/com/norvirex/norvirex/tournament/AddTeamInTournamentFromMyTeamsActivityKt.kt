/*
 * Pages through the user's teams into one list, lets several be ticked, and hands the choice back
 * through the result intent. loadTeams is the only fetch path. onCreate calls it for the first
 * page, and onLoadMoreRequested calls it for later pages using the nextPage and pageDatetime kept
 * from the previous response. The first successful response creates the adapter over the shared
 * teams list, and later responses append through that adapter. Each of the three buttons finishes
 * with RESULT_OK, so the caller tells them apart by which extra is set.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import org.json.JSONException

/**
 * The user's teams (getMyTeams, page by page) to pick for a tournament; opened with the tournament's
 * extras by AddTeamInTournamentOptionsActivityKt. Done returns the picked teams under "Selected Team";
 * "search" (true) asks the caller to open the team search instead, "addTeam" (true) to add a new team.
 */
class AddTeamInTournamentFromMyTeamsActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Null until the first page arrives; loadTeams uses this null both to show the full-screen
     * progress bar and to choose between creating the adapter and appending to it.
     */
    private var teamAdapter: SearchTeamAdapter? = null
    private val teams = ArrayList<Team>()
    /**
     * Cursor for the next request: null on the first call, and null again once a page reports no
     * next page, which is when onLoadMoreRequested stops fetching.
     */
    private var nextPage: Long? = null
    /**
     * Taken from the last page's datetime and sent back with the next page request.
     */
    private var pageDatetime: Long? = null
    private lateinit var rvTeams: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvEmpty: TextView
    private lateinit var btnDone: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_team_in_tournament_from_my_teams)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.fr_my_teams)
        rvTeams = findViewById(R.id.rvTeams)
        progressBar = findViewById(R.id.progressBar)
        tvEmpty = findViewById(R.id.tvEmpty)
        btnDone = findViewById(R.id.btnDone)
        rvTeams.layoutManager = LinearLayoutManager(this)
        rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val team = adapter!!.data[position] as Team
                teamAdapter?.toggleSelection(position, team)
                // Done is hidden again when the last ticked team is unticked.
                btnDone.visibility = if (teamAdapter?.selectedTeams.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        findViewById<Button>(R.id.btnSearchTeam).setOnClickListener { returnChoice("search") }
        findViewById<Button>(R.id.btnAddNewTeam).setOnClickListener { returnChoice("addTeam") }
        btnDone.setOnClickListener {
            val intent = Intent()
            // An empty list is put when there is no adapter yet, so the key is present whenever
            // Done returns.
            intent.putExtra("Selected Team", teamAdapter?.selectedTeams ?: ArrayList<Team>())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        loadTeams()
    }

    /**
     * Closes with the caller asked to open the search or the new team screen.
     */
    private fun returnChoice(key: String) {
        val intent = Intent()
        intent.putExtra(key, true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onLoadMoreRequested() {
        // With no next page, the load-more footer is closed instead of fetching again.
        if (nextPage != null) {
            loadTeams()
        } else {
            teamAdapter?.loadMoreEnd(true)
        }
    }

    private fun loadTeams() {
        // Only the first load shows the progress bar; later pages use the adapter's load-more
        // footer.
        if (teamAdapter == null) {
            progressBar.visibility = View.VISIBLE
        }
        com.microsoft.clarity.d7.a.b(
            "my_team",
            NorviRex.apiService.getMyTeams(
                v.m4(this), NorviRex.getInstance().accessToken2,
                NorviRex.getApp().getConfig()?.childAssociationIds,
                nextPage, pageDatetime, 12
            ),
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    progressBar.visibility = View.GONE
                    if (error != null) {
                        e.b("my_team err $error")
                        // A failed page marks load-more as failed, and earlier pages stay on
                        // screen. The empty text shows the error only when no team has been loaded
                        // at all.
                        teamAdapter?.loadMoreFail()
                        if (teams.isEmpty()) {
                            tvEmpty.text = error.message
                            tvEmpty.visibility = View.VISIBLE
                        }
                        return
                    }
                    val page = response!!.page
                    // nextPage is kept only when the page says another follows. For example, a
                    // page with hasNextPage false sets it to null, and the list is then closed
                    // below.
                    nextPage = if (page != null && page.hasNextPage()) page.nextPage else null
                    pageDatetime = page?.datetime
                    val pageTeams = ArrayList<Team>()
                    // A malformed entry stops parsing at that point, but the teams parsed before
                    // it are still shown.
                    try {
                        val array = response.jsonArray
                        if (array != null) {
                            for (i in 0 until array.length()) {
                                pageTeams.add(Team(array.getJSONObject(i)))
                            }
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                    if (teamAdapter == null) {
                        // The adapter is built over the teams list itself, so later addData calls
                        // grow the same list.
                        teams.addAll(pageTeams)
                        teamAdapter = SearchTeamAdapter(R.layout.raw_my_team_select, teams, this@AddTeamInTournamentFromMyTeamsActivityKt, true)
                        // multiSelect lets several teams stay ticked at once, as the Done result
                        // expects.
                        teamAdapter!!.multiSelect = true
                        rvTeams.adapter = teamAdapter
                        teamAdapter!!.setEnableLoadMore(true)
                        teamAdapter!!.setOnLoadMoreListener(this@AddTeamInTournamentFromMyTeamsActivityKt, rvTeams)
                    } else {
                        teamAdapter!!.addData(pageTeams)
                        teamAdapter!!.loadMoreComplete()
                    }
                    if (nextPage == null) {
                        teamAdapter!!.loadMoreEnd(true)
                    }
                    // Checked after every successful page, so an empty first page shows the
                    // no-team text.
                    if (teamAdapter!!.data.isEmpty()) {
                        tvEmpty.text = getString(R.string.no_team_found)
                        tvEmpty.visibility = View.VISIBLE
                    } else {
                        tvEmpty.visibility = View.GONE
                    }
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
