/*
 * Shows one service listing's profile, an umpire, scorer or commentator chosen by type_id 1, 2 or
 * 3, and offers call, message, edit, share and match-filter actions. onCreate builds the tab pager
 * and calls fetchServiceDetails. ServicesDetailsCallback then stores typeId, createdBy, userId and
 * jsonObject on the activity, fills the header and selects tab 0. It also refreshes the options
 * menu, requests the unread count and attaches the app-bar title listener. The menu, onClick,
 * onCallClick and selectTabFragment all read those stored fields, so they act on real data only
 * after a details response. Results from the filter and edit screens return through
 * onActivityResult, which re-queries matches or reloads the details.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.request.ServicesContactLogRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.filter.FilterCommonActivity
import com.norvirex.norvirex.model.FilterPlayerProfile
import com.norvirex.norvirex.model.FilterValue
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.microsoft.clarity.adapter.FilterPagerAdapter
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.callbacks.ResultCallback
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.databinding.ActivityServicesProfileBinding
import com.microsoft.clarity.fragments.AboutFragment
import com.microsoft.clarity.fragments.MatchesFragment
import com.microsoft.clarity.ecosystem.ReviewsFragment
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.showcase.PermissionRequester
import com.microsoft.clarity.showcase.ShowcaseListener
import com.microsoft.clarity.span.CustomTypefaceSpan
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the listener for its own tabs and buttons, so onTabSelected and onClick receive every
 * event registered on it in onCreate.
 */
class ServicesProfileActivity : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener {
    private lateinit var binding: ActivityServicesProfileBinding
    /**
     * Starts as the launch extra, then is replaced by service_id from each details response. Later
     * requests, filters and logs use the replaced value.
     */
    private var ecosystemId: Int? = 0
    private var typeId: Int? = 0
    private var createdBy: Int? = 0
    /**
     * -1 means the launch intent gave no user id. It is sent with the details request and then
     * overwritten by the response's user_id, where a missing key gives 0.
     */
    private var userId: Int = -1
    /**
     * Holds the last details response. It stays null until the first successful parse, and the
     * reviews load and the call confirmation check for that null.
     */
    var jsonObject: JSONObject? = null
    private var reviewsFragment: ReviewsFragment? = null
    private var matchesFragment: MatchesFragment? = null
    private var showcase: PermissionRequester? = null
    var filterView: View? = null
    private var filterCountView: TextView? = null
    /**
     * Count returned by the filter screen. updateFilterBadge shows it on the menu item each time
     * the menu is rebuilt.
     */
    private var filterCount = 0
    private var filterValue: FilterValue? = null
    private var tournamentIds: String? = null
    private var cityIds: String? = null
    private var matchFormats: String? = null
    private var ballTypes: String? = null
    private val filterPlayers = ArrayList<FilterPlayerProfile>()
    /**
     * The two request codes let onActivityResult tell a filter result from an edit result.
     */
    private val filterRequestCode = 501
    private val editRequestCode = 5
    private var shareContentType = ""
    private var shareText: String? = null
    private var pagerAdapter: FilterPagerAdapter? = null
    /**
     * Built by setCollapsedTitle from the service name and shown only by the app-bar listener
     * while collapsed. It is null before the first details response.
     */
    private var titleSpan: SpannableString? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServicesProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitleTextColor(ContextColorCompat.getColor(this, R.color.black_text))
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Defaults to 0 when the extra is missing, and that value is still sent to the details
        // request.
        ecosystemId = intent.getIntExtra("ecosystemId", 0)
        if (intent.hasExtra("extra_user_id")) {
            userId = intent.getIntExtra("extra_user_id", -1)
        }

        binding.collapsingToolbar.title = " "
        val fm = supportFragmentManager
        val tabCount = binding.tabLayout.tabCount
        // The adapter is built with the tab count read from the layout before the pager is
        // attached.
        pagerAdapter = FilterPagerAdapter(fm, tabCount)


