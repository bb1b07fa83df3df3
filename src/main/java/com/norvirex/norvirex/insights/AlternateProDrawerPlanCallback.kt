/*
 * Parses the pro drawer plan reply into InsightPricingPlanPaymentKt, stores it on the activity and
 * shows the pricing plan dialog with it. On error the message goes to g.A and no dialog is shown.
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

class AlternateProDrawerPlanCallback(private val dialog: Dialog, private val activity: MakePaymentAlternatePaymentActivityKt) : n() {

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        // Runs before the error check, so it runs whether or not the request failed.
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            g.A(activity, error.message)
            return
        }
        // With no error, a null response or non-object data throws here, outside the try block.
        val json = response!!.data as JsonObject
        e.b("getProDrawerPlanData $json")
        try {
            val gson = Gson()
            activity.pricingPlanPayment = gson.fromJson(json.toString(), InsightPricingPlanPaymentKt::class.java)
            // The dialog receives the same object that was just stored on the activity.
            activity.showPricingPlanDialog(activity.pricingPlanPayment)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
