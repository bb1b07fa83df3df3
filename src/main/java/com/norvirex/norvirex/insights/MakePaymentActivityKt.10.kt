package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.UpdateProfileRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.km.c
import com.microsoft.clarity.o7.r1
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.models.CreditCard
import org.json.JSONObject

class MakePaymentActivityKt : BaseActivity(),PaymentResultWithDataListener,d1,c
{

    companion object

    private var isPaymentInitiated: Boolean = false

    private var payTmRequestParams : PayTmRequestParams?=null

    private var isPlanChange: Boolean =false

    private lateinit var paymentFor: String

    private var isRecurring: Boolean =false

    private lateinit var planName: String

    private var aggregatorId: Int?=0

    private var inputAmount: String?=null
    private var pricingPlanPayment: InsightPricingPlanPaymentKt?=null


    private lateinit var binding: r1
    private var creditCard: CreditCard? = null
    var progressDialog: Dialog? = null
    var paymentRequestDetails: PaymentRequestDetails?= null
    private var paymentId: Int = -1
    private var planId: Int? = 0
    private var maxMobileLength=0
    private var maxItems=0
    private var couponMasterId: Int = 0
    private var userCouponMappingId: Int = 0
    var upiApps: ArrayList<UpiAppDetails>?=null
    var paymentDataList: ArrayList<PaymentDataModel>?=null
    private var planAmount: String? = null
    private var discountAmount: Int? = 0
    private var razorpayOrderId: String?= null
    private var paymentStatus: String?= null

