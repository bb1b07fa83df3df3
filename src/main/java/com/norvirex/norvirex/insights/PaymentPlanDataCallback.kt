/*
 * Fills the payment screen's plan section from a plan-data reply. The callback calls v.b2 with the
 * dialog whatever the outcome. On error it passes er.message and the activity to g.A. On success
 * it parses the JsonObject into PaymentScreenPlanData, stores it as activity.planData, and drives
 * the binding views from it. Flags on the plan data show or hide the promo-code and subscription
 * sections. A default promo code is applied by putting it in binding.k and running binding.N's
 * click listener.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.graphics.Paint
import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.PaymentScreenFeaturesAdapterKt
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException

class PaymentPlanDataCallback(dialog: Dialog, activity: MakePaymentActivityKt) : n() {
    val dialog: Dialog = dialog
    val activity: MakePaymentActivityKt = activity

    override fun a(er: ErrorResponse?, bs: BaseResponse?) {
        v.b2(dialog)
        if (er!=null) {
            e.b("err $er")
            g.A(activity, er.message)
        } else {
            // Needs a non-null bs whose data is a JsonObject. A failing !! or cast is not caught
            // by the JSONException handler.
            val jobj = bs!!.data as JsonObject

            e.b("getPaymentScreenPlanData $jobj")
            try {
                var gson: Gson = Gson()
                // Must run first: every later line reads activity.planData.
                activity.planData = gson.fromJson(jobj.toString(), PaymentScreenPlanData::class.java)
                var binding = activity.binding
                binding.z.visibility = View.VISIBLE
                binding.T.text = activity.getString(R.string.plan)
                binding.U.text = activity.planData?.title
                binding.X.text = activity.planData?.planNote
                // Prices are written as currency then amount with no separator: currency "$" and
                // originalPrice "10" give "$10". A null field appears as "null" because of Kotlin
                // string templates.
                binding.W.text = "${activity.planData?.currency}${activity.planData?.originalPrice}"
                binding.W.paintFlags = (binding.W.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                binding.R.text = "${activity.planData?.currency}${activity.planData?.actualPrice}"
                // The struck-through original price is hidden when originalPrice is null, empty or
                // blank, so only the actual price in binding.R remains.
                binding.W.visibility = (if (!activity.planData?.originalPrice.isNullOrBlank()) View.VISIBLE else View.GONE)
                // Only a non-empty icon is handed to v.q3 with binding.l. A null or empty icon
                // hides binding.l instead.
                if (!activity.planData?.icon.isNullOrEmpty()) {
                    v.q3(activity, activity.planData?.icon, binding.l, true, true, -1, false, null, "", "")
                } else {
                    binding.l.visibility = View.GONE
                }

                // With null or empty featuresData, binding.E keeps whatever adapter it already
                // had; it is not cleared.
                if (!activity.planData?.featuresData.isNullOrEmpty()) {
                    var featuresAdapter = PaymentScreenFeaturesAdapterKt(R.layout.raw_make_payment_plan_features, activity.planData?.featuresData!!)
                    binding.E.adapter = featuresAdapter
                }
                // The flag must equal exactly 1. Any other value, or a null planData, takes the
                // else branch and hides both binding.s and binding.r.
                if (activity.planData?.isPromocodeApplicable() == 1) {
                    binding.s.visibility = View.VISIBLE
                    binding.r.visibility = View.GONE
                    if (!activity.planData?.defaultPromocode.isNullOrEmpty()) {
                        binding.k.setText(activity.planData?.defaultPromocode)
                        // This runs after setText, so any handler that reads binding.k sees the
                        // default code.
                        binding.N.callOnClick()
                    }

                } else {
                    binding.s.visibility = View.GONE
                    binding.r.visibility = View.GONE
                }
                // A flag of 1 shows binding.I and gives binding.Z and binding.O the same text,
                // both built from payment_subscription_note and planDuration. Any other value
                // hides binding.I and binding.H; binding.H is never made visible here.
                if (activity.planData?.isSubscriptionEnabledForPlan() == 1) {
                    binding.I.visibility = View.VISIBLE
                    val note = activity.getString(R.string.payment_subscription_note, activity.planData?.planDuration)
                    binding.Z.text = v.A1(activity, note, activity.planData?.planDuration)

                    val note2 = activity.getString(R.string.payment_subscription_note, activity.planData?.planDuration)
                    binding.O.text = v.A1(activity, note2, activity.planData?.planDuration)

                } else {
                    binding.I.visibility = View.GONE
                    binding.H.visibility = View.GONE
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }
}
