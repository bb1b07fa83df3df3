/*
 * Handles the pro drawer plan reply. After v.b2 with the dialog, an error passes er.message to
 * g.A. Otherwise the JsonObject is parsed by Gson into InsightPricingPlanPaymentKt, stored as
 * activity.pricingPlanPayment, and passed to showInsightPricingPlan.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException

class ProDrawerPlanCallback(dialog: Dialog, activity: MakePaymentActivityKt) : n() {
    val dialog: Dialog = dialog
    val activity: MakePaymentActivityKt = activity

    override fun a(er: ErrorResponse?, bs: BaseResponse?) {
        v.b2(dialog)
        if ((er!=null)) {
            e.b("err $er")
            g.A(activity, er.message)
        } else {
            // Needs a non-null bs with JsonObject data. A failing !! or cast is not caught by the
            // JSONException handler.
            val jobj = bs!!.data as JsonObject

            e.b("getProDrawerPlanData $jobj")
            try {
                var gson: Gson = Gson()
                // Gson matches JSON keys to field names. Keys missing from the reply leave those
                // fields unset by Gson.
                val pricingPlanPayment = gson.fromJson(jobj.toString(), InsightPricingPlanPaymentKt::class.java)
                // Stored on the activity before showInsightPricingPlan, which is passed the stored
                // value.
                activity.pricingPlanPayment = pricingPlanPayment

                activity.showInsightPricingPlan(activity.pricingPlanPayment)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }
}
