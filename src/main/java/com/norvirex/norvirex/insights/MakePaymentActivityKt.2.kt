package com.norvirex.norvirex.insights

import android.app.Dialog
import android.graphics.Paint
import android.text.InputFilter
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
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

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, d1, c {
    private var payTmRequestParams: PayTmRequestParams? = null
    private var paymentInfo: String? = null
    private var creditCard: CreditCard? = null
    lateinit var binding: r1
    var progressDialog: Dialog? = null
    private var razorpay: Razorpay? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null

    companion object

    private var retryCount = 0
    private var selectedIndex = 0
    private var selectedUpiApp: UpiAppDetails? = null
    private var planId: Int? = null
    private var upiApps: ArrayList<UpiAppDetails>? = null

    private var paymentDataList: ArrayList<PaymentDataModel>? = null
    private var planAmount: String? = null
    private var displayPrice: String? = null
    private var isPaymentStarted = false
    private var eventTag: String? = null
    private var discountCode: String? = null
    private var couponCode: String? = null

    // Shows the panel held in binding.G when it is visible, hides it otherwise
    fun toggleDetailsPanel() {
        if (binding.G.visibility == View.VISIBLE) {
            v.x(binding.G)
        } else {
            v.J(binding.G)
        }
        v.c2(this)
    }

    fun addPaymentRequest(paymentId: Int?, planId: Int?, amount: String?, couponMasterId: Int?, userCouponMappingId: Int?, ) {

        progressDialog = v.O3(this, true)
        val objectId = JsonObject()
        objectId.addProperty("plan_id", planId)
        objectId.addProperty("payment_id", paymentId)
        objectId.addProperty("amount", amount)
        // retryCount carries the "match_id" extra for LIVE_STREAM and SCORE_TICKER payments; for
        // every other payment type it stays 0.
        objectId.addProperty("match_id", retryCount)
        objectId.addProperty("coupon_master_id", couponMasterId)
        objectId.addProperty("user_coupon_mapping_id", userCouponMappingId)
        objectId.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
        objectId.addProperty("package_name", selectedUpiApp?.packageName)
        if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            objectId.addProperty("is_gift_pro", 1)
            // For GIFT_PRO, selectedIndex holds the "playerId" extra read in setupPaymentScreen,
            // so it is sent as the recipient user id.
            objectId.addProperty("to_user_id", selectedIndex)
        }

        // matches_count is sent only when a positive match count is present; a null count is
        // treated as 0 and left out.
        if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
            objectId.addProperty("matches_count", paymentRequestDetails?.matchCount)

        }
        e.b("AddLiveStreamPaymentRequestKt $objectId")
        a.b("AddPaymentRequestKt", NorviRex.apiService.addPaymentRequest(v.m4(this), NorviRex.getInstance().accessToken2, objectId), object : n() {
            override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // On an error the message is shown and the progress dialog is closed before
                // returning, so the success path below never runs.
                if (errorResponse != null) {
                    e.b("err $errorResponse")
                    g.A(this@MakePaymentActivityKt, errorResponse.message)
                    v.b2(progressDialog)
                    return
                }
                e.b("AddPaymentRequestKt ${baseResponse?.jsonObject}")

                // A JSONException from parsing the plan response is only logged, and the dialog is
                // still closed below.
                try {
                    applyPlanJson(this@MakePaymentActivityKt,
                        baseResponse?.jsonObject, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                v.b2(progressDialog)
            }
        })
    }

    fun applyPaytmParams(jsonObject: JSONObject?, isFromRazorpaySubscription: Boolean) {
        // With no response object there is nothing to parse, and no payment is started.
        if (jsonObject == null) {

            return
        }
        // The parsed params are kept on the activity as well as passed on, so later callbacks can
        // reach them.
        val payTmRequestParams = Gson().fromJson(jsonObject.toString(), PayTmRequestParams::class.java)
        this.payTmRequestParams = payTmRequestParams
        submitRazorpayPayment(payTmRequestParams, isFromRazorpaySubscription)
    }


    fun setupPaymentScreen() {
        // The Razorpay client is created before anything else, so it exists whatever payment type
        // follows.
        razorpay = Razorpay(this, discountCode)

        // Bind the card input to this screen's lifecycle
        binding.g.P(lifecycle)

        // Receive callbacks from the card input
        binding.g.O(this)

        validateEmailVisibility()

        validateMobileField()

        // Without the "extra_payment_details" extra, paymentRequestDetails stays null and the
        // whole setup block below is skipped.
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            @Suppress("DEPRECATION")
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }

        // paymentFor is compared with equals on a nullable String, so a null type matches no
        // branch and only the common price setup runs.
        val paymentType = paymentRequestDetails?.paymentFor

        paymentRequestDetails?.let {
            title = it.title
            planId = it.planId
            planAmount = it.price
            displayPrice = it.price
            eventTag = it.tagForEvent
            couponCode = it.couponCode

            // The currency prefix falls back to the rupee string when the currency is null or
            // empty, e.g. an empty currency with price "499" shows the rupee sign followed by 499.
            binding.R.text = "${it.currency.takeIf { ct -> ct.isNullOrEmpty().not() } ?: getString(R.string.rupees)}$displayPrice"

            binding.W.text = "${it.currency.takeIf { ct -> ct.isNullOrEmpty().not() } ?: getString(R.string.rupees)}$displayPrice"
            // The struck-through price in W shows the same value as R until a discount replaces
            // one of them.
            binding.W.paintFlags = binding.W.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.P.visibility = View.GONE

            when {
                paymentType.equals("go_pro") -> {
                    title = getString(R.string.become_pro)
                    binding.X.text = it.title
                    binding.s.visibility = View.VISIBLE
                    binding.P.visibility = View.VISIBLE

                    binding.k.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

                    binding.Y.paintFlags = binding.Y.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                    // Auto-apply pre-filled coupon for OFFER_POST / BIRTHDAY events
                    if ((eventTag.equals("OFFER_POST", ignoreCase = true) || eventTag.equals("BIRTHDAY", ignoreCase = true)) && !v.l2(couponCode)) {
                        binding.k.setText(couponCode)
                        binding.N.callOnClick()
                    }

                    // Plan data is fetched only for go_pro, after any coupon has been applied.
                    fetchPaymentScreenPlanData()
                }
                paymentType.equals("market_place"),
                paymentType.equals("BUY_T_SHIRTS") -> {
                    binding.s.visibility = View.GONE
                }
                paymentType.equals("GIFT_PRO") -> {
                    // A missing extras bundle gives -1, while a bundle without "playerId" gives 0.
                    selectedIndex = intent.extras?.getInt("playerId",0) ?: -1
                    binding.s.visibility = View.GONE
                }
                paymentType.equals("LIVE_STREAM") || paymentType.equals("SCORE_TICKER") -> {
                    retryCount = intent.extras?.getInt("match_id", 0) ?: 0
                    binding.s.visibility = View.GONE
                    binding.X.text = it.planTitle.takeIf { data-> data.isNullOrBlank().not() } ?: getString(R.string.payment_amount)
                    binding.V.visibility = if (it.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.V.text = it.planNote
                    // s is hidden and then shown again, so for live stream and ticker payments it
                    // always ends up visible.
                    binding.s.visibility = View.VISIBLE

                    binding.k.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                    binding.Y.paintFlags = binding.Y.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                    // Here any non-empty coupon is applied, whatever the event tag.
                    if (!v.l2(couponCode)) {
                        binding.k.setText(couponCode)
                        binding.N.callOnClick()
                    }
                }
                paymentType.equals("SUPER_SPONSOR") -> {
                    binding.s.visibility = View.GONE
                    binding.X.text = it.planTitle.takeIf { data-> data.isNullOrBlank().not() } ?: getString(R.string.payment_amount)
                    binding.X.text = it.planTitle.takeIf { data-> data.isNullOrBlank().not() } ?: getString(R.string.payment_amount)

                    val discountedPrice = it.discountedPrice
                    // The discounted price is shown only when it parses to a positive integer; a
                    // non-numeric or zero value leaves the plain price as it is.
                    if (!discountedPrice.isNullOrEmpty() && (discountedPrice.toIntOrNull() ?: 0) > 0) {
                        binding.R.text = "${it.currency.takeIf { ct -> ct.isNullOrEmpty().not() } ?: getString(R.string.rupees)}${it.discountedPrice}"

                        binding.W.text = "${it.currency.takeIf { ct -> ct.isNullOrEmpty().not() } ?: getString(R.string.rupees)}${it.actualPrice}"
                        binding.W.visibility = View.VISIBLE
                    }
                    binding.V.visibility = if (it.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.V.text = it.planNote
                }
                paymentType.equals("BOOK_A_GROUND") -> {
                    binding.s.visibility = View.GONE
                    binding.V.visibility = if (it.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.V.text = it.planNote
                }
            }
        }
        // A failure while logging the screen-visit event is caught and logged so it cannot stop
        // the screen from loading.
        try {
            q.a(this).b("ch_pro_red_payment_screen_visit", "source", eventTag)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }




}
