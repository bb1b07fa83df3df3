/*
 * Shows a tabbed filter screen for one player's or one team's statistics and hands the chosen
 * filter back to the activity that started it. onCreate reads the player id, the team id, the mode
 * flags and any earlier FilterValue from the intent. loadFilterData then fetches the options and
 * turns each JSON array into a FilterModel list, ticking entries that the earlier FilterValue
 * names, and calls setupViewPager to build one FilterListFragment tab per list. On apply or save,
 * applySelectionsToFilter writes each list's checked ids back into filterValue as comma-separated
 * strings and tallies them in selectedCount, and both go back in the result intent.
 */
package com.norvirex.norvirex.filter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.PlayerCareerInfoDialog
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.google.android.material.tabs.TabLayout
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.d2
import com.microsoft.clarity.p7.j
import com.microsoft.clarity.v6.a
import com.microsoft.clarity.w8.g1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import java.util.Arrays
import java.util.Locale

/**
 * The activity is its own tab listener and click listener: setupViewPager registers it for tab
 * selection, and onCreate registers it on binding.c, binding.h and binding.m, so those taps arrive
 * in onTabSelected and onClick.
 */
class FilterPlayerTeamActivity : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener, com.microsoft.clarity.b7.b {

    /**
     * Number of ticked entries returned as "extra_filter_count". applySelectionsToFilter resets it
     * to 0 and joinCheckedIds adds one per checked model. The tournament auto-selection in
     * loadFilterData also adds to it, but that total is replaced on the next apply.
     */
    var selectedCount: Int = 0
    /**
     * Parcelable read from "extra_filter_value" in onCreate and possibly null. loadFilterData
     * reads its id strings to pre-tick options, and applySelectionsToFilter overwrites them before
     * the same object is put back into the result intent.
     */
    var filterValue: FilterValue? = null

    lateinit var binding: d2
    /**
     * Current help tooltip; showHelpOverlay replaces it and dismissHelpOverlay calls D() on it,
     * but the reference is never set back to null.
     */
    var helpOverlay: com.microsoft.clarity.v6.b? = null
    /**
     * Stays null until setupViewPager runs inside the load callback, so resetAllFilters does
     * nothing if it is called before the data arrives.
     */
    var pagerAdapter: g1? = null
    /**
     * With no "playerId" extra, Bundle.getInt gives 0. loadFilterData picks a player endpoint only
     * for playerId > 0, and setupViewPager builds the team tab set only when it is exactly 0.
     */
    var playerId: Int = 0
    var teamId: Int = 0
    var isPlayerProfile: Boolean = false
    var isInsightsMode: Boolean = false
    /**
     * True only when the intent asks for it and g.d(this) agrees (see onCreate). It turns the
     * reset button into the "save for public" action and shows the reset menu item.
     */
    var savePlayerFilterEnabled: Boolean = false

    /**
     * Compared case-insensitively with each tournament's association_year_id when loadFilterData
     * decides whether to auto-tick a tournament.
     */
    var associationYear: String? = null
    /**
     * One option list per filter dimension. The lists are declared nullable but start empty, so
     * the !! uses in loadFilterData and setupViewPager hold unless something assigns null.
     */
    var matchFormats: ArrayList<FilterModel>? = ArrayList()
    var ballTypes: ArrayList<FilterModel>? = ArrayList()
    var teams: ArrayList<FilterModel>? = ArrayList()
    var tournaments: ArrayList<FilterModel>? = ArrayList()
    var overs: ArrayList<FilterModel>? = ArrayList()
    var years: ArrayList<FilterModel>? = ArrayList()
    var tournamentCategories: ArrayList<FilterModel>? = ArrayList()
    var grounds: ArrayList<FilterModel>? = ArrayList()
    var opponentTeams: ArrayList<FilterModel>? = ArrayList()
    var others: ArrayList<FilterModel>? = ArrayList()
    var associations: ArrayList<FilterModel>? = ArrayList()
    var matchCategories: ArrayList<FilterModel>? = ArrayList()
    var pitchTypes: ArrayList<FilterModel>? = ArrayList()

    companion object {
        // Click handler shared by both ids registered in showHelpOverlay. A tap on
        // R.id.tvShowCaseLanguage calls v.n3 and then dismisses and rebuilds the tooltip on the
        // same target view, so its texts are read again. A tap on the target view only dismisses
        // it. If the two ids were equal, the first branch would win.
        private fun onShowcaseClick(activity: FilterPlayerTeamActivity, view: View, i: Int, tooltipView: View?) {
            if (i == R.id.tvShowCaseLanguage) {
                v.n3(activity)
                activity.dismissHelpOverlay()
                activity.showHelpOverlay(view)
            } else if (i == view.getId()) {
                activity.dismissHelpOverlay()
            }
        }

        // Runs 1500 ms after showSavePlayerFilterPrompt posts it. It shows the tooltip and then
        // stores true under "pref_key_save_player_filter", the key that showSavePlayerFilterPrompt
        // checks before posting again.
        private fun onSavePlayerFilterTipShown(activity: FilterPlayerTeamActivity, view: View) {
            activity.showHelpOverlay(view)
            r.f(
                activity.applicationContext,
                com.microsoft.clarity.z6.b.m
            )
                .n("pref_key_save_player_filter", true)
        }

        // Case-insensitive name order: "apple" sorts before "Banana" even though 'B' < 'a' in
        // plain code-point order.
        private fun compareByName(model: FilterModel, model1: FilterModel): Int {
            return model.name.compareTo(
                model1.name,
                true
            )
        }
    }

    // --- Data loading ---

