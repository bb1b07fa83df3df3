package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.norvirex.norvirex.model.UpiAppDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.q1
import com.microsoft.clarity.z6.v
import com.razorpay.ApplicationDetails
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.models.CreditCard
import org.json.JSONObject

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, d1,
    com.microsoft.clarity.km.c, com.microsoft.clarity.u4.d, com.microsoft.clarity.u4.f, com.microsoft.clarity.u4.h {
    var progressDialog: Dialog? = null
    private var paymentReference: String? = null
    private var paymentId = 0
    private var upiApps: ArrayList<UpiAppDetails>? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private lateinit var binding: q1
    private var selectedUpiApp: UpiAppDetails? = null
    private var paymentMethod: String? = null
    private var promoCodes: ArrayList<PromoCodeModel>? = null
    private var paymentDataModels: ArrayList<PaymentDataModel>? = null
    private var paymentDataList: ArrayList<PaymentDataModel>? = null
    private var selectedPaymentData: PaymentDataModel? = null
    private var paymentFor: String? = null
    private var matchId = 0
    private var planAmount: String? = null
    private var planId: Int? = null
    private var creditCard: CreditCard? = null
    private var apiKey: String? = null
    private var payTmRequestParams: PayTmRequestParams? = null
    private var selectedPosition = 0
    private var isSelectTheme = false
    private var contentView: View? = null

    fun onNextClick(view: View?) {
        // The comparison is case-sensitive. A null plan type goes to the else branch, since equals
        // on a null receiver is false for a non-null argument.
        if (paymentRequestDetails?.getPlanType().equals(com.microsoft.clarity.z6.b.Q, false)) {

            // The result is set before v.P finishes the screen, so the caller can tell that a
            // theme was selected.
            if (isSelectTheme) {
                val intent = Intent()
                intent.putExtra("extra_is_select_theme", true)
                setResult(Activity.RESULT_OK, intent)
            }
            v.P(this)

        } else {

            val intent = Intent(this, NewsFeedActivity::class.java)
            intent.data =
                Uri.parse("https://home-screen.in/my-cricket/my-matches")
            startActivity(intent)
        }
    }

    fun onBackArrowClick(view: View?) {
        onBackPressed()
    }

     fun onDoneClick(view: View?) {
        setResult(Activity.RESULT_OK, Intent())
        v.P(this)
    }


    fun onCloseClick(view: View?) {
        onBackPressed()
    }


    private fun scrollToView(editView: View) {
        binding.K.scrollTo(0, editView.top)
    }

    /**
     * Centre alignment makes drawText treat x as the horizontal midpoint. The 1px shadow in the
     * text colour thickens the glyph edges slightly.
     */
    fun createCenteredTypefacePaint(colorRes: Int, textSize: Float, typefaceAssetName: String): Paint {
        val typefaceText = UtilityClass.getCustomTypeFacePaint(this, textSize, typefaceAssetName, colorRes)
        typefaceText.textAlign = android.graphics.Paint.Align.CENTER // Center-align text
        typefaceText.setShadowLayer(
            1f, 0f, 0f,
            com.microsoft.clarity.h0.b.c(this, colorRes)
        )
        return typefaceText
    }

    fun addUpiApps(appDetails: List<ApplicationDetails>) {
        com.microsoft.clarity.xl.e.b("upi app --- " + appDetails.size)
        appDetails.forEach {
            // Nothing is added when upiApps is still null, because the safe call skips each add.
            upiApps?.add(UpiAppDetails(it.getAppName(), it.getIconBase64(), it.getPackageName()))
        }
    }


    fun showPaymentDetails(view: View?) {
        setTitle(paymentRequestDetails?.getTitle())
        binding.p.b().visibility = View.GONE
        binding.q.b().visibility = View.GONE
        binding.z.visibility = View.VISIBLE
        binding.m.visibility = View.VISIBLE
    }

    fun onCancelClick(view: View?) {
        // onBackPressed runs before the analytics event. Any failure while logging is caught, so
        // it never blocks cancelling.
        onBackPressed()
        try {
            // Only "go_pro" and "market_place" are logged. Other payment types cancel without an
            // event.
            if (paymentRequestDetails?.getPaymentFor().equals("go_pro", false)) {
                q.a(this).b("cancel_pro_button_click", KEY_PLAN_AMOUNT, planAmount)
            } else if (paymentRequestDetails?.getPaymentFor().equals("market_place", false)) {
                q.a(this).b("cancel_market_button_click", KEY_PLAN_AMOUNT, planAmount)

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    var paymentResponse: JSONObject? = null
    var isRequestUpdated: Boolean = false
    private var isClaimAnnumTshirt: Boolean = false
    private var planType: String? = null


    fun updateSubscriptionPayment(requestObject: JsonObject?, isSuccess: Boolean) {
        // plan_id is overwritten on the caller's object. A null requestObject is still sent, just
        // without plan_id.
        requestObject?.addProperty("plan_id", planId)

        val call = NorviRex.apiService.updateSubscriptionPaymentRequest(
            v.m4(this),
            NorviRex.getApp().accessToken2,
            requestObject
        )
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "updateSubcriptionPaymentRequest",
            call,
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (errorResponse != null) {
                        com.microsoft.clarity.xl.e.b("err $errorResponse")
                        com.microsoft.clarity.z6.g.A(this@MakePaymentAlternatePaymentActivityKt, errorResponse.message)
                        v.b2(progressDialog)
                        return
                    }


                    com.microsoft.clarity.xl.e.b("updateSubcriptionPaymentRequest $baseResponse")
                    // A non-error callback is assumed to carry a body, so a null baseResponse here
                    // throws instead of being reported.
                    paymentResponse = baseResponse!!.getJsonObject()
                    // The T-shirt flag changes which server message is shown: "message_new" when
                    // it equals 1, otherwise "message".
                    isClaimAnnumTshirt =
                        paymentResponse != null && paymentResponse?.optInt("is_claim_annum_tshirt") == 1
                    planType = paymentResponse?.optString("plan_type")

                    // isSuccess only chooses which result screen is shown. The server update above
                    // is sent for both outcomes so the server records failures as well.
                    if (isSuccess) {
                        showPaymentResult(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            if (isClaimAnnumTshirt) paymentResponse?.optString("message_new") else paymentResponse?.optString(
                                "message"
                            )
                        )
                        // Runs only after the server has accepted the update, never for a failed
                        // payment.
                        onSubscriptionPaymentSuccess()

                    } else {
                        showPaymentResult(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    // Not set on the error branch, so a failed server update leaves
                    // isRequestUpdated false.
                    isRequestUpdated = true
                    v.b2(progressDialog)
                }
            })
    }

    fun buildCouponJson(): JsonObject {
        val requestJson = JsonObject()
        // Coupon text is sent as typed, with no trimming or empty check.
        requestJson.addProperty("coupon_code", binding.k.getText().toString())
        requestJson.addProperty("amount", planAmount)
        requestJson.addProperty("plan_id", planId)
        requestJson.addProperty("type", paymentRequestDetails?.getPaymentFor())
        return requestJson
    }

    fun updateSuperSponsorPayment(status: String?, responseObject: JsonObject?) {
        val requestJson = JsonObject()
        requestJson.addProperty("cust_id", payTmRequestParams?.customerId)
        requestJson.addProperty("payment_transaction_id", payTmRequestParams?.paymentTransactionId)
        requestJson.addProperty("order_id", payTmRequestParams?.orderId)
        requestJson.add("payment_response", responseObject)
        requestJson.addProperty("plan_id", paymentRequestDetails?.getPlanId())
        requestJson.addProperty("payment_id", paymentId)
        requestJson.addProperty("tournament_id", paymentRequestDetails?.getMarketPlaceOrJobOrTournamentId())
        requestJson.addProperty("status", status)

        com.microsoft.clarity.xl.e.b("updateSuperSponsorPayment $requestJson")
        val call = NorviRex.apiService.updateSuperSponsorPayment(
            v.m4(this),
            NorviRex.getApp().accessToken2, requestJson
        )
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "updateSuperSponsorPayment",
            call,
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (errorResponse != null) {
                        com.microsoft.clarity.xl.e.b("updateSuperSponsorPaymenterr $errorResponse")
                        showPaymentResult(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            errorResponse.message
                        )
                        v.b2(progressDialog)
                        return
                    }

                    com.microsoft.clarity.xl.e.b("updateLiveStreamPayment Response $baseResponse")
                    paymentResponse = baseResponse!!.getJsonObject()
                    // The status is compared without regard to case, so "txn_success" also counts
                    // as success.
                    if (status.equals("TXN_SUCCESS", true)) {
                        showPaymentResult(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            paymentResponse?.optString("message")
                        )
                        // Unlike the market-place flow, isRequestUpdated is only set here on a
                        // successful transaction.
                        isRequestUpdated = true
                    } else {
                        showPaymentResult(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    v.b2(progressDialog)
                }
            })

    }

    /**
     * Returns "" for any method other than wallet, netbanking or upi. A UPI choice with no package
     * name is labelled "Other VPA".
     */
    val paymentMethodTitle: String?
        /**
         * @return title of the selected payment method
         */
        get() {
            var paymentMethodTitle: String? = ""
            when (paymentMethod) {
                "wallet", "netbanking" -> paymentMethodTitle = selectedPaymentData?.title
                "upi" -> {
                    paymentMethodTitle = if (selectedUpiApp?.getPackageName().isNullOrEmpty()) {
                        "Other VPA"
                    } else {
                        selectedUpiApp?.getAppName()
                    }
                }
            }
            return paymentMethodTitle
        }

    fun updateMarketPlacePayment(status: String?, responseObject: JsonObject?) {
        // Throws if payTmRequestParams was never set. Missing seller or item ids are sent as "-1"
        // rather than null.
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId, 0,
            payTmRequestParams!!.checksum,
            responseObject, status,
            paymentRequestDetails?.getSellerOrJobUserId()?.toString() ?: "-1",
            paymentRequestDetails?.getMarketPlaceOrJobOrTournamentId()?.toString() ?: "-1",
            v.j0("yyyy-MM-dd")
        )

        com.microsoft.clarity.xl.e.b("updateMarketPlacePaymentRequest $request")
        val call =
            NorviRex.apiService.updatePaymentRequest(
                v.m4(
                    this
                ),
                NorviRex.getApp().accessToken2, request
            )
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("updatePaymentRequest", call, object : com.microsoft.clarity.d7.n() {
            override fun a(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("err $errorResponse")
                    showPaymentResult(
                        false,
                        false,
                        getString(R.string.payment_fail),
                        errorResponse.message
                    )
                    v.b2(progressDialog)
                    return
                }
                com.microsoft.clarity.xl.e.b("updatePaymentRequest $baseResponse")
                val jsonObject = baseResponse!!.getJsonObject()

                if (status.equals("TXN_SUCCESS", true)) {
                    showPaymentResult(
                        true,
                        false,
                        getString(R.string.payment_successful),
                        jsonObject.optString("message")
                    )
                } else {
                    showPaymentResult(
                        false,
                        false,
                        getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }

                // Set for both success and failure once the server responds, but not on an error
                // response.
                isRequestUpdated = true
                v.b2(progressDialog)
            }
        })

    }

    /**
     * Builds a shareable image stacked top to bottom as logo, captured contentView and a website
     * footer. Returns null when any step throws.
     */
    fun createShareBitmap(): Bitmap? {
        try {
            // Width and height fall back to 0 when contentView is null. Bitmap.createBitmap
            // rejects a zero size with an exception, which the catch turns into a null return.
            val canvasBitmap = Bitmap.createBitmap(
                contentView?.width ?: 0,
                contentView?.height ?: 0, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(canvasBitmap)
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            contentView?.draw(canvas)

            // Create a bitmap for the footer text
            val footerBitmapFooter = Bitmap.createBitmap(
                canvas.width, 80,
                Bitmap.Config.ARGB_8888
            )
            val footerCanvasFooter = Canvas(footerBitmapFooter)
            val textPaintFooter = createCenteredTypefacePaint(
                colorRes = R.color.black,
                40f, getString(R.string.font_sourcesans_pro_regular)
            )
            // Text is drawn at half the footer width because the paint is centre-aligned, so x is
            // the text's midpoint rather than its left edge.
            footerCanvasFooter.drawText(
                getString(R.string.website_link),
                (footerCanvasFooter.width / 2).toFloat(),
                30f, textPaintFooter
            )

            // Combine all three bitmaps into a single one
            val resultBitmap = Bitmap.createBitmap(
                canvasBitmap.width,
                canvasBitmap.height + logoBitmap.height + footerBitmapFooter.height,
                Bitmap.Config.ARGB_8888
            )
            val resultCanvas = Canvas(resultBitmap)
            resultCanvas.drawColor(
                com.microsoft.clarity.h0.b.c(
                    this, R.color.raw_background
                )
            )
            // Logo is centred horizontally with a 10px top margin. Example: a 1080px-wide content
            // view and a 200px-wide logo give x = 540 - 100 = 440.
            resultCanvas.drawBitmap(
                logoBitmap, (canvasBitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                10f, null
            )
            // The captured screen sits directly below the logo, offset by its height plus the same
            // 10px margin used above it.
            resultCanvas.drawBitmap(
                canvasBitmap, 0f,
                (logoBitmap.height + 10).toFloat(), null
            )
            // The footer starts 25px below the content, so the first 10px cover the logo's top
            // margin and the remaining 15px leave a gap. The result height adds no padding, so the
            // footer's lower 25 of its 80px fall outside the bitmap and are clipped. The URL text
            // baseline at y=30 stays visible.
            resultCanvas.drawBitmap(
                footerBitmapFooter, 0f,
                (logoBitmap.height + canvasBitmap.height + 25).toFloat(), null
            )
            return resultBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    companion object {
         const val KEY_PAYMENT_FOR: String = "payment_for"
        private const val EXTRA_CREDIT_CARD = "extra_credit_card"
        const val EXTRA_DATA: String = "extra_data"

        private const val KEY_PROMO_CODE = "promo_code"
        private const val KEY_PLAN_AMOUNT = "planAmount"

        private const val KEY_SELECTED_PAYMENT_POSITION = "key_selected_payment_position"
        private const val KEY_SELECTED_UPI_APP_POSITION = "key_selected_upi_app_position"

        private const val hideCliqStoreFrontApp = true
    }
}
