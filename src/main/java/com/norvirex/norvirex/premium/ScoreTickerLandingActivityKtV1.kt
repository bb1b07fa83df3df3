/*
 * Shows a landing screen where the user picks a score-ticker plan for one match and moves on to
 * payment. onCreate inflates the binding, reads the extras and calls loadLandingData. That method
 * fetches the landing payload and hands each JSON section to a bind method, which fills the header
 * media, the plan list, the included-items pager, the current-plan block and the videos pager.
 * Tapping a plan stores it in selectedPlan, and multi-match plans also open a picker.
 * onPurchaseClicked checks login, the terms checkbox and the chosen plan, then either returns a
 * free plan's transaction to the caller or confirms and runs startPayment, which launches the
 * payment screen for a result that is passed back to this activity's caller.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.model.LiveStreamLandingModelV1
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProChildABTesting
import com.norvirex.norvirex.scorecard.LiveStreamPlanAdapter
import com.norvirex.norvirex.scorecard.PlanPickerDialogFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.databinding.ActivityScoreTickerLandingV1Binding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.d7.ApiCallManager
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiConstants
import com.microsoft.clarity.j8.u
import com.microsoft.clarity.l8.z3
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import kotlin.math.abs

/**
 * State is shared through fields: the load callback fills landingModel and the lists, and the
 * click handlers read those fields at tap time, so they always see the most recent load.
 */
class ScoreTickerLandingActivityKtV1 : BaseActivity() {

    /**
     * Assigned in onCreate before readIntentExtras runs. Every bind method, listener and callback
     * reads views through it, so none of them may run before that assignment.
     */
    private lateinit var binding: ActivityScoreTickerLandingV1Binding
    /**
     * Set only by the plan row click listener. It stays null until the user taps a plan, and
     * onPurchaseClicked refuses to continue while it is null.
     */
    var selectedPlan: LiveSteamPlan? = null
    /**
     * Parsed payload from the latest load. It is replaced on every language reload and read later
     * by the coupon, warning, WhatsApp and payment code.
     */
    var landingModel: LiveStreamLandingModelV1? = null

    /**
     * Filled from the extras, then sent to the landing API and forwarded to the payment screen.
     */
    private var matchId = 0
    private var overs = 0
    private var currentInning = 1
    /**
     * Tracks which language the menu toggle last requested. The menu item's title then shows the
     * other language as the next choice.
     */
    private var isHindi = false
    /**
     * When above -1, bindPlanData reselects this row after it rebuilds the adapter.
     */
    private var selectedPlanPosition = -1
    private var planAdapter: LiveStreamPlanAdapter? = null
    /**
     * Kept so that a reload can remove the previous touch listener before adding a new one.
     * Otherwise each load would add another listener to rvPlans, and a single tap would be handled
     * once per load.
     */
    private var planItemClickListener: OnItemClickListener? = null
    /**
     * Becomes true only when the user taps the coupon code. startPayment sends the coupon text
     * only while this is true.
     */
    private var isCopiedCoupon = false
    private var proChildABTestList = ArrayList<ProChildABTesting>()
    /**
     * Plans parsed from plan_data.data. The list is cleared and refilled on each load, and the
     * same list instance is handed to the plan adapter.
     */
    private var gamesList = ArrayList<LiveSteamPlan>()
    private var insightVideosLIst = ArrayList<InsightVideos>()
    /**
     * Request code for the payment screen. onActivityResult acts only on results carrying this
     * code.
     */
    private val STREAM_REQUEST = 3
    private var fromSource = ""
    /**
     * Number of matches for a multi-match plan. It starts at 1 and only updateMatchCount can
     * change it. startPayment multiplies the price by it and uses it to pick the title.
     */
    var matchCount = 1
        private set
    private var videosList = ArrayList<InsightVideos>()