    fun joinCheckedIds(list: ArrayList<FilterModel>?): String? {
        // Builds the comma-separated ids of the checked models in list order and adds one to
        // selectedCount per checked model. If v.l2 holds for the starting null, ids "5","7","9"
        // with 5 and 9 checked give "5,9" and add 2. A list with nothing checked leaves str null,
        // so the matching FilterValue field is cleared.
        var str: String? = null
        // A null or empty list returns null at once and adds nothing to selectedCount.
        if (list == null || list.size <= 0) {
            return null
        }
        for (i in 0 until list.size) {
            val filterModel: FilterModel = list[i]
            if (filterModel.isCheck) {
                this.selectedCount++
                str = if (v.l2(str)) {
                    filterModel.id
                } else {
                    str + "," + filterModel.id
                }
            }
        }
        // Logs the joined result through e.b before returning it.
        e.b("IDS $str")
        return str
    }

    /**
     * Reorders the list in place so checked models come first, each group sorted by name, and
     * returns the same instance. Names [b, a(checked), c(checked)] sort to [a✓, b, c✓]; the
     * backward pass collects c then a; re-sorting gives [a, c] and appending the rest gives [a, c,
     * b].
     */
    fun sortCheckedFirst(list: ArrayList<FilterModel>): ArrayList<FilterModel> {
        // Nothing to reorder on an empty list; it is returned unchanged.
        if (list.size <= 0) {
            return list
        }

        // Sorting first keeps the unchecked models that remain in the list in name order once the
        // checked ones are pulled out.
        sortByName(list)

        val checkedList = ArrayList<FilterModel>()
        // Walking from the end means removeAt(i) never shifts an index that the loop has still to
        // visit.
        for (i in list.size - 1 downTo 0) {
            if (list[i].isCheck) {
                checkedList.add(list[i])
                list.removeAt(i)
            }
        }

        // The backward pass collected the checked models in reverse name order, so they are sorted
        // again before the unchecked remainder is appended.
        sortByName(checkedList)
        checkedList.addAll(list)

        // The list is refilled rather than replaced, so callers holding this instance see the new
        // order; loadFilterData's reassignment stores the same object.
        list.clear()
        list.addAll(checkedList)
        return list
    }

