package com.norvirex.norvirex.insights

import android.os.Bundle
import android.widget.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R

/**
 * The insights of a tournament ("tournament_id", "title"): the screen names the tournament. The
 * tree holds no request for a tournament's insights, so nothing more is loaded.
 */
class TournamentInsightsActivityKt : BaseActivity() {

    var tournamentId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournament_insights)
        tournamentId = intent.getIntExtra("tournament_id", 0)
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("title") ?: getString(R.string.tournament_insights_title)
    }
}
