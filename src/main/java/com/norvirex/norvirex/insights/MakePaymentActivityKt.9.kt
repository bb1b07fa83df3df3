package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.r1
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import java.util.ArrayList
import org.json.JSONObject

// Part of the payment screen: it handles payment results, sends the
// payment update requests to the server, and reacts to the gateway callbacks.
class MakePaymentActivityKt : BaseActivity(),
    PaymentResultWithDataListener,
    d1,
    com.microsoft.clarity.km.c {
    var payTmRequestParams: PayTmRequestParams? = null
    var paymentResponse: JSONObject? = null
    var isPayment = false
    var paymentInfo: String? = null
    var creditCard: CreditCard? = null
    lateinit var binding: r1

    var progressDialog: Dialog? = null
    var razorpay: Razorpay? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var paymentId = 1
    var retryCount = 0

    var selectedPaymentData: PaymentDataModel? = null
    val bankListRequestCode = 100
    var planId: Int? = null
    var paymentDataList: ArrayList<PaymentDataModel>? = null
    var promoCode: String? = null
    var paymentMethod: String? = "upi"
    var selectedPlanName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = r1.c(layoutInflater)
        setContentView(binding.b())
        q.a(this)
        setSupportActionBar(binding.K)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setElevation(0.0f)
        // The screen settings load first. Their callback gets this activity, so later steps follow
        // from its answer.
        fetchPaymentScreenSetting()
    }

    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getUserPaymentDetails")
        com.microsoft.clarity.d7.a.a("removeRegisteredDevice")
        com.microsoft.clarity.d7.a.a("premiumFeatureAddPaymentRequest")
        super.onStop()
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData) {
        binding.C.visibility = View.GONE
        com.microsoft.clarity.xl.e.b("success $razorpayPaymentId")
        com.microsoft.clarity.xl.e.b("success data ${paymentData.getData()}")
        // The gateway data is expected to be a JSON object. Anything else makes the cast below
        // throw, before the result is handled.
        val je = JsonParser()
        val mJson = je.parse(paymentData.getData().toString())
        val responseObject = mJson as JsonObject
        // STATUS and TXNID are written over any keys of the same name in the gateway data, so the
        // server always gets this outcome and the gateway payment id.
        responseObject.addProperty("STATUS", "TXN_SUCCESS")
        responseObject.addProperty("TXNID", razorpayPaymentId)

        handlePaymentResult("TXN_SUCCESS", responseObject)
    }

    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData) {
        binding.C.visibility = View.GONE
        com.microsoft.clarity.xl.e.b("onPaymentError $errorCode  Strig $errorDescription")
        com.microsoft.clarity.xl.e.b("Error data ${paymentData.getData()}")
        // The error description is tried as JSON. If it does not parse or is not an object, an
        // empty object is sent, carrying only STATUS and TXNID.
        var responseObject = JsonObject()
        try {
            val je = JsonParser()
            val mJson = je.parse(errorDescription.toString())
            responseObject = mJson as JsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }
        responseObject.addProperty("STATUS", "TXN_FAILURE")
        // A failed payment has no gateway payment id, so TXNID is sent as an empty string.
        responseObject.addProperty("TXNID", "")

        handlePaymentResult("TXN_FAILURE", responseObject)
    }

    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod
        // paymentId starts at 1 and becomes 2 once a method is chosen here. The super sponsor
        // request sends this value as payment_id.
        paymentId = 2
    }

    // Sends the payment result to the update request that matches the payment purpose
    fun handlePaymentResult(
        status: String?,
        responseObject: JsonObject?,
    ) {
        // A null paymentRequestDetails makes every comparison false, so no update request is sent,
        // and a purpose not listed here is ignored too.
        if (paymentRequestDetails?.getPaymentFor().equals("go_pro")) {
            // For go_pro, the subscription endpoint is used only when the chosen method matches
            // its checked toggle (upi with f, card with e). Every other go_pro payment goes
            // through the order request.
            if ((paymentMethod.equals("upi") &&
                    binding.f.isChecked) ||
                (paymentMethod.equals("card") &&
                    binding.e.isChecked)
            ) {
                updateSubscriptionPayment(responseObject, status.equals("TXN_SUCCESS"))
            } else {
                updateOrderPaymentRequest(status, responseObject)
            }
        } else if (paymentRequestDetails?.getPaymentFor().equals("BUY_T_SHIRTS")) {
            updateMarketPlacePayment2(status, responseObject)
        } else if (paymentRequestDetails?.getPaymentFor().equals("market_place")) {
            updateMarketPlacePayment(status, responseObject)
        } else if (paymentRequestDetails?.getPaymentFor().equals("GIFT_PRO")) {
            updateOrderPaymentRequest(status, responseObject)
        } else if (paymentRequestDetails?.getPaymentFor().equals("LIVE_STREAM") ||
            paymentRequestDetails?.getPaymentFor().equals("SCORE_TICKER")
        ) {
            updateLiveStreamPayment(status, responseObject)
        } else if (paymentRequestDetails?.getPaymentFor().equals("SUPER_SPONSOR")) {
            updateSuperSponsorPayment(status, responseObject)
        } else if (paymentRequestDetails?.getPaymentFor().equals("BOOK_A_GROUND")) {
            updateBookGroundPayment(status, responseObject)
        }
    }

    fun setUserAsPro() {
        val user = NorviRex.getInstance().getCurrentUser()!!
        user.setIsPro(1)
        user.setIsValidDevice(1)
        user.setProPlanType(promoCode)
        val preferences = r.f(this, com.microsoft.clarity.z6.b.m)
        preferences.p("pref_is_trial_pro", 0)
        r.f(this, com.microsoft.clarity.z6.b.m).p("pref_is_trial_check", 0)
        NorviRex.getInstance().setCurrentUser(user.toJson())
    }

    fun updateSubscriptionPayment(responseObject: JsonObject?, isSuccess: Boolean) {
        // This changes the caller's object in place. If responseObject is null, the request is
        // sent with no plan_id.
        responseObject?.addProperty("plan_id", planId)
        // The update is sent for failed payments too, so the server records both outcomes.
        // isSuccess only decides which result is shown.
        val call = NorviRex.apiClient.e4(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            responseObject,
        )
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "updateSubcriptionPaymentRequest",
            call,
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        val message = err.message
                        com.microsoft.clarity.z6.g.A(this@MakePaymentActivityKt, message)
                        v.b2(progressDialog)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("updateSubcriptionPaymentRequest $response")
                    paymentResponse = response!!.jsonObject
                    // The claim flag selects message_new instead of message for the success text.
                    // A missing key reads as 0, which means no claim.
                    isAddAddressFlow = paymentResponse?.optInt("is_claim_annum_tshirt") == 1
                    planType = paymentResponse?.optString("plan_type")
                    if (isSuccess) {
                        showPaymentResult(
                            true,
                            getString(R.string.payment_successful),
                            if (isAddAddressFlow) {
                                paymentResponse?.optString("message_new")
                            } else {
                                paymentResponse?.optString("message")
                            },
                        )
                        handleSubscriptionSuccess()
                    } else {
                        showPaymentResult(
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg),
                        )
                    }
                    // isPayment is set after either outcome once the server has answered, so back
                    // navigation returns a result. On a request error it stays unchanged.
                    isPayment = true
                    v.b2(progressDialog)
                }
            },
        )
    }

    fun updateSuperSponsorPayment(status: String?, responseObject: JsonObject?) {
        val requestObject = JsonObject()
        requestObject.addProperty("cust_id", payTmRequestParams?.customerId)
        requestObject.addProperty("payment_transaction_id", payTmRequestParams?.paymentTransactionId)
        requestObject.addProperty("order_id", payTmRequestParams?.orderId)
        requestObject.add("payment_response", responseObject)
        requestObject.addProperty("plan_id", paymentRequestDetails?.getPlanId())
        requestObject.addProperty("payment_id", paymentId)
        requestObject.addProperty("tournament_id", paymentRequestDetails?.getMarketPlaceOrJobOrTournamentId())
        requestObject.addProperty("status", status)
        com.microsoft.clarity.xl.e.b("updateSuperSponsorPayment $requestObject")
        val call = NorviRex.apiClient.i8(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            requestObject,
        )
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "updateSuperSponsorPayment",
            call,
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("updateSuperSponsorPaymenterr $err")
                        showPaymentResult(false, getString(R.string.payment_fail), err.message)
                        v.b2(progressDialog)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("updateLiveStreamPayment Response $response")
                    paymentResponse = response!!.jsonObject
                    // The status is compared ignoring case. Unlike the other updates, isPayment is
                    // set here only when the payment succeeded.
                    if (status.equals("TXN_SUCCESS", true)) {
                        showPaymentResult(
                            true,
                            getString(R.string.payment_successful),
                            paymentResponse?.optString("message"),
                        )
                        isPayment = true
                    } else {
                        showPaymentResult(
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg),
                        )
                    }
                    v.b2(progressDialog)
                }
            },
        )
    }

    fun updateMarketPlacePayment2(status: String?, responseObject: JsonObject?) {
        // These !! calls throw if payTmRequestParams was never set. Missing seller or item ids are
        // sent as "-1" rather than left out.
        val updatePaymentRequest = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            0,
            payTmRequestParams!!.checksum,
            responseObject,
            status,
            paymentRequestDetails?.getSellerOrJobUserId()?.toString() ?: "-1",
            paymentRequestDetails?.getMarketPlaceOrJobOrTournamentId()?.toString() ?: "-1",
            v.j0("yyyy-MM-dd"),
        )
        com.microsoft.clarity.xl.e.b("updateMarketPlacePaymentRequest $updatePaymentRequest")
        val call = NorviRex.apiClient.m5(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            updatePaymentRequest,
        )
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "updatePaymentRequest",
            call,
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        showPaymentResult(false, getString(R.string.payment_fail), err.message)
                        v.b2(progressDialog)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("updatePaymentRequest $response")
                    val jsonObject = response!!.jsonObject
                    if (status.equals("TXN_SUCCESS", true)) {
                        showPaymentResult(
                            true,
                            getString(R.string.payment_successful),
                            jsonObject.optString("message"),
                        )
                    } else {
                        showPaymentResult(
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg),
                        )
                    }
                    // isPayment is set for both success and failure once the server has answered.
                    isPayment = true
                    v.b2(progressDialog)
                }
            },
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are dropped, including those meant for the gateway.
        if (resultCode == RESULT_OK) {
            if (requestCode == bankListRequestCode) {
                // A bank chosen from the list switches the method to netbanking and starts the
                // payment straight away. The bank may be null if the extra is missing.
                selectedPaymentData = data?.extras?.get("selectedBank") as PaymentDataModel?
                onPaymentMethodSelected("netbanking")
                startPayment()
            } else if (razorpay != null) {
                // All other request codes go to the gateway so it can finish its own flow.
                razorpay?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        com.microsoft.clarity.xl.e.b("onPaymentError ---")
        // While C is visible, back only hides it and passes the press on to the gateway instead of
        // leaving the screen.
        if (binding.C.visibility == View.VISIBLE) {
            binding.C.visibility = View.GONE
            razorpay?.onBackPressed()
        } else {
            // A result is returned only after a payment update got a server answer. Otherwise the
            // screen closes with no result set.
            if (isPayment) {
                val intent = Intent()
                if (paymentRequestDetails?.getPaymentFor().equals("market_place")) {
                    // The market place extra is picked by matching the button's current label,
                    // ignoring case. A label that matches neither adds no extra.
                    if (binding.p.b.text.toString()
                            .equals(
                                getString(R.string.btn_post_your_first_ad),
                                ignoreCase = true,
                            )
                    ) {
                        intent.putExtra(
                            "hasAddOption",
                            true,
                        )
                    } else if (binding.p.b.text.toString()
                            .equals(
                                getString(R.string.btn_take_me_to_market_place),
                                ignoreCase = true,
                            )
                    ) {
                        intent.putExtra("is_market_place", true)
                    }
                } else if (paymentRequestDetails?.getPaymentFor().equals("LIVE_STREAM")) {
                    intent.putExtra(
                        "extra_is_start_streaming",
                        false,
                    )
                    // optInt yields 0 when the key is missing or paymentResponse holds no value
                    // for it. If paymentResponse is null, the extra is stored as null.
                    intent.putExtra(
                        "extra_transaction_id",
                        paymentResponse?.optInt("streaming_paid_transaction_id"),
                    )
                    intent.putExtra(
                        "extra_streaming_purchased_plan_inning",
                        paymentResponse?.optInt("live_streaming_purchased_plan_inning"),
                    )
                }
                setResult(RESULT_OK, intent)
            }
            v.P(this)
        }
    }

    override fun o(cvv: String) {
        binding.h.requestFocus()
    }

    fun fetchPaymentScreenSetting() {
        val progressDialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b(
            "getPaymentScreenSetting",
            NorviRex.apiClient.l(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                paymentRequestDetails?.getPaymentFor(),
            ),
            PaymentScreenSettingCallback(progressDialog, this),
        )
    }

    fun fetchPaymentScreenPlanData() {
        // A missing plan id or renew flag is sent as 0.
        val progressDialog = v.P3(this, true, false)

        com.microsoft.clarity.d7.a.b(
            "getPaymentScreenPlanData",
            NorviRex.apiClient.mb(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                paymentRequestDetails?.getPlanId() ?: 0,
                paymentRequestDetails?.isRenewPlan() ?: 0,
            ),
            PaymentScreenPlanCallback2(progressDialog, this),
        )
    }

    companion object

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button goes through onBackPressed so the same result extras and gateway
        // handling apply.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
