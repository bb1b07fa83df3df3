/*
 * Runs one checkout screen for several purchase kinds, chosen by paymentRequestDetails.paymentFor
 * (go_pro, GIFT_PRO, market_place, BUY_T_SHIRTS, LIVE_STREAM, SCORE_TICKER, SUPER_SPONSOR,
 * BOOK_A_GROUND), on top of the Razorpay SDK. onCreate inflates the layout, attaches the listeners
 * and requests the screen settings. A pay action validates the form, records the method through
 * onPaymentMethodSelected, and startPayment posts a purpose-specific add-request whose JSON reply
 * applyPaytmParams parses into payTmRequestParams and passes to submitRazorpayPayment. Razorpay
 * answers through onPaymentSuccess or onPaymentError, and handlePaymentResult routes that outcome
 * to the matching update call. The update reply is stored in paymentResponse, which
 * showPaymentResult and the success screens read, so shared fields such as displayPrice,
 * discountAmount, paymentMethod, selectedUpiApp and payTmRequestParams must be filled by the
 * earlier steps before the later ones run.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.r1
import com.microsoft.clarity.z6.v
import com.razorpay.ApplicationDetails
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import org.json.JSONObject
import android.graphics.Paint
import android.text.InputFilter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.km.c
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import org.json.JSONException
import android.text.Html
import android.text.InputType
import com.razorpay.ValidationListener
import retrofit2.Call
import java.util.ArrayList
import com.norvirex.norvirex.model.ProPlanItem
import android.os.Bundle
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.b7.d1 as PaymentFlowListener
import com.microsoft.clarity.km.c as ScopeOwner
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.z6.m as GridSpacingItemDecoration
import com.razorpay.BaseRazorpay
import android.content.res.Resources
import android.graphics.Typeface
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import android.view.MenuItem
import com.google.gson.JsonParser
import com.microsoft.clarity.z6.r
import com.razorpay.PaymentData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.request.UpdateProfileRequest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.km.c as CreditCardListener
import com.microsoft.clarity.jm.a as CardType
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.DialogUtils

/**
 * Besides the Razorpay result listener, the class implements d1 and c, whose callbacks arrive
 * through the overrides Z0, S, i, o, O1, S1 and n1. Of these, Z0 switches the plan being bought, S
 * keeps the validated card for submitRazorpayPayment, o moves focus to the holder name, and i only
 * logs. The companion object holds the click handlers, and each of them works only through the
 * activity instance it is given.
 */
class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    d1, com.microsoft.clarity.km.c {

    /**
     * Assigned in onCreate before setClickListeners runs; every handler and callback reads views
     * through it, so none of them may run before onCreate.
     */
    lateinit var binding: r1

    /**
     * Holds the dialog from the most recent v.O3, v.P3 or AppUtils.showProgress call. Each network
     * callback reads this field when its reply arrives, not when its request was sent, and passes
     * it to v.b2 or AppUtils.dismissProgress.
     */
    var progressDialog: Dialog? = null
    /**
     * Created in setupPaymentScreen. It submits the options, receives activity results and back
     * presses forwarded from this screen, and is handed to the gateway dialog; calls on it are
     * null-safe, so a null client submits nothing.
     */
    var razorpay: Razorpay? = null

    var planData: PaymentScreenPlanData? = null
    /**
     * The purchase being paid for, read from the extra_payment_details intent extra by getTheme
     * and setupPaymentScreen. Its paymentFor string selects the branch in almost every method
     * here, and Z0 rewrites its title, planId, price and planNote when another plan is picked.
     */
    var paymentRequestDetails: PaymentRequestDetails? = null
    /**
     * Created by refreshPromoOffers the first time the filter finds offers; once it exists,
     * refreshPromoOffers filters by planId instead of the request's planId and swaps data into it.
     */
    var offersAdapter: ProActiveOffersAdapterKt? = null
    /**
     * Starts at 0, and onPaymentMethodSelected sets it to 2. validatePaymentInputs rejects a
     * negative value, and the add-requests and the sponsor update send it as payment_id.
     */
    var paymentId = 0
    /**
     * Sent as match_id by the add-requests and passed to UpdatePaymentRequestKt by updatePayment
     * and updateLiveStreamPayment; setupPaymentScreen fills it from the match_id extra for
     * LIVE_STREAM and SCORE_TICKER.
     */
    var retryCount = 0
    /**
     * For GIFT_PRO, setupPaymentScreen fills it from the playerId extra, and the five-argument
     * addPaymentRequest sends it as to_user_id.
     */
    var selectedIndex = 0
    var selectedIndex2 = 0
    /**
     * The UPI entry last tapped in F. An empty packageName makes submitRazorpayPayment use the vpa
     * field, a filled one the intent flow; every add-request also sends it as package_name.
     */
    var selectedUpiApp: UpiAppDetails? = null
    /**
     * Passed to setupUpiApps each time the f toggle changes, so the UPI list is rebuilt from the
     * same settings JSON.
     */
    var lastResponse: JSONObject? = null
    /**
     * The wallet tapped in G or the bank returned by BankListActivity. Its code becomes the wallet
     * or bank option in submitRazorpayPayment, and its title is the merchant label in
     * getPaymentMethodTitle.
     */
    var selectedPaymentData: PaymentDataModel? = null
    var upiAppsAdapter: UPIAppsAdapterKt? = null
    var selectedPaymentMethod: String? = null
    /**
     * Request code for BankListActivity; onActivityResult compares against it to tell a bank
     * choice from results meant for Razorpay.
     */
    val bankListRequestCode = 1
    /**
     * Offers that refreshPromoOffers filters by plan before showing them in D; an empty list hides
     * L and D.
     */
    var promoCodes: ArrayList<PromoCodeModel> = arrayListOf()

    /**
     * Plan id sent with the go_pro and GIFT_PRO add-request, the promo request and the
     * subscription request. setupPaymentScreen sets it from the payment details, and Z0 changes it
     * through bindPaymentDetails.
     */
    var planId: Int? = 0
    /**
     * Rebuilt by setupUpiApps. The F tap handler takes the entry at the tapped adapter position
     * from it, so its order must match what the adapter shows.
     */
    var upiApps: ArrayList<UpiAppDetails>? = arrayListOf()
    /**
     * Filled by bindNetBanking from the banks array and passed to BankListActivity as the bankList
     * extra.
     */
    var bankList: ArrayList<PaymentDataModel> = arrayListOf()
    /**
     * Filled by bindNetBanking from the popular_banks array and passed to BankListActivity as the
     * popularBankList extra.
     */
    var popularBankList: ArrayList<PaymentDataModel> = arrayListOf()
    /**
     * Wallet list from setupWallets; the G tap handler takes the entry at the tapped position from
     * it.
     */
    var paymentDataList: ArrayList<PaymentDataModel>? = arrayListOf()

    /**
     * The plan's base price. buildPromoCodeRequest sends it as amount, so a coupon is priced
     * against it, and onPlanChangeClick copies it back into displayPrice when the coupon is
     * removed.
     */
    var planAmount: String? = ""
    /**
     * Chooses the monthly, yearly or infinity styling in updateProPaymentStatus and is stored as
     * the pro plan type in setUserAsPro; any other value matches none of those branches.
     */
    var promoCode: String = ""
    /**
     * The amount the user will pay: the plan price, or the post-coupon price once applyPromoCode
     * succeeds. The go_pro, GIFT_PRO, LIVE_STREAM and SCORE_TICKER requests send it as amount, and
     * R shows it after the currency.
     */
    var displayPrice: String? = ""
    /**
     * Read by onDialogPositiveClick and onDoneClick to decide whether a result intent is set
     * before the screen closes.
     */
    var isPaymentSuccessful = false
    /**
     * The applied coupon's id, sent as coupon_master_id; -1 means no coupon. onPlanChangeClick
     * puts it back to -1.
     */
    var discountAmount: Int? = -1
    var isFirstLoad = true
    /**
     * Reset to -1 together with discountAmount when onPlanChangeClick removes the coupon.
     */
    var promoCodeId: Int? = -1
    /**
     * The share link built by onShareGiftProClick or onSareProClick and placed in shareMessage; it
     * is separate from paymentRequestDetails.paymentFor, which drives the payment branches.
     */
    var paymentFor: String? = null
    /**
     * JSON from the last update or subscription reply. The result screens read their titles,
     * bodies, button texts and media from its keys, and the streaming handlers read the
     * transaction and inning ids from it.
     */
    var paymentResponse: JSONObject? = null
    /**
     * Set from invalid_payment_message when a coupon is applied.
     */
    var paymentStatus = ""
    /**
     * Source tag from the payment details. It is sent as source with the events, and for go_pro
     * the values OFFER_POST and BIRTHDAY make setupPaymentScreen apply couponCode at once.
     */
    var eventTag: String? = ""
    var discountCode: String? = ""
    var isPromoCodeApplied = false
    /**
     * Coupon from the payment details; when it is non-blank, setupPaymentScreen puts it in k and
     * applies it for go_pro events and for streaming purchases.
     */
    var couponCode: String? = ""
    /**
     * Razorpay method name (card, netbanking, wallet or upi) set by onPaymentMethodSelected.
     * submitRazorpayPayment adds method-specific fields from it, and proceedWithGoProPayment and
     * handlePaymentResult read it with the toggles to detect recurring payments.
     */
    var paymentMethod = ""
    /**
     * Parsed by applyPaytmParams from an add-request or subscription reply. The update calls read
     * its customer, order, checksum, transaction and slot ids, and the result events read its
     * amount; several update calls use !! on it, so they must follow a successful
     * applyPaytmParams.
     */
    var payTmRequestParams: PayTmRequestParams? = null
    /**
     * Text attached to the share sheet by shareImage; each share handler sets it before calling
     * reloadPaymentOptions.
     */
    var shareMessage: String? = ""
    /**
     * View that captureShareBitmap draws into the share image; each share handler points it at its
     * own panel right before sharing.
     */
    private var contentView: View? = null
    /**
     * Card delivered by S once the card input reports it valid. submitRazorpayPayment puts its
     * a(), c(), d() and b() results into card[number], card[expiry_month], card[expiry_year] and
     * card[cvv].
     */
    var creditCard: CreditCard? = null
    /**
     * Upper bound on the mobile length, taken from the country's mobileMaxLength in
     * validateMobileField; it is also applied to j as a LengthFilter, so typing stops at this
     * length.
     */
    var maxMobileLength = 10
    var country: Country? = null
    /**
     * Lower bound on the mobile length checked by validatePaymentInputs; validateMobileField sets
     * it from the country's mobileMinLength, or 10 when that is null.
     */
    var maxItems = 10
    /**
     * Cached plan data; when set, fetchProDrawerPlanData shows it without another request.
     */
    var pricingPlanPayment: InsightPricingPlanPaymentKt? = null

