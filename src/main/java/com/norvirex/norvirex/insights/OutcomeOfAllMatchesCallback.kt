/*
 * Fills the outcome-of-all-matches section from the response. An error hides that section. On
 * success the payload is parsed into an OutcomOfAllMatches stored on the activity. Three counts
 * from the raw graph_data object then overwrite fields of its matchInfo before refreshBowlingStats
 * runs. Last, the help video visibility and the graph view are bound from the parsed graph config.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.OutcomOfAllMatches
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import org.json.JSONObject

class OutcomeOfAllMatchesCallback(private val dialog: Dialog, private val activity: UpcomingMatchInsightsActivityKt) : n() {
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("err $errorResponse")
            activity.binding.outcomeOfAllMatchesContent.visibility = View.GONE
        } else {
            activity.gson = Gson()
            val data = baseResponse?.data as JsonObject
            e.b("get_outcome_of_all_insights $data")

            val outcomOfAllMatches = activity.gson.fromJson(data.toString(), OutcomOfAllMatches::class.java)
            activity.outcomeOfAllMatches = outcomOfAllMatches

            val graphDataStr = baseResponse.jsonObject["graph_data"] as JSONObject

            // optInt gives 0 for a missing or non-numeric key, so graph_data without bat_first_won
            // sets wonCountBatFirst to 0. These values replace whatever the parsed model held.
            activity.outcomeOfAllMatches.matchInfo!!.totalMatches = graphDataStr.optInt("total_matches")
            activity.outcomeOfAllMatches.matchInfo!!.wonCountBatFirst = graphDataStr.optInt("bat_first_won")
            activity.outcomeOfAllMatches.matchInfo!!.wonCountBowlFirst = graphDataStr.optInt("bowl_first_won")

            // Runs only after all three counts are written.
            activity.refreshBowlingStats()

            // A null config, a null helpVideo or a blank string all hide the video, because let
            // runs even on null.
            activity.binding.outcomeOfAllMatchesHelpVideo.visibility = if (activity.outcomeOfAllMatches.graphConfig?.helpVideo.let { it == null || it.isBlank() }) View.GONE else View.VISIBLE
            activity.bindGraphView(activity.binding.lnrOutComOfALLData, activity.binding.viewOutComOfALLLock, activity.outcomeOfAllMatches.graphConfig)
        }
    }
}
