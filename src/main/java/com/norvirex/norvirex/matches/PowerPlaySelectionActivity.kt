/*
 * Lets the user mark which overs of a match belong to power plays 1, 2 and 3, using three 8-column
 * grids whose items are PowerPlayOver records, one per over from 1 to matchOvers. The starting
 * state comes from the server when matchId is positive, or otherwise from a JSON string passed in
 * the launching intent. Both paths end in setAdapters, which binds the three lists to their grids.
 * Taps on each grid run neighbour checks so that a power play grows or shrinks only at its ends,
 * and selecting an over in one grid disables the same over in the other two. On submit the order
 * of power plays is checked and the selection is serialised into a power_play_data JSON object,
 * which is either returned to the caller or posted to the server.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PowerPlayOver
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.v2
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PowerPlaySelectionActivity : BaseActivity2() {

    /**
     * A positive value switches the screen to server mode, where readIntentExtras loads from the
     * server and submitPowerPlay posts to it. Zero or less keeps everything local, and the
     * selection goes back through the activity result.
     */
    var matchId: Int = 0
    var teamId: Int = 0
    /**
     * Number of items built in each grid; with 0 every grid is empty.
     */
    var matchOvers: Int = 0
    /**
     * Assigned only in setAdapters. The click listeners, submitPowerPlay and validateSelection
     * dereference all three with !!, so none of them may run before setAdapters has been called.
     */
    var adapterPowerPlay1: PowerPlayOversAdapter? = null
    var adapterPowerPlay2: PowerPlayOversAdapter? = null
    var adapterPowerPlay3: PowerPlayOversAdapter? = null
    /**
     * Copied unchanged into the is_start_match property of the submitted JSON.
     */
    var fromStartMatch: Int = 0
    lateinit var binding: v2
    /**
     * Sent with the server load and as the inning property of the submission. The fallback of 1
     * applies only when the intent has no extras at all, because getInt returns 0 for a missing
     * key.
     */
    var currentInning: Int = 1
    /**
     * Backing lists for the three adapters. Index i holds over i + 1, and all three lists are
     * built to the same length, so a position addresses the same over in every grid.
     */
    var powerPlayOvers1: ArrayList<PowerPlayOver> = ArrayList()
    var powerPlayOvers2: ArrayList<PowerPlayOver> = ArrayList()
    var powerPlayOvers3: ArrayList<PowerPlayOver> = ArrayList()
    /**
     * JSON text in the shape that submitPowerPlay returns in local mode; readIntentExtras parses
     * it to restore an earlier selection.
     */
    var powerPlayData: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q.a(this)
        binding = v2.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_power_play)
        // The listeners are attached before readIntentExtras builds any data. They touch the
        // adapters only when an item is tapped, and the grids have items only after setAdapters.
        setClickListeners()
        readIntentExtras()
    }

    /**
     * The toolbar's up arrow acts like the back button; any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Installs one listener per grid. The three share the same neighbour rules, and the later
     * grids add ordering checks against the earlier ones. A change to a shared rule has to be made
     * in every copy.
     */
    private fun setClickListeners() {
        binding.b.setOnClickListener {
            onSubmitButtonClick(it)
        }

        // Grid for power play 1. The checks run in order: a disabled over is ignored, a new
        // selection must touch an already selected over, and a selected over with selected
        // neighbours on both sides cannot be removed. Only after all of these is the over toggled.
        binding.c.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
            ) {
                super.onItemLongClick(adapter, view, position)
                com.microsoft.clarity.xl.e.b("on long click ")
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View, position: Int
            ) {
                com.microsoft.clarity.xl.e.b(" simple click")

                // A disabled flag means another power play already holds this over.
                if (adapterPowerPlay1!!.data[position] != null && adapterPowerPlay1!!.data[position]!!.isDisable == 1) {
                    return
                }

                // When other overs are already selected, adding this one is rejected if the over
                // before it is unselected and the over after it is either absent (last position)
                // or unselected. Example with overs 1-3 selected (positions 0-2): tapping over 4
                // passes because over 3 is selected, while tapping over 6 fails because overs 5
                // and 7 are both unselected.
                if (position > 0 && null != adapterPowerPlay1!!.data[position] && adapterPowerPlay1!!.data[position]!!.isPowerPlay == 0 && countSelectedOvers(
                        adapterPowerPlay1!!.data
                    ) > 0
                ) {
                    //for select only continuous power play
                    if (null != adapterPowerPlay1!!.data[position - 1] && adapterPowerPlay1!!.data[position - 1]!!.isPowerPlay == 0 && (position == adapterPowerPlay1!!.data.size - 1 || adapterPowerPlay1!!.data[position + 1] != null &&
                        adapterPowerPlay1!!.data[position + 1]!!.isPowerPlay == 0)
                    ) {
                        v.S3(
                            this@PowerPlaySelectionActivity,
                            com.microsoft.clarity.n6.a.d.BOTTOM,
                            3000L,
                            "",
                            getString(R.string.error_select_powerplay_overs),
                            1,
                            true,
                            "",
                            null,
                            "",
                            null
                        )
                        return
                    }
                }
                // Refuses to remove an over from the middle of a run, so only the first or last
                // over of a run can be taken out. With overs 1-3 selected, tapping over 2 stops
                // here, while over 1 or over 3 passes because one of its neighbours is unselected
                // or absent.
                if (position < adapterPowerPlay1!!.data.size - 1 && adapterPowerPlay1!!.data[position] != null && adapterPowerPlay1!!.data[position]!!.isPowerPlay == 1 &&
                    adapterPowerPlay1!!.data[position + 1] != null &&
                    adapterPowerPlay1!!.data[position + 1]!!.isPowerPlay == 1 && position > 0 &&
                    null != adapterPowerPlay1!!.data[position - 1] &&
                    adapterPowerPlay1!!.data[position - 1]!!.isPowerPlay == 1
                ) {
                    v.S3(
                        this@PowerPlaySelectionActivity,
                        com.microsoft.clarity.n6.a.d.BOTTOM,
                        3000L,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                // Position 0 is left out of the first check because it has no previous over, so it
                // is handled here. Adding over 1 while other overs are selected passes only if
                // over 2 is selected. This check uses the unselect message string, not the select
                // one.
                if (position == 0 && position < adapterPowerPlay1!!.data.size - 1 && adapterPowerPlay1!!.data[position] != null && adapterPowerPlay1!!.data[position]!!.isPowerPlay == 0 && countSelectedOvers(
                        adapterPowerPlay1!!.data
                    ) > 0 && null != adapterPowerPlay1!!.data[position + 1] && adapterPowerPlay1!!.data[position + 1]!!.isPowerPlay == 0
                ) {
                    //for select only continuous power play
                    v.S3(
                        this@PowerPlaySelectionActivity,
                        com.microsoft.clarity.n6.a.d.BOTTOM,
                        3000L,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                // Flips the flag; a null item stays null, and the read below then sees no
                // selection.
                adapterPowerPlay1!!.data[position]?.isPowerPlay =
                    if (adapterPowerPlay1!!.data[position] != null && adapterPowerPlay1!!.data[position]!!.isPowerPlay == 1) 0 else 1

                // Selecting the over here clears and disables the same over in grids 2 and 3.
                // Unselecting it re-enables that over in both grids.
                if (adapterPowerPlay1!!.data[position] != null && adapterPowerPlay1!!.data[position]!!.isPowerPlay == 1) {
                    adapterPowerPlay2!!.data[position]?.isDisable = 1
                    adapterPowerPlay2!!.data[position]?.isPowerPlay = 0

                    adapterPowerPlay3!!.data[position]?.isDisable = 1
                    adapterPowerPlay3!!.data[position]?.isPowerPlay = 0
                } else {
                    adapterPowerPlay2!!.data[position]?.isDisable = 0
                    adapterPowerPlay3!!.data[position]?.isDisable = 0
                }

                // All three rows are refreshed, because this tap may have changed flags in every
                // list.
                adapterPowerPlay1!!.notifyItemChanged(position)
                adapterPowerPlay2!!.notifyItemChanged(position)
                adapterPowerPlay3!!.notifyItemChanged(position)
            }
        })

        // Grid for power play 2. It applies the same neighbour rules as grid 1, plus an ordering
        // rule against grid 1.
        binding.d.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
            ) {
                super.onItemLongClick(adapter, view, position)
                com.microsoft.clarity.xl.e.b("on long click ")
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View, position: Int
            ) {
                com.microsoft.clarity.xl.e.b(" simple click")

                if (adapterPowerPlay2!!.data[position] != null && adapterPowerPlay2!!.data[position]!!.isDisable == 1) {
                    return
                }

                if (position > 0 && null != adapterPowerPlay2!!.data[position] && adapterPowerPlay2!!.data[position]!!.isPowerPlay == 0 && countSelectedOvers(
                        adapterPowerPlay2!!.data
                    ) > 0
                ) {
                    //for select only continuous power play
                    if (null != adapterPowerPlay2!!.data[position - 1] && adapterPowerPlay2!!.data[position - 1]!!.isPowerPlay == 0 && (position == adapterPowerPlay2!!.data.size - 1 || adapterPowerPlay2!!.data[position + 1] != null &&
                        adapterPowerPlay2!!.data[position + 1]!!.isPowerPlay == 0)
                    ) {
                        v.S3(
                            this@PowerPlaySelectionActivity,
                            com.microsoft.clarity.n6.a.d.BOTTOM,
                            3000L,
                            "",
                            getString(R.string.error_select_powerplay_overs),
                            1,
                            true,
                            "",
                            null,
                            "",
                            null
                        )
                        return
                    }
                }
                // The same rule against removing an over from the middle of a run as in grid 1.
                if (position < adapterPowerPlay2!!.data.size - 1 && adapterPowerPlay2!!.data[position] != null && adapterPowerPlay2!!.data[position]!!.isPowerPlay == 1 &&
                    adapterPowerPlay2!!.data[position + 1] != null &&
                    adapterPowerPlay2!!.data[position + 1]!!.isPowerPlay == 1 && position > 0 &&
                    null != adapterPowerPlay2!!.data[position - 1] &&
                    adapterPowerPlay2!!.data[position - 1]!!.isPowerPlay == 1
                ) {
                    v.S3(
                        this@PowerPlaySelectionActivity,
                        com.microsoft.clarity.n6.a.d.BOTTOM,
                        3000L,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }


                // Shows the message when power play 1 has no overs, but does not return, so the
                // tap is still processed below.
                if (countSelectedOvers(adapterPowerPlay1!!.data) == 0) {
                    v.S3(
                        this@PowerPlaySelectionActivity,
                        com.microsoft.clarity.n6.a.d.BOTTOM,
                        3000L,
                        "",
                        getString(R.string.error_select_power_play1),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                }

                // Overs before the last selected over of power play 1 are ignored without a
                // message. findLastPowerPlayIndex returns 0 when grid 1 is empty, so in that case
                // no position is blocked. Example: grid 1 holds overs 5-8 (last index 7); tapping
                // over 3 (index 2) returns here.
                if (position < findLastPowerPlayIndex(adapterPowerPlay1!!.data)) {
                    return
                }

                adapterPowerPlay2!!.data[position]?.isPowerPlay =
                    if (adapterPowerPlay2!!.data[position] != null && adapterPowerPlay2!!.data[position]!!.isPowerPlay == 1) 0 else 1


                // Mirrors grid 1's cross-disabling: while grid 2 holds this over, grids 1 and 3
                // lose it and are locked on it.
                if (adapterPowerPlay2!!.data[position] != null && adapterPowerPlay2!!.data[position]!!.isPowerPlay == 1) {
                    adapterPowerPlay1!!.data[position]?.isDisable = 1
                    adapterPowerPlay1!!.data[position]?.isPowerPlay = 0

                    adapterPowerPlay3!!.data[position]?.isDisable = 1
                    adapterPowerPlay3!!.data[position]?.isPowerPlay = 0
                    adapterPowerPlay1!!.notifyItemChanged(position)
                    adapterPowerPlay3!!.notifyItemChanged(position)
                } else {
                    adapterPowerPlay1!!.data[position]?.isDisable = 0
                    adapterPowerPlay3!!.data[position]?.isDisable = 0
                }
                adapterPowerPlay1!!.notifyItemChanged(position)
                adapterPowerPlay3!!.notifyItemChanged(position)
                adapterPowerPlay2!!.notifyItemChanged(position)

            }
        })

        // Grid for power play 3. It uses the same neighbour rules, requires both earlier power
        // plays to have overs, and must start at or after the last over of power play 2.
        binding.e.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
            ) {
                super.onItemLongClick(adapter, view, position)
                com.microsoft.clarity.xl.e.b("on long click ")
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View, position: Int
            ) {
                com.microsoft.clarity.xl.e.b(" simple click")

                if (adapterPowerPlay3!!.data[position] != null && adapterPowerPlay3!!.data[position]!!.isDisable == 1) {
                    return
                }

                // Counted before the toggle; only the adding check just below uses this value.
                val totalSelected = countSelectedOvers(adapterPowerPlay3!!.data)

                if (position > 0 && null != adapterPowerPlay3!!.data[position] && adapterPowerPlay3!!.data[position]!!.isPowerPlay == 0 && totalSelected > 0
                ) {
                    //for select only continuous power play
                    if (null != adapterPowerPlay3!!.data[position - 1] && adapterPowerPlay3!!.data[position - 1]!!.isPowerPlay == 0 && (position == adapterPowerPlay3!!.data.size - 1 || adapterPowerPlay3!!.data[position + 1] != null &&
                        adapterPowerPlay3!!.data[position + 1]!!.isPowerPlay == 0)
                    ) {
                        v.S3(
                            this@PowerPlaySelectionActivity,
                            com.microsoft.clarity.n6.a.d.BOTTOM,
                            3000L,
                            "",
                            getString(R.string.error_select_powerplay_overs),
                            1,
                            true,
                            "",
                            null,
                            "",
                            null
                        )
                        return
                    }
                }
                if (position < adapterPowerPlay3!!.data.size - 1 && adapterPowerPlay3!!.data[position] != null && adapterPowerPlay3!!.data[position]!!.isPowerPlay == 1 &&
                    adapterPowerPlay3!!.data[position + 1] != null &&
                    adapterPowerPlay3!!.data[position + 1]!!.isPowerPlay == 1 && position > 0 &&
                    null != adapterPowerPlay3!!.data[position - 1] &&
                    adapterPowerPlay3!!.data[position - 1]!!.isPowerPlay == 1
                ) {
                    v.S3(
                        this@PowerPlaySelectionActivity,
                        com.microsoft.clarity.n6.a.d.BOTTOM,
                        3000L,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                // Unlike grid 2, a missing earlier power play stops the tap here.
                if (countSelectedOvers(adapterPowerPlay1!!.data) == 0) {
                    v.S3(
                        this@PowerPlaySelectionActivity,
                        com.microsoft.clarity.n6.a.d.BOTTOM,
                        3000L,
                        "",
                        getString(R.string.error_select_power_play1),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }
                if (countSelectedOvers(adapterPowerPlay2!!.data) == 0) {
                    v.S3(
                        this@PowerPlaySelectionActivity,
                        com.microsoft.clarity.n6.a.d.BOTTOM,
                        3000L,
                        "",
                        getString(R.string.error_select_power_play2),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                // Example: power play 2 ends at over 12 (index 11). Tapping over 10 in this grid
                // is ignored, while over 13 is allowed.
                if (position < findLastPowerPlayIndex(adapterPowerPlay2!!.data)) {
                    return
                }

                adapterPowerPlay3!!.data[position]?.isPowerPlay =
                    if (adapterPowerPlay3!!.data[position] != null && adapterPowerPlay3!!.data[position]!!.isPowerPlay == 1) 0 else 1


                if (adapterPowerPlay3!!.data[position] != null && adapterPowerPlay3!!.data[position]!!.isPowerPlay == 1) {
                    adapterPowerPlay1!!.data[position]?.isDisable = 1
                    adapterPowerPlay1!!.data[position]?.isPowerPlay = 0

                    adapterPowerPlay2!!.data[position]?.isDisable = 1
                    adapterPowerPlay2!!.data[position]?.isPowerPlay = 0
                } else {
                    adapterPowerPlay1!!.data[position]?.isDisable = 0
                    adapterPowerPlay2!!.data[position]?.isDisable = 0
                }

                adapterPowerPlay1!!.notifyItemChanged(position)
                adapterPowerPlay2!!.notifyItemChanged(position)
                adapterPowerPlay3!!.notifyItemChanged(position)
            }
        })

    }


    /**
     * Reads the launch extras, sets up the three grids, and then fills the lists either from the
     * server or from powerPlayData.
     */
    private fun readIntentExtras() {
        matchId = intent.extras?.getInt("match_id") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 1
        matchOvers = intent.extras?.getInt("match_overs") ?: 0
        teamId = intent.extras?.getInt("teamId", 0) ?: 0
        // powerPlayData stays null when the intent has no extras.
        powerPlayData = intent?.extras?.getString("extra_power_play_data", "")
        fromStartMatch = intent?.extras?.getInt("FromStartMatch", 0) ?: 0

        // Each grid shows eight overs per row, so a 20-over match spans three rows.
        binding.c.layoutManager = GridLayoutManager(this, 8)
        binding.d.layoutManager = GridLayoutManager(this, 8)
        binding.e.layoutManager = GridLayoutManager(this, 8)

        // In server mode the lists and adapters are built later, inside the callback in
        // loadPowerPlayDetail.
        if (matchId > 0) {
            loadPowerPlayDetail()
        } else {
            powerPlayOvers1.clear()
            var powerPlay1: JSONArray = JSONArray()
            var powerPlay2: JSONArray = JSONArray()
            var powerPlay3: JSONArray = JSONArray()

            // powerPlayData is parsed only when v.l2 returns false for it. Entries 0, 1 and 2 of
            // power_play_data supply the overs of power plays 1, 2 and 3, and any further entries
            // are ignored.
            if (!v.l2(powerPlayData)) {
                val data = JSONObject(powerPlayData)
                val jsonArray = data.optJSONArray("power_play_data")
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        if (i == 0)
                            powerPlay1 = jsonArray.getJSONObject(i).optJSONArray("overs")
                        else if (i == 1)
                            powerPlay2 = jsonArray.getJSONObject(i).optJSONArray("overs")
                        else if (i == 2)
                            powerPlay3 = jsonArray.getJSONObject(i).optJSONArray("overs")
                    }
                }
            }


            // Builds one item per over in each grid. Over numbers start at 1, so index i holds
            // over i + 1.
            for (i in 0 until matchOvers) {
                val data = PowerPlayOver((i + 1), 0)
                val data2 = PowerPlayOver((i + 1), 0)
                val data3 = PowerPlayOver((i + 1), 0)

                // An over is marked when some value in the stored overs array equals its number.
                // powerPlayNumber records which power play claimed it.
                for (k in 0 until powerPlay1.length()) {
                    if (powerPlay1[k] == data.over) {
                        data.isPowerPlay = 1
                        data.powerPlayNumber = 1
                        break
                    }
                }

                for (k in 0 until powerPlay2.length()) {
                    if (powerPlay2[k] == data2.over) {
                        data2.isPowerPlay = 1
                        data2.powerPlayNumber = 2
                        break
                    }
                }

                for (k in 0 until powerPlay3.length()) {
                    if (powerPlay3[k] == data3.over) {
                        data3.isPowerPlay = 1
                        data3.powerPlayNumber = 3
                        break
                    }
                }


                // The first power play, in the order 1, 2, 3, that holds this over disables the
                // same over in the other two grids.
                if (data.isPowerPlay == 1) {
                    data2.isDisable = 1
                    data3.isDisable = 1
                } else if (data2.isPowerPlay == 1) {
                    data.isDisable = 1
                    data3.isDisable = 1
                } else if (data3.isPowerPlay == 1) {
                    data.isDisable = 1
                    data2.isDisable = 1
                }

                powerPlayOvers1.add(data)
                powerPlayOvers2.add(data2)
                powerPlayOvers3.add(data3)

            }

            setAdapters()
        }
    }

    /**
     * Returns the index of the last selected item, or 0 when nothing is selected. This means an
     * empty list and a list whose only selection is at index 0 give the same result. Every item
     * must be non-null, since the !! throws otherwise. Example: selections at indices 4-6 return
     * 6.
     */
    private fun findLastPowerPlayIndex(data: List<PowerPlayOver?>): Int {
        var lastIndex = 0
        data.forEachIndexed { index, powerPlay ->
            if (powerPlay!!.isPowerPlay == 1) {
                lastIndex = index
            }
        }

        com.microsoft.clarity.xl.e.b("data index $lastIndex")
        return lastIndex
    }

    /**
     * Creates fresh adapters over the current lists and binds them to the grids. The click
     * listeners always read whichever adapters the latest call assigned.
     */
    private fun setAdapters() {
        adapterPowerPlay1 = PowerPlayOversAdapter(this, R.layout.raw_power_play_over, powerPlayOvers1)
        adapterPowerPlay2 = PowerPlayOversAdapter(this, R.layout.raw_power_play_over, powerPlayOvers2)
        adapterPowerPlay3 = PowerPlayOversAdapter(this, R.layout.raw_power_play_over, powerPlayOvers3)

        binding.c.adapter = adapterPowerPlay1
        binding.d.adapter = adapterPowerPlay2
        binding.e.adapter = adapterPowerPlay3
    }

    /**
     * Fetches the stored power plays for matchId and currentInning, then builds the three lists
     * from the response.
     */
    private fun loadPowerPlayDetail() {
        val progressDialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b("getPowerPlayDetail", NorviRex.apiService.getPowerPlayDetail(v.m4(this), NorviRex.getInstance().getAccessToken2(), matchId, currentInning),
            object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, success: BaseResponse?) {

                    // Once the activity is finishing, the response is dropped without touching the
                    // views or the lists.
                    if (isFinishing)
                        return

                    v.b2(progressDialog)

                    // On error every over starts unselected and enabled, so the user can still
                    // make a fresh selection.
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("getPowerPlayDetail err $error")

                        powerPlayOvers1.clear()
                        for (i in 0 until matchOvers) {
                            val data = PowerPlayOver((i + 1), 0)
                            val data2 = PowerPlayOver((i + 1), 0)
                            val data3 = PowerPlayOver((i + 1), 0)
                            powerPlayOvers1.add(data)
                            powerPlayOvers2.add(data2)
                            powerPlayOvers3.add(data3)
                        }

                        setAdapters()
                    } else {
                        com.microsoft.clarity.xl.e.b("getPowerPlayDetail JSON $success!!.data")

                        // The response data is cast to a JSON array of PowerPlayOver records, then
                        // copied into an org.json array for indexed access.
                        val powerPlayData = success!!.data as JsonArray

                        try {
                            val jArray = JSONArray(powerPlayData.toString())
                            val gson = Gson()
                            powerPlayOvers1.clear()
                            powerPlayOvers2.clear()
                            powerPlayOvers3.clear()
                            // For each over number the records are scanned and each one is parsed
                            // again with Gson, so the work grows with matchOvers times the number
                            // of records.
                            for (i in 0 until matchOvers) {
                                val data = PowerPlayOver((i + 1), 0)
                                val data2 = PowerPlayOver((i + 1), 0)
                                val data3 = PowerPlayOver((i + 1), 0)
                                for (j in 0 until jArray.length()) {
                                    val json = jArray.get(j).toString()
                                    val obj = gson.fromJson(json, PowerPlayOver::class.java)

                                    // Because of the break, only the first record with this over
                                    // number is used. Its powerPlayNumber picks the grid that
                                    // takes the record's isPowerPlay value, and the other two
                                    // grids are disabled for this over whatever that value is.
                                    if (obj.over != null && (i + 1) == obj.over) {
                                        if (obj.powerPlayNumber == 1) {
                                            data.isPowerPlay = obj.isPowerPlay

                                            data2.isDisable = 1
                                            data3.isDisable = 1
                                        } else if (obj.powerPlayNumber == 2) {
                                            data2.isPowerPlay = obj.isPowerPlay
                                            data.isDisable = 1
                                            data3.isDisable = 1
                                        } else if (obj.powerPlayNumber == 3) {
                                            data3.isPowerPlay = obj.isPowerPlay
                                            data.isDisable = 1
                                            data2.isDisable = 1
                                        }
                                        break
                                    }
                                }

                                powerPlayOvers1.add(data)
                                powerPlayOvers2.add(data2)
                                powerPlayOvers3.add(data3)
                            }

                            setAdapters()

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }

    /**
     * Submission goes ahead only if validateSelection accepts the order of the power plays.
     */
    private fun onSubmitButtonClick(view: View) {
        if (validateSelection()) {
            submitPowerPlay()
        }
    }

    /**
     * Builds the request body. power_play_data always holds three entries, each with its
     * power_play_no and its overs list, which may be empty, and is_start_match is added alongside.
     * number ends as the highest power play with at least one over, or 0 if there are none.
     */
    private fun submitPowerPlay() {

        val submitData = JsonObject()

        val power1 = JsonObject()
        var number = 0
        val powerPlayNumber: JsonArray = JsonArray()
        val overs: JsonArray = JsonArray()
        (0 until adapterPowerPlay1!!.data.size).forEach {

            // getItem is reached through safe calls here, so a null item is skipped rather than
            // counted.
            if (adapterPowerPlay1?.getItem(it)?.isPowerPlay == 1) {
                overs.add(adapterPowerPlay1?.getItem(it)?.over)
            }
        }
        // Example: grid 1 has overs 1-6, grid 2 has overs 10-11 and grid 3 has none. number
        // becomes 1 here, becomes 2 after grid 2, and stays 2.
        if (overs.size() > 0) {
            number = 1
        }

        power1.add("overs", overs)
        power1.addProperty("power_play_no", 1)
        powerPlayNumber.add(power1)

        val overs2: JsonArray = JsonArray()
        (0 until adapterPowerPlay2!!.data.size).forEach {

            if (adapterPowerPlay2?.getItem(it)?.isPowerPlay == 1) {
                overs2.add(adapterPowerPlay2?.getItem(it)?.over)
            }
        }
        if (overs2.size() > 0) {
            number = 2
        }

        val power2 = JsonObject()
        power2.add("overs", overs2)
        power2.addProperty("power_play_no", 2)
        powerPlayNumber.add(power2)

        val overs3: JsonArray = JsonArray()
        (0 until adapterPowerPlay3!!.data.size).forEach {

            if (adapterPowerPlay3?.getItem(it)?.isPowerPlay == 1) {
                overs3.add(adapterPowerPlay3?.getItem(it)?.over)
            }
        }
        if (overs3.size() > 0) {
            number = 3
        }
        val power3 = JsonObject()
        power3.add("overs", overs3)
        power3.addProperty("power_play_no", 3)
        powerPlayNumber.add(power3)

        // In local mode this string is what readIntentExtras later parses back from
        // extra_power_play_data, so the key names and nesting here must match that parser.
        submitData.add("power_play_data", powerPlayNumber)
        submitData.addProperty("is_start_match", fromStartMatch)

        // Without a match the selection is returned to the caller instead of being submitted
        if (matchId <= 0) {
            com.microsoft.clarity.xl.e.b(
                "Submit data $submitData"
            )
            val mIntent = Intent()
            mIntent.putExtra("extra_power_play_data", submitData.toString())
            // Sent next to the JSON, so the caller gets the highest filled power play without
            // parsing it.
            mIntent.putExtra("extra_power_play_number", number)
            setResult(Activity.RESULT_OK, mIntent)
            finish()
            return
        }

        // Server mode adds the match and the inning to the same body.
        submitData.addProperty("match_id", matchId)
        submitData.addProperty("inning", currentInning)

        com.microsoft.clarity.xl.e.b("Submit data $submitData")
        val progressDialog = v.O3(this, true)

        // On error the activity stays open and passes the server message to v.T3. On success it
        // finishes with RESULT_OK and returns only the power play number.
        com.microsoft.clarity.d7.a.b("submitPowerPlayDetail", NorviRex.apiService.submitPowerPlayDetail(v.m4(this), NorviRex.getInstance().getAccessToken2(), submitData),
            object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, success: BaseResponse?) {

                    if (isFinishing)
                        return

                    v.b2(progressDialog)

                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("submitPowerPlayDetail err $error")
                        v.T3(this@PowerPlaySelectionActivity, error.message, 1, false)
                    } else {
                        com.microsoft.clarity.xl.e.b("submitPowerPlayDetail JSON $success!!.data")
                        val mIntent = Intent()
                        mIntent.putExtra("extra_power_play_number", number)
                        setResult(Activity.RESULT_OK, mIntent)
                        finish()
                    }

                }
            })
    }

    /**
     * Checks only the order of the power plays: power play 2 needs power play 1, and power play 3
     * needs power play 2. A submission with no overs selected at all passes. Example: overs in
     * grid 3 with grid 2 empty fail with the power play 2 message.
     */
    private fun validateSelection(): Boolean {


        if (countSelectedOvers(adapterPowerPlay2!!.data) > 0) {
            if (countSelectedOvers(adapterPowerPlay1!!.data) == 0) {
                v.S3(
                    this@PowerPlaySelectionActivity,
                    com.microsoft.clarity.n6.a.d.BOTTOM,
                    3000L,
                    "",
                    getString(R.string.error_select_power_play1),
                    1,
                    true,
                    "",
                    null,
                    "",
                    null
                )
                return false
            }
        }

        if (countSelectedOvers(adapterPowerPlay3!!.data) > 0) {
            if (countSelectedOvers(adapterPowerPlay2!!.data) == 0) {
                v.S3(
                    this@PowerPlaySelectionActivity,
                    com.microsoft.clarity.n6.a.d.BOTTOM,
                    3000L,
                    "",
                    getString(R.string.error_select_power_play2),
                    1,
                    true,
                    "",
                    null,
                    "",
                    null
                )
                return false
            }
        }
        return true
    }

    /**
     * Counts the items whose isPowerPlay equals 1, and an empty list gives 0. Every item must be
     * non-null, since the !! throws otherwise.
     */
    private fun countSelectedOvers(data: List<PowerPlayOver?>): Int {
        var totalSelectedOver = 0
        data.forEach { powerPlay ->
            if (powerPlay!!.isPowerPlay == 1) {
                totalSelectedOver += 1
            }
        }

        com.microsoft.clarity.xl.e.b("data selected $totalSelectedOver")
        return totalSelectedOver
    }

}