        val fragmentAbout: AboutFragment = AboutFragment()
        pagerAdapter!!.addFragment(fragmentAbout, getString(R.string.tab_title_about))
        if ("1".equals("0", ignoreCase = true)) {
            val fragmentReviews = ReviewsFragment()
            pagerAdapter!!.addFragment(fragmentReviews, getString(R.string.tab_title_reviews))
        }
        val fragmentMatches = MatchesFragment()
        pagerAdapter!!.addFragment(fragmentMatches, getString(R.string.tab_title_matches))
        // Keeps every added page alive, so fragments reached through pagerAdapter.getItem stay
        // added while the user swipes between tabs.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.count

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.addOnTabSelectedListener(this)
        // Keeps the tab indicator in step with swipes, while onTabSelected keeps the pager in step
        // with taps.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.currentItem = 0
        val topLeft: Animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up)
        binding.viewPager.startAnimation(topLeft)

        // The no-internet layout starts hidden. setupRetryButton takes over when the network check
        // below fails.
        binding.noInternet.root.visibility = View.GONE
        binding.btnAction.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
        binding.noInternet.btnRetry.setOnClickListener(this)
        binding.ivBadge.setOnClickListener(this)
        binding.btnCall.setOnClickListener(this)

        // With no network the first fetch waits for the retry button; otherwise it starts at once.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.container) {
                fetchServiceDetails()
            }
        } else {
            fetchServiceDetails()
        }
    }

    /**
     * Runs after the contact-log request. An error is only logged, and the user still goes on to
     * the dialer or contact form.
     */
    private class ServicesContactLogCallback(
        private val dialog: Dialog,
        private val phone: String,
        private val owner: ServicesProfileActivity
    ) : ApiCallback() {
        override fun onResponse(error: ErrorResponse?, data: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (error != null) {
                AppLogger.log("servicesContactLog err $error")
            }

            // Without a phone number the user is sent to the contact form instead of the dialer
            if (AppUtils.isNullOrEmpty(phone)) {
                val intent = Intent(owner, ContactUsActivity::class.java)
                // Maps typeId 1, 2 and 3 to a contact type. Any other value opens the contact form
                // with no type extra.
                if (owner.typeId!! == 1) {
                    intent.putExtra("extra_contact_type", "UMPIRE")
                } else if (owner.typeId!! == 2) {
                    intent.putExtra("extra_contact_type", "SCORER")
                } else if (owner.typeId!! == 3) {
                    intent.putExtra("extra_contact_type", "COMMENTATOR")
                }
                owner.startActivity(intent)
            } else {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but places no call.
                    // If no app handles it, the exception becomes a toast.
                    val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    owner.startActivity(callIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    DialogUtils.showToast(owner, owner.getString(R.string.error_device_not_supported))
                }
            }

            try {
                // Any typeId other than 1 or 2 is logged as COMMENTATOR here.
                AnalyticsTracker.getInstance(owner).logEvent(
                    "ecosystem_call_button_clicks",
                    "ecosystem_category",
                    if (owner.typeId == 1) "UMPIRE" else if (owner.typeId == 2) "SCORER" else "COMMENTATOR",
                    "ecosystem_name",
                    owner.binding.tvName.text.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Passed to the promotion dialog, whose success and failure results are ignored.
     */
    private class ServicesNoOpCallback : ResultCallback {
        override fun onSuccess(`object`: Any?) {}
        override fun onFailure(`object`: Any?) {}
    }

    private class ServicesDetailsCallback(
        private val dialog: Dialog,
        private val owner: ServicesProfileActivity
    ) : ApiCallback() {
        /**
         * On error the dialog is dismissed and a toast is shown. The app-bar listener is still
         * attached, so the screen scrolls normally, but the method returns before the notification
         * count is fetched.
         */
        override fun onResponse(error: ErrorResponse?, data: BaseResponse?) {
            if (error != null) {
                AppUtils.dismissDialog(dialog)
                AppLogger.log("err $error")
                DialogUtils.showToast(owner, error.message)
                owner.setupAppBarListener()
                return
            }

            val response = data!!.data as JsonObject
            try {
                val ui = owner.binding
                // Converts the Gson object to an org.json JSONObject through its string form,
                // because the rest of the screen reads org.json.
                owner.jsonObject = JSONObject(response.toString())
                AppLogger.log("getServicesDetails ${owner.jsonObject}")
                val servicesJson = owner.jsonObject!!
                // optInt gives 0 for a missing key. A listing without type_id therefore gets
                // typeId 0, which matches none of the 1–3 branches elsewhere.
                owner.ecosystemId = servicesJson.optInt("service_id")
                owner.typeId = servicesJson.optInt("type_id")
                owner.shareContentType = servicesJson.optString("type")
                owner.shareText = servicesJson.optString("share_message")
                owner.createdBy = servicesJson.optInt("created_by")
                // Overwrites the launch user id. A missing user_id gives 0, which fails the userId
                // > 0 check.
                owner.userId = servicesJson.optInt("user_id")

                ui.tvName.text = servicesJson.optString("name")
                // For example, type "Scorer" and city "Delhi" display as "(Scorer-Delhi)".
                ui.tvType.text = "(${servicesJson.optString("type")}-${servicesJson.optString("city_name")})"
                // optString returns an empty string for a missing price, so a dash is shown
                // instead of a currency sign with nothing after it.
                if (AppUtils.isNullOrEmpty(servicesJson.optString("price"))) {
                    ui.tvPrice.text = "-"
                } else {
                    ui.tvPrice.text = "${owner.getString(R.string.rupees)}${servicesJson.optString("price")}"
                }

                // When the key is absent, the badge keeps whatever visibility the layout gave it.
                if (servicesJson.has("is_certified")) {
                    if (servicesJson.optInt("is_certified") == 1) {
                        ui.ivBadge.visibility = View.VISIBLE
                        val pref = PreferenceManager.getInstance(owner, Constants.preferenceName)!!
                        // The certification tooltip is shown automatically only the first time
                        if (pref.getBoolean("pref_key_certified_help", true)) {
                            ui.ivBadge.callOnClick()
                            PreferenceManager.getInstance(owner, Constants.preferenceName)
                                .setBoolean("pref_key_certified_help", false)
                        }
                    } else {
                        ui.ivBadge.visibility = View.GONE
                    }
                }

                owner.bindRatings(owner.jsonObject)
                owner.setCollapsedTitle(servicesJson.optString("name"))

                (owner.pagerAdapter!!.getItem(0) as AboutFragment?)?.takeIf { it.isAdded }?.apply {
                    bindServiceDetails(owner.jsonObject!!, owner.typeId)
                }

                val profileUrl = servicesJson.optString("profile_photo")
                // With no photo, both the cover and the avatar fall back to the player
                // placeholder.
                if (AppUtils.isNullOrEmpty(profileUrl)) {
                    AppUtils.loadImage(
                        owner, "", R.drawable.ic_placeholder_player, null, 600, 200, ui.ivCover
                    )
                    ui.ivProfile.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    AppUtils.loadImage(owner, profileUrl, -1, null, -1, -1, ui.ivCover)
                    AppUtils.loadUserImage(
                        owner, profileUrl, ui.ivProfile,
                        false, false,
                        -1, false, null,
                        "s", "services_media/"
                    )
                }
                // Opens the same URL full screen; with no photo that URL is empty.
                ui.ivProfile.setOnClickListener { AppUtils.showFullImage(owner, profileUrl) }
                // The creator of the listing may promote it; other users may only message
                if (!NorviRex.getInstance().isUserLoggedOut() && NorviRex.getInstance()
                        .getCurrentUser()?.userId == owner.createdBy
                ) {
                    ui.btnEdit.visibility = View.VISIBLE
                    if ("1".equals("0", ignoreCase = true)) {
                        ui.btnAction.text = owner.getString(R.string.btn_promote)
                        ui.btnAction.setBackgroundResource(R.drawable.ripple_btn_orange)
                        ui.btnEdit.visibility = View.VISIBLE
                        ui.btnAction.visibility = View.VISIBLE
                        ui.btnCall.visibility = View.VISIBLE
                        owner.showPromoteHelpIfNeeded()
                    }
                } else {
                    if ("1".equals("1", ignoreCase = true)) {
                        ui.btnAction.visibility = View.GONE
                    } else {
                        ui.btnAction.visibility = View.GONE
                        if (owner.userId > 0) {
                            ui.btnEdit.visibility = View.VISIBLE
                            ui.btnEdit.setText(R.string.btn_message)
                            ui.btnEdit.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                            ui.btnEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_message_small, 0, 0, 0
                            )
                        }
                    }
                }

                // Position 0 holds AboutFragment, which selectTabFragment does not handle, so this
                // call does nothing while About is the first page.
                owner.selectTabFragment(0)
                // Rebuilds the menu so the filter item's visibility reflects the typeId just
                // loaded.
                owner.invalidateOptionsMenu()
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs even when parsing threw inside the try, so the dialog is always closed on the
            // success path.
            owner.fetchNotificationCount()
            AppUtils.dismissDialog(dialog)
            owner.setupAppBarListener()
        }
    }

    /**
     * Ratings are shown only when total_rating is above 0. For example, rating 4.5 with 12 ratings
     * shows "4.5", "(12)" and 4.5 stars. Otherwise the texts reset to empty and "(0)", but the
     * views' visibility is left unchanged.
     */
    fun bindRatings(servicesJson: JSONObject?) {
        if (servicesJson != null && servicesJson.optInt("total_rating") > 0) {
            binding.tvRating.visibility = View.VISIBLE
            binding.tvTotalRating.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            binding.tvRating.text = servicesJson.optDouble("rating").toString()
            binding.tvTotalRating.text = "(${servicesJson.optInt("total_rating")})"
            binding.ratingBar.rating = servicesJson.optDouble("rating").toFloat()
        } else {
            binding.tvRating.text = ""
            binding.tvTotalRating.text = "(0)"
            binding.ratingBar.rating = 0f
        }
    }

    /**
     * Called from onCreate, the retry button and a successful edit result. The
     * "getServicesDetails" tag is the one onStop cancels.
     */
    private fun fetchServiceDetails() {
        val dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue(
            "getServicesDetails",
            NorviRex.apiService.getServiceDetails(
                AppUtils.getApiKey(this),
                NorviRex.getInstance().getAccessToken2(),
                ecosystemId!!,
                userId
            ),
            ServicesDetailsCallback(dialog, this)
        )
    }

    /**
     * Stops a second offset listener being added, since setupAppBarListener runs after every
     * details response, including reloads.
     */
    private var appBarListenerAdded = false

    private fun setupAppBarListener() {
        if (appBarListenerAdded) return
        appBarListenerAdded = true
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Show the collapsed title once the header has scrolled under the toolbar and tabs
            if (verticalOffset <= -appBarLayout.totalScrollRange + binding.toolbar.height + binding.tabLayout.height) {
                binding.collapsingToolbar.title = titleSpan
                val customFont = Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                binding.collapsingToolbar.setCollapsedTitleTypeface(customFont)
            } else {
                binding.collapsingToolbar.title = " "
            }
        }
    }

    /**
     * Only stores the styled title; the app-bar listener decides when it is shown.
     */
    private fun setCollapsedTitle(title: String) {
        titleSpan = SpannableString(title)
        titleSpan!!.setSpan(
            CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
            0, titleSpan!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Applies the custom font span to any title set while an action bar exists, and falls back to
     * the plain title otherwise.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val spannableString = SpannableString(title)
            spannableString.setSpan(
                CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = spannableString
            AppUtils.applyActionBarTitle(spannableString.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Each fragment is cached on its first visit, so the reviews or matches load runs at most once
     * from here. A reviews visit before jsonObject arrives still caches the fragment but loads
     * nothing. Later filter changes reach matches through onActivityResult instead.
     */
    private fun selectTabFragment(position: Int) {
        val fragment = pagerAdapter!!.getItem(position)
        if (fragment is ReviewsFragment) {
            scheduleCollapseAppBar()
            if (reviewsFragment == null) {
                reviewsFragment = pagerAdapter!!.getItem(position) as ReviewsFragment?
                reviewsFragment?.takeIf { jsonObject != null }?.loadReviews(
                    ecosystemId,
                    createdBy,
                    title.toString(),
                    jsonObject!!.optString("type").toString(),
                    false
                )
            }
        } else if (fragment is MatchesFragment && matchesFragment == null) {
            matchesFragment = pagerAdapter!!.getItem(position) as MatchesFragment?
            matchesFragment?.refreshMatches(ecosystemId, typeId!!, tournamentIds, ballTypes, matchFormats, cityIds)
        }
    }

    /**
     * Tabs other than the first and last also collapse the header. With three tabs only position 1
     * collapses; with two tabs none do.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        invalidateOptionsMenu()
        selectTabFragment(tab.position)
        if (tab.position > 0 && tab.position != binding.tabLayout.tabCount - 1) {
            AppLogger.log("Pos ${tab.position}")
            AppLogger.log("count  ${binding.tabLayout.tabCount}")
            scheduleCollapseAppBar()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Opens the splash screen when AppUtils reports a restart is needed. In every case it finishes
     * with RESULT_OK through AppUtils rather than super.
     */
    override fun onBackPressed() {
        if (AppUtils.isAppRestartRequired(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        setResult(RESULT_OK)
        AppUtils.finishActivityWithAnimation(this)
    }

    /**
     * Fire-and-forget. An error is logged and leaves the badge untouched; otherwise total_unread
     * goes to updateBadge.
     */
    private fun fetchNotificationCount() {
        ApiClient.enqueue(
            "get-notifications-count",
            NorviRex.apiService.getNotificationsCount(
                AppUtils.getApiKey(this),
                NorviRex.getInstance().getAccessToken2()
            ),
            object : ApiCallback() {
                override fun onResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    errorResponse?.let {
                        AppLogger.log("ERROR " + it.message)
                        return
                    }
                    val jsonResult = response?.jsonObject
                    try {
                        updateBadge(jsonResult?.optInt("total_unread"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Posts to the UI thread so it can be called from API callbacks. A count of 0 hides the badge,
     * as openChat relies on.
     */
    private fun updateBadge(count: Int?) {
        runOnUiThread {
            if (count != 0) {
                binding.notificationBadge.visibility = View.VISIBLE
                binding.notificationBadge.text = count.toString()
            } else {
                binding.notificationBadge.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilt on every invalidateOptionsMenu call. The filter item shows only for typeId 2, and
     * the filter badge is redrawn from filterCount each time.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_book_ground, menu)
        val item = menu.findItem(R.id.action_share)
        val mnuFilter = menu.findItem(R.id.action_filter)
        mnuFilter.isVisible = typeId != null && typeId == 2
        item.isVisible = true
        filterView = mnuFilter.actionView
        // The filter item's action view is clicked directly, so its taps never go through
        // onOptionsItemSelected.
        filterCountView = filterView?.findViewById<View>(R.id.txtCount) as TextView
        updateFilterBadge(filterCount)
        filterView?.setOnClickListener {
            openFilterScreen()
        }
        return true
    }

    /**
     * Creates the filter value lazily, so the filter screen always receives a non-null one.
     */
    private fun ensureFilterValue() {
        if (filterValue == null) {
            filterValue = FilterValue()
        }
    }

    /**
     * Its result comes back to onActivityResult under filterRequestCode.
     */
    private fun openFilterScreen() {
        ensureFilterValue()
        val intent = Intent(this, FilterCommonActivity::class.java)
        intent.putExtra("ecosystemId", ecosystemId)
        intent.putExtra("extra_filter_value", filterValue)
        intent.putExtra("filterType", "ECOSYSTEM")
        intent.putExtra("activity_title", getString(R.string.filters))
        startActivityForResult(intent, filterRequestCode)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * The home arrow repeats the back-press logic so both exits return RESULT_OK.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (AppUtils.isAppRestartRequired(this)) {
                    startActivity(Intent(this, SplashActivity::class.java))
                }
                setResult(RESULT_OK)
                AppUtils.finishActivityWithAnimation(this)
            }

            R.id.action_share -> shareScreen()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun shareScreen() {
        shareViewAsImage(binding.shareView)
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap. A null view, a zero-size view
     * or a failed compose throws, and the catch block ends the share quietly.
     */
    private fun shareViewAsImage(view: View?) {
        try {
            val bitmap = view?.let {
                Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).apply {
                    val canvas = Canvas(this)
                    it.draw(canvas)
                }
            }
            ShareBottomSheetFragment.newInstance(buildShareImage(bitmap!!)).apply {
                arguments = Bundle().apply {
                    putString("extra_share_type", "image/*")
                    putString("dialog_title", "Share via")
                    // shareText and shareContentType come from the last details response, so they
                    // stay empty or null until it arrives.
                    putString("extra_share_text", shareText)
                    putBoolean("extra_is_share", true)
                    putString("extra_share_content_type", shareContentType)
                    putString("extra_share_content_name", "")
                }
            }.run { show(supportFragmentManager, tag) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Stacks the logo, the captured view and a website footer into one bitmap
    private fun buildShareImage(bitmap: Bitmap): Bitmap? {
        try {
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // An 80-pixel-high footer strip as wide as the capture. Because the paint is
            // center-aligned, the website text is centered at width/2 with its baseline at y=30.
            val websiteBitmap = Bitmap.createBitmap(bitmap.width, 80, Bitmap.Config.ARGB_8888)
            val websiteCanvas = Canvas(websiteBitmap)
            val fontProSansRegular = getString(R.string.font_sourcesans_pro_regular)
            val paint = createTextPaint(R.color.black, 40f, fontProSansRegular)
            websiteCanvas.drawText(
                getString(R.string.website_link),
                (websiteCanvas.width / 2).toFloat(),
                30f,
                paint
            )
            // The canvas height adds the logo, the footer strip and 10 pixels of padding to the
            // captured height.
            val newBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + logoBitmap.height + websiteBitmap.height + 10,
                Bitmap.Config.ARGB_8888
            )
            val newCanvas = Canvas(newBitmap)
            // Fills with white because a new ARGB bitmap starts transparent.
            newCanvas.drawColor(ContextColorCompat.getColor(this, R.color.white))
            newCanvas.drawBitmap(
                logoBitmap,
                (bitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                10f,
                null
            )
            newCanvas.drawBitmap(
                bitmap,
                0f,
                (20 + logoBitmap.height).toFloat(),
                null
            )
            newCanvas.drawBitmap(
                websiteBitmap,
                0f,
                (bitmap.height + logoBitmap.height + 20 + 15).toFloat(),
                null
            )
            return newBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Loads the font from assets on each call. The CENTER alignment makes drawText treat its x
     * argument as the text's midpoint.
     */
    private fun createTextPaint(textColorRes: Int, textSize: Float, font: String): Paint {
        val typeface = Typeface.createFromAsset(assets, font)
        return Paint().apply {
            color = ContextColorCompat.getColor(this@ServicesProfileActivity, textColorRes)
            textAlign = Paint.Align.CENTER
            setTypeface(typeface)
            this.textSize = textSize
        }
    }

    /**
     * Next, Skip or a tap on the target closes the guide. The language label marks the tutorial as
     * shown and builds the guide again on the same view.
     */
    private fun showPromoteShowcase(view: View?) {
        if (view == null) {
            return
        }
        val listener = ShowcaseListener { id, _ ->
            when (id) {
                R.id.btnNext -> dismissShowcase()
                R.id.btnSkip -> dismissShowcase()
                R.id.tvShowCaseLanguage -> {
                    AppUtils.markTutorialShown(this)
                    dismissShowcase()
                    showPromoteShowcase(view)
                }

                view.id -> dismissShowcase()
            }
        }

        // Closes any open guide first, so at most one is shown at a time.
        dismissShowcase()
        showcase = PermissionRequester(this, view).apply {
            setType(1)
            setTitle(AppUtils.getText(this@ServicesProfileActivity, R.string.btn_promote))
            setDetail(AppUtils.getText(this@ServicesProfileActivity, R.string.promote_help))
            setLanguageLabel(AppUtils.getText(this@ServicesProfileActivity, R.string.guide_language))
            setListenerFor(R.id.tvShowCaseLanguage, listener)
            setTargetListener(view.id, listener)
            setHighlightPadding(AppUtils.dpToPx(this@ServicesProfileActivity, 1))
        }
        showcase?.show()

        val pref = PreferenceManager.getInstance(this@ServicesProfileActivity, Constants.preferenceName)!!
        // Saves the flag that showPromoteHelpIfNeeded checks, so the guide appears by itself only
        // once.
        pref.setBoolean("pref_key_promote_edit_help", true)
    }

    private fun dismissShowcase() {
        showcase?.dismiss()
    }

    /**
     * The default is false, so the guide is scheduled until it has been shown once. It targets
     * btnAction after a one-second delay, which gives the button time to be laid out.
     */
    private fun showPromoteHelpIfNeeded() {
        val pref = PreferenceManager.getInstance(this@ServicesProfileActivity, Constants.preferenceName)!!
        if (pref.getBoolean("pref_key_promote_edit_help", false)) {
            return
        }
        try {
            Handler().postDelayed({ showPromoteShowcase(binding.btnAction) }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A logged-out user gets a login message. Otherwise the unread badge is cleared before the
     * chat list opens.
     */
    private fun openChat() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            val message = getString(R.string.please_login_msg)
            DialogUtils.showMessage(this, message)
        } else {
            try {
                AnalyticsTracker.getInstance(this).logEvent(
                    "chat_button_click",
                    "userid",
                    NorviRex.getInstance().currentUser.userId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            updateBadge(0)
            startActivity(Intent(this, ChatUserModulesActivity::class.java))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBadge -> {
                // The type word is inserted into the certified-badge tooltip text, and any typeId
                // other than 1 or 2 uses the commentator word.
                val capitalizedText = when (typeId) {
                    1 -> "UMPIRE".capitalize()
                    2 -> "SCORER".capitalize()
                    else -> "COMMENTATOR".capitalize()
                }
                AppUtils.showTooltip(this, v, getString(R.string.certified_umpire, capitalizedText), null)
            }

            R.id.btnEdit -> {
                // btnEdit's label decides its role. When it reads as the message label, it opens a
                // chat with the listing's userId; otherwise it is the owner's edit button.
                if (binding.btnEdit.text == getString(R.string.btn_message)) {
                    var intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("playerId", userId)
                    intent.putExtra("isFromSource", "ecosystem")
                    startActivity(intent)
                    try {
                        AnalyticsTracker.getInstance(this).logEvent(
                            "ecosystem_chat_click",
                            "section name",
                            if (typeId == 1) "UMPIRE" else if (typeId == 2) "SCORER" else "COMMENTATOR"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // The edit screen is chosen by typeId. An unknown type opens nothing, and a
                    // successful edit returns under editRequestCode, which triggers a reload.
                    var intent: Intent? = null
                    if (typeId == 1) {
                        intent = Intent(this, AddUmpireActivityKt::class.java)
                    } else if (typeId == 2) {
                        intent = Intent(this, AddScorerActivityKt::class.java)
                    } else if (typeId == 3) {
                        intent = Intent(this, AddCommentatorActivityKt::class.java)
                    }
                    intent?.let {
                        it.putExtra("is_tournament_edit", true)
                        startActivityForResult(it, editRequestCode)
                    }
                }
            }

            R.id.btnMyMessage -> {
                openChat()
            }

            R.id.btnCall -> {
                onCallClick()
            }

            else -> {
            }
        }
    }

    /**
     * A logged-out user only gets a login message. When btnAction shows the promote label, the
     * promotion dialog opens instead of a call.
     */
    private fun onCallClick() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            val message = getString(R.string.please_login_msg)
            DialogUtils.showMessage(this, message)
        } else {
            if (binding.btnAction.text == getString(R.string.btn_promote)) {
                DialogUtils.showPromotionDialog(
                    this,
                    ecosystemId,
                    if (typeId == 1) "UMPIRE" else if (typeId == 2) "SCORER" else "COMMENTATOR",
                    ServicesNoOpCallback()
                )
            } else {
                val confirmListener = View.OnClickListener {
                    // Only the dialog's confirm button, whose id is btnAction, logs the contact;
                    // cancel does nothing. An empty primary_mobile sends the user to the contact
                    // form rather than the dialer.
                    if (it.id == R.id.btnAction) {
                        if (jsonObject != null) {
                            submitContactLog(
                                "${ecosystemId}",
                                jsonObject!!.optString("primary_mobile"),
                                binding.tvName.text.toString()
                            )
                        }
                    }
                }
                // An umpire, scorer or commentator gets its own confirmation text. Any other
                // typeId shows no dialog.
                if (typeId!! == 1) {
                    AppUtils.showConfirmDialog(
                        this,
                        getString(R.string.title_call_umpire, binding.tvName.text.toString()),
                        getString(R.string.msg_call_umpire),
                        getString(R.string.ecosystem_warning_info_msg, "umpire"),
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        confirmListener,
                        false
                    )
                } else if (typeId!! == 2) {
                    AppUtils.showConfirmDialog(
                        this,
                        getString(R.string.title_call_scorer, binding.tvName.text.toString()),
                        getString(R.string.msg_call_scorer),
                        getString(R.string.ecosystem_warning_info_msg, "scorer"),
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        confirmListener,
                        false
                    )
                } else if (typeId!! == 3) {
                    AppUtils.showConfirmDialog(
                        this,
                        getString(R.string.title_call_commentator, binding.tvName.text.toString()),
                        getString(R.string.msg_call_commentator),
                        getString(R.string.ecosystem_warning_info_msg, "commentator"),
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        confirmListener,
                        false
                    )
                }
            }
        }
    }

    /**
     * Logs the contact request first. ServicesContactLogCallback then closes the progress dialog
     * and dials the phone or opens the contact form.
     */
    private fun submitContactLog(serviceId: String, phone: String, name: String) {
        val dialog = AppUtils.showProgressDialog(this, true)
        val request = ServicesContactLogRequest(serviceId, typeId!!.toString(), phone, name)
        ApiClient.enqueue(
            "get_book_service",
            NorviRex.apiService.bookService(
                AppUtils.getApiKey(this),
                NorviRex.getInstance().getAccessToken2(),
                request
            ),
            ServicesContactLogCallback(dialog, phone, this)
        )
    }

    /**
     * Does nothing until the menu has been created and filterCountView is set. A count of 0 hides
     * the badge.
     */
    private fun updateFilterBadge(count: Int) {
        filterCountView?.let {
            runOnUiThread {
                if (count == 0) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    it.text = count.toString()
                }
            }
        }
    }

    /**
     * Collapses the header with animation after 100 ms, so a just-selected tab can settle first.
     */
    private fun scheduleCollapseAppBar() {
        Handler().postDelayed({
            binding.appBar.setExpanded(false, true)
        }, 100)
    }

    /**
     * Only RESULT_OK results count. An edit reloads the details. A filter result replaces
     * filterValue and the count, copies its fields, redraws the menu badge and re-queries matches
     * if the matches tab was already visited.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == editRequestCode) {
                fetchServiceDetails()
            } else if (requestCode == filterRequestCode && data != null) {
                filterCount = 0
                filterValue = data.getParcelableExtra<FilterValue>("extra_filter_value")
                filterCount = data.extras!!.getInt("extra_filter_count")
                syncFilterValues()
                AppLogger.log("tournamentIds $tournamentIds  cityIds  $cityIds  matchType  $matchFormats  ballType  $ballTypes")
                invalidateOptionsMenu()
                matchesFragment?.refreshMatches(
                    ecosystemId,
                    typeId!!,
                    tournamentIds,
                    ballTypes,
                    matchFormats,
                    cityIds
                )
            }
        }
    }

    /**
     * Requires filterValue to be non-null. It copies the four filter fields into the strings that
     * refreshMatches receives.
     */
    private fun syncFilterValues() {
        cityIds = filterValue!!.cityIds
        tournamentIds = filterValue!!.tournamentIds
        matchFormats = filterValue!!.matchFormats
        ballTypes = filterValue!!.ballTypes
    }

    /**
     * Cancels a pending details request when the screen stops, so its callback does not update a
     * stopped activity.
     */
    override fun onStop() {
        ApiClient.cancel("getServicesDetails")
        super.onStop()
    }

    /**
     * A new intent is only logged; the screen does not reload for it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.log("PlayerProfile", "on new intent : ${intent.extras!!}")
    }
}
