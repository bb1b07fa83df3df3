/*
 * Handles the suggested batting order reply for the upcoming match screen: an error hides the
 * batting order content, while data is parsed into the activity's suggestedBattingOrder, drawn,
 * and then bound with its graph config to the data and lock views right away, with no delay.
 */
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

class BattingOrderCallback(private val dialog: Dialog, private val activity: UpcomingMatchInsightsActivityKt) : n() {
    override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        v.b2(dialog)
        if (errorResponse != null) {
            e.b("err " + errorResponse)
            activity.binding.battingOrderContent.visibility = View.GONE
            return
        }

        activity.gson = Gson()
        // A successful reply is taken to carry a JSON object; it is turned back into text so Gson
        // can map it onto the model class.
        val data = baseResponse?.data as JsonObject
        e.b("get_suggested_batting_order_insights " + data)
        activity.suggestedBattingOrder = activity.gson.fromJson(data.toString(), SuggestedBattingOrder::class.java)
        activity.showBattingOrder()
        // Help video icon is shown only when a non-blank video link is configured
        activity.binding.battingOrderHelpVideo.visibility = if (activity.suggestedBattingOrder.graphConfig?.helpVideo?.let { it.isBlank() } == false) View.VISIBLE else View.GONE
        activity.bindGraphView(activity.binding.lnrBattingOrderData, activity.binding.viewBattingOrderLock, activity.suggestedBattingOrder.graphConfig)

    }
}
