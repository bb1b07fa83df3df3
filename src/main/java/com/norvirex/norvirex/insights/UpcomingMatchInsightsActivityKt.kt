package com.norvirex.norvirex.insights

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
 * The insights of an upcoming match ("match_id"): the match's quick insights from the server.
 */
class UpcomingMatchInsightsActivityKt : BaseActivity() {

    var matchId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upcoming_match_insights)
        matchId = intent.getIntExtra("match_id", 0)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.upcoming_match_insights_title)
        loadData()
    }

    private fun loadData() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_upcoming_match_quick_insights", NorviRex.apiClient.getUpcomingMatchQuickInsights(v.m4(this), NorviRex.getApp().accessToken, matchId), TitleDetailCallback(this, progressBar))
    }
}
