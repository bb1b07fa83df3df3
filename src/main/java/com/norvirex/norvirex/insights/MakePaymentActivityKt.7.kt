package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Html
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.r1
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, d1,
    com.microsoft.clarity.km.c {

    private lateinit var binding: r1
    private var selectedIndex = 0
    private var selectedOfferIndex = 0
    private var planData: PaymentScreenPlanData? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    var progressDialog: Dialog? = null
    private var payTmRequestParams: PayTmRequestParams? = null
    private var paymentResponse: JSONObject? = null
    private var proActiveOffersAdapter: ProActiveOffersAdapterKt? = null
    private var promoCodeList: ArrayList<PromoCodeModel>? = null
    private var upiAppList: ArrayList<UpiAppDetails>? = null
    private var eventTag: String? = null
    private var eventSource: String? = null

    companion object


    /**
     * Switches from the payment form to the result view, then applies the look and analytics for
     * the type in paymentRequestDetails?.paymentFor. Type names match exactly and
     * case-sensitively, and an unknown type gets only the shared title and message.
     */
    fun showPaymentResult(success: Boolean, title: String, message: String) {
        // The result panel is made visible and the other two panels are hidden first, so every
        // branch below only has to adjust the contents of the result panel.
        binding.p.b().visibility = View.VISIBLE
        binding.y.visibility = View.GONE
        binding.m.visibility = View.GONE


        binding.p.e.text = title
        setTitle(title)
        // The message is parsed as HTML, so callers may pass markup such as bold text or line
        // breaks.
        binding.p.d.text = Html.fromHtml(message)
        // Branch on the payment type. The value is read with a safe call, so if
        // paymentRequestDetails is null or has no paymentFor, no branch matches. The screen is
        // then left with only the shared title and message set above.
        if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
            if (success) {
                // Pro is activated before the result button is hidden and the status is sent, so
                // the status update already sees the activated state.
                activatePro()
                binding.p.b.visibility = View.GONE
                updateProPaymentStatus(true, title, message)
                // Analytics failures are caught and only printed, so a logging error can never
                // interrupt the result flow. The event is sent only when the request details
                // provide an event name.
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

                // A successful t-shirt purchase returns RESULT_OK with the BUY_T_SHIRTS flag to
                // the caller and closes this screen. The result panel is never left showing for
                // this case.
                val returnIntent = Intent()
                returnIntent.putExtra("BUY_T_SHIRTS", true)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()

                // This runs after finish(), which only schedules the activity to close, so the
                // success event is still sent.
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
                // A failed t-shirt payment uses its own failure panel instead of the shared result
                // panel, so both the result panel and the form are hidden here.
                binding.p.b().visibility = View.GONE
                binding.y.visibility = View.GONE
                binding.q.b().visibility = View.VISIBLE

                binding.q.o.text = "Nay!"
                binding.q.n.text =
                    getString(R.string.tshirt_payment_fail)
                binding.q.o.setTextColor(
                    com.microsoft.clarity.h0.b.c(
                        this,
                        R.color.dark_gray
                    )
                )
                binding.q.n.setTextColor(
                    com.microsoft.clarity.h0.b.c(
                        this,
                        R.color.dark_gray
                    )
                )
                binding.p.c.setImageResource(R.drawable.about)
                binding.p.b.text =
                    getString(R.string.retry_payment)
                binding.q.j.setBackgroundColor(
                    com.microsoft.clarity.h0.b.c(
                        this,
                        R.color.white
                    )
                )
                // An error while loading or playing the failure animation is swallowed on purpose,
                // so the rest of the failure panel still gets set up.
                try {
                    binding.q.l.setAnimation(R.raw.tshirt_payment_failed)
                    binding.q.l.s()
                } catch (ex: Exception) {

                }
                binding.q.e.visibility = View.GONE
                binding.q.b.visibility = View.GONE
                binding.q.c.visibility = View.VISIBLE
                binding.q.c.text =
                    getString(R.string.retry_payment)
                // The retry button sends the user back to the payment details so they can pay
                // again.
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
                // Records that a marketplace plan is now held, before the success image and
                // analytics are set.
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
                // An id of -1 means there is no existing item, so the button asks the user to post
                // their first ad. Any other id takes the user to the marketplace instead.
                if (paymentRequestDetails?.marketPlaceOrJobOrTournamentId == -1) {
                    binding.p.b.text =
                        getString(R.string.btn_post_your_first_ad)
                } else {
                    binding.p.b.text =
                        getString(R.string.btn_take_me_to_market_place)
                }

                // Marketplace uses fixed event names with only the amount attached, unlike the
                // other types, which take their event names from the request details and also
                // attach eventTag.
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
                // On failure the shared result panel shows the unsuccessful image and the button
                // turns into a retry action. The cancel event is sent only when the request
                // details provide a cancel event name.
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
                // Live stream and score ticker share one branch. On success they go to different
                // places: live stream goes to the live tab to refresh its status, and score ticker
                // opens the live streaming screen.
                if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    goToLiveTabToUpDateStatus()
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
                // For ground booking, the title, body and button text come from the server
                // response and replace the shared title and message set above. If paymentResponse
                // is null, these fields are set to null.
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
}
