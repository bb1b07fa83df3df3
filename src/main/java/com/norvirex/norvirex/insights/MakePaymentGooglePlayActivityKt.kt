/*
 * Runs a Google Play Billing checkout for the kind of payment named by paymentRequest.paymentFor
 * ("go_pro", "market_place", "LIVE_STREAM", "SCORE_TICKER" or "SUPER_SPONSOR"). onCreate reads the
 * PaymentRequestDetails extra, fills the form and builds billingClient. The pay button validates
 * the form and registers a payment request with the server. The server's InAppPurchaseModel names
 * the Play product that is queried, and the s1 override launches the billing flow for it. The
 * purchase result is sent back through updatePaymentRequest, and that reply's JSON
 * (paymentResponse) fills one of several result screens. Promo state (planPrice, couponMasterId,
 * userCouponMappingId, promoApplied) is shared by the promo, plan-switch and payment-request code,
 * so those paths must reset or reuse it consistently.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.s1
import com.microsoft.clarity.u4.c
import com.microsoft.clarity.u4.d
import com.microsoft.clarity.u4.f
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Handles Google Play purchases for pro plans, market place, live streaming and sponsor payments.
 */
class MakePaymentGooglePlayActivityKt : BaseActivity(),
    d1,
    d,
    f {

    /**
     * Parsed from the server's reply to addInAppPaymentRequestAlt. Its productId picks the Play
     * product, and its customerId, orderId and productTransactionId are echoed in every status
     * update. It stays null until that reply arrives.
     */
    private var inAppPurchaseModel: InAppPurchaseModel? = null
    /**
     * JSON of the last successful updateInAppPaymentRequest reply. Every result screen reads its
     * titles, button texts and media from here with optString, so a missing key shows as an empty
     * string.
     */
    private var paymentResponse: JSONObject? = null
    /**
     * Set to true at the end of every non-error status-update reply, whether the status was
     * success, pending or failure. onBackPressed and onStreamingDialogAction only set a RESULT_OK
     * with extras while it is true.
     */
    private var paymentSuccess = false
    private var shareLink: String? = null
    /**
     * View that captureShareBitmap draws. Its current width and height size the bitmap, so it must
     * already be laid out when sharing starts.
     */
    private var shareView: View? = null
    /**
     * Last purchase handed to handlePurchase. Its account identifiers are copied into both update
     * payloads, so they are null there before any purchase.
     */
    private var purchase: Purchase? = null
    /**
     * Copied from the binding.d checkbox when the server answers the payment request. It chooses
     * the "subs" or "inapp" product type and whether launchBillingFlow looks up an offer token.
     */
    private var isSubscription: Boolean = false
    /**
     * Last payload appended to the pending list kept under pref_key_gpb_update_request.
     */
    private var updateRequest: JsonObject? = null
    lateinit var binding: s1
    /**
     * Built in initBillingClient and handed to a() in onDestroy. The !! uses elsewhere rely on
     * onCreate having built it first.
     */
    private var billingClient: c? = null
    /**
     * One slot shared by several requests. Each v.O3 result overwrites the previous one, so later
     * v.b2 calls only ever receive the most recent dialog.
     */
    private var progressDialog: Dialog? = null
    /**
     * Plan list cached after the first getProDrawerPlanData reply, so later taps on binding.D
     * reopen the sheet without a request.
     */
    var insightPricingPlan: InsightPricingPlanPaymentKt? = null
    var paymentScreenPlan: PaymentScreenPlanData? = null
    var paymentRequest: PaymentRequestDetails? = null
    private var activeOffersAdapter: ProActiveOffersAdapterKt? = null
    /**
     * Read from the match_id extra only for LIVE_STREAM. Otherwise it stays 0 and is still sent as
     * match_id for go_pro and streaming requests.
     */
    private var matchId = 0
    var upiApp: UpiAppDetails? = null
    var paymentData: PaymentDataModel? = null
    var promoApplied = false
    /**
     * Offer id the server wants for a subscription. launchBillingFlow compares it with each Play
     * offer's offerId, and it is "" when the model gives none.
     */
    var productOfferId = ""
    private val REQUEST_CODE = 1
    /**
     * All active offers from the server, unfiltered. updatePromoCodes shows only the entries whose
     * validPlans contain the current plan id.
     */
    var promoCodes: ArrayList<PromoCodeModel>? = arrayListOf()
    /**
     * Starts at 10 and onPaymentMethodSelected sets it back to 10. validateInputs refuses any
     * negative value before a request is sent.
     */
    private var paymentId: Int = 10
    /**
     * Mirrors paymentRequest.planId. It is sent in the promo request, and it filters offers once
     * the offers adapter exists.
     */
    private var planId: Int? = 0
    /**
     * Plan price before any promo. It is sent as the promo request's amount and is copied back
     * into planPrice when the promo is removed.
     */
    var planAmount: String? = ""
    var proPlanType: String? = ""
    /**
     * Price actually charged and displayed. Example: it starts as "999", and a promo reply with
     * price "799" replaces it with "799" while planAmount stays "999".
     */
    var planPrice: String? = ""
    /**
     * -1 means no coupon is applied. A promo reply replaces it with the server's coupon id, and
     * the value is sent with go_pro and streaming requests and updates.
     */
    private var couponMasterId: Int? = -1
    /**
     * True when the update reply has is_claim_annum_tshirt == 1. It picks message_new over message
     * and decides whether the claim button appears on the success screen.
     */
    var isClaimTShirtEligible = true
    private var userCouponMappingId: Int? = -1
    private var invalidPaymentMessage: String? = ""
    private var tagForEvent: String? = ""
    private var couponCode: String? = ""
    var selectedPaymentMethod: String? = ""
    private var shareText: String? = ""
    /**
     * The form accepts a mobile number only when its length lies between minMobileLength and
     * maxMobileLength. With both at 10, exactly 10 characters pass.
     */
    var maxMobileLength = 10
    var minMobileLength = 10
    private var planTypeLabel: String = ""

    /**
     * Hands this activity to billingClient.f. It is called from onCreate and again from each C0
     * callback, so every C0 leads to another f call.
     */
    private fun startBillingConnection() {
        billingClient!!.f(this)
    }

    override fun C0() {
        e.b("Connection NOT Established")
        startBillingConnection()
    }

    /**
     * Only logs. Nothing waits on this callback, so the pay button can be pressed before it
     * arrives.
     */
    override fun m0(billingResult: BillingResult) {
        e.b("Connection Established")
    }

    /**
     * Loads the typeface from the assets path on every call. The centered alignment makes the x
     * passed to drawText the middle of the text, not its left edge.
     */
    private fun createPaint(resColor: Int, textSize: Float, typefaceName: String): Paint {
        val typefaceFile = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = androidx.core.content.ContextCompat.getColor(this, resColor)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typefaceFile
        paint.textSize = textSize

        return paint
    }

    /**
     * Sends planId 0 and renew flag 0 when paymentRequest is null. It runs from
     * setupPaymentDetails for go_pro and again from Z0 after a plan switch. An error reply skips
     * the offer refresh, so the previous offer list stays on screen.
     */
    private fun fetchPaymentScreenPlanData() {
        val progress = v.P3(this, true, false)
        a.b(
            "getPaymentScreenPlanData",
            NorviRex.apiService.getPaymentScreenPlanData(
                v.m4(this),
                NorviRex.getInstance().accessTokenV2,
                paymentRequest?.planId ?: 0,
                paymentRequest?.isRenewPlan() ?: 0,
            ),
            object : n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    // The plan, its promo code and subscription choice are shown by the screen's
                    // plan callback; the active offers are fetched once the plan is in.
                    PaymentScreenPlanCallback(progress, this@MakePaymentGooglePlayActivityKt).a(err, response)
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("getPaymentScreenPlanData err $err")
                        return
                    }
                    fetchProActiveOffers()
                }
            }
        )
    }

    /**
     * Use this function to get active offers
     *
     */
    private fun fetchProActiveOffers() {
        val progress = v.O3(this, true)
        a.b(
            "getProActiveOffers",
            NorviRex.apiService.getProActiveOffersAlt(
                v.m4(this),
                NorviRex.getInstance().accessTokenV2
            ),
            object : n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    com.microsoft.clarity.z6.v.b2(progress)
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("getProActiveOffers err $err")
                        return
                    }
                    // Parses the data field's string form as a list of PromoCodeModel.
                    // updatePromoCodes then decides which of these offers apply to the current
                    // plan.
                    promoCodes = Gson().fromJson<ArrayList<PromoCodeModel>>(
                        response?.data.toString(),
                        object : TypeToken<ArrayList<PromoCodeModel>>() {}.type
                    )
                    updatePromoCodes()
                }
            }
        )
    }

    /**
     * Use this function to get pro drawer plan data and show the plan selection
     *
     */
    private fun startPaymentFlow() {
        // A cached plan list opens the sheet at once and returns. Only the first tap goes to the
        // network.
        insightPricingPlan?.let {
            showInsightPlanDialog(it)
            return
        }

        val progress = v.O3(this, true)
        a.b(
            "getProDrawerPlanData",
            NorviRex.apiService.getProDrawerPlanData(
                v.m4(this),
                NorviRex.getInstance().accessTokenV2,
                paymentRequest?.isRenewPlan() ?: 0,
                paymentRequest?.isUpgradePlan() ?: 0,
            ),
            object : n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    com.microsoft.clarity.z6.v.b2(progress)
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("getProDrawerPlanData err $err")
                        return
                    }
                    // Parses the reply's jsonObject. showInsightPlanDialog ignores a null result,
                    // so a body that parses to null opens nothing.
                    insightPricingPlan = Gson().fromJson(
                        response?.jsonObject.toString(),
                        InsightPricingPlanPaymentKt::class.java
                    )
                    showInsightPlanDialog(insightPricingPlan)
                }
            }
        )
    }

    /**
     * Reads the coupon field's text at call time, so it must be built before applyPromoCode's
     * success callback clears binding.g. amount is planAmount, the price before any promo.
     */
    private fun buildPromoCodeRequest(): JsonObject {
        val requestJSONObj = JsonObject()
        requestJSONObj.addProperty("coupon_code", binding.g.text.toString())
        requestJSONObj.addProperty("amount", planAmount)
        requestJSONObj.addProperty("plan_id", planId)
        requestJSONObj.addProperty("type", paymentRequest?.paymentFor)
        requestJSONObj.addProperty("is_upgrade", paymentRequest?.isUpgradePlan())
        return requestJSONObj
    }

    /**
     * Example: "upi" with an empty package name gives "Other VPA", and "upi" with a package gives
     * upiApp.appName. "wallet" or "netbanking" gives paymentData.title. A null or any other method
     * gives "".
     */
    private fun getPaymentMethodName(): String? {
        val paymentMethod = selectedPaymentMethod ?: return ""

        return when (paymentMethod) {
            "upi" -> {
                if (upiApp?.packageName.isNullOrEmpty()) "Other VPA" else upiApp?.appName
            }

            "wallet",
            "netbanking" -> paymentData?.title

            else -> ""

        }
    }

    /**
     * Stacks the app logo, the drawn shareView and a strip with the website text into one bitmap.
     * A null or zero-sized shareView makes createBitmap throw, and the method then returns null.
     */
    private fun captureShareBitmap(): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(
                shareView?.width ?: 0,
                shareView?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            val headerImage =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            shareView?.draw(canvas)

            // Strip 80 px tall and as wide as the captured view. The text baseline sits at y = 30,
            // centered horizontally.
            val bitmapRefersTxt =
                Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasRefersTxt = Canvas(bitmapRefersTxt)
            val textPaint = createPaint(
                R.color.black, 40f,
                getString(R.string.font_sourcesans_pro_regular)
            )

            canvasRefersTxt.drawText(
                getString(R.string.website_link),
                (canvasRefersTxt.width / 2).toFloat(),
                30f,
                textPaint
            )

            // Example: a 1080x600 view and a 200 px tall logo give a 1080x880 result (600 + 200 +
            // 80).
            val combinedScreen = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + headerImage.height + bitmapRefersTxt.height,
                Bitmap.Config.ARGB_8888
            )

            val canvasF = Canvas(combinedScreen)
            // The background is filled first so that areas not covered by the three bitmaps show
            // R.color.raw_background instead of transparency.
            canvasF.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.raw_background))

            // Horizontally centered logo. Example: width 1080 and logo width 300 put its left edge
            // at 540 - 150 = 390, with its top at 10.
            canvasF.drawBitmap(
                headerImage,
                (bitmap.width / 2 - headerImage.width / 2).toFloat(),
                10f,
                null
            )

            // The captured view starts 10 px below the logo's height, just under the logo.
            canvasF.drawBitmap(
                bitmap,
                0f,
                (headerImage.height + 10).toFloat(),
                null
            )

            canvasF.drawBitmap(
                bitmapRefersTxt,
                0f,
                (headerImage.height + bitmap.height + 25).toFloat(),
                null
            )

            return combinedScreen
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * Queries the details of the in-app product; the billing flow is launched from the
     * product details response.
     */
    private fun startInAppPurchase() {
        // Queries exactly one product. A null model gives the product id "", and the type follows
        // isSubscription.
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        e.b("inAppProductId ${inAppPurchaseModel?.productId}")
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(inAppPurchaseModel?.productId ?: "")
                .setProductType(if (isSubscription) "subs" else "inapp")
                .build()
        )
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        // This activity is passed as the receiver, and its s1 override is what picks the matching
        // ProductDetails and launches the flow.
        billingClient!!.d(queryProductDetailsParams, this@MakePaymentGooglePlayActivityKt)
    }

    /**
     * A null reply leaves every field untouched and starts no purchase.
     */
    private fun applyInAppPurchaseModel(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        val gson = Gson()
        val type = InAppPurchaseModel::class.java
        inAppPurchaseModel =
            gson.fromJson(
                jsonObject.toString(),
                type
            )
        productOfferId = inAppPurchaseModel?.productOfferId ?: ""
        // The subscription choice is fixed here, when the server answers. Toggling the checkbox
        // after this point does not change the product type of this purchase.
        isSubscription = binding.d.isChecked
        startInAppPurchase()
    }

    /**
     * Any state other than PURCHASED, such as PENDING, is reported as pending. The dialog opened
     * here is closed by updatePaymentRequest's callback.
     */
    private fun handlePurchase(mPurchase: Purchase?) {
        purchase = mPurchase
        progressDialog = v.O3(this, true)
        if (mPurchase?.purchaseState == Purchase.PurchaseState.PURCHASED) {

            onPaymentSuccess(
                purchase!!.orderId,
                purchase!!.originalJson!!
            )

        } else {

            onPaymentPending(
                purchase!!.orderId,
                purchase!!.originalJson!!
            )
        }
    }

    /**
     * Loads the request from the extra and fills the form for its paymentFor. For go_pro it also
     * fetches the plan screen data. A coupon passed in may be applied at once by clicking
     * binding.C.
     */
    private fun setupPaymentDetails() {
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            val bundle = intent.extras
            paymentRequest =
                bundle?.get("extra_payment_details") as PaymentRequestDetails?
        }

        paymentRequest?.let {
            title = it.title

            planId = it.planId
            planAmount = it.price
            planPrice = it.price
            tagForEvent = it.tagForEvent
            couponCode = it.couponCode

            if (paymentRequest?.paymentFor.equals("go_pro")) {
                planTypeLabel = "PRO"
            }

            // Falls back to R.string.rupees when the request has no currency, and the same
            // fallback is repeated wherever a price is shown.
            val currency: String =
                if (paymentRequest?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequest?.currency.toString()

            // binding.E and binding.I both start with the same price. binding.I is struck through
            // so that it reads as the old price once a promo or discount changes binding.E.
            binding.E.text = currency + planPrice
            binding.I.text = currency + planPrice
            binding.I.paintFlags =
                binding.I.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // binding.D opens plan selection and is shown again only in the go_pro branch below.
            binding.D.visibility = View.GONE

            e.b("mentRequestDetails?.productDescription ${paymentRequest?.productDescription}")
            if (paymentRequest?.productDescription.isNullOrEmpty().not()) {
                binding.J.visibility = View.VISIBLE
                binding.J.text = paymentRequest?.productDescription
            }

            if (paymentRequest?.paymentFor.equals("go_pro")) {
                title = getString(R.string.become_pro)
                binding.K.text = paymentRequest?.title
                binding.o.visibility = View.VISIBLE
                binding.D.visibility = View.VISIBLE

                binding.g.filters =
                    arrayOf<InputFilter>(InputFilter.AllCaps())
                binding.M.paintFlags =
                    binding.M.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                // Coupons arriving with the OFFER_POST or BIRTHDAY tag (case ignored) are applied
                // automatically when v.l2(couponCode) is false. callOnClick runs binding.C's
                // listener, which calls applyPromoCode.
                if ((tagForEvent.equals("OFFER_POST", true) || tagForEvent.equals(
                        "BIRTHDAY",
                        true
                    )) && v.l2(couponCode).not()
                ) {
                    binding.g.setText(couponCode)
                    binding.C.callOnClick()
                }

                fetchPaymentScreenPlanData()
            } else if (paymentRequest?.paymentFor.equals("market_place")) {
                binding.o.visibility = View.GONE
            } else if (paymentRequest?.paymentFor.equals("LIVE_STREAM")) {
                // The match id is read only for live streams. Other types send the default 0.
                matchId = intent.extras?.getInt("match_id", 0) ?: 0
                binding.o.visibility = View.GONE
                binding.K.text =
                    if (paymentRequest?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequest?.planTitle

                binding.H.visibility =
                    if (paymentRequest?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.H.text = paymentRequest?.planNote

                binding.g.filters =
                    arrayOf<InputFilter>(InputFilter.AllCaps())
                binding.M.paintFlags =
                    binding.M.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                if (v.l2(couponCode).not()) {
                    binding.g.setText(couponCode)
                    binding.C.callOnClick()
                }
            } else if (paymentRequest?.paymentFor.equals("SUPER_SPONSOR")) {
                binding.o.visibility = View.GONE
                binding.K.text =
                    if (paymentRequest?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequest?.planTitle

                binding.K.text =
                    if (paymentRequest?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequest?.planTitle

                // Shows the sponsor discount only when discountedPrice parses to an int above 0.
                // Example: "499" over actualPrice "999" shows prefix+499 with prefix+999 struck
                // through. A non-numeric value counts as 0 and is skipped.
                if (paymentRequest?.discountedPrice.isNullOrEmpty().not()) {
                    if ((paymentRequest?.discountedPrice?.toIntOrNull() ?: 0) > 0) {
                        val currency: String = if (paymentRequest?.currency.isNullOrEmpty()) getString(R.string.rupees)
                        else paymentRequest?.currency.toString()

                        binding.E.text = currency + paymentRequest?.discountedPrice

                        binding.I.text = currency + paymentRequest?.actualPrice
                    }
                }

                binding.H.visibility =
                    if (paymentRequest?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.H.text = paymentRequest?.planNote
            }
        }

        // The q.a(this).b call is wrapped so that any exception it throws is printed instead of
        // ending setup.
        try {
            q.a(this).b("ch_pro_red_payment_screen_visit", "source", tagForEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lambda given to the builder forwards every (billingResult, purchases) pair to
     * onPurchasesUpdated. This must run before startBillingConnection, which dereferences
     * billingClient with !!.
     */
    private fun initBillingClient() {
        billingClient = c.c(this)
            .b()
            .c { billingResult, purchases ->
                onPurchasesUpdated(
                    billingResult,
                    purchases
                )
            }
            .a()
    }

    /**
     * For a subscription, the first Play offer whose offerId equals productOfferId supplies the
     * offer token. Example: offers [base, "intro"] with productOfferId "intro" use the second
     * offer's token, and with no match the token stays "". Both paths set the account id to the
     * current user's id and the profile id to v.m4(this).
     */
    private fun launchBillingFlow(productDetails: ProductDetails) {
        val deviceId = v.m4(this)
        if (isSubscription) {
            val subscriptionOfferDetails = productDetails.subscriptionOfferDetails
            var offerToken: String? = ""
            for (x in 0 until (productDetails.subscriptionOfferDetails?.size!!)) {
                e.b("Offer base plan id ${productDetails.subscriptionOfferDetails?.get(x)?.basePlanId ?: ""}Offer " +
                            " offer Id${productDetails.subscriptionOfferDetails?.get(x)?.offerId ?: ""}API Offer ID $productOfferId"
                )
                if (productOfferId.equals(productDetails.subscriptionOfferDetails?.get(x)?.offerId)) {
                    offerToken = productDetails.subscriptionOfferDetails?.get(x)?.offerToken
                    break
                }
            }

            e.b(" offerToken $offerToken")

            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken ?: "")
                        .build()
                )

            val billingFlowParams =
                BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(NorviRex.getInstance().currentUser!!.userId.toString())
                    .setObfuscatedProfileId(deviceId)
                    .build()

            // Launch the billing flow
            billingClient!!.b(this, billingFlowParams)
        } else {
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )

            // No offer token for one-time products
            val billingFlowParams =
                BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(NorviRex.getInstance().currentUser!!.userId.toString())
                    .setObfuscatedProfileId(deviceId)
                    .build()

            // Launch the billing flow
            billingClient!!.b(this, billingFlowParams)

            // Only the one-time path stores the payload in the pending list, and it does so right
            // after launch, before the purchase result is known.
            updatePaymentRequestLocal()
        }
    }

    /**
     * Registering the payment with the server is what leads to the Play purchase, so nothing
     * reaches Play if validation fails.
     */
    private fun proceedToPay() {
        //check the validation
        if (validateInputs()) {
            startPaymentRequest(paymentId)
        }
    }

    /**
     * Code 0 with a list hands only the first purchase to handlePurchase, and an empty list does
     * nothing. Any other code becomes an error message: 7 is "ITEM ALREADY OWNED", 1 is "USER
     * CANCELED", and other codes give "PAYMENT FAILED" or the purchase JSON.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, listP: List<Purchase>?) {
        if (billingResult.responseCode == 0 && listP != null) {
            e.b("onPurchasesUpdated Response is OK size ${listP.size} Payment for ${paymentRequest?.paymentFor}")
            if (listP.isNotEmpty()) {
                handlePurchase(listP[0])
            }
        } else {
            //Handle any other error messages

            val errorMsg = if (billingResult.responseCode == 7) {
                "ITEM ALREADY OWNED"
            } else if (billingResult.responseCode == 1) {
                "USER CANCELED"
            } else {

                var errMsg = "PAYMENT FAILED"
                // When purchases are present, the last purchase's originalJson overwrites the
                // default text.
                listP?.forEach { purchase ->
                    errMsg = purchase!!.originalJson
                }
                errMsg
            }

            e.b("Response NOT OK ${billingResult.responseCode} list size ${listP?.size}  error $errorMsg")
            // A user cancel (code 1) is not reported to the server, and no result screen appears,
            // so the user stays on the form.
            if (billingResult.responseCode != 1) {
                onPaymentError(billingResult.responseCode, errorMsg)
            }
        }
    }

    /**
     * The sheet receives the currently requested plan id together with the plan data.
     */
    fun showInsightPlanDialog(data: InsightPricingPlanPaymentKt?) {
        if (data == null) return
        val dialog = ProPlanBottomSheetDialog
            .newInstance(data, paymentRequest?.planId)
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Resets planAmount and planPrice to the request price and redraws the price, title and note.
     * Coupon ids are not touched here, which is why Z0 removes an applied promo first.
     */
    fun populatePlanFields() {
        planId = paymentRequest?.planId
        planAmount = paymentRequest?.price
        planPrice = paymentRequest?.price
        tagForEvent = paymentRequest?.tagForEvent
        couponCode = paymentRequest?.couponCode

        val currency: String =
            if (paymentRequest?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequest?.currency.toString()
        binding.E.text = "$currency$planPrice"
        binding.I.text = "$currency$planPrice"
        binding.K.text = paymentRequest?.title
        binding.H.text = paymentRequest?.planNote
        binding.H.visibility =
            if (paymentRequest?.planNote.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.I.paintFlags = binding.I.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Acts only when the chosen plan differs from the current one. Example: an item titled
     * "PRO_PLUS" becomes "PRO + PLUS". For an upgrade its discountedPrice becomes the price,
     * otherwise its actualPrice. The form, plan data, payment method and offer list are then
     * refreshed in that order.
     */
    override fun Z0(data: ProPlanItem?) {
        if (paymentRequest?.planId != data?.planId) {
            if (promoApplied) {
                // Clicking binding.M removes the applied promo, resetting coupon ids to -1 and
                // planPrice to the old planAmount, before the new plan overwrites both.
                binding.M.callOnClick()
            }

            paymentRequest?.title = data?.title?.replace("_", " + ")
            paymentRequest?.planId = data?.planId
            paymentRequest?.price = if (paymentRequest?.isUpgradePlan() == 1) data?.discountedPrice else data?.actualPrice
            paymentRequest?.planNote = data?.note

            populatePlanFields()
            fetchPaymentScreenPlanData()
            onPaymentMethodSelected(selectedPaymentMethod ?: "")
            updatePromoCodes()
        }
    }

    /**
     * Replaces the status panel and the form with the binding.j screen built from paymentResponse.
     * A button is hidden when its text is blank, and a non-empty screen_media replaces the
     * binding.j.m view with the loaded image.
     */
    private fun showSponsorSuccessScreen() {
        binding.l.b().visibility = View.GONE
        binding.r.visibility = View.GONE

        binding.j.b().visibility = View.VISIBLE
        binding.j.b.visibility =
            if (paymentResponse?.optString("primary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
        binding.j.c.visibility =
            if (paymentResponse?.optString("secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
        binding.j.g.visibility = View.GONE
        binding.j.m.visibility = View.VISIBLE

        binding.j.r.text = Html.fromHtml(paymentResponse?.optString("screen_title"))
        binding.j.n.text = Html.fromHtml(paymentResponse?.optString("screen_body"))
        binding.j.b.text = paymentResponse?.optString("primary_button_text")
        binding.j.c.text = paymentResponse?.optString("secondary_button_text")

        if (paymentResponse?.optString("screen_media").isNullOrEmpty().not()) {
            v.q3(
                this,
                paymentResponse?.optString("screen_media"),
                binding.j.g,
                false, false, -1, false, null, "", ""
            )
            binding.j.g.visibility = View.VISIBLE
            binding.j.m.visibility = View.GONE
        }

        // The primary button returns RESULT_OK with an empty Intent. The secondary button goes
        // through onBackPressed, which adds no extras for sponsors.
        binding.j.b.setOnClickListener {
            setResult(RESULT_OK, Intent())
            v.P(this)
        }

        binding.j.c.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Takes one of two paths, depending on what v.j returns for the streaming package name. On
     * true it fills the binding.j success screen with share and scoring actions. On false it shows
     * the binding.k download steps instead.
     */
    private fun setupStreamingScreen() {
        // check if streaming app is already installed or not
        val isInstalled = v.j("com.norvirex.streaming", this)
        if (isInstalled) {
            binding.l.b().visibility = View.GONE
            binding.r.visibility = View.GONE

            binding.j.b().visibility = View.VISIBLE
            binding.j.b.visibility =
                if (paymentResponse?.optString("live_streaming_screen_primary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
            binding.j.c.visibility =
                if (paymentResponse?.optString("live_streaming_screen_secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
            binding.j.g.visibility = View.GONE
            binding.j.m.visibility = View.VISIBLE

            binding.j.r.text =
                paymentResponse?.optString("live_streaming_pro_screen_title")
            binding.j.n.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_screen_body"))

            binding.j.b.text =
                paymentResponse?.optString("live_streaming_screen_primary_button_text")
            binding.j.c.text =
                paymentResponse?.optString("live_streaming_screen_secondary_button_text")
            try {
                v.s3(
                    this,
                    binding.j.m,
                    "https://media.app.example/android_resources/live-stream-payment-successful.json"
                )
            } catch (e: Exception) {
            }

            // The share-card image is loaded only when its key is non-empty. The card text and
            // button are still set, and the card container is hidden when its text is empty.
            if (paymentResponse?.optString("live_streaming_screen_share_card_media")
                    .isNullOrEmpty().not()) {
                v.q3(this,
                    paymentResponse?.optString("live_streaming_screen_share_card_media"),
                    binding.j.i,
                    false, false, -1, false, null, "", "")
            }

            binding.j.o.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_screen_share_card_text"))
            binding.j.d.text =
                paymentResponse?.optString("live_streaming_screen_share_card_button_text")
            binding.j.e.visibility =
                if (paymentResponse?.optString("live_streaming_screen_share_card_text").isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.j.f.visibility = View.GONE

            // The share button captures binding.j.k, not the whole screen, together with the
            // streaming share text.
            binding.j.d.setOnClickListener {
                shareText = paymentResponse?.optString("live_streaming_screen_share_text")
                shareView = binding.j.k
                shareViewFromStream()
            }

            binding.j.b.setOnClickListener {
                // When planType equals b.Q, a dialog is shown whose click goes to
                // onStreamingDialogAction. Any other plan type opens NewsFeedActivity with a
                // deep-link Uri.
                if (paymentRequest?.planType.equals(b.Q)) {
                    v.C3(this,
                        R.drawable.scorer_click_record,
                        "",
                        getString(R.string.info_msg_to_contact_scorer_for_ball_by_ball_video),
                        getString(R.string.btn_ok),
                        ""
                    ) { view ->
                        onStreamingDialogAction(view)
                    }
                } else {
                    //open match scoring detail screen
                    val intent = Intent(this, NewsFeedActivity::class.java)
                    intent.data = Uri.parse("https://home-screen.example/my-cricket/my-matches")
                    startActivity(intent)
                }
            }

            binding.j.c.setOnClickListener {
                q.a(this)
                    .b("ch_live_stream_go_to_match_payment_success")
                onBackPressed()
            }
        } else {
            supportActionBar?.hide()
            binding.l.b().visibility = View.GONE
            binding.r.visibility = View.GONE

            binding.j.b().visibility = View.GONE
            binding.k.b().visibility = View.VISIBLE
            binding.k.l.text =
                paymentResponse?.optString("live_streaming_success_msg_title")

            binding.k.m.text =
                paymentResponse?.optString("live_streaming_header_title")
            v.q3(this,
                paymentResponse?.optString("live_streaming_image_url"),
                binding.k.c,
                false, false, -1, false, null, "", "")

            binding.k.h.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_step_1_msg"))

            v.q3(this,
                paymentResponse?.optString("live_streaming_step_2_image_url"),
                binding.k.e,
                false, false, -1, false, null, "", "")

            binding.k.k.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_step_2_msg"))
            binding.k.b.text =
                paymentResponse?.optString("live_streaming_download_btn_text")

            binding.k.b.setOnClickListener {
                q.a(this)
                    .b("ch_live_stream_download_app_button_click")
                val data = Intent()
                data.putExtra(
                    "extra_is_start_streaming",
                    true
                )
                data.putExtra(
                    "extra_transaction_id",
                    paymentResponse?.optInt("streaming_paid_transaction_id")
                )
                data.putExtra(
                    "extra_streaming_purchased_plan_inning",
                    paymentResponse?.optInt("live_streaming_purchased_plan_inning")
                )
                setResult(
                    RESULT_OK,
                    data
                )

                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_playstore_streaming_url)))
                )
                finish()
            }
        }
    }

    /**
     * Wires every button once from onCreate. Several listeners are also triggered in code through
     * callOnClick: binding.C applies a promo, binding.M removes it, and binding.l.b acts according
     * to its current text.
     */
    private fun setupClickListeners() {
        binding.b.setOnClickListener {
            // Back navigation runs before the cancel event. The event is sent only for go_pro and
            // market_place, and any exception from it is only printed.
            onBackPressed()
            try {
                if (paymentRequest?.paymentFor.equals("go_pro")) {
                    q.a(this).b("cancel_pro_button_click", "planAmount", planAmount)
                } else if (paymentRequest?.paymentFor.equals("market_place")) {
                    q.a(this).b("cancel_market_button_click", "planAmount", planAmount)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Guest users are stopped here with a login message before validation or any request.
        binding.c.setOnClickListener {
            if (NorviRex.getInstance().isGuestUser()) {
                g.H(this, getString(R.string.please_login_msg))
                return@setOnClickListener
            }
            proceedToPay()
        }

        // Only the button label changes here. The checkbox value itself is read later, by
        // startPaymentRequest and applyInAppPurchaseModel.
        binding.d.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.c.text = getString(R.string.btn_subscribe)
            } else {
                binding.c.text = getString(R.string.pay_now)
            }
        }

        binding.u.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (NorviRex.getInstance().isGuestUser()) {
                    com.microsoft.clarity.z6.g.H(
                        this@MakePaymentGooglePlayActivityKt,
                        getString(R.string.please_login_msg)
                    )
                    return
                }
                // A tapped offer fills the coupon field and then runs the same path as the apply
                // button, so guest users are refused before either step.
                binding.g.setText(activeOffersAdapter?.data?.get(position)?.couponCode)
                activeOffersAdapter?.notifyDataSetChanged()
                binding.C.callOnClick()
            }
        })

        // Applies the typed code only when v.l2 returns false for the field text. Otherwise the
        // enter-promo-code message is shown.
        binding.C.setOnClickListener {
            if (!v.l2(binding.g.text.toString())) {
                applyPromoCode()
            } else {
                g.A(this, getString(R.string.err_enter_promo_code))
            }
        }

        // Undoes a promo: the coupon entry returns, planPrice goes back to planAmount, the struck
        // price is hidden, and both coupon ids return to -1. The subscription row is shown again
        // only when the plan allows subscriptions.
        binding.M.setOnClickListener {
            binding.o.visibility = View.VISIBLE
            binding.n.visibility = View.GONE
            planPrice = planAmount
            val currency =
                if (paymentRequest?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequest?.currency
            binding.E.text = currency + planPrice
            binding.E.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.dark_gray))
            binding.I.visibility = View.GONE
            couponMasterId = -1
            userCouponMappingId = -1
            promoApplied = false
            if (paymentScreenPlan?.isSubscriptionEnabledForPlan() == 1) {
                binding.x.visibility = View.VISIBLE
                binding.d.isChecked = paymentScreenPlan?.isDefaultSubscriptionOn() == 1
            }
        }

        binding.l.b.setOnClickListener {
            // The button's action is chosen by comparing its current text, case ignored. The
            // explore text opens the pro landing screen only for a valid device, and this screen
            // always finishes.
            if (binding.l.b.text.toString().equals(getString(R.string.explore_pro), true)) {
                if (NorviRex.getInstance().currentUser?.isValidDevice == 1) {
                    startActivity(Intent(this, ProLandingScreenActivityKt::class.java))
                    v.e(this, true)
                }
                setResult(RESULT_OK)
                finish()
            } else if (!binding.l.b.text.toString().equals(getString(R.string.btn_post_your_first_ad), true)
                && !binding.l.b.text.toString().equals(getString(R.string.btn_take_me_to_market_place), true)
                && !binding.l.b.text.toString().equals(getString(R.string.btn_take_me_to_jobs), true)
            ) {
                title = paymentRequest?.title
                binding.l.b().visibility = View.GONE
                binding.r.visibility = View.VISIBLE
                binding.i.visibility = View.VISIBLE
            } else {
                val data = Intent()
                // "Post your first ad" returns RESULT_OK with hasAddOption. "Take me to market
                // place" restarts NewsFeedActivity in a new task at parent position 3.
                if (binding.l.b.text.toString().equals(getString(R.string.btn_post_your_first_ad), true)) {
                    data.putExtra("hasAddOption", true)
                    setResult(RESULT_OK, data)
                    v.P(this)
                } else if (binding.l.b.text.toString()
                        .equals(getString(R.string.btn_take_me_to_market_place), true)
                ) {
                    val intent = Intent(this, NewsFeedActivity::class.java)
                    intent.putExtra("extra_parent_position", 3)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    v.e(this, true)
                    v.b2(progressDialog)
                }
            }
        }

        binding.D.setOnClickListener {
            startPaymentFlow()
        }
    }

    /**
     * LIVE_STREAM coupons go to the streaming promo endpoint and all others to the general one.
     * The request is built before the progress dialog opens, while the coupon field still holds
     * the code.
     */
    private fun applyPromoCode() {
        v.c2(this)
        val call: Call<JsonObject> = if (paymentRequest?.paymentFor == "LIVE_STREAM") {
            NorviRex.apiService.applyStreamingPromoCode(v.m4(this), NorviRex.getInstance().accessTokenV2, buildPromoCodeRequest())
        } else {
            NorviRex.apiService.applyPromoCode(v.m4(this), NorviRex.getInstance().accessTokenV2, buildPromoCodeRequest())
        }
        progressDialog = v.O3(this, true)
        a.b("applyPromoCode", call, object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    com.microsoft.clarity.z6.g.A(this@MakePaymentGooglePlayActivityKt, err.message)
                    com.microsoft.clarity.xl.e.b("err $err")
                    com.microsoft.clarity.z6.v.b2(progressDialog)
                    return
                }
                // Assumes a successful reply carries a JsonObject in data. Its price, coupon ids
                // and invalid_payment_message are read from that object.
                val jsonObject = JSONObject((response!!.data as JsonObject).toString())
                com.microsoft.clarity.xl.e.b("applyPromoCode $jsonObject")
                com.microsoft.clarity.z6.g.F(
                    this@MakePaymentGooglePlayActivityKt,
                    jsonObject.optString("message").toString()
                )
                // The coupon entry row (binding.o) is swapped for the applied-coupon row
                // (binding.n), which shows the code, and the input is cleared.
                binding.o.visibility = View.GONE
                binding.n.visibility = View.VISIBLE
                binding.B.text = binding.g.text.toString()
                binding.g.setText("")
                val oldCurrency =
                    if (paymentRequest?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequest?.currency
                // planPrice is still the old price here, so binding.I shows it before it is
                // replaced. Example: "999" is struck through, and binding.E then shows the
                // server's "799".
                binding.I.text = oldCurrency + planPrice
                promoApplied = true
                planPrice = jsonObject.optString("price").toString()
                val currency =
                    if (paymentRequest?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequest?.currency
                binding.E.text = currency + planPrice
                couponMasterId = jsonObject.optInt("coupon_master_id")
                userCouponMappingId = jsonObject.optInt("user_coupon_mapping_id")
                invalidPaymentMessage = jsonObject.optString("invalid_payment_message")
                if (paymentScreenPlan?.isSubscriptionEnabledForPlan() == 1) {
                    binding.x.visibility = View.VISIBLE
                    binding.d.isChecked = paymentScreenPlan?.isDefaultSubscriptionOn() == 1
                }
                binding.E.setTextColor(
                    androidx.core.content.ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.win_team)
                )
                com.microsoft.clarity.z6.v.b2(progressDialog)
            }
        })
    }

    /**
     * Adds the plan, payment id, UPI package and upper-cased product name, then fields that depend
     * on paymentFor. go_pro and streaming send planPrice, which is after any promo, while sponsor
     * and market place send paymentRequest.price. The reply starts the Play purchase through
     * applyInAppPurchaseModel.
     */
    private fun startPaymentRequest(paymentId: Int?) {
        progressDialog = v.O3(this, true)
        val request = JsonObject()
        request.addProperty("plan_id", paymentRequest?.planId)
        request.addProperty("payment_id", paymentId)
        request.addProperty("package_name", upiApp?.packageName)
        request.addProperty("product_name", paymentRequest?.paymentFor?.uppercase())
        when (paymentRequest?.paymentFor) {
            "go_pro" -> {
                try {
                    paymentRequest?.paymentGatewaySelectionEventName?.let {
                        q.a(this).b(
                            it, "selectedMerchant", getPaymentMethodName(),
                            "selectedGateway", selectedPaymentMethod, "planAmount", planPrice, "source", tagForEvent
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // go_pro asks for a subscription according to the checkbox at the moment of the
                // request.
                request.addProperty("is_subscription", if (binding.d.isChecked) 1 else 0)
                request.addProperty("amount", planPrice)
                request.addProperty("match_id", matchId)
                request.addProperty("coupon_master_id", couponMasterId)
                request.addProperty("user_coupon_mapping_id", userCouponMappingId)
                request.addProperty("is_upgrade", paymentRequest?.isUpgradePlan())
            }

            "SUPER_SPONSOR" -> {
                try {
                    paymentRequest?.paymentGatewaySelectionEventName?.let {
                        q.a(this).b(
                            it, "selectedMerchant", getPaymentMethodName(),
                            "selectedGateway", selectedPaymentMethod, "planAmount", planAmount, "source", tagForEvent
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                request.addProperty("amount", paymentRequest?.price)
                request.addProperty("sponsor_ids", paymentRequest?.paymentForIds)
                request.addProperty("tournament_id", paymentRequest?.marketPlaceOrJobOrTournamentId)
            }

            "market_place" -> {
                try {
                    q.a(this).b(
                        "market_plan_payment_gateway_selection", "selectedMerchant", getPaymentMethodName(),
                        "selectedGateway", selectedPaymentMethod, "planAmount", planAmount, "source", tagForEvent
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                request.addProperty("market_place_id", paymentRequest?.marketPlaceOrJobOrTournamentId)
                request.addProperty("amount", paymentRequest?.price)
                request.addProperty("seller_id", paymentRequest?.sellerOrJobUserId)
            }

            "SCORE_TICKER", "LIVE_STREAM" -> {
                try {
                    paymentRequest?.paymentGatewaySelectionEventName?.let {
                        q.a(this).b(
                            it, "selectedMerchant", getPaymentMethodName(), "selectedGateway", selectedPaymentMethod,
                            "planAmount", planAmount, "source", tagForEvent
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                request.addProperty("amount", planPrice)
                request.addProperty("match_id", matchId)
                request.addProperty("plan_type", paymentRequest?.planType)
                request.addProperty("coupon_master_id", couponMasterId)
                request.addProperty("user_coupon_mapping_id", userCouponMappingId)
                // matches_count is added only when matchCount is above 0, so a null or zero count
                // leaves the key out.
                if ((paymentRequest?.matchCount ?: 0) > 0) {
                    request.addProperty("matches_count", paymentRequest?.matchCount)
                }
            }
        }

        // If the service returns no Call, the method returns here without sending anything.
        val call: Call<JsonObject> =
            NorviRex.apiService.addInAppPaymentRequestAlt(v.m4(this), NorviRex.getInstance().accessTokenV2, request) ?: return
        e.b("add in app payment request $request")
        a.b("addInAppPaymentRequest", call, object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.b("addInAppPaymentRequest err $err")
                    com.microsoft.clarity.z6.g.A(this@MakePaymentGooglePlayActivityKt, err.message)
                    com.microsoft.clarity.z6.v.b2(progressDialog)
                    return
                }
                val jsonObject = response?.jsonObject
                com.microsoft.clarity.xl.e.b("addInAppPaymentRequest Response $jsonObject")
                // Only JSONException is caught here. The dialog is closed after the purchase query
                // has been started, not after the purchase ends.
                try {
                    applyInAppPurchaseModel(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                com.microsoft.clarity.z6.v.b2(progressDialog)
            }
        })
    }

    /**
     * Checks run in a fixed order and stop at the first failure: payment id, then email filled,
     * email valid, mobile filled and mobile length. Email and mobile are checked only while their
     * containers binding.p and binding.q are visible, and a failure focuses the field and scrolls
     * to it.
     */
    private fun validateInputs(): Boolean {
        if (paymentId < 0) {
            g.A(this, getString(R.string.error_select_payment_method))
            return false
        }
        if (binding.p.visibility == View.VISIBLE && !v.k2(binding.e)) {
            binding.e.requestFocus()
            scrollToView(binding.p)
            g.A(this, getString(R.string.error_enter_email))
            return false
        }
        if (binding.p.visibility == View.VISIBLE && !v.j2(binding.e.text.toString())) {
            binding.e.requestFocus()
            scrollToView(binding.p)
            g.A(this, getString(R.string.error_please_enter_valid_email))
            return false
        }
        if (binding.q.visibility == View.VISIBLE && !v.k2(binding.f)) {
            binding.f.requestFocus()
            scrollToView(binding.q)
            g.A(this, getString(R.string.error_enter_mobile))
            return false
        }
        // Example: with both limits at 10, "98765" (5 chars) and "98765432101" (11 chars) fail,
        // and "9876543210" passes.
        if (binding.q.visibility == View.VISIBLE
            && (binding.f.text.toString().length > maxMobileLength || binding.f.text.toString().length < minMobileLength)
        ) {
            binding.f.requestFocus()
            scrollToView(binding.q)
            g.A(this, getString(R.string.error_please_enter_valid__phone_number))
            return false
        }
        return true
    }

    /**
     * Reads the extra again on every call and sets both actualPrice and discountedPrice to price.
     * market_place requests get the AppThemeMarketPlace_NoActionBar style on top of the base
     * theme.
     */
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            val bundle = intent.extras
            paymentRequest = bundle?.get("extra_payment_details") as PaymentRequestDetails?
        }
        paymentRequest?.actualPrice = paymentRequest?.price
        paymentRequest?.discountedPrice = paymentRequest?.price
        if (paymentRequest?.paymentFor.equals("market_place")) {
            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true)
        }
        return theme
    }

    /**
     * Listeners are wired before setupPaymentDetails because that method may click binding.C to
     * apply an incoming coupon. The billing client is built before startBillingConnection
     * dereferences it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = s1.c(layoutInflater)
        setContentView(binding.b())
        q.a(this)
        setSupportActionBar(binding.z)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.elevation = 0f
        }

        setupClickListeners()

        // setup UI
        setupPaymentDetails()
        initBillingClient()
        startBillingConnection()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the billing client to a() when the activity is destroyed. It is null only if
        // onCreate never built it.
        billingClient?.a()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId


        // The toolbar home button uses the same path as system back, so the result extras match.
        return if (id == android.R.id.home) {
            onBackPressed()
            return true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Reports a failed purchase to the server
     *
     * @param errorCode
     * @param response
     */
    fun onPaymentError(errorCode: Int, response: String) {
        // errorCode is not sent. Only the message is sent, with TXN_FAILURE and an empty TXNID.
        updatePaymentRequest("TXN_FAILURE", JsonObject().apply {
            addProperty("error_message", response)
            addProperty("STATUS", "TXN_FAILURE")
            addProperty("TXNID", "")
        })
    }

    /**
     * Stores the selected payment method
     *
     * @param paymentMethod
     */
    fun onPaymentMethodSelected(paymentMethod: String) {
        selectedPaymentMethod = paymentMethod
        paymentId = 10
    }

    /**
     * Reports a pending purchase to the server
     *
     * @param transactionId
     * @param response
     */
    fun onPaymentPending(transactionId: String?, response: String) {
        // transactionId is not used. The purchase JSON gets TXN_PENDING and an empty TXNID, and
        // the ?. calls cover Gson returning null for empty input.
        val gson = Gson()
        val jsonObject = gson.fromJson(
            response,
            JsonObject::class.java
        )

        jsonObject?.addProperty("STATUS", "TXN_PENDING")
        jsonObject?.addProperty("TXNID", "")
        updatePaymentRequest("TXN_PENDING", jsonObject)
    }

    /**
     * Reports a successful purchase to the server
     *
     * @param transactionId
     * @param response
     */
    fun onPaymentSuccess(transactionId: String?, response: String) {
        // Adds the status and the Play orderId as TXNID to the purchase's own JSON before it is
        // sent to the server.
        val gson = Gson()
        val jsonObject = gson.fromJson(
            response,
            JsonObject::class.java
        )

        jsonObject.addProperty("STATUS", "TXN_SUCCESS")
        jsonObject.addProperty("TXNID", transactionId)
        updatePaymentRequest("TXN_SUCCESS", jsonObject)
    }

    override fun onStop() {
        a.a("getUserPaymentDetails")
        a.a("removeRegisteredDevice")
        a.a("premiumFeatureAddPaymentRequest")
        super.onStop()
    }

    /**
     * Sets a result only after a status-update reply has arrived. market_place adds hasAddOption
     * or is_market_place according to binding.l.b's text. LIVE_STREAM adds
     * extra_is_start_streaming false with the transaction and inning ids. v.P(this) runs in every
     * case.
     */
    override fun onBackPressed() {
        e.b("onPaymentError ---")
        if (paymentSuccess) {
            val data = Intent()
            if (paymentRequest?.paymentFor.equals("market_place")) {

                if (binding.l.b.text.toString()
                        .equals(getString(R.string.btn_post_your_first_ad), true)
                ) {
                    data.putExtra("hasAddOption", true)
                } else if (binding.l.b.text.toString()
                        .equals(getString(R.string.btn_take_me_to_market_place), true)
                ) {
                    data.putExtra("is_market_place", true)
                }
            } else if (paymentRequest?.paymentFor.equals("LIVE_STREAM")) {
                data.putExtra("extra_is_start_streaming", false)
                data.putExtra(
                    "extra_transaction_id",
                    paymentResponse?.optInt("streaming_paid_transaction_id")
                )
                data.putExtra(
                    "extra_streaming_purchased_plan_inning",
                    paymentResponse?.optInt("live_streaming_purchased_plan_inning")
                )
            }

            setResult(
                RESULT_OK,
                data
            )
        }
        v.P(this)
    }

    private fun scrollToView(viewToSnap: View) {
        // Scroll the form so the given view is visible
        binding.y.post {
            binding.y.scrollTo(0, viewToSnap.top)
        }
    }

    private fun shareViewFromStream() {
        shareImage()
    }

    /**
     * The sheet gets the captured bitmap, which is null if capture failed, together with shareText
     * and fixed type and title arguments. Any exception while creating or showing it is only
     * printed.
     */
    private fun shareImage() {
        try {
            val shareBottomSheet = ShareBottomSheetFragment.newInstance(captureShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", getString(R.string.pro))
            bundle.putString("extra_share_content_name", getString(R.string.pro))
            shareBottomSheet.arguments = bundle
            shareBottomSheet.show(supportFragmentManager, shareBottomSheet.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the positive button is handled. The streaming-start result is set only after a reply
     * has arrived, and v.P(this) runs either way.
     */
    private fun onStreamingDialogAction(view: View) {
        when (view.id) {
            R.id.btnPositive -> {
                if (paymentSuccess) {
                    q.a(this)
                        .b("ch_live_stream_start_streaming_payment_success")
                    val data = Intent()
                    data.putExtra(
                        "extra_is_start_streaming",
                        true
                    )
                    data.putExtra(
                        "extra_transaction_id",
                        paymentResponse?.optInt("streaming_paid_transaction_id")
                    )
                    data.putExtra(
                        "extra_streaming_purchased_plan_inning",
                        paymentResponse?.optInt("live_streaming_purchased_plan_inning")
                    )
                    setResult(
                        RESULT_OK,
                        data
                    )
                }

                v.P(this)
            }
        }
    }

    /**
     * Launches the flow for the first product whose id equals the model's productId. The billing
     * response code is only logged, and an empty list or no match starts nothing.
     */
    override fun s1(billingResult: BillingResult, list: List<ProductDetails>) {
        e.b("onProductDetailsResponse billingResult ${billingResult.responseCode} list ${list.size}")
        if (list.size > 0) {
            for (productDetail in list) {
                e.b("productDetail.productId ${productDetail.productId}  inAppProductId ${inAppPurchaseModel?.productId}")
                if (productDetail.productId.equals(inAppPurchaseModel?.productId)) {
                    launchBillingFlow(productDetail)
                    break
                }
            }
        }
    }

    /**
     * Shows the binding.l status panel with the title and HTML message, then branches on
     * paymentFor. go_pro moves to the full outcome screen. Other types show an image, and a button
     * that is retry on failure and hidden while pending. Each outcome sends its success or cancel
     * event when the request names one.
     */
    private fun showPaymentStatus(
        success: Boolean,
        isPending: Boolean,
        title: String?,
        message: String?,
    ) {
        binding.l.b().visibility = View.VISIBLE
        binding.r.visibility = View.GONE
        binding.i.visibility = View.GONE
        binding.l.e.text = title
        setTitle(title)
        binding.l.d.text = Html.fromHtml(message)

        if (paymentRequest?.paymentFor.equals("go_pro")) {
            if (success) {
                // The user is marked pro locally before the outcome screen appears, so later
                // screens see the upgraded user straight away.
                updateUserAsPro()
                binding.l.b.visibility = View.GONE
                showPaymentOutcome(success, isPending, title, message)
                try {
                    paymentRequest?.paymentSuccessFullEventName?.let {
                        q.a(this).b(it, "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showPaymentOutcome(success, isPending, title, message)
                try {
                    paymentRequest?.paymentCancelEventName?.let {
                        q.a(this).b(it, "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequest?.paymentFor.equals("market_place")) {
            if (success) {
                binding.l.b.visibility = View.VISIBLE
                q.a(this).d("IS_MARKET_PLAN", "1")
                v.q3(
                    this,
                    "https://media.app.example/android_resources/market_payment_sucess.png",
                    binding.l.c,
                    false, false, -1, false, null, "", ""
                )
                // A market place id of -1 means no listing yet, so the button offers to post a
                // first ad. Any other id takes the user back to the market place.
                if (paymentRequest?.marketPlaceOrJobOrTournamentId == -1) {
                    binding.l.b.text = getString(R.string.btn_post_your_first_ad)
                } else {
                    binding.l.b.text = getString(R.string.btn_take_me_to_market_place)
                }
                try {
                    q.a(this).b("market_purchase_successful", "planAmount", inAppPurchaseModel?.amount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                v.q3(
                    this,
                    "https://media.app.example/android_resources/" +
                            (if (isPending) "pending_payment_market.png" else "market_payment_error.png"),
                    binding.l.c,
                    false, false, -1, false, null, "", ""
                )
                if (!isPending) {
                    binding.l.b.text = getString(R.string.retry_payment)
                } else {
                    binding.l.b.visibility = View.GONE
                }
                try {
                    q.a(this).b("market_plan_cancel", "planAmount", inAppPurchaseModel?.amount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequest?.paymentFor.equals("LIVE_STREAM")) {
            if (success) {
                binding.l.b.visibility = View.VISIBLE
                // On success the streaming layout replaces the status panel, as built by
                // setupStreamingScreen.
                setupStreamingScreen()
                try {
                    paymentRequest?.paymentSuccessFullEventName?.let {
                        q.a(this).b(it, "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                v.q3(
                    this,
                    "https://media.app.example/android_resources/" +
                            (if (!isPending) "cancelled_payment_pro.png" else "pending_payment_pro.png"),
                    binding.l.c,
                    false, false, -1, false, null, "", ""
                )
                if (!isPending) {
                    binding.l.b.text = getString(R.string.retry_payment)
                } else {
                    binding.l.b.visibility = View.GONE
                }
                try {
                    paymentRequest?.paymentCancelEventName?.let {
                        q.a(this).b(it, "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequest?.paymentFor.equals("SUPER_SPONSOR")) {
            if (success) {
                binding.l.b.visibility = View.VISIBLE
                showSponsorSuccessScreen()
                try {
                    paymentRequest?.paymentSuccessFullEventName?.let {
                        q.a(this).b(it, "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                v.q3(
                    this,
                    "https://media.app.example/android_resources/" +
                            (if (!isPending) "cancelled_payment_pro.png" else "pending_payment_pro.png"),
                    binding.l.c,
                    false, false, -1, false, null, "", ""
                )
                if (!isPending) {
                    binding.l.b.text = getString(R.string.retry_payment)
                } else {
                    binding.l.b.visibility = View.GONE
                }
                try {
                    paymentRequest?.paymentCancelEventName?.let {
                        q.a(this).b(it, "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Keeps the pending update request locally until the server confirms the payment
     */
    private fun updatePaymentRequestLocal() {
        updateRequest = JsonObject()
        updateRequest!!.addProperty("customer_id", inAppPurchaseModel?.customerId)
        updateRequest!!.addProperty("order_id", inAppPurchaseModel?.orderId)
        updateRequest!!.addProperty("product_id", inAppPurchaseModel?.productId)
        updateRequest!!.addProperty("product_name", paymentRequest?.paymentFor?.uppercase())
        updateRequest!!.addProperty("obfuscated_external_account_id", purchase?.accountIdentifiers?.obfuscatedAccountId)
        updateRequest!!.addProperty("obfuscated_external_profile_id", purchase?.accountIdentifiers?.obfuscatedProfileId)
        updateRequest!!.addProperty("plan_id", paymentRequest?.planId)
        updateRequest!!.addProperty("payment_id", paymentId)
        updateRequest!!.addProperty("product_transaction_id", inAppPurchaseModel?.productTransactionId)
        if (paymentRequest?.paymentFor.equals("go_pro")) {
            updateRequest!!.addProperty("coupon_master_id", couponMasterId)
            updateRequest!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
            updateRequest!!.addProperty("plan_activated_date", paymentRequest?.planStartDate)
        } else if (paymentRequest?.paymentFor.equals("market_place")) {
            updateRequest!!.addProperty("seller_id", paymentRequest?.sellerOrJobUserId?.toString() ?: "-1")
            updateRequest!!.addProperty(
                "market_place_id",
                paymentRequest?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1"
            )
            updateRequest!!.addProperty("posted_date", v.j0("yyyy-MM-dd"))
        } else if (paymentRequest?.paymentFor.equals("LIVE_STREAM") || paymentRequest?.paymentFor.equals("SCORE_TICKER")) {
            updateRequest!!.addProperty("match_id", matchId)
            updateRequest!!.addProperty("match_count", paymentRequest?.matchCount ?: 0)
            updateRequest!!.addProperty("plan_type", paymentRequest?.planType)
            updateRequest!!.addProperty("coupon_master_id", couponMasterId)
            updateRequest!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
            updateRequest!!.addProperty("plan_activated_date", paymentRequest?.planStartDate)
        } else if (paymentRequest?.paymentFor.equals("SUPER_SPONSOR")) {
            updateRequest!!.addProperty("tournament_id", paymentRequest?.marketPlaceOrJobOrTournamentId)
        }
        e.b("updateMarketPlacePaymentRequest $updateRequest")
        val pendingRequests = r.f(this, b.m).k("pref_key_gpb_update_request")
        val array: JSONArray
        if (v.l2(pendingRequests)) {
            array = JSONArray()
            array.put(updateRequest)
        } else {
            array = JSONArray(pendingRequests)
            array.put(updateRequest)
        }
        r.f(this, b.m).r("pref_key_gpb_update_request", array.toString())
    }

    /**
     * Handles three cases. With no offers, the offers title (binding.A) and list (binding.u) are
     * hidden. The first call with offers creates the adapter from the offers valid for the plan.
     * Later calls replace the adapter's data with setNewData, and when no offer fits the plan both
     * views are hidden.
     */
    fun updatePromoCodes() {
        if (promoCodes.isNullOrEmpty()) {
            binding.A.visibility = View.GONE
            binding.u.visibility = View.GONE
        } else if (activeOffersAdapter == null) {
            val validOffers = promoCodes!!.filter {
                // The first build filters by paymentRequest.planId and later calls use the planId
                // field. populatePlanFields keeps the two equal before Z0 calls this.
                it.validPlans!!.contains(paymentRequest?.planId.toString())
            }
            if (validOffers.isNotEmpty()) {
                activeOffersAdapter = ProActiveOffersAdapterKt(R.layout.raw_active_pro_offers, validOffers)
                binding.u.adapter = activeOffersAdapter
                binding.A.visibility = View.VISIBLE
                binding.u.visibility = View.VISIBLE
            } else {
                binding.A.visibility = View.GONE
                binding.u.visibility = View.GONE
            }
        } else {
            val validOffers = promoCodes!!.filter {
                it.validPlans!!.contains(planId.toString())
            }
            if (validOffers.isNotEmpty()) {
                binding.A.visibility = View.VISIBLE
                binding.u.visibility = View.VISIBLE
                activeOffersAdapter?.setNewData(validOffers)
            } else {
                binding.A.visibility = View.GONE
                binding.u.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the purchase status with the order, product, plan and payment ids, plus fields that
     * depend on paymentFor, to updateInAppPaymentRequest. An error reply shows the failure panel
     * with the server message. Otherwise the reply is kept in paymentResponse and the status picks
     * the success, pending or failure panel.
     */
    private fun updatePaymentRequest(status: String, paymentResult: JsonObject?) {
        val request = JsonObject()
        request.addProperty("customer_id", inAppPurchaseModel?.customerId)
        request.addProperty("order_id", inAppPurchaseModel?.orderId)
        request.add("payment_response", paymentResult)
        request.addProperty("status", status)
        request.addProperty("product_id", inAppPurchaseModel?.productId)
        request.addProperty("product_name", paymentRequest?.paymentFor?.uppercase())
        request.addProperty("obfuscated_external_account_id", purchase?.accountIdentifiers?.obfuscatedAccountId)
        request.addProperty("obfuscated_external_profile_id", purchase?.accountIdentifiers?.obfuscatedProfileId)
        request.addProperty("plan_id", paymentRequest?.planId)
        request.addProperty("payment_id", paymentId)
        request.addProperty("product_transaction_id", inAppPurchaseModel?.productTransactionId)
        if (paymentRequest?.paymentFor.equals("go_pro")) {
            request.addProperty("coupon_master_id", couponMasterId)
            request.addProperty("user_coupon_mapping_id", userCouponMappingId)
            request.addProperty("plan_activated_date", paymentRequest?.planStartDate)
        } else if (paymentRequest?.paymentFor.equals("market_place")) {
            request.addProperty("seller_id", paymentRequest?.sellerOrJobUserId?.toString() ?: "-1")
            request.addProperty(
                "market_place_id",
                paymentRequest?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1"
            )
            request.addProperty("posted_date", v.j0("yyyy-MM-dd"))
        } else if (paymentRequest?.paymentFor.equals("LIVE_STREAM") || paymentRequest?.paymentFor.equals("SCORE_TICKER")) {
            request.addProperty("match_id", matchId)
            request.addProperty("match_count", paymentRequest?.matchCount ?: 0)
            request.addProperty("plan_type", paymentRequest?.planType)
            request.addProperty("coupon_master_id", couponMasterId)
            request.addProperty("user_coupon_mapping_id", userCouponMappingId)
            request.addProperty("plan_activated_date", paymentRequest?.planStartDate)
        } else if (paymentRequest?.paymentFor.equals("SUPER_SPONSOR")) {
            request.addProperty("tournament_id", paymentRequest?.marketPlaceOrJobOrTournamentId)
        }
        e.b("updateMarketPlacePaymentRequest $request")
        a.b(
            "updatePaymentRequest",
            NorviRex.apiService.updateInAppPaymentRequest(v.m4(this), NorviRex.getInstance().accessTokenV2, request),
            object : n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    com.microsoft.clarity.z6.v.b2(progressDialog)
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        showPaymentStatus(false, false, getString(R.string.payment_fail), err.message)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("updatePaymentRequest $response")
                    var array: JSONArray? = null
                    paymentResponse = response?.jsonObject
                    isClaimTShirtEligible = paymentResponse?.optInt("is_claim_annum_tshirt") == 1
                    proPlanType = paymentResponse?.optString("plan_type")
                    val pendingRequests = com.microsoft.clarity.z6.r
                        .f(this@MakePaymentGooglePlayActivityKt, com.microsoft.clarity.z6.b.m)
                        .k("pref_key_gpb_update_request")
                    if (status.equals("TXN_SUCCESS", true)) {
                        showPaymentStatus(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            if (isClaimTShirtEligible) paymentResponse?.optString("message_new")
                            else paymentResponse?.optString("message")
                        )
                        // On TXN_SUCCESS the last entry of the stored pending list is removed and
                        // the list is written back. Example: "[A,B]" becomes "[A]". Pending and
                        // failed replies leave the stored list as it is.
                        if (!com.microsoft.clarity.z6.v.l2(pendingRequests)) {
                            array = JSONArray(pendingRequests)
                            if (array.length() > 0) {
                                array.remove(array.length() - 1)
                            }
                        }
                    } else if (status.equals("TXN_PENDING", true)) {
                        showPaymentStatus(
                            false,
                            true,
                            getString(R.string.payment_pendding),
                            getString(R.string.payment_pendding_msg)
                        )
                    } else {
                        showPaymentStatus(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    if (array != null) {
                        com.microsoft.clarity.z6.r
                            .f(this@MakePaymentGooglePlayActivityKt, com.microsoft.clarity.z6.b.m)
                            .r("pref_key_gpb_update_request", array.toString())
                    }
                    com.microsoft.clarity.z6.v.b2(progressDialog)
                    // This runs for every reply that is not an error, including pending and failed
                    // purchases.
                    paymentSuccess = true
                }
            }
        )
    }

    /**
     * Marks the cached user as pro on a valid device with the plan type from the reply. It zeroes
     * the two trial preferences and saves the user through updateUser with its JSON.
     */
    private fun updateUserAsPro() {
        val user = NorviRex.getInstance().currentUser!!
        user.setIsPro(1)
        user.setIsValidDevice(1)
        user.setProPlanType(proPlanType)
        r.f(this, b.m).p("pref_is_trial_pro", 0)
        r.f(this, b.m).p("pref_is_trial_check", 0)
        NorviRex.getInstance().updateUser(user.toJson())
    }

    /**
     * go_pro outcome screen. It hides the status panel and the form and shows binding.m with texts
     * from paymentResponse. Success styling follows proPlanType: "monthly", "infinity" or
     * "yearly". On failure the secondary button retries unless the payment is pending, and the
     * share and claim actions are wired at the end.
     */
    private fun showPaymentOutcome(
        success: Boolean,
        isPending: Boolean,
        title: String?,
        message: String?,
    ) {
        binding.l.b().visibility = View.GONE
        binding.r.visibility = View.GONE

        binding.m.b().visibility = View.VISIBLE

        var type = ""
        binding.m.o.text =
            paymentResponse?.optString("success_screen_title")

        if (paymentResponse != null && paymentResponse!!.has("success_screen_description")) {
            binding.m.n.text =
                Html.fromHtml(paymentResponse?.optString("success_screen_description"))
        }

        if (success) {
            try {
                binding.m.l.setAnimation(R.raw.tick_animation)
                binding.m.l.playAnimation()
            } catch (ignored: Exception) {
            }

            if (paymentResponse?.optString("success_screen_chart_media").isNullOrEmpty().not()) {
                v.q3(this,
                    paymentResponse?.optString("success_screen_chart_media"),
                    binding.m.f,
                    false, false, -1, false, null, "", "")
            }

            binding.m.m.text =
                Html.fromHtml(paymentResponse?.optString("success_screen_chart_text"))

            binding.m.d.text =
                paymentResponse?.optString("success_screen_chart_button_text")

            binding.m.e.visibility =
                if (paymentResponse?.optString("success_screen_chart_text").isNullOrEmpty()) View.GONE else View.VISIBLE

            // proPlanType comes from the reply's plan_type. Any other value keeps the layout's
            // default colours and images and leaves type as "".
            when (proPlanType) {
                "monthly" -> {
                    type = "Moon"
                    binding.m.c.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.m.b.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    binding.m.c.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.m.c.setTextColor(
                        androidx.core.content.ContextCompat.getColor(this, R.color.white)
                    )

                    binding.m.c.visibility =
                        if (paymentResponse?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.m.b.visibility =
                        if (paymentResponse?.optString("success_screen_primary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE

                    binding.m.j.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.yellow_count))
                    v.q3(
                        this,
                        "https://media.app.example/android_resources/moon_bg.png",
                        binding.m.g,
                        false, false, -1, false, null, "", ""
                    )
                }

                "infinity" -> {
                    binding.m.c.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.m.b.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    binding.m.c.setBackgroundResource(
                        if (isClaimTShirtEligible)
                            R.drawable.ripple_btn_from_gallary
                        else
                            R.drawable.ripple_btn_save
                    )
                    binding.m.c.setTextColor(
                        if (isClaimTShirtEligible) androidx.core.content.ContextCompat.getColor(this, R.color.color_72797f)
                        else androidx.core.content.ContextCompat.getColor(this, R.color.white)
                    )

                    binding.m.c.visibility = View.VISIBLE
                    // For "infinity", the claim button appears only when the user may claim and
                    // the primary text is not blank. The secondary button is always shown.
                    binding.m.b.visibility =
                        if (isClaimTShirtEligible && paymentResponse?.optString("success_screen_primary_button_text").isNullOrBlank().not()) View.VISIBLE else View.GONE
                    binding.m.j.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.red_link))

                    v.q3(
                        this,
                        "https://media.app.example/android_resources/infiity_bg.png",
                        binding.m.g,
                        false, false, -1, false, null, "", ""
                    )
                }

                "yearly" -> {
                    type = "Annum"
                    binding.m.c.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.m.b.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    binding.m.c.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.m.c.setTextColor(
                        androidx.core.content.ContextCompat.getColor(this, R.color.color_72797f)
                    )

                    binding.m.b.visibility =
                        if (isClaimTShirtEligible && paymentResponse?.optString("success_screen_primary_button_text").isNullOrBlank().not()) View.VISIBLE else View.GONE
                    binding.m.c.visibility =
                        if (paymentResponse?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.m.j.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.win_team))
                    v.q3(
                        this,
                        "https://media.app.example/android_resources/annum_bg.png",
                        binding.m.g,
                        false, false, -1, false, null, "", ""
                    )
                }
            }
        } else {
            try {
                if (isPending) {
                    binding.m.l.setAnimation(R.raw.pending)
                    binding.m.l.playAnimation()
                } else {
                    binding.m.l.setAnimation(R.raw.cross_animation)
                    binding.m.l.playAnimation()
                }
            } catch (ignored: Exception) {
            }

            binding.m.e.visibility = View.GONE
            binding.m.b.visibility = View.GONE
            if (!isPending) {
                binding.m.c.visibility = View.VISIBLE
                binding.m.c.text = getString(R.string.retry_payment)
            } else {
                binding.m.c.visibility = View.GONE
            }

            when (proPlanType) {
                "monthly" -> {
                    binding.m.c.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.m.c.setTextColor(
                        androidx.core.content.ContextCompat.getColor(this, R.color.white)
                    )

                    binding.m.j.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.yellow_count))
                    v.q3(
                        this,
                        "https://media.app.example/android_resources/moon_bg.png",
                        binding.m.g,
                        false, false, -1, false, null, "", ""
                    )
                }

                "infinity" -> {
                    binding.m.c.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.m.c.setTextColor(
                        androidx.core.content.ContextCompat.getColor(this, R.color.white)
                    )

                    binding.m.j.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.red_link))
                    v.q3(
                        this,
                        "https://media.app.example/android_resources/infiity_bg.png",
                        binding.m.g,
                        false, false, -1, false, null, "", ""
                    )
                }

                "yearly" -> {
                    type = "Annum"
                    binding.m.c.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.m.c.setTextColor(
                        androidx.core.content.ContextCompat.getColor(this, R.color.win_team)
                    )

                    binding.m.j.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.win_team))
                    v.q3(
                        this,
                        "https://media.app.example/android_resources/annum_bg.png",
                        binding.m.g,
                        false, false, -1, false, null, "", ""
                    )
                }
            }
        }

        // After success the secondary button opens the pro landing screen, but only for a valid
        // device, then finishes with RESULT_OK. After failure it returns to the payment form for
        // another try.
        binding.m.c.setOnClickListener {
            if (success) {
                if (NorviRex.getInstance().currentUser?.isValidDevice == 1) {
                    val intent = Intent(
                        this,
                        ProLandingScreenActivityKt::class.java
                    )
                    startActivity(intent)
                    v.e(this, true)
                }
                setResult(
                    RESULT_OK
                )
                finish()
            } else {
                setTitle(paymentRequest?.title)
                binding.l.b().visibility = View.GONE
                binding.m.b().visibility = View.GONE
                binding.r.visibility = View.VISIBLE
                binding.i.visibility = View.VISIBLE
            }
        }

        // Opens the T-shirt claim screen and returns RESULT_OK with that same Intent before
        // finishing.
        binding.m.b.setOnClickListener {
            try {
                q.a(this)
                    .b("claim_tshirt_payment")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val intent = Intent(
                this,
                ClaimTShirtActivityKt::class.java
            )
            startActivity(intent)
            v.e(this, true)
            setResult(
                RESULT_OK,
                intent
            )
            finish()
        }

        // Copies the plan word chosen above, "Moon", "Annum" or "", into a val for the share
        // listener.
        val finalType = type
        binding.m.d.setOnClickListener {
            shareLink = "https://app.example/go-pro-landing"
            shareLink = "https://app.example/go-pro-landing".replace(
                " ",
                "-"
            )
            // The share text puts the plan word and the landing link into
            // R.string.msg_share_pro_success, and the chart image binding.m.f is what gets
            // captured.
            shareText = getString(
                R.string.msg_share_pro_success,
                finalType,
                shareLink
            )
            shareView = binding.m.f
            shareViewFromStream()
        }
    }

    companion object
}
