/*
 * Shows a landing screen for one premium offering, chosen by the PREMIUM_FEATURE_TYPE intent
 * extra, or hands two types straight to their own landing screens. onCreate reads the type,
 * loadData shows the progress bar and picks one fetch method, and each fetch callback parses the
 * JSON reply into the shared details field with Gson and then calls bindViews to fill the layout.
 * The language menu item runs loadData again with "hn" or "en", which replaces details and
 * everything bound from it. The buttons read details when tapped, and the white label plan lists
 * keep planAdapter and planGridAdapter on the same selected index. Leaving may first show a
 * notification nudge dialog, and every exit path finishes with RESULT_OK.
 */
package com.norvirex.norvirex.premium

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.NewsDetailActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Content
import com.norvirex.norvirex.model.PremiumFeatureDetailsData
import com.norvirex.norvirex.scorecard.LiveStreamFeatureAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.norvirex.user.adapter.ProPlanAdapter
import com.norvirex.norvirex.user.adapter.YourAppPlanGridAdapter
import com.google.gson.Gson
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.PremiumFeatureBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import com.microsoft.clarity.utils.AppUtils

class PremiumFeatureActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any fetch or listener runs, and every view access goes through
     * it.
     */
    private lateinit var binding: PremiumFeatureBinding

    private val columnCount = 2
    /**
     * Created only by the white label reply and null otherwise, so the plan click listeners' safe
     * calls do nothing for other types.
     */
    var planGridAdapter: YourAppPlanGridAdapter? = null
    var planAdapter: ProPlanAdapter? = null
    /**
     * False means English ("en") is loaded and the menu item offers Hindi; true means Hindi ("hn")
     * is loaded and the item offers English.
     */
    var isHindi = false

    /**
     * onCreate replaces this default with the intent extra, which may be null; the
     * case-insensitive equals checks on String? return false for a null type compared with a
     * literal.
     */
    var featureType: String? = "SUPER_SPONSOR"
    /**
     * Null until the first reply parses, then replaced whole on each fetch, including each
     * language switch.
     */
    var details: PremiumFeatureDetailsData? = null

    /**
     * Both buttons end by finishing with RESULT_OK, so the nudge only delays leaving the screen
     * and never cancels it.
     */
    private fun onNotificationDialogClick(view: View?) {
        when (view!!.id) {
            R.id.btnPositive -> {
                AppUtils.enableNotifications(this)
                setResult(RESULT_OK)
                finish()
                // finish() only schedules teardown, so this still runs, and a tracker exception is
                // printed rather than thrown.
                try {
                    AnalyticsTracker.getInstance(this)
                        .logEvent("turn_on_noti_comments")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.btnNegative -> {
                // Stores the decline time, in milliseconds since the epoch, in the app preferences
                // before leaving.
                PreferenceManager.getPreferences(this, Constants.PREFERENCE_NAME).setLong(
                    "key_last_notification_dialog_nudge_time",
                    System.currentTimeMillis()
                )
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Only the super sponsor type opens the tournament picker for adding a sponsor; every other
     * type sends the action button to the WhatsApp contact flow.
     */
    private fun onSponsorClick(view: View) {
        if (featureType.equals("SUPER_SPONSOR", true)) {
            val intent = Intent(this, SelectTournamentForAddSponsorActivityKt::class.java)
            intent.putExtra("isLiveMatch", false)
            intent.putExtra("showHeroes", true)
            startActivity(intent)
        } else {
            openWhatsAppContact()
        }
    }

    private fun onContactClick(view: View) {
        openWhatsAppContact()
    }

    /**
     * Copies the parsed details into the layout. Safe calls give null text for a missing section,
     * which a TextView shows as empty. Only text and adapters are set here, and the callers adjust
     * row visibility afterwards. It always runs inside a caller's try block.
     */
    private fun bindViews() {
        binding.titleText.text = details?.mainTitle
        binding.descriptionText.text = details?.description
        binding.actionButton.text = details?.buttonText
        binding.subtitleText.text = details?.subTitle
        binding.contactTitle.text = details?.premiumFeaturesContactUsSection?.title
        binding.priceText.text = details?.premiumFeaturesContactUsSection?.price
        binding.priceDetailText.text = details?.premiumFeaturesContactUsSection?.priceText
        binding.noteText.text = details?.premiumFeaturesContactUsSection?.note
        binding.whatsAppButton.text =
            details?.premiumFeaturesContactUsSection?.whatsAppButtonText


        // A missing cards list is skipped like an empty one.
        if (details?.cards?.isNotEmpty() == true) {
            // Each card in the list becomes one row of the cards list.
            val adapterNew = LiveStreamFeatureAdapter(
                this,
                R.layout.raw_live_stream_landing,
                details?.cards!!
            )
            binding.cardsRecycler.adapter = adapterNew
        }

        // The example photos are shown through their own adapter, and taps on them are handled in
        // setupListeners, which casts each item to Content.
        binding.exampleTitle.text = details?.premiumFeaturesExampleSection?.title
        if (details?.premiumFeaturesExampleSection?.photos?.isNotEmpty()!!) {
            val adapterNew = PremiumFeatureExampleAdapter(
                this,
                R.layout.raw_premium_feature_example,
                details?.premiumFeaturesExampleSection?.photos
            )
            binding.photosRecycler.adapter = adapterNew
        }
    }

    /**
     * Fetches the white label data for language code f. It fills the shared sections and also
     * builds the plan selector and the feature grid from proPlanData.
     */
    private fun loadWhiteLabelData(f: String?) {
        ApiClient.call(
            "getYourApp",
            NorviRex.apiService.getYourAppData(
                AppUtils.getAuthKey(this),
                NorviRex.getInstance().accessToken2,
                f
            ),
            object : ApiCallback() {

                override fun onResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // Content is shown and the spinner hidden before the error check, so both a
                    // failed and a successful reply end the loading state.
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    if (errorResponse != null) {
                        AppLogger.log("getYourApp err " + errorResponse)
                        // On error the method returns before touching details, so any earlier
                        // parsed data and bindings stay.
                        DialogUtils.showErrorMessage(this@PremiumFeatureActivity, errorResponse.message)
                        return
                    }

                    val jsonObject = baseResponse?.jsonObject
                    AppLogger.log("getYourApp " + jsonObject)
                    if (jsonObject != null){
                        try {
                            // The reply is turned into a string so Gson can map it onto
                            // PremiumFeatureDetailsData. An exception here or while binding is
                            // printed, and views bound before it keep their values.
                            details = Gson().fromJson(
                                jsonObject.toString(),
                                PremiumFeatureDetailsData::class.java
                            )

                            bindViews()
                            // Hides the price detail and note rows that bindViews just filled, and
                            // reveals the plans section.
                            binding.priceDetailText.visibility = View.GONE
                            binding.noteText.visibility = View.GONE
                            binding.plansContainer.visibility = View.VISIBLE
                            if (details?.proPlanData?.plans?.isNotEmpty()!!) {
                                // Uses one grid column per plan, so three plans form a single row
                                // of three; the 2 is used only when the list is null.
                                binding.plansRecycler.layoutManager =
                                    GridLayoutManager(
                                        this@PremiumFeatureActivity,
                                        details?.proPlanData?.plans?.size ?: 2
                                    )
                                // Preselects the second-to-last plan: with three plans the index
                                // is 3 - 2 = 1, the middle one, and with two plans it is 0.
                                val selectedPosition = details?.proPlanData?.plans!!.size - 2
                                planAdapter = ProPlanAdapter(
                                    R.layout.raw_pro_plan_item,
                                    details?.proPlanData?.plans!!,
                                    false
                                )
                                // The selection is set before the adapter is attached, so the
                                // first layout pass already shows the highlight.
                                planAdapter?.selectedPosition = selectedPosition
                                binding.plansRecycler.adapter = planAdapter

                                if (details?.proPlanData?.featuresList?.isNotEmpty()!!){
                                    // The grid gets both the feature rows and the plans, so it can
                                    // show each feature against each plan column.
                                    planGridAdapter = YourAppPlanGridAdapter(
                                        R.layout.raw_pro_plan_feature_grid_item,
                                        details?.proPlanData?.featuresList!!,
                                        details?.proPlanData?.plans!!
                                    )
                                    // The grid starts from the index the plan adapter holds, or -1
                                    // when there is none, so both lists open showing the same
                                    // plan.
                                    planGridAdapter?.setInitialSelection(planAdapter?.selectedPosition ?: -1)
                                    binding.featuresRecycler.adapter = planGridAdapter
                                }


                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    private fun loadLiveStream(f: String?) {

    }

    /**
     * Same request, parse and bind sequence as the white label fetch, without plans, and with the
     * price detail and note rows hidden after binding.
     */
    private fun loadPowerPromoteData(f: String?) {
        ApiClient.call(
            "get Power Promote Data",
            NorviRex.apiService.getPowerPromoteData(
                AppUtils.getAuthKey(this),
                NorviRex.getInstance().accessToken2,
                f
            ),
            object : ApiCallback() {

                override fun onResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    if (errorResponse != null) {
                        AppLogger.log("get Power Promote Data err " + errorResponse)
                        DialogUtils.showErrorMessage(this@PremiumFeatureActivity, errorResponse.message)
                        return
                    }

                    val jsonObject = baseResponse?.jsonObject
                    AppLogger.log("setSuperSponserData " + jsonObject)
                    if (jsonObject != null){
                        try {
                            details = Gson().fromJson(
                                jsonObject.toString(),
                                PremiumFeatureDetailsData::class.java
                            )
                            bindViews()

                            binding.priceDetailText.visibility = View.GONE
                            binding.noteText.visibility = View.GONE

                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Same sequence again, but the price detail and note rows keep the visibility set by the
     * layout, so their bound text can show.
     */
    private fun loadSuperSponsorData(f: String?) {
        ApiClient.call(
            "setSuperSponserData",
            NorviRex.apiService.getSuperSponsorData(
                AppUtils.getAuthKey(this),
                NorviRex.getInstance().accessToken2,
                f
            ),
            object : ApiCallback() {

                override fun onResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    if (errorResponse != null) {
                        AppLogger.log("setSuperSponserData err " + errorResponse)
                        DialogUtils.showErrorMessage(this@PremiumFeatureActivity, errorResponse.message)
                        return
                    }

                    val jsonObject = baseResponse?.jsonObject
                    AppLogger.log("setSuperSponserData " + jsonObject)
                    if (jsonObject != null){
                        try {
                            details = Gson().fromJson(
                                jsonObject.toString(),
                                PremiumFeatureDetailsData::class.java
                            )
                            bindViews()

                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Shows a two-button dialog whose buttons both go to onNotificationDialogClick, which tells
     * them apart by view id.
     */
    private fun showNotificationNudge() {
        val listener: View.OnClickListener = View.OnClickListener { view ->
            onNotificationDialogClick(view)
        }

        AppUtils.showTwoButtonDialog(
            this@PremiumFeatureActivity,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_premium),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener
        )
    }

    /**
     * When AppUtils reports that the nudge is due, the dialog's buttons decide how the screen
     * closes. Otherwise the screen finishes right away with RESULT_OK.
     */
    override fun onBackPressed() {

        if (AppUtils.shouldShowNotificationNudge(this@PremiumFeatureActivity)) {
            showNotificationNudge()
            return
        }

        setResult(RESULT_OK)
        finish()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView takes its root and before any later step
        // reads a view.
        binding = PremiumFeatureBinding.inflate(layoutInflater)
        val toolbar = binding.toolbar
        setContentView(binding.root)

        val window: Window = this.window
        // statusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#96352B")

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.elevation = 0f
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        // A missing extra makes featureType null, and loadData then returns early without starting
        // any fetch.
        featureType = intent.getStringExtra("PREMIUM_FEATURE_TYPE")

        // LIVE_STREAMING and SCORE_TICKER open their own landing screens with match id -1, 0 overs
        // and first innings, then finish at once, so no data loads and no listeners are attached
        // here.
        if (featureType.equals("LIVE_STREAMING", true)) {
            val intent = Intent(this, LiveStreamLandingActivityKtV1::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("isFromSource", "PREMIUM_FEATURE")
            intent.putExtra("current_inning", 1)
            startActivity(intent)
            finish()
            return
        }else if(featureType.equals("SCORE_TICKER", true)){
            val intent = Intent(this, ScoreTickerLandingActivityKtV1::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("current_inning", 1)
            startActivity(intent)
            finish()
            return
        }

        // Loading starts in English, which matches isHindi being false.
        loadData("en")
        // Rebuilds the options menu so the language item is inflated and shown.
        invalidateOptionsMenu()

        // The listeners read details when a tap happens, so attaching them before the reply
        // arrives is fine.
        setupListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Share is hidden and only the language toggle is offered.
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val shareMenuItem = menu.findItem(R.id.action_share)
        val langMenuItem = menu.findItem(R.id.action_lang)
        shareMenuItem.isVisible = false
        langMenuItem.isVisible = true


        return super.onPrepareOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            // The toolbar up arrow goes through onBackPressed, so it gets the same nudge check as
            // the back key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.action_lang -> {
                // The item title always names the language the next tap will load. The whole
                // screen is fetched again in the new language rather than translated locally.
                if (!isHindi) {
                    isHindi = true
                    item.title = getString(R.string.english)
                    loadData("hn")
                    //change to hindi
                } else {
                    isHindi = false
                    // The Hindi label is built as colored text by AppUtils.
                    val s = AppUtils.getColoredText(
                        this@PremiumFeatureActivity, getString(R.string.hindi), getString(R.string.hindi)
                    )
                    item.title = s!!
                    //change to english
                    loadData("en")
                }
                return true
            }

            else -> return super.onOptionsItemSelected((item))
        }
    }



    /**
     * Hides the content and shows the progress bar, then dispatches on featureType, compared
     * without regard to case. A type that matches none of the branches starts no fetch, and the
     * screen stays on the progress bar.
     */
    private fun loadData(f: String?) {
        binding.contentLayout.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE


        /**
         * get and check the feature type.
         * based on the feature type, load the premium feature related data
         * */
        if (featureType.isNullOrEmpty()) return
        if (featureType.equals("LIVE_STREAM", true)) {
            loadLiveStream(f)
        } else if(featureType.equals("WHITE_LABEL_APP", true)){
            loadWhiteLabelData(f)
        }else if(featureType.equals("SUPER_SPONSOR", true)) {
            loadSuperSponsorData(f)
        }else if(featureType.equals("POWER_PROMOTE", true)) {
            loadPowerPromoteData(f)
        }
    }

    /**
     * Connects the two buttons and the touch handlers of the photo, plan and feature lists.
     */
    private fun setupListeners() {
        binding.actionButton.setOnClickListener {
            onSponsorClick(it)
        }
        binding.whatsAppButton.setOnClickListener {
            onContactClick(it)
        }


        binding.photosRecycler.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Each photo item must be a Content. Its action string is used as a link or an id,
                // depending on actionType.
                val obj = adapter.data[position] as Content
                if (!AppUtils.isEmptyString(obj.action)) {

                    AppLogger.log(obj.action)
                    // actionType is matched with case-sensitive equals. pdf and app actions are
                    // opened by whichever app handles ACTION_VIEW for that URI.
                    if (obj.actionType.equals("pdf") || obj.actionType.equals("app")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(obj.action))
                        startActivity(intent)
                    } else if (obj.actionType.equals("match")) {
                        val intent = Intent(this@PremiumFeatureActivity, ScoreBoardActivity::class.java)
                        intent.putExtra("isLiveMatch", false)
                        intent.putExtra("showHeroes", true)
                        // For match, tournament and news_details the action must be a decimal
                        // integer, because toInt throws on any other text.
                        intent.putExtra("match_id", obj.action.toInt())
                        startActivity(intent)
                    } else if (obj.actionType.equals("tournament")) {
                        val intent = Intent(this@PremiumFeatureActivity, TournamentMatchesActivity::class.java)
                        intent.putExtra("tournamentId", obj.action.toInt())
                        intent.putExtra("extra_selected_tab_name", "sponsered")
                        startActivity(intent)
                    } else if (obj.actionType.equals("news_details")) {
                        val intent = Intent(this@PremiumFeatureActivity, NewsDetailActivity::class.java)
                        intent.putExtra("newsId", obj.action.toInt())
                        startActivity(intent)
                    } else if (obj.actionType.equals("url") && !AppUtils.isEmptyString(obj.action)) {
                        // A url action opens inside the app. Any other actionType is ignored.
                        openWebView(obj.action)
                    }
                }
            }
        })

        // A tap on a plan moves both adapters to the same index, so the plan row and the feature
        // grid stay in step.
        binding.plansRecycler.addOnItemTouchListener(object: OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                planAdapter?.setSelectedPositionAndNotify(position)
                planGridAdapter?.selectPlan(position)
            }

        })

        binding.featuresRecycler.addOnItemTouchListener(object: OnItemClickListener() {
            // Plain taps on grid rows do nothing. Only taps on a plan column inside a row change
            // the selection.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Columns one to three map to plan indexes 0, 1 and 2. A tap on any other child
                // view changes nothing.
                if (view?.id == R.id.lnrRawOne) {
                    planAdapter?.setSelectedPositionAndNotify(0)
                    planGridAdapter?.selectPlan(0)
                } else if (view?.id == R.id.lnrRawTwo) {
                    planAdapter?.setSelectedPositionAndNotify(1)
                    planGridAdapter?.selectPlan(1)
                } else if (view?.id == R.id.lnrRawThree) {
                    planAdapter?.setSelectedPositionAndNotify(2)
                    planGridAdapter?.selectPlan(2)
                }
            }
        })
    }

    /**
     * Message and number come from the contact section of details. Before the first reply parses,
     * both are null and go to AppUtils as null.
     */
    private fun openWhatsAppContact() {
        val message = details?.premiumFeaturesContactUsSection?.whatsAppContactMessage
        val contact = details?.premiumFeaturesContactUsSection?.whatsAppContactNumber

        // When AppUtils reports that WhatsApp could not be opened, the contact form opens, tagged
        // with the current feature type.
        val opened = AppUtils.tryOpenWhatsApp(this, message, contact)
        if (!opened) {
            // Fall back to the contact form when WhatsApp could not be opened
            val intent = Intent(this, ContactUsActivity::class.java)
            intent.putExtra("extra_contact_type", featureType)
            startActivity(intent)
        }
        // The helpline event is logged whether WhatsApp or the contact form opened.
        try {
            AnalyticsTracker.getInstance(this)
                .logEvent("premium_feature_call_helpline")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
