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
 * The live streaming options of a match ("match_id", "overs", "current_inning", "isFromSource"):
 * the plans' details from the server. The results the openers read ("extra_is_select_theme",
 * "extra_is_start_streaming") follow a purchase, and nothing is bought here, so none is handed back.
 */
class LiveStreamingOptionSelectionActivityKt : BaseActivity() {

    var matchId = -1
    var overs = 0
    var currentInning = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_streaming_option_selection)
        matchId = intent.getIntExtra("match_id", -1)
        overs = intent.getIntExtra("overs", 0)
        currentInning = intent.getIntExtra("current_inning", 1)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.live_streaming_options_title)
        loadData()
    }

    private fun loadData() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_live_stream_plans_landing_detail", NorviRex.apiClient.getLiveStreamPlansLandingDetail(v.m4(this), NorviRex.getApp().accessToken, overs, currentInning, matchId.toString(), Locale.getDefault().language), TitleDetailCallback(this, progressBar))
    }
}
