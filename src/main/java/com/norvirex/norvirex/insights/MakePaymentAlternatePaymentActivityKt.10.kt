package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.q1
import com.microsoft.clarity.z6.v
import com.razorpay.PaymentResultWithDataListener
import java.util.ArrayList
import org.json.JSONObject

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    d1, com.microsoft.clarity.km.c, com.microsoft.clarity.u4.d, com.microsoft.clarity.u4.f,
    com.microsoft.clarity.u4.h {

    companion object

    private var planData: PaymentScreenPlanData? = null
    private var payTmRequestParams: PayTmRequestParams? = null
    private var paymentResponse: JSONObject? = null
    private lateinit var binding: q1
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var offersAdapter: ProActiveOffersAdapterKt? = null
    private var matchId: Int = 0
    private var selectedPosition: Int = 0
    private var promoCodes: ArrayList<PromoCodeModel>? = null
    private var upiApps: ArrayList<UpiAppDetails>? = null
    private var paymentDataList: ArrayList<PaymentDataModel>? = null
    private var source: String? = null
    private var extraInfo: String? = null

    /**
     * Shows the payment result screen and routes by paymentFor, compared case-insensitively. A
     * null paymentRequestDetails or paymentFor falls past every named branch into the final else,
     * where neither LIVE_STREAM test matches, so success calls bindLiveStreamScreen. Each branch
     * logs a success or cancel event, and a failure while logging is printed and ignored so it
     * never hides the result screen.
     */
    fun showPaymentResult(
        isPaymentSuccess: Boolean,
        isPaymentPending: Boolean,
        title: String,
        message: String,
    ) {
        binding.p.b().visibility = View.VISIBLE
        binding.z.visibility = View.GONE
        binding.m.visibility = View.GONE
        binding.p.e.text = title
        this.title = title
        binding.p.d.text = Html.fromHtml(message)

        // The safe call can yield null, so the comparison with true is needed; a null paymentFor
        // is not treated as go_pro.
        if (paymentRequestDetails?.paymentFor?.equals("go_pro", ignoreCase = true) == true) {
            if (isPaymentSuccess) {
                activateProPlan()
                // The result panel's button is hidden before showPaymentResult2 runs, so any
                // button shown for go_pro comes from showPaymentResult2 and not from this screen.
                binding.p.b.visibility = View.GONE
                showPaymentResult2(
                    isPaymentSuccess,
                    isPaymentPending,
                    title,
                    message,
                )
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it, arrayOf(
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
                            it, arrayOf(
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
                // The BUY_T_SHIRTS extra tells the caller the shirt purchase succeeded. finish()
                // only schedules the close, so the analytics call after it still runs.
                val intent = Intent()
                intent.putExtra("BUY_T_SHIRTS", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it, arrayOf(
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
                // Failed shirt payment: the generic result panel is hidden and the shirt-specific
                // panel shown in its place, with its own retry button.
                binding.p.b().visibility = View.GONE
                binding.z.visibility = View.GONE
                binding.q.b().visibility = View.VISIBLE
                binding.q.o.text = "Nay!"
                binding.q.n.text = getString(R.string.tshirt_payment_fail)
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
                binding.p.b.text = getString(R.string.retry_payment)
                binding.q.j.setBackgroundColor(
                    com.microsoft.clarity.h0.b.c(
                        this,
                        R.color.white
                    )
                )

                // The animation call is wrapped so that a failure while loading or playing it does
                // not stop the retry button below from being set up.
                try {
                    binding.q.l.setAnimation(R.raw.tshirt_payment_failed)
                    binding.q.l.s()
                } catch (ex: Exception) {
                    // The failure animation is optional; errors are ignored
                }
                binding.q.e.visibility = View.GONE
                binding.q.b.visibility = View.GONE
                binding.q.c.visibility = View.VISIBLE
                binding.q.c.text = getString(R.string.retry_payment)
                // Retry reopens the payment details from this screen, keeping the same
                // paymentRequestDetails and amounts.
                binding.q.c.setOnClickListener { view: View ->
                    showPaymentDetails(this, view)
                }
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        q.a(this).b(
                            it, arrayOf(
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
                // Stores the market plan flag as "1" before the success screen is drawn, so it is
                // saved even if showing the image fails.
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
                // Only an id of exactly -1 selects the post-your-first-ad button; a null id or a
                // null paymentRequestDetails leaves isAddManually false and the button leads to
                // the market place.
                paymentRequestDetails?.let {
                    val marketPlaceOrJobOrTournamentId = it.marketPlaceOrJobOrTournamentId
                    isAddManually = marketPlaceOrJobOrTournamentId != null && marketPlaceOrJobOrTournamentId == -1

                }
                if (!isAddManually)
                    binding.p.b.text =
                        getString(R.string.btn_take_me_to_market_place)
                else
                    binding.p.b.text = getString(R.string.btn_post_your_first_ad)

                try {
                    // Market events use fixed names and send only planAmount, unlike the other
                    // branches, which use the event names in paymentRequestDetails and also send
                    // source.
                    q.a(this)
                        .b("market_purchase_successful", arrayOf("planAmount", payTmRequestParams?.amount))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A pending payment gets the pending image and no retry button, since retrying
                // could start a second payment while the first is unresolved; a plain failure gets
                // the error image and a retry label.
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
                if (!isPaymentPending)
                    binding.p.b.text = getString(R.string.retry_payment)
                else
                    binding.p.b.visibility = View.GONE
                try {
                    q.a(this)
                        .b("market_plan_cancel", arrayOf("planAmount", payTmRequestParams?.amount))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // For gifting pro plan
        else if(paymentRequestDetails?.paymentFor.equals("GIFT_PRO", ignoreCase = true)) {
            // Gift purchases show a separate gift screen on success; on failure the shared result
            // panel stays up with a retry button.
            if (isPaymentSuccess) {
                showGiftProScreen()
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it, arrayOf(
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
                            it, arrayOf(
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
            if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR", ignoreCase = true)) {
                if (isPaymentSuccess) {
                    bindPaymentStatusScreen()
                    try {
                        paymentRequestDetails?.paymentSuccessFullEventName?.let {
                            q.a(this).b(
                                it, arrayOf(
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
                                it, arrayOf(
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
                // Ground booking success takes its title, body and button text from
                // paymentResponse, replacing the title and message set at the top. If
                // paymentResponse is null these fields are set to null.
                if (isPaymentSuccess) {
                    binding.p.c.setImageResource(R.drawable.payment_successful)
                    binding.p.e.text = paymentResponse?.optString("screen_title")
                    binding.p.d.text = paymentResponse?.optString("screen_body")
                    binding.p.b.text = paymentResponse?.optString("button_text")
                    try {
                        paymentRequestDetails?.paymentSuccessFullEventName?.let {
                            q.a(this).b(
                                it, arrayOf(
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
                                it, arrayOf(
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
            // LIVE_STREAM and SCORE_TICKER share failure handling but bind different views on
            // success.
            if (isPaymentSuccess) {
                if (paymentRequestDetails?.paymentFor.equals(
                        "LIVE_STREAM",
                        ignoreCase = true
                    )
                ) {
                    bindLiveStreamingView()
                } else {
                    // Reached for SCORE_TICKER and also when paymentFor is null, because neither
                    // negated test above matches a null value.
                    bindLiveStreamScreen()
                }

                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        q.a(this).b(
                            it, arrayOf(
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
                // The failure handling is the same as for SUPER_SPONSOR: a pending payment hides
                // the retry button, and otherwise the button is labelled for retry.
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
                            it, arrayOf(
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

}
