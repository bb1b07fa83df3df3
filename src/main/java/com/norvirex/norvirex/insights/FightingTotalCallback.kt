/*
 * Handles the fighting total reply for the live match screen: an error hides layFightingTotal,
 * while data is parsed into the activity's fightingTotal, drawn, and its graph config is applied
 * to the lock view at once rather than after a delay.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FightingTotal
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class FightingTotalCallback(private val dialog: Dialog, private val activity: LiveMatchInsightsActivityKt) : n() {
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("err " + errorResponse)
            activity.binding.layFightingTotal.visibility = View.GONE
            return
        }

        activity.gson = Gson()
        val data = baseResponse?.data as JsonObject
        e.b("get_fighting_total_insights " + data)
        // If helpVideo is null, the let yields null and null == false is false, so the help video
        // icon below stays hidden.
        activity.fightingTotal = activity.gson.fromJson(data.toString(), FightingTotal::class.java)
        activity.showFightingTotal()
        // Help video icon is shown only when a non-blank video link is configured
        activity.binding.ivVideoFightingTotal.visibility = if (activity.fightingTotal.graphConfig?.helpVideo?.let { it.isBlank() } == false) View.VISIBLE else View.GONE

        // The lock targets cardFightingTotal, while the error path hides layFightingTotal instead.
        activity.showLockView(activity.binding.lockFightingTotal, activity.binding.cardFightingTotal, activity.fightingTotal.graphConfig)

    }
}
