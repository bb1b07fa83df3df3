/*
 * Offers several ways to add teams to a tournament (picking from your own teams, creating new
 * ones, scanning a QR code or searching) and hands whatever selection comes back to its own
 * caller. Each option starts a child screen with its own request code. onActivityResult routes on
 * that code and either returns the result Intent and finishes, or moves on to another option. A
 * share-PIN section keeps sharePinEnabled, shareInfo and shareText in step with the server:
 * fetchSharePin loads them, and toggleSharePin sends the switch state and rolls back on error.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.search.SearchActivity
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class AddTeamInTournamentOptionsActivityKt : BaseActivity2() {
    /**
     * Stays 0 when the intent has no "tournament_id" extra. It is sent in every request and log
     * call, and passed to search.
     */
    private var tournamentId: Int? = 0
    private var isTournamentScorer = false
    /**
     * Mirrors the PIN switch. The switch listener sets it before toggleSharePin runs,
     * fetchSharePin sets it from the server, and the error path of toggleSharePin restores it.
     */
    var sharePinEnabled = true
    /**
     * Stays null until fetchSharePin parses a reply. toggleSharePin uses null as its cue to fetch
     * the PIN details after a successful change.
     */
    var shareInfo: JSONObject? = null
    /**
     * Text sent by both share buttons. It is empty until fetchSharePin succeeds.
     */
    var shareText = ""
    /**
     * Replaced in setupScreen by the stored "pref_key_app_guide_language" preference. It is sent
     * as the language argument when fetching the PIN.
     */
    private var appLanguage = "en"
    private lateinit var binding: com.microsoft.clarity.o7.q
    /**
     * The four request codes are distinct, so onActivityResult can tell which child screen
     * answered.
     */
    private val myTeamsRequestCode = 3
    private val addNewTeamRequestCode = 2
    private val searchRequestCode = 4
    private val qrRequestCode = 5
    /**
     * Set to true only while code sets the switch itself, so that change does not reach
     * toggleSharePin and trigger a second server call.
     */
    private var ignoreSwitchChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = com.microsoft.clarity.o7.q.c(layoutInflater)
        setContentView(binding.b())

        // setupScreen reads isTournamentScorer from the extras, so it has to run before the check
        // below. setupClickListeners has to run before callOnClick, otherwise e would have no
        // listener yet.
        setupScreen()
        setupClickListeners()
        if (!isTournamentScorer)
            // For a non-scorer, the my-teams option is opened right away through e's own click
            // listener.
            binding.e.callOnClick()
    }


    private fun setupClickListeners() {
        // Gaining focus opens search just as a click does, so focusing the search field never
        // leaves the user typing in place.
        binding.s.c.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) openTeamSearch()
        }

        binding.s.c.setOnClickListener {
            openTeamSearch()
        }

        binding.e.setOnClickListener {
            val intent = Intent(this, AddTeamInTournamentFromMyTeamsActivityKt::class.java)
            // The caller's extras, such as tournament_id, are copied over so the child screen gets
            // the same tournament context.
            getIntent().extras?.let { intent.putExtras(it) }
            startActivityForResult(intent, myTeamsRequestCode)
            v.e(this, true)
            try {
                // Each logging call is wrapped so that any exception it throws is only printed and
                // the screen has already been started.
                q.a(this).b("add_team_in_tournament_click", "source", getString(R.string.fr_my_teams), "tournamentId", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.f.setOnClickListener {
            val intent = Intent(this, AddOneOrMoreNewTeamsInTournamentActivityKt::class.java)
            getIntent().extras?.let { intent.putExtras(it) }
            startActivityForResult(intent, addNewTeamRequestCode)
            v.e(this, true)
            try {
                q.a(this).b("add_team_in_tournament_click", "source", getString(R.string.add_new_team), "tournamentId", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.g.setOnClickListener {
            val intent = Intent(this, BarcodeScannerActivityKt::class.java)
            // The "addTeam" scan type is the only extra passed. Unlike the other options, the
            // caller's extras are not forwarded.
            intent.putExtra("barcodeScanType", "addTeam")
            startActivityForResult(intent, qrRequestCode)

            v.e(this, true)
            try {
                q.a(this).b("add_team_in_tournament_click", "source", getString(R.string.add_via_qr_code), "tournamentId", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Share PIN buttons
        binding.b.setOnClickListener {
            try {
                q.a(this).b("tournament_share_pin_button", "tournament_id", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Sends whatever shareText holds at the moment, which is empty if the PIN has not been
            // fetched.
            v.b4(this, null, "text/plain", "", shareText, true, "Tournament Pin Share", "Tournament Pin Share")
        }

        binding.i.setOnClickListener {
            try {
                q.a(this).b("tournament_share_pin_whatsapp", "tournament_id", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            v.c4(this, null, shareText)
        }

        binding.l.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreSwitchChange) return@setOnCheckedChangeListener
            // The switch state is stored before toggleSharePin runs. The success path of that call
            // relies on sharePinEnabled already holding the new value.
            sharePinEnabled = isChecked
            toggleSharePin()
        }

    }

    private fun showSharePinDisabled() {
        binding.r.text = getString(R.string.disabled)
        binding.r.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.gray_light_text))
        // The disabled and enabled versions differ only in the label text, its color and which
        // helper gets binding.h.
        v.x(binding.h)
    }

    private fun showSharePinEnabled() {
        binding.r.text = getString(R.string.enabled)
        binding.r.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.win_team))
        v.J(binding.h)
    }

    private fun toggleSharePin() {
        val progressDialog = v.O3(this, true)
        val body = JsonObject()
        body.addProperty("tournament_id", tournamentId)
        // The request reads the switch itself, not sharePinEnabled. The error branch uses this
        // value to work out the previous state.
        val requestedEnabled = binding.l.isChecked
        body.addProperty("is_enable", if (requestedEnabled) 1 else 0)

        com.microsoft.clarity.d7.a
            .b("enable-tournament-share-pin", NorviRex.apiService.enableTournamentSharePin(v.m4(this), NorviRex.getInstance().accessToken2, body),
                object : n() {
                    override fun a(err: ErrorResponse?, response: BaseResponse?) {
                        v.b2(progressDialog)
                        if (err != null) {
                            // On error sharePinEnabled, the switch and the label go back to the
                            // state from before the user's choice.
                            com.microsoft.clarity.xl.e.b("err $err")
                            // Example: if the user turned the switch on (requestedEnabled true)
                            // and the call fails, sharePinEnabled becomes false and the switch is
                            // unchecked.
                            sharePinEnabled = !requestedEnabled
                            // The flag is raised around the programmatic isChecked change. Without
                            // it, the revert would fire the listener and send another toggle
                            // request.
                            ignoreSwitchChange = true
                            binding.l.isChecked = sharePinEnabled
                            ignoreSwitchChange = false
                            if (sharePinEnabled) showSharePinEnabled() else showSharePinDisabled()
                            return
                        }
                        if (shareInfo == null) {
                            // On the first successful toggle, before any PIN data has been loaded,
                            // the labels and switch are filled from a fresh fetch rather than from
                            // the local state.
                            fetchSharePin()
                        } else {
                            if (sharePinEnabled) {
                                showSharePinEnabled()
                            } else {
                                showSharePinDisabled()
                            }
                        }
                    }
                })
    }

    fun fetchSharePin() {
        val progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a
            .b("getTournamentSharePin", NorviRex.apiService.getTournamentSharePin(v.m4(this), NorviRex.getInstance().accessToken2, tournamentId!!, appLanguage),
                object : n() {
                    override fun a(err: ErrorResponse?, response: BaseResponse?) {
                        v.b2(progressDialog)
                        if (err != null) {
                            com.microsoft.clarity.xl.e.b(" checkGroundLatLong err $err")
                            com.microsoft.clarity.z6.g.A(this@AddTeamInTournamentOptionsActivityKt, err.message)
                            // On error the section is shown as disabled, whatever the switch
                            // currently shows.
                            sharePinEnabled = false
                            showSharePinDisabled()
                            return
                        }

                        try {
                            // Only a JSONException from parsing is caught. The fields below are
                            // filled only if the data parses as a JSON object.
                            shareInfo = JSONObject(response!!.data.toString())
                            com.microsoft.clarity.xl.e.b("checkGroundLatLong $shareInfo")
                            // optInt gives 0 when the key is missing, so an absent flag counts as
                            // disabled. Only exactly 1 enables it.
                            sharePinEnabled = shareInfo?.optInt("is_share_pin_enabled") == 1
                            binding.p.text = shareInfo?.optString("popup_title")
                            binding.q.text = shareInfo?.optString("popup_text1")
                            binding.m.text = shareInfo?.optString("popup_text")
                            binding.n.text = shareInfo?.optString("pin")

                            if (shareInfo?.has("help_video") == true) {
                                val helpVideoText = shareInfo?.optString("help_video")
                                val text2 = getString(R.string.help_video_msg, helpVideoText)
                                // Example: with share_text "Join" and help_video present,
                                // shareText becomes "Join \n\n" followed by help_video_msg
                                // formatted with the help_video value.
                                shareText = shareInfo?.optString("share_text") + " \n\n" + text2
                            } else {
                                // optString returns an empty string for a missing key, so
                                // shareText stays non-null.
                                shareText = shareInfo?.optString("share_text") ?: ""
                            }

                            // This sets the switch without raising ignoreSwitchChange, unlike the
                            // rollback in toggleSharePin.
                            binding.l.isChecked = sharePinEnabled
                            if (sharePinEnabled) {
                                showSharePinEnabled()
                            } else {
                                showSharePinDisabled()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    private fun setupScreen() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (intent != null) {
            if (intent.hasExtra("tournament_id")) {
                // The hasExtra check means the key exists. The -1 is used only when extras is
                // null, and a non-Int value gives getInt's default of 0.
                tournamentId = intent?.extras?.getInt("tournament_id", 0) ?: -1
            }
            if (intent.hasExtra("extra_tournament_name")) {
                // The tournament name is formatted into the add_team_to_tournament string to build
                // the screen title.
                title = getString(R.string.add_team_to_tournament, intent.extras?.getString("extra_tournament_name"))
            }
            if (intent != null && intent.hasExtra("extra_is_toernament_scorer")) {
                // The key spelling "extra_is_toernament_scorer" must match what the caller puts in
                // the intent.
                isTournamentScorer = intent.getBooleanExtra("extra_is_toernament_scorer", false)
            }
        }
        binding.s.c.hint = v.H0(this, R.string.search_by_team_name)
        appLanguage = r.f(this, com.microsoft.clarity.z6.b.m).k("pref_key_app_guide_language")
        // "1".equals("0", ignoreCase = true) compares two different constant strings, so whether this branch or
        // the else branch runs depends only on what equals returns for them, never on intent extras
        // or preferences.
        if ("1".equals("0", ignoreCase = true)) {
            /**
             * Only the tournament scorer can access the share PIN feature, so [isTournamentScorer] decides whether the PIN option is shown.
             */
            if (isTournamentScorer)
                fetchSharePin()
            else
                binding.k.visibility = View.GONE
        } else {
            // In this branch both the PIN section k and the my-teams option e are hidden.
            binding.k.visibility = View.GONE
            binding.e.visibility = View.GONE
        }

        try {
            q.a(this).b("add_team_in_tournament_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openTeamSearch() {
        val intent = Intent(this, SearchActivity::class.java)
        // The search screen receives the tournament id, a team search type and a tournament-match
        // flag, plus association_id only when the caller supplied one.
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_search_type", "team")
        intent.putExtra("hasAddOption", "1".equals("0", ignoreCase = true))
        intent.putExtra("is_tournament_match", true)
        if (getIntent().hasExtra("association_id")) {
            intent.putExtra("association_id", getIntent().getIntExtra("association_id", com.microsoft.clarity.d7.q.a))
        }
        try {
            // The search field gets a shared transition name, so the search screen can animate
            // from it. If building the transition throws, the exception is printed and search is
            // not started.
            binding.s.c.transitionName = getString(R.string.activity_text_trans)
            val pair1 = androidx.core.util.Pair.create(binding.s.c as View, binding.s.c.transitionName)
            val options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair1)
            startActivityForResult(intent, searchRequestCode, options.toBundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            q.a(this).b("add_team_in_tournament_click", "source", "searchTeam", "tournamentId", tournamentId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Only results with RESULT_OK and a non-null Intent are handled. Cancelled or empty
            // results leave this screen open.
            if (data == null) return

            if (requestCode == searchRequestCode) {
                if (data.hasExtra("Selected Team")) {
                    binding.s.c.setText("")
                    binding.s.c.isFocusable = false
                    // from_search is added to the returned Intent so the caller can tell a search
                    // selection from the other sources.
                    data.putExtra("from_search", true)
                    setResult(Activity.RESULT_OK, data)
                    // finish runs before the log call. The log still executes because finish only
                    // schedules the close.
                    finish()

                    try {
                        q.a(this).b("added_team_in_tournament", "source", "searchTeam", "count", "1", "tournamentId", tournamentId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (data.hasExtra("search")) {
                    val intent = Intent(this, AddOneOrMoreNewTeamsInTournamentActivityKt::class.java)
                    // The caller's extras are copied after this line. If they also held a
                    // "from_search" key, that value would replace the search text.
                    intent.putExtra("from_search", data.extras?.getString("search"))
                    getIntent().extras?.let { intent.putExtras(it) }
                    startActivityForResult(intent, addNewTeamRequestCode)
                    v.e(this, true)
                }
            }
            else if (requestCode == myTeamsRequestCode) {
                if (data.hasExtra("search") && data.getBooleanExtra("search", false))
                    // The my-teams screen asked for search, which opens after a 200 ms delay on
                    // the main thread instead of straight away.
                    Handler().postDelayed({ openTeamSearch() }, 200)
                else if (data.hasExtra("addTeam") && data.getBooleanExtra("addTeam", false)) {
                    // Reuses f's click listener, so the add-new-teams screen starts with the same
                    // extras and logging as a direct tap.
                    binding.f.callOnClick()
                } else {
                    setResult(Activity.RESULT_OK, data)
                    finish()

                    try {
                        // If "Selected Team" is missing, teamIds is null and the logged count
                        // becomes the string "null". A value that is not an ArrayList throws and
                        // is caught below.
                        val teamIds = data.extras?.getSerializable("Selected Team") as ArrayList<*>?
                        q.a(this).b("added_team_in_tournament", "source", getString(R.string.fr_my_teams), "count", teamIds?.size.toString(), "tournamentId", tournamentId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else if (requestCode == addNewTeamRequestCode) {
                // Any successful result from the add-new-teams screen is passed back unchanged,
                // with no check for particular extras.
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            else if (requestCode == qrRequestCode) {
                // A QR result without "Selected Team" is ignored and this screen stays open.
                if (data.hasExtra("Selected Team")) {
                    try {
                        q.a(this).b("added_team_in_tournament", "source", getString(R.string.add_via_qr_code), "count", "1", "tournamentId", tournamentId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_help, menu)
        val searchMenu = menu.findItem(R.id.action_search)
        val helpVideoMenu = menu.findItem(R.id.action_video_help)
        searchMenu.isVisible = true
        // The help video item is hidden, so the action_video_help branch in onOptionsItemSelected
        // is reached only if something else makes it visible.
        helpVideoMenu.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Every handled item still falls through to the superclass call at the end, rather
            // than returning true itself.
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_multilang -> v.c3(this)

            R.id.action_search -> {
                openTeamSearch()
            }

            R.id.action_video_help -> {
                try {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    // The video id comes from the app-wide helpVideos when it has been loaded, and
                    // from the bundled help_video_add_toournament_team string otherwise.
                    intent.putExtra("extra_video_id", if (NorviRex.getInstance().helpVideos != null) NorviRex.getInstance().helpVideos.addTournamentTeamVideo else getString(R.string.help_video_add_toournament_team))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        // The superclass result is returned for all items, handled or not.
        return super.onOptionsItemSelected(item)
    }
}
