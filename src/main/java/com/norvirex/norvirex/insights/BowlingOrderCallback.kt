/*
 * Handles the suggested bowling order response for a LiveMatchInsightsActivityKt and writes the
 * results straight into that activity's fields. An error hides the bowling-order layout. Otherwise
 * the Gson payload becomes suggestedBowlingOrder, and the keys of its graphConfig name the
 * positions. For each position, the team_a and team_b entries under graph_data become a header row
 * followed by one row per bowler. showBowlingOrder and showLockView run only after both section
 * lists are filled.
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

class BowlingOrderCallback(
        val dialog: Dialog,
        val activity: LiveMatchInsightsActivityKt
) : n() {
    override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            activity.binding.layBowlingOrder.visibility = View.GONE
            return
        }
        activity.gson = Gson()
        // The data must be a Gson JsonObject, or the cast throws; it is turned back into text and
        // parsed again as SuggestedBowlingOrder.
        val array = baseResponse?.data as JsonObject
        e.b("get_live_suggested_bowling_order_insights $array")
        activity.suggestedBowlingOrder = activity.gson.fromJson(array.toString(), SuggestedBowlingOrder::class.java)
        // graph_data is read from the org.json form of the response, not from the Gson data, and
        // must be present. A missing team_a or team_b gives null, which sends every position of
        // that team to the placeholder row.
        val graphData = baseResponse?.jsonObject?.get("graph_data") as JSONObject
        val teamA = graphData.optJSONObject("team_a")
        val teamB = graphData.optJSONObject("team_b")
        // The position names, and the order of headers in both lists, come from graphConfig's
        // keys, so graphConfig must be non-null here.
        activity.playerNames = activity.suggestedBowlingOrder.graphConfig!!.keys as ArrayList<String>?
        activity.bowlingSections = ArrayList()
        activity.secondBowlingSections = ArrayList()
        activity.playerNames?.let { names ->

            // Each position gets a header row followed by its suggested bowlers
            for (k in names.indices) {
                val bowlingArray = teamA?.optJSONArray(names[k])
                activity.bowlingSections!!.add(SuggestedBowlingSection(true, names[k]))
                if (bowlingArray != null && bowlingArray.length() > 0) {
                    for (i in 0 until bowlingArray.length()) {
                        val data = activity.gson.fromJson(bowlingArray.get(i).toString(), SuggestedBowlingOrderData::class.java)
                        activity.bowlingSections!!.add(SuggestedBowlingSection(data))
                    }
                } else {
                    // A missing or empty array still yields one row, built from the localized
                    // no-player text and -1, so every header has a row beneath it.
                    activity.bowlingSections!!.add(SuggestedBowlingSection(SuggestedBowlingOrderData(activity.getString(R.string.no_suggested_player_for_position), -1)))
                }

            }

            // Repeats the team_a pass for team_b into secondBowlingSections. For example, names
            // [A, B] with team_b {A:[x,y]} give header A, x, y, header B, placeholder.
            for (k in names.indices) {
                val bowlingArray = teamB?.optJSONArray(names[k])
                activity.secondBowlingSections!!.add(SuggestedBowlingSection(true, names[k]))
                if (bowlingArray != null && bowlingArray.length() > 0) {

                    for (i in 0 until bowlingArray.length()) {
                        val data = activity.gson.fromJson(bowlingArray.get(i).toString(), SuggestedBowlingOrderData::class.java)
                        activity.secondBowlingSections!!.add(SuggestedBowlingSection(data))
                    }
                } else {
                    activity.secondBowlingSections!!.add(SuggestedBowlingSection(SuggestedBowlingOrderData(activity.getString(R.string.no_suggested_player_for_position), -1)))
                }

            }
            activity.showBowlingOrder()
            activity.showLockView(activity.binding.lockBowlingOrder, activity.binding.cardBowlingOrder, activity.suggestedBowlingOrder.graphConfig)
        } ?: run {
            // Reached only when playerNames is null, which hides the whole bowling-order layout.
            activity.binding.layBowlingOrder.visibility = View.GONE
        }
    }
}
