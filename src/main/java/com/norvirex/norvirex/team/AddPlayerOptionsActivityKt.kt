/*
 * Shows the ways to add players to the team passed in under the "team_name" extra, and hands each
 * outcome back to the caller. onCreate inflates the binding. setupViews then reads the team and
 * the user's country, writes a timestamped invite URL into binding.p and draws it as a styled QR
 * image. setClickListeners connects each option view to a launcher method. Several launchers start
 * a child screen for a result under its own request code, and onActivityResult uses that code to
 * forward the child's Intent, open the phone screen, or post a picked contact to the add-player
 * endpoint. The copy, share and QR methods read the invite text in binding.p, so setupViews must
 * run before any of them.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchActivity
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.norvirex.norvirex.user.ViewQRActivityKt
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.bb.h
import com.microsoft.clarity.bb.i
import com.microsoft.clarity.bb.k
import com.microsoft.clarity.bb.m
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.j
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class AddPlayerOptionsActivityKt : BaseActivity2() {

    /**
     * Read from the "team_name" extra in setupViews. If it is null, every team?. call gives null,
     * so interpolated ids such as "${team?.getPk_teamID()}" become the literal string "null".
     */
    var team: Team? = null
    private var country: Country? = null
    private lateinit var binding: j

    /**
     * onActivityResult picks its branch only by comparing requestCode against these values, so
     * they must stay distinct (1, 3, 6, 4, 5 and 15). The permission code 12 is checked only in
     * onRequestPermissionsResult.
     */
    private val phoneRequestCode = 1
    private val contactsRequestCode = 3
    private val bulkRequestCode = 6
    private val searchRequestCode = 4
    private val qrRequestCode = 5
    private val contactPickRequestCode = 15 //flag to check pick contact activity result
    private val contactsPermissionRequestCode = 12
    /**
     * These defaults are replaced in setupViews: with the current user's values when a user
     * exists, otherwise with 1 and "+91".
     */
    private var countryId = 1
    private var countryCode: String? = ""
    /**
     * Holds the string under the "isFromSource" extra when the launching intent has that key, and
     * is passed with the visit event in setupViews. It stays "" when the key is absent.
     */
    private var source: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupViews and setClickListeners run, because both read
        // it and a lateinit property throws if read first.
        binding = j.c(layoutInflater)
        setContentView(binding.b())
        setupViews()
        setClickListeners()
    }

    private fun setClickListeners() {
        // The search field gets both a focus listener and a click listener. Focusing it by
        // keyboard or by tap therefore ends up in openSearchPlayer.
        binding.n.c.setOnFocusChangeListener { view, hasFocus ->
            onSearchFocusChange(view, hasFocus)
        }

        binding.n.c.setOnClickListener { view ->
            openSearchPlayer(view)
        }

        binding.i.setOnClickListener { view ->
            openAddViaPhone(view)
        }

        binding.h.setOnClickListener { view ->
            openAddInBulk(view)
        }

        binding.g.setOnClickListener { view ->
            openAddFromContacts(view)
        }

        binding.k.setOnClickListener { view ->
            openAddViaTeamLink(view)
        }

        binding.j.setOnClickListener { view ->
            openBarcodeScanner(view)
        }

        binding.l.setOnClickListener { view ->
            shareInviteMessage(view)
        }

        binding.d.setOnClickListener { view ->
            shareInviteViaIntent(view)
        }

        binding.e.setOnClickListener { view ->
            shareInviteQrCode(view)
        }

        binding.c.setOnClickListener { view ->
            copyInviteLink(view)
        }

        binding.f.setOnClickListener { view ->
            openInviteQrCode(view)
        }

    }

    private fun onSearchFocusChange(view: View, hasFocus: Boolean) {
        // Only gaining focus is turned into a click; losing focus does nothing.
        if (hasFocus) {
            binding.n.c.callOnClick()
        }
    }


    fun openSearchPlayer(view: View) {

        val i = Intent(this, SearchActivity::class.java)
        i.putExtra("extra_search_type", "player")
        i.putExtra("hasAddOption", true)
        i.putExtra("isAddScorer", false)
        //If we access this from change playing squad remember that
        if (intent != null && intent.hasExtra("change_playing_squad")) {
            i.putExtra("change_playing_squad", intent.getBooleanExtra("change_playing_squad", false))
        }
        try {
            // The shared-element animation pairs the field with its transition name. Any exception
            // in this block, including from starting the activity, is only printed, so the click
            // is still tracked below even if search never opens.
            binding.n.c.transitionName = getString(R.string.activity_text_trans)
            val p = androidx.core.util.Pair.create<View, String>(
                binding.n.c,
                binding.n.c.transitionName
            )
            val transitionActivityOptions =
                androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this, p)
            startActivityForResult(i, searchRequestCode, transitionActivityOptions.toBundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        trackAddPlayerClick("searchPlayer")
    }


    fun copyInviteLink(view: View) {
        try {
            // Copies whatever binding.p currently shows, which is the invite URL built in
            // setupViews. Any failure, including the g.G call, is silently ignored.
            val clipboard = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied", binding.p.text.toString())
            clipboard.setPrimaryClip(clip)
            g.G(this, "", "Copied")
        } catch (e: Exception) {
        }
    }

    fun openInviteQrCode(view: View) {
        // Same extras as shareInviteQrCode minus "extra_is_share", and with no event call.
        // binding.p.text is put in as a CharSequence, not a String.
        val intent = Intent(this, ViewQRActivityKt::class.java)
        intent.putExtra("barcodeScanType", "TEAM_INVITE_LINK")
        intent.putExtra("Selected Team", team)
        intent.putExtra("barcodeScanURL", binding.p.text)
        intent.putExtra("barcodeNote", getString(R.string.invite_player_by_qr_code_msg, team?.getName()))
        startActivity(intent)
        overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
    }

    fun openAddViaPhone(view: View) {
        val intent = Intent(this, AddPlayerViaPhoneNumberActivityKt::class.java)
        intent.putExtra("team_name", team)
        // The result comes back under phoneRequestCode and is forwarded unchanged to this screen's
        // caller, which then closes this screen.
        startActivityForResult(intent, phoneRequestCode)
        v.e(this, true)
        trackAddPlayerClick(getString(R.string.add_via_phone_number))
    }

    fun openAddInBulk(view: View) {
        val intent = Intent(this, AddPlayerInTeamBulkActivityKt::class.java)
        intent.putExtra("team_name", team)
        // Like the phone option, an OK result from the bulk screen is passed straight through to
        // the caller.
        startActivityForResult(intent, bulkRequestCode)
        v.e(this, true)
        trackAddPlayerClick(getString(R.string.add_players_in_bulk))
    }

    fun openAddFromContacts(view: View) {
        val intent = Intent(this, AddPlayerViaContactsActivityKt::class.java)
        intent.putExtra("team_name", team)
        // An OK result under contactsRequestCode is forwarded as is; this is separate from the
        // system contact picker handled under contactPickRequestCode.
        startActivityForResult(intent, contactsRequestCode)
        v.e(this, true)
        trackAddPlayerClick(getString(R.string.add_from_contacts))
    }

    fun openAddViaTeamLink(view: View) {
        val intent = Intent(this, AddPlayerViaLinkActivityKt::class.java)
        intent.putExtra("team_name", team)
        // Started without a request code, so nothing from the link screen returns to
        // onActivityResult.
        startActivity(intent)
        v.e(this, true)
        trackAddPlayerClick(getString(R.string.add_via_team_link))
    }

    fun openBarcodeScanner(view: View) {
        val intent = Intent(this, BarcodeScannerActivityKt::class.java)
        intent.putExtra("barcodeScanType", "addPlayer")

        // The team is forwarded only when the launching intent carried "team_name", the same extra
        // setupViews read team from.
        if (getIntent() != null && getIntent().hasExtra("team_name")) {
            intent.putExtra("team_name", team)
        }

        startActivityForResult(intent, qrRequestCode)
        v.e(this, true)
        trackAddPlayerClick(getString(R.string.add_via_qr_code))
    }

    fun shareInviteMessage(view: View) {
        // The message template is filled with the team name and the invite URL, and handed to
        // v.c4. Exceptions from the event call are printed, not rethrown.
        val msg = getString(R.string.invite_in_team_msg, team?.getName(), binding.p.text)
        v.c4(this, null, msg)
        try {
            q.a(this).b("share_invite_player_link", "teamId", "${team?.getPk_teamID()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareInviteViaIntent(view: View) {
        val msg = getString(R.string.invite_in_team_msg, team?.getName(), binding.p.text)
        // Uses the same message text as shareInviteMessage, but passes it to v.b4 with a
        // "text/plain" type and the team name as extra arguments.
        v.b4(this, null,"text/plain","Share via", msg, true,"Team Invitation", team?.getName())
        try {
            q.a(this).b("share_invite_player_link", "teamId", "${team?.getPk_teamID()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareInviteQrCode(view: View) {
        val intent = Intent(this, ViewQRActivityKt::class.java)
        intent.putExtra("barcodeScanType", "TEAM_INVITE_LINK")
        intent.putExtra("Selected Team", team)
        intent.putExtra("barcodeScanURL", binding.p.text)
        // "extra_is_share" is what separates this launch from openInviteQrCode; the event name is
        // different too.
        intent.putExtra("extra_is_share", true)
        intent.putExtra("barcodeNote", getString(R.string.invite_player_by_qr_code_msg, team?.getName()))
        startActivity(intent)
        overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)

        try {
            q.a(this).b("share_invite_player_qr_code", "teamId", "${team?.getPk_teamID()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Returns null if the extra is missing, and every later team?. use copes with that.
        team = intent.getParcelableExtra<Team>("team_name")
        title = getString(R.string.add_player_to_squad, team?.getName())
        binding.n.c.hint = v.H0(this, R.string.search_or_add_from_network)
        // When no user is signed in, the fallbacks "+91" and 1 are used.
        countryCode =
            if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser.getCountryCode() else "+91"
        countryId =
            if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser.getCountryId() else 1
        // Country id is looked up through dbHelper; the result drives the label choice below.
        country = NorviRex.getInstance().dbHelper.getCountryFromId(countryId)

        if (getIntent().hasExtra("isFromSource")) {
            val bundle = getIntent().extras
            source = bundle?.getString("isFromSource")
        }

        // The phone-only label appears only when a country was found and its email-login flag
        // equals 0. A null country or any other flag value shows the phone-or-email label.
        if (country != null && country?.getIsEmailLoginEnabled() == 0) {
            binding.o.text = getString(R.string.add_via_phone_number)
        } else {
            binding.o.text = getString(R.string.add_via_phone_number_or_email)
        }
        //generate invite link
        var encryptedString = ""
        try {
            // The team id text is passed to z6.a.d. If that throws, the segment is left empty and
            // the link gets two adjacent slashes before the timestamp. A null team passes the
            // string "null".
            encryptedString = com.microsoft.clarity.z6.a.d("${team?.getPk_teamID()}")
        } catch (e: Exception) {
            e.printStackTrace()
            encryptedString = ""
        }

        // Epoch milliseconds do not depend on the chosen time zone, so GMT here has no effect on
        // the value. Two visits one second apart give links whose last segment differs by about
        // 1000.
        val milli = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTime().time
        binding.p.text = "https://teams.example/invite-team/$encryptedString/$milli"
        binding.q.text = getString(R.string.invite_player_by_qr_code_short_msg)
        // Must come after binding.p is filled, because generateQrCodeImage encodes that text.
        generateQrCodeImage()
        try {
            q.a(this).b("add_player_in_team_visit", "source",source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Most callers pass a localized label from getString; the search path passes the literal
     * "searchPlayer". Exceptions are printed and swallowed.
     */
    private fun trackAddPlayerClick(option: String) {
        try {
            q.a(this).b("add_player_in_team_click", "source", option, "teamId", "${team?.getPk_teamID()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_help, menu)
        // Reuses a shared menu resource, hiding its video-help item and showing search.
        menu.findItem(R.id.action_video_help).setVisible(false)
        menu.findItem(R.id.action_search).setVisible(true)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item also falls through to the superclass, whose return value is used. The search
        // action reuses the search field's click path.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_multilang -> {
                v.c3(this)
            }

            R.id.action_search -> {
                binding.n.c.callOnClick()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with non-null data is handled; cancelled results or a null Intent are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            data?.let { i ->
                when {
                    requestCode == searchRequestCode -> {
                        // When both extras are present, "Selected Player" wins because the when
                        // takes its first matching branch.
                        when {
                            i.hasExtra("Selected Player") -> {
                                handleSelectedPlayer(i)
                                try {
                                    q.a(this)
                                        .b("added_player_in_team","source", "searchPlayer", "count", "1","teamId", "${team?.getPk_teamID()}")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            i.hasExtra("search") -> {
                                // Free text with no chosen player opens the phone screen prefilled
                                // via "from_search". Its result returns under phoneRequestCode and
                                // is forwarded like a direct phone add.
                                val intent = Intent(this, AddPlayerViaPhoneNumberActivityKt::class.java)
                                intent.putExtra("team_name", team)
                                intent.putExtra("from_search", i.extras?.getString("search"))
                                startActivityForResult(intent, phoneRequestCode)
                                v.e(this, true)
                            }
                        }
                    }

                    requestCode == phoneRequestCode -> { // from phone
                        // Passing the child's Intent to setResult and then finishing means the
                        // caller gets the child's data directly.
                        setResult(Activity.RESULT_OK, i)
                        finish()
                    }

                    requestCode == bulkRequestCode -> { // from bulk
                        setResult(Activity.RESULT_OK, i)
                        finish()
                    }

                    requestCode == contactsRequestCode -> { // from contacts
                        setResult(Activity.RESULT_OK, i)
                        finish()
                    }

                    requestCode == qrRequestCode -> { // from qr
                        when {
                            i.hasExtra("Selected Player") -> {
                                // Forwards only when the parcelable player is non-null, adding the
                                // same "from_search" flag that handleSelectedPlayer sets. The
                                // event call runs after finish has been requested.
                                if (i.extras!!.getParcelable<Player>("Selected Player") != null) {
                                    i.putExtra("from_search",true)
                                    setResult(Activity.RESULT_OK, i)
                                    finish()
                                    try {
                                        q.a(this)
                                            .b("added_player_in_team","source",getString(R.string.add_via_qr_code), "count", "1", "teamId", "${team?.getPk_teamID()}")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }

                    requestCode == contactPickRequestCode -> {
                        var cursor: Cursor? = null
                        val result = i.data
                        e.b("Uri $result")
                        // The picker was asked for phone rows, so the returned URI points at a
                        // phone data row and these Phone columns can be projected. Only the first
                        // row is read.
                        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone._ID)
                        if (result != null) {
                            cursor = contentResolver?.query(result, projection, null, null, null)
                        }
                        if (cursor != null && cursor.count > 0) {
                            cursor.moveToFirst()
                            val name: String = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            val phoneNo: String = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                            // Removes spaces, dashes and parentheses, but keeps a leading plus.
                            // For example, "+91 (98765) 432-10" becomes "+919876543210".
                            var numberHandler = phoneNo.replace(" ", "")
                            numberHandler = numberHandler.replace("-", "")
                            numberHandler = numberHandler.replace("(", "")
                            numberHandler = numberHandler.replace(")", "")

                            //api call
                            addPlayersToTeam(buildAddPlayersRequest(name, numberHandler))
                            try {
                                q.a(this).b("add_player_in_team_by_contact")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Closed whether or not any row was read; the safe call covers a null URI
                        // or query.
                        cursor?.close()
                    }
                }
            }
        }
    }

    private fun handleSelectedPlayer(data: Intent?) {
        // Clears the search text and makes the field non-focusable so the focus listener cannot
        // reopen search. The screen closes only when a non-null player was delivered.
        if (data != null && data.hasExtra("Selected Player")) {
            val player = data.extras?.getParcelable<Player>("Selected Player")
            binding.n.c.setText("")
            binding.n.c.isFocusable = false
            if (player != null) {
                data.putExtra("from_search", true)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Produces {"team_id": id, "players": [{"mobile": phone, "name": name}]} with exactly one
     * player. A null team id is stored by Gson as a JSON null.
     */
    private fun buildAddPlayersRequest(name: String, phone: String): JsonObject {
        val json = JsonObject()
        json.addProperty("team_id", team?.getPk_teamID())
        val arr = JsonArray()
        val obj = JsonObject()
        obj.addProperty("mobile", phone)
        obj.addProperty("name", name)
        arr.add(obj)
        json.add("players", arr)
        return json
    }

    /**
     * Created once per request in addPlayersToTeam and overrides a(error, baseResponse) to handle
     * both outcomes.
     */
    inner class AddPlayerResponseCallback(val dialog: Dialog, private val activity: AddPlayerOptionsActivityKt) : n() {

        override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
            // Runs before the branch, so the dialog from addPlayersToTeam is passed to v.b2 on
            // both error and success.
            v.b2(dialog)
            if (error != null) {
                e.b("err $error")
                // On error, the message is passed to g.A and the screen stays open.
                g.A(this@AddPlayerOptionsActivityKt, error.getMessage())
                return
            }
            // Assumes a non-null response whose data is a Gson JsonObject. The object is re-parsed
            // into org.json below so optJSONArray can be used.
            val jsonObject = baseResponse!!.getData() as JsonObject
            e.b("JSON $jsonObject")
            try {
                val json = JSONObject(jsonObject.toString())
                // Only "added_players" is turned into Player objects; the other two arrays are
                // read but not kept.
                val addedPlayerJsonArray = json.optJSONArray("added_players")
                json.optJSONArray("not_added_players")
                json.optJSONArray("already_added_players")

                val playerArray = ArrayList<Player>()

                if (addedPlayerJsonArray != null && addedPlayerJsonArray.length() > 0) {
                    for (i in 0 until addedPlayerJsonArray.length()) {
                        val player = Player(addedPlayerJsonArray.optJSONObject(i))
                        playerArray.add(player)
                    }
                }
                // The player list may be empty. optString returns "" when "message" is absent.
                val i = Intent().apply {
                    putExtra("is_from_contact", true)
                    putExtra("extra_added_players", playerArray)
                    putExtra("extra_message", json.optString("message"))
                }
                setResult(Activity.RESULT_OK, i)
                finish()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun addPlayersToTeam(playersJsonObject: JsonObject) {
        e.b("PLAYER IDS $playersJsonObject")
        // The dialog created here is handed to the callback, which passes it to v.b2 once the
        // response arrives.
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "add_player_to_team", NorviRex.apiService.addPlayerToTeam(
                v.m4(this), NorviRex.getInstance().getAccessToken2(),
                playersJsonObject
            ), AddPlayerResponseCallback(dialog, this)
        )
    }

    private fun openContactPicker() {
        try {
            val contentUri = Uri.parse("content://contacts")
            val pickContact = Intent(Intent.ACTION_PICK, contentUri)
            // The phone_v2 directory type makes the picker list phone-number rows rather than
            // whole contacts, which the projection in onActivityResult relies on.
            pickContact.setType("vnd.android.cursor.dir/phone_v2")
            startActivityForResult(pickContact, contactPickRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            contactsPermissionRequestCode -> {
                // An empty grantResults array, as from an interrupted request, is treated as a
                // denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContactPicker()
                } else
                    g.A(this@AddPlayerOptionsActivityKt, "You need to grant contacts permission to pick contacts")
            }
        }
    }

    private fun generateQrCodeImage() {
        // Encodes the invite URL that setupViews has already written into binding.p.
        val qrCodeURL = binding.p.text.toString()
        // generate logo
        val logo: Drawable? = ContextCompat.getDrawable(this, R.drawable.app_logo_square)
        // The logo uses padding 0.3f; the dark and ball colors are both red_link; darkPixel uses
        // 0.5f and ball and frame use 0.25f. The builder calls c, b, d then a in that order.
        val bitmap = com.microsoft.clarity.xa.a.a_2(qrCodeURL)

        // Create the custom settings
        val qrCodeSettings = com.microsoft.clarity.ab.c.a()
            .c(
                h(
                    drawable = logo,
                    padding = i.b(0.3f),
                    shape = com.microsoft.clarity.bb.j.a.b
                )
            )
            .b(
                com.microsoft.clarity.bb.f(
                    dark = com.microsoft.clarity.bb.e.a(ContextCompat.getColor(this, R.color.red_link)),
                    ball = com.microsoft.clarity.bb.e.a(ContextCompat.getColor(this, R.color.red_link))
                )
            )
            .d(
                m(
                    darkPixel = k.b(0.5f),
                    ball = com.microsoft.clarity.bb.d.c(0.25f),
                    frame = com.microsoft.clarity.bb.g.c(0.25f)
                )
            )
            .a()

        // Generate the QR code drawable
        val paintSplashQrCode = com.microsoft.clarity.ab.b.b(bitmap, qrCodeSettings)

        // A null drawable leaves binding.f unchanged. Otherwise it is rasterized at 1024 by 1024
        // into the same view whose click opens openInviteQrCode.
        if (paintSplashQrCode != null) {
            binding.f.setImageBitmap(paintSplashQrCode.toBitmap(1024, 1024))
        }
    }


}
