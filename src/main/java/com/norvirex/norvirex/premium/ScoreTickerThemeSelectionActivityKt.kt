package com.norvirex.norvirex.premium

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.TitleDetailCallback
import java.util.Locale

/**
 * The score ticker of a match ("match_id", "afterPaymentScreen" when opened after a purchase):
 * what the ticker and its themes offer for the match, from the server.
 */
class ScoreTickerThemeSelectionActivityKt : BaseActivity() {

    var matchId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_ticker_theme_selection)
        matchId = intent.getIntExtra("match_id", 0)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.score_ticker_theme_title)
        loadData()
    }

    private fun loadData() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_ticker_streaming_landing_data", NorviRex.apiClient.getTickerStreamingLandingData(v.m4(this), NorviRex.getApp().accessToken, matchId, Locale.getDefault().language), TitleDetailCallback(this, progressBar))
    }
}
