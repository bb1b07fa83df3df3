package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.q1
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay

/**
 * Payment screen that reads a PaymentRequestDetails extra and sets up price, title and coupon
 * views according to its paymentFor value, which is compared case-sensitively.
 */
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    d1, com.microsoft.clarity.km.c, com.microsoft.clarity.u4.d, com.microsoft.clarity.u4.f,
    com.microsoft.clarity.u4.h {

    lateinit var binding: q1

    var amount: String? = null
    var source: String? = null
    var planId: Int? = null
    var planAmount: String? = null
    var razorpay: Razorpay? = null
    var apiKey = ""
    var couponCode: String? = null

    var paymentRequestDetails: PaymentRequestDetails? = null
    var selectedPosition = -1

    var matchId: Int = 0
    var country: Country? = null
    var maxPhoneLength = 15
    var maxPhoneLength2 = 10

    fun setupScreen() {
        razorpay = Razorpay(this, apiKey)

        binding.g.P(lifecycle)
        binding.g.O(this)

        hasValidEmail()
        hasValidMobile()

        // Handle intent to decide which payment case applies
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            val bundle = intent.extras
            paymentRequestDetails = bundle?.get("extra_payment_details") as PaymentRequestDetails?
        }
        // When no details extra is present, none of the branches run and only the visit event is
        // logged, with a null source.
        if (paymentRequestDetails != null) {
            title = paymentRequestDetails?.title
            planId = paymentRequestDetails?.planId
            planAmount = paymentRequestDetails?.price
            amount = paymentRequestDetails?.price
            source = paymentRequestDetails?.tagForEvent
            couponCode = paymentRequestDetails?.couponCode

            // A null or empty currency falls back to the rupee string, so a price of "499" with no
            // currency shows as the rupee symbol followed by 499.
            binding.R.text =
                (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + amount

            // This second label shows the same amount struck through; it stays meaningful only
            // where a branch later puts a different price here.
            binding.X.text =
                (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + amount
            // Strike through the original price
            binding.X.paintFlags = binding.X.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Hidden by default and shown again only by the go_pro branch.
            binding.P.visibility = View.GONE

            if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                title = getString(R.string.become_pro)
                binding.Z.text = paymentRequestDetails?.title
                binding.w.visibility = View.VISIBLE
                binding.s.visibility = View.VISIBLE
                binding.P.visibility = View.VISIBLE
                binding.k.filters =
                    arrayOf(InputFilter.AllCaps())
                binding.b0.paintFlags = (binding.b0.paintFlags or Paint.UNDERLINE_TEXT_FLAG)

                // Apply the passed coupon code right away for offer and birthday sources
                if ((source.equals("OFFER_POST", true) || source.equals(
                        "BIRTHDAY",
                        true
                    )) && !v.l2(couponCode)
                ) {
                    // The text must be set before the click so the apply handler reads this code
                    // from the field.
                    binding.k.setText(couponCode)
                    binding.O.callOnClick()
                }

                // This runs after the coupon click, so plan data is fetched whether or not a
                // coupon was applied.
                fetchPaymentScreenPlanData()

            } else if (paymentRequestDetails?.paymentFor.equals("market_place") ||
                paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS")
            ) {
                if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    binding.w.visibility = View.VISIBLE
                }
                binding.s.visibility = View.GONE

            } else if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
                val bundle = intent.extras
                // A missing bundle gives -1, while a bundle without "playerId" gives 0, so the two
                // cases stay distinguishable.
                selectedPosition = bundle?.getInt("playerId", 0) ?: -1
                binding.s.visibility = View.GONE
            } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") ||
                paymentRequestDetails?.paymentFor.equals("SCORE_TICKER")
            ) {
                if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    binding.w.visibility = View.VISIBLE
                }

                val bundle = intent.extras
                matchId = bundle?.getInt("match_id", 0) ?: 0

                binding.s.visibility = View.GONE
                binding.Z.text =
                    if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(
                        R.string.payment_amount
                    ) else paymentRequestDetails?.planTitle

                binding.W.visibility =
                    if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.W.text = paymentRequestDetails?.planNote
                // This overrides the GONE set above, so the coupon section ends up visible for
                // live stream and score ticker.
                binding.s.visibility = View.VISIBLE
                binding.k.filters =
                    arrayOf(InputFilter.AllCaps())
                binding.b0.paintFlags = (binding.b0.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                // Unlike go_pro, these purchases apply any passed coupon whatever the source.
                if (!v.l2(couponCode)) {
                    binding.k.setText(couponCode)
                    binding.O.callOnClick()
                }

            } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")) {
                binding.s.visibility = View.GONE
                binding.w.visibility = View.VISIBLE
                binding.Z.text =
                    if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle
                binding.Z.text =
                    if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle
                // The discounted price replaces the shown amount only when it parses as an integer
                // above zero; "0", blank or non-numeric values keep the plain price.
                if (!paymentRequestDetails?.discountedPrice.isNullOrEmpty() && (paymentRequestDetails?.discountedPrice?.toIntOrNull() ?: 0) > 0) {
                    binding.R.text =
                        (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + paymentRequestDetails?.discountedPrice
                    binding.X.text =
                        (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + paymentRequestDetails?.actualPrice
                    binding.X.visibility = View.VISIBLE
                }
                binding.W.visibility =
                    if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.W.text = paymentRequestDetails?.planNote

            } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND")) {
                binding.s.visibility = View.GONE
                binding.W.visibility =
                    if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.W.text = paymentRequestDetails?.planNote
            }
        }

        // Analytics failures are caught so they cannot stop the screen from opening.
        try {
            q.a(this)
                .b("ch_pro_red_payment_screen_visit", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false and shows the email prompt only for a logged-in user whose email the check
     * flags; logged-out users always pass.
     */
    fun hasValidEmail(): Boolean {
        if (!NorviRex.getInstance().isUserLoggedOut && v.l2(
                NorviRex.getInstance().currentUser.email
            )
        ) {
            binding.v.visibility = View.VISIBLE
            return false
        }

        binding.v.visibility = View.GONE
        return true
    }

    var billingClient: com.microsoft.clarity.u4.c? = null

    fun initBillingClient() {

        billingClient = com.microsoft.clarity.u4.c.c(this).b().c(this)
            .a()
        // The activity is passed as the listener for the connection result.
        billingClient!!.f(this)
    }

    /**
     * Same rule as the email check, for the mobile number; the input limits below are set only
     * when this prompt is shown.
     */
    fun hasValidMobile(): Boolean {
        if (!NorviRex.getInstance().isUserLoggedOut && v.l2(
                NorviRex.getInstance().currentUser.mobile
            )
        ) {
            binding.x.visibility = View.VISIBLE
            // Country id 1 is used when there is no current user.
            val countryId: Int =
                if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser.countryId else 1
            country = NorviRex.getInstance().databaseHelper.getCountryById(countryId)

            val filterArray =
                arrayOfNulls<InputFilter>(1)
            // Without a matching country, the field keeps its existing filters and the defaults of
            // 15 and 10.
            if (country != null) {
                // The maximum length limits typing; the minimum is only stored here for later
                // checks.
                maxPhoneLength = country?.mobileMaxLength ?: 10
                maxPhoneLength2 = country?.mobileMinLength ?: 10
                filterArray[0] = InputFilter.LengthFilter(maxPhoneLength)
                binding.j.filters = filterArray
                binding.j.inputType = InputType.TYPE_CLASS_NUMBER
            }

            return false
        }

        binding.x.visibility = View.GONE
        return true
    }
}
