/*
 * Turns the suggested bowling order response into two row lists for the insights screen. On an
 * error it hides the bowling order section. Otherwise it parses the payload with Gson into a
 * SuggestedBowlingOrder stored on the activity, and takes the position names from the keys of that
 * model's graph config. For each team it walks the raw graph_data JSON by those names to build a
 * flat list of header and player rows. Only once both lists are filled does it call
 * showBowlingOrder, then it binds the help video visibility and the graph view from the same graph
 * config.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SuggestedBowlingOrder
import com.norvirex.norvirex.model.SuggestedBowlingOrderData
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONObject

/**
 * The count declared inside each player loop reuses the name of the outer position count, so this
 * suppression keeps those shadowing declarations from raising warnings.
 */
@Suppress("NAME_SHADOWING")
class BowlingOrderInsightsCallback(private val dialog: Dialog, private val activity: UpcomingMatchInsightsActivityKt) : n() {
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("err $errorResponse")
            activity.binding.bowlingOrderContent.visibility = View.GONE
        } else {
            // A fresh Gson is stored on the activity and used for all parsing below, including
            // each player row.
            activity.gson = Gson()
            val data = baseResponse?.data as JsonObject
            e.b("get_suggested_bowling_order_insights $data")

            val suggestedBowlingOrder =
                activity.gson.fromJson(data.toString(), SuggestedBowlingOrder::class.java)
            activity.suggestedBowlingOrder = suggestedBowlingOrder

            // Player lists come from the raw graph_data object on the response, not from the
            // Gson-parsed model above.
            val graphDataStr = baseResponse.jsonObject["graph_data"] as JSONObject

            // optJSONObject returns null when team_a or team_b is absent or not an object, and
            // that null reaches the null-safe lookup in each loop.
            val teamAData = graphDataStr.optJSONObject("team_a")
            val teamBData = graphDataStr.optJSONObject("team_b")

            val lineGraphConfig = activity.suggestedBowlingOrder.graphConfig
            // Both team loops walk these names in the same order, so the two lists have matching
            // headers position by position.
            activity.names = lineGraphConfig!!.keys as ArrayList<String>?

            activity.bowlingSectionsTeamA = ArrayList()
            // Both lists are replaced with empty ones before filling, so a repeated response never
            // appends to earlier rows.
            activity.bowlingSectionsTeamB = ArrayList()

            if (activity.names != null) {
                // Each position gets a header row, then its suggested players or a placeholder row
                var count = activity.names!!.size
                for (i in 0 until count) {
                    // A missing key and a missing team_a object are handled the same:
                    // both give a null playerArray.
                    val playerArray = teamAData?.optJSONArray(activity.names!![i])

                    activity.bowlingSectionsTeamA!!.add(SuggestedBowlingSection(true, activity.names!![i]))
                    // Example: with names ["P"] and team_a {"P": [x, y]} the list gains three rows
                    // (header P, x, y), while an empty or absent array gives header P plus the
                    // placeholder.
                    if (playerArray != null && playerArray.length() > 0) {
                        var count = playerArray.length()
                        for (j in 0 until count) {
                            // Each array element is turned back into a JSON string and parsed by
                            // Gson into its own SuggestedBowlingOrderData row.
                            activity.bowlingSectionsTeamA!!.add(
                                SuggestedBowlingSection(
                                    activity.gson.fromJson(
                                        playerArray[j].toString(),
                                        SuggestedBowlingOrderData::class.java
                                    )
                                )
                            )
                        }
                    } else {
                        // The placeholder is a data row built from a localized message with -1 as
                        // its second value, so every header is followed by at least one row.
                        activity.bowlingSectionsTeamA!!.add(
                            SuggestedBowlingSection(SuggestedBowlingOrderData(activity.getString(R.string.no_suggested_player_for_position), -1))
                        )
                    }
                }

                // The team B pass mirrors team A, reading teamBData instead.
                count = activity.names!!.size
                for (i in 0 until count) {
                    val playerArray = teamBData?.optJSONArray(activity.names!![i])

                    activity.bowlingSectionsTeamB!!.add(SuggestedBowlingSection(true, activity.names!![i]))
                    if (playerArray != null && playerArray.length() > 0) {
                        var count = playerArray.length()
                        for (j in 0 until count) {
                            activity.bowlingSectionsTeamB!!.add(
                                SuggestedBowlingSection(
                                    activity.gson.fromJson(
                                        playerArray[j].toString(),
                                        SuggestedBowlingOrderData::class.java
                                    )
                                )
                            )
                        }
                    } else {
                        activity.bowlingSectionsTeamB!!.add(
                            SuggestedBowlingSection(SuggestedBowlingOrderData(activity.getString(R.string.no_suggested_player_for_position), -1))
                        )
                    }
                }
                activity.showBowlingOrder()
            } else {
                // Only the content is hidden here: the help video and graph below are still bound
                // even when there are no position names.
                activity.binding.bowlingOrderContent.visibility = View.GONE
            }

            // let is called without a safe call, so a null config or null helpVideo reaches the
            // lambda and hides the video, as does an empty or whitespace string.
            activity.binding.bowlingOrderHelpVideo.visibility =
                if (activity.suggestedBowlingOrder.graphConfig?.helpVideo.let { it == null || it.isBlank() }) View.GONE else View.VISIBLE
            activity.bindGraphView(activity.binding.lnrBowlingOrderData, activity.binding.viewBowlingOrderLock, activity.suggestedBowlingOrder.graphConfig)
        }
    }
}
