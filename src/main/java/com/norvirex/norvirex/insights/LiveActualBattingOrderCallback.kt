package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SuggestedBattingOrder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

/**
 * Receives the live match's actual batting order and shows it on the batting order card, locked for users who are not pro.
 */
class LiveActualBattingOrderCallback(
    val dialog: Dialog,
    val activity: LiveMatchInsightsActivityKt
) : n() {
    override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        // On error the card is hidden and the activity keeps what it showed before.
        if (error != null) {
            e.b("err $error")
            activity.binding.layBattingOrder.visibility = View.GONE
            return
        }
        activity.gson = Gson()
        val data = baseResponse?.data as JsonObject
        e.b("get_live_actual_batting_order_insights $data")
        activity.actualSuggestedBattingOrder = activity.gson.fromJson(data.toString(), SuggestedBattingOrder::class.java)
        activity.showActualBattingOrder()
        activity.showLockView(activity.binding.lockBattingOrder, activity.binding.cardBattingOrder, activity.actualSuggestedBattingOrder.graphConfig)
    }
}
