/*
 * Shows a screen of live streaming plans for a match, loads its content through
 * getLiveStreamPlansLandingDetail and turns the chosen plan into either a payment or a free start.
 * onCreate reads the intent extras and starts the fetch. The fetch callback fills landingModel and
 * the section lists and builds the adapters. Plan taps set selectedPlan and, for plans of type
 * b.P, open PlanPickerDialogFragment. The purchase button checks login, the terms checkbox and
 * selectedPlan, then either hands a free plan's transaction id back to the caller or, after
 * confirmation, lets startPayment build PaymentRequestDetails and open a billing screen whose
 * successful result is passed back to the caller. The language menu refetches the same content, so
 * each bind step clears its list and the plan tap listener is added only once.
 */
package com.norvirex.norvirex.scorecard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.faq.LiveStreamFAQsAdapter
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.l8.p0
import com.microsoft.clarity.l8.z3
import com.microsoft.clarity.o7.m1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONObject

class LiveStreamPlansActivityKt : BaseActivity() {
    /**
     * Created in onCreate before readIntentExtras runs, because readIntentExtras already sets the
     * layout manager on binding.x.
     */
    private lateinit var binding: m1

    /**
     * Taken from the "match_id" extra and 0 when absent. It is sent to the API and the billing
     * screen, and the app bar listener keeps binding.r gone while it is 0.
     */
    private var matchId = 0
    /**
     * Request code shared by startPayment and onActivityResult. Only a result that carries this
     * code and RESULT_OK closes this screen.
     */
    private val paymentRequestCode = 3
    private val defaultMatchCount = 2

    /**
     * Starts at 1 and changes only through setMatchCount. startPayment multiplies the plan price
     * by it for b.P plans, and PlanPickerDialogFragment receives it as its starting value.
     */
    private var matchCount = 1
    /**
     * overs and currentInning are passed unchanged to the landing detail request.
     */
    private var overs = 0
    private var currentInning = 1
    private var source = ""
    private var selectedPlanPosition = -1
    private var planAdapter: LiveStreamPlanAdapter? = null
    private var featureAdapter: LiveStreamFeatureAdapter? = null
    /**
     * Written only by the plan tap listener in bindPlans. onPurchaseClick and startPayment read
     * it, and they treat null as no selection.
     */
    var selectedPlan: LiveSteamPlan? = null
    private val youtubeVideos = ArrayList<InsightVideos>()
    private val needCards = ArrayList<InsightVideos>()
    private val plans = ArrayList<LiveSteamPlan>()
    private val faqs = ArrayList<FaqsQueAnsModel>()
    /**
     * Replaced on every successful fetch. The terms link, the WhatsApp contact and startPayment's
     * payment check read whatever value it holds at click time.
     */
    var landingModel: LiveStreamLandingModel? = null
    /**
     * Tracks which language the last fetch used, so the menu item can toggle between "hn" and
     * "en".
     */
    private var isHindi = false
    /**
     * bindPlans runs again on every refetch. This flag keeps a second item touch listener off
     * binding.x, because a second listener would handle each tap once more.
     */
    private var isPlanTouchListenerAdded = false

