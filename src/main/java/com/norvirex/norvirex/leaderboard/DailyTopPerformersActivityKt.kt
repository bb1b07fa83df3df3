package com.norvirex.norvirex.leaderboard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v

/**
 * The top performers of the day, the week or the month, opened from the feed's and the video screen's
 * shortcuts with the period as the localized text of R.string.daily, weekly or monthly
 * ("extra_time_filter"; daily without it): the players the server ranks for that period
 * (getTopPerformers), with their points; "view match" opens the match.
 */
class DailyTopPerformersActivityKt : AppCompatActivity() {

    private val performers = ArrayList<MVPPLayerModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_top_performers)
        val timeFilterText = intent.getStringExtra("extra_time_filter") ?: getString(R.string.daily)
        title = getString(R.string.top_performers_title, timeFilterText)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val recyclerView = findViewById<RecyclerView>(R.id.rvTopPerformers)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DailyTopPerformersAdapterKt(R.layout.raw_daily_top_performers, performers, false, false)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvViewMatch) {
                val intent = Intent(this, ScoreBoardActivity::class.java)
                intent.putExtra("match_id", performers[position].matchId)
                startActivity(intent)
            }
        }
        recyclerView.adapter = adapter
        loadTopPerformers(timeFilterKey(timeFilterText), adapter)
    }

    /**
     * The period for the server: "weekly" and "monthly" for their texts, "daily" otherwise.
     */
    private fun timeFilterKey(timeFilterText: String): String = when (timeFilterText) {
        getString(R.string.weekly) -> "weekly"
        getString(R.string.monthly) -> "monthly"
        else -> "daily"
    }

    private fun loadTopPerformers(timeFilter: String, adapter: DailyTopPerformersAdapterKt) {
        val progressDialog = v.O3(this, true)
        val call = NorviRex.apiService.getTopPerformers(v.m4(this), NorviRex.getInstance().accessToken2, timeFilter)
        com.microsoft.clarity.d7.a.b("get_top_performers", call, object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                v.b2(progressDialog)
                val tvEmpty = findViewById<TextView>(R.id.tvTopPerformersEmpty)
                if (err != null) {
                    tvEmpty.text = err.message
                    tvEmpty.visibility = View.VISIBLE
                    return
                }
                val data = response?.jsonArray
                val gson = Gson()
                performers.clear()
                if (data != null) {
                    for (i in 0 until data.length()) {
                        performers.add(gson.fromJson(data.getJSONObject(i).toString(), MVPPLayerModel::class.java))
                    }
                }
                adapter.notifyDataSetChanged()
                tvEmpty.visibility = if (performers.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
