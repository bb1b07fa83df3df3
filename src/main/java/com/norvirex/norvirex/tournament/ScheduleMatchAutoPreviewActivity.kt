/*
 * Shows an automatically generated set of tournament match previews, lets the user filter, edit,
 * delete and share them, and then creates every remaining preview as a real match. onCreate reads
 * the AutoScheduleData extra first and only then asks the server for previews, because the request
 * is built from that data. The response fills previewList and the five filter option lists. The
 * adapter shows either previewList itself or a filtered copy holding the same item objects, so
 * edits and deletions made through the adapter reach previewList. Generating walks previewList
 * from the front, one create call at a time, and finishes with RESULT_OK once it is empty.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.CreateMatchRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterAutoScheduleActivity
import com.norvirex.norvirex.model.AutoScheduleData
import com.norvirex.norvirex.model.AutoScheduleMatchPreview
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.g3
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ScheduleMatchAutoPreviewActivity : BaseActivity2() {

    private var filterActionView: View? = null
    private var filterCountView: TextView? = null
    /**
     * Number of checked options across all five filter lists. It is recounted from zero on each
     * filter result and shown on the menu badge, where 0 hides the badge.
     */
    private var checkedFilterCount = 0
    private lateinit var binding: g3
    lateinit var autoScheduleData: AutoScheduleData
    /**
     * Full set of previews from the server, in response order. Clash checks and match creation
     * both read it, so filters never shrink what gets generated; only deletions and successful
     * creations remove items.
     */
    val previewList = ArrayList<AutoScheduleMatchPreview>()
    var previewAdapter: AutoScheduleMatchPreviewAdapter? = null
        private set

    /**
     * Filter options, one per distinct value in previewList, each starting unchecked. After a
     * filter result they are replaced by the lists the filter screen returns, so checked states
     * carry into the next openFilter call.
     */
    var groundList = ArrayList<FilterModel>()
    var locationList = ArrayList<FilterModel>()
    var dateTimeList = ArrayList<FilterModel>()
    var teamList = ArrayList<FilterModel>()
    var extraGroupList = ArrayList<FilterModel>()
    private var progressDialog: Dialog? = null

    /**
     * Adapter position of the preview whose edit dialog was opened last, -1 until the first edit
     * tap. updateMatch and hasConflict index the adapter data with it, so it refers to the list
     * that was shown when the edit began.
     */
    private var editPosition = -1

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    private val resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onFilterResult(result)
            }

    /**
     * Only RESULT_OK is handled; any other result leaves the list and badge unchanged. On OK, the
     * result data and all five list extras must be present, or the !! operators throw.
     */
    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Reset here because each of the five getCheckedFilterNames calls below adds its
            // checked items to this counter; for example, two teams and one ground checked gives
            // 3.
            checkedFilterCount = 0
            val data: Intent = result.data!!

            val extras = data.extras
            if (extras != null) {

                teamList =
                        extras.getParcelableArrayList("teams")!!
                locationList =
                        extras.getParcelableArrayList("extra_location")!!

                groundList =
                        extras.getParcelableArrayList("extraGroundList")!!

                extraGroupList =
                        extras.getParcelableArrayList("extra_groups")!!

                dateTimeList =
                        extras.getParcelableArrayList("extra_date_times")!!

                val filterTeams = getCheckedFilterNames(teamList)
                val filterCities = getCheckedFilterNames(locationList)
                val filterGrounds = getCheckedFilterNames(groundList)
                val filterGroups = getCheckedFilterNames(extraGroupList)
                val filterDateTimes = getCheckedFilterNames(dateTimeList)

                e.b("filterTeams $filterTeams")
                e.b("filterCities $filterCities")
                e.b("filterGrounds $filterGrounds")
                e.b("filterGroups $filterGroups")
                e.b("filterDateTimes $filterDateTimes")

                // Apply the checked filters to the preview list
                var filteredList = previewList

                // Filter by ground names
                if (filterGrounds.size > 0) {
                    // Categories combine with AND, and values within one category with OR. With
                    // grounds {G1, G2} and groups {A}, a match is kept only if its ground is G1 or
                    // G2 and its group is A. An empty category restricts nothing. If no category
                    // has checks, filteredList stays the very previewList object, which
                    // removePreview relies on.
                    filteredList = ArrayList(filteredList.filter { match ->
                        filterGrounds.contains(match.groundName)
                    })
                }

                // Filter by group names
                if (filterGroups.size > 0) {
                    filteredList = ArrayList(filteredList.filter { match ->
                        filterGroups.contains(match.groupName)
                    })
                }

                // Filter by city names
                if (filterCities.size > 0) {
                    filteredList = ArrayList(filteredList.filter { match ->
                        filterCities.contains(match.cityName)
                    })
                }

                // Filter by date/time
                if (filterDateTimes.size > 0) {
                    // Uses exact string equality with matchStartTime, since the date/time options
                    // were built from those same strings.
                    filteredList = ArrayList(filteredList.filter { match ->
                        filterDateTimes.contains(match.matchStartTime)
                    })
                }

                // Filter by team names (match if either teamA or teamB matches)
                if (filterTeams.size > 0) {
                    // Either side of the fixture counts, and the team options in teamList are
                    // built from both teamAName and teamBName values.
                    filteredList = ArrayList(filteredList.filter { match ->
                        filterTeams.contains(match.teamAName) || filterTeams.contains(match.teamBName)
                    })
                }

                // Does nothing before onCreateOptionsMenu has found the badge view;
                // onCreateOptionsMenu later pushes the stored count itself.
                refreshFilterCount(checkedFilterCount)

                e.b("filterMatchesData $filteredList")
                // The empty state appears when the filters leave nothing; previewList itself is
                // untouched.
                showEmptyState(
                    filteredList.isEmpty(),
                    getString(R.string.err_msg_autoschedule_filter)
                )
                // From here the adapter holds filteredList, so positions from later taps, edits,
                // deletions and sharing refer to this list, not to previewList.
                previewAdapter?.setNewData(filteredList)
                previewAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Hides the badge for 0 and otherwise shows the number as text.
     */
    private fun updateFilterCount(count: Int) {
        if (count == 0) {
            filterCountView?.visibility = View.GONE
        } else {
            filterCountView?.visibility = View.VISIBLE
            filterCountView?.text = count.toString()
        }
    }

    /**
     * Builds the shared schedule from what the adapter currently shows, so an active filter limits
     * the text. Returns null when the adapter does not exist yet or holds no items, and the share
     * action then does nothing. Each match adds four lines: the start time passed to v.n with an
     * input and an output pattern, "teamA vs teamB", the group, and "ground, city". A blank line
     * follows each match.
     */
    private fun buildShareText(): String? {

        val data = previewAdapter?.data ?: return null

        if (data.size > 0){
            val builder = StringBuilder()
            for (i in 0 until data.size) {

                val match = data[i] as AutoScheduleMatchPreview?
                val dateTime = v.n(
                    match?.matchStartTime,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "EE dd, MMM (hh:mm a)"
                )

                builder.appendLine(dateTime)
                builder.appendLine(
                    "${match?.teamAName} vs ${match?.teamBName}"
                )
                builder.appendLine(match?.groupName)
                builder.appendLine("${match?.groundName}, ${match?.cityName}")
                builder.append("\n")

            }
            return builder.toString()
        }

        return null
    }

    /**
     * Skips the update while the badge view is null, and otherwise posts it to the UI thread.
     */
    private fun refreshFilterCount(value: Int){
        if (filterCountView != null) {
            runOnUiThread {
                updateFilterCount(value)
            }
        }
    }

    /**
     * True when the two fixtures share at least one team id on any side. All four A/B pairings are
     * checked, so teamBId 7 in one fixture and teamAId 7 in the other counts as a match.
     */
    private fun isSameTeam(
        currentSummary: AutoScheduleMatchPreview,
        newSummary: AutoScheduleMatchPreview?
    ): Boolean {

        return currentSummary.teamAId == newSummary?.teamAId ||
                currentSummary.teamAId == newSummary?.teamBId ||
                currentSummary.teamBId == newSummary?.teamAId ||
                currentSummary.teamBId == newSummary?.teamBId
    }

    /**
     * setupListeners must run before fetchPreviews because it initialises the lateinit
     * autoScheduleData, which fetchPreviews reads immediately.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = g3.c(layoutInflater)
        setContentView(binding.b())
        // The !! throws if the activity has no support action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.schedule_match_auto)

        setupListeners()
        fetchPreviews()
    }

    private fun setupListeners() {
        // The launching intent must carry this extra; without it the !! throws during onCreate.
        autoScheduleData = intent.getParcelableExtra("extra_auto_schedule_data")!!
        // One listener handles both child buttons of a row. The delete icon asks for confirmation,
        // and the edit icon records the position and opens the edit dialog.
        binding.d.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                if (view != null) {

                    if (view.id == R.id.ivDelete) {
                        confirmDelete(position)
                    } else if (view.id == R.id.ivEdit) {
                        // Stored here because updateMatch receives no position and needs to know
                        // which row to change.
                        editPosition = position

                        // The dialog gets the tapped preview from the adapter's current data, plus
                        // the tournament's first and last dates as extra_min_date and
                        // extra_max_date. Because isCancelable is false, back presses and outside
                        // taps do not dismiss it.
                        val dialog = MatchSchedulePreviewDialog.newInstance()
                        dialog.isCancelable = false
                        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        dialog.arguments = Bundle().apply {
                            putParcelable("extra_match_summary", previewAdapter!!.data[position])
                            putString("extra_min_date", autoScheduleData.tournamentFromDate)
                            putString("extra_max_date", autoScheduleData.tournamentToDate)
                        }

                        dialog.show(supportFragmentManager, "Dialog Fragment")
                    }
                }
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int
            ) {
            }

        })

        binding.b.setOnClickListener(::onGenerateClick)
    }

    /**
     * Does nothing when no previews are left. Otherwise it keeps the dialog returned by v.Q3 in
     * progressDialog and starts the chain with the first preview; createMatch then works through
     * the rest.
     */
    private fun onGenerateClick(view: View){

        if (previewList.size > 0){
            progressDialog = v.Q3(this@ScheduleMatchAutoPreviewActivity,
                getString(R.string.generating_schedule), false
            )
            createMatch(previewList[0])
        }
    }

    /**
     * Passes a click listener to v.E3. removePreview acts only when the clicked view is
     * R.id.btnAction, so any other button leaves the list as it is. The position is the adapter
     * position captured when the row was tapped.
     */
    fun confirmDelete(position: Int) {
        val positiveClick = View.OnClickListener { v ->
            removePreview(position, v)
        }

        v.E3(
            this@ScheduleMatchAutoPreviewActivity, getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_schedule), "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            positiveClick, false
        )
    }

    /**
     * Swaps the visibility of binding.c and the binding.e layout. With show=false, binding.c is
     * visible and binding.e is hidden. With show=true it is the reverse, and binding.e is filled
     * with the empty-card image and the message while binding.e.d is hidden.
     */
    private fun showEmptyState(show: Boolean, message: String) {
        if (!show) {
            binding.c.visibility = View.VISIBLE
            binding.e.b().visibility = View.GONE
        } else {
            binding.c.visibility = View.GONE
            binding.e.b().visibility = View.VISIBLE
            binding.e.c.setImageResource(R.drawable.tournament_match_empty_card)
            binding.e.e.text = message
            binding.e.d.visibility = View.GONE
        }
    }

    /**
     * Returns the names of the checked options in list order. As a side effect it adds one to
     * checkedFilterCount per checked option. A null or empty list gives an empty result and leaves
     * the counter unchanged.
     */
    private fun getCheckedFilterNames(filterList: ArrayList<FilterModel>?): ArrayList<String> {
        val checkedNames = arrayListOf<String>()

        if (filterList != null && filterList.size > 0) {
            for (filter in filterList) {
                if (filter.isCheck) {
                    checkedFilterCount++
                    checkedNames.add(filter.name)
                }
            }
        }

        return checkedNames
    }

    /**
     * Sends the schedule settings as a request, then builds the previews and filter options from
     * the response. progressDialog holds whatever v.O3 returns, and it is passed to v.b2 when the
     * callback runs.
     */
    private fun fetchPreviews() {

        progressDialog = v.O3(this@ScheduleMatchAutoPreviewActivity,true)

        val request = JSONObject()

        request.put("tournament_id",  autoScheduleData.tournamentId)
        request.put("tournament_round_id",  autoScheduleData.tournamentRoundId)
        request.put("start_date",  autoScheduleData.startDate)
        request.put("start_time",  autoScheduleData.startTime)
        request.put("match_duration",  autoScheduleData.matchDuration)
        request.put("break_between_2_match",  autoScheduleData.breakTime)
        request.put("daily_per_ground_match",  autoScheduleData.dailyPerGroundMatches)
        // Week days are sent as a JSON array, each entry converted with toInt() in list order.
        val weekDaysArray = JSONArray()
        for (i in autoScheduleData.weekDays.indices) {
            weekDaysArray.put(autoScheduleData.weekDays.get(i).toInt())
        }
        request.put("week_day", weekDaysArray)
        request.put(
            "no_of_time_team_play_against_each_other",
            autoScheduleData.numberOfTimeTeamPlay
        )

        e.b("Request $request")
        // The org.json object is parsed again by Gson into a JsonObject, the body type that
        // addTournamentGroundAndCity takes.
        val reqJsonObject = Gson().fromJson(request.toString(), JsonObject::class.java)

        a.b(
            "add_tournament_ground_and_city", NorviRex.apiService.addTournamentGroundAndCity(
                v.m4(this@ScheduleMatchAutoPreviewActivity),
                NorviRex.getApp().accessToken2,
                reqJsonObject
            ), object : n() {
                // Receives either an error or a response. On error the screen closes; on success,
                // baseResponse must be non-null.
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {

                    v.b2(progressDialog)

                    if (error != null) {
                        // Failure ends the screen with RESULT_CANCELED and the
                        // server message in extra_message.
                        intent = Intent()
                        intent.putExtra("extra_message", error.message)
                        this@ScheduleMatchAutoPreviewActivity.setResult(Activity.RESULT_CANCELED, intent)
                        finish()
                    } else {
                        try {
                            val matchArray = baseResponse!!.jsonArray
                            e.b("auto schedule preview data: $matchArray")

                            val gson = Gson()
                            // With an empty array, previewList and the filter lists stay empty,
                            // but the title and adapter are still set up.
                            if (matchArray.length() > 0) {
                                for (i in 0 until matchArray.length()) {
                                    previewList.add(gson.fromJson(matchArray.getJSONObject(i).toString(), AutoScheduleMatchPreview::class.java))
                                }

                                // Build the filter options from the distinct values of the previews
                                val groupList = previewList.groupBy { it.groupName }
                                // groupBy keeps keys in first-appearance order, so each option
                                // list holds the distinct values in the order they first occur;
                                // grounds G1, G2, G1 give the options G1 and G2.
                                extraGroupList = ArrayList(groupList.map { (groupName, groupSchedule) ->
                                    FilterModel(groupName, groupName, false)
                                })

                                val gList = previewList.groupBy { it.groundName }
                                groundList = ArrayList(gList.map { (groundName, groundSchedule) ->
                                    FilterModel(groundName, groundName, false)
                                })

                                val cityList = previewList.groupBy { it.cityName }
                                locationList = ArrayList(cityList.map { (cityName, citySchedules) ->
                                    FilterModel(cityName, cityName, false)
                                })

                                // The local dateTimeList shadows the field, so the field is
                                // assigned through this@ScheduleMatchAutoPreviewActivity.
                                val dateTimeList = previewList.groupBy { it.matchStartTime }
                                dateTimeList.let {
                                    this@ScheduleMatchAutoPreviewActivity.dateTimeList = ArrayList(
                                        dateTimeList.map { (dateTime, dateTimeSchedule) ->
                                            FilterModel(dateTime, dateTime, false)
                                        })
                                }

                                // Team options merge both sides of every fixture before grouping,
                                // so a team that only ever appears as team B still gets exactly
                                // one option.
                                val teamASchedules = (previewList.map { it.teamAName } + previewList.map { it.teamBName }).groupBy { it }
                                teamList =
                                    ArrayList(teamASchedules.map { (groupName, groupSchedule) ->
                                        FilterModel(groupName, groupName, false)
                                    })
                            }

                            // The title shows the round name and the total preview count with no
                            // space, for example "Round 1(6)".
                            title = autoScheduleData.tournamentRoundName + "(" + previewList.size + ")"


                            // The adapter is created only here, after the response. Until then
                            // previewAdapter is null, so buildShareText returns null.
                            setupAdapter()
                        } catch (e: JSONException) {
                            // A JSONException while reading the array is only printed. Previews
                            // added before it remain, but the title and adapter are not set up.
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    private fun setupAdapter() {
        // The adapter is built over previewList itself, so at first the adapter data and
        // previewList are the same object.
        previewAdapter = AutoScheduleMatchPreviewAdapter(R.layout.raw_auto_schedule_generate_preview, previewList, this)
        binding.d.adapter = previewAdapter
    }

    /**
     * Sends the current five option lists, with their check states, to the filter screen;
     * onFilterResult reads them back under the same keys.
     */
    private fun openFilter() {
        Intent(this@ScheduleMatchAutoPreviewActivity, FilterAutoScheduleActivity::class.java).apply {

            putParcelableArrayListExtra("extraGroundList", groundList)
            putParcelableArrayListExtra("teams", teamList)
            putParcelableArrayListExtra("extra_groups", extraGroupList)
            putParcelableArrayListExtra("extra_location", locationList)
            putParcelableArrayListExtra("extra_date_times", dateTimeList)

        }.also { resultLauncher.launch(it) }

        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Returns true when the new time is free. On the first clash it shows a dialog naming the
     * clashing fixture, its formatted time and its ground, then returns false. A preview clashes
     * when its matchStartTime occurs as a substring of startTime and it either uses the new ground
     * id or shares a team with currentSummary. All of previewList is checked, including previews
     * hidden by a filter.
     */
    private fun hasConflict(
        currentSummary: AutoScheduleMatchPreview?,
        startTime: String,
        newGroundId: Int?
    ): Boolean {

        // The match being edited is left out, so an edit that keeps its time clashes with no one.
        val edited = previewAdapter?.data?.getOrNull(editPosition)
        previewList.forEachIndexed { index, it ->

            e.b("Preview ${startTime}  match ${it.matchStartTime}")
            // The identity check (!==) skips the edited object itself, even when another preview
            // has equal field values.
            if (it !== edited && startTime.contains(it.matchStartTime)) {

                if (newGroundId == it.groundId || isSameTeam(it, currentSummary)) {
                    g.E(
                        this@ScheduleMatchAutoPreviewActivity,
                        getString(
                            R.string.err_ground_team_same_on_same_time,
                            it.teamAName,
                            it.teamBName,
                            v.n(
                                it.matchStartTime,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "EE dd, MMM (hh:mm a)"
                            ),
                            it.groundName
                        ),
                        getString(R.string.btn_ok)
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * Applies an edited start time and ground to the row at editPosition, but only when
     * hasConflict finds no clash; otherwise nothing changes. The item object is shared with
     * previewList, so the match that gets generated uses the new values.
     */
    fun updateMatch(
        matchSummary: AutoScheduleMatchPreview?,
        startTime: String,
        groundName: String?,
        groundId: Int?
    ) {
        if(hasConflict(matchSummary, startTime, groundId)) {
            previewAdapter!!.data[editPosition].matchStartTime = startTime
            previewAdapter!!.data[editPosition].groundName = groundName
            previewAdapter!!.data[editPosition].groundId = groundId
            previewAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate existing share menu
        menuInflater.inflate(R.menu.menu_share, menu)

        val filterItem = menu.findItem(R.id.action_filter)
        filterActionView = filterItem.actionView
        // The menu can be built after a filter result has arrived, so the stored count is pushed
        // to the badge here to keep it from being lost.
        filterCountView = filterActionView?.findViewById<View>(R.id.txtCount) as TextView
        refreshFilterCount(checkedFilterCount)
        filterActionView?.setOnClickListener(::onFilterClick)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen without setting a result.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_share -> {
                val scheduleText = buildShareText()

                // Nothing is shared when buildShareText returns null.
                if (scheduleText != null) {
                    val matchPreviewText = getString(
                        R.string.share_msg_share_shedule,
                        autoScheduleData.tournamentRoundName,
                        autoScheduleData.tournamentName
                    )

                    // The link appends the tournament id and name, then every space in the whole
                    // string becomes a hyphen, so a name "Summer Cup" ends up as "Summer-Cup".
                    val url =
                        ("https://scoreboard.example/tournament/" + autoScheduleData.tournamentId + "/" + autoScheduleData.tournamentName).replace(" ", "-")

                    // The message is laid out as the header, a blank line, the schedule text, then
                    // the link on its own line.
                    val shareMessage = "$matchPreviewText\n\n$scheduleText\n$url"

                    v.y3(
                       this@ScheduleMatchAutoPreviewActivity,
                        shareMessage
                    )
                }

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onFilterClick(view: View) {
        openFilter()
    }

    /**
     * When the adapter shows a filtered copy, positions differ between the two lists. The row is
     * therefore removed from that copy by position, and the same object is removed from
     * previewList by identity. When the adapter shows previewList itself, one removal covers both.
     */
    private fun removePreview(position: Int, view: View) {
        if (view.id == R.id.btnAction) {
            val adapterData = previewAdapter?.data
            if (adapterData != null && adapterData !== previewList) {
                val item = adapterData.removeAt(position)
                previewList.removeAll { it === item }
            } else {
                previewList.removeAt(position)
            }
            // Filter options are not rebuilt here, so an option can remain for a value that no
            // preview has anymore.
            previewAdapter?.notifyItemRemoved(position)
        }
    }

    /**
     * Creates one match from a preview plus the shared settings in autoScheduleData, with ids sent
     * as strings. Each success removes the head of previewList and calls this method again with
     * the new head, so matches are created one after another in list order.
     */
    private fun createMatch(preview: AutoScheduleMatchPreview) {

        val request = CreateMatchRequest(
            preview.teamAId.toString(),
            preview.teamBId.toString(),
            preview.cityId.toString(),
            preview.groundId.toString(),
            "",
            v.T1(preview.matchStartTime),
            autoScheduleData.matchOvers,
            autoScheduleData.ballType,
            autoScheduleData.matchInning,
            autoScheduleData.matchType,
            autoScheduleData.pitchType,
            autoScheduleData.tournamentId,
            autoScheduleData.tournamentRoundId,
            0,
            autoScheduleData.oversPerBowler,
            autoScheduleData.matchBalls,
            autoScheduleData.ballsPerBowler,
            autoScheduleData.oversPerPair,
            v.S(this@ScheduleMatchAutoPreviewActivity),
            1,
            0,
            0,
            -1
        )
        e.b("request $request")

        a.b(
            "create_match",
            NorviRex.apiService.createMatch(
                v.m4(this@ScheduleMatchAutoPreviewActivity),
                NorviRex.getApp().accessToken2, request
            ),
            object : n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // On error the chain stops with the failed preview still first in previewList,
                    // so pressing generate again resumes from it. Matches already created are no
                    // longer in the list.
                    if (error != null) {
                        v.b2(progressDialog)
                        e.b("err $error")
                        g.A(
                            this@ScheduleMatchAutoPreviewActivity,
                            error.message
                        )
                    } else {
                        // The response data must be a JsonObject, or this cast throws.
                        val jsonObject = baseResponse!!.data as JsonObject
                        e.b("jsonObject $jsonObject")

                        if (previewList.size > 0) {
                            previewList.removeAt(0)
                        }

                        // The screen finishes with RESULT_OK only after the last preview has
                        // succeeded.
                        if (previewList.size > 0) {
                            createMatch(previewList[0])
                        } else {
                            v.b2(progressDialog)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        )
    }

}
