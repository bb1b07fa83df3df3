/*
 * Applies the payment-screen settings reply to the activity. After v.b2 with the dialog, an error
 * goes to e.b and g.A. Otherwise the reply's JSON is kept as activity.lastResponse, and the UPI,
 * card, wallet, net-banking and payment-detail setup each read from it in turn. Only a non-empty
 * key_id under razorpay_settings leads on to setupPaymentScreen and, for go_pro payments,
 * fetchProActiveOffers.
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

class PaymentSettingCallback(dialog: Dialog, activity: MakePaymentActivityKt) : n() {
    val dialog: Dialog = dialog
    val activity: MakePaymentActivityKt = activity

    override fun a(er: ErrorResponse?, bs: BaseResponse?) {
        v.b2(dialog)
        if (er!=null) {
            e.b("err $er")
            g.A(activity, er.message)
        } else {
            activity.lastResponse = bs?.jsonObject
            e.b("getPaymentScreenSetting ${activity.lastResponse}")
            try {
                // A missing key or a null lastResponse yields 0. The value becomes selectedIndex
                // unchanged, so is_enable_upi 1 sets index 1.
                val enableUpi = activity.lastResponse?.optInt("is_enable_upi") ?: 0
                activity.selectedIndex = enableUpi
                activity.setupUpiApps(activity.lastResponse)
                var cardJson = activity.lastResponse?.optJSONObject("card")
                var binding = activity.binding
                // getString throws JSONException if card has no title. The catch then skips
                // wallets, net banking, payment details and everything after.
                binding.Q.text = cardJson?.getString("title")
                binding.t.visibility = if (cardJson?.optInt("is_enable")==1) View.VISIBLE else View.GONE
                activity.setupWallets(activity.lastResponse)
                activity.bindNetBanking(activity.lastResponse)

                activity.bindPaymentDetails()

                val razorpayKey = activity.lastResponse?.optJSONObject("razorpay_settings")
                // optString returns an empty string for a missing key_id, which fails the check
                // below, so setupPaymentScreen is not called.
                activity.discountCode = razorpayKey?.optString("key_id")
                if (!activity.discountCode.isNullOrEmpty()) {
                    activity.setupPaymentScreen()
                    // Checked after setupPaymentScreen. A GONE binding.A causes binding.Q's click
                    // listener to run.
                    if (activity.binding.A.visibility == View.GONE) {
                        activity.binding.Q.callOnClick()
                    }
                    // A null paymentRequestDetails or paymentFor compares false, so the reset is skipped.
                    if (activity.paymentRequestDetails?.paymentFor.equals("go_pro")) {
                        activity.fetchProActiveOffers()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }
}
