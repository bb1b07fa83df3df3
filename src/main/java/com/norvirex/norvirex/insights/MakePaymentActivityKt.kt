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
import com.microsoft.clarity.mp.y
import com.microsoft.clarity.o7.r1
import com.microsoft.clarity.z6.v
import com.razorpay.ApplicationDetails
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.models.CreditCard
import org.json.JSONObject

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    d1, com.microsoft.clarity.km.c {

    /**
     * Accessed by every handler below. Calling one before the binding is assigned throws, because
     * the property is lateinit.
     */
    lateinit var binding: r1

    var progressDialog: Dialog? = null
    var razorpay: Razorpay? = null

    var planData: PaymentScreenPlanData? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var offersAdapter: ProActiveOffersAdapterKt? = null
    /**
     * paymentId and retryCount start at 0 for each new instance of the screen.
     */
    var paymentId = 0
    var retryCount = 0
    var selectedIndex = 0
    var selectedIndex2 = 0
    var selectedUpiApp: UpiAppDetails? = null
    var lastResponse: JSONObject? = null
    var selectedPaymentData: PaymentDataModel? = null
    var upiAppsAdapter: UPIAppsAdapterKt? = null
    var selectedPaymentMethod: String? = null
    val bankListRequestCode = 1
    var promoCodes: ArrayList<PromoCodeModel> = arrayListOf()

    var planId: Int? = 0
    var upiApps: ArrayList<UpiAppDetails>? = arrayListOf()
    var bankList: ArrayList<PaymentDataModel> = arrayListOf()
    var popularBankList: ArrayList<PaymentDataModel> = arrayListOf()
    var paymentDataList: ArrayList<PaymentDataModel>? = arrayListOf()

    var planAmount: String = ""
    var promoCode: String = ""
    var displayPrice: String = ""
    var isPaymentSuccessful = false
    /**
     * -1 means no promo discount. onPlanChangeClick puts it back to -1.
     */
    var discountAmount: Int? = -1
    var isFirstLoad = true
    /**
     * -1 means no promo code is applied. It is reset together with discountAmount.
     */
    var promoCodeId: Int? = -1
    var paymentFor: String? = null
    var paymentResponse: JSONObject? = null
    var paymentStatus = ""
    var eventTag = ""
    var discountCode = ""
    var isPromoCodeApplied = false
    var couponCode = ""
    var paymentMethod = ""
    var payTmRequestParams: PayTmRequestParams? = null
    var shareMessage: String? = ""
    var contentView: View? = null
    var creditCard: CreditCard? = null
    var maxMobileLength = 10
    var country: Country? = null
    var maxItems = 10
    var pricingPlanPayment: InsightPricingPlanPaymentKt? = null

    // Click and callback handlers; each one acts on the activity passed in.
    companion object {

        /**
         * A logged-out user only gets the login prompt; startPayment is never reached until they
         * sign in.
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

        @JvmStatic
        fun onBankSelectClick(activity: MakePaymentActivityKt, view: View) {
            if (NorviRex.getApp().isUserLoggedOut) {
                val string = activity.getString(R.string.please_login_msg)
                com.microsoft.clarity.z6.g.H(activity, string)
                return
            }
            // The bank list is only opened when the payment inputs pass validation. The chosen
            // bank comes back through the activity result tagged with bankListRequestCode.
            if (activity.validatePaymentInputs()) {
                val intent = Intent(activity, BankListActivity::class.java)
                intent.putExtra("bankList", activity.bankList)
                intent.putExtra("popularBankList", activity.popularBankList)
                // bankListRequestCode is 1. A result handler has to match that same value to pick
                // up the selected bank.
                activity.startActivityForResult(intent, activity.bankListRequestCode)
                v.e(activity, true)
            }
        }

        @JvmStatic
        fun onApplyPromoClick(activity: MakePaymentActivityKt, view: View) {
            if (!v.l2(activity.binding.k.text.toString())) {
                activity.applyPromoCode()
            } else {
                com.microsoft.clarity.z6.g.A(activity, activity.getString(R.string.err_enter_promo_code))
            }
        }

        @JvmStatic
        fun onPlanChangeClick(activity: MakePaymentActivityKt, view: View) {
            activity.binding.s.visibility = View.VISIBLE
            activity.binding.r.visibility = View.GONE
            activity.displayPrice = activity.planAmount  //move plan amt to display price
            // If currency is null or empty, the rupees string is used instead. For example, a null
            // currency with planAmount "499" shows the rupees string followed by 499.
            activity.binding.R.text = "${
                if (activity.paymentRequestDetails?.currency.isNullOrEmpty()) activity.getString(R.string.rupees)
                else activity.paymentRequestDetails?.currency
            }${activity.displayPrice}"
            activity.binding.R.setTextColor(com.microsoft.clarity.h0.b.c(activity, R.color.dark_gray))
            activity.binding.W.visibility = View.GONE
            activity.discountAmount = -1
            activity.promoCodeId = -1
            activity.isPromoCodeApplied = false

            // The subscription section is shown only when the flag is exactly 1. A null flag or
            // any other value leaves its visibility unchanged.
            val subscriptionEnabledForPlan = activity.planData?.isSubscriptionEnabledForPlan
            if (subscriptionEnabledForPlan != null && subscriptionEnabledForPlan == 1) {
                activity.binding.I.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun onActionButtonClick(activity: MakePaymentActivityKt, view: View) {
            // The branch is picked by comparing the button's current label with string resources,
            // ignoring case. The label and these resources must stay in step, or a tap falls
            // through to a later branch.
            if (activity.binding.p.b.text.toString().equals(
                    activity.getString(R.string.explore_pro),
                    true
                )
            ) {
                val user = NorviRex.getApp().currentUser
                // Pro landing opens only for a user whose isValidDevice is 1. The screen still
                // returns RESULT_OK and finishes either way.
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
                val i = Intent()
                if (activity.binding.p.b.text.toString()
                        .equals(activity.getString(R.string.btn_post_your_first_ad), true)
                ) {
                    // hasAddOption tells the caller to go on to posting an ad once this screen
                    // closes.
                    i.putExtra("hasAddOption", true)
                    activity.setResult(Activity.RESULT_OK, i)
                    v.P(activity)
                } else if (activity.binding.p.b.text.toString()
                        .equals(activity.getString(R.string.btn_take_me_to_market_place), true)
                ) {
                    val marketIntent = Intent(activity, NewsFeedActivity::class.java)
                    marketIntent.putExtra("extra_parent_position", 3)
                    // NEW_TASK with CLEAR_TASK makes the news feed the only screen in the task.
                    // The value 3 in extra_parent_position is handed to it.
                    marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(marketIntent)
                    v.e(activity, true)
                    v.b2(activity.progressDialog)
                }
            } else if (activity.paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND")) {
                activity.setResult(Activity.RESULT_OK)
                v.P(activity)
            } else {
                // Returns from the result view to the payment details: the result panel is hidden
                // and the details panels are shown again.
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

        @JvmStatic
        fun onHomeClick(activity: MakePaymentActivityKt, view: View) {
            val i1 = Intent(activity, NewsFeedActivity::class.java)
            // The value 0 in extra_parent_position is passed to the news feed. The flags clear
            // every screen below it.
            i1.putExtra("extra_parent_position", 0)
            i1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(i1)
            v.e(activity, true)
        }

        @JvmStatic
        fun onShareGiftProClick(
            activity: MakePaymentActivityKt,
            paymentScreenBinding: r1,
            view: View
        ) {
            activity.paymentFor = "https://sports-app.example/gift-pro"
            // Spaces are swapped for hyphens so the value can be embedded in the share message as
            // one token.
            activity.paymentFor = activity.paymentFor?.replace(" ", "-")
            activity.shareMessage = activity.getString(R.string.share_gift_pro_message, activity.paymentFor)
            activity.contentView = paymentScreenBinding.n.g
            activity.reloadPaymentOptions()
        }

        @JvmStatic
        fun onShareStreamingClick(
            activity: MakePaymentActivityKt,
            paymentScreenBinding: r1,
            view: View
        ) {
            // optString gives an empty string when the key is absent. If paymentResponse itself is
            // null, shareMessage becomes null.
            activity.shareMessage = activity.paymentResponse?.optString("live_streaming_screen_share_text")
            activity.contentView = paymentScreenBinding.n.k
            activity.reloadPaymentOptions()
        }

        @JvmStatic
        fun onContactScorerClick(activity: MakePaymentActivityKt, view: View) {
            // The dialog is shown only for the planType equal to the Q constant. Any other plan
            // type, including null, opens the news feed instead.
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

        @JvmStatic
        fun onDialogPositiveClick(activity: MakePaymentActivityKt, view: View) {
            // Only the positive button acts. Streaming extras go back to the caller only after a
            // successful payment, but the screen closes either way.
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
            // The result is set before finish so the caller still receives the streaming extras
            // while the store page opens.
            activity.setResult(Activity.RESULT_OK, i)
            val play = Intent(Intent.ACTION_VIEW)
            play.data = Uri.parse(activity.getString(R.string.app_playstore_streaming_url))
            activity.startActivity(play)
            activity.finish()
        }

        @JvmStatic
        fun onProActionClick(
            showProLanding: Boolean,
            activity: MakePaymentActivityKt,
            paymentScreenBinding: r1,
            view: View
        ) {
            // This follows the same rule as the explore-pro branch of onActionButtonClick: landing
            // opens only on a valid device, and the screen always finishes with RESULT_OK.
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
                // Both result panels are hidden here, unlike onActionButtonClick, which hides only
                // p.
                paymentScreenBinding.q.b().visibility = View.GONE

                paymentScreenBinding.y.visibility = View.VISIBLE
                paymentScreenBinding.m.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun onClaimTShirtClick(activity: MakePaymentActivityKt, view: View) {

            // Analytics is wrapped in try so a logging failure cannot stop the navigation below.
            try {
                q.a(activity).b("claim_tshirt_payment")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val intent = Intent(activity, ClaimTShirtActivityKt::class.java)
            activity.startActivity(intent)
            v.e(activity, true)
            // The intent that started the T-shirt screen is also returned as the result data.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        @JvmStatic
        fun onSareProClick(
            activity: MakePaymentActivityKt,
            proTypeName: y,
            paymentScreenBinding: r1,
            view: View
        ) {
            activity.paymentFor = "https://sports-app.example/go-pro-landing"
            // Spaces in paymentFor are replaced before it is put into the share message.
            activity.paymentFor = activity.paymentFor?.replace(" ", "-")
            val proLabelName = proTypeName.a
            activity.shareMessage = activity.getString(R.string.msg_share_pro_success, proLabelName, activity.paymentFor)
            activity.contentView = paymentScreenBinding.q.f
            activity.reloadPaymentOptions()
        }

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

        @JvmStatic
        fun onDoneClick(activity: MakePaymentActivityKt, view: View) {
            // After a successful payment for the Q plan type, the caller gets
            // extra_is_select_theme. A failed payment closes the screen without it.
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

        @JvmStatic
        fun onUpiAppsLoaded(
            activity: MakePaymentActivityKt,
            result: List<ApplicationDetails>
        ) {
            // Each call appends to upiApps and never clears it, so loading twice lists every app
            // twice. If upiApps is null, nothing is added.
            com.microsoft.clarity.xl.e.b("upi app --- " + result.size)
            for (app in result) {
                activity.upiApps?.add(UpiAppDetails(app.appName, app.iconBase64, app.packageName))
            }
        }

        @JvmStatic
        fun onCloseClick(activity: MakePaymentActivityKt, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onFinishClick(activity: MakePaymentActivityKt, view: View) {
            // An empty Intent goes back with RESULT_OK, so the caller sees success with no extras.
            activity.setResult(Activity.RESULT_OK, Intent())
            v.P(activity)
        }

        @JvmStatic
        fun onNavigateBackClick(activity: MakePaymentActivityKt, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun resetToDetailsView(activity: MakePaymentActivityKt, view: View) {
            activity.title = activity.paymentRequestDetails?.title
            activity.binding.p.b().visibility = View.GONE
            activity.binding.q.b().visibility = View.GONE
            activity.binding.y.visibility = View.VISIBLE
            activity.binding.m.visibility = View.VISIBLE
        }

        @JvmStatic
        fun scrollToView(
            activity: MakePaymentActivityKt,
            editView: View
        ) {
            // top is measured from the view's parent. It lines up with the scroll offset only when
            // the view sits directly in the scrolled content.
            activity.binding.J.scrollTo(0, editView.top)
        }

        @JvmStatic
        fun onCancelClick(activity: MakePaymentActivityKt, view: View) {
            // Back is handled first, and the analytics event is logged afterwards. A logging
            // failure is caught, so it cannot undo or block leaving the screen.
            activity.onBackPressed()

            try {
                // Only go_pro and market_place payments log a cancel event. Both send planAmount,
                // which may still be an empty string.
                if (activity.paymentRequestDetails?.paymentFor.equals("go_pro")) {
                    q.a(activity).b("cancel_pro_button_click", "planAmount", activity.planAmount)
                } else if (activity.paymentRequestDetails?.paymentFor.equals("market_place")) {
                    q.a(activity).b("cancel_market_button_click", "planAmount", activity.planAmount)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun onToggleChanged(
            activity: MakePaymentActivityKt,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // Any toggle change rebuilds the UPI list from the last saved response, whatever
            // isChecked is. lastResponse can still be null here.
            activity.setupUpiApps(activity.lastResponse)
        }

        @JvmStatic
        fun onSubmitClick(activity: MakePaymentActivityKt, view: View) {
            activity.fetchProDrawerPlanData()
        }

        @JvmStatic
        fun onToggleVisibilityClick(activity: MakePaymentActivityKt, view: View) {
            // Hides the panel when it is visible. Otherwise it shows the panel and also calls Z2
            // with the card-number input.
            if (activity.binding.u.visibility == View.VISIBLE) {
                v.x(activity.binding.u)
            } else {
                v.J(activity.binding.u)
                v.Z2(activity.binding.g.getCardNumberInput(), activity)
            }
        }
    }
}
