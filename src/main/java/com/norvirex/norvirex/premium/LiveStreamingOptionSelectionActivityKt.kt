package com.norvirex.norvirex.premium

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.TitleDetailCallback
import java.util.Locale

/**
 * The live streaming options of a match ("match_id", "overs", "current_inning", "isFromSource"):
 * the plans' text from the server, and a choice between live streaming the match and adding the
 * score ticker to a stream. Each opens its plans' landing with the same extras; what the landing
 * hands back ("extra_is_start_streaming" with the plan's transaction for a plan that needs no
 * payment, "extra_is_select_theme" after a ticker plan is paid) is handed on to the opener.
 */
class LiveStreamingOptionSelectionActivityKt : BaseActivity() {

    var matchId = -1
    var overs = 0
    var currentInning = 1
    var fromSource: String? = null
    private val optionRequestCode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_streaming_option_selection)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        matchId = intent.getIntExtra("match_id", -1)
        overs = intent.getIntExtra("overs", 0)
        currentInning = intent.getIntExtra("current_inning", 1)
        fromSource = intent.getStringExtra("isFromSource")
        title = getString(R.string.live_streaming_options_title)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.live_streaming_options_title)
        findViewById<View>(R.id.btnNext).setOnClickListener { openSelectedOption() }
        loadData()
    }

    private fun loadData() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_live_stream_plans_landing_detail", NorviRex.apiClient.getLiveStreamPlansLandingDetail(v.m4(this), NorviRex.getApp().accessToken, overs, currentInning, matchId.toString(), Locale.getDefault().language), TitleDetailCallback(this, progressBar))
    }

    private fun openSelectedOption() {
        val landing = when (findViewById<RadioGroup>(R.id.rgOptions).checkedRadioButtonId) {
            R.id.rbLiveStream -> LiveStreamLandingActivityKtV1::class.java
            R.id.rbScoreTicker -> ScoreTickerLandingActivityKt::class.java
            else -> {
                g.A(this, getString(R.string.error_select_streaming_option))
                return
            }
        }
        val intent = Intent(this, landing)
        intent.putExtra("match_id", matchId)
        intent.putExtra("overs", overs)
        intent.putExtra("current_inning", currentInning)
        intent.putExtra("isFromSource", fromSource)
        startActivityForResult(intent, optionRequestCode)
        v.e(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The landing's answer goes to the opener as it came; a cancelled landing leaves the
        // choice open.
        if (requestCode == optionRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
