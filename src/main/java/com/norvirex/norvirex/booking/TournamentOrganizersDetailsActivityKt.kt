package com.norvirex.norvirex.booking

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse

/**
 * A tournament organiser's details ("ecosystemId"; "is_tournament_edit" when the owner opens it):
 * the organiser's name, city and about text from the server.
 */
class TournamentOrganizersDetailsActivityKt : BaseActivity() {

    var ecosystemId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournament_organizers_details)
        ecosystemId = intent.getIntExtra("ecosystemId", 0)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.tournament_organizer_title)
        loadDetails()
    }

    private fun loadDetails() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        com.microsoft.clarity.d7.a.b("get_tournament_organizer_details",
            NorviRex.apiClient.getTournamentOrganizerDetails(v.m4(this), NorviRex.getApp().accessToken, ecosystemId),
            object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    progressBar.visibility = View.GONE
                    if (errorResponse != null) {
                        findViewById<TextView>(R.id.tvDetail).text = errorResponse.message
                        return
                    }
                    val data = response?.jsonObject ?: return
                    findViewById<TextView>(R.id.tvTitle).text = data.optString("name")
                    findViewById<TextView>(R.id.txt_location).text = data.optString("city_name")
                    findViewById<TextView>(R.id.tvDetail).text = data.optString("description")
                }
            })
    }
}