    /**
     * Checks run in a fixed order: login first, then the binding.i checkbox, then whether a plan
     * is selected. Each failed check stops with its own message and goes no further.
     */
    private fun onPurchaseClick(view: View) {
        if (NorviRex.getInstance().isUserLoggedOut) {
            g.H(this, getString(R.string.please_login_msg))
            return
        }
        if (!binding.i.isChecked) {
            g.H(this, getString(R.string.error_term_condition))
            return
        }
        if (selectedPlan != null) {
            // A free plan skips payment entirely: the caller gets RESULT_OK with the plan's
            // transaction id and "extra_is_start_streaming" set to true.
            if (selectedPlan?.isFreePlan == 1) {
                val intent = Intent()
                intent.putExtra("extra_transaction_id", selectedPlan?.transactionId)
                intent.putExtra("extra_is_start_streaming", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // Paid plans first go through a confirmation built by v.E3. Its buttons are routed
                // to onPurchaseDialogClick.
                val clickListener = View.OnClickListener { view -> onPurchaseDialogClick(view) }
                v.E3(
                    this,
                    getString(R.string.please_note),
                    getString(R.string.warning_purchase_live_streaming),
                    "",
                    false,
                    3,
                    getString(R.string.yes_i_want_to_buy),
                    getString(R.string.no_take_me_back),
                    clickListener,
                    false
                )
            }
        } else {
            g.A(this, getString(R.string.error_select_plan))
        }
    }

    /**
     * btnAction continues to startPayment. btnCancel also returns RESULT_OK, but with no data, so
     * the caller cannot tell it apart from success by the result code alone.
     */
    private fun onPurchaseDialogClick(view: View) {
        when (view.id) {
            R.id.btnAction -> startPayment()
            R.id.btnCancel -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Swaps the background of the purchase view binding.d to follow the terms checkbox. Clicks
     * still reach onPurchaseClick, which checks the box itself.
     */
    private fun onTermsToggled(button: CompoundButton, isChecked: Boolean) {
        binding.d.setBackgroundResource(if (isChecked) R.drawable.ripple_btn_save_corner else R.drawable.ripple_btn_from_grey_corner)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Scrolls to binding.p when it is visible and to binding.d otherwise. The target is the
     * grandparent's top plus the view's own top; for example, a grandparent at 800 px and a view
     * at 120 px give a scroll to 920 px.
     */
    private fun onScrollToSection(view: View) {
        if (binding.p.visibility == View.VISIBLE) {
            val viewOffset = (binding.p.parent.parent as View).top + binding.p.top
            binding.s.smoothScrollTo(0, viewOffset)
        } else {
            val viewOffset = (binding.d.parent.parent as View).top + binding.d.top
            binding.s.smoothScrollTo(0, viewOffset)
        }
    }

    /**
     * Performs binding.e's click, so it runs onScrollToSection.
     */
    private fun onStartClick(view: View) {
        binding.e.callOnClick()
    }

    /**
     * The contact message and number come from landingModel, so both are null before the first
     * successful fetch. When v.f4 returns false, the code falls back to opening the dialer with
     * the same number.
     */
    private fun onWhatsAppClick(view: View) {
        val message = landingModel?.premiumFeaturesContactUsSection?.whatsAppContactMessage
        val phone = landingModel?.premiumFeaturesContactUsSection?.whatsAppContactNumber
        if (!v.f4(this, message, phone)) {
            try {
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + landingModel?.premiumFeaturesContactUsSection?.whatsAppContactNumber))
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                g.A(this, getString(R.string.error_device_not_supported))
            }
        }
    }

    /**
     * Chooses among three outcomes. A logged-out user only gets a message. A pro user whose
     * "pref_is_trial_pro" preference is 1 goes to GoProActivityKt, the same as a non-pro user. Any
     * other pro user goes to ProLandingScreenActivityKt, and "is_upgrade_plan" is true only when
     * proPlanType equals "monthly".
     */
    private fun onProPlanClick(view: View) {
        if (NorviRex.getInstance().isUserLoggedOut) {
            g.H(this, getString(R.string.please_login_msg))
        } else if (NorviRex.getInstance().currentUser.isPro == 1) {
            val preferenceManager = r.f(this, b.m)
            if (preferenceManager.g("pref_is_trial_pro") == 1) {
                val proIntent = Intent(this, GoProActivityKt::class.java)
                proIntent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                proIntent.putExtra("isProFromType", "match")
                proIntent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
                startActivity(proIntent)
                v.e(this, true)
            } else {
                val proIntent = Intent(this, ProLandingScreenActivityKt::class.java)
                proIntent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                proIntent.putExtra("is_upgrade_plan", NorviRex.getInstance().currentUser.proPlanType.equals("monthly"))
                proIntent.putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                startActivity(proIntent)
                v.e(this, true)
            }
        } else {
            val proIntent = Intent(this, GoProActivityKt::class.java)
            proIntent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
            proIntent.putExtra("isProFromType", "match")
            proIntent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
            startActivity(proIntent)
            v.e(this, true)
        }
    }

    /**
     * Used by the delayed calls in bindPlans and fetchLandingDetails. Because it clicks binding.e,
     * the effect is the scroll in onScrollToSection, not the selection of a plan.
     */
    private fun triggerPlanClick() {
        binding.e.callOnClick()
    }

    /**
     * Both buttons close the screen. The positive path calls v.Z3 before finishing, and the
     * negative path stores the current time under "key_last_notification_dialog_nudge_time".
     */
    private fun onNudgeDialogClick(view: View) {
        when (view.id) {
            R.id.btnPositive -> {
                v.Z3(this)
                finish()
                try {
                    // Any exception from this call is only printed, so it cannot block the finish
                    // that already ran.
                    q.a(this).b("turn_on_noti_live_stream")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.btnNegative -> {
                val preferenceHandler = r.f(this, b.m)
                preferenceHandler.q("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
                finish()
            }
        }
    }

    /**
     * Runs after readIntentExtras in onCreate, so the fetch is started before these listeners are
     * attached.
     */
    private fun setupClickListeners() {
        binding.d.setOnClickListener { view -> onPurchaseClick(view) }
        binding.i.setOnCheckedChangeListener { button, isChecked -> onTermsToggled(button, isChecked) }
        binding.c.setOnClickListener { view -> onCloseClick(view) }
        setupTermsLink()
        binding.l.setOnClickListener { view -> onBackClick(view) }
        binding.b.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Reacts only once the app bar has moved more than 20 px either way; an offset of
                // -35 counts, -15 does not. Even then binding.r shows only for a real match
                // (matchId > 0) while binding.q is visible, and bindCurrentPlan hides binding.q
                // for b.R plans.
                if (Math.abs(verticalOffset) > 20) {
                    binding.r.visibility = if (matchId > 0) (if (binding.q.visibility == View.VISIBLE) View.VISIBLE else View.GONE) else View.GONE
                } else {
                    binding.r.visibility = View.GONE
                }
            }
        })
        binding.e.setOnClickListener { view -> onScrollToSection(view) }
        binding.f.setOnClickListener { view -> onStartClick(view) }
        binding.R.setOnClickListener { view -> onWhatsAppClick(view) }
    }

    /**
     * The price for b.P plans is the plan price times matchCount. For example, a planPrice of "50"
     * with 3 matches gives 150, while a price that is not an integer counts as 0. Other plan types
     * send planPrice as it is, and a null becomes the text "null" through toString.
     */
    private fun startPayment() {
        // per-match plans are priced per match, other plans use the plan price as is
        val price: Any? = if (selectedPlan?.planType.equals(b.P)) {
            (selectedPlan?.planPrice?.toIntOrNull() ?: 0) * matchCount
        } else {
            selectedPlan?.planPrice
        }

        try {
            // Runs before the payment check below, so the click is reported even when payment is
            // then refused.
            q.a(this).b("ch_live_stream_pay_now_button_click", "price", price.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Payment is refused only for b.Q plans when landingModel.isEnableForPayment is 0. The
        // error is shown only if landingModel supplies an errorMessage, and the method returns
        // either way.
        if (landingModel?.isEnableForPayment == 0 && selectedPlan?.planType.equals(b.Q)) {
            landingModel?.errorMessage?.let { g.A(this, it) }
            return
        }
        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = getString(R.string.title_live_stream_payment)
        paymentRequestDetails.planNote = selectedPlan?.planNote
        // Branch order matters: b.Q gets the one-match title, b.P with exactly one match gets the
        // singular title, any other b.P count gets the plural title, and every other type gets the
        // unlimited title.
        paymentRequestDetails.planTitle = when {
            selectedPlan?.planType.equals(b.Q) -> {
                getString(R.string.live_stream_for_one_match)
            }

            selectedPlan?.planType.equals(b.P) && matchCount == 1 -> {
                getString(R.string.live_stream_for_more_match, matchCount)
            }

            selectedPlan?.planType.equals(b.P) -> {
                getString(R.string.live_stream_for_more_matches, matchCount)
            }

            else -> {
                getString(R.string.live_stream_unlimited)
            }
        }
        paymentRequestDetails.paymentFor = "LIVE_STREAM"
        paymentRequestDetails.planId = selectedPlan?.planId
        paymentRequestDetails.price = price.toString()
        paymentRequestDetails.currency = selectedPlan?.currency
        paymentRequestDetails.planType = selectedPlan?.planType
        // Only b.P plans send a match count. Every other type sends 0.
        paymentRequestDetails.matchCount = if (selectedPlan?.planType.equals(b.P)) matchCount else 0
        paymentRequestDetails.couponCode = ""
        paymentRequestDetails.tagForEvent = "LIVE_STREAM"
        paymentRequestDetails.paymentSuccessFullEventName = "ch_live_stream_purchase_successful"
        paymentRequestDetails.paymentCancelEventName = "ch_live_stream_cancel_payment"
        paymentRequestDetails.paymentGatewaySelectionEventName = "ch_live_stream_payment_gateway"
        val intent: Intent
        val preferenceHandler = r.f(this, b.m)
        // When the "key_pref_alternate_billing_enabled" preference is 1,
        // MakePaymentAlternatePaymentActivityKt handles the payment; otherwise
        // MakePaymentGooglePlayActivityKt does. Both receive the same details and match id.
        intent = if (preferenceHandler.g("key_pref_alternate_billing_enabled") == 1) {
            Intent(this, MakePaymentAlternatePaymentActivityKt::class.java)
        } else {
            Intent(this, MakePaymentGooglePlayActivityKt::class.java)
        }
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        intent.putExtra("match_id", matchId)
        // The outcome returns through onActivityResult under paymentRequestCode.
        startActivityForResult(intent, paymentRequestCode)
        v.e(this, true)
    }

    /**
     * When error is false, the content container binding.n is shown and the blank state binding.S
     * is hidden. Otherwise the reverse happens, binding.S.m is hidden, and message (which may be
     * null) goes into binding.S.j.
     */
    private fun setLoadedState(error: Boolean, message: String?) {
        if (!error) {
            binding.S.b().visibility = View.GONE
            binding.n.visibility = View.VISIBLE
        } else {
            binding.n.visibility = View.GONE
            binding.S.b().visibility = View.VISIBLE
            binding.S.m.visibility = View.GONE
            try {
                binding.S.h.setImageResource(R.drawable.ic_stream_blank_state_icon)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
            binding.S.j.text = message
        }
    }

    /**
     * Fetches live stream landing details by calling the appropriate API
     */
    private fun fetchLandingDetails(lang:String) {
        // The progress view from v.O3 is handed to the callback, which passes it to v.b2 whatever
        // the outcome.
        val progressDialog = v.O3(this, true)
        // The tag "getLiveStreamPlansLandingDetail" is the same string that onDestroy passes to
        // a.a.
        a.b(
            "getLiveStreamPlansLandingDetail", NorviRex.apiService.getLiveStreamPlansLandingDetail(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                overs,
                currentInning,
                matchId.toString(),
                lang
            ), object : n() {
                @SuppressLint("SetTextI18n")
                override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the activity has started finishing, so it
                    // returns early to avoid touching views of a dying screen. The progress
                    // dialog is dismissed before that check.
                    v.b2(progressDialog)
                    if (isFinishing) {
                        return
                    }
                    // A null errorResponse is treated as success, and baseResponse.data is then
                    // cast straight to a Gson JsonObject.
                    if (errorResponse == null) {
                        // The content is shown before parsing starts. A parsing exception leaves
                        // the content area visible with whatever was bound up to that point.
                        setLoadedState(false, null)
                        val jsonOutput = baseResponse!!.data as JsonObject
                        e.b("getLiveStreamPlansLandingDetail JSON $jsonOutput")
                        try {
                            val responseJsonObject = JSONObject(jsonOutput.toString())
                            val gson = Gson()
                            // landingModel comes from the whole response, while the sections below
                            // are read again from the same JSONObject. A missing section gives
                            // null, and each bind method handles that null.
                            landingModel = gson.fromJson(responseJsonObject.toString(), LiveStreamLandingModel::class.java)
                            bindYoutubeVideos(responseJsonObject.optJSONObject("examples_section"))
                            bindNeeds(responseJsonObject.optJSONObject("need_section"))
                            bindPlans(responseJsonObject.optJSONObject("plan_section"))
                            bindFaqs(responseJsonObject.optJSONArray("faq_section"))
                            // The current-plan block is shown only when "current_plan_type"
                            // matches b.P or b.R, ignoring case. Any other value, including an
                            // empty one, hides binding.p.
                            if (responseJsonObject.optString("current_plan_type").equals(b.P, true)
                                || responseJsonObject.optString("current_plan_type").equals(b.R, true)
                            ) {
                                bindCurrentPlan(
                                    responseJsonObject.optJSONObject("current_plan_data"),
                                    responseJsonObject.optString("current_plan_type")
                                )
                            } else {
                                binding.p.visibility = View.GONE
                            }

                            // Runs after the section binds and dereferences landingModel, so an
                            // exception in any earlier step inside this try skips it and every
                            // step after it.
                            bindFeatures()

                            // binding.H and binding.R are both shown only when the WhatsApp button
                            // text is non-empty. The text is also underlined through its paint
                            // flags.
                            binding.H.visibility =
                                if (landingModel?.premiumFeaturesContactUsSection?.whatsAppButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.R.visibility =
                                if (landingModel?.premiumFeaturesContactUsSection?.whatsAppButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.R.text = landingModel?.premiumFeaturesContactUsSection?.whatsAppButtonText
                            binding.R.paintFlags = binding.R.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            // A non-empty warningMsg raises a dialog, and both of its buttons
                            // close this screen. The action button first opens
                            // VideoYouTubePlayerActivity with landingModel.helpVideo.
                            if (!landingModel?.warningMsg.isNullOrEmpty()) {
                                val clickListener = View.OnClickListener { view ->
                                    when (view.id) {
                                        R.id.btnAction -> {
                                            val watchLiveStreamTutorial =
                                                Intent(
                                                    this@LiveStreamPlansActivityKt,
                                                    VideoYouTubePlayerActivity::class.java
                                                )
                                            watchLiveStreamTutorial.putExtra("extra_video_id", landingModel?.helpVideo)
                                            startActivity(watchLiveStreamTutorial)
                                            finish()
                                        }

                                        R.id.btnCancel -> finish()
                                    }
                                }
                                v.E3(
                                    this@LiveStreamPlansActivityKt,
                                    getString(R.string.warning),
                                    landingModel?.warningMsg,
                                    landingModel?.warningBalanceNote,
                                    false,
                                    3,
                                    landingModel?.positiveButtonText,
                                    landingModel?.negativeButtonText,
                                    clickListener,
                                    false
                                )
                            }

                            // in plan select mode, scroll to the plans after a short delay
                            if (intent.hasExtra("is_plan_select_mode") && intent.extras!!.getBoolean("is_plan_select_mode", false)
                            ) {
                                // The plan-select scroll needs the extra to be present and true.
                                // It runs one second after the data is bound, which gives the new
                                // views time to lay out.
                                val handler = Handler()
                                handler.postDelayed({
                                    triggerPlanClick()
                                }, 1000)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // On failure the whole content is replaced by the blank state carrying the
                        // server message.
                        e.b("getLiveStreamPlansLandingDetail err $errorResponse")
                        val message = errorResponse.message
                        setLoadedState(true, message)
                    }
                }
            })
    }

    /**
     * Init views and other activity based on intent data
     */
    private fun readIntentExtras() {
        // Bundle.getInt returns 0 for a missing key and the elvis operator covers missing extras,
        // so all three values fall back to 0.
        matchId = intent.extras?.getInt("match_id") ?: 0
        overs = intent.extras?.getInt("overs") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 0

        binding.x.setLayoutManager(LinearLayoutManager(this))
        // The first load always asks for "en". Other languages come only from the menu toggle.
        fetchLandingDetails("en")

        // source stays an empty string unless "isFromSource" is present.
        if (intent.hasExtra("isFromSource")) {
            source = intent.extras?.getString("isFromSource").toString()
        }

        // track screen load
        try {
            // Sends the screen-load name with matchid, source and userid pairs. Failures are
            // printed so that loading continues.
            q.a(this).b(
                "ch_live_stream_plans_landing",
                "matchid", matchId.toString(),
                "source", source,
                "userid", NorviRex.getInstance().currentUser.userId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Binds current plan data to UI if exists
     */
    @SuppressLint("SetTextI18n")
    private fun bindCurrentPlan(currentPlanData: JSONObject?, currentPlanType: String) {
        // Html.fromHtml renders the markup in the title and note. optString on a present object
        // returns an empty string for missing keys.
        binding.E.text = currentPlanData?.optString("header_title")
        binding.M.text = Html.fromHtml(currentPlanData?.optString("title"))
        binding.G.text = Html.fromHtml(currentPlanData?.optString("note"))

        // b.P plans show binding.g with the remaining-matches text. b.R plans instead show
        // binding.h with start and end dates and hide binding.g, binding.q and binding.f, which
        // removes the button that calls onStartClick.
        if (currentPlanType.equals(b.P, true)) {
            binding.g.visibility = View.VISIBLE
            binding.h.visibility = View.GONE
            binding.I.text = currentPlanData?.optString("remaining_matches_text")
        } else if (currentPlanType.equals(b.R, true)) {
            binding.g.visibility = View.GONE
            binding.q.visibility = View.GONE
            binding.f.visibility = View.GONE
            binding.h.visibility = View.VISIBLE
            // v.n receives the source pattern "yyyy-MM-dd'T'HH:mm:ss" and the display pattern
            // "dd/MM/yyyy".
            binding.J.text = "Start Date: " + v.n(
                currentPlanData?.optString("start_date"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy"
            )
            binding.D.text = "End Date: " + v.n(
                currentPlanData?.optString("end_date"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy"
            )
        }
    }

    /**
     * Update title and description of features and bind data to adapter
     */
    @SuppressLint("SetTextI18n")
    private fun bindFeatures() {
        binding.F.text = landingModel?.title
        binding.z.text = landingModel?.description
        binding.L.text = landingModel?.title2

        // Uses the non-null assertion. If landingModel is null, the exception ends up in the try
        // of fetchLandingDetails.
        val cards = landingModel!!.cards

        // A new adapter is built on every fetch, so a language switch replaces the feature cards
        // instead of appending to them.
        featureAdapter = LiveStreamFeatureAdapter(this, R.layout.raw_live_stream_landing, cards)
        binding.u.adapter = featureAdapter
    }

    /**
     * Fills the title and description, then rebuilds youtubeVideos from "youtube_media",
     * converting each entry with Gson.
     */
    @SuppressLint("SetTextI18n")
    private fun bindYoutubeVideos(youtubeVideosSection: JSONObject?) {
        binding.N.text = youtubeVideosSection?.optString("title")
        binding.A.text = Html.fromHtml(youtubeVideosSection?.optString("description"))
        // The list is cleared first, because the same method runs again on every refetch.
        youtubeVideos.clear()
        val cardsJsonArr = youtubeVideosSection?.optJSONArray("youtube_media")

        if (cardsJsonArr != null && cardsJsonArr.length() > 0) {
            val gson = Gson()
            for (i in 0 until cardsJsonArr.length()) {
                val cardObj = cardsJsonArr.get(i)
                val insightVideo = gson.fromJson(cardObj.toString(), InsightVideos::class.java)
                youtubeVideos.add(insightVideo)
            }
        }

        // The pager gets a new adapter only when videos exist. An empty response leaves binding.t
        // holding its previous adapter.
        if (youtubeVideos.isNotEmpty()) {
            val pagerAdapter = z3(youtubeVideos, this, true)
            binding.t.adapter = pagerAdapter
            // The offscreen limit equals the number of videos, so every page stays loaded.
            binding.t.setOffscreenPageLimit(youtubeVideos.size)
            binding.t.setClipToPadding(false)
            binding.k.setViewPager(binding.t)
        }
    }

    /**
     * Rebuilds faqs from the array. The title and adapter are set only when the array has entries,
     * so an empty array leaves both as they were.
     */
    @SuppressLint("SetTextI18n")
    private fun bindFaqs(faqArray: JSONArray?) {
        faqs.clear()
        if (faqArray != null && faqArray.length() > 0) {
            binding.O.text = getString(R.string.faq_title)
            for (i in 0 until faqArray.length()) {
                // optJSONObject returns null for an entry that is not an object, and that null is
                // passed on to FaqsQueAnsModel.
                val faqItem = FaqsQueAnsModel(faqArray.optJSONObject(i))
                faqs.add(faqItem)
            }

            val adapter = LiveStreamFAQsAdapter(faqs)
            binding.v.adapter = adapter
        }
    }

    /**
     * Follows the same pattern as bindYoutubeVideos: it sets the title and description, clears
     * needCards, converts "cards" with Gson, and attaches an adapter only when the list is
     * non-empty.
     */
    @SuppressLint("SetTextI18n")
    private fun bindNeeds(needSection: JSONObject?) {
        binding.P.text = needSection?.optString("title")
        binding.B.text = Html.fromHtml(needSection?.optString("description"))
        needCards.clear()
        val cardsJsonArr = needSection?.optJSONArray("cards")

        if (cardsJsonArr != null && cardsJsonArr.length() > 0) {
            val gson = Gson()
            for (i in 0 until cardsJsonArr.length()) {
                val cardObj = cardsJsonArr.get(i)
                val insightVideo = gson.fromJson(cardObj.toString(), InsightVideos::class.java)
                needCards.add(insightVideo)
            }
        }

        if (needCards.isNotEmpty()) {
            val adapter = LiveStreamNeedAdapter(this, R.layout.raw_live_stream_need, needCards)
            binding.w.adapter = adapter
        }
    }

    /**
     * Binds plan data and adapter to plan section
     */
    @SuppressLint("SetTextI18n")
    private fun bindPlans(planSectionJsonObject: JSONObject?) {
        // Also attaches onProPlanClick to binding.C at the end, on every call, whether or not any
        // plans were parsed.
        binding.Q.text = planSectionJsonObject?.optString("title")

        val description = planSectionJsonObject?.optString("description")
        binding.C.text = Html.fromHtml(description)

        // The description view is hidden when v.l2 returns true for the description. Nothing in
        // this method makes it visible again.
        if (v.l2(description)) {
            binding.C.visibility = View.GONE
        }

        // The list is cleared before parsing, so each refetch starts from an empty plan list.
        plans.clear()
        val cardsJsonArr = planSectionJsonObject?.optJSONArray("plans")

        if (cardsJsonArr != null && cardsJsonArr.length() > 0) {
            val gson = Gson()
            for (i in 0 until cardsJsonArr.length()) {
                val cardObj = cardsJsonArr.get(i)
                val plan = gson.fromJson(cardObj.toString(), LiveSteamPlan::class.java)
                // Each free plan schedules its own delayed triggerPlanClick, so two free plans
                // lead to two scrolls one second later.
                if (plan.isFreePlan == 1) {
                    try {
                        Handler().postDelayed({
                            triggerPlanClick()
                        }, 1000)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                plans.add(plan)
            }
            if (plans.isNotEmpty()) {
                planAdapter = LiveStreamPlanAdapter(this, R.layout.raw_live_stream_plan_radio, plans, false)
                // The selection is reset to -1 so that no plan appears chosen after a fresh bind.
                planAdapter?.selectedPosition = -1
                binding.x.adapter = planAdapter
                if (selectedPlanPosition > -1) {
                    planAdapter?.selectPlan(selectedPlanPosition)
                }
                if (!isPlanTouchListenerAdded) {
                isPlanTouchListenerAdded = true
                binding.x.addOnItemTouchListener(object : OnItemClickListener() {
                    // The listener reads the planAdapter field at tap time. Because of that, the
                    // single listener added on the first bind keeps working with the adapter from
                    // the latest fetch.
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        when (view.id) {
                            else -> {
                                adapter?.let {
                                    if (it.data.size > 0) {
                                        if (position >= 0) {
                                            // selectedPlan is taken from the adapter after the
                                            // selection is applied. The purchase text is reset
                                            // first, so switching from a free plan back to a paid
                                            // one restores it.
                                            planAdapter?.selectPlan(position)
                                            selectedPlan = planAdapter!!.selectedPlan
                                            binding.d.text = getString(R.string.purchase_live_stream)
                                            // Free plans change the purchase text to the
                                            // start-streaming string and hide binding.c. b.P plans
                                            // open PlanPickerDialogFragment, seeded with the
                                            // current matchCount. Other plans keep the purchase
                                            // text.
                                            if (selectedPlan?.isFreePlan == 1) {
                                                binding.d.text = getString(R.string.start_streaming)
                                                binding.c.visibility= View.GONE
                                            } else if (selectedPlan?.planType.equals(b.P)) {
                                                val planPickerDialog = PlanPickerDialogFragment.newInstance(matchCount, selectedPlan)
                                                planPickerDialog.show(supportFragmentManager, planPickerDialog.tag)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                })
                }
            }
        }

        binding.C.setOnClickListener { view -> onProPlanClick(view) }
    }

    /**
     * Sets terms and conditions link to show embedded text
     */
    private fun setupTermsLink() {
        // Clicking the terms link shows the p0 fragment, with landingModel placed under
        // "extra_live_streaming_data".
        val spannableFb: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val fragment = p0()
                val args = Bundle()
                // landingModel is read when the link is clicked, not when the span is built, so it
                // carries the latest fetch. Before any fetch it is null.
                args.putParcelable("extra_live_streaming_data", landingModel)
                fragment.arguments = args
                fragment.show(supportFragmentManager, "")
            }
        }
        // v.R2 receives the terms_conditions string and the span as matching arrays: the first
        // text goes with the first span.
        v.R2(binding.K, arrayOf(getString(R.string.terms_conditions)), arrayOf(spannableFb))
    }

    /**
     * Notification enabled nudge
     */
    private fun showNotificationNudge() {
        // v.b builds the prompt, and its buttons are routed to onNudgeDialogClick, which decides
        // whether the screen closes.
        val clickListener = View.OnClickListener { view -> onNudgeDialogClick(view) }
        v.b(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_live_stream),
            getString(R.string.sure),
            getString(R.string.not_now),
            clickListener
        )
    }

    /**
     * Stores the count that startPayment multiplies by and that PaymentRequestDetails sends. It
     * also updates the purchase text: 1 uses the singular string, and any other value, such as 3,
     * uses the plural string with "3".
     */
    fun setMatchCount(newMatchCount: Int) {
        this.matchCount = newMatchCount
        binding.d.text = if (newMatchCount == 1) getString(R.string.purchase_live_stream_for_match, newMatchCount.toString())
        else getString(R.string.purchase_live_stream_for_matches, newMatchCount.toString())
    }

    /**
     * Only a successful result for paymentRequestCode is forwarded. The payment screen's intent
     * becomes this screen's result before it finishes, and any other result leaves the user on
     * this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == Activity.RESULT_OK && requestCode == paymentRequestCode) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * When v.B2 returns true, back shows the notification prompt instead of leaving, and the
     * prompt's buttons then finish the screen. Otherwise v.P handles back.
     */
    override fun onBackPressed() {
        if (v.B2(this)) {
            showNotificationNudge()
        } else {
            v.P(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init view binding access
        binding = m1.c(layoutInflater)
        // Setting the content view must come before readIntentExtras, which attaches a layout
        // manager and starts binding data into these views.
        setContentView(binding.b())

        setSupportActionBar(binding.y)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setElevation(0F)
        title = ""
        readIntentExtras()
        setupClickListeners()
    }

    /**
     * Inflates menu_hindi and forces action_lang visible, so the language toggle is always
     * offered.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_hindi, menu)
        val menuItem = menu.findItem(R.id.action_lang)
        menuItem.isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            // Each toggle flips isHindi, relabels the item with the other language and refetches
            // the landing details. Because the bind methods clear their lists, a new response
            // replaces the old content rather than adding to it.
            R.id.action_lang -> {
                 if (!isHindi) {
                     isHindi = true
                     item.title = getString(R.string.english)
                     fetchLandingDetails("hn")
                 } else {
                     isHindi = false
                     val title =
                         v.W1(this, this.getString(R.string.hindi), this.getString(R.string.hindi))!!
                     item.title = title
                     fetchLandingDetails("en")
                 }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Passes the string "getInsightsWhatYouGetData" to a.a when the screen stops.
        a.a("getInsightsWhatYouGetData")
        super.onStop()
    }

    override fun onDestroy() {
        // Passes a.a the same tag that fetchLandingDetails gave to a.b.
        a.a("getLiveStreamPlansLandingDetail")
        super.onDestroy()
    }
}
