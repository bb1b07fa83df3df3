package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.Gson
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.n5
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

/**
 * Fragment that requests a player's bowling current-form data with the filter fields below and
 * binds the result into the views held by binding.
 */
class BowlingInsightsFragment : Fragment(), o0, com.microsoft.clarity.b7.a,
    com.microsoft.clarity.y6.a.b, View.OnClickListener {

    var lastUpdated: Long = 0
    var rootView: View? = null
    var squaredImageView: SquaredImageView? = null
    var yearByYearStatsAdapter: BattingYearByYearStatsAdapterKt? = null
    var binding: n5? = null
    var teamModel: BowlingInsightsModel? = null
    var insightsAdapter: InsightsAdapter? = null
    var graphConfig: GraphConfig? = null

    // ── Filters ───────────────────────────────────────────────────────────────
    var ballTypeFilter: String? = null
    var seasonFilter: String? = null
    var defaultTeamId: String? = null
    var playerId: Int? = 0
    var venueFilter: String? = null
    var inningsFilter: String? = null
    var battingHandFilter: String? = null
    var battingStyleFilter: String? = null
    var batterHandFilter: String? = null
    var endDate: String? = null
    var venueFilter2: String? = null

    companion object

    /**
     * All filter fields go into the request as they stand; playerId is force-unwrapped, so it must
     * be set to non-null before this runs.
     */
    fun getBowlingCurrentForm() {
        com.microsoft.clarity.d7.a.b(
            "getBowlingCurrentForm",
            NorviRex.apiService.m2(
                v.m4(activity),
                NorviRex.getInstance().accessToken2,
                playerId!!,
                venueFilter,
                venueFilter2,
                seasonFilter,
                inningsFilter,
                battingHandFilter,
                battingStyleFilter,
                ballTypeFilter,
                endDate,
                batterHandFilter,
                defaultTeamId
            ),
            object : n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment has been detached; getString and the
                    // view updates need an attached fragment, so a late reply is dropped.
                    if (!isAdded) return
                    if (err != null) {
                        e.b("getBowlingCurrentForm err $err")
                        binding?.g?.visibility = View.GONE
                        binding?.H0?.visibility = View.VISIBLE
                        // The error path runs the same three calls, in the same order, as the
                        // success path, so sections after this one are still handled when this
                        // call fails.
                        onSectionLoaded()
                        updateSectionViews()
                        loadPendingSections()
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        e.b("getBowlingCurrentForm $jsonObject")
                        // If the response or its JSON object is null, Gson gets the text "null"
                        // and returns null, and the safe calls below then hide the graph.
                        teamModel = gson.fromJson(
                            jsonObject.toString(),
                            BowlingInsightsModel::class.java
                        )
                        binding?.apply {
                            tvCurrentForm?.text = teamModel?.graphConfig?.name
                            // A null config, or a null or blank link, gives GONE; only non-blank
                            // text shows the view.
                            j0?.visibility =
                                if (teamModel?.graphConfig?.helpVideo?.isNullOrBlank()
                                        ?.not() == true) View.VISIBLE else View.GONE
                            L?.visibility =
                                if (teamModel?.graphConfig?.helpText?.isNullOrBlank()
                                        ?.not() == true) View.VISIBLE else View.GONE
                            H0?.visibility = View.VISIBLE
                            // H0 is shown either way; only g depends on having at least one entry.
                            if (teamModel?.currentFormGraphData.isNullOrEmpty()) {
                                g.visibility = View.GONE
                            } else {
                                s1.visibility = View.VISIBLE
                                g.visibility = View.VISIBLE
                                lastMatchesAdapter =
                                    LastMatchesAdapter(
                                        R.layout.raw_last_matches,
                                        teamModel?.currentFormGraphData, true
                                    )
                                s1.adapter = lastMatchesAdapter
                                refreshHeaderView(tvCurrentForm)
                                // The entry count is passed as text, e.g. 7 entries gives "7".
                                q2?.text = getString(
                                    R.string.last_inning_count, "${
                                        teamModel?.currentFormGraphData?.size
                                    }"
                                )
                                // Hidden below 5 entries; a null list counts as 0 and hides it
                                // too.
                                r2?.visibility =
                                    if ((teamModel?.currentFormGraphData?.size
                                            ?: 0) < 5
                                    ) View.GONE else View.VISIBLE
                                bindStatements(
                                    teamModel?.statements,
                                    q1,
                                    rawCurrentFormDivider,
                                    teamModel?.currentFormGraphData?.size ?: 0
                                )
                                applyLockOverlay(layCurrentFormData, viewCurrentFormLock, teamModel?.graphConfig)
                            }
                        }
                        onSectionLoaded()
                        updateSectionViews()
                        loadPendingSections()
                    }
                }
            })
    }

    // ── Filter Spinners ───────────────────────────────────────────────────────
    fun setFilterSpinners() {
        // Names are lower-cased and then given a capital first letter, e.g. "ABC" becomes "Abc".
        val ballTypesStrings = (activity as PlayerInsighsActivity).ballTypeFilters
            ?.map { it.name.lowercase().replaceFirstChar { c -> c.uppercase() } }?.toMutableList()
        // This "All" entry at index 0 shifts every real item by one, which is why the found index
        // below gets +1.
        ballTypesStrings?.add(0, getString(R.string.all_ball_types))
        // Only a single value (no comma) is looked up. A blank filter selects "All" (0), a comma
        // list gives -1, and a value that is not found gives -1 + 1 = 0, which is also "All".
        val seasonFilterPosition = if (seasonFilter?.isNullOrBlank()
                ?.not() == true && seasonFilter?.split(",")?.size?.compareTo(1)!! <= 0
        ) {
            (activity as PlayerInsighsActivity).ballTypeFilters?.indexOfFirst { it.id == seasonFilter }
                ?.plus(1) // +1 because "All Ball Types"
        } else {
            if (seasonFilter.isNullOrBlank()) 0 else -1
        } ?: 0

        binding?.apply {
            setSpinnerItems(
                spinnerWagonBallType,
                ballTypesStrings, seasonFilterPosition
            )

            val matchTypesStrings = (activity as PlayerInsighsActivity).matchTypes
                ?.map { it.name }?.toMutableList()

            // The match-type list has no "All" entry, so there is no +1, and a blank filter gives
            // -1 here rather than 0.
            val matchTypesPosition = if (inningsFilter?.isNullOrBlank()
                    ?.not() == true && inningsFilter?.split(",")?.size?.compareTo(1)!! <= 0
            ) {
                (activity as PlayerInsighsActivity).matchTypes
                    ?.indexOfFirst { it.id == inningsFilter }
            } else {
                -1
            } ?: 0

            // The same list and position are applied to three spinners.
            setSpinnerItems(
                spinnerBowlingPositionMatchType,
                matchTypesStrings, matchTypesPosition
            )

            setSpinnerItems(
                spinnerPerformanceByMatchInningMatchType,
                matchTypesStrings, matchTypesPosition
            )

            setSpinnerItems(
                spinnerWagonMatchType,
                matchTypesStrings, matchTypesPosition
            )

            // Overs are matched against battingHandFilter, with the same single-value rule and +1
            // offset as above.
            val matchTypesPosition2 = if (battingHandFilter?.isNullOrBlank()
                    ?.not() == true && battingHandFilter?.split(",")?.size?.compareTo(1)!! <= 0
            ) {
                (activity as PlayerInsighsActivity).overs
                    ?.indexOfFirst { it.id == battingHandFilter }
                    ?.plus(1) // +1 because "All overs"
            } else {
                if (battingHandFilter.isNullOrBlank()) 0 else -1
            } ?: 0
            val matchTypesStrings2 = (activity as PlayerInsighsActivity).overs
                ?.map { it.name }?.toMutableList()

            matchTypesStrings2?.add(0, getString(R.string.all_over))

            setSpinnerItems(
                spinnerBowlingPositionOvers,
                matchTypesStrings2, matchTypesPosition2
            )

            setSpinnerItems(
                spinnerPerformanceByMatchInningOvers,
                matchTypesStrings2, matchTypesPosition2
            )
            setSpinnerItems(
                spinnerWagonOvers,
                matchTypesStrings2, matchTypesPosition2
            )

            // Pitch types are matched against defaultTeamId, with the same single-value rule and
            // +1 offset for the "All" entry added below.
            val matchTypesPosition3 = if (defaultTeamId?.isNullOrBlank()
                    ?.not() == true && defaultTeamId?.split(",")?.size?.compareTo(1)!! <= 0
            ) {
                (activity as PlayerInsighsActivity).pitchTypes
                    ?.indexOfFirst { it.id == defaultTeamId }
                    ?.plus(1) // +1 because "All pitches"
            } else {
                if (defaultTeamId.isNullOrBlank()) 0 else -1
            } ?: 0

            val pitchTypes: MutableList<String>? =
                (activity as PlayerInsighsActivity).pitchTypes
                    ?.map { it.name.lowercase().replaceFirstChar { c -> c.uppercase() } }?.toMutableList()

            pitchTypes?.add(0, getString(R.string.all_pitches))

            setSpinnerItems(
                spinnerPerformanceByMatchInningPitchType, pitchTypes,
                matchTypesPosition3
            )
        }
    }

}
