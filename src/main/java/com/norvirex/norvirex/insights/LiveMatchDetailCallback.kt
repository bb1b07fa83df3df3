package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.google.gson.Gson
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

/**
 * Receives the live match's detail: shows the match header and score, then asks for the fighting
 * total at the match's overs and, in a chasing innings (2 or 4), the over-wise run comparison.
 */
class LiveMatchDetailCallback(
    val dialog: Dialog,
    val activity: LiveMatchInsightsActivityKt
) : n() {
    override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            return
        }
        activity.gson = Gson()
        val jsonObject = baseResponse?.jsonObject ?: return
        e.b("get_live_match_detail $jsonObject")
        activity.liveMatchDetail = activity.gson.fromJson(jsonObject.toString(), UpcomingMatchDetail::class.java)
        activity.showMatchHeader()
        activity.fetchFightingTotal(activity.liveMatchDetail.overs.toString())
        if (activity.liveMatchDetail.currentInning == 2 || activity.liveMatchDetail.currentInning == 4) {
            activity.fetchOverWiseRunComparison()
        }
    }
}
