package com.norvirex.norvirex.insights

import android.app.Dialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.microsoft.clarity.billing.BillingClientCallback
import com.microsoft.clarity.billing.BillingResponseCallback
import com.microsoft.clarity.billing.PurchasesUpdateCallback
import com.microsoft.clarity.km.c as ScopeOwner
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.b7.d1 as PaymentFlowListener
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.showErrorMessage
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.models.CreditCard
import java.util.ArrayList
import java.util.Locale
import org.json.JSONException

@Suppress("NAME_SHADOWING", "ReplaceGetOrSet", "IMPLICIT_CAST_TO_ANY", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn", "HasPlatformType")
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, PaymentFlowListener, ScopeOwner, BillingClientCallback, BillingResponseCallback, PurchasesUpdateCallback {

    var payTmRequestParams: PayTmRequestParams? = null
    var paymentReference: String? = null
    var creditCard: CreditCard? = null
    var progressDialog: Dialog? = null
    var planData: PaymentScreenPlanData? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var matchId:Int=0
    var selectedUpiApp: UpiAppDetails? = null
    var paymentDataModels = ArrayList<PaymentDataModel>()

    var planAmount: String? = null
    var amount: String? = null
    var couponMasterId: Int? = null
    var userCouponMappingId: Int? = null
    var source: String? = null
    var paymentMethod: String? = null
    var paymentStatus: String? = null

    companion object {
        // Payment For
        private const val SUPER_SPONSOR = "SUPER_SPONSOR"
        private const val MARKET_PLACE = "market_place"
        private const val SCORE_TICKER = "SCORE_TICKER"
        private const val GO_PRO = "go_pro"
        private const val LIVE_STREAM = "LIVE_STREAM"
    }

    /**
     * this method is used to add in-app payment record
     */
    fun addInAppPaymentRequest(paymentId: Int) {
        progressDialog = AppUtils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("plan_id", paymentRequestDetails?.planId)
        jsonObject.addProperty("payment_id", paymentId)
        jsonObject.addProperty("package_name", selectedUpiApp?.packageName)
        // Locale.ROOT keeps the upper-casing independent of the device language. For example,
        // "go_pro" becomes "GO_PRO" even on a Turkish locale.
        jsonObject.addProperty("product_name", paymentRequestDetails?.paymentFor?.toUpperCase(Locale.ROOT))
        // Each product type sends its own set of fields. GO_PRO and the ticker/stream types send
        // amount, while SUPER_SPONSOR and MARKET_PLACE send the detail's price instead. A
        // paymentFor value that matches no branch sends only the four common fields.
        when (paymentRequestDetails?.paymentFor) {
            GO_PRO -> {
                try {
                    // Analytics failures are caught and printed so that they never stop the
                    // payment request from being built. The event is logged only when the request
                    // details name one.
                    val paymentGatewayOpenEventName =
                        paymentRequestDetails?.paymentGatewaySelectionEventName
                    if (paymentGatewayOpenEventName != null) {
                        AnalyticsTracker.getInstance(this)
                            .logEvent(paymentGatewayOpenEventName, "selectedMerchant", getMerchantType(), "selectedGateway", paymentMethod, "planAmount", amount, "source", source)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                jsonObject.addProperty("is_subscription", planData?.isDefaultSubscriptionOn)
                jsonObject.addProperty("amount", amount)
                jsonObject.addProperty("match_id", matchId)
                jsonObject.addProperty("coupon_master_id", couponMasterId)
                jsonObject.addProperty("user_coupon_mapping_id", userCouponMappingId)
                jsonObject.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)

            }
            SUPER_SPONSOR -> {
                try {
                    val paymentGatewayOpenEventName =
                        paymentRequestDetails?.paymentGatewaySelectionEventName
                    if (paymentGatewayOpenEventName != null) {
                        AnalyticsTracker.getInstance(this)
                            .logEvent(paymentGatewayOpenEventName, "selectedMerchant", getMerchantType(), "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                jsonObject.addProperty("amount", paymentRequestDetails?.price)
                jsonObject.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                jsonObject.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            }
            SCORE_TICKER, LIVE_STREAM -> {
                try {
                    val paymentGatewayOpenEventName =
                        paymentRequestDetails?.paymentGatewaySelectionEventName
                    if (paymentGatewayOpenEventName != null) {
                        AnalyticsTracker.getInstance(this)
                            .logEvent(paymentGatewayOpenEventName, "selectedMerchant", getMerchantType(), "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                jsonObject.addProperty("amount", amount)
                jsonObject.addProperty("match_id", matchId)
                jsonObject.addProperty("plan_type", paymentRequestDetails?.planType)
                jsonObject.addProperty("coupon_master_id", couponMasterId)
                jsonObject.addProperty("user_coupon_mapping_id", userCouponMappingId)

                //pass matches_count only if it has value otherwise not needed to send

                if (paymentRequestDetails?.matchCount ?: 0 > 0) {
                    jsonObject.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }
            }
            MARKET_PLACE -> {
                // Market place uses a fixed event name rather than the one named in the request
                // details.
                try {
                    AnalyticsTracker.getInstance(this)
                        .logEvent("market_plan_payment_gateway_selection", "selectedMerchant", getMerchantType(), "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                jsonObject.addProperty(
                    "market_place_id", paymentRequestDetails
                        ?.marketPlaceOrJobOrTournamentId
                )
                jsonObject.addProperty("amount", paymentRequestDetails?.price)
                jsonObject.addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
            }
        }

        // If the service gives back no call, the method returns right away. The progress dialog
        // shown at the top is then never dismissed.
        val call = NorviRex.apiService.addInAppPaymentRequest(AppUtils.getApiHeader(this),
            NorviRex.getInstance().getAccessToken2(), jsonObject) ?: return
        AppLogger.log("add in app payment request $jsonObject")
        ApiClient.enqueue("addInAppPaymentRequest", call, object :
            ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // On an error response, the message is shown and the dialog is closed. No payment
                // result screen is shown in this case.
                if (errorResponse != null) {
                    AppLogger.log("addInAppPaymentRequest err $errorResponse")
                    showErrorMessage(this@MakePaymentAlternatePaymentActivityKt, errorResponse.message)
                    AppUtils.dismissProgress(progressDialog)
                    return
                }
                val responseJsonObject = response?.jsonObject
                AppLogger.log("addInAppPaymentRequest Response $responseJsonObject")

                // Only a JSONException from parsing is caught. The progress dialog is still
                // dismissed after a parse failure, because the dismiss comes after the try.
                try {
                    handleInAppPaymentResponse(responseJsonObject)
                } catch (e: JSONException) {

                    e.printStackTrace()
                }
                AppUtils.dismissProgress(progressDialog)
            }
        })
    }

    fun getProActiveOffers() {
        val dialog = AppUtils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)
        val call = NorviRex.apiService.getProActiveOffers(
            AppUtils.getApiHeader(this),
            NorviRex.getInstance().getAccessToken2()
        )

        // The callback receives the dialog so that it can close the dialog when the offers call
        // finishes.
        ApiClient.enqueue("getProActiveOffers", call, ProActiveOffersCallback(
            dialog,
            this@MakePaymentAlternatePaymentActivityKt
        ))
    }


    fun updateLiveStreamPaymentRequest(
        txnStatus: String?,
        paymentGatewayResponse: JsonObject?
    ) {
        // The checksum is the one non-null-asserted field here. This method throws if
        // payTmRequestParams was never set, while the other fields may be null.
        val updatePaymentRequest = UpdatePaymentRequestKt(
                payTmRequestParams?.customerId,
                payTmRequestParams?.orderId,
                matchId,
                paymentRequestDetails?.matchCount ?: 0,
                paymentRequestDetails?.planType,
                payTmRequestParams!!.checksum,
                paymentGatewayResponse,
                txnStatus,
                couponMasterId,
                userCouponMappingId,
                paymentRequestDetails?.planStartDate,
                payTmRequestParams?.paymentTransactionId
        )
        AppLogger.log("updateLiveStreamPaymentRequesterr $updatePaymentRequest")
        // Only LIVE_STREAM goes to the live stream endpoint. Every other paymentFor value,
        // including SCORE_TICKER, is sent as a premium payment update.
        val call = if (paymentRequestDetails?.paymentFor.equals(LIVE_STREAM)) NorviRex.apiService.updateLiveStreamPayment(AppUtils.getApiHeader(this), NorviRex.getInstance().getAccessToken2(), updatePaymentRequest) else NorviRex.apiService.updatePremiumPayment(AppUtils.getApiHeader(this), NorviRex.getInstance().getAccessToken2(), updatePaymentRequest)

        // The dialog is shown only after the call is built, so a failure while building the
        // request leaves no dialog open.
        progressDialog = AppUtils.showProgress(this, true)

        ApiClient.enqueue("updateLiveStreamPaymentRequest", call, object : ApiCallback() {
            override fun onApiResponse(
                err: ErrorResponse?,
                response: BaseResponse?
            ) {

                if (err != null) {
                    AppLogger.log("updateLiveStreamPaymentRequesterr $err")
                    showPaymentResult(false, false, getString(R.string.payment_fail), err.message)
                    AppUtils.dismissProgress(progressDialog)
                    return
                }
                AppLogger.log("updateLiveStreamPayment Response $response")
                // The server response is stored before the result is shown, because the success
                // message is read back from it. A successful callback with a null response throws
                // here.
                setPaymentResponse(response!!.jsonObject)
                // The transaction status is compared ignoring case. Only "TXN_SUCCESS" counts as
                // paid, and any other status, including null, is shown as a failure.
                if (txnStatus.equals("TXN_SUCCESS", true)) {
                    showPaymentResult(true, false, getString(R.string.payment_successful), getPaymentResponse()?.optString("message"))
                    // The payment is marked done only on success in this flow.
                    setPaymentDone(true)
                } else {
                    showPaymentResult(false, false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                }
                AppUtils.dismissProgress(progressDialog)

            }

        })
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {

        // A success needs both an OK code and a non-null list. Only the first purchase is handled,
        // and an empty list does nothing.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            AppLogger.log("onPurchasesUpdated Response is OK size ${purchases.size} Payment for ${paymentRequestDetails?.paymentFor}")
            if (purchases.size > 0)
                handlePurchase(purchases[0])
        } else {

            // The error text starts generic and is narrowed by response code. For any other
            // failure with purchases present, it becomes the raw JSON of the last purchase in the
            // list.
            var error = "PAYMENT FAILED"
            if (result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
                error = "ITEM ALREADY OWNED"
            else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                error = "USER CANCELED"
            } else if (purchases != null)
                for (purchase in purchases) {
                    error = purchase.originalJson
                }
            AppLogger.log("Response NOT OK ${result.responseCode} list size ${purchases?.size}  error $error")
            // Response code 1 is BillingResponseCode.USER_CANCELED. A cancel only sets the error
            // text and is logged, and no Google Play error is raised for it.
            if (result.responseCode == 1) {
                //USER CANCEL
            } else
                onPaymentErrorGooglePlay(result.responseCode, error)
        }

    }

    fun updateMarketPlacePaymentRequest(
        txnStatus: String?,
        paymentGatewayResponse: JsonObject?
    ) {

        // Market place updates always send 0 as the match id. A missing seller or listing id is
        // sent as "-1", and the date is today's date in yyyy-MM-dd form.
        val updatePaymentRequest = UpdatePaymentRequestKt(
                payTmRequestParams!!.customerId,
                payTmRequestParams!!.orderId,
                0,
                payTmRequestParams!!.checksum,
                paymentGatewayResponse,
                txnStatus,
                paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
                paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
                AppUtils.getCurrentDate(
                        "yyyy-MM-dd"
                )
        )
        AppLogger.log("updateMarketPlacePaymentRequest $updatePaymentRequest")

        val call = NorviRex.apiService.updateMarketPlacePayment(
                AppUtils.getApiHeader(this),
                NorviRex.getInstance().getAccessToken2(),
                updatePaymentRequest
        )

        progressDialog = AppUtils.showProgress(this, true)

        ApiClient.enqueue("updatePaymentRequest", call, object : ApiCallback() {
            override fun onApiResponse(
                err: ErrorResponse?,
                response: BaseResponse?
            ) {

                // A server error shows a failure result, and the payment is not marked done.
                if (err != null) {
                    AppLogger.log("err $err")
                    showPaymentResult(false, false, getString(R.string.payment_fail), err.message)
                    AppUtils.dismissProgress(progressDialog)
                    return
                }
                AppLogger.log("updatePaymentRequest $response")
                val jsonObject = response?.jsonObject
                if (txnStatus.equals("TXN_SUCCESS", true)) {
                    showPaymentResult(true, false, getString(R.string.payment_successful), jsonObject?.optString("message"))
                } else {
                    showPaymentResult(false, false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                }
                // Unlike the live stream flow, the payment is marked done here whether the
                // transaction succeeded or failed, as long as the server gave no error.
                setPaymentDone(true)
                AppUtils.dismissProgress(progressDialog)
            }
        })
    }
}
