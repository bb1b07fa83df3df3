package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.q1
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.models.CreditCard
import org.json.JSONObject
import retrofit2.Call

@Suppress("DEPRECATION")
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    d1,
    com.microsoft.clarity.u4.h, com.microsoft.clarity.u4.f, com.microsoft.clarity.u4.d, com.microsoft.clarity.km.c {

    private var trialPending = false
    private var payTmRequestParams: PayTmRequestParams? = null
    private var userPaymentResponse: JSONObject? = null
    private var paymentInProgress = false
    private var paymentType: String? = null
    private var selectedView: View? = null
    private var creditCard: CreditCard? = null
    var progressDialog: Dialog? = null
    private var pricingPlanPayment: InsightPricingPlanPaymentKt? = null

    private lateinit var binding: q1

    var paymentRequestDetails: PaymentRequestDetails? = null

    private var matchId: Int = 0


    private var selectedPosition: Int = 0


    var upiApps: ArrayList<UpiAppDetails>? = null
    var paymentDataModels: ArrayList<PaymentDataModel>? = null
    private var couponMasterId: Int? = null
    private var claimAnnumTshirt = false

    private var userCouponMappingId: Int? = null
    private var cardNumber: String? = null

    private var source: String? = null
    private var paymentMethod: String? = null
    private var discountMessage: String? = null
    private var cardType: String? = null
    private var apiOfferId: String? = null


    fun applyPromoCode() {
        v.c2(this)

        val paymentFor = paymentRequestDetails?.paymentFor

        // LIVE_STREAM and SCORE_TICKER coupons use their own endpoint. Every other product,
        // including null paymentFor, uses the other one.
        val apiCall: Call<JsonObject> = when (paymentFor) {
            "LIVE_STREAM", "SCORE_TICKER" -> NorviRex.apiService.k3(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2, buildCouponJson()
            )

            else -> NorviRex.apiService.h5(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2, buildCouponJson()
            )
        }

        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("applyPromoCode", apiCall, object :
            n() {
            override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    com.microsoft.clarity.z6.g.A(this@MakePaymentAlternatePaymentActivityKt, error.message)
                    com.microsoft.clarity.xl.e.b("err $error")
                    // The progress dialog is dismissed on both the error path and the success
                    // path, so each exit must keep its own dismiss call.
                    v.b2(progressDialog)
                    return
                }

                // The success path assumes baseResponse is non-null and its data is a JsonObject.
                // The !! throws otherwise.
                val data = JSONObject((baseResponse!!.data as JsonObject).toString())
                com.microsoft.clarity.xl.e.b("applyPromoCode $data")


                com.microsoft.clarity.z6.g.F(
                    this@MakePaymentAlternatePaymentActivityKt,
                    data.optString("message").toString()
                )

                val binding = this@MakePaymentAlternatePaymentActivityKt.binding


                binding.s.visibility = View.GONE
                binding.r.visibility = View.VISIBLE
                // The entered code is copied to N before the input is cleared on the next line, so
                // the applied code stays visible after the field is emptied.
                binding.N.text = binding.k.text.toString()

                binding.k.text = ""

                binding.X.visibility = View.VISIBLE
                // This must run before line 122: it shows the amount held in paymentType before
                // the discount amount replaces it. Moving it after line 122 would show the
                // discount amount here too.
                binding.X.text =
                    "${paymentRequestDetails?.currency.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.rupees)}${this@MakePaymentAlternatePaymentActivityKt.paymentType}"


                trialPending = true


                // From here on paymentType holds the discount amount from the response, not the
                // amount shown above.
                paymentType = data.optString("discount_amount").toString()



                binding.R.text =
                    "${paymentRequestDetails?.currency.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.rupees)}${paymentType}"


                // optInt gives 0 when a key is absent, so a response without these ids stores 0
                // rather than null.
                couponMasterId = data.optInt("coupon_master_id")
                userCouponMappingId = data.optInt("user_coupon_mapping_id")

                productName = data.optString("invalid_payment_message")


                // Both switches are unchecked and their sections hidden after a coupon is applied.
                // handlePaymentSuccess reads these switches, so a go_pro payment made after this
                // goes to updatePaymentRequest.
                binding.f.isChecked = false
                binding.J.visibility = View.GONE
                binding.e.isChecked = false
                binding.I.visibility = View.GONE
                binding.R.setTextColor(
                    com.microsoft.clarity.h0.b.c(
                        this@MakePaymentAlternatePaymentActivityKt,
                        R.color.win_team
                    )
                )
                v.b2(progressDialog)
            }

        })

    }

    // Routes the payment result to the update call for the product being paid for
    fun handlePaymentSuccess(status: String?, response: JsonObject?) {
        // A paymentFor value not listed here, or a null one, updates nothing.
        when (paymentRequestDetails?.paymentFor) {
            "go_pro" -> {
                // A go_pro subscription update happens only when the chosen method matches its
                // checked switch. The success flag is true only for status TXN_SUCCESS, compared
                // case-sensitively.
                when {
                    // If the user has chosen UPI and the UPI switch is checked, proceed with the payment update
                    paymentMethod.equals("upi", false) && binding.f.isChecked -> {
                        updateSubscriptionPayment(
                            response,
                            status.equals("TXN_SUCCESS", false)
                        )
                    }
                    // If the user has chosen Card and the Card switch is checked, proceed with the payment update
                    paymentMethod.equals("card", false) && binding.e.isChecked -> {
                        updateSubscriptionPayment(
                            response,
                            status.equals("TXN_SUCCESS", false)
                        )
                    }
                    // Otherwise, proceed with updating the payment request
                    else -> {
                        updatePaymentRequest(status, response)
                    }
                }
            }

            "BUY_T_SHIRTS" -> updateMarketPlacePayment(status, response)
            "market_place" -> updateMarketPlacePaymentRequest(status, response)
            "GIFT_PRO" -> updatePaymentRequest(status, response)

            "LIVE_STREAM", "SCORE_TICKER" -> updateLiveStreamPaymentRequest(
                status,
                response
            )

            "SUPER_SPONSOR" -> updateSuperSponsorPayment(status, response)
            "BOOK_A_GROUND" -> updateBookAGroundPayment(status, response)
        }
    }


    fun bindClickListeners() {
        binding.b.setOnClickListener { onCancelClick(it) }
        binding.f.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChanged(
                buttonView,
                isChecked
            )
        }
        binding.Q.setOnClickListener { toggleCardInput(it) }
        binding.d0.setOnClickListener { toggleSectionVisibility(it) }
        binding.d.setOnClickListener { onCheckoutClicked(it) }
        binding.c.setOnClickListener { onCardPayClicked(it) }

        binding.G.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Each list handler stops before storing a selection when the user is logged out,
                // so no payment starts without a login.
                if (NorviRex.getInstance().isUserLoggedOut) {
                    com.microsoft.clarity.z6.g.H(
                        this@MakePaymentAlternatePaymentActivityKt,
                        getString(R.string.please_login_msg)
                    )
                    return
                }

                // get throws if position is outside the list. If upiApps is null, upiApp becomes
                // null, and the check below then takes the payment-sheet branch.
                upiApp = upiApps?.get(position)

                // An entry without package name and icon opens the payment sheet instead of a UPI app
                if (upiApp?.packageName.isNullOrEmpty() && upiApp?.iconBase64.isNullOrEmpty()) {
                    if (canShowPaymentSheet()) showPaymentSheet()
                } else {
                    // The method must be recorded before dispatchPaymentFor runs so the dispatch
                    // sees "upi".
                    onPaymentMethodSelected("upi")
                    dispatchPaymentFor()
                }
            }

        })
        binding.H.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (NorviRex.getInstance().isUserLoggedOut) {
                    com.microsoft.clarity.z6.g.H(
                        this@MakePaymentAlternatePaymentActivityKt,
                        getString(R.string.please_login_msg)
                    )
                    return
                }

                paymentDataModel = paymentDataModels?.get(position)
                // As with UPI, the method is recorded as "wallet" before the dispatch so it sees
                // the chosen method.
                onPaymentMethodSelected("wallet")
                dispatchPaymentFor()
            }

        })
        binding.y.setOnClickListener { onGooglePlayClicked(it) }
        binding.S.setOnClickListener { onBankSelectClicked(it) }
        binding.E.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (NorviRex.getInstance().isUserLoggedOut) {
                    com.microsoft.clarity.z6.g.H(
                        this@MakePaymentAlternatePaymentActivityKt,
                        getString(R.string.please_login_msg)
                    )
                    return
                }

                // Choosing an offer fills the coupon field and then clicks the apply button in
                // code. The offer goes through the same apply path as a typed code.
                binding.k.text = offersAdapter?.data?.get(position)?.couponCode
                offersAdapter?.notifyDataSetChanged()
                binding.O.callOnClick()
            }

        })
        binding.O.setOnClickListener { onApplyPromoClicked(it) }
        binding.b0.setOnClickListener { onResetPlanClicked(it) }
        binding.p.b.setOnClickListener { onPrimaryActionClicked(it) }
        binding.P.setOnClickListener { onConfirmClicked(it) }

        // The billing client is started only after all listeners are attached.
        initBillingClient()
    }

    fun loadProDrawerPlan() {
        // A plan that is already loaded is shown straight away, with no network call and no
        // progress dialog.
        pricingPlanPayment?.let { plan ->
            showPricingPlanDialog(plan)
            return
        }

        // The dialog is passed to the callback, which owns dismissing it once the request ends.
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
                "getProDrawerPlanData",
                NorviRex.apiService.o(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    paymentRequestDetails?.isRenewPlan ?: 0,
                    paymentRequestDetails?.isUpgradePlan ?: 0
                ),
                ProDrawerPlanCallback(
                    dialog,
                    this
                )
        )
    }

    companion object {

    }
}
