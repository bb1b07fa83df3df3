package com.norvirex.norvirex.insights

import android.app.Dialog
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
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
import com.razorpay.ValidationListener
import com.tenbis.library.models.CreditCard
import org.json.JSONException
import org.json.JSONObject

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, d1, c {

    private lateinit var binding: r1
    private var planAmount: String? = null
    private var planId: Int? = null
    private var paymentId: Int = 0
    private var selectedIndex = 0
    private var maxMobileLength = 0
    private var maxItems = 0
    private var displayPrice: String? = null
    private var discountAmount: Int? = null
    private var payableAmount: Int? = null
    private var promoCode: String? = null
    private var country: Country? = null

    companion object

    private var razorpay: Razorpay? = null
    private var planData: PaymentScreenPlanData? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var offersAdapter: ProActiveOffersAdapterKt? = null
    private var progressDialog: Dialog? = null
    private var upiApps: ArrayList<UpiAppDetails>? = null
    private var selectedUpiApp: UpiAppDetails? = null
    private var paymentMethod: String? = ""
    private var selectedPaymentData: PaymentDataModel? = null
    private var paymentDataList: ArrayList<PaymentDataModel>? = null
    private var paymentResponse: JSONObject? = null
    private var selectedPaymentMethod: String? = null
    private var creditCard: CreditCard? = null
    private var pendingRequest: String? = ""
    private var promoCodes: ArrayList<PromoCodeModel>? = null
    private var eventTag: String? = null
    private var paymentFor: String? = null

    /**
     * Function to submit the request to the SDK for processing
     * @param payload - payment parameters (amount, order or subscription id, currency)
     * @param isSubscription - sends subscription_id instead of order_id
     */
    fun submitRazorpayPayment(payload: PayTmRequestParams?, isSubscription: Boolean) {
        try {
            val norviRex = NorviRex.getInstance()
            val currentUser = norviRex.currentUser
            val options = JSONObject()

            options.put("amount", payload?.amount)
            if (isSubscription) {
                options.put("subscription_id", payload?.subscriptionId)
            } else {
                options.put("order_id", payload?.orderId)
            }
            options.put("currency", payload?.currency)

            // Email and contact prefer the stored profile values; the typed fields are read only
            // when the stored value fails v.l2, which is the case in which validateEmailVisibility
            // and validateMobileField show those fields.
            options.put("email", if (v.l2(currentUser.email)) binding.i.text.toString() else currentUser.email)
            // The contact number goes through padToTenDigits whichever source it comes from, so a
            // typed number is reshaped the same way as a stored one.
            options.put("contact", padToTenDigits(if (v.l2(currentUser.mobile)) binding.j.text.toString() else currentUser.mobile))
            options.put("method", paymentMethod)
            // Only one branch adds method-specific keys; a paymentMethod outside these four
            // strings sends the bare options with just the method name.
            when (paymentMethod) {
                "card" -> {
                    // Card fields come from two places: the holder name from the text field, the
                    // number, expiry and CVV from creditCard. A null creditCard puts null values
                    // for those keys.
                    options.put("card[name]", binding.h.text.toString())
                    options.put("card[number]", creditCard?.a())
                    options.put("card[expiry_month]", creditCard?.c())
                    options.put("card[expiry_year]", creditCard?.d())
                    options.put("card[cvv]", creditCard?.b())
                }

                "netbanking" -> {
                    options.put("bank", selectedPaymentData?.code)
                }

                "wallet" -> {
                    options.put("wallet", selectedPaymentData?.code)
                }

                "upi" -> {
                    // With no UPI app package chosen, the entered VPA in selectedPaymentMethod is
                    // sent; otherwise the intent flow is requested for that package and no VPA is
                    // sent.
                    if (selectedUpiApp?.packageName.isNullOrEmpty())
                        options.put("vpa", selectedPaymentMethod)
                    else {
                        options.put("_[flow]", "intent")
                        options.put("upi_app_package_name", selectedUpiApp?.packageName)
                    }
                }
            }
            // Both a null paymentRequestDetails and an unknown paymentFor fall back to the pro
            // description string.
            val description = paymentRequestDetails?.let {
                when (it.paymentFor) {
                    "BUY_T_SHIRTS" -> getString(R.string.norvirex_pro_t_shirt)
                    "SCORE_TICKER" -> getString(R.string.score_ticker)
                    "go_pro" -> getString(R.string.norvirex_pro)
                    "LIVE_STREAM" -> getString(R.string.menu_live_stream)
                    "BOOK_A_GROUND" -> getString(R.string.menu_ground)
                    "SUPER_SPONSOR" -> getString(R.string.super_sponsor)
                    "market_place" -> getString(R.string.norvirex_market)
                    else -> getString(R.string.norvirex_pro)
                }
            } ?: getString(R.string.norvirex_pro)

            options.put("description", description)

            // Card number and CVV are kept out of the log
            val loggedOptions = JSONObject(options.toString())
            loggedOptions.remove("card[number]")
            loggedOptions.remove("card[cvv]")
            e.b("razorpay payment request ----$loggedOptions")
            // The web view is attached before validation so submit, which runs inside the
            // validation callback, has it in place; the view is made visible only once validation
            // succeeds.
            razorpay?.setWebView(binding.C)
            razorpay?.validateFields(options, object : ValidationListener {
                override fun onValidationSuccess() {
                    try {
                        binding.C.visibility = View.VISIBLE
                        // This@MakePaymentActivityKt is passed as the result listener, so success
                        // and failure arrive through the PaymentResultWithDataListener methods of
                        // this activity.
                        razorpay?.submit(options, this@MakePaymentActivityKt)
                    } catch (ex: Exception) {
                        e.b("com.example", "Exception: ", ex)
                    }
                }

                override fun onValidationError(errors: Map<String, String>) {
                    e.b("com.exampleValidation failed: ${errors["field"]} ${errors["description"]}")
                    // A validation error with no description shows an empty message.
                    g.A(this@MakePaymentActivityKt, errors["description"] ?: "")
                }
            })
        } catch (e: Exception) {
            g.A(this, "Error in payment: ${e.message}")
            e.printStackTrace()
        }
    }

    fun addBookAGroundPaymentRequest() {
        // The dialog kept here is dismissed on both the error and success paths of the callback.
        progressDialog = v.O3(this, true)
        val gson = Gson()
        // The request body is the requestParams string parsed as JSON as it stands; nothing is
        // added to it here.
        val jsonObject = gson.fromJson(paymentRequestDetails?.requestParams, JsonObject::class.java)
        e.b("bookAGroundAddPaymentRequest request $jsonObject")
        // Only a planType of exactly BOOK_A_GROUND uses the ground endpoint; any other value,
        // including null, uses the generic booking endpoint.
        val call = if (paymentRequestDetails?.planType.equals("BOOK_A_GROUND")) {
            NorviRex.apiClient.addBookingAppGroundPaymentRequest(
                v.m4(this),
                NorviRex.getInstance().accessToken,
                jsonObject
            )
        } else {
            NorviRex.apiClient.addBookingAppPaymentRequest(
                v.m4(this),
                NorviRex.getInstance().accessToken,
                jsonObject
            )
        }
        a.b("bookAGroundAddPaymentRequest", call, object : n() {
            // On error the message is shown and the dialog dismissed before returning, so
            // applyPlanJson never runs with a failed response.
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    e.b("bookAGroundAddPaymentRequest err $err")
                    g.A(
                        this@MakePaymentActivityKt,
                        err.message
                    )
                    v.b2(progressDialog)
                    return
                }

                val jsonResponse = baseResponse?.getJsonObject()
                e.b("bookAGroundAddPaymentRequest Response $jsonResponse")
                try {
                    // The response may be null when baseResponse is null; a JSONException from
                    // applying it is only printed, and the dialog is still dismissed afterwards.
                    applyPlanJson(
                        jsonResponse,
                        false
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }
    fun addPaymentRequest() {
        progressDialog = v.O3(this, true)
        // The body carries the current paymentId, the plan price and the chosen UPI app package;
        // the package is null when no app is selected.
        val jsonObject = JsonObject().apply {
            addProperty("payment_id", paymentId)
            addProperty("amount", paymentRequestDetails?.price)
            addProperty("package_name", selectedUpiApp?.packageName)
        }
        e.b("AddPaymentRequestKt $jsonObject")
        a.b("AddPaymentRequestKt", NorviRex.apiClient.addPaymentRequest(
            v.m4(this),
            NorviRex.getInstance().accessToken,
            jsonObject
        ), object : n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    e.b("err $err")
                    g.A(
                        this@MakePaymentActivityKt,
                        err.message
                    )
                    v.b2(progressDialog)
                    return
                }
                val jsonResponse = baseResponse?.getJsonObject()
                e.b("AddPaymentRequestKt $jsonResponse")
                try {
                    applyPlanJson(
                        jsonResponse,
                        false
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }

    fun addMarketPlacePaymentRequest() {
        progressDialog = v.O3(this, true)
        // Alongside the payment id and price, the market place request sends the plan, listing and
        // seller ids from paymentRequestDetails.
        val jsonObject = JsonObject().apply {
            addProperty("plan_id", paymentRequestDetails?.planId)
            addProperty("payment_id", paymentId)
            addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            addProperty("amount", paymentRequestDetails?.price)
            addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
            addProperty("package_name", selectedUpiApp?.packageName)
        }
        e.b("AddPaymentRequestKt $jsonObject")
        a.b("AddPaymentRequestKt", NorviRex.apiClient.addMarketPlacePaymentRequest(
            v.m4(this),
            NorviRex.getInstance().accessToken,
            jsonObject
        ), object : n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    e.b("err $err")
                    g.A(
                        this@MakePaymentActivityKt,
                        err.message
                    )
                    v.b2(progressDialog)
                    return
                }
                val jsonResponse = baseResponse?.getJsonObject()
                e.b("AddPaymentRequestKt $jsonResponse")
                try {
                    applyPlanJson(
                        jsonResponse,
                        false
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }

    fun proceedWithGoProPayment() {
        e.b("paymentId $paymentId")
        try {
            // Analytics is sent only when an event name is configured, and any exception from it
            // is swallowed so it cannot block the payment.
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant",
                    getPaymentMethodTitle(),
                    "selectedGateway",
                    paymentMethod,
                    "planAmount",
                    planAmount,
                    "source",
                    eventTag
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A recurring payment needs both the matching method and its checkbox: UPI with binding.f
        // checked or card with binding.e checked.
        val isUpiRecurring = paymentMethod.equals("upi") && binding.f.isChecked
        val isRecurringCard = paymentMethod.equals("card") && binding.e.isChecked

        if (isUpiRecurring || isRecurringCard) {
            // A subscription is requested only when planId is set; with a null planId the
            // recurring path does nothing.
            planId?.let { requestSubscription(paymentId, it) }
        } else {
            addProPlanPaymentRequest(paymentId, planId, displayPrice, discountAmount, payableAmount)
        }
    }

    /**
     * Gift payments never take the subscription path, whatever the recurring checkboxes show.
     */
    fun proceedWithGiftProPayment() {
        e.b("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant",
                    getPaymentMethodTitle(),
                    "selectedGateway",
                    paymentMethod,
                    "planAmount",
                    planAmount,
                    "source",
                    eventTag
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addProPlanPaymentRequest(paymentId, planId, displayPrice, discountAmount, payableAmount)
    }

    fun proceedWithBookAGroundPayment() {
        e.b("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant",
                    getPaymentMethodTitle(),
                    "selectedGateway",
                    paymentMethod,
                    "planAmount",
                    planAmount,
                    "source",
                    eventTag
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addBookAGroundPaymentRequest()
    }

    fun proceedWithMarketPlacePayment() {
        e.b("paymentId $paymentId")
        try {
            // Unlike the other flows, the market place event name is fixed rather than taken from
            // paymentRequestDetails.
            q.a(this).b(
                "market_plan_payment_gateway_selection",
                "selectedMerchant",
                getPaymentMethodTitle(),
                "selectedGateway",
                paymentMethod,
                "planAmount",
                planAmount,
                "source",
                eventTag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addMarketPlacePaymentRequest()
    }

    fun startPayment() {
        // Profile and mobile updates run only for fields shown as missing, and they are started
        // before the payment flow for the request type.
        if (validatePaymentInputs()) {
            if (binding.v.visibility == View.VISIBLE) {
                updateUserProfile()
            }
            if (binding.w.visibility == View.VISIBLE) {
                updateUserMobile()
            }
            // A paymentFor outside these values, or null, starts no payment.
            paymentRequestDetails?.paymentFor?.let { requestPlanFor ->
                when (requestPlanFor) {
                    "BUY_T_SHIRTS" -> proceedWithTShirtPayment()
                    "go_pro" -> proceedWithGoProPayment()
                    "SCORE_TICKER", "LIVE_STREAM", "SUPER_SPONSOR" -> proceedWithDefaultPayment()
                    "BOOK_A_GROUND" -> proceedWithBookAGroundPayment()
                    "market_place" -> proceedWithMarketPlacePayment()
                    "GIFT_PRO" -> proceedWithGiftProPayment()
                }
            }
        }
    }

    fun showGiftProScreen() {
        // The plan section and binding.y are hidden and the result panel is shown with both
        // buttons and the image; binding.n.m stays hidden.
        binding.p.b().visibility = View.GONE
        binding.y.visibility = View.GONE
        binding.n.b().visibility = View.VISIBLE
        binding.n.b.visibility = View.VISIBLE
        binding.n.c.visibility = View.VISIBLE
        binding.n.g.visibility = View.VISIBLE
        binding.n.m.visibility = View.GONE
        binding.n.r.text = paymentResponse?.optString("gift_pro_screen_title")
        // The body text is taken as HTML; a missing key yields an empty string from optString.
        binding.n.n.text = Html.fromHtml(paymentResponse?.optString("gift_pro_screen_body"))
        binding.n.b.text = paymentResponse?.optString("gift_pro_screen_primary_button_text")
        binding.n.c.text = paymentResponse?.optString("gift_pro_screen_secondary_button_text")
        v.q3(
            this@MakePaymentActivityKt,
            "https://media.example/android_resources/yay_you_did_it_graphic.png",
            binding.n.g,
            false,
            false,
            -1,
            false,
            null,
            "",
            ""
        )

        binding.n.b.setOnClickListener {
            onBackClick(it)
        }

        binding.n.c.setOnClickListener {
            onHomeClick(it)
        }

        binding.n.n.setOnClickListener {
            onShareGiftProClick(binding)
        }
    }

    fun validateMobileField(): Boolean {
        val isUserLoggedOut = NorviRex.getInstance().isUserLoggedOut
        // The mobile field is shown only to a logged-in user with no stored mobile; a logged-out
        // user always passes this check.
        if (!isUserLoggedOut && v.l2(NorviRex.getInstance().currentUser.mobile)) {
            binding.w.visibility = View.VISIBLE
            // The country defaults to id 1 when the user has none; if no country is found the
            // length filter and input type are left unchanged.
            val countryId = NorviRex.getInstance().currentUser?.countryId ?: 1
            country = NorviRex.getInstance().databaseHelper.getCountryFromId(countryId)
            country?.let {
                maxMobileLength = it.mobileMaxLength
                // maxItems takes the country's minimum length, falling back to 10 when it is null.
                maxItems = it.mobileMinLength ?: 10
                binding.j.filters = arrayOf(InputFilter.LengthFilter(maxMobileLength))
                binding.j.inputType = InputType.TYPE_CLASS_NUMBER
            }
            // False means the field had to be shown so the user must enter a number; true means
            // nothing is needed.
            return false
        }
        binding.w.visibility = View.GONE
        return true
    }

    fun validateEmailVisibility(): Boolean {
        val isUserLoggedOut = NorviRex.getInstance().isUserLoggedOut
        // Same rule as the mobile check: false and the email field shown only for a logged-in user
        // with no stored email.
        if (!isUserLoggedOut && v.l2(NorviRex.getInstance().currentUser.email)) {
            binding.v.visibility = View.VISIBLE
            return false
        }
        binding.v.visibility = View.GONE
        return true
    }
}
