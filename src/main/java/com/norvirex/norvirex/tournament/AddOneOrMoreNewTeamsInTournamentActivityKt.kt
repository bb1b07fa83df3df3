/*
 * Lets the user create one or more teams for a tournament, then returns every team gathered in
 * selectedTeams to the caller as the "Selected Team" extra. Each submit is validated, sent through
 * SimilarTeamsActivity, and posted to the addTeam API. When a logo is pending, it is uploaded
 * before the team is added to the list. The binding.c button keeps the form open for another team,
 * while binding.d finishes the screen. City suggestions come from a local database cursor; when
 * that cursor is empty, a metadata sync service is started, and a broadcast receiver retries the
 * setup once the sync is done. Rows in the list can be edited through EditTeamProfileActivity or
 * removed with two API calls.
 */
package com.norvirex.norvirex.tournament

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.EditTeamProfileActivity
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.team.AddPlayerViaContactsActivityKt
import com.norvirex.norvirex.team.SimilarTeamsActivity
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import com.google.gson.JsonObject
import com.microsoft.clarity.a9.g
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.b7.s0
import com.microsoft.clarity.n7.c0
import com.microsoft.clarity.o7.h
import com.microsoft.clarity.z6.v
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONException

/**
 * Implements s0: b0 sizes imagePicker to 1000 by 1000 and calls k, Q1 goes through the camera
 * permission check, and p1 and J1 do nothing.
 */