    // Click and callback handlers; each one acts on the activity passed in.
    companion object {

        /**
         * A logged-out user only gets please_login_msg through g.H. Otherwise startPayment runs
         * with the method recorded last, since this click does not call onPaymentMethodSelected
         * itself.
         */
        @JvmStatic
        fun onPayClick(activity: MakePaymentActivityKt, view: View) {
            if (NorviRex.getApp().isUserLoggedOut) {
                val string = activity.getString(R.string.please_login_msg)
                com.microsoft.clarity.z6.g.H(activity, string)
                return
            }
            activity.startPayment()
        }

        /**
         * The card form is checked first, so a card payment starts only when validateCardDetails
         * accepts number, expiry, CVV and holder name. The method must be set to card before
         * startPayment, because the event, the recurring check and the Razorpay options all read
         * paymentMethod.
         */
        @JvmStatic
        fun onCardPaymentClick(activity: MakePaymentActivityKt, view: View) {
            if (NorviRex.getApp().isUserLoggedOut) {
                val string = activity.getString(R.string.please_login_msg)
                com.microsoft.clarity.z6.g.H(activity, string)
                return
            }
            if (activity.validateCardDetails()) {
                activity.onPaymentMethodSelected("card")
                activity.startPayment()
            }
        }

        /**
         * Opens BankListActivity with both bank lists once the form passes validatePaymentInputs.
         * The chosen bank returns through onActivityResult, which selects netbanking and starts
         * the payment, so this click itself never pays.
         */
        @JvmStatic
        fun onBankSelectClick(activity: MakePaymentActivityKt, view: View) {
            if (NorviRex.getApp().isUserLoggedOut) {
                val string = activity.getString(R.string.please_login_msg)
                com.microsoft.clarity.z6.g.H(activity, string)
                return
            }
            if (activity.validatePaymentInputs()) {
                val intent = Intent(activity, BankListActivity::class.java)
                intent.putExtra("bankList", activity.bankList)
                intent.putExtra("popularBankList", activity.popularBankList)
                activity.startActivityForResult(intent, activity.bankListRequestCode)
                v.e(activity, true)
            }
        }

        /**
         * Runs applyPromoCode when v.l2 returns false for the text in k, otherwise passes
         * err_enter_promo_code to g.A. setupPaymentScreen and the offer taps in D reach this
         * handler through N.callOnClick.
         */
        @JvmStatic
        fun onApplyPromoClick(activity: MakePaymentActivityKt, view: View) {
            if (!v.l2(activity.binding.k.text.toString())) {
                activity.applyPromoCode()
            } else {
                com.microsoft.clarity.z6.g.A(activity, activity.getString(R.string.err_enter_promo_code))
            }
        }

        /**
         * Undoes an applied coupon: the shown price goes back to planAmount in dark gray, W is
         * hidden, and the coupon id and promo id return to -1, so later requests carry no coupon.
         * Z0 also reaches this handler through Y.callOnClick when isAutoRenew is set.
         */
        @JvmStatic
        fun onPlanChangeClick(activity: MakePaymentActivityKt, view: View) {
            activity.binding.s.visibility = View.VISIBLE
            activity.binding.r.visibility = View.GONE
            activity.displayPrice = activity.planAmount  //move plan amt to display price
            // Currency falls back to the rupees string when empty: a null currency with planAmount
            // "999" shows the rupees string followed by 999.
            activity.binding.R.text = "${
                if (activity.paymentRequestDetails?.currency.isNullOrEmpty()) activity.getString(R.string.rupees)
                else activity.paymentRequestDetails?.currency
            }${activity.displayPrice}"
            activity.binding.R.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.dark_gray))
            activity.binding.W.visibility = View.GONE
            activity.discountAmount = -1
            activity.promoCodeId = -1
            activity.isPromoCodeApplied = false

            val subscriptionEnabledForPlan = activity.planData?.isSubscriptionEnabledForPlan
            if (subscriptionEnabledForPlan != null && subscriptionEnabledForPlan == 1) {
                activity.binding.I.visibility = View.VISIBLE
            }
        }

        /**
         * The text of p.b acts as the state here: showPaymentResult writes post-your-first-ad,
         * take-me-to-market-place or retry into it, and this handler compares against those
         * strings with case ignored. Changing the strings or the text set in showPaymentResult
         * changes what the button does.
         */
        @JvmStatic
        fun onActionButtonClick(activity: MakePaymentActivityKt, view: View) {
            if (activity.binding.p.b.text.toString().equals(
                    activity.getString(R.string.explore_pro),
                    true
                )
            ) {
                // Pro landing opens only for a user whose isValidDevice is 1; the screen finishes
                // with RESULT_OK either way.
                val user = NorviRex.getApp().currentUser
                if (user != null && user.isValidDevice == 1) {
                    activity.startActivity(
                        Intent(
                            activity,
                            ProLandingScreenActivityKt::class.java
                        )
                    )
                    v.e(
                        activity,
                        true
                    )
                }
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else if (activity.binding.p.b.text.toString()
                    .equals(activity.getString(R.string.btn_post_your_first_ad), true)
                || activity.binding.p.b.text.toString()
                    .equals(activity.getString(R.string.btn_take_me_to_market_place), true)
                || activity.binding.p.b.text.toString()
                    .equals(activity.getString(R.string.btn_take_me_to_jobs), true)
            ) {
                // The post-first-ad text comes from a market_place success whose listing id was
                // -1; the caller gets hasAddOption in the result before v.P is called.
                val i = Intent()
                if (activity.binding.p.b.text.toString()
                        .equals(activity.getString(R.string.btn_post_your_first_ad), true)
                ) {
                    i.putExtra("hasAddOption", true)
                    activity.setResult(Activity.RESULT_OK, i)
                    v.P(activity)
                } else if (activity.binding.p.b.text.toString()
                        .equals(activity.getString(R.string.btn_take_me_to_market_place), true)
                ) {
                    // Starts NewsFeedActivity with extra_parent_position 3, and the new-task and
                    // clear-task flags replace the current task with it.
                    val marketIntent = Intent(activity, NewsFeedActivity::class.java)
                    marketIntent.putExtra("extra_parent_position", 3)
                    marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(marketIntent)
                    v.e(activity, true)
                    v.b2(activity.progressDialog)
                }
            } else if (activity.paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND")) {
                // A BOOK_A_GROUND purchase ends with RESULT_OK whatever the button text.
                activity.setResult(Activity.RESULT_OK)
                v.P(activity)
            } else {
                // Any other text, such as retry, returns to the details view so the user can pay
                // again: p is hidden and y and m are shown, with all payment fields kept.
                activity.title = activity.paymentRequestDetails?.title
                activity.binding.p.b().visibility = View.GONE
                activity.binding.y.visibility = View.VISIBLE
                activity.binding.m.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun onBackClick(activity: MakePaymentActivityKt, view: View) {
            activity.onBackPressed()
        }

        /**
         * Starts NewsFeedActivity at extra_parent_position 0 in a fresh task, clearing this screen
         * and the ones below it.
         */
        @JvmStatic
        fun onHomeClick(activity: MakePaymentActivityKt, view: View) {
            val i1 = Intent(activity, NewsFeedActivity::class.java)
            i1.putExtra("extra_parent_position", 0)
            i1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(i1)
            v.e(activity, true)
        }

        /**
         * Builds the gift share text from a fixed link with any spaces turned into hyphens, points
         * contentView at n.g, then shares. contentView must be set before reloadPaymentOptions,
         * because captureShareBitmap draws it.
         */
        @JvmStatic
        fun onShareGiftProClick(
            activity: MakePaymentActivityKt,
            paymentScreenBinding: r1,
            view: View
        ) {
            activity.paymentFor = "https://sports-app.example/gift-pro"
            activity.paymentFor = activity.paymentFor?.replace(" ", "-")
            activity.shareMessage = activity.getString(R.string.share_gift_pro_message, activity.paymentFor)
            activity.contentView = paymentScreenBinding.n.g
            activity.reloadPaymentOptions()
        }

        /**
         * Shares n.k with the text from live_streaming_screen_share_text; optString gives an empty
         * string for a missing key, and a null paymentResponse gives null.
         */
        @JvmStatic
        fun onShareStreamingClick(
            activity: MakePaymentActivityKt,
            paymentScreenBinding: r1,
            view: View
        ) {
            activity.shareMessage = activity.paymentResponse?.optString("live_streaming_screen_share_text")
            activity.contentView = paymentScreenBinding.n.k
            activity.reloadPaymentOptions()
        }

        /**
         * When planType equals b.Q, passes the contact-scorer message and an OK label to v.C3 with
         * a callback into onDialogPositiveClick; any other plan type starts NewsFeedActivity on a
         * my-matches URI instead.
         */
        @JvmStatic
        fun onContactScorerClick(activity: MakePaymentActivityKt, view: View) {
            if (activity.paymentRequestDetails?.planType.equals(com.microsoft.clarity.z6.b.Q)) {
                v.C3(
                    activity, R.drawable.scorer_click_record,
                    "",
                    activity.getString(R.string.info_msg_to_contact_scorer_for_ball_by_ball_video),
                    activity.getString(R.string.btn_ok),
                    ""
                ) { dialogView -> onDialogPositiveClick(activity, dialogView) }
            } else {
                val intent = Intent(activity, NewsFeedActivity::class.java)
                intent.data = Uri.parse("https://home-screen.example/my-cricket/my-matches")
                activity.startActivity(intent)
            }
        }

        /**
         * Acts only for the btnPositive view. After a successful payment it returns
         * extra_is_start_streaming with the transaction and inning ids from paymentResponse, where
         * optInt yields 0 for a missing key; v.P is called in both cases.
         */
        @JvmStatic
        fun onDialogPositiveClick(activity: MakePaymentActivityKt, view: View) {
            if (view.id == R.id.btnPositive) {
                if (activity.isPaymentSuccessful) {
                    q.a(activity).b("ch_live_stream_start_streaming_payment_success")
                    val i = Intent()
                    i.putExtra("extra_is_start_streaming", true)
                    i.putExtra(
                        "extra_transaction_id",
                        activity.paymentResponse?.optInt("streaming_paid_transaction_id")
                    )
                    i.putExtra(
                        "extra_streaming_purchased_plan_inning",
                        activity.paymentResponse?.optInt("live_streaming_purchased_plan_inning")
                    )
                    activity.setResult(Activity.RESULT_OK, i)
                }
                v.P(activity)
            }
        }

        @JvmStatic
        fun onGoToMatchClick(activity: MakePaymentActivityKt, view: View) {
            q.a(activity).b("ch_live_stream_go_to_match_payment_success")
            activity.onBackPressed()
        }

        /**
         * Sets the streaming result before opening the store URL from app_playstore_streaming_url
         * and finishing, so the caller receives the transaction and inning ids even though the
         * user leaves for the store.
         */
        @JvmStatic
        fun onDownloadAppClick(activity: MakePaymentActivityKt, view: View) {
            q.a(activity).b("ch_live_stream_download_app_button_click")
            val i = Intent()
            i.putExtra("extra_is_start_streaming", true)
            i.putExtra("extra_transaction_id", activity.paymentResponse?.optInt("streaming_paid_transaction_id"))
            i.putExtra(
                "extra_streaming_purchased_plan_inning",
                activity.paymentResponse?.optInt("live_streaming_purchased_plan_inning")
            )
            activity.setResult(Activity.RESULT_OK, i)
            val play = Intent(Intent.ACTION_VIEW)
            play.data = Uri.parse(activity.getString(R.string.app_playstore_streaming_url))
            activity.startActivity(play)
            activity.finish()
        }

        /**
         * showProLanding is the isSuccess flag given to updateProPaymentStatus. After success the
         * button opens pro landing for a valid device and finishes with RESULT_OK; after failure
         * it hides both result panels p and q and shows the form again for a retry.
         */
        @JvmStatic
        fun onProActionClick(
            showProLanding: Boolean,
            activity: MakePaymentActivityKt,
            paymentScreenBinding: r1,
            view: View
        ) {
            if (showProLanding) {
                val user = NorviRex.getApp().currentUser
                if (user != null && user.isValidDevice == 1) {
                    activity.startActivity(
                        Intent(
                            activity,
                            ProLandingScreenActivityKt::class.java
                        )
                    )
                    v.e(
                        activity,
                        true
                    )
                }
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                activity.title = activity.paymentRequestDetails?.title
                paymentScreenBinding.p.b().visibility = View.GONE
                paymentScreenBinding.q.b().visibility = View.GONE

                paymentScreenBinding.y.visibility = View.VISIBLE
                paymentScreenBinding.m.visibility = View.VISIBLE
            }
        }

        /**
         * Starts ClaimTShirtActivityKt and finishes with RESULT_OK, returning the same launch
         * intent as result data. The event call is wrapped, so a failure there cannot stop the
         * navigation.
         */
        @JvmStatic
        fun onClaimTShirtClick(activity: MakePaymentActivityKt, view: View) {

            try {
                q.a(activity).b("claim_tshirt_payment")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val intent = Intent(activity, ClaimTShirtActivityKt::class.java)
            activity.startActivity(intent)
            v.e(activity, true)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        /**
         * proTypeName is the packageType from updateProPaymentStatus (Moon, Annum or empty) and
         * goes with the link into msg_share_pro_success; the shared image is drawn from q.f.
         */
        @JvmStatic
        fun onSareProClick(
            activity: MakePaymentActivityKt,
            proTypeName: String,
            paymentScreenBinding: r1,
            view: View
        ) {
            activity.paymentFor = "https://sports-app.example/go-pro-landing"
            activity.paymentFor = activity.paymentFor?.replace(" ", "-")
            val proLabelName = proTypeName
            activity.shareMessage = activity.getString(R.string.msg_share_pro_success, proLabelName, activity.paymentFor)
            activity.contentView = paymentScreenBinding.q.f
            activity.reloadPaymentOptions()
        }

        /**
         * Same share as onShareStreamingClick, wired from the SCORE_TICKER success screen built by
         * showLiveStreamingScreen.
         */
        @JvmStatic
        fun onShareStreamingSuccessClick(
            activity: MakePaymentActivityKt,
            paymentScreenBinding: r1,
            view: View
        ) {
            activity.shareMessage = activity.paymentResponse?.optString("live_streaming_screen_share_text")
            activity.contentView = paymentScreenBinding.n.k
            activity.reloadPaymentOptions()
        }

        /**
         * For the b.Q plan type, extra_is_select_theme is set only after a successful payment and
         * then v.P is called. Any other plan type opens the my-matches URI in NewsFeedActivity
         * without finishing this screen.
         */
        @JvmStatic
        fun onDoneClick(activity: MakePaymentActivityKt, view: View) {
            if (activity.paymentRequestDetails?.planType.equals(com.microsoft.clarity.z6.b.Q)) {
                if (activity.isPaymentSuccessful) {
                    val i = Intent()
                    i.putExtra("extra_is_select_theme", true)
                    activity.setResult(Activity.RESULT_OK, i)
                }
                v.P(activity)
            } else {
                val intent = Intent(activity, NewsFeedActivity::class.java)
                intent.data = Uri.parse("https://home-screen.example/my-cricket/my-matches")
                activity.startActivity(intent)
            }
        }

        /**
         * Appends one UpiAppDetails per entry in result, keeping name, base64 icon and package
         * name; entries with a package name take the intent flow in submitRazorpayPayment.
         */
        @JvmStatic
        fun onUpiAppsLoaded(
            activity: MakePaymentActivityKt,
            result: List<ApplicationDetails>
        ) {
            com.microsoft.clarity.xl.e.b("upi app --- " + result.size)
            for (app in result) {
                activity.upiApps?.add(UpiAppDetails(app.appName, app.iconBase64, app.packageName))
            }
        }

        @JvmStatic
        fun onCloseClick(activity: MakePaymentActivityKt, view: View) {
            activity.onBackPressed()
        }

        /**
         * Returns RESULT_OK with an empty intent before v.P is called.
         */
        @JvmStatic
        fun onFinishClick(activity: MakePaymentActivityKt, view: View) {
            activity.setResult(Activity.RESULT_OK, Intent())
            v.P(activity)
        }

        @JvmStatic
        fun onNavigateBackClick(activity: MakePaymentActivityKt, view: View) {
            activity.onBackPressed()
        }

        /**
         * Retry path for a failed BUY_T_SHIRTS payment: both result panels are hidden and the form
         * is shown again. No payment field is cleared, so the next pay reuses the chosen plan,
         * coupon and method.
         */
        @JvmStatic
        fun resetToDetailsView(activity: MakePaymentActivityKt, view: View) {
            activity.title = activity.paymentRequestDetails?.title
            activity.binding.p.b().visibility = View.GONE
            activity.binding.q.b().visibility = View.GONE
            activity.binding.y.visibility = View.VISIBLE
            activity.binding.m.visibility = View.VISIBLE
        }

        /**
         * Scrolls J to editView.top, which Android measures from the view's own parent.
         */
        @JvmStatic
        fun scrollToView(
            activity: MakePaymentActivityKt,
            editView: View
        ) {
            activity.binding.J.scrollTo(0, editView.top)
        }

        /**
         * Leaves through onBackPressed first, then passes the cancel event with planAmount to
         * q.a(activity).b for go_pro or market_place; other purposes send no event.
         */
        @JvmStatic
        fun onCancelClick(activity: MakePaymentActivityKt, view: View) {
            activity.onBackPressed()

            try {
                if (activity.paymentRequestDetails?.paymentFor.equals("go_pro")) {
                    q.a(activity).b("cancel_pro_button_click", "planAmount", activity.planAmount)
                } else if (activity.paymentRequestDetails?.paymentFor.equals("market_place")) {
                    q.a(activity).b("cancel_market_button_click", "planAmount", activity.planAmount)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The f toggle changes which UPI entries are offered: setupUpiApps rebuilds the list from
         * lastResponse and reads f.isChecked. applyPromoCode unchecking f also lands here, because
         * the listener fires on every change of the checked state.
         */
        @JvmStatic
        fun onToggleChanged(
            activity: MakePaymentActivityKt,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            activity.setupUpiApps(activity.lastResponse)
        }

        /**
         * P, shown only for go_pro, opens the plan picker through fetchProDrawerPlanData.
         */
        @JvmStatic
        fun onSubmitClick(activity: MakePaymentActivityKt, view: View) {
            activity.fetchProDrawerPlanData()
        }

        /**
         * Q switches u: v.x when u is visible, otherwise v.J followed by v.Z2 with the card number
         * input.
         */
        @JvmStatic
        fun onToggleVisibilityClick(activity: MakePaymentActivityKt, view: View) {
            if (activity.binding.u.visibility == View.VISIBLE) {
                v.x(activity.binding.u)
            } else {
                v.J(activity.binding.u)
                v.Z2(activity.binding.g.getCardNumberInput(), activity)
            }
        }
    }

    private var paymentInfo: String? = null

    private var isPaymentStarted = false

    // Shows the panel held in binding.G when it is visible, hides it otherwise
    fun toggleDetailsPanel() {
        if (binding.G.visibility == View.VISIBLE) {
            v.x(binding.G)
        } else {
            v.J(binding.G)
        }
        v.c2(this)
    }

    /**
     * Add-request for go_pro and GIFT_PRO. amount is displayPrice and couponMasterId is
     * discountAmount, -1 without a coupon, so the coupon's price and id travel together. On
     * success the reply goes to applyPaytmParams, which opens Razorpay; on an error the message
     * goes to g.A and nothing is submitted.
     */
    fun addPaymentRequest(paymentId: Int?, planId: Int?, amount: String?, couponMasterId: Int?, userCouponMappingId: Int?, ) {

        progressDialog = v.O3(this, true)
        val objectId = JsonObject()
        objectId.addProperty("plan_id", planId)
        objectId.addProperty("payment_id", paymentId)
        objectId.addProperty("amount", amount)
        // retryCount holds the match id only after setupPaymentScreen filled it for LIVE_STREAM or
        // SCORE_TICKER.
        objectId.addProperty("match_id", retryCount)
        objectId.addProperty("coupon_master_id", couponMasterId)
        objectId.addProperty("user_coupon_mapping_id", userCouponMappingId)
        objectId.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
        objectId.addProperty("package_name", selectedUpiApp?.packageName)
        // A gift adds is_gift_pro 1 and the recipient from selectedIndex as to_user_id.
        if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            objectId.addProperty("is_gift_pro", 1)
            objectId.addProperty("to_user_id", selectedIndex)
        }

        // matches_count is added only for a positive count; a null count is treated as 0, so 0 and
        // null both leave the key out.
        if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
            objectId.addProperty("matches_count", paymentRequestDetails?.matchCount)

        }
        e.b("AddLiveStreamPaymentRequestKt $objectId")
        a.b("AddPaymentRequestKt", NorviRex.apiService.addPaymentRequest(v.m4(this), NorviRex.getInstance().accessToken2, objectId), object : n() {
            override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    e.b("err $errorResponse")
                    g.A(this@MakePaymentActivityKt, errorResponse.message)
                    v.b2(progressDialog)
                    return
                }
                e.b("AddPaymentRequestKt ${baseResponse?.jsonObject}")

                // A JSONException here is printed and swallowed, and the dialog is still passed to
                // v.b2 below.
                try {
                    applyPaytmParams(
                        baseResponse?.jsonObject, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                v.b2(progressDialog)
            }
        })
    }

    /**
     * Turns an add-request or subscription reply into PayTmRequestParams by round-tripping its
     * JSON text through Gson, keeps it for the later update call, and opens Razorpay. A null reply
     * returns before anything is stored, so payTmRequestParams keeps its previous value.
     * isFromRazorpaySubscription makes Razorpay receive subscription_id instead of order_id.
     */
    fun applyPaytmParams(jsonObject: JSONObject?, isFromRazorpaySubscription: Boolean) {
        if (jsonObject == null) {

            return
        }
        val payTmRequestParams = Gson().fromJson(jsonObject.toString(), PayTmRequestParams::class.java)
        this.payTmRequestParams = payTmRequestParams
        submitRazorpayPayment(payTmRequestParams, isFromRazorpaySubscription)
    }


    /**
     * Prepares the form for the current paymentRequestDetails: it creates the Razorpay client,
     * hooks up the card input, shows the email or mobile field when the user lacks one, then fills
     * the title, price and plan texts and the sections each purpose needs. It must run before any
     * pay action, because razorpay is created only here.
     */
    fun setupPaymentScreen() {
        razorpay = Razorpay(this, discountCode)

        // Bind the card input to this screen's lifecycle
        binding.g.P(lifecycle)

        // Receive callbacks from the card input
        binding.g.O(this)

        // Both checks show the email field v or the mobile field w only for a logged-in user
        // missing that value; startPayment later saves what was typed there.
        validateEmailVisibility()

        validateMobileField()

        if (intent != null && intent.hasExtra("extra_payment_details")) {
            @Suppress("DEPRECATION")
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }

        val paymentType = paymentRequestDetails?.paymentFor

        paymentRequestDetails?.let {
            title = it.title
            planId = it.planId
            planAmount = it.price
            displayPrice = it.price
            eventTag = it.tagForEvent
            couponCode = it.couponCode

            // The currency falls back to the rupees string when empty, so a null currency with
            // price "999" shows the rupees string then 999; W gets the same text for the
            // strike-through.
            binding.R.text = "${it.currency.takeIf { ct -> ct.isNullOrEmpty().not() } ?: getString(R.string.rupees)}$displayPrice"

            binding.W.text = "${it.currency.takeIf { ct -> ct.isNullOrEmpty().not() } ?: getString(R.string.rupees)}$displayPrice"
            // The struck-through price in W holds the same value as R; it stays hidden until a
            // discount or an applied coupon shows it beside the new price.
            binding.W.paintFlags = binding.W.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.P.visibility = View.GONE

            when {
                paymentType.equals("go_pro") -> {
                    title = getString(R.string.become_pro)
                    binding.X.text = it.title
                    binding.s.visibility = View.VISIBLE
                    binding.P.visibility = View.VISIBLE

                    // AllCaps upper-cases typed coupon codes before buildPromoCodeRequest reads k.
                    binding.k.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

                    binding.Y.paintFlags = binding.Y.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                    // Auto-apply pre-filled coupon for OFFER_POST / BIRTHDAY events
                    if ((eventTag.equals("OFFER_POST", ignoreCase = true) || eventTag.equals("BIRTHDAY", ignoreCase = true)) && !v.l2(couponCode)) {
                        binding.k.setText(couponCode)
                        // callOnClick runs onApplyPromoClick, so the coupon request is sent while
                        // the screen opens.
                        binding.N.callOnClick()
                    }

                    // go_pro also loads its plan data through PaymentPlanDataCallback.
                    fetchPaymentScreenPlanData()
                }
                paymentType.equals("market_place") ||
                paymentType.equals("BUY_T_SHIRTS") -> {
                    binding.s.visibility = View.GONE
                }
                paymentType.equals("GIFT_PRO") -> {
                    // Without extras the recipient becomes -1; with extras but no playerId key,
                    // getInt returns its default 0.
                    selectedIndex = intent.extras?.getInt("playerId",0) ?: -1
                    binding.s.visibility = View.GONE
                }
                paymentType.equals("LIVE_STREAM") || paymentType.equals("SCORE_TICKER") -> {
                    // The match id goes into retryCount and is later sent as match_id and given to
                    // the update call.
                    retryCount = intent.extras?.getInt("match_id", 0) ?: 0
                    binding.s.visibility = View.GONE
                    binding.X.text = it.planTitle.takeIf { data-> data.isNullOrBlank().not() } ?: getString(R.string.payment_amount)
                    binding.V.visibility = if (it.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.V.text = it.planNote
                    binding.s.visibility = View.VISIBLE

                    binding.k.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                    binding.Y.paintFlags = binding.Y.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                    // Streaming purchases apply any non-blank coupon, with no event-tag condition
                    // as in go_pro.
                    if (!v.l2(couponCode)) {
                        binding.k.setText(couponCode)
                        binding.N.callOnClick()
                    }
                }
                paymentType.equals("SUPER_SPONSOR") -> {
                    binding.s.visibility = View.GONE
                    binding.X.text = it.planTitle.takeIf { data-> data.isNullOrBlank().not() } ?: getString(R.string.payment_amount)
                    binding.X.text = it.planTitle.takeIf { data-> data.isNullOrBlank().not() } ?: getString(R.string.payment_amount)

                    val discountedPrice = it.discountedPrice
                    // The discount shows only for a whole-number price above zero: "399" parses to
                    // 399, so R shows it and W shows actualPrice, while "399.50", null or "0" keep
                    // the plain price.
                    if (!discountedPrice.isNullOrEmpty() && (discountedPrice.toIntOrNull() ?: 0) > 0) {
                        binding.R.text = "${it.currency.takeIf { ct -> ct.isNullOrEmpty().not() } ?: getString(R.string.rupees)}${it.discountedPrice}"

                        binding.W.text = "${it.currency.takeIf { ct -> ct.isNullOrEmpty().not() } ?: getString(R.string.rupees)}${it.actualPrice}"
                        binding.W.visibility = View.VISIBLE
                    }
                    binding.V.visibility = if (it.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.V.text = it.planNote
                }
                paymentType.equals("BOOK_A_GROUND") -> {
                    binding.s.visibility = View.GONE
                    binding.V.visibility = if (it.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.V.text = it.planNote
                }
            }
        }
        // The visit event is wrapped, so a failure there cannot break setup.
        try {
            q.a(this).b("ch_pro_red_payment_screen_visit", "source", eventTag)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passed as userCouponMappingId by proceedWithGoProPayment and proceedWithGiftProPayment.
     */
    private var payableAmount: Int? = null

    private var pendingRequest: String? = ""

    /**
     * Function to submit the request to the SDK for processing
     * @param payload - payment parameters (amount, order or subscription id, currency)
     * @param isSubscription - sends subscription_id instead of order_id
     */
    fun submitRazorpayPayment(payload: PayTmRequestParams?, isSubscription: Boolean) {
        try {
            val norviRex = NorviRex.getInstance()
            val currentUser = norviRex.currentUser
            val options = JSONObject()

            // Amount, currency and the order or subscription id come from the server reply, so the
            // charge follows the server and not the local displayPrice.
            options.put("amount", payload?.amount)
            if (isSubscription) {
                options.put("subscription_id", payload?.subscriptionId)
            } else {
                options.put("order_id", payload?.orderId)
            }
            options.put("currency", payload?.currency)

            // The profile email and mobile are used when v.l2 returns false for them; otherwise
            // the typed fields i and j are sent, and the contact goes through padToTenDigits.
            options.put("email", if (v.l2(currentUser.email)) binding.i.text.toString() else currentUser.email)
            options.put("contact", padToTenDigits(if (v.l2(currentUser.mobile)) binding.j.text.toString() else currentUser.mobile))
            options.put("method", paymentMethod)
            // Only the chosen method adds extra fields; any other paymentMethod value sends just
            // the common fields.
            when (paymentMethod) {
                "card" -> {
                    // creditCard is set only when S reports a valid card; org.json drops a key
                    // whose value is null, so a null card leaves the card fields out.
                    options.put("card[name]", binding.h.text.toString())
                    options.put("card[number]", creditCard?.a())
                    options.put("card[expiry_month]", creditCard?.c())
                    options.put("card[expiry_year]", creditCard?.d())
                    options.put("card[cvv]", creditCard?.b())
                }

                "netbanking" -> {
                    options.put("bank", selectedPaymentData?.code)
                }

                "wallet" -> {
                    options.put("wallet", selectedPaymentData?.code)
                }

                "upi" -> {
                    // An entry without a package, such as Enter UPI, pays to the VPA in
                    // selectedPaymentMethod; an app with a package gets the intent flow with its
                    // package name.
                    if (selectedUpiApp?.packageName.isNullOrEmpty())
                        options.put("vpa", selectedPaymentMethod)
                    else {
                        options.put("_[flow]", "intent")
                        options.put("upi_app_package_name", selectedUpiApp?.packageName)
                    }
                }
            }
            // The description follows paymentFor; an unknown purpose and a null request both fall
            // back to norvirex_pro.
            val description = paymentRequestDetails?.let {
                when (it.paymentFor) {
                    "BUY_T_SHIRTS" -> getString(R.string.norvirex_pro_t_shirt)
                    "SCORE_TICKER" -> getString(R.string.score_ticker)
                    "go_pro" -> getString(R.string.norvirex_pro)
                    "LIVE_STREAM" -> getString(R.string.menu_live_stream)
                    "BOOK_A_GROUND" -> getString(R.string.menu_ground)
                    "SUPER_SPONSOR" -> getString(R.string.super_sponsor)
                    "market_place" -> getString(R.string.norvirex_market)
                    else -> getString(R.string.norvirex_pro)
                }
            } ?: getString(R.string.norvirex_pro)

            options.put("description", description)

            // Card number and CVV are kept out of the log
            val loggedOptions = JSONObject(options.toString())
            loggedOptions.remove("card[number]")
            loggedOptions.remove("card[cvv]")
            e.b("razorpay payment request ----$loggedOptions")
            // C is Razorpay's web view. It becomes visible only after validation passes, and
            // onBackPressed reads that visibility to tell whether checkout is open.
            razorpay?.setWebView(binding.C)
            razorpay?.validateFields(options, object : ValidationListener {
                override fun onValidationSuccess() {
                    try {
                        binding.C.visibility = View.VISIBLE
                        // This activity is the result listener, so the outcome arrives in
                        // onPaymentSuccess or onPaymentError.
                        razorpay?.submit(options, this@MakePaymentActivityKt)
                    } catch (ex: Exception) {
                        e.b("com.example", "Exception: ", ex)
                    }
                }

                override fun onValidationError(errors: Map<String, String>) {
                    e.b("com.exampleValidation failed: ${errors["field"]} ${errors["description"]}")
                    // The failing field's description goes to g.A and nothing is submitted; a
                    // missing description passes an empty string.
                    g.A(this@MakePaymentActivityKt, errors["description"] ?: "")
                }
            })
        } catch (e: Exception) {
            // Any exception while building or validating the options, including a null current
            // user, reaches g.A as Error in payment with its message.
            g.A(this, "Error in payment: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Sends requestParams from the payment details as the body after Gson parses it into a
     * JsonObject. planType BOOK_A_GROUND uses the ground booking endpoint and any other planType
     * the general booking one; success continues to applyPaytmParams like the other add-requests.
     */
    fun addBookAGroundPaymentRequest() {
        progressDialog = v.O3(this, true)
        val gson = Gson()
        val jsonObject = gson.fromJson(paymentRequestDetails?.requestParams, JsonObject::class.java)
        e.b("bookAGroundAddPaymentRequest request $jsonObject")
        val call = if (paymentRequestDetails?.planType.equals("BOOK_A_GROUND")) {
            NorviRex.apiClient.addBookingAppGroundPaymentRequest(
                v.m4(this),
                NorviRex.getInstance().accessToken,
                jsonObject
            )
        } else {
            NorviRex.apiClient.addBookingAppPaymentRequest(
                v.m4(this),
                NorviRex.getInstance().accessToken,
                jsonObject
            )
        }
        a.b("bookAGroundAddPaymentRequest", call, object : n() {
            // On error the message is shown and the dialog dismissed before returning, so
            // applyPaytmParams never runs with a failed response.
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    e.b("bookAGroundAddPaymentRequest err $err")
                    g.A(
                        this@MakePaymentActivityKt,
                        err.message
                    )
                    v.b2(progressDialog)
                    return
                }

                val jsonResponse = baseResponse?.getJsonObject()
                e.b("bookAGroundAddPaymentRequest Response $jsonResponse")
                try {
                    applyPaytmParams(
                        jsonResponse,
                        false
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }

    /**
     * Add-request for BUY_T_SHIRTS with only payment_id, the unmodified price from the payment
     * details and the UPI package, so no coupon state is sent. It uses apiClient and accessToken
     * where the five-argument version uses apiService and accessToken2.
     */
    fun addPaymentRequest() {
        progressDialog = v.O3(this, true)
        val jsonObject = JsonObject().apply {
            addProperty("payment_id", paymentId)
            addProperty("amount", paymentRequestDetails?.price)
            addProperty("package_name", selectedUpiApp?.packageName)
        }
        e.b("AddPaymentRequestKt $jsonObject")
        a.b("AddPaymentRequestKt", NorviRex.apiClient.addPaymentRequest(
            v.m4(this),
            NorviRex.getInstance().accessToken,
            jsonObject
        ), object : n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    e.b("err $err")
                    g.A(
                        this@MakePaymentActivityKt,
                        err.message
                    )
                    v.b2(progressDialog)
                    return
                }
                val jsonResponse = baseResponse?.getJsonObject()
                e.b("AddPaymentRequestKt $jsonResponse")
                try {
                    applyPaytmParams(
                        jsonResponse,
                        false
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }

    /**
     * Add-request for market_place carrying the plan, listing and seller ids from the payment
     * details with the base price; the reply is submitted to Razorpay like the other add-requests.
     */
    fun addMarketPlacePaymentRequest() {
        progressDialog = v.O3(this, true)
        val jsonObject = JsonObject().apply {
            addProperty("plan_id", paymentRequestDetails?.planId)
            addProperty("payment_id", paymentId)
            addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            addProperty("amount", paymentRequestDetails?.price)
            addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
            addProperty("package_name", selectedUpiApp?.packageName)
        }
        e.b("AddPaymentRequestKt $jsonObject")
        a.b("AddPaymentRequestKt", NorviRex.apiClient.addMarketPlacePaymentRequest(
            v.m4(this),
            NorviRex.getInstance().accessToken,
            jsonObject
        ), object : n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    e.b("err $err")
                    g.A(
                        this@MakePaymentActivityKt,
                        err.message
                    )
                    v.b2(progressDialog)
                    return
                }
                val jsonResponse = baseResponse?.getJsonObject()
                e.b("AddPaymentRequestKt $jsonResponse")
                try {
                    applyPaytmParams(
                        jsonResponse,
                        false
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
            }
        })
    }

    /**
     * go_pro payments are recurring for UPI with f on or card with e on; those ask for a
     * subscription id instead of an order. handlePaymentResult repeats this check to pick
     * updateSubscriptionPayment, so the toggles must keep their state between pay and result.
     * One-off payments send displayPrice with discountAmount as the coupon id.
     */
    fun proceedWithGoProPayment() {
        e.b("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant",
                    getPaymentMethodTitle(),
                    "selectedGateway",
                    paymentMethod,
                    "planAmount",
                    planAmount,
                    "source",
                    eventTag
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val isUpiRecurring = paymentMethod.equals("upi") && binding.f.isChecked
        val isRecurringCard = paymentMethod.equals("card") && binding.e.isChecked

        if (isUpiRecurring || isRecurringCard) {
            // A null planId skips the subscription request entirely.
            planId?.let { requestSubscription(paymentId, it) }
        } else {
            addPaymentRequest(paymentId, planId, displayPrice, discountAmount, payableAmount)
        }
    }

    /**
     * Sends the same gateway event as go_pro, then always takes the one-off add-request.
     */
    fun proceedWithGiftProPayment() {
        e.b("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant",
                    getPaymentMethodTitle(),
                    "selectedGateway",
                    paymentMethod,
                    "planAmount",
                    planAmount,
                    "source",
                    eventTag
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addPaymentRequest(paymentId, planId, displayPrice, discountAmount, payableAmount)
    }

    /**
     * Sends the gateway event, then the booking add-request.
     */
    fun proceedWithBookAGroundPayment() {
        e.b("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this).b(
                    eventName,
                    "selectedMerchant",
                    getPaymentMethodTitle(),
                    "selectedGateway",
                    paymentMethod,
                    "planAmount",
                    planAmount,
                    "source",
                    eventTag
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addBookAGroundPaymentRequest()
    }

    /**
     * Market place uses the fixed event name market_plan_payment_gateway_selection instead of the
     * one in the payment details.
     */
    fun proceedWithMarketPlacePayment() {
        e.b("paymentId $paymentId")
        try {
            q.a(this).b(
                "market_plan_payment_gateway_selection",
                "selectedMerchant",
                getPaymentMethodTitle(),
                "selectedGateway",
                paymentMethod,
                "planAmount",
                planAmount,
                "source",
                eventTag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addMarketPlacePaymentRequest()
    }

    /**
     * Central entry for every pay action. After the form passes validatePaymentInputs, any typed
     * email or mobile is sent to the profile, then paymentFor picks the add-request path; a null
     * or unlisted paymentFor does nothing.
     */
    fun startPayment() {
        if (validatePaymentInputs()) {
            // v and w are visible only when validateEmailVisibility or validateMobileField found
            // that value missing.
            if (binding.v.visibility == View.VISIBLE) {
                updateUserProfile()
            }
            if (binding.w.visibility == View.VISIBLE) {
                updateUserMobile()
            }
            paymentRequestDetails?.paymentFor?.let { requestPlanFor ->
                when (requestPlanFor) {
                    "BUY_T_SHIRTS" -> trackGatewaySelectionAndAddRequest()
                    "go_pro" -> proceedWithGoProPayment()
                    "SCORE_TICKER", "LIVE_STREAM", "SUPER_SPONSOR" -> trackGatewaySelectionAndSubmit()
                    "BOOK_A_GROUND" -> proceedWithBookAGroundPayment()
                    "market_place" -> proceedWithMarketPlacePayment()
                    "GIFT_PRO" -> proceedWithGiftProPayment()
                }
            }
        }
    }

    /**
     * GIFT_PRO success view in panel n: the gift buttons and image are shown, m is hidden, and the
     * texts come from the gift_pro_screen keys of paymentResponse. b goes back, c goes home, and
     * tapping the body text n.n shares.
     */
    fun showGiftProScreen() {
        binding.p.b().visibility = View.GONE
        binding.y.visibility = View.GONE
        binding.n.b().visibility = View.VISIBLE
        binding.n.b.visibility = View.VISIBLE
        binding.n.c.visibility = View.VISIBLE
        binding.n.g.visibility = View.VISIBLE
        binding.n.m.visibility = View.GONE
        binding.n.r.text = paymentResponse?.optString("gift_pro_screen_title")
        binding.n.n.text = Html.fromHtml(paymentResponse?.optString("gift_pro_screen_body"))
        binding.n.b.text = paymentResponse?.optString("gift_pro_screen_primary_button_text")
        binding.n.c.text = paymentResponse?.optString("gift_pro_screen_secondary_button_text")
        v.q3(
            this@MakePaymentActivityKt,
            "https://media.example/android_resources/yay_you_did_it_graphic.png",
            binding.n.g,
            false,
            false,
            -1,
            false,
            null,
            "",
            ""
        )

        binding.n.b.setOnClickListener {
            onBackClick(this@MakePaymentActivityKt, it)
        }

        binding.n.c.setOnClickListener {
            onHomeClick(this@MakePaymentActivityKt, it)
        }

        binding.n.n.setOnClickListener {
            onShareGiftProClick(this@MakePaymentActivityKt, binding, it)
        }
    }

    /**
     * Returns false and shows w when a logged-in user has no mobile; then the user's country
     * (countryId 1 when none is set) sets the allowed length range and numeric input. For a
     * country with maximum 10 and minimum 10, only ten-digit numbers pass validatePaymentInputs.
     * It returns true and hides w otherwise, including for logged-out users.
     */
    fun validateMobileField(): Boolean {
        val isUserLoggedOut = NorviRex.getInstance().isUserLoggedOut
        if (!isUserLoggedOut && v.l2(NorviRex.getInstance().currentUser.mobile)) {
            binding.w.visibility = View.VISIBLE
            val countryId = NorviRex.getInstance().currentUser?.countryId ?: 1
            country = NorviRex.getInstance().databaseHelper.getCountryFromId(countryId)
            country?.let {
                maxMobileLength = it.mobileMaxLength
                // A country without a minimum length uses 10.
                maxItems = it.mobileMinLength ?: 10
                binding.j.filters = arrayOf(InputFilter.LengthFilter(maxMobileLength))
                binding.j.inputType = InputType.TYPE_CLASS_NUMBER
            }
            return false
        }
        binding.w.visibility = View.GONE
        return true
    }

    /**
     * Applies the same rule to email: v is shown and false returned only for a logged-in user
     * without an email.
     */
    fun validateEmailVisibility(): Boolean {
        val isUserLoggedOut = NorviRex.getInstance().isUserLoggedOut
        if (!isUserLoggedOut && v.l2(NorviRex.getInstance().currentUser.email)) {
            binding.v.visibility = View.VISIBLE
            return false
        }
        binding.v.visibility = View.GONE
        return true
    }

    /**
     * Set from user_coupon_mapping_id by applyPromoCode and sent by submitPaymentRequest for
     * LIVE_STREAM and SCORE_TICKER.
     */
    var userCouponMappingId: Int? = null


    /**
     * Path for SCORE_TICKER, LIVE_STREAM and SUPER_SPONSOR: the gateway event first, then
     * submitPaymentRequest builds the purpose-specific body.
     */
    fun trackGatewaySelectionAndSubmit() {
        e.b("paymentId ${paymentId}")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this)
                    .b(
                        eventName, "selectedMerchant", getPaymentMethodTitle(), "selectedGateway",
                        paymentMethod, "planAmount", planAmount, "source", eventTag
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        submitPaymentRequest(paymentId)
    }

    /**
     * Path for BUY_T_SHIRTS: the gateway event first, then the three-field add-request.
     */
    fun trackGatewaySelectionAndAddRequest() {
        e.b("paymentId ${paymentId}")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                q.a(this)
                    .b(
                        eventName, "selectedMerchant", getPaymentMethodTitle(), "selectedGateway",
                        paymentMethod, "planAmount", planAmount, "source", eventTag
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addPaymentRequest()
    }


    /**
     * LIVE_STREAM success view. When v.j returns true for the streaming package, panel n shows the
     * live_streaming texts, share card and contact and go-to-match buttons, each button only if
     * its text is non-blank. Otherwise the action bar is hidden and panel o shows the two-step
     * texts and images with a download button wired to onDownloadAppClick.
     */
    fun updateStreamingScreen() {
        if (v.j("com.norvirex.streaming", this)) {
            binding.p.b().visibility = View.GONE
            binding.y.visibility = View.GONE
            binding.n.b().visibility = View.VISIBLE
            binding.n.b.visibility =
                if (!paymentResponse?.optString("live_streaming_screen_primary_button_text")
                        .isNullOrBlank()
                ) View.VISIBLE else View.GONE
            binding.n.c.visibility =
                if (!paymentResponse?.optString("live_streaming_screen_secondary_button_text")
                        .isNullOrBlank()
                ) View.VISIBLE else View.GONE
            binding.n.g.visibility = View.GONE
            binding.n.m.visibility = View.VISIBLE

            binding.n.r.text = paymentResponse?.optString("live_streaming_pro_screen_title")
            binding.n.n.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_screen_body"))
            binding.n.b.text =
                paymentResponse?.optString("live_streaming_screen_primary_button_text")
            binding.n.c.text =
                paymentResponse?.optString("live_streaming_screen_secondary_button_text")

            // Any exception from v.s3 is ignored, so the rest of the screen is still filled.
            try {
                v.s3(
                    this,
                    binding.n.m,
                    "https://media.norvirex.in/android_resources/live-stream-payment-successful.json"
                )
            } catch (e: Exception) {
            }

            // The share card image is loaded only when its media key is non-empty.
            if (!paymentResponse?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
                v.q3(
                    this,
                    paymentResponse?.optString("live_streaming_screen_share_card_media"),
                    binding.n.i, false, false, -1,
                    false, null, "", ""
                )
            }

            binding.n.o.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_screen_share_card_text"))
            binding.n.d.text =
                paymentResponse?.optString("live_streaming_screen_share_card_button_text")
            // The share card block e is shown only when share card text exists.
            binding.n.e.visibility =
                if (paymentResponse?.optString("live_streaming_screen_share_card_text")
                        .isNullOrEmpty()
                ) View.GONE else View.VISIBLE
            binding.n.f.visibility = View.GONE
            binding.n.d.setOnClickListener {
                onShareStreamingClick(this@MakePaymentActivityKt, binding, it)
            }

            binding.n.b.setOnClickListener { view ->
                onContactScorerClick(this@MakePaymentActivityKt, view)
            }

            binding.n.c.setOnClickListener { view ->
                onGoToMatchClick(this@MakePaymentActivityKt, view)
            }
        } else {
            supportActionBar?.hide()
            binding.p.b().visibility = View.GONE
            binding.y.visibility = View.GONE
            binding.n.b().visibility = View.GONE
            binding.o.b().visibility = View.VISIBLE
            binding.o.l.text =
                paymentResponse?.optString("live_streaming_success_msg_title")
            binding.o.m.text =
                paymentResponse?.optString("live_streaming_header_title")

            v.q3(
                this,
                paymentResponse?.optString("live_streaming_image_url"),
                binding.o.c, false, false, -1,
                false, null, "", ""
            )
            binding.o.h.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_step_1_msg"))

            v.q3(
                this,
                paymentResponse?.optString("live_streaming_step_2_image_url"),
                binding.o.e, false, false, -1,
                false, null, "", ""
            )
            binding.o.k.text =
                Html.fromHtml(paymentResponse?.optString("live_streaming_step_2_msg"))
            binding.o.b.text =
                paymentResponse?.optString("live_streaming_download_btn_text")
            binding.o.b.setOnClickListener {
                onDownloadAppClick(this@MakePaymentActivityKt, it)
            }

        }
    }

    /**
     * Opened for the Enter UPI entry; the dialog receives the same Razorpay client this screen
     * uses.
     */
    fun showPaymentGatewayDialog() {
        val dialog = PaymentGatewayDialogFragment.newInstance(
            razorpay = razorpay
        )
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Null plan data shows nothing; otherwise the sheet gets the data and the current plan id.
     */
    fun showInsightPricingPlan(pricingPlanPayment: InsightPricingPlanPaymentKt?) {
        pricingPlanPayment ?: return
        val dialog = ProPlanBottomSheetDialog.newInstance(
            pricingPlan = pricingPlanPayment,
            planId = paymentRequestDetails?.planId
        )
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Builds the add-request for SUPER_SPONSOR or for LIVE_STREAM and SCORE_TICKER; for any other
     * paymentFor, call stays null and no request is sent. The reply goes through applyPaytmParams
     * like the other add-requests.
     */
    fun submitPaymentRequest(paymentId: Int?) {
        progressDialog = v.O3(this, true)

        var call: Call<JsonObject>? = null
        val params = JsonObject()
        when (paymentRequestDetails?.paymentFor) {
            "SUPER_SPONSOR" -> {
                params.addProperty("plan_id", paymentRequestDetails?.planId)
                params.addProperty("payment_id", paymentId)
                params.addProperty("amount", paymentRequestDetails?.price)
                // sponsor_ids and tournament_id come from the payment details, and the amount is
                // the unmodified price, so no coupon applies to sponsors.
                params.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                params.addProperty("package_name", selectedUpiApp?.packageName)

                params.addProperty(
                    "tournament_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId
                )

                call = NorviRex.apiService.premiumFeatureAddPaymentRequest(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    params
                )
            }

            "SCORE_TICKER", "LIVE_STREAM" -> {
                params.addProperty("plan_id", paymentRequestDetails?.planId)
                params.addProperty("payment_id", paymentId)
                // Streams send displayPrice and the coupon fields, so an applied coupon changes
                // the amount here.
                params.addProperty("amount", displayPrice)
                params.addProperty("match_id", retryCount)
                params.addProperty("plan_type", paymentRequestDetails?.planType)
                params.addProperty("package_name", selectedUpiApp?.packageName)

                params.addProperty("coupon_master_id", discountAmount)
                params.addProperty("user_coupon_mapping_id", userCouponMappingId)
                (paymentRequestDetails?.matchCount ?: 0).takeIf { it > 0 }?.run {
                    // matches_count is added only for a positive count, as in the go_pro request.
                    params.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }

                // LIVE_STREAM and SCORE_TICKER share the body but post to different endpoints.
                call = if (paymentRequestDetails?.paymentFor?.equals("LIVE_STREAM") == true)
                    NorviRex.apiService.addLiveStreamPaymentRequest(
                        v.m4(this),
                        NorviRex.getInstance().accessToken2, params
                    )
                else NorviRex.apiService.addScoreTickerPaymentRequest(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    params
                )
            }
        }


        // The tag premiumFeatureAddPaymentRequest is also one of the tags onStop passes to a.a.
        call?.let { apiCall ->
            e.b("premiumFeatureAddPaymentRequest ${params}")
            a.b(
                "premiumFeatureAddPaymentRequest",
                apiCall,
                object : n() {
                    override fun a(err: ErrorResponse?, result: BaseResponse?) {
                        when {
                            err != null -> {
                                e.b(
                                    "premiumFeatureAddPaymentRequest err $err"
                                )
                                g.A(
                                    this@MakePaymentActivityKt,
                                    err.message
                                )
                                v.b2(progressDialog)
                            }

                            else -> {
                                val response =
                                    result?.jsonObject
                                e.b(
                                    "premiumFeatureAddPaymentRequest Response $response"
                                )
                                try {
                                    applyPaytmParams(response, false)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                v.b2(progressDialog)

                            }
                        }

                    }
                })
        }
    }


    /**
     * Keeps the card the input reports as valid; submitRazorpayPayment reads it for card payments.
     */
    override fun S(creditCard: CreditCard) {
        e.b("onCreditCardValid ---")
        this.creditCard = creditCard
    }

    private var isAutoRenew = false

    private var showPrimaryButton = false


    // Handles payment success and failure with appropriate UI updates
    fun updateProPaymentStatus(isSuccess: Boolean, titleText: String?, bodyText: String?) {

        // Toggle the main views
        binding.run {
            // Hides p and y and shows q with the success_screen texts from paymentResponse, then
            // styles q by promoCode: monthly, yearly and infinity each set colors and a background
            // image, and monthly and yearly set packageType to Moon or Annum for sharing. After
            // failure only the retry button c stays. The listeners at the end read isSuccess and
            // packageType, so they are set after both branches.
            p.b().setVisibility(View.GONE)
            y.visibility = View.GONE
            q.b().visibility = View.VISIBLE
            q.o.text = paymentResponse?.optString("success_screen_title")
            q.n.text =
                Html.fromHtml(paymentResponse?.optString("success_screen_description"))

        }


        var packageType = ""

        if (isSuccess) {
            // Exceptions from the animation are ignored, so the rest of the screen is still
            // filled.
            try {
                binding.q.l.setAnimation(R.raw.tick_animation)
                binding.q.l.playAnimation()

            } catch (e: Exception) {
            }
            //load chart media

            val chartMedia = paymentResponse?.optString("success_screen_chart_media")

            if (!chartMedia.isNullOrEmpty()) {
                com.microsoft.clarity.z6.v.q3(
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

            binding.q.m.text =
                Html.fromHtml(paymentResponse?.optString("success_screen_chart_text"))

            binding.q.d.text =
                paymentResponse?.optString("success_screen_chart_button_text")


            // The chart block e is shown only when chart text exists.
            binding.q.e.visibility =
                if (paymentResponse?.optString("success_screen_chart_text")
                        .isNullOrEmpty()
                ) View.GONE else View.VISIBLE

            // An unmatched promoCode leaves the buttons' texts and styles as they were and
            // packageType empty.
            when (promoCode) {
                "monthly" -> {
                    packageType = "Moon"

                    binding.q.c.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.q.b.text =
                        paymentResponse?.optString("success_screen_primary_button_text")

                    binding.q.c.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.q.c.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )

                    binding.q.c.visibility =
                        if (paymentResponse?.optString("success_screen_secondary_button_text")
                                .isNullOrBlank()
                        ) View.GONE else View.VISIBLE
                    binding.q.b.visibility =
                        if (paymentResponse?.optString("success_screen_primary_button_text")
                                .isNullOrBlank()
                        ) View.GONE else View.VISIBLE

                    binding.q.j.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            R.color.yellow_count
                        )
                    )

                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/moon_bg.png",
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
                    packageType = "Annum"

                    binding.q.c.text =
                        paymentResponse?.optString("success_screen_secondary_button_text")
                    binding.q.b.text =
                        paymentResponse?.optString("success_screen_primary_button_text")
                    binding.q.c.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.q.c.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            R.color.color_72797f
                        )
                    )
                    // For yearly and infinity, the primary button also needs showPrimaryButton to
                    // be true.
                    binding.q.b.visibility =
                        if (showPrimaryButton) {
                            if (paymentResponse?.optString("success_screen_primary_button_text")
                                    .isNullOrBlank()
                            ) View.GONE else View.VISIBLE
                        } else View.GONE
                    binding.q.c.visibility =
                        if (paymentResponse?.optString("success_screen_secondary_button_text")
                                .isNullOrBlank()
                        ) View.GONE else View.VISIBLE

                    binding.q.j.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/annum_bg.png",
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
                    binding.q.c.setBackgroundResource(
                        if (showPrimaryButton) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save
                    )
                    binding.q.c.setTextColor(if (showPrimaryButton) androidx.core.content.ContextCompat.getColor(this,
                        R.color.color_72797f
                    ) else androidx.core.content.ContextCompat.getColor(this, R.color.white))
                    // In infinity the secondary button is always shown, even with blank text.
                    binding.q.c.visibility = View.VISIBLE
                    binding.q.b.visibility =
                        if (showPrimaryButton) {
                            if (paymentResponse?.optString("success_screen_primary_button_text")
                                    .isNullOrBlank()
                            ) View.GONE else View.VISIBLE
                        } else View.GONE
                    binding.q.j.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            R.color.red_link
                        )
                    )
                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/infiity_bg.png",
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
                binding.q.l.setAnimation(R.raw.cross_animation)
                binding.q.l.playAnimation()

            } catch (e: Exception) {
            }
            // Failure: hide the chart and primary button, show only the retry button
            binding.q.e.visibility = View.GONE
            binding.q.b.visibility = View.GONE

            binding.q.c.visibility = View.VISIBLE
            binding.q.c.text = getString(R.string.retry_payment)
            when (promoCode) {
                "monthly" -> {
                    binding.q.c.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.q.c.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    binding.q.j.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            R.color.yellow_count
                        )
                    )
                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/moon_bg.png",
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
                    // On failure only the yearly branch sets packageType.
                    packageType = "Annum"
                    binding.q.c.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.q.c.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    binding.q.j.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/annum_bg.png",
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
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    binding.q.j.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            R.color.red_link
                        )
                    )
                    com.microsoft.clarity.z6.v.q3(
                        this,
                        "https://media.sports.example/android_resources/infiity_bg.png",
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


        // Set button click listeners
        binding.q.c.setOnClickListener {
            // isSuccess decides whether c opens pro landing or returns to the form.
            onProActionClick(isSuccess, this@MakePaymentActivityKt, binding, it)
        }

        binding.q.b.setOnClickListener {
            onClaimTShirtClick(this@MakePaymentActivityKt, it)
        }

        binding.q.d.setOnClickListener {
            onSareProClick(this@MakePaymentActivityKt, packageType, binding, it)
        }
    }

    // Binds payment details to the UI, including title, price, displayPrice, and currency
    fun bindPaymentDetails() {
        // Z0 calls this after a plan change; it resets planAmount and displayPrice to the new
        // price, while the coupon fields are not touched here.
        planId = paymentRequestDetails?.planId
        planAmount = paymentRequestDetails?.price
        displayPrice = paymentRequestDetails?.price
        eventTag = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode

        binding.R.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees)
        else paymentRequestDetails?.currency) + displayPrice
        binding.W.text = (if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees)
        else paymentRequestDetails?.currency) + displayPrice

        binding.apply {


            X.text = paymentRequestDetails?.title

            V.text = paymentRequestDetails?.planNote
            V.visibility =
                if (paymentRequestDetails?.planNote.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Strike through the old amount
            W.paintFlags = W.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * SCORE_TICKER success view in panel n, reading screen_title, screen_body and button_text plus
     * the live_streaming share card keys. The primary button goes to onDoneClick, the secondary to
     * onCloseClick and the share button to onShareStreamingSuccessClick.
     */
    fun showLiveStreamingScreen() {

        binding.run {
            p.b().setVisibility(View.GONE)
            y.visibility = View.GONE
            binding.n.b().visibility = View.VISIBLE

            n.b.visibility = if (paymentResponse?.optString("button_text")
                    .isNullOrBlank()
            ) View.GONE else View.VISIBLE

            n.c.visibility = if (paymentResponse?.optString("live_streaming_screen_secondary_button_text")
                    .isNullOrBlank()
            ) View.GONE else View.VISIBLE

            n.g.visibility = View.GONE
            n.m.visibility = View.VISIBLE

            n.r.text = paymentResponse?.optString("screen_title")
            n.n.text = Html.fromHtml(paymentResponse?.optString("screen_body"))
            n.b.text = paymentResponse?.optString("button_text")
            n.c.text = paymentResponse?.optString("live_streaming_screen_secondary_button_text")

            try {
                com.microsoft.clarity.z6.v.s3(this@MakePaymentActivityKt, n.m, "https://media.sports.example/android_resources/live-stream-payment-successful.json")

            } catch (e: Exception) {
            }
            //load chart media

            var chartMedia = paymentResponse?.optString("live_streaming_screen_share_card_media")

            if (!chartMedia.isNullOrEmpty()) {
                com.microsoft.clarity.z6.v.q3(
                    this@MakePaymentActivityKt,
                    paymentResponse?.optString("live_streaming_screen_share_card_media"),
                    n.i,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }

            n.o.text = Html.fromHtml(
                paymentResponse?.optString("live_streaming_screen_share_card_text")
            )

            n.d.text =
                paymentResponse?.optString("live_streaming_screen_share_card_button_text")


            n.e.visibility =
                if (paymentResponse?.optString("live_streaming_screen_share_card_text")
                        .isNullOrEmpty()
                ) View.GONE else View.VISIBLE

            n.f.visibility = View.GONE

            // Set button click listeners
            n.d.setOnClickListener {
                onShareStreamingSuccessClick(this@MakePaymentActivityKt, binding, it)
            }

            n.b.setOnClickListener {
                onDoneClick(this@MakePaymentActivityKt, it)
            }

            n.c.setOnClickListener {
                onCloseClick(this@MakePaymentActivityKt, it)
            }

        }

    }

    /**
     * Receives the plan chosen in the picker; picking the current plan does nothing. A new plan
     * rewrites the payment details: underscores in the title become " + ", so Pro_Tee reads "Pro +
     * Tee", and upgrades take discountedPrice while others take actualPrice. It then rebinds the
     * price, reloads plan data, reapplies the current method and refilters the offers for the new
     * plan.
     */
    override fun Z0(item: ProPlanItem?) {

        if (paymentRequestDetails?.planId != item?.planId) {


            // With isAutoRenew set, clicking Y runs onPlanChangeClick, which removes the coupon
            // before the new price is bound.
            if (isAutoRenew) {
                binding.Y.callOnClick()
            }

            paymentRequestDetails?.title = item?.title?.replace("_", " + ")
            paymentRequestDetails?.planId = item?.planId
            paymentRequestDetails?.price =
                if (paymentRequestDetails?.isUpgradePlan == 1) item?.discountedPrice else item?.actualPrice
            paymentRequestDetails?.planNote = item?.note


            // Order matters here: bindPaymentDetails copies the new planId into the field that
            // refreshPromoOffers filters by.
            bindPaymentDetails()
            fetchPaymentScreenPlanData()
            onPaymentMethodSelected(paymentMethod ?: "")
            refreshPromoOffers()
        }
    }

    /**
     * Set true once applyPromoCode succeeds.
     */
    var isPaymentInitiated = false


    /**
     * Rebuilds upiApps from the upi block of the settings JSON: the list is cleared, and an Enter
     * UPI entry with empty package and icon is added when is_upi_enable is 1. The F tap handler
     * routes that entry to the gateway dialog. c0 is shown only for a non-empty list, and the
     * adapter and its spacing are created on the first call while later calls only notify it.
     */
    fun setupUpiApps(jsonObject: JSONObject?) {
        val upiJsonObject = jsonObject?.optJSONObject("upi")
        // A upi block without title makes getString throw JSONException out of this method.
        binding.d0.text = upiJsonObject?.getString("title")
        this.upiApps?.clear()
        if (upiJsonObject != null) {
            // Apps that support UPI are requested only when is_upi_intent_enable is 1 and f is
            // off.
            if (upiJsonObject.optInt("is_upi_intent_enable") == 1) {
                if (!binding.f.isChecked) {
                    BaseRazorpay.getAppsWhichSupportUpi(this) { apps ->
                    }
                }
            }
            if (upiJsonObject.optInt("is_upi_enable") == 1) {
                upiApps?.add(UpiAppDetails("Enter UPI", "", ""))
            }

            binding.c0.visibility =
                if (!upiApps.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        if (upiAppsAdapter == null) {
            upiAppsAdapter = UPIAppsAdapterKt(
                com.norvirex.norvirex.R.layout.raw_upi_apps,
                upiApps,
                packageManager
            )
            val space = resources.getDimensionPixelSize(com.norvirex.norvirex.R.dimen.dp_12)
            binding.F.addItemDecoration(GridSpacingItemDecoration(4, space, true, 0))
            binding.F.adapter = upiAppsAdapter
        } else {
            upiAppsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reads the wallets block: e0 follows is_enable, the wallets array replaces paymentDataList
     * when it has at least one item, and e0 is hidden again if the list ends up empty. A new
     * adapter is built on each call.
     */
    fun setupWallets(jsonObject: JSONObject?) {
        val walletJsonObject = jsonObject?.optJSONObject("wallets")
        binding.f0.text = walletJsonObject?.optString("title")
        binding.e0.visibility =
            if (walletJsonObject?.optInt("is_enable") == 1) View.VISIBLE else View.GONE
        val gson = Gson()
        // Elvis binds tighter than >, so a missing array counts as 0 and the previous list stays;
        // three wallets give 3 and replace it.
        if (walletJsonObject?.optJSONArray("wallets")?.length() ?: 0 > 0) {
            val type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            paymentDataList = gson.fromJson(
                walletJsonObject?.optJSONArray("wallets")?.toString() ?: "",
                type
            )
        }
        if (paymentDataList.isNullOrEmpty()) {
            binding.e0.visibility = View.GONE
        }
        val adapter = PaymentDataAdapterKt(
            com.norvirex.norvirex.R.layout.raw_upi_apps,
            paymentDataList
        )
        val space = resources.getDimensionPixelSize(com.norvirex.norvirex.R.dimen.dp_12)
        binding.G.addItemDecoration(GridSpacingItemDecoration(4, space, true, 0))
        binding.G.adapter = adapter
    }


    /**
     * SUPER_SPONSOR success view in panel g0: title and body as HTML, and each button only with
     * text. When screen_media is set it goes to AppUtils.loadImage for d, which replaces g. The
     * primary button finishes; the secondary goes back, which returns RESULT_OK once isPayment is
     * true.
     */
    fun showInfoScreen() {
        binding.y.visibility = View.GONE
        binding.m.visibility = View.GONE
        binding.g0.b().visibility = View.VISIBLE
        binding.g0.b.visibility =
            if (!paymentResponse?.optString("primary_button_text")
                    .isNullOrBlank()
            ) View.VISIBLE else View.GONE
        binding.g0.c.visibility =
            if (!paymentResponse?.optString("secondary_button_text")
                    .isNullOrBlank()
            ) View.VISIBLE else View.GONE
        binding.g0.d.visibility = View.GONE
        binding.g0.g.visibility = View.VISIBLE
        binding.g0.f.text =
            Html.fromHtml(paymentResponse?.optString("screen_title"))
        binding.g0.e.text =
            Html.fromHtml(paymentResponse?.optString("screen_body"))
        binding.g0.b.text =
            paymentResponse?.optString("primary_button_text")
        binding.g0.c.text =
            paymentResponse?.optString("secondary_button_text")
        if (!paymentResponse?.optString("screen_media")
                .isNullOrEmpty()
        ) {
            AppUtils.loadImage(
                this,
                paymentResponse?.optString("screen_media") ?: "",
                binding.g0.d,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.g0.d.visibility = View.VISIBLE
            binding.g0.g.visibility = View.GONE
        }
        binding.g0.b.setOnClickListener {
            finish()
        }

        binding.g0.c.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Draws contentView into a branded bitmap and opens ShareBottomSheetFragment with it and
     * shareMessage; the bundle marks an image share titled Share via. Exceptions are only printed,
     * so a failed share shows nothing.
     */
    fun shareImage() {
        try {
            val bitmap = captureShareBitmap()
            val shareBottomSheetFragment =
                ShareBottomSheetFragment.newInstance(bitmap)
            val b1 = Bundle()
            b1.putString(
                "extra_share_type",
                "image/*"
            )
            b1.putString(
                "dialog_title",
                "Share via"
            )
            b1.putString(
                "extra_share_text",
                shareMessage
            )
            b1.putBoolean("extra_is_share", true)
            b1.putString(
                "extra_share_content_type",
                getString(com.norvirex.norvirex.R.string.pro)
            )
            b1.putString(
                "extra_share_content_name",
                getString(com.norvirex.norvirex.R.string.pro)
            )
            shareBottomSheetFragment.arguments = b1
            shareBottomSheetFragment.show(
                supportFragmentManager,
                shareBottomSheetFragment.tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var selectedOfferIndex = 0




    private var eventSource: String? = null


    /**
     * Shows panel p with the title and HTML message, then branches on paymentFor. go_pro marks the
     * user pro on success and moves to q through updateProPaymentStatus; BUY_T_SHIRTS returns
     * BUY_T_SHIRTS=true and finishes on success; market_place sets the next-step button text;
     * GIFT_PRO, LIVE_STREAM, SCORE_TICKER, SUPER_SPONSOR and BOOK_A_GROUND open their own screens.
     * Each branch sends a success or cancel event.
     */
    fun showPaymentResult(success: Boolean, title: String?, message: String?) {
        binding.p.b().visibility = View.VISIBLE
        binding.y.visibility = View.GONE
        binding.m.visibility = View.GONE


        binding.p.e.text = title
        setTitle(title)
        binding.p.d.text = Html.fromHtml(message)
        if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
            if (success) {
                setUserAsPro()
                binding.p.b.visibility = View.GONE
                updateProPaymentStatus(true, title, message)
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            } else {
                updateProPaymentStatus(false, title, message)
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS")) {
            if (success) {

                v.q3(
                    this@MakePaymentActivityKt,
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

                // finish does not stop this method, so the event below is still sent.
                val returnIntent = Intent()
                returnIntent.putExtra("BUY_T_SHIRTS", true)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()

                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                binding.p.b().visibility = View.GONE
                binding.y.visibility = View.GONE
                binding.q.b().visibility = View.VISIBLE

                binding.q.o.text = "Nay!"
                binding.q.n.text =
                    getString(R.string.tshirt_payment_fail)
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
                binding.p.b.text =
                    getString(R.string.retry_payment)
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

                }
                binding.q.e.visibility = View.GONE
                binding.q.b.visibility = View.GONE
                binding.q.c.visibility = View.VISIBLE
                binding.q.c.text =
                    getString(R.string.retry_payment)
                // Retry returns to the form through resetToDetailsView.
                binding.q.c.setOnClickListener {
                    resetToDetailsView(this@MakePaymentActivityKt, it)

                }
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            if (success) {
                q.a(this).d("IS_MARKET_PLAN", "1")
                v.q3(
                    this@MakePaymentActivityKt,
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
                // For a listing id of -1 the button offers posting a first ad; onActionButtonClick
                // and onBackPressed compare against this text later.
                if (paymentRequestDetails?.marketPlaceOrJobOrTournamentId == -1) {
                    binding.p.b.text =
                        getString(R.string.btn_post_your_first_ad)
                } else {
                    binding.p.b.text =
                        getString(R.string.btn_take_me_to_market_place)
                }

                try {
                    q.a(this).b(
                        "market_purchase_successful",
                        "planAmount", payTmRequestParams?.amount
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                v.q3(
                    this@MakePaymentActivityKt,
                    "https://media.sportsapp.example/android_resources/market_payment_error.png",
                    binding.p.c,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
                binding.p.b.text =
                    getString(R.string.retry_payment)
                try {
                    q.a(this).b(
                        "market_plan_cancel",
                        "planAmount", payTmRequestParams?.amount
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            if (success) {
                showGiftProScreen()
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                binding.p.c.setImageResource(R.drawable.payment_unsuccessful)
                binding.p.b.text = getString(R.string.retry_payment)
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")
            || paymentRequestDetails?.paymentFor.equals("SCORE_TICKER")
        ) {
            // Live stream and score ticker share the failure handling
            if (success) {
                // LIVE_STREAM gets the streaming screen and SCORE_TICKER the ticker screen.
                if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    updateStreamingScreen()
                } else {
                    showLiveStreamingScreen()
                }
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                binding.p.c.setImageResource(R.drawable.payment_unsuccessful)
                binding.p.b.text = getString(R.string.retry_payment)
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")) {
            if (success) {
                showInfoScreen()
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                binding.p.c.setImageResource(R.drawable.payment_unsuccessful)
                binding.p.b.text = getString(R.string.retry_payment)
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND")) {
            if (success) {
                // The booking texts come from paymentResponse and replace the title and message
                // set at the top.
                binding.p.c.setImageResource(R.drawable.payment_successful)
                binding.p.e.text =
                        paymentResponse?.optString("screen_title")
                binding.p.d.text =
                        paymentResponse?.optString("screen_body")
                binding.p.b.text =
                        paymentResponse?.optString("button_text")
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                binding.p.c.setImageResource(R.drawable.payment_unsuccessful)
                binding.p.b.text = getString(R.string.retry_payment)
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        q.a(this).b(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", eventTag
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }
    }

    /**
     * Sent as toUserId for GIFT_PRO by updatePayment.
     */
    private var toUserId = 0

    /**
     * Passed to UpdatePaymentRequestKt by updatePayment and updateLiveStreamPayment.
     */
    private  var finalAmount: Int? = 0

    /**
     * Shows the offers valid for the current plan in D, hiding L and D when none match. The first
     * call filters by the request's planId and creates the adapter only if something matches;
     * later calls filter by planId and swap data in. Plan id 7 is matched as the string "7", and
     * each offer must have non-null validPlans, because the filter uses !!.
     */
    fun refreshPromoOffers() {
        binding.run {
            val offers = promoCodes
            val adapter = offersAdapter
            if (offers.isNullOrEmpty()) {
                L.visibility = View.GONE
                D.visibility = View.GONE
                return
            }

            if (adapter == null) {
                // First display: filter by the plan of the payment request
                val filtered = ArrayList(
                    offers.filter {
                        it.validPlans!!.contains(paymentRequestDetails?.planId.toString())
                    }
                )
                if (filtered.isNotEmpty()) {
                    offersAdapter = ProActiveOffersAdapterKt(
                        com.norvirex.norvirex.R.layout.raw_active_pro_offers, filtered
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
                adapter.setNewData(filtered)  // only call newData if non-empty
            } else {
                L.visibility = View.GONE
                D.visibility = View.GONE
            }
        }
    }

    /**
     * Also loads the payment details here so the market_place style can be applied from the
     * intent; a null intent or an absent extra leaves paymentRequestDetails as it was.
     */
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        if (intent != null && intent.hasExtra("extra_payment_details")) paymentRequestDetails =
            this.intent.extras?.get("extra_payment_details") as PaymentRequestDetails?

        if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true)
        }

        return theme
    }

    /**
     * Reports the Razorpay outcome for one-off go_pro and for GIFT_PRO. payTmRequestParams must
     * come from an earlier add-request, since it is read with !!. A server error shows the failure
     * result; otherwise paymentResponse is replaced, the result follows status, and isPayment is
     * set for success and failure alike.
     */
    fun updatePayment(status: String?, paymentResponse: JsonObject?) {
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
        // The gift recipient goes in toUserId, a separate field from the selectedIndex used by the
        // add-request.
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
                    showPaymentResult(false, getString(R.string.payment_fail), error.message)
                    v.b2(progressDialog)
                    return
                }
                e.b("updatePaymentRequest $response")
                this@MakePaymentActivityKt.paymentResponse = response?.jsonObject
                // The shirt flag and plan type are taken from the stored response after
                // paymentResponse is set, so the order of these calls matters.
                isClaimAnnumTshirt = this@MakePaymentActivityKt.paymentResponse?.optInt("is_claim_annum_tshirt") == 1
                planType = this@MakePaymentActivityKt.paymentResponse?.optString("plan_type")
                if (status.equals("TXN_SUCCESS", true)) {
                    // A user entitled to the annual shirt gets message_new instead of message.
                    val message = if (isClaimAnnumTshirt) {
                        this@MakePaymentActivityKt.paymentResponse?.optString("message_new")
                    } else {
                        this@MakePaymentActivityKt.paymentResponse?.optString("message")
                    }
                    showPaymentResult(true, getString(R.string.payment_successful), message)
                } else {
                    showPaymentResult(false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                }
                v.b2(progressDialog)
                isPayment = true
            }
        })
    }

    /**
     * Reports the outcome for LIVE_STREAM through payUpdatePaymentApi or SCORE_TICKER through
     * updateLiveScoreSubscripation, with match id, match count, plan type and the transaction id.
     * Unlike updatePayment, isPayment becomes true only on TXN_SUCCESS. A non-error reply must
     * carry a body, because response is read with !!.
     */
    fun updateLiveStreamPayment(status: String?, paymentResponse: JsonObject?) {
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
                    showPaymentResult(false, getString(R.string.payment_fail), error.message)
                } else {
                    e.b("updateLiveStreamPayment Response $response")
                    this@MakePaymentActivityKt.paymentResponse = response!!.jsonObject
                    if (status.equals("TXN_SUCCESS", true)) {
                        showPaymentResult(true, getString(R.string.payment_successful), this@MakePaymentActivityKt.paymentResponse?.optString("message"))
                        isPayment = true
                    } else {
                        showPaymentResult(false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                    }
                }
                v.b2(progressDialog)
            }
        })
    }



    /**
     * market_place report: seller and listing ids as strings, "-1" when absent, plus the result of
     * v.j0 with a yyyy-MM-dd pattern. isPayment is set after any non-error reply, success or not.
     */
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
                    showPaymentResult(false, getString(R.string.payment_fail), error.message)
                    v.b2(progressDialog)
                    return
                }
                e.b("updatePaymentRequest $response")
                val jsonObject = response?.jsonObject
                if (status.equals("TXN_SUCCESS", true)) {
                    showPaymentResult(true, getString(R.string.payment_successful), jsonObject?.optString("message"))
                } else {
                    showPaymentResult(false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                }
                isPayment = true
                v.b2(progressDialog)
            }
        })
    }

    /**
     * Left-pads values of up to nine characters with zeros to ten: "98765" becomes "0000098765".
     * Ten or more characters, such as "919876543210", pass unchanged, and null stays null.
     */
    fun padToTenDigits(phoneNumber: String?): String? {
        return if ((phoneNumber?.length ?: 0) <= 9) phoneNumber?.padStart(10, '0') else phoneNumber
    }

    /**
     * Booking report with the slot payment and slot user ids from payTmRequestParams, the Razorpay
     * response and status; the endpoint follows planType as in addBookAGroundPaymentRequest.
     * isPayment is set only on TXN_SUCCESS.
     */
    fun updateBookGroundPayment(status: String?, paymentResponse: JsonObject?) {
        var bookAGroundPaymentRequest = JsonObject().apply {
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
                    showPaymentResult(false, getString(R.string.payment_fail), error.message)
                } else {
                    e.b("updateBookAGroundPayment Response $response")
                    this@MakePaymentActivityKt.paymentResponse = response!!.jsonObject
                    if (status.equals("TXN_SUCCESS", true)) {
                        showPaymentResult(true, getString(R.string.payment_successful), this@MakePaymentActivityKt.paymentResponse?.optString("message"))
                        isPayment = true
                    } else {
                        showPaymentResult(false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))

                    }
                }
                v.b2(progressDialog)
            }
        })

    }

    /**
     * Builds a centered text paint with the given color resource, size and font asset;
     * Typeface.createFromAsset throws for an asset it cannot find, which captureShareBitmap
     * catches.
     */
    fun createTextPaint(color: Int, textSize: Float, typefaceName: String): Paint {
        val face = Typeface.createFromAsset(assets, typefaceName)
        return Paint().apply {
            setColor(ContextCompat.getColor(this@MakePaymentActivityKt, color))
            setTextAlign(Paint.Align.CENTER)
            setTypeface(face)
            setTextSize(textSize)
        }
    }

    /**
     * Invalid card input is only logged; creditCard keeps whatever S stored before.
     */
    override fun i() {
        e.b("onInvalidCardTypedb ---")
    }

    /**
     * Reads the net_banking block: x follows is_enable, popular_banks and banks replace their
     * lists only when non-empty, and x is hidden if both lists end up empty. Missing arrays keep
     * the previous lists.
     */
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

    /**
     * True once an update call has answered; onBackPressed then returns RESULT_OK with
     * purpose-specific extras.
     */
    var isPayment = false
    /**
     * Taken from is_claim_annum_tshirt; it selects message_new over message.
     */
    var isClaimAnnumTshirt = false

    var selectedPlanName: String? = null

    /**
     * Inflates r1 and sets K as the action bar with an up arrow; listeners are attached before the
     * settings request is sent, and PaymentSettingCallback handles that reply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = r1.c(layoutInflater)
        setContentView(binding.b())
        q.a(this)
        setSupportActionBar(binding.K)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setElevation(0.0f)
        setClickListeners()
        fetchPaymentScreenSetting()
    }

    /**
     * Passes three request tags to a.a before stopping; premiumFeatureAddPaymentRequest is the tag
     * submitPaymentRequest uses with a.b.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getUserPaymentDetails")
        com.microsoft.clarity.d7.a.a("removeRegisteredDevice")
        com.microsoft.clarity.d7.a.a("premiumFeatureAddPaymentRequest")
        super.onStop()
    }

    /**
     * Hides the checkout view C, then parses the Razorpay data into a Gson JsonObject and adds
     * STATUS TXN_SUCCESS and TXNID set to the payment id before routing it. The data must parse to
     * a JSON object, because the result is cast.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData) {
        binding.C.visibility = View.GONE
        com.microsoft.clarity.xl.e.b("success $razorpayPaymentId")
        com.microsoft.clarity.xl.e.b("success data ${paymentData.getData()}")
        val je = JsonParser()
        val mJson = je.parse(paymentData.getData().toString())
        val responseObject = mJson as JsonObject
        responseObject.addProperty("STATUS", "TXN_SUCCESS")
        responseObject.addProperty("TXNID", razorpayPaymentId)

        handlePaymentResult("TXN_SUCCESS", responseObject)
    }

    /**
     * Builds the failure payload from errorDescription when it parses as a JSON object; any other
     * text leaves an empty object. STATUS TXN_FAILURE and an empty TXNID are added, so the update
     * call always receives the failure.
     */
    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData) {
        binding.C.visibility = View.GONE
        com.microsoft.clarity.xl.e.b("onPaymentError $errorCode  Strig $errorDescription")
        com.microsoft.clarity.xl.e.b("Error data ${paymentData.getData()}")
        var responseObject = JsonObject()
        try {
            val je = JsonParser()
            val mJson = je.parse(errorDescription.toString())
            responseObject = mJson as JsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }
        responseObject.addProperty("STATUS", "TXN_FAILURE")
        responseObject.addProperty("TXNID", "")

        handlePaymentResult("TXN_FAILURE", responseObject)
    }

    /**
     * Records the Razorpay method name and sets paymentId to 2; callers set this before
     * startPayment so the options and payment_id agree.
     */
    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod
        paymentId = 2
    }

    // Sends the payment result to the update request that matches the payment purpose
    fun handlePaymentResult(
        status: String?,
        responseObject: JsonObject?,
    ) {
        if (paymentRequestDetails?.getPaymentFor().equals("go_pro")) {
            // Same recurring test as proceedWithGoProPayment. A recurring go_pro result goes to
            // the subscription update, where success means a status of exactly TXN_SUCCESS with
            // case counted.
            if ((paymentMethod.equals("upi") &&
                    binding.f.isChecked) ||
                (paymentMethod.equals("card") &&
                    binding.e.isChecked)
            ) {
                updateSubscriptionPayment(responseObject, status.equals("TXN_SUCCESS"))
            } else {
                updatePayment(status, responseObject)
            }
        } else if (paymentRequestDetails?.getPaymentFor().equals("BUY_T_SHIRTS")) {
            // BUY_T_SHIRTS uses updateMarketPlacePayment2, not the market_place update.
            updateMarketPlacePayment2(status, responseObject)
        } else if (paymentRequestDetails?.getPaymentFor().equals("market_place")) {
            updateMarketPlacePayment(status, responseObject)
        } else if (paymentRequestDetails?.getPaymentFor().equals("GIFT_PRO")) {
            updatePayment(status, responseObject)
        } else if (paymentRequestDetails?.getPaymentFor().equals("LIVE_STREAM") ||
            paymentRequestDetails?.getPaymentFor().equals("SCORE_TICKER")
        ) {
            updateLiveStreamPayment(status, responseObject)
        } else if (paymentRequestDetails?.getPaymentFor().equals("SUPER_SPONSOR")) {
            updateSuperSponsorPayment(status, responseObject)
        } else if (paymentRequestDetails?.getPaymentFor().equals("BOOK_A_GROUND")) {
            updateBookGroundPayment(status, responseObject)
        }
    }

    /**
     * Marks the stored user pro on this device with promoCode as plan type, writes 0 to
     * pref_is_trial_pro and pref_is_trial_check through r.f, and saves the user as JSON. A current
     * user is required, since it is read with !!.
     */
    fun setUserAsPro() {
        val user = NorviRex.getInstance().getCurrentUser()!!
        user.setIsPro(1)
        user.setIsValidDevice(1)
        user.setProPlanType(promoCode)
        val preferences = r.f(this, com.microsoft.clarity.z6.b.m)
        preferences.p("pref_is_trial_pro", 0)
        r.f(this, com.microsoft.clarity.z6.b.m).p("pref_is_trial_check", 0)
        NorviRex.getInstance().setCurrentUser(user.toJson())
    }

    /**
     * Adds plan_id to the Razorpay payload and reports the recurring go_pro result. On a server
     * error only the message reaches g.A and the form stays shown. Otherwise paymentResponse and
     * the shirt flag are updated, the result is shown, the user is marked pro on success, and
     * isPayment is set for any non-error reply.
     */
    fun updateSubscriptionPayment(responseObject: JsonObject?, isSuccess: Boolean) {
        responseObject?.addProperty("plan_id", planId)
        val call = NorviRex.apiClient.updateSubscriptionPaymentRequestAlt(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            responseObject,
        )
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "updateSubcriptionPaymentRequest",
            call,
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        val message = err.message
                        com.microsoft.clarity.z6.g.A(this@MakePaymentActivityKt, message)
                        v.b2(progressDialog)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("updateSubcriptionPaymentRequest $response")
                    paymentResponse = response!!.jsonObject
                    isClaimAnnumTshirt = paymentResponse?.optInt("is_claim_annum_tshirt") == 1
                    planType = paymentResponse?.optString("plan_type")
                    if (isSuccess) {
                        showPaymentResult(
                            true,
                            getString(R.string.payment_successful),
                            if (isClaimAnnumTshirt) {
                                paymentResponse?.optString("message_new")
                            } else {
                                paymentResponse?.optString("message")
                            },
                        )
                        setUserAsPro()
                    } else {
                        showPaymentResult(
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg),
                        )
                    }
                    isPayment = true
                    v.b2(progressDialog)
                }
            },
        )
    }

    /**
     * SUPER_SPONSOR report with customer, transaction and order ids from payTmRequestParams, plan,
     * payment and tournament ids, and the raw response. isPayment is set only on TXN_SUCCESS.
     */
    fun updateSuperSponsorPayment(status: String?, responseObject: JsonObject?) {
        val requestObject = JsonObject()
        requestObject.addProperty("cust_id", payTmRequestParams?.customerId)
        requestObject.addProperty("payment_transaction_id", payTmRequestParams?.paymentTransactionId)
        requestObject.addProperty("order_id", payTmRequestParams?.orderId)
        requestObject.add("payment_response", responseObject)
        requestObject.addProperty("plan_id", paymentRequestDetails?.getPlanId())
        requestObject.addProperty("payment_id", paymentId)
        requestObject.addProperty("tournament_id", paymentRequestDetails?.getMarketPlaceOrJobOrTournamentId())
        requestObject.addProperty("status", status)
        com.microsoft.clarity.xl.e.b("updateSuperSponsorPayment $requestObject")
        val call = NorviRex.apiClient.updateSuperSponsorPaymentAlt(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            requestObject,
        )
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "updateSuperSponsorPayment",
            call,
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("updateSuperSponsorPaymenterr $err")
                        showPaymentResult(false, getString(R.string.payment_fail), err.message)
                        v.b2(progressDialog)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("updateLiveStreamPayment Response $response")
                    paymentResponse = response!!.jsonObject
                    if (status.equals("TXN_SUCCESS", true)) {
                        showPaymentResult(
                            true,
                            getString(R.string.payment_successful),
                            paymentResponse?.optString("message"),
                        )
                        isPayment = true
                    } else {
                        showPaymentResult(
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg),
                        )
                    }
                    v.b2(progressDialog)
                }
            },
        )
    }

    /**
     * BUY_T_SHIRTS report with the same body shape as updateMarketPlacePayment but sent through
     * apiClient.updatePaymentRequestAlt; on success showPaymentResult finishes the screen.
     */
    fun updateMarketPlacePayment2(status: String?, responseObject: JsonObject?) {
        val updatePaymentRequest = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            0,
            payTmRequestParams!!.checksum,
            responseObject,
            status,
            paymentRequestDetails?.getSellerOrJobUserId()?.toString() ?: "-1",
            paymentRequestDetails?.getMarketPlaceOrJobOrTournamentId()?.toString() ?: "-1",
            v.j0("yyyy-MM-dd"),
        )
        com.microsoft.clarity.xl.e.b("updateMarketPlacePaymentRequest $updatePaymentRequest")
        val call = NorviRex.apiClient.updatePaymentRequestAlt(
            v.m4(this),
            NorviRex.getInstance().accessToken2,
            updatePaymentRequest,
        )
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "updatePaymentRequest",
            call,
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                        showPaymentResult(false, getString(R.string.payment_fail), err.message)
                        v.b2(progressDialog)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("updatePaymentRequest $response")
                    val jsonObject = response!!.jsonObject
                    if (status.equals("TXN_SUCCESS", true)) {
                        showPaymentResult(
                            true,
                            getString(R.string.payment_successful),
                            jsonObject.optString("message"),
                        )
                    } else {
                        showPaymentResult(
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg),
                        )
                    }
                    isPayment = true
                    v.b2(progressDialog)
                }
            },
        )
    }

    /**
     * Only RESULT_OK results are handled. A bank from BankListActivity selects netbanking and
     * starts the payment at once; results for any other request code go to Razorpay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == bankListRequestCode) {
                selectedPaymentData = data?.extras?.get("selectedBank") as PaymentDataModel?
                onPaymentMethodSelected("netbanking")
                startPayment()
            } else if (razorpay != null) {
                razorpay?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * While C is visible, back closes the checkout and tells Razorpay, and the screen stays.
     * Otherwise, after an update call, market_place adds hasAddOption or is_market_place according
     * to p.b's text and LIVE_STREAM adds the streaming ids with extra_is_start_streaming false;
     * v.P(this) is then called.
     */
    override fun onBackPressed() {
        com.microsoft.clarity.xl.e.b("onPaymentError ---")
        if (binding.C.visibility == View.VISIBLE) {
            binding.C.visibility = View.GONE
            razorpay?.onBackPressed()
        } else {
            if (isPayment) {
                val intent = Intent()
                if (paymentRequestDetails?.getPaymentFor().equals("market_place")) {
                    if (binding.p.b.text.toString()
                            .equals(
                                getString(R.string.btn_post_your_first_ad),
                                ignoreCase = true,
                            )
                    ) {
                        intent.putExtra(
                            "hasAddOption",
                            true,
                        )
                    } else if (binding.p.b.text.toString()
                            .equals(
                                getString(R.string.btn_take_me_to_market_place),
                                ignoreCase = true,
                            )
                    ) {
                        intent.putExtra("is_market_place", true)
                    }
                } else if (paymentRequestDetails?.getPaymentFor().equals("LIVE_STREAM")) {
                    intent.putExtra(
                        "extra_is_start_streaming",
                        false,
                    )
                    intent.putExtra(
                        "extra_transaction_id",
                        paymentResponse?.optInt("streaming_paid_transaction_id"),
                    )
                    intent.putExtra(
                        "extra_streaming_purchased_plan_inning",
                        paymentResponse?.optInt("live_streaming_purchased_plan_inning"),
                    )
                }
                setResult(RESULT_OK, intent)
            }
            v.P(this)
        }
    }

    /**
     * Moves focus to the holder name h when the card input reports a CVV.
     */
    override fun o(cvv: String) {
        binding.h.requestFocus()
    }

    /**
     * Requests the settings for this purpose, sending null when there are no payment details;
     * PaymentSettingCallback receives the dialog.
     */
    fun fetchPaymentScreenSetting() {
        val progressDialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b(
            "getPaymentScreenSetting",
            NorviRex.apiClient.getPaymentScreenSetting(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                paymentRequestDetails?.getPaymentFor(),
            ),
            PaymentSettingCallback(progressDialog, this),
        )
    }

    /**
     * Requests plan data for the request's plan id and renew flag, each 0 when absent; the dialog
     * comes from v.P3 rather than v.O3.
     */
    fun fetchPaymentScreenPlanData() {
        val progressDialog = v.P3(this, true, false)

        com.microsoft.clarity.d7.a.b(
            "getPaymentScreenPlanData",
            NorviRex.apiClient.getPaymentScreenPlanData(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                paymentRequestDetails?.getPlanId() ?: 0,
                paymentRequestDetails?.isRenewPlan() ?: 0,
            ),
            PaymentPlanDataCallback(progressDialog, this),
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private var isPlanChange: Boolean =false

    private var isRecurring: Boolean =false

    private lateinit var planName: String

    private var aggregatorId: Int?=0

    private var inputAmount: String?=null

    private var couponMasterId: Int = 0

    private var razorpayOrderId: String?= null

    /**
     * Saves the email typed in i along with the stored profile values; the request body is
     * jsonObj, whose user_id key and value pass through z6.a.d first. Without a current user
     * nothing is sent.
     */
    fun updateUserProfile() {
        val user = NorviRex.getInstance().currentUser
        if (user != null) {

            val updateProfileRequest = UpdateProfileRequest(
                user.userId,
                user.name,
                "${user.cityId}",
                "${binding.i.text}",
                "${user.pkPlayingRoleId}",
                user.battingHand,
                "${user.pkBowlingTypeId}",
                user.dob,
                user.gender
            )

            val jsonObj = JsonObject()
            try {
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
                NorviRex.apiService.updateUserProfileAlt(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    jsonObj
                ),
                EmailUpdateCallback(user, this))
        }
    }

    /**
     * Requests the active offers; ProActiveOffersCallback receives the dialog and this activity.
     */
    fun fetchProActiveOffers() {
        val loader = v.O3(this@MakePaymentActivityKt, true)
        com.microsoft.clarity.d7.a.b("getProActiveOffers",
            NorviRex.apiService.getProActiveOffersAlt(
                v.m4(this),
                NorviRex.getInstance().accessToken2
            ),
            ProActiveOffersCallback(loader, this@MakePaymentActivityKt))
    }

    /**
     * Saves the typed mobile with the user's country code; without a current user nothing is sent.
     */
    fun updateUserMobile() {
        val jsonObjUser = JsonObject()
        val user = NorviRex.getInstance().currentUser
        if (user != null) {
            jsonObjUser.addProperty("country_code", user.countryCode)
            jsonObjUser.addProperty("mobile", "${binding.j.text}")
            com.microsoft.clarity.xl.e.b("updateUserMobileNumber $jsonObjUser")

            //update mobile no and country code
            com.microsoft.clarity.d7.a.b("update_user",
                NorviRex.apiService.updateUserMobileNumberAlt(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    jsonObjUser
                ),
                MobileUpdateCallback(user, this)
            )
        }
    }

    /**
     * Checks in order: paymentId not below 0, then, when v is visible, v.k2 and v.j2 on the email,
     * then, when w is visible, v.k2 on the mobile and its length. The first failure focuses its
     * field, scrolls to it and passes the message to g.A.
     */
    fun validatePaymentInputs(): Boolean
    {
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
            // Reached when the length is above maxMobileLength or below maxItems: with both at 10,
            // "98765" fails here and "9876543210" passes.
            binding.j.requestFocus()
            scheduleContentCapture(binding.w)
            g.A(this, getString(R.string.error_please_enter_valid__phone_number))
            return false
        }
        return true
    }

    /**
     * Sends the code in k with planAmount and the plan id to the streaming or the general promo
     * endpoint. On success the code moves to M, W keeps the price before the coupon, R shows the
     * new one, and the coupon and mapping ids are stored. The recurring toggles are switched off,
     * so a go_pro payment with a coupon takes the one-off path.
     */
    fun applyPromoCode()
    {
        v.c2(this@MakePaymentActivityKt)

        val call =  if (paymentRequestDetails?.paymentFor == "LIVE_STREAM"
            || paymentRequestDetails?.paymentFor == "SCORE_TICKER")
         {
                 NorviRex.apiService.applyStreamingPromoCode(
                     v.m4(this), NorviRex.getInstance().accessToken2, buildPromoCodeRequest()
             )
        } else {
                 NorviRex.apiService.applyPromoCode(
                     v.m4(this), NorviRex.getInstance().accessToken2, buildPromoCodeRequest()
             )
        }

        progressDialog = v.O3(this@MakePaymentActivityKt, true)
        com.microsoft.clarity.d7.a.b("applyPromoCode", call, object : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error == null)
                {
                    // data is cast to JsonObject and copied into org.json, so optString and optInt
                    // read missing keys as "" and 0.
                    val jsonObject = JSONObject((response!!.data as JsonObject).toString())
                    com.microsoft.clarity.xl.e.b("applyPromoCode $jsonObject")

                    g.F(this@MakePaymentActivityKt, jsonObject.optString("message").toString())
                    binding.apply {
                        r.visibility=View.VISIBLE
                        s.visibility=View.GONE
                        M.text="${k.text}"
                        k.setText("")
                        W.visibility=View.VISIBLE
                        W.text="${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(com.norvirex.norvirex.R.string.rupees) else paymentRequestDetails?.currency}${displayPrice}"
                    }
                    isPaymentInitiated=true
                    // The promo call's discount_amount is the price to pay after the coupon; it
                    // goes in displayPrice (sent as amount) and the coupon id in discountAmount
                    // (sent as coupon_master_id). W, set above, keeps the price before the coupon.
                    displayPrice=jsonObject.optString("discount_amount").toString()

                    binding.R.text="${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}${displayPrice}"
                    discountAmount=jsonObject.optInt("coupon_master_id")
                    userCouponMappingId=jsonObject.optInt("user_coupon_mapping_id")

                    paymentStatus=jsonObject.optString("invalid_payment_message")

                    binding.apply {
                        // Unchecking f fires onToggleChanged, which rebuilds the UPI list.
                        f.isChecked=false
                        I.visibility=View.GONE
                        e.isChecked=false
                        H.visibility=View.GONE
                    }

                    binding.R.setTextColor(androidx.core.content.ContextCompat.getColor(this@MakePaymentActivityKt, R.color.win_team))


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
        // Cached plan data is applied without a network call; the fetch below fills
        // pricingPlanPayment and shows it.
        pricingPlanPayment?.let {
            showInsightPricingPlan(it)
            return
        }

        // The renew and upgrade flags default to 0, and ProDrawerPlanCallback receives the dialog.
        val dialog = v.O3(this@MakePaymentActivityKt, true)
        com.microsoft.clarity.d7.a.b("getProDrawerPlanData",
            NorviRex.apiService.getProDrawerPlanData(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                paymentRequestDetails?.isRenewPlan ?: 0,
                paymentRequestDetails?.isUpgradePlan ?: 0
            ),
            ProDrawerPlanCallback(dialog, this))
    }

    /**
     * Checks number, expiry, CVV and holder name in that order, stopping at the first failure with
     * a message and focus on that field; v.c2 runs first.
     */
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
        // Each view is wired to its handler here; the three list taps on F, G and D stop with
        // please_login_msg for a logged-out user.
        binding.b.setOnClickListener { onCancelClick(this@MakePaymentActivityKt, it) }
        binding.f.setOnCheckedChangeListener { buttonView, isChecked -> onToggleChanged(this@MakePaymentActivityKt, buttonView, isChecked) }
        binding.Q.setOnClickListener { onToggleVisibilityClick(this@MakePaymentActivityKt, it) }
        binding.b0.setOnClickListener { toggleDetailsPanel() }
        binding.d.setOnClickListener { onPayClick(this@MakePaymentActivityKt, it) }
        binding.c.setOnClickListener { onCardPaymentClick(this@MakePaymentActivityKt, it) }
        binding.F.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {

                if (NorviRex.getInstance().isUserLoggedOut){
                    g.H(this@MakePaymentActivityKt,getString(R.string.please_login_msg))
                    return
                }

                // The tapped position indexes upiApps directly.
                selectedUpiApp = upiApps?.get(position)

                // An app with neither a package nor an icon goes through the form check first
                if (selectedUpiApp?.packageName.isNullOrEmpty() && selectedUpiApp?.iconBase64.isNullOrEmpty()) {
                    if (validatePaymentInputs()) {
                        showPaymentGatewayDialog()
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

                // A wallet tap pays at once with that wallet's code.
                selectedPaymentData = paymentDataList?.get(position)
                onPaymentMethodSelected("wallet")

                startPayment()

            }
        })


        binding.x.setOnClickListener { onBankSelectClick(this@MakePaymentActivityKt, it) }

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



                // An offer tap fills k with the offer's coupon code and applies it through N, the
                // same path as a typed code.
                binding.k.setText((offersAdapter?.data?.get(position) as PromoCodeModel?)?.couponCode)

                offersAdapter?.notifyDataSetChanged()

                binding.N.callOnClick()

            }
        })

        binding.N.setOnClickListener { onApplyPromoClick(this@MakePaymentActivityKt, it) }

        binding.Y.setOnClickListener { onPlanChangeClick(this@MakePaymentActivityKt, it) }

        binding.p.b.setOnClickListener { onActionButtonClick(this@MakePaymentActivityKt, it) }
        binding.P.setOnClickListener { onSubmitClick(this@MakePaymentActivityKt, it) }

    }

    /**
     * amount is planAmount, not displayPrice, so a second coupon is priced against the plan price;
     * type is paymentFor.
     */
    fun buildPromoCodeRequest(): JsonObject =JsonObject().apply {
        addProperty("coupon_code", "${binding.k.text}")
        addProperty("amount", planAmount)
        addProperty("plan_id", planId)
        addProperty("type",paymentRequestDetails?.paymentFor)
    }

    var planJson: JSONObject? = null

    var isRenew = false

    private var transactionId: String? = null



    var planPosition = 0

    private var paymentJson: JSONObject? = null

    var source: String? = null


    private var orderId: String? = null

    private var subscriptionId: String? = null

    private var currencyCode: String? = null

    /**
     * Set from plan_type in the update and subscription replies.
     */
    var planType: String? = null

    /**
     * Merchant label for the gateway events: a UPI app gives its name, the Enter UPI entry gives
     * Other VPA, banks and wallets give their title, and cards and anything else give an empty
     * string.
     */
    fun getPaymentMethodTitle(): String? {
        return when (paymentMethod) {
            "upi" -> if (selectedUpiApp?.packageName.isNullOrEmpty()) "Other VPA" else selectedUpiApp?.appName
            "netbanking",
            "wallet" -> selectedPaymentData?.title

            else -> ""
        }
    }

    /**
     * Stacks three parts on raw_background: the logo centered 10 px from the top, contentView
     * below it, and an 80 px strip with website_link centered at baseline 30. A 1080×600 view with
     * a 200×100 logo gives a 1080×780 bitmap, with the logo at x 440 and the view at y 110. A null
     * or zero-sized contentView makes createBitmap throw, and null is returned.
     */
    fun captureShareBitmap(): Bitmap? {
        try {
            val resultBitmap = Bitmap.createBitmap(contentView?.width ?: 0, contentView?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            contentView?.draw(canvas)

            val bmpWithTextWatermark = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWater = Canvas(bmpWithTextWatermark)
            val paint: Paint =
                createTextPaint(R.color.black, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasWater.drawText(
                getString(R.string.website_link),
                (canvasWater.width / 2).toFloat(),
                30f,
                paint
            )

            val finalBmp = Bitmap.createBitmap(
                resultBitmap.width,
                resultBitmap.height + logo.height + bmpWithTextWatermark.height,
                Bitmap.Config.ARGB_8888
            )
            val canvasFinal = Canvas(finalBmp)
            canvasFinal.drawColor(ContextCompat.getColor(this, R.color.raw_background))
            canvasFinal.drawBitmap(logo, (resultBitmap.width / 2) - (logo.width / 2).toFloat(), 10f, null)
            canvasFinal.drawBitmap(resultBitmap, 0f, (logo.height + 10).toFloat(), null)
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

    /**
     * Requests a Razorpay subscription id: plan 5 is sent as type monthly and any other plan as
     * yearly. The reply goes to applyPaytmParams with the subscription flag, so Razorpay receives
     * subscription_id instead of order_id.
     */
    fun requestSubscription(clickType: Int, planId: Int) {
        progressDialog = AppUtils.showProgress(this, true)
        val jsonObjectCreateSubscription = JsonObject()
        jsonObjectCreateSubscription.addProperty("plan_id", planId)
        if (planId == 5)
            jsonObjectCreateSubscription.addProperty("type", "monthly")
        else
            jsonObjectCreateSubscription.addProperty("type", "yearly")

        AppLogger.debug("getsubscription_id $jsonObjectCreateSubscription")
        ApiClient.callApi(
            "getsubscription_id",
            NorviRex.apiService.getSubscriptionId(
                AppUtils.getApiHeader(this),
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

    /**
     * Only forwards to shareImage; the share handlers set shareMessage and contentView before
     * calling it.
     */
    fun reloadPaymentOptions() {
        shareImage()
    }

    /**
     * Posts to J so the scroll runs after pending layout, then smooth-scrolls to the view's screen
     * position plus its height and scroll offsets: a view at screen y 800, 120 tall and unscrolled
     * sends J to y 920.
     */
    fun scheduleContentCapture(v: View) {
        binding.J.post {
            val screenLoc = intArrayOf(0, 0)
            v.getLocationOnScreen(screenLoc)
            binding.J.smoothScrollTo(screenLoc[0] + v.scrollX, screenLoc[1] + v.height + v.scrollY)
        }
    }

    override fun n1(cardType: CardType) {}
}










