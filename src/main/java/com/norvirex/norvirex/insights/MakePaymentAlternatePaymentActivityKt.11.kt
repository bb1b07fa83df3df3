package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.q1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.models.CreditCard
import org.json.JSONArray

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, d1, com.microsoft.clarity.km.c,
    com.microsoft.clarity.u4.d, com.microsoft.clarity.u4.f, com.microsoft.clarity.u4.h {
    lateinit var binding: q1
    var jsonPaymentPayload: JsonObject? = null
    lateinit var progressDialog: Dialog
    var couponMasterId: Int? = null
    var userCouponMappingId: Int?= null
    var pendingReference: String? = null
    var creditCard: CreditCard? = null
    var purchase: Purchase?= null
    var paymentReference: String? = null
    var inAppPurchaseModel: InAppPurchaseModel?= null
    var offersAdapter: ProActiveOffersAdapterKt?= null
    var paymentId:Int = 0
    var paymentRequestDetails: PaymentRequestDetails?= null
    var payTmRequestParams : PayTmRequestParams?= null
    var selectedPosition = 0
    var matchId :Int=0
    var promoCodes: ArrayList<PromoCodeModel>? = null
    var planId: Int? = null
                                                            companion object{

                                                            }
    fun saveMarketPlaceUpdateRequest(){
        // A new JsonObject is built on every call, replacing any earlier payload held in
        // jsonPaymentPayload.
        jsonPaymentPayload = JsonObject()
        jsonPaymentPayload!!.addProperty("customer_id",inAppPurchaseModel?.customerId)
        jsonPaymentPayload!!.addProperty("order_id",inAppPurchaseModel?.orderId)
        jsonPaymentPayload!!.addProperty("product_id",inAppPurchaseModel?.productId)
        jsonPaymentPayload!!.addProperty("product_name",paymentRequestDetails?.paymentFor?.uppercase())
        jsonPaymentPayload!!.addProperty("obfuscated_external_account_id",purchase?.a()?.a())
        jsonPaymentPayload!!.addProperty("obfuscated_external_profile_id",purchase?.a()?.b())
        jsonPaymentPayload!!.addProperty("plan_id",paymentRequestDetails?.planId)
        jsonPaymentPayload!!.addProperty("payment_id", paymentId)
        jsonPaymentPayload!!.addProperty("product_transaction_id", inAppPurchaseModel?.productTransactionId)
        // Only one branch adds extra fields, chosen by paymentFor; the keys are compared exactly,
        // so "go_pro" and "market_place" are lowercase while the others are uppercase. Any other
        // value sends only the common fields.
        if(paymentRequestDetails?.paymentFor.equals("go_pro")){
            jsonPaymentPayload!!.addProperty("coupon_master_id", couponMasterId)
            jsonPaymentPayload!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
            jsonPaymentPayload!!.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
        }else if(paymentRequestDetails?.paymentFor.equals("market_place")){
            // Missing seller or listing ids are sent as the string "-1" rather than left out, so
            // these keys are always present for market_place.
            jsonPaymentPayload!!.addProperty("seller_id",(paymentRequestDetails?.sellerOrJobUserId?.toString()?:"-1"))
            jsonPaymentPayload!!.addProperty("market_place_id",(paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString()?:"-1"))
            jsonPaymentPayload!!.addProperty("posted_date",v.j0("yyyy-MM-dd"))
        } else if(paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")
            || paymentRequestDetails?.paymentFor.equals("SCORE_TICKER")){
            jsonPaymentPayload!!.addProperty("match_id", matchId)
            // A missing match count is sent as 0.
            jsonPaymentPayload!!.addProperty("match_count", paymentRequestDetails?.matchCount?:0)
            jsonPaymentPayload!!.addProperty("plan_type", paymentRequestDetails?.planType)
            jsonPaymentPayload!!.addProperty("coupon_master_id", couponMasterId)
            jsonPaymentPayload!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
            jsonPaymentPayload!!.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
        } else if(paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")){
            jsonPaymentPayload!!.addProperty("tournament_id",paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
        }
        e.b("updateMarketPlacePaymentRequest $jsonPaymentPayload")
        // Payloads are queued in preferences under "pref_key_gpb_update_request" so the update can
        // be sent again later if it does not reach the server now.
        val savedRequest = r.f(this@MakePaymentAlternatePaymentActivityKt,
            b.m).k("pref_key_gpb_update_request")
        val array: JSONArray
        // When nothing is saved yet, a fresh array is started so the stored list always holds at
        // least the current payload.
        if(v.l2(savedRequest)){
            array = JSONArray()
            array.put(jsonPaymentPayload)
        } else {
            // The saved value is a JSON array string; each call appends one payload, so earlier
            // pending updates are kept rather than overwritten.
            array = JSONArray(savedRequest)
            array.put(jsonPaymentPayload)
        }
        r.f(this@MakePaymentAlternatePaymentActivityKt,
            b.m).r("pref_key_gpb_update_request",array.toString())
    }

    override fun s1(billingResult: BillingResult, list: MutableList<ProductDetails>) {
        e.b("onProductDetailsResponse billingResult ${billingResult.b()} list ${list.size}")
        // An empty list launches nothing.
        if(list.size > 0){
            list.forEach { productDetail ->
                e.b("productDetail.productId ${productDetail.productId}  inAppProductId ${inAppPurchaseModel?.productId}")
                // Only the product whose id matches inAppPurchaseModel.productId starts billing;
                // the return stops the loop after the first match, so billing is launched at most
                // once per response.
                if(productDetail.productId == inAppPurchaseModel?.productId){
                    // now fire launch billing
                    launchBillingFlow(productDetail)
                    return
                }
            }
        }
    }

    fun fetchPaymentScreenPlanData() {
        val progressDialog = v.P3(this, true, false)
        a.b("getPaymentScreenPlanData",
            NorviRex.apiService.mb(
                v.m4(
                    this
                ), NorviRex.getInstance().getAccessToken2(),
                paymentRequestDetails?.planId?:0,paymentRequestDetails?.isRenewPlan?:0),
            PaymentPlanDataCallback(progressDialog, this)
        )
    }

    fun refreshPromoOffers() {
        val promoCodes = promoCodes
        // A null or empty promo list hides both the offer header and its list.
        if (promoCodes.isNullOrEmpty()) {
            binding.M.setVisibility(View.GONE)
            binding.E.setVisibility(View.GONE)
        } else {
            // The adapter is created once; later calls only swap its data. The two branches filter
            // on different ids: planId here, paymentRequestDetails.planId when creating it.
            if (offersAdapter != null) {
                val filteredData = promoCodes.filter { model ->
                    model.validPlans!!.contains(planId.toString())
                }
                if(filteredData.isNotEmpty()){
                    binding.M.setVisibility(View.VISIBLE)
                    binding.E.setVisibility(View.VISIBLE)
                    offersAdapter?.setNewData(filteredData)
                } else {
                    binding.M.setVisibility(View.GONE)
                    binding.E.setVisibility(View.GONE)
                }
            } else {
                val filteredData = promoCodes.filter { model ->
                    model.validPlans!!.contains(paymentRequestDetails?.planId.toString())
                }
                if(filteredData.isNotEmpty()){
                    offersAdapter = ProActiveOffersAdapterKt(R.layout.raw_active_pro_offers,filteredData)
                    binding.E.setAdapter(offersAdapter)
                    binding.M.setVisibility(View.VISIBLE)
                    binding.E.setVisibility(View.VISIBLE)
                } else {
                    binding.M.setVisibility(View.GONE)
                    binding.E.setVisibility(View.GONE)
                }

            }
        }
    }


    fun fetchPaymentScreenSettings() {
        val progressDialog: Dialog = v.O3(this, true)
        a.b("getPaymentScreenSetting",
            NorviRex.apiService.l(
                v.m4(
                    this
                ), NorviRex.getInstance().getAccessToken2(), paymentRequestDetails?.paymentFor),
            PaymentSettingsCallback(progressDialog, this@MakePaymentAlternatePaymentActivityKt)
        )
    }


    fun updateBookAGroundPayment(status: String?, paymentPayload: JsonObject?){
        val jsonPaymentRequest = JsonObject()
        jsonPaymentRequest.addProperty("slot_book_payment_id",payTmRequestParams?.slotBookPaymentId)
        jsonPaymentRequest.addProperty("slot_book_user_id",payTmRequestParams?.slotBookUserId)
        jsonPaymentRequest.add("payment_response",paymentPayload)
        jsonPaymentRequest.addProperty("status",status)
        e.b("updateBookAGroundPayment $jsonPaymentRequest")
        // BOOK_A_GROUND uses its own endpoint; every other plan type takes the second one, sending
        // the same body.
        val call = if(paymentRequestDetails?.planType.equals("BOOK_A_GROUND")){
            NorviRex.apiService.Md(
                v.m4(
                    this@MakePaymentAlternatePaymentActivityKt
                ), NorviRex.getInstance().getAccessToken2(),
                jsonPaymentRequest)
        } else {
            NorviRex.apiService.Yc(
                v.m4(
                    this@MakePaymentAlternatePaymentActivityKt
                ), NorviRex.getInstance().getAccessToken2(),
                jsonPaymentRequest)
        }
        // The dialog is kept in the field so the callback can dismiss it on both the error and the
        // success path.
        progressDialog = v.O3(this@MakePaymentAlternatePaymentActivityKt, true)
        a.b("updateBookAGroundPayment",call,object : n(){
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    e.b("updateBookAGroundPayment $err")
                    showPaymentStatus(false,false,getString(R.string.payment_fail),err.message)
                    v.b2(progressDialog)
                    return
                }
                e.b("updateBookAGroundPayment Response $response")
                // The response is assumed non-null whenever err is null; a null response here
                // throws.
                paymentResponse = response!!.jsonObject
                // Success is decided by the status passed in, compared ignoring case, not by the
                // server reply; the reply only supplies the message.
                if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                    showPaymentStatus(true,false,getString(R.string.payment_successful),paymentResponse?.optString("message"))
                    // requestUpdated is set only on a successful transaction here, unlike
                    // updatePaymentRequest, which sets it for any reply without an error.
                    requestUpdated = true
                } else {
                    showPaymentStatus(false,false,getString(R.string.payment_fail),getString(R.string.payment_fail_msg))
                }
                v.b2(progressDialog)
            }

        })

    }
    fun updatePaymentRequest(status: String?, paymentPayload: JsonObject?) {
        // payTmRequestParams must be set before this call, or the !! throws.
        val jsonPaymentRequest: UpdatePaymentRequestKt = UpdatePaymentRequestKt(payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,matchId,payTmRequestParams!!.checksum,paymentPayload,status,couponMasterId,userCouponMappingId,paymentRequestDetails?.planStartDate)
        // For a gift, selectedPosition is sent as the receiving user id.
        if(paymentRequestDetails?.paymentFor.equals("GIFT_PRO")){
            jsonPaymentRequest.isGiftPro = 1
            jsonPaymentRequest.toUserId = selectedPosition
        }
        val call = NorviRex.apiService.Zd(v.m4(this),NorviRex.getInstance().accessToken2,jsonPaymentRequest)
        progressDialog = v.O3(this,true)
        a.b("updatePaymentRequest",call,object : n(){
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    e.b("err $err")
                    showPaymentStatus(false,false,getString(R.string.payment_fail),err.message)
                    v.b2(progressDialog)
                    return
                }

                e.b("updatePaymentRequest $response")
                paymentResponse = response?.jsonObject
                // The T-shirt flag and plan type are taken from the reply before the status check,
                // so they are updated for failed transactions too.
                setClaimAnnumTshirt(paymentResponse?.optInt("is_claim_annum_tshirt") == 1)
                setPlanType(paymentResponse?.optString("plan_type"))
                if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                    // When the T-shirt claim applies, "message_new" is shown instead of "message".
                    if(isClaimAnnumTshirt())
                        showPaymentStatus(true,false,getString(R.string.payment_successful),paymentResponse?.optString("message_new"))
                    else
                        showPaymentStatus(true,false,getString(R.string.payment_successful),paymentResponse?.optString("message"))

                } else {
                    showPaymentStatus(false,false,getString(R.string.payment_fail),getString(R.string.payment_fail_msg))
                }
                v.b2(progressDialog)
                // Marked as updated after any reply without an error, whether the transaction
                // succeeded or failed.
                requestUpdated = true
            }
        })

    }
}