class AddOneOrMoreNewTeamsInTournamentActivityKt : BaseActivity2(), s0 {
    /**
     * Matched in onRequestPermissionsResult; any other request code is passed on to imagePicker.h.
     */
    private val cameraPermissionRequestCode = 23
    /**
     * Used for SelectTournamentGalleryKt, which is opened from the logo dialog; an OK result reads
     * logoPath from the z6.b.n extra.
     */
    private val galleryRequestCode = 3
    /**
     * Request code for the similar teams screen, and whether it has been shown for the team being
     * added.
     */
    private val similarTeamsRequestCode = 4
    /**
     * Set true only in onActivityResult, just before it calls submitNewTeam again; submitNewTeam
     * resets it to false once past the check, so every team goes through the similar teams screen.
     */
    private var similarTeamsChecked = false
    private var metaDataReceiver: MetaDataSyncReceiver? = null
    private lateinit var binding: h
    /**
     * Starts from the user's city or the "pref_city_id" preference, may be replaced by the
     * "city_id" extra or an autocomplete pick, and is finally resolved from binding.b's text in
     * submitNewTeam.
     */
    private var cityId = 0
    private var progressDialog: ProgressDialog? = null
    private var imagePicker: com.microsoft.clarity.a9.h? = null
    private var imageCropper: g? = null
    /**
     * The raw picked image handed to imageCropper; it is cleared at the start of every crop
     * callback, whatever the result.
     */
    private var selectedFile: File? = null
    /**
     * Set from the cropped uri path or the gallery extra; AddTeamCallback uploads it only when
     * non-empty, and addSelectedTeam resets it to "" after each team added in add-another mode.
     */
    private var logoPath: String? = null
    var teamAdapter: SearchTeamAdapter? = null
    private var tournamentId = 0
    /**
     * Set by whichever button started the submit; addSelectedTeam reads it to choose between
     * resetting the form and finishing.
     */
    private var addAnotherTeam: Boolean = false
    var fromSearch: Boolean = false
    /**
     * Collects every team created or picked on this screen; it is the list given to
     * SearchTeamAdapter and the value returned under "Selected Team".
     */
    var selectedTeams: ArrayList<Team> = ArrayList()
    private var country: Country? = null
    /**
     * Defaults of 10 stay in force when no country is found or when the country has email login
     * enabled; both bounds decide whether a captain name is required.
     */
    var mobileMaxLength = 10
    var mobileMinLength = 10
    private var countryId = 1
    /**
     * Becomes the text of binding.r, is stripped from numbers taken from contacts, and is put in
     * front of binding.g in the invite call.
     */
    private var countryCode = ""
    private var logoUpdated = true
    /**
     * Stays -1 until a row's child view is clicked; editTeamLauncher writes its result into
     * selectedTeams at this index.
     */
    private var editTeamIndex = -1
    /**
     * Handles the result of EditTeamProfileActivity: a returned "team_name" Team replaces the row
     * being edited and the adapter is refreshed.
     */
    val editTeamLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null && intent.hasExtra("team_name")) {
                val team: Team = intent.extras!!["team_name"] as Team
                selectedTeams[editTeamIndex] = team
                teamAdapter?.notifyDataSetChanged()
            }
        }
    }
    /**
     * Handles the contact chosen in AddPlayerViaContactsActivityKt: contact.b() goes into
     * binding.f, and contact.c(), with the country code text removed, goes into binding.g.
     */
    private val contactPickerLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null && intent.hasExtra("Selected Contact")) {
                val contact: MyContacts = intent.extras?.get("Selected Contact") as MyContacts
                binding.f.setText(contact.b())
                // String.replace removes every occurrence; for example, with binding.r showing
                // "+91" and a contact number "+911234567890", binding.g gets "1234567890". A null
                // number is set as null.
                binding.g.setText(contact.c()?.let {
                    it.replace(binding.r.text.toString(), "")
                })
            }
        }
    }

    /**
     * Reached from the dialog's rel_camera row; unlike launchImagePicker, it calls k instead of p
     * and does not check the camera permission.
     */
    override fun b0() {
        imagePicker?.o(1000, 1000)
        imagePicker?.k(this@AddOneOrMoreNewTeamsInTournamentActivityKt)
    }

    override fun p1() {
    }

    override fun J1() {}

    /**
     * Goes through checkCameraPermission, so the picker starts at once only when the CAMERA
     * permission is already granted.
     */
    override fun Q1() {
        checkCameraPermission()
    }

    /**
     * binding is inflated first because loadInitialData and setupListeners write to its views, and
     * the image callbacks set in initImagePickers do too.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = h.c(layoutInflater)
        setContentView(binding.b())
        loadInitialData()
        initImagePickers()
        setupListeners()
    }

    private fun loadInitialData(){
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_one_or_more_teams)

        // A logged-in user's city is used; otherwise the value is read from the "pref_city_id"
        // preference through z6.r.
        cityId = if (!NorviRex.getInstance().isUserLoggedOut) {
            NorviRex.getInstance().currentUser.cityId
        } else {
            com.microsoft.clarity.z6.r.f(this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                com.microsoft.clarity.z6.b.m
            ).g("pref_city_id")
        }

        // A caller-supplied city replaces the one taken from the user or the preference.
        if (intent.hasExtra("city_id")) {
            cityId = intent.extras!!.getInt("city_id")
        }

        if (intent.hasExtra("tournament_id")) {
            tournamentId = intent.extras!!.getInt("tournament_id")
        }

        // Prefills binding.h, and the fromSearch flag later sends "search" instead of "direct" as
        // the analytics source.
        if (intent.hasExtra("from_search")) {
            binding.h.setText(intent.extras?.getString("from_search"))
            fromSearch = true
        }

        // With no current user, the code falls back to "+91" and country id 1, and m0 looks up
        // that country.
        countryCode = if (NorviRex.getInstance().currentUser != null) {
            NorviRex.getInstance().currentUser.countryCode
        } else {
            "+91"
        }
        countryId = if (NorviRex.getInstance().currentUser != null) {
            NorviRex.getInstance().currentUser.countryId
        } else {
            1
        }
        // m0 may return null; then the 10-digit defaults stay and binding.g keeps its input type
        // and filters.
        country = NorviRex.getInstance().databaseHelper.m0(countryId)

        binding.r.text = countryCode

        // When the country has email login disabled, binding.g takes digits only, capped at the
        // country's mobileMaxLength; with a maximum of 10, an eleventh digit is rejected by the
        // LengthFilter.
        country?.let { country ->
            if (country.isEmailLoginEnabled == 0) {
                mobileMaxLength = country.mobileMaxLength
                mobileMinLength = country.mobileMinLength
                val filters: Array<InputFilter?> = arrayOfNulls(1)
                val lengthFilter: InputFilter = InputFilter.LengthFilter(mobileMaxLength)
                filters[0] = lengthFilter
                binding.g.filters = filters
                binding.g.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
        // Runs after cityId is final; setupCityAutocomplete may start the metadata sync and show a
        // progress dialog.
        fillCityName()
        setupCityAutocomplete()
        binding.h.requestFocus()
    }

    /**
     * A picked image goes to imageCropper with an 800 by 800 size and a 1:1 ratio; a successful
     * crop sets logoPath and shows a preview in binding.n.
     */
    private fun initImagePickers() {
        imagePicker = com.microsoft.clarity.a9.h(this)
        imagePicker?.n(object : com.microsoft.clarity.a9.h.d {
            override fun onSuccess(imagePath: String?) {
                // An empty path from the picker is not cropped; only the error text is passed to
                // z6.g.A.
                if (!TextUtils.isEmpty(imagePath)) {
                    selectedFile = File(imagePath)
                    com.microsoft.clarity.xl.e.c("mCurrentSelectFile ", "- $selectedFile")
                    imageCropper?.j(800, 800)
                    imageCropper?.k(1, 1)
                    imageCropper?.l(true)
                    imageCropper?.b(selectedFile)
                } else {
                    com.microsoft.clarity.z6.g.A(
                        this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                        "select image file error"
                    )
                }
            }

            override fun onError() {
                com.microsoft.clarity.z6.g.A(
                    this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                    "select image file error"
                )
            }
        })

        // The picker callback reads imageCropper through ?., so the cropper only has to exist
        // before a pick completes, not before the picker listener is set.
        imageCropper = g(this)
        imageCropper?.i { result, _, _, uri ->
            selectedFile = null
            if (result === g.a.success) {
                // A null uri, or one for which v.l2 returns true, leaves logoPath unchanged and
                // sets the placeholder background instead.
                if (uri != null && !v.l2(
                        uri.toString()
                    )
                ) {
                    logoPath = uri.path
                    // Marks the logo for upload and relabels binding.s with btn_edit.
                    logoUpdated = true
                    com.microsoft.clarity.xl.e.c("logoImagePath", "= $logoPath")
                    binding.n.visibility = View.VISIBLE
                    binding.s.text = getString(R.string.btn_edit)
                    v.p3(
                        this,
                        uri,
                        binding.n,
                        true,
                        true
                    )
                } else {
                    binding.n.setBackgroundResource(R.drawable.ic_placeholder_player)
                }
            } else if (result === g.a.error_illegal_input_file) {
                com.microsoft.clarity.z6.g.A(this, "input file error")
            } else if (result === g.a.error_illegal_out_file) {
                com.microsoft.clarity.z6.g.A(this, "output file error")
            }
        }
    }

    private fun fillCityName() {
        // The city name comes from h0 for the current cityId and is written to binding.b only when
        // v.l2 returns false for it.
        val strCityName = NorviRex.getInstance().databaseHelper.h0(cityId)
        if (!v.l2(strCityName)) {
            binding.b.setText(strCityName)
        }
    }

    private fun setupListeners(){
        // The add-another button always validates with errors shown, and on success submits with
        // addSelectedTeam set to reset the form afterwards.
        binding.c.setOnClickListener {
            addAnotherTeam = true
            val validate = validateInputs(true)
            if (validate) {
                submitNewTeam()
            }
        }

        // Errors are shown when no team is in the list yet or when binding.h has text. With teams
        // listed and binding.h empty, validation fails quietly and the list is returned. With
        // teams listed and an invalid name typed, errors show and the screen stays open.
        binding.d.setOnClickListener {
            addAnotherTeam = false
            com.microsoft.clarity.xl.e.b("validate --- ${selectedTeams.isEmpty()} ${binding.h.text.toString().isNotEmpty()}")
            val validate = validateInputs(
                selectedTeams.isEmpty() || binding.h.text.toString().isNotEmpty()
            )
            if (validate) {
                submitNewTeam()
            } else {
                if (selectedTeams.isEmpty()) {
                    return@setOnClickListener
                }
                // Reached only with a non-empty list and no name typed, so the earlier teams are
                // returned without a new submit.
                if (binding.h.text.toString().isEmpty()) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("Selected Team", selectedTeams)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                    // The analytics event is sent after finish(); any exception from q is printed
                    // and does not affect the result already set.
                    try {
                        q.a(this).b(
                            "added_team_in_tournament",
                            "source", getString(R.string.add_new_team),
                            "count", selectedTeams.size.toString(),
                            "tournamentId", tournamentId.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        binding.i.setOnClickListener {
            val title = getString(R.string.add_team_logo)
            showLogoPickerDialog(title)
        }

        // Only child views are handled; a plain row click does nothing.
        binding.q.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // The team is read from the adapter's data at the clicked position; a null entry
                // is skipped.
                val team = adapter?.data?.get(position) as Team?
                team?.let {
                    // The index is stored before either action, so editTeamLauncher knows which
                    // row to replace.
                    setEditTeamIndex(position)
                    if (view.id == R.id.ivEdit) {
                        val intent = Intent(
                            this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                            EditTeamProfileActivity::class.java
                        )
                        intent.putExtra("team_name", team)
                        editTeamLauncher.launch(intent)
                    } else if (view.id == R.id.ivDelete) {
                        removeTeamFromTournament(team.pk_teamID, position)
                    }
                }
            }
        })

        // The contact result comes back through contactPickerLauncher, which fills binding.f and
        // binding.g.
        binding.o.setOnClickListener {
            val intent = Intent(
                this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                AddPlayerViaContactsActivityKt::class.java
            )
            intent.putExtra("extra_select_contact", true)
            contactPickerLauncher.launch(intent)
        }

        binding.g.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Uses the same test as validateInputs' captain check, so the hint shows whether a
            // captain name will be required. With minimum and maximum both 10, ten digits give
            // hint_team_captain_name and nine give the optional hint.
            override fun afterTextChanged(s: Editable?) {
                if (v.K2(binding.g.text.toString()) && (binding.g.text.toString()
                        .trim { it <= ' ' }.length <= mobileMaxLength && binding.g.text
                        .toString().trim { it <= ' ' }.length >= mobileMinLength)
                ) {
                    binding.j.hint = (getString(R.string.hint_team_captain_name))
                } else {
                    binding.j.hint = (getString(R.string.hint_team_captain_name_optional))
                }
            }
        })
    }

    /**
     * Clears binding.m's error, then turns binding.b's text into a city id with db.i0; an id of 0
     * stops the submit with a message.
     */
    private fun submitNewTeam() {
        binding.m.error = null

        val db = NorviRex.getInstance().databaseHelper
        // Replaces any cityId chosen from the autocomplete list, so the typed text decides the
        // city that is sent.
        cityId = db.i0(binding.b.text.toString())
        if (cityId == 0) { // city does not available
            com.microsoft.clarity.z6.g.A(
                this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                getString(R.string.city_no_available)
            )
            return
        }

        // Teams of the city with a similar name are offered first; the new team is made only when
        // none of them is picked (see onActivityResult).
        if (!similarTeamsChecked) {
            val intent = Intent(this@AddOneOrMoreNewTeamsInTournamentActivityKt, SimilarTeamsActivity::class.java)
            intent.putExtra("team_name", binding.h.text.toString().trim { it <= ' ' })
            intent.putExtra("city_id", cityId)
            intent.putExtra("is_tournament_match", true)
            intent.putExtra("tournament_id", tournamentId)
            // The submit resumes in onActivityResult, which either adds the picked team or calls
            // this method again with the check marked done.
            startActivityForResult(intent, similarTeamsRequestCode)
            return
        }
        // Reset here so the next team, in add-another mode, is checked again.
        similarTeamsChecked = false

        // The captain mobile is sent trimmed, without the country code, which goes in
        // captain_country_code.
        val jsonObject = JsonObject()
        jsonObject.addProperty("city_id", cityId)
        jsonObject.addProperty("name", binding.h.text.toString().trim { it <= ' ' })
        jsonObject.addProperty("tournament_id", tournamentId)
        jsonObject.addProperty("captain_country_code", countryCode)
        jsonObject.addProperty("captain_name", binding.f.text.toString().trim { it <= ' ' })
        jsonObject.addProperty(
            "captain_mobile",
            binding.g.text.toString().trim { it <= ' ' })
        com.microsoft.clarity.xl.e.b("addTeam request $jsonObject")

        // The dialog from v.O3 is handed to AddTeamCallback, which passes it to v.b2 as its first
        // step.
        val dialog =
            v.O3(this@AddOneOrMoreNewTeamsInTournamentActivityKt, true)
        com.microsoft.clarity.d7.a.b(
            "add_team", NorviRex.apiService.addTeam(
                v.m4(this@AddOneOrMoreNewTeamsInTournamentActivityKt),
                NorviRex.getInstance().accessToken2, jsonObject
            ), AddTeamCallback(dialog, this)
        )
    }

    /**
     * A nested class holding the activity. On success it builds a Team from the response, sets
     * fk_createdBy to the current user's id when there is one, then uploads the logo or adds the
     * team. On error it passes the message to z6.g.A and adds nothing, so the form keeps its
     * input.
     */
    class AddTeamCallback(
        private val dialog: Dialog,
        private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt
    ) : com.microsoft.clarity.d7.n() {
        override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)
            if (errorResponse == null) {
                try {
                    val jsonObject = response?.jsonObject
                    com.microsoft.clarity.xl.e.b("addTeam Response $jsonObject")
                    if (jsonObject != null) {
                        // The Team constructor can throw JSONException, which the outer catch
                        // prints; then no team is added and no analytics event is sent.
                        val team = Team(jsonObject)
                        NorviRex.getInstance().currentUser?.let { team.fk_createdBy = it.userId }
                        // The logo is uploaded only when a non-empty path is pending and
                        // logoUpdated is set. If the upload returns an error, the team is still
                        // added to selectedTeams without the logo.
                        if (activity.logoPath != null && !TextUtils.isEmpty(activity.logoPath) && activity.logoUpdated) {
                            activity.uploadLogoForTeam(team)
                        } else {
                            activity.addSelectedTeam(team)
                        }

                        try {
                            q.a(activity).b("add_new_team_tournament",
                                "source", if (activity.fromSearch) "search" else "direct",
                                "tournament_id", activity.tournamentId.toString()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                com.microsoft.clarity.xl.e.b("addTeam err $errorResponse")
                com.microsoft.clarity.z6.g.A(activity, errorResponse.message)
            }
        }
    }


    /**
     * Builds a multipart part from logoPath and sends it with the new team's id. The access token
     * is null when the user is logged out.
     */
    private fun uploadLogoForTeam(team: Team) {
        val part = ProgressRequestBody.createMultipartBodyPart(File(logoPath), null)
        val dialog =
            v.O3(this@AddOneOrMoreNewTeamsInTournamentActivityKt, true)
        com.microsoft.clarity.d7.a.b(
            "upload_media", NorviRex.apiService.uploadMediaAlt(
                v.m4(this),
                if (NorviRex.getInstance().isUserLoggedOut) null else NorviRex.getInstance().currentUser.accessToken,
                null, team.pk_teamID, null, null, null, null, null, null, null, null, null, null, part
            ), UploadLogoCallback(dialog, this, team)
        )
    }

    /**
     * On success it stores the "url" value as the team's logo (optString gives "" when the key is
     * absent), writes team.contentValue through x2 with c0.a, and adds the team. On an error
     * response it shows the message and adds the team anyway.
     */
    class UploadLogoCallback(
        private val dialog: Dialog,
        private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt,
        private val team: Team
    ) : com.microsoft.clarity.d7.n() {
        override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)
            if (errorResponse == null) {
                try {
                    val jsonObject = response?.jsonObject
                    if (jsonObject != null) {
                        com.microsoft.clarity.xl.e.b("JSON $jsonObject")
                        team.teamLogoUrl = jsonObject.optString("url")
                        NorviRex.getInstance().databaseHelper.x2(
                            c0.a,
                            arrayOf(team.contentValue)
                        )
                        activity.addSelectedTeam(team)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                com.microsoft.clarity.xl.e.b("err $errorResponse")
                com.microsoft.clarity.z6.g.A(activity, errorResponse.message)
                activity.addSelectedTeam(team)
            }
        }
    }

    /**
     * Checks run in order and the first failure returns false: name empty, v.z2 failing on the
     * name, location empty, then the captain rule. showErrors controls only the message and focus,
     * never the result.
     */
    private fun validateInputs(showErrors: Boolean): Boolean {
        v.c2(this@AddOneOrMoreNewTeamsInTournamentActivityKt)
        if (TextUtils.isEmpty(
                binding.h.text.toString().trim { it <= ' ' })
        ) {
            if (showErrors) {
                com.microsoft.clarity.z6.g.A(
                    this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                    getString(R.string.error_please_enter_name)
                )
                binding.h.requestFocus()
            }
            return false
        } else if (!v.z2(binding.h.text.toString().trim { it <= ' ' })) {
            if (showErrors) {
                com.microsoft.clarity.z6.g.A(
                    this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                    getString(R.string.error_please_valid_name)
                )
                binding.h.requestFocus()
            }
            return false
        } else if (TextUtils.isEmpty(
                binding.b.text.toString().trim { it <= ' ' })
        ) {
            if (showErrors) {
                com.microsoft.clarity.z6.g.A(
                    this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                    getString(R.string.error_please_enter_location)
                )
                binding.b.requestFocus()
            }
            return false
        } else if (v.K2(binding.g.text.toString()) &&
            (binding.g.text.toString()
                .trim { it <= ' ' }.length <= mobileMaxLength && binding.g.text
                .toString().trim { it <= ' ' }.length >= mobileMinLength) &&
            TextUtils.isEmpty(binding.f.text.toString().trim { it <= ' ' })
        ) {
            // Reached when binding.g passes v.K2, its trimmed length is within mobileMinLength to
            // mobileMaxLength, and binding.f is blank; a number outside that range leaves the
            // captain name optional.
            if (showErrors) {
                com.microsoft.clarity.z6.g.A(
                    this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                    getString(R.string.err_team_captain_name_msg)
                )
                binding.f.requestFocus()
            }
            return false
        }
        // Returning true lets the button handlers call submitNewTeam.
        return true
    }

    /**
     * Inner, so it can reach progressDialog and the view binding; each broadcast dismisses the
     * dialog and runs the setup again, which starts another sync if the cursor is still empty.
     */
    inner class MetaDataSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            progressDialog?.dismiss()
            setupCityAutocomplete()
        }
    }

    private fun setupCityAutocomplete() {
        // An empty or null cursor means no cities are stored locally; the cursor is closed and a
        // sync is started instead of wiring the adapter.
        val cursor: Cursor? = NorviRex.database.I()
        if ((cursor == null || cursor.count == 0)) {
            cursor?.close()

            // Writes 0 to "sync_date_time" in the z6.b.m preferences before the service is
            // started.
            com.microsoft.clarity.z6.r.f(
                this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                com.microsoft.clarity.z6.b.m
            ).q("sync_date_time", 0L)

            val mServiceIntent =
                Intent(this@AddOneOrMoreNewTeamsInTournamentActivityKt, MetaDataIntentService::class.java)
            // From Android O onward, a service started while the app may be in the background has
            // to go through startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(mServiceIntent)
            } else {
                startService(mServiceIntent)
            }
            // Kept in a field so MetaDataSyncReceiver can dismiss it when the sync broadcast
            // arrives.
            progressDialog = v.Q3(
                this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                getString(R.string.loadin_meta_data), false
            )

            // The receiver is registered only once. onDestroy unregisters it and nulls it so a later
            // call can register again.
            if (metaDataReceiver == null) {
                metaDataReceiver = MetaDataSyncReceiver()
                registerReceiver(
                    metaDataReceiver, IntentFilter(
                        "intent_action_metadata_sync"
                    )
                )
            }
            return
        }
        // Suggestions start after two typed characters.
        binding.b.threshold = 2
        // Shows each row's "cityName" column in the text1 view of the platform's simple list item.
        val myAdapter = androidx.cursoradapter.widget.SimpleCursorAdapter(
            this,
            android.R.layout.simple_list_item_1,
            cursor,
            arrayOf("cityName"),
            intArrayOf(android.R.id.text1),
            0
        )

        // The text put into binding.b when a suggestion is chosen comes from the column named by
        // n7.h.e.
        myAdapter.setCursorToStringConverter { cursor1: Cursor ->
            cursor1.getString(cursor1.getColumnIndexOrThrow(com.microsoft.clarity.n7.h.e))
        }

        //set the filtering query
        myAdapter.setFilterQueryProvider { sequence ->
            com.microsoft.clarity.xl.e.b("Query has ----$sequence")
            // Every filter pass queries d0 with the typed text and -1, and the returned cursor
            // feeds the suggestions.
            NorviRex.database.d0(sequence.toString(), -1)
        }
        binding.b.setAdapter(myAdapter)
        // Sets cityId from the "_id" column of the chosen item; submitNewTeam later replaces it
        // with db.i0 of the field's text.
        binding.b.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id1 ->
                v.c2(this@AddOneOrMoreNewTeamsInTournamentActivityKt)
                val itemCursor = myAdapter.getItem(position) as Cursor? ?: return@OnItemClickListener
                itemCursor.moveToFirst()
                val colIndex = itemCursor.getColumnIndex("_id")
                cityId = itemCursor.getInt(colIndex)
            }
    }

    /**
     * Calls v.Z2 with binding.h 400 ms later, after the form reset in addSelectedTeam.
     */
    private fun showKeyboardDelayed() {
        val keyboardRunnable: Runnable = Runnable {
            v.Z2(
                binding.h,
                this@AddOneOrMoreNewTeamsInTournamentActivityKt
            )
        }
        val handler = Handler()
        handler.postDelayed(keyboardRunnable, 400)
    }



    /**
     * In add-another mode, the team is listed, the form is cleared, and the list view is shown.
     * Otherwise the screen finishes with all teams, first offering a captain invite when this is
     * the only team and a captain name was entered.
     */
    private fun addSelectedTeam(team: Team) {
        selectedTeams.add(team)
        if (addAnotherTeam) {
            binding.h.setText("")
            binding.f.setText("")
            binding.g.setText("")
            // An empty logoPath makes AddTeamCallback skip the upload for the next team unless a
            // new logo is picked.
            logoPath = ""
            binding.n.setImageResource(R.drawable.default_team_logo)
            binding.q.setVisibility(View.VISIBLE)
            // The adapter is created on the first listed team with showManageActions set; later
            // additions only notify it.
            if (teamAdapter == null) {
                teamAdapter = SearchTeamAdapter(R.layout.raw_team_search, selectedTeams, this, true)
                teamAdapter!!.showManageActions = true
                binding.q.setAdapter(teamAdapter)
            } else {
                teamAdapter!!.notifyDataSetChanged()
            }
            showKeyboardDelayed()
        } else {
            // For example, after two teams added with binding.c, finishing with a third gives a
            // size of 3, so the list is returned without the invite dialog.
            if (selectedTeams.size == 1 && binding.f.text
                    ?.isNotEmpty() == true
            ) {
                // Both buttons set the same result and finish; the positive one first passes the
                // invite text and countryCode plus binding.g's number to v.f4.
                val listener = View.OnClickListener { view ->
                    when (view.id) {
                        R.id.btnPositive -> {
                            val inviteLink: String = getTeamInviteLink2(team)
                            v.f4(
                                this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                                getString(
                                    R.string.invite_captain_to_add_player_in_team_msg,
                                    binding.f.text.toString(), inviteLink
                                ),
                                countryCode + binding.g.text.toString()
                            )
                            val returnIntent = Intent()
                            returnIntent.putExtra("Selected Team", selectedTeams)
                            setResult(RESULT_OK, returnIntent)
                            finish()
                        }
                        R.id.btnNegative -> {
                            val returnIntent = Intent()
                            returnIntent.putExtra("Selected Team", selectedTeams)
                            setResult(RESULT_OK, returnIntent)
                            finish()
                        }
                    }
                }
                v.I3(
                    this, getString(R.string.btn_invite_player),
                    getString(
                        R.string.add_team_invite_captain_to_add_player_msg,
                        binding.f.text.toString(),
                        binding.h.text.toString()
                    ),
                    getString(R.string.btn_yes), getString(R.string.btn_no),
                    false, listener, true
                )
            } else {
                val returnIntent = Intent()
                returnIntent.putExtra("Selected Team", selectedTeams)
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    /**
     * Builds the link from a fixed base, "invite-team/", the z6.a.d value of the team id, and "/"
     * plus the current time in epoch milliseconds. If d throws, hint stays "" and the link
     * contains "invite-team//12345" for a time of 12345.
     */
    private fun getTeamInviteLink2(team: Team): String {
        var hint = ""
        try {
            hint =
                com.microsoft.clarity.z6.a.d(team.pk_teamID.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var inviteLink: String = "https://app.example/"
        inviteLink += "invite-team/$hint"
        // Date.getTime is epoch milliseconds, so the GMT time zone does not change the number.
        val millis =
            Calendar.getInstance(TimeZone.getTimeZone("GMT")).time.time
        inviteLink = "$inviteLink/$millis"
        return inviteLink
    }

    /**
     * Also reached from the toolbar's home item; v.c2 and v.P run after super.onBackPressed().
     */
    override fun onBackPressed() {
        super.onBackPressed()
        v.c2(this)
        v.P(this)
    }

    /**
     * The camera request counts as granted only when exactly one result came back and it is
     * PERMISSION_GRANTED.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchImagePicker()
            } else {
                com.microsoft.clarity.z6.g.A(
                    this,
                    "You need to grant camera permission to use camera"
                )
            }
        } else {
            imagePicker?.h(requestCode, permissions, grantResults)
        }
    }

    /**
     * Without the permission, the rationale dialog is shown first; the system request happens only
     * when its btnAction view is clicked.
     */
    private fun checkCameraPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showCameraPermissionRationale()
        } else {
            launchImagePicker()
        }
    }

    /**
     * Uses !!, so this relies on initImagePickers having run in onCreate.
     */
    private fun launchImagePicker() {
        imagePicker!!.o(1000, 1000)
        imagePicker!!.p(this@AddOneOrMoreNewTeamsInTournamentActivityKt)
    }

    /**
     * Clicks on any view other than btnAction request nothing.
     */
    private fun showCameraPermissionRationale() {
        val listener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                androidx.core.app.ActivityCompat.requestPermissions(
                    this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                    arrayOf(Manifest.permission.CAMERA),
                    cameraPermissionRequestCode
                )
            }
        }
        v.M3(
            this,
            R.drawable.camera_graphic, getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok), getString(R.string.not_now),
            listener, false
        )
    }

    /**
     * Unregisters only a receiver that was registered, and nulls the field so it is not
     * unregistered twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (metaDataReceiver != null) {
            unregisterReceiver(metaDataReceiver)
            metaDataReceiver = null
        }
    }

    /**
     * The home item runs onBackPressed, and the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The camera row goes to b0; the gallery row opens SelectTournamentGalleryKt for a team logo,
     * and its result is read in onActivityResult under galleryRequestCode.
     */
    private fun showLogoPickerDialog(title: String) {
        val dialog = Dialog(
            this@AddOneOrMoreNewTeamsInTournamentActivityKt
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_select_image)
        val txtTitle = dialog.findViewById<com.norvirex.android.view.TextView>(R.id.txt_title)

        //set image in imageview
        val tvCamera = dialog.findViewById<com.norvirex.android.view.TextView>(R.id.tvCamera)
        val imgPhoto = dialog.findViewById<ImageView>(R.id.imgPhoto)
        imgPhoto.setImageResource(R.drawable.upload_icon)
        val imgVideo = dialog.findViewById<com.norvirex.android.view.TextView>(R.id.tvGallery)
        tvCamera.text = getString(R.string.upload_from_your_device)
        imgVideo.text = getString(R.string.select_from_our_gallery)
        txtTitle.text = title

        //set image from device camera/gallery
        val rlCamera = dialog.findViewById<RelativeLayout>(R.id.rel_camera)
        val rlVideo = dialog.findViewById<LinearLayout>(R.id.layVideo)
        rlCamera.setOnClickListener {
            dialog.dismiss()
            b0()
        }
        val rlGallery = dialog.findViewById<RelativeLayout>(R.id.rel_gallery)
        rlGallery.setOnClickListener {
            dialog.dismiss()
            val i = Intent(this@AddOneOrMoreNewTeamsInTournamentActivityKt, SelectTournamentGalleryKt::class.java)
            i.putExtra("galleryType", "logo")
            i.putExtra("galleryFor", "team")
            startActivityForResult(
                i,
                galleryRequestCode
            )
        }
        dialog.show()
    }

    /**
     * Lets imagePicker and imageCropper write their own entries into outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imagePicker?.j(outState)
        imageCropper?.h(outState)
    }

    /**
     * The similar teams result is handled first, whatever its result code; other results are used
     * only when RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == similarTeamsRequestCode) {
            // A similar team picked is added as it is; otherwise the new team is made.
            val team = data?.extras?.get("Selected Team") as Team?
            if (resultCode == RESULT_OK && team != null) {
                addSelectedTeam(team)
            } else {
                // A cancel, or no team in the result, marks the check done and submits again,
                // which sends the addTeam request.
                similarTeamsChecked = true
                submitNewTeam()
            }
            return
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                // logoUpdated is set only when the extra is present, but logoPath is read from it
                // either way.
                if (data!!.hasExtra(com.microsoft.clarity.z6.b.n)) {
                    logoUpdated = true
                }
                logoPath = data.extras!!.getString(com.microsoft.clarity.z6.b.n)
                binding.s.text = getString(R.string.btn_edit)
                v.q3(
                    this@AddOneOrMoreNewTeamsInTournamentActivityKt, "", binding.n,
                    true, true,
                    -1, true,
                    File(logoPath), "", ""
                )
            } else {
                // Every other OK result is forwarded to imagePicker.g and then to imageCropper.f,
                // in that order.
                imagePicker?.g(requestCode, resultCode, data)
                imageCropper?.f(requestCode, resultCode, data)
            }
        }
    }

    fun setEditTeamIndex(editTeamIndex: Int) {
        this.editTeamIndex = editTeamIndex
    }

    /**
     * Removes the team from the tournament first. On success it deletes the row, hides the list
     * when it is empty, and then calls deleteTeamRequest for the team itself. The dialog is passed
     * to v.b2 in both branches.
     */
    private fun removeTeamFromTournament(teamId: Int, position: Int) {
        val call = NorviRex.apiService.deleteTeamFromTournament(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            tournamentId,
            teamId
        )

        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("deleteTeamFromTournament", call, object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err == null) {

                    // The row is removed from selectedTeams only when an adapter exists, and the
                    // removal is announced at the same position.
                    if (teamAdapter != null) {
                        selectedTeams.removeAt(position)
                        teamAdapter?.notifyItemRemoved(position)
                    }

                    if (selectedTeams.size == 0) {
                        selectedTeams.clear()
                        binding.q.setVisibility(View.GONE)
                    }
                    // Sent only after the tournament removal succeeds; its outcome does not change
                    // the list.
                    deleteTeamRequest(teamId)
                    v.b2(dialog)
                } else {
                    com.microsoft.clarity.xl.e.b("err $err")
                    com.microsoft.clarity.z6.g.A(this@AddOneOrMoreNewTeamsInTournamentActivityKt, err.message)
                    v.b2(dialog)
                }
            }
        })
    }

    /**
     * Sends delete_team for the id; DeleteTeamCallback only logs, so the screen does not wait for
     * it.
     */
    private fun deleteTeamRequest(teamId: Int) {
        com.microsoft.clarity.d7.a.b("delete_team", NorviRex.apiService.deleteTeamAlt(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            teamId
        ), DeleteTeamCallback())
    }

    /**
     * Logs success or error and changes no screen state.
     */
    class DeleteTeamCallback() : com.microsoft.clarity.d7.n() {
        override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
            if (errorResponse == null) {
                try {
                    val jsonObject = null
                    com.microsoft.clarity.xl.e.b("jsonObject $jsonObject")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                com.microsoft.clarity.xl.e.b("err $errorResponse")
            }
        }
    }
}
