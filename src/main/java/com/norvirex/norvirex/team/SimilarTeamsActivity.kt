/*
 * Lists teams similar to a given team name and city, fetched page by page, and lets the user pick
 * one to return to the calling screen as the activity result. onCreate reads the intent extras
 * into fields, wires the list clicks, then calls loadTeams, whose callback builds
 * SearchTeamAdapter on the first response and appends to or replaces its data afterwards.
 * onLoadMoreRequested drives further pages from the page info kept in lastResponse. A pick either
 * finishes at once with the team under "Selected Team", or first goes through checkCreateMatch
 * and/or loadTeamPlayers, whose callbacks finish the activity or open TeamVerificationFragment.
 * The isLoading and isListEnd flags and the shared adapter field tie these asynchronous paths
 * together.
 */
package com.norvirex.norvirex.team

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.google.gson.JsonArray
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.i1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException

/**
 * Implements the adapter's load-more listener, so the adapter calls onLoadMoreRequested when the
 * list bottom is reached; the o0 interface is served by l0 further down.
 */
class SimilarTeamsActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener,
    o0 {
    /**
     * Null until the first successful loadTeams response. That null state is what makes loadTeams
     * build a fresh adapter, and l0 relies on it by nulling the field before reloading.
     */
    private var adapter: SearchTeamAdapter? = null
    /**
     * Most recent successful list response. Its page info supplies nextPage and datetime for the
     * next request and decides when load-more ends.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the start of a loadTeams request until its callback resets it.
     */
    private var isLoading = false
    /**
     * Despite the name, false while a request is pending and true once the last one has finished,
     * whether it succeeded or failed. onLoadMoreRequested only starts a page when this is true and
     * isLoading is false.
     */
    private var isListEnd = false
    /**
     * Team excluded from the results and, when non-zero, the first team sent to the match check; 0
     * means the extra was absent.
     */
    private var teamId: Int = 0
    /**
     * Only read by CheckCreateMatchCallback: 0 makes a server error end in a message, and any
     * other value lets the pick go ahead.
     */
    private var tournamentId: Int = 0
    private var isTournamentMatch: Boolean = false
    private var isFromSearch = false
    private lateinit var binding: i1
    private var trueValue: Boolean? = true
    private var falseValue: Boolean? = false
    /**
     * Backing list handed to SearchTeamAdapter; its size tells the error path whether anything was
     * ever shown.
     */
    private val teams = ArrayList<Team>()
    val players = ArrayList<Player>()
    var placeholderText: String = ""
    var extraText: String = ""
    private var pendingNames = ArrayList<String>()
    /**
     * A team whose id is in this list is returned directly instead of having its roster checked.
     */
    var teamIds = ArrayList<Int>()
    /**
     * Search criteria sent with every getSimilarTeams request, filled from the intent extras.
     */
    var teamName: String? = ""
    var cityId: Int? = -1

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = i1.c(layoutInflater)
        setContentView(binding.b())
        title = getString(R.string.similar_team_exists)
        supportActionBar!!.setElevation(0f)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Must run before loadTeams, because the request reads teamName and cityId.
        readIntentExtras()
        setupRecyclerView()
        loadTeams(null, null, false)
    }

    fun showAddTeamDialog(team: Team) {
        // Reacts only to the view with id btnAction. A team the current user administers is
        // returned at once; any other team goes to loadTeamPlayers with isAddingTeam true, so the
        // user's membership is checked first.
        val okClickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> {
                    if (!isCreatedByCurrentUser(team)) {
                        loadTeamPlayers(team, true)
                    } else {
                        val intent = Intent()
                        intent.putExtra("Selected Team", team)
                        intent.putExtra("from_search", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
        v.E3(
            this,
            getString(R.string.add_teams),
            getString(R.string.alert_msg_confirmed_add_team, team.getName()),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            okClickListener,
            false
        )
    }

    /**
     * Handles two gestures: a tap on a row's tvMembers child opens that team's roster for viewing
     * (isAddingTeam false), and a tap on the row itself selects the team.
     */
    private fun setupRecyclerView() {
        val recyclerViewPlayer = binding.h
        recyclerViewPlayer.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.tvMembers -> {
                        var team = this@SimilarTeamsActivity.adapter!!.getData().get(position)
                        loadTeamPlayers(team, false)
                    }
                }
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Ignores taps when the adapter holds no data or the position is negative.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    val team = this@SimilarTeamsActivity.adapter!!.getData()
                        .get(position)

                    // Selection rules, in order: tournament matches go through the confirm dialog;
                    // isFromSearch returns the team immediately; a non-zero teamId triggers the
                    // server match check; otherwise, teams the user administers or that are listed
                    // in teamIds are returned, and any other team needs its roster checked.
                    if (isTournamentMatch) {
                        showAddTeamDialog(team)
                    } else {
                        if (isFromSearch) {
                            val intent = Intent()
                            intent.putExtra("Selected Team", team)
                            intent.putExtra("from_search", true)
                            setResult(RESULT_OK, intent)
                            finish()
                        } else if (teamId != 0) {
                            checkCreateMatch(teamId, team, tournamentId)
                        } else {
                            if (!isCreatedByCurrentUser(team) && !teamIds.contains(team.getPk_teamID())) {
                                loadTeamPlayers(team, true)
                            } else {
                                val intent = Intent()
                                intent.putExtra("Selected Team", team)
                                intent.putExtra("from_search", true)
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    }
                }
            }
        })
        // A click on binding.b is routed to onBackPressed, so it leaves the screen exactly like
        // Back.
        binding.b.setVisibility(View.VISIBLE)
        binding.b.setOnClickListener(View.OnClickListener { onBackPressed() })
    }


    /**
     * Asks the server about a match between teamId and the picked team, with 0 as the third
     * request value. tournamentId is not sent and only steers the callback. The dialog from v.O3
     * travels with the callback, which passes it to v.b2 before doing anything else.
     */
    private fun checkCreateMatch(teamId: Int, team: Team, tournamentId: Int) {
        val dialog = v.O3(this, false)

        val request =
            CheckUserCreateMatchRequest(teamId, team.getPk_teamID(), 0)
        // The key check_user_create_match is the same one onDestroy passes to d7.a.a.
        com.microsoft.clarity.d7.a.b(
            "check_user_create_match",
            NorviRex.apiService
                .checkUserCreateMatch(
                    v.m4(this),
                    NorviRex.getInstance().getAccessToken2(), request
                ),
            CheckCreateMatchCallback(dialog, tournamentId, this, team)
        )
    }

    /**
     * Nested class that holds the activity explicitly. On an error with no tournament, it reports
     * err.message and keeps the user on the list. On an error inside a tournament, it applies the
     * same admin/teamIds rule as a row tap. On success, it returns teams the user administers and
     * sends all others to the roster check, without consulting teamIds.
     */
    private class CheckCreateMatchCallback(
        private val dialog: Dialog,
        private val tournamentId: Int,
        private val activity: SimilarTeamsActivity,
        private val team: Team
    ) :
        n() {
        override fun a(err: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)

            if (err != null) {
                e.b("err $err")
                if (tournamentId == 0) {
                    v.E3(
                        activity,
                        activity.getString(R.string.msg_team_selection),
                        err.message,
                        "",
                        true,
                        3,
                        activity.getString(R.string.btn_another_team),
                        "",
                        null,
                        false
                    )
                } else {
                    if (!activity.isCreatedByCurrentUser(team) && !activity.teamIds.contains(
                            team.getPk_teamID()
                        )
                    ) {
                        activity.loadTeamPlayers(team, true)
                    } else {
                        val intent = Intent()
                        intent.putExtra("Selected Team", team)
                        intent.putExtra("from_search", true)
                        activity.setResult(RESULT_OK, intent)
                        activity.finish()
                    }
                }
            } else {
                // Assumes the response is non-null whenever no error is given; the !! throws
                // otherwise.
                e.b("Response  " + response!!.data)
                if (activity.isCreatedByCurrentUser(team)) {
                    val intent = Intent()
                    intent.putExtra("Selected Team", team)
                    intent.putExtra("from_search", true)
                    activity.setResult(RESULT_OK, intent)
                    activity.finish()
                } else {
                    activity.loadTeamPlayers(team, true)
                }
            }
        }
    }

    /**
     * Requests one page of 12 similar teams. nextPage and datetime are null for the first page and
     * come from lastResponse.page for later ones. isRefresh true replaces the adapter data instead
     * of appending to it.
     */
    private fun loadTeams(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {

        // Only the very first call arrives with isListEnd false. Load-more calls and the l0 reload
        // come after a finished request, so they leave binding.g hidden.
        if (!isListEnd) {
            binding.g.setVisibility(View.VISIBLE)
        }
        isListEnd = false
        isLoading = true

        com.microsoft.clarity.d7.a.b(
            "my_team",
            NorviRex.apiService.getSimilarTeams(
                v.m4(this), NorviRex.getInstance().getAccessToken2(),
                teamName, cityId!!, nextPage, datetime, 12
            ),
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    binding.g.setVisibility(View.GONE)
                    if (error != null) {
                        // Flags are reset so another load-more can be tried later. If nothing was
                        // ever listed, the screen leaves through onBackPressed.
                        isListEnd = true
                        isLoading = false
                        adapter?.loadMoreFail()

                        if (teams.size == 0) {
                            onBackPressed()
                        }
                        return
                    }
                    lastResponse = response
                    e.b("JSON $response")

                    try {
                        // Every entry becomes a Team, except the one whose id equals teamId, so
                        // the source team never lists itself. Example: teamId 7 and a page with
                        // ids 5, 7 and 9 keeps 5 and 9.
                        val array = response!!.getJsonArray()
                        val teamArrayList = ArrayList<Team>()
                        if (array != null && array.length() > 0) {
                            for (i in 0 until array.length()) {
                                val jsonObject = array.getJSONObject(i)
                                val team = Team(jsonObject)
                                if (teamId != team.getPk_teamID()) {
                                    teamArrayList.add(team)
                                }
                            }
                        }

                        // First response, or first after l0 nulled the adapter: teams is refilled
                        // and a new adapter is built over it, with the note header and this
                        // activity as the load-more listener.
                        if (adapter == null) {
                            teams.clear()
                            teams.addAll(teamArrayList)

                            val mLayoutManager = LinearLayoutManager(
                                this@SimilarTeamsActivity,
                                RecyclerView.VERTICAL,
                                false
                            )
                            binding.h.setLayoutManager(mLayoutManager)
                            adapter = SearchTeamAdapter(
                                R.layout.raw_team_search,
                                teams,
                                this@SimilarTeamsActivity,
                                true
                            )
                            adapter!!.setEnableLoadMore(true)
                            binding.h.setAdapter(adapter)
                            adapter?.addHeaderView(createHeaderView())
                            adapter?.setOnLoadMoreListener(this@SimilarTeamsActivity, binding.h)

                            // On the first page, a response without page info switches load-more
                            // off straight away.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter?.loadMoreEnd(true)
                            }
                        } else {
                            if (isRefresh) {
                                adapter!!.data.clear()
                                teams.clear()
                                teams.addAll(teamArrayList)
                                adapter!!.setNewData(teamArrayList)
                                (adapter as SearchTeamAdapter).setEnableLoadMore(true)
                            } else {

                                // Appends the page and clears the adapter's loading state so the
                                // next bottom scroll can ask again.
                                adapter!!.addData(teamArrayList)
                                adapter?.loadMoreComplete()
                            }

                            // On later pages, loading ends when the page reports nextPage 0.
                            // Example: a third page with nextPage 0 shows the end state instead of
                            // another spinner.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                adapter?.loadMoreEnd(true)
                            }
                        }
                        isListEnd = true
                        isLoading = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Header row placed above the team list on the first load; its text comes from v.H0 with
     * similar_team_note.
     */
    private fun createHeaderView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.raw_title_note, null)
        val tvNote = view.findViewById<TextView>(R.id.tvNote)
        tvNote.text = v.H0(this, R.string.similar_team_note)
        tvNote.visibility = View.VISIBLE
        return view
    }

    /**
     * A page starts only if no request is pending, the previous one has finished and lastResponse
     * reports a next page. Otherwise, once the previous request has finished, the adapter shows
     * the end state. Example: a finished page whose hasNextPage is false leads straight to
     * loadMoreEnd.
     */
    override fun onLoadMoreRequested() {
        e.b("onLoadMoreRequested")
        if (!isLoading && isListEnd) {
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
                loadTeams(lastResponse!!.page.nextPage, lastResponse!!.page.getDatetime(), false)
                return
            }
        }
        if (isListEnd) {
            adapter?.loadMoreEnd(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        val action_info = menu.findItem(R.id.action_info)
        val action_multilang = menu.findItem(R.id.action_multilang)
        // Hides action_info and shows only action_multilang from the shared menu.
        action_info.isVisible = false
        action_multilang.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onStop() {
        com.microsoft.clarity.d7.a.a("search_player")
        com.microsoft.clarity.d7.a.a("search_team")
        super.onStop()
    }

    override fun onDestroy() {
        // These three keys are the ones under which loadTeams, loadTeamPlayers and
        // checkCreateMatch register their calls.
        com.microsoft.clarity.d7.a.a("my_team")
        com.microsoft.clarity.d7.a.a("getTeamPlayer")
        com.microsoft.clarity.d7.a.a("check_user_create_match")
        super.onDestroy()
    }

    /**
     * Back, home and skip all end with RESULT_OK but an intent without "Selected Team", so the
     * caller must check for the extra rather than the result code.
     */
    public override fun onBackPressed() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home and skip both leave like Back; multilang calls v.c3, and super is still consulted
        // for the return value.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_skip) {
            onBackPressed()
        } else if (item.itemId == R.id.action_multilang) {
            v.c3(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * True only when the team's isCreatorTeamAdmin is 1 and fk_createdBy equals the signed-in
     * user's id. Example: creator 42 with the admin flag 0 gives false even for user 42.
     * getCurrentUser()!! throws if no user is set.
     */
    private fun isCreatedByCurrentUser(currentTeam: Team): Boolean {
        return currentTeam.isCreatorTeamAdmin == 1 && currentTeam.fk_createdBy == NorviRex.getInstance()
            .getCurrentUser()!!.userId
    }

    /**
     * o0 callback: passes value to v.t3, where the !! throws on null. It then drops the adapter
     * and reloads from the first page, so loadTeams builds a new list.
     */
    override fun l0(value: Int?, key: String?) {
        v.t3(
            this,
            value!!
        )

        adapter = null
        loadTeams(null, null, false)
    }

    /**
     * teamName and cityId are read whenever the intent exists, and Bundle.getInt gives 0 for a
     * missing city_id. The other three fields keep their defaults unless their extra is present.
     */
    private fun readIntentExtras() {
        if (intent != null) {
            teamName = intent.extras?.getString("team_name")
            cityId = intent.extras?.getInt("city_id")
            if (intent.hasExtra("is_tournament_match")) {
                isTournamentMatch = intent.extras!!.getBoolean("is_tournament_match")
            }
            if (intent.hasExtra("teamId")) {
                teamId = intent.extras!!.getInt("teamId")
            }
            if (intent.hasExtra("tournament_id")) {
                tournamentId = intent.extras!!.getInt("tournament_id")
            }
        }
    }

    /**
     * isAddingTeam separates a selection, where the roster decides between returning and
     * verifying, from a roster view, where the verification fragment is always shown. On error,
     * the message depends on isAddingTeam and, when adding, on the activity's isTournamentMatch.
     */
    private class TeamPlayersCallback(
        private val isAddingTeam: Boolean,
        private val activity: SimilarTeamsActivity,
        private val team: Team
    ) :
        n() {
        override fun a(err: ErrorResponse?, response: BaseResponse?) {
            if (err != null) {
                e.b("getTeamPlayer err $err")
                if (isAddingTeam) {
                    if (activity.isTournamentMatch) {
                        val msg = activity.getString(R.string.not_team_player_add_tournament)
                        g.H(activity, msg)
                    } else {
                        val msg = activity.getString(R.string.not_team_player_start_match)
                        g.H(activity, msg)
                    }
                } else {
                    val msg = activity.getString(R.string.no_team_players)
                    g.H(activity, msg)
                }
            } else {
                // Expects the data to be a Gson JsonArray. It is re-parsed through its string form
                // into org.json so Player can be built from a JSONObject.
                val data = response!!.getData() as JsonArray
                try {
                    e.b("getTeamPlayer $data")
                    val players = ArrayList<Player>()
                    val array = JSONArray(data.toString())
                    var foundCurrentUser = false
                    val currentUser = NorviRex.getInstance().getCurrentUser()
                    // The signed-in user's userId is compared against each player's pkPlayerId to
                    // detect membership.
                    val currentUserPkPlayerId: Int = currentUser!!.userId

                    for (i in 0 until array.length()) {
                        val jObject = array.getJSONObject(i)
                        val player = Player(jObject, false)
                        players.add(player)
                        // The loop reads every player, so the players list passed on to the
                        // verification dialog is always the complete roster.
                        if (player.pkPlayerId == currentUserPkPlayerId) {
                            foundCurrentUser = true
                        }
                    }

                    // When adding, membership short-circuits: a user already on the roster gets
                    // the team back without verification.
                    if (isAddingTeam) {
                        if (foundCurrentUser) {
                            val intent = Intent()
                            intent.putExtra("Selected Team", team)
                            intent.putExtra("from_search", true)
                            activity.setResult(RESULT_OK, intent)
                            activity.finish()
                        } else {
                            // Any fragment already tagged with the verify string is removed in the
                            // same transaction before the new one is shown, so a second lookup
                            // does not stack dialogs. addToBackStack lets Back undo the
                            // transaction.
                            val ft = activity.supportFragmentManager.beginTransaction()
                            val prev = activity.supportFragmentManager
                                .findFragmentByTag(activity.getString(R.string.verify))
                            if (prev != null) {
                                ft.remove(prev)
                            }
                            ft.addToBackStack(null)

                            // Create and show the dialog.
                            val newFragment = TeamVerificationFragment.newInstance(
                                team,
                                players,
                                isAddingTeam
                            )
                            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            newFragment.show(
                                ft,
                                activity.getString(R.string.verify)
                            )
                        }
                    } else {
                        // Viewing a roster always opens the verification fragment, with the same
                        // replace-by-tag handling as above.
                        val ft = activity.supportFragmentManager.beginTransaction()
                        val prev = activity.supportFragmentManager
                            .findFragmentByTag(activity.getString(R.string.verify))
                        if (prev != null) {
                            ft.remove(prev)
                        }
                        ft.addToBackStack(null)

                        val newFragment = TeamVerificationFragment.newInstance(
                            team,
                            players,
                            isAddingTeam
                        )
                        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        newFragment.show(
                            ft,
                            activity.getString(R.string.verify)
                        )
                    }
                } catch (je: JSONException) {
                    je.printStackTrace()
                }
            }
        }
    }

    /**
     * Requests the roster by the team id as a string, with 0 and 100 as the final arguments, under
     * the key getTeamPlayer, which onDestroy also passes to d7.a.a.
     */
    private fun loadTeamPlayers(team: Team, isAddingTeam: Boolean) {

        com.microsoft.clarity.d7.a.b(
            "getTeamPlayer",
            NorviRex.apiService.getTeamPlayersAlt(
                v.m4(this),
                NorviRex.getInstance().getAccessToken2(),
                team.getPk_teamID().toString(),
                0,
                100
            ),
            TeamPlayersCallback(isAddingTeam, this, team)
        )
    }
}
