/*
 * onCreate reads the team once from the intent, then fills the title and prefills one of the two
 * fields from the search text. The add button runs addPlayer, which checks both fields, builds a
 * request body for a single player on that team and enqueues it with an AddPlayerCallback that
 * holds the dialog created just before the call. Only that callback sets a result and closes the
 * screen, so the caller gets nothing until the server answers, and an error leaves the form as it
 * was for another try.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import org.json.JSONException
import org.json.JSONObject

/**
 * Adds one player to the team given under "team_name" by name and mobile number; "from_search" (what
 * was typed on the search screen) fills the number when it is one, else the name. The players added
 * go back to the caller under "extra_added_players" with the server's "extra_message", marked
 * "is_from_contact" like the other screens that add on the server themselves.
 */
class AddPlayerViaPhoneNumberActivityKt : BaseActivity() {

    /**
     * Stays null when the intent has no "team_name" extra; the title then gets null as its
     * argument, and the request's team_id becomes a JSON null.
     */
    private var team: Team? = null
    private lateinit var edtName: EditText
    private lateinit var edtMobile: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_player_via_phone_number)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        team = intent.getParcelableExtra("team_name")
        title = getString(R.string.add_player_to_squad, team?.getName())
        edtName = findViewById(R.id.edtName)
        edtMobile = findViewById(R.id.edtMobile)
        findViewById<TextView>(R.id.tvCountryCode).text =
            if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser.getCountryCode() else "+91"
        val typed = intent.getStringExtra("from_search")
        // The text goes to only one field, chosen by the pattern below.
        if (!v.l2(typed)) {
            // Text made only of digits, plus signs and spaces counts as a number: "+44 7000 1"
            // fills the mobile field, while "ab 12" holds letters and fills the name field. The
            // value is trimmed in both cases.
            if (typed!!.trim().matches(Regex("[+0-9 ]+"))) edtMobile.setText(typed.trim()) else edtName.setText(typed.trim())
        }
        findViewById<Button>(R.id.btnAdd).setOnClickListener { addPlayer() }
    }

    private fun addPlayer() {
        val name = edtName.text.toString().trim()
        // Only spaces are removed, so "98 76 5" is sent as "98765". The name is trimmed instead,
        // because inner spaces belong to it.
        val mobile = edtMobile.text.toString().replace(" ", "")
        // The name is checked before the mobile number, and each check returns early, so at most
        // one field shows an error at a time.
        if (v.l2(name)) {
            edtName.error = getString(R.string.error_please_valid_name)
            return
        }
        if (v.l2(mobile)) {
            edtMobile.error = getString(R.string.error_enter_mobile)
            return
        }
        val json = JsonObject()
        json.addProperty("team_id", team?.getPk_teamID())
        val players = JsonArray()
        val player = JsonObject()
        player.addProperty("mobile", mobile)
        player.addProperty("name", name)
        players.add(player)
        // The body is {"team_id": …, "players": [ {mobile, name} ]}, and the array holds exactly
        // this one entry.
        json.add("players", players)
        e.b("PLAYER IDS $json")
        // This dialog is passed to the callback, which hands it to b2 as its first step on both
        // the error path and the success path.
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "add_player_to_team",
            NorviRex.apiService.addPlayerToTeam(v.m4(this), NorviRex.getInstance().getAccessToken2(), json),
            AddPlayerCallback(dialog)
        )
    }

    /**
     * The answer of the add request: the added players go back to the caller and the screen closes;
     * an error is shown and the screen stays.
     */
    inner class AddPlayerCallback(private val dialog: Dialog) : n() {
        override fun a(error: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)
            if (error != null) {
                e.b("err $error")
                // On error the message is shown and the method returns without setResult, so the
                // screen and its typed values stay.
                g.A(this@AddPlayerViaPhoneNumberActivityKt, error.getMessage())
                return
            }
            try {
                // The Gson data object is turned into a string and parsed again by org.json, so
                // that Player's JSONObject constructor can read each entry.
                val json = JSONObject((response!!.getData() as JsonObject).toString())
                val added = json.optJSONArray("added_players")
                val playerList = ArrayList<Player>()
                // A reply without "added_players" still returns RESULT_OK, with an empty list. A
                // missing "message" becomes "" through optString.
                if (added != null) {
                    for (i in 0 until added.length()) {
                        playerList.add(Player(added.optJSONObject(i)))
                    }
                }
                val result = Intent()
                result.putExtra("is_from_contact", true)
                result.putExtra("extra_added_players", playerList)
                result.putExtra("extra_message", json.optString("message"))
                setResult(Activity.RESULT_OK, result)
                finish()
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like back, so no setResult runs and the caller receives
        // RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
