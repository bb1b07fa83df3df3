package com.norvirex.norvirex.insights

import android.app.Dialog
import android.text.Html
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.km.c
import com.microsoft.clarity.o7.r1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.util.ArrayList

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, d1, c {

    var paymentRequestDetails: PaymentRequestDetails? = null
    var planAmount: String? = null
    var displayPrice: String? = null
    var eventTag: String? = null
    var planData: PaymentScreenPlanData? = null
    /**
     * Defaults to 0 rather than null, so it is always set when sent as coupon_master_id unless
     * something assigns null.
     */
    var discountAmount: Int? = 0
    var userCouponMappingId: Int? = null
    var upiApps: ArrayList<UpiAppDetails>? = null
    var offersAdapter: ProActiveOffersAdapterKt? = null
    var creditCard: CreditCard? = null


    var razorpay: Razorpay? = null
    var paymentId: Int = 0
    lateinit var binding: r1
    var retryCount: Int = 0
    var progressDialog: Dialog? = null
    var selectedUpiApp: UpiAppDetails? = null


    var selectedIndex: Int = 0
    var promoCodes: ArrayList<PromoCodeModel>? = null

    var contentView: View? = null
    var paymentMethod: String? = null

    var paymentResponse: JSONObject? = null

    var paymentDataList: ArrayList<PaymentDataModel>? = null
    var paymentFor: String? = null

    companion object


    /**
     * A failure while logging the analytics event is swallowed, so the payment request is still
     * submitted.
     */
    fun trackGatewaySelectionAndSubmit() {
        e.b("paymentId ${paymentId}")
        try {
            // The event is logged only when the request details carry an event name; otherwise
            // logging is skipped silently.
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this)
                    .b(
                        eventName, "selectedMerchant", getPaymentMethodTitle(), "selectedGateway",
                        paymentMethod, "planAmount", planAmount, "source", eventTag
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The current paymentId field is passed, so it must be set before this is called.
        submitPaymentRequest(paymentId)
    }

    /**
     * Same tracking as trackGatewaySelectionAndSubmit, but it adds a new request instead of
     * submitting one with a payment id.
     */
    fun trackGatewaySelectionAndAddRequest() {
        e.b("paymentId ${paymentId}")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this)
                    .b(
                        eventName, "selectedMerchant", getPaymentMethodTitle(), "selectedGateway",
                        paymentMethod, "planAmount", planAmount, "source", eventTag
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addPaymentRequest()
    }


    fun updateStreamingScreen() {
        // Which of the two success layouts is shown depends on this check; both branches hide the
        // other panels first.
        if (v.j("com.norvirex.streaming", this)) {
            binding.p.b().visibility = View.GONE
            binding.y.visibility = View.GONE
            binding.n.b().visibility = View.VISIBLE
            // optString gives "" for a missing key, so a missing or blank button text hides the
            // button rather than showing an empty one.
            binding.n.b.visibility =
                if (!paymentResponse?.optString("live_streaming_screen_primary_button_text")
                        .isNullOrBlank()
                ) View.VISIBLE else View.GONE
            binding.n.c.visibility =
                if (!paymentResponse?.optString("live_streaming_screen_secondary_button_text")
                        .isNullOrBlank()
                ) View.VISIBLE else View.GONE
            binding.n.g.visibility = View.GONE
            binding.n.m.visibility = View.VISIBLE

            binding.n.r.text = paymentResponse?.optString("live_streaming_pro_screen_title")
            binding.n.n.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_screen_body"))
            binding.n.b.text =
                paymentResponse?.optString("live_streaming_screen_primary_button_text")
            binding.n.c.text =
                paymentResponse?.optString("live_streaming_screen_secondary_button_text")

            // A failure loading the animation is ignored so the rest of the screen is still filled
            // in.
            try {
                v.s3(
                    this,
                    binding.n.m,
                    "https://media.norvirex.in/android_resources/live-stream-payment-successful.json"
                )
            } catch (e: Exception) {
            }

            // The share card image is loaded only when a media URL is present; the later text
            // fields are set regardless.
            if (!paymentResponse?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
                v.q3(
                    this,
                    paymentResponse?.optString("live_streaming_screen_share_card_media"),
                    binding.n.i, false, false, -1,
                    false, null, "", ""
                )
            }

            binding.n.o.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_screen_share_card_text"))
            binding.n.d.text =
                paymentResponse?.optString("live_streaming_screen_share_card_button_text")
            // The share card section is hidden when its text is empty, even if the image was
            // loaded.
            binding.n.e.visibility =
                if (paymentResponse?.optString("live_streaming_screen_share_card_text")
                        .isNullOrEmpty()
                ) View.GONE else View.VISIBLE
            binding.n.f.visibility = View.GONE
            binding.n.d.setOnClickListener {
                onShareStreamingClick(binding, it)
            }

            binding.n.b.setOnClickListener { view ->
                onContactScorerClick(view)
            }

            binding.n.c.setOnClickListener { view ->
                onGoToMatchClick(view)
            }
        } else {
            // The action bar is hidden only in this branch; the other layout keeps it.
            supportActionBar?.hide()
            binding.p.b().visibility = View.GONE
            binding.y.visibility = View.GONE
            binding.n.b().visibility = View.GONE
            binding.o.b().visibility = View.VISIBLE
            binding.o.l.text =
                paymentResponse?.optString("live_streaming_success_msg_title")
            binding.o.m.text =
                paymentResponse?.optString("live_streaming_header_title")

            v.q3(
                this,
                paymentResponse?.optString("live_streaming_image_url"),
                binding.o.c, false, false, -1,
                false, null, "", ""
            )
            binding.o.h.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_step_1_msg"))

            v.q3(
                this,
                paymentResponse?.optString("live_streaming_step_2_image_url"),
                binding.o.e, false, false, -1,
                false, null, "", ""
            )
            binding.o.k.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_step_2_msg"))
            binding.o.b.text =
                paymentResponse?.optString("live_streaming_download_btn_text")
            binding.o.b.setOnClickListener {
                onDownloadAppClick(it)
            }

        }
    }

    fun showPaymentGatewayDialog() {
        val dialog = PaymentGatewayDialogFragment.newInstance(
            razorpay = razorpay
        )
        dialog.show(supportFragmentManager, dialog.tag)
    }

    fun showInsightPricingPlan(insightPricingPlan: InsightPricingPlanPaymentKt?) {
        // A null plan returns at once and no dialog is shown.
        insightPricingPlan ?: return
        val dialog = PricingPlanDialogFragment.newInstance(
            pricingPlanData = insightPricingPlan,
            planId = paymentRequestDetails?.planId
        )
        dialog.show(supportFragmentManager, dialog.tag)
    }

    fun submitPaymentRequest(paymentId: Int?) {
        // The dialog is kept in a field so the async callback can dismiss this same instance.
        progressDialog = v.O3(this, true)

        var call: Call<JsonObject>? = null
        val params = JsonObject()
        // Only SUPER_SPONSOR, SCORE_TICKER and LIVE_STREAM build a request; for any other
        // paymentFor, call stays null and nothing is sent.
        when (paymentRequestDetails?.paymentFor) {
            "SUPER_SPONSOR" -> {
                params.addProperty("plan_id", paymentRequestDetails?.planId)
                params.addProperty("payment_id", paymentId)
                params.addProperty("amount", paymentRequestDetails?.price)
                params.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                params.addProperty("package_name", selectedUpiApp?.packageName)

                params.addProperty(
                    "tournament_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId
                )

                call = NorviRex.apiService.L0(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    params
                )
            }

            "SCORE_TICKER", "LIVE_STREAM" -> {
                params.addProperty("plan_id", paymentRequestDetails?.planId)
                params.addProperty("payment_id", paymentId)
                params.addProperty("amount", displayPrice)
                params.addProperty("match_id", retryCount)
                params.addProperty("plan_type", paymentRequestDetails?.planType)
                params.addProperty("package_name", selectedUpiApp?.packageName)

                params.addProperty("coupon_master_id", discountAmount)
                params.addProperty("user_coupon_mapping_id", userCouponMappingId)
                (paymentRequestDetails?.matchCount ?: 0).takeIf { it > 0 }?.run {
                    params.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }

                // SCORE_TICKER and LIVE_STREAM share the same parameters and differ only in the
                // endpoint chosen here.
                call = if (paymentRequestDetails?.paymentFor?.equals("LIVE_STREAM") == true)
                    NorviRex.apiService.V9(
                        v.m4(this),
                        NorviRex.getInstance().accessToken2, params
                    )
                else NorviRex.apiService.C1(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    params
                )
            }
        }


        // With a null call no request is queued, so the callback below never runs for that case.
        call?.let { apiCall ->
            e.b("premiumFeatureAddPaymentRequest ${params}")
            a.b(
                "premiumFeatureAddPaymentRequest",
                apiCall,
                object : n() {
                    override fun a(err: ErrorResponse?, result: BaseResponse?) {
                        when {
                            err != null -> {
                                e.b(
                                    "premiumFeatureAddPaymentRequest err $err"
                                )
                                g.A(
                                    this@MakePaymentActivityKt,
                                    err.message
                                )
                                // The progress dialog is dismissed on the error path too, so it
                                // never stays open after a reply arrives.
                                v.b2(progressDialog)
                            }

                            else -> {
                                val response =
                                    result?.jsonObject
                                e.b(
                                    "premiumFeatureAddPaymentRequest Response $response"
                                )
                                // A JSONException from applying the response is caught so the
                                // progress dialog below is still dismissed.
                                try {
                                    applyPlanJson(response, false)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                v.b2(progressDialog)

                            }
                        }

                    }
                })
        }
    }


    /**
     * Each valid card replaces any card stored earlier.
     */
    override fun S(creditCard: CreditCard) {
        e.b("onCreditCardValid ---")
        this.creditCard = creditCard
    }
}
