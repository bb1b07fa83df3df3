/*
 * Shows a plan-purchase landing screen for a match, built from API data that is fetched with a
 * language code, and returns a result to the screen that opened it. onCreate inflates the binding
 * and reads the intent extras. loadLandingDetail then fetches the landing JSON and passes each
 * part to a bind* method that fills one section. Tapping a plan sets selectedPlan, and the public
 * updatePurchaseButton sets matchCount. onPurchaseClick either finishes with a free plan's
 * transaction id or calls startPayment, and onActivityResult passes a successful payment result
 * back to the caller.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.FaqsQueAnsModel
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.scorecard.LiveStreamFeatureAdapter
import com.norvirex.norvirex.scorecard.LiveStreamPlanAdapter
import com.norvirex.norvirex.scorecard.PlanPickerDialogFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.l8.z3
import com.microsoft.clarity.o7.i3
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class ScoreTickerLandingActivityKt : BaseActivity() {
    /**
     * Assigned first in onCreate; every later method reads its views through it, so no view may be
     * touched before that point.
     */
    private lateinit var binding: i3

    /**
     * Taken from the "match_id" extra, or 0 if it is absent. It goes into the landing request, the
     * analytics events and the payment intent, and onOffsetChanged shows binding.u only when it is
     * above zero.
     */
    private var matchId: Int = 0
    private var overs: Int = 0
    /**
     * Request code for the payment screen; onActivityResult forwards only results that carry this
     * code.
     */
    private val paymentRequestCode = 3
    private val defaultCount = 2
    /**
     * Readable from outside, but only updatePurchaseButton changes it. It starts at 1, so a b.P
     * plan is priced for one match until updatePurchaseButton is called.
     */
    var matchCount: Int = 1
        private set
    private var currentInning: Int = 1
    /**
     * Stays null until a plan row is tapped, and onPurchaseClick will not go on while it is null.
     * Rebinding the plans after a language switch does not reset it.
     */
    var selectedPlan: LiveSteamPlan? = null
    private var planAdapter: LiveStreamPlanAdapter? = null
    private var featureAdapter: LiveStreamFeatureAdapter? = null
    /**
     * Replaced on every successful load. bindLandingHeader dereferences it with !!, so it must be
     * assigned before that call.
     */
    var landingModel: LiveStreamLandingModel? = null
    private var selectedPosition = -1
    /**
     * Each section list is cleared before it is refilled, so a language switch replaces its items
     * instead of appending to them.
     */
    private var tellMoreVideos: ArrayList<InsightVideos> = ArrayList()
    private var helpVideos: ArrayList<InsightVideos> = ArrayList()
    private var videos: ArrayList<InsightVideos> = ArrayList()
    private var plans: ArrayList<LiveSteamPlan> = ArrayList()
    private var faqs: ArrayList<FaqsQueAnsModel> = ArrayList()
    /**
     * Starts false to match the first load, which initData always requests in "en".
     */
    private var isHindi = false
    /**
     * Kept so the next bindPlansSection call can detach it before it attaches a new one.
     */
    private var planItemClickListener: OnItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = i3.c(layoutInflater)
        setContentView(binding.b())

        // The toolbar comes from the binding, so this must run after setContentView.
        setSupportActionBar(binding.B)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setElevation(0f)
        title = ""
        // initData starts the first network load. setupClickListeners runs only here, once, while
        // the bind* methods run again on every load.
        initData()
        setupClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        // The language item is forced visible, whatever the menu resource sets.
        menu.findItem(R.id.action_lang).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Goes through the overridden onBackPressed, so the toolbar arrow gets the same nudge
            // check as the system back key.
            android.R.id.home -> onBackPressed()
            // Each tap flips the language, renames the item to offer the other language, and
            // reloads the whole screen, so every section is rebound from the new response.
            R.id.action_lang -> {
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    loadLandingDetail("hn")
                } else {
                    isHindi = false
                    item.title = v.W1(this, getString(R.string.hindi), getString(R.string.hindi))!!
                    loadLandingDetail("en")
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onStop() {
        // Passes the same kind of request tag that loadLandingDetail registers its call under with
        // d7.a.b.
        com.microsoft.clarity.d7.a.a("getInsightsWhatYouGetData")
        super.onStop()
    }

    override fun onDestroy() {
        // Uses the exact tag that loadLandingDetail passes to d7.a.b.
        com.microsoft.clarity.d7.a.a("getLiveStreamPlansLandingDetail")
        super.onDestroy()
    }

    private fun initData() {
        // getInt returns 0 for a missing key, and the elvis covers a missing extras Bundle. So
        // currentInning becomes 0 here, not the field's starting value of 1.
        matchId = intent.extras?.getInt("match_id") ?: 0
        overs = intent.extras?.getInt("overs") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 0

        // The layout manager is set before bindPlansSection attaches the plan adapter, since the
        // RecyclerView cannot lay out items without one.
        binding.A.layoutManager = LinearLayoutManager(this)

        loadLandingDetail("en")
        // Any exception from building or sending the event is printed, and the screen carries on.
        try {
            q.a(this)
                .b(
                    "ch_score_ticker_plans_landing",
                    "matchid",
                    matchId.toString(),
                    "userid",
                    NorviRex.getInstance().currentUser.userId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The catch is empty, so an exception from v.s3 is silently ignored.
        try {
            v.s3(
                this,
                binding.b,
                "https://media.appassets.example/android_resources/swipe_hand_right_to_left.json"
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The Dialog from v.O3 is handed to v.b2 once the callback runs. The response is read twice:
     * Gson maps it onto LiveStreamLandingModel, and an org.json copy serves the opt* lookups,
     * which give null or a default value for a missing key instead of throwing.
     */
    private fun loadLandingDetail(languageCode: String) {
        val lp: Dialog? = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "getLiveStreamPlansLandingDetail", NorviRex.apiService.getLiveStreamPlansLandingDetail(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                matchId,
                languageCode
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, msg: BaseResponse?) {
                    // Returns before touching any view once the activity is closing; in that case
                    // v.b2 is not called either.
                    if (isFinishing) {
                        return
                    }
                    v.b2(lp)
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("getLiveStreamPlansLandingDetail err $err")
                        // A failed request replaces the content with the blank state and the error
                        // message, and skips all binding.
                        showBlankState(true, err.message)
                        return
                    }
                    val result: JsonElement = msg!!.data as JsonObject
                    com.microsoft.clarity.xl.e.b("getLiveStreamPlansLandingDetail JSON $result")

                    try {
                        // Converting the JsonObject to text gives an org.json object for the
                        // section lookups below. Gson parses that same text.
                        val resultJsonObj = JSONObject(result.toString())
                        val gson = Gson()
                        landingModel = gson.fromJson(
                            resultJsonObj.toString(),
                            LiveStreamLandingModel::class.java
                        )
                        val mediaList = landingModel?.mediaList
                        // The pager is set up only when media exists; otherwise it keeps whatever
                        // adapter it had before. The page limit equals the item count, so with 4
                        // items it is 4.
                        if (!mediaList.isNullOrEmpty()) {
                            val z3Adapter = z3(
                                mediaList, this@ScoreTickerLandingActivityKt, false
                            )
                            binding.x.adapter = z3Adapter
                            binding.x.offscreenPageLimit = mediaList.size
                            binding.x.clipToPadding = false
                            // The indicator is attached after the adapter, so it sees the pages.
                            binding.l.setViewPager(binding.x)
                        }
                        // This button text comes from the raw JSON, not from the model.
                        binding.g.text = resultJsonObj.optString("get_ticker_button_text")
                        binding.e.text = landingModel?.buyButtonText

                        // Bind the Tell More Section
                        bindTellMoreSection(resultJsonObj.optJSONObject("tell_more_section"))

                        // Bind the Help Section
                        bindHelpSection(resultJsonObj.optJSONObject("help_section"))

                        // Bind the Plans Section
                        bindPlansSection(resultJsonObj.optJSONObject("plan_section"))

                        //Bind the current plan details
                        if (resultJsonObj.optString("current_plan_type")
                                .equals(b.P, true)
                            || resultJsonObj.optString("current_plan_type")
                                .equals(b.R, true)
                        ) {
                            val currentPlanJSON = resultJsonObj.optJSONObject("current_plan_data")
                            bindCurrentPlanSection(
                                currentPlanJSON,
                                resultJsonObj.optString("current_plan_type")
                            )
                        } else {
                            binding.s.visibility = View.GONE
                        }

                        // Runs after landingModel has been assigned above. Its !! would otherwise
                        // throw into the catch below and leave the remaining sections unbound.
                        bindLandingHeader()


                        //Bind the WhatsApp text
                        val contactButtonMefMsg =
                            landingModel?.premiumFeaturesContactUsSection?.whatsAppButtonText
                        // binding.K and binding.T are shown or hidden together, depending only on
                        // whether the WhatsApp button text is null or empty.
                        binding.K.visibility =
                            if (contactButtonMefMsg.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.T.visibility =
                            if (contactButtonMefMsg.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.T.text =
                            landingModel?.premiumFeaturesContactUsSection?.whatsAppButtonText
                        // OR-ing the flag leaves the other paint flags untouched, and repeating it
                        // on each load has no further effect.
                        binding.T.paintFlags =
                            binding.T.paintFlags or Paint.UNDERLINE_TEXT_FLAG


                        // Either dialog button closes this screen. btnAction first opens the
                        // player with landingModel.helpVideo under "extra_video_id".
                        if (!landingModel?.warningMsg.isNullOrEmpty()) {
                            v.E3(this@ScoreTickerLandingActivityKt,
                                getString(R.string.warning),
                                landingModel?.warningMsg,
                                landingModel?.warningBalanceNote,
                                false,
                                3,
                                landingModel?.positiveButtonText,
                                landingModel?.negativeButtonText,
                                View.OnClickListener { view ->
                                    when (view.id) {
                                        R.id.btnAction -> {
                                            val intent = Intent(
                                                this@ScoreTickerLandingActivityKt,
                                                VideoYouTubePlayerActivity::class.java
                                            )
                                            intent.putExtra(
                                                "extra_video_id",
                                                landingModel?.helpVideo
                                            )
                                            startActivity(intent)
                                            finish()
                                        }

                                        R.id.btnCancel -> finish()
                                    }
                                },
                                false)
                        }
                    } catch (e: JSONException) {
                        // A parse or binding failure is only printed, so the sections bound before
                        // the failure stay on screen.
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    @Throws(JSONException::class)
    private fun bindTellMoreSection(tellMeMoreJSON: JSONObject?) {
        binding.S.text = tellMeMoreJSON?.optString("title")
        binding.F.text =
            Html.fromHtml(tellMeMoreJSON?.optString("description"))

        tellMoreVideos.clear()

        val tellMoreVideosArray =
            tellMeMoreJSON?.optJSONArray("media_list")
        // Elvis binds tighter than the comparison, so this reads (length or 0) > 0; a null array
        // gives 0 > 0, which is false.
        if (tellMoreVideosArray?.length() ?: 0 > 0) {
            val gson = Gson()
            for (i in 0 until (tellMoreVideosArray?.length() ?: 0)) {
                val insightVideos: InsightVideos =
                    gson.fromJson(
                        tellMoreVideosArray?.get(i).toString(),
                        InsightVideos::class.java
                    )
                tellMoreVideos.add(insightVideos)
            }
        }

        if (tellMoreVideos.isNotEmpty()) {
            val z3Adapter = z3(
                tellMoreVideos,
                this@ScoreTickerLandingActivityKt, true
            )
            binding.y.adapter = z3Adapter
            // The page limit follows the list size, as in the main media pager.
            binding.y.offscreenPageLimit = tellMoreVideos.size
            binding.y.clipToPadding = false
            binding.m.setViewPager(binding.y)
        }
    }

    @Throws(JSONException::class)
    private fun bindHelpSection(helpJSON: JSONObject?) {
        binding.P.text = helpJSON?.optString("title")
        binding.D.text = Html.fromHtml(helpJSON?.optString("description"))

        helpVideos.clear()

        val helpVideosArray =
            helpJSON?.optJSONArray("media_list")
        if (helpVideosArray?.length() ?: 0 > 0) {
            val gson = Gson()
            for (i in 0 until (helpVideosArray?.length() ?: 0)) {
                val insightVideos: InsightVideos =
                    gson.fromJson(
                        helpVideosArray?.get(i).toString(),
                        InsightVideos::class.java
                    )
                helpVideos.add(insightVideos)
            }
        }

        if (helpVideos.isNotEmpty()) {
            val adapter = z3(
                helpVideos,
                this@ScoreTickerLandingActivityKt, true
            )
            binding.w.adapter = adapter
            binding.w.offscreenPageLimit = helpVideos.size
            binding.w.clipToPadding = false
            binding.k.setViewPager(binding.w)
        }
    }

    @Throws(JSONException::class)
    private fun bindPlansSection(plansJSONObject: JSONObject?) {
        binding.R.text = plansJSONObject?.optString("title")
        val planDescription = plansJSONObject?.optString("description")
        binding.E.text = Html.fromHtml(planDescription)
        // The description is hidden whenever v.l2 returns true for it.
        if (v.l2(planDescription)) binding.E.visibility = View.GONE

        plans.clear()

        val plansArray = plansJSONObject?.optJSONArray("plans")
        if (plansArray?.length() ?: 0 > 0) {
            val gson = Gson()
            for (i in 0 until (plansArray?.length() ?: 0)) {
                val insightVideos: LiveSteamPlan =
                    gson.fromJson(plansArray?.get(i).toString(), LiveSteamPlan::class.java)
                // A free plan scrolls to the purchase button after a short delay
                if (insightVideos.isFreePlan == 1) {
                    try {
                        Handler().postDelayed({
                            performDelayedFooterClick()
                        }, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                plans.add(insightVideos)
            }

            if (plans.isNotEmpty()) {
                // A new adapter is built on each bind, and selectedPosition -1 starts it with no
                // row selected.
                planAdapter = LiveStreamPlanAdapter(
                    this@ScoreTickerLandingActivityKt,
                    R.layout.raw_live_stream_plan_radio, plans, false
                )

                planAdapter?.selectedPosition = -1
                binding.A.adapter = planAdapter
                planAdapter?.let {
                    // Only a position above -1 is passed to selectPlan.
                    if (selectedPosition > -1) {
                        it.selectPlan(selectedPosition)
                    }
                }
            }

            // The listener from an earlier bind is removed before a new one is added, so changing
            // the language does not make a single tap run the handler more than once.
            planItemClickListener?.let { binding.A.removeOnItemTouchListener(it) }
            planItemClickListener = object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    // An empty adapter or a negative position is ignored, so a touch that matches
                    // no row does nothing.
                    if (adapter == null || adapter.data.isNullOrEmpty()) {
                        return
                    }
                    if (position < 0) return

                    // The adapter decides which plan is selected; selectedPlan is then read back
                    // from it.
                    planAdapter?.selectPlan(position)
                    selectedPlan = planAdapter!!.selectedPlan
                    // The buy text is reset first, so going from a free plan to a paid one brings
                    // back the model's text.
                    binding.e.text = landingModel?.buyButtonText
                    val isFreePlan = selectedPlan?.isFreePlan == 1
                    if (isFreePlan) {
                        binding.e.text = getString(R.string.start_streaming)
                        binding.d.visibility = View.GONE
                    } else {
                        binding.d.visibility = View.VISIBLE
                        if (selectedPlan?.planType.equals(b.P)) {
                            // The picker gets the current matchCount. With isCancelable false it
                            // cannot be dismissed by tapping outside it or pressing back.
                            val planPickerDialogFragment =
                                PlanPickerDialogFragment.newInstance(matchCount, selectedPlan)
                            planPickerDialogFragment.isCancelable = false
                            planPickerDialogFragment.show(
                                supportFragmentManager,
                                planPickerDialogFragment.tag
                            )
                        }
                    }
                }
            }
            // Not null here, because it was assigned just above.
            binding.A.addOnItemTouchListener(planItemClickListener!!)
        } else {
            binding.t.visibility = View.GONE
            binding.g.visibility = View.GONE
        }

        // A view keeps one click listener, so each rebind replaces the previous handler.
        binding.E.setOnClickListener {
            onProButtonClick(it)
        }
    }

    /**
     * b.P shows binding.h with the remaining-matches text. b.R shows binding.i with start and end
     * dates, which v.n receives with an ISO-style input pattern and a day/month/year output
     * pattern. Any other type leaves visibility unchanged, but loadLandingDetail only calls this
     * for those two types.
     */
    private fun bindCurrentPlanSection(currentPlanJSON: JSONObject?, planType: String) {
        binding.H.text = currentPlanJSON?.optString("header_title")
        binding.Q.text =
            Html.fromHtml(currentPlanJSON?.optString("title"))
        binding.J.text = Html.fromHtml(currentPlanJSON?.optString("note"))

        if (planType.equals(b.P, true)) {
            binding.h.visibility = View.VISIBLE
            binding.i.visibility = View.GONE
            binding.L.text = currentPlanJSON?.optString("remaining_matches_text")
        } else if (planType.equals(b.R, true)) {
            binding.h.visibility = View.GONE
            binding.i.visibility = View.VISIBLE
            binding.M.text = "Start Date: " + v.n(
                currentPlanJSON?.optString("start_date"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy"
            )
            binding.G.text = "End Date: " + v.n(
                currentPlanJSON?.optString("end_date"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy"
            )
        }
    }

    private fun bindLandingHeader() {
        binding.I.text = landingModel?.title
        binding.C.text = landingModel?.description

        binding.O.text = landingModel?.title2

        // The !! throws if the model is missing. That can only happen inside loadLandingDetail's
        // try, after the model is assigned.
        val cards = landingModel!!.cards
        featureAdapter = LiveStreamFeatureAdapter(
            this@ScoreTickerLandingActivityKt,
            R.layout.raw_live_stream_landing, cards
        )
        binding.z.adapter = featureAdapter
    }

    /**
     * Runs once, from onCreate. It covers only views that are not rebuilt per load; the plan row
     * listener and binding.E's listener are set in bindPlansSection instead.
     */
    private fun setupClickListeners() {
        binding.e.setOnClickListener {
            onPurchaseClick(it)
        }
        binding.d.setOnClickListener {
            onCloseClick(it)
        }
        setupTermsSpan()

        binding.n.setOnClickListener {
            onBackClick(it)
        }

        binding.c.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override
            fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                // The offset is zero or negative while the app bar collapses. For example, -35
                // gives 35, which is above 20, so binding.u is shown if the other conditions hold;
                // -10 always hides it.
                val absOffset = Math.abs(offset)
                if (absOffset > 20) {
                    binding.u.visibility =
                        if (matchId > 0 && binding.t.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                } else {
                    binding.u.visibility = View.GONE

                }
            }
        })

        binding.f.setOnClickListener {
            onScrollToPlansClick(it)
        }

        binding.g.setOnClickListener {
            onFooterButtonClick(it)
        }

        binding.T.setOnClickListener {
            onContactClick(it)
        }
    }

    private fun setupTermsSpan() {
        val clickTermAndCondition: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openUrl(com.microsoft.clarity.d7.ApiConstants.WEB_BASE_URL + getString(R.string.term_of_service_url))
            }
        }

        // The label array and the span array are matched by index, so their order must stay the
        // same.
        v.R2(
            binding.N,
            arrayOf(getString(R.string.btn_term_conditions)),
            arrayOf<ClickableSpan>(clickTermAndCondition)
        )
    }

    // Buy the selected plan, or start streaming with a free plan
    private fun onPurchaseClick(view: View) {

        // A logged-out user is stopped before the plan is checked, so they get the login message
        // even with no plan selected.
        if (NorviRex.getInstance().isUserLoggedOut) {
            g.H(this@ScoreTickerLandingActivityKt, getString(R.string.please_login_msg))
            return
        }

        if (selectedPlan != null) {
            val isFreePlan = selectedPlan?.isFreePlan == 1
            // A free plan skips payment. The caller receives RESULT_OK with the transaction id and
            // "extra_is_start_streaming" set to true.
            if (isFreePlan) {
                val returnIntent = Intent()
                returnIntent.putExtra("extra_transaction_id", selectedPlan?.transactionId)
                returnIntent.putExtra("extra_is_start_streaming", true)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } else {
                startPayment()
            }
        } else {
            g.A(
                this@ScoreTickerLandingActivityKt,
                getString(R.string.error_select_plan)
            )
        }
    }

    // Close the Screen
    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onScrollToPlansClick(view: View) {
        // This is binding.e's top inside its parent plus that parent's top inside its own parent.
        // For example, 1200 + 80 scrolls to y 1280 in binding.v.
        val y = ((binding.e.parent.parent as View).top + binding.e.top)
        binding.v.smoothScrollTo(0, y)
    }

    private fun onFooterButtonClick(view: View) {
        // Runs the handler of binding.f that setupClickListeners installed, so both buttons scroll
        // in the same way.
        binding.f.callOnClick()
    }

    private fun performDelayedFooterClick() {
        // Called by the delayed free-plan callback; it scrolls exactly as a tap on binding.f does.
        binding.f.callOnClick()
    }

    // Contact support over WhatsApp, falling back to the dialer
    private fun onContactClick(view: View) {
        val whatsAppMsg =
            landingModel?.premiumFeaturesContactUsSection?.whatsAppContactMessage
        val whatsAppContactNumber =
            landingModel?.premiumFeaturesContactUsSection?.whatsAppContactNumber

        // The dialer is used only when v.f4 returns false. ACTION_DIAL fills in the number without
        // placing the call.
        if (!v.f4(
                this@ScoreTickerLandingActivityKt, whatsAppMsg,
                whatsAppContactNumber
            )
        ) {
            try {
                val number = Uri.parse("tel:$whatsAppContactNumber")
                val callIntent = Intent(Intent.ACTION_DIAL, number)
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(callIntent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                g.A(
                    this@ScoreTickerLandingActivityKt,
                    getString(R.string.error_device_not_supported)
                )
            }
        }
    }

    private fun onProButtonClick(view: View) {
        if (NorviRex.getInstance().isUserLoggedOut) {
            g.H(this@ScoreTickerLandingActivityKt, getString(R.string.please_login_msg))
            return
        }


        // A pro user with pref_is_trial_pro equal to 1 goes to GoProActivityKt, like a non-pro
        // user. Any other pro user goes to ProLandingScreenActivityKt, where is_upgrade_plan is
        // true only for the "monthly" plan type.
        if (NorviRex.getInstance().currentUser.isPro == 1) {
            if (r.f(this@ScoreTickerLandingActivityKt, b.m)
                    .g("pref_is_trial_pro") == 1
            ) {
                val intent = Intent(
                    this@ScoreTickerLandingActivityKt,
                    GoProActivityKt::class.java
                )
                intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                intent.putExtra("isProFromType", "match")
                intent.putExtra(
                    "isProFromTypeId",
                    NorviRex.getInstance().currentUser.userId
                )
                startActivity(intent)
                v.e(this@ScoreTickerLandingActivityKt, true)
            } else {
                val intent = Intent(
                    this@ScoreTickerLandingActivityKt,
                    ProLandingScreenActivityKt::class.java
                )
                intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                intent.putExtra(
                    "is_upgrade_plan",
                    NorviRex.getInstance().currentUser.proPlanType.equals("monthly")
                )
                intent.putExtra(
                    "playerId",
                    NorviRex.getInstance().currentUser.userId
                )
                startActivity(intent)
                v.e(this@ScoreTickerLandingActivityKt, true)
            }
        } else {
            val intent = Intent(this@ScoreTickerLandingActivityKt, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
            intent.putExtra("isProFromType", "match")
            intent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
            startActivity(intent)
            v.e(this@ScoreTickerLandingActivityKt, true)
        }
    }

    private fun startPayment() {
        // For b.P, the price is planPrice parsed as a Double times matchCount: "49" with 3 matches
        // gives 147.0, which is sent as "147.0". Text that cannot be parsed counts as 0.0. Other
        // types send planPrice unchanged.
        val price: Any? = if (selectedPlan?.planType.equals(b.P)) {
            (selectedPlan?.planPrice?.toDoubleOrNull() ?: 0.0) * matchCount
        } else {
            selectedPlan?.planPrice
        }
        // The click event is logged before the payment check, so a blocked attempt is still
        // counted.
        try {
            q.a(this).b(
                "ch_score_ticker_pay_now_button_click",
                "price",
                price.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only b.Q plans are blocked when payments are disabled. errorMessage is shown if present,
        // and the method returns in either case.
        if (landingModel?.isEnableForPayment == 0) {
            if (selectedPlan?.planType.equals(b.Q)) {
                landingModel?.errorMessage?.let { g.A(this, it) }
                return
            }
        }

        val paymentDetails = PaymentRequestDetails()
        paymentDetails.title = getString(R.string.title_score_ticker_payment)


        paymentDetails.planNote = selectedPlan?.planNote
        // The branches are tried in order. With b.P and matchCount 3 the third branch is picked,
        // and 3 is formatted into the plural title.
        paymentDetails.planTitle = when {
            selectedPlan?.planType.equals(b.Q) -> getString(R.string.score_ticker_for_one_match)

            selectedPlan?.planType.equals(b.P)
                    && matchCount == 1 -> getString(R.string.score_ticker_for_more_match, matchCount)

            selectedPlan?.planType.equals(b.P) -> getString(R.string.score_ticker_for_more_matches, matchCount)

            else -> getString(R.string.live_stream_unlimited)
        }

        paymentDetails.paymentFor = "SCORE_TICKER"
        paymentDetails.planId = selectedPlan?.planId
        paymentDetails.price = price.toString()
        paymentDetails.currency = selectedPlan?.currency
        paymentDetails.planType = selectedPlan?.planType

        val isProPlan = selectedPlan?.planType.equals(b.P)
        // Only b.P plans send a match count; all other types send 0.
        paymentDetails.matchCount = if (isProPlan) matchCount else 0

        paymentDetails.couponCode = ""
        paymentDetails.tagForEvent = "SCORE_TICKER"
        paymentDetails.paymentSuccessFullEventName = "ch_score_ticker_purchase_successful"
        paymentDetails.paymentCancelEventName = "ch_score_ticker_cancel_payment"
        paymentDetails.paymentGatewaySelectionEventName = "ch_score_ticker_payment_gateway"

        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentDetails)
        intent.putExtra("match_id", matchId)
        // The request code lets onActivityResult recognise this payment result.
        startActivityForResult(intent, paymentRequestCode)
        v.e(this@ScoreTickerLandingActivityKt, true)
    }

    /**
     * The only call in this class passes true. The content view is hidden and the blank layout
     * shows the message.
     */
    private fun showBlankState(show: Boolean, message: String) {
        if (show) {
            binding.q.visibility = View.GONE
            binding.U.b().visibility = View.VISIBLE

            binding.U.m.visibility = View.GONE
            try {
                binding.U.h.setImageResource(R.drawable.ic_stream_blank_state_icon)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            binding.U.j.text = message
        } else {
            binding.U.b().visibility = View.GONE
            binding.q.visibility = View.VISIBLE
        }
    }


    /**
     * Whichever button is pressed, the screen closes. "Not now" stores the current time under the
     * nudge key first, and "Sure" calls v.Z3 and logs an event.
     */
    private fun showNotificationNudge() {
        val clickListener =
            View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnNegative -> {
                        //set last  time when nudge dialogue is showed
                        r.f(
                            this@ScoreTickerLandingActivityKt,
                            b.m
                        )
                            .q(
                                "key_last_notification_dialog_nudge_time",
                                System.currentTimeMillis()
                            )
                        finish()
                    }

                    R.id.btnPositive -> {
                        v.Z3(this@ScoreTickerLandingActivityKt)
                        finish()
                        try {
                            q.a(this@ScoreTickerLandingActivityKt)
                                .b("turn_on_noti_score_ticker")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        v.b(
            this@ScoreTickerLandingActivityKt,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_score_ticker),
            getString(R.string.sure),

            getString(R.string.not_now),
            clickListener
        )
    }

    /**
     * Public, so it can be called from outside. It sets matchCount, which startPayment uses for
     * both the price and the title. 1 picks the singular string, and any other count picks the
     * plural one, with the count passed as text.
     */
    fun updatePurchaseButton(planCount: Int) {
        matchCount = planCount
        binding.e.text = if (planCount == 1) getString(
            R.string.purchase_score_ticker_for_match,
            planCount.toString()
        ) else getString(
            R.string.purchase_score_ticker_for_matches,
            planCount.toString()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful payment under paymentRequestCode closes this screen, with the payment
        // screen's Intent passed back as the result. A cancelled payment leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == paymentRequestCode) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * This override never calls super.onBackPressed, so the screen closes only through the nudge
     * buttons or whatever v.P does.
     */
    override fun onBackPressed() {
        if (v.B2(this@ScoreTickerLandingActivityKt)) {
            showNotificationNudge()
        } else {
            v.P(this)
        }
    }
}