    fun updateUserProfile() {
        val user = NorviRex.getInstance().currentUser
        if (user != null) {

            // updateProfileRequest is built, but only jsonObj is sent in the request below.
            val updateProfileRequest = UpdateProfileRequest(
                userId = user.userId,
                name = user.name,
                cityId = "${user.cityId}",
                email = "${binding.i.text}",
                playingRoleId = "${user.pkPlayingRoleId}",
                battingHand = user.battingHand,
                bowlingTypeId = "${user.pkBowlingTypeId}",
                dob = user.dob,
                gender = user.gender
            )

            val jsonObj = JsonObject()
            try {
                // Only the user_id key and value pass through z6.a.d; every other key and value is
                // added as is.
                jsonObj.addProperty(com.microsoft.clarity.z6.a.d("user_id"), com.microsoft.clarity.z6.a.d("${user.userId}"))
                jsonObj.addProperty("name", user.name)
                jsonObj.addProperty("city_id", "${user.cityId}")
                jsonObj.addProperty("gender", user.gender)
                jsonObj.addProperty("email", "${binding.i.text}")
                jsonObj.addProperty("playing_role_id", "${user.pkPlayingRoleId}")
                jsonObj.addProperty("batting_hand", user.battingHand)
                jsonObj.addProperty("bowling_type_id", "${user.pkBowlingTypeId}")
                jsonObj.addProperty("dob", user.dob)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            com.microsoft.clarity.d7.a.b(
                "update_user",
                NorviRex.apiService.P(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    jsonObj
                ),
                object :n(){
                    override fun a(error: ErrorResponse?, response: BaseResponse?) {
                        if (response != null) {
                            try {
                                val jsonObject = JSONObject((response.data as JsonObject).toString())
                                g.F(
                                    this@MakePaymentActivityKt,
                                    jsonObject.optString("message")
                                )
                                // The cached user's email is updated only after the server
                                // responds successfully. It is read again from the field, which
                                // may have changed while the request was in flight.
                                user.setEmail("${binding.i.text}")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (error != null) {
                            g.A(this@MakePaymentActivityKt, error.message)
                        }
                    }

                })
        }
    }

    fun fetchProActiveOffers() {
        val loader = v.O3(this@MakePaymentActivityKt, true)
        com.microsoft.clarity.d7.a.b("getProActiveOffers",
            NorviRex.apiService.E7(
                v.m4(this),
                NorviRex.getInstance().accessToken2
            ),
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    v.b2(loader)
                    if (response != null) {
                        com.microsoft.clarity.xl.e.b("getProActiveOffers ${response.data}")
                    } else if (error != null) {
                        g.A(this@MakePaymentActivityKt, error.message)
                    }
                }
            })
    }

    fun updateUserMobile() {
        val jsonObjUser = JsonObject()
        val user = NorviRex.getInstance().currentUser
        if (user != null) {
            jsonObjUser.addProperty("country_code", user.countryCode)
            jsonObjUser.addProperty("mobile", "${binding.j.text}")
            com.microsoft.clarity.xl.e.b("updateUserMobileNumber $jsonObjUser")

            //update mobile no and country code
            com.microsoft.clarity.d7.a.b("update_user",
                NorviRex.apiService.G4(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    jsonObjUser
                ),
                object : n() {
                    override fun a(error: ErrorResponse?, response: BaseResponse?) {
                        if (response != null) {
                            try {
                                val jsonObject = JSONObject((response.data as JsonObject).toString())
                                g.F(
                                    this@MakePaymentActivityKt,
                                    jsonObject.optString("message")
                                )

                                // The local mobile number follows the same rule: it is set only
                                // after a successful response, using the current text of the
                                // field.
                                user.setMobile("${binding.j.text}")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (error != null) {
                            g.A(this@MakePaymentActivityKt, error.message)
                        }
                    }
                }
            )
        }
    }

    // Checks run in a fixed order and stop at the first failure, so only one error is shown per
    // attempt. Email and mobile are checked only while their containers v and w are visible.
    fun validatePaymentInputs(): Boolean
    {
        // paymentId starts at -1, so a payment method must be selected before any field is
        // checked.
        if (paymentId<0){
            g.A(this,getString(R.string.error_select_payment_method))
            return false
        }

        if (binding.v.visibility==View.VISIBLE && !v.k2(binding.i))
        {
            binding.i.requestFocus()
            scheduleContentCapture(binding.v)
            g.A(this,getString(R.string.error_enter_email))
            return false

        }else if (binding.v.visibility==View.VISIBLE && !v.j2("${binding.i.text}"))
        {
            binding.i.requestFocus()
            scheduleContentCapture(binding.v)
            g.A(this,getString(R.string.error_please_enter_valid_email))
            return false

        }else if (binding.w.visibility==View.VISIBLE && !v.k2(binding.j))
        {
            binding.j.requestFocus()
            scheduleContentCapture(binding.w)
            g.A(this,getString(R.string.error_enter_mobile))
            return false

        }  else if (binding.w.visibility==View.VISIBLE && ((("${binding.j.text}").length > maxMobileLength) || (("${binding.j.text}").length <maxItems)))
        {
            binding.j.requestFocus()
            scheduleContentCapture(binding.w)
            g.A(this, getString(R.string.error_please_enter_valid__phone_number))
            return false
        }
        return true
    }

    fun applyPromoCode()
    {
        v.c2(this@MakePaymentActivityKt)

        // LIVE_STREAM and SCORE_TICKER payments validate coupons through k3, and every other
        // paymentFor value goes through h5. Both calls get the same body from
        // buildPromoCodeRequest.
        val call =  if (paymentRequestDetails?.paymentFor == "LIVE_STREAM"
            || paymentRequestDetails?.paymentFor == "SCORE_TICKER")
         {
                 NorviRex.apiService.k3(
                     v.m4(this), NorviRex.getInstance().accessToken2, buildPromoCodeRequest()
             )
        } else {
                 NorviRex.apiService.h5(
                     v.m4(this), NorviRex.getInstance().accessToken2, buildPromoCodeRequest()
             )
        }

        // The progress dialog is stored in a field so both callback branches can dismiss it. A
        // second apply before the first returns replaces the reference, and the earlier dialog is
        // no longer dismissed through it.
        progressDialog = v.O3(this@MakePaymentActivityKt, true)
        com.microsoft.clarity.d7.a.b("applyPromoCode", call, object : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error == null)
                {
                    // When error is null, response is assumed non-null; a null response here
                    // throws at the !! cast.
                    val jsonObject = JSONObject((response!!.data as JsonObject).toString())
                    com.microsoft.clarity.xl.e.b("applyPromoCode $jsonObject")

                    g.F(this@MakePaymentActivityKt, jsonObject.optString("message").toString())
                    binding.apply {
                        r.visibility=View.VISIBLE
                        s.visibility=View.GONE
                        M.text="${k.text}"
                        k.setText("")
                        W.visibility=View.VISIBLE
                        W.text="${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(com.norvirex.norvirex.R.string.rupees) else paymentRequestDetails?.currency}${razorpayOrderId}"
                    }
                    isPaymentInitiated=true
                    // razorpayOrderId is reused to hold the discount amount returned by the promo
                    // call. The line above formats W from its previous value, so W shows the old
                    // figure and R, set next, shows the new one.
                    razorpayOrderId=jsonObject.optString("discount_amount").toString()

                    binding.R.text="${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}${razorpayOrderId}"
                    couponMasterId=jsonObject.optInt("coupon_master_id")
                    userCouponMappingId=jsonObject.optInt("user_coupon_mapping_id")

                    // The server's "invalid_payment_message" is kept in paymentStatus, replacing
                    // any earlier value.
                    paymentStatus=jsonObject.optString("invalid_payment_message")

                    // Clearing both toggles and hiding their panels after a coupon is applied
                    // makes the user choose those options again against the discounted amount.
                    binding.apply {
                        f.isChecked=false
                        I.visibility=View.GONE
                        e.isChecked=false
                        H.visibility=View.GONE
                    }

                    binding.R.setTextColor(com.microsoft.clarity.h0.b.c(this@MakePaymentActivityKt, R.color.win_team))


                    v.b2(progressDialog)

                } else {
                    g.A(this@MakePaymentActivityKt, error.message)
                    com.microsoft.clarity.xl.e.b("err $error")
                    v.b2(progressDialog)
                }

            }
        })


    }

