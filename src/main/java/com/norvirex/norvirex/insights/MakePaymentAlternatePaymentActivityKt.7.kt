package com.norvirex.norvirex.insights

import android.app.Dialog
import android.text.Html
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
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
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.h0.b
import com.microsoft.clarity.o7.q1
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.km.c
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Payment screen that takes an alternate payment, records it with the server and then shows a
 * success, pending or failure result. It receives Razorpay results through
 * PaymentResultWithDataListener.
 */
class MakePaymentAlternatePaymentActivityKt: BaseActivity(), PaymentResultWithDataListener, d1, c,
    com.microsoft.clarity.u4.d, com.microsoft.clarity.u4.f, com.microsoft.clarity.u4.h {

    private var progressDialog: Dialog? = null
    private var razorpay: Razorpay? = null
    private var paymentReference: String? = null
    private var promoCodes: ArrayList<PromoCodeModel>? = null
    private var planType: String? = null
    private var amount: String? = null
    private var couponMasterId: Int? = null
    private var userCouponMappingId: Int? = null
    private var transactionId: String? = null
    private var matchId: Int = 0
    private var selectedPosition: Int = 0
    private var claimAnnumTshirt: Boolean = false
    private var upiApps: ArrayList<UpiAppDetails>? = null
    private var selectedUpiApp: UpiAppDetails? = null
    private lateinit var binding: q1
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var paymentDataModels: ArrayList<PaymentDataModel>? = null
    private var planData: PaymentScreenPlanData? = null
    private var paymentResponse: JSONObject? = null
    private var creditCard: CreditCard? = null
    private var offersAdapter: ProActiveOffersAdapterKt? = null
    private var paymentDataList: ArrayList<PaymentDataModel>? = null

    companion object

    /**
     * Swaps the main UI for the result layout. isPending only matters when isSuccess is false.
     * title and description are used only when there is no paymentResponse.
     */
    fun showPaymentResult(isSuccess: Boolean, isPending: Boolean = false, title: String? = null, description: String? = null) {
        with(binding) {
            // The main UI and the error layout are both hidden first, so only the result layout
            // stays on screen whatever state came before.
            mainUiLayout.root.visibility = View.GONE
            layoutError.visibility = View.GONE
            layoutPaymentSuccess.root.visibility = View.VISIBLE
        }
        var proTypeName = ""

        // Server-provided text takes priority. When paymentResponse exists, the title and
        // description arguments are ignored entirely.
        paymentResponse?.let {
            with(binding.layoutPaymentSuccess) {
                tvPaymentSuccessTitle.text = it.optString("success_screen_title")
                // The description may hold HTML markup from the server, so it is parsed rather
                // than set as plain text.
                tvPaymentSuccessMessage.text = Html.fromHtml(it.optString("success_screen_description"))
            }
        } ?: run {
            with(binding.layoutPaymentSuccess) {
                tvPaymentSuccessTitle.text = title
                tvPaymentSuccessMessage.text = description
            }
        }

        if (isSuccess) {
            // A failure to load or play the animation is swallowed on purpose, so the rest of the
            // result screen still gets filled in.
            try {
                binding.layoutPaymentSuccess.layoutAnimation.setAnimation(R.raw.tick_animation)
                binding.layoutPaymentSuccess.layoutAnimation.playAnimation()
            } catch (_: java.lang.Exception) {
            }

            // optString returns an empty string for a missing key, so a response without chart
            // media skips the image load below.
            val chartMediaUrl = paymentResponse?.optString("success_screen_chart_media")
            if (chartMediaUrl.isNullOrEmpty().not()) {
                v.q3(
                    this,
                    paymentResponse?.optString("success_screen_chart_media"),
                    binding.layoutPaymentSuccess.ivCelebration,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }

            binding.layoutPaymentSuccess.tvPaymentSuccessDescription.text = Html.fromHtml(paymentResponse?.optString("success_screen_chart_text"))
            binding.layoutPaymentSuccess.btnContinue.text = paymentResponse?.optString("success_screen_chart_button_text")

            // The chart block is shown only when there is chart text. A missing key or a null
            // paymentResponse hides it.
            binding.layoutPaymentSuccess.layoutChart.visibility =
                if (paymentResponse?.optString("success_screen_chart_text")?.isNotEmpty() == true) View.VISIBLE else View.GONE

            // Only "monthly", "yearly" and "infinity" style the screen. Any other planType leaves
            // the buttons and header as the layout defines them, and proTypeName stays empty.
            when (planType) {
                "monthly" -> {
                    // proTypeName is read later by the continue button's listener, so it must be
                    // set before the listeners are attached at the end.
                    proTypeName = "Moon"
                    binding.layoutPaymentSuccess.btnClaimFor.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.layoutPaymentSuccess.btnClaimTshirt.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    binding.layoutPaymentSuccess.btnClaimFor.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutPaymentSuccess.btnClaimFor.setTextColor(
                        b.c(
                            this,
                            R.color.white
                        )
                    )

                    // Each button is hidden when the server sends no text for it, so an empty
                    // button never appears.
                    binding.layoutPaymentSuccess.btnClaimFor.visibility =
                        if (paymentResponse?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.layoutPaymentSuccess.btnClaimTshirt.visibility =
                        if (paymentResponse?.optString("success_screen_primary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE

                    binding.layoutPaymentSuccess.layoutHeader.setBackgroundColor(
                        b.c(
                            this,
                            R.color.yellow_count
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/moon_bg.png",
                        binding.layoutPaymentSuccess.ivHeaderBackgroundImage,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }

                "yearly" -> {
                    proTypeName = "Annum"
                    binding.layoutPaymentSuccess.btnClaimFor.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.layoutPaymentSuccess.btnClaimTshirt.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    binding.layoutPaymentSuccess.btnClaimFor.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutPaymentSuccess.btnClaimFor.setTextColor(
                        b.c(
                            this,
                            R.color.color_72797f
                        )
                    )

                    // For yearly, the primary button needs both the claimAnnumTshirt flag and a
                    // non-blank label. Either one missing hides it.
                    binding.layoutPaymentSuccess.btnClaimTshirt.visibility =
                        if (claimAnnumTshirt && !paymentResponse?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutPaymentSuccess.btnClaimFor.visibility =
                        if (paymentResponse?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE

                    binding.layoutPaymentSuccess.layoutHeader.setBackgroundColor(
                        b.c(
                            this,
                            R.color.win_team
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/annum_bg.png",
                        binding.layoutPaymentSuccess.ivHeaderBackgroundImage,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }

                "infinity" -> {
                    // Infinity never sets proTypeName, so the continue button passes an empty name
                    // for this plan.
                    binding.layoutPaymentSuccess.btnClaimFor.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.layoutPaymentSuccess.btnClaimTshirt.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    // The claimAnnumTshirt flag also switches this button between the two drawable
                    // and colour styles.
                    binding.layoutPaymentSuccess.btnClaimFor.setBackgroundResource(if (claimAnnumTshirt) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save)
                    binding.layoutPaymentSuccess.btnClaimFor.setTextColor(if (claimAnnumTshirt) b.c(this, R.color.color_72797f) else b.c(this, R.color.white))

                    // Unlike the other plans, the secondary button here is always visible, even
                    // when its label text is blank.
                    binding.layoutPaymentSuccess.btnClaimFor.visibility = View.VISIBLE
                    binding.layoutPaymentSuccess.btnClaimTshirt.visibility =
                        if (claimAnnumTshirt && !paymentResponse?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE

                    binding.layoutPaymentSuccess.layoutHeader.setBackgroundColor(
                        b.c(
                            this,
                            R.color.red_link
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/infiity_bg.png",
                        binding.layoutPaymentSuccess.ivHeaderBackgroundImage,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }
            }

        } else {
            try {
                if (isPending) {
                    binding.layoutPaymentSuccess.layoutAnimation.setAnimation(R.raw.pending)
                    binding.layoutPaymentSuccess.layoutAnimation.playAnimation()
                } else {
                    binding.layoutPaymentSuccess.layoutAnimation.setAnimation(R.raw.cross_animation)
                    binding.layoutPaymentSuccess.layoutAnimation.playAnimation()
                }
            } catch (_: java.lang.Exception) {
            }

            // On failure or pending, the chart and the t-shirt claim are always hidden, whatever
            // the plan.
            binding.layoutPaymentSuccess.layoutChart.visibility = View.GONE
            binding.layoutPaymentSuccess.btnClaimTshirt.visibility = View.GONE
            binding.layoutPaymentSuccess.btnClaimFor.visibility = View.VISIBLE

            // A plain failure turns the secondary button into a retry. While pending it is hidden,
            // so the user cannot pay twice while the earlier payment is unresolved.
            if (isPending.not()) {
                binding.layoutPaymentSuccess.btnClaimFor.visibility = View.VISIBLE
                binding.layoutPaymentSuccess.btnClaimFor.text = getString(R.string.retry_payment)
            } else {
                binding.layoutPaymentSuccess.btnClaimFor.visibility = View.GONE
            }

            when (planType) {
                "monthly" -> {
                    binding.layoutPaymentSuccess.btnClaimFor.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutPaymentSuccess.btnClaimFor.setTextColor(
                        b.c(
                            this,
                            R.color.white
                        )
                    )

                    binding.layoutPaymentSuccess.layoutHeader.setBackgroundColor(
                        b.c(
                            this,
                            R.color.yellow_count
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/moon_bg.png",
                        binding.layoutPaymentSuccess.ivHeaderBackgroundImage,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }

                "yearly" -> {
                    // Only the yearly failure branch sets proTypeName. On failure, monthly and
                    // infinity pass an empty name to the continue listener.
                    proTypeName = "Annum"
                    binding.layoutPaymentSuccess.btnClaimFor.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutPaymentSuccess.btnClaimFor.setTextColor(
                        b.c(
                            this,
                            R.color.win_team
                        )
                    )

                    binding.layoutPaymentSuccess.layoutHeader.setBackgroundColor(
                        b.c(
                            this,
                            R.color.win_team
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/annum_bg.png",
                        binding.layoutPaymentSuccess.ivHeaderBackgroundImage,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }

                "infinity" -> {
                    binding.layoutPaymentSuccess.btnClaimFor.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutPaymentSuccess.btnClaimFor.setTextColor(
                        b.c(
                            this,
                            R.color.white
                        )
                    )

                    binding.layoutPaymentSuccess.layoutHeader.setBackgroundColor(
                        b.c(
                            this,
                            R.color.red_link
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/infiity_bg.png",
                        binding.layoutPaymentSuccess.ivHeaderBackgroundImage,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }
            }
        }

        // isSuccess is captured here, so the same button either continues or retries depending on
        // the result that was shown.
        binding.layoutPaymentSuccess.btnClaimFor.setOnClickListener {
            onPaymentSuccessClicked(isSuccess, binding.layoutPaymentSuccess)
        }

        binding.layoutPaymentSuccess.btnClaimTshirt.setOnClickListener {
            onClaimTShirtClicked()
        }

        // proTypeName is read when the listener is created, after the plan branches above have
        // run.
        binding.layoutPaymentSuccess.btnContinue.setOnClickListener {
            onShareProSuccessClicked(proTypeName, binding.layoutPaymentSuccess)
        }
    }

    private fun showPaymentSheet() {
        // The bottom sheet gets the activity's Razorpay instance. While razorpay is still null, a
        // null is passed through.
        val bottomsheet = RazorpayPaymentBottomSheet.newInstance(razorpay)
        bottomsheet.show(supportFragmentManager, bottomsheet.tag)
    }

    private fun showPricingPlanDialog(model: InsightPricingPlanPaymentKt?) {
        // A null model means there is nothing to show, so no sheet is opened.
        if (model == null) return

        // The current planId is passed along with the model, presumably to mark the plan that is
        // already chosen.
        val bottomSheet = PricingPlanBottomSheet.newInstance(model, paymentRequestDetails?.planId)
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Records a completed payment with the server. The request body and the endpoint both depend
     * on paymentRequestDetails.paymentFor.
     */
    private fun submitPaymentRequest(paymentId: Int?) {
        // The progress dialog is opened before the request body is built. The error path and the
        // success path each dismiss it.
        progressDialog = v.O3(this, true)
        val params = JsonObject()
        var call: Call<JsonObject>? = null

        // Only SCORE_TICKER, LIVE_STREAM and SUPER_SPONSOR send a request. Any other value,
        // including null, returns without calling the server.
        when (paymentRequestDetails?.paymentFor) {
            "SCORE_TICKER", "LIVE_STREAM" -> {
                // With Gson's addProperty, a null value becomes a JSON null, so missing coupon or
                // UPI fields are still sent as keys.
                params.addProperty("plan_id", paymentRequestDetails?.planId)
                params.addProperty("payment_id", paymentId)
                // These two types send the amount kept on the activity, which may differ from the
                // plan price, for example after a coupon.
                params.addProperty("amount", amount)
                params.addProperty("match_id", matchId)
                params.addProperty("plan_type", paymentRequestDetails?.planType)
                params.addProperty("package_name", selectedUpiApp?.packageName)
                params.addProperty("coupon_master_id", couponMasterId)
                params.addProperty("user_coupon_mapping_id", userCouponMappingId)
                // matches_count is sent only when it is positive. A null or zero count leaves the
                // key out rather than sending 0.
                val matchCount = paymentRequestDetails?.matchCount ?: 0
                if(matchCount> 0)
                    params.addProperty("matches_count", paymentRequestDetails?.matchCount)

                // Both types share one request body and differ only in the endpoint. Only
                // LIVE_STREAM uses the first call; every other value here uses the second.
                call = if(paymentRequestDetails?.paymentFor.equals("LIVE_STREAM"))
                    NorviRex.apiService.V9(v.m4(this),
                        NorviRex.getInstance().accessToken2,
                        params)
                else
                    NorviRex.apiService.C1(v.m4(this),
                        NorviRex.getInstance().accessToken2,
                        params)
            }
            "SUPER_SPONSOR" -> {
                params.addProperty("plan_id", paymentRequestDetails?.planId)
                params.addProperty("payment_id", paymentId)
                // Sponsor payments take the amount from the plan price in paymentRequestDetails,
                // not from the activity's amount field.
                params.addProperty("amount", paymentRequestDetails?.price)
                params.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                params.addProperty("package_name", selectedUpiApp?.packageName)
                params.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)

                call = NorviRex.apiService.L0(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    params
                )
            }
            else -> return
        }

        e.b("premiumFeatureAddPaymentRequest $params")
        // The request and response are logged under the same tag, so one transaction can be traced
        // through the logs.
        a.b("premiumFeatureAddPaymentRequest", call, object : n {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                // On error the message is shown and the dialog is dismissed. The early return
                // skips response processing.
                if (error != null) {
                    e.b("premiumFeatureAddPaymentRequest err $error")
                    g.A(this@MakePaymentAlternatePaymentActivityKt, error.message)
                    v.b2(progressDialog)
                    return
                }
                val json = response?.jsonObject
                e.b("premiumFeatureAddPaymentRequest Response $json")
                // A malformed response is only logged. The dialog below is still dismissed, so the
                // screen does not stay blocked.
                try {
                    processPaymentRequestResponse(json, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                v.b2(progressDialog)
            }
        })
    }
}
