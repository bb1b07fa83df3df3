/*
 * Shows a tabbed filter screen for several kinds of lists, lets the user tick options, and returns
 * the choices to the caller as a FilterValue plus a count. onCreate reads the launch extras, and a
 * substring of filterType picks one of five loaders. Each loader sends a request and passes the
 * answer to a matching nested callback. The callbacks turn the JSON arrays into FilterModel lists
 * held on the activity, ticking each item whose id already appears in the incoming FilterValue,
 * and then call onDataLoaded, which builds one FilterFragment3 tab per list. On Apply,
 * applyFilterValues writes the ticked ids back into the same FilterValue and counts them before
 * the result is set.
 */
package com.norvirex.norvirex.filter

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.google.android.material.tabs.TabLayout
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.d2
import com.microsoft.clarity.p7.j
import com.microsoft.clarity.w8.g1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

/**
 * Implements both the tab-selected and click listeners itself, so the tab strip and the reset and
 * apply views all report back to this activity. The filter lists below are the state shared by the
 * loaders, the callbacks, the tab builder and applyFilterValues.
 */
class FilterCommonActivity : BaseActivity(), TabLayout.OnTabSelectedListener,
    View.OnClickListener {
    lateinit var binding: d2
    var pagerAdapter: g1? = null
    /**
     * Set once in onCreate from the required "filterType" extra. onCreate, setupTabs,
     * handleTournamentCategories and applyFilterValues all test it with contains, so it may carry
     * extra text around the keyword.
     */
    lateinit var filterType: String
    /**
     * Number of ticked items found by the last applyFilterValues run. joinCheckedIds increments it
     * as a side effect, so it is only meaningful right after that method resets and refills it.
     */
    var filterCount = 0
    /**
     * Each list below backs one tab. A FilterModel's isCheck is the tick state, and
     * applyFilterValues reads that state back, so these fields must keep referring to the same
     * list instances after the tabs are built.
     */
    var cityFilters: ArrayList<FilterModel> = arrayListOf()
    /**
     * Read from the "ecosystemId" extra, which getInt reports as 0 when the key is absent. Only
     * loadEcosystemFilters sends it.
     */
    var ecosystemId: Int = 0
    var priceFilters: ArrayList<FilterModel> = arrayListOf()
    var pitchTypeFilters: ArrayList<FilterModel> = arrayListOf()
    var slotFilters: ArrayList<FilterModel> = arrayListOf()
    var ballTypeFilters: ArrayList<FilterModel> = arrayListOf()
    var statusFilters: ArrayList<FilterModel> = arrayListOf()
    var tournamentCategoryFilters: ArrayList<FilterModel> = arrayListOf()
    var matchTypeFilters: ArrayList<FilterModel> = arrayListOf()
    var teamFilters: ArrayList<FilterModel> = arrayListOf()
    var tournamentFilters: ArrayList<FilterModel> = arrayListOf()
    var otherFilters: ArrayList<FilterModel> = arrayListOf()
    var lookingTypeFilters: ArrayList<FilterModel> = arrayListOf()
    /**
     * Stays false unless the launch intent carries the "isBadgesFilter" key.
     */
    var isBadgesFilter: Boolean = false
    /**
     * Filter state received from the caller and returned on Apply. Its comma-separated id strings
     * preselect items while the lists are parsed, and applyFilterValues overwrites them.
     * getParcelable leaves it null when the extra is missing; then nothing is preselected and the
     * result carries null.
     */
    var filterValue: FilterValue? = null

    /**
     * Reads the launch extras before any loader runs, because the callbacks consult filterType and
     * filterValue while parsing. The first keyword that matches picks exactly one loader. A
     * filterType with none of the keywords loads nothing, so no tabs are ever built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = d2.c(layoutInflater)
        setContentView(binding.b())
        setSupportActionBar(binding.t)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.extras?.getString("activity_title")
        binding.n.b().visibility = View.GONE
        // Both !! operators throw when the intent has no extras or no "filterType" string, so
        // every caller must supply it.
        filterType = intent.extras!!.getString("filterType")!!
        if (intent.hasExtra("isBadgesFilter")) {
            isBadgesFilter = intent.extras!!.getBoolean("isBadgesFilter")
        }
        filterValue = intent.extras!!.getParcelable("extra_filter_value")
        ecosystemId = intent.extras!!.getInt("ecosystemId")
        binding.s.tabGravity = TabLayout.GRAVITY_FILL
        // The retry layout is set up when v.A2 returns false, but the loader below still runs
        // either way.
        if (!v.A2(this)) {
            setupRetryButtonWithoutListener(R.id.layoutNoInternet, R.id.mainLayoutForTab)
        }

        // binding.c, binding.h and binding.m all send their clicks to onClick, which reacts only
        // to the reset and apply view ids.
        binding.c.visibility = View.VISIBLE
        binding.c.setOnClickListener(this)
        binding.h.text = getString(R.string.reset_all)
        binding.m.visibility = View.VISIBLE

        binding.h.setOnClickListener(this)
        binding.m.setOnClickListener(this)
        // Order matters because these are substring tests. MY_TOURNAMENTS is tried before
        // ALL_TOURNAMENT, and a value that holds several keywords takes the first branch that
        // matches.
        if (filterType.contains("MY_TOURNAMENTS")) {
            loadTournamentFilters(-1, "mytournaments")
        } else if (filterType.contains("ALL_TOURNAMENT")) {
            loadTournamentFilters(-1, null)
        } else if (filterType.contains("MY_MATCHES") || filterType.contains(
                "MY_FOLLOWING_MATCHES"
            )
        ) {
            // My matches and following matches both send pos 0 with "mymatches", while all matches
            // sends -1 with null, so the two request shapes differ only in these two arguments.
            loadMatchFilters(0, "mymatches")
        } else if (filterType.contains("ALL_MATCHES")) {
            loadMatchFilters(-1, null)
        } else if (filterType.contains("LOOKING_FOR")) {
            loadLookingForFilters()
        } else if (filterType.contains("ECOSYSTEM")) {
            loadEcosystemFilters()
        } else if (filterType.contains("BOOK_A_GROUND")) {
            loadBookingGroundFilters()
        }
    }

    /**
     * Packs the j value under "filterType" and the tab index under "position".
     * createMultiSelectFilterBundle uses the same two keys and adds a selection flag.
     */
    fun createFilterBundle(filterType: j, position: Int): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("filterType", filterType)
        bundle.putInt("position", position)
        return bundle
    }

    /**
     * setupTabs passes false as isMultipleSelection for the status tab of all matches and for the
     * looking-for type tab.
     */
    fun createMultiSelectFilterBundle(
        filterType: j,
        position: Int,
        isMultipleSelection: Boolean
    ): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("filterType", filterType)
        bundle.putInt("position", position)
        bundle.putBoolean("extra_is_multiple_selection", isMultipleSelection)
        return bundle
    }

    /**
     * pos and isMyTournament go straight into the request. onCreate sends -1 with "mytournaments"
     * for the user's own tournaments and -1 with null for all tournaments.
     * TournamentFilterCallback gets the dialog created by v.O3 so it can pass it to v.b2 when the
     * answer arrives.
     */
    fun loadTournamentFilters(pos: Int, isMyTournament: String?) {
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "player_filter_data",
            NorviRex.apiService.getTournamentFilterData(
                v.m4(this),
                NorviRex.instance.accessToken2,
                pos,
                isMyTournament,
                if ("1".equals("1", true)) NorviRex.instance.getYourAppConfig().childAssociationIds else null
            ),
            TournamentFilterCallback(dialog, this)
        )
    }

    /**
     * Unlike the tournament request, the token is left out when the user is logged out, and the
     * trailing 0 is a fixed argument. MatchFilterCallback parses the answer.
     */
    fun loadMatchFilters(pos: Int, isMyTournament: String?) {
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "upload_media",
            NorviRex.apiService.getMatchFilterData(
                v.m4(this),
                if (NorviRex.instance.isUserLoggedOut) null else NorviRex.instance.accessToken2,
                pos,
                isMyTournament,
                NorviRex.instance.getYourAppConfig().childAssociationIds,
                0
            ),
            MatchFilterCallback(dialog, this)
        )
    }

    /**
     * Takes the token from currentUser rather than accessToken2. When the user is not logged out,
     * currentUser must be non-null, or the !! throws before any request is sent.
     */
    fun loadLookingForFilters() {
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "getLookingForCitiesData",
            NorviRex.apiService.getLookingForCitiesData(
                v.m4(this),
                if (NorviRex.instance.isUserLoggedOut) null else NorviRex.instance.currentUser!!.accessToken
            ),
            LookingForFilterCallback(dialog, this)
        )
    }

    /**
     * The answer goes to BookingGroundFilterCallback, which fills the city, slot, price and pitch
     * type lists.
     */
    fun loadBookingGroundFilters() {
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "getBookingAppGroundFilterData",
            NorviRex.apiService.getBookingAppGroundFilterData(
                v.m4(this),
                NorviRex.instance.accessToken2
            ),
            BookingGroundFilterCallback(dialog, this)
        )
    }

    /**
     * Sends the ecosystemId read in onCreate. PlayerFilterCallback fills the tournament, city,
     * match type and ball type lists from the answer.
     */
    fun loadEcosystemFilters() {
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "player_filter_data",
            NorviRex.apiService.getEcosystemFilterData(
                v.m4(this),
                NorviRex.instance.accessToken2,
                ecosystemId
            ),
            PlayerFilterCallback(dialog, this)
        )
    }


    /**
     * Builds a fresh adapter and adds one FilterFragment3 per list, so it must run only after a
     * callback has filled the lists. Tab order follows the order of the x calls below, and each
     * bundle's position is the adapter count just before that tab is added.
     */
    private fun setupTabs() {
        val fragmentManager = supportFragmentManager
        val tabCount = binding.s.tabCount
        // The adapter is sized from binding.s.tabCount as it stands before the pager is attached.
        pagerAdapter = g1(fragmentManager, tabCount)
        // Match screens. Tournament and team tabs appear only when those lists have items, and the
        // status tab only for ALL_MATCHES. Ball type and match type tabs are always added, even
        // when empty.
        if (filterType.contains("MY_MATCHES") || filterType.contains(
                "ALL_MATCHES"
            ) || filterType.contains(
                "MY_FOLLOWING_MATCHES"
            )
        ) {
            if (tournamentFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(tournamentFilters),
                    createFilterBundle(j.TOURNAMENT, pagerAdapter!!.count),
                    getString(R.string.title_tournament)
                )
            }
            if (filterType.contains("ALL_MATCHES")) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(statusFilters),
                    createMultiSelectFilterBundle(j.STATUS, pagerAdapter!!.count, false),
                    getString(R.string.tab_title_status)
                )
            }
            if (teamFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(teamFilters),
                    createFilterBundle(j.TEAMS, pagerAdapter!!.count),
                    getString(R.string.title_teams)
                )
            }
            if ("1".equals("0", true)) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(cityFilters),
                    createFilterBundle(j.LOCATION, pagerAdapter!!.count),
                    getString(R.string.location)
                )
            }
            pagerAdapter?.x(
                FilterFragment3.factory.create(ballTypeFilters),
                createFilterBundle(j.BALL_TYPE, pagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )
            pagerAdapter?.x(
                FilterFragment3.factory.create(matchTypeFilters),
                createFilterBundle(j.MATCH_TYPE, pagerAdapter!!.count),
                getString(R.string.match_type)
            )
            // This is a plain substring test. "MY_FOLLOWING_MATCHES" does not contain
            // "MY_MATCHES", so following matches never get the Others tab.
            if (filterType.contains("MY_MATCHES")) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(otherFilters),
                    createFilterBundle(j.OTHERS, pagerAdapter!!.count),
                    getString(R.string.other_ball_small)
                )
            }
        } else if (filterType.contains("LOOKING_FOR")) {
            // Looking-for screens always get exactly three tabs, location, type and ball type, in
            // that order, even when a list is empty.
            pagerAdapter?.x(
                FilterFragment3.factory.create(cityFilters),
                createFilterBundle(j.LOCATION, pagerAdapter!!.count),
                getString(R.string.location)
            )
            pagerAdapter?.x(
                FilterFragment3.factory.create(lookingTypeFilters),
                createMultiSelectFilterBundle(j.OTHERS, pagerAdapter!!.count, false),
                getString(R.string.type)
            )
            pagerAdapter?.x(
                FilterFragment3.factory.create(ballTypeFilters),
                createFilterBundle(j.BALL_TYPE, pagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )
        } else if (filterType.contains("ECOSYSTEM")) {
            // Ecosystem screens, like ground booking screens below, add a tab only for lists that
            // have items. An empty response therefore yields an adapter with no pages.
            if (tournamentFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(tournamentFilters),
                    createFilterBundle(j.TOURNAMENT, pagerAdapter!!.count),
                    getString(R.string.title_tournament)
                )
            }
            if (cityFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(cityFilters),
                    createFilterBundle(j.LOCATION, pagerAdapter!!.count),
                    getString(R.string.location)
                )
            }

            if (matchTypeFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(matchTypeFilters),
                    createFilterBundle(j.MATCH_TYPE, pagerAdapter!!.count),
                    getString(R.string.match_type)
                )
            }
            if (ballTypeFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(ballTypeFilters),
                    createFilterBundle(j.BALL_TYPE, pagerAdapter!!.count),
                    getString(R.string.tab_ball_type)
                )
            }
        } else if (filterType.contains("BOOK_A_GROUND")) {

            if (cityFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(cityFilters),
                    createFilterBundle(j.LOCATION, pagerAdapter!!.count),
                    getString(R.string.location)
                )
            }
            if (slotFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(slotFilters),
                    createFilterBundle(j.SLOTS, pagerAdapter!!.count),
                    getString(R.string.slots)
                )
            }
            if (priceFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(priceFilters),
                    createFilterBundle(j.PRICES, pagerAdapter!!.count),
                    getString(R.string.price)
                )
            }
            if (pitchTypeFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(pitchTypeFilters),
                    createFilterBundle(j.PITCH_TYPE, pagerAdapter!!.count),
                    getString(R.string.pitch_type)
                )
            }
        } else {
            // Reached by tournament screens. Location and ball type tabs are always added; match
            // type, status and category tabs only when non-empty. MY_TOURNAMENTS never gets a
            // category tab because handleTournamentCategories adds nothing for it.
            pagerAdapter?.x(
                FilterFragment3.factory.create(cityFilters),
                createFilterBundle(j.LOCATION, pagerAdapter!!.count),
                getString(R.string.location)
            )
            pagerAdapter?.x(
                FilterFragment3.factory.create(ballTypeFilters),
                createFilterBundle(j.BALL_TYPE, pagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )
            if (matchTypeFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(matchTypeFilters),
                    createFilterBundle(j.MATCH_TYPE, pagerAdapter!!.count),
                    getString(R.string.match_type)
                )
            }
            if (statusFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(statusFilters),
                    createFilterBundle(j.STATUS, pagerAdapter!!.count),
                    getString(R.string.tab_title_status)
                )
            }
            if (tournamentCategoryFilters.isNotEmpty()) {
                pagerAdapter?.x(
                    FilterFragment3.factory.create(tournamentCategoryFilters),
                    createFilterBundle(j.CATEGORY, pagerAdapter!!.count),
                    getString(R.string.tab_category)
                )
            }
        }
        // Setting the offscreen limit to the page count stops ViewPager from destroying any tab's
        // fragment while the user swipes, so every tab keeps its ticks until Apply.
        binding.r.offscreenPageLimit = pagerAdapter!!.count
        // setupWithViewPager links binding.s to binding.r. The extra page-change listener and this
        // activity's onTabSelected keep both sides in step.
        binding.s.setupWithViewPager(binding.r)
        binding.r.adapter = pagerAdapter
        binding.r.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.s
            )
        )
        binding.s.addOnTabSelectedListener(this)
    }

    /**
     * Parses the match filter response into the activity's lists. On error it shows the message
     * through g.A and builds no tabs; on success it rebuilds the tabs through onDataLoaded. A
     * JSONException thrown while parsing is only printed, so onDataLoaded is skipped and no tabs
     * appear.
     */
    private class MatchFilterCallback(
        private val dialog: Dialog,
        private val activity: FilterCommonActivity
    ) : n() {
        override fun a(error: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)
            val response1 = error
            if (response1 != null) {
                e.b("err $error")
                val errorMessage = response1.message
                g.A(activity, errorMessage)
            } else {
                try {
                    // If both error and response are null, the !! throws a NullPointerException,
                    // which the JSONException handler below does not catch.
                    val jsonResponse = response!!.jsonObject
                    e.b("onApiResponse: $jsonResponse")
                    if (jsonResponse != null) {
                        // All lists are emptied first so that a repeated response does not append
                        // duplicates. tournamentCategoryFilters is cleared too, although this
                        // response never refills it.
                        activity.matchTypeFilters.clear()
                        activity.ballTypeFilters.clear()
                        activity.statusFilters.clear()
                        activity.cityFilters.clear()
                        activity.tournamentFilters.clear()
                        activity.otherFilters.clear()
                        activity.teamFilters.clear()
                        activity.tournamentCategoryFilters.clear()
                        handleCities(activity, jsonResponse.optJSONArray("cities"))
                        handleTeams(activity, jsonResponse.optJSONArray("teams"))
                        handleBallTypes(activity, jsonResponse.optJSONArray("ball_type"))
                        handleInningTypes(activity, jsonResponse.optJSONArray("inning"))
                        handleTournaments(activity, jsonResponse.optJSONArray("tournaments"))
                        handleOtherTypes(activity, jsonResponse.optJSONArray("other"))
                        val arrMatchStatus = jsonResponse.optJSONArray("match_status")
                        if (arrMatchStatus != null && arrMatchStatus.length() > 0) {
                            // Each status comes from a match_status object. The server's
                            // is_selected flag is used only when v.l2 holds for the incoming
                            // statusIds; otherwise the incoming ids decide the tick.
                            for (j in 0 until arrMatchStatus.length()) {
                                val objTypes = arrMatchStatus.optJSONObject(j)
                                val model = FilterModel()
                                try {
                                    model.name =
                                        objTypes.optString("match_status_name")
                                    model.id =
                                        objTypes.optString("match_status_id")
                                    if (v.l2(activity.filterValue?.statusIds)) {
                                        model.isCheck =
                                            objTypes.optInt("is_selected") == 1
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                                // mark statuses already present in the current filter
                                if (!v.l2(activity.filterValue?.statusIds)) {
                                    // Ids are compared as exact strings after split(","). "2,5"
                                    // ticks ids "2" and "5", but an element written as " 5", with
                                    // a space, matches nothing.
                                    val arrMatches =
                                        activity.filterValue?.statusIds?.split(",")
                                            ?.toTypedArray()
                                    if (arrMatches?.contains(model.id) == true) model.isCheck = true
                                }
                                activity.statusFilters.add(model)
                            }
                        }
                    }
                    // Runs even when jsonObject is null, which builds tabs from the lists just
                    // cleared.
                    onDataLoaded(activity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same error and null handling as MatchFilterCallback. It fills the ball type, status, city
     * and category lists, and takes match types from the "inning" array.
     */
    private class TournamentFilterCallback(
        private val dialog: Dialog,
        private val activity: FilterCommonActivity
    ) : n() {
        override fun a(error: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)
            val response1 = error
            if (response1 != null) {
                e.b("err $error")
                val errorMessage = response1.message
                g.A(activity, errorMessage)
            } else {
                try {
                    val jsonResponse = response!!.jsonObject
                    e.b("onApiResponse: $jsonResponse")
                    if (jsonResponse != null) {
                        handleBallTypes(activity, jsonResponse.optJSONArray("ball_type"))
                        // Statuses here come from "status" objects with status_id and type keys
                        // through handleMatchStatus, a different shape from the match_status
                        // objects parsed in MatchFilterCallback.
                        handleMatchStatus(activity, jsonResponse.optJSONArray("status"))
                        handleCities(activity, jsonResponse.optJSONArray("cities"))
                        handleTournamentCategories(
                            activity,
                            jsonResponse.optJSONArray("tournament_category")
                        )
                        handleInningTypes(activity, jsonResponse.optJSONArray("inning"))
                    }
                    onDataLoaded(activity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * The one hook every callback calls after parsing. It only rebuilds the tabs, so all
         * parsing must finish before it runs.
         */
        fun onDataLoaded(activity: FilterCommonActivity) {
            activity.setupTabs()
        }

        /**
         * Expects an array of plain strings, each serving as both id and name. The tick is set
         * after the add, which still affects the listed model because the list holds that same
         * instance. Ball types are not re-sorted.
         */
        private fun handleBallTypes(
            activity: FilterCommonActivity,
            arrayBallTypes: JSONArray?
        ) {
            if (arrayBallTypes != null) {
                for (j in 0 until arrayBallTypes.length()) {
                    val model = FilterModel()
                    model.id = arrayBallTypes.optString(j)
                    model.name = arrayBallTypes.optString(j)
                    activity.ballTypeFilters.add(model)
                    if (!v.l2(activity.filterValue?.ballTypes)) {
                        val arr = activity.filterValue?.ballTypes?.split(",")?.toTypedArray()
                        if (arr?.contains(model.id) == true) model.isCheck = true
                    }
                }
            }
        }

        /**
         * Accepts city objects keyed either city_id/city_name or id/text. When both key sets are
         * present, the id and text values are read last and win. A missing or empty array is
         * skipped entirely; otherwise the cities are appended and ticked ones move to the front.
         */
        private fun handleCities(
            activity: FilterCommonActivity,
            arrayCities: JSONArray?
        ) {
            if (arrayCities != null && arrayCities.length() > 0) {
                for (j in 0 until arrayCities.length()) {
                    var model = FilterModel()
                    try {
                        val o = arrayCities.optJSONObject(j)
                        if (o.has("city_id")) {
                            model.id = o.optString("city_id")
                        }
                        if (o.has("city_id")) {
                            model.name = o.optString("city_name")
                        }

                        if (o.has("id")) {
                            model.id = o.optString("id")
                        }
                        if (o.has("text")) {
                            model.name = o.optString("text")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // isCheck is reassigned only when v.l2 fails for cityIds; otherwise the model
                    // keeps FilterModel's default.
                    if (!v.l2(activity.filterValue?.cityIds)) {
                        var selection = false
                        val arr = activity.filterValue?.cityIds?.split(",")?.toTypedArray()
                        if (arr?.contains(model.id) == true) selection = true
                        model.isCheck = selection
                    }
                    activity.cityFilters.add(model)
                }
                // sortCheckedFirst reorders in place and returns the same list, so this
                // reassignment keeps the instance the tab will later receive.
                activity.cityFilters = activity.sortCheckedFirst(activity.cityFilters)
            }
        }

        /**
         * Fills matchTypeFilters from inning_type_id/inning_type objects in server order, without
         * sorting. The incoming matchFormats string decides the ticks.
         */
        private fun handleInningTypes(
            activity: FilterCommonActivity,
            arrTypes: JSONArray?
        ) {
            if (arrTypes != null) {
                for (j in 0 until arrTypes.length()) {
                    var model = FilterModel()
                    try {
                        model.id = arrTypes.optJSONObject(j).optString("inning_type_id")
                        model.name = arrTypes.optJSONObject(j).optString("inning_type")
                        model.isCheck = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (!v.l2(activity.filterValue?.matchFormats)) {
                        var selection = false
                        val arr = activity.filterValue?.matchFormats?.split(",")?.toTypedArray()
                        if (arr?.contains(model.id) == true) selection = true
                        model.isCheck = selection
                    }
                    activity.matchTypeFilters.add(model)
                }
            }
        }

        /**
         * Works like handleInningTypes, but also keeps the note text, takes its ticks from
         * otherIds, and moves ticked entries to the front.
         */
        private fun handleOtherTypes(
            activity: FilterCommonActivity,
            arrTypes: JSONArray?
        ) {
            if (arrTypes != null) {
                for (j in 0 until arrTypes.length()) {
                    val model = FilterModel()
                    try {
                        model.id = arrTypes.optJSONObject(j).optString("other_type_id")
                        model.name = arrTypes.optJSONObject(j).optString("other_type")
                        model.note = arrTypes.optJSONObject(j).optString("note")
                        model.isCheck = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (!v.l2(activity.filterValue?.otherIds)) {
                        var selection = false
                        val arr = activity.filterValue?.otherIds?.split(",")?.toTypedArray()
                        if (arr?.contains(model.id) == true) selection = true
                        model.isCheck = selection
                    }
                    activity.otherFilters.add(model)
                }
                activity.otherFilters = activity.sortCheckedFirst(activity.otherFilters)
            }
        }

        /**
         * Used by the tournament callback. Each object gives a status_id and a display name under
         * "type".
         */
        private fun handleMatchStatus(
            activity: FilterCommonActivity,
            arrMatchStatus: JSONArray?
        ) {
            if (arrMatchStatus != null) {
                for (j in 0 until arrMatchStatus.length()) {
                    var model = FilterModel()
                    try {
                        model.id = arrMatchStatus.optJSONObject(j).optString("status_id")
                        model.name = arrMatchStatus.optJSONObject(j).optString("type")
                        model.isCheck = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    e.b("Status ID " + activity.filterValue?.statusIds)
                    if (!v.l2(activity.filterValue?.statusIds)) {
                        var selection = false
                        val arr = activity.filterValue?.statusIds?.split(",")?.toTypedArray()
                        if (arr?.contains(model.id) == true) selection = true
                        model.isCheck = selection
                    }

                    activity.statusFilters.add(model)
                }
            }
        }

        /**
         * Team ids come from team_id and ticks from teamIds. Ticked teams are moved first, and
         * each group is kept in case-insensitive name order.
         */
        private fun handleTeams(
            activity: FilterCommonActivity,
            arrTeams: JSONArray?
        ) {
            if (arrTeams != null) {
                for (j in 0 until arrTeams.length()) {
                    val model = FilterModel()
                    try {
                        model.id = arrTeams.optJSONObject(j).optString("team_id")
                        model.name = arrTeams.optJSONObject(j).optString("team_name")
                        model.isCheck = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (!v.l2(activity.filterValue?.teamIds)) {
                        var selection = false
                        val arr =
                            activity.filterValue?.teamIds?.split(",")
                                ?.toTypedArray()
                        if (arr?.contains(model.id) == true) selection = true
                        model.isCheck = selection
                    }

                    activity.teamFilters.add(model)
                }
                activity.teamFilters = activity.sortCheckedFirst(activity.teamFilters)
            }
        }

        /**
         * Categories arrive as plain strings read with getString, which throws JSONException for a
         * missing or null entry. That exception is caught per item, leaving the model's defaults.
         */
        private fun handleTournamentCategories(
            activity: FilterCommonActivity,
            arrTypes: JSONArray?
        ) {
            if (arrTypes != null) {
                for (j in 0 until arrTypes.length()) {
                    val model = FilterModel()
                    try {
                        model.id = arrTypes.getString(j)
                        model.name = arrTypes.getString(j)
                        model.isCheck = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Categories are collected only when filterType does not contain
                    // "MY_TOURNAMENTS"; otherwise the loop adds nothing.
                    if (!activity.filterType.contains(
                            "MY_TOURNAMENTS"
                        )
                    ) {

                        if (!v.l2(activity.filterValue?.tournamentCategories)) {
                            var selection = false
                            val arr =
                                activity.filterValue?.tournamentCategories?.split(",")
                                    ?.toTypedArray()
                            if (arr?.contains(model.id) == true) selection = true
                            model.isCheck = selection
                        }

                        activity.tournamentCategoryFilters.add(model)
                    }
                }
            }
        }

        /**
         * Used for match screens. Ticks come from tournamentIds, and the list is reordered with
         * ticked tournaments first.
         */
        private fun handleTournaments(
            activity: FilterCommonActivity,
            arrTournaments: JSONArray?
        ) {
            if (arrTournaments != null) {
                for (j in 0 until arrTournaments.length()) {
                    val model = FilterModel()
                    try {
                        model.id =
                            arrTournaments.optJSONObject(j).optString("tournament_id")
                        model.name =
                            arrTournaments.optJSONObject(j).optString("tournament_name")
                        model.isCheck = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (!v.l2(activity.filterValue?.tournamentIds)) {
                        var selection = false
                        val arr =
                            activity.filterValue?.tournamentIds?.split(",")
                                ?.toTypedArray()
                        if (arr?.contains(model.id) == true) selection = true
                        model.isCheck = selection
                    }

                    activity.tournamentFilters.add(model)
                }
                activity.tournamentFilters = activity.sortCheckedFirst(activity.tournamentFilters)
            }
        }

        /**
         * Parses the ecosystem response. The four lists are cleared before the null check, so a
         * null jsonObject still reaches onDataLoaded, which then adds no tabs because all four
         * lists are empty.
         */
        private class PlayerFilterCallback(
            private val dialog: Dialog,
            private val activity: FilterCommonActivity
        ) : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                v.b2(dialog)
                val response1 = error
                if (response1 != null) {
                    e.b("err $error")
                    val errorMessage = response1.message
                    g.A(activity, errorMessage)
                } else {
                    try {
                        val jsonResponse = response!!.jsonObject
                        e.b("onApiResponse: $jsonResponse")
                        activity.matchTypeFilters.clear()
                        activity.tournamentFilters.clear()
                        activity.ballTypeFilters.clear()
                        activity.cityFilters.clear()
                        if (jsonResponse != null) {
                            // Tournament entries use the same tournament_id/tournament_name keys
                            // as handleTournaments, and ticked ones are moved first in the same
                            // way.
                            val arrTournaments = jsonResponse.optJSONArray("tournaments")
                            if (arrTournaments != null) {
                                for (j in 0 until arrTournaments.length()) {
                                    val model = FilterModel()
                                    model.id =
                                        arrTournaments.optJSONObject(j)
                                            .optString("tournament_id")
                                    model.name =
                                        arrTournaments.optJSONObject(j)
                                            .optString("tournament_name")
                                    if (!v.l2(activity.filterValue?.tournamentIds)) {
                                        var selection = false
                                        val arr =
                                            activity.filterValue?.tournamentIds?.split(",")
                                                ?.toTypedArray()
                                        if (arr?.contains(model.id) == true) selection = true
                                        model.isCheck = selection
                                    }
                                    activity.tournamentFilters.add(model)
                                }
                                activity.tournamentFilters =
                                    activity.sortCheckedFirst(activity.tournamentFilters)
                            }
                            // Cities come under "locations" here rather than "cities", but in the
                            // shape handleCities expects.
                            handleCities(activity, jsonResponse.optJSONArray("locations"))
                            val arrMatchTypes = jsonResponse.optJSONArray("match_types")
                            if (arrMatchTypes != null) {
                                for (j in 0 until arrMatchTypes.length()) {
                                    val model = FilterModel()
                                    model.id =
                                        arrMatchTypes.optJSONObject(j)
                                            .optString("match_type_id")
                                    model.name =
                                        arrMatchTypes.optJSONObject(j)
                                            .optString("match_type")
                                    // An entry whose id is "-1" (compared ignoring case) is
                                    // dropped, so it never becomes a tab item or a tick.
                                    if (!"-1".equals(
                                            model.id,
                                            ignoreCase = true
                                        )
                                    ) {
                                        if (!v.l2(activity.filterValue?.matchFormats)) {
                                            var selection = false
                                            val arr =
                                                activity.filterValue?.matchFormats?.split(",")
                                                    ?.toTypedArray()
                                            if (arr?.contains(model.id) == true) selection = true
                                            model.isCheck = selection
                                        }

                                        activity.matchTypeFilters.add(model)
                                    }
                                }
                            }
                            // Ball types here are plain strings under "ball_types", unlike the
                            // object form the looking-for response uses.
                            handleBallTypes(
                                activity,
                                jsonResponse.optJSONArray("ball_types")
                            )
                        }
                        onDataLoaded(activity)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Parses the looking-for response: cities, types with a display label, and ball types
         * given as objects. onDataLoaded is called only inside the non-null branch, so a null
         * jsonObject leaves the screen without tabs.
         */
        private class LookingForFilterCallback(
            private val dialog: Dialog,
            private val activity: FilterCommonActivity
        ) : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                v.b2(dialog)
                val response1 = error
                if (response1 != null) {
                    e.b("err $error")
                    val errorMessage = response1.message
                    g.A(activity, errorMessage)
                } else {
                    try {
                        val jsonResponse = response!!.jsonObject
                        e.b("getLookingForCitiesData onApiResponse: $jsonResponse")
                        if (jsonResponse != null) {
                            val arrCities = jsonResponse.optJSONArray("city")
                            val arrTypes = jsonResponse.optJSONArray("type")
                            val arrBallTypes = jsonResponse.optJSONArray("ball_type")
                            handleCities(activity, arrCities)
                            if (arrTypes != null && arrTypes.length() > 0) {
                                for (j in 0 until arrTypes.length()) {
                                    val model = FilterModel()
                                    try {
                                        model.id = arrTypes.optJSONObject(j).optString("type_id")
                                        model.name = arrTypes.optJSONObject(j).optString("type")
                                        // labelValue is the text that joinCheckedNames later joins
                                        // into lookingTypeName.
                                        model.labelValue =
                                            arrTypes.optJSONObject(j).optString("type_label")
                                        model.isCheck = false
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                    if (!v.l2(activity.filterValue?.lookingTypeId)) {
                                        var selection = false
                                        val arr =
                                            activity.filterValue?.lookingTypeId?.split(",")
                                                ?.toTypedArray()
                                        if (arr?.contains(model.id) == true) selection = true
                                        model.isCheck = selection
                                    }

                                    activity.lookingTypeFilters.add(model)
                                }
                                activity.lookingTypeFilters =
                                    activity.sortCheckedFirst(activity.lookingTypeFilters)
                            }
                            // Ball types are parsed inline from ball_type_id/ball_type objects
                            // because handleBallTypes expects plain strings.
                            if (arrBallTypes != null && arrBallTypes.length() > 0) {
                                for (j in 0 until arrBallTypes.length()) {
                                    val model = FilterModel()
                                    try {
                                        model.id =
                                            arrBallTypes.optJSONObject(j).optString("ball_type_id")
                                        model.name =
                                            arrBallTypes.optJSONObject(j).optString("ball_type")
                                        model.isCheck = false
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                    if (!v.l2(activity.filterValue?.ballTypes)) {
                                        var selection = false
                                        val arr =
                                            activity.filterValue?.ballTypes?.split(",")
                                                ?.toTypedArray()
                                        if (arr?.contains(model.id) == true) selection = true
                                        model.isCheck = selection
                                    }
                                    activity.ballTypeFilters.add(model)
                                }
                            }
                            onDataLoaded(activity)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Parses the ground booking response into the city, slot, price and pitch type lists. It
         * reads jsonObject with ?., so a null response with no error leaves the lists empty and
         * still reaches onDataLoaded.
         */
        private class BookingGroundFilterCallback(
            private val dialog: Dialog,
            private val activity: FilterCommonActivity
        ) : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                v.b2(dialog)
                val response1 = error
                if (response1 != null) {
                    e.b("getBookingAppGroundFilterData err $error")
                    val errorMessage = response1.message
                    g.A(activity, errorMessage)
                } else {
                    try {
                        val jsonResponse = response?.jsonObject
                        e.b("getBookingAppGroundFilterData: $jsonResponse")
                        activity.cityFilters.clear()
                        activity.slotFilters.clear()
                        activity.priceFilters.clear()
                        activity.pitchTypeFilters.clear()
                        if (jsonResponse != null) {
                            val arrCities = jsonResponse.optJSONArray("cities")
                            handleCities(activity, arrCities)

                            // Slots keep every entry, including one with id "-1"; prices and pitch
                            // types below drop that id.
                            val arrSlots = jsonResponse.optJSONArray("slots")
                            if (arrSlots != null) {
                                for (j in 0 until arrSlots.length()) {
                                    val model = FilterModel()
                                    model.id = arrSlots.optJSONObject(j).optString("id")
                                    model.name = arrSlots.optJSONObject(j).optString("text")

                                    if (!v.l2(activity.filterValue?.slots)) {
                                        var selection = false
                                        val arr =
                                            activity.filterValue?.slots?.split(",")
                                                ?.toTypedArray()
                                        if (arr?.contains(model.id) == true) selection = true
                                        model.isCheck = selection
                                    }

                                    activity.slotFilters.add(model)
                                }
                            }

                            val arrPrices = jsonResponse.optJSONArray("prices")
                            if (arrPrices != null) {
                                for (j in 0 until arrPrices.length()) {
                                    val model = FilterModel()
                                    model.id = arrPrices.optJSONObject(j).optString("id")
                                    model.name = arrPrices.optJSONObject(j).optString("text")

                                    // Example: prices with ids "-1" and "3" leave only "3" in
                                    // priceFilters, and that entry is ticked when prices contains
                                    // "3" as an exact comma-separated element.
                                    if (!"-1".equals(
                                            model.id,
                                            ignoreCase = true
                                        )) {
                                        if (!v.l2(activity.filterValue?.prices)) {
                                            var selection = false
                                            val arr =
                                                activity.filterValue?.prices?.split(",")
                                                    ?.toTypedArray()
                                            if (arr?.contains(model.id) == true) selection = true
                                            model.isCheck = selection
                                        }

                                        activity.priceFilters.add(model)
                                    }
                                }
                            }
                            val arrPitchType = jsonResponse.optJSONArray("pitch_types")
                            if (arrPitchType != null) {
                                for (j in 0 until arrPitchType.length()) {
                                    val model = FilterModel()
                                    model.id = arrPitchType.optJSONObject(j).optString("id")
                                    model.name = arrPitchType.optJSONObject(j).optString("text")

                                    if (!"-1".equals(model.id, ignoreCase = true)) {
                                        if (!v.l2(activity.filterValue?.pitchTypeIds)) {
                                            var selection = false
                                            val arr =
                                                activity.filterValue?.pitchTypeIds?.split(",")
                                                    ?.toTypedArray()
                                            if (arr?.contains(model.id) == true) selection = true
                                            model.isCheck = selection
                                        }
                                        activity.pitchTypeFilters.add(model)
                                    }
                                }
                            }
                        }
                        onDataLoaded(activity)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Case-insensitive name order used by both sorting helpers. "delhi" and "Delhi" compare
         * equal, so the stable sort keeps their existing order.
         */
        private fun compareByName(o1: FilterModel, o2: FilterModel): Int {
            return o1.name.compareTo(o2.name, true)
        }
    }

    /**
     * Reaches into binding.s's child views by fixed indices: child 0 as the tab container, the tab
     * at position, and that tab's child 1 as its TextView. It then sets the TextView's bottom
     * drawable to the active or normal shape. Any mismatch in that layout, such as a position past
     * the last tab, throws and is swallowed, leaving the tab unchanged.
     */
    fun updateTabIndicator(position: Int, show: Boolean) {
        try {
            val vg: ViewGroup = binding.s
            val tabsContainer = vg.getChildAt(0) as LinearLayout
            val tabContainer =
                tabsContainer.getChildAt(position) as LinearLayout
            val tabTextView =
                tabContainer.getChildAt(1) as TextView
            if (show) {
                tabTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.shape_active_tab
                )
            } else {
                tabTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.shape_normal_tab
                )
            }
            tabTextView.compoundDrawablePadding = v.y(this, 2)
        } catch (e: Exception) {
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Moves binding.r to the chosen tab. The page-change listener added in setupTabs handles the
     * other direction.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.r.currentItem = tab.position
    }

    /**
     * Both menu items are inflated but hidden, so resets come from the click views wired in
     * onCreate.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        val menuItem = menu.findItem(R.id.action_reset)
        val menuItemFilter = menu.findItem(R.id.action_filter)
        menuItemFilter.isVisible = false
        menuItem.isVisible = false
        return true
    }

    /**
     * Leaves without setResult, so the caller receives RESULT_CANCELED and no FilterValue; only
     * Apply returns data.
     */
    override fun onBackPressed() {
        v.c2(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up in the action bar takes the same path as back, so it also returns no result.
            android.R.id.home -> onBackPressed()
            R.id.action_reset -> {
                clearFragmentSelections()
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Visits every page the adapter holds and calls clearSelection on each fragment whose adapter
     * is set. Pages where y returns null or the adapter is unset are skipped. The local copy of
     * pagerAdapter allows the smart cast from the nullable property.
     */
    fun clearFragmentSelections() {
        var fragment: FilterFragment3?
        val pagerAdapter = pagerAdapter
        if (pagerAdapter != null) {
            val count = pagerAdapter.count
            for (i in 0 until count) {
                // The nullable cast passes a null result through, but throws ClassCastException if
                // y returns another fragment type.
                fragment = pagerAdapter.y(i) as FilterFragment3?
                if (fragment != null) {
                    if (fragment.adapter != null) {
                        fragment.clearSelection()
                    }
                }
            }
        }
    }

    /**
     * Writes every list's ticked ids back into filterValue and recounts filterCount from zero.
     * Each field is overwritten even when its tab was never shown, so a list that is empty or has
     * nothing ticked gives null for that field. When filterValue is null, nothing is stored, but
     * the count is still computed.
     */
    fun applyFilterValues() {
        filterCount = 0
        filterValue?.cityIds = joinCheckedIds(cityFilters)
        // Match and following-match screens leave statusIds as received and do not count statuses
        // toward filterCount.
        if (!filterType.orEmpty().contains("MY_MATCHES")
            &&
            !filterType.orEmpty().contains("MY_FOLLOWING_MATCHES")
        ) {
            filterValue?.statusIds = joinCheckedIds(statusFilters)
        }
        filterValue?.ballTypes = joinCheckedIds(ballTypeFilters)
        filterValue?.tournamentCategories = joinCheckedIds(tournamentCategoryFilters)
        filterValue?.tournamentIds = joinCheckedIds(tournamentFilters)
        filterValue?.teamIds = joinCheckedIds(teamFilters)
        filterValue?.otherIds = joinCheckedIds(otherFilters)
        // lookingTypeFilters is counted once, because joinCheckedIds increments filterCount but
        // joinCheckedNames does not. For example, two ticked cities and one ticked type give a
        // count of 3.
        filterValue?.lookingTypeId = joinCheckedIds(lookingTypeFilters)
        filterValue?.lookingTypeName = joinCheckedNames(lookingTypeFilters)
        filterValue?.matchFormats = joinCheckedIds(matchTypeFilters)
        filterValue?.prices = joinCheckedIds(priceFilters)
        filterValue?.slots = joinCheckedIds(slotFilters)
        filterValue?.pitchTypeIds = joinCheckedIds(pitchTypeFilters)
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns the ticked ids in list order,
     * joined with commas, with v.l2 on the running value choosing between starting the string and
     * appending to it. It adds one to filterCount for each ticked item, and stays null when
     * nothing is ticked.
     */
    fun joinCheckedIds(list: ArrayList<FilterModel>?): String? {
        var checkedIds: String? = null
        if (list != null && list.size > 0) {
            val size = list.size
            for (i in 0 until size) {
                val filterModel = list[i]
                if (filterModel.isCheck) {
                    filterCount++
                    if (v.l2(checkedIds)) {
                        checkedIds = filterModel.id
                    } else {
                        checkedIds += "," + filterModel.id
                    }
                }
            }
            e.b("IDS $checkedIds")
        }
        return checkedIds
    }

    /**
     * Joins labelValue the same way joinCheckedIds joins ids, but never touches filterCount. Only
     * the looking-for parser sets labelValue.
     */
    fun joinCheckedNames(list: ArrayList<FilterModel>?): String? {
        var checkedIds: String? = null
        if (list != null && list.size > 0) {
            val size = list.size
            for (i in 0 until size) {
                val filterModel = list[i]
                if (filterModel.isCheck) {
                    if (v.l2(checkedIds)) {
                        checkedIds = filterModel.labelValue
                    } else {
                        checkedIds += "," + filterModel.labelValue
                    }
                }
            }
            e.b("NAMES $checkedIds")
        }
        return checkedIds
    }

    // checked items first, each group sorted by name
    fun sortCheckedFirst(list: ArrayList<FilterModel>): ArrayList<FilterModel> {
        // Example: C ticked, A, B ticked. After the name sort the list is A, B, C. The backward
        // walk moves C and then B into sortedList, leaving A; sorting sortedList gives B, C, and
        // appending the rest gives B, C, A. Walking backwards keeps the indices of unvisited items
        // valid as removeAt shifts the later ones.
        if (list.size > 0) {
            list.sortWith(object : Comparator<FilterModel> {
                override fun compare(o1: FilterModel, o2: FilterModel): Int {
                    return compareByName(o1, o2)
                }
            })
            val sortedList: ArrayList<FilterModel> = arrayListOf()
            for (i in list.size - 1 downTo 0) {
                if (list[i].isCheck) {
                    sortedList.add(list[i])
                    list.removeAt(i)
                }
            }
            sortedList.sortWith(object : Comparator<FilterModel> {
                override fun compare(o1: FilterModel, o2: FilterModel): Int {
                    return compareByName(o1, o2)
                }
            })
            sortedList.addAll(list)
            // The result is copied back into the input list, so callers that assign the returned
            // list keep the same instance.
            list.clear()
            list.addAll(sortedList)
        }
        return list
    }

    /**
     * Sorts in place with the same case-insensitive rule and returns the argument itself.
     */
    fun sortByName(modelArrayList: ArrayList<FilterModel>): ArrayList<FilterModel> {
        modelArrayList.sortWith { firstCar: FilterModel, secondCar: FilterModel ->
            compareByName(
                firstCar,
                secondCar
            )
        }
        return modelArrayList
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Both reset views share one path, which clears the ticks in every tab without
            // touching filterValue. Nothing is returned to the caller until Apply.
            R.id.btnResetFilter,
            R.id.layReset
            -> {
                clearFragmentSelections()

            }
            // Apply first writes the ticks into filterValue and filterCount, then packages both.
            // filterValue goes back under the same extra key the activity reads at launch, and the
            // screen finishes with the back animation.
            R.id.btnApplyFilter -> {
                applyFilterValues()
                v.c2(this)
                e.b("Filter ----  $filterValue")
                val returnIntent = Intent()
                returnIntent.putExtra("extra_filter_value", filterValue)
                returnIntent.putExtra("extra_filter_count", filterCount)
                setResult(RESULT_OK, returnIntent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
        }
    }

}
