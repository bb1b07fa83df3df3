package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.o7.q1
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.models.CreditCard
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

class MakePaymentAlternatePaymentActivityKt:BaseActivity(), PaymentResultWithDataListener,
    d1, com.microsoft.clarity.km.c, com.microsoft.clarity.u4.d, com.microsoft.clarity.u4.f,
    com.microsoft.clarity.u4.h {

    var billingClient: com.microsoft.clarity.u4.c? = null
    var purchase: Purchase? = null
    var inAppPurchaseModel: InAppPurchaseModel? = null
    var payTmRequestParams: PayTmRequestParams? = null
    var paymentReference: String? = null
    var isOfferPlan = false
    var apiOfferId: String? = null



    var planData: PaymentScreenPlanData? = null
    var paymentId:Int = 0
    lateinit var binding:q1
    var selectedUpiApp: UpiAppDetails? = null
    var selectedPosition:Int = 0
    var progressDialog: Dialog? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var matchId:Int = 0
    var maxPhoneLength = 0
    var maxPhoneLength2 = 0
    var creditCard: CreditCard? = null
    var proActiveOffersAdapter: ProActiveOffersAdapterKt? = null
    var paymentDataList: ArrayList<PaymentDataModel>? = null

    companion object

    fun updateUserProfile() {
        val user = NorviRex.getInstance().currentUser
        if (user != null) {

            val postParam = JsonObject()
            try {
                // user_id and its value both go through z6.a.d before sending, while the other
                // keys are sent as plain text.
                postParam.addProperty(
                    com.microsoft.clarity.z6.a.d("user_id"),
                    com.microsoft.clarity.z6.a.d("" + user.userId)
                )
                postParam.addProperty("name", user.name)
                postParam.addProperty("city_id", "" + user.cityId)
                postParam.addProperty("gender", user.gender)
                // Only the email comes from the screen. The other fields resend the current user's
                // stored values unchanged.
                postParam.addProperty("email", binding.i?.text.toString())
                postParam.addProperty("playing_role_id", "" + user.pkPlayingRoleId)
                postParam.addProperty("batting_hand", user.battingHand)
                postParam.addProperty("bowling_type_id", "" + user.pkBowlingTypeId)
                postParam.addProperty("dob", user.dob)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            val call = NorviRex.apiService.updateUserProfile(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                postParam
            )
            com.microsoft.clarity.d7.a.b("update_user", call, EmailUpdateCallback(user, this@MakePaymentAlternatePaymentActivityKt))
        }
    }

    fun launchBillingFlow() {
        val productDetailsParamsList: MutableList<QueryProductDetailsParams.Product> = java.util.ArrayList()
        com.microsoft.clarity.xl.e.b("inAppProductId ${inAppPurchaseModel?.getProductId()}")
        productDetailsParamsList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(inAppPurchaseModel?.getProductId() ?: "")
                .setProductType(if (isOfferPlan) "subs" else "inapp")
                .build()
        )

        val billingFlowParams = QueryProductDetailsParams.newBuilder().setProductList(productDetailsParamsList).build()
        // This throws if billingClient has not been assigned. The result comes back to this
        // activity through the listener interfaces it implements.
        billingClient!!.d(billingFlowParams, this)
    }

    fun updateUserMobile() {
        val postParam = JsonObject()
        val user = NorviRex.getInstance().currentUser
        if (user != null) {
            postParam.addProperty("country_code",user.countryCode)
            // The mobile number is sent exactly as typed, with the stored country code. It is not
            // validated here, so callers should run validateBasicDetails first.
            postParam.addProperty("mobile", binding.j.text.toString())

            com.microsoft.clarity.xl.e.b("updateUserMobileNumber $postParam")
            val call = NorviRex.apiService.updateUserMobileNumber(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                postParam
            )

            com.microsoft.clarity.d7.a.b("update_user", call, MobileUpdateCallback(user, this))
        }
    }

    fun fetchSubscriptionId(position: Int,planId:Int) {
        progressDialog = v.O3(this, true)
        val call: Call<JsonObject?>
        val reqParam = JsonObject()
        reqParam.addProperty("plan_id", planId)
        // Only plan id 5 is sent as monthly. Every other id, including null-free defaults, is sent
        // as yearly.
        if (planId == 5) { //monthly plan
            reqParam.addProperty("type", "monthly")
        } else {
            reqParam.addProperty("type", "yearly")
        }
        com.microsoft.clarity.xl.e.b("getsubscription_id $reqParam")
        call = NorviRex.apiService.getSubscriptionId(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            reqParam
        )
        com.microsoft.clarity.d7.a.b("getsubscription_id", call, object : com.microsoft.clarity.d7.n() {
            override fun a(er: ErrorResponse?, br: BaseResponse?) {
                if (er != null) {
                    com.microsoft.clarity.xl.e.b("err $er")
                    com.microsoft.clarity.z6.g.A(
                        this@MakePaymentAlternatePaymentActivityKt,
                        er.message
                    )
                    // The dialog is dismissed on both the error path and the success path, so it
                    // does not stay on screen after any response.
                    v.b2(progressDialog)
                    return
                }
                val jsonObject = br?.jsonObject
                com.microsoft.clarity.xl.e.b("getsubscription_id $jsonObject")
                try {
                    // The true flag marks this as a subscription response. The other request flows
                    // pass false.
                    handlePaymentRequestResponse(this@MakePaymentAlternatePaymentActivityKt, jsonObject, true)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }

    fun validateBasicDetails(): Boolean {
        // Only a negative paymentId is rejected, so the default of 0 passes as a selection.
        if (paymentId < 0) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.error_select_payment_method))
            return false
        }

        // Email and mobile are checked only when their containers are visible. Hidden fields never
        // block payment. The checks run in order and the first failure stops validation.
        if (binding.v.visibility == View.VISIBLE && !v.k2(binding.i)) {
            binding.i.requestFocus()
            postEditView(binding.v)
            com.microsoft.clarity.z6.g.A(this, getString(R.string.error_enter_email))
            return false
        } else if (binding.v.visibility == View.VISIBLE && !v.j2(binding.i.text.toString())) {
            binding.i.requestFocus()
            postEditView(binding.v)
            com.microsoft.clarity.z6.g.A(this, getString(R.string.error_please_enter_valid_email))
            return false
        } else if (binding.x.visibility == View.VISIBLE && !v.k2(binding.j)) {
            binding.j.requestFocus()
            postEditView(binding.x)
            com.microsoft.clarity.z6.g.A(this, getString(R.string.error_enter_mobile))
            return false
        } else if (binding.x.visibility == View.VISIBLE && (binding.j.text.toString().length > maxPhoneLength || binding.j.text.toString().length < maxPhoneLength2)) {

            binding.j.requestFocus()
            postEditView(binding.x)
            com.microsoft.clarity.z6.g.A(this, getString(R.string.error_please_enter_valid__phone_number))
            return false
        }
        return true
    }

    fun validateCardDetails(): Boolean {
        v.c2(this)
        if (!binding.g.cardNumberValid) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.enter_valid_card_number))
            binding.g.cardNumberInput.requestFocus()
            return false
        } else if (!binding.g.cardDateValid) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.enter_valid_expiry_date))
            binding.g.cardExpirationDateInput.requestFocus()
            return false
        } else if (!binding.g.cardCvvValid) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.enter_valid_cvv))
            binding.g.cardCvvNumberInput.requestFocus()
            return false
        }else if(!v.k2(binding.h)){
            com.microsoft.clarity.z6.g.A(this,getString(R.string.enter_card_holder_name))
            binding.h.requestFocus()
            return  false
        }

        return true
    }

    fun validatePaymentMethod():Boolean{
        if (paymentId < 0) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.error_select_payment_method))
            return false
        }
        return true
    }

    /**
     * Null arguments become JSON nulls in the request rather than being dropped. Note that
     * paymentStatus is sent as payment_id.
     */
    fun addPlanPaymentRequest(paymentStatus: Int?, planId: Int?, amount: String?, couponMesterId: Int?, userCouponId: Int?) {
        progressDialog = v.O3(this, true)
        val call: Call<JsonObject?>
        val reqParam = JsonObject()
        reqParam.addProperty("plan_id", planId)
        reqParam.addProperty("payment_id", paymentStatus)
        reqParam.addProperty("amount", amount)
        reqParam.addProperty("match_id", matchId)
        reqParam.addProperty("coupon_master_id", couponMesterId)
        reqParam.addProperty("user_coupon_mapping_id",userCouponId)
        reqParam.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan())
        reqParam.addProperty("package_name", selectedUpiApp?.getPackageName())
        // Calling equals on a nullable String is null-safe in Kotlin, so a missing paymentFor just
        // skips the gift fields. For gift payments, selectedPosition is sent as the recipient id.
        if (paymentRequestDetails?.getPaymentFor().equals("GIFT_PRO")) {
            reqParam.addProperty("is_gift_pro", 1)
            reqParam.addProperty("to_user_id", selectedPosition)
        }

        // matches_count is sent only when the count is positive. Null or zero leaves the key out
        // entirely.
        if ((paymentRequestDetails?.getMatchCount() ?: 0) > 0) {
            reqParam.addProperty("matches_count",paymentRequestDetails?.getMatchCount())
        }

        com.microsoft.clarity.xl.e.b("AddLiveStreamPaymentRequestKt $reqParam")

        call = NorviRex.apiService.addPlanPaymentRequest(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            reqParam
        )
        com.microsoft.clarity.d7.a.b("AddPaymentRequestKt", call, object : com.microsoft.clarity.d7.n() {
            override fun a(er: ErrorResponse?, br: BaseResponse?) {
                if (er != null) {
                    com.microsoft.clarity.xl.e.b("err $er")
                    com.microsoft.clarity.z6.g.A(
                        this@MakePaymentAlternatePaymentActivityKt,
                        er.message
                    )
                    v.b2(progressDialog)
                    return
                }
                val jsonObject = br?.jsonObject
                com.microsoft.clarity.xl.e.b("AddPaymentRequestKt $jsonObject")
                try {
                    // Only a JSONException is caught here. Other exceptions escape before the
                    // progress dialog is dismissed.
                    handlePaymentRequestResponse(this@MakePaymentAlternatePaymentActivityKt, jsonObject, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }


    fun handlePayTmResponse(json: JSONObject?, isSubscription: Boolean) {
        // A null response does nothing, so no payment starts and nothing is shown to the user.
        if (json == null) return
        payTmRequestParams = Gson().fromJson(
            "${json}",
            PayTmRequestParams::class.java
        )
        startRazorpayPayment(payTmRequestParams,isSubscription)
    }

    fun parseInAppPurchase(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        inAppPurchaseModel = Gson().fromJson(
            jsonObject?.toString(), InAppPurchaseModel::class.java
        )
        // A missing offer id becomes an empty string, not null, so later reads of apiOfferId never
        // see null after a parse.
        apiOfferId = inAppPurchaseModel?.getProductOfferId()?:""
        // isOfferPlan must be set before launchBillingFlow, because it picks "subs" or "inapp" as
        // the product type. With a default subscription flag of 1 the query is for "subs";
        // otherwise it is for "inapp".
        isOfferPlan = (planData?.isDefaultSubscriptionOn() == 1)
        launchBillingFlow()


    }

    fun addBookingGroundPaymentRequest() {
        progressDialog = v.O3(this, true)
        val call: Call<JsonObject?>
        // The stored request params string is used as the body as-is. If it is null, Gson yields
        // null, and a null body is what gets sent.
        val reqParam = Gson().fromJson(
            paymentRequestDetails?.getRequestParams(),
            JsonObject::class.java
        )
        com.microsoft.clarity.xl.e.b("bookAGroundAddPaymentRequest request $reqParam")

        // Only the exact plan type "BOOK_A_GROUND" uses the ground endpoint. Every other or
        // missing type goes to the booking app endpoint.
        call = if (paymentRequestDetails?.getPlanType().equals("BOOK_A_GROUND")) {
            NorviRex.apiService.addBookingAppGroundPayment(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                reqParam
            )
        }else{
            NorviRex.apiService.addBookingAppPayment(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                reqParam
            )
        }
        com.microsoft.clarity.d7.a.b("bookAGroundAddPaymentRequest", call, object : com.microsoft.clarity.d7.n() {
            override fun a(er: ErrorResponse?, br: BaseResponse?) {
                if (er != null) {
                    com.microsoft.clarity.xl.e.b("bookAGroundAddPaymentRequest err $er")
                    com.microsoft.clarity.z6.g.A(
                        this@MakePaymentAlternatePaymentActivityKt,
                        er.message
                    )
                    v.b2(progressDialog)
                    return
                }
                val jsonObject = br?.jsonObject
                com.microsoft.clarity.xl.e.b("bookAGroundAddPaymentRequest Response $jsonObject")
                try {
                    handlePaymentRequestResponse(
                        this@MakePaymentAlternatePaymentActivityKt,
                        jsonObject, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }

    fun handlePurchase(purchase: Purchase?) {
        this.purchase = purchase
        progressDialog = v.O3(this, true)
        if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Both branches read the order id and original JSON from the stored field. They force-unwrap the JSON, so a
            // purchase whose JSON is null throws before either callback runs.
            onPaymentSuccessGooglePlay(this.purchase!!.orderId, this.purchase!!.originalJson!!)
        } else {
            // Any state other than PURCHASED, including a null purchase, takes this branch, and
            // the !! calls here throw if purchase is null. Only a non-null purchase is safe to
            // pass.
            onPaymentPendingGooglePlay(
                this.purchase!!.orderId, this.purchase!!.originalJson!!
            )
        }
    }

    fun addUpiPaymentRequest() {
        // amount comes from the request details price, and payment_id is the currently selected
        // method.
        progressDialog = v.O3(this, true)
        val call: Call<JsonObject?>
        val reqParam = JsonObject()
        reqParam.addProperty("payment_id", paymentId)
        reqParam.addProperty("amount", paymentRequestDetails?.getPrice())
        reqParam.addProperty("package_name", selectedUpiApp?.getPackageName())

        com.microsoft.clarity.xl.e.b("AddPaymentRequestKt $reqParam")

        call = NorviRex.apiService.addUpiPaymentRequest(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            reqParam
        )
        com.microsoft.clarity.d7.a.b("AddPaymentRequestKt", call, object : com.microsoft.clarity.d7.n() {
            override fun a(er: ErrorResponse?, br: BaseResponse?) {
                if (er != null) {
                    com.microsoft.clarity.xl.e.b("err $er")
                    com.microsoft.clarity.z6.g.A(
                        this@MakePaymentAlternatePaymentActivityKt,
                        er.message
                    )
                    v.b2(progressDialog)
                    return
                }
                val jsonObject = br?.jsonObject
                com.microsoft.clarity.xl.e.b("AddPaymentRequestKt $jsonObject")
                try {
                    handlePaymentRequestResponse(this@MakePaymentAlternatePaymentActivityKt, jsonObject, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }
}
