/*
 * Shows one tournament organiser. onCreate reads the id and the edit flag from the intent, wires
 * the edit and call buttons and calls loadDetails, whose callback stores the parsed organiser and
 * fills the views. The organiser field is the state both buttons share, and it stays null until
 * the first successful load. An OK from the edit screen sets this screen's own result to OK and
 * runs loadDetails again, so the views are refilled from the server rather than from the edit's
 * result data.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BookGroundModel

/**
 * A tournament organiser's details ("ecosystemId"): photo, name, cities, tournaments organised,
 * rating and about text from the server. Opened by the owner ("is_tournament_edit"), it offers
 * the edit of the profile (UpdateOrganiserActivityKt), whose OK reloads the details and is handed
 * on to the opener; a visitor can call an organiser who allows contact.
 */
class TournamentOrganizersDetailsActivityKt : BaseActivity() {

    var ecosystemId = 0
    var isEdit = false
    var organiser: BookGroundModel? = null
    /**
     * Request code for the edit screen; this screen's onActivityResult acts only on this code.
     */
    private val editRequestCode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournament_organizers_details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // With no extra, the id is 0, and it is sent to the server as it is.
        ecosystemId = intent.getIntExtra("ecosystemId", 0)
        isEdit = intent.getBooleanExtra("is_tournament_edit", false)
        title = getString(R.string.tournament_organizer_title)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.tournament_organizer_title)
        findViewById<View>(R.id.btnEdit).setOnClickListener { openEdit() }
        // The call button passes whatever mobile the last load stored; before any load, organiser
        // is null and so is the number.
        findViewById<View>(R.id.btnCall).setOnClickListener { v.Y3(this, organiser?.getpMobile()) }
        loadDetails()
    }

    private fun loadDetails() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // The bar is shown on every load, including the reload after an edit, and the callback
        // hides it whatever the outcome.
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
                    // A missing response or body ends the callback without touching the views, and
                    // the bar stays hidden.
                    val data = response?.jsonObject ?: return
                    val model = BookGroundModel()
                    model.setTournamentData(data)
                    organiser = model
                    title = model.name
                    findViewById<TextView>(R.id.tvTitle).text = model.name
                    // Falls back to cityName when v.l2 returns true for cities.
                    findViewById<TextView>(R.id.txt_location).text = if (v.l2(model.cities)) model.cityName else model.cities
                    findViewById<TextView>(R.id.tvTournaments).text =
                        getString(R.string.about_organiser_tournaments, model.matchCount, data.optString("rating"))
                    findViewById<TextView>(R.id.tvDetail).text = model.description
                    v.q3(this@TournamentOrganizersDetailsActivityKt, model.profilePhoto, findViewById<ImageView>(R.id.imgProfile),
                        true, true, -1, false, null, "m", "tournament_organizer/")
                    // The edit and call buttons get their visibility only after a successful load,
                    // and at most one of them is shown, because call needs isEdit to be false.
                    findViewById<View>(R.id.btnEdit).visibility = if (isEdit) View.VISIBLE else View.GONE
                    findViewById<View>(R.id.btnCall).visibility =
                        if (!isEdit && model.isAllowContact && !v.l2(model.getpMobile())) View.VISIBLE else View.GONE
                }
            })
    }

    private fun openEdit() {
        val intent = Intent(this, UpdateOrganiserActivityKt::class.java)
        // Hands the edit screen the last loaded organiser, which is null if no load has finished
        // yet.
        intent.putExtra("ORGANIZER", organiser)
        startActivityForResult(intent, editRequestCode)
        v.e(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == editRequestCode && resultCode == RESULT_OK) {
            // Set before the reload, so the opener gets OK even if the user leaves before the new
            // details arrive.
            setResult(RESULT_OK)
            loadDetails()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow finishes the screen, but the item still goes to super, and super's
            // return value is used.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