    /**
     * Starts the fetch and leaves all parsing to the callback. Every list that is filled there is
     * rebuilt from the response and ticked against filterValue, and setupViewPager runs only after
     * all sections parse without a JSONException. Because the work is asynchronous, the tabs
     * appear only when the callback fires.
     */
    fun loadFilterData() {

        // The object returned here is passed to v.b2 first thing in the callback, on both the
        // error path and the success path.
        val dlg = v.O3(this, true)
        val activity: FilterPlayerTeamActivity = this
        com.microsoft.clarity.d7.a.b(
            "player_filter_data",
            if (playerId > 0) {
                if (isInsightsMode) {
                    NorviRex.apiService.getPlayerInsightsFilterData(
                        v.m4(this),
                        NorviRex.instance.getAccessToken2(),
                        playerId
                    )
                } else {
                    NorviRex.apiService.getPlayerFilterData(
                        v.m4(this),
                        NorviRex.instance.getAccessToken2(),
                        playerId,
                        NorviRex.instance.getYourAppConfig().childAssociationIds
                    )
                }
            } else {
                // In team mode both branches send the same getTeamFilterData request, so
                // isInsightsMode changes only the tabs that setupViewPager builds, not the data
                // requested.
                if (isInsightsMode) {
                    NorviRex.apiService.getTeamFilterData(
                        v.m4(this),
                        NorviRex.instance.getAccessToken2(), teamId
                    )
                } else {
                    NorviRex.apiService.getTeamFilterData(
                        v.m4(this),
                        NorviRex.instance.getAccessToken2(), teamId
                    )
                }
            },
            object : com.microsoft.clarity.d7.n() {
                // A non-null ErrorResponse takes the error path; otherwise response1 is expected
                // to be non-null, because the !! below throws a NullPointerException that the
                // JSONException catch does not handle.
                override fun a(
                    response: ErrorResponse?,
                    response1: BaseResponse?
                ) {
                    v.b2(dlg)
                    // On error its message goes to g.A with this activity, and no tabs are built.
                    if (response != null) {
                        e.b("err $response")
                        val errorMsg = response.message
                        g.A(activity, errorMsg)
                    } else {

                        try {


                            // jsonObject may be null; the lists are still cleared and
                            // setupViewPager still runs, giving tabs with empty lists.
                            val jsonData = response1!!.jsonObject
                            e.b("onApiResponse: $jsonData")

                            // Clearing before parsing keeps a repeated load from appending
                            // duplicates to these twelve lists.
                            activity.tournaments!!.clear()
                            activity.years!!.clear()
                            activity.teams!!.clear()
                            activity.matchFormats!!.clear()
                            activity.overs!!.clear()
                            activity.ballTypes!!.clear()
                            activity.tournamentCategories!!.clear()
                            activity.associations!!.clear()
                            activity.grounds!!.clear()
                            activity.opponentTeams!!.clear()
                            activity.others!!.clear()
                            activity.pitchTypes!!.clear()

                            if (jsonData != null) {

                                // optJSONArray returns null for a missing key, so an absent or
                                // empty "tournaments" section leaves the list empty and skips its
                                // sorting.
                                val tournamentArr = jsonData.optJSONArray("tournaments")
                                if (tournamentArr != null && tournamentArr.length() > 0) {
                                    for (i in 0 until tournamentArr.length()) {

                                        // getJSONObject throws JSONException for a non-object
                                        // element, which ends parsing in the catch below and means
                                        // setupViewPager is not called.
                                        val associationId =
                                            tournamentArr.getJSONObject(i).optString("association_id")
                                        val associationYearId =
                                            tournamentArr.getJSONObject(i).optString("association_year_id")

                                        val tournamentModel = FilterModel()
                                        tournamentModel.id = tournamentArr.optJSONObject(i)
                                            .optString("tournament_id")
                                        tournamentModel.name = tournamentArr.optJSONObject(i)
                                            .optString("tournament_name")

                                        // Ids are matched as whole elements of the split string:
                                        // stored "3,8" ticks a tournament "8" but not "38".
                                        if (!v.l2(activity.filterValue?.tournamentIds)) {
                                            val tournamentIds =
                                                activity.filterValue?.tournamentIds?.split(",")!!.toTypedArray()
                                            val tournamentMap = listOf(*tournamentIds)

                                            if (tournamentMap.contains(tournamentModel.id)) {
                                                tournamentModel.isCheck = true
                                            }
                                        }

                                        // Check for association ID and year to match with the filter value
                                        if (activity.associationYear == null && activity.filterValue?.associationIds == null) {
                                            // no association filter to match
                                        } else if ((associationId != null || associationYearId != null)) {
                                            // A tournament whose association id and association
                                            // year both equal the stored ones, ignoring case, is
                                            // ticked and its id appended to
                                            // filterValue.tournamentIds, with selectedCount
                                            // raised. For example, with no stored ids, tournament
                                            // "12" makes the string "12", and a later "15" makes
                                            // it "12,15".
                                            activity.filterValue?.let { filters ->
                                                if (associationId.equals(
                                                        filters.associationIds,
                                                        true
                                                    ) &&
                                                    associationYearId.equals(
                                                        activity.associationYear,
                                                        true
                                                    ) // Compare with the year
                                                ) {
                                                    // Handle tournament IDs
                                                    if (v.l2(filters.tournamentIds)) {
                                                        activity.selectedCount++
                                                        activity.filterValue?.tournamentIds =
                                                            tournamentModel.id
                                                    } else {
                                                        // Append ID only if it's not already in the comma-separated list
                                                        if (filters.tournamentIds?.contains(tournamentModel.id) == false) {
                                                            activity.selectedCount++
                                                            activity.filterValue?.tournamentIds =
                                                                "${filters.tournamentIds},${tournamentModel.id}"
                                                        }
                                                    }

                                                    // This tick is set even when the id was already in
                                                    // the stored string, and the id is then not appended
                                                    // a second time.
                                                    tournamentModel.isCheck = true
                                                }
                                            }
                                        }


                                        // Tournaments are kept whatever their id; unlike most
                                        // sections, "-1" is not filtered out here.
                                        activity.tournaments!!.add(tournamentModel)
                                    }

                                    // Sorting after the loop puts the ticked tournaments,
                                    // including auto-ticked ones, at the top of their tab.
                                    activity.tournaments = activity.sortCheckedFirst(activity.tournaments!!)

                                }

                                // Teams come as objects with "team_id" and "team_name"; there is
                                // no "-1" exclusion, and the ticked teams are moved first.
                                val teamsArr = jsonData.optJSONArray("teams")
                                if (teamsArr != null && teamsArr.length() > 0) {
                                    for (i in 0 until teamsArr.length()) {
                                        val teamModel = FilterModel()
                                        teamModel.id = teamsArr.optJSONObject(i).optString("team_id")
                                        teamModel.name =
                                            teamsArr.optJSONObject(i).optString("team_name")
                                        if (!v.l2(activity.filterValue?.teamIds)) {
                                            val teamIds =
                                                activity.filterValue?.teamIds?.split(",")!!.toTypedArray()
                                            val teamMap = listOf(*teamIds)

                                            if (teamMap.contains(teamModel.id)) {
                                                teamModel.isCheck = true
                                            }
                                        }

                                        activity.teams!!.add(teamModel)
                                    }
                                    activity.teams = activity.sortCheckedFirst(activity.teams!!)
                                }


                                // "overs" is an array of plain values, so the same string is used
                                // as both id and label.
                                val oversArr = jsonData.optJSONArray("overs")
                                if (oversArr != null && oversArr.length() > 0) {
                                    for (i in 0 until oversArr.length()) {
                                        val overModel = FilterModel()
                                        overModel.id = oversArr.optString(i)
                                        overModel.name = oversArr.optString(i)
                                        if (!v.l2(activity.filterValue?.overs)) {
                                            val inningsIds =
                                                activity.filterValue?.overs?.split(",")!!.toTypedArray()
                                            val overMap = listOf(*inningsIds)

                                            if (overMap.contains(overModel.id)) {
                                                overModel.isCheck = true
                                            }
                                        }
                                        // Entries with id "-1" are dropped from the list after the
                                        // tick check, so they never show as options.
                                        if (!overModel.id.equals(
                                                "-1",
                                                true
                                            )
                                        ) {
                                            // Overs keep the server's order; this section has no
                                            // sortCheckedFirst call.
                                            activity.overs!!.add(overModel)
                                        }
                                    }
                                }

                                // Years, like overs, are plain values used as both id and name;
                                // "-1" is skipped and the ticked years are moved first.
                                val yearArr = jsonData.optJSONArray("years")
                                if (yearArr != null && yearArr.length() > 0) {
                                    for (i in 0 until yearArr.length()) {
                                        val yearModel = FilterModel()
                                        yearModel.id = yearArr.optString(i)
                                        yearModel.name = yearArr.optString(i)
                                        if (!v.l2(activity.filterValue?.years)) {
                                            val years =
                                                activity.filterValue?.years?.split(",")!!.toTypedArray()
                                            val yearsMap = listOf(*years)

                                            if (yearsMap.contains(yearModel.id)) {
                                                yearModel.isCheck = true
                                            }
                                        }
                                        if (!yearModel.id.equals(
                                                "-1",
                                                true
                                            )
                                        ) {
                                            activity.years!!.add(yearModel)
                                        }
                                    }
                                    activity.years = activity.sortCheckedFirst(activity.years!!)
                                }

                                // Match types are objects read from "id" and "text" and ticked
                                // against filterValue.matchFormats. The list keeps the server's
                                // order because there is no sorting step.
                                val matchTypeArr = jsonData.optJSONArray("match_type")
                                if (matchTypeArr != null && matchTypeArr.length() > 0) {
                                    for (i in 0 until matchTypeArr.length()) {
                                        val matchTypeModel = FilterModel()
                                        matchTypeModel.id =
                                            matchTypeArr.optJSONObject(i).optString("id")
                                        matchTypeModel.name =
                                            matchTypeArr.optJSONObject(i).optString("text")
                                        if (!v.l2(activity.filterValue?.matchFormats)) {
                                            val matchFormats =
                                                activity.filterValue?.matchFormats?.split(",")!!.toTypedArray()
                                            val matchFormatsMap = listOf(*matchFormats)

                                            if (matchFormatsMap.contains(matchTypeModel.id)) {
                                                matchTypeModel.isCheck = true
                                            }
                                        }
                                        if (!matchTypeModel.id.equals(
                                                "-1",
                                                true
                                            )
                                        ) {
                                            activity.matchFormats!!.add(matchTypeModel)
                                        }
                                    }
                                }

                                // Ball types are plain values with no "-1" exclusion; the ticked
                                // ones are moved first.
                                val ballTypeArr = jsonData.optJSONArray("ball_type")
                                if (ballTypeArr != null && ballTypeArr.length() > 0) {
                                    for (i in 0 until ballTypeArr.length()) {
                                        val ballTypeModel = FilterModel()
                                        ballTypeModel.id = ballTypeArr.optString(i)
                                        ballTypeModel.name = ballTypeArr.optString(i)
                                        if (!v.l2(activity.filterValue?.ballTypes)) {
                                            val ballTypes =
                                                activity.filterValue?.ballTypes?.split(",")!!.toTypedArray()
                                            val ballTypesMap = listOf(*ballTypes)

                                            if (ballTypesMap.contains(ballTypeModel.id)) {
                                                ballTypeModel.isCheck = true
                                            }
                                        }

                                        activity.ballTypes!!.add(ballTypeModel)
                                    }
                                    activity.ballTypes =
                                        activity.sortCheckedFirst(activity.ballTypes!!)
                                }

                                // Tournament categories are plain values; "-1" is skipped, and the
                                // list is then sorted with the ticked ones first.
                                val tournamentCategoryArr =
                                    jsonData.optJSONArray("tournament_category")
                                if (tournamentCategoryArr != null && tournamentCategoryArr.length() > 0) {
                                    for (i in 0 until tournamentCategoryArr.length()) {
                                        val tournamentCategoryModel = FilterModel()
                                        tournamentCategoryModel.id = tournamentCategoryArr.optString(
                                            i
                                        )
                                        tournamentCategoryModel.name =
                                            tournamentCategoryArr.optString(i)
                                        if (!v.l2(activity.filterValue?.tournamentCategories)) {
                                            val tournamentCategories =
                                                activity.filterValue?.tournamentCategories?.split(",")!!.toTypedArray()
                                            val tournamentCategoriesMap =
                                                listOf(*tournamentCategories)


                                            if (tournamentCategoriesMap.contains(tournamentCategoryModel.id)) {
                                                tournamentCategoryModel.isCheck = true
                                            }
                                        }

                                        if (!tournamentCategoryModel.id.equals(
                                                "-1",
                                                true
                                            )
                                        ) {
                                            activity.tournamentCategories?.add(tournamentCategoryModel)
                                        }
                                    }
                                    activity.tournamentCategories =
                                        activity.sortCheckedFirst(activity.tournamentCategories!!)
                                }

                                // Associations are ticked against filterValue.associationIds split
                                // on commas, which is a different match from the single-value
                                // comparison used for tournaments above.
                                val associationArr = jsonData.optJSONArray("associations")
                                if (associationArr != null && associationArr.length() > 0) {
                                    for (i in 0 until associationArr.length()) {
                                        val associationModel = FilterModel()
                                        associationModel.id =
                                            associationArr.optJSONObject(i).optString("association_id")
                                        associationModel.name =
                                            associationArr.optJSONObject(i).optString("association_name")

                                        if (!v.l2(activity.filterValue?.associationIds)) {
                                            val associationIds =
                                                activity.filterValue?.associationIds?.split(",")!!.toTypedArray()
                                            val associationIdsMap = listOf(*associationIds)

                                            if (associationIdsMap.contains(associationModel.id)) {
                                                associationModel.isCheck = true
                                            }
                                        }
                                        if (!associationModel.id.equals(
                                                "-1",
                                                true
                                            )
                                        ) {
                                            activity.associations!!.add(associationModel)
                                        }
                                    }
                                    activity.associations =
                                        activity.sortCheckedFirst(activity.associations!!)
                                }

                                // Match categories are read from
                                // "match_category_id"/"match_category_name"; this list is not in
                                // the clearing block above.
                                val matchCategoryArr = jsonData.optJSONArray("match_category")
                                if (matchCategoryArr != null && matchCategoryArr.length() > 0) {
                                    for (i in 0 until matchCategoryArr.length()) {
                                        val matchCategoryModel = FilterModel()
                                        matchCategoryModel.id =
                                            matchCategoryArr.optJSONObject(i)
                                                .optString("match_category_id")
                                        matchCategoryModel.name =
                                            matchCategoryArr.optJSONObject(i)
                                                .optString("match_category_name")
                                        if (!v.l2(activity.filterValue?.matchCategories)) {
                                            val matchCategories =
                                                activity.filterValue?.matchCategories?.split(",")!!.toTypedArray()
                                            val matchCategoriesMap = listOf(*matchCategories)

                                            if (matchCategoriesMap.contains(matchCategoryModel.id)) {
                                                matchCategoryModel.isCheck = true
                                            }
                                        }

                                        if (!matchCategoryModel.id.equals(
                                                "-1",
                                                true
                                            )
                                        ) {
                                            activity.matchCategories?.add(matchCategoryModel)
                                        }
                                    }
                                    activity.matchCategories =
                                        activity.sortCheckedFirst(activity.matchCategories!!)
                                }

                                // Grounds, opponent teams and others below follow the same steps:
                                // tick against the stored ids, drop "-1", then move the ticked
                                // entries first.
                                val groundArr = jsonData.optJSONArray("grounds")
                                if (groundArr != null && groundArr.length() > 0) {
                                    for (i in 0 until groundArr.length()) {
                                        val groundModel = FilterModel()

                                        groundModel.id =
                                            groundArr.optJSONObject(i).optString("ground_id")
                                        groundModel.name =
                                            groundArr.optJSONObject(i).optString("ground_name")
                                        if (!v.l2(activity.filterValue?.groundIds)) {
                                            val groups =
                                                activity.filterValue?.groundIds?.split(",")!!.toTypedArray()
                                            val groupMap = Arrays.asList(*groups)
                                            if (groupMap.contains(groundModel.id)) {
                                                groundModel.isCheck = true
                                            }
                                        }

                                        if (!groundModel.id.equals(
                                                "-1",
                                                true
                                            )
                                        ) {
                                            activity.grounds!!.add(groundModel)
                                        }
                                    }
                                    activity.grounds = activity.sortCheckedFirst(activity.grounds!!)

                                }

                                // Opponent teams use the same "team_id"/"team_name" keys as
                                // "teams" but are ticked against opponentTeamIds.
                                val opponentTeamArr = jsonData.optJSONArray("opponent_teams")
                                if (opponentTeamArr != null && opponentTeamArr.length() > 0) {
                                    for (i in 0 until opponentTeamArr.length()) {
                                        val opponentTeamModel = FilterModel()

                                        opponentTeamModel.id =
                                            opponentTeamArr.optJSONObject(i).optString("team_id")
                                        opponentTeamModel.name =
                                            opponentTeamArr.optJSONObject(i).optString("team_name")
                                        if (!v.l2(activity.filterValue?.opponentTeamIds)) {
                                            val opponentTeamIds =
                                                activity.filterValue?.opponentTeamIds?.split(",")!!.toTypedArray()
                                            val groupMap = Arrays.asList(*opponentTeamIds)

                                            if (groupMap.contains(opponentTeamModel.id)) {
                                                opponentTeamModel.isCheck = true
                                            }
                                        }

                                        if (!opponentTeamModel.id.equals(
                                                "-1",
                                                true
                                            )
                                        ) {
                                            activity.opponentTeams!!.add(opponentTeamModel)
                                        }
                                    }
                                    activity.opponentTeams =
                                        activity.sortCheckedFirst(activity.opponentTeams!!)

                                }

                                // "others" entries are objects keyed "id" and "text", like match
                                // types, and are ticked against otherIds.
                                val othersArr = jsonData.optJSONArray("others")
                                if (othersArr != null && othersArr.length() > 0) {
                                    for (i in 0 until othersArr.length()) {
                                        val othersModel = FilterModel()

                                        othersModel.id =
                                            othersArr.optJSONObject(i).optString("id")
                                        othersModel.name =
                                            othersArr.optJSONObject(i).optString("text")
                                        if (!v.l2(activity.filterValue?.otherIds)) {
                                            val otherIds =
                                                activity.filterValue?.otherIds?.split(",")!!.toTypedArray()
                                            val groupMap = Arrays.asList(*otherIds)

                                            if (groupMap.contains(othersModel.id)) {
                                                othersModel.isCheck = true
                                            }
                                        }

                                        if (!othersModel.id.equals(
                                                "-1",
                                                true
                                            )
                                        ) {
                                            activity.others!!.add(othersModel)
                                        }
                                    }
                                    activity.others = activity.sortCheckedFirst(activity.others!!)

                                }

                                // Pitch types are plain values with no "-1" exclusion.
                                val pitchTypeArr = jsonData.optJSONArray("pitch_type")
                                if (pitchTypeArr != null && pitchTypeArr.length() > 0) {
                                    for (i in 0 until pitchTypeArr.length()) {
                                        val pitchTypeModel = FilterModel()
                                        pitchTypeModel.id = pitchTypeArr.optString(i)
                                        pitchTypeModel.name = pitchTypeArr.optString(i)
                                        if (!v.l2(activity.filterValue?.pitchTypeIds)) {
                                            val pitchTypes =
                                                activity.filterValue?.pitchTypeIds?.split(",")!!.toTypedArray()
                                            val pitchTypeIds = Arrays.asList(*pitchTypes)

                                            if (pitchTypeIds.contains(pitchTypeModel.id)) {
                                                pitchTypeModel.isCheck = true
                                            }
                                        }

                                        activity.pitchTypes!!.add(pitchTypeModel)
                                    }
                                    activity.pitchTypes =
                                        activity.sortCheckedFirst(activity.pitchTypes!!)
                                }
                            }

                            // Tabs are built only here, after every list is filled, because
                            // setupViewPager hands these lists to the fragments.
                            activity.setupViewPager()
                        } catch (e: JSONException) {
                            // A JSONException is only printed, so the screen is left without tabs.
                            e.printStackTrace()
                        }

                    }
                }
            }
        )
    }


