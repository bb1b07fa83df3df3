package com.norvirex.norvirex.insights

import android.text.Html
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.q1
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject

// Payment screen activity: lays out the live streaming and payment-success views,
// runs the payment flows, and handles plan selection.
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, d1,
    com.microsoft.clarity.km.c, com.microsoft.clarity.u4.d, com.microsoft.clarity.u4.f,
    com.microsoft.clarity.u4.h {
    /**
     * View binding for this screen; lateinit, so bindLiveStreamingView and the payment paths that
     * read its views must run only after it is assigned.
     */
    private lateinit var binding: q1

    private lateinit var paymentDataList: ArrayList<PaymentDataModel>

    private lateinit var upiApps: ArrayList<UpiAppDetails>

    private var paymentMethod: String? = null

    private var source: String? = null

    private var paymentRequestDetails: PaymentRequestDetails? = null

    /**
     * Logged before every payment request, so it is visible in logs even when the request itself
     * fails.
     */
    private var paymentId: Int = 0

    private var planId: Int? = null

    private var matchId: Int = 0

    private var amount: String? = null

    private var couponMasterId: Int? = null

    private var userCouponMappingId: Int? = null

    private var discountApplied: Boolean = false

    /**
     * Server payload behind the live streaming views; while it is null every optString call yields
     * null and the views are left blank or hidden.
     */
    private var paymentResponse: JSONObject? = null

    private var offersAdapter: ProActiveOffersAdapterKt? = null

    private var selectedPosition: Int = 0

    private var promoCodes: ArrayList<PromoCodeModel>? = null

    private var planAmount: String? = null

    private var planData: PaymentScreenPlanData? = null

    companion object

    fun bindLiveStreamingView() {
        // Streaming app installed: show the success card; otherwise show download steps
        if (v.j("com.norvirex.streaming", this)) {
            binding.p.b().visibility = View.GONE
            binding.z.visibility = View.GONE
            binding.n.b().visibility = View.VISIBLE
            // A button is shown only when its label text is non-blank, so an empty label leaves no
            // empty button on screen.
            binding.n.b.visibility =
                if (!paymentResponse?.optString("live_streaming_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
            binding.n.c.visibility =
                if (!paymentResponse?.optString("live_streaming_screen_secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE

            binding.n.g.visibility = View.GONE
            binding.n.m.visibility = View.VISIBLE
            binding.n.r.text = paymentResponse?.optString("live_streaming_pro_screen_title")
            binding.n.n.text = Html.fromHtml(paymentResponse?.optString("live_streaming_screen_body"))
            binding.n.b.text = paymentResponse?.optString("live_streaming_screen_primary_button_text")
            binding.n.c.text = paymentResponse?.optString("live_streaming_screen_secondary_button_text")

            // A failure to load the success animation is swallowed so the rest of the success card
            // still binds.
            try {
                v.s3(this, binding.n.m, "https://media.example/android_resources/live-stream-payment-successful.json")
            } catch (_: Exception) {
            }
            // The share card image is loaded only when a media URL is present; the text below is
            // bound either way.
            if (!paymentResponse?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
                v.q3(
                    this,
                    paymentResponse?.optString("live_streaming_screen_share_card_media"),
                    binding.n.i,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            binding.n.o.text = Html.fromHtml(paymentResponse?.optString("live_streaming_screen_share_card_text"))
            binding.n.d.text = paymentResponse?.optString("live_streaming_screen_share_card_button_text")
            // The share card container is hidden when the share text is empty, even if an image
            // was loaded.
            binding.n.e.visibility =
                if (paymentResponse?.optString("live_streaming_screen_share_card_text").isNullOrEmpty().not()
                ) View.VISIBLE else View.GONE
            binding.n.f.visibility = View.GONE

            binding.n.d.setOnClickListener { onShareLiveStreamingClicked(binding, it) }
            binding.n.b.setOnClickListener { onBuyProSuccessClicked(it) }
            binding.n.c.setOnClickListener { onBackToHomeClicked(it) }

        } else {
            // The download steps use the full screen, so the action bar is hidden on this path
            // only.
            supportActionBar?.hide()
            binding.p.b().visibility = View.GONE
            binding.z.visibility = View.GONE
            binding.n.b().visibility = View.GONE
            binding.o.b().visibility = View.VISIBLE

            binding.o.l.text = paymentResponse?.optString("live_streaming_success_msg_title")
            binding.o.m.text = paymentResponse?.optString("live_streaming_header_title")
            v.q3(
                this,
                paymentResponse?.optString("live_streaming_image_url"),
                binding.o.c,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.o.h.text = Html.fromHtml(paymentResponse?.optString("live_streaming_step_1_msg"))
            v.q3(
                this,
                paymentResponse?.optString("live_streaming_step_2_image_url"),
                binding.o.e,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.o.k.text = Html.fromHtml(paymentResponse?.optString("live_streaming_step_2_msg"))
            binding.o.b.text = paymentResponse?.optString("live_streaming_download_btn_text")

            binding.o.b.setOnClickListener { onDownloadAppClicked(it) }
        }
    }

    fun proceedToPayment() {
        com.microsoft.clarity.xl.e.b("paymentId $paymentId")
        // Analytics failures are caught and printed so they never stop the payment from going
        // ahead.
        try {
            // No event is sent when the request details or their event name are null.
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant", getPaymentMethodTitle(),
                    "selectedGateway", paymentMethod,
                    "planAmount", planAmount,
                    "source", source
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Autopay via UPI or card needs a subscription; everything else is a one-time request
        if ((paymentMethod.equals("upi") && binding.f.isChecked)
            || (paymentMethod.equals("card") && binding.e.isChecked)
        ) {
            // With a null planId no subscription is fetched and nothing further happens on the
            // autopay path.
            planId?.let {
                fetchSubscriptionId(paymentId, it)
            }
        } else {
            addPlanPaymentRequest(paymentId, planId, amount, couponMasterId, userCouponMappingId)
        }
    }

    fun startInAppPayment() {
        // The in-app request is sent only when a payment method passes validation.
        if (validatePaymentMethod()) {
            addInAppPaymentRequest(paymentId)
        }
    }

    fun proceedToMarketPlacePayment() {
        com.microsoft.clarity.xl.e.b("paymentId $paymentId")
        try {
            q.a(this).b(
                "market_plan_payment_gateway_selection",
                "selectedMerchant", getPaymentMethodTitle(),
                "selectedGateway", paymentMethod,
                "planAmount", planAmount,
                "source", source
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addPaymentRequest()
    }

    fun startPayment() {
        if (validateBasicDetails()) {
            // Profile and mobile are saved only when their input sections are visible, before the
            // request for the chosen payment type is made.
            if (binding.v.visibility == View.VISIBLE) {
                updateUserProfile()
            }
            if (binding.x.visibility == View.VISIBLE) {
                updateUserMobile()
            }
            // Dispatch on paymentFor; an unknown or null value sends no payment request after the
            // profile updates.
            when (paymentRequestDetails?.paymentFor) {
                "SCORE_TICKER", "LIVE_STREAM", "SUPER_SPONSOR" -> proceedToServicePayment()
                "BUY_T_SHIRTS" -> proceedToTShirtPayment()
                "go_pro" -> proceedToPayment()
                "BOOK_A_GROUND" -> trackPaymentAndProceed()
                "market_place" -> proceedToMarketPlacePayment()
                "GIFT_PRO" -> trackPaymentAndShowResult()
            }
        }
    }

    fun proceedToServicePayment() {
        com.microsoft.clarity.xl.e.b("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant", getPaymentMethodTitle(),
                    "selectedGateway", paymentMethod,
                    "planAmount", planAmount,
                    "source", source
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        submitPaymentRequest(paymentId)
    }

    fun proceedToTShirtPayment() {
        com.microsoft.clarity.xl.e.b("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant", getPaymentMethodTitle(),
                    "selectedGateway", paymentMethod,
                    "planAmount", planAmount,
                    "source", source
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addUpiPaymentRequest()
    }

    override fun Z0(item: ProPlanItem?) {
        // Selecting the plan already chosen does nothing, so prices and offers are not fetched
        // again.
        if (paymentRequestDetails?.planId != item?.planId) {
            // Clicking the remove-discount control drops a coupon applied to the old plan before
            // the new plan's price is set.
            if (discountApplied) binding.b0.callOnClick()

            // Example: a title of "A_B" becomes "A + B".
            paymentRequestDetails?.title = item?.title?.replace("_", " + ")
            paymentRequestDetails?.planId = item?.planId
            // Upgrade requests (isUpgradePlan == 1) pay the discounted price; all others pay the
            // actual price.
            paymentRequestDetails?.price =
                if (paymentRequestDetails?.isUpgradePlan == 1) item?.discountedPrice else item?.actualPrice
            paymentRequestDetails?.planNote = item?.note
            // Plan details are bound first, then plan data is fetched and the current payment
            // method is reapplied so the shown price matches the new plan.
            bindPlanDetails()
            fetchPaymentScreenPlanData()
            // A null payment method is passed on as an empty string.
            onPaymentMethodSelected(paymentMethod.orEmpty())
            refreshPromoOffers()
        }
    }
}
