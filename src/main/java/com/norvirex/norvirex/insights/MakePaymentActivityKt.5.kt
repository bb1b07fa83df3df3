package com.norvirex.norvirex.insights

import android.app.Dialog
import android.graphics.Paint
import android.text.Html
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProPlanItem
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.o7.r1
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, d1, com.microsoft.clarity.km.c {

    private lateinit var binding: r1
    var progressDialog: Dialog? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var offersAdapter: ProActiveOffersAdapterKt? = null

    private var planId: Int? = null
    private var planAmount: String? = null
    private var displayPrice: String? = null
    private var eventTag: String? = null
    private var couponCode: String? = null
    private var promoCode: String? = null
    private var paymentMethod: String? = null
    private var isAutoRenew = false
    private var showPrimaryButton = false


    // Handles payment success and failure with appropriate UI updates
    fun showPaymentResult(isSuccess: Boolean, titleText: String?, bodyText: String?) {

        // Toggle the main views
        binding.run {
            p.b().setVisibility(View.GONE)
            y.visibility = View.GONE
            q.b().visibility = View.VISIBLE
            // Titles and description are read from the success keys on both outcomes; the failure
            // branch does not overwrite them.
            q.o.text = paymentResponse?.optString("success_screen_title")
            q.n.text =
                Html.fromHtml(paymentResponse?.optString("success_screen_description"))

        }


        // packageType is given only for the monthly and yearly success branches (and yearly
        // failure); it stays empty for infinity and for monthly failure, and the share click
        // receives that value.
        var packageType = ""

        // The success and failure branches pick colours, backgrounds and button texts per
        // promoCode; a code other than monthly, yearly or infinity keeps whatever button styling
        // was already set.
        if (isSuccess) {
            // Animation errors are swallowed so a failed animation load never blocks the result
            // screen.
            try {
                binding.q.l.setAnimation(R.raw.tick_animation)
                binding.q.l.s()

            } catch (e: Exception) {
            }
            //load chart media

            val chartMedia = paymentResponse?.optString("success_screen_chart_media")

            // Chart media is loaded only when the response holds a non-empty value, so an empty
            // key leaves the image untouched.
            if (!chartMedia.isNullOrEmpty()) {
                com.microsoft.clarity.z6.v.q3(
                    this,
                    paymentResponse?.optString("success_screen_chart_media"),
                    binding.q.f,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }

            binding.q.m.text =
                Html.fromHtml(paymentResponse?.optString("success_screen_chart_text"))

            binding.q.d.text =
                paymentResponse?.optString("success_screen_chart_button_text")


            // The chart block is hidden when its text is empty, even if chart media was loaded
            // above.
            binding.q.e.visibility =
                if (paymentResponse?.optString("success_screen_chart_text")
                        .isNullOrEmpty()
                ) View.GONE else View.VISIBLE

            when (promoCode) {
                "monthly" -> {
                    packageType = "Moon"

                    binding.q.c.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.q.b.text =
                        paymentResponse?.optString("success_screen_primary_button_text")

                    binding.q.c.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.q.c.setTextColor(
                        com.microsoft.clarity.h0.b.c(
                            this,
                            R.color.white
                        )
                    )

                    // Buttons are shown only when their server text is non-blank, so the screen
                    // never shows an empty button.
                    binding.q.c.visibility =
                        if (paymentResponse?.optString("success_screen_secondary_button_text")
                                .isNullOrBlank()
                        ) View.GONE else View.VISIBLE
                    binding.q.b.visibility =
                        if (paymentResponse?.optString("success_screen_primary_button_text")
                                .isNullOrBlank()
                        ) View.GONE else View.VISIBLE

                    binding.q.j.setBackgroundColor(
                        com.microsoft.clarity.h0.b.c(
                            this,
                            R.color.yellow_count
                        )
                    )

                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/moon_bg.png",
                        binding.q.g,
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
                    packageType = "Annum"

                    binding.q.c.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.q.b.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    binding.q.c.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.q.c.setTextColor(
                        com.microsoft.clarity.h0.b.c(
                            this,
                            R.color.color_72797f
                        )
                    )
                    // For yearly and infinity, the primary button additionally requires
                    // showPrimaryButton; monthly ignores that flag.
                    binding.q.b.visibility =
                        if (showPrimaryButton) {
                            if (paymentResponse?.optString("success_screen_primary_button_text")
                                    .isNullOrBlank()
                            ) View.GONE else View.VISIBLE
                        } else View.GONE
                    binding.q.c.visibility =
                        if (paymentResponse?.optString("success_screen_secondary_button_text")
                                .isNullOrBlank()
                        ) View.GONE else View.VISIBLE

                    binding.q.j.setBackgroundColor(
                        com.microsoft.clarity.h0.b.c(
                            this,
                            R.color.win_team
                        )
                    )
                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/annum_bg.png",
                        binding.q.g,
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
                    binding.q.c.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.q.b.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    // With the primary button present, the secondary button takes the lighter
                    // style so the primary stands out; alone it takes the filled white-text style.
                    binding.q.c.setBackgroundResource(
                        if (showPrimaryButton) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save
                    )
                    binding.q.c.setTextColor(if (showPrimaryButton) com.microsoft.clarity.h0.b.c(this,
                        R.color.color_72797f
                    ) else com.microsoft.clarity.h0.b.c(this, R.color.white))
                    // For infinity the secondary button is always shown, even if its text is
                    // blank.
                    binding.q.c.visibility = View.VISIBLE
                    binding.q.b.visibility =
                        if (showPrimaryButton) {
                            if (paymentResponse?.optString("success_screen_primary_button_text")
                                    .isNullOrBlank()
                            ) View.GONE else View.VISIBLE
                        } else View.GONE
                    binding.q.j.setBackgroundColor(
                        com.microsoft.clarity.h0.b.c(
                            this,
                            R.color.red_link
                        )
                    )
                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/infiity_bg.png",
                        binding.q.g,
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
                binding.q.l.setAnimation(R.raw.cross_animation)
                binding.q.l.s()

            } catch (e: Exception) {
            }
            // Failure: hide the chart and primary button, show only the retry button
            binding.q.e.visibility = View.GONE
            // On failure the secondary button becomes the retry action with a fixed string,
            // independent of the server texts.
            binding.q.b.visibility = View.GONE

            binding.q.c.visibility = View.VISIBLE
            binding.q.c.text = getString(R.string.retry_payment)
            when (promoCode) {
                "monthly" -> {
                    binding.q.c.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.q.c.setTextColor(
                        com.microsoft.clarity.h0.b.c(
                            this,
                            R.color.white
                        )
                    )
                    binding.q.j.setBackgroundColor(
                        com.microsoft.clarity.h0.b.c(
                            this,
                            R.color.yellow_count
                        )
                    )
                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/moon_bg.png",
                        binding.q.g,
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
                    packageType = "Annum"
                    binding.q.c.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.q.c.setTextColor(
                        com.microsoft.clarity.h0.b.c(
                            this,
                            R.color.win_team
                        )
                    )
                    binding.q.j.setBackgroundColor(
                        com.microsoft.clarity.h0.b.c(
                            this,
                            R.color.win_team
                        )
                    )
                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/annum_bg.png",
                        binding.q.g,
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
                    binding.q.c.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.q.c.setTextColor(
                        com.microsoft.clarity.h0.b.c(
                            this,
                            R.color.white
                        )
                    )
                    binding.q.j.setBackgroundColor(
                        com.microsoft.clarity.h0.b.c(
                            this,
                            R.color.red_link
                        )
                    )
                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/infiity_bg.png",
                        binding.q.g,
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


        // Set button click listeners
        binding.q.c.setOnClickListener {
            // The same secondary button serves as the next step on success and as retry on
            // failure, so isSuccess is passed along to tell the handler which one it is.
            onProActionClick(isSuccess, this@MakePaymentActivityKt, binding, it)
        }

        binding.q.b.setOnClickListener {
            onClaimTShirtClick(this@MakePaymentActivityKt, it)
        }

        binding.q.d.setOnClickListener {
            onSareProClick(this@MakePaymentActivityKt, packageType, binding, it)
        }
    }


    /**
     * Holds the server's screen texts and media; every optString lookup on it is null-safe, so a
     * missing response leaves texts null and hides the views gated on them.
     */
    private var paymentResponse: JSONObject? = null

    // Binds payment details to the UI, including title, price, displayPrice, and currency
    fun bindPaymentDetails() {
        planId = paymentRequestDetails?.planId
        planAmount = paymentRequestDetails?.price
        // displayPrice and planAmount start from the same request price.
        displayPrice = paymentRequestDetails?.price
        eventTag = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode

        // The currency falls back to the rupee string when the request carries none, so a price
        // "499" with no currency reads as the rupee sign followed by 499.
        binding.R.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees)
        else paymentRequestDetails?.currency) + displayPrice
        // Both price labels show the same currency and amount; only W is struck through below,
        // marking it as the old amount.
        binding.W.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees)
        else paymentRequestDetails?.currency) + displayPrice

        binding.apply {


            X.text = paymentRequestDetails?.title

            V.text = paymentRequestDetails?.planNote
            V.visibility =
                if (paymentRequestDetails?.planNote.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Strike through the old amount
            W.paintFlags = W.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Shows the live-streaming result screen in place of the payment form, using the
     * live-streaming keys of paymentResponse.
     */
    fun showLiveStreamingScreen() {

        binding.run {
            p.b().setVisibility(View.GONE)
            y.visibility = View.GONE
            binding.n.b().visibility = View.VISIBLE

            // Each button is shown only when its text is non-blank, matching the rule on the
            // result screen.
            n.b.visibility = if (paymentResponse?.optString("button_text")
                    .isNullOrBlank()
            ) View.GONE else View.VISIBLE

            n.c.visibility = if (paymentResponse?.optString("live_streaming_screen_secondary_button_text")
                    .isNullOrBlank()
            ) View.GONE else View.VISIBLE

            n.g.visibility = View.GONE
            n.m.visibility = View.VISIBLE

            n.r.text = paymentResponse?.optString("screen_title")
            n.n.text = Html.fromHtml(paymentResponse?.optString("screen_body"))
            n.b.text = paymentResponse?.optString("button_text")
            n.c.text = paymentResponse?.optString("live_streaming_screen_secondary_button_text")

            // A failure to load the animation is ignored so the rest of the screen still binds.
            try {
                com.microsoft.clarity.z6.v.s3(this@MakePaymentActivityKt, n.m, "https://media.sports.example/android_resources/live-stream-payment-successful.json")

            } catch (e: Exception) {
            }
            //load chart media

            var chartMedia = paymentResponse?.optString("live_streaming_screen_share_card_media")

            if (!chartMedia.isNullOrEmpty()) {
                com.microsoft.clarity.z6.v.q3(
                    this@MakePaymentActivityKt,
                    paymentResponse?.optString("live_streaming_screen_share_card_media"),
                    n.i,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }

            n.o.text = Html.fromHtml(
                paymentResponse?.optString("live_streaming_screen_share_card_text")
            )

            n.d.text =
                paymentResponse?.optString("live_streaming_screen_share_card_button_text")


            // The share card is hidden when its text is empty.
            n.e.visibility =
                if (paymentResponse?.optString("live_streaming_screen_share_card_text")
                        .isNullOrEmpty()
                ) View.GONE else View.VISIBLE

            n.f.visibility = View.GONE

            // Set button click listeners
            n.d.setOnClickListener {
                onShareStreamingTextClick(this@MakePaymentActivityKt, binding, it)
            }

            n.b.setOnClickListener {
                onDoneClick(this@MakePaymentActivityKt, it)
            }

            n.c.setOnClickListener {
                onCloseClick(this@MakePaymentActivityKt, it)
            }

        }

    }

    override fun Z0(item: ProPlanItem?) {

        // Reacts only when a different plan is picked; choosing the plan already in
        // paymentRequestDetails leaves the screen and offers untouched. A null item compared with
        // a null planId also counts as the same plan.
        if (paymentRequestDetails?.planId != item?.planId) {


            // While auto-renew is on, the toggle is clicked first so it is switched off before the
            // new plan's details are bound, so a plan change never keeps the previous renewal
            // choice.
            if (isAutoRenew) {
                binding.Y.callOnClick()
            }

            // Underscores in the plan title become " + ", so a title "A_B" is shown as "A + B".
            paymentRequestDetails?.title = item?.title?.replace("_", " + ")
            paymentRequestDetails?.planId = item?.planId
            // Upgrades are charged the plan's discounted price; every other purchase uses the
            // actual price. This value then feeds both the shown price and planAmount through
            // bindPaymentDetails.
            paymentRequestDetails?.price =
                if (paymentRequestDetails?.isUpgradePlan == 1) item?.discountedPrice else item?.actualPrice
            paymentRequestDetails?.planNote = item?.note


            // Order matters: the details must be rebound before the plan data is fetched and the
            // payment method and offers are refreshed, since those steps read the fields set here.
            bindPaymentDetails()
            fetchPaymentScreenPlanData()
            // An unset payment method is passed as an empty string rather than null.
            onPaymentMethodSelected(paymentMethod ?: "")
            refreshPromoOffers()
        }
    }

}
