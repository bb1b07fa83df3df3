/*
 * Handles the batsman analysis reply for the live match screen: an error hides the section, while
 * data is parsed into the activity's batsmanAnalysis, drawn, and one second later passed with its
 * graph config to the activity's lock view. All state lives on the activity, which this code reads
 * and writes directly.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Handler
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TopThreeBatsman
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class BatsmanAnalysisCallback(private val dialog: Dialog, private val activity: LiveMatchInsightsActivityKt) : n() {
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("err " + errorResponse)
            activity.binding.layBatsmanAnalysis.visibility = View.GONE
            // Returning early leaves batsmanAnalysis at its previous value, and no lock update is
            // scheduled.
            return
        }

        activity.gson = Gson()
        val data = baseResponse?.data as JsonObject
        e.b("get_suggested_batting_order_insights " + data)
        activity.batsmanAnalysis = activity.gson.fromJson(data.toString(), TopThreeBatsman::class.java)
        activity.showBatsmanAnalysis()
        // Help video icon is shown only when a non-blank video link is configured
        activity.binding.ivVideoBatsmanAnalysis.visibility = if (activity.batsmanAnalysis.graphConfig?.helpVideo?.let { it.isBlank() } == false) View.VISIBLE else View.GONE
        // The delayed task reads batsmanAnalysis when it runs, not when it is posted.
        Handler().postDelayed({
            updateBatsmanAnalysisLock(activity)
        }, 1000)

    }

    fun updateBatsmanAnalysisLock(activity: LiveMatchInsightsActivityKt) {
        activity.showLockView(activity.binding.lockBatsmanAnalysis, activity.binding.layBatsmanAnalysis, activity.batsmanAnalysis.graphConfig)
    }
}
