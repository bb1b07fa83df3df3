/*
 * Fills the alternate payment screen from the plan-data reply. The parsed PaymentScreenPlanData is
 * kept on the activity, and its price is copied into the request details, planAmount and amount.
 * The binding's views then get the plan's title, note, description, price, icon and features.
 * Promo-code and subscription views are shown or hidden from two numeric flags. A default promo
 * code is applied by invoking O's click handler. On error, the message goes to g.A with the
 * activity and nothing is parsed.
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

class AlternatePaymentPlanDataCallback(private val dialog: Dialog, private val activity: MakePaymentAlternatePaymentActivityKt) : n() {

    override fun a(error: ErrorResponse?, response: BaseResponse?) {
        // Runs before the error check, so it runs on both success and failure.
        v.b2(dialog)
        if (error != null) {
            e.b("err $error")
            g.A(activity, error.message)
            return
        }
        val json = response!!.data as JsonObject
        e.b("getPaymentScreenPlanData $json")
        try {
            val gson = Gson()
            // Every price field below is set from this one parsed value, so the actual price and
            // the price in the request details always match. If paymentRequestDetails is null,
            // those two assignments are skipped.
            activity.planData = gson.fromJson(json.toString(), PaymentScreenPlanData::class.java)
            activity.paymentRequestDetails?.actualPrice = activity.planData?.price
            activity.paymentRequestDetails?.price = activity.planData?.price
            activity.planAmount = activity.planData?.price
            activity.amount = activity.planData?.price

            val binding = activity.binding
            binding.A.visibility = View.VISIBLE
            binding.U.text = activity.getString(R.string.plan)
            binding.V.text = activity.planData?.title
            binding.Z.text = activity.planData?.planNote
            binding.Y.text = activity.planData?.productDescription
            binding.Y.visibility = View.VISIBLE
            // Nullable strings concatenate with "null" in place of a missing part. A currency "₹"
            // with price "499" gives "₹499", and a missing currency gives "null499".
            binding.R.text = activity.planData?.currency + activity.planData?.price
            // Only a null or empty icon hides l. Any other value is passed with l to v.q3.
            if (activity.planData?.icon.isNullOrEmpty()) {
                binding.l.visibility = View.GONE
            } else {
                v.q3(activity,
                    activity.planData?.icon,
                    binding.l,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    "")
            }

            // The adapter is replaced only when features exist. With none, F keeps whatever
            // adapter it already had. The non-null assertion below holds because of this check.
            if (!activity.planData?.featuresData.isNullOrEmpty()) {
                val adapterFeature = PaymentScreenFeaturesAdapterKt(R.layout.raw_make_payment_plan_features,
                    activity.planData?.featuresData!!)
                binding.F.adapter = adapterFeature
            }

            // Only the value 1 enables promo codes. A 0, a null or any other number takes the else
            // branch, as with the subscription flag below.
            val isPromocodeApplicable = activity.planData?.isPromocodeApplicable == 1
            if (isPromocodeApplicable) {
                binding.s.visibility = View.VISIBLE
                binding.r.visibility = View.GONE
                if (!activity.planData?.defaultPromocode.isNullOrEmpty()) {
                    binding.k.setText(activity.planData?.defaultPromocode)
                    // A default code is put into k and O's click handler is invoked directly, as
                    // if the user had tapped it.
                    binding.O.callOnClick()
                }
            } else {
                binding.s.visibility = View.GONE
                binding.r.visibility = View.GONE
            }

            val subscriptionEnabledForPlan = activity.planData?.isSubscriptionEnabledForPlan == 1
            if (subscriptionEnabledForPlan) {
                binding.J.visibility = View.VISIBLE
                // f and e get identical text: the subscription note formatted with the plan
                // duration, passed to v.A1 along with the duration again.
                binding.f.text = v.A1(activity,
                    activity.getString(R.string.payment_subscription_note, activity.planData?.planDuration),
                    activity.planData?.planDuration)
                binding.e.text = v.A1(activity,
                    activity.getString(R.string.payment_subscription_note, activity.planData?.planDuration),
                    activity.planData?.planDuration)
            } else {
                binding.J.visibility = View.GONE
                binding.I.visibility = View.GONE
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
