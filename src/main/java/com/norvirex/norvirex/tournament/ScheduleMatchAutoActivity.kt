/*
 * Collects the settings for automatically scheduling one tournament round and hands them to
 * ScheduleMatchAutoPreviewActivity. Intent extras supply the tournament, round and team count. The
 * server supplies the match types, and ground metadata for the chosen city is fetched page by page
 * and saved locally before the selected grounds are rebuilt. On submit, validateForm gates
 * addTournamentGroundAndCity, which posts the city and grounds; its callback saves the returned
 * grounds and calls openPreview to build an AutoScheduleData. The preview's OK result finishes
 * this screen. selectedGrounds and the chips in binding.e are kept in step by showSelectedGrounds,
 * removeGroundById and GroundClearWatcher.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.transition.TransitionManager
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.AutoScheduleData
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.Round
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.d7.q
import com.microsoft.clarity.n7.m
import com.microsoft.clarity.o7.f3
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.j
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements j.b; its overrides u0 and x0 receive the date and time text chosen in the picker that
 * timePicker opens.
 */
class   ScheduleMatchAutoActivity : BaseActivity(), j.b {

    private lateinit var binding: f3
    lateinit var tournamentModel: TournamentModel
    private var totalTeams = 0
    private var timePicker: j? = null
    /**
     * Request codes that onActivityResult uses to tell the preview, city search and ground search
     * results apart.
     */
    private val previewRequestCode = 3
    private val cityRequestCode = 8
    private val groundRequestCode = 9
    /**
     * Starts as "Limited Overs" until the match type chip listener overwrites it; deselecting a
     * chip sets it to an empty string, which validateForm and openPreview treat like "Unlimited
     * Overs".
     */
    private var matchType = "Limited Overs"
    /**
     * Preset by the match type chip listener and copied into AutoScheduleData by openPreview;
     * oversPerPair is read from binding.l only for Pair Cricket.
     */
    private var oversPerBowler = 0
    private var matchBalls = 0
    private var matchInning = 1
    private var oversPerPair = 0
    /**
     * Zero means no city is chosen; addTournamentGroundAndCity stops early and the ground search
     * button refuses to open while it is not positive.
     */
    private var cityId = 0
    private var progressDialog: ProgressDialog? = null
    private var tournamentId: Int? = 0
    private var tournamentRoundId: Int? = 0
    private var tournamentRoundName: String? = ""
    /**
     * Readable from outside but replaced only here, either wholesale from a ground search result
     * or refilled by loadGroundsFromJson.
     */
    var selectedGrounds: ArrayList<Ground> = ArrayList()
        private set
    private var cityGrounds: ArrayList<Ground> = ArrayList()
    private var tournamentRounds: ArrayList<Round> = ArrayList()
    private val weekDayLabels: List<String> = arrayListOf("M", "T", "W", "T", "F", "S", "S")
    /**
     * Holds chip indices 0 to 6 following weekDayLabels, so 0 is the first "M" and 6 the last "S";
     * openPreview may shift these by one day for UTC.
     */
    val selectedWeekDays: ArrayList<Int> = ArrayList()
    var matchTypes = ArrayList<TitleValueModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = f3.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.schedule_match_auto)
        // readIntentExtras must run first, because loadMatchFormData dereferences tournamentId
        // with !!.
        readIntentExtras()
        loadMatchFormData()

    }


    /**
     * Besides reading the extras, this wires every listener and fills the form from
     * tournamentModel. The "teams", "extra_tournament_data" and "extra_tournament_rounds" extras
     * are required: the !! calls throw if any of them is missing.
     */
    fun readIntentExtras() {
        tournamentId = intent.extras?.getInt("tournament_id")
        tournamentRoundName = intent.extras?.getString("extra_tournament_round_name")
        tournamentRoundId = intent.extras?.getInt("tournament_round_id")
        totalTeams = intent.extras?.getInt("teams")!!
        tournamentModel = intent.extras?.getParcelable("extra_tournament_data")!!
        tournamentRounds = intent.extras?.getParcelableArrayList("extra_tournament_rounds")!!
        timePicker = j(this)
        title = getString(R.string.auto_schedule, tournamentRoundName)
        // Feeds the seven one-letter day labels to binding.c; the cast works because arrayListOf
        // returns an ArrayList.
        binding.c.k(weekDayLabels as ArrayList<String>)
        // Several match days may be picked; the match type chips keep ChipCloud's one selection.
        binding.c.setChipSelectionLimit(0)


        // Runs when a match type chip is picked: it copies that type from matchTypes, shows or
        // hides the dependent views, and presets the ball, inning and per-bowler values for
        // openPreview.
        binding.d.setChipListener(object : com.microsoft.clarity.g6.a {
            override fun a(index: Int) {
                matchType = matchTypes[index].type
                // "The Hundred" fixes matchBalls at 100 and oversPerBowler at 20. "Unlimited
                // Overs" leaves matchInning as it was and hides binding.u and binding.t. The other
                // types reset matchBalls and oversPerBowler to 0.
                when (matchType) {
                    "Pair Cricket" -> {
                        binding.v.visibility = View.VISIBLE
                        binding.r.visibility = View.VISIBLE
                        matchInning = 1
                        matchBalls = 0
                        oversPerBowler = 0
                        binding.u.visibility = View.VISIBLE
                        binding.t.visibility = View.VISIBLE
                    }

                    "The Hundred" -> {
                        binding.v.visibility = View.GONE
                        binding.r.visibility = View.GONE
                        matchBalls = 100
                        oversPerBowler = 20
                        matchInning = 1
                        binding.u.visibility = View.VISIBLE
                        binding.t.visibility = View.VISIBLE
                    }

                    "Unlimited Overs" -> {
                        binding.v.visibility = View.GONE
                        binding.r.visibility = View.GONE
                        matchBalls = 0
                        oversPerBowler = 0
                        binding.u.visibility = View.GONE
                        binding.t.visibility = View.GONE
                    }

                    "Box Cricket" -> {
                        binding.r.visibility = View.GONE
                        binding.v.visibility = View.VISIBLE
                        binding.j.requestFocus()
                        matchBalls = 0
                        oversPerBowler = 0
                        matchInning = 1
                        binding.u.visibility = View.VISIBLE
                        binding.t.visibility = View.VISIBLE
                    }

                    "Limited Overs" -> {
                        binding.r.visibility = View.GONE
                        binding.v.visibility = View.VISIBLE
                        binding.j.requestFocus()
                        matchBalls = 0
                        oversPerBowler = 0
                        matchInning = 1
                        binding.u.visibility = View.VISIBLE
                        binding.t.visibility = View.VISIBLE
                    }
                }
                // Rebuilds the options menu after each match type change.
                invalidateOptionsMenu()
            }

            override fun b() {

            }

            override fun c(position: Int) {
                matchType = ""
            }

        })

        binding.g.transitionName = "search"
        // Clicking or focusing the city field opens the city search rather than taking typed
        // input; the transition name pairs with the shared-element animation in openCitySearch.
        binding.g.setOnClickListener {
            openCitySearch(true, it)
        }
        binding.g.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openCitySearch(true, binding.g)
            }
        }

        // Any edit of the city text clears the selected grounds and their chips, so grounds from
        // one city are never kept for another.
        binding.g.addTextChangedListener(GroundClearWatcher(binding, this))

        binding.c.setChipListener(object : com.microsoft.clarity.g6.a {
            override fun a(index: Int) {
                // Stores the picked day index; the deselect callback below removes that same
                // value, so the list holds each selected day once.
                selectedWeekDays.add(index)
            }

            override fun b() {

            }

            override fun c(index: Int) {
                selectedWeekDays.remove(index)
            }

        })

        binding.w.transitionName = "searchGround"
        binding.w.setOnClickListener {
            // The city id is looked up again from the current city text through
            // NorviRex.database.i0; the ground search only opens when that returns a positive id.
            cityId = NorviRex.database.i0(binding.g.text.toString())
            if (cityId > 0) {
                openCitySearch(false, it)
            } else {
                g.C(this, "", getString(R.string.error_valid_city))
            }
        }
        // Setting this text fires GroundClearWatcher, so the saved grounds are loaded further
        // down, after this call, or they would be wiped at once.
        binding.g.setText(tournamentModel.cityName)

        // The city id may hold a comma separated list; the last entry is used
        cityId = if (tournamentModel.cityId != null && tournamentModel.cityId.trim { it <= ' ' }.isNotEmpty()) {
            if (tournamentModel.cityId.contains(",")) {
                val parts: Array<String> = tournamentModel.cityId.split(",".toRegex()).toTypedArray()
                parts[parts.size - 1].trim { it <= ' ' }.toInt()
            } else {
                tournamentModel.cityId.trim { it <= ' ' }.toInt()
            }
        } else {
            0
        }
        // With a known city, ground metadata is synced first; when paging ends, the tournament's
        // grounds are reloaded from the refreshed local data.
        if (cityId > 0) {
            fetchGroundMetadata(null, null, cityId)
        }

        tournamentModel.grounds?.let {
            loadGroundsFromJson(it)
        }

        showSelectedGrounds()

        // Matches the ball type without regard to case; anything other than TENNIS or LEATHER
        // checks the third option, which openPreview reports as "OTHER".
        if (tournamentModel.ballType.equals("TENNIS", ignoreCase = true)) {
            binding.A.isChecked = true
        } else if (tournamentModel.ballType.equals("LEATHER", ignoreCase = true)) {
            binding.y.isChecked = true
        } else {
            binding.z.isChecked = true
        }

        binding.j.addTextChangedListener(CityTextWatcher(binding, this))
        binding.b.setOnClickListener {
            if (validateForm()) {
                addTournamentGroundAndCity()
            }
        }

        // The team count is shown as text; the date and time fields get TYPE_NULL so no keyboard
        // opens, and input comes only from the pickers that the focus and click listeners below
        // start.
        binding.i.setText(totalTeams.toString())
        binding.I.inputType = InputType.TYPE_NULL
        binding.J.inputType = InputType.TYPE_NULL

        binding.I.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showMatchDatePicker()
        }
        binding.J.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setAppLocale(Locale.ENGLISH)
                // The picker is opened with the "HH:mm" pattern and the current time; English is
                // set just before it opens, and x0 sets the locale back.
                timePicker!!.c(this@ScheduleMatchAutoActivity, "HH:mm", Date().time, true, 0L)
            }
        }

        binding.I.setOnClickListener {
            showMatchDatePicker()
        }

        binding.J.setOnClickListener {
            setAppLocale(Locale.ENGLISH)
            timePicker!!.c(this@ScheduleMatchAutoActivity, "HH:mm", Date().time, true, 0L)
        }
        // Choosing "1" match per ground per day hides the duration and break inputs and fills them
        // with "0".
        binding.B.onItemSelectedListener = SpinnerSelectionListener(binding)
    }




    /**
     * Requests the create-match form data for tournamentId and fills the match type chips from its
     * "match_types" array, then selects the first chip, which runs the chip listener. On an error
     * only a log line is written, and matchType keeps its default.
     */
    fun loadMatchFormData() {
        com.microsoft.clarity.d7.a.b("getCreateMatchFormData", NorviRex.apiClient.getCreateMatchFormData(v.m4(this),
                NorviRex.getApp().getAccessToken(), q.a, tournamentId!!, v.S(this)), object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.b("getCreateMatchFormData err " + err)
                } else {
                    // Cleared before parsing; if the response has no "match_types" entries the
                    // list stays empty and no chips are added.
                    this@ScheduleMatchAutoActivity.matchTypes.clear()
                    try {
                        val gson = Gson()
                        val json = response!!.jsonObject
                        com.microsoft.clarity.xl.e.b("getCreateMatchFormData response $json")
                        val jsonArray = json.optJSONArray("match_types")
                        val collectionType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                        if (jsonArray != null && jsonArray.length() > 0) {
                            matchTypes = gson.fromJson(jsonArray.toString(),
                                    collectionType)
                            binding.d.h(matchTypes)
                            binding.d.setSelectedChip(0)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }

        })
    }

    /**
     * Starts the shared city and ground search screen with the view's transition name. A ground
     * search also passes cityId and the current selectedGrounds, and the result arrives in
     * onActivityResult under groundRequestCode.
     */
    fun openCitySearch(isCity: Boolean, view: View) {
        val options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, view.transitionName)
        val intent = Intent(this, CityGroundSearchActivityKt::class.java).apply {
            putExtra("extra_is_city_search", isCity)
            putExtra("is_tournament_match", true)
            if (!isCity) {
                putExtra("city_id", cityId)
                putExtra("extraGroundList", selectedGrounds)
            }
        }
        startActivityForResult(intent, if (isCity) cityRequestCode else groundRequestCode, options.toBundle())
    }

    /**
     * Date picker callback: the locale built from v.S(this) is set again before the "dd-MM-yyyy"
     * text that openPreview parses is written.
     */
    override fun u0(date: String?) {
        setAppLocale(Locale(v.S(this)))
        binding.I.setText(date)
    }

    override fun x0(time: String?) {
        setAppLocale(Locale(v.S(this)))
        binding.J.setText(time)
    }

    override fun D(date: String?) {}


    /**
     * Downloads ground metadata for cityId one page at a time, calling itself with the server's
     * nextPage and datetime until no next page is left. Each page is written to the local database
     * before the next request. The progress dialog is only created when the field is still null.
     */
    private fun fetchGroundMetadata(page_number: Long?, since: Long?, cityId: Int) {
        if (progressDialog == null && !isFinishing) {
            try {
                progressDialog = v.Q3(this, getString(R.string.loadin_ground_data), false)
            } catch (e: Exception) {
            }
        }
        com.microsoft.clarity.d7.a.b("get_metadata", NorviRex.apiClient.getGroundMetadata(v.m4(this), cityId, page_number, since, null, 5000), object : com.microsoft.clarity.d7.n() {
            override fun a(errResp: ErrorResponse?, response: BaseResponse?) {
                // On failure the dialog is closed and grounds are still loaded from the local
                // database, so the screen works with data from earlier syncs.
                if (errResp != null) {
                    v.b2(progressDialog)
                    com.microsoft.clarity.xl.e.b(errResp.message)
                    loadGroundsForCity(cityId)
                    return
                }
                com.microsoft.clarity.xl.e.b("Citiesresponse: $response")
                try {
                    val groundData = response!!.jsonArray
                    if (groundData != null && groundData.length() > 0) {
                        // All grounds in the page are turned into ContentValues and written in one
                        // x2 call.
                        val contentValues = arrayOfNulls<ContentValues>(groundData.length())
                        for (i in 0 until groundData.length()) {
                            val ground = Ground(groundData.getJSONObject(i))
                            val cValues = ground.contentValue
                            contentValues[i] = cValues
                        }
                        NorviRex.database.x2(m.a, contentValues)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (response!!.hasPage() && response.page.hasNextPage()) {
                    fetchGroundMetadata(response.page.nextPage, response.page.datetime, cityId)
                } else {
                    v.b2(progressDialog)
                    // After the last page, the tournament's saved grounds are matched again
                    // against the refreshed local data, and the chips are rebuilt.
                    this@ScheduleMatchAutoActivity.loadGroundsFromJson(tournamentModel.grounds)
                    if (response.hasPage()) {
                        // Keeps the server time of this sync under "sync_ground_date_time";
                        // choosing a new city resets it to 0 in onActivityResult.
                        r.f(this@ScheduleMatchAutoActivity, com.microsoft.clarity.z6.b.m).q("sync_ground_date_time", response.page.serverdatetime)
                    }
                    loadGroundsForCity(cityId)
                    showSelectedGrounds()
                }
            }

        })
    }

    /**
     * Results other than RESULT_OK are ignored, except a cancelled preview, which may carry an
     * "extra_message" to show in a dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == cityRequestCode) {
                if (data!!.extras != null) {
                    val city = data.extras!!.getParcelable<City>("city_id")
                    cityId = city!!.pkCityId
                    binding.g.setText(city.cityName)
                    binding.n.error = ""
                    // Picking a city resets the saved sync time and fetches that city's grounds
                    // from the first page; the setText above has already cleared the chosen
                    // grounds.
                    r.f(this, com.microsoft.clarity.z6.b.m).i("sync_ground_date_time", 0)
                    fetchGroundMetadata(null, null, cityId)
                }
            } else if (requestCode == groundRequestCode) {
                if (data!!.extras != null) {

                    // The search screen returns the full selection, which replaces the current
                    // list.
                    selectedGrounds = data.extras!!.getParcelableArrayList("extraGroundList")!!
                    showSelectedGrounds()
                }
            } else if (requestCode == previewRequestCode) {
                // A confirmed preview ends this screen too and passes RESULT_OK to its caller.
                setResult(RESULT_OK)
                finish()
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == previewRequestCode) {
            if (data != null && data.extras != null) {
                val message = data.extras!!.getString("extra_message", "")
                g.D(this, message, getString(R.string.btn_ok), ResultDialogListener())

            }
        }
    }

    /**
     * Sends the tournament's grounds to the server and opens the preview only when the call
     * succeeds. For example, a known ground 7 in city 3 gives
     * {"tournament_id":…,"grounds":[{"city_id":3,"ground_id":7}]}. A ground with no positive id is
     * sent by its trimmed name instead.
     */
    fun addTournamentGroundAndCity() {

        val addObj = JSONObject()
        var groundJson: JsonObject? = null
        val ja = JSONArray()

        val pDialog = v.O3(this, true)

        // "" + tournamentId is never empty, so in practice only a cityId of 0 or less stops the
        // request here, after the dialog is closed.
        if (TextUtils.isEmpty("" + tournamentId) || cityId <= 0) {
            v.b2(pDialog)
            return
        }
        try {
            addObj.put("tournament_id", tournamentId)
            for (i in selectedGrounds.indices) {
                val groundJsonString = JSONObject()

                groundJsonString.put("city_id", cityId)
                val pkGroundId = selectedGrounds[i].pkGroundId
                if (pkGroundId > 0) {
                    groundJsonString.put("ground_id", pkGroundId)
                } else {
                    if (!v.l2(selectedGrounds[i].groundName)) {
                        groundJsonString.put("ground_name", selectedGrounds[i].groundName.trim { it <= ' ' })
                    }
                }
                ja.put(groundJsonString)
            }
            addObj.put("grounds", ja)




            // The org.json object is passed as a string and parsed into a Gson JsonObject, the
            // type the API client takes; on an exception groundJson stays null and is still sent.
            val gson = GsonBuilder().create()
            groundJson = gson.fromJson(addObj.toString(), JsonObject::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        com.microsoft.clarity.xl.e.b("ground add remove request $groundJson")
        val call = NorviRex.apiClient.addTournamentGroundAndCityAlt(v.m4(this), NorviRex.getApp().getAccessToken(), groundJson)
        tournamentId!!
        com.microsoft.clarity.d7.a.b("add_tournament_ground_and_city", call, AddGroundCallback(pDialog, this))
    }

    /**
     * Closes the dialog first. On an error it shows the message and stops. Otherwise it stores
     * every returned ground as active in the local database and then calls openPreview. A JSON
     * error is only logged, and the preview still opens.
     */
    private class AddGroundCallback(private val dialog: Dialog?, private val activity: ScheduleMatchAutoActivity) : com.microsoft.clarity.d7.n() {
        override fun a(err: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)
            if (err != null) {
                g.C(activity, "", err.message)
                return
            }
            try {

                val groundData = response!!.jsonArray
                com.microsoft.clarity.xl.e.b("add_tournament_ground_and_city: $groundData")
                if (groundData.length() > 0) {
                    for (i in 0 until groundData.length()) {
                        val ground = Ground(groundData.getJSONObject(i))
                        ground.setIsActive(1)
                        NorviRex.database.x2(m.a, arrayOf(ground.getContentValue()))
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            activity.openPreview()
        }
    }

    /**
     * Turns the form into an AutoScheduleData and starts the preview for a result. It runs only
     * after validateForm has passed, which the numeric parsing below depends on.
     */
    private fun openPreview() {
        val ballType: String? = if (binding.A.isChecked) {
            "TENNIS"
        } else if (binding.y.isChecked) {
            "LEATHER"
        } else {
            "OTHER"
        }
        val matchOvers: Int
        // Overs are sent only for Limited Overs and Pair Cricket; every other type sends -1.
        if (matchType.equals("Limited Overs", ignoreCase = true) || matchType.equals("Pair Cricket", ignoreCase = true)) {
            matchOvers = binding.j.text.toString().toInt()
            if (matchType.equals("Pair Cricket", ignoreCase = true)) {
                oversPerPair = binding.l.text.toString().toInt()
            }
        } else {
            matchOvers = -1
        }
        val data = AutoScheduleData()
        data.tournamentName = tournamentModel.getName()!!
        data.tournamentId = tournamentId!!
        data.tournamentRoundName = tournamentRoundName
        data.tournamentRoundId = tournamentRoundId!!
        data.totalTeams = totalTeams
        data.ballType = ballType
        data.pitchType = tournamentModel.getPitchType()
        data.matchType = matchType
        data.matchOvers = matchOvers
        data.oversPerPair = oversPerPair
        data.matchBalls = matchBalls
        data.matchInning = matchInning
        data.tournamentFromDate = tournamentModel.getFromDate()
        data.tournamentToDate = tournamentModel.getToDate()
        // oversPerBowler is taken from binding.k when it has text; otherwise AutoScheduleData
        // keeps its own value.
        if (!v.l2(binding.k.text.toString())) {
            data.oversPerBowler = binding.k.text.toString().toInt()
        }
        data.cityId = cityId
        data.breakTime = binding.f.text.toString()
        data.dailyPerGroundMatches = binding.B.selectedItem.toString()
        data.matchDuration = binding.h.text.toString()
        data.numberOfTimeTeamPlay = binding.C.selectedItem.toString()

        // The local date and time are joined, for example "05-03-2024 02:00", and converted to the
        // "yyyy-MM-dd'T'HH:mm:ssZ" pattern; the parts before and after "T" become startDate and
        // startTime.
        val utcDate = v.U1(binding.I.text.toString() + " " + binding.J.text.toString(), "dd-MM-yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ssZ")
        com.microsoft.clarity.xl.e.b("UTC date time $utcDate")
        data.startDate = utcDate.split("T")[0]
        data.startTime = utcDate.split("T")[1]
        // Both values are in minutes: the zone offset from UTC, and the chosen start time after
        // midnight, for example 14:30 gives 870.
        val timeZoneOffset = TimeZone.getDefault().rawOffset.toLong() / (1000 * 60)

        val localtimeZone = (binding.J.text.toString().split(":")[0].toLong() * 60) + binding.J.text.toString().split(":")[1].toLong()

        com.microsoft.clarity.xl.e.b("timeZoneOffset $timeZoneOffset localtimeZone $localtimeZone")
        data.weekDays.clear()
        // Shift the selected week days when the start time falls on another day in UTC
        for (i in selectedWeekDays.indices) {
            // Local time minus a positive offset falls on the previous UTC day. With offset 330
            // and a start at 02:00 (120), 330 > 120, so each day moves back one and index 0 wraps
            // to 6.
            if (timeZoneOffset > 0L && timeZoneOffset > localtimeZone) {
                if (selectedWeekDays[i] != 0) {
                    data.weekDays.add(selectedWeekDays[i] - 1)
                } else {
                    data.weekDays.add(6)
                }
            } else if (timeZoneOffset < 0L && (localtimeZone - timeZoneOffset) >= 24 * 60) {
                if (selectedWeekDays[i] != 6) {
                    data.weekDays.add(selectedWeekDays[i] + 1)
                } else {
                    data.weekDays.add(0)
                }
            } else {
                data.weekDays.add(selectedWeekDays[i])
            }
        }

        val intent = Intent(this, ScheduleMatchAutoPreviewActivity::class.java)
        intent.putExtra("extra_auto_schedule_data", data)
        startActivityForResult(intent, previewRequestCode)
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, setting focus or an error
     * or showing a dialog. The overs checks come first, then city, grounds, match days, date,
     * time, and, except for Unlimited Overs, duration and break.
     */
    fun validateForm(): Boolean {

        if (matchType.equals("Limited Overs", ignoreCase = true) || matchType.equals("Pair Cricket", ignoreCase = true)) {
            if (TextUtils.isEmpty(binding.j.text.toString().trim { it <= ' ' })) {
                val tl = findViewById<TextInputLayout>(R.id.ilOvers)
                tl.error = getString(R.string.error_Please_enter_overs)
                tl.isErrorEnabled = true
                binding.j.requestFocus()
                return false
            }
        }

        // A zero overs value is refused for every match type, not only those that require overs.
        if (!TextUtils.isEmpty(binding.j.text.toString().trim { it <= ' ' })) {
            if (binding.j.text.toString().toInt() == 0) {
                val tl = findViewById<TextInputLayout>(R.id.ilOvers)
                tl.error = getString(R.string.error_Please_enter_overs)
                tl.isErrorEnabled = true
                binding.j.requestFocus()
                return false
            }
        }

        if (matchType.equals("Pair Cricket", ignoreCase = true)) {
            if (binding.l.text.toString().trim { it <= ' ' }.isEmpty()) {
                binding.r.error = getString(R.string.error_Please_enter_overs)
                binding.r.isErrorEnabled = true
                binding.l.requestFocus()
                return false
            }
        }

        // Pair overs may not exceed match overs: 20 match overs with 25 pair overs is refused.
        if (matchType.equals("Pair Cricket", ignoreCase = true)) {
            if (binding.j.text.toString().toInt() < binding.l.text.toString().toInt()) {
                binding.r.error = getString(R.string.error_Please_enter_valid_overs)
                binding.r.isErrorEnabled = true
                binding.l.requestFocus()
                return false
            }
        }
        if (binding.g.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.g.requestFocus()
            g.C(this, "", getString(R.string.error_valid_city))
            return false
        }

        if (selectedGrounds.size == 0) {
            g.C(this, "", getString(R.string.error_valid_ground))
            return false
        }

        if (selectedWeekDays.size == 0) {
            g.C(this, "", getString(R.string.error_match_day))
            return false
        }

        if (binding.I.text.toString().trim { it <= ' ' }.isEmpty()) {
            g.C(this, "", getString(R.string.error_start_date))
            return false
        }
        if (binding.J.text.toString().trim { it <= ' ' }.isEmpty()) {
            g.C(this, "", getString(R.string.error_start_time))
            return false
        }

        // Duration and break are only checked for limited formats; the "1" per-day spinner choice
        // fills both with "0", which passes.
        if (matchType != "Unlimited Overs") {

            if (binding.h.text.toString().trim { it <= ' ' }.isEmpty()) {
                binding.h.requestFocus()
                g.C(this, "", getString(R.string.error_match_duration))

                return false
            }
            if (binding.f.text.toString().trim { it <= ' ' }.isEmpty()) {
                binding.f.requestFocus()
                g.C(this, "", getString(R.string.error_break_time))

                return false
            }
        }
        return true
    }


    /**
     * Watches binding.j, the overs value that openPreview reads as matchOvers, and fills in
     * defaults. Per-bowler overs are the overs divided by 5 above 12 and by 4 otherwise, rounded:
     * 20 gives 4, and 10 gives 2.5, which rounds to 3. For Limited Overs and Pair Cricket,
     * duration becomes overs × 8 + 10, so 20 overs gives 170.
     */
    private class CityTextWatcher(private val binding: f3, private val activity: ScheduleMatchAutoActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            val str = binding.j.text.toString().trim { it <= ' ' }
            if (str.isNotEmpty() && TextUtils.isDigitsOnly(str)) {
                run {
                    if (str.toInt() > 0) {
                        val overCota: Float
                        if (str.toInt() > 12) {
                            overCota = str.toFloat() / 5
                        } else {
                            overCota = str.toFloat() / 4
                        }
                        com.microsoft.clarity.xl.e.b("over cota $overCota")
                        binding.k.setText(Math.round(overCota).toString())
                        if (activity.matchType == "Limited Overs" || activity.matchType == "Pair Cricket") {
                            binding.h.setText((str.toInt() * 4 * 2 + 10).toString())
                        }
                    }
                }
            } else {
                // Non-numeric or empty overs text clears the per-bowler overs.
                binding.k.setText("")
            }
        }
    }

    /**
     * Closes the message dialog shown after a cancelled preview when its button is pressed.
     */
    private class ResultDialogListener : com.microsoft.clarity.n6.a.e {
        override fun a(bar: com.microsoft.clarity.n6.a) {
            bar.c()
        }
    }

    /**
     * Removes the first ground whose pkGroundId equals the chip tag. When several grounds share an
     * id, such as 0 for grounds sent by name, only the first is removed. A tag that is not an Int
     * is caught and ignored.
     */
    fun removeGroundById(tag: Any) {
        try {
            for (i in selectedGrounds.indices) {
                if (tag as Int == selectedGrounds[i].pkGroundId) {
                    selectedGrounds.removeAt(i)
                    return
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Rebuilds selectedGrounds from the "ground_name" of each entry, adding each non-null result
     * of the T0 lookup by name. It returns the names joined by ", " with a trailing comma, so
     * ["A","B"] gives "A, B,". A null array leaves the list as it is and returns "".
     */
    private fun loadGroundsFromJson(grounds: JSONArray?): String {
        if (grounds != null) {
            selectedGrounds.clear()
            var selectedGrounNames = ""
            if (grounds.length() >= 1) {
                try {
                    val selectedGround = grounds.getJSONObject(0).optString("ground_name")
                    selectedGrounNames = selectedGround
                    val datas = NorviRex.getApp().getDbHelper().T0(selectedGround)
                    if (datas != null) {
                        selectedGrounds.add(datas)
                    }
                    var i = 1
                    while (i < grounds.length()) {
                        val ss = grounds.getJSONObject(i).optString("ground_name")
                        val datas1 = NorviRex.getApp().getDbHelper().T0(ss)
                        if (datas1 != null) {
                            selectedGrounds.add(datas1)
                        }
                        selectedGrounNames = "$selectedGrounNames, $ss"
                        i++
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return selectedGrounNames + ","
        }
        return ""
    }


    /**
     * The selectedItem comparison is made with the string "1"; any other choice shows the two
     * views again and clears duration and break for new input.
     */
    private class SpinnerSelectionListener(private val binding: f3) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (binding.B.selectedItem.equals("1")) {
                binding.o.visibility = View.GONE
                binding.m.visibility = View.GONE
                binding.h.setText("0")
                binding.f.setText("0")
            } else {
                binding.o.visibility = View.VISIBLE
                binding.m.visibility = View.VISIBLE
                binding.h.setText("")
                binding.f.setText("")
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    /**
     * Changes the shared resource configuration and the JVM default locale in place; the date and
     * time pickers switch to English and back through this.
     */
    fun setAppLocale(locale: Locale) {
        val resources = getResources()
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        createConfigurationContext(configuration)
        Locale.setDefault(resources.configuration.locale)
    }

    /**
     * Opens the date picker between the tournament's start and end dates. The earliest and initial
     * date is the start date or now, whichever is later, so past days cannot be picked.
     */
    fun showMatchDatePicker() {
        setAppLocale(Locale.ENGLISH)
        var matchMinDate = v.p0(tournamentModel.getFromDate(), "yyyy-MM-dd'T'HH:mm:ssZ").time
        if (matchMinDate <= Date().time) {
            matchMinDate = Date().time
        }
        timePicker!!.a(this, "dd-MM-yyyy", matchMinDate, v.p0(tournamentModel.getToDate(), "yyyy-MM-dd'T'HH:mm:ss").time, matchMinDate)
    }


    /**
     * Refreshes cityGrounds from the local database for a non-zero city; with 0 the previous list
     * is kept.
     */
    private fun loadGroundsForCity(cityId: Int) {
        if (cityId != 0) {
            val data = NorviRex.database.U0(cityId)
            cityGrounds = data
        }

        val groundNames = arrayOfNulls<String>(cityGrounds.size)
        for (i in cityGrounds.indices) {
            groundNames[i] = cityGrounds[i].groundName
        }
    }


    /**
     * Rebuilds every ground chip from selectedGrounds. Each chip's tag holds its pkGroundId, which
     * removeGroundById uses when its close icon is tapped.
     */
    private fun showSelectedGrounds() {
        val pro = Typeface.createFromAsset(this.assets, getString(R.string.font_sourcesans_pro_semibold))
        binding.e.removeAllViews()
        if (selectedGrounds.size > 0) {
            for (i in selectedGrounds.indices) {
                val teamTag = Chip(this)

                teamTag.text = selectedGrounds[i].getGroundName()

                teamTag.isClickable = true
                teamTag.isCheckable = false
                teamTag.chipBackgroundColor = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, R.color.win_team))
                teamTag.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white))
                teamTag.typeface = pro
                teamTag.textSize = 14f
                teamTag.closeIconTint = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, R.color.white_60_opacity))
                teamTag.isCloseIconVisible = true

                teamTag.tag = selectedGrounds[i].pkGroundId
                // Drops the ground from the list as well as the view, so a later submit no longer
                // sends it.
                teamTag.setOnCloseIconClickListener {
                    TransitionManager.beginDelayedTransition(binding.e)
                    removeGroundById(teamTag.tag)
                    binding.e.removeView(teamTag)
                }
                binding.e.addView(teamTag)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        // The toolbar up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    /**
     * Attached to the city field: any text change, including the setText calls in onCreate and
     * onActivityResult, removes every ground chip and empties selectedGrounds.
     */
    private class GroundClearWatcher(private val binding: f3,
                                     private val activity: ScheduleMatchAutoActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.e.removeAllViews()
            activity.selectedGrounds.clear()
        }

        override fun afterTextChanged(s: Editable) {
        }
    }
}
