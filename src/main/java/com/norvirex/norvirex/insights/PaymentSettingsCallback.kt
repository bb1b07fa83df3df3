/*
 * Applies the payment-screen settings reply to the activity. It stores the raw JSON object and
 * then binds the UPI, card, wallet, net-banking and plan sections from it. The screen is set up
 * only when a key_id is present. On error, the message goes to g.A.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException

class PaymentSettingsCallback(private val dialog: Dialog, private val activity: MakePaymentAlternatePaymentActivityKt) : n() {

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            g.A(activity, error.message)
            return
        }
        activity.userPaymentResponse = response?.jsonObject

        e.b("getPaymentScreenSetting " + activity.userPaymentResponse)

        try {
            // optInt gives 0 for a missing key, and the elvis covers a null response, so
            // paymentStep is 0 unless the setting is present.
            activity.paymentStep = activity.userPaymentResponse?.optInt("is_enable_upi") ?: 0
            activity.bindUpiSection(activity.userPaymentResponse)
            val cardData = activity.userPaymentResponse?.optJSONObject("card")
            // getString throws when card lacks a title. The catch then skips every section after
            // this line.
            activity.binding.Q.text = cardData?.getString("title")
            // A missing card compares null to 1, which hides t.
            activity.binding.t.visibility = if (cardData?.optInt("is_enable") == 1) View.VISIBLE else View.GONE
            activity.bindWalletSection(activity.userPaymentResponse)
            activity.bindNetBankingSection(activity.userPaymentResponse)
            activity.bindPlanDetails()

            val razorpaySettings = activity.userPaymentResponse?.optJSONObject("razorpay_settings")
            // optString returns an empty result for a missing key_id. That result and a null
            // settings object both skip the setup below.
            activity.apiKey = razorpaySettings?.optString("key_id")
            if (!activity.apiKey.isNullOrEmpty()) {
                activity.setupScreen()
                // When B is gone, Q's click handler is invoked programmatically.
                if (activity.binding.B.visibility == View.GONE)
                    activity.binding.Q.callOnClick()
                // A null paymentFor compares unequal, so offers are fetched only for exactly
                // "go_pro".
                if (activity.paymentRequestDetails?.paymentFor.equals("go_pro")) {
                    activity.getProActiveOffers()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
