/*
 * Fills the toss insights section from the response. On an error the section is hidden. On success
 * the payload is parsed with Gson into TossInsightsData, stored on the activity and shown. The
 * help video appears only for a non-blank helpVideo, and the graph and lock views are bound from
 * the same graph config.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TossInsightsData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class TossInsightsCallback(private val dialog: Dialog, private val activity: UpcomingMatchInsightsActivityKt) : n() {
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("err $errorResponse")
            activity.binding.tossInsightsContent.visibility = View.GONE
        } else {
            activity.gson = Gson()
            val data = baseResponse?.data as JsonObject
            e.b("get_upcoming_match_toss_insights $data")

            val tossInsightsData =
                activity.gson.fromJson(data.toString(), TossInsightsData::class.java)
            activity.tossInsights = tossInsightsData

            // This must run before the help video and graph are bound.
            activity.showTossInsights()

            // Without a safe call, let receives null for a missing config or helpVideo, which
            // hides the video just as an empty or whitespace-only string does.
            activity.binding.tossInsightsHelpVideo.visibility =
                if (activity.tossInsights.graphConfig?.helpVideo.let { it == null || it.isBlank() }) View.GONE else View.VISIBLE
            activity.bindGraphView(activity.binding.lnrTossInsightsData, activity.binding.viewTossInsightsLock, activity.tossInsights.graphConfig)
        }
    }
}