    fun fetchProDrawerPlanData() {
        // Cached plan data is applied without a network call. The fetch below only logs its
        // response and does not fill pricingPlanPayment.
        pricingPlanPayment?.let {
            applyPricingPlanPayment(it)
            return
        }

        val dialog = v.O3(this@MakePaymentActivityKt, true)
        com.microsoft.clarity.d7.a.b("getProDrawerPlanData",
            NorviRex.apiService.o(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                paymentRequestDetails?.isRenewPlan ?: 0,
                paymentRequestDetails?.isUpgradePlan ?: 0
            ),
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    v.b2(dialog)
                    if (response != null) {
                        val jsonObject = JSONObject((response.data as JsonObject).toString())
                        com.microsoft.clarity.xl.e.b("getProDrawerPlanData $jsonObject")
                    } else if (error != null) {
                        g.A(this@MakePaymentActivityKt, error.message)
                    }
                }
            })
    }

    // Card checks run in order: number, expiry, CVV, then holder name. Focus moves to the first
    // invalid field.
    fun validateCardDetails(): Boolean {
        v.c2(this)
        if (!binding.g.cardNumberValid) {
            g.A(this, getString(R.string.enter_valid_card_number))
            binding.g.cardNumberInput.requestFocus()
            return false
        }

        if (!binding.g.cardDateValid) {
            g.A(this, getString(R.string.enter_valid_expiry_date))
            binding.g.cardExpirationDateInput.requestFocus()
            return false
        }

        if (!binding.g.cardCvvValid) {
            g.A(this, getString(R.string.enter_valid_cvv))
            binding.g.cardCvvNumberInput.requestFocus()
            return false
        }

        if (!v.k2(binding.h)) {
            g.A(this, getString(R.string.enter_card_holder_name))
            binding.h.requestFocus()
            return false
        }

        return true
    }

    fun setClickListeners() {
        binding.b.setOnClickListener(::onCancelClick)
        binding.f.setOnCheckedChangeListener(::onToggleChanged)
        binding.Q.setOnClickListener(::onToggleVisibilityClick)
        binding.b0.setOnClickListener(::toggleDetailsVisibility)
        binding.d.setOnClickListener(::onPayClick)
        binding.c.setOnClickListener(::onCardPaymentClick)
        binding.F.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {

                // All three list listeners stop logged-out users before reading a selection or
                // starting a payment.
                if (NorviRex.getInstance().isUserLoggedOut){
                    g.H(this@MakePaymentActivityKt,getString(R.string.please_login_msg))
                    return
                }

                // position indexes upiApps directly, so the list must match the adapter's rows. If
                // upiApps is null, selectedUpiApp becomes null, both emptiness checks pass, and
                // the form-check branch runs.
                selectedUpiApp = upiApps?.get(position)

                // An app with neither a package nor an icon goes through the form check first
                if (selectedUpiApp?.packageName.isNullOrEmpty() && selectedUpiApp?.iconBase64.isNullOrEmpty()) {
                    if (isFormValid()) {
                        startUpiFlow()
                    }
                } else {
                    onPaymentMethodSelected("upi")

                    startPayment()
                }
            }
        })

        binding.G.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (NorviRex.getInstance().isUserLoggedOut){
                    g.H(this@MakePaymentActivityKt,getString(R.string.please_login_msg))
                    return
                }

                selectedPaymentData = paymentDataList?.get(position)
                onPaymentMethodSelected("wallet")

                startPayment()

            }
        })


        binding.x.setOnClickListener(::onBankSelectClick)

        binding.D.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {

                if (NorviRex.getInstance().isUserLoggedOut){
                    g.H(this@MakePaymentActivityKt,getString(R.string.please_login_msg))
                    return
                }



                // Choosing an offer copies its coupon code into the promo field and triggers the
                // apply button. The request is therefore built from the same field a typed code
                // would use.
                binding.k.setText((offersAdapter?.data?.get(position) as PromoCodeModel?)?.couponCode)

                offersAdapter?.notifyDataSetChanged()

                binding.N.callOnClick()

            }
        })

        binding.N.setOnClickListener(::onApplyPromoClick)

        binding.Y.setOnClickListener(::onChangePlanClick)

        binding.p.b.setOnClickListener(::onActionButtonClick)
        binding.P.setOnClickListener(::onSubmitClick)

    }

    // planId is sent as a number and planAmount as a string. A null value is added as a JSON null.
    fun buildPromoCodeRequest(): JsonObject =JsonObject().apply {
        addProperty("coupon_code", "${binding.k.text}")
        addProperty("amount", planAmount)
        addProperty("plan_id", planId)
        addProperty("type",paymentRequestDetails?.paymentFor)
    }

}
