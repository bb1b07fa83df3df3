/*
 * Fetches the live-stream plans landing payload for one match, fills the screen's sections from
 * it, and lets the user pick a plan, accept the terms and go on to a payment activity, whose
 * result is passed back to the caller. onCreate sets up the binding, then readIntentExtras reads
 * the match extras and starts loadLandingDetail, whose callback parses the JSON into landingModel
 * and calls each bind* method. A plan tap sets selectedPlan and calls updatePurchaseButton; the
 * purchase tap runs onPurchaseClick, which checks login, terms and plan before it finishes with a
 * free-plan result, goes to the contact path or asks for confirmation. Confirming calls
 * startPayment, which builds a PaymentRequestDetails from selectedPlan, matchCount and
 * couponCopied. Several handlers reach one another by calling callOnClick on views, so changing
 * one listener can change other flows.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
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
import com.norvirex.norvirex.model.LiveStreamLandingModelV1
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProChildABTesting
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.scorecard.LiveStreamNeedAdapter
import com.norvirex.norvirex.scorecard.LiveStreamPlanAdapter
import com.norvirex.norvirex.scorecard.PlanPickerDialogFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.j8.u
import com.microsoft.clarity.l8.p0
import com.microsoft.clarity.l8.z3
import com.microsoft.clarity.o7.l1
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.abs

/**
 * Most exits call finish, and several set RESULT_OK first: free-plan start, confirmed payment,
 * declining the purchase dialog and opening the streamer deep link. Only the free-plan path and a
 * successful payment return data in the result.
 */
class LiveStreamLandingActivityKtV1 : BaseActivity() {

    private lateinit var binding: l1

    /**
     * startPayment passes this code to startActivityForResult, and onActivityResult only acts on
     * results that carry it.
     */
    private val paymentRequestCode = 3

    /**
     * Sent with the landing request, with the first analytics event and in the payment intent.
     */
    private var matchId: Int = 0
    private var overs: Int = 0
    private var currentInning: Int = 1
    private var fromSource: String = ""
    /**
     * A value of -1 means no plan should be preselected, and bindPlansSection only calls
     * selectPlan when this is above -1.
     */
    private var selectedPosition: Int = -1

    /**
     * Each bind method clears its list before refilling it, so a reload after a language switch
     * replaces items instead of appending duplicates.
     */
    private var youtubeVideos = ArrayList<InsightVideos>()
    private var needItems = ArrayList<InsightVideos>()
    private var plans = ArrayList<LiveSteamPlan>()
    private var faqs = ArrayList<FaqsQueAnsModel>()
    private var proItems = ArrayList<ProChildABTesting>()

    /**
     * Replaced by each parsed landing response and null until one arrives. The coupon, warning,
     * WhatsApp, terms-span, help-video and payment code all read it at the time they run.
     */
    var landingModel: LiveStreamLandingModelV1? = null
    /**
     * Set only when a plan row is tapped, from planAdapter.getSelectedPlan. While it is null,
     * onPurchaseClick shows the select-plan error.
     */
    var selectedPlan: LiveSteamPlan? = null
    private var planAdapter: LiveStreamPlanAdapter? = null
    /**
     * Kept so that bindPlansSection can remove the previous touch listener before adding a new
     * one. Without that, each reload would add another listener and a single tap would run the
     * handler once per reload.
     */
    private var planItemClickListener: OnItemClickListener? = null

    // Setting the count also updates the purchase button label
    var matchCount = 1
        set(value) {
            field = value
            // The property initializer does not call this setter, so the label is only rewritten
            // by later assignments. For example, 1 picks the singular string with "1", and 3 picks
            // the plural string with "3". The setter writes to binding, so it must not run before
            // onCreate assigns binding.
            binding.e.text = if (value == 1) getString(
                R.string.purchase_live_stream_for_match,
                value.toString()
            ) else getString(
                R.string.purchase_live_stream_for_matches,
                value.toString()
            )
        }