    /**
     * Bundle.getInt yields 0 for an absent key, so a missing extra and a missing extras bundle
     * both produce 0 here.
     */
    fun readIntentExtras() {
        matchId = intent.extras?.getInt("match_id") ?: 0
        overs = intent.extras?.getInt("overs") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 0

        // The request reads matchId when it is built, so matchId must be assigned before this
        // call.
        loadLandingData("en")

        if (intent.hasExtra("isFromSource")) {
            // getString returns a nullable String, and Kotlin's toString on null gives the text
            // "null". A key that is present with a null value therefore sets fromSource to "null".
            fromSource = intent.extras?.getString("isFromSource").toString()
        }

        // Any exception from the tracker or from reading the current user is only printed, so a
        // logging failure cannot stop onCreate.
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent(
                    "ch_live_stream_plans_landing",
                    "matchid",
                    matchId.toString(),
                    "source",
                    fromSource,
                    "userid",
                    NorviRex.getApp().currentUser.userId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a progress dialog and enqueues the request under the tag
     * "getTickerStreamingLandingData", the same tag onDestroy cancels. It is called once from
     * readIntentExtras and again on every language toggle, and each response reparses and rebinds
     * every section.
     */
    fun loadLandingData(languageCode: String) {
        val proPlanApiCall: Dialog = AppUtils.showProgress(this, true)

        ApiCallManager.enqueue(
            "getTickerStreamingLandingData",
            NorviRex.apiClient.getTickerStreamingLandingData(
                AppUtils.getDeviceId(this),
                NorviRex.getApp().accessToken, matchId, languageCode
            ),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The progress dialog is dismissed first. Once the activity is finishing, the
                    // callback returns before it touches any view.
                    AppUtils.hideProgress(proPlanApiCall)
                    if (isFinishing) {
                        return
                    }
                    if (errorResponse != null) {
                        AppLogger.debug("getTickerStreamingLandingData err $errorResponse")
                        handleLoadError(true, errorResponse.message)
                        return
                    }

                    // baseResponse may be null, so jsonObject may be null. Every read below goes
                    // through a safe call, and the bind methods accept null sections.
                    val jsonObject = baseResponse?.jsonObject
                    AppLogger.debug("getTickerStreamingLandingData JSON $jsonObject")

                    // A failure at any step is only printed. Views bound before the failing step
                    // keep their new values, and sections after it keep whatever the previous load
                    // set.
                    try {
                        val gson = Gson()
                        landingModel = gson.fromJson(
                            jsonObject.toString(),
                            LiveStreamLandingModelV1::class.java
                        )

                        // header media
                        if (!landingModel?.getMedia().isNullOrEmpty()) {
                            AppUtils.loadMedia(
                                this@ScoreTickerLandingActivityKtV1,
                                landingModel?.getMedia(),
                                binding.imgMedia,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "",
                                ""
                            )
                        }

                        // optJSONObject returns null for a missing or non-object section instead
                        // of throwing, so an absent section reaches the bind method as null.
                        bindPlanData(jsonObject?.optJSONObject("plan_data"))
                        bindProItems(jsonObject?.optJSONObject("included_data"))

                        // Compared ignoring case. optString returns an empty string for a missing
                        // key, so a payload without current_plan_type hides the current-plan
                        // block.
                        if (jsonObject?.optString("current_plan_type").equals(
                                Constants.PLAN_TYPE_MULTI_MATCH,
                                true
                            ) || jsonObject?.optString("current_plan_type").equals(
                                Constants.PLAN_TYPE_UNLIMITED,
                                true
                            )
                        ) {
                            bindPlanHeader(
                                jsonObject?.optJSONObject("current_plan_data"),
                                jsonObject?.optString("current_plan_type")
                            )
                        } else {
                            binding.layoutCurrentPlan.visibility = View.GONE
                        }

                        bindInsightVideos(jsonObject?.optJSONObject("integrate_section_data"))

                        refreshLandingTexts()

                        // The section is hidden when the code is null or empty, but both texts
                        // below are still assigned.
                        binding.layoutCoupon.visibility =
                            if (landingModel?.getCouponCode().isNullOrEmpty()) View.GONE else View.VISIBLE

                        binding.tvCouponCodeText.text = Html.fromHtml(landingModel?.getCouponCodeText())
                        binding.tvCouponCode.text = landingModel?.getCouponCode()

                        // Shown only when the payload carries a warning. Both buttons finish this
                        // screen, so the landing page is not usable once this dialog appears.
                        if (!landingModel?.getWarningMsg().isNullOrEmpty()) {
                            AppUtils.showAlertNew(
                                this@ScoreTickerLandingActivityKtV1,
                                getString(R.string.warning),
                                landingModel?.getWarningMsg(),
                                landingModel?.getWarningBalanceNote(),
                                false,
                                3,
                                landingModel?.getPositiveButtonText(),
                                landingModel?.getNegativeButtonText(),
                                View.OnClickListener { v: View? ->
                                    when (v?.id) {
                                        R.id.btnAction -> {
                                            // play the help video
                                            val intent = Intent(
                                                this@ScoreTickerLandingActivityKtV1,
                                                VideoYouTubePlayerActivity::class.java
                                            )
                                            intent.putExtra("extra_video_id", landingModel?.getHelpVideo())
                                            startActivity(intent)
                                            // Finishing after the video starts removes this screen
                                            // from the back stack, so leaving the video does not
                                            // return here.
                                            finish()
                                        }

                                        R.id.btnCancel -> {
                                            finish()
                                        }
                                    }
                                },
                                false
                            )
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Runs after the other sections on every load, so the title, description and contact button
     * text follow the most recently requested language.
     */
    private fun refreshLandingTexts() {
        binding.tvTitle.text = landingModel?.getTitle()
        binding.tvDescription.text = landingModel?.getDescription()
        binding.btnContactUs.text = landingModel?.getButtonText()
    }

    /**
     * Only the multi-match and unlimited types change the two layouts here, and loadLandingData
     * calls this method only for those two types.
     */
    private fun bindPlanHeader(obj: JSONObject?, currentPlanType: String?) {
        binding.tvCurrentPlanHeader.text = obj?.optString("header_title")
        binding.tvCurrentPlanTitle.text = Html.fromHtml(obj?.optString("title"))
        binding.tvCurrentPlanNote.text = Html.fromHtml(obj?.optString("note"))
        if (currentPlanType.equals(
                Constants.PLAN_TYPE_MULTI_MATCH,
                true
            )
        ) {
            binding.layoutRemainingMatches.visibility = View.VISIBLE
            binding.layoutPlanDuration.visibility = View.GONE
            // Multi-match plans show the server's remaining-matches text in place of a date range.
            binding.tvRemainingMatches.text = obj?.optString("remaining_matches_text")
        } else if (currentPlanType.equals(
                Constants.PLAN_TYPE_UNLIMITED,
                true
            )
        ) {
            binding.layoutRemainingMatches.visibility = View.GONE
            binding.layoutPlanDuration.visibility = View.VISIBLE
            // Converts the server's yyyy-MM-dd'T'HH:mm:ss timestamp into dd/MM/yyyy, which drops
            // the time of day.
            binding.tvStartDate.text =
                "Start Date: ${AppUtils.changeDateFormat(obj?.optString("start_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")}"
            binding.tvEndDate.text =
                "End Date: ${AppUtils.changeDateFormat(obj?.optString("end_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")}"
        }
    }

    /**
     * Fills the plans header, parses each plan, rebuilds the adapter and installs the row click
     * listener. Missing or empty data hides the whole plans area.
     */
    @Throws(JSONException::class)
    private fun bindPlanData(b: JSONObject?) {
        binding.tvPlansTitle.text = b?.optString("title")
        binding.tvPlansDescription.text = Html.fromHtml(b?.optString("description"))
        binding.tvPlansNote.text = Html.fromHtml(b?.optString("note"))

        // The description is hidden when empty, and nothing in this method sets it back to
        // visible.
        if (AppUtils.isEmptyString(b?.optString("description"))) {
            binding.tvPlansDescription.visibility = View.GONE
        }
        // Cleared first so a reload replaces the plans instead of appending to them.
        gamesList.clear()
        val jsonArray = b?.optJSONArray("data")
        if (jsonArray != null && jsonArray.length() > 0) {
            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                val model = gson.fromJson(
                    jsonArray[i].toString(),
                    LiveSteamPlan::class.java
                )
                // Each free plan schedules one click on btnViewPlans after 1000 ms. That click
                // scrolls to the purchase button, so a list with two free plans scrolls twice.
                if (model.isFreePlan() == 1) {
                    try {
                        Handler().postDelayed({
                            binding.btnViewPlans.callOnClick()
                        }, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                gamesList.add(model)
            }

            if (gamesList.isNotEmpty()) {
                planAdapter =
                    LiveStreamPlanAdapter(
                        this@ScoreTickerLandingActivityKtV1,
                        R.layout.raw_live_stream_v1_plan_item,
                        gamesList,
                        false
                    )
                // The adapter starts with no row selected, so the user must tap a plan before
                // selectedPlan is set.
                planAdapter!!.setSelectedPosition(-1)
                binding.rvPlans.adapter = planAdapter
                if (selectedPlanPosition > -1) {
                    planAdapter!!.selectPlan(selectedPlanPosition)
                }

                // Removes the listener from the previous load before creating a new one. This
                // keeps exactly one active listener per load.
                planItemClickListener?.let { binding.rvPlans.removeOnItemTouchListener(it) }
                planItemClickListener = object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        position: Int
                    ) {
                        // Ignores taps reported without an adapter, on an empty list, or at a
                        // negative position.
                        if (adapter == null || adapter.data.size <= 0 || position < 0) {
                            return
                        }

                        planAdapter?.selectPlan(position)
                        // selectedPlan is read back from the adapter after selectPlan has updated
                        // the adapter's selection.
                        selectedPlan = planAdapter!!.getSelectedPlan()

                        // Reset to plan_data's button_text on every tap. A free plan then
                        // overrides it, and updateMatchCount overwrites it whenever it is called.
                        binding.btnPurchase.text = b?.optString("button_text")

                        val isFreePlan = selectedPlan?.isFreePlan() == 1
                        if (isFreePlan) {
                            binding.btnPurchase.text = getString(R.string.start_streaming)
                        } else if (selectedPlan?.getPlanType().equals(Constants.PLAN_TYPE_MULTI_MATCH)) {
                            // let the user choose the number of matches
                            val plansMatchFragment = PlanPickerDialogFragment.newInstance(matchCount, selectedPlan)
                            plansMatchFragment.show(supportFragmentManager, plansMatchFragment.tag)
                        }
                        // Adds the button's top to its grandparent's top to get a scroll target.
                        // For example, 1200 + 40 scrolls the nested scroll view to y = 1240.
                        val top = (binding.btnPurchase.parent.parent as View).top + binding.btnPurchase.top
                        binding.nestedScrollView.smoothScrollTo(0, top)
                    }
                }
                binding.rvPlans.addOnItemTouchListener(planItemClickListener!!)
            }
        } else {
            binding.layoutPlans.visibility = View.GONE
            binding.layoutPlansHeader.visibility = View.GONE
        }
        // setOnClickListener replaces any earlier listener, so each reload leaves only one. A
        // guest sees a login alert; a pro user with the trial flag, or any non-pro user, goes to
        // GoProActivityKt; any other pro user goes to ProLandingScreenActivityKt.
        binding.tvPlansDescription.setOnClickListener { view: View? ->
            // start GoProActivity
            if (NorviRex.getApp().isGuestUser) {
                val message = getString(R.string.please_login_msg)
                DialogUtils.showAlert(this@ScoreTickerLandingActivityKtV1, message)
            } else {

                if (NorviRex.getApp().currentUser.isPro == 1) {
                    // The stored integer "pref_is_trial_pro" equal to 1 sends a pro user to the
                    // same screen a non-pro user gets.
                    if (PreferenceManager.getInstance(this@ScoreTickerLandingActivityKtV1, Constants.PREF_NAME)
                            .getInteger("pref_is_trial_pro") == 1
                    ) {
                        val intent =
                            Intent(this@ScoreTickerLandingActivityKtV1, GoProActivityKt::class.java)
                        intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                        intent.putExtra("isProFromType", "match")
                        intent.putExtra(
                            "isProFromTypeId",
                            NorviRex.getApp().currentUser.userId
                        )
                        startActivity(intent)
                        AppUtils.activityChangeAnimation(this@ScoreTickerLandingActivityKtV1, true)
                    } else {
                        val intent = Intent(
                            this@ScoreTickerLandingActivityKtV1,
                            ProLandingScreenActivityKt::class.java
                        )
                        intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                        // True only when the user's pro plan type is exactly "monthly".
                        intent.putExtra(
                            "is_upgrade_plan",
                            NorviRex.getApp().currentUser.proPlanType == "monthly"
                        )
                        intent.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                        startActivity(intent)
                        AppUtils.activityChangeAnimation(this@ScoreTickerLandingActivityKtV1, true)
                    }
                } else {
                    val intent = Intent(
                        this@ScoreTickerLandingActivityKtV1,
                        GoProActivityKt::class.java
                    )
                    intent.putExtra("pro_from_tag", "LIVE_STREAM_LANDING")
                    intent.putExtra("isProFromType", "match")
                    intent.putExtra(
                        "isProFromTypeId",
                        NorviRex.getApp().currentUser.userId
                    )
                    startActivity(intent)
                    AppUtils.activityChangeAnimation(this@ScoreTickerLandingActivityKtV1, true)
                }
            }
        }
    }

    /**
     * Clears and refills proChildABTestList from included_data, marks each item's type by whether
     * it has media, and attaches the pager adapter built from that list.
     */
    private fun bindProItems(data: JSONObject?) {
        proChildABTestList.clear()
        // The title is hidden when empty. It is shown again on a later load that does carry a
        // title.
        binding.tvIncludedTitle.visibility = if (data?.optString("title").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvIncludedTitle.text = data?.optString("title")

        val jsonArray = data?.optJSONArray("data")
        if (jsonArray != null && jsonArray.length() > 0) {
            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                val model = gson.fromJson(
                    jsonArray.optJSONObject(i).toString(),
                    ProChildABTesting::class.java
                )
                // 1: text only, 2: text with media
                if (model.getMedia().isNullOrEmpty()) {
                    model.setItemType(1)
                } else {
                    model.setItemType(2)
                }
                proChildABTestList.add(model)
            }
            val adapter =
                u(
                    proChildABTestList,
                    this@ScoreTickerLandingActivityKtV1,
                    false
                )
            binding.viewPagerIncluded.adapter = adapter
            // The offscreen limit equals the item count, so every page stays created while
            // swiping. With 5 items, up to 5 pages are kept on each side.
            binding.viewPagerIncluded.offscreenPageLimit = proChildABTestList.size
            binding.viewPagerIncluded.setClipToPadding(false)
            val transformer = com.microsoft.clarity.a7.b(this, false)
            binding.viewPagerIncluded.setPageTransformer(false, transformer)

            // A failure while loading the animation is swallowed here. Otherwise it would reach
            // the catch in loadLandingData and skip the current plan, videos, texts and coupon
            // binding.
            try {
                AppUtils.loadLottieAnimation(
                    this@ScoreTickerLandingActivityKtV1,
                    binding.lottieSwipe,
                    "https://media.app.example/android_resources/swipe_hand_right_to_left_green.json"
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Sets the title and description, then parses media_list into videosList. The pager and
     * indicator are attached only when at least one video exists; otherwise the previous adapter
     * stays in place.
     */
    @Throws(JSONException::class)
    private fun bindInsightVideos(data: JSONObject?) {
        binding.tvVideosTitle.text = data?.optString("title")
        binding.tvVideosDescription.text = Html.fromHtml(data?.optString("description"))
        binding.tvVideosDescription.visibility =
            if (data?.optString("description").isNullOrEmpty()) View.GONE else View.VISIBLE
        // Cleared first so a reload replaces the videos instead of appending to them.
        videosList.clear()
        val jsonArray = data?.optJSONArray("media_list")
        if (jsonArray != null && jsonArray.length() > 0) {
            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                val model = gson.fromJson(
                    jsonArray[i].toString(),
                    InsightVideos::class.java
                )
                videosList.add(model)
            }
        }
        if (videosList.isNotEmpty()) {
            val adapter = z3(videosList, this, true)
            binding.viewPagerVideos.adapter = adapter
            binding.viewPagerVideos.offscreenPageLimit = videosList.size
            binding.viewPagerVideos.setClipToPadding(false)
            binding.circleIndicator.setViewPager(binding.viewPagerVideos)
        }
    }

    private fun handleLoadError(show: Boolean, message: String) {
    }

    /**
     * Called once from onCreate. The handlers read landingModel, selectedPlan and the views at tap
     * time, so installing them before the data arrives is fine.
     */
    fun setupListeners() {
        binding.btnPurchase.setOnClickListener { onPurchaseClicked(it) }
        binding.cbTermsConditions.setOnCheckedChangeListener { _, isChecked ->
            onTermsCheckedChanged(isChecked)
        }
        setupTermsLink()

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Hides the scroll-down hint once the absolute offset is 20 or less. For example,
                // -15 hides it and -21 does not. Nothing here shows it again.
                if (abs(verticalOffset) <= 20) {
                    binding.layoutScrollDown.visibility = View.GONE
                }
            }
        })

        // Uses the same scroll target as the plan row tap. onCouponCopyClicked and each free plan
        // reuse this listener through callOnClick.
        binding.btnViewPlans.setOnClickListener {
            val top = (binding.btnPurchase.parent.parent as View).top + binding.btnPurchase.top
            binding.nestedScrollView.smoothScrollTo(0, top)
        }
        binding.btnWhatsAppContact.setOnClickListener {
            onWhatsAppClicked()
        }
        binding.btnContactUs.setOnClickListener {
            onContactSupportClicked()
        }
        binding.tvCouponCode.setOnClickListener {
            onCouponCopyClicked()
        }
    }

    /**
     * Makes the terms text in tvTermsConditions clickable. The link opens WEB_BASE_URL followed by
     * the terms path from resources.
     */
    fun setupTermsLink() {
        val termsClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = ApiConstants.WEB_BASE_URL + getString(R.string.term_of_service_url)
                openUrl(url)
            }
        }

        val links = arrayOf(getString(R.string.terms_conditions))
        val spans = arrayOf<ClickableSpan?>(termsClick)
        AppUtils.makeLinks(binding.tvTermsConditions, links, spans)
    }

    /**
     * Changes only the button's background. The real terms check happens in onPurchaseClicked.
     */
    private fun onTermsCheckedChanged(isChecked: Boolean) {
        binding.btnPurchase.setBackgroundResource(
            if (isChecked) R.drawable.ripple_btn_save_corner else R.drawable.ripple_btn_from_grey_corner
        )
    }

    /**
     * Tries WhatsApp with the payload's message and number first.
     */
    private fun onWhatsAppClicked() {
        if (!AppUtils.openWhatsApp(
                this,
                landingModel?.getWhatsAppContactMessage(),
                landingModel?.getWhatsAppContactNumber()
            )
        ) {
            // fall back to the dialer
            try {
                val intent = Intent(
                    "android.intent.action.DIAL",
                    Uri.parse("tel:" + landingModel?.getWhatsAppContactNumber())
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // Reached when no activity can handle the dial intent, or when starting it throws.
                DialogUtils.showError(this, getString(R.string.error_device_not_supported))
            }
        }
    }

    /**
     * Contact support reuses the WhatsApp path, including its dialer fallback.
     */
    private fun onContactSupportClicked() {
        binding.btnWhatsAppContact.callOnClick()
    }

    private fun onCouponCopyClicked() {
        try {
            // Set before the clipboard work, so a failure while copying still marks the coupon for
            // sending to payment.
            isCopiedCoupon = true
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData
                .newPlainText("Copied", binding.tvCouponCode.text)
            clipboard.setPrimaryClip(clip)
            DialogUtils.showSuccess(this, getString(R.string.code_copied))
        } catch (_: Exception) {
        }
        // Runs even when copying fails, scrolling the user down to the purchase button.
        binding.btnViewPlans.callOnClick()
    }

    /**
     * Checks run in this order: login, terms, then plan selection. The first failing check shows
     * its message and stops.
     */
    private fun onPurchaseClicked(view: View) {
        if (NorviRex.getApp().isGuestUser) {
            val message = getString(R.string.please_login_msg)
            DialogUtils.showAlert(this@ScoreTickerLandingActivityKtV1, message)
            return
        }

        if (!binding.cbTermsConditions.isChecked) {
            val message = getString(R.string.error_term_condition)
            DialogUtils.showAlert(this@ScoreTickerLandingActivityKtV1, message)
            return
        }

        if (selectedPlan != null) {
            // A free plan skips payment. The caller receives RESULT_OK with the plan's transaction
            // id and a start-streaming flag, and this screen finishes.
            if (selectedPlan?.isFreePlan() == 1) {
                val resultIntent = Intent()
                resultIntent.putExtra(
                    "extra_transaction_id",
                    selectedPlan?.getTransactionId()
                )
                resultIntent.putExtra("extra_is_start_streaming", true)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                // Paid plans need confirmation first. onPurchaseDialogClicked handles both
                // buttons.
                val listener =
                    View.OnClickListener { v: View? -> onPurchaseDialogClicked(v) }
                AppUtils.showAlertNew(
                    this@ScoreTickerLandingActivityKtV1,
                    getString(R.string.please_note),
                    getString(R.string.warning_purchase_live_streaming),
                    "",
                    false,
                    3,
                    getString(R.string.yes_i_want_to_buy),
                    getString(R.string.no_take_me_back),
                    listener,
                    false
                )
            }
        } else {
            val message = getString(R.string.error_select_plan)
            DialogUtils.showError(this@ScoreTickerLandingActivityKtV1, message)
        }
    }

    /**
     * Cancel returns RESULT_OK with no data and closes the screen. Action continues to
     * startPayment.
     */
    private fun onPurchaseDialogClicked(view: View?) {
        when (view?.id) {
            R.id.btnCancel -> {
                setResult(Activity.RESULT_OK)
                finish()
            }

            R.id.btnAction -> {
                startPayment()
            }
        }
    }

    /**
     * Builds a PaymentRequestDetails from selectedPlan, matchCount and the coupon flag, then
     * starts MakePaymentActivityKt for a result.
     */
    fun startPayment() {
        val title = StringBuilder()

        // For multi-match plans the price string is parsed as an Int and multiplied. For example,
        // "49" with 3 matches gives 147, and a non-numeric price gives 0. Other plan types keep
        // the plan's price string unchanged.
        val price = if (selectedPlan?.getPlanType().equals(Constants.PLAN_TYPE_MULTI_MATCH)) {
            (selectedPlan?.getPlanPrice()?.toIntOrNull() ?: 0) * matchCount
        } else {
            selectedPlan?.getPlanPrice()
        }

        try {
            AnalyticsTracker.getInstance(this)
                .logEvent("ch_score_ticker_pay_now_button_click", "price", price.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When payment is disabled, only single-match plans are blocked, with the payload's error
        // message. Other plan types continue.
        if (landingModel?.isEnableForPayment() == 0) {
            // selected plan is per match
            if (selectedPlan?.getPlanType().equals(Constants.PLAN_TYPE_SINGLE_MATCH)) {
                landingModel?.getErrorMessage()?.let { DialogUtils.showError(this, it) }
                return
            }
        }

        val details = PaymentRequestDetails()
        details.setTitle(getString(R.string.title_score_ticker_payment))
        details.setPlanNote(selectedPlan?.getPlanNote())
        // Single-match plans use the one-match title. Multi-match plans use the singular string
        // when the count is 1 and the plural string otherwise. Every other type uses the unlimited
        // title.
        title.append(
            if (selectedPlan?.getPlanType().equals(Constants.PLAN_TYPE_SINGLE_MATCH)) {
                getString(R.string.score_ticker_for_one_match)
            } else {
                if (selectedPlan?.getPlanType().equals(Constants.PLAN_TYPE_MULTI_MATCH) && matchCount == 1) {
                    getString(R.string.score_ticker_for_more_match, matchCount)

                } else if (selectedPlan?.getPlanType().equals(Constants.PLAN_TYPE_MULTI_MATCH)) {
                    getString(R.string.score_ticker_for_more_matches, matchCount)
                } else {
                    getString(R.string.live_stream_unlimited)
                }
            }
        )
        details.setPlanTitle(title.toString())
        details.setPaymentFor("SCORE_TICKER")
        details.setPlanId(selectedPlan?.getPlanId())

        details.setPrice(price.toString())
        details.setCurrency(selectedPlan?.getCurrency())
        details.setPlanType(selectedPlan?.getPlanType())

        // 0 for every plan type other than multi-match.
        details.setMatchCount(
            if (selectedPlan?.getPlanType().equals(Constants.PLAN_TYPE_MULTI_MATCH)) matchCount else 0
        )

        // Sends the displayed code only after the user has tapped to copy it; otherwise it sends
        // an empty string.
        details.setCouponCode(if (isCopiedCoupon) binding.tvCouponCode.text.toString() else "")
        details.setTagForEvent("SCORE_TICKER")
        details.setPaymentSuccessFullEventName("ch_score_ticker_purchase_successful")
        details.setPaymentCancelEventName("ch_score_ticker_cancel_payment")
        details.setPaymentGatewaySelectionEventName("ch_score_ticker_payment_gateway")

        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", details)
        intent.putExtra("match_id", matchId)
        // STREAM_REQUEST ties the payment result to onActivityResult.
        startActivityForResult(intent, STREAM_REQUEST)
        AppUtils.activityChangeAnimation(this, true)
    }

    /**
     * binding is assigned before readIntentExtras, because the load callback and setupListeners
     * both use it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreTickerLandingV1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        // Clears the title so the toolbar shows only the up arrow and the menu.
        title = ""

        readIntentExtras()
        setupListeners()
    }

    /**
     * Inflates the language menu and makes its toggle item visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        menu.findItem(R.id.action_lang).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else if (item.itemId == R.id.action_lang) {
            // Flips isHindi, shows the other language as the item's title, and reloads every
            // section in the requested language.
            if (!isHindi) {
                isHindi = true
                item.title = getString(R.string.english)
                loadLandingData("hn")
            } else {
                isHindi = false
                item.title =
                    AppUtils.getSpannableString(this, getString(R.string.hindi), getString(R.string.hindi))!!
                loadLandingData("en")
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful payment result is forwarded. The caller receives the payment screen's
        // data unchanged, and this screen closes.
        if (resultCode == Activity.RESULT_OK && requestCode == STREAM_REQUEST) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onStop() {
        ApiCallManager.cancel("getInsightsWhatYouGetData")
        super.onStop()
    }

    /**
     * Cancels the landing request so its callback does not run after destruction. The callback's
     * isFinishing check covers responses that arrive while the activity is finishing.
     */
    override fun onDestroy() {
        ApiCallManager.cancel("getTickerStreamingLandingData")
        super.onDestroy()
    }

    /**
     * Shows the notification nudge when AppUtils allows it; otherwise finishes with a slide
     * animation.
     */
    override fun onBackPressed() {
        if (AppUtils.shouldShowNotificationNudge(this@ScoreTickerLandingActivityKtV1)) showNotificationNudge() else AppUtils.finishActivitySlide(this@ScoreTickerLandingActivityKtV1)
    }

    fun showNotificationNudge() {
        // Both buttons finish the screen. The positive button opens notification settings and logs
        // an event; the negative button records the current time under
        // "key_last_notification_dialog_nudge_time".
        val listener = View.OnClickListener { v: View? ->
            when (v?.id) {
                R.id.btnPositive -> {
                    AppUtils.openNotificationSettings(this)
                    finish()
                    try {
                        AnalyticsTracker.getInstance(this@ScoreTickerLandingActivityKtV1)
                            .logEvent("turn_on_noti_live_stream")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                R.id.btnNegative -> {
                    PreferenceManager.getInstance(this@ScoreTickerLandingActivityKtV1, Constants.PREF_NAME)
                        .putLong(
                            "key_last_notification_dialog_nudge_time",
                            System.currentTimeMillis()
                        )
                    finish()
                }
            }
        }

        AppUtils.showNotificationNudgeDialog(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_live_stream),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener
        )
    }

    /**
     * Stores the count that startPayment uses for the price, title and matchCount. It then
     * relabels the purchase button, using the singular string for 1 and the plural string
     * otherwise, for example "4".
     */
    fun updateMatchCount(matchCount: Int) {
        this.matchCount = matchCount
        binding.btnPurchase.text = if (matchCount == 1) {
            getString(R.string.purchase_score_ticker_for_match, matchCount.toString())
        } else {
            getString(R.string.purchase_score_ticker_for_matches, matchCount.toString())
        }
    }

}
