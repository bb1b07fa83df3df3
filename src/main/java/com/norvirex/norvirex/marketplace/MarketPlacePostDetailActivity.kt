/*
 * Shows one marketplace post in one of two modes, chosen from the launching intent. In preview
 * mode it is built from an unsaved request and lists passed as extras. In live mode it is fetched
 * by id, and related posts are then fetched for viewers who are not the owner. The two bottom
 * buttons, binding.d and binding.e, act by comparing their current label text with string
 * resources, so the labels set while binding data also decide what the next click does. Publishing
 * from preview runs a fixed chain: save or update the post, upload each local media file one at a
 * time, run the seller payment check, then open the plan chooser, activate the post or finish with
 * RESULT_OK. Fields such as marketPlaceId, isPostChanged and isAdDraft are shared across these
 * callbacks and decide the result handed back on back press.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.dashboard.MarketAdsAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceDetailsData
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData
import com.norvirex.norvirex.marketplace.model.SellerOrJobUserInfo
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.c8.r2
import com.microsoft.clarity.d7.n
import androidx.core.app.ShareCompat
import com.microsoft.clarity.g7.n2
import androidx.core.content.ContextCompat
import com.microsoft.clarity.o7.u2
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

import java.io.File
import java.util.Locale

import org.json.JSONException

/**
 * Activity for the marketplace post detail screen. It also implements View.OnClickListener, but
 * its onClick reacts only to the view id R.id.ivShare.
 */
class MarketPlacePostDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate from u2.c(layoutInflater), and binding.b() supplies the content view.
     * Every view access in this class goes through it, so nothing may read it before onCreate
     * runs.
     */
    private lateinit var binding: u2
    /**
     * Holds whatever the most recent v.O3 call returned. Each network flow overwrites it and
     * passes it to v.b2 in its callback, so only the latest instance is reachable from here.
     */
    var progressDialog: Dialog? = null
    /**
     * Set on binding.q from either the preview imageList or the fetched marketPlaceMedia. Its f
     * field is set to "marketplace/" each time it is created.
     */
    var mediaAdapter: n2? = null
    /**
     * Unsaved post from the "add_post_request" extra, present only in preview. The edit and
     * publish paths change its isDraft and isPublish before sending it, and many calls assert it
     * non-null.
     */
    var addPostRequest: AddMarketPlaceDateRequestKt? = null
    /**
     * Seller from the "seller_info" extra, used only in preview. A sellerOrJobUserId of -1 makes
     * bindPostDetails use the signed-in user instead.
     */
    var sellerInfo: SellerOrJobUserInfo? = null
    /**
     * Title with a whole-length font span, built by setTitleAndApplyFont. The app-bar listener
     * shows it only while the bar is fully collapsed, and it stays null until a title passes the
     * v.l2 check.
     */
    private var titleSpan: SpannableString? = null
    /**
     * Rebuilt just before each share. captureAndShare puts it into the share text, or an empty
     * string in its place when v.l2(shareLink) is true.
     */
    private var shareLink: String? = null
    /**
     * Holds either the "market_place_data" extra or the parsed response of loadPostDetails. Most
     * handlers read post and seller fields from it through safe calls, so a preview opened without
     * that extra sees nulls there.
     */
    private var marketPlaceDetails: MarketPlaceDetailsData? = null
    /**
     * Set only when checkSellerPayment receives error code 75044. onBackPressed then returns
     * is_ad_draft=true, unless isPostChanged is also set, which takes precedence.
     */
    private var isAdDraft = false
    /**
     * Makes onBackPressed return RESULT_OK. It is set from the EXTRA_DEEPLINK_FEED_ID boolean
     * extra, by an edit result with RESULT_OK, or after the post is marked sold.
     */
    private var isPostChanged = false
    /**
     * Request code for the category editor opened from edit and for both targets of
     * openPlanChooser. A RESULT_OK under it reloads the post in onActivityResult.
     */
    private val editRequestCode = 3
    /**
     * Request code for the plan chooser and for the category editor opened after saving a draft.
     * Any RESULT_OK under it finishes this screen and passes the returned data on.
     */
    private val planRequestCode = 4
    /**
     * Queue of media still to upload. It is refilled from imageList after each save and consumed
     * from the front by uploadNextMedia and uploadMedia.
     */
    private var uploadMediaList: ArrayList<Media>? = arrayListOf()
    /**
     * Media from the "image_list" extra. It feeds the preview pager and is the source copied into
     * uploadMediaList.
     */
    private var imageList: ArrayList<Media>? = arrayListOf()
    /**
     * Post id from the "market_place_id" extra. It is 0 when extras exist without that key and
     * null when there are no extras, and after a new post is saved it is replaced by the server's
     * id.
     */
    private var marketPlaceId: Int? = -1
    /**
     * Set from seller_id in the save response and later passed to checkSellerPayment, which
     * returns early when it is -1 or null.
     */
    private var sellerId: Int? = -1
    private var categorySlug = ""
    /**
     * True only when the "is_preview" extra says so. It selects bindPostDetails over
     * loadPostDetails in initViews and changes what the edit and publish labels do.
     */
    private var isPreview: Boolean? = false
    /**
     * From the "is_tournament_edit" extra. When true, saving calls updateMarketPlacePost and keeps
     * addPostRequest's own marketPlaceId instead of the id the server returns.
     */
    private var isTournamentEdit: Boolean? = false
    /**
     * From is_active_flag in the save and payment responses. checkSellerPayment uses it only when
     * no payment is required.
     */
    private var isActive: Boolean? = false
    /**
     * From is_payment_flag. checkSellerPayment tests it before isActive, so a payment requirement
     * always goes to the plan chooser.
     */
    private var isPaymentRequired: Boolean? = true
    /**
     * Cities for the location label. loadPostDetails replaces the list with the fetched one, while
     * parseCities appends to it in preview. showCitiesList expands only when the list holds more
     * than one entry.
     */
    var cities: MutableList<City>? = arrayListOf()
    /**
     * Items from every related-posts response are appended here, and the adapter on binding.x is
     * rebuilt over the whole list.
     */
    val recentAds = arrayListOf<RecentMarketPlaceAdsData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews, initAppBarListener and setClickListeners run,
        // because all three read views from it.
        binding = u2.c(layoutInflater)
        setContentView(binding.b())
        q.a(this)
        initViews()
        initAppBarListener()
        setClickListeners()
    }

    /**
     * Shows the styled title only while the app bar is fully collapsed, and blanks it again once
     * the bar starts to expand.
     */
    private fun initAppBarListener() {
        val appBarLayout = binding.b
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var isShow = false
            // -1 marks the range as not yet read. The first offset callback stores
            // totalScrollRange, and later callbacks reuse that stored value.
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 down to minus the scroll range, so the sum reaches 0
                // only when the bar is fully collapsed. For example, with a range of 300 only an
                // offset of -300 matches.
                if (scrollRange + verticalOffset == 0) {
                    binding.g.title =
                        titleSpan
                    // Font file named by R.string.font_roboto_slab_regular, loaded from assets
                    // each time this branch runs.
                    val face = Typeface.createFromAsset(
                        assets,
                        getString(R.string.font_roboto_slab_regular)
                    )
                    binding.g.setCollapsedTitleTypeface(face)
                    isShow = true
                } else if (isShow) {
                    binding.g.title = " "
                    isShow = false
                }
            }
        })
    }

    /**
     * Connects each clickable view to its handler. The related-posts list uses an item-touch
     * listener, so taps are resolved to an adapter position.
     */
    private fun setClickListeners() {
        binding.J.c.setOnClickListener { view -> showCitiesList(view) }
        binding.d.setOnClickListener { view -> onActionClicked(view) }
        binding.e.setOnClickListener { view -> onContactClicked(view) }
        binding.I.setOnClickListener { view -> onSellerProfileClicked(view) }
        binding.f.setOnClickListener { view -> onShareClicked(view) }
        binding.x.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The cast allows a null item. Both branches require a non-null item, so a null
                // one, or an item of any other type, does nothing.
                val data = adapter.data[position] as RecentMarketPlaceAdsData?
                if (data != null && data.itemType == RecentMarketPlaceAdsData.TYPE_MARKET_POST) {
                    // Opens another instance of this screen for the tapped post. Only
                    // market_place_id is passed, so isPreview stays false there and the new screen
                    // fetches the post.
                    val intent = Intent(this@MarketPlacePostDetailActivity, MarketPlacePostDetailActivity::class.java)
                    val marketPlaceAds = data.marketPlaceAds!!
                    intent.putExtra("market_place_id", marketPlaceAds.marketPlaceId)
                    startActivity(intent)
                    v.e(this@MarketPlacePostDetailActivity, true)
                } else if (data != null && data.itemType == RecentMarketPlaceAdsData.TYPE_LEARN_MORE) {
                    // The learn-more item opens ActivityWhatsInMarketKt instead of a post.
                    startActivity(Intent(this@MarketPlacePostDetailActivity, ActivityWhatsInMarketKt::class.java))
                    v.e(this@MarketPlacePostDetailActivity, true)
                }
            }
        })
    }

    /**
     * Reads all intent extras into fields and sets up the toolbar and WebView. It then either
     * binds the preview directly or prepares the related-posts list and fetches the post.
     */
    private fun initViews() {
        binding.A.setCompoundDrawablesRelativeWithIntrinsicBounds(
            v.w3(R.drawable.ic_location_16, this), null, null, null
        )
        binding.J.c.setCompoundDrawablesRelativeWithIntrinsicBounds(
            v.w3(R.drawable.ic_location_white_18, this), null, null, null
        )
        val extras = intent.extras
        marketPlaceId = extras?.getInt("market_place_id", 0)
        // The title stays blank until the app-bar listener swaps in titleSpan on collapse.
        binding.g.title = " "
        setSupportActionBar(binding.y)
        // setSupportActionBar on the line above supplies the action bar that is asserted non-null
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // binding.l stays hidden until bindPostDetails or a successful fetch makes it visible.
        binding.l.visibility = View.GONE
        // Pinch zoom stays enabled, while displayZoomControls=false keeps the on-screen zoom
        // buttons hidden.
        binding.z.settings.builtInZoomControls = true
        binding.z.settings.displayZoomControls = false
        binding.z.isScrollbarFadingEnabled = true
        binding.z.isHorizontalScrollBarEnabled = false

        // Each extra is read only when present, so a missing key leaves the field's default in
        // place.
        if (intent != null && intent.hasExtra("is_preview")) {
            val bundle = intent.extras
            isPreview = bundle?.getBoolean("is_preview")
        }
        if (intent != null && intent.hasExtra("add_post_request")) {
            val bundle = intent.extras
            // The nullable cast throws ClassCastException if the extra holds a value of another
            // type.
            addPostRequest = bundle?.get("add_post_request") as AddMarketPlaceDateRequestKt?
        }
        if (intent != null && intent.hasExtra("seller_info")) {
            val bundle = intent.extras
            sellerInfo = bundle?.get("seller_info") as SellerOrJobUserInfo?
        }
        if (intent != null && intent.hasExtra("image_list")) {
            val bundle = intent.extras
            imageList = bundle?.get("image_list") as ArrayList<Media>?
        }
        if (intent != null && intent.hasExtra("is_tournament_edit")) {
            val bundle = intent.extras
            isTournamentEdit = bundle?.getBoolean("is_tournament_edit")
        }
        // The boolean stored under EXTRA_DEEPLINK_FEED_ID seeds isPostChanged, so a screen opened
        // with it true returns RESULT_OK on back.
        if (intent != null && intent.hasExtra("EXTRA_DEEPLINK_FEED_ID")) {
            val bundle = intent.extras
            isPostChanged =
                bundle?.getBoolean("EXTRA_DEEPLINK_FEED_ID") ?: false
        }
        if (intent != null && intent.hasExtra("market_place_data")) {
            val bundle = intent.extras
            marketPlaceDetails =
                bundle?.get("market_place_data") as MarketPlaceDetailsData?
        }

        // isPreview cannot be null here. It starts false, and it is reassigned only after
        // hasExtra, which guarantees extras exist for getBoolean.
        if (isPreview!!) {
            bindPostDetails()
        } else {
            // The horizontal list and snap helper are set up only on the live path, because only
            // that path ever calls loadRelatedPosts.
            val horizontalLayoutManagaer =
                LinearLayoutManager(this@MarketPlacePostDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            binding.x.layoutManager = horizontalLayoutManagaer
            binding.x.onFlingListener = null
            val snapHelper = com.microsoft.clarity.a7.d(Gravity.START, false)
            snapHelper.b(binding.x)
            // When v.A2(this) is false, the no-internet layout is shown and its retry calls
            // loadPostDetails. Otherwise the post is fetched at once.
            if (!v.A2(this)) {
                showNoInternetLayout(
                    R.id.layoutNoInternet,
                    R.id.layCoordinate
                ) { view: View -> onRetryClicked(view) }
            } else {
                loadPostDetails()
            }
        }
    }

    /**
     * Fills the screen from intent extras with no network call: media pager, title, date, price,
     * description, cities and seller. It then hides binding.I.
     */
    private fun bindPostDetails() {
        binding.l.visibility = View.VISIBLE
        // The pager is built only when there is media, and removeEmptyMedia first drops entries
        // that have neither an id nor a URL.
        if (imageList != null && imageList!!.isNotEmpty()) {
            removeEmptyMedia()
            mediaAdapter = n2(this@MarketPlacePostDetailActivity, imageList)
            mediaAdapter!!.f = "marketplace/"
            binding.q.adapter = mediaAdapter
            binding.j.attachToPager(binding.q)
            binding.q.clipToPadding = false
        }
        if (addPostRequest != null) {
            binding.E.text = addPostRequest!!.title
            setTitleAndApplyFont(addPostRequest!!.title!!)
            // Preview has no server date, so the value from v.l0() is reformatted from
            // yyyy-MM-dd'T'HH:mm:ss to dd-MM-yyyy hh:mm a.
            binding.D.text =
                "Posted on  " + v.n(
                    v.l0(), "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MM-yyyy hh:mm a"
                )
            var price = "Price -"
            if (!addPostRequest!!.price.isNullOrEmpty()) {
                price =
                    if (addPostRequest?.price?.toDouble() != 0.0) getString(
                        R.string.price_rupees,
                        NorviRex.getApp().getDatabase().getCurrencySymbol(),
                        addPostRequest!!.price
                    ) else "Price -"
            }
            binding.F.text = price
            // The description is trimmed and newlines become <br>, so line breaks survive HTML
            // rendering in binding.z.
            val encodedHtml = Base64.encodeToString(
                addPostRequest!!.description!!.trim().replace("\n", "<br>")
                    .toByteArray(Charsets.UTF_8), Base64.DEFAULT
            )
            binding.z.loadData(encodedHtml, "text/html; charset=UTF-8", "base64")
            // cityIds is a comma-separated list of ids, and each piece must parse as an Int. For
            // example, "3,7" adds two City entries whose names are looked up in the local
            // database.
            val locationIds = addPostRequest!!.cityIds?.split(",")
            val cityList = parseCities(locationIds)
            // The label shows the first city plus a count of the others, as built by
            // buildCityLabel.
            binding.J.c.text = buildCityLabel(cityList)
            binding.w.visibility = View.VISIBLE
        }
        // A seller whose sellerOrJobUserId is -1 is treated like no seller, so the else branch
        // fills these fields from the signed-in user.
        if (sellerInfo != null && sellerInfo?.sellerOrJobUserId != -1) {
            binding.C.text = sellerInfo?.name
            binding.A.text = sellerInfo?.cityName
            if (v.l2(sellerInfo?.profilePhoto)) {
                binding.h.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                // Photo folder choice: brand sellers (isBrandSeller == 1) use market_brand_logo/,
                // sellers with isUserProfilePhoto == 1 use user_profile/, and all others use
                // marketplace_seller/. A null flag counts as not set.
                v.q3(
                    this@MarketPlacePostDetailActivity,
                    sellerInfo?.profilePhoto, binding.h,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    if (sellerInfo?.isBrandSeller != null && sellerInfo?.isBrandSeller == 1) "market_brand_logo/" else if (sellerInfo?.isUserProfilePhoto != null && sellerInfo?.isUserProfilePhoto == 1) "user_profile/" else "marketplace_seller/"
                )
            }
        } else {
            // With no signed-in user either, the seller name, city and photo keep their layout
            // contents.
            val user = NorviRex.getApp().currentUser
            if (user != null) {
                binding.C.text = user.name
                binding.A.text = NorviRex.getApp().getDatabase().getCityFromId(user.cityId)
                if (v.l2(user.profilePhoto)) {
                    binding.h.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    v.q3(
                        this@MarketPlacePostDetailActivity,
                        user.profilePhoto, binding.h,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }
            }
        }
        // binding.I is always hidden in preview. Live posts show it only for non-brand posts
        // viewed by someone other than the owner.
        binding.I.visibility = View.GONE
    }

    /**
     * Fetches the post and fills every section. Errors, including a response that fails to parse,
     * show the error layout.
     */
    private fun loadPostDetails() {
        // binding.r is shown for the request, and the callback hides it before checking for an
        // error.
        binding.r.visibility = View.VISIBLE
        showErrorState(false, "")
        com.microsoft.clarity.d7.a.b(
            "get_shop_detail", NorviRex.apiService.getMarketPlacePostDetails(
                v.m4(this),
                NorviRex.getApp().getAccessToken(),
                marketPlaceId!!
            ), object : n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    binding.r.visibility = View.GONE
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("getMarketPlacePostDetails $error")
                        g.A(this@MarketPlacePostDetailActivity, error.message)
                        showErrorState(true, error.message)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("getMarketPlacePostDetails $baseResponse")
                    // When error is null, baseResponse is asserted non-null.
                    val response = baseResponse!!.jsonObject
                    showErrorState(false, "")
                    if (response != null) {
                        try {
                            val gson = Gson()
                            // The whole response is parsed into marketPlaceDetails, replacing any
                            // value that came from the "market_place_data" extra.
                            marketPlaceDetails = gson.fromJson(
                                response.toString(),
                                MarketPlaceDetailsData::class.java
                            )
                            val postDetails = marketPlaceDetails?.marketPlaceData
                            val sellerDetails = marketPlaceDetails?.sellerOrJobUserInfo
                            if (postDetails != null) {
                                binding.E.text = postDetails.title
                                // title is asserted non-null. A null title throws inside the try,
                                // so the catch below shows the no_data error.
                                setTitleAndApplyFont(postDetails.title!!)
                                binding.D.text =
                                    "Posted on  " + v.n(
                                        postDetails.postedDate,
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        "dd-MM-yyyy hh:mm a"
                                    )
                                // Same price rule as in bindPostDetails, except that the currency
                                // symbol comes from the post itself.
                                var price = "Price -"
                                if (!postDetails.price.isNullOrEmpty()) {
                                    price =
                                        if (postDetails.price?.toDouble() != 0.0) getString(
                                            R.string.price_rupees,
                                            postDetails.currencySymbol, postDetails.price
                                        ) else "Price -"
                                }
                                binding.F.text = price
                                // Like preview, the HTML is base64-encoded so that characters such
                                // as # or % reach the WebView intact.
                                binding.z.loadData(
                                    Base64.encodeToString(
                                        postDetails.description!!.trim().replace("\n", "<br>")
                                            .toByteArray(Charsets.UTF_8), Base64.DEFAULT
                                    ),
                                    "text/html; charset=UTF-8",
                                    "base64"
                                )
                                // The view count appears only when it is positive. Null or zero
                                // leaves binding.H as the layout defines it.
                                if (postDetails.totalView != null && postDetails.totalView!! > 0) {
                                    binding.H.visibility = View.VISIBLE
                                    binding.H.text = postDetails.totalView.toString()
                                    binding.H.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        v.w3(
                                            R.drawable.ic_view_eye,
                                            this@MarketPlacePostDetailActivity
                                        ), null, null, null
                                    )
                                }
                            }
                            if (sellerDetails != null) {
                                binding.C.text = sellerDetails.name
                                binding.A.text = sellerDetails.cityName
                                if (v.l2(sellerDetails.profilePhoto)) {
                                    binding.h.setImageResource(R.drawable.ic_placeholder_player)
                                } else {
                                    v.q3(
                                        this@MarketPlacePostDetailActivity,
                                        sellerDetails.profilePhoto, binding.h,
                                        false,
                                        false,
                                        -1,
                                        false,
                                        null,
                                        "m",
                                        if (sellerDetails.isBrandSeller != null && sellerDetails.isBrandSeller == 1) "market_brand_logo/" else if (sellerDetails.isUserProfilePhoto != null && sellerDetails.isUserProfilePhoto == 1) "user_profile/" else "marketplace_seller/"
                                    )
                                }
                            }

                            val user = NorviRex.getApp().currentUser
                            // Treating the viewer as owner needs post, seller and user all
                            // present. If any of them is missing, the else branch handles the
                            // viewer as a buyer.
                            if (postDetails != null && sellerDetails != null && user != null) {
                                if (user.userId == sellerDetails.userId) {
                                    // own post: manage it instead of contacting the seller
                                    binding.f.visibility = View.VISIBLE
                                    binding.E.maxEms = 10
                                    binding.i.visibility = View.GONE
                                    binding.v.visibility = View.GONE
                                    // With isAvailable 0, binding.e and binding.d become copy and
                                    // delete. With isAvailable, isActive and isPublish all 1,
                                    // binding.e becomes mark as sold. Any other combination keeps
                                    // the labels already on the buttons.
                                    if (postDetails.isAvailable == 0) {
                                        binding.e.text = getString(R.string.copy_post)
                                        binding.d.text = getString(R.string.delete_post)
                                    } else if (postDetails.isAvailable == 1 && postDetails.isActive == 1 && postDetails.isPublish == 1) {
                                        binding.e.text = getString(R.string.btn_mark_as_sold)
                                    }
                                } else {
                                    binding.i.visibility = View.VISIBLE
                                    binding.v.visibility = View.VISIBLE
                                    // Brand posts hide binding.I, and every other post viewed by
                                    // someone else shows it.
                                    binding.I.visibility =
                                        if (postDetails.isBrandPost == 1) View.GONE else View.VISIBLE
                                    binding.C.maxEms = 8
                                    // A post with isAvailable 0 shows the sold label, which
                                    // onContactClicked answers with a message. Otherwise the label
                                    // is the server's actionButtonName, or buy now when that is
                                    // blank.
                                    if (postDetails.isAvailable == 0) {
                                        binding.e.text = getString(R.string.sold)
                                    } else {
                                        binding.e.text =
                                            if (postDetails.actionButtonName.isNullOrBlank()) getString(
                                                R.string.btn_buy_now
                                            ) else postDetails.actionButtonName
                                    }
                                    binding.d.text = getString(R.string.share)
                                    // Related posts are fetched only for viewers who are not the
                                    // owner, passing the brand id when the post has one.
                                    loadRelatedPosts(postDetails.marketPlaceBrandId)
                                }
                            } else {
                                binding.i.visibility = View.VISIBLE
                                binding.v.visibility = View.VISIBLE
                                binding.I.visibility =
                                    if (postDetails?.isBrandPost == 1) View.GONE else View.VISIBLE
                                binding.C.maxEms = 8
                                // Same label choice as the viewer branch above, written as one
                                // expression because postDetails may be null here.
                                binding.e.text = if (postDetails?.isAvailable == 0) getString(R.string.sold) else postDetails?.actionButtonName.isNullOrBlank()
                                    .let {
                                        if (it) getString(R.string.btn_buy_now) else postDetails?.actionButtonName
                                    }
                                binding.d.text = getString(R.string.share)
                                // When postDetails is null, loadRelatedPosts receives null and
                                // sends -1.
                                loadRelatedPosts(postDetails?.marketPlaceBrandId)
                            }
                            binding.l.visibility = View.VISIBLE
                            binding.B.visibility = View.VISIBLE

                            // Cities come only from the response. When the list is absent or
                            // empty, binding.w and the location label keep their current state.
                            if (marketPlaceDetails?.cities != null && marketPlaceDetails?.cities!!.isNotEmpty()) {
                                cities = marketPlaceDetails?.cities as MutableList<City>?
                                binding.J.c.text = buildCityLabel(cities)
                                binding.w.visibility = View.VISIBLE
                            }

                            // Without media, binding.k is shown and the pager binding.q is hidden.
                            if (!marketPlaceDetails?.marketPlaceMedia.isNullOrEmpty()) {
                                mediaAdapter = n2(
                                    this@MarketPlacePostDetailActivity,
                                    marketPlaceDetails?.marketPlaceMedia
                                )
                                mediaAdapter!!.f = "marketplace/"
                                binding.q.adapter = mediaAdapter
                                binding.j.attachToPager(binding.q)
                                binding.q.clipToPadding = false
                            } else {
                                binding.k.visibility = View.VISIBLE
                                binding.q.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showErrorState(true, getString(R.string.no_data))
                        }
                    } else {
                        showErrorState(true, getString(R.string.no_data))
                    }
                }
            }
        )
    }

    /**
     * Fetches posts related to this one, sending brandId or -1 when it is null. binding.u is shown
     * only when at least one item comes back.
     */
    private fun loadRelatedPosts(brandId: Int?) {
        com.microsoft.clarity.d7.a.b(
            "getRelatedPosts",
            NorviRex.apiService.getRelatedPosts(
                v.m4(this@MarketPlacePostDetailActivity),
                NorviRex.getApp().getAccessToken(),
                marketPlaceId!!,
                brandId ?: -1
            ),
            object : n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    binding.r.visibility = View.GONE
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("getRelatedPosts $error")
                        // On error the related section is hidden and recentAds is left unchanged.
                        binding.u.visibility = View.GONE
                        return
                    }

                    com.microsoft.clarity.xl.e.b("getRelatedPosts $baseResponse")
                    val response = baseResponse!!.jsonArray
                    // A missing or empty array leaves binding.u as it is and sets no adapter.
                    if (response != null && response.length() > 0) {
                        binding.u.visibility = View.VISIBLE
                        for (i in 0 until response.length()) {
                            val jsonObject = response.optJSONObject(i)
                            // Each entry is wrapped in RecentMarketPlaceAdsData, and items whose
                            // itemType is 0 are dropped.
                            val item = RecentMarketPlaceAdsData(jsonObject)
                            if (item.itemType != 0) {
                                recentAds.add(item)
                            }
                        }
                        // A new MarketAdsAdapter is built over the whole recentAds list on each
                        // successful response.
                        val adapter = MarketAdsAdapter(this@MarketPlacePostDetailActivity, recentAds)
                        binding.x.adapter = adapter
                    }
                }
            })
    }

    /**
     * With two or more cities, binding.w gets a vertical LocationsAdapterKt and the one-line label
     * is hidden. With one city or none, a tap does nothing.
     */
    private fun showCitiesList(view: View?) {
        if (cities != null && cities!!.size > 1) {
            binding.w.visibility = View.VISIBLE
            binding.w.layoutManager = LinearLayoutManager(this@MarketPlacePostDetailActivity, LinearLayoutManager.VERTICAL, false)
            val locationAdapter = LocationsAdapterKt(
                R.layout.raw_city, cities!!)
            locationAdapter.openLoadAnimation(2)
            binding.w.adapter = locationAdapter
            binding.J.c.visibility = View.GONE
        }
    }

    /**
     * Returns "" for null or empty input. Otherwise it returns the first city's name plus " +N
     * more" for the rest: for example, [A, B, C] gives "A +2 more", and [A] gives "A".
     */
    private fun buildCityLabel(cityList: List<City?>?): String? {
        if (cityList == null || cityList.isEmpty()) return ""
        val more = if (cityList.size > 1) " +" + (cityList.size - 1) + " more" else ""
        return cityList[0]?.cityName + more
    }

    /**
     * Joins city names with commas and no spaces, so [A, B] gives "A,B". The list must be non-null
     * because of the assertion. A blank first name keeps names blank, so the next name is added
     * without a leading comma.
     */
    private fun joinCityNames(cityList: List<City>?): String? {
        var names = ""
        for (i in cityList!!.indices) {
            names += if (names.isBlank()) cityList[i].cityName.toString() else "," + cityList[i].cityName
        }
        return names
    }

    /**
     * Appends one City per id string to the cities field, naming each from the local database by
     * id, and returns that same field. Entries already in cities stay in front. Each id must parse
     * as an Int, or toInt throws.
     */
    private fun parseCities(locationIds: List<String>?): List<City>? {
        if (!locationIds.isNullOrEmpty()) {
            for (i in locationIds.indices) {
                val city = City()
                city.pkCityId = locationIds[i].toInt()
                city.cityName = NorviRex.getApp().getDatabase().getCityFromId(locationIds[i].toInt())
                cities!!.add(city)
            }
        }
        return cities
    }

    /**
     * Compares binding.d's current label, ignoring case, with the edit, delete and share strings.
     * Any other label does nothing.
     */
    private fun onActionClicked(view: View?) {
        if (binding.d.text.toString().equals(getString(R.string.edit_post), true)) {
            // In preview, editing saves the post before leaving. The isDraft value set here
            // decides where uploadNextMedia goes afterwards: 1 opens the category editor, anything
            // else goes to the payment check.
            if (isPreview!!) {
                addPostRequest!!.isDraft = 1
                addPostRequest!!.isPublish = 0
                if (isTournamentEdit!!) {
                    if (marketPlaceDetails?.marketPlaceData != null) {
                        val marketPlaceData = marketPlaceDetails?.marketPlaceData
                        // marketPlaceDetails comes from the "market_place_data" extra in preview.
                        // Only an active post keeps its own isDraft and isPublish; every other
                        // case saves as a draft.
                        if (marketPlaceData?.isActive == 1) {
                            addPostRequest!!.isDraft =
                                marketPlaceData.isDraft
                            addPostRequest!!.isPublish =
                                marketPlaceData.isPublish
                        } else {
                            addPostRequest!!.isDraft = 1
                            addPostRequest!!.isPublish = 0
                        }
                    } else {
                        addPostRequest!!.isDraft = 1
                        addPostRequest!!.isPublish = 0
                    }
                } else {
                    addPostRequest!!.isDraft = 1
                    addPostRequest!!.isPublish = 0
                }
                addMarketPlacePost()
                try {
                    q.a(this@MarketPlacePostDetailActivity).b(
                        "market_add_post_editad_click"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // For a live post, the category editor opens with the id, and its RESULT_OK
                // reloads this screen through editRequestCode.
                val intent = Intent(this@MarketPlacePostDetailActivity, ActivityChooseCategoryKt::class.java)
                intent.putExtra("market_place_id", marketPlaceId)
                intent.putExtra("is_tournament_edit", true)
                startActivityForResult(intent, editRequestCode)
                v.e(this, true)
            }
        } else if (binding.d.text.toString()
                .equals(getString(R.string.delete_post), true)
        ) {
            showDeleteDialog()
        } else if (binding.d.text.toString().equals(getString(R.string.share), true)) {
            // The link path is the id followed by the title, with spaces turned into hyphens. For
            // example, id 42 and title "Red bat" end in 42/Red-bat.
            shareLink = "https://sportsapp.example/market-place/" + marketPlaceId + "/" + marketPlaceDetails?.marketPlaceData?.title
            shareLink = shareLink!!.replace(" ", "-")
            shareMarketPost()
            // Only this share path records trackCardAction; onShareClicked shares the same link
            // without it.
            trackCardAction("Detailed Share")
        }
    }

    /**
     * Dispatches on the label now on this button. The final branch contacts the seller by the
     * post's contactType. A null contactType matches none of the types, so nothing happens.
     */
    private fun onContactClicked(view: View?) {

        // Publishing from preview asks for confirmation first. For a live post it goes straight to
        // checkSellerPayment with the fetched seller id, and does nothing when that id is null.
        if (binding.e.text.toString().equals(getString(R.string.publish), true)) {
            if (isPreview!!) {
                try {
                    q.a(this@MarketPlacePostDetailActivity).b(
                        "market_add_post_publish_click"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showPublishDialog()
            } else {
                if (marketPlaceDetails?.sellerOrJobUserInfo?.sellerOrJobUserId != null) {
                    val sellerId = marketPlaceDetails?.sellerOrJobUserInfo?.sellerOrJobUserId
                    checkSellerPayment(sellerId, marketPlaceId)
                }
            }
        } else if (binding.e.text.toString().equals(getString(R.string.sold), true)) {
            // The sold label only shows the sold_out_msg text through g.I; it never contacts the
            // seller.
            g.I(this, "", getString(R.string.sold_out_msg))
        } else if (binding.e.text.toString().equals(getString(R.string.btn_mark_as_sold), true)) {
            showMarkSoldDialog()
        } else if (binding.e.text.toString().equals(getString(R.string.copy_post), true)) {
            showCopyPostDialog(marketPlaceId ?: -1)
        } else {
            // contactType is matched ignoring case, so "call_me" also matches.
            if (marketPlaceDetails?.marketPlaceData?.contactType.equals("CALL_ME", true)) {
                trackCardAction("Detailed CTA")
                try {
                    // The dial URI joins country code and mobile with nothing between them. For
                    // example, code 44 and mobile 1234 give tel:441234, and a null part appears as
                    // the text "null".
                    val u = Uri.parse(
                        "tel:${marketPlaceDetails?.marketPlaceData?.countryCode}${marketPlaceDetails?.marketPlaceData?.mobile}"
                    )
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed. A failure to start it is caught and answered with
                    // error_device_not_supported through g.A.
                    val call = Intent(Intent.ACTION_DIAL, u)
                    call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(call)
                } catch (e: Exception) {
                    e.printStackTrace()
                    g.A(
                        this,
                        getString(R.string.error_device_not_supported)
                    )
                }

            } else if (marketPlaceDetails?.marketPlaceData?.contactType.equals("WHATSAPP_ME", true)) {
                // For WHATSAPP_ME, the marketContactText text and the joined country code and
                // mobile are passed to v.f4.
                val contactMsg =
                    marketContactText()
                v.f4(
                    this,
                    contactMsg, "${marketPlaceDetails?.marketPlaceData?.countryCode}${marketPlaceDetails?.marketPlaceData?.mobile}"
                )
                trackCardAction("Detailed CTA")
            } else if (marketPlaceDetails?.marketPlaceData?.contactType.equals("CHAT", true)) {
                val contactMsg =
                    marketContactText()
                // The chat partner is identified by the seller's userId, sent as playerId, not by
                // sellerOrJobUserId.
                val chatIntent = Intent(this, ChatActivity::class.java)
                chatIntent.putExtra("playerId", marketPlaceDetails?.sellerOrJobUserInfo?.userId)
                chatIntent.putExtra("extra_message", contactMsg)
                chatIntent.putExtra("isFromSource", "market_post_detail")
                startActivity(chatIntent)
                trackCardAction("Detailed CTA")
            } else if (marketPlaceDetails?.marketPlaceData?.contactType.equals("EMAIL_ME", true)) {
                trackCardAction("Detailed CTA")
                try {
                    // The message/rfc822 type targets mail apps. A missing email becomes an empty
                    // recipient, and any exception from the chooser is silently swallowed.
                    ShareCompat.IntentBuilder(this)
                        .setType("message/rfc822")
                        .addEmailTo(
                            marketPlaceDetails?.marketPlaceData?.email ?: ""
                        )
                        .setSubject(marketPlaceDetails?.marketPlaceData?.title)
                        .setText(
                            marketContactText()
                        )
                        .setChooserTitle("Email")
                        .startChooser()
                } catch (e: Exception) {
                }
            } else if (marketPlaceDetails?.marketPlaceData?.contactType.equals("WEBSITE", true)) {
                trackCardAction("Detailed CTA")
                // openUrl runs only when v.l2 returns false for websiteUrl.
                if (!v.l2(marketPlaceDetails?.marketPlaceData?.websiteUrl)) openUrl(marketPlaceDetails?.marketPlaceData?.websiteUrl)
            }
        }
    }

    /**
     * Guests get a template with only the seller's name; signed-in users get one with the seller's
     * name and their own.
     */
    private fun marketContactText(): String {
        val isGuest = NorviRex.getApp().isGuestUser()
        return if (isGuest) getString(
            R.string.market_contact_text_guest,
            marketPlaceDetails?.sellerOrJobUserInfo?.name
        ) else getString(
            R.string.market_contact_text,
            marketPlaceDetails?.sellerOrJobUserInfo?.name,
            NorviRex.getApp().currentUser?.name
        )
    }

    /**
     * Opens the seller profile with sellerOrJobUserId, which is null until marketPlaceDetails has
     * been filled.
     */
    private fun onSellerProfileClicked(view: View?) {
        val sellerIntent = Intent(this, SellerProfileForBuyerActivityKt::class.java)
        sellerIntent.putExtra(
            "seller_id",
            marketPlaceDetails?.sellerOrJobUserInfo?.sellerOrJobUserId
        )
        startActivity(sellerIntent)
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    /**
     * Builds the same link as the share branch of onActionClicked, but records no analytics event.
     */
    private fun onShareClicked(view: View?) {
        shareLink = "https://sportsapp.example/market-place/" + marketPlaceId + "/" + marketPlaceDetails?.marketPlaceData?.title
        shareLink = shareLink!!.replace(" ", "-")
        shareMarketPost()
    }

    /**
     * Retries without checking connectivity again; loadPostDetails clears the error state itself.
     */
    private fun onRetryClicked(view: View?) {
        loadPostDetails()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivShare -> {
                // Unlike the other share paths, this one inserts categorySlug and uses the
                // activity's title rather than the post title.
                shareLink = "https://sportsapp.example/market-place/" + marketPlaceId + "/" + categorySlug + "/" + title
                shareLink = shareLink!!.replace(" ", "-")
                shareMarketPost()
            }
        }
    }

    /**
     * Home goes through onBackPressed so the result logic there applies, and super is still called
     * afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancels pending calls by tag. The post details call, tagged "get_shop_detail", is cancelled
     * in onDestroy.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getMarketPlacePostDetails")
        com.microsoft.clarity.d7.a.a("markPostAsSold")
        com.microsoft.clarity.d7.a.a("upload_media")
        com.microsoft.clarity.d7.a.a("removeMarketPlacePost")
        com.microsoft.clarity.d7.a.a("activeMarketPlace")
        com.microsoft.clarity.d7.a.a("get-custom-token")
        super.onStop()
    }

    override fun onDestroy() {
        com.microsoft.clarity.d7.a.a("get_shop_detail")
        super.onDestroy()
    }

    /**
     * Only RESULT_OK is handled. An edit result marks the post changed and reloads it; if its data
     * also carries is_market_place true, that data is passed on and the screen finishes. A plan
     * result always passes its data on and finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == editRequestCode) {
                isPostChanged = true
                loadPostDetails()
                if (data != null && data.hasExtra("is_market_place")) {
                    val bundle = data.extras
                    val isMarketPlace = bundle?.getBoolean("is_market_place")
                    if (isMarketPlace == true) {
                        setResult(RESULT_OK, data)
                        finish()
                    }
                }
            } else if (requestCode == planRequestCode) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * isPostChanged takes precedence over isAdDraft, and with neither set no result is set. Either
     * way v.P(this) runs, in place of super.onBackPressed.
     */
    override fun onBackPressed() {
        if (isPostChanged) {
            setResult(RESULT_OK)
        } else if (isAdDraft) {
            val returnIntent = Intent()
            returnIntent.putExtra("is_ad_draft", true)
            setResult(RESULT_OK, returnIntent)
        }
        v.P(this)
    }

    /**
     * Sends addPostRequest to update when isTournamentEdit is true, and to add otherwise. On
     * success it stores the response flags and ids, saves the seller id on the current user, and
     * starts uploading imageList one file at a time.
     */
    private fun addMarketPlacePost() {
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.xl.e.b("addMarketPlacePostRequest $addPostRequest")
        com.microsoft.clarity.d7.a.b(
            "getAddMarketPlacePost",
            if (isTournamentEdit!!) NorviRex.apiService.updateMarketPlacePost(
                v.m4(this@MarketPlacePostDetailActivity),
                NorviRex.getApp().getAccessToken(),
                addPostRequest
            ) else NorviRex.apiService.addMarketPlacePost(
                v.m4(this@MarketPlacePostDetailActivity),
                NorviRex.getApp().getAccessToken(),
                addPostRequest
            ),
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error == null) {
                        v.b2(progressDialog)
                        try {
                            val obj = response!!.jsonObject
                            com.microsoft.clarity.xl.e.b("addMarketPlacePost $obj")
                            isActive = obj.optBoolean("is_active_flag")
                            // A new post takes the server's market_place_id, while an edit keeps
                            // the request's own id, which must be non-null.
                            marketPlaceId = if (isTournamentEdit!!) addPostRequest!!.marketPlaceId!! else obj.optInt("market_place_id")
                            isPaymentRequired = obj.optBoolean("is_payment_flag")
                            sellerId = obj.optInt("seller_id")
                            // Guests have no stored user to update. For other users the returned
                            // seller id is written into currentUser and persisted with
                            // saveUser(user.toJson()).
                            if (!NorviRex.getApp().isGuestUser()) {
                                val user = NorviRex.getApp().currentUser!!
                                user.sellerId = sellerId ?: -1
                                NorviRex.getApp().saveUser(user.toJson())
                            }
                            // The queue is a copy of imageList, so uploads consume entries without
                            // changing the list the preview pager shows.
                            uploadMediaList?.clear()
                            uploadMediaList?.addAll(imageList!!)
                            uploadNextMedia(marketPlaceId!!)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        v.b2(progressDialog)
                        com.microsoft.clarity.xl.e.b("addMarketPlacePost err $error")
                        g.A(this@MarketPlacePostDetailActivity, error.message)
                    }
                }
            }
        )
    }

    /**
     * Uploads one file as a multipart part tied to marketPlaceId. Success and error both drop the
     * head of the queue and continue, so a failed file is skipped, not retried.
     */
    private fun uploadMedia(medaiPath: String, marketPlaceId: Int) {
        val filePart = ProgressRequestBody.createMultipartBodyPart(File(medaiPath), null)
        // v.O3 is called again only when progressDialog exists and is not showing; a null
        // progressDialog gets no new one here.
        if (progressDialog != null && !progressDialog!!.isShowing) {
            progressDialog = v.O3(this@MarketPlacePostDetailActivity, true)
        }
        // Guests send a null token, while other users send currentUser's token, which requires
        // currentUser to be non-null.
        com.microsoft.clarity.d7.a.b(
            "upload_media",
            NorviRex.apiService.uploadMediaAlt(
                v.m4(this@MarketPlacePostDetailActivity), if (NorviRex.getApp().isGuestUser()) null else NorviRex.getApp().currentUser!!.accessToken, null, null, null, null,
                null, null, null, null, null, marketPlaceId, null, null, filePart
            ),
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error == null) {
                        com.microsoft.clarity.xl.e.b("JSON " + (response!!.data as JsonObject))
                        response.jsonObject
                        if (uploadMediaList!!.size > 0) uploadMediaList!!.removeAt(0)
                        uploadNextMedia(marketPlaceId)
                    } else {
                        com.microsoft.clarity.xl.e.b("err $error")
                        if (uploadMediaList!!.size > 0) uploadMediaList!!.removeAt(0)
                        uploadNextMedia(marketPlaceId)
                    }
                }
            }
        )
    }

    /**
     * Works through the queue one entry per call. Entries whose mediaUrl is null or contains
     * "http" are removed with no request; others are uploaded, and the upload callback calls back
     * here. For example, [local a, http b, local c] makes two uploads and then the finishing step.
     */
    private fun uploadNextMedia(marketPlaceId: Int) {
        if (uploadMediaList != null && uploadMediaList!!.size == 0) {
            v.b2(progressDialog)
            if (addPostRequest?.isDraft == 1) {
                val intent = Intent(this, ActivityChooseCategoryKt::class.java)
                intent.putExtra("market_place_id", marketPlaceId)
                intent.putExtra("is_tournament_edit", true)
                startActivityForResult(intent, planRequestCode)
                v.e(this, false)
                q.a(this@MarketPlacePostDetailActivity).d("IS_POST_DRAFT", "1")
            } else {
                checkSellerPayment(sellerId, marketPlaceId)
            }
            return
        }
        // Reached only when the queue is null, since an empty queue already returned above.
        if (uploadMediaList == null || uploadMediaList!!.size <= 0) {
            v.b2(progressDialog)
            return
        }
        // Any URL containing "http" counts as already on the server and is skipped.
        if (uploadMediaList!![0].mediaUrl != null && !uploadMediaList!![0].mediaUrl!!.contains("http")) {
            uploadMedia(uploadMediaList!![0].mediaUrl!!, marketPlaceId)
        } else {
            uploadMediaList!!.removeAt(0)
            uploadNextMedia(marketPlaceId)
        }
    }

    /**
     * Drops entries whose mediaId is -1 and whose URL is null or empty. For example, [id 5 with
     * URL, id -1 without URL, id -1 with URL] keeps the first and last.
     */
    private fun removeEmptyMedia() {
        // iterate from the end so removals don't shift the indices still to be visited
        for (index in imageList!!.indices.reversed()) {
            if (imageList!![index].mediaId == -1 && imageList!![index].mediaUrl.isNullOrEmpty()) {
                imageList!!.removeAt(index)
            }
        }
    }

    /**
     * Checks whether the seller has to pay for this post. If payment is required the plan chooser
     * is opened, an already active post gets published, otherwise the screen closes with success.
     */
    private fun checkSellerPayment(sellerId: Int?, marketPlaceId: Int?) {
        if (sellerId == -1 || sellerId == null) {
            return
        }
        if (marketPlaceId == null || marketPlaceId == -1) {
            return
        }
        progressDialog = v.O3(this@MarketPlacePostDetailActivity, true)
        com.microsoft.clarity.d7.a.b(
            "checkSellerPayment",
            NorviRex.apiService.checkSellerPayment(
                v.m4(this@MarketPlacePostDetailActivity),
                NorviRex.getApp().getAccessToken(),
                sellerId,
                marketPlaceId,
            ),
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error == null) {
                        v.b2(progressDialog)
                        try {
                            val obj = response!!.jsonObject
                            com.microsoft.clarity.xl.e.b("checkSellerPayment $obj")
                            isActive = obj.optBoolean("is_active_flag")
                            isPaymentRequired = obj.optBoolean("is_payment_flag")
                            if (isPaymentRequired!!) {
                                val intent = Intent(
                                    this@MarketPlacePostDetailActivity,
                                    ActivityChooseMarketPlacePlan::class.java
                                )
                                intent.putExtra("market_place_id", marketPlaceId)
                                val choosenPlanId = addPostRequest?.planId
                                intent.putExtra("extra_plan_id", choosenPlanId)
                                intent.putExtra("seller_id", sellerId)
                                startActivityForResult(intent, planRequestCode)
                                v.e(this@MarketPlacePostDetailActivity, true)
                            } else if (isActive!!) {
                                q.a(this@MarketPlacePostDetailActivity).d("IS_POST_DRAFT", "0")
                                activateMarketPlace(marketPlaceId)
                            } else {
                                q.a(this@MarketPlacePostDetailActivity).d("IS_POST_DRAFT", "0")
                                setResult(RESULT_OK)
                                finish()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        v.b2(progressDialog)
                        com.microsoft.clarity.xl.e.b("err $error")
                        if (error.code == 75044) {
                            isAdDraft = true
                            val btnText = getString(R.string.btn_ok).uppercase(Locale.getDefault())
                            v.S3(
                                this@MarketPlacePostDetailActivity,
                                com.microsoft.clarity.n6.a.d.BOTTOM,
                                0L,
                                "",
                                error.message,
                                1,
                                false,
                                btnText,
                                View.OnClickListener { onBackPressed() },
                                "",
                                null
                            )
                        } else {
                            g.A(this@MarketPlacePostDetailActivity, error.message)
                        }
                    }
                }
            }
        )
    }

    private fun shareMarketPost() {
        captureAndShare(binding.q.getChildAt(0))
    }

    /**
     * Builds one share image from top to bottom: logo, the first pager child, the title view, and
     * a strip with R.string.website_link. It then opens ShareBottomSheetFragment with that image
     * and the share text. With no pager child, the bitmap stays null and is passed as null.
     */
    private fun captureAndShare(owner: View?) {
        var bitmap: Bitmap? = null
        try {
            var shareText: String? = null
            var pagerBitmap: Bitmap? = null
            if (owner != null) {
                // Draws the page as currently laid out. A zero width or height makes createBitmap
                // throw, which the catch below prints.
                pagerBitmap =
                    Bitmap.createBitmap(owner.width, owner.height, Bitmap.Config.ARGB_8888)
                owner.draw(Canvas(pagerBitmap))
                val build = binding.E.width
                // Create a bitmap that is the same size as the title
                val titleBitmap = Bitmap.createBitmap(build, binding.E.height + 30, Bitmap.Config.ARGB_8888)
                val titleCanvas = Canvas(titleBitmap)
                binding.E.draw(titleCanvas)
                val logoBitmap =
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.norvirex_market_logo_header
                    )
                val url =
                    Bitmap.createBitmap(pagerBitmap.width, v.y(this, 35), Bitmap.Config.ARGB_8888)
                val urlCanvas = Canvas(url)
                val face = Typeface.createFromAsset(
                    assets,
                    getString(R.string.font_sourcesans_pro_regular)
                )
                val paint = Paint()
                paint.color = ContextCompat.getColor(this@MarketPlacePostDetailActivity, R.color.color_72797f)
                paint.textAlign = Paint.Align.CENTER
                paint.typeface = face
                paint.textSize = v.y(this, 14).toFloat()
                urlCanvas.drawColor(ContextCompat.getColor(this@MarketPlacePostDetailActivity, R.color.background_color_old))
                // Paint.Align.CENTER at half the width centres the text horizontally, and
                // v.y(this, 16) is its baseline.
                urlCanvas.drawText(
                    getString(R.string.website_link),
                    urlCanvas.width / 2f,
                    v.y(this, 16).toFloat(),
                    paint
                )
                // The height is the sum of all four strips plus the 30 px of offsets used when
                // stacking them. For example, a 600 px page, 80 px logo, 90 px title and 105 px
                // link strip give 905 px.
                val finalBitmap = Bitmap.createBitmap(
                    pagerBitmap.width,
                    pagerBitmap.height + logoBitmap.height + titleBitmap.height + url.height + 30,
                    Bitmap.Config.ARGB_8888
                )
                val finalCanvas = Canvas(finalBitmap)
                finalCanvas.drawColor(ContextCompat.getColor(this@MarketPlacePostDetailActivity, R.color.white))
                // Offsets from the top: logo at 10, page at logo+20, title at logo+page+20
                // indented 20 px, link strip at logo+page+title+30. With a logo of 80, page of 600
                // and title of 90 these are 10, 100, 700 and 800.
                finalCanvas.drawBitmap(
                    logoBitmap,
                    (pagerBitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                    10f,
                    null
                )
                finalCanvas.drawBitmap(pagerBitmap, 0f, logoBitmap.height + 20f, null)
                finalCanvas.drawBitmap(titleBitmap, 20f, logoBitmap.height + pagerBitmap.height + 20f, null)
                finalCanvas.drawBitmap(
                    url,
                    0f,
                    logoBitmap.height + pagerBitmap.height + titleBitmap.height + 30f,
                    null
                )
                bitmap = finalBitmap
            }
            // The post title is always used in the share text; the link part is empty when
            // v.l2(shareLink) is true.
            shareText = if (!v.l2(shareLink)) {
                getString(
                    R.string.share_market_place_post,
                    marketPlaceDetails?.marketPlaceData?.title,
                    shareLink
                )
            } else {
                getString(R.string.share_market_place_post, marketPlaceDetails?.marketPlaceData?.title, "")
            }
            val fragment = ShareBottomSheetFragment.newInstance(bitmap)
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Ground share")
            // The content name is the activity's title, asserted non-null, not the post's title.
            args.putString(
                "extra_share_content_name",
                title!!.toString()
            )
            fragment.arguments = args
            fragment.show(supportFragmentManager, fragment.tag)
        } catch (e: java.lang.Exception) {
            // Any failure while drawing or showing the sheet is only printed, and nothing is shown
            // to the user.
            e.printStackTrace()
        }
    }

    /**
     * Used after a copy. It passes the user's sellerId and the new id to g.h with an r2 callback.
     * When is_payment_flag is set, callback a opens the plan chooser in select mode; otherwise it
     * opens the category editor. Both report back under editRequestCode, and callback b does
     * nothing.
     */
    private fun openPlanChooser(marketPlaceId: Int?) {
        val user = NorviRex.getApp().currentUser
        g.h(this, user?.sellerId, marketPlaceId, object : r2 {
            @Throws(JSONException::class)
            override fun a(response: Any?) {
                val data = (response as BaseResponse).jsonObject
                if (data.optBoolean("is_payment_flag")) {
                    // A plan_id above 0 is passed through and anything else becomes -1, so 0 or a
                    // missing key both give -1.
                    val choosenPlanId = if (data.optInt("plan_id") > 0) data.optInt("plan_id") else -1
                    val intent = Intent(this@MarketPlacePostDetailActivity, ActivityChooseMarketPlacePlan::class.java)
                    intent.putExtra("market_place_id", marketPlaceId)
                    intent.putExtra("is_plan_select_mode", true)
                    intent.putExtra("is_tournament_edit", true)
                    intent.putExtra("extra_plan_id", choosenPlanId)
                    intent.putExtra("seller_id", NorviRex.getApp().currentUser?.sellerId)
                    startActivityForResult(intent, editRequestCode)
                    v.e(this@MarketPlacePostDetailActivity, true)
                } else {
                    val intent = Intent(this@MarketPlacePostDetailActivity, ActivityChooseCategoryKt::class.java)
                    intent.putExtra("market_place_id", marketPlaceId)
                    intent.putExtra("is_tournament_edit", true)
                    startActivityForResult(intent, editRequestCode)
                    v.e(this@MarketPlacePostDetailActivity, true)
                }
            }

            override fun b(response: Any?) {
            }
        })
    }

    /**
     * Calls activeMarketPlace for the post with 0 and v.j0("yyyy-MM-dd"). On success it sets
     * RESULT_OK and finishes; on error the screen stays open.
     */
    private fun activateMarketPlace(marketPlaceId: Int?) {
        if (marketPlaceId == null) return
        val call = NorviRex.apiService.activeMarketPlace(
            v.m4(this),
            NorviRex.getApp().getAccessToken(),
            marketPlaceId,
            0,
            v.j0("yyyy-MM-dd")
        )
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "activeMarketPlace",
            call,
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error == null) {
                        com.microsoft.clarity.xl.e.b("activeMarketPlace " + response!!.data)
                        v.T3(this@MarketPlacePostDetailActivity,
                            getString(R.string.post_published_msg), 2, false
                        )
                        setResult(RESULT_OK)
                        finish()
                        v.b2(progressDialog)
                    } else {
                        com.microsoft.clarity.xl.e.b("err $error")
                        g.C(this@MarketPlacePostDetailActivity, "", error.message)
                        v.b2(progressDialog)
                    }
                }
            }
        )
    }

    /**
     * Only a click whose id is btnAction starts the copy; any other id reaching the callback does
     * nothing.
     */
    private fun showCopyPostDialog(marketPlaceId: Int) {
        val btnTxt = getString(R.string.yes_i_am_sure)
        val cancelText = getString(R.string.btn_cancel)
        v.E3(this@MarketPlacePostDetailActivity, getString(R.string.copy_post),
            getString(R.string.copy_post_msg), "",
            true, 3, btnTxt, cancelText,
            {
                if (it.id == R.id.btnAction) {
                    copyMarketPost(marketPlaceId)
                }
            }
            , false)
    }

    /**
     * Copies the post on the server, then hands the copy's market_place_id to openPlanChooser.
     */
    private fun copyMarketPost(marketPlaceId: Int) {
        val call = NorviRex.apiService.copyMarketPost(
            v.m4(this),
            NorviRex.getApp().getAccessToken(),
            marketPlaceId
        )
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "copyMarketPost",
            call,
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("err $error")
                        g.A(this@MarketPlacePostDetailActivity, error.message)
                        v.b2(progressDialog)
                        return
                    }
                    com.microsoft.clarity.xl.e.b("copyMarketPost $response")
                    val obj = response!!.jsonObject
                    if (obj != null) {
                        // A missing key gives 0 through optInt, and that 0 is passed on as the id.
                        openPlanChooser(obj.optInt("market_place_id"))
                    }
                    v.b2(progressDialog)
                }
            }
        )
    }

    private fun showMarkSoldDialog() {
        val btnTxt = getString(R.string.yes_i_am_sure)
        val cancelTxt = getString(R.string.btn_cancel)
        v.E3(this, getString(R.string.btn_mark_as_sold),
            getString(R.string.mark_sold_post_msg), "",
            true, 3, btnTxt, cancelTxt,
            {
                if (it.id == R.id.btnAction) markPostAsSold()
            }
            , false)
    }

    private fun showPublishDialog() {
        val btnTxt = getString(R.string.yes_i_am_sure)
        val cancelText = getString(R.string.btn_cancel)
        v.E3(this@MarketPlacePostDetailActivity, getString(R.string.publish_ad),
            getString(R.string.publish_post_msg), "",
            true, 3, btnTxt, cancelText,
            {
                if (it.id == R.id.btnAction) {
                    // Publishing sets isDraft 0 and isPublish 1 and stamps the database currency
                    // symbol before saving. uploadNextMedia then goes to the payment check,
                    // because isDraft is no longer 1.
                    addPostRequest!!.isDraft = 0
                    addPostRequest!!.isPublish = 1
                    addPostRequest!!.currencySymbol = NorviRex.getApp().getDatabase().getCurrencySymbol()
                    addMarketPlacePost()
                    try {
                        q.a(this@MarketPlacePostDetailActivity).b(
                            "market_add_post_confirmation_click"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            , false)
    }

    /**
     * Only the btnAction click deletes. This dialog passes 1 to v.E3, where the copy, sold and
     * publish dialogs pass 3.
     */
    private fun showDeleteDialog() {
        val btnTxt = getString(R.string.btn_delete)
        val cancelTxt = getString(R.string.btn_cancel)
        v.E3(this@MarketPlacePostDetailActivity, getString(R.string.delete),
            getString(R.string.delete_active_post_msg), "",
            true, 1, btnTxt, cancelTxt,
            {
                if (it.id == R.id.btnAction) removeMarketPlacePost()
            }
            , false)
    }

    /**
     * Does nothing when marketPlaceId is null. On success setResult(RESULT_OK) runs before v.P, so
     * the caller sees the deletion.
     */
    private fun removeMarketPlacePost() {
        if (marketPlaceId == null) return
        progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b(
            "removeMarketPlacePost",
            NorviRex.apiService.removeMarketPlacePost(
                v.m4(this@MarketPlacePostDetailActivity),
                NorviRex.getApp().getAccessToken(),
                marketPlaceId!!
            ),
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error == null) {
                        com.microsoft.clarity.xl.e.b("removeMarketPlacePost " + response!!.data)
                        // The result is set before leaving, so the caller gets RESULT_OK with no
                        // data.
                        setResult(RESULT_OK)
                        v.T3(this@MarketPlacePostDetailActivity,
                            getString(R.string.post_delete_successfully), 2, false
                        )
                        v.P(this@MarketPlacePostDetailActivity)
                        v.b2(progressDialog)
                    } else {
                        com.microsoft.clarity.xl.e.b("err $error")
                        g.C(this@MarketPlacePostDetailActivity, "", error.message)
                        v.b2(progressDialog)
                    }
                }
            }
        )
    }

    /**
     * Sends market_place_id with is_sold 1 as a JSON body, and no v.O3 dialog is requested for
     * this call. On success it shows the server's message and marks the post changed.
     */
    private fun markPostAsSold() {
        val obj = JsonObject()
        obj.addProperty("market_place_id", marketPlaceId)
        obj.addProperty("is_sold", 1)
        com.microsoft.clarity.d7.a.b(
            "markPostAsSold",
            NorviRex.apiService.markPostAsSold(
                v.m4(this@MarketPlacePostDetailActivity),
                NorviRex.getApp().getAccessToken(), obj
            ),
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error == null) {
                        try {
                            val objData = response!!.jsonObject
                            com.microsoft.clarity.xl.e.b("markPostAsSold " + response.data)
                            val message = objData.optString("message")
                            g.G(this@MarketPlacePostDetailActivity, "", message)
                            isPostChanged = true
                            // The buttons switch to copy and delete, the same labels
                            // loadPostDetails gives an owner's post with isAvailable 0.
                            binding.e.text =
                                getString(R.string.copy_post)
                            binding.d.text =
                                getString(R.string.delete_post)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        com.microsoft.clarity.xl.e.b("markPostAsSold $error")
                        g.A(this@MarketPlacePostDetailActivity, error.message)
                    }
                }
            }
        )
    }

    /**
     * flag false shows binding.m and hides binding.K's root. flag true reverses that, makes
     * binding.K.c invisible, hides binding.K.d and puts msg into binding.K.e.
     */
    private fun showErrorState(flag: Boolean, msg: String?) {
        if (!flag) {
            binding.K.b().visibility = View.GONE
            binding.m.visibility = View.VISIBLE
        } else {
            binding.K.b().visibility = View.VISIBLE
            binding.m.visibility = View.GONE
            binding.K.c.visibility = View.INVISIBLE
            binding.K.e.text = msg
            binding.K.d.visibility = View.GONE
        }
    }

    /**
     * Spans the whole title with the face built by com.microsoft.clarity.x6.a. A title for which
     * v.l2 is true leaves the previous titleSpan unchanged.
     */
    fun setTitleAndApplyFont(title: String?) {
        if (!v.l2(title)) {
            titleSpan = SpannableString(title)
            val typeface = com.microsoft.clarity.x6.a(this@MarketPlacePostDetailActivity, getString(R.string.font_roboto_slab_regular))
            titleSpan!!.setSpan(typeface, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Records market_feed_card_action with the action type and post fields. Null fields turn into
     * the text "null" through toString. Any exception, including one from joinCityNames when
     * cities is null, is only printed.
     */
    private fun trackCardAction(type: String?) {
        try {
            q.a(this).b(
                "market_feed_card_action",
                "actionType", type,
                "cardId", marketPlaceDetails?.marketPlaceData?.marketPlaceId.toString(),
                "cardTitle", marketPlaceDetails?.marketPlaceData?.title,
                "TotalViews", marketPlaceDetails?.marketPlaceData?.totalView.toString(),
                "sellerID", marketPlaceDetails?.marketPlaceData?.sellerId.toString(),
                "locations", joinCityNames(marketPlaceDetails?.marketPlaceData?.cities)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds each City into the given layout: sets tvCity to its name and puts the white location
     * icon at its start. item is asserted non-null.
     */
    internal class LocationsAdapterKt(layoutResId: Int, data: List<City>) :
        BaseQuickAdapter<City, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: City?) {
            helper.setText(R.id.tvCity, item!!.cityName)
            val cityTxt = helper.getView<com.norvirex.android.view.TextView>(R.id.tvCity) as com.norvirex.android.view.TextView
            cityTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(
                v.w3(
                    R.drawable.ic_location_white_18,
                    mContext
                ), null, null, null
            )
        }
    }
}