    /**
     * Sorts in place with compareByName and returns the same list, so the result can be ignored,
     * as sortCheckedFirst does.
     */
    fun sortByName(modelArrayList: ArrayList<FilterModel>): ArrayList<FilterModel> {

        modelArrayList.sortWith(Comparator { m1: FilterModel, m2: FilterModel ->
            compareByName(
                m1,
                m2
            )
        })
        return modelArrayList

    }

    /**
     * Keeps binding.r in step with a tapped tab; setupViewPager adds the reverse link with
     * TabLayoutOnPageChangeListener.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.r.setCurrentItem(tab.getPosition())

        // An analytics event is sent only for player insights. A null tab text becomes "null"
        // through toString and is sent as "NULL", and any exception from the call is printed
        // rather than thrown.
        if (isInsightsMode && playerId > 0) {
            try {
                val eventName = "player_insights_filter"
                q.a(this).b(
                    eventName,
                    *arrayOf<String?>("tabName", tab.getText().toString().uppercase(Locale.getDefault()))
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Only calls D() on the current tooltip. The reference is kept, so calling this again repeats
     * D() on the same object.
     */
    fun dismissHelpOverlay() {
        if (helpOverlay != null) {
            helpOverlay!!.D()
        }
    }

    /**
     * Clears the ticks through each tab's fragment rather than through the activity's lists
     * directly.
     */
    fun resetAllFilters() {
        val adapter = pagerAdapter ?: return

        // Runs for positions 0 until adapter.e() and casts adapter.y(i) to a nullable
        // FilterListFragment; a page that is null, or whose fragment adapter is null, is skipped.
        for (i in 0 until adapter.e()) {
            val fragment = adapter.y(i) as FilterListFragment?
            if (fragment != null && fragment.adapter != null) {
                fragment.clearSelection()
            }
        }
    }