    /**
     * isHindi records which language the menu item last requested and is flipped before the reload
     * finishes. couponCopied becomes true only after the coupon code view is tapped, and
     * startPayment adds the code to the payment only when it is set.
     */
    private var isHindi=false
    private var couponCopied=false
    /**
     * binding is assigned before readIntentExtras runs, because the matchCount setter and the
     * landing callback both write to binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = l1.c(layoutInflater)
        setContentView(binding.b())
        setSupportActionBar(binding.F)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation=0F
        title = ""

        readIntentExtras()
        bindListeners()
    }

    private fun readIntentExtras() {
        // getInt already returns 0 for a missing key, so the elvis defaults only apply when the
        // extras bundle itself is null.
        matchId = intent.extras?.getInt("match_id") ?: 0
        overs = intent.extras?.getInt("overs") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 0

        // The first load always asks for English with updateData false. It starts before
        // fromSource is read, so fromSource is not involved in the request.
        loadLandingDetail("en",false)

        if (intent.hasExtra("isFromSource"))
            // If the extra exists but holds no string, calling toString on the null result stores
            // the text "null".
            fromSource = intent.extras?.getString("isFromSource").toString()

        // Analytics errors, including a null current user, are caught and printed so that the
        // landing load already started is not affected.
        try {
            q.a(this).b(
                "ch_live_stream_plans_landing",
                "matchid", matchId.toString(),
                "source", fromSource,
                "userid", NorviRex.getInstance().currentUser.userId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLoadError(
        showErrorScreen: Boolean,
        errorMessage: String
    ) {

    }

   /**
    * Called on the first load with ("en", false) and from the language menu with ("hn" or "en",
    * true). langCode is passed to the API. updateData only affects whether a plan type equal to
    * b.P shows the current-plan section.
    */
   fun loadLandingDetail(langCode: String,updateData: Boolean) {
        val dialog = v.O3(this, true)
        val request = NorviRex.apiService.getLiveStreamPlansLanding(
            v.m4(this), NorviRex.getInstance().accessToken2, matchId, langCode
        )

        com.microsoft.clarity.d7.a.b(
            "getLiveStreamPlansLandingDetail",
            request, object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is dismissed first so it closes on failure, on success
                    // and when the user has left.
                    v.b2(dialog)
                    // The response can arrive after the user has left; touching views then would
                    // act on a finishing activity, so the callback stops here.
                    if (isFinishing) {
                        return
                    }

                    // On error, the views keep whatever the previous response bound.
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("getLiveStreamPlansLandingDetail err $error")
                        showLoadError(true, error.message)
                        return
                    }

                    // A null response gives a null jsonResponse. The string passed to Gson is then
                    // "null", Gson returns null for it, and every optJSONObject call below yields
                    // null.
                    val jsonResponse = response?.getJsonObject()
                    com.microsoft.clarity.xl.e.b("getLiveStreamPlansLandingDetail JSON $jsonResponse")

                    try {
                        val gson = Gson()
                        // The payload is read two ways: Gson maps the top-level fields into
                        // landingModel, and each section is read by key straight from the
                        // JSONObject.
                        landingModel =
                            gson.fromJson("$jsonResponse", LiveStreamLandingModelV1::class.java)

                        // Load title media safely
                        val titleMedia = landingModel?.titleMedia
                        if (!titleMedia.isNullOrEmpty()) {
                            v.q3(
                                this@LiveStreamLandingActivityKtV1,
                                titleMedia,
                                binding.p,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "",
                                ""
                            )
                        }

                        //Load media safely
                        val media = landingModel?.media
                        if (!media.isNullOrEmpty()) {
                            v.q3(
                                this@LiveStreamLandingActivityKtV1,
                                media,
                                binding.n,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "",
                                ""
                            )
                        }

                        // The sections are bound in this order. bindPlansSection can also schedule
                        // triggerPurchaseButton to run a second later when a plan is free.
                        bindExamplesSection(jsonResponse?.optJSONObject("examples_section"))
                        bindNeedSection(jsonResponse?.optJSONObject("need_section"))
                        bindPlansSection(jsonResponse?.optJSONObject("plan_data"))
                        bindFaqSection(jsonResponse?.optJSONObject("faq_section"))
                        bindWhatYouGetSection(jsonResponse?.optJSONObject("get_section"))
                        bindPurchaseStreamSection(jsonResponse?.optJSONObject("purchase_stream_data"))

                        // The current-plan section is shown when the type equals b.R or b.b0 on
                        // any load, or b.P only on the first load. A missing key gives "" from
                        // optString, which matches none of them. For example, after a language
                        // switch a b.P type falls to the else branch, so s is shown and v, w and r
                        // are hidden.
                        val planType = jsonResponse?.optString("current_plan_type")
                        if ((!updateData && planType.equals(
                                b.P, true
                            )) ||
                            planType.equals(
                                b.R, true
                            ) ||
                            planType.equals(
                                b.b0, true
                            ))
                        {
                            bindCurrentPlanSection(
                                jsonResponse?.optJSONObject("current_plan_data"),
                                planType
                            )
                        }else{
                            binding.s.visibility=View.VISIBLE
                            binding.v.visibility=View.GONE
                            binding.w.visibility=View.GONE
                            binding.r.visibility=View.GONE
                        }

                        // This reruns onCreateOptionsMenu, so the language item's visibility
                        // follows the s visibility that was just set.
                        invalidateOptionsMenu()
                        bindTitleAndDescription()
                        val couponCode=landingModel?.couponCode
                        // The coupon row is shown only when the model has a non-empty coupon code.
                        binding.u.visibility=if (!couponCode.isNullOrEmpty()) View.VISIBLE else View.GONE
                        binding.G.text=Html.fromHtml(landingModel?.couponCodeText)
                        binding.d.text=landingModel?.couponCode
                        binding.f.text=landingModel?.buttonText

                        val warningMsg=landingModel?.warningMsg
                        // The warning's button listener is onDetailsDialogClick, and both of its
                        // buttons finish this screen.
                        if (!warningMsg.isNullOrEmpty())
                        {
                            v.E3(
                                this@LiveStreamLandingActivityKtV1,
                                getString(R.string.warning),
                                warningMsg,
                                landingModel?.warningBalanceNote,
                                false,
                                3,
                                landingModel?.positiveButtonText,
                                landingModel?.negativeButtonText,
                                View.OnClickListener {
                                   onDetailsDialogClick(it)
                                },
                                false
                            )
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }


    /**
     * Hides s, which in turn hides the language menu item on the next menu rebuild. A b.P plan
     * shows j with the remaining-matches text and hides k. b.R and b.b0 hide j, y and w, show k,
     * and pass each date to v.n with the server pattern and the display pattern "dd/MM/yyyy". The
     * caller only passes these three types, so one branch always applies.
     */
    private fun bindCurrentPlanSection(
        planData: JSONObject?,
        planType: String?
    ) {
        binding.s.visibility=View.GONE
        binding.M.text=planData?.optString("header_title")
        binding.g.text=planData?.optString("button_text")
        binding.W.text = Html.fromHtml(
            planData?.optString("title")
        )
        binding.Q.text = Html.fromHtml(
            planData?.optString("note")
        )

        when {
            planType.equals(b.P, true) -> {
                binding.j.visibility = View.VISIBLE
                binding.T.text =
                    planData?.optString("remaining_matches_text")
                binding.k.visibility=View.GONE
            }

            planType.equals(b.R, true) ||
                    planType.equals(b.b0, true) -> {

                binding.j.visibility = View.GONE
                binding.y.visibility = View.GONE
                binding.w.visibility=View.GONE
                binding.k.visibility = View.VISIBLE
                binding.U.text = "Start Date: ${
                    v.n(
                        planData?.optString("start_date"),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd/MM/yyyy"
                    )
                }"
                binding.L.text = "End Date: ${
                    v.n(
                        planData?.optString("end_date"),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd/MM/yyyy"
                    )
                }"
            }

        }
    }

