/*
 * Lets the user type name and phone rows for a team, checks them and posts every non-empty row to
 * the server in one request. setupViews reads the current user's country to set the phone-length
 * bounds, then seeds eleven blank rows. Each row is stamped with countryCode, so the country must
 * be read before any row is created. onDoneClick runs validatePlayers, then submitPlayers builds
 * the JSON body from the same non-empty rows and hands the response to AddPlayersApiCallback. That
 * callback either finishes with the added players as the result, or prunes accepted rows and marks
 * rejected ones. It also sets the isFromContact flag that onBackPressed later reads.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.AddNewPlayerAdapter
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.h
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class AddPlayerInTeamBulkActivityKt : BaseActivity2() {
    private val players: ArrayList<Player> = ArrayList()
    /**
     * Players the server reported as added. AddPlayersApiCallback appends to it on each response
     * and nothing clears it, so after two submissions it holds the additions of both. It is
     * returned to the caller as extra_added_players.
     */
    val addedPlayers: ArrayList<Player> = ArrayList()
    private var adapter: AddNewPlayerAdapter? = null
    /**
     * Bounds on the trimmed phone length. Both default to 10 and are replaced by the loaded
     * country's mobileMaxLength and mobileMinLength.
     */
    private var maxPhoneLength: Int = 10
    private var minPhoneLength: Int = 10
    private lateinit var binding: h
    private var team: Team? = null
    /**
     * Set only by a response with non-empty added_players that still left rejected or inactive
     * rows on screen. It makes onBackPressed return RESULT_OK instead of the default back
     * handling.
     */
    private var isFromContact = false
    private var country: Country? = null
    /**
     * Used when there is no current user or it has no countryId. countryCode falls back to "+91"
     * only when there is no current user at all.
     */
    private var countryId: Int = 1
    private var countryCode: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = h.c(layoutInflater)
        setContentView(binding.b())
        setupViews()
        setupListeners()
    }

    private fun setupViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_players_in_bulk)
        binding.e.visibility = View.GONE

        // The team extra supplies pk_teamID, which buildPlayersJson sends as team_id and the
        // callback logs. Without the extra, team_id is added as JSON null.
        if (intent != null && intent.hasExtra("team_name")) {
            team = intent.getParcelableExtra("team_name")
        }

        if (intent != null && intent.hasExtra("from_search")) {
            val value = intent?.extras?.getString("from_search")
            binding.h.text = value
        }

        val currentUser = NorviRex.getInstance().currentUser
        countryCode = if (currentUser != null) currentUser.countryCode else "+91"
        countryId = currentUser?.countryId ?: 1
        // A null result keeps the 10/10 defaults. It also turns off the phone-length check in
        // validatePlayers, which requires a non-null country.
        country = NorviRex.getInstance().databaseHelper.m0(countryId)
        country?.let {
            maxPhoneLength = it.mobileMaxLength
            minPhoneLength = it.mobileMinLength
        }

        // Must come after the countryCode assignment above, since createEmptyPlayer stamps each
        // blank row with the current countryCode.
        repeat(11) {
            players.add(createEmptyPlayer())
        }

        // players holds eleven rows at this point, so this branch runs on first setup. addPlayer
        // repeats the same adapter setup for the case where no adapter exists yet.
        if (adapter == null && players.isNotEmpty()) {
            adapter = AddNewPlayerAdapter(R.layout.raw_add_new_player_list_item, players, false).apply {
                setPhoneMode(true)
                setCountry(this@AddPlayerInTeamBulkActivityKt.country)
            }
            binding.q.visibility = View.VISIBLE
            binding.q.adapter = adapter
            // Posted so the focus request runs after the rows are laid out. Before that,
            // getViewByPosition finds no view and the null-aware call does nothing.
            binding.q.post { focusFirstPlayerName() }
        }
    }

    private fun setupListeners() {
        binding.c.setOnClickListener(View.OnClickListener { onAddRowClick(it) })
        binding.d.setOnClickListener(View.OnClickListener { onDoneClick(it) })

        binding.q.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {}

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // A close tap removes a row only while the adapter holds more than one row, so
                // this path never takes the list below a single row.
                if (view?.id == R.id.btnClose && (this@AddPlayerInTeamBulkActivityKt.adapter?.data?.size ?: 0) > 1) {
                    removePlayerAt(position)
                }
            }
        })
    }

    fun onAddRowClick(view: View) {
        addPlayer(createEmptyPlayer())
    }

    /**
     * Rows start with an empty name. validatePlayers and buildPlayersJson both skip a row whose
     * name and mobile are both null or empty, so an untouched row is never validated or sent.
     */
    private fun createEmptyPlayer(): Player {
        return Player().apply {
            name = ""
            countryCode = this@AddPlayerInTeamBulkActivityKt.countryCode
        }
    }

    private fun addPlayer(player: Player?) {
        if (player == null) return

        players.add(player)
        binding.q.visibility = View.VISIBLE
        if (adapter == null) {
            adapter = AddNewPlayerAdapter(R.layout.raw_add_new_player_list_item, players, false).apply {
                setPhoneMode(true)
                setCountry(this@AddPlayerInTeamBulkActivityKt.country)
            }
            binding.q.adapter = adapter
        } else {
            adapter?.notifyItemInserted(players.size - 1)
        }
        // Delayed by 1000 ms so the inserted row can be bound before focusLastPlayerName scrolls
        // to it and looks up its name field.
        binding.q.postDelayed({ focusLastPlayerName() }, 1000)
    }

    private fun removePlayerAt(position: Int) {
        if (position < 0) return
        if (adapter != null) {
            players.removeAt(position)
            if (players.size == 0) {
                binding.q.visibility = View.GONE
            } else {
                adapter?.notifyItemRemoved(position)
            }
        }
    }

    fun onDoneClick(view: View) {
        // Submission happens only when every non-empty row passes and at least one row is
        // non-empty. Passing true makes each failure also show a message.
        if (validatePlayers(true)) {
            submitPlayers()
        }
    }

    private fun validatePlayers(showDialog: Boolean): Boolean {
        v.c2(this@AddPlayerInTeamBulkActivityKt)

        var validCount = 0
        // Reads the adapter's rows, not players, and requires the adapter to exist.
        val dataList = adapter?.data!!

        for (i in dataList.indices) {
            val player = dataList[i]
            val phone = player.mobile
            val name = player.name

            // Fully blank rows are ignored and don't count toward validCount. The checks then run
            // in order: empty name, invalid name, phone length. The first failing row ends the
            // loop.
            if (phone.isNullOrEmpty() && name.isNullOrEmpty()) continue

            validCount++

            if (TextUtils.isEmpty(name.trim { it <= ' ' })) {
                if (showDialog) {
                    g.A(this@AddPlayerInTeamBulkActivityKt, getString(R.string.error_please_enter_name))
                }
                // The row is scrolled to first and the focus helper is posted, so the row is bound
                // when getViewByPosition looks up its field.
                binding.q.layoutManager?.scrollToPosition(i)
                binding.q.post { focusEmptyName(i) }
                return false
            }
            if (!v.z2(name.trim { it <= ' ' })) {
                if (showDialog) {
                    g.A(this@AddPlayerInTeamBulkActivityKt, getString(R.string.error_please_valid_name))
                }
                binding.q.layoutManager?.scrollToPosition(i)
                binding.q.post { focusInvalidName(i) }
                return false
            }
            // The phone length is enforced only when the country is loaded and has email login
            // disabled: the trimmed number must lie within the country's bounds.
            if (country != null && country?.isEmailLoginEnabled == 0) {
                // Example: with bounds 10/10, a mobile of " 98765 " trims to length 5 and fails as
                // below the minimum, so focus goes to that row's phone field.
                val phoneLength = phone.trim { it <= ' ' }.length
                if (phoneLength > maxPhoneLength || phoneLength < minPhoneLength) {
                    if (showDialog) {
                        g.A(
                            this@AddPlayerInTeamBulkActivityKt,
                            getString(R.string.error_please_enter_valid__phone_number)
                        )
                    }
                    binding.q.layoutManager?.scrollToPosition(i)
                    binding.q.post { focusInvalidPhone(i) }
                    return false
                }
            }
        }

        // Reached only when every row is blank, for example the eleven seeded rows left untouched.
        if (validCount == 0) {
            if (showDialog) {
                g.A(this@AddPlayerInTeamBulkActivityKt, getString(R.string.enter_player_details))
            }
            return false
        }

        return true
    }

    private fun focusFirstPlayerName() {
        val target = adapter?.getViewByPosition(binding.q, 0, R.id.etPlayerName) as EditText?
        target?.requestFocus()
    }

    private fun focusLastPlayerName() {
        val lastIndex = players.size - 1
        binding.q.layoutManager?.scrollToPosition(lastIndex)
        val target = adapter?.getViewByPosition(binding.q, players.size - 1, R.id.etPlayerName) as EditText?
        target?.requestFocus()
    }

    private fun focusInvalidPhone(position: Int) {
        val target = adapter?.getViewByPosition(binding.q, position, R.id.etPhoneNumber) as EditText?
        target?.requestFocus()
    }

    private fun focusEmptyName(position: Int) {
        val target = adapter?.getViewByPosition(binding.q, position, R.id.etPlayerName) as EditText?
        target?.requestFocus()
    }

    private fun focusInvalidName(position: Int) {
        val target = adapter?.getViewByPosition(binding.q, position, R.id.etPlayerName) as EditText?
        target?.requestFocus()
    }

    private fun submitPlayers() {
        try {
            // A failure in this event call is printed and doesn't stop the submission.
            q.a(this@AddPlayerInTeamBulkActivityKt).b("bulk_player_done_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Built only after validation has passed, so every entry sent has already been checked.
        val entriesArray = buildPlayersJson()
        e.b("PLAYER IDS $entriesArray")
        // This dialog is handed to the callback, which passes it to v.b2 before handling either an
        // error or a success.
        val dialog = v.O3(this@AddPlayerInTeamBulkActivityKt, true)
        a.b(
            "add_player_to_team",
            NorviRex.apiService.addPlayerToTeamAlt(v.m4(this@AddPlayerInTeamBulkActivityKt), NorviRex.getInstance().accessToken2, entriesArray),
            AddPlayersApiCallback(dialog, this@AddPlayerInTeamBulkActivityKt)
        )
    }

    /**
     * Example: one row (Ann, 9876543210) plus ten blank rows gives {"team_id": pk_teamID,
     * "players": [{"mobile": "9876543210", "name": "Ann"}]}. The include rule is the inverse of
     * validatePlayers' skip rule, so both walk the same rows.
     */
    private fun buildPlayersJson(): JsonObject {
        val rootObject = JsonObject()
        rootObject.addProperty("team_id", team?.pk_teamID)
        val playersArray = JsonArray()

        val dataList = adapter?.data!!
        for (i in dataList.indices) {
            val player = dataList[i]
            val phone = player.mobile
            val name = player.name

            if (!phone.isNullOrEmpty() || !name.isNullOrEmpty()) {
                val playerObject = JsonObject()
                playerObject.addProperty("mobile", player.mobile)
                playerObject.addProperty("name", player.name)
                playersArray.add(playerObject)
            }
        }

        rootObject.add("players", playersArray)
        return rootObject
    }

    /**
     * Nested rather than inner, so it reaches the activity's private fields through the activity
     * reference it is given.
     */
    private class AddPlayersApiCallback(
        private val dialog: Dialog,
        private val activity: AddPlayerInTeamBulkActivityKt
    ) : n() {
        override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
            v.b2(dialog)

            // An error response shows its message and leaves every row as it was.
            if (errorResponse != null) {
                e.b("err $errorResponse")
                g.A(activity, errorResponse.message)
                return
            }

            val jsonObject = baseResponse!!.data as JsonObject
            e.b("JSON $jsonObject")

            var newCount: String? = null
            try {
                // Re-parsed into org.json so that missing keys give null arrays and empty strings
                // instead of exceptions. newCount is therefore "" when newly_created_player_count
                // is absent.
                val responseJson = JSONObject(jsonObject.toString())
                newCount = responseJson.optString("newly_created_player_count")
                val addedPlayersJson = responseJson.optJSONArray("added_players")
                val notAddedPlayersJson = responseJson.optJSONArray("not_added_players")
                val inActivePlayersJson = responseJson.optJSONArray("in_active_players")
                val alreadyAddedPlayersJson = responseJson.optJSONArray("already_added_players")

                // Every added player from this response is appended before the outcome is chosen,
                // so the list is complete for both the finishing path and a later back press.
                if (addedPlayersJson != null && addedPlayersJson.length() > 0) {
                    for (i in 0 until addedPlayersJson.length()) {
                        val player = Player(addedPlayersJson.optJSONObject(i))
                        activity.addedPlayers.add(player)
                    }
                }

                // The screen stays open when some rows were not added or belong to inactive
                // players; otherwise the else branch finishes. Because && binds tighter than ||,
                // the adapter-data check guards only the not_added_players part.
                if ((activity.adapter?.data != null && notAddedPlayersJson != null && notAddedPlayersJson.length() > 0) ||
                    (inActivePlayersJson != null && inActivePlayersJson.length() > 0)) {

                    // Remove rows that were added or were already in the team
                    var messageShown = false
                    // Walks from the last row down, so removing row i doesn't shift the indices
                    // still to be visited. Rows are matched to server entries by mobile only.
                    for (i in activity.adapter!!.data.size - 1 downTo 0) {
                        val dataList = activity.adapter?.data!!
                        val phone = dataList[i].mobile
                        val name = dataList[i].name

                        if (phone.isNullOrEmpty() && name.isNullOrEmpty()) continue

                        println("i value-----$i" + "   SIZE...  " + activity.adapter?.data!!.size)

                        var removed = false
                        if (addedPlayersJson != null && addedPlayersJson.length() > 0) {
                            for (j in 0 until addedPlayersJson.length()) {
                                val playerItem = Player(addedPlayersJson.optJSONObject(j))
                                if (activity.adapter?.data?.get(i)?.mobile == playerItem.mobile) {
                                    activity.adapter?.data?.removeAt(i)
                                    activity.adapter?.notifyItemRemoved(i)
                                    removed = true
                                    break
                                }
                            }

                            // This message is shown once per response, at the first non-empty row,
                            // whenever added_players is non-empty. It also sets isFromContact, so
                            // a later back press returns the added players with RESULT_OK.
                            if (!messageShown) {
                                g.F(activity, responseJson.optString("message"))
                                messageShown = true
                            }
                            activity.isFromContact = true
                        }

                        // Skipped once the row was removed as added, because index i would then
                        // point at the next row, which was already visited.
                        if (!removed && alreadyAddedPlayersJson != null && alreadyAddedPlayersJson.length() > 0) {
                            for (l in 0 until alreadyAddedPlayersJson.length()) {
                                val playerItem = Player(alreadyAddedPlayersJson.optJSONObject(l))
                                if (activity.adapter?.data?.get(i)?.mobile == playerItem.mobile) {
                                    activity.adapter?.data?.removeAt(i)
                                    activity.adapter?.notifyItemRemoved(i)
                                    break
                                }
                            }
                        }
                    }

                    // Update UI for error cases
                    for (i in activity.adapter?.data?.size!! - 1 downTo 0) {
                        val dataList = activity.adapter?.data!!
                        val phone = dataList[i].mobile
                        val name = dataList[i].name

                        if (phone.isNullOrEmpty() && name.isNullOrEmpty()) continue

                        if (notAddedPlayersJson != null && notAddedPlayersJson.length() > 0) {
                            for (j in 0 until notAddedPlayersJson.length()) {
                                val playerItem = Player(notAddedPlayersJson.optJSONObject(j))
                                if (activity.adapter?.data?.get(i)?.mobile == playerItem.mobile) {
                                    activity.binding.q.layoutManager?.scrollToPosition(i)
                                    activity.binding.q.post { showPhoneNumberError(activity, i) }
                                }
                            }
                        }

                        if (inActivePlayersJson != null && inActivePlayersJson.length() > 0) {
                            for (k in 0 until inActivePlayersJson.length()) {
                                val playerItem = Player(inActivePlayersJson.optJSONObject(k))
                                if (activity.adapter?.data?.get(i)?.mobile == playerItem.mobile) {
                                    activity.binding.q.layoutManager?.scrollToPosition(i)
                                    activity.binding.q.post { showNameError(activity, i) }
                                }
                            }
                        }
                    }
                    // Returns before the analytics block, so the added_player_in_team event is
                    // logged only on the finishing path.
                    return
                } else {
                    // Neither not_added_players nor in_active_players has entries. The caller gets
                    // every added player and the server's own message.
                    val intent = Intent()
                    intent.putExtra("extra_added_players", activity.addedPlayers)
                    intent.putExtra("is_from_contact", true)
                    intent.putExtra("extra_message", responseJson.optString("message"))
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }

            } catch (e: JSONException) {
                // A malformed body is printed and ends the callback without finishing the screen
                // or logging the event.
                e.printStackTrace()
                return
            }

            try {
                q.a(activity).b("added_player_in_team",
                    "source", activity.getString(R.string.add_players_in_bulk),
                    "count", activity.addedPlayers.size.toString(),
                    "newPlayerCount", newCount,
                    "teamId", activity.team?.pk_teamID.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun showPhoneNumberError(activity: AddPlayerInTeamBulkActivityKt, position: Int) {
            // If the row isn't bound, the lookup gives null and no error is shown.
            val view = activity.adapter?.getViewByPosition(activity.binding.q, position, R.id.ilPhoneNumber) as TextInputLayout?
            view?.error = activity.getString(R.string.error_please_enter_valid__phone_number)
        }

        private fun showNameError(activity: AddPlayerInTeamBulkActivityKt, position: Int) {
            // Inactive players are marked on the name field with the unverified text, not on the
            // phone field.
            val view = activity.adapter?.getViewByPosition(activity.binding.q, position, R.id.ilName) as TextInputLayout?
            view?.error = activity.getString(R.string.unverified)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow follows the same result logic as the back button, and the super result
            // is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // After a partly successful submission, leaving returns RESULT_OK with every added player
        // and the generic player_add_success text rather than the server's message.
        if (isFromContact) {
            val intent = Intent()
            intent.putExtra("is_from_contact", true)
            intent.putExtra("extra_added_players", addedPlayers)
            intent.putExtra("extra_message", getString(R.string.player_add_success))
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
            v.c2(this@AddPlayerInTeamBulkActivityKt)
            v.P(this@AddPlayerInTeamBulkActivityKt)
        }
    }
}
