/*
 * Parses a pricing-plan JSON object into InsightPricingPlanPaymentKt, stores it on the payment
 * activity and opens the plan dialog with it. On an error response, the error message is passed to
 * g.A instead.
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

class GooglePlayProDrawerPlanCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentGooglePlayActivityKt
) : n() {

    /**
     * Stores the Pro Drawer plan and refreshes the drawer UI. Dismisses the
     * progress dialog first.
     */
    override fun a(err: ErrorResponse?, resp: BaseResponse?) {
        v.b2(dialog)
        if (err != null) {
            e.b("err $err")
            g.A(activity, err.getMessage())
            return
        }
        // When err is null, resp must be non-null and its data a JsonObject; otherwise this line
        // throws before the try block.
        val jsonObj = resp!!.data as JsonObject
        e.b("getProDrawerPlanData $jsonObj")
        try {
            val gson = Gson()
            val model = gson.fromJson(jsonObj.toString(), InsightPricingPlanPaymentKt::class.java)
            activity.insightPricingPlan = model
            // Reads the plan back from the field just set, so the dialog gets the parsed model.
            activity.showInsightPlanDialog(activity.insightPricingPlan)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
