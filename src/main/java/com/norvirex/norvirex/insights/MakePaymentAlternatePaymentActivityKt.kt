package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import com.android.billingclient.api.Purchase
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import com.google.gson.JsonObject
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.b7.d1 as PaymentFlowListener
import com.microsoft.clarity.databinding.MakePaymentBinding
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import org.json.JSONObject

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, PaymentFlowListener,
    com.microsoft.clarity.km.c, com.microsoft.clarity.u4.d, com.microsoft.clarity.u4.f,
    com.microsoft.clarity.u4.h {

    companion object

    private lateinit var binding: MakePaymentBinding
    private var paymentStep = 0
    private var apiKey: String = ""
    private var paymentResponse: JSONObject? = null
    private var upiAppsAdapter: UPIAppsAdapterKt? = null
    private var pricingPlanPayment: InsightPricingPlanPaymentKt? = null
    private var matchId: Int = 0
    private var apiOfferId: String = ""
    private var isOfferPlan: Boolean = false
    private var source: String = ""
    private var billingClient: com.microsoft.clarity.u4.c? = null
    private var purchase: Purchase? = null
    private var shareMessage: String? = ""
    private var discountApplied: Boolean = false
    private var paymentReference: String? = null
    private var cardNumber: String = ""
    private var couponMasterId: Int? = -1
    private var contentView: View? = null
    private var claimAnnumTshirt: Boolean = true
    private val bankRequestCode: Int = 1
    private var bankList: ArrayList<PaymentDataModel> = arrayListOf()
    private var paymentDataList: ArrayList<PaymentDataModel> = arrayListOf()
    private var paymentDataModels: ArrayList<PaymentDataModel> = arrayListOf()
    private var jsonPaymentPayload: JsonObject? = null
    private var paymentId: Int = 0
    private var razorpay: Razorpay? = null
    private var paymentMethod = ""
    private var selectedPaymentData: PaymentDataModel? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var country: Country? = null
    private var selectedUpiApp: UpiAppDetails? = null
    private var paymentResponse2: JSONObject? = null
    private var promoCodes = arrayListOf<PromoCodeModel>()
    private var upiApps = arrayListOf<UpiAppDetails>()
    private var cardType = ""
    private var planData: PaymentScreenPlanData? = null
    private var paymentMethod2: String? = null
    private var progressDialog: Dialog? = null
    private var isSelectTheme: Boolean = false
    private var payTmRequestParams: PayTmRequestParams? = null
    private var creditCard: CreditCard? = null
    private var offersAdapter: ProActiveOffersAdapterKt? = null
    private var inAppPurchaseModel: InAppPurchaseModel? = null
    private var couponCode = ""
    private var planId: Int? = 0
    private var userCouponMappingId: Int? = -1
    private var amount = ""
    private var planAmount = ""
    private var planType = ""
    private var selectedPosition = 0
    private var maxPhoneLength: Int = 10
    private var maxPhoneLength2: Int = 10

    private fun onPaymentOptionCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Any toggle rebuilds the UPI section from the stored response; isChecked is ignored, so
        // checking and unchecking do the same work.
        bindUpiSection(paymentResponse2)
    }

    /**
     * The label of the success button decides where the user goes next.
     */
    private fun onSuccessActionClick(view: View) {
        // The button label is the only state used to route here, so these string resources must
        // match whatever label was set when the success card was shown; a reworded string falls
        // through to the final branch.
        val buttonText = binding.cardPaymentSuccess.btnSuccessAction.text.toString()
        if (buttonText.equals(getString(R.string.explore_pro), true)) {
            val user: User? = NorviRex.getApp().currentUser
            // Pro landing opens only for a logged-in user on a valid device (isValidDevice == 1);
            // either way the result is RESULT_OK and the screen closes.
            if (user != null && user.isValidDevice == 1) {
                startActivity(Intent(this, ProLandingScreenActivityKt::class.java))
                AppUtils.applyActivityTransition(this, true)
            }
            setResult(RESULT_OK)
            finish()
        } else if (buttonText.equals(getString(R.string.btn_post_your_first_ad), true)
            || buttonText.equals(getString(R.string.btn_take_me_to_market_place), true)
            || buttonText.equals(getString(R.string.btn_take_me_to_jobs), true)
        ) {
            val intent = Intent()
            // Jobs matches the outer condition but none of these inner branches, so pressing it
            // neither finishes nor navigates.
            if (buttonText.equals(getString(R.string.btn_post_your_first_ad), true)) {
                intent.putExtra("hasAddOption", true)
                setResult(RESULT_OK, intent)
                AppUtils.finishActivity(this)
            } else if (buttonText.equals(getString(R.string.btn_take_me_to_market_place), true)) {
                val newsFeedIntent = Intent(this, NewsFeedActivity::class.java)
                newsFeedIntent.putExtra("extra_parent_position", 3)
                // NEW_TASK with CLEAR_TASK replaces the whole back stack, so this activity is gone
                // without calling finish; position 3 is the tab index passed to NewsFeedActivity.
                newsFeedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(newsFeedIntent)
                AppUtils.applyActivityTransition(this, true)
                AppUtils.dismissProgressDialog(progressDialog)
            }
        } else {
            // equals on a null paymentFor returns false, so a missing request falls back to the
            // payment form instead of finishing.
            if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND")) {
                setResult(RESULT_OK)
                AppUtils.finishActivity(this)
                return
            }
            // Back to the payment form
            setTitle(paymentRequestDetails?.title)
            binding.cardPaymentSuccess.root.visibility = View.GONE
            binding.layoutPaymentDetails.visibility = View.VISIBLE
            binding.layoutPayNow.visibility = View.VISIBLE
        }
    }

    private fun onProDrawerPlanClick(view: View) {
        loadProDrawerPlan()
    }

    private fun onCardSectionClick(view: View) {
        if (binding.layoutCardDetails.visibility == View.VISIBLE) {
            AppUtils.collapse(binding.layoutCardDetails)
        } else {
            AppUtils.expand(binding.layoutCardDetails)
            AppUtils.showKeyboard(binding.cardInputView.cardNumberInput, this)
        }
    }

    private fun onMoreOptionsClick(view: View) {
        if (binding.layoutMoreOptions.visibility == View.VISIBLE) {
            AppUtils.collapse(binding.layoutMoreOptions)
        } else {
            AppUtils.expand(binding.layoutMoreOptions)
        }
        AppUtils.hideKeyboard(this)
    }

    private fun onPayClick(view: View) {
        if (NorviRex.getApp().isUserLoggedOut) {
            DialogUtils.showLoginMessage(this, getString(R.string.please_login_msg))
            return
        }
        dispatchPaymentFor()
    }

    private fun onCardPayClick(view: View) {
        if (NorviRex.getApp().isUserLoggedOut) {
            DialogUtils.showLoginMessage(this, getString(R.string.please_login_msg))
            return
        }
        // The method is recorded as "card" only after the card fields validate, so an invalid card
        // never changes the selected method.
        if (validateCardDetails()) {
            onPaymentMethodSelected("card")
            dispatchPaymentFor()
        }
    }

    private fun onBankSelectClick(view: View) {
        if (NorviRex.getApp().isUserLoggedOut) {
            DialogUtils.showLoginMessage(this, getString(R.string.please_login_msg))
            return
        }
        // Basic details are checked before the bank picker opens; the picked bank comes back
        // through onActivityResult under bankRequestCode.
        if (validateBasicDetails()) {
            val intentBankSelection =
                Intent(this@MakePaymentAlternatePaymentActivityKt, BankListActivity::class.java)
            intentBankSelection.putExtra("bankList", bankList)
            intentBankSelection.putExtra("popularBankList", paymentDataList)
            startActivityForResult(intentBankSelection, bankRequestCode)
            AppUtils.applyActivityTransition(this, true)
        }
    }

    private fun onGooglePlayClick(view: View) {
        if (NorviRex.getApp().isUserLoggedOut) {
            DialogUtils.showLoginMessage(this, getString(R.string.please_login_msg))
        } else {
            // Google Play is set as the method before the retry so the retry takes the billing
            // path rather than an earlier choice.
            onPaymentMethodSelected("googlePlay")
            onRetryPayment()
        }
    }

    private fun onApplyCouponClick(view: View) {
        // An empty promo field shows an error instead of calling applyPromoCode.
        if (!AppUtils.isEmptyString(binding.etPromoCode.text.toString())) {
            applyPromoCode()
        } else {
            DialogUtils.showErrorMessage(this, getString(R.string.err_enter_promo_code))
        }
    }

    /**
     * Removes the applied coupon and shows the plan price again.
     */
    private fun onResetPlanClick(view: View) {
        binding.clOfferView.visibility = View.VISIBLE
        binding.clCouponView.visibility = View.GONE
        // Restores the undiscounted price saved in planAmount; the coupon ids go back to -1 and
        // discountApplied to false so a later payment carries no coupon.
        amount = planAmount
        binding.tvPlanAmount.text =
            "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$amount"
        binding.tvPlanAmount.setTextColor(com.microsoft.clarity.h0.b.c(this, R.color.dark_gray))
        binding.tvStrikePlanAmount.visibility = View.GONE
        couponMasterId = -1
        userCouponMappingId = -1
        discountApplied = false
        //for monthly and yearly subscription
        if (planData?.isSubscriptionEnabledForPlan() == 1) {
            binding.layoutSubscription.visibility = View.VISIBLE
        }
    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    private fun onGoToNewsFeedClick(view: View) {
        val intent =
            Intent(this@MakePaymentAlternatePaymentActivityKt, NewsFeedActivity::class.java)
        intent.putExtra("extra_parent_position", 0)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        AppUtils.applyActivityTransition(this, true)
    }

    private fun onShareGiftProClick(paymentBinding: MakePaymentBinding, view: View) {
        paymentReference = "https://scoreboard.example/gift-pro"
        // Spaces become hyphens so the link stays one token inside the share text.
        paymentReference = paymentReference!!.replace(" ", "-")

        shareMessage = getString(
            R.string.share_gift_pro_message,
            paymentReference
        )
        contentView = paymentBinding.cardShare.screenshotArea
        // shareMessage and contentView must be set before reloadPayment, which works from those
        // fields.
        reloadPayment()
    }

    private fun onShareStreamingClick(paymentBinding: MakePaymentBinding, view: View) {
        //share start streaming offer
        shareMessage = paymentResponse?.optString("live_streaming_screen_share_text")
        contentView = paymentBinding.cardShare.screenshotArea2
        reloadPayment()
    }

    private fun onScorerInfoClick(view: View) {
        if (paymentRequestDetails?.planType.equals(Constants.PLAN_TYPE_BALL_BY_BALL_VIDEO)) {
            AppUtils.showAlertDialog(
                this@MakePaymentAlternatePaymentActivityKt,
                R.drawable.scorer_click_record,
                "",
                getString(R.string.info_msg_to_contact_scorer_for_ball_by_ball_video),
                getString(R.string.btn_ok),
                ""
            ) { v: View ->

                if (v.id == R.id.btnPositive) {
                    // Streaming results go back to the caller only when a theme was selected; the
                    // activity finishes in either case after OK.
                    if (isSelectTheme) {
                        AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt)
                            .logEvent("ch_live_stream_start_streaming_payment_success")
                        val intent = Intent()
                        intent.putExtra("extra_is_start_streaming", true)
                        intent.putExtra(
                            "extra_transaction_id", paymentResponse?.optInt("streaming_paid_transaction_id")
                        )
                        intent.putExtra(
                            "extra_streaming_purchased_plan_inning", paymentResponse?.optInt("live_streaming_purchased_plan_inning")
                        )
                        setResult(RESULT_OK, intent)
                    }
                    AppUtils.finishActivity(this@MakePaymentAlternatePaymentActivityKt)
                }
            }
        } else {
            val intent = Intent(this, NewsFeedActivity::class.java)
            intent.data = Uri.parse("https://launcher.example/my-cricket/my-matches")
            startActivity(intent)
        }
    }

    private fun onGoToMatchClick(view: View) {
        AnalyticsTracker.getInstance(this).logEvent("ch_live_stream_go_to_match_payment_success")
        onBackPressed()
    }

    private fun onDownloadStreamingAppClick(view: View) {
        AnalyticsTracker.getInstance(this).logEvent("ch_live_stream_download_app_button_click")
        val intent = Intent()
        intent.putExtra("extra_is_start_streaming", true)
        intent.putExtra("extra_transaction_id", paymentResponse?.optInt("streaming_paid_transaction_id"))
        intent.putExtra("extra_streaming_purchased_plan_inning", paymentResponse?.optInt("live_streaming_purchased_plan_inning"))
        // The result is set before finish so the caller still learns streaming was bought after
        // the Play Store link opens.
        setResult(RESULT_OK, intent)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_playstore_streaming_url))))
        finish()
    }

    private fun onProSuccessContinueClick(openProLanding: Boolean, paymentBinding: MakePaymentBinding, view: View) {
        // true behaves like the explore-Pro path; false hides both success cards and brings back
        // the payment form for another purchase.
        if (openProLanding) {
            val user: User? = NorviRex.getApp().currentUser
            if (user != null && user.isValidDevice == 1) {
                startActivity(Intent(this, ProLandingScreenActivityKt::class.java))
                AppUtils.applyActivityTransition(this, true)
            }
            setResult(RESULT_OK)
            finish()
        } else {
            setTitle(paymentRequestDetails?.title)
            paymentBinding.cardPaymentSuccess.root.visibility = View.GONE
            paymentBinding.cardProSuccess.root.visibility = View.GONE
            paymentBinding.layoutPaymentDetails.visibility = View.VISIBLE
            paymentBinding.layoutPayNow.visibility = View.VISIBLE
        }
    }

    private fun onClaimTshirtClick(view: View) {
        // Failure in analytics is caught so it cannot block the T-shirt claim flow.
        try {
            AnalyticsTracker.getInstance(this).logEvent("claim_tshirt_payment")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val intent = Intent(this, ClaimTShirtActivityKt::class.java)
        startActivity(intent)
        AppUtils.applyActivityTransition(this, true)
        // The same intent that started ClaimTShirtActivityKt is returned as the result data.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onShareProClick(proTypeName: String?, paymentBinding: MakePaymentBinding, view: View) {
        val shareUrl = "https://scoreboard.example/go-pro-landing"
        paymentReference = shareUrl
        // The first assignment is overwritten at once; only the hyphenated URL is used in the
        // message.
        paymentReference = shareUrl.replace(" ", "-")
        shareMessage = getString(R.string.msg_share_pro_success, proTypeName, paymentReference)
        contentView = paymentBinding.cardProSuccess.screenshotArea
        reloadPayment()
    }

    private fun onShareStreamingSuccessClick(paymentBinding: MakePaymentBinding, view: View) {
        shareMessage = paymentResponse?.optString("live_streaming_screen_share_text")
        contentView = paymentBinding.cardShare.screenshotArea2
        reloadPayment()
    }

}
