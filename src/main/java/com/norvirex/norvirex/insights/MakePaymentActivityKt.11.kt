package com.norvirex.norvirex.insights

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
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
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.km.c as CreditCardListener
import com.microsoft.clarity.jm.a as CardType
import com.microsoft.clarity.databinding.PaymentScreenBinding
import com.microsoft.clarity.b7.d1 as PaymentFlowListener
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import org.json.JSONException
import org.json.JSONObject

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, PaymentFlowListener,
    CreditCardListener {
    private var isPaymentStarted = false
    var planJson: JSONObject? = null
    var isRenew = false
    private var transactionId: String? = null
    private var contentView: View? = null
    private var creditCard: CreditCard? = null
    private lateinit var binding: PaymentScreenBinding
    var progressDialog: Dialog? = null
    var insightPricingPlan: InsightPricingPlanPaymentKt? = null
    var razorpay: Razorpay? = null
    var paymentScreenPlanData: PaymentScreenPlanData? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var proActiveOffersAdapter: ProActiveOffersAdapterKt? = null
    var planPosition = 0
    private var selectedUpiApp: UpiAppDetails? = null
    private var paymentJson: JSONObject? = null
    private var selectedPaymentData: PaymentDataModel? = null
    var source: String? = null
    private var promoCodeList: ArrayList<PromoCodeModel>? = null
    var upiAppList: ArrayList<UpiAppDetails> = ArrayList()
    var paymentOptionList: ArrayList<PaymentDataModel> = ArrayList()
    private var promoCode: String? = null
    private var orderId: String? = null
    private var discountAmount: Int? = null
    private var isPromoCodeApplied = false
    private var finalAmount: Int? = null
    private var subscriptionId: String? = null
    private var currencyCode: String? = null
    var planType: String? = null
    private var paymentMethod: String? = null

    fun getPaymentMethodTitle(): String? {
        // Any other payment method, including null, gives an empty title rather than null.
        return when (paymentMethod) {
            "upi" -> if (selectedUpiApp?.packageName.isNullOrEmpty()) "Other VPA" else selectedUpiApp?.appName
            "netbanking",
            "wallet" -> selectedPaymentData?.title

            else -> ""
        }
    }

    fun captureShareBitmap(): Bitmap? {
        try {
            // A zero width or height from a null or unmeasured contentView makes createBitmap
            // throw; the catch below then turns that into a null return.
            val resultBitmap = Bitmap.createBitmap(contentView?.width ?: 0, contentView?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            contentView?.draw(canvas)

            // The watermark strip is as wide as the captured content so its text can be centred on
            // the same axis as the logo.
            val bmpWithTextWatermark = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWater = Canvas(bmpWithTextWatermark)
            val paint: Paint =
                createTextPaint(R.color.black, 40f, getString(R.string.font_sourcesans_pro_regular))
            // x is the strip's midpoint, so the text only centres if the paint from
            // createTextPaint uses centre alignment.
            canvasWater.drawText(
                getString(R.string.website_link),
                (canvasWater.width / 2).toFloat(),
                30f,
                paint
            )

            // Final height stacks the captured view, the logo and the 80px watermark strip; e.g. a
            // 1000px view, 120px logo gives 1200px total.
            val finalBmp = Bitmap.createBitmap(
                resultBitmap.width,
                resultBitmap.height + logo.height + bmpWithTextWatermark.height,
                Bitmap.Config.ARGB_8888
            )
            val canvasFinal = Canvas(finalBmp)
            // Fills the whole canvas first so the margins and any transparent pixels around the
            // logo and content show the background colour.
            canvasFinal.drawColor(ContextCompat.getColor(this, R.color.raw_background))
            // Centres the logo horizontally with a 10px top margin; e.g. width 1000, logo 200
            // gives x = 400.
            canvasFinal.drawBitmap(logo, (resultBitmap.width / 2) - (logo.width / 2).toFloat(), 10f, null)
            // The content starts 10px below the logo to leave room for the logo's top margin.
            canvasFinal.drawBitmap(resultBitmap, 0f, (logo.height + 10).toFloat(), null)
            // The strip is drawn 25px below the content, so its bottom 15px falls outside the
            // bitmap; the text baseline at 30px stays visible.
            canvasFinal.drawBitmap(
                bmpWithTextWatermark,
                0f,
                (logo.height + resultBitmap.height + 25).toFloat(),
                null
            )
            return finalBmp

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    fun requestSubscription(clickType: Int, planId: Int) {
        // The progress dialog is kept in a field so the callback can dismiss it on both the error
        // and the success path.
        progressDialog = AppUtils.showProgress(this, true)
        val jsonObjectCreateSubscription = JsonObject()
        jsonObjectCreateSubscription.addProperty("plan_id", planId)
        // Plan id 5 is requested as a monthly subscription; every other id is sent as yearly.
        if (planId == 5)
            jsonObjectCreateSubscription.addProperty("type", "monthly")
        else
            jsonObjectCreateSubscription.addProperty("type", "yearly")

        AppLogger.debug("getsubscription_id $jsonObjectCreateSubscription")
        ApiClient.callApi(
            "getsubscription_id",
            NorviRex.apiService.getSubscriptionId(
                AppUtils.getCurrentDateTime(this),
                NorviRex.getInstance().accessToken2,
                jsonObjectCreateSubscription
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        AppLogger.debug("err $error")
                        DialogUtils.showError(this@MakePaymentActivityKt, error.message)
                        AppUtils.dismissProgress(progressDialog)
                    } else {
                        val jsonObjectGetSubcriptionId = response?.jsonObject
                        AppLogger.debug("getsubscription_id $jsonObjectGetSubcriptionId")
                        // A JSONException while applying the response is only logged, so the
                        // dialog is still dismissed and the screen stays usable.
                        try {
                            applyPaytmParams(jsonObjectGetSubcriptionId, true)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        AppUtils.dismissProgress(progressDialog)
                    }
                }
            }
        )
    }

    override fun O1(oldPosition: Int, newPosition: Int) {}

    override fun S1(creditCardNumber: String) {}

    fun reloadPaymentOptions() {
        shareImage()
    }

    fun scheduleContentCapture(v: View) {
        binding.scrollView.post {
            // Scrolls so the bottom edge of v comes into view, using its on-screen position plus
            // its own height and scroll offsets.
            val screenLoc = intArrayOf(0, 0)
            v.getLocationOnScreen(screenLoc)
            // Posted to the scroll view's queue so the target's screen location is read after the
            // pending layout pass.
            binding.scrollView.smoothScrollTo(screenLoc[0] + v.scrollX, screenLoc[1] + v.height + v.scrollY)
        }
    }

    override fun n1(cardType: CardType) {}

    companion object
}