    /**
     * Marks a tab by swapping the bottom drawable of its text view between the active and normal
     * shapes. Any exception, such as a bad position or an unexpected child layout, is swallowed.
     */
    fun updateTabIndicator(position: Int, selected: Boolean) {
        try {
            // The first child of binding.s is cast to LinearLayout and holds one LinearLayout per
            // tab, indexed by position.
            val tabLayout = (binding.s.getChildAt(0) as LinearLayout)
                .getChildAt(position) as LinearLayout

            // The tab's text view is taken to be its child at index 1.
            val tvTab = tabLayout.getChildAt(1) as TextView

            if (selected) {
                tvTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab)
            } else {
                tvTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab)
            }

            // Spacing between the text and the bottom drawable comes from v.y(this, 2).
            tvTab.compoundDrawablePadding = v.y(
                this,
                2
            )

        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Replaces any current tooltip with one anchored on view. Both registered ids route to
     * onShowcaseClick, which can call this again for a language tap, and any exception during
     * setup is printed.
     */
    fun showHelpOverlay(view: View?) {
        if (view == null) return
        try {
            // The lambda captures both the anchor view and the activity, so onShowcaseClick can
            // rebuild the tooltip on the same anchor.
            val tooltipViewClickListener: a =
                a { i: Int, view2: View? ->
                    onShowcaseClick(
                        this@FilterPlayerTeamActivity,
                        view,
                        i,
                        view2
                    )
                }
            // The old tooltip is dismissed before the field is overwritten, so only the newest one
            // is kept in helpOverlay.
            dismissHelpOverlay()

            helpOverlay = com.microsoft.clarity.v6.b(this, view)

            // Title, detail and language texts come from string resources through v.H0, and
            // v.y(this, 4) is passed to K.
            helpOverlay!!.L(1)
                .M(v.H0(this, R.string.public_profile_help_title))
                .G(v.H0(this, R.string.save_filter_help_detail))
                .J(v.H0(this, R.string.guide_language))
                .K(v.y(this, 4))
                .u(R.id.tvShowCaseLanguage, tooltipViewClickListener)
                .H(view.getId(), tooltipViewClickListener)

            // N() is called only after the whole chain above has been configured.
            helpOverlay!!.N()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes every list's checked ids into filterValue and recounts selectedCount from zero. If
     * filterValue is null, Kotlin skips the right-hand sides of these safe-call assignments, so
     * joinCheckedIds is never called and the count stays 0.
     */
    fun applySelectionsToFilter() {

        selectedCount = 0
        // A list with nothing checked writes null, which removes that dimension's earlier
        // selection rather than keeping it.
        filterValue?.tournamentIds = joinCheckedIds(tournaments)
        filterValue?.teamIds = joinCheckedIds(teams)
        filterValue?.ballTypes = joinCheckedIds(ballTypes)
        filterValue?.matchFormats = joinCheckedIds(matchFormats)
        filterValue?.years = joinCheckedIds(years)
        filterValue?.overs = joinCheckedIds(overs)
        filterValue?.tournamentCategories = joinCheckedIds(tournamentCategories)
        filterValue?.associationIds = joinCheckedIds(associations)
        filterValue?.matchCategories = joinCheckedIds(matchCategories)
        filterValue?.groundIds = joinCheckedIds(grounds)
        filterValue?.opponentTeamIds = joinCheckedIds(opponentTeams)
        filterValue?.otherIds = joinCheckedIds(others)
        filterValue?.pitchTypeIds = joinCheckedIds(pitchTypes)

    }

    /**
     * Leaves without calling setResult, so the caller gets the default cancelled result and
     * filterValue is not returned.
     */
    override fun onBackPressed() {
        v.c2(this)
        finish()
        overridePendingTransition(
            R.anim.activity_back_in,
            R.anim.activity_back_out
        )

    }

    /**
     * Overrides e1 with an empty body.
     */
    override fun e1() {

    }

    /**
     * Handles the buttons registered in onCreate. Apply always returns the filter. The reset ids
     * return it with the public-save flag when save mode is on, or otherwise clear the ticks in
     * every tab.
     */
    override fun onClick(view: View) {
        when (view.getId()) {
            // Collects the ticks first so that both extras below carry the current selection.
            R.id.btnApplyFilter -> {
                applySelectionsToFilter()
                v.c2(this)
                val intent = Intent()
                intent.putExtra("extra_filter_value", filterValue)
                intent.putExtra("extra_filter_count", selectedCount)
                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(
                    R.anim.activity_back_in,
                    R.anim.activity_back_out
                )
            }

            // In save mode the same button saves for public. The selection is collected first, so
            // the intent carries the current ticks whichever path follows.
            R.id.btnResetFilter, R.id.layReset -> {
                if (savePlayerFilterEnabled) {
                    applySelectionsToFilter()
                    val norviRexPremiumSettings =
                        NorviRex.instance.getPremiumFeaturesSettings()
                    // When the premium settings are present and savePlayerFilter is 1, only a
                    // logged-in user with isPro == 1 gets the result. Anyone else sees
                    // PlayerCareerInfoDialog and stays on this screen.
                    if (norviRexPremiumSettings != null
                        && norviRexPremiumSettings.savePlayerFilter == 1
                    ) {
                        // return filter
                        if (!NorviRex.instance.isUserLoggedOut && NorviRex.instance.getCurrentUser().isPro == 1) {
                            // Same result as apply, plus "extra_save_for_public" = true.
                            val intent = Intent()
                            intent.putExtra("extra_filter_value", filterValue)
                            intent.putExtra("extra_filter_count", selectedCount)
                            intent.putExtra("extra_save_for_public", true)
                            setResult(RESULT_OK, intent)
                            finish()
                            overridePendingTransition(
                                R.anim.activity_back_in,
                                R.anim.activity_back_out
                            )
                            // The return skips the dialog below after finish() has been called.
                            return
                        }


                        // The "player_filter" argument is passed to
                        // PlayerCareerInfoDialog.newInstance; the activity stays open with its
                        // selection intact.
                        val careerInfoDialog =
                            PlayerCareerInfoDialog.newInstance("player_filter")
                        careerInfoDialog.show(
                            supportFragmentManager,
                            careerInfoDialog.getTag()
                        )
                    } else {
                        // return filter
                        val intent = Intent()
                        // With no premium settings, or with savePlayerFilter other than 1, the
                        // save goes through without the pro check.
                        intent.putExtra("extra_filter_value", filterValue)
                        intent.putExtra("extra_filter_count", selectedCount)
                        intent.putExtra("extra_save_for_public", true)
                        setResult(RESULT_OK, intent)
                        finish()
                        overridePendingTransition(
                            R.anim.activity_back_in,
                            R.anim.activity_back_out
                        )
                    }
                } else {
                    // Outside save mode these buttons only clear the ticks; nothing is returned
                    // and the screen stays open.
                    resetAllFilters()
                }
            }
        }
    }


    /**
     * Reads the launch extras and wires the buttons before loading, because loadFilterData ticks
     * options from filterValue and chooses its endpoint from playerId and isInsightsMode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout comes from d2.c, and ButterKnife.bind also runs on the same activity after
        // setContentView.
        binding = d2.c(layoutInflater)
        setContentView(binding.b())
        ButterKnife.bind(this)

        // binding.t is set as the support action bar; the !! calls after it rely on that call
        // having installed one.
        setSupportActionBar(binding.t)
        this.getSupportActionBar()!!.setElevation(0.0f)
        this.getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        setTitle("Filter ")

        // The view returned by binding.n.b() is hidden when the screen opens.
        binding.n.b().setVisibility(View.GONE)
        // GET DATA FROM INTENT
        val bundle = this.intent.extras!!
        // intent.extras!! above throws if the activity is started without extras; missing ints
        // here default to 0.
        playerId = bundle.getInt("playerId")
        teamId = bundle.getInt("teamId")

        // The extra alone is not enough; g.d(this) must also be true for save mode to turn on.
        if (intent.hasExtra("extra_enable_save_filter")) {
            savePlayerFilterEnabled =
                (bundle.getBoolean("extra_enable_save_filter")
                        && g.d(
                    this
                ))
        }
        if (intent.hasExtra("is_player_profile")) {
            isPlayerProfile = bundle.getBoolean("is_player_profile")
        }

        if (intent.hasExtra(com.microsoft.clarity.z6.b.I)) {
            isInsightsMode = bundle.getBoolean(com.microsoft.clarity.z6.b.I)
        }

        // Read before loadFilterData, which needs it to pre-tick the options; it stays null if the
        // extra is absent.
        filterValue = bundle.getParcelable<FilterValue?>("extra_filter_value")

        binding.s.setTabGravity(TabLayout.GRAVITY_FILL)

        // When v.A2(this) is false, showNoInternetLayout runs with the two layout ids, but the
        // load below is still started.
        if (!v.A2(this)) {
            showNoInternetLayout(R.id.layoutNoInternet, R.id.mainLayoutForTab)
        }

        binding.c.setVisibility(View.VISIBLE)
        binding.c.setOnClickListener(this)

        // The same button reads "save for public" in save mode and "reset all" otherwise, and
        // onClick routes its taps to match.
        binding.h.setText(
            getString(
                if (savePlayerFilterEnabled)
                    R.string.btn_save_for_public
                else
                    R.string.reset_all
            )
        )
        binding.m.setVisibility(View.VISIBLE)
        binding.h.setOnClickListener(this)
        binding.m.setOnClickListener(this)

        // In save mode the tip on binding.m is scheduled and binding.h gets the pro icon as its
        // end drawable.
        if (savePlayerFilterEnabled) {
            showSavePlayerFilterPrompt(binding.m)
            binding.h.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_svg_pro,
                0
            )
        }

        // Called last, so the flags and filterValue read above are already set when the request
        // and its callback use them.
        loadFilterData()

    }

    /**
     * The reset item is visible only in save mode, where the bottom button saves instead of
     * resetting; the filter item is always hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        var item = menu.findItem(R.id.action_reset)
        item!!.setVisible(savePlayerFilterEnabled)
        item = menu.findItem(R.id.action_filter)
        item!!.setVisible(false)
        return true
    }

    /**
     * Up navigation behaves like back, so no result is set; the reset item clears the ticks
     * without closing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_reset -> {
                resetAllFilters()
            }

            else -> {}
        }
        // Returns the superclass result even for handled items.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Builds the pager adapter and tabs from the filled lists. The set and order of tabs depend on
     * whether playerId is 0 and on isInsightsMode, and some tabs are added only when their list is
     * non-empty.
     */
    fun setupViewPager() {
        // Constructed with binding.s's current tab count, read before any tabs are added here.
        val adapter = g1(supportFragmentManager, binding.s.getTabCount())
        pagerAdapter = adapter

        // Adds one filter tab to the adapter
        val addFilterTab = { titleRes: Int, items: ArrayList<FilterModel>, type: j ->
            val fragment = FilterListFragment.newInstance(items)
            val args = createFilterBundle(type, adapter.e())
            adapter.x(fragment, args, getString(titleRes))
        }

        // playerId 0 means team mode, with two tab sets. Team insights adds grounds and others
        // only when non-empty; the plain team set always adds overs, ball type, match type, year,
        // tournament and tournament category.
        if (playerId == 0) {

            // The team insights tab order starts with year and has no tournament category tab.
            if (isInsightsMode) {
                addFilterTab(R.string.year, years!!, j.YEARS)
                addFilterTab(R.string.overs, overs!!, j.OVERS)
                // The grounds and others tabs are skipped when empty, while the other tabs in
                // these branches are added even with no options.
                if (grounds!!.size > 0)
                    addFilterTab(R.string.grounds, grounds!!, j.GROUND)
                addFilterTab(R.string.title_tournament, tournaments!!, j.TOURNAMENT)
                addFilterTab(R.string.tab_ball_type, ballTypes!!, j.BALL_TYPE)
                addFilterTab(R.string.match_type, matchFormats!!, j.INNINGS)

                if (others!!.size > 0)
                    addFilterTab(R.string.others, others!!, j.OTHERS)
            } else {
                addFilterTab(R.string.overs, overs!!, j.OVERS)
                addFilterTab(R.string.tab_ball_type, ballTypes!!, j.BALL_TYPE)
                addFilterTab(R.string.match_type, matchFormats!!, j.INNINGS)
                addFilterTab(R.string.year, years!!, j.YEARS)
                addFilterTab(R.string.title_tournament, tournaments!!, j.TOURNAMENT)
                addFilterTab(
                    R.string.tournament_catgory,
                    tournamentCategories!!,
                    j.TOURNAMENT_CATEGORY
                )
            }

        } else if (isInsightsMode) {
            // The player insights set adds teams, and it adds opponent, ground, others and pitch
            // type tabs only when those lists are non-empty.
            addFilterTab(R.string.overs, overs!!, j.OVERS)
            addFilterTab(R.string.tab_ball_type, ballTypes!!, j.BALL_TYPE)
            addFilterTab(R.string.match_type, matchFormats!!, j.INNINGS)

            addFilterTab(R.string.title_teams, teams!!, j.TEAMS)

            if (opponentTeams!!.size > 0)
                addFilterTab(R.string.title_opponent, opponentTeams!!, j.OPPONENT_TEAM)
            if (grounds!!.size > 0)
                addFilterTab(R.string.grounds, grounds!!, j.GROUND)
            addFilterTab(R.string.title_tournament, tournaments!!, j.TOURNAMENT)
            addFilterTab(R.string.year, years!!, j.YEARS)
            if (others!!.size > 0)
                addFilterTab(R.string.others, others!!, j.OTHERS)
            if (pitchTypes!!.size > 0)
                addFilterTab(R.string.pitch_type, pitchTypes!!, j.PITCH_TYPE)
        } else {
            // The plain player set is the only one with associations and match category tabs, each
            // added only when its list has entries.
            addFilterTab(R.string.overs, overs!!, j.OVERS)
            addFilterTab(R.string.tab_ball_type, ballTypes!!, j.BALL_TYPE)
            addFilterTab(R.string.match_type, matchFormats!!, j.INNINGS)
            addFilterTab(R.string.year, years!!, j.YEARS)
            addFilterTab(R.string.title_teams, teams!!, j.TEAMS)
            addFilterTab(R.string.title_tournament, tournaments!!, j.TOURNAMENT)
            if (grounds!!.size > 0)
                addFilterTab(R.string.grounds, grounds!!, j.GROUND)
            if (opponentTeams!!.size > 0)
                addFilterTab(R.string.title_opponent, opponentTeams!!, j.OPPONENT_TEAM)
            if (others!!.size > 0)
                addFilterTab(R.string.others, others!!, j.OTHERS)
            if (associations!!.size > 0)
                addFilterTab(R.string.associations, associations!!, j.ASSOCIATIONS)
            if (matchCategories!!.size > 0)
                addFilterTab(R.string.match_category, matchCategories!!, j.MATCH_CATEGORY)
            addFilterTab(R.string.tournament_catgory, tournamentCategories!!, j.TOURNAMENT_CATEGORY)
        }

        // Passes adapter.e() as the offscreen page limit, read after all tabs are added.
        binding.r.setOffscreenPageLimit(adapter.e())
        // setupWithViewPager links the tabs to binding.r before the adapter is set on it.
        binding.s.setupWithViewPager(binding.r)
        binding.r.setAdapter(pagerAdapter)
        // The page-change link and this activity's tab listener are added on every call, so a
        // second load would register them again.
        binding.r.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.s))
        binding.s.addOnTabSelectedListener(this)
    }

