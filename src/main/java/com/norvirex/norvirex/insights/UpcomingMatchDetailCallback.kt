/*
 * Handles the upcoming match detail reply: on success it stores the parsed UpcomingMatchDetail on
 * the activity and refreshes partnerships, and on either outcome it then calls loadQuickInsights.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class UpcomingMatchDetailCallback(private val dialog: Dialog, private val activity: UpcomingMatchInsightsActivityKt) : n() {
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("err " + errorResponse)
            activity.binding.matchDetailContent.visibility = View.GONE
            // Quick insights still load when the detail fails, so they never wait on a successful
            // detail reply.
            activity.loadQuickInsights()
            return
        }
        activity.gson = Gson()
        val data = baseResponse?.data as JsonObject

        e.b("get_upcoming_match_detail" + data)
        activity.matchDetail = activity.gson.fromJson(data.toString(), UpcomingMatchDetail::class.java)
        // Runs after matchDetail is assigned so it sees the new detail.
        activity.refreshPartnerships()
        activity.loadQuickInsights()
    }
}
