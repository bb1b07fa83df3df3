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
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import org.json.JSONObject
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.q1
import com.microsoft.clarity.z6.v
import com.razorpay.ApplicationDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.gson.Gson
import org.json.JSONException
import retrofit2.Call
import android.text.InputFilter
import android.text.InputType
import android.text.Html
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.microsoft.clarity.u4.c as BillingService
import com.microsoft.clarity.u4.d as BillingStateListener
import com.microsoft.clarity.u4.f as ProductQueryListener
import com.microsoft.clarity.u4.h as PurchaseUpdateListener
import com.microsoft.clarity.km.c as ScopeOwner
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.razorpay.ValidationListener
import com.norvirex.norvirex.model.ProPlanItem
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import androidx.core.content.ContextCompat
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.km.c
import android.content.res.Resources
import android.os.Bundle
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.km.c as CardCompletionListener
import com.microsoft.clarity.km.c as CardFocusListener
import com.tenbis.library.views.CompactCreditCardInput as CardInputHandler
import com.microsoft.clarity.km.c as CardInputListener
import com.microsoft.clarity.z6.m as GridSpacingItemDecoration
import com.razorpay.BaseRazorpay
import java.lang.reflect.Type
import java.util.ArrayList
import android.graphics.Typeface
import android.view.MenuItem
import androidx.annotation.ColorRes
import com.google.gson.JsonParser
import com.razorpay.PaymentData
import com.android.billingclient.api.BillingResult
import com.microsoft.clarity.z6.r
import org.json.JSONArray
import com.android.billingclient.api.BillingClient
import com.microsoft.clarity.u4.d as BillingClientCallback
import com.microsoft.clarity.u4.f as BillingResponseCallback
import com.microsoft.clarity.u4.h as PurchasesUpdateCallback
import com.microsoft.clarity.z6.g.A as showErrorMessage
import java.util.Locale
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Registers itself for several callback sets. Razorpay results arrive in onPaymentSuccess and
 * onPaymentError. Billing results arrive in onPurchasesUpdated, s1, C0 and m0, because this is
 * handed to the billing builder in initBillingClient. Card input arrives in S, i and o, and a
 * chosen plan in Z0. Every callback writes into the same fields the screen reads, so each one
 * works on whatever state the screen holds when it arrives.
 */
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, PaymentFlowListener,
    com.microsoft.clarity.km.c, com.microsoft.clarity.u4.d, com.microsoft.clarity.u4.f,
    com.microsoft.clarity.u4.h {

    companion object {
         const val KEY_PAYMENT_FOR: String = "payment_for"

        private const val EXTRA_CREDIT_CARD = "extra_credit_card"

        const val EXTRA_DATA: String = "extra_data"


        private const val KEY_PROMO_CODE = "promo_code"

        /**
         * Used only as the analytics parameter name under which onCancelClick reports planAmount.
         */
        private const val KEY_PLAN_AMOUNT = "planAmount"


        private const val KEY_SELECTED_PAYMENT_POSITION = "key_selected_payment_position"

        private const val KEY_SELECTED_UPI_APP_POSITION = "key_selected_upi_app_position"


        private const val hideCliqStoreFrontApp = true

        /**
         * Payment id for Google Play purchases. onPaymentMethodSelected sets paymentId to this for
         * "googlePlay" and to 2 for every other method, and the id travels as payment_id in the
         * add and update requests.
         */
        private const val GOOGLE_PAY_ID = 10



        // Payment For
        private const val SUPER_SPONSOR = "SUPER_SPONSOR"

        /**
         * These constants are the paymentFor values matched by the when in addInAppPaymentRequest
         * and by updateLiveStreamPaymentRequest. Those comparisons are exact, so market_place and
         * go_pro must stay lower case and the others upper case to match the string literals
         * compared elsewhere in this class.
         */
        private const val MARKET_PLACE = "market_place"

        private const val SCORE_TICKER = "SCORE_TICKER"

        private const val GO_PRO = "go_pro"

        private const val LIVE_STREAM = "LIVE_STREAM"
    }




    /**
     * Inflated in onCreate before anything else touches it. Every bind, validate and result method
     * reads views from it, so none of them may run before onCreate; getTheme does not use it.
     */
    lateinit var binding: q1
    var paymentStep = 0
    var apiKey: String? = ""
    /**
     * Server reply of the last update call. The result screens read their titles, bodies and
     * button labels from it with optString, which yields an empty string for a missing key. Where
     * visibility depends on isNullOrBlank, a missing key hides the button; elsewhere it leaves an
     * empty label.
     */
    var paymentResponse: JSONObject? = null
    /**
     * Created once by bindUpiSection around the upiApps list and afterwards only notified. upiApps
     * must therefore stay the same list object, which is why bindUpiSection clears and refills it
     * instead of assigning a new list.
     */
    private var upiAppsAdapter: UPIAppsAdapterKt? = null
    var pricingPlanPayment: InsightPricingPlanPaymentKt? = null
    /**
     * 0 unless setupScreen read a match_id extra for LIVE_STREAM or SCORE_TICKER. It is sent as
     * match_id by the plan, streaming and in-app requests, and passed into UpdatePaymentRequestKt
     * by updatePaymentRequest and updateLiveStreamPaymentRequest.
     */
    private var matchId: Int = 0
    /**
     * Offer id from the in-app reply. launchBillingFlow(productDetails) looks for the subscription
     * offer whose offerId equals it.
     */
    private var apiOfferId: String = ""
    /**
     * Set by parseInAppPurchase from planData. True queries the product as "subs" and launches
     * with an offer token. False queries "inapp" and queues the update payload right after
     * launching.
     */
    private var isOfferPlan: Boolean = false
    private var source: String? = ""
    /**
     * Built by initBillingClient, which runs at the end of bindClickListeners. Both
     * launchBillingFlow overloads use it with !!, so a billing flow started before
     * bindClickListeners has run throws NullPointerException.
     */
    private var billingClient: com.microsoft.clarity.u4.c? = null
    /**
     * The last purchase passed to handlePurchase. Its account identifiers are copied into the
     * queued payload and into the Play update body; until a purchase arrives they are null.
     */
    private var purchase: Purchase? = null
    private var shareMessage: String? = ""
    /**
     * True after applyPromoCode succeeds and false after onResetPlanClick. Z0 reads it to click
     * the reset control before switching plans, so the old coupon is not carried onto the new
     * price.
     */
    private var discountApplied: Boolean = false
    /**
     * Share link placed into shareMessage by the Pro and gift share handlers.
     */
    var paymentReference: String? = null
    private var cardNumber: String = ""
    /**
     * -1 means no coupon. applyPromoCode stores the id from its reply and onResetPlanClick puts -1
     * back. The value is sent with the plan, streaming, in-app and update requests;
     * userCouponMappingId follows the same rule.
     */
    private var couponMasterId: Int? = -1
    /**
     * The view drawn into the share image. Each share click handler sets it just before
     * reloadPayment, which reaches createShareBitmap through shareImage.
     */
    private var contentView: View? = null
    /**
     * From is_claim_annum_tshirt in the update reply. It picks message_new over message for the
     * result text, and in showPaymentResult2 it gates the claim button and the infinity secondary
     * button style.
     */
    private var claimAnnumTshirt: Boolean = true
    /**
     * Request code for BankListActivity. onActivityResult compares against it to tell the bank
     * pick apart from results that go to Razorpay.
     */
    private val bankRequestCode: Int = 1
    /**
     * Full bank list from net_banking.banks, passed together with the popular list to
     * BankListActivity. bindNetBankingSection replaces it only when the reply has a non-empty
     * array.
     */
    private var bankList: ArrayList<PaymentDataModel> = arrayListOf()
    /**
     * Popular banks from net_banking.popular_banks, replaced under the same non-empty rule.
     */
    private var paymentDataList: ArrayList<PaymentDataModel> = arrayListOf()
    /**
     * Wallets from wallets.wallets. The wallet grid click reads its position from this list, so
     * this list and the adapter built in bindWalletSection must hold the same entries.
     */
    private var paymentDataModels: ArrayList<PaymentDataModel> = arrayListOf()
    /**
     * Payload built by saveMarketPlaceUpdateRequest and appended to the saved queue of Play update
     * requests.
     */
    private var jsonPaymentPayload: JsonObject? = null
    /**
     * 0 until onPaymentMethodSelected sets 10 or 2. validateBasicDetails and validatePaymentMethod
     * reject only negative values, so 0 passes them and is sent as payment_id when no method was
     * chosen.
     */
    private var paymentId: Int = 0
    private var razorpay: Razorpay? = null
    /**
     * One of "upi", "card", "wallet", "netbanking" or "googlePlay" once a method is picked. It
     * becomes Razorpay's method option and selects the per-method fields in startRazorpayPayment.
     * It also names the merchant through paymentMethodTitle and, together with the switches
     * binding.f and binding.e, decides whether go_pro pays by subscription.
     */
    private var paymentMethod: String? = ""
    /**
     * Wallet or bank picked by the user. Its code is sent as the wallet or bank option, and its
     * title becomes paymentMethodTitle.
     */
    private var selectedPaymentData: PaymentDataModel? = null
    /**
     * Read from the extra_payment_details extra by both getTheme and setupScreen. Z0 edits its
     * title, planId, price and planNote in place when another plan is picked.
     */
    var paymentRequestDetails: PaymentRequestDetails? = null
    private var country: Country? = null
    /**
     * Tapped entry of the UPI grid. An empty packageName means a VPA payment (vpa option, "Other
     * VPA" title); otherwise the intent flow runs for that package.
     */
    private var selectedUpiApp: UpiAppDetails? = null
    /**
     * Passed to bindUpiSection by onPaymentOptionCheckedChanged whenever the switch binding.f
     * changes.
     */
    private var paymentResponse2: JSONObject? = null
    /**
     * Offers from the offers request; refreshPromoOffers keeps only those valid for the current
     * plan before showing them.
     */
    var promoCodes = arrayListOf<PromoCodeModel>()
    /**
     * Entries of the UPI grid, filled by bindUpiSection and by addUpiApps from the Razorpay app
     * lookup callback.
     */
    private var upiApps = arrayListOf<UpiAppDetails>()
    private var cardType = ""
    /**
     * Plan screen data. isSubscriptionEnabledForPlan decides whether onResetPlanClick shows j0
     * again. isDefaultSubscriptionOn sets isOfferPlan and is sent as is_subscription.
     */
    var planData: PaymentScreenPlanData? = null
    /**
     * Sent as the vpa option when the chosen UPI entry has no package name.
     */
    var paymentMethod2: String? = null
    /**
     * Shared by most request methods, each of which stores the handle it creates here. When two
     * such requests overlap, the field refers only to the later one.
     */
    private var progressDialog: Dialog? = null
    /**
     * Set only through setRequestUpdated, which sendPaymentUpdate calls with true. When true,
     * onBackPressed, onNextClick and the ball-by-ball dialog hand a result intent back to the
     * caller.
     */
    private var isSelectTheme: Boolean = false
    /**
     * Parsed from the add-request reply by handlePayTmResponse. Its amount, order or subscription
     * id and currency build the Razorpay options. The update calls read its ids and checksum,
     * several with !!, so they must run only after an add-request reply has been parsed.
     */
    private var payTmRequestParams: PayTmRequestParams? = null
    /**
     * Set by S when the card input reports a valid card; startRazorpayPayment reads the card
     * fields from it.
     */
    private var creditCard: CreditCard? = null
    private var offersAdapter: ProActiveOffersAdapterKt? = null
    /**
     * In-app reply parsed by parseInAppPurchase. Its productId is queried and matched in s1, and
     * its ids go into the queued payload.
     */
    private var inAppPurchaseModel: InAppPurchaseModel? = null
    /**
     * Coupon from the details. setupScreen applies it automatically for some products.
     */
    private var couponCode: String? = ""
    private var planId: Int? = 0
    private var userCouponMappingId: Int? = -1
    private var productName: String? = null
    /**
     * The amount charged. It starts as the plan price, takes discount_amount from applyPromoCode,
     * and onResetPlanClick copies planAmount back into it. planAmount keeps the undiscounted
     * price, which buildCouponJson sends, so a coupon request always carries the full price.
     */
    var amount: String? = ""
    var planAmount: String? = ""
    private var planType: String? = ""
    /**
     * For GIFT_PRO, the playerId extra. It is sent as to_user_id and put into toUserId by
     * updatePaymentRequest.
     */
    private var selectedPosition = 0
    /**
     * Longest phone number accepted; maxPhoneLength2 is the shortest. Both come from the user's
     * country in hasValidMobile and default to 10, which allows exactly ten digits.
     */
    private var maxPhoneLength: Int = 10
    private var maxPhoneLength2: Int = 10

    /**
     * bindUpiSection looks up UPI intent apps only while binding.f is unchecked, so each toggle
     * rebuilds the UPI list to match the new switch state.
     */
    private fun onPaymentOptionCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        bindUpiSection(paymentResponse2)
    }

    /**
     * The label of the success button decides where the user goes next.
     */
    private fun onSuccessActionClick(view: View) {
        // The label is compared case-insensitively against string resources. Changing those
        // strings without updating these comparisons changes where the user goes.
        val buttonText = binding.p.b.text.toString()
        if (buttonText.equals(getString(R.string.explore_pro), true)) {
            val user: User? = NorviRex.getApp().currentUser
            // Pro landing opens only for a user whose isValidDevice is 1, but RESULT_OK is set and
            // the screen finishes either way.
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
            // The post-first-ad label returns hasAddOption to the caller. The market label instead
            // opens the news feed with extra_parent_position 3 under NEW_TASK and CLEAR_TASK,
            // which clears the task it lands in.
            if (buttonText.equals(getString(R.string.btn_post_your_first_ad), true)) {
                intent.putExtra("hasAddOption", true)
                setResult(RESULT_OK, intent)
                AppUtils.finishActivity(this)
            } else if (buttonText.equals(getString(R.string.btn_take_me_to_market_place), true)) {
                val newsFeedIntent = Intent(this, NewsFeedActivity::class.java)
                newsFeedIntent.putExtra("extra_parent_position", 3)
                newsFeedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(newsFeedIntent)
                AppUtils.applyActivityTransition(this, true)
                AppUtils.dismissProgressDialog(progressDialog)
            }
        } else {
            // This comparison is case-sensitive and tolerates null, so a null paymentFor falls
            // through to re-showing the form. Booking payments end the screen with RESULT_OK
            // instead of returning to the form.
            if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND")) {
                setResult(RESULT_OK)
                AppUtils.finishActivity(this)
                return
            }
            // Back to the payment form
            setTitle(paymentRequestDetails?.title)
            // Any other label, including the retry text, returns to the payment form: the title is
            // reset, the result layout is hidden, and z and g0 are shown again.
            binding.p.b().visibility = View.GONE
            binding.z.visibility = View.VISIBLE
            binding.g0.visibility = View.VISIBLE
        }
    }

    private fun onProDrawerPlanClick(view: View) {
        loadProDrawerPlan()
    }

    private fun onCardSectionClick(view: View) {
        // Toggles by the current visibility. Opening also focuses the card number input and shows
        // the keyboard on it.
        if (binding.i0.visibility == View.VISIBLE) {
            AppUtils.collapse(binding.i0)
        } else {
            AppUtils.expand(binding.i0)
            AppUtils.showKeyboard(binding.g.cardNumberInput, this)
        }
    }

    private fun onMoreOptionsClick(view: View) {
        // Same toggle for the section h0; the keyboard is hidden in both directions.
        if (binding.h0.visibility == View.VISIBLE) {
            AppUtils.collapse(binding.h0)
        } else {
            AppUtils.expand(binding.h0)
        }
        AppUtils.hideKeyboard(this)
    }

    private fun onPayClick(view: View) {
        // Every pay entry point checks the login first and stops with a login message, since the
        // requests and Razorpay options below use the current user's token and profile.
        if (NorviRex.getApp().isUserLoggedOut) {
            DialogUtils.showLoginMessage(this, getString(R.string.please_login_msg))
            return
        }
        startPayment()
    }

    private fun onCardPayClick(view: View) {
        if (NorviRex.getApp().isUserLoggedOut) {
            DialogUtils.showLoginMessage(this, getString(R.string.please_login_msg))
            return
        }
        // Card details are checked before "card" is recorded, so a failed check leaves the
        // previous paymentMethod and paymentId untouched.
        if (validateCardDetails()) {
            onPaymentMethodSelected("card")
            startPayment()
        }
    }

    private fun onBankSelectClick(view: View) {
        if (NorviRex.getApp().isUserLoggedOut) {
            DialogUtils.showLoginMessage(this, getString(R.string.please_login_msg))
            return
        }
        // The bank list opens only after the email and phone checks pass. The chosen bank comes
        // back in onActivityResult, which selects netbanking and calls startPayment, running the
        // same checks again.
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
            onPaymentMethodSelected("googlePlay")
            // Unlike the Razorpay paths, no email or phone check runs here. startInAppPayment only
            // checks paymentId, which the line above has just set to GOOGLE_PAY_ID.
            startInAppPayment()
        }
    }

    private fun onApplyCouponClick(view: View) {
        // An empty code field shows an error and sends no request.
        if (!AppUtils.isEmptyString(binding.k.text.toString())) {
            applyPromoCode()
        } else {
            DialogUtils.showErrorMessage(this, getString(R.string.err_enter_promo_code))
        }
    }

    /**
     * Removes the applied coupon and shows the plan price again.
     */
    private fun onResetPlanClick(view: View) {
        binding.l0.visibility = View.VISIBLE
        binding.k0.visibility = View.GONE
        // amount goes back to planAmount, so later requests charge the full price. binding.X,
        // which applyPromoCode used for the old price, is hidden below.
        amount = planAmount
        // A null or empty currency falls back to the rupees string. For example, a null currency
        // and planAmount "499" show the rupees string followed by 499.
        binding.R.text =
            "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$amount"
        binding.R.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.dark_gray))
        binding.X.visibility = View.GONE
        // Both ids go back to -1, the value requests carry when no coupon applies.
        couponMasterId = -1
        userCouponMappingId = -1
        discountApplied = false
        //for monthly and yearly subscription
        if (planData?.isSubscriptionEnabledForPlan() == 1) {
            // j0 returns only when isSubscriptionEnabledForPlan is 1.
            binding.j0.visibility = View.VISIBLE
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

    private fun onShareGiftProClick(paymentBinding: q1, view: View) {
        // Spaces in the link become dashes before it is placed into the share message.
        paymentReference = "https://scoreboard.example/gift-pro"
        paymentReference = paymentReference!!.replace(" ", "-")

        shareMessage = getString(
            R.string.share_gift_pro_message,
            paymentReference
        )
        // contentView selects what the share image shows; reloadPayment then opens the share sheet
        // with a bitmap drawn from it.
        contentView = paymentBinding.n.g
        reloadPayment()
    }

    private fun onShareStreamingClick(paymentBinding: q1, view: View) {
        //share start streaming offer
        shareMessage = paymentResponse?.optString("live_streaming_screen_share_text")
        contentView = paymentBinding.n.k
        reloadPayment()
    }

    private fun onScorerInfoClick(view: View) {
        // Ball-by-ball video plans show a scorer dialog whose OK closes the screen, handing
        // streaming extras back only when isSelectTheme is true. Other plan types open
        // NewsFeedActivity with a deep-link Uri as data and leave this screen open.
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
        // The result is set before the store page opens and the screen finishes, so the caller
        // receives the streaming transaction id and the purchased innings.
        val intent = Intent()
        intent.putExtra("extra_is_start_streaming", true)
        intent.putExtra("extra_transaction_id", paymentResponse?.optInt("streaming_paid_transaction_id"))
        intent.putExtra("extra_streaming_purchased_plan_inning", paymentResponse?.optInt("live_streaming_purchased_plan_inning"))
        setResult(RESULT_OK, intent)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_playstore_streaming_url))))
        finish()
    }

    private fun onProSuccessContinueClick(openProLanding: Boolean, paymentBinding: q1, view: View) {
        // showPaymentResult2 passes isSuccess here. After a success the user goes to Pro landing
        // (for a valid device) and the screen closes with RESULT_OK. After a failure, this button
        // returns to the form for a retry.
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
            paymentBinding.p.b().visibility = View.GONE
            paymentBinding.q.b().visibility = View.GONE
            paymentBinding.z.visibility = View.VISIBLE
            paymentBinding.g0.visibility = View.VISIBLE
        }
    }

    private fun onClaimTshirtClick(view: View) {
        // Analytics failures are only printed, so they do not block the claim.
        try {
            AnalyticsTracker.getInstance(this).logEvent("claim_tshirt_payment")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val intent = Intent(this, ClaimTShirtActivityKt::class.java)
        startActivity(intent)
        AppUtils.applyActivityTransition(this, true)
        // The intent that started ClaimTShirtActivityKt is also returned as the result data.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onShareProClick(proTypeName: String?, paymentBinding: q1, view: View) {
        val shareUrl = "https://scoreboard.example/go-pro-landing"
        paymentReference = shareUrl
        paymentReference = shareUrl.replace(" ", "-")
        // proTypeName is filled by showPaymentResult2 from planType, for example "Annum" for
        // yearly and an empty string for infinity, and goes into the share text with the link.
        shareMessage = getString(R.string.msg_share_pro_success, proTypeName, paymentReference)
        contentView = paymentBinding.q.f
        reloadPayment()
    }

    private fun onShareStreamingSuccessClick(paymentBinding: q1, view: View) {
        shareMessage = paymentResponse?.optString("live_streaming_screen_share_text")
        contentView = paymentBinding.n.k
        reloadPayment()
    }


    private var paymentFor: String? = null

    fun onNextClick(view: View?) {
        // Case-sensitive comparison of planType with the constant b.Q. On a match, the result
        // (with extra_is_select_theme when isSelectTheme is true) is set before v.P runs.
        // Otherwise the news feed opens with a deep-link Uri and this screen is not finished here.
        if (paymentRequestDetails?.getPlanType().equals(com.microsoft.clarity.z6.b.Q, false)) {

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
        // Always returns RESULT_OK with an empty intent before v.P runs.
        setResult(Activity.RESULT_OK, Intent())
        v.P(this)
    }


    private fun scrollToView(editView: View) {
        // Scrolls binding.K so the view's top edge lands at the top. postEditView does the same
        // after layout, with 10 extra pixels.
        binding.K.scrollTo(0, editView.top)
    }

    /**
     * Builds a paint for one line of centred text. The typeface is loaded from assets on each
     * call, centre alignment makes drawText's x the middle of the text, and the shadow uses the
     * text colour with radius 1 and no offset.
     */
    fun createCenteredTypefacePaint(colorRes: Int, textSize: Float, typefaceAssetName: String): Paint {
        val typefaceText = Paint().apply { typeface = Typeface.createFromAsset(assets, typefaceAssetName); this.textSize = textSize; color = androidx.core.content.ContextCompat.getColor(this@MakePaymentAlternatePaymentActivityKt, colorRes) }
        typefaceText.textAlign = android.graphics.Paint.Align.CENTER // Center-align text
        typefaceText.setShadowLayer(
            1f, 0f, 0f,
            androidx.core.content.ContextCompat.getColor(this, colorRes)
        )
        return typefaceText
    }

    fun addUpiApps(appDetails: List<ApplicationDetails>) {
        com.microsoft.clarity.xl.e.b("upi app --- " + appDetails.size)
        appDetails.forEach {
            // Appends without clearing; bindUpiSection clears upiApps before starting the lookup
            // that calls this.
            upiApps?.add(UpiAppDetails(it.getAppName(), it.getIconBase64(), it.getPackageName()))
        }
    }


    fun showPaymentDetails(view: View?) {
        // Shows the form again after a failed T-shirt payment, reached from the retry button in
        // showPaymentResult, without resetting any payment state.
        setTitle(paymentRequestDetails?.getTitle())
        binding.p.b().visibility = View.GONE
        binding.q.b().visibility = View.GONE
        binding.z.visibility = View.VISIBLE
        binding.m.visibility = View.VISIBLE
    }

    fun onCancelClick(view: View?) {
        // The screen is closed first. The cancel event is logged afterwards with planAmount, and
        // only for go_pro and market_place.
        onBackPressed()
        try {
            if (paymentRequestDetails?.getPaymentFor().equals("go_pro", false)) {
                q.a(this).b("cancel_pro_button_click", KEY_PLAN_AMOUNT, planAmount)
            } else if (paymentRequestDetails?.getPaymentFor().equals("market_place", false)) {
                q.a(this).b("cancel_market_button_click", KEY_PLAN_AMOUNT, planAmount)

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private var isRequestUpdated: Boolean = false



    /**
     * Sends the result of an autopay payment, with plan_id added to the gateway data. On a reply,
     * paymentResponse, claimAnnumTshirt and planType are stored first, because showPaymentResult2
     * reads them to style the Pro card. On success, activateProPlan runs inside
     * showPaymentResult's go_pro branch and again after it; both runs set the same values.
     */
    fun updateSubscriptionPayment(requestObject: JsonObject?, isSuccess: Boolean) {
        // With a null requestObject nothing is added and null is sent as the body.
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
                    // Errors only show a message here. Unlike the other update calls, no failure
                    // result screen appears, so the form stays visible.
                    if (errorResponse != null) {
                        com.microsoft.clarity.xl.e.b("err $errorResponse")
                        com.microsoft.clarity.z6.g.A(this@MakePaymentAlternatePaymentActivityKt, errorResponse.message)
                        v.b2(progressDialog)
                        return
                    }


                    com.microsoft.clarity.xl.e.b("updateSubcriptionPaymentRequest $baseResponse")
                    // The reply body is force-unwrapped, so a callback with neither error nor
                    // response throws here.
                    paymentResponse = baseResponse!!.getJsonObject()
                    claimAnnumTshirt =
                        paymentResponse != null && paymentResponse?.optInt("is_claim_annum_tshirt") == 1
                    planType = paymentResponse?.optString("plan_type")

                    if (isSuccess) {
                        showPaymentResult(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            if (claimAnnumTshirt) paymentResponse?.optString("message_new") else paymentResponse?.optString(
                                "message"
                            )
                        )
                        activateProPlan()

                    } else {
                        showPaymentResult(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    // Marked as updated for both outcomes.
                    isRequestUpdated = true
                    v.b2(progressDialog)
                }
            })
    }

    /**
     * Sends the typed code with planAmount, the undiscounted price, so the coupon is priced
     * against the full plan; type carries paymentFor.
     */
    fun buildCouponJson(): JsonObject {
        val requestJson = JsonObject()
        requestJson.addProperty("coupon_code", binding.k.getText().toString())
        requestJson.addProperty("amount", planAmount)
        requestJson.addProperty("plan_id", planId)
        requestJson.addProperty("type", paymentRequestDetails?.getPaymentFor())
        return requestJson
    }

    /**
     * Reports a SUPER_SPONSOR payment with the ids from the add-request reply. A status equal to
     * TXN_SUCCESS (ignoring case) shows success and marks the request updated; any other status
     * shows the generic failure.
     */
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
                    // A server error shows the failure result with the server's message and leaves
                    // isRequestUpdated unchanged.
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
                    if (status.equals("TXN_SUCCESS", true)) {
                        showPaymentResult(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            paymentResponse?.optString("message")
                        )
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
     * Merchant name reported to analytics. Wallet and netbanking give the chosen entry's title.
     * UPI gives the app name, or "Other VPA" when the entry has no package. Card, googlePlay and
     * an unset method give an empty string.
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
                    // For example, the "Enter UPI" entry added by bindUpiSection has an empty
                    // package and reports "Other VPA".
                    paymentMethodTitle = if (selectedUpiApp?.getPackageName().isNullOrEmpty()) {
                        "Other VPA"
                    } else {
                        selectedUpiApp?.getAppName()
                    }
                }
            }
            return paymentMethodTitle
        }

    /**
     * Reports a BUY_T_SHIRTS payment. Seller and item ids fall back to "-1", the date is formatted
     * as yyyy-MM-dd, and payTmRequestParams is force-unwrapped, so an add-request reply must have
     * been parsed first. The reply is read for its message but not stored in paymentResponse.
     */
    fun updateMarketPlacePayment(status: String?, responseObject: JsonObject?) {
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

                // Marked as updated for both outcomes.
                isRequestUpdated = true
                v.b2(progressDialog)
            }
        })

    }

    /**
     * Composes the share image from three parts: the logo centred at y 10, the captured view at
     * logo height plus 10, and an 80-pixel footer with the website text at logo height plus view
     * height plus 25. The result is as tall as the three parts together. For a 100-pixel logo and
     * an 800-pixel view, the view starts at 110, the footer at 925, and the bitmap is 980 tall.
     */
    fun createShareBitmap(): Bitmap? {
        try {
            // A null or not yet laid out contentView gives a size of 0, which Bitmap.createBitmap
            // rejects with an exception; the catch below then makes the method return null.
            val canvasBitmap = Bitmap.createBitmap(
                contentView?.width ?: 0,
                contentView?.height ?: 0, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(canvasBitmap)
            // The logo is decoded from resources on each call.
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
            // With the centre-aligned paint, an x of half the width centres the text; 30 is the
            // baseline.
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
            // Areas not covered by a bitmap keep this raw_background colour.
            resultCanvas.drawColor(
                androidx.core.content.ContextCompat.getColor(
                    this, R.color.raw_background
                )
            )
            resultCanvas.drawBitmap(
                logoBitmap, (canvasBitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                10f, null
            )
            resultCanvas.drawBitmap(
                canvasBitmap, 0f,
                (logoBitmap.height + 10).toFloat(), null
            )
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

    var proActiveOffersAdapter: ProActiveOffersAdapterKt? = null

    /**
     * Saves the typed email onto the profile, copying the other profile fields from the current
     * user so they are sent unchanged. It runs only when a user exists. startPayment calls it
     * alongside the payment request without waiting for its reply, which goes to
     * AlternateEmailUpdateCallback.
     */
    fun updateUserProfile() {
        val user = NorviRex.getInstance().currentUser
        if (user != null) {

            val postParam = JsonObject()
            try {
                // Both key and value for user_id pass through a.d before being added. The try only
                // guards building the body; after a failure, whatever was added is still sent.
                postParam.addProperty(
                    com.microsoft.clarity.z6.a.d("user_id"),
                    com.microsoft.clarity.z6.a.d("" + user.userId)
                )
                postParam.addProperty("name", user.name)
                postParam.addProperty("city_id", "" + user.cityId)
                postParam.addProperty("gender", user.gender)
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
            com.microsoft.clarity.d7.a.b("update_user", call, AlternateEmailUpdateCallback(user, this@MakePaymentAlternatePaymentActivityKt))
        }
    }

    /**
     * Does not open the purchase sheet. It queries product details for the in-app product id, as
     * "subs" for offer plans and "inapp" otherwise, with this as the listener. s1 receives the
     * list and calls launchBillingFlow(productDetails) for the matching product, so billingClient
     * must already be built.
     */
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
        billingClient!!.d(billingFlowParams, this)
    }

    /**
     * Sends the typed mobile with the user's stored country code. startPayment calls it only while
     * the mobile field is visible, and the reply goes to AlternateMobileUpdateCallback.
     */
    fun updateUserMobile() {
        val postParam = JsonObject()
        val user = NorviRex.getInstance().currentUser
        if (user != null) {
            postParam.addProperty("country_code",user.countryCode)
            postParam.addProperty("mobile", binding.j.text.toString())

            com.microsoft.clarity.xl.e.b("updateUserMobileNumber $postParam")
            val call = NorviRex.apiService.updateUserMobileNumber(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                postParam
            )

            com.microsoft.clarity.d7.a.b("update_user", call, AlternateMobileUpdateCallback(user, this))
        }
    }

    /**
     * Asks the server for an autopay subscription for go_pro: plan 5 sends type "monthly" and
     * every other plan "yearly". The reply goes to handlePayTmResponse with isSubscription true,
     * so Razorpay receives subscription_id instead of order_id.
     */
    fun fetchSubscriptionId(position: Int,planId:Int) {
        progressDialog = v.O3(this, true)
        val call: Call<JsonObject?>
        val reqParam = JsonObject()
        reqParam.addProperty("plan_id", planId)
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
                    v.b2(progressDialog)
                    return
                }
                // A null body reaches handlePayTmResponse, which returns without starting
                // Razorpay.
                val jsonObject = br?.jsonObject
                com.microsoft.clarity.xl.e.b("getsubscription_id $jsonObject")
                try {
                    handlePayTmResponse(jsonObject, true)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }

    /**
     * Checks run in order and stop at the first failure, which focuses the field, scrolls to its
     * row and shows a message. Email checks apply only while binding.v is visible and phone checks
     * only while binding.x is visible. hasValidEmail and hasValidMobile show those rows for a
     * logged-in user with no email or mobile.
     */
    fun validateBasicDetails(): Boolean {
        // Only a negative paymentId is rejected; the initial 0 passes.
        if (paymentId < 0) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.error_select_payment_method))
            return false
        }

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

    /**
     * Checks number, expiry, CVV and holder name in that order, stopping at the first failure with
     * a message and focus on that input.
     */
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

    /**
     * Same paymentId check as validateBasicDetails, without the contact fields; used by the Google
     * Play path.
     */
    fun validatePaymentMethod():Boolean{
        if (paymentId < 0) {
            com.microsoft.clarity.z6.g.A(this, getString(R.string.error_select_payment_method))
            return false
        }
        return true
    }

    /**
     * Creates the server payment record for one-time go_pro and GIFT_PRO payments. The
     * paymentStatus parameter receives paymentId from both callers and is sent as payment_id;
     * amount is the possibly discounted price. GIFT_PRO adds is_gift_pro 1 and the recipient from
     * selectedPosition, and matches_count is sent only when above 0. The reply starts a one-time
     * Razorpay payment through handlePayTmResponse.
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
        if (paymentRequestDetails?.getPaymentFor().equals("GIFT_PRO")) {
            reqParam.addProperty("is_gift_pro", 1)
            reqParam.addProperty("to_user_id", selectedPosition)
        }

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
                    handlePayTmResponse(jsonObject, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }


    /**
     * Turns the add-request reply into payTmRequestParams by reparsing its text with Gson, then
     * starts Razorpay. A null reply returns quietly, with no gateway and no message. The field is
     * kept because the update calls read its ids and checksum after the gateway answers.
     */
    fun handlePayTmResponse(json: JSONObject?, isSubscription: Boolean) {
        if (json == null) return
        payTmRequestParams = Gson().fromJson(
            "${json}",
            PayTmRequestParams::class.java
        )
        startRazorpayPayment(payTmRequestParams,isSubscription)
    }

    /**
     * Stores the in-app reply, takes the offer id (empty when absent) and decides isOfferPlan from
     * planData, then starts the product query. isOfferPlan must be set before launchBillingFlow
     * because it chooses the product type.
     */
    fun parseInAppPurchase(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        inAppPurchaseModel = Gson().fromJson(
            jsonObject?.toString(), InAppPurchaseModel::class.java
        )
        apiOfferId = inAppPurchaseModel?.getProductOfferId()?:""
        // A null planData gives false, so the product is queried as "inapp".
        isOfferPlan = (planData?.isDefaultSubscriptionOn() == 1)
        launchBillingFlow()


    }

    /**
     * Booking payments send the requestParams JSON string from the details as the body, unchanged.
     * The reply starts a one-time Razorpay payment.
     */
    fun addBookingGroundPaymentRequest() {
        progressDialog = v.O3(this, true)
        val call: Call<JsonObject?>
        val reqParam = Gson().fromJson(
            paymentRequestDetails?.getRequestParams(),
            JsonObject::class.java
        )
        com.microsoft.clarity.xl.e.b("bookAGroundAddPaymentRequest request $reqParam")

        // planType, not paymentFor, chooses the endpoint: exactly "BOOK_A_GROUND" (case-sensitive)
        // uses the ground booking call, any other value the app booking call.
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
                    handlePayTmResponse(
                        jsonObject, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }

    /**
     * Stores the purchase for the update body, then reports PURCHASED as a success and every other
     * state as pending.
     */
    fun handlePurchase(purchase: Purchase?) {
        this.purchase = purchase
        // This handle is passed to v.b2 only at the start of sendPaymentUpdate's callback.
        progressDialog = v.O3(this, true)
        if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Both branches read the order id and original JSON from the stored field. They force-unwrap the JSON, so a
            // purchase whose JSON is null throws before either callback runs.
            onPaymentSuccessGooglePlay(this.purchase!!.orderId, this.purchase!!.originalJson!!)
        } else {
            onPaymentPendingGooglePlay(
                this.purchase!!.orderId, this.purchase!!.originalJson!!
            )
        }
    }

    /**
     * T-shirt payment record. It sends the details price rather than amount, together with the UPI
     * package, and the reply starts a one-time Razorpay payment.
     */
    fun addUpiPaymentRequest() {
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
                    handlePayTmResponse(jsonObject, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }

    /**
     * Sets up the form from the extra. It creates Razorpay with apiKey, passes the lifecycle and
     * this to binding.g, shows the email and phone rows as needed, and copies title, plan id,
     * price (into both planAmount and amount), event tag and coupon from the details. It then
     * adjusts the layout per paymentFor. The price must be in amount before any coupon is applied,
     * because applyPromoCode shows amount as the crossed-out price.
     */
    fun setupScreen() {
        razorpay = Razorpay(this, apiKey)

        binding.g.P(lifecycle)
        binding.g.O(this)

        hasValidEmail()
        hasValidMobile()

        // Handle intent to decide which payment case applies
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            val bundle = intent.extras
            // When the extra is missing, paymentRequestDetails stays as getTheme left it.
            paymentRequestDetails = bundle?.get("extra_payment_details") as PaymentRequestDetails?
        }
        if (paymentRequestDetails != null) {
            title = paymentRequestDetails?.title
            planId = paymentRequestDetails?.planId
            planAmount = paymentRequestDetails?.price
            amount = paymentRequestDetails?.price
            source = paymentRequestDetails?.tagForEvent
            couponCode = paymentRequestDetails?.couponCode

            // binding.R and binding.X start with the same currency-prefixed amount; X gets the
            // strike-through and is only made visible by a coupon or a sponsor discount.
            binding.R.text =
                (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + amount

            binding.X.text =
                (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + amount
            // Strike through the original price
            binding.X.paintFlags = binding.X.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // binding.P opens the plan picker through onProDrawerPlanClick. It is hidden here and
            // shown again only for go_pro.
            binding.P.visibility = View.GONE

            if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                // go_pro replaces the activity title with the become-Pro text and shows the plan
                // title in binding.Z.
                title = getString(R.string.become_pro)
                binding.Z.text = paymentRequestDetails?.title
                binding.w.visibility = View.VISIBLE
                binding.s.visibility = View.VISIBLE
                binding.P.visibility = View.VISIBLE
                // The coupon input is forced to capitals and the b0 reset control is underlined.
                binding.k.filters =
                    arrayOf(InputFilter.AllCaps())
                binding.b0.paintFlags = (binding.b0.paintFlags or Paint.UNDERLINE_TEXT_FLAG)

                // Apply the passed coupon code right away for offer and birthday sources
                if ((source.equals("OFFER_POST", true) || source.equals(
                        "BIRTHDAY",
                        true
                    )) && !v.l2(couponCode)
                ) {
                    // Offer and birthday sources apply their coupon at once by filling the field
                    // and clicking binding.O, which runs onApplyCouponClick and then
                    // applyPromoCode. This needs the listener set by bindClickListeners.
                    binding.k.setText(couponCode)
                    binding.O.callOnClick()
                }

                // Loads the plan screen data for the current plan.
                fetchPaymentScreenPlanData()

            } else if (paymentRequestDetails?.paymentFor.equals("market_place") ||
                paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS")
            ) {
                // BUY_T_SHIRTS shares this branch but leaves binding.w hidden; both products hide
                // binding.s.
                if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    binding.w.visibility = View.VISIBLE
                }
                binding.s.visibility = View.GONE

            } else if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
                val bundle = intent.extras
                // A missing playerId gives 0 and a missing bundle -1; the value is the gift
                // recipient sent as to_user_id.
                selectedPosition = bundle?.getInt("playerId", 0) ?: -1
                binding.s.visibility = View.GONE
            } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") ||
                paymentRequestDetails?.paymentFor.equals("SCORE_TICKER")
            ) {
                if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    binding.w.visibility = View.VISIBLE
                }

                val bundle = intent.extras
                // A missing match_id gives 0, which is then sent as match_id.
                matchId = bundle?.getInt("match_id", 0) ?: 0

                binding.s.visibility = View.GONE
                binding.Z.text =
                    if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(
                        R.string.payment_amount
                    ) else paymentRequestDetails?.planTitle

                binding.W.visibility =
                    if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.W.text = paymentRequestDetails?.planNote
                // binding.s was hidden above and is shown again here, so it ends visible for these
                // products.
                binding.s.visibility = View.VISIBLE
                binding.k.filters =
                    arrayOf(InputFilter.AllCaps())
                binding.b0.paintFlags = (binding.b0.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                // For streaming products any non-empty coupon is applied at once, with no source
                // check.
                if (!v.l2(couponCode)) {
                    binding.k.setText(couponCode)
                    binding.O.callOnClick()
                }

            } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")) {
                binding.s.visibility = View.GONE
                binding.w.visibility = View.VISIBLE
                binding.Z.text =
                    if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle
                binding.Z.text =
                    if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle
                // A positive numeric discountedPrice replaces the price text, with actualPrice
                // shown in X. For example, "299" and "499" show as the price and the crossed-out
                // price. A non-numeric value counts as 0 and is ignored. amount is not changed;
                // the sponsor requests send the details price.
                if (!paymentRequestDetails?.discountedPrice.isNullOrEmpty() && (paymentRequestDetails?.discountedPrice?.toIntOrNull() ?: 0) > 0) {
                    binding.R.text =
                        (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + paymentRequestDetails?.discountedPrice
                    binding.X.text =
                        (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency) + paymentRequestDetails?.actualPrice
                    binding.X.visibility = View.VISIBLE
                }
                binding.W.visibility =
                    if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.W.text = paymentRequestDetails?.planNote

            } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND")) {
                binding.s.visibility = View.GONE
                binding.W.visibility =
                    if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.W.text = paymentRequestDetails?.planNote
            }
        }

        // The visit event is logged on each set-up; the catch keeps analytics errors from stopping
        // it.
        try {
            q.a(this)
                .b("ch_pro_red_payment_screen_visit", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the email row and returns false only for a logged-in user whose stored email is empty.
     * Otherwise it hides the row and returns true, and validateBasicDetails then skips the email
     * checks.
     */
    fun hasValidEmail(): Boolean {
        if (!NorviRex.getInstance().isUserLoggedOut && v.l2(
                NorviRex.getInstance().currentUser.email
            )
        ) {
            binding.v.visibility = View.VISIBLE
            return false
        }

        binding.v.visibility = View.GONE
        return true
    }

    /**
     * Builds the billing client with this passed to the builder chain, then calls f(this) on it.
     * C0 repeats that f(this) call and onDestroy calls a().
     */
    fun initBillingClient() {

        billingClient = com.microsoft.clarity.u4.c.c(this).b().c(this)
            .a()
        billingClient!!.f(this)
    }

    /**
     * For a logged-in user with no mobile, shows the phone row and sets its limits from the user's
     * country. Without a country row the limits stay at 10 and no filter is set.
     */
    fun hasValidMobile(): Boolean {
        if (!NorviRex.getInstance().isUserLoggedOut && v.l2(
                NorviRex.getInstance().currentUser.mobile
            )
        ) {
            binding.x.visibility = View.VISIBLE
            val countryId: Int =
                if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser.countryId else 1
            country = NorviRex.getInstance().databaseHelper.getCountryById(countryId)

            // The one-element array replaces any filters the field had with the length filter
            // alone.
            val filterArray =
                arrayOfNulls<InputFilter>(1)
            if (country != null) {
                maxPhoneLength = country?.mobileMaxLength ?: 10
                maxPhoneLength2 = country?.mobileMinLength ?: 10
                filterArray[0] = InputFilter.LengthFilter(maxPhoneLength)
                binding.j.filters = filterArray
                binding.j.inputType = InputType.TYPE_CLASS_NUMBER
            }

            return false
        }

        binding.x.visibility = View.GONE
        return true
    }

    private var paymentLabel: String? = null

    /**
     * Builds the Razorpay options from the add-request reply and the form, validates them, and
     * then submits them into binding.D. Subscription payments send subscription_id and one-time
     * payments send order_id. The checkout view appears only after validation succeeds;
     * onPaymentSuccess, onPaymentError and onBackPressed hide it again.
     */
    fun startRazorpayPayment(params: PayTmRequestParams?, isSubscription: Boolean) {
        try {
            val user = NorviRex.getInstance().currentUser

            // Payment options
            val checkoutOptions = JSONObject().apply {
                put("amount", params?.amount)
                if (isSubscription) {
                    put("subscription_id", params?.subscriptionId)
                } else {
                    put("order_id", params?.orderId)
                }
                put("currency", params?.currency)
                // The profile email is used first; the typed email is used only when the profile
                // has none.
                put("email", if (AppUtils.isEmptyString(user.email)) {
                    binding.i.text.toString()
                } else {
                    user.email
                })
                put("contact", if (AppUtils.isEmptyString(user.mobile)) {
                    // The same rule applies to the phone, which is padded: for example "98765" is
                    // sent as "0000098765", while ten-digit numbers pass unchanged.
                    padWithZeros(binding.j.text.toString())
                } else {
                    padWithZeros(user.mobile)
                })
                put("method", paymentMethod)
                when (paymentMethod) {
                    "upi" -> {
                        // A UPI entry without a package sends paymentMethod2 as the vpa. A chosen
                        // app sends the intent flow with its package name.
                        if (selectedUpiApp?.packageName.isNullOrEmpty()) {
                            put("vpa", paymentMethod2)
                        } else {
                            put("_[flow]", "intent")
                            put("upi_app_package_name", selectedUpiApp?.packageName)
                        }
                    }
                    "card" -> {
                        // The holder name comes from binding.h, which validateCardDetails checks;
                        // the card fields come from creditCard, set in S.
                        put("card[name]", binding.h.text.toString())
                        put("card[number]", creditCard?.a())
                        put("card[expiry_month]",creditCard?.c())
                        put("card[expiry_year]", creditCard?.d())
                        put("card[cvv]", creditCard?.b())
                    }
                    "wallet" -> {
                        // Wallet and bank payments send the code of selectedPaymentData.
                        put("wallet", selectedPaymentData?.code)
                    }
                    "netbanking" -> {
                        put("bank", selectedPaymentData?.code)
                    }
                }
                // Text shown in checkout: one string per product, with the Pro string also used
                // for any other paymentFor, GIFT_PRO included.
                val description: String = when (paymentRequestDetails?.paymentFor) {
                    "BUY_T_SHIRTS" -> {
                        getString(R.string.norvirex_pro_t_shirt)
                    }

                    "go_pro" -> {
                        getString(R.string.norvirex_pro)
                    }

                    "SCORE_TICKER" -> {
                        getString(R.string.score_ticker)
                    }

                    "BOOK_A_GROUND" -> {
                        getString(R.string.menu_ground)

                    }

                    "SUPER_SPONSOR" -> {
                        getString(R.string.super_sponsor)
                    }

                    "LIVE_STREAM" -> {
                        getString(R.string.menu_live_stream)
                    }

                    "market_place" -> {
                        getString(R.string.norvirex_market)
                    }

                    else -> {
                        getString(R.string.norvirex_pro)
                    }
                }
                put("description", description)
            }
            // card number and cvv are kept out of the log
            val loggedOptions = JSONObject(checkoutOptions.toString())
            // Removing the fields from the copy, not from checkoutOptions, keeps the card number
            // and CVV in what is submitted.
            loggedOptions.remove("card[number]")
            loggedOptions.remove("card[cvv]")
            AppLogger.log("razorpay payment request ----$loggedOptions")
            // Checkout renders in binding.D; onBackPressed and both Razorpay result callbacks hide
            // that same view.
            razorpay?.setWebView(binding.D)

            razorpay?.validateFields(checkoutOptions, object : ValidationListener {
                override fun onValidationError(error: Map<String, String>) {
                    // A validation error shows the field's description and nothing is submitted.
                    AppLogger.log("com.example" + "Validation failed: ${error["field"]} ${error["description"]}")
                    DialogUtils.showError(this@MakePaymentAlternatePaymentActivityKt, error["description"]?:"")
                }

                override fun onValidationSuccess() {

                    try {
                        binding.D.visibility=View.VISIBLE
                       razorpay?.submit(checkoutOptions, this@MakePaymentAlternatePaymentActivityKt)

                    } catch (e: Exception) {
                        AppLogger.log("com.example", "Exception: ", e)
                    }
                }
            })
        } catch (e: Exception) {
            // Any exception while building the options, for example with no current user, is shown
            // as an error message.
            DialogUtils.showError(this, "Error in payment: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Success card for a gift. It hides the form, shows the n card with the image, and takes the
     * title, HTML body and button labels from the gift_pro_screen keys of paymentResponse. The
     * primary button closes through onBackPressed, the secondary opens the news feed, and tapping
     * the body opens the share sheet for the picture.
     */
    fun showGiftProScreen() {
        binding.o0.visibility                              = View.GONE
        binding.m.visibility                                  = View.GONE
        binding.n.b().visibility                              = View.VISIBLE
        binding.n.b.visibility  = View.VISIBLE
        binding.n.c.visibility = View.VISIBLE
        binding.n.g.visibility                 = View.VISIBLE
        binding.n.k.visibility                 = View.GONE
        binding.n.r.text                       = paymentResponse?.optString("gift_pro_screen_title")
        binding.n.n.text                       = Html.fromHtml(paymentResponse?.optString("gift_pro_screen_body"))
        binding.n.b.text          = paymentResponse?.optString("gift_pro_screen_primary_button_text")
        binding.n.c.text = paymentResponse?.optString("gift_pro_screen_secondary_button_text")

        AppUtils.loadImageFromUrl(this@MakePaymentAlternatePaymentActivityKt,
            "https://media.sportsapp.example/android_resources/yay_you_did_it_graphic.png",
            binding.n.g, false, false, -1, false, null, "" , "")
        binding.n.b.setOnClickListener { onCloseClick(it) }
        binding.n.c.setOnClickListener { onGoToNewsFeedClick(it) }
        binding.n.n.setOnClickListener { onShareGiftProClick(binding, it) }
    }

    /**
     * Opens the purchase sheet. For offer plans it picks the offer token whose offerId equals
     * apiOfferId, and passes an empty token when none matches. The account id is the user id and
     * the profile id is the device id; Play returns both on the purchase. For one-time products,
     * the update payload is queued right after launch, before any result, so the queue holds it
     * even if no result arrives.
     */
    fun launchBillingFlow(
        productDetails: ProductDetails?
    ) {
        val externalId = AppUtils.getDeviceId(this)
        if (isOfferPlan) {
            productDetails!!.subscriptionOfferDetails
            // pick the offer token of the offer whose id matches the one from the API
            var offerToken: String? = ""
            // subscriptionOfferDetails is force-unwrapped for the loop bound, so a product without
            // offer details throws here.
            for (i in 0..<productDetails.subscriptionOfferDetails?.size!!) {
                AppLogger.log(
                    "Offer base plan id ${productDetails.subscriptionOfferDetails?.get(i)?.basePlanId ?: ""}" +
                            "Offer  offer Id${productDetails.subscriptionOfferDetails?.get(i)?.offerId ?: ""}API Offer ID $apiOfferId"
                )
                // For example, with apiOfferId "intro" and offers "", "intro", the second offer's
                // token is used and the loop stops.
                if (apiOfferId == productDetails.subscriptionOfferDetails?.get(i)?.offerId) {
                    offerToken = productDetails.subscriptionOfferDetails?.get(i)?.offerToken
                    break
                }
            }
            AppLogger.log(" offerToken $offerToken")
            val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(/* offerToken = */ offerToken ?: "")
                .build())
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(NorviRex.getInstance().currentUser.userId.toString())
                .setObfuscatedProfileId(externalId)
                .build()
            billingClient!!.launchPurchaseFlow(this, billingFlowParams)
        } else {
            val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails!!).build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(NorviRex.getInstance().currentUser.userId.toString())
                .setObfuscatedProfileId(externalId)
                .build()
            billingClient!!.launchPurchaseFlow(this, billingFlowParams)
            // Only the one-time path queues the payload; the offer path does not.
            saveMarketPlaceUpdateRequest()
        }
    }

    /**
     * Market place payment record with the details price and the seller and item ids; the reply
     * starts a one-time Razorpay payment.
     */
    fun addPaymentRequest() {
        progressDialog= AppUtils.showProgressDialog(this,true)

        val jsonObject = JsonObject()
        jsonObject.addProperty("plan_id", paymentRequestDetails?.planId)
        jsonObject.addProperty("payment_id", paymentId)
        jsonObject.addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
        jsonObject.addProperty("amount", paymentRequestDetails?.price)
        jsonObject.addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
        jsonObject.addProperty("package_name",selectedUpiApp?.packageName)

        AppLogger.log("AddPaymentRequestKt $jsonObject")
        val responseCall = NorviRex.apiService.addPaymentRequest(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2,
            jsonObject
        );

        ApiClient.enqueue("AddPaymentRequestKt", responseCall, object : ApiCallback() {
            override fun onResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    AppLogger.log("err $err")
                    DialogUtils.showError(this@MakePaymentAlternatePaymentActivityKt, err.message)
                    AppUtils.dismissProgressDialog(progressDialog)
                    return
                }
                val jsonObject = response?.jsonObject
                AppLogger.log("AddPaymentRequestKt $jsonObject")
                try {
                    handlePayTmResponse(jsonObject,  false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AppUtils.dismissProgressDialog(progressDialog)
            }
        })
    }

    /**
     * Booking path: logs the gateway choice event when the details name one, then creates the
     * booking payment record.
     */
    fun trackPaymentAndProceed() {

        AppLogger.log("paymentId $paymentId")
        try {
            paymentRequestDetails?.apply {
                paymentGatewaySelectionEventName?.apply {
                    AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(this,
                        "selectedMerchant", paymentMethodTitle, "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        addBookingGroundPaymentRequest()

    }

    /**
     * Called when the card input reports a valid card; the card is kept for startRazorpayPayment.
     */
    override fun S(creditCard: CreditCard) {
        AppLogger.log("onCreditCardValid ---" )
        this.creditCard = creditCard
    }


    /**
     * Gift path: logs the same event, then creates a plan payment record with the current amount
     * and coupon ids.
     */
    fun trackPaymentAndShowResult() {

        AppLogger.log("paymentId $paymentId")
        try {
            paymentRequestDetails?.apply {
                paymentGatewaySelectionEventName?.apply {
                    AnalyticsTracker.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(this,
                        "selectedMerchant", paymentMethodTitle, "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        addPlanPaymentRequest(paymentId,planId, amount, couponMasterId, userCouponMappingId)
    }

    fun bindLiveStreamingView() {
        // Streaming app installed: show the success card; otherwise show download steps
        if (v.j("com.norvirex.streaming", this)) {
            binding.p.b().visibility = View.GONE
            binding.z.visibility = View.GONE
            binding.n.b().visibility = View.VISIBLE
            // Each button shows only when its label in the reply is not blank.
            binding.n.b.visibility =
                if (!paymentResponse?.optString("live_streaming_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
            binding.n.c.visibility =
                if (!paymentResponse?.optString("live_streaming_screen_secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE

            binding.n.g.visibility = View.GONE
            binding.n.m.visibility = View.VISIBLE
            binding.n.r.text = paymentResponse?.optString("live_streaming_pro_screen_title")
            binding.n.n.text = Html.fromHtml(paymentResponse?.optString("live_streaming_screen_body"))
            binding.n.b.text = paymentResponse?.optString("live_streaming_screen_primary_button_text")
            binding.n.c.text = paymentResponse?.optString("live_streaming_screen_secondary_button_text")

            try {
                // The animation is optional; load errors are ignored.
                v.s3(this, binding.n.m, "https://media.example/android_resources/live-stream-payment-successful.json")
            } catch (_: Exception) {
            }
            if (!paymentResponse?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
                v.q3(
                    this,
                    paymentResponse?.optString("live_streaming_screen_share_card_media"),
                    binding.n.i,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            binding.n.o.text = Html.fromHtml(paymentResponse?.optString("live_streaming_screen_share_card_text"))
            binding.n.d.text = paymentResponse?.optString("live_streaming_screen_share_card_button_text")
            // The share card shows only when its text is present; n.f is always hidden here.
            binding.n.e.visibility =
                if (paymentResponse?.optString("live_streaming_screen_share_card_text").isNullOrEmpty().not()
                ) View.VISIBLE else View.GONE
            binding.n.f.visibility = View.GONE

            // Share shares the card image. The primary button goes through onScorerInfoClick, and
            // the secondary logs an event and closes through onBackPressed.
            binding.n.d.setOnClickListener { onShareStreamingClick(binding, it) }
            binding.n.b.setOnClickListener { onScorerInfoClick(it) }
            binding.n.c.setOnClickListener { onGoToMatchClick(it) }

        } else {
            // Without the app, the toolbar is hidden and the o layout shows the download steps.
            // Its button returns the streaming result and opens the store page.
            supportActionBar?.hide()
            binding.p.b().visibility = View.GONE
            binding.z.visibility = View.GONE
            binding.n.b().visibility = View.GONE
            binding.o.b().visibility = View.VISIBLE

            binding.o.l.text = paymentResponse?.optString("live_streaming_success_msg_title")
            binding.o.m.text = paymentResponse?.optString("live_streaming_header_title")
            v.q3(
                this,
                paymentResponse?.optString("live_streaming_image_url"),
                binding.o.c,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.o.h.text = Html.fromHtml(paymentResponse?.optString("live_streaming_step_1_msg"))
            v.q3(
                this,
                paymentResponse?.optString("live_streaming_step_2_image_url"),
                binding.o.e,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.o.k.text = Html.fromHtml(paymentResponse?.optString("live_streaming_step_2_msg"))
            binding.o.b.text = paymentResponse?.optString("live_streaming_download_btn_text")

            binding.o.b.setOnClickListener { onDownloadStreamingAppClick(it) }
        }
    }

    /**
     * go_pro entry: logs the gateway event, then picks autopay or a one-time payment.
     * handlePaymentSuccess repeats this switch test to choose the update call, so both must see
     * the same state of binding.f and binding.e.
     */
    fun proceedToPayment() {
        com.microsoft.clarity.xl.e.b("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant", paymentMethodTitle,
                    "selectedGateway", paymentMethod,
                    "planAmount", planAmount,
                    "source", source
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Autopay via UPI or card needs a subscription; everything else is a one-time request
        if ((paymentMethod.equals("upi") && binding.f.isChecked)
            || (paymentMethod.equals("card") && binding.e.isChecked)
        ) {
            // A null planId sends nothing.
            planId?.let {
                fetchSubscriptionId(paymentId, it)
            }
        } else {
            // After a coupon, amount here is the discounted price.
            addPlanPaymentRequest(paymentId, planId, amount, couponMasterId, userCouponMappingId)
        }
    }

    /**
     * Google Play entry: only the paymentId check, then the in-app record.
     */
    fun startInAppPayment() {
        if (validatePaymentMethod()) {
            addInAppPaymentRequest(paymentId)
        }
    }

    /**
     * Market place entry: logs a fixed event name, then creates the payment record.
     */
    fun proceedToMarketPlacePayment() {
        com.microsoft.clarity.xl.e.b("paymentId $paymentId")
        try {
            q.a(this).b(
                "market_plan_payment_gateway_selection",
                "selectedMerchant", paymentMethodTitle,
                "selectedGateway", paymentMethod,
                "planAmount", planAmount,
                "source", source
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addPaymentRequest()
    }

    /**
     * Central Razorpay entry. After the contact checks, the typed email and phone are saved to the
     * profile without waiting for those replies, and the path is chosen by paymentFor. A null or
     * unlisted paymentFor does nothing.
     */
    fun startPayment() {
        if (validateBasicDetails()) {
            if (binding.v.visibility == View.VISIBLE) {
                updateUserProfile()
            }
            if (binding.x.visibility == View.VISIBLE) {
                updateUserMobile()
            }
            when (paymentRequestDetails?.paymentFor) {
                "SCORE_TICKER", "LIVE_STREAM", "SUPER_SPONSOR" -> proceedToServicePayment()
                "BUY_T_SHIRTS" -> proceedToTShirtPayment()
                "go_pro" -> proceedToPayment()
                "BOOK_A_GROUND" -> trackPaymentAndProceed()
                "market_place" -> proceedToMarketPlacePayment()
                "GIFT_PRO" -> trackPaymentAndShowResult()
            }
        }
    }

    /**
     * Entry for SCORE_TICKER, LIVE_STREAM and SUPER_SPONSOR: logs the event, then calls
     * submitPaymentRequest.
     */
    fun proceedToServicePayment() {
        com.microsoft.clarity.xl.e.b("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant", paymentMethodTitle,
                    "selectedGateway", paymentMethod,
                    "planAmount", planAmount,
                    "source", source
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        submitPaymentRequest(paymentId)
    }

    /**
     * BUY_T_SHIRTS entry: logs the event, then creates the UPI payment record.
     */
    fun proceedToTShirtPayment() {
        com.microsoft.clarity.xl.e.b("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant", paymentMethodTitle,
                    "selectedGateway", paymentMethod,
                    "planAmount", planAmount,
                    "source", source
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addUpiPaymentRequest()
    }

    /**
     * Handles a plan chosen in the plan sheet; the plan already shown is ignored. Otherwise an
     * applied coupon is first removed by clicking b0 (onResetPlanClick). The details then take the
     * new title with underscores turned into " + " (for example "Moon_Tshirt" becomes "Moon +
     * Tshirt"), the plan id, the note and the price: discounted for upgrades, actual otherwise.
     * bindPlanDetails copies these into the fields, plan data and offers reload, and
     * onPaymentMethodSelected keeps paymentId matched to the method.
     */
    override fun Z0(item: ProPlanItem?) {
        if (paymentRequestDetails?.planId != item?.planId) {
            if (discountApplied) binding.b0.callOnClick()

            paymentRequestDetails?.title = item?.title?.replace("_", " + ")
            paymentRequestDetails?.planId = item?.planId
            paymentRequestDetails?.price =
                if (paymentRequestDetails?.isUpgradePlan == 1) item?.discountedPrice else item?.actualPrice
            paymentRequestDetails?.planNote = item?.note
            bindPlanDetails()
            fetchPaymentScreenPlanData()
            // A null method becomes "", which sets paymentId to 2.
            onPaymentMethodSelected(paymentMethod.orEmpty())
            refreshPromoOffers()
        }
    }

    private var transactionId: String? = null

    /**
     * Pro result card. Title and description come from paymentResponse whenever it exists, even on
     * failure, and from the arguments otherwise. planType from the update reply picks colours,
     * background and button set-up for monthly, yearly or infinity; any other value leaves them
     * unchanged. The listeners set at the end route the secondary, claim and share buttons.
     */
    fun showPaymentResult2(isSuccess: Boolean, isPending: Boolean = false, title: String? = null, description: String? = null) {
        with(binding) {
            z.visibility = View.GONE
            p0.visibility = View.GONE
            q.b().visibility = View.VISIBLE
        }
        var proTypeName = ""

        paymentResponse?.let {
            with(binding.q) {
                o.text = it.optString("success_screen_title")
                n.text = Html.fromHtml(it.optString("success_screen_description"))
            }
        } ?: run {
            with(binding.q) {
                o.text = title
                n.text = description
            }
        }

        if (isSuccess) {
            try {
                binding.q.l.setAnimation(R.raw.tick_animation)
                binding.q.l.playAnimation()
            } catch (_: java.lang.Exception) {
            }

            val chartMediaUrl = paymentResponse?.optString("success_screen_chart_media")
            // The chart image loads only when its URL is present.
            if (chartMediaUrl.isNullOrEmpty().not()) {
                v.q3(
                    this,
                    paymentResponse?.optString("success_screen_chart_media"),
                    binding.q.f,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }

            binding.q.m.text = Html.fromHtml(paymentResponse?.optString("success_screen_chart_text"))
            binding.q.d.text = paymentResponse?.optString("success_screen_chart_button_text")

            // The chart block shows only when its text is not empty.
            binding.q.e.visibility =
                if (paymentResponse?.optString("success_screen_chart_text")?.isNotEmpty() == true) View.VISIBLE else View.GONE

            when (planType) {
                "monthly" -> {
                    // proTypeName is used only for the share text.
                    proTypeName = "Moon"
                    binding.q.c.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.q.b.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    binding.q.c.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.q.c.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )

                    // Monthly buttons show only when their labels are not blank.
                    binding.q.c.visibility =
                        if (paymentResponse?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.q.b.visibility =
                        if (paymentResponse?.optString("success_screen_primary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE

                    binding.q.j.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.yellow_count
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/moon_bg.png",
                        binding.q.g,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }

                "yearly" -> {
                    proTypeName = "Annum"
                    binding.q.c.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.q.b.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    binding.q.c.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.q.c.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_72797f
                        )
                    )

                    // Yearly shows the claim button only when the reply allows a claim and has a
                    // label for it.
                    binding.q.b.visibility =
                        if (claimAnnumTshirt && !paymentResponse?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.q.c.visibility =
                        if (paymentResponse?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE

                    binding.q.j.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/annum_bg.png",
                        binding.q.g,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }

                "infinity" -> {
                    binding.q.c.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.q.b.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    // Infinity styles the secondary button by claimAnnumTshirt and always shows
                    // it.
                    binding.q.c.setBackgroundResource(if (claimAnnumTshirt) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save)
                    binding.q.c.setTextColor(if (claimAnnumTshirt) ContextCompat.getColor(this, R.color.color_72797f) else ContextCompat.getColor(this, R.color.white))

                    binding.q.c.visibility = View.VISIBLE
                    binding.q.b.visibility =
                        if (claimAnnumTshirt && !paymentResponse?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE

                    binding.q.j.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red_link
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/infiity_bg.png",
                        binding.q.g,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }
            }

        } else {
            try {
                if (isPending) {
                    binding.q.l.setAnimation(R.raw.pending)
                    binding.q.l.playAnimation()
                } else {
                    binding.q.l.setAnimation(R.raw.cross_animation)
                    binding.q.l.playAnimation()
                }
            } catch (_: java.lang.Exception) {
            }

            binding.q.e.visibility = View.GONE
            binding.q.b.visibility = View.GONE
            binding.q.c.visibility = View.VISIBLE

            // Failed payments offer a retry on the secondary button; pending ones hide it.
            if (isPending.not()) {
                binding.q.c.visibility = View.VISIBLE
                binding.q.c.text = getString(R.string.retry_payment)
            } else {
                binding.q.c.visibility = View.GONE
            }

            when (planType) {
                "monthly" -> {
                    binding.q.c.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.q.c.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )

                    binding.q.j.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.yellow_count
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/moon_bg.png",
                        binding.q.g,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }

                "yearly" -> {
                    // On failure, only the yearly branch sets proTypeName.
                    proTypeName = "Annum"
                    binding.q.c.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.q.c.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )

                    binding.q.j.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/annum_bg.png",
                        binding.q.g,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }

                "infinity" -> {
                    binding.q.c.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.q.c.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )

                    binding.q.j.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red_link
                        )
                    )
                    v.q3(
                        this,
                        "https://media.example/android_resources/infiity_bg.png",
                        binding.q.g,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }
            }
        }

        // The secondary button passes isSuccess on, so it leads to Pro landing after a success and
        // back to the form after a failure.
        binding.q.c.setOnClickListener {
            onProSuccessContinueClick(isSuccess, binding, it)
        }

        binding.q.b.setOnClickListener {
            onClaimTshirtClick(it)
        }

        // proTypeName is captured now, so the share text uses the value from this call.
        binding.q.d.setOnClickListener {
            onShareProClick(proTypeName, binding, it)
        }
    }

    /**
     * Opens the gateway sheet with the shared Razorpay instance; the UPI grid uses it for an entry
     * with no package and no icon.
     */
    private fun showPaymentSheet() {
        val bottomsheet = PaymentGatewayDialogFragment.newInstance(razorpay)
        bottomsheet.show(supportFragmentManager, bottomsheet.tag)
    }

    /**
     * A null model is ignored; the current planId is passed along with the plans.
     */
    fun showPricingPlanDialog(model: InsightPricingPlanPaymentKt?) {
        if (model == null) return

        val bottomSheet = ProPlanBottomSheetDialog.newInstance(model, paymentRequestDetails?.planId)
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Payment records for streaming and sponsorship. Streaming sends amount (coupon-adjusted),
     * match, plan type and coupon ids, plus matches_count only when above 0. SUPER_SPONSOR sends
     * the details price, sponsor ids and tournament. Other paymentFor values return before any
     * request.
     */
    private fun submitPaymentRequest(paymentId: Int?) {
        progressDialog = v.O3(this, true)
        val params = JsonObject()
        var call: Call<JsonObject>? = null

        when (paymentRequestDetails?.paymentFor) {
            "SCORE_TICKER", "LIVE_STREAM" -> {
                params.addProperty("plan_id", paymentRequestDetails?.planId)
                params.addProperty("payment_id", paymentId)
                params.addProperty("amount", amount)
                params.addProperty("match_id", matchId)
                params.addProperty("plan_type", paymentRequestDetails?.planType)
                params.addProperty("package_name", selectedUpiApp?.packageName)
                params.addProperty("coupon_master_id", couponMasterId)
                params.addProperty("user_coupon_mapping_id", userCouponMappingId)
                val matchCount = paymentRequestDetails?.matchCount ?: 0
                if(matchCount> 0)
                    params.addProperty("matches_count", paymentRequestDetails?.matchCount)

                // Exact, case-sensitive test: only "LIVE_STREAM" uses the live-stream endpoint,
                // and SCORE_TICKER takes the score-ticker one.
                call = if(paymentRequestDetails?.paymentFor.equals("LIVE_STREAM"))
                    NorviRex.apiService.addLiveStreamPaymentRequest(v.m4(this),
                        NorviRex.getInstance().accessToken2,
                        params)
                else
                    NorviRex.apiService.addScoreTickerPaymentRequest(v.m4(this),
                        NorviRex.getInstance().accessToken2,
                        params)
            }
            "SUPER_SPONSOR" -> {
                params.addProperty("plan_id", paymentRequestDetails?.planId)
                params.addProperty("payment_id", paymentId)
                params.addProperty("amount", paymentRequestDetails?.price)
                params.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                params.addProperty("package_name", selectedUpiApp?.packageName)
                params.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)

                call = NorviRex.apiService.premiumFeatureAddPaymentRequest(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    params
                )
            }
            else -> return
        }

        // onStop passes this tag to ApiClient.cancelCall when the screen stops.
        e.b("premiumFeatureAddPaymentRequest $params")
        a.b("premiumFeatureAddPaymentRequest", call, object : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("premiumFeatureAddPaymentRequest err $error")
                    g.A(this@MakePaymentAlternatePaymentActivityKt, error.message)
                    v.b2(progressDialog)
                    return
                }
                val json = response?.jsonObject
                e.b("premiumFeatureAddPaymentRequest Response $json")
                try {
                    handlePayTmResponse(json, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                v.b2(progressDialog)
            }
        })
    }

    var cardInputHandler: CardInputHandler? = null

    var shareText = ""

    /**
     * SCORE_TICKER success card. It uses the same n layout as live streaming but reads the
     * screen_title, screen_body and button_text keys. The primary button runs onNextClick and the
     * secondary closes.
     */
    fun bindLiveStreamScreen() {
        binding.B.setVisibility(View.GONE)
        binding.f0.setVisibility(View.GONE)
        binding.n.b().setVisibility(View.VISIBLE)
        binding.n.b.setVisibility(if (!paymentResponse?.optString("button_text").isNullOrBlank()) View.VISIBLE else View.GONE)
        binding.n.c.setVisibility(if (!paymentResponse?.optString("live_streaming_screen_secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE)
        binding.n.g.setVisibility(View.GONE)
        binding.n.m.setVisibility(View.VISIBLE)

        binding.n.r.text = paymentResponse?.optString("screen_title")
        binding.n.n.text = Html.fromHtml(paymentResponse?.optString("screen_body"))
        binding.n.b.text = paymentResponse?.optString("button_text")
        binding.n.c.text = paymentResponse?.optString("live_streaming_screen_secondary_button_text")

        try {
            AppUtils.setLottieAnimationFromUrl(this, binding.n.m, "https://media.example/android_resources/live-stream-payment-successful.json")
        } catch (e: Exception) {
        }

        if (!paymentResponse?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()){
            AppUtils.loadImage(this, paymentResponse?.optString("live_streaming_screen_share_card_media"), binding.n.i, false, false, -1, false, null, "","")
        }

        binding.n.o.text = Html.fromHtml(paymentResponse?.optString("live_streaming_screen_share_card_text"))
        binding.n.d.text = paymentResponse?.optString("live_streaming_screen_share_card_button_text")

        binding.n.e.setVisibility(if (!paymentResponse?.optString("live_streaming_screen_share_card_text").isNullOrEmpty()) View.VISIBLE else View.GONE)
        binding.n.f.setVisibility(View.GONE)

        binding.n.d.setOnClickListener {
            onShareStreamingSuccessClick(binding, it)
        }

        binding.n.b.setOnClickListener {
            onNextClick(it)
        }

        binding.n.c.setOnClickListener {
            onBackArrowClick(it)
        }
    }

    /**
     * Re-derives the plan fields after Z0 changed the details. It resets both amount and
     * planAmount to the new price, so no coupon price stays in amount, and refreshes the price,
     * title and note texts.
     */
    fun bindPlanDetails() {
        planId = paymentRequestDetails?.planId
        planAmount = paymentRequestDetails?.price
        amount = paymentRequestDetails?.price
        source = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode
        binding.T.text = "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$amount"
        binding.X.text = "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$amount"
        binding.Z.text = paymentRequestDetails?.title
        binding.W.text = paymentRequestDetails?.planNote
        binding.W.setVisibility(if (!paymentRequestDetails?.planNote.isNullOrEmpty()) View.VISIBLE else View.GONE)
        binding.X.paintFlags = binding.X.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Applies the market place style whenever the theme is read. It reads the extra itself, so it
     * does not depend on setupScreen having run.
     */
    override fun getTheme(): Resources.Theme {
        val theme: Resources.Theme = super.getTheme()
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }

        if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true);
        }
        return  theme
    }

    /**
     * SUPER_SPONSOR success card built from the screen_* and *_button_text keys; screen_media,
     * when present, replaces the animation with an image. The done button returns RESULT_OK and
     * the close button goes through onBackPressed.
     */
    fun bindPaymentStatusScreen() {
        binding.B.setVisibility(View.GONE)
        binding.f0.setVisibility(View.GONE)
        binding.n.b().setVisibility(View.VISIBLE)
        binding.n.b.setVisibility(if (!paymentResponse?.optString("primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE)
        binding.n.c.setVisibility(if (!paymentResponse?.optString("secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE)
        binding.n.g.setVisibility(View.GONE)
        binding.n.m.setVisibility(View.VISIBLE)

        binding.n.r.text = Html.fromHtml(paymentResponse?.optString("screen_title"))
        binding.n.n.text = Html.fromHtml(paymentResponse?.optString("screen_body"))
        binding.n.b.text = paymentResponse?.optString("primary_button_text")
        binding.n.c.text = paymentResponse?.optString("secondary_button_text")

        if (!paymentResponse?.optString("screen_media").isNullOrEmpty()) {
            AppUtils.loadImage(this, paymentResponse?.optString("screen_media"), binding.n.g, false, false, -1, false, null, "","")
            binding.n.g.setVisibility(View.VISIBLE)
            binding.n.m.setVisibility(View.GONE)
        }

        binding.n.b.setOnClickListener {
            onDoneClick(it)
        }

        binding.n.c.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * Only logs. The pay button still checks the card through validateCardDetails.
     */
    override fun i() {
        AppLogger.log("onInvalidCardTypedb ---")
    }

    /**
     * Rebuilds the UPI grid from the upi section of the reply. The title uses getString, so a upi
     * object without a title throws JSONException. A missing upi object leaves the list empty and
     * a0 as it was.
     */
    fun bindUpiSection(response: JSONObject?) {
        val upi = response?.optJSONObject("upi")
        binding.q0.text = upi?.getString("title")
        upiApps?.clear()
        if (upi != null) {
            if (upi.optInt("is_upi_intent_enable") == 1) {
                if (!binding.f.isChecked) {
                    // Intent apps are listed only while binding.f is unchecked; the Razorpay
                    // lookup hands them to addUpiApps.
                    BaseRazorpay.getAppsWhichSupportUpi(this) { addUpiApps(it) }
                }
            }
            if (upi.optInt("is_upi_enable") == 1) {
                // This manual entry has an empty package and icon, which the grid click treats as
                // a request for the payment sheet.
                upiApps?.add(UpiAppDetails("Enter UPI", "", ""))
            }
            // a0 shows only when the list has entries at this point.
            binding.a0.setVisibility(if (!upiApps.isNullOrEmpty()) View.VISIBLE else View.GONE)
        }

        if (upiAppsAdapter == null) {
            upiAppsAdapter = UPIAppsAdapterKt(R.layout.raw_upi_apps, upiApps, packageManager)
            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
            // The decoration and adapter are set only once; later calls just notify the adapter.
            binding.G.addItemDecoration(GridSpacingItemDecoration(4, spacingInPixels, true, 0))
            binding.G.adapter = upiAppsAdapter
        } else {
            upiAppsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Wallet grid from the wallets section. It shows when is_enable is 1 and at least one wallet
     * is known; a reply without a wallet array keeps the previous list.
     */
    fun bindWalletSection(response: JSONObject?) {
        val wallets = response?.optJSONObject("wallets")
        binding.r0.text = wallets?.optString("title")
        binding.c0.setVisibility(if (wallets != null && wallets.optInt("is_enable") == 1) View.VISIBLE else View.GONE)

        val gson = Gson()
        if ((wallets?.optJSONArray("wallets")?.length() ?: 0) > 0) {
            val listType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            paymentDataModels =
                gson.fromJson(wallets?.optJSONArray("wallets").toString(), listType)
        }

        if (paymentDataModels.isNullOrEmpty()) {
            binding.c0.setVisibility(View.GONE)
        }

        // A new adapter over the current list is attached on each call.
        val adapter = PaymentDataAdapterKt(R.layout.raw_upi_apps, paymentDataModels)

        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
        binding.H.addItemDecoration(GridSpacingItemDecoration(4, spacingInPixels, true, 0))
        binding.H.adapter = adapter
    }

    // Left-pads values of up to nine characters with zeros to a length of ten
    fun padWithZeros(value: String?): String? {
        var value = value
        // For example, "98765" becomes "0000098765". Null stays null, and values of ten or more
        // characters pass unchanged.
        if ((value?.length ?: 0) <= 9) value = value?.padStart(10, '0')
        return value
    }

    /**
     * Opens the share sheet with the composed image, the share text and fixed content labels. Any
     * exception is printed and nothing opens.
     */
    fun shareImage() {
        try {
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(createShareBitmap())
            val shareBottomSheetFragmentArgs = Bundle()
            shareBottomSheetFragmentArgs.putString(
                "extra_share_type",
                "image/*"
            )
            shareBottomSheetFragmentArgs.putString(
                "dialog_title",
                "Share via"
            )
            shareBottomSheetFragmentArgs.putString("extra_share_text", shareMessage)
            shareBottomSheetFragmentArgs.putBoolean("extra_is_share", true)
            shareBottomSheetFragmentArgs.putString(
                "extra_share_content_type",
                getString(R.string.pro)
            )
            shareBottomSheetFragmentArgs.putString(
                "extra_share_content_name",
                getString(R.string.pro)
            )
            shareBottomSheetFragment.arguments = shareBottomSheetFragmentArgs
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the CVV is complete, focus moves to the holder name field, the last field
     * validateCardDetails checks.
     */
    override fun o(cvv: String) {
        binding.h.requestFocus()
    }

    /**
     * Net banking section. It shows when is_enable is 1 and is hidden again if both lists are
     * empty; arrays missing from the reply keep the previous lists.
     */
    fun bindNetBankingSection(response: JSONObject?) {
        val netBanking = response?.optJSONObject("net_banking")
        binding.s0.text = netBanking?.optString("title")
        binding.e0.setVisibility(if (netBanking != null && netBanking.optInt("is_enable") == 1) View.VISIBLE else View.GONE)

        val gson = Gson()
        if ((netBanking?.optJSONArray("popular_banks")?.length() ?: 0) > 0) {
            val listType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            paymentDataList = gson.fromJson(netBanking?.optJSONArray("popular_banks").toString(), listType)

        }
        if ((netBanking?.optJSONArray("banks")?.length() ?: 0) > 0) {
            val listType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            bankList = gson.fromJson(netBanking?.optJSONArray("banks").toString(), listType)
        }

        if (paymentDataList.isNullOrEmpty()) {
            if (bankList.isNullOrEmpty()){
                binding.e0.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. The bank picker result selects netbanking and starts
     * payment; every other request goes to Razorpay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode== RESULT_OK){
            if (requestCode == bankRequestCode) {
                // A missing bank leaves selectedPaymentData null.
                selectedPaymentData= data?.extras?.get("selectedBank") as PaymentDataModel?
                onPaymentMethodSelected("netbanking")
                startPayment()
                return
            }
            razorpay?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Inflates the layout, sets the toolbar, binds the listeners (which also builds the billing
     * client), then requests the payment screen settings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = q1.c(layoutInflater)
        setContentView(binding.b())
        AnalyticsTracker.track(this)
        setSupportActionBar(binding.L)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0F
        bindClickListeners()
        fetchPaymentScreenSettings()
    }

    /**
     * While checkout is visible, back only hides it and forwards the press to Razorpay. Otherwise
     * the screen closes, returning a result only when isSelectTheme is true. For market place the
     * result carries hasAddOption or is_market_place, chosen by the success button label; for
     * LIVE_STREAM it carries the streaming transaction and innings.
     */
    override fun onBackPressed() {
        AppLogger.debug("onPaymentError ---")
        // While the checkout view is showing, back only closes it
        if (binding.D.visibility == View.VISIBLE) {
            binding.D.visibility = View.GONE
            razorpay?.onBackPressed()
        } else {
            if (isSelectTheme) {
                val intent = Intent()
                if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    if (binding.p.b.text.toString()
                            .equals(getString(R.string.btn_post_your_first_ad), true)
                    ) {
                        intent.putExtra("hasAddOption", true)
                    } else if (binding.p.b.text.toString()
                            .equals(getString(R.string.btn_take_me_to_market_place), true)
                    ) {
                        intent.putExtra("is_market_place", true)
                    }

                } else {
                    if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                        intent.putExtra("extra_is_start_streaming", false)
                        intent.putExtra(
                            "extra_transaction_id",
                            paymentResponse?.optInt("streaming_paid_transaction_id")
                        )
                        intent.putExtra(
                            "extra_streaming_purchased_plan_inning",
                            paymentResponse?.optInt("live_streaming_purchased_plan_inning")
                        )
                    }
                }
                setResult(Activity.RESULT_OK, intent)
            }
            AppUtils.finishActivity(this)
        }
    }

    /**
     * Razorpay success: the checkout view is hidden and the gateway data is tagged with STATUS
     * TXN_SUCCESS and the Razorpay payment id as TXNID, then routed by paymentFor. The data must
     * parse as a JSON object, or the cast throws.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData) {

        binding.D.visibility = View.GONE
        AppLogger.debug("success $razorpayPaymentId")
        AppLogger.debug("success data ${paymentData.data}")
        val jsonData = JsonParser().parse(paymentData.data.toString()) as JsonObject

        jsonData.addProperty("STATUS", "TXN_SUCCESS")
        jsonData.addProperty("TXNID", razorpayPaymentId)
        handlePaymentSuccess("TXN_SUCCESS", jsonData)
    }

    /**
     * errorCode is not included; only the description goes out with TXN_FAILURE and an empty
     * TXNID.
     */
    fun onPaymentErrorGooglePlay(errorCode: Int, description: String) {
        val jsonObjectData = JsonObject()
        jsonObjectData.addProperty("error_message", description)
        jsonObjectData.addProperty("STATUS", "TXN_FAILURE")
        jsonObjectData.addProperty("TXNID", "")
        sendPaymentUpdate("TXN_FAILURE", jsonObjectData)
    }

    /**
     * The receipt JSON is sent with STATUS TXN_PENDING and an empty TXNID. An empty receipt parses
     * to null, and null data is sent.
     */
    fun onPaymentPendingGooglePlay(transactionId: String?, receipt: String) {
        val jsonObjectData: JsonObject? = Gson().fromJson(receipt, JsonObject::class.java)

        jsonObjectData?.addProperty("STATUS", "TXN_PENDING")
        jsonObjectData?.addProperty("TXNID", "")
        sendPaymentUpdate("TXN_PENDING", jsonObjectData)

    }

    // Function to be called when payment is successful
    fun onPaymentSuccessGooglePlay(transactionId: String?, signature: String) {
        // The purchase's original JSON arrives as signature and is sent tagged TXN_SUCCESS, with
        // the order id as TXNID.
        val jsonObjectData = Gson().fromJson(signature, JsonObject::class.java)
        jsonObjectData.addProperty("STATUS", "TXN_SUCCESS")
        jsonObjectData.addProperty("TXNID", transactionId)
        sendPaymentUpdate("TXN_SUCCESS", jsonObjectData)
    }

    /**
     * Razorpay failure. The response text is used when it parses as a JSON object, otherwise an
     * empty object. It is tagged TXN_FAILURE and goes through the same router as a success, whose
     * update calls then show the failure screen.
     */
    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData) {

        binding.D.visibility = View.GONE
        AppLogger.debug("onPaymentError $errorCode  Strig $response")
        AppLogger.debug("Error data ${paymentData.data}")
        var jsonData = JsonObject()
        try {
            jsonData = JsonParser().parse(response.toString()) as JsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }

        jsonData.addProperty("STATUS", "TXN_FAILURE")
        jsonData.addProperty("TXNID", "")
        handlePaymentSuccess("TXN_FAILURE", jsonData)
    }


    /**
     * For example, "googlePlay" gives paymentId 10, while "upi", "card", "wallet", "netbanking" or
     * "" give 2.
     */
    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod

        if (paymentMethod == "googlePlay") {
            paymentId = GOOGLE_PAY_ID
        } else {
            paymentId = 2
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // a() is called only when a billing client was built.
        billingClient?.a()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Cancels requests by tag when the screen stops; premiumFeatureAddPaymentRequest is the tag
     * submitPaymentRequest uses.
     */
    override fun onStop() {
        ApiClient.cancelCall("getUserPaymentDetails")
        ApiClient.cancelCall("removeRegisteredDevice")
        ApiClient.cancelCall("premiumFeatureAddPaymentRequest")
        super.onStop()
    }

    private var extraInfo: String? = null

    /**
     * Result screen router. It first shows the p layout with the title and HTML message and hides
     * the form, then branches on paymentFor. go_pro and failed T-shirt payments switch to the q
     * card. Gift, sponsor and streaming successes switch to the n card, or the o layout for live
     * streaming without the app. Market place, booking and the other failures stay on p with an
     * image and a retry or hidden button.
     */
    fun showPaymentResult(
        isPaymentSuccess: Boolean,
        isPaymentPending: Boolean,
        title: String?,
        message: String?,
    ) {
        binding.p.b().visibility = View.VISIBLE
        binding.z.visibility = View.GONE
        binding.m.visibility = View.GONE
        binding.p.e.text = title
        this.title = title
        binding.p.d.text = Html.fromHtml(message)

        if (paymentRequestDetails?.paymentFor?.equals("go_pro", ignoreCase = true) == true) {
            if (isPaymentSuccess) {
                // The Pro flags are saved before the card is drawn.
                activateProPlan()
                binding.p.b.visibility = View.GONE
                showPaymentResult2(
                    isPaymentSuccess,
                    isPaymentPending,
                    title,
                    message,
                )
                try {
                    // Events report payTmRequestParams.amount, the amount given to Razorpay, not
                    // planAmount.
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it, *arrayOf(
                                "planAmount",
                                payTmRequestParams?.amount,
                                "source",
                                source
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {

                showPaymentResult2(
                    isPaymentSuccess,
                    isPaymentPending,
                    title,
                    message,
                )
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        q.a(this).b(
                            it, *arrayOf(
                                "planAmount",
                                payTmRequestParams?.amount,
                                "source",
                                source
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS", ignoreCase = true)) {
            if (isPaymentSuccess) {
                v.q3(
                    this,
                    "https://media.sportsapp.example/android_resources/market_payment_sucess.png",
                    binding.p.c,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
                // Success returns BUY_T_SHIRTS true and finishes at once. The event below still
                // runs, because finish does not stop the current method.
                val intent = Intent()
                intent.putExtra("BUY_T_SHIRTS", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it, *arrayOf(
                                "planAmount",
                                payTmRequestParams?.amount,
                                "source",
                                source
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.p.b().visibility = View.GONE
                binding.z.visibility = View.GONE
                binding.q.b().visibility = View.VISIBLE
                binding.q.o.text = "Nay!"
                binding.q.n.text = getString(R.string.tshirt_payment_fail)
                binding.q.o.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.dark_gray
                    )
                )
                binding.q.n.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.dark_gray
                    )
                )
                binding.p.c.setImageResource(R.drawable.about)
                binding.p.b.text = getString(R.string.retry_payment)
                binding.q.j.setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )

                try {
                    binding.q.l.setAnimation(R.raw.tshirt_payment_failed)
                    binding.q.l.playAnimation()
                } catch (ex: Exception) {
                    // The failure animation is optional; errors are ignored
                }
                binding.q.e.visibility = View.GONE
                binding.q.b.visibility = View.GONE
                binding.q.c.visibility = View.VISIBLE
                binding.q.c.text = getString(R.string.retry_payment)
                // Retry returns to the form through showPaymentDetails.
                binding.q.c.setOnClickListener { view: View ->
                    showPaymentDetails(view)
                }
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        q.a(this).b(
                            it, *arrayOf(
                                "planAmount",
                                payTmRequestParams?.amount,
                                "source",
                                source
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("market_place", ignoreCase = true)) {
            if (isPaymentSuccess) {
                q.a(this).d("IS_MARKET_PLAN", "1")
                v.q3(
                    this,
                    "https://media.sportsapp.example/android_resources/market_payment_sucess.png",
                    binding.p.c,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
                // An id of -1 means the purchase is not linked to an existing item
                var isAddManually = false
                paymentRequestDetails?.let {
                    val marketPlaceOrJobOrTournamentId = it.marketPlaceOrJobOrTournamentId
                    // A null id counts as linked, so only exactly -1 gives the post-your-first-ad
                    // label. That label later decides the route in onSuccessActionClick.
                    isAddManually = marketPlaceOrJobOrTournamentId != null && marketPlaceOrJobOrTournamentId == -1

                }
                if (!isAddManually)
                    binding.p.b.text =
                        getString(R.string.btn_take_me_to_market_place)
                else
                    binding.p.b.text = getString(R.string.btn_post_your_first_ad)

                try {
                    q.a(this)
                        .b("market_purchase_successful", *arrayOf("planAmount", payTmRequestParams?.amount))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                v.q3(
                    this,
                    "https://media.sportsapp.example/android_resources/${if (isPaymentPending) "pending_payment_market.png" else "market_payment_error.png"}",
                    binding.p.c,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
                // Pending payments hide the button; failed ones offer a retry.
                if (!isPaymentPending)
                    binding.p.b.text = getString(R.string.retry_payment)
                else
                    binding.p.b.visibility = View.GONE
                try {
                    q.a(this)
                        .b("market_plan_cancel", *arrayOf("planAmount", payTmRequestParams?.amount))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // For gifting pro plan
        else if(paymentRequestDetails?.paymentFor.equals("GIFT_PRO", ignoreCase = true)) {
            if (isPaymentSuccess) {
                showGiftProScreen()
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it, *arrayOf(
                                "planAmount",
                                payTmRequestParams?.amount,
                                "source",
                                source
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.p.c.setImageResource(R.drawable.payment_unsuccessful)
                binding.p.b.text = getString(R.string.retry_payment)
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        q.a(this).b(
                            it, *arrayOf(
                                "planAmount",
                                payTmRequestParams?.amount,
                                "source",
                                source
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (!paymentRequestDetails?.paymentFor.equals(
                "LIVE_STREAM",
                ignoreCase = true
            ) && !paymentRequestDetails?.paymentFor.equals("SCORE_TICKER", ignoreCase = true)
        ) {
            // Inside this branch only SUPER_SPONSOR and BOOK_A_GROUND are handled; any other
            // value, null included, keeps the generic result set at the top.
            if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR", ignoreCase = true)) {
                if (isPaymentSuccess) {
                    bindPaymentStatusScreen()
                    try {
                        paymentRequestDetails?.paymentSuccessFullEventName?.let {
                            q.a(this).b(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    source
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    v.q3(
                        this,
                        "https://media.sportsapp.example/android_resources/${if (isPaymentPending) "pending_payment_app_pro.png" else "cancelled_payment_app_pro.png"}",
                        binding.p.c,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                    if (!isPaymentPending)
                        binding.p.b.text = getString(R.string.retry_payment)
                    else
                        binding.p.b.visibility = View.GONE
                    try {
                        paymentRequestDetails?.paymentCancelEventName?.let {
                            q.a(this).b(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    source
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (paymentRequestDetails?.paymentFor.equals(
                    "BOOK_A_GROUND",
                    ignoreCase = true
                )
            ) {
                if (isPaymentSuccess) {
                    // Booking success texts come from paymentResponse, which
                    // updateBookAGroundPayment stores before calling here. The button then
                    // finishes the screen through onSuccessActionClick's BOOK_A_GROUND case.
                    binding.p.c.setImageResource(R.drawable.payment_successful)
                    binding.p.e.text = paymentResponse?.optString("screen_title")
                    binding.p.d.text = paymentResponse?.optString("screen_body")
                    binding.p.b.text = paymentResponse?.optString("button_text")
                    try {
                        paymentRequestDetails?.paymentSuccessFullEventName?.let {
                            q.a(this).b(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    source
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding.p.c.setImageResource(R.drawable.payment_unsuccessful)
                    binding.p.b.text = getString(R.string.retry_payment)
                    try {
                        paymentRequestDetails?.paymentCancelEventName?.let {
                            q.a(this).b(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    source
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // The remaining values are LIVE_STREAM and SCORE_TICKER: live streaming checks for the
            // streaming app, and score ticker uses its own card.
            if (isPaymentSuccess) {
                if (paymentRequestDetails?.paymentFor.equals(
                        "LIVE_STREAM",
                        ignoreCase = true
                    )
                ) {
                    bindLiveStreamingView()
                } else {
                    bindLiveStreamScreen()
                }

                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it, *arrayOf(
                                "planAmount",
                                payTmRequestParams?.amount,
                                "source",
                                source
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                v.q3(
                    this,
                    "https://media.sportsapp.example/android_resources/${if (isPaymentPending) "pending_payment_app_pro.png" else "cancelled_payment_app_pro.png"}",
                    binding.p.c,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
                if (!isPaymentPending)
                    binding.p.b.text = getString(R.string.retry_payment)
                else
                    binding.p.b.visibility = View.GONE
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        q.a(this).b(
                            it, *arrayOf(
                                "planAmount",
                                payTmRequestParams?.amount,
                                "source",
                                source
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    var pendingReference: String? = null

    /**
     * Appends the in-app update payload to a JSON array string kept under
     * pref_key_gpb_update_request; sendPaymentUpdate removes the last entry after a successful
     * update. The extra fields depend on paymentFor, like those sendPaymentUpdate sends.
     */
    fun saveMarketPlaceUpdateRequest(){
        jsonPaymentPayload = JsonObject()
        jsonPaymentPayload!!.addProperty("customer_id",inAppPurchaseModel?.customerId)
        jsonPaymentPayload!!.addProperty("order_id",inAppPurchaseModel?.orderId)
        jsonPaymentPayload!!.addProperty("product_id",inAppPurchaseModel?.productId)
        jsonPaymentPayload!!.addProperty("product_name",paymentRequestDetails?.paymentFor?.uppercase())
        jsonPaymentPayload!!.addProperty("obfuscated_external_account_id",purchase?.accountIdentifiers?.obfuscatedAccountId)
        jsonPaymentPayload!!.addProperty("obfuscated_external_profile_id",purchase?.accountIdentifiers?.obfuscatedProfileId)
        jsonPaymentPayload!!.addProperty("plan_id",paymentRequestDetails?.planId)
        jsonPaymentPayload!!.addProperty("payment_id", paymentId)
        jsonPaymentPayload!!.addProperty("product_transaction_id", inAppPurchaseModel?.productTransactionId)
        if(paymentRequestDetails?.paymentFor.equals("go_pro")){
            jsonPaymentPayload!!.addProperty("coupon_master_id", couponMasterId)
            jsonPaymentPayload!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
            jsonPaymentPayload!!.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
        }else if(paymentRequestDetails?.paymentFor.equals("market_place")){
            jsonPaymentPayload!!.addProperty("seller_id",(paymentRequestDetails?.sellerOrJobUserId?.toString()?:"-1"))
            jsonPaymentPayload!!.addProperty("market_place_id",(paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString()?:"-1"))
            jsonPaymentPayload!!.addProperty("posted_date",v.j0("yyyy-MM-dd"))
        } else if(paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")
            || paymentRequestDetails?.paymentFor.equals("SCORE_TICKER")){
            jsonPaymentPayload!!.addProperty("match_id", matchId)
            jsonPaymentPayload!!.addProperty("match_count", paymentRequestDetails?.matchCount?:0)
            jsonPaymentPayload!!.addProperty("plan_type", paymentRequestDetails?.planType)
            jsonPaymentPayload!!.addProperty("coupon_master_id", couponMasterId)
            jsonPaymentPayload!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
            jsonPaymentPayload!!.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
        } else if(paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")){
            jsonPaymentPayload!!.addProperty("tournament_id",paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
        }
        e.b("updateMarketPlacePaymentRequest $jsonPaymentPayload")
        val savedRequest = r.f(this@MakePaymentAlternatePaymentActivityKt,
            com.microsoft.clarity.z6.b.m).k("pref_key_gpb_update_request")
        val array: JSONArray
        // An empty saved value starts a new array. Otherwise the payload is appended to the parsed
        // array, and stored text that is not a JSON array throws JSONException.
        if(v.l2(savedRequest)){
            array = JSONArray()
            array.put(jsonPaymentPayload)
        } else {
            array = JSONArray(savedRequest)
            array.put(jsonPaymentPayload)
        }
        r.f(this@MakePaymentAlternatePaymentActivityKt,
            com.microsoft.clarity.z6.b.m).r("pref_key_gpb_update_request",array.toString())
    }

    /**
     * Receives product details and launches the sheet for the first product whose id equals the
     * in-app product id. An empty list or no match launches nothing.
     */
    override fun s1(billingResult: BillingResult, list: MutableList<ProductDetails>) {
        e.b("onProductDetailsResponse billingResult ${billingResult.responseCode} list ${list.size}")
        if(list.size > 0){
            list.forEach { productDetail ->
                e.b("productDetail.productId ${productDetail.productId}  inAppProductId ${inAppPurchaseModel?.productId}")
                if(productDetail.productId == inAppPurchaseModel?.productId){
                    // now fire launch billing
                    launchBillingFlow(productDetail)
                    return
                }
            }
        }
    }

    /**
     * The dialog here is a local handed to AlternatePaymentPlanDataCallback; plan id and renew
     * flag default to 0.
     */
    fun fetchPaymentScreenPlanData() {
        val progressDialog = v.P3(this, true, false)
        a.b("getPaymentScreenPlanData",
            NorviRex.apiService.getPaymentScreenPlanData(
                v.m4(
                    this
                ), NorviRex.getInstance().getAccessToken2(),
                paymentRequestDetails?.planId?:0,paymentRequestDetails?.isRenewPlan?:0),
            AlternatePaymentPlanDataCallback(progressDialog, this)
        )
    }

    /**
     * Shows only offers whose validPlans contains the current plan id as text, and hides both
     * binding.M and binding.E when none do. The first call builds the adapter using the details'
     * planId; later calls use the planId field, which setupScreen and bindPlanDetails keep equal.
     * An offer with null validPlans throws.
     */
    fun refreshPromoOffers() {
        val promoCodes = promoCodes
        if (promoCodes.isNullOrEmpty()) {
            binding.M.setVisibility(View.GONE)
            binding.E.setVisibility(View.GONE)
        } else {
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


    /**
     * Requests the settings for the current paymentFor; PaymentSettingsCallback receives the reply
     * and the dialog.
     */
    fun fetchPaymentScreenSettings() {
        val progressDialog: Dialog = v.O3(this, true)
        a.b("getPaymentScreenSetting",
            NorviRex.apiService.getPaymentScreenSetting(
                v.m4(
                    this
                ), NorviRex.getInstance().getAccessToken2(), paymentRequestDetails?.paymentFor),
            PaymentSettingsCallback(progressDialog, this@MakePaymentAlternatePaymentActivityKt)
        )
    }


    /**
     * Reports a booking payment with the slot ids from the add-request reply. The reply is stored
     * before showPaymentResult, which reads its screen texts on success.
     */
    fun updateBookAGroundPayment(status: String?, paymentPayload: JsonObject?){
        val jsonPaymentRequest = JsonObject()
        jsonPaymentRequest.addProperty("slot_book_payment_id",payTmRequestParams?.slotBookPaymentId)
        jsonPaymentRequest.addProperty("slot_book_user_id",payTmRequestParams?.slotBookUserId)
        jsonPaymentRequest.add("payment_response",paymentPayload)
        jsonPaymentRequest.addProperty("status",status)
        e.b("updateBookAGroundPayment $jsonPaymentRequest")
        // Same planType test as in addBookingGroundPaymentRequest, so the update goes to the
        // booking endpoint that matches the add call.
        val call = if(paymentRequestDetails?.planType.equals("BOOK_A_GROUND")){
            NorviRex.apiService.bookASlotPaymentAlt(
                v.m4(
                    this@MakePaymentAlternatePaymentActivityKt
                ), NorviRex.getInstance().getAccessToken2(),
                jsonPaymentRequest)
        } else {
            NorviRex.apiService.payBookGroundPaymentAlt(
                v.m4(
                    this@MakePaymentAlternatePaymentActivityKt
                ), NorviRex.getInstance().getAccessToken2(),
                jsonPaymentRequest)
        }
        progressDialog = v.O3(this@MakePaymentAlternatePaymentActivityKt, true)
        a.b("updateBookAGroundPayment",call,object : n(){
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    e.b("updateBookAGroundPayment $err")
                    showPaymentResult(false,false,getString(R.string.payment_fail),err.message)
                    v.b2(progressDialog)
                    return
                }
                e.b("updateBookAGroundPayment Response $response")
                paymentResponse = response!!.jsonObject
                if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                    showPaymentResult(true,false,getString(R.string.payment_successful),paymentResponse?.optString("message"))
                    isRequestUpdated = true
                } else {
                    showPaymentResult(false,false,getString(R.string.payment_fail),getString(R.string.payment_fail_msg))
                }
                v.b2(progressDialog)
            }

        })

    }

    /**
     * Reports a one-time go_pro or a GIFT_PRO payment. The request carries the order data and
     * checksum from payTmRequestParams (force-unwrapped), the match, coupon ids and start date,
     * plus the gift fields for GIFT_PRO. paymentResponse, claimAnnumTshirt and planType are stored
     * before showPaymentResult, which reads them.
     */
    fun updatePaymentRequest(status: String?, paymentPayload: JsonObject?) {
        val jsonPaymentRequest: UpdatePaymentRequestKt = UpdatePaymentRequestKt(payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,matchId,payTmRequestParams!!.checksum,paymentPayload,status,couponMasterId,userCouponMappingId,paymentRequestDetails?.planStartDate)
        if(paymentRequestDetails?.paymentFor.equals("GIFT_PRO")){
            jsonPaymentRequest.isGiftPro = 1
            jsonPaymentRequest.toUserId = selectedPosition
        }
        val call = NorviRex.apiService.updatePaymentRequestAlt2(v.m4(this),NorviRex.getInstance().accessToken2,jsonPaymentRequest)
        progressDialog = v.O3(this,true)
        a.b("updatePaymentRequest",call,object : n(){
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    e.b("err $err")
                    showPaymentResult(false,false,getString(R.string.payment_fail),err.message)
                    v.b2(progressDialog)
                    return
                }

                e.b("updatePaymentRequest $response")
                paymentResponse = response?.jsonObject
                claimAnnumTshirt = paymentResponse?.optInt("is_claim_annum_tshirt") == 1
                planType = paymentResponse?.optString("plan_type")
                if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                    if(claimAnnumTshirt)
                        showPaymentResult(true,false,getString(R.string.payment_successful),paymentResponse?.optString("message_new"))
                    else
                        showPaymentResult(true,false,getString(R.string.payment_successful),paymentResponse?.optString("message"))

                } else {
                    showPaymentResult(false,false,getString(R.string.payment_fail),getString(R.string.payment_fail_msg))
                }
                v.b2(progressDialog)
                // Marked as updated for both outcomes.
                isRequestUpdated = true
            }
        })

    }

    var paymentStatus: String? = null

    /**
     * this method is used to add in-app payment record
     */
    fun addInAppPaymentRequest(paymentId: Int) {
        progressDialog = AppUtils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("plan_id", paymentRequestDetails?.planId)
        jsonObject.addProperty("payment_id", paymentId)
        jsonObject.addProperty("package_name", selectedUpiApp?.packageName)
        // paymentFor is upper-cased with Locale.ROOT; for example "go_pro" becomes "GO_PRO".
        jsonObject.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT))
        // Extra fields depend on paymentFor. go_pro sends is_subscription, amount, coupon ids and
        // the upgrade flag. SUPER_SPONSOR sends the details price, sponsor ids and tournament.
        // Streaming sends amount, match, plan type, coupon ids and matches_count when above 0.
        // Market place sends its ids and the price. Other values send only the common fields.
        when (paymentRequestDetails?.paymentFor) {
            GO_PRO -> {
                try {
                    val paymentGatewayOpenEventName =
                        paymentRequestDetails?.paymentGatewaySelectionEventName
                    if (paymentGatewayOpenEventName != null) {
                        AnalyticsTracker.getInstance(this)
                            .logEvent(paymentGatewayOpenEventName, "selectedMerchant", paymentMethodTitle, "selectedGateway", paymentMethod, "planAmount", amount, "source", source)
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
                            .logEvent(paymentGatewayOpenEventName, "selectedMerchant", paymentMethodTitle, "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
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
                            .logEvent(paymentGatewayOpenEventName, "selectedMerchant", paymentMethodTitle, "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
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
                    // The test above reads as (matchCount ?: 0) > 0, because the Elvis operator
                    // binds tighter than >.
                    jsonObject.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }
            }
            MARKET_PLACE -> {
                try {
                    AnalyticsTracker.getInstance(this)
                        .logEvent("market_plan_payment_gateway_selection", "selectedMerchant", paymentMethodTitle, "selectedGateway", paymentMethod, "planAmount", planAmount, "source", source)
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

        // When no call object is returned, the method ends here.
        val call = NorviRex.apiService.addInAppPaymentRequest(AppUtils.getApiHeader(this),
            NorviRex.getInstance().getAccessToken2(), jsonObject) ?: return
        AppLogger.log("add in app payment request $jsonObject")
        ApiClient.enqueue("addInAppPaymentRequest", call, object :
            ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                if (errorResponse != null) {
                    AppLogger.log("addInAppPaymentRequest err $errorResponse")
                    showErrorMessage(this@MakePaymentAlternatePaymentActivityKt, errorResponse.message)
                    AppUtils.dismissProgress(progressDialog)
                    return
                }
                val responseJsonObject = response?.jsonObject
                AppLogger.log("addInAppPaymentRequest Response $responseJsonObject")

                try {
                    // The reply starts the product query through parseInAppPurchase.
                    parseInAppPurchase(responseJsonObject)
                } catch (e: JSONException) {

                    e.printStackTrace()
                }
                AppUtils.dismissProgress(progressDialog)
            }
        })
    }

    /**
     * Loads the active Pro offers; AlternateProActiveOffersCallback handles the reply with the
     * dialog.
     */
    fun getProActiveOffers() {
        val dialog = AppUtils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)
        val call = NorviRex.apiService.getProActiveOffers(
            AppUtils.getApiHeader(this),
            NorviRex.getInstance().getAccessToken2()
        )

        ApiClient.enqueue("getProActiveOffers", call, AlternateProActiveOffersCallback(
            dialog,
            this@MakePaymentAlternatePaymentActivityKt
        ))
    }


    /**
     * Reports a LIVE_STREAM or SCORE_TICKER payment with match, match count, plan type, coupon
     * ids, start date and transaction id; only the checksum is force-unwrapped. LIVE_STREAM uses
     * its own endpoint and SCORE_TICKER the premium one.
     */
    fun updateLiveStreamPaymentRequest(
        txnStatus: String?,
        paymentGatewayResponse: JsonObject?
    ) {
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
        val call = if (paymentRequestDetails?.paymentFor.equals(LIVE_STREAM)) NorviRex.apiService.updateLiveStreamPayment(AppUtils.getApiHeader(this), NorviRex.getInstance().getAccessToken2(), updatePaymentRequest) else NorviRex.apiService.updatePremiumPayment(AppUtils.getApiHeader(this), NorviRex.getInstance().getAccessToken2(), updatePaymentRequest)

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
                paymentResponse = response!!.jsonObject
                if (txnStatus.equals("TXN_SUCCESS", true)) {
                    showPaymentResult(true, false, getString(R.string.payment_successful), paymentResponse?.optString("message"))
                    isRequestUpdated = true
                } else {
                    showPaymentResult(false, false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                }
                AppUtils.dismissProgress(progressDialog)

            }

        })
    }

    /**
     * Purchase result. With OK and a list, only the first purchase is handled. Otherwise an error
     * text is built: already owned, user cancelled, or the last purchase's JSON. A result code of
     * 1 sends nothing; every other code is reported as TXN_FAILURE.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {

        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            AppLogger.log("onPurchasesUpdated Response is OK size ${purchases.size} Payment for ${paymentRequestDetails?.paymentFor}")
            if (purchases.size > 0)
                handlePurchase(purchases[0])
        } else {

            var error = "PAYMENT FAILED"
            if (result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
                error = "ITEM ALREADY OWNED"
            else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                error = "USER CANCELED"
            } else if (purchases != null)
                // For example, two purchases leave the second one's JSON as the error text.
                for (purchase in purchases) {
                    error = purchase.originalJson
                }
            AppLogger.log("Response NOT OK ${result.responseCode} list size ${purchases?.size}  error $error")
            if (result.responseCode == 1) {
                //USER CANCEL
            } else
                onPaymentErrorGooglePlay(result.responseCode, error)
        }

    }

    /**
     * Reports a market place payment with ids defaulting to "-1" and today's date as yyyy-MM-dd;
     * payTmRequestParams is force-unwrapped. The reply is read only for its message and is not
     * stored.
     */
    fun updateMarketPlacePaymentRequest(
        txnStatus: String?,
        paymentGatewayResponse: JsonObject?
    ) {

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
                isRequestUpdated = true
                AppUtils.dismissProgress(progressDialog)
            }
        })
    }

    private var trialPending = false

    var userPaymentResponse: JSONObject? = null

    private var paymentInProgress = false

    private var paymentType: String? = null

    private var selectedView: View? = null

    private var discountMessage: String? = null


    /**
     * Applies the typed coupon, using the streaming endpoint for LIVE_STREAM and SCORE_TICKER. On
     * success the entry row gives way to one showing the code, and the old price is shown crossed
     * out. amount then takes discount_amount and the coupon ids are stored. Both switches
     * binding.f and binding.e are turned off and their rows hidden, so proceedToPayment takes the
     * one-time path.
     */
    fun applyPromoCode() {
        v.c2(this)

        val paymentFor = paymentRequestDetails?.paymentFor

        val apiCall: Call<JsonObject> = when (paymentFor) {
            "LIVE_STREAM", "SCORE_TICKER" -> NorviRex.apiService.applyStreamingPromoCode(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2, buildCouponJson()
            )

            else -> NorviRex.apiService.applyPromoCode(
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
                    v.b2(progressDialog)
                    return
                }

                // data is cast to Gson's JsonObject and reparsed as org.json, so data that is not
                // an object throws here.
                val data = JSONObject((baseResponse!!.data as JsonObject).toString())
                com.microsoft.clarity.xl.e.b("applyPromoCode $data")


                com.microsoft.clarity.z6.g.F(
                    this@MakePaymentAlternatePaymentActivityKt,
                    data.optString("message").toString()
                )

                val binding = this@MakePaymentAlternatePaymentActivityKt.binding


                binding.s.visibility = View.GONE
                binding.r.visibility = View.VISIBLE
                binding.N.text = binding.k.text.toString()

                binding.k.setText("")

                binding.X.visibility = View.VISIBLE
                // This must run before amount is replaced below: it shows the plan amount held in
                // amount before the discount amount replaces it. Moving it after that line would
                // show the discount amount here too.
                binding.X.text =
                    "${paymentRequestDetails?.currency.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.rupees)}${this@MakePaymentAlternatePaymentActivityKt.amount}"


                discountApplied = true


                // From here on amount holds the discount amount from the response, not the
                // amount shown above; the payment request sends it.
                amount = data.optString("discount_amount").toString()



                binding.R.text =
                    "${paymentRequestDetails?.currency.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.rupees)}${amount}"


                // optInt yields 0 for a missing key, so a reply without ids makes later requests
                // send 0 rather than -1.
                couponMasterId = data.optInt("coupon_master_id")
                userCouponMappingId = data.optInt("user_coupon_mapping_id")

                // productName receives the reply's invalid_payment_message.
                productName = data.optString("invalid_payment_message")


                // Unchecking binding.f, if it was checked, fires its listener, which rebuilds the
                // UPI list with intent apps.
                binding.f.isChecked = false
                binding.J.visibility = View.GONE
                binding.e.isChecked = false
                binding.I.visibility = View.GONE
                binding.R.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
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
        // Also handles failures: status carries the outcome, and each update call shows success
        // only when status matches TXN_SUCCESS. The go_pro switch test must match
        // proceedToPayment's, since autopay replies belong to updateSubscriptionPayment; there the
        // status comparison is case-sensitive.
        when (paymentRequestDetails?.paymentFor) {
            "go_pro" -> {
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


    /**
     * Wires the view listeners, then builds the billing client; onCreate calls this before
     * requesting the settings.
     */
    fun bindClickListeners() {
        binding.b.setOnClickListener { onCancelClick(it) }
        binding.f.setOnCheckedChangeListener { buttonView, isChecked ->
            onPaymentOptionCheckedChanged(
                buttonView,
                isChecked
            )
        }
        binding.Q.setOnClickListener { onCardSectionClick(it) }
        binding.d0.setOnClickListener { onMoreOptionsClick(it) }
        binding.d.setOnClickListener { onPayClick(it) }
        binding.c.setOnClickListener { onCardPayClick(it) }

        // UPI grid tap: after the login check, the tapped entry decides between the payment sheet
        // and a UPI payment.
        binding.G.addOnItemTouchListener(object : OnItemClickListener() {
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

                // get throws if position is outside the list. If upiApps is null, selectedUpiApp becomes
                // null, and the check below then takes the payment-sheet branch.
                selectedUpiApp = upiApps?.get(position)

                // An entry without package name and icon opens the payment sheet instead of a UPI app
                if (selectedUpiApp?.packageName.isNullOrEmpty() && selectedUpiApp?.iconBase64.isNullOrEmpty()) {
                    if (validateBasicDetails()) showPaymentSheet()
                } else {
                    onPaymentMethodSelected("upi")
                    startPayment()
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

                // Wallet tap: the position indexes paymentDataModels, then payment starts with the
                // contact checks in startPayment.
                selectedPaymentData = paymentDataModels?.get(position)
                onPaymentMethodSelected("wallet")
                startPayment()
            }

        })
        binding.y.setOnClickListener { onGooglePlayClick(it) }
        binding.S.setOnClickListener { onBankSelectClick(it) }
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

                // Offer tap: the code is filled in and applied through the apply control, as if
                // typed.
                binding.k.setText(offersAdapter?.data?.get(position)?.couponCode)
                offersAdapter?.notifyDataSetChanged()
                binding.O.callOnClick()
            }

        })
        binding.O.setOnClickListener { onApplyCouponClick(it) }
        binding.b0.setOnClickListener { onResetPlanClick(it) }
        binding.p.b.setOnClickListener { onSuccessActionClick(it) }
        binding.P.setOnClickListener { onProDrawerPlanClick(it) }

        initBillingClient()
    }

    /**
     * Shows the cached plan list if one was loaded. Otherwise it fetches the list with the renew
     * and upgrade flags (0 when absent), and AlternateProDrawerPlanCallback handles the reply.
     */
    fun loadProDrawerPlan() {
        pricingPlanPayment?.let { plan ->
            showPricingPlanDialog(plan)
            return
        }

        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
                "getProDrawerPlanData",
                NorviRex.apiService.getProDrawerPlanData(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    paymentRequestDetails?.isRenewPlan ?: 0,
                    paymentRequestDetails?.isUpgradePlan ?: 0
                ),
                AlternateProDrawerPlanCallback(
                    dialog,
                    this
                )
        )
    }

    private var inAppPurchase: InAppPurchaseModel? = null

    private var paymentNote: String? = null

    var pr: PaymentRequestDetails? = null

    private var selectedUPI: String? = ""

    private var paymentJson: JSONObject? = null

    /**
     * Reports a Play purchase result. The body takes ids from inAppPurchase and product data from
     * pr, plus the same per-product fields as the queued payload. On a reply the dialog handle
     * goes to v.b2 first, then the reply fields are stored and the result is shown. On success the
     * last queued payload is removed and the queue saved, and setRequestUpdated(true) then makes
     * leaving the screen return RESULT_OK.
     */
    fun sendPaymentUpdate(status: String, packageData: JsonObject?) {
        val params = JsonObject()
        params.addProperty("customer_id", inAppPurchase?.customerId)
        params.addProperty("order_id", inAppPurchase?.orderId)
        params.add("payment_response", packageData)
        params.addProperty("status", status)
        params.addProperty("product_id", inAppPurchase?.productId)
        params.addProperty("product_name", pr?.paymentFor?.uppercase(Locale.ROOT))
        params.addProperty("obfuscated_external_account_id", purchase?.accountIdentifiers?.obfuscatedAccountId)
        params.addProperty("obfuscated_external_profile_id", purchase?.accountIdentifiers?.obfuscatedProfileId)
        params.addProperty("plan_id", pr?.planId)
        params.addProperty("payment_id", paymentId)
        params.addProperty("product_transaction_id", inAppPurchase?.productTransactionId)
        if (pr?.paymentFor.equals("go_pro")) {
            params.addProperty("coupon_master_id", couponMasterId)
            params.addProperty("user_coupon_mapping_id", userCouponMappingId)
            params.addProperty("plan_activated_date", pr?.planStartDate)
        } else if (pr?.paymentFor.equals("market_place")) {
            // For example, a null seller id is sent as "-1".
            val postedBy = if (pr?.sellerOrJobUserId != null) pr?.sellerOrJobUserId.toString() else "-1"
            params.addProperty("seller_id", postedBy)
            val marketPlaceId = if (pr?.marketPlaceOrJobOrTournamentId != null) pr?.marketPlaceOrJobOrTournamentId.toString() else "-1"
            params.addProperty("market_place_id", marketPlaceId)
            params.addProperty("posted_date", v.j0("yyyy-MM-dd"))
        } else if (pr?.paymentFor.equals("LIVE_STREAM") || pr?.paymentFor.equals("SCORE_TICKER")) {
            //match specific payment
            params.addProperty("match_id", matchId)
            params.addProperty("match_count", pr?.matchCount ?: 0)
            params.addProperty("plan_type", pr?.planType)
            params.addProperty("coupon_master_id", couponMasterId)
            params.addProperty("user_coupon_mapping_id", userCouponMappingId)
            params.addProperty("plan_activated_date", pr?.planStartDate)

        } else if (pr?.paymentFor.equals("SUPER_SPONSOR")) {
            //tournament
            params.addProperty("tournament_id", pr?.marketPlaceOrJobOrTournamentId)
        }

        com.microsoft.clarity.xl.e.b("updateMarketPlacePaymentRequest $params")
        com.microsoft.clarity.d7.a.b("updatePaymentRequest",
            NorviRex.apiService.updateInAppPaymentRequest(v.m4(this),
                NorviRex.getInstance().accessToken2, params),
            object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    v.b2(progressDialog)

                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("err ${error}")
                        showPaymentResult(false, false, getString(R.string.payment_fail), error.message)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("updatePaymentRequest $response")
                    paymentResponse = response?.jsonObject
                    claimAnnumTshirt = paymentResponse?.optInt("is_claim_annum_tshirt") == 1
                    planType = paymentResponse?.optString("plan_type")
                    val updatePaymentRequest = r.f(this@MakePaymentAlternatePaymentActivityKt, com.microsoft.clarity.z6.b.m).k("pref_key_gpb_update_request")
                    var queuedRequestsArray: JSONArray? = null

                    when {
                        status.equals("TXN_SUCCESS", ignoreCase = true) -> {
                           showPaymentResult(true, false, getString(R.string.payment_successful), if( claimAnnumTshirt) paymentResponse?.optString("message_new")  else paymentResponse?.optString("message"))

                            // drop the last queued update request
                            if (!v.l2(updatePaymentRequest)) {
                                // Removing by position assumes the newest entry belongs to this
                                // purchase, since launchBillingFlow queues one per one-time
                                // launch.
                                queuedRequestsArray = JSONArray(updatePaymentRequest)
                                if (queuedRequestsArray.length() > 0)
                                    queuedRequestsArray.remove(queuedRequestsArray.length() - 1)
                            }
                        }
                        status.equals("TXN_PENDING", ignoreCase = true) -> {

                            showPaymentResult(false, true, getString(R.string.payment_pendding), getString(R.string.payment_pendding_msg))
                        }

                        else -> {

                            showPaymentResult(false, false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                        }
                    }

                    // once this successful update this data in preference
                    if (queuedRequestsArray != null) {
                        // Save the modified JSON string back to SharedPreferences
                        r.f(this@MakePaymentAlternatePaymentActivityKt, com.microsoft.clarity.z6.b.m)
                            .r("pref_key_gpb_update_request", queuedRequestsArray.toString())
                    }
                    v.b2(progressDialog)

                    // Reached after success, pending and failure replies, but not after an error
                    // response.
                    setRequestUpdated(true)
                }
            })
    }

    /**
     * Marks the cached user as Pro on a valid device with the plan type from the last reply,
     * clears both trial flags to 0, and saves the user. The !! throws if no user is cached.
     */
    private fun activateProPlan() {
        val currentUser = NorviRex.getInstance().currentUser!!
        currentUser.isPro = 1
        currentUser.isValidDevice = 1
        currentUser.proPlanType = planType
        r.f(this, com.microsoft.clarity.z6.b.m).p("pref_is_trial_pro", 0)
        r.f(this, com.microsoft.clarity.z6.b.m).p("pref_is_trial_check", 0)
        NorviRex.getInstance().saveCurrentUser(currentUser.toJson())
    }

    /**
     * Posting defers the scroll until after layout, so view.top holds its laid-out value.
     */
    fun postEditView(view: View) {

        binding.K.post {
            binding.K.scrollTo(0, view.top + 10)
        }
    }

    /**
     * Repeats the f(this) call made in initBillingClient.
     */
    override fun C0() {
        billingClient?.f(this)
    }

    override fun O1(position: Int, positionOffset: Int) {}


    override fun S1(creditCardNumber: String) {}

    override fun n1(cardType: com.microsoft.clarity.jm.a) {}

    /**
     * Only opens the share sheet for the content chosen by the calling handler.
     */
    fun reloadPayment() {
        shareImage()
    }

    // set payment Note
    fun setPaymentNoteText(paymentNoteText: String?) {
        // The text passed in becomes paymentMethod, the value read by paymentMethodTitle,
        // startRazorpayPayment and handlePaymentSuccess.
        paymentMethod = paymentNoteText
    }

    // save request flag
    fun setRequestUpdated(mUpdated: Boolean) {
        // Sets isSelectTheme, which makes onBackPressed, onNextClick and the scorer dialog return
        // a result.
        isSelectTheme = mUpdated
    }

    override fun m0(billingResult: com.android.billingclient.api.BillingResult) {

    }
}