    /**
     * Posts the save-filter tip 1500 ms later unless "pref_key_save_player_filter" already reads
     * true. The delay lets the layout settle before the tooltip is anchored on view.
     */
    fun showSavePlayerFilterPrompt(view: View) {
        val filterManager = r.f(
            this,
            com.microsoft.clarity.z6.b.m
        )
        // Defaults to false, so on first use the tip is scheduled.
        val isPlayerFilterShown =
            filterManager.d("pref_key_save_player_filter", false)
        // Once onSavePlayerFilterTipShown has stored true under the key, later launches return
        // here and post nothing.
        if (isPlayerFilterShown) {
            return
        }

        // Handler() with no argument uses the current thread's Looper, which is the main thread
        // here because onCreate calls this.
        val handler =
            Handler()
        // The posted lambda holds the activity and the view, and it still runs if the activity
        // finishes within the 1500 ms.
        handler.postDelayed(
            { onSavePlayerFilterTipShown(this@FilterPlayerTeamActivity, view) },
            1500
        )
    }

    // Arguments for a filter tab fragment
    fun createFilterBundle(j1: j, i: Int): Bundle {
        // Each tab's fragment receives its filter type under "filterType" and its tab index under
        // "position"; addFilterTab passes adapter.e() read just before the fragment is added.
        return Bundle().apply {
            putSerializable("filterType", j1)
            putInt("position", i)
        }
    }
}
