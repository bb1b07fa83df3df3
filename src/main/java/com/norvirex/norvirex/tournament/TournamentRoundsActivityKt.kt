/*
 * Edits a tournament's rounds in a single in-memory list that the RecyclerView adapter shares.
 * Adding, renaming and deleting change only that list. Save sends the whole list and then reloads
 * it from the server, which is how new rounds get their server ids. Scheduling is offered only for
 * rounds with an id above zero, so a newly added round must be saved and reloaded before its
 * matches can be scheduled. Results from the scheduling screen, and from a successful save, are
 * passed up to the caller as RESULT_OK.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.AddRoundsToTournamentRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Round
import com.norvirex.norvirex.model.TournamentModel
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

/**
 * A tournament's rounds ("tournament_id"), as the server's getTournamentRounds gives them: a round is
 * added by its name and removed by its delete icon, and Save sends the tournament's rounds
 * (addRoundsToTournament). A round opens a choice: rename it, its groups, or the auto-schedule of its
 * matches (ScheduleMatchAutoActivity, with the tournament "extra_tournament_data" and its number of
 * "teams" as the tournament screen passes them).
 */
class TournamentRoundsActivityKt : BaseActivity() {
    /**
     * Defaults to 0 when the "tournament_id" extra is missing, and that 0 is then sent with every
     * request.
     */
    var tournamentId = 0
    var totalTeams = 0
    var tournament: TournamentModel? = null
    /**
     * The same list object is handed to the adapter, so every edit changes it in place and then
     * calls showRounds to refresh the view.
     */
    val rounds = ArrayList<Round>()
    var adapter: AddRoundAdapterKt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournament_rounds)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_tournament_rounds)
        tournamentId = intent.getIntExtra("tournament_id", 0)
        totalTeams = intent.getIntExtra("teams", 0)
        tournament = intent.getParcelableExtra("extra_tournament_data")

        val rvRounds = findViewById<RecyclerView>(R.id.rvRounds)
        rvRounds.layoutManager = LinearLayoutManager(this)
        adapter = AddRoundAdapterKt(R.layout.raw_add_rounds, rounds, this, isSingleSelect = false, isMultiSelect = false)
        rvRounds.adapter = adapter
        // A row tap opens the options for that round. A tap on the row's ivTick child view deletes
        // the round.
        rvRounds.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                showRoundOptions(position)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view?.id == R.id.ivTick) {
                    // The round is removed only locally, so it is absent from the next Save
                    // payload. The list is not reloaded here.
                    rounds.removeAt(position)
                    showRounds()
                }
            }
        })
        findViewById<View>(R.id.btnAddRound).setOnClickListener { addRound() }
        findViewById<View>(R.id.btnSaveRounds).setOnClickListener { saveRounds() }
        // The rounds are loaded once on creation, and again after each successful save.
        fetchRounds()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun fetchRounds() {
        findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_rounds", NorviRex.apiService.getTournamentRounds(
            v.m4(this), NorviRex.getInstance().accessToken2, tournamentId), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                findViewById<View>(R.id.progressBar).visibility = View.GONE
                // The list is cleared before the error check, so a failed load shows an empty
                // list. showRounds first sets the no-rounds text, and showEmpty then replaces it
                // with the server's message.
                rounds.clear()
                if (err != null) {
                    showRounds()
                    showEmpty(err.message)
                    return
                }
                try {
                    // The Gson array is turned into an org.json array through its string form,
                    // because Round is built from a JSONObject. If parsing fails partway, the
                    // rounds already added are kept.
                    val jsonArray = JSONArray((response!!.data as JsonArray).toString())
                    for (i in 0 until jsonArray.length()) {
                        rounds.add(Round(jsonArray.getJSONObject(i)))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                showRounds()
            }
        })
    }

    /**
     * Every change to rounds goes through here, so the empty message always matches the list:
     * shown when it has no rounds, hidden otherwise.
     */
    fun showRounds() {
        adapter?.notifyDataSetChanged()
        if (rounds.isEmpty()) {
            showEmpty(getString(R.string.no_tournament_rounds))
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
     * A new round (not saved until Save) from the name field; an empty name is refused.
     */
    fun addRound() {
        val edtRoundName = findViewById<EditText>(R.id.edtRoundName)
        val name = edtRoundName.text.toString().trim()
        if (name.isEmpty()) {
            edtRoundName.error = getString(R.string.error_round_name)
            return
        }
        val round = Round()
        round.roundName = name
        rounds.add(round)
        // The field is cleared only after a round was added, so a refused empty name stays in
        // place with its error.
        edtRoundName.setText("")
        showRounds()
    }

    /**
     * Sends the tournament's rounds (new ones with round_id 0) and loads them again as saved.
     */
    fun saveRounds() {
        // An empty list is never sent; the user is told to add rounds instead.
        if (rounds.isEmpty()) {
            g.A(this, getString(R.string.msg_add_rounds))
            return
        }
        val roundsArray = JsonArray()
        for (round in rounds) {
            val roundObject = JsonObject()
            // round_id, round_name and has_group are sent for each round as they are held locally,
            // including any renames.
            roundObject.addProperty("round_id", round.roundId)
            roundObject.addProperty("round_name", round.roundName)
            roundObject.addProperty("has_group", round.hasGroup)
            roundsArray.add(roundObject)
        }
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("add_rounds", NorviRex.apiService.addRoundsToTournament(v.m4(this), NorviRex.getInstance().accessToken2,
            AddRoundsToTournamentRequestKt(roundsArray, tournamentId.toString())), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                v.b2(dialog)
                if (err != null) {
                    g.A(this@TournamentRoundsActivityKt, err.message)
                    return
                }
                // RESULT_OK is set before the reload so the caller knows the rounds changed, even
                // if the user leaves before the reload finishes.
                setResult(Activity.RESULT_OK)
                // The reload replaces the local rounds with the server's copies. A round added as
                // "Final" only then gets a roundId above 0 and the schedule option.
                fetchRounds()
            }
        })
    }

    /**
     * A round's choices: rename it, its groups (a round that has groups), and, once it is saved, the
     * auto-schedule of its matches.
     */
    fun showRoundOptions(position: Int) {
        // options and actions are filled in step, so the dialog's `which` index picks the matching
        // action. For example, a round with hasGroup 0 and roundId 5 gets [edit, schedule], and
        // which = 1 calls openAutoSchedule.
        val round = rounds[position]
        val options = ArrayList<String>()
        val actions = ArrayList<() -> Unit>()
        options.add(getString(R.string.btn_edit))
        actions.add { renameRound(position) }
        if (round.hasGroup == 1) {
            options.add(getString(R.string.title_tournament_groups))
            actions.add {
                // The groups screen receives only the tournament id, not the round.
                startActivity(Intent(this, TournamentGroupsActivityKt::class.java).putExtra("tournament_id", tournamentId))
            }
        }
        // Unsaved rounds are excluded, since the schedule needs a server round id.
        if (round.roundId > 0) {
            options.add(getString(R.string.btn_generate_schedule))
            actions.add { openAutoSchedule(round) }
        }
        AlertDialog.Builder(this)
            .setTitle(round.roundName)
            .setItems(options.toTypedArray()) { _, which -> actions[which]() }
            .show()
    }

    /**
     * The new name is only stored locally until Save, and a blank or whitespace-only entry is
     * ignored.
     */
    fun renameRound(position: Int) {
        val edtName = EditText(this)
        edtName.setText(rounds[position].roundName)
        AlertDialog.Builder(this)
            .setTitle(R.string.hint_round_name)
            .setView(edtName)
            .setPositiveButton(R.string.btn_done) { _, _ ->
                if (edtName.text.toString().trim().isNotEmpty()) {
                    rounds[position].roundName = edtName.text.toString().trim()
                    showRounds()
                }
            }
            .setNegativeButton(R.string.btn_cancel, null)
            .show()
    }

    /**
     * The auto-schedule of a saved round's matches, with the tournament's rounds and teams.
     */
    fun openAutoSchedule(round: Round) {
        val intent = Intent(this, ScheduleMatchAutoActivity::class.java)
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_tournament_round_name", round.roundName)
        intent.putExtra("tournament_round_id", round.roundId)
        intent.putExtra("teams", totalTeams)
        // When no tournament was passed in, a model carrying only tournamentId is sent so the
        // schedule screen still gets the id.
        intent.putExtra("extra_tournament_data", tournament ?: TournamentModel().apply { setTournamentId(this@TournamentRoundsActivityKt.tournamentId) })
        // Only saved rounds are passed, matching the condition that offers the schedule option.
        intent.putParcelableArrayListExtra("extra_tournament_rounds", ArrayList(rounds.filter { it.roundId > 0 }))
        startActivityForResult(intent, AUTO_SCHEDULE_REQUEST)
        v.e(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK is only passed on; the screen stays open so more rounds can be scheduled.
        if (requestCode == AUTO_SCHEDULE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The round's matches are made: the tournament screen loads them again.
            setResult(Activity.RESULT_OK)
        }
    }

    companion object {
        /**
         * Request code used to tie ScheduleMatchAutoActivity's result to this screen.
         */
        const val AUTO_SCHEDULE_REQUEST = 3
    }
}
