package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorRes
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.b7.d1 as PaymentFlowListener
import com.microsoft.clarity.databinding.ActivityMakePaymentAlternatePaymentBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.utils.AppUtils
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import org.json.JSONObject

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, PaymentFlowListener,
    com.microsoft.clarity.km.c, com.microsoft.clarity.u4.d, com.microsoft.clarity.u4.f,
    com.microsoft.clarity.u4.h {

    private lateinit var binding: ActivityMakePaymentAlternatePaymentBinding
    private var isSelectTheme = false
    private var billingClient: com.microsoft.clarity.u4.c? = null
    private var razorpay: Razorpay? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var paymentId: Int = 0
    private var paymentResponse: JSONObject? = null
    private var paymentMethod: String? = null

    companion object {
        private const val GOOGLE_PAY_ID = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMakePaymentAlternatePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.track(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0F
        fetchPaymentScreenSettings()
    }

    fun createCenteredTypefacePaint(
        @ColorRes color: Int,
        textSize: Float,
        fontFamilyPath: String
    ): Paint {
        val typeface = Typeface.createFromAsset(assets, fontFamilyPath)
        return Paint().apply {
            // The color parameter is a resource id and is resolved here to an actual color value
            // before use.
            this.color = com.microsoft.clarity.h0.b.c(this@MakePaymentAlternatePaymentActivityKt, color)
            textAlign = Paint.Align.CENTER
            this.typeface = typeface
            this.textSize = textSize
        }
    }

    override fun onBackPressed() {
        AppLogger.debug("onPaymentError ---")
        // While the checkout view is showing, back only closes it
        if (binding.pr0.visibility == View.VISIBLE) {
            binding.pr0.visibility = View.GONE
            razorpay?.onBackPressed()
        } else {
            if (isSelectTheme) {
                val intent = Intent()
                // With equals on a nullable receiver, missing request details compare unequal
                // rather than throwing, so the flow falls to the non-marketplace branch.
                if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    // Which marketplace flag to return is decided from the success button's
                    // visible label, so renaming either string resource changes the result.
                    if (binding.layoutSuccess.btnAction.text.toString()
                            .equals(getString(R.string.btn_post_your_first_ad), true)
                    ) {
                        intent.putExtra("hasAddOption", true)
                    } else if (binding.layoutSuccess.btnAction.text.toString()
                            .equals(getString(R.string.btn_take_me_to_market_place), true)
                    ) {
                        intent.putExtra("is_market_place", true)
                    }

                } else {
                    if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                        intent.putExtra("extra_is_start_streaming", false)
                        intent.putExtra(
                            "extra_transaction_id",
                            paymentResponse?.optInt("streaming_paid_transaction_id")
                        )
                        intent.putExtra(
                            "extra_streaming_purchased_plan_inning",
                            paymentResponse?.optInt("live_streaming_purchased_plan_inning")
                        )
                    }
                }
                // A result is set only when isSelectTheme is true; otherwise the caller sees the
                // activity's default result.
                setResult(Activity.RESULT_OK, intent)
            }
            AppUtils.finishActivity(this)
        }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData) {

        binding.pr0.visibility = View.GONE
        AppLogger.debug("success $razorpayPaymentId")
        AppLogger.debug("success data ${paymentData.data}")
        // The cast throws ClassCastException if the payload is not a JSON object; unlike
        // onPaymentError, this path has no try block.
        val jsonData = JsonParser().parse(paymentData.data.toString()) as JsonObject

        // Adds STATUS and TXNID to the gateway's own payload, so the server receives the raw
        // response fields plus a normalised status and the gateway payment id.
        jsonData.addProperty("STATUS", "TXN_SUCCESS")
        jsonData.addProperty("TXNID", razorpayPaymentId)
        handlePaymentSuccess("TXN_SUCCESS", jsonData)
    }

    fun onPaymentErrorGooglePlay(errorCode: Int, description: String) {
        val jsonObjectData = JsonObject()
        jsonObjectData.addProperty("error_message", description)
        jsonObjectData.addProperty("STATUS", "TXN_FAILURE")
        // TXNID is sent empty on failure and pending, so downstream code must not treat an empty
        // TXNID as a missing field.
        jsonObjectData.addProperty("TXNID", "")
        sendPaymentUpdate("TXN_FAILURE", jsonObjectData)
    }

    fun onPaymentPendingGooglePlay(transactionId: String?, receipt: String) {
        // The receipt is parsed as a JSON object. If it is empty, fromJson returns null, and the
        // null object is passed on with no fields added.
        val jsonObjectData: JsonObject? = Gson().fromJson(receipt, JsonObject::class.java)

        jsonObjectData?.addProperty("STATUS", "TXN_PENDING")
        jsonObjectData?.addProperty("TXNID", "")
        sendPaymentUpdate("TXN_PENDING", jsonObjectData)

    }

    // Function to be called when payment is successful
    fun onPaymentSuccessGooglePlay(transactionId: String?, signature: String) {
        // Unlike the pending path, a null result here is not guarded, so an empty signature would
        // throw on the next line.
        val jsonObjectData = Gson().fromJson(signature, JsonObject::class.java)
        jsonObjectData.addProperty("STATUS", "TXN_SUCCESS")
        jsonObjectData.addProperty("TXNID", transactionId)
        sendPaymentUpdate("TXN_SUCCESS", jsonObjectData)
    }

    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData) {

        binding.pr0.visibility = View.GONE
        AppLogger.debug("onPaymentError $errorCode  Strig $response")
        AppLogger.debug("Error data ${paymentData.data}")
        var jsonData = JsonObject()
        try {
            // If the response is null, toString() gives "null", which parses to a JSON null and
            // fails the cast. The catch then keeps the empty object created above, so the failure
            // is still reported.
            jsonData = JsonParser().parse(response.toString()) as JsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }

        jsonData.addProperty("STATUS", "TXN_FAILURE")
        jsonData.addProperty("TXNID", "")
        // Failures go through the same handler as successes; only the status string tells them
        // apart.
        handlePaymentSuccess("TXN_FAILURE", jsonData)
    }


    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod

        // Any method other than "googlePlay" maps to id 2, so an unknown or misspelled method is
        // treated the same as the non-Play option.
        if (paymentMethod == "googlePlay") {
            paymentId = GOOGLE_PAY_ID
        } else {
            paymentId = 2
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The billing client is released when the activity is destroyed; the call is skipped if it
        // was never created.
        billingClient?.a()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        // Pending network calls named by these tags are cancelled once the screen stops, so their
        // callbacks cannot run against a stopped activity.
        ApiClient.cancelCall("getUserPaymentDetails")
        ApiClient.cancelCall("removeRegisteredDevice")
        ApiClient.cancelCall("premiumFeatureAddPaymentRequest")
        super.onStop()
    }


}