    private fun bindTitleAndDescription() {
        binding.N.text=landingModel?.title
        binding.H.text=landingModel?.description
    }

    /**
     * Items without media get itemType 1 and items with media get itemType 2 before being handed
     * to adapter u. offscreenPageLimit equals the item count, so every page stays attached. When
     * data is missing or empty, the adapter and the animation are not set again.
     */
    private fun bindWhatYouGetSection(whyGetObj: JSONObject?) {
        proItems.clear()
        val getArray = whyGetObj?.optJSONArray("data")
        if (getArray != null && getArray.length() > 0) {
            val gson = Gson()
            for (i in 0 until getArray.length()) {
                val proChildItem =
                    gson.fromJson(getArray.optJSONObject(i).toString(), ProChildABTesting::class.java)
                val media = proChildItem.media
                if (media.isNullOrEmpty()) {
                    proChildItem.itemType = 1
                } else {
                    proChildItem.itemType = 2
                }
                proItems.add(proChildItem)
            }

            val adapter = u(proItems, this, false)
            binding.c0.adapter = adapter
            binding.c0.offscreenPageLimit = proItems.size
            binding.c0.clipToPadding = false

            binding.c0.setPageTransformer(
                false,
                com.microsoft.clarity.a7.b(
                    this,
                    false
                )
            )

            // Any failure while loading the animation is ignored.
            try {
                v.s3(
                    this,
                    binding.b,
                    "https://media.app.example/android_resources/swipe_hand_right_to_left_green.json"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * optString returns "" for a missing key, so absent fields clear these texts rather than
     * leaving old ones.
     */
    private fun bindPurchaseStreamSection(whyGetObj: JSONObject?) {
        binding.P.text=whyGetObj?.optString("title")
        binding.O.text=whyGetObj?.optString("description")
        binding.h.text=whyGetObj?.optString("button_text")
    }

    private fun bindFaqSection(faqObj: JSONObject?) {
        faqs.clear()
        binding.Y.text=faqObj?.optString("title")
        val dataArray=faqObj?.optJSONArray("data")
        if (dataArray!=null && dataArray.length()>0)
        {
            // Each array element is handed to the FaqsQueAnsModel JSONObject constructor, and a
            // new adapter is set only when at least one item exists.
            for (i in 0 until dataArray.length()) {
                faqs.add(FaqsQueAnsModel(dataArray.optJSONObject(i)))
            }
            val liveStreamInfoAdapter=LiveStreamFAQsAdapter(faqs)
            binding.C.adapter=liveStreamInfoAdapter
        }
    }

    /**
     * The description is hidden when v.l2 returns true for it. A new adapter is built on every
     * bind with its selection reset to -1. When there is no plan data, y and o are hidden. Tapping
     * K always goes to onProClick.
     */
    private fun bindPlansSection(plansObj: JSONObject?) {
        binding.a0.text = plansObj?.optString("title")
        val description = plansObj?.optString("description")
        binding.K.text = Html.fromHtml(
            description
        )
        binding.S.text = Html.fromHtml(
            plansObj?.optString("note")
        )
        if (v.l2(description)) {
            binding.K.visibility = View.GONE
        }
        plans.clear()
        val plansData = plansObj?.optJSONArray("data")
        if (plansData != null && plansData.length() > 0) {
            val gson = Gson()
            for (i in 0 until plansData.length()) {
                val plan = gson.fromJson(plansData.get(i).toString(), LiveSteamPlan::class.java)
                if(plan.isFreePlan==1)
                {
                    try {
                        // Handler() uses the looper of the calling thread. A second after binding,
                        // each plan with isFreePlan 1 clicks i, which scrolls to the purchase
                        // button, so two free plans schedule two scrolls.
                        Handler().postDelayed({ triggerPurchaseButton() }, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                plans.add(plan)
            }
            if (plans.isNotEmpty()) {
                planAdapter = LiveStreamPlanAdapter(this, R.layout.raw_live_stream_v1_plan_item, plans,false)
                planAdapter?.setSelectedPosition(-1)
                binding.E.adapter = planAdapter
                if (selectedPosition > -1) {
                    planAdapter?.selectPlan(selectedPosition)
                }

                planItemClickListener?.let { binding.E.removeOnItemTouchListener(it) }
                planItemClickListener = object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        position: Int
                    ) {
                        // Taps are ignored when the adapter is empty or the position is negative,
                        // for example -1 for a row that is no longer attached. After selecting,
                        // the code reads the plan back from the adapter, updates the button and
                        // then scrolls.
                        if (adapter != null && adapter.data.size > 0) {
                            if (position >= 0) {
                                planAdapter?.selectPlan(position)
                                // planAdapter was assigned just before this listener was created,
                                // so the non-null assertion holds unless a later bind clears it.
                                selectedPlan=planAdapter!!.getSelectedPlan()
                                updatePurchaseButton()
                                scrollToPurchaseButton()
                            }
                        }
                    }
                }
                binding.E.addOnItemTouchListener(planItemClickListener!!)
            }
        }else{
            binding.y.visibility=View.GONE
            binding.o.visibility=View.GONE
        }

        binding.K.setOnClickListener {
           onProClick(it)
        }
    }

    /**
     * The label is reset first and then changed per plan. A free or fifty-off plan gets the
     * start-streaming label. A b.P plan opens PlanPickerDialogFragment with the current
     * matchCount. A plan disabled for payment gets the contact label, ticks the terms box and
     * clicks e, and onPurchaseClick then sends the tap through f and b0 to onWhatsAppClick, after
     * its login check.
     */
    private fun updatePurchaseButton() {
        binding.e.text = getString(R.string.purchase_live_stream)
        if (selectedPlan?.isFreePlan == 1 || selectedPlan?.isEligibleForFiftyOff == 1) {
            binding.e.text = getString(R.string.start_streaming)
        } else if (selectedPlan?.planType.equals(b.P)) {
            val planPickerDialog = PlanPickerDialogFragment.newInstance(matchCount, selectedPlan)
            planPickerDialog.show(supportFragmentManager, planPickerDialog.tag)
        } else if (selectedPlan?.isDisableForPayment == 1) {
            binding.e.text = getString(R.string.contact_us)
            binding.l.isChecked = true
            binding.e.callOnClick()
        }
    }

    /**
     * i's listener is onScrollToPurchase, so this scrolls the purchase button into view.
     */
    private fun triggerPurchaseButton(){
        binding.i.callOnClick()
    }

    /**
     * The description view is hidden when the description is null or empty. Each card is mapped to
     * InsightVideos, and the adapter is replaced only when at least one card parses.
     */
    private fun bindNeedSection(needObj: JSONObject?) {
        binding.Z.text =needObj?.optString("title")
        binding.J.text = Html.fromHtml(
            needObj?.optString("description")
        )
       val needSectionDesp= needObj?.optString("description")
        binding.J.visibility =
            if (needSectionDesp.isNullOrEmpty()) View.GONE else View.VISIBLE
        needItems.clear()
        val needData = needObj?.optJSONArray("cards")
        if (needData != null && needData.length() > 0) {
            val gson = Gson()
            for (i in 0 until needData.length()) {
                val needItem = gson.fromJson(needData.get(i).toString(), InsightVideos::class.java)
                needItems.add(needItem)
            }

            if (needItems.isNotEmpty()) {
                val needAdapter = LiveStreamNeedAdapter(
                    this,
                    R.layout.raw_live_stream_need,
                    needItems
                )
                binding.D.adapter = needAdapter
            }
        }
    }

    /**
     * The same rules as the need section apply, using "youtube_media". The pager keeps every page
     * attached, and q is bound to pager B only when videos exist.
     */
    private fun bindExamplesSection(examplesObj: JSONObject?) {
        binding.X.text = examplesObj?.optString("title")
        binding.I.text = Html.fromHtml(
            examplesObj?.optString("description")
        )
        val needSectionDesp=examplesObj?.optString("description")
        binding.I.visibility =
            if (needSectionDesp.isNullOrEmpty()) View.GONE else View.VISIBLE
        youtubeVideos.clear()
        val videosObj = examplesObj?.optJSONArray("youtube_media")
        if (videosObj != null && videosObj.length() > 0) {
            val gson = Gson()
            for (i in 0 until videosObj.length()) {
                val insightVideo =
                    gson.fromJson(videosObj.get(i).toString(), InsightVideos::class.java)
                youtubeVideos.add(insightVideo)
            }
        }
        if (youtubeVideos.isNotEmpty()) {
            //bindYoutubeView
            val pagerYAdapter = z3(youtubeVideos, this, true)
            binding.B.adapter = pagerYAdapter
            binding.B.offscreenPageLimit = youtubeVideos.size
            binding.B.clipToPadding = false
            binding.q.setViewPager(binding.B)
        }
    }

    /**
     * Runs once from onCreate, so these listeners stay in place across language reloads, unlike
     * the plan touch listener.
     */
    private fun bindListeners() {
        binding.e.setOnClickListener {
            onPurchaseClick(it)
        }

        binding.l.setOnCheckedChangeListener { buttonView, isChecked ->
            onTermsCheckedChanged(buttonView, isChecked)
        }
        bindTermsSpan()


        // z is hidden whenever the app bar offset is within 20 px of fully expanded. For example,
        // -15 hides it and -40 leaves it as it is.
        binding.c.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset -> if (abs(verticalOffset)<=20) binding.z.visibility=View.GONE })

        binding.i.setOnClickListener {
            onScrollToPurchase(it)
        }

        binding.b0.setOnClickListener {
            onWhatsAppClick(it)
        }

        binding.f.setOnClickListener {
            onContactTap(it)
        }

        binding.d.setOnClickListener {
           onCopyCouponClick(it)
        }

        binding.h.setOnClickListener {
            onShowDetailsClick(it)
        }

        binding.g.setOnClickListener {
            onOpenStreamerClick(it)
        }
    }

    /**
     * The checks run in a fixed order: login first, then the terms box, then whether a plan is
     * selected. A free plan returns its transactionId and a start-streaming flag to the caller and
     * finishes without payment. A plan disabled for payment clicks f, which leads to the WhatsApp
     * or dialer contact. Every other plan needs the confirmation whose buttons go to
     * onPurchaseDialogClick.
     */
    private fun onPurchaseClick(view: View) {
        if (NorviRex.getInstance().isUserLoggedOut) {
            g.H(
                this,
                getString(R.string.please_login_msg)
            )
            return
        }
        if (!binding.l.isChecked) {
            g.H(
                this,
                getString(R.string.error_term_condition)
            )
            return
        }

        if (selectedPlan!=null) {
            if (selectedPlan?.isFreePlan==1)
            {
                val intent = Intent()
                intent.putExtra("extra_transaction_id", selectedPlan?.transactionId)
                intent.putExtra("extra_is_start_streaming", true)
                setResult(RESULT_OK, intent)
                finish()
            } else{
                if (selectedPlan?.isDisableForPayment==1){
                    binding.f.callOnClick()
                }else {
                    v.E3(
                        this,
                        getString(R.string.please_note),
                        getString(R.string.warning_purchase_live_streaming),
                        "",
                        false,
                        3,
                        getString(R.string.yes_i_want_to_buy),
                        getString(R.string.no_take_me_back),
                        View.OnClickListener {
                            onPurchaseDialogClick(it)
                        },
                        false
                    )
                }
            }
        } else {
            g.A(
                this,
                getString(R.string.error_select_plan)
            )
        }
    }

    /**
     * Cancelling still finishes with RESULT_OK, but with no data intent, unlike the free-plan
     * path.
     */
    private fun onPurchaseDialogClick(view: View){
        when (view.id) {
            R.id.btnAction -> startPayment()
            R.id.btnCancel -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

     /**
      * For a b.P plan the price is the unit price times matchCount, and an unparsable price counts
      * as 0.0. For example, "49.5" with matchCount 3 gives 148.5, which is sent as "148.50". For
      * other types the parsed price is used as it is.
      */
     fun startPayment() {
        try {

            var planPrice = if (selectedPlan?.planType.equals(
                    b.P
                )
            ) (selectedPlan?.planPrice?.toDoubleOrNull() ?: 0.0) * matchCount else selectedPlan?.planPrice?.toDoubleOrNull()

            try {
                q.a(this).b(
                    "ch_live_stream_pay_now_button_click",
                    "price", planPrice.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Payment stops here only when the model's isEnableForPayment is 0 and the plan type
            // equals b.Q. The error message is shown only when it is non-null.
            if (landingModel?.isEnableForPayment==0)
            {
                if (selectedPlan?.planType.equals(b.Q)) {
                    landingModel?.errorMessage?.let { g.A(this, it) }
                    return
                }
            }

            val paymentDetails = PaymentRequestDetails()
            paymentDetails.title = getString(R.string.title_live_stream_payment)
            paymentDetails.planNote = selectedPlan?.planNote
            paymentDetails.planTitle = if (selectedPlan?.planType.equals(
                    b.P
                )
            ) getString(R.string.live_stream_for_more_match, matchCount) else selectedPlan?.productTitle
            paymentDetails.paymentFor = "LIVE_STREAM"
            paymentDetails.planId = selectedPlan?.planId
            // String.format uses the device's default locale, so the decimal separator follows the
            // device settings.
            paymentDetails.price = String.format("%.2f", planPrice)
            paymentDetails.productId = selectedPlan?.productId
            paymentDetails.productDescription = if (selectedPlan?.planType.equals(
                    b.P
                )
            ) getString(R.string.live_stream_for_more_match, matchCount) else selectedPlan?.productDescription
            paymentDetails.currency = selectedPlan?.currency
            paymentDetails.planType = selectedPlan?.planType
            paymentDetails.matchCount = if (selectedPlan?.planType.equals(
                    b.P
                )
            ) matchCount else 0
            // The coupon code is sent only after the user has tapped to copy it, and an empty
            // string is sent otherwise.
            paymentDetails.couponCode = if (couponCopied) binding.d.text.toString() else ""
            paymentDetails.tagForEvent = "LIVE_STREAM"
            paymentDetails.paymentSuccessFullEventName =
                "ch_live_stream_purchase_successful"
            paymentDetails.paymentCancelEventName =
                "ch_live_stream_cancel_payment"
            paymentDetails.paymentGatewaySelectionEventName =
                "ch_live_stream_payment_gateway"

            // A stored value of 1 opens MakePaymentAlternatePaymentActivityKt, and any other value
            // opens MakePaymentGooglePlayActivityKt.
            val isPlayStoreBillingEnable = r.f(
                this,
                b.m
            ).g("key_pref_alternate_billing_enabled")
            val paymentActivityIntent = if (isPlayStoreBillingEnable == 1)
                Intent(this, MakePaymentAlternatePaymentActivityKt::class.java) else Intent(
                this,
                MakePaymentGooglePlayActivityKt::class.java
            )
            paymentActivityIntent.putExtra("extra_payment_details", paymentDetails)
            paymentActivityIntent.putExtra("match_id", matchId)
            // The result comes back through onActivityResult with paymentRequestCode.
            startActivityForResult(paymentActivityIntent, paymentRequestCode)

            v.e(this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the terms_conditions text inside V is made clickable. The span reads landingModel at
     * tap time, so the fragment gets the latest parsed response, or null before the first one.
     */
    private fun bindTermsSpan() {
        // Define ClickableSpans for specific parts of the text
        val span1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val fragment = p0()
                val args = Bundle()
                args.putParcelable("extra_live_streaming_data", landingModel)
                fragment.arguments = args
                fragment.show(supportFragmentManager, "")
            }
        }

        v.R2(
            binding.V,
            arrayOf(getString(R.string.terms_conditions)),
            arrayOf(span1)
        )
    }


    /**
     * Only the button background changes here, because onPurchaseClick reads isChecked directly.
     */
    fun onTermsCheckedChanged(buttonView: View?, isChecked: Boolean) {
        binding.e.setBackgroundResource(
            if (isChecked) R.drawable.ripple_btn_save_corner
            else R.drawable.ripple_btn_from_grey_corner
        )
    }

    /**
     * Only a successful payment result is forwarded with its data before finishing, so a cancelled
     * payment leaves the user on this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == paymentRequestCode) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun onScrollToPurchase(view: View) {
        scrollToPurchaseButton()
    }

    /**
     * The scroll target is the top of e's grandparent plus e's own top. For example, a card top of
     * 1200 and a button top of 80 scroll A to 1280. This works only while e sits two levels below
     * a child of the scroll view.
     */
    private fun scrollToPurchaseButton()
    {
        val rlPurchaseCard = binding.e.parent.parent as View
        val y = rlPurchaseCard.top + binding.e.top
        binding.A.smoothScrollTo(0, y)
    }

    /**
     * When v.f4 returns false, the dialer opens with the contact number. If no activity can handle
     * it, the not-supported message is shown instead.
     */
    private fun onWhatsAppClick(view: View) {
        val isWhatsAppAvailable = v.f4(
            this,
            landingModel?.whatsAppContactMessage,
            landingModel?.whatsAppContactNumber
        )

        if (!isWhatsAppAvailable) {
            try {
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + landingModel?.whatsAppContactNumber)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                g.A(
                    this,
                    getString(R.string.error_device_not_supported)
                )
            }
        }
    }

    /**
     * Delegates to b0's listener, so the contact button and the WhatsApp button share one path.
     */
    private fun onContactTap(view: View) {
        binding.b0.callOnClick()
    }


    /**
     * couponCopied is set before the clipboard calls, so it stays true even if copying throws. The
     * method then clicks i, which scrolls to the purchase button.
     */
    private fun onCopyCouponClick(view: View) {
        try {
            couponCopied=true
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied", binding.d.text)
            clipboard.setPrimaryClip(clip)
            g.F(
                this,
                getString(R.string.code_copied)
            )
        } catch (ex: Exception) {
        }

        binding.i.callOnClick()
    }

    /**
     * Showing s again also brings back the language item when the menu is rebuilt.
     */
    private fun onShowDetailsClick(it: View?) {
        binding.s.visibility=View.VISIBLE
        binding.r.visibility=View.GONE
        invalidateOptionsMenu()
    }

     /**
      * The language item is visible only while s is visible, which ties it to the state left by
      * the last landing bind or by onShowDetailsClick.
      */
     override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val item: MenuItem = menu.findItem(R.id.action_lang)
        item.isVisible = binding.s.visibility == View.VISIBLE
       return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The result of v.B2 decides whether back shows the notification nudge or goes to v.P.
     */
    override fun onBackPressed() {
        if (v.B2(this)) {
            showNotificationNudge()
        } else {
            v.P(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            // Each toggle reloads the page with updateData true and swaps the item title to the
            // other language. isHindi flips right away, before the response arrives.
            R.id.action_lang -> {
                if (!isHindi)
                {
                    isHindi=true
                    item.title = getString(R.string.english)
                    loadLandingDetail("hn",true)
                }else{
                    isHindi=false
                    item.title = v.W1(
                        this,
                        getString(R.string.hindi),
                        getString(R.string.hindi)
                    )!!
                    loadLandingDetail("en",true)
                }

                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Opens NewsFeedActivity with the streamer deep link, then finishes with RESULT_OK and no
     * data.
     */
    private fun onOpenStreamerClick(view: View){
        val intent = Intent(this, NewsFeedActivity::class.java)
        intent.data = Uri.parse("https://deeplink.example/my-cricket/my-matches/streamer")
        startActivity(intent)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Logged-out users only get the login message. A pro user whose trial preference is 1 goes to
     * GoProActivityKt, like a non-pro user. Any other pro user goes to ProLandingScreenActivityKt,
     * with is_upgrade_plan true only for a "monthly" plan.
     */
    private fun onProClick(view: View) {
        if (NorviRex.getInstance().isUserLoggedOut) {
            g.H(
                this,
                getString(R.string.please_login_msg)
            )
            return
        }

        if (NorviRex.getInstance().currentUser.isPro == 1) {

            // Is Trial pro
            val prefs =
                r.f(this, b.m)
            if (prefs.g("pref_is_trial_pro") == 1) {
                val intent = Intent(this, GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                intent.putExtra("isProFromType", "match")
                intent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
                startActivity(intent)
                v.e(this, true)
                return
            } else {
                val intent = Intent(this, ProLandingScreenActivityKt::class.java)
                intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                intent.putExtra(
                    "is_upgrade_plan",
                    NorviRex.getInstance().currentUser.proPlanType == "monthly"
                )
                intent.putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                startActivity(intent)
                v.e(this, true)
                return
            }
        } else {
            val intent = Intent(this, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
            intent.putExtra("isProFromType", "match")
            intent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
            startActivity(intent)
            v.e(this, true)
        }
    }

    /**
     * Clicks on the nudge's buttons are routed to onNotificationNudgeClick.
     */
    private fun showNotificationNudge() {
        v.b(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_live_stream),
            getString(R.string.sure),
            getString(R.string.not_now),
            View.OnClickListener {
                onNotificationNudgeClick(it)
            })
    }

    /**
     * Declining stores the current time under the last-nudge key. Accepting calls v.Z3 and logs an
     * event. Both choices finish the screen.
     */
    private fun onNotificationNudgeClick(view: View) {
        when (view.id) {
            R.id.btnNegative -> {
                r.f(
                    this,
                    b.m
                ).q(
                    "key_last_notification_dialog_nudge_time", System.currentTimeMillis()
                )
                finish()
            }
            R.id.btnPositive -> {
                v.Z3(this)
                finish()
                try {
                    q.a(this)
                        .b("turn_on_noti_live_stream")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Confirming opens the help video from landingModel and cancelling just closes the screen, so
     * the landing screen is not kept after the warning either way.
     */
    private fun onDetailsDialogClick(view: View){
        when (view.id) {
            R.id.btnAction -> {
                val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", landingModel?.helpVideo)
                startActivity(intent)
                finish()
            }
            R.id.btnCancel -> {
                finish()
            }
        }
    }

    /**
     * The tag passed here differs from the one loadLandingDetail uses, so a landing request is not
     * named at onStop.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getInsightsWhatYouGetData")
        super.onStop()
    }

    override fun onDestroy() {
        // Uses the same tag that loadLandingDetail passes to d7.a.b.
        com.microsoft.clarity.d7.a.a("getLiveStreamPlansLandingDetail")
        super.onDestroy()
    }

}
