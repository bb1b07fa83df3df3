package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.h0.b
import com.microsoft.clarity.km.c
import com.microsoft.clarity.o7.r1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.models.CreditCard
import org.json.JSONObject

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, d1, c {
    lateinit var binding: r1
    private var toUserId = 0
    private var paymentMethod: String? = null
    private var promoCodes: ArrayList<PromoCodeModel>? = null
    private var offersAdapter: ProActiveOffersAdapterKt? = null
    private  var planId: Int? = 0
    private  var discountAmount: Int? =null
    private  var finalAmount: Int? = 0
    private var popularBankList: java.util.ArrayList<PaymentDataModel>? = null
    private var bankList: java.util.ArrayList<PaymentDataModel>? = null

    fun refreshPromoOffers() {
        binding.run {
            val offers = promoCodes
            val adapter = offersAdapter
            // Null or empty promo codes hide both offer views and leave any existing adapter
            // untouched.
            if (offers.isNullOrEmpty()) {
                L.visibility = View.GONE
                D.visibility = View.GONE
                return
            }

            // An existing adapter means the user has since chosen a plan, so later refreshes
            // filter by the selected planId instead of the request's plan.
            if (adapter == null) {
                // First display: filter by the plan of the payment request
                val filtered = ArrayList(
                    offers.filter {
                        // On first display offers are matched against the plan id of the incoming
                        // payment request; a null request yields the string "null", which matches
                        // no plan. Any offer with null validPlans throws here.
                        it.validPlans!!.contains(paymentRequestDetails?.planId.toString())
                    }
                )
                if (filtered.isNotEmpty()) {
                    offersAdapter = ProActiveOffersAdapterKt(
                        R.layout.raw_active_pro_offers, filtered
                    )
                    D.adapter = offersAdapter
                    L.visibility = View.VISIBLE
                    D.visibility = View.VISIBLE
                } else {
                    L.visibility = View.GONE
                    D.visibility = View.GONE
                }
                return
            }

            // Adapter already exists: filter by the selected plan
            val filtered = ArrayList(
                offers.filter { o -> o.validPlans!!.contains(planId.toString()) }
            )
            if (filtered.isNotEmpty()) {
                L.visibility = View.VISIBLE
                D.visibility = View.VISIBLE
                // When nothing matches, the adapter keeps its previous items and only the views
                // are hidden, so showing them again without new data would reveal stale offers.
                adapter.setNewData(filtered)  // only call newData if non-empty
            } else {
                L.visibility = View.GONE
                D.visibility = View.GONE
            }
        }
    }

    var progressDialog: Dialog? = null
    private var creditCard: CreditCard? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    var payTmRequestParams: PayTmRequestParams? = null

    private var retryCount = 0

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // The payment details are read here rather than in onCreate because the theme is resolved
        // before content is set, and the market place style has to be applied to it.
        if (intent != null && intent.hasExtra("extra_payment_details")) paymentRequestDetails =
            this.intent.extras?.get("extra_payment_details") as PaymentRequestDetails?

        if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true)
        }

        return theme
    }

    fun updatePayment(status: String?, paymentResponse: JsonObject?) {
        // This call throws if payTmRequestParams is null, so it must be set before any payment
        // result is handled.
        var updatePaymentRequestJson = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            retryCount,
            payTmRequestParams!!.checksum,
            paymentResponse,
            status,
            discountAmount,
            finalAmount,
            paymentRequestDetails?.planStartDate
        )
        // Gift purchases carry the recipient; toUserId stays 0 unless it has been set elsewhere.
        if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            updatePaymentRequestJson.isGiftPro = 1
            updatePaymentRequestJson.toUserId = toUserId
        }
        val call = NorviRex.apiService.updatePaymentRequest(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            updatePaymentRequestJson
        )
        progressDialog = v.O3(this@MakePaymentActivityKt, true)
        a.b("updatePaymentRequest", call, object : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("err $error")
                    showMessage(false, getString(R.string.payment_fail), error.message)
                    v.b2(progressDialog)
                    // On an API error the dialog is dismissed and the activity stays open, so the
                    // user can retry.
                    return
                }
                e.b("updatePaymentRequest $response")
                setPaymentResponse(response?.jsonObject)
                // The shirt flag and plan type are taken from the stored response after
                // setPaymentResponse, so the order of these calls matters.
                isClaimAnnumTshirt = getPaymentJson()?.optInt("is_claim_annum_tshirt") == 1
                purchasedPlanType = getPaymentJson()?.optString("plan_type")
                // Status is compared ignoring case. Any other value, including null, is treated as
                // a failure, but the server update has already been sent.
                if (status.equals("TXN_SUCCESS", true)) {
                    val message = if (isClaimAnnumTshirt) {
                        getPaymentJson()?.optString("message_new")
                    } else {
                        getPaymentJson()?.optString("message")
                    }
                    showMessage(true, getString(R.string.payment_successful), message)
                } else {
                    showMessage(false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                }
                v.b2(progressDialog)
                // The result is finished as handled even for a failed transaction, because the
                // server has recorded the outcome either way.
                finishWithResult(true)
            }
        })
    }

    fun updateLiveStreamPayment(status: String?, paymentResponse: JsonObject?) {
        // Most fields use safe calls here, but the checksum still requires payTmRequestParams to
        // be non-null.
        var liveStreamPaymentRequest = UpdatePaymentRequestKt(
            payTmRequestParams?.customerId,
            payTmRequestParams?.orderId,
            retryCount,
            paymentRequestDetails?.matchCount ?: 0,
            paymentRequestDetails?.planType,
            payTmRequestParams!!.checksum,
            paymentResponse,
            status,
            discountAmount,
            finalAmount,
            paymentRequestDetails?.planStartDate,
            payTmRequestParams?.paymentTransactionId
        )

        e.b("updateLiveStreamPaymentRequesterr $liveStreamPaymentRequest")

        // Only the "LIVE_STREAM" type goes to the stream endpoint; every other type, including
        // null, goes to the live score subscription endpoint.
        val call = if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
            NorviRex.apiService.payUpdatePaymentApi(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                liveStreamPaymentRequest
            )
        } else {
            NorviRex.apiService.updateLiveScoreSubscripation(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                liveStreamPaymentRequest
            )
        }
        progressDialog = v.O3(this@MakePaymentActivityKt, true)
        a.b("updateLiveStreamPaymentRequest", call, object : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("updateLiveStreamPaymentRequesterr $error")
                    showMessage(false, getString(R.string.payment_fail), error.message)
                } else {
                    e.b("updateLiveStreamPayment Response $response")
                    // This throws if the call reports neither an error nor a response.
                    setPaymentResponse(response!!.jsonObject)
                    if (status.equals("TXN_SUCCESS", true)) {
                        showMessage(true, getString(R.string.payment_successful), getPaymentJson()?.optString("message"))
                        // Unlike updatePayment, the activity finishes only on success, so a failed
                        // transaction leaves the screen open.
                        finishWithResult(true)
                    } else {
                        showMessage(false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                    }
                }
                v.b2(progressDialog)
            }
        })
    }



    fun updateMarketPlacePayment(status: String?, paymentResponse: JsonObject?) {
        var updatePaymentRequestJson = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            0,
            payTmRequestParams!!.checksum,
            paymentResponse,
            status,
            paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
            paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
            v.j0("yyyy-MM-dd")
        )
        e.b("updateMarketPlacePaymentRequest $updatePaymentRequestJson")
        val call = NorviRex.apiService.updateMarketPlacePayment(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            updatePaymentRequestJson
        )
        progressDialog = v.O3(this@MakePaymentActivityKt, true)
        a.b("updatePaymentRequest", call, object : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("err $error")
                    showMessage(false, getString(R.string.payment_fail), error.message)
                    v.b2(progressDialog)
                    return
                }
                e.b("updatePaymentRequest $response")
                val jsonObject = response?.jsonObject
                if (status.equals("TXN_SUCCESS", true)) {
                    showMessage(true, getString(R.string.payment_successful), jsonObject?.optString("message"))
                } else {
                    showMessage(false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                }
                // The activity finishes before the dialog is dismissed here, the reverse of the
                // order in updatePayment.
                finishWithResult(true)
                v.b2(progressDialog)
            }
        })
    }

    private var paymentFor: String? = null

    /**
     * Numbers of up to nine characters get leading zeros to make ten: "98765" becomes
     * "0000098765". Longer numbers pass through unchanged, and null stays null.
     */
    fun padToTenDigits(phoneNumber: String?): String? {
        // The length check does not look at content, so non-digit characters are padded the same
        // way.
        return if ((phoneNumber?.length ?: 0) <= 9) phoneNumber?.padStart(10, '0') else phoneNumber
    }

    fun updateBookGroundPayment(status: String?, paymentResponse: JsonObject?) {
        var bookAGroundPaymentRequest = JsonObject().apply {
            // addProperty with a null value writes a JSON null, so missing slot ids are still sent
            // as keys.
            addProperty("slot_book_payment_id", payTmRequestParams?.slotBookPaymentId)
            addProperty("slot_book_user_id", payTmRequestParams?.slotBookUserId)
            add("payment_response", paymentResponse)
            addProperty("status",status)
        }

        e.b("updateBookAGroundPayment $bookAGroundPaymentRequest")

        val call =
            if(paymentRequestDetails?.planType.equals("BOOK_A_GROUND")){
                NorviRex.apiService.bookASlotPayment(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    bookAGroundPaymentRequest
                )
            } else {
                NorviRex.apiService.payBookGroundPayment(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    bookAGroundPaymentRequest
                )
            }

        progressDialog = v.O3(this@MakePaymentActivityKt, true)
        a.b("updateBookAGroundPayment", call, object : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("updateBookAGroundPayment $error")
                    showMessage(false, getString(R.string.payment_fail), error.message)
                } else {
                    e.b("updateBookAGroundPayment Response $response")
                    setPaymentResponse(response!!.jsonObject)
                    if (status.equals("TXN_SUCCESS", true)) {
                        showMessage(true, getString(R.string.payment_successful), getPaymentJson()?.optString("message"))
                        finishWithResult(true)
                    } else {
                        showMessage(false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))

                    }
                }
                v.b2(progressDialog)
            }
        })

    }

    fun createTextPaint(color: Int, textSize: Float, typefaceName: String): Paint {
        // Typeface.createFromAsset throws if the asset path does not exist.
        val face = Typeface.createFromAsset(assets, typefaceName)
        return Paint().apply {
            // color is a resource id, resolved to a color int against this activity.
            setColor(b.c(this@MakePaymentActivityKt, color))
            setTextAlign(Paint.Align.CENTER)
            setTypeface(face)
            setTextSize(textSize)
        }
    }

    override fun i() {
        e.b("onInvalidCardTypedb ---")
    }

    fun bindNetBanking(
        paymentJson: JSONObject?
    ) {
        binding.apply {

            val netBankingJSONObject = paymentJson?.optJSONObject("net_banking")
            S.text = netBankingJSONObject?.optString("title")
            x.visibility =
                if (netBankingJSONObject != null && netBankingJSONObject.optInt("is_enable") == 1) View.VISIBLE else View.GONE
            var gson = Gson()

            var POPULAR_BANK_LIST_TYPE =
                object : TypeToken<java.util.ArrayList<PaymentDataModel>>() {}.type
            var mPopularBankList_length = netBankingJSONObject?.optJSONArray("popular_banks")?.length() ?:0
            // The lists are replaced only when the JSON array is non-empty, so an empty or missing
            // array keeps any list parsed by an earlier call.
            if (mPopularBankList_length > 0) {
                popularBankList =  gson.fromJson<java.util.ArrayList<PaymentDataModel>>(
                    netBankingJSONObject?.optJSONArray("popular_banks").toString(),
                    POPULAR_BANK_LIST_TYPE
                )
            }
            var NET_BANKING_LIST_TYPE =
                object : TypeToken<java.util.ArrayList<PaymentDataModel>>() {}.type
            var mBankList_length = netBankingJSONObject?.optJSONArray("banks")?.length() ?:0
            if (mBankList_length > 0) {
                bankList = gson.fromJson<java.util.ArrayList<PaymentDataModel>>(
                    netBankingJSONObject?.optJSONArray("banks").toString(),
                    NET_BANKING_LIST_TYPE
                )
            }
            //check if any bank available in list
            if ((popularBankList == null || popularBankList!!.isEmpty()) && (bankList == null || bankList!!.isEmpty())) {
                x.visibility = View.GONE
            }
        }
    }

    companion object
}
