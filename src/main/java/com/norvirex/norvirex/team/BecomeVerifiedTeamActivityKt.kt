/*
 * onCreate decides where the spinner's teams come from. A team id in the intent gives a one-team
 * list at once; otherwise loadMyTeams fills teams from the server. Both paths end in showTeams,
 * which builds the spinner from that list. requestVerification maps the spinner's position back
 * into teams, so the spinner and the list must stay in the same order. RESULT_OK is set only after
 * the contact request succeeds.
 */
package com.norvirex.norvirex.team

import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ContactUsRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import org.json.JSONException

/**
 * How a team becomes a verified team (the tick on its profile), and the request for it: the team a
 * profile passes ("teamId", "team_name") or one of the user's teams (getMyTeams) goes to the support
 * team as a TEAM_VERIFICATION request (contact_us); the screen closes once it is sent.
 */
class BecomeVerifiedTeamActivityKt : BaseActivity() {

    /**
     * Shared by showTeams and requestVerification, where a spinner position is an index into this
     * list.
     */
    val teams = ArrayList<Team>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_become_verified_team)
        title = getString(R.string.become_verified_team)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Button>(R.id.btnRequestVerification).setOnClickListener { requestVerification() }
        val teamId = intent.getStringExtra("teamId")
        if (!v.l2(teamId)) {
            val team = Team()
            // "42" becomes 42. Text that is not a number becomes 0, and that 0 is what the request
            // then carries.
            team.pk_teamID = teamId!!.toIntOrNull() ?: 0
            // May be null; showTeams then shows an empty row for this team.
            team.name = intent.getStringExtra("team_name")
            teams.add(team)
            showTeams()
        } else {
            loadMyTeams()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadMyTeams() {
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("my_team", NorviRex.apiService.getMyTeams(v.m4(this), NorviRex.getInstance().accessToken2,
            NorviRex.getApp().getConfig()?.childAssociationIds, null, null, 50), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                v.b2(dialog)
                if (err != null) {
                    g.A(this@BecomeVerifiedTeamActivityKt, err.message)
                    return
                }
                try {
                    val array = response!!.jsonArray
                    // A null array gives a length of 0, so the loop is skipped and the spinner
                    // stays empty.
                    for (i in 0 until (array?.length() ?: 0)) {
                        teams.add(Team(array!!.getJSONObject(i)))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // This runs after both the success path and the exception path, so the spinner
                // always reflects whatever the list holds.
                showTeams()
            }
        })
    }

    private fun showTeams() {
        findViewById<Spinner>(R.id.spinnerTeams).adapter =
            ArrayAdapter(this, R.layout.raw_spinner_item, R.id.tvName, teams.map { it.name.orEmpty() })
    }

    /**
     * Sends the picked team's verification request; without a team nothing is sent.
     */
    private fun requestVerification() {
        // With an empty spinner, selectedItemPosition is AdapterView.INVALID_POSITION (-1), so
        // getOrNull gives null and the error below is shown.
        val team = teams.getOrNull(findViewById<Spinner>(R.id.spinnerTeams).selectedItemPosition)
        val user = NorviRex.getInstance().currentUser
        if (team == null || user == null) {
            g.A(this, getString(R.string.error_verify_team_none))
            return
        }
        // The team's name and id go into the message text, and "TEAM_VERIFICATION" sets the
        // request type. The sender's name, mobile and country code come from the signed-in user.
        val request = ContactUsRequest(user.name, user.mobile,
            getString(R.string.verify_team_request, team.name, team.pk_teamID.toString()), "TEAM_VERIFICATION", user.countryCode)
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("contact_us", NorviRex.apiService.contactUs(v.m4(this), request), object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                v.b2(dialog)
                // On error the screen stays open, so the same team can be sent again.
                if (err != null) {
                    g.A(this@BecomeVerifiedTeamActivityKt, err.message)
                    return
                }
                // RESULT_OK is set with no data intent; the caller learns only that the request
                // was sent.
                setResult(RESULT_OK)
                finish()
            }
        })
    }
}
