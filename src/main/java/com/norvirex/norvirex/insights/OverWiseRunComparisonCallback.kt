package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.OverWiseRunComparision
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

/**
 * Receives the over-wise run comparison of the chasing innings and draws it on the over comparison card, locked for users who are not pro.
 */
class OverWiseRunComparisonCallback(
    val dialog: Dialog,
    val activity: LiveMatchInsightsActivityKt
) : n() {
    override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        // On error the card is hidden and the activity keeps what it showed before.
        if (error != null) {
            e.b("err $error")
            activity.binding.cardOverComparision.visibility = View.GONE
            return
        }
        activity.gson = Gson()
        val data = baseResponse?.data as JsonObject
        e.b("get_over_wise_run_comparision $data")
        activity.overWiseRunComparision = activity.gson.fromJson(data.toString(), OverWiseRunComparision::class.java)
        activity.showOverWiseSection()
        activity.showLockView(activity.binding.lockOverComparision, activity.binding.cardOverComparision, activity.overWiseRunComparision.graphConfig)
    }
}
