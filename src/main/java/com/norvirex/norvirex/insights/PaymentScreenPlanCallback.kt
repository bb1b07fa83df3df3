/*
 * Turns the payment screen plan response into UI state on MakePaymentGooglePlayActivityKt. The
 * parsed PaymentScreenPlanData becomes the activity's paymentScreenPlan, and its price is copied
 * into the payment request and the plan amount fields. Binding views are then filled or hidden
 * from the plan's flags. Every later step reads the plan back through activity.paymentScreenPlan,
 * so storing it must come first, and populatePlanFields() runs last.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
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

class PaymentScreenPlanCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentGooglePlayActivityKt
) : n() {

    /**
     * Handles the payment screen plan response.
     *
     * Flow:
     * 1. Dismisses the progress dialog.
     * 2. On success, Gson-parses resp.data into PaymentScreenPlanData, stores
     *    it in the activity, fills in the plan views and then calls
     *    populatePlanFields().
     */
    override fun a(err: ErrorResponse?, resp: BaseResponse?) {
        v.b2(dialog)
        if (err != null) {
            e.b("err $err")
            g.A(activity, err.getMessage())
            return
        }
        // Parse the JSON object from resp.data into the response model.
        val jsonObj = resp!!.data as JsonObject
        e.b("getPaymentScreenPlanData $jsonObj")
        try {
            val gson = Gson()
            val model = gson.fromJson(jsonObj.toString(), PaymentScreenPlanData::class.java)
            activity.paymentScreenPlan = model

            // The price goes into both actualPrice and price; if paymentRequest is null, both
            // writes are skipped while planAmount and planPrice are still set.
            activity.paymentRequest?.let {
                it.actualPrice = activity.paymentScreenPlan?.price
            }
            activity.paymentRequest?.let {
                it.price = activity.paymentScreenPlan?.price
            }
            activity.planAmount = activity.paymentScreenPlan?.price
            activity.planPrice = activity.paymentScreenPlan?.price

            // Plan details section
            val binding = activity.binding
            binding.s.visibility = View.VISIBLE
            binding.F.text = activity.getString(R.string.plan)

            binding.G.text = activity.paymentScreenPlan?.title
            binding.K.text = activity.paymentScreenPlan?.planNote
            binding.J.text = activity.paymentScreenPlan?.productDescription
            binding.J.visibility = View.VISIBLE
            // The currency is prepended with no separator, so currency "USD" and price 49 give
            // "USD49"; a null part renders as the text "null".
            binding.E.text = "${activity.paymentScreenPlan?.currency}${activity.paymentScreenPlan?.price}"
            // A null or empty icon hides binding.h; otherwise binding.h is passed to v.q3 together
            // with the icon.
            if (activity.paymentScreenPlan?.icon.isNullOrEmpty()) {
                binding.h.visibility = View.GONE
            }else {
                v.q3(activity,
                    activity.paymentScreenPlan?.icon,
                    binding.h,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    "")
            }
            // An adapter is set only when the features list has entries; a null or empty list
            // leaves binding.v as it was.
            activity.paymentScreenPlan?.featuresData?.let { featuresData ->
                if (featuresData.isNotEmpty()) {
                    val mAdapter = PaymentScreenFeaturesAdapterKt(R.layout.raw_make_payment_plan_features, featuresData)
                    binding.v.setAdapter(mAdapter)
                }
            }
            // Promo code section; a default promo code is filled in and applied
            if (activity.paymentScreenPlan?.isPromocodeApplicable == 1) {
                binding.o.visibility = View.VISIBLE
                binding.n.visibility = View.GONE
                if (!activity.paymentScreenPlan?.defaultPromocode.isNullOrEmpty()) {
                    binding.g.setText(activity.paymentScreenPlan?.defaultPromocode)
                    // The default code is put into the field before the click, so the handler on
                    // binding.C sees it; a null or empty default leaves the field untouched.
                    binding.C.callOnClick()
                }
            }else {
                binding.o.visibility = View.GONE
                binding.n.visibility = View.GONE
            }
            // Subscription checkbox section
            if (activity.paymentScreenPlan?.isSubscriptionEnabledForPlan == 1) {
                binding.x.visibility = View.VISIBLE
                // The checkbox is checked only when isDefaultSubscriptionOn is exactly 1; the else
                // branch unchecks it, so a hidden box is never left checked.
                binding.d.isChecked = activity.paymentScreenPlan?.isDefaultSubscriptionOn == 1
                binding.d.text = v.A1(activity, activity.getString(R.string.payment_subscription_note, activity.paymentScreenPlan?.planDuration), activity.paymentScreenPlan?.planDuration)
            }else {
                binding.d.isChecked = false
                binding.x.visibility = View.GONE
            }

            activity.populatePlanFields()
        } catch (e: JSONException) {
            // Silent on parse errors — the UI stays in its pre-call state.
            e.printStackTrace()
        }
    }
}
