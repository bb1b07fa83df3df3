/*
 * Shows a player's wagon wheel of shots fetched from one of several server endpoints, and lets the
 * user narrow the drawing by innings and by shot outcome. onCreate reads the intent extras into
 * fields, then loadWagonWheelData picks an endpoint from those fields and parses the JSON reply
 * with Gson into wagonWheelDataItems. updateWheelVisibility then shows either the empty state or
 * the legend row and a full drawing. The innings choice comes back from FilterDialogFragment
 * through l0 into selectedFilter, and a legend tap passes its numeric value to drawWagonWheel.
 * Every draw applies both filters together and uses the binding views set up in onCreate.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.WagonWheelData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.s2
import com.microsoft.clarity.z6.v

import org.json.JSONException

import retrofit2.Call

class PlayerWagonWheelActivityKt : BaseActivity(), o0{
    private lateinit var binding : s2

    private var playerId: Int = 0
    private var matchId: Int = 0
    /**
     * Used only by the upcoming-match queries; it is overwritten with the ball_type extra, or with
     * an empty string if that extra is present but null.
     */
    private var ballType: String = "TENNIS"

    /**
     * Innings number for the upcoming-match queries, default 1; matchInning below is a separate
     * value used only by the tournament and highlights queries.
     */
    private var matchInnings: Int = 1
    private var matchInning: Int = 0
    private var playerName: String = ""
    private var matchOvers: String = ""

    private var teamId: Int = 0

    private var tournamentId: Int? = null
    private var extraGroundId: Int? = null
    private var filterType: String? = null
    private var filterValue: String? = null

    private var isTournamentMatch = false
    private var loadingDialog: Dialog? = null

    /**
     * Index of the innings option chosen in the filter dialog: 0 means all innings, and 1 to 4
     * keep only shots whose inning equals that number.
     */
    private var selectedFilter = 0

    private var wagonWheelData: WagonWheelData? = null
    /**
     * Stays null until a reply parses; drawWagonWheel dereferences it with !!, so callers check
     * for null or run only after a successful load.
     */
    private var wagonWheelDataItems: ArrayList<WagonWheelDataItem>? = null

    private var filterMenuItem: MenuItem? = null
    private var filterCountView: TextView? = null
    private var filterModels: ArrayList<FilterModel>? = null

    private var isUpcomingMatch = false
    private var cardType = ""
    /**
     * When true, the filter dialog offers Batting and Bowling instead of innings, and a choice
     * triggers a new request rather than a local redraw.
     */
    private var hasBattingBowlingFilter = false
    private var selectedBattingBowlingFilter = 0
    /**
     * Picks between the batting and bowling endpoints for upcoming and career queries; it defaults
     * to true when the extra is missing.
     */
    private var isBatsman = true
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = s2.c(layoutInflater)
            setContentView(binding.b())
            q.a(this)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            // Extras must be read first because loadWagonWheelData chooses its endpoint entirely
            // from the fields they fill.
            readIntentExtras()
            loadWagonWheelData()
        }

        override fun onCreateOptionsMenu(menu: Menu): Boolean {
            menuInflater.inflate(R.menu.menu_search, menu)
            filterMenuItem = menu.findItem(R.id.action_filter)
            menu.findItem(R.id.action_search).isVisible = false
            // The filter icon is hidden for tournament matches and for past-match batting
            // insights, so the innings filter can only be changed on the other screen types.
            filterMenuItem?.isVisible = !isTournamentMatch && cardType != "PAST_MATCH_BATTING_INSIGHTS"
            val actionLayout = menu.findItem(R.id.action_filter).actionView
            filterCountView = actionLayout?.findViewById<View>(R.id.txtCount) as TextView
            // The badge reflects whichever selection index is active for the current filter mode;
            // index 0 hides it.
            updateFilterBadge(if (hasBattingBowlingFilter) selectedBattingBowlingFilter else selectedFilter)
            actionLayout?.setOnClickListener { onFilterClick(it) }
            return true
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                android.R.id.home -> {
                    setResult(Activity.RESULT_OK)
                    v.P(this)
                }
            }
            return super.onOptionsItemSelected(item)
        }

        /**
         * Rebuilds the option list on every open and passes the current index separately, so the
         * dialog receives the active choice in "selectedFilter" rather than from the list's flags.
         */
        private fun onFilterClick(view: View) {
            buildFilterList()
            val filterDialog = FilterDialogFragment.newInstance()
            filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
            // This tag must match the type string checked in l0, otherwise the dialog's result is
            // ignored.
            bundle.putString("filterType", "filterWagonWheel")
            bundle.putParcelableArrayList("filter_data", filterModels)
            bundle.putInt("selectedFilter", if (hasBattingBowlingFilter) selectedBattingBowlingFilter else selectedFilter)
            filterDialog.arguments = bundle
            filterDialog.isCancelable = true
            filterDialog.show(supportFragmentManager, "fragment_alert")
        }

        /**
         * Receives the dialog result, where position is the index into the list built by
         * buildFilterList. Example: choosing "2nd Innings" gives position 2, so only shots with
         * inning 2 are redrawn.
         */
        override fun l0(position: Int?, type: String?) {
            if (type.equals("filterWagonWheel", ignoreCase = true)) {
                if (hasBattingBowlingFilter) {
                    selectedBattingBowlingFilter = position!!
                    filterValue = if (position == 0) "batting" else "bowling"
                    loadWagonWheelData()
                } else {
                    selectedFilter = position!!
                    // Innings filtering is applied locally to the already loaded items, so no
                    // request is made; before the first load there is nothing to redraw.
                    if (wagonWheelDataItems != null) drawWagonWheel(-1)
                }
                updateFilterBadge(selectedFilter)
                // Recreates the menu so onCreateOptionsMenu reapplies visibility and the badge
                // from the updated fields.
                invalidateOptionsMenu()
            }
        }

        override fun onStop() {
            super.onStop()
            // Uses the same tag string given to the request in loadWagonWheelData, so the two
            // strings must stay identical.
            com.microsoft.clarity.d7.a.a("getBatsmanWagonWheelData")
        }

        /**
         * Each optional extra is read only when present, so a field keeps its declared default
         * otherwise; match_id is read here and again for tournament matches.
         */
        private fun readIntentExtras() {
            playerId = intent.extras?.getInt("playerId", 0) ?: 0
            playerName = intent.extras?.getString("playerName", "") ?: ""
            isBatsman = intent.extras?.getBoolean("isBatsman", true) ?: true
            if (intent.hasExtra("cardType")) {
                cardType = intent.extras?.getString("cardType", "") ?: ""
            }
            if (intent.hasExtra("teamId")) {
                teamId = intent.extras?.getInt("teamId", 0) ?: 0
            }
            if (intent.hasExtra("match_overs")) {
                matchOvers = intent.extras?.getString("match_overs", "") ?: ""
            }
            if (intent.hasExtra("match_id")) {
                matchId = intent.extras?.getInt("match_id",0) ?: 0
            }

            // The presence of ball_type alone marks the screen as an upcoming-match view.
            // match_inning is then read as the innings for the upcoming query, with 1 if it is
            // absent.
            if (intent.hasExtra("ball_type")) {
                ballType = intent.extras?.getString("ball_type") ?: ""
                matchInnings = intent.extras?.getInt("match_inning", 1) ?:1
                isUpcomingMatch = true
                invalidateOptionsMenu()
            }

            title = playerName
            // For tournament matches the match id is read again, and match_inning goes into
            // matchInning with default 0, unlike the upcoming branch, which uses matchInnings with
            // default 1.
            if (intent.hasExtra("is_tournament_match") && intent.getBooleanExtra(
                    "is_tournament_match",
                    false
                )
            ) {
                isTournamentMatch = true
                // These ids are nullable here but are unwrapped with !! in the tournament batting
                // and bowling queries.
                tournamentId = intent.extras?.getInt("tournament_id", 0)
                extraGroundId = intent.extras?.getInt("extra_ground_id", 0)
                matchId = intent.extras?.getInt("match_id", 0) ?: 0
                matchInning = intent.extras?.getInt("match_inning", 0) ?: 0
                filterType = intent.extras?.getString("filterType", "")
            }

            invalidateOptionsMenu() // update options menu state

        }

        /**
         * Called each time a load finds plottable shots; the legend entries come from
         * createLegendModels, and their values are the codes drawWagonWheel understands.
         */
        private fun setupLegendList() {
            binding.g.j.visibility = View.VISIBLE
            binding.g.j.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.g.j.isNestedScrollingEnabled = false
            val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, createLegendModels())
            binding.g.j.adapter = adapter
            binding.g.j.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val item = adapter.data[position]
                    if (item is WagonWheelLegendsModel) {
                        // A legend value is parsed as an integer, and a null value falls back to
                        // -1, which draws all shots. Example: tapping "4's" (value "4") calls
                        // drawWagonWheel(4).
                        val legendType = item.value?.toInt() ?: -1
                        drawWagonWheel(legendType)
                    }
                }
            })
        }

        /**
         * Endpoint choice is ordered: tournament first, then the batting/bowling filter, then
         * upcoming match, then past-match batting insights, and finally career data by team.
         * Example: a non-tournament intent carrying ball_type and isBatsman=false reaches the
         * upcoming bowling query.
         */
        private fun loadWagonWheelData() {
            val accessToken = v.m4(this@PlayerWagonWheelActivityKt)
            val authToken = com.norvirex.norvirex.NorviRex.getInstance().getAccessToken2()
            val loadwall: Call<JsonObject>

                if (isTournamentMatch) {
                    // Tournament requests are split by cardType against the batting and bowling
                    // type constants; any other card type is sent to the highlights query together
                    // with the overs and the card type itself.
                    if (cardType.equals(HighlightsData.newInstance().TYPE_BATTING, ignoreCase = true)) {
                        loadwall =
                            NorviRex.apiService.getTournamentBattingWagonWheelData(accessToken, authToken, tournamentId!!,
                                extraGroundId!!, playerId, matchId, matchInning, filterType
                            )
                    } else if (cardType.equals(HighlightsData.newInstance().TYPE_BOWLING, ignoreCase = true)) {
                        loadwall =
                            NorviRex.apiService.getTournamentBowlingWagonWheelData(accessToken, authToken, tournamentId!!,
                                extraGroundId!!, playerId, matchId, matchInning, filterType
                            )
                    } else {
                        loadwall = NorviRex.apiService.getTournamentHighlightsWagonWheelData(
                            accessToken,
                            authToken,
                            matchId,
                            playerId,
                            matchOvers,
                            matchInning,
                            cardType
                        )
                    }
                } else if (hasBattingBowlingFilter) {
                    // Sends filterValue, which l0 sets to "batting" for position 0 and "bowling"
                    // for any other position.
                    loadwall = NorviRex.apiService.getFilteredWagonWheelData(
                        accessToken,
                        authToken,
                        matchId,
                        playerId,
                        filterValue
                    )
                } else if (isUpcomingMatch) {
                    loadwall = if (isBatsman) {
                        NorviRex.apiService.getUpcomingInsightsBattingWagonWheelData(
                            accessToken,
                            authToken,
                            playerId,
                            ballType,
                            matchInnings
                        )
                    } else {
                        NorviRex.apiService.getUpcomingInsightsBowlingWagonWheelData(
                            accessToken,
                            authToken,
                            playerId,
                            ballType,
                            matchInnings
                        )
                    }
                } else {
                    // This exact string is also checked in onCreateOptionsMenu to hide the filter,
                    // so both places must change together.
                    if (cardType == "PAST_MATCH_BATTING_INSIGHTS") {
                        loadwall =
                            NorviRex.apiService.getPastMatchBattingWagonWheelData(
                                accessToken,
                                authToken,
                                matchId,
                                playerId
                            )
                    } else {
                        loadwall = if (isBatsman) {
                            NorviRex.apiService.getPlayerBattingWagonWheelData(accessToken, authToken, playerId, teamId)
                        } else {
                            NorviRex.apiService.getPlayerBowlingWagonWheelData(accessToken, authToken, playerId, teamId)
                        }
                    }

                }

            // The dialog created here is handed to v.b2 on both the error path and the normal path
            // of the callback below.
            loadingDialog = v.O3(this, true)

            com.microsoft.clarity.d7.a.b("getBatsmanWagonWheelData", loadwall, object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {

                    // On error the previous data is kept and the wheel is not redrawn.
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        com.microsoft.clarity.z6.g.A(this@PlayerWagonWheelActivityKt, err.getMessage())
                        v.b2(loadingDialog)
                        return

                    }

                    // A parse failure is caught below, and a missing list is shown as empty.
                    val result = response!!.getData() as JsonObject
                    com.microsoft.clarity.xl.e.b("getBatsmanWagonWheelData $result")
                    try {


                        val gson = Gson()
                        // Each successful reply replaces both the parsed object and the item list,
                        // so a filter change through l0 always works on the latest load.
                        wagonWheelData =
                            gson.fromJson(result.toString(), WagonWheelData::class.java)

                        wagonWheelDataItems = wagonWheelData?.wagonWheelData


                        // Runs inside the try, so an exception while setting up or drawing the
                        // wheel is caught and printed as well.
                        updateWheelVisibility()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    v.b2(loadingDialog)

                }
            })
        }

    /**
     * The second argument is the code drawWagonWheel and getFilterTitle switch on: 7 for outs and
     * 0, 1, 2, 4 and 6 for run types.
     */
    private fun createLegendModels(): List<WagonWheelLegendsModel> {

        val list = ArrayList<WagonWheelLegendsModel>()
        list.add(
            WagonWheelLegendsModel(
                "Out",
                "7",
                "#f37338",
                "#FFFFFF"
            )
        )
        list.add(
            WagonWheelLegendsModel(
                "Dots",
                "0",
                "#FFFFFF",
                "#2A373F"
            )
        )
        list.add(
            WagonWheelLegendsModel(
                "1's",
                "1",
                "#00719C",
                "#FFFFFF"
            )
        )
        list.add(
            WagonWheelLegendsModel(
                "2's",
                "2",
                "#E5B344",
                "#FFFFFF"
            )
        )
        list.add(
            WagonWheelLegendsModel(
                "4's",
                "4",
                "#AD56A4",
                "#FFFFFF"
            )
        )
        list.add(
            WagonWheelLegendsModel(
                "6's",
                "6",
                "#E04B35",
                "#FFFFFF"
            )
        )
        return list
    }

    /**
     * Decides between the empty state and the drawn wheel. The empty state clears the wheel's draw
     * and run data and hides the legend row and the count label.
     */
    private fun updateWheelVisibility() {
        val items = wagonWheelDataItems

        if (items == null || items.isEmpty()) {
            binding.g.f.visibility = View.VISIBLE
            binding.g.b.setDrawDataAll(java.util.ArrayList())
            binding.g.j.visibility = View.GONE
            binding.g.b.clearRunData()
            binding.g.k.visibility = View.GONE
            return
        }

        // One plottable shot is enough to show the wheel. A shot counts when its degrees and
        // percentage are not both "0" and v.l2 is false for at least one of them.
        var hasPlottableShot = false

        for (item in items) {
            val angle = item.wagonDegrees
            val percentage = item.wagonPercentage

            // A shot with zero angle and zero length has no position on the wheel
            if (angle.equals("0", ignoreCase = true) &&
                percentage.equals("0", ignoreCase = true)
            ) {
                continue
            }
            if (!v.l2(item.wagonDegrees) || !v.l2(item.wagonPercentage)) {
                hasPlottableShot = true
                break
            }
        }

        if (!hasPlottableShot) {
            binding.g.f.visibility = View.VISIBLE
            binding.g.b.setDrawDataAll(java.util.ArrayList())
            binding.g.j.visibility = View.GONE
            binding.g.b.clearRunData()
            binding.g.k.visibility = View.GONE
        } else {
            binding.g.f.visibility = View.GONE
            setupLegendList()
            drawWagonWheel(-1)
            // Draws all shots immediately and again 500 ms later, both times through
            // drawWagonWheel(-1) with the current innings filter.
            Handler().postDelayed({ drawAllDelayed() }, 500)
            // The view bound to x is the control that returns from a legend selection to the full
            // drawing.
            binding.g.x.setOnClickListener { drawAllOnClick(it) }
        }
    }

    /**
     * A legendType of -1 or below draws every shot that passes the innings filter. A value of 0 or
     * above then also keeps only shots of that outcome and shows their count.
     */
    private fun drawWagonWheel(legendType : Int){

        var wagonWheelItems = java.util.ArrayList<WagonWheelDataItem>()

        // Filter 0 uses the loaded list itself, not a copy; any other value builds a new list and
        // drops items whose inning is null.
        if (selectedFilter == 0) {
            wagonWheelItems = wagonWheelDataItems!!
        } else {
            for (item in wagonWheelDataItems!!) {
                val inning = item.inning
                if (selectedFilter == 1 && inning != null && inning == 1) {
                    wagonWheelItems.add(item)
                    continue
                }
                if (selectedFilter == 2 && inning != null && inning == 2) {
                    wagonWheelItems.add(item)
                    continue
                }
                if (selectedFilter == 3 && inning != null && inning == 3) {
                    wagonWheelItems.add(item)
                    continue
                }
                if (selectedFilter == 4 && inning != null && inning == 4) {
                    wagonWheelItems.add(item)
                }
            }
        }

        // The legend path skips the same unplottable shots that updateWheelVisibility ignores, so
        // the count matches what can be drawn.
        if (legendType >= 0) {
            val filteredItems = java.util.ArrayList<WagonWheelDataItem>()
            for (item in wagonWheelItems) {
                val degrees = item.wagonDegrees

                // Skip shots that have no position on the wheel
                if (degrees.equals("0", ignoreCase = true) && item.wagonPercentage.equals(
                        "0",
                        ignoreCase = true
                    )
                ) {
                    continue
                }
                if (v.l2(item.wagonDegrees) && v.l2(item.wagonPercentage)) {
                    continue
                }

                if (legendType == 7 && item.isOut != null && item.isOut == 1) {
                    filteredItems.add(item)
                } else if (legendType == 0 && item.run != null && item.run == 0 && item.extraRun != null && item.extraRun == 0) {
                    filteredItems.add(item)
                } else if (legendType == 1 && item.run != null && item.run == 1) {
                    filteredItems.add(item)
                } else if (legendType == 1 && item.extraRun != null && item.extraRun == 1) {
                    filteredItems.add(item)
                } else if (legendType == 4 && (item.run == 4 || item.extraRun == 4) && item.isBoundary != null && item.isBoundary == 1) {
                    filteredItems.add(item)
                } else if (legendType == 6 && (item.run == 6 || item.extraRun == 6) && item.isBoundary != null && item.isBoundary == 1) {
                    filteredItems.add(item)
                } else if (legendType == 2 && (item.run!! > 1 || item.extraRun!! > 1) && item.isBoundary != null && item.isBoundary == 0) {
                    filteredItems.add(item)
                }
            }

            // Outs are drawn with percentage-by-runs turned off; every other legend type, and the
            // full drawing, turns it on.
            if (legendType == 7) {
                binding.g.b.setShowPercentageByRuns(false)
            } else {
                binding.g.b.setShowPercentageByRuns(true)
            }

            binding.g.b.setDrawDataAll(filteredItems)
            binding.g.k.visibility = View.VISIBLE
            // The underline is added with a bitwise OR on every legend draw, so repeated draws
            // leave the other paint flags unchanged.
            binding.g.x.setPaintFlags(
                binding.g.x.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
            )
            binding.g.u.setText(
                getFilterTitle(legendType) + " : " + filteredItems.size
            )
        } else {
            // The full drawing hides the count label with INVISIBLE rather than GONE and clears
            // its text.
            binding.g.b.setShowPercentageByRuns(true)
            binding.g.b.setDrawDataAll(wagonWheelItems)
            binding.g.k.visibility = View.INVISIBLE
            binding.g.u.setText("")
        }
    }

    /**
     * Keys match the legend values from createLegendModels; any other code yields an empty title.
     */
    private fun getFilterTitle(type: Int): String {
        return when (type) {

            7 -> getString(R.string.outs)
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            else -> ""
        }
    }

    /**
     * The list is created once and cleared on every call, so its order always matches the indexes
     * l0 stores. The first entry is always the one flagged true.
     */
    private fun buildFilterList()  {
        if (filterModels == null) {
            filterModels = ArrayList<FilterModel>()
        }
        filterModels!!.clear()
        if (hasBattingBowlingFilter) {
            filterModels!!.add(FilterModel("Batting", true))
            filterModels!!.add(FilterModel("Bowling", false))
        } else {
            filterModels!!.add(FilterModel("All Innings", true))
            filterModels!!.add(FilterModel("1st Innings", false))
            filterModels!!.add(FilterModel("2nd Innings", false))
            filterModels!!.add(FilterModel("3rd Innings", false))
            filterModels!!.add(FilterModel("4th Innings", false))
        }

    }

    /**
     * Zero hides the badge; any other index shows the fixed text "1", since only one option can be
     * active.
     */
    private fun updateFilterCount(count: Int) {
        if (count == 0) {
            filterCountView!!.visibility = View.GONE
        } else {
            filterCountView!!.visibility = View.VISIBLE
            filterCountView!!.setText("1")
        }
    }

    /**
     * Does nothing until onCreateOptionsMenu has found the badge view, and then posts the update
     * with runOnUiThread.
     */
    private fun updateFilterBadge(selected: Int)  {
        if (filterCountView != null) {
            runOnUiThread { updateFilterCount(selected) }
        }
    }



    /**
     * Target of the delayed redraw in updateWheelVisibility; it draws all shots under the current
     * innings filter.
     */
    fun drawAllDelayed() {
        drawWagonWheel(-1)
    }

    /**
     * Click handler for the view bound to x; the clicked view is not used.
     */
    fun drawAllOnClick(view: View) {
        drawWagonWheel(-1)
    }
}
