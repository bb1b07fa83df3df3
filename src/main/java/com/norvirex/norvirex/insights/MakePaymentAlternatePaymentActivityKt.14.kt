package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.android.billingclient.api.Purchase
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.o7.q1
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import java.util.ArrayList
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    d1, com.microsoft.clarity.km.c, com.microsoft.clarity.u4.d, com.microsoft.clarity.u4.f, com.microsoft.clarity.u4.h {
    private lateinit var binding: q1
    private var selectedUpiApp: UpiAppDetails? = null
    var upiApps: ArrayList<UpiAppDetails>? = null
    private var paymentMethod: String? = null
    private var amount: String? = null

    private var selectedPaymentData: PaymentDataModel? = null

    private var discountApplied = false
    private var inAppPurchase: InAppPurchaseModel? = null
    var pricingPlanPayment: InsightPricingPlanPaymentKt? = null
    private var purchase: Purchase? = null
    var paymentReference: String? = null
    private var paymentId = 0
    var paymentDataModels: ArrayList<PaymentDataModel>? = null
    private var creditCard: CreditCard? = null
    private var paymentNote: String? = null
    private var matchId = 0
    var planData: PaymentScreenPlanData? = null
    var pr: PaymentRequestDetails? = null
    private var planAmount = ""
    var paymentStep = -1
    private var promoCodes: ArrayList<PromoCodeModel>? = null
    var progressDialog: Dialog? = null
    var offersAdapter: ProActiveOffersAdapterKt? = null

    var razorpay: Razorpay? = null
    private var planType: String? = null
    private var selectedUPI: String? = ""

    private var couponMasterId: Int? = 0
    private var userCouponMappingId: Int? = 0
    private var claimAnnumTshirt: Boolean = false
    private var cardNumber: String? = null
    private var billingClient: com.microsoft.clarity.u4.c? = null
    private var paymentJson: JSONObject? = null

    fun sendPaymentUpdate(status: String, packageData: JsonObject) {
        val params = JsonObject()
        params.addProperty("customer_id", inAppPurchase?.customerId)
        params.addProperty("order_id", inAppPurchase?.orderId)
        params.add("payment_response", packageData)
        params.addProperty("status", status)
        params.addProperty("product_id", inAppPurchase?.productId)
        // The product name is upper-cased with Locale.ROOT, so the result does not depend on the
        // device language.
        params.addProperty("product_name", pr?.paymentFor?.uppercase(Locale.ROOT))
        params.addProperty("obfuscated_external_account_id", purchase?.a()?.a())
        params.addProperty("obfuscated_external_profile_id", purchase?.a()?.b())
        params.addProperty("plan_id", pr?.planId)
        params.addProperty("payment_id", paymentId)
        params.addProperty("product_transaction_id", inAppPurchase?.productTransactionId)
        // Every branch compares with equals on a nullable string, so a null paymentFor matches
        // none of them and only the common fields are sent.
        if (pr?.paymentFor.equals("go_pro")) {
            params.addProperty("coupon_master_id", couponMasterId)
            params.addProperty("user_coupon_mapping_id", userCouponMappingId)
            params.addProperty("plan_activated_date", pr?.planStartDate)
        } else if (pr?.paymentFor.equals("market_place")) {
            // The seller and listing ids fall back to "-1" when missing, so the request always
            // sends both fields as strings.
            val postedBy = if (pr?.sellerOrJobUserId != null) pr?.sellerOrJobUserId.toString() else "-1"
            params.addProperty("seller_id", postedBy)
            val marketPlaceId = if (pr?.marketPlaceOrJobOrTournamentId != null) pr?.marketPlaceOrJobOrTournamentId.toString() else "-1"
            params.addProperty("market_place_id", marketPlaceId)
            params.addProperty("posted_date", v.j0("yyyy-MM-dd"))
        } else if (pr?.paymentFor.equals("LIVE_STREAM") || pr?.paymentFor.equals("SCORE_TICKER")) {
            //match specific payment
            params.addProperty("match_id", matchId)
            // A missing match count is sent as 0 rather than omitted.
            params.addProperty("match_count", pr?.matchCount ?: 0)
            params.addProperty("plan_type", pr?.planType)
            params.addProperty("coupon_master_id", couponMasterId)
            params.addProperty("user_coupon_mapping_id", userCouponMappingId)
            params.addProperty("plan_activated_date", pr?.planStartDate)

        } else if (pr?.paymentFor.equals("SUPER_SPONSOR")) {
            //tournament
            params.addProperty("tournament_id", pr?.marketPlaceOrJobOrTournamentId)
        }

        com.microsoft.clarity.xl.e.b("updateMarketPlacePaymentRequest $params")
        com.microsoft.clarity.d7.a.b("updatePaymentRequest",
            NorviRex.apiService.y7(v.m4(this),
                NorviRex.getInstance().accessToken2, params),
            object : com.microsoft.clarity.d7.n {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is dismissed first so that it also closes on the error
                    // path. It is dismissed again after a successful response.
                    v.b2(progressDialog)

                    // On an error the method returns before saving the queue and before
                    // setRequestUpdated(true), so a failed call keeps its queued entry and leaves
                    // the flag unchanged.
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("err ${error}")
                        showPaymentResult(false, false, getString(R.string.payment_fail), error.message)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("updatePaymentRequest $response")
                    paymentResponse = response?.jsonObject
                    // The "is_claim_annum_tshirt" value counts only when it equals 1. A missing
                    // key reads as 0, which gives false. The flag picks which server message is
                    // shown on success.
                    claimAnnumTshirt = paymentResponse?.optInt("is_claim_annum_tshirt") == 1
                    planType = paymentResponse?.optString("plan_type")
                    // The queued request string is read before the status branch, because only the
                    // success branch needs it.
                    val updatePaymentRequest = r.f(this@MakePaymentAlternatePaymentActivityKt, com.microsoft.clarity.z6.b.m).k("pref_key_gpb_update_request")
                    var queuedRequestsArray: JSONArray? = null

                    when {
                        // Only a status matching "TXN_SUCCESS", ignoring case, removes an entry
                        // from the "pref_key_gpb_update_request" queue. Pending and failed results
                        // leave the stored queue untouched, so queuedRequestsArray stays null.
                        status.equals("TXN_SUCCESS", ignoreCase = true) -> {
                           showPaymentResult(true, false, getString(R.string.payment_successful), if( claimAnnumTshirt) paymentResponse?.optString("message_new")  else paymentResponse?.optString("message"))

                            // drop the last queued update request
                            if (!v.l2(updatePaymentRequest)) {
                                // The queue is saved as a JSON array string. It is parsed only
                                // when the stored value passes the v.l2 check, and the last
                                // element is removed, not one matched to this payment.
                                queuedRequestsArray = JSONArray(updatePaymentRequest)
                                // An empty array is left as it is, because removing at index -1
                                // would fail.
                                if (queuedRequestsArray.length() > 0)
                                    queuedRequestsArray.remove(queuedRequestsArray.length() - 1)
                            }
                        }
                        status.equals("TXN_PENDING", ignoreCase = true) -> {

                            showPaymentResult(false, true, getString(R.string.payment_pendding), getString(R.string.payment_pendding_msg))
                        }

                        else -> {

                            showPaymentResult(false, false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                        }
                    }

                    // once this successful update this data in preference
                    if (queuedRequestsArray != null) {
                        // Save the modified JSON string back to SharedPreferences
                        r.f(this@MakePaymentAlternatePaymentActivityKt, com.microsoft.clarity.z6.b.m)
                            .r("pref_key_gpb_update_request", queuedRequestsArray.toString())
                    }
                    v.b2(progressDialog)

                    setRequestUpdated(true)
                }
            })
    }

    private var isSelectTheme = false

    /**
     * The user is marked pro and valid on the device. Both trial preferences are reset to 0 before
     * the user is saved, so trial state does not carry over into the paid plan.
     */
    private fun activateProPlan() {
        // This throws if no current user is set.
        val currentUser = NorviRex.getInstance().currentUser!!
        currentUser.isPro = 1
        currentUser.isValidDevice = 1
        // planType comes from the "plan_type" field of the last update response and may be null or
        // empty.
        currentUser.proPlanType = planType
        r.f(this, com.microsoft.clarity.z6.b.m).p("pref_is_trial_pro", 0)
        r.f(this, com.microsoft.clarity.z6.b.m).p("pref_is_trial_check", 0)
        NorviRex.getInstance().saveCurrentUser(currentUser.toJson())
    }

    var paymentResponse: JSONObject? = null

    fun postEditView(view: View) {

        binding.K.post {
            // The scroll runs in post so that it happens after layout, once view.top holds its
            // final value. The extra 10 px leaves a small gap above the view.
            binding.K.scrollTo(0, view.top + 10)
        }
    }

    override fun C0() {
        billingClient?.f(this)
    }

    override fun O1(position: Int, positionOffset: Int) {}


    override fun S1(creditCardNumber: String) {}

    override fun n1(cardType: com.microsoft.clarity.jm.a) {}

    fun reloadPayment() {
        shareImage()
    }

    // set payment Note
    fun setPaymentNoteText(paymentNoteText: String?) {
        // The note text is stored in paymentMethod, not in paymentNote.
        paymentMethod = paymentNoteText
    }

    // save request flag
    fun setRequestUpdated(mUpdated: Boolean) {
        // The flag is stored in isSelectTheme.
        isSelectTheme = mUpdated
    }

    override fun m0(billingResult: com.android.billingclient.api.BillingResult) {

    }

    companion object
}
