/*
 * Shows one shop's detail screen. The screen has a collapsing header with a photo pager, contact
 * cards and a rating, above a three-tab pager whose about, photos and reviews fragments are filled
 * from the same shop response. onCreate wires the views and the pager, then fetchLocation gets
 * coordinates either from preferences or through the location-settings flow. The location
 * callbacks and the preference path each end in loadShopDetail. Its single tagged request writes
 * the shared fields (title, contacts, coordinates, media, owner ids) that the click handlers, the
 * offset listener and the share sheet read later. onStop cancels that request and onStart repeats
 * it if it was still pending.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import butterknife.ButterKnife
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.model.Media
import com.google.android.gms.location.LocationRequest
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.microsoft.clarity.adapter.FilterPagerAdapter as ShopPagerAdapter
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.norvirex.norvirex.BaseActivity
import com.microsoft.clarity.base.LocationSettingsBuilder
import com.microsoft.clarity.callbacks.ActionCallback
import com.microsoft.clarity.databinding.ActivityCricketShopDetailBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.v6.a as ShowcaseActionListener
import com.microsoft.clarity.v6.b as ShowcaseBuilder
import com.microsoft.clarity.span.CustomTypefaceSpan
import com.microsoft.clarity.tooltip.ToolTip
import com.microsoft.clarity.ui.ShopAboutFragment
import com.microsoft.clarity.g7.n2 as ShopPhotoAdapter
import com.microsoft.clarity.g7.t2 as ShopPhotosFragment
import com.microsoft.clarity.ecosystem.ReviewsFragment as ShopReviewsFragment
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class
/**
 * Implements the tab, click and tooltip callbacks itself, so the listeners registered in init,
 * onCreate and showTooltip all route back into this activity. The location callbacks it overrides
 * are inherited through BaseActivity.
 */
