/*
 * Handles the response to a match event update, such as stumps or a custom event. The chosen event
 * is turned into a type string and a day flag, and both are written to the local database for the
 * activity's match and inning. RESULT_OK is then set, and v.P runs. Errors and null data stop
 * after v.b2.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class MatchEventUpdateCallback(private val dialog: Dialog, private val activity: UpcomingMatchInfoActivityKt, private val eventType: String, private val otherEventName: String) : n() {

    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        var dayOfInnings = 0
        if (errorResponse != null) {
            e.b("err $errorResponse")
            g.A(activity, errorResponse.message)
            return
        }

        // Null data ends the call here, with nothing beyond v.b2.
        if (baseResponse?.data != null) {
            val jsonObject = baseResponse?.data as JsonObject
            e.b("jsonObject $jsonObject")

            try {
                val aJsonObject = JSONObject(jsonObject.toString())

                // getString throws JSONException when message is missing, which skips the database
                // update and RESULT_OK.
                g.G(activity, "", aJsonObject.getString("message"))
                 var type = ""
                // Both checks compare ignoring case. Stumps becomes End Of Day with dayOfInnings
                // 1. The other option stores otherEventName, and any other event stores eventType
                // itself; in both of those cases dayOfInnings stays 0.
                if (eventType.equals(activity.getString(R.string.opt_event_stumps), ignoreCase = true)) {
                    type = "End Of Day"
                    dayOfInnings = 1
                } else if (eventType.equals(activity.getString(R.string.opt_event_other), ignoreCase = true)) {
                    type = otherEventName
                } else {
                    type = eventType
                }


                NorviRex.getInstance().database.matchUpdateDatabase(activity.matchId, activity.matchInning, type, dayOfInnings)
                activity.setResult(Activity.RESULT_OK)
                v.P(activity)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}
