package com.norvirex.norvirex.insights

import android.app.Dialog
import android.text.Html
import android.view.View
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.microsoft.clarity.billing.BillingService
import com.microsoft.clarity.billing.BillingStateListener
import com.microsoft.clarity.billing.ProductQueryListener
import com.microsoft.clarity.billing.PurchaseUpdateListener
import com.microsoft.clarity.km.c as ScopeOwner
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.b7.d1 as PaymentFlowListener
import com.microsoft.clarity.databinding.ActivityMakePaymentBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.razorpay.ValidationListener
import com.tenbis.library.models.CreditCard
import org.json.JSONException
import org.json.JSONObject

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    PaymentFlowListener, ScopeOwner, BillingStateListener, PurchaseUpdateListener,
    ProductQueryListener {
    private lateinit var binding: ActivityMakePaymentBinding
    private var contentView: View? = null
    private var billingClient: BillingService? = null
    var razorpay: Razorpay? = null
    private var planData: PaymentScreenPlanData? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var paymentResponse: JSONObject? = null
    private var pricingPlanPayment: InsightPricingPlanPaymentKt? = null
    private var selectedPosition = 0
    private var paymentDataList: ArrayList<PaymentDataModel>? = null
    private var planId: Int? = null
    private var selectedUpiApp: UpiAppDetails? = null
    private var upiApps: ArrayList<UpiAppDetails>? = null
    private var selectedPaymentData: PaymentDataModel? = null
    private var creditCard: CreditCard? = null
    private var paymentMethod: String? = null
    private var apiOfferId: String? = null
    private var paymentDataModels: ArrayList<PaymentDataModel>? = null
    private var paymentReference: String? = null
    private var promoCodes: ArrayList<PromoCodeModel>? = null
    private var isOfferPlan = false
    private var amount: String? = null
    private var planAmount: String? = null
    private var source: String? = null
    private var paymentLabel: String? = null
    private var paymentId = 0
    private var couponMasterId: Int? = null
    private var userCouponMappingId: Int? = null

    var progressDialog: Dialog? = null

    private var paymentMethod2: String? = null

    companion object {}

    fun startRazorpayPayment(params: PayTmRequestParams?, isSubscription: Boolean) {
        try {
            val user = NorviRex.getInstance().currentUser

            // Payment options
            val checkoutOptions = JSONObject().apply {
                put("amount", params?.amount)
                // Exactly one of subscription_id or order_id is sent, depending on isSubscription.
                if (isSubscription) {
                    put("subscription_id", params?.subscriptionId)
                } else {
                    put("order_id", params?.orderId)
                }
                put("currency", params?.currency)
                // The profile email is preferred; the email field is read only when the profile
                // value is empty.
                put("email", if (AppUtils.isEmptyString(user.email)) {
                    binding.edtEmail.text.toString()
                } else {
                    user.email
                })
                // The same fallback applies to the mobile number, and padWithZeros is applied in
                // both cases.
                put("contact", if (AppUtils.isEmptyString(user.mobile)) {
                    padWithZeros(binding.edtMobile.text.toString())
                } else {
                    padWithZeros(user.mobile)
                })
                put("method", paymentMethod)
                when (paymentMethod) {
                    "upi" -> {
                        // With no UPI app package selected, the payment goes out as a collect
                        // request using the address held in paymentMethod2. Otherwise the intent
                        // flow hands it to that app's package.
                        if (selectedUpiApp?.packageName.isNullOrEmpty()) {
                            put("vpa", paymentMethod2)
                        } else {
                            put("_[flow]", "intent")
                            put("upi_app_package_name", selectedUpiApp?.packageName)
                        }
                    }
                    "card" -> {
                        put("card[name]", binding.edtCardName.text.toString())
                        put("card[number]", creditCard?.a())
                        put("card[expiry_month]",creditCard?.c())
                        put("card[expiry_year]", creditCard?.d())
                        put("card[cvv]", creditCard?.b())
                    }
                    "wallet" -> {
                        put("wallet", selectedPaymentData?.code)
                    }
                    "netbanking" -> {
                        put("bank", selectedPaymentData?.code)
                    }
                }
                // An unknown or null paymentFor falls back to the same description as "go_pro".
                val description: String = when (paymentRequestDetails?.paymentFor) {
                    "BUY_T_SHIRTS" -> {
                        getString(R.string.norvirex_pro_t_shirt)
                    }

                    "go_pro" -> {
                        getString(R.string.norvirex_pro)
                    }

                    "SCORE_TICKER" -> {
                        getString(R.string.score_ticker)
                    }

                    "BOOK_A_GROUND" -> {
                        getString(R.string.menu_ground)

                    }

                    "SUPER_SPONSOR" -> {
                        getString(R.string.super_sponsor)
                    }

                    "LIVE_STREAM" -> {
                        getString(R.string.menu_live_stream)
                    }

                    "market_place" -> {
                        getString(R.string.norvirex_market)
                    }

                    else -> {
                        getString(R.string.norvirex_pro)
                    }
                }
                put("description", description)
            }
            // card number and cvv are kept out of the log
            val loggedOptions = JSONObject(checkoutOptions.toString())
            loggedOptions.remove("card[number]")
            loggedOptions.remove("card[cvv]")
            AppLogger.log("razorpay payment request ----$loggedOptions")
            razorpay?.setWebView(binding.webView)

            // The payment is submitted only from onValidationSuccess. On a validation error, the
            // description is shown, or an empty message if the map has none, and nothing is sent.
            razorpay?.validateFields(checkoutOptions, object : ValidationListener {
                override fun onValidationError(error: Map<String, String>) {
                    AppLogger.log("com.example" + "Validation failed: ${error["field"]} ${error["description"]}")
                    DialogUtils.showError(this@MakePaymentAlternatePaymentActivityKt, error["description"]?:"")
                }

                override fun onValidationSuccess() {

                    try {
                        // The web view is made visible before submit so the checkout flow has a
                        // visible view to run in. An exception from submit is only logged, so the
                        // user sees no error dialog.
                        binding.webView.visibility=View.VISIBLE
                       razorpay?.submit(checkoutOptions, this@MakePaymentAlternatePaymentActivityKt)

                    } catch (e: Exception) {
                        AppLogger.log("com.example", "Exception: ", e)
                    }
                }
            })
        } catch (e: Exception) {
            // Any exception while building the options, including a null current user, is shown to
            // the user as an error dialog.
            DialogUtils.showError(this, "Error in payment: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * The payment layout and bottom bar are hidden so only the gift screen shows. Its texts come
     * from paymentResponse and are null when no response has been stored.
     */
    fun showGiftProScreen() {
        binding.layoutPayment.root.visibility                              = View.GONE
        binding.layoutBottom.visibility                                  = View.GONE
        binding.layoutGiftPro.root.visibility                              = View.VISIBLE
        binding.layoutGiftPro.btnPrimary.visibility  = View.VISIBLE
        binding.layoutGiftPro.btnSecondary.visibility = View.VISIBLE
        binding.layoutGiftPro.imgGraphic.visibility                 = View.VISIBLE
        binding.layoutGiftPro.layoutInfo.visibility                 = View.GONE
        binding.layoutGiftPro.tvTitle.text                       = paymentResponse?.optString("gift_pro_screen_title")
        binding.layoutGiftPro.tvBody.text                       = Html.fromHtml(paymentResponse?.optString("gift_pro_screen_body"))
        binding.layoutGiftPro.btnPrimary.text          = paymentResponse?.optString("gift_pro_screen_primary_button_text")
        binding.layoutGiftPro.btnSecondary.text = paymentResponse?.optString("gift_pro_screen_secondary_button_text")

        AppUtils.loadImageFromUrl(this@MakePaymentAlternatePaymentActivityKt,
            "https://media.sportsapp.example/android_resources/yay_you_did_it_graphic.png",
            binding.layoutGiftPro.imgGraphic, false, false, -1, false, null, "" , "")
        binding.layoutGiftPro.btnPrimary.setOnClickListener { onBackClicked() }
        binding.layoutGiftPro.btnSecondary.setOnClickListener { onOpenNewsFeed() }
        binding.layoutGiftPro.tvBody.setOnClickListener { onShareProGiftClicked() }
    }

    fun launchBillingFlow(
        productDetails: ProductDetails?
    ) {
        val externalId = AppUtils.getDeviceId(this)
        // Both branches dereference productDetails with !!, so a null argument throws here.
        if (isOfferPlan) {
            productDetails!!.subscriptionOfferDetails
            // pick the offer token of the offer whose id matches the one from the API
            var offerToken: String? = ""
            for (i in 0..<productDetails.subscriptionOfferDetails?.size!!) {
                AppLogger.log(
                    "Offer base plan id ${productDetails.subscriptionOfferDetails?.get(i)?.basePlanId ?: ""}" +
                            "Offer  offer Id${productDetails.subscriptionOfferDetails?.get(i)?.offerId ?: ""}API Offer ID $apiOfferId"
                )
                // The first matching offer wins; later entries are not checked.
                if (apiOfferId == productDetails.subscriptionOfferDetails?.get(i)?.offerId) {
                    offerToken = productDetails.subscriptionOfferDetails?.get(i)?.offerToken
                    break
                }
            }
            AppLogger.log(" offerToken $offerToken")
            val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(/* offerToken = */ offerToken ?: "")
                .build())
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .c(NorviRex.getInstance().currentUser.userId.toString())
                .b(externalId)
                .build()
            billingClient!!.launchPurchaseFlow(this, billingFlowParams)
        } else {
            val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails!!).build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .c(NorviRex.getInstance().currentUser.userId.toString())
                .b(externalId)
                .build()
            billingClient!!.launchPurchaseFlow(this, billingFlowParams)
            // The marketplace update request is saved only for non-offer plans, right after the
            // purchase flow is launched. It is not saved for offer plans.
            saveMarketPlaceUpdateRequest()
        }
    }
    fun addPaymentRequest() {
        // The progress dialog is dismissed on both the error path and the success path of the
        // callback.
        progressDialog= AppUtils.showProgressDialog(this,true)

        val jsonObject = JsonObject()
        jsonObject.addProperty("plan_id", paymentRequestDetails?.planId)
        // paymentId is sent as 0 if it has not been set.
        jsonObject.addProperty("payment_id", paymentId)
        jsonObject.addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
        jsonObject.addProperty("amount", paymentRequestDetails?.price)
        jsonObject.addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
        jsonObject.addProperty("package_name",selectedUpiApp?.packageName)

        AppLogger.log("AddPaymentRequestKt $jsonObject")
        val responseCall = NorviRex.apiService.addPaymentRequest(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2,
            jsonObject
        );

        ApiClient.enqueue("AddPaymentRequestKt", responseCall, object : ApiCallback() {
            override fun onResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    AppLogger.log("err $err")
                    DialogUtils.showError(this@MakePaymentAlternatePaymentActivityKt, err.message)
                    AppUtils.dismissProgressDialog(progressDialog)
                    return
                }
                val jsonObject = response?.jsonObject
                AppLogger.log("AddPaymentRequestKt $jsonObject")
                try {
                    // A JSONException while handling the response is only printed. The dialog is
                    // still dismissed after it.
                    handleAddPaymentResponse(jsonObject,  false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AppUtils.dismissProgressDialog(progressDialog)
            }
        })
    }

    /**
     * This logs the same gateway-selection event as trackPaymentAndShowResult, then continues with
     * the ground booking payment request.
     */
    fun trackPaymentAndProceed() {

        AppLogger.log("paymentId $paymentId")
        try {
            // The event is logged only when both paymentRequestDetails and its event name are
            // non-null. An analytics failure is caught so the request below still runs.
            paymentRequestDetails?.apply {
                paymentGatewaySelectionEventName?.apply {
                    AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(this,
                        "selectedMerchant", getPaymentMethodTitle(), "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        addBookingGroundPaymentRequest()

    }

    /**
     * This keeps only the most recent valid card; startRazorpayPayment reads it for the "card"
     * method.
     */
    override fun onCreditCardValid(creditCard: CreditCard) {
        AppLogger.log("onCreditCardValid ---" )
        this.creditCard = creditCard
    }


    /**
     * This logs the same event as trackPaymentAndProceed, then adds the plan payment with the
     * current plan, amount and coupon ids. Any of those may still be null.
     */
    fun trackPaymentAndShowResult() {

        AppLogger.log("paymentId $paymentId")
        try {
            paymentRequestDetails?.apply {
                paymentGatewaySelectionEventName?.apply {
                    AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(this,
                        "selectedMerchant", getPaymentMethodTitle(), "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        addPlanPaymentRequest(paymentId,planId, amount, couponMasterId, userCouponMappingId)
    }


}