CricketShopDetailActivity : BaseActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener,
    ToolTip.Callback {

    private var partnerHelpText: String? = null
    var photoAdapter: ShopPhotoAdapter? = null
    private lateinit var binding: ActivityCricketShopDetailBinding
    private var typeface: Typeface? = null

    // Read from the extra_shop_id extra in onCreate and 0 when that extra is missing. It is sent
    // unchanged in the detail request, the reviews load and the promote dialog.
    private var shopId: Int = 0
    // Starts as the activity_title extra and is replaced by shop_name from the response. It feeds
    // the title span, the map label and the share sheet.
    lateinit var title: String
    lateinit var address: String
    var cityName: String = ""
    private var currentLatitude: Double = 0.0
    private var currentLongitude: Double = 0.0
    private var titleSpan: SpannableString? = null
    private var shareMessage: String? = null
    private var primaryMobile: String? = null
    private var secondaryMobile: String? = null
    private var landLine: String? = null
    var pagerAdapter: ShopPagerAdapter? = null
    private var reviewsFragment: ShopReviewsFragment? = null
    private var showcase: ShowcaseBuilder? = null
    private val mediaList = ArrayList<Media>()
    // Creator id from created_by. It is compared with the logged-in user's id to decide whether
    // the contact button becomes a promote button, and it is passed to loadReviews.
    private var createdBy: Int? = 0
    // Coordinates used by the location click. They keep these defaults unless the response carries
    // a non-empty latitude or longitude.
    var shopLatitude: Double = 23.13128
    var shopLongitude: Double = 72.5384
    private var partnerFlag: Int? = 0
    // Owner id from user_id. It starts at -1 and becomes 0 when the key is absent; the contact
    // button offers chat only when it is above 0.
    private var userId: Int = -1
    // True from the moment loadShopDetail sends its request until the callback runs. onStop copies
    // it into reloadShopDetailOnStart so an interrupted request is sent again in onStart.
    private var shopDetailLoading = false
    private var reloadShopDetailOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCricketShopDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)

        AnalyticsTracker.getInstance(this)

        val extras = intent.extras
        // Missing extras give an empty title and shop id 0 instead of failing.
        title = extras?.getString("activity_title", "") ?: ""
        shopId = extras?.getInt("extra_shop_id", 0) ?: 0

        val w: Window = window
        // The system-bar-backgrounds flag must be set for the statusBarColor assignment below to
        // take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.statusBarColor = Color.parseColor("#80000000")
        binding.appBarLayout.transitionName = getString(R.string.activity_image_trans)

        // init must run before the offset listener is added and before any response arrives,
        // because it sets the action bar and builds the first titleSpan from the extra's title.
        init()
        setupAppBarListener()
        typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))

        val fm = supportFragmentManager
        // loadShopDetail looks up index 0 as the about fragment and index 1 as the photos
        // fragment, so the three addFragment calls below must keep this order.
        pagerAdapter = ShopPagerAdapter(fm, binding.tabLayout.tabCount)

        val aboutFragment = ShopAboutFragment()
        pagerAdapter!!.addFragment(aboutFragment, getString(R.string.tab_title_about))

        val photosFragment = ShopPhotosFragment()
        pagerAdapter?.addFragment(photosFragment, getString(R.string.tab_title_photos))

        val reviewsFragment = ShopReviewsFragment()
        pagerAdapter?.addFragment(reviewsFragment, getString(R.string.tab_title_reviews))

        // Keeps all three pages created while off screen, so the about and photos fragments can
        // stay added and receive the shop response whichever tab is showing.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.addOnTabSelectedListener(this)
        // Keeps the selected tab in step when the user swipes. Tab taps go the other way through
        // onTabSelected.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.currentItem = 0

        // Without a network the retry action is the only route to fetchLocation, so nothing loads
        // until it runs.
        if (!AppUtils.isNetworkAvailable(this)) {
            setNoInternetAction(R.id.layoutNoInternet, R.id.layCoordinate) { _ ->
                // retry action
                fetchLocation()
            }
        } else {
            fetchLocation()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Swipes also reach this method, because the page listener selects the tab, so reviews
        // load whether the user taps or swipes to them.
        binding.viewPager.currentItem = tab.position
        loadReviewsTab(tab.position)
    }

    // Example: selecting position 2 finds the reviews fragment and collapses the app bar 100 ms
    // later. Only the first time, it also calls loadReviews; later selections only collapse the
    // bar because the field is then set. If the user reaches the tab before the detail response,
    // createdBy is still 0 and title is still the extra's value.
    private fun loadReviewsTab(
        position: Int
    ) {
        val fragment = pagerAdapter!!.getFragment(position)
        if (fragment is ShopReviewsFragment) {
            // call load more reviews only when user switches to the tab
            collapseAppBarLater()
            if (reviewsFragment == null) {
                reviewsFragment = pagerAdapter!!.getFragment(position) as ShopReviewsFragment?
                if (reviewsFragment != null) {
                    reviewsFragment!!.loadReviews(shopId, createdBy, title, "SHOP", false)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun collapseAppBarLater() {
        // The no-argument Handler posts to the current thread's looper, so the animated collapse
        // runs on the UI thread 100 ms after this call returns.
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false, true)
        }, 100)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen with RESULT_OK, the same result onBackPressed sets.
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // Stores the found coordinates so the detail request sends them, then loads.
    override fun onLocationFound(location: Location) {
        AppLogger.log("Found location " + location.latitude + " " + location.longitude)
        currentLatitude = location.latitude
        currentLongitude = location.longitude
        loadShopDetail()
    }


    override fun onLocationTrackingStarted() {
    }

    override fun onLocationTrackingStopped() {
    }

    override fun onTooltipShown(view: ToolTip.TooltipView?) {
    }

    override fun onTooltipHidden(view: ToolTip.TooltipView?) {
    }

    override fun onTooltipFailed(view: ToolTip.TooltipView?) {
    }

    // Refused settings, refused permission and an unavailable location all still load the shop.
    // They use whatever coordinates are stored, which are 0.0, 0.0 unless onLocationFound ran
    // earlier.
    override fun onLocationSettingsDenied() {
        loadShopDetail()
    }

    override fun onLocationPermissionDenied() {
        loadShopDetail()
    }

    override fun onTooltipClose(view: ToolTip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onLocationUnavailable() {
        loadShopDetail()
    }

    override fun onStop() {
        // Example: leaving the screen while the request is pending sets the flag to true and
        // cancels the tagged call, and the next onStart sends it again. If the response had
        // already arrived, the flag is false and nothing is repeated.
        reloadShopDetailOnStart = shopDetailLoading
        ApiClient.cancel("get_shop_detail")
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        if (reloadShopDetailOnStart) {
            reloadShopDetailOnStart = false
            loadShopDetail()
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    private fun init() {
        // The header starts with a blank title. The offset listener swaps in titleSpan only when
        // the bar is fully collapsed and puts the space back when it expands.
        binding.collapsingToolbar.title = " "
        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        setupTitleSpan()

        binding.tvLocation.setOnClickListener(this)
        binding.tvContact.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.cardPartnerShop.setOnClickListener(this)
    }

    private fun setupTitleSpan() {
        // With an empty title, titleSpan keeps its previous value. On a launch without
        // activity_title it stays null until the response supplies shop_name.
        if (!AppUtils.isEmptyString(title)) {
            titleSpan = SpannableString(title)
            val typefaceSpan = CustomTypefaceSpan(
                this,
                getString(R.string.font_roboto_slab_regular)
            )
            // The span covers the whole title, so the collapsed header text is drawn in the slab
            // font.
            titleSpan!!.setSpan(typefaceSpan, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // State kept inside the listener object: whether the title is currently shown and the
            // last known scroll range.
            var isTitleCollapsed = false
            var lastScrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (lastScrollRange != appBarLayout.totalScrollRange) {
                    lastScrollRange = appBarLayout.totalScrollRange
                }
                // The bar is fully collapsed when the offset cancels the range. With a range of
                // 400 px, an offset of -400 gives 0, which shows the title and hides the view
                // count; at -399 the bar is not fully collapsed.
                if (lastScrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.title = titleSpan
                    binding.tvTitle.text = titleSpan
                    binding.tvViews.visibility = View.GONE

                    val tfSourceSansPro: Typeface =
                        Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                    binding.collapsingToolbar.setCollapsedTitleTypeface(tfSourceSansPro)
                    isTitleCollapsed = true
                } else if (isTitleCollapsed) {
                    binding.collapsingToolbar.title = " "
                    binding.tvTitle.text = " "
                    binding.tvViews.visibility = View.VISIBLE
                    isTitleCollapsed = false
                }
            }
        })
    }

    // Example: total_rating 12 with rating 4.5 shows "4.5/5" and "12 " followed by the review
    // label. A null object, or a total_rating that is 0 or missing, hides the rating text, sets
    // the no-reviews label and leaves layoutRating as it was.
    fun updateRating(jsob: JSONObject?) {
        if (jsob != null && jsob.optInt("total_rating") > 0) {
            binding.tvRating.visibility = View.VISIBLE
            binding.layoutRating.visibility = View.VISIBLE
            binding.tvRating.text = jsob.optDouble("rating").toString() + "/5"
            val msg = jsob.optInt("total_rating").toString() + " " + resources.getString(R.string.label_review)
            binding.tvReviewCount.text = msg
        } else {
            binding.tvRating.visibility = View.GONE
            binding.tvReviewCount.text = getString(R.string.no_reviews)
        }
    }

    // true shows the empty view with its image made invisible and its action button removed; false
    // hides the empty view.
    private fun toggleErrorView(flag: Boolean, msg: String?) {
        if (!flag) {
            binding.viewEmpty.root.visibility = View.GONE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.visibility = View.INVISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
        }
    }

    // Hides the content and shows the progress bar before sending. The callback reverses both, and
    // on an error it hides the content again behind the empty view.
    private fun loadShopDetail() {
        shopDetailLoading = true
        binding.layoutContent.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        toggleErrorView(false, "")

        // Tagged get_shop_detail so onStop can cancel it by the same tag. It sends the device id,
        // the access token, the shop id and the stored coordinates.
        ApiClient.enqueue("get_shop_detail", NorviRex.apiService.getShopDetail(AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, shopId, currentLatitude, currentLongitude, 1),
            object : ApiCallback() {
                override fun onResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Cleared first so an error response also ends the pending state that onStop
                    // checks.
                    shopDetailLoading = false

                    binding.progressBar.visibility = View.GONE
                    binding.layoutContent.visibility = View.VISIBLE

                    if (errorResponse != null) {
                        AppLogger.log("getGroundDetail $errorResponse")
                        val msg = errorResponse.message
                        toggleErrorView(true, msg)

                        binding.layoutContent.visibility = View.GONE
                        return
                    }
                    AppLogger.log("getGroundDetail $baseResponse")
                    // Treats data as a JSON object and re-parses it into org.json, so the opt
                    // getters below return defaults (an empty string, 0) for missing keys instead
                    // of throwing.
                    val element = baseResponse!!.data
                    val `object` = element as JsonObject
                    toggleErrorView(false, "")

                    try {
                        val jsob = JSONObject(`object`.toString())
                        try {
                            // These fields are shared with onClick, the share sheet and the
                            // reviews tab, so they always hold the values of the latest response.
                            address = jsob.optString("address")
                            cityName = jsob.optString("city_name")
                            createdBy = jsob.optInt("created_by")
                            title = jsob.optString("shop_name")
                            primaryMobile = jsob.optString("primary_mobile")
                            secondaryMobile = jsob.optString("secondary_mobile")
                            landLine = jsob.optString("land_line_no")
                            partnerFlag = jsob.optInt("is_partner")
                            partnerHelpText = jsob.optString("partner_help_text")
                            shareMessage = jsob.optString("share_message")
                            userId = jsob.optInt("user_id")

                            binding.tvShopAddress.text = address
                            binding.tvShopName.text = title
                            binding.tvAddress.text = address
                            updateRating(jsob)
                            // The HTML is Base64-encoded and loaded with the base64 encoding, so
                            // characters such as # and % in it are not read as URL syntax by
                            // WebView.loadData.
                            if (AppUtils.isEmptyString(jsob.optString("description"))) {
                                binding.webViewDescription.visibility = View.GONE
                            } else {
                                val data: String = jsob.optString("description")
                                val base64 = Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                                binding.webViewDescription.loadData(base64, "text/html; charset=UTF-8", "base64")
                            }

                            // A missing total_views gives " Views" with an empty count.
                            binding.tvViews.text = "${jsob.optString("total_views")} Views"
                            // Hidden when distance is missing or zero; a value of "2.5" shows as
                            // "2.5Km" with no space.
                            if (AppUtils.isEmptyString(jsob.optString("distance")) || jsob.optDouble("distance") == 0.0) {
                                binding.tvDistance.visibility = View.GONE
                            } else {
                                binding.tvDistance.visibility = View.VISIBLE
                                binding.tvDistance.text = jsob.optString("distance") + "Km"
                            }
                            // Only fragments that are already added receive this response; a
                            // fragment not yet attached is skipped here.
                            val aboutFragment = pagerAdapter!!.getFragment(0) as ShopAboutFragment?
                            if (aboutFragment != null && aboutFragment.isAdded) {
                                aboutFragment.bindShopData(jsob)
                            }
                            val shopPhotosFragment = pagerAdapter!!.getFragment(1) as ShopPhotosFragment?
                            if (shopPhotosFragment != null && shopPhotosFragment.isAdded) {
                                shopPhotosFragment.k0(jsob, "shop/")
                            }
                            // The empty-string check keeps the defaults when a key is absent,
                            // since optDouble returns NaN for a missing key.
                            if (!AppUtils.isEmptyString(jsob.optString("latitude"))) {
                                shopLatitude = jsob.optDouble("latitude")
                            }
                            if (!AppUtils.isEmptyString(jsob.optString("longitude"))) {
                                shopLongitude = jsob.optDouble("longitude")
                            }
                            // Each card is shown only when its number is non-empty, and optString
                            // gives an empty string for a missing key.
                            if (!AppUtils.isEmptyString(primaryMobile)) {
                                binding.cardPrimaryMobile.visibility = View.VISIBLE
                                binding.tvPrimaryMobile.text = primaryMobile
                            }
                            if (!AppUtils.isEmptyString(secondaryMobile)) {
                                binding.cardSecondaryMobile.visibility = View.VISIBLE
                                binding.tvSecondaryMobile.text = secondaryMobile
                            }
                            if (!AppUtils.isEmptyString(landLine)) {
                                binding.cardLandline.visibility = View.VISIBLE
                                binding.tvLandline.text = landLine
                            }

                            // optJSONArray returns null when "media" is missing, so the steps
                            // after it, including the contact button, photos and partner card,
                            // still run.
                            val mediaJsonArray = jsob.optJSONArray("media")
                            // When media is absent, mediaList keeps whatever a previous load put
                            // there.
                            if (mediaJsonArray != null) {
                                mediaList.clear()
                                val size = mediaJsonArray.length()
                                for (i in 0 until size) {
                                    val media = mediaJsonArray.getJSONObject(i)

                                    val mediaObj = Media(media.optInt("media_id"),
                                        media.optString("media_type"),
                                        media.optString("media"), media.optString("uploaded_by"), "",
                                        media.optString("orientation"))

                                    // mediaList is cleared first, so a second successful load
                                    // rebuilds it from the response.
                                    mediaList.add(mediaObj)
                                }
                            }
                            // The offset listener added in onCreate reads titleSpan through the
                            // shared field, so it shows the new span.
                            // Rebuilds the span because title has just been replaced by shop_name
                            // from the response.
                            setupTitleSpan()

                            // The label set here doubles as state, because onClick compares
                            // tvContact's text with btn_promote to choose between the promote
                            // dialog and chat. A logged-in creator sees Promote and the one-time
                            // help. Others see Message only when userId is above 0; otherwise the
                            // button is hidden.
                            if (!NorviRex.getInstance().isUserLoggedOut() &&
                                NorviRex.getInstance().currentUser?.userId == createdBy) {
                                binding.tvContact.text = getString(R.string.btn_promote)
                                showPromoteHelp()
                            } else {
                                if (userId > 0) {
                                    binding.tvContact.text = getString(R.string.btn_message)
                                    binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(0,
                                        R.drawable.ic_chat_message_white, 0, 0)
                                } else {
                                    binding.tvContact.visibility = View.GONE
                                }
                            }

                            // With no media, the placeholder image replaces the photo pager, and
                            // the share action then has no page view to draw.
                            if (mediaList.size > 0) {
                                photoAdapter = ShopPhotoAdapter(this@CricketShopDetailActivity, mediaList)
                                binding.pagerPhotos.adapter = photoAdapter
                                binding.indicator.attachToPager(binding.pagerPhotos)
                                binding.pagerPhotos.clipToPadding = false
                            } else {
                                binding.ivPlaceholder.visibility = View.VISIBLE
                                binding.pagerPhotos.visibility = View.GONE
                            }
                            // is_partner must equal exactly 1. Clicking the card shows
                            // partnerHelpText in a tooltip.
                            if (partnerFlag == 1) {
                                binding.cardPartnerShop.visibility = View.VISIBLE
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivShare, R.id.tvShare -> shareCurrentPage()
            R.id.tvLocation -> {
                // Locale.ENGLISH keeps the decimal separator a dot. shopLatitude 23.13128 formats
                // as 23.131280 with %f's six decimals, giving geo:lat,lng?z=17&q=lat,lng followed
                // by the title in parentheses.
                val uri = String.format(Locale.ENGLISH,
                    "geo:%f,%f?z=17&q=%f,%f(", shopLatitude, shopLongitude, shopLatitude, shopLongitude) + title + ")"
                val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri))
                // Names the maps activity directly instead of letting the system pick a handler
                // for the geo URI.
                intent.setClassName("com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity")

                startActivity(intent)
            }

            R.id.tvContact -> {
                // Logged-out users only get a login message, whichever label the button shows.
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    val message = getString(R.string.please_login_msg)
                    DialogUtils.showMessage(this, message)
                    return
                }

                // Compares against the localized btn_promote text set in loadShopDetail. Any other
                // label opens a chat with the shop's user_id as playerId.
                if (binding.tvContact.text.equals(getString(R.string.btn_promote))) {
                    DialogUtils.showPromoteDialog(this, shopId, "SHOP",
                        PromoteCallback())
                    return
                }
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra("playerId", userId)
                intent.putExtra("isFromSource", "ecosystem")
                startActivity(intent)

                // The analytics event is wrapped so a tracker failure cannot stop the chat launch
                // that has already started.
                try {
                    val mTracker = AnalyticsTracker.getInstance(this)
                    mTracker.logEvent("ecosystem_chat_click", "section name", "SHOP")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.cardPartnerShop -> {
                // partnerHelpText is set only by a successful response, and the card becomes
                // visible only after a response with is_partner 1.
                showTooltip(binding.cardPartnerShop, partnerHelpText!!, 0)
            }
        }
    }

    // Shows the promote guide at most once per stored preference. The flag is read here and
    // written true in showPromoteTooltip, so later calls return early.
    private fun showPromoteHelp() {
        val preferences: PreferenceManager =
            PreferenceManager.getInstance(
                this,
                Constants.SHARED_PREF_NAME
            )!!
        val isShown = preferences.getBoolean("pref_key_promote_edit_help", false)
        if (isShown) {
            return
        }
        try {
            // Waits one second before showing the guide on tvContact.
            Handler().postDelayed({
                showPromoteTooltip(binding.tvContact)
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPromoteTooltip(target: View?) {
        if (target == null) {
            return
        }
        // Tapping the language button toggles the guide language, closes the guide and rebuilds it
        // by calling this method again with the same target. Tapping the target, next or skip only
        // closes it.
        val listener = ShowcaseActionListener { id, v ->
            if (id == R.id.tvShowCaseLanguage) {
                AppUtils.toggleGuideLanguage(this@CricketShopDetailActivity)
                dismissTooltip()
                showPromoteTooltip(target)
            } else if (id == target.id) {
                dismissTooltip()
            } else if (id == R.id.btnNext) {
                dismissTooltip()
            } else if (id == R.id.btnSkip) {
                dismissTooltip()
            }
        }

        // Any earlier showcase has D called on it before it is replaced, so only the newest one is
        // referenced.
        if (showcase != null) {
            showcase?.D()
        }
        showcase = ShowcaseBuilder(this, target)
        showcase!!.L(1)
            .M(AppUtils.getLocalizedString(this, R.string.btn_promote))
            .G(AppUtils.getLocalizedString(this, R.string.promote_help))
            .J(AppUtils.getLocalizedString(this, R.string.guide_language))
            .u(R.id.tvShowCaseLanguage, listener)
            .H(target.id, listener)
            .K(AppUtils.convertDpToPixel(this, 1))
        showcase!!.N()

        // The guide is marked as shown as soon as it is displayed, and again on each rebuild after
        // a language toggle.
        PreferenceManager.getInstance(
            this,
            Constants.SHARED_PREF_NAME
        )!!.putBoolean("pref_key_promote_edit_help", true)
    }

    private fun dismissTooltip() {
        if (showcase != null) {
            showcase!!.D()
        }
    }

    private fun fetchLocation() {
        // Both extras must be present, but the coordinates themselves come from preferences under
        // the same keys, not from the intent.
        if (intent.hasExtra("key_eco_latitude") && intent.hasExtra("key_eco_longitude")) {
            currentLatitude =
                PreferenceManager.getInstance(
                    this,
                    Constants.SHARED_PREF_NAME
                )!!.getDouble("key_eco_latitude")
            currentLongitude =
                PreferenceManager.getInstance(
                    this,
                    Constants.SHARED_PREF_NAME
                )!!.getDouble("key_eco_longitude")
            // The load runs 400 ms later instead of immediately.
            Handler().postDelayed({ loadShopDetail() }, 400)
        } else {
            // The progress bar shows while waiting for a location, and loadShopDetail keeps it
            // visible until its callback runs.
            binding.progressBar.visibility = View.VISIBLE
            //Get current user location
            val mLocationRequest: LocationRequest =
                LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setInterval(5000L).setFastestInterval(5000L)
            val builder = LocationSettingsBuilder()
            // The location callbacks all lead to loadShopDetail.
            requestLocationSettings(builder.addLocationRequest(mLocationRequest).setInterval(3000L).build())
        }
    }

    private fun shareCurrentPage() {
        // Uses the pager's first child view. With no photos that view is null, so a null bitmap is
        // passed to the share sheet.
        val view = binding.pagerPhotos.getChildAt(0)
        shareViewAsImage(view)
    }

    private fun shareViewAsImage(view: View?) {
        try {
            // A view with zero width or height, such as one not yet laid out, makes createBitmap
            // throw, and the catch below then skips the share sheet.
            val bitmap: Bitmap? = if (view != null) {
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            } else {
                null
            }
            val canvas = if (bitmap != null) {
                Canvas(bitmap)
            } else {
                null
            }
            if (canvas != null) {
                view?.draw(canvas)
            }

            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            // shareMessage comes from the response and is null until a load succeeds.
            bundle.putString("extra_share_text", shareMessage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Ground share")
            bundle.putString("extra_share_content_name", title)
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Builds tooltip id 101, anchored below the view with an arrow and an overlay, in the typeface
    // loaded in onCreate. Its events go to this activity's ToolTip.Callback methods, which do
    // nothing.
    fun showTooltip(view: View, msg: String, delayToShow: Long) {
        ToolTip.make(this, ToolTip.Builder(101).withStyleId(R.style.ToolTipLayoutShop)
            .anchor(view, ToolTip.Gravity.BOTTOM)
            .closePolicy(ToolTip.ClosePolicy.TOUCH_ANYWHERE, delayToShow)
            .withArrow(true).text(msg).withCallback(this).floatingAnimation(false).withOverlay(true).typeface(typeface).build())
            .show()
    }

    // Both callbacks are empty, so the promote dialog's result changes nothing on this screen.
    class PromoteCallback : ActionCallback {
        override fun onSuccess(data: Any?) {
        }

        override fun onFailure(data: Any?) {
        }
    }
}
