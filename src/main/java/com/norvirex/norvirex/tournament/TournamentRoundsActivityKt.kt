package com.norvirex.norvirex.tournament

import android.content.Intent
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
import com.norvirex.norvirex.model.Round
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

/**
 * A tournament's rounds ("tournament_id"), as the server's getTournamentRounds gives them; a round
 * that has groups opens the tournament's groups.
 */
class TournamentRoundsActivityKt : BaseActivity() {
    var tournamentId = 0
    val rounds = ArrayList<Round>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournament_rounds)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_tournament_rounds)
        tournamentId = intent.getIntExtra("tournament_id", 0)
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
                if (err != null) {
                    showEmpty(err.message)
                    return
                }
                rounds.clear()
                try {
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

    fun showRounds() {
        val layRounds = findViewById<LinearLayout>(R.id.layRounds)
        layRounds.removeAllViews()
        if (rounds.isEmpty()) {
            showEmpty(getString(R.string.no_tournament_rounds))
            return
        }
        findViewById<View>(R.id.tvEmpty).visibility = View.GONE
        for (round in rounds) {
            val tvRound = TextView(this)
            tvRound.text = round.roundName
            tvRound.setPadding(0, 24, 0, 24)
            if (round.hasGroup == 1) {
                tvRound.setOnClickListener {
                    startActivity(Intent(this, TournamentGroupsActivityKt::class.java).putExtra("tournament_id", tournamentId))
                }
            }
            layRounds.addView(tvRound)
        }
    }

    fun showEmpty(message: String?) {
        val tvEmpty = findViewById<TextView>(R.id.tvEmpty)
        tvEmpty.text = message
        tvEmpty.visibility = View.VISIBLE
    }
}
