/*
 * Shows one marketplace brand and a paged feed of its marketplace posts, and lets the user filter
 * that feed, like, bookmark and share posts, and contact sellers. At start the brand details are
 * requested. Feed pages come from loadFeed, which shares the fields feedResponse, loadingFeed and
 * requesting with onLoadMoreRequested to decide whether another page may be fetched. Filter state
 * lives in three FilterModel lists whose checked ids are joined into locationIds, serviceIds,
 * productIds and filterIds, and filterCount is rebuilt as a side effect of that joining. Returns
 * from the filter, category and multi-post screens all trigger a fresh feed load.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.c8.r2
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import com.microsoft.clarity.o7.u1
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

import org.json.JSONException

/**
 * Implements the adapter's load-more listener, so scrolling near the end calls
 * onLoadMoreRequested, and the feed adapter's action listener, so item events reach onFeedAction.
 */
class MarketBrandDetailsActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.FeedActionListener {
    /**
     * Assigned in onCreate before setupViews and setupListeners run; any use before that throws
     * because the property is lateinit.
     */
    lateinit var binding: u1
    var feedAdapter: MarketPlaceFeedAdapter? = null
    var brandModel: MarketBrandDataModel? = null
    /**
     * False while a feed request is in flight and set back to true once its response, error or
     * parse failure has been handled; paging and endLoadMore only act when it is true.
     */
    private var loadingFeed = false
    /**
     * Last feed response received; null means no page has arrived yet, which makes loadFeed show
     * the loader and build the adapter, and makes trackFeedInteraction skip reporting.
     */
    private var feedResponse: BaseResponse? = null
    /**
     * True from the moment loadFeed sends a request until its callback finishes, so
     * onLoadMoreRequested does not start an overlapping page request.
     */
    private var requesting = false
    /**
     * Read from a boolean extra; when true, onBackPressed sets RESULT_OK for the caller.
     */
    private var openedFromDeepLink = false
    /**
     * Brand id from the launch intent, used in the details request, the feed request and the brand
     * share link; stays 0 when the extra is absent.
     */
    var brandId = 0
    /**
     * Index of the tapped post among post-type items only, not among all adapter rows; written by
     * collectPostIds and sent as the "position" extra.
     */
    var selectedPosition = 0
    private var shareView: View? = null
    /**
     * Chooses which share helper openShareIntent uses; set to true only when a seller shares their
     * own post through the action button.
     */
    var textOnlyShare = false
    /**
     * Built by applyTitleFont and shown as the collapsed toolbar title by the app bar listener.
     */
    private var titleSpan: SpannableString? = null
    val requestCodeFilter = 401
    /**
     * Number of checked items across the three filter lists; 0 means no filter, which picks the
     * "all categories" label and makes the bottom button open posting instead of resetting.
     */
    var filterCount = 0
    val requestCodeChooseCategory = 403
    val requestCodeMultiplePost = 3
    /**
     * Backs the adapter created for the first page and is checked for emptiness after each
     * successful or failed parse to decide the bottom bar.
     */
    var feeds = ArrayList<MarketPlaceFeed>()
    var sellerType = "SELLER"
    /**
     * Built as base link plus post or brand id plus title, with spaces replaced by hyphens before
     * sharing.
     */
    var shareUrl: String? = ""
    var shareTitle = ""
    private var filterCountView: TextView? = null
    /**
     * Comma-joined ids of checked items, null when none are checked; locationIds and filterIds are
     * sent with every feed request.
     */
    var locationIds: String? = null
    var serviceIds: String? = null
    var productIds: String? = null
    /**
     * Service ids followed by product ids, joined by a comma, as built in applyFilterResult and
     * refreshFilters.
     */
    var filterIds: String? = null
    /**
     * These lists travel to and from the filter screen as parcelable extras, and their isCheck
     * flags are the source of every id string above.
     */
    var locationFilters = ArrayList<FilterModel>()
    var serviceFilters = ArrayList<FilterModel>()
    var productFilters = ArrayList<FilterModel>()

    /**
     * Read only by applyTitleFont, which runs once inside setupViews; a value set after that does
     * not change titleSpan unless applyTitleFont runs again.
     */
    @JvmField
    var titleText: String? = null
    /**
     * Set from a tapped custom ad; -1 when the ad carries no sub-category, and then
     * selectSubCategory leaves no product checked unless one has id "-1".
     */
    var subCategoryId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before setupViews and setupListeners,
        // because both read its views.
        binding = u1.c(layoutInflater)
        setContentView(binding.b())
        setupViews()
        setupListeners()
    }

    /**
     * Called again after each invalidateOptionsMenu in the filter methods, so the badge view
     * reference and its count are rebuilt every time the filters change.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_team_detail_profile, menu)
        menu.findItem(R.id.action_view_qr_code).isVisible = false
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter).isVisible = true
        val menuItem = menu.findItem(R.id.action_filter)
        val actionView = menuItem.actionView
        // The count badge lives in the filter item's custom action view; keeping a reference lets
        // updateFilterCount change it later.
        filterCountView = actionView?.findViewById<View>(R.id.txtCount) as TextView
        // Syncs the freshly inflated badge with the current filterCount, since the new action view
        // starts without the count.
        updateFilterCount(filterCount)
        // A custom action view does not send clicks to onOptionsItemSelected, so the filter tap is
        // wired to the view directly.
        actionView?.setOnClickListener {onFilterMenuClick(it) }
        return true
    }

    private fun setupViews() {
        // The title stays blank until the app bar listener shows titleSpan at full collapse.
        binding.c.title = " "
        setSupportActionBar(binding.n)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        applyTitleFont()

        // With no item animator, notifyItemChanged after a city toggle or similar update redraws
        // the row without the default change animation.
        binding.m.itemAnimator = null


        if (intent != null && intent.hasExtra("market_place_brand_id")) {
            // getInt returns 0 for a missing value; -1 is used only when the intent has no extras
            // bundle at all.
            brandId = intent.extras?.getInt("market_place_brand_id") ?: -1
        }
        if (intent != null && intent.hasExtra("EXTRA_DEEPLINK_FEED_ID")) {
            openedFromDeepLink = intent.extras?.getBoolean("EXTRA_DEEPLINK_FEED_ID") ?: false
        }

        // When this check fails, the first details load is deferred to the retry action wired to
        // the two layouts; otherwise it starts at once.
        if (!v.A2(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.container) {
                loadBrandDetails()
            }
        } else {
            loadBrandDetails()
        }
        // filterCount is still 0 here, so this sets the category label to "all categories" before
        // any filter exists.
        updateFilterCount(filterCount)
        binding.p.paintFlags =
            binding.p.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun applyTitleFont() {
        // Does nothing when the check on titleText fails, leaving titleSpan as it was.
        if (!v.l2(titleText)) {
            titleSpan = SpannableString(titleText)
            val typefaceSpanSourceProRegular = com.microsoft.clarity.x6.a(
                this,
                getString(R.string.font_roboto_slab_regular)
            )
            if (titleSpan != null) {
                // The span covers the whole title, from 0 to its length, so every character gets
                // the slab font.
                titleSpan?.setSpan(
                    typefaceSpanSourceProRegular,
                    0,
                    titleSpan?.length!!,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun setupListeners() {
        binding.p.setOnClickListener { openCategoryFilter() }

        // onSimpleItemClick handles taps on a whole row, and onItemChildClick handles taps on
        // child views the adapter registered.
        binding.m.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                // Before the first page arrives there is no adapter, so taps are ignored.
                feedAdapter ?: return
                val feed = feedAdapter?.data?.get(i)
                val itemType = feed?.itemType

                // Row types other than post, start-selling and custom ad do nothing on tap.
                when (itemType) {
                    MarketPlaceFeed.TYPE_POST -> {
                        val intent = Intent(
                            this@MarketBrandDetailsActivityKt,
                            StoryMarketMediaActivityKt::class.java
                        )
                        intent.putExtra("market_place_data", feed)
                        // collectPostIds runs here, before the next extra is read, so
                        // selectedPosition is current; e.g. rows [ad, post A, start-selling, post
                        // B] tapped at 3 give ids [A, B] and position 1.
                        intent.putExtra("market_place_ids", collectPostIds(i))
                        intent.putExtra("position", selectedPosition)
                        startActivity(intent)
                        v.e(this@MarketBrandDetailsActivityKt, true)
                    }
                    MarketPlaceFeed.TYPE_START_SELLING -> {
                        try {
                            // A failure while logging the analytics event is caught so the tap
                            // still continues to the login or plan check.
                            q.a(this@MarketBrandDetailsActivityKt).b("market_feed_start_selling")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (NorviRex.instance.isUserLoggedOut()) {
                            v.W2(this@MarketBrandDetailsActivityKt)
                        } else {
                            g.g(this@MarketBrandDetailsActivityKt, PlanCheckCallback(this@MarketBrandDetailsActivityKt), true)
                        }
                    }
                    MarketPlaceFeed.TYPE_CUSTOM_ADS -> {
                        // Marks only the product filter matching this ad's sub-category and
                        // reloads the feed, or first fetches filter data if none is loaded.
                        subCategoryId = feed?.marketBrandAdModel?.marketBrandSubCategoryId ?: -1
                        selectSubCategory()
                    }
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                feedAdapter ?: return
                val feed = feedAdapter?.data?.get(i)
                // The child view id decides the action; ids not listed below do nothing.
                val id = view!!.id
                when (id) {
                    R.id.imgBookMark -> {

                        if (NorviRex.instance.isUserLoggedOut()) {
                            v.W2(this@MarketBrandDetailsActivityKt)
                        } else {
                            toggleBookmark(feed, i, view)
                        }
                    }
                    R.id.rvCities -> {

                        // Collapsing the city list only matters with more than one city;
                        // notifyItemChanged rebinds just that row.
                        if (feed?.marketPlaceData?.cities != null && (feed.marketPlaceData?.cities?.size ?: 0) > 1) {
                            feed.isShowAllCities = false
                            feedAdapter?.notifyItemChanged(i)
                        }
                    }
                    R.id.cvCity -> {

                        // Expands the city list under the same more-than-one-city rule used for
                        // collapsing.
                        if (feed?.marketPlaceData?.cities != null && (feed.marketPlaceData?.cities?.size ?: 0) > 1) {
                            feed.isShowAllCities = true
                            feedAdapter?.notifyItemChanged(i)
                        }
                    }
                    R.id.layLike -> {
                        if (NorviRex.instance.isUserLoggedOut()) {
                            v.W2(this@MarketBrandDetailsActivityKt)
                        } else {
                            toggleFeedLike(feed, i, view)
                        }
                    }
                    // Share prepares the link, the title and the row's card view; when no card
                    // view is returned nothing is shared, but the share action is still logged.
                    R.id.layShare -> {
                        shareUrl = "https://sportsapp.example/market-place/" + feed?.marketPlaceId + "/" + feed?.marketPlaceData?.title
                        textOnlyShare = false
                        shareView = adapter!!.getViewByPosition(binding.m, i, R.id.layCenterCard)
                        shareTitle = feed?.marketPlaceData?.title ?: ""

                        shareView?.let {
                            v.w(this@MarketBrandDetailsActivityKt, view.findViewById(R.id.tvShare))
                            shareUrl = shareUrl!!.replace(" ", "-")
                            shareFromView(shareView)
                        }
                        logFeedAction("Share", feed)
                    }
                    // Guests go straight to contacting the seller; a signed-in user who is the
                    // post's seller gets a share of their own post instead.
                    R.id.layAction -> {
                        if (NorviRex.instance.isUserLoggedOut()) {
                            contactSeller(feed)
                        } else {
                            val user = NorviRex.instance.currentUser
                            // A post without a seller id gives false here, so the user is treated
                            // as a buyer and contacts the seller.
                            val isSellerViewing = feed?.marketPlaceData?.sellerId?.let {
                                user.sellerId == it.toInt()
                            } == true

                            if (isSellerViewing) {

                                textOnlyShare = true
                                shareUrl = "https://sportsapp.example/market-place/" + feed?.marketPlaceId + "/" + feed?.marketPlaceData?.title
                                shareView = adapter!!.getViewByPosition(binding.m, i, R.id.layCenterCard)
                                shareTitle = feed?.marketPlaceData?.title ?: ""

                                shareView?.let {
                                    v.w(this@MarketBrandDetailsActivityKt, view.findViewById(R.id.tvShare))
                                    shareUrl = shareUrl!!.replace(" ", "-")
                                    shareFromView(shareView)
                                }
                            } else {
                                contactSeller(feed)
                            }
                        }
                    }
                    // Posting is offered only to signed-in users whose country code is "+91";
                    // others get the not-available message.
                    R.id.tvPost -> {
                        if (NorviRex.instance.isUserLoggedOut()) {
                            v.W2(this@MarketBrandDetailsActivityKt)
                        } else if (NorviRex.instance.currentUser.countryCode.equals("+91", ignoreCase = true)) {
                            val intent = Intent(this@MarketBrandDetailsActivityKt, ActivityChooseCategoryKt::class.java)
                            startActivityForResult(intent, requestCodeChooseCategory)
                            v.e(this@MarketBrandDetailsActivityKt, true)
                        } else {
                            val msg = getString(R.string.market_not_available_in_country_msg)
                            g.H(this@MarketBrandDetailsActivityKt, msg)
                        }
                    }
                    R.id.rtlSavedCollection -> {
                        openSellerProfile()
                    }
                    // Opened for a result so that returning with RESULT_OK reloads the feed fresh
                    // in onActivityResult.
                    R.id.layViewDetails -> {
                        val intent = Intent(this@MarketBrandDetailsActivityKt, MarketMultiplePostActivityKt::class.java)
                        intent.putExtra("market_place_ids", collectPostIds(i))
                        intent.putExtra("position", selectedPosition)
                        startActivityForResult(intent, requestCodeMultiplePost)
                        v.e(this@MarketBrandDetailsActivityKt, true)
                    }
                    R.id.layLikes -> {
                        // Elvis binds tighter than the comparison, so a null like count counts as
                        // 0 and the likers screen is not opened.
                        if (feed?.totalLikes ?: 0 > 0) {
                            val intent = Intent(this@MarketBrandDetailsActivityKt, ViewAllPlayerActivity::class.java)
                            intent.putExtra("is_suggested", false)
                            intent.putExtra("is_market_place", true)
                            intent.putExtra("extra_news_feed_id", feed?.id)
                            startActivity(intent)
                        }
                    }
                }
            }
        })

        // Depending on filterCount, this button either clears all filters or starts the posting
        // flow.
        binding.t.b.setOnClickListener { onFilterActionClick(it) }
    }

    /**
     * Guests get a message naming only the seller; signed-in users get one naming both the seller
     * and themselves.
     */
    private fun contactText(feed: MarketPlaceFeed?) = if (NorviRex.instance.isUserLoggedOut()) {
        getString(R.string.market_contact_text_guest, feed?.marketPlaceData?.sellerName)
    } else {
        val user = NorviRex.instance.currentUser
        getString(R.string.market_contact_text, feed?.marketPlaceData?.sellerName, user?.name)
    }

    /**
     * Pass null cursors for the first page; later pages pass nextPage and datetime from the
     * previous response, and loadFresh replaces the list instead of appending.
     */
    fun loadFeed(feedDateTime: Long?, sublistDatetime: Long?, loadFresh: Boolean) {
        // The full-screen loader appears only before the very first page; later loads keep the
        // list visible.
        if (feedResponse == null) {
            binding.l?.visibility = View.VISIBLE
        } else {
            binding.l?.visibility = View.GONE
        }
        // Marks a request as in flight so onLoadMoreRequested and endLoadMore ignore scroll
        // triggers until the callback clears it.
        loadingFeed = false
        requesting = true
        com.microsoft.clarity.d7.a.b(
            "getMarketPlaceFeed",
            NorviRex.apiService.getMarketPlaceFeed(
                v.m4(this),
                NorviRex.instance.accessToken2,
                locationIds,
                filterIds,
                brandId.toString(),
                feedDateTime,
                sublistDatetime,
                20,
                v.l2("")
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // On error the flags are reset and the method returns early, so the list and
                    // the bottom bar stay as they were; code 1998 is logged but not shown to the
                    // user.
                    if (errorResponse != null) {
                        loadingFeed = true
                        requesting = false
                        binding.l?.visibility = View.GONE
                        if (errorResponse.code != 1998) {
                            g.A(
                                this@MarketBrandDetailsActivityKt,
                                errorResponse.message
                            )
                        }
                        com.microsoft.clarity.xl.e.b("getMarketPlaceFeed err " + errorResponse.message)
                        return
                    }

                    val list = ArrayList<MarketPlaceFeed>()

                    try {
                        val jsonData = baseResponse!!.jsonArray
                        com.microsoft.clarity.xl.e.b("getMarketPlaceFeed response $jsonData")
                        for (i in 0 until jsonData.length()) {
                            val jsonObject = jsonData.getJSONObject(i)
                            val user = MarketPlaceFeed(jsonObject)
                            // Rows whose itemType is 0 are dropped and never reach the adapter.
                            if (user.itemType != 0) {
                                list.add(user)
                            }
                        }

                        // First response: the adapter is created over feeds, given stable ids and
                        // a load-more listener, and load-more ends at once when the response has
                        // no page info.
                        if (feedResponse == null) {
                            feeds.clear()
                            feedResponse = baseResponse
                            feeds.addAll(list)
                            feedAdapter = MarketPlaceFeedAdapter(this@MarketBrandDetailsActivityKt, feeds)
                            feedAdapter?.setHasStableIds(true)
                            feedAdapter?.setEnableLoadMore(true)
                            binding.m.setAdapter(feedAdapter)
                            feedAdapter?.let {
                                it.setOnLoadMoreListener(
                                    this@MarketBrandDetailsActivityKt,
                                    binding.m
                                )
                            }

                            if (feedResponse != null &&
                                feedResponse?.hasPage() == false
                            ) {
                                feedAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            feedResponse = baseResponse
                            // A fresh load, such as after a filter change, replaces all rows and
                            // turns load-more back on; otherwise the page is appended and the
                            // load-more spinner is marked complete.
                            if (loadFresh) {
                                feedAdapter?.data?.clear()
                                feeds.clear()
                                feeds.addAll(list)
                                feedAdapter?.setNewData(list)
                                feedAdapter?.setEnableLoadMore(true)
                            } else {
                                feedAdapter?.addData(list)
                                feedAdapter?.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last page, so load-more ends and the
                            // footer stops asking for more.
                            if (feedResponse != null &&
                                feedResponse?.hasPage() == true && feedResponse?.page?.nextPage == 0L
                            ) {
                                feedAdapter?.loadMoreEnd(true)
                            }
                        }
                        loadingFeed = true
                        requesting = false
                        binding.l.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loadingFeed = true
                        requesting = false
                        binding.l.visibility = View.GONE
                        g.A(
                            this@MarketBrandDetailsActivityKt,
                            getString(R.string.something_wrong)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loadingFeed = true
                        requesting = false
                        binding.l.visibility = View.GONE
                        g.A(
                            this@MarketBrandDetailsActivityKt,
                            getString(R.string.something_wrong)
                        )
                    }

                    // Runs after both success and parse failure; an empty feed shows the bottom
                    // action instead of the details area.
                    setBottomBarVisible(feeds.isEmpty(), "")

                }
            })
    }

    private fun setBottomBarVisible(visible: Boolean, sellerType: String) {
        // When shown, the button reads "reset filter" if filters are active and "post" otherwise,
        // matching what onFilterActionClick does with it.
        if (visible) {
            binding.d.visibility = View.GONE
            binding.t.b().visibility = View.VISIBLE
            binding.t.c.visibility = View.VISIBLE
            if (filterCount > 0) {
                binding.t.b.text = getString(R.string.reset_filter)
            } else {
                binding.t.b.text = getString(R.string.post)
            }
        } else {
            binding.t.b().visibility = View.GONE
            binding.d.visibility = View.VISIBLE
        }
    }

    /**
     * Ends load-more only when no request is in flight, so a delayed call cannot stop a page that
     * is still loading.
     */
    private fun endLoadMore() {
        if (loadingFeed) {
            feedAdapter!!.loadMoreEnd(true)
        }
    }

    /**
     * Pages only when no request is running, the last one finished, and the response reports a
     * next page; in every other case load-more is ended after 1.5 seconds.
     */
    override fun onLoadMoreRequested() {
        com.microsoft.clarity.xl.e.b("onLoadMoreRequested")
        if (!requesting && loadingFeed) {
            if (feedResponse != null && feedResponse!!.hasPage() && feedResponse!!.page.hasNextPage()) {
                // The next page number and the page datetime form the cursor for the following
                // request.
                loadFeed(feedResponse!!.page.nextPage, feedResponse!!.page.datetime, false)
            } else {
                Handler().postDelayed({ endLoadMore() }, 1500)
            }
        } else {
            Handler().postDelayed({ endLoadMore() }, 1500)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Brand share uses the brand id and name in the link and renders the brand header view
            // into the share image.
            R.id.action_share -> {
                shareUrl =
                    "https://sportsapp.example/market-brand-details/" + brandId.toString() + "/" + brandModel?.marketplaceBrandName
                shareView = binding.i
                shareTitle = brandModel?.marketplaceBrandName ?: ""
                shareUrl = shareUrl?.replace(" ", "-")
                shareFromView(shareView)
            }

            android.R.id.home -> onBackPressed()
        }
        // Falls through to the superclass even for handled items.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Deep-link launches hand RESULT_OK back to the caller; super.onBackPressed is not called
        // in this method, and the home button also routes here.
        if (openedFromDeepLink) {
            setResult(Activity.RESULT_OK)
        }
        v.P(this)
    }

    override fun onStop() {
        super.onStop()
        // The strings match the tags given as the first argument when calls are started, such as
        // the brand details tag used in loadBrandDetails.
        com.microsoft.clarity.d7.a.a("getMyAllPost")
        com.microsoft.clarity.d7.a.a("setMarketPlaceFeedLike")
        com.microsoft.clarity.d7.a.a("removeMarketPlacePost")
        com.microsoft.clarity.d7.a.a("getMarketPlaceBrandDetails")
    }

    /**
     * Sends "unlike" when the post is liked (isLike == 1) and "like" otherwise; the callback gets
     * the row position and the tapped view.
     */
    fun toggleFeedLike(feed: MarketPlaceFeed?, position: Int, likeContainer: View) {
        com.microsoft.clarity.xl.e.b("is like ${feed?.isLike}")

        com.microsoft.clarity.d7.a.b(
            "setMarketPlaceFeedLike",
            NorviRex.apiService.setMarketPlaceFeedLikeViaGet(
                v.m4(this),
                NorviRex.instance.accessToken2,
                feed?.id,
                if (feed?.isLike == 1) "unlike" else "like"
            ),
            BrandFeedLikeCallback(position, this, likeContainer, feed)
        )
    }

    /**
     * Same flow as toggleFeedLike for bookmarks, sending "unbookmark" when isBookmark is 1 and
     * "bookmark" otherwise.
     */
    fun toggleBookmark(feed: MarketPlaceFeed?, position: Int, bookmarkView: View) {
        com.microsoft.clarity.xl.e.b("is Bookmark ${feed?.isBookmark}")

        com.microsoft.clarity.d7.a.b(
            "setMarketPlaceFeedLike",
            NorviRex.apiService.setMarketPlaceFeedBookmarkAlt(
                v.m4(this),
                NorviRex.instance.accessToken2,
                feed?.id,
                if (feed?.isBookmark == 1) "unbookmark" else "bookmark"
            ),
            FeedBookmarkCallback(position, this, bookmarkView, feed)
        )
    }

    /**
     * Builds the share message from shareTitle and shareUrl, using an empty title when the check
     * on shareTitle passes, and renders a fresh image of the view each time.
     */
    fun openShareIntent(shareView: View?) {
        shareView ?: return
        val shareText =
            if (v.l2(shareTitle)) getString(R.string.share_market_place_post, "", shareUrl) + " " + getString(R.string.share_via_app)
            else getString(R.string.share_market_place_post, shareTitle, shareUrl) + " " + getString(R.string.share_via_app)

        // textOnlyShare picks the helper used for a seller sharing their own post; every other
        // share goes through the image helper with an image MIME type.
        if (textOnlyShare) {
            v.c4(this@MarketBrandDetailsActivityKt, createShareBitmap(shareView), shareText)
        } else {
            v.b4(
                this@MarketBrandDetailsActivityKt,
                createShareBitmap(shareView),
                "image/*",
                "Share via",
                shareText,
                true,
                "NewsFeed share",
                getString(R.string.market_place)
            )
        }
    }

    /**
     * Skips sharing when no view was captured, such as when the row's card could not be found.
     */
    private fun shareFromView(view: View?) {
        view ?: return
        openShareIntent(view)
    }

    private fun openSellerProfile() {
        // Guests are handled by the same call used for every other sign-in-only action in this
        // class.
        if (NorviRex.instance.isUserLoggedOut()) {
            v.W2(this@MarketBrandDetailsActivityKt)
        } else {
            val intent = Intent(this, SellerProfileActivityKt::class.java)
            startActivity(intent)
            v.e(this, true)
        }
    }

    /**
     * Logs the CTA event first, then picks the channel from contactType without regard to case;
     * unknown types open nothing but are still reported.
     */
    private fun contactSeller(feed: MarketPlaceFeed?) {
        logFeedAction("CTA", feed)
        if (feed?.marketPlaceData?.contactType!!.equals("CALL_ME", ignoreCase = true)) {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in, built as country
                // code followed by mobile; a device that cannot handle it shows a not-supported
                // message.
                val intent3 = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse(
                        "tel:" + feed?.marketPlaceData?.countryCode + feed?.marketPlaceData?.mobile
                    )
                )
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent3)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                g.A(
                    this,
                    getString(R.string.error_device_not_supported)
                )
            }
        } else if (feed?.marketPlaceData?.contactType!!.equals("WHATSAPP_ME", ignoreCase = true)) {
            var msg = contactText(feed)

            v.f4(
                this@MarketBrandDetailsActivityKt, msg, feed?.marketPlaceData?.countryCode.toString() + feed?.marketPlaceData?.mobile
            )
        } else if (feed?.marketPlaceData?.contactType!!.equals("CHAT", ignoreCase = true)) {
            // Chat needs a signed-in user; guests get a login message and no chat opens.
            if (NorviRex.instance.isUserLoggedOut()) {
                g.H(this@MarketBrandDetailsActivityKt, getString(R.string.please_login_msg))
            } else {
                val contactText = contactText(feed)
                val intent1 = Intent(this@MarketBrandDetailsActivityKt, ChatActivity::class.java)
                intent1.putExtra("isFromSource", "market_post_detail")
                intent1.putExtra("playerId", feed?.marketPlaceData?.userId)
                intent1.putExtra("extra_message", contactText)
                startActivity(intent1)
            }

        } else if (feed?.marketPlaceData?.contactType!!.equals("EMAIL_ME", ignoreCase = true)) {
            // Email uses an rfc822 chooser with the post title as subject; any failure to open it
            // is silently ignored.
            try {
                ShareCompat.IntentBuilder(this@MarketBrandDetailsActivityKt)
                    .setType("message/rfc822").addEmailTo(
                        feed?.marketPlaceData?.email
                            ?: ""
                    )
                    .setSubject(feed?.marketPlaceData?.title)
                    .setText(contactText(feed))
                    .setChooserTitle("Email")
                    .startChooser()
            } catch (e: java.lang.Exception) {
            }
        } else if (feed?.marketPlaceData?.contactType!!.equals("WEBSITE", ignoreCase = true)) {
            // A website is opened only when the check on its URL passes.
            if(!v.l2(feed?.marketPlaceData?.websiteUrl)){
                openLink(feed?.marketPlaceData?.websiteUrl)
            }
        }

        // Every contact attempt is reported as a call interaction (is_called 1), whatever channel
        // was used.
        trackFeedInteraction(feed?.id, "FEED_CALL_YES", feed)
    }

    /**
     * Stacks the app logo, a snapshot of the view and a strip with the website text into one white
     * image; any failure, including a view with zero width or height, returns null.
     */
    private fun createShareBitmap(cardView: View): Bitmap? {
        return try {
            val bitmap = Bitmap.createBitmap(
                cardView.width,
                cardView.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val bellLogo = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo
            )
            cardView.draw(canvas)

            // The strip is 80 pixels tall and as wide as the snapshot, with its text centered
            // horizontally on a baseline 30 pixels from the top.
            val urlBitmap = Bitmap.createBitmap(
                canvas.width,
                80,
                Bitmap.Config.ARGB_8888
            )
            val urlBitmapCanvas: Canvas = Canvas(urlBitmap)
            val fontSourceProRegular = Typeface.createFromAsset(
                assets,
                getString(R.string.font_sourcesans_pro_regular)
            )
            val textPaint = Paint()
            textPaint.color = ContextCompat.getColor(this, R.color.black_text)
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = fontSourceProRegular
            textPaint.textSize = 40f
            urlBitmapCanvas.drawText(
                getString(R.string.website_link),
                urlBitmapCanvas.width / 2f,
                30f,
                textPaint
            )

            // Height is snapshot plus logo plus strip; e.g. a 1000x600 view with a 200-pixel logo
            // gives a 1000x880 image.
            val targetBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + bellLogo.height + urlBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val targetCanvas = Canvas(targetBitmap)
            targetCanvas.drawColor(ContextCompat.getColor(this@MarketBrandDetailsActivityKt, R.color.white))
            // The logo is centered 10 pixels from the top, the snapshot starts 20 pixels below the
            // logo's height, and the strip starts 30 pixels below the snapshot's bottom.
            targetCanvas.drawBitmap(
                bellLogo,
                (bitmap.width / 2 - bellLogo.width / 2).toFloat(),
                10f,
                null
            )
            targetCanvas.drawBitmap(bitmap, 0f, (bellLogo.height + 20).toFloat(), null)
            targetCanvas.drawBitmap(
                urlBitmap,
                0f,
                (bellLogo.height + bitmap.height + 30).toFloat(),
                null
            )
            targetBitmap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onBrandClick(model: MarketBrandDataModel?) {
    }

    private fun loadBrandDetails(){
        // The bottom bar is hidden while details load; BrandDetailsCallback receives the dialog
        // value and this activity.
        binding.j.visibility = View.GONE
        val dialog = v.O3(this@MarketBrandDetailsActivityKt, true)
        setBottomBarVisible(false, "")

        com.microsoft.clarity.d7.a.b(
            "getMarketPlaceBrandDetails",
            NorviRex.apiService.getMarketPlaceBrandDetails(
                v.m4(this@MarketBrandDetailsActivityKt),
                NorviRex.instance.accessToken2,
                brandId
            ),
            BrandDetailsCallback(dialog, this)
        )
    }

    fun updateFilterCount(count: Int) {
        // A count of 0 shows "all categories" and hides the badge; otherwise the label comes from
        // buildCategoryLabel and the badge shows the number.
        if(count == 0){
            binding.p.text = getString(R.string.all_categories)
            filterCountView?.visibility = View.GONE
        } else {
            binding.p.text = buildCategoryLabel(count)
            filterCountView?.visibility = View.VISIBLE
            filterCountView?.text = count.toString()
        }

    }

    // Label shows the first selected product name plus how many more filters are active
    private fun buildCategoryLabel(count: Int): String {
        // E.g. productIds "12,15" with product 12 named "Bats" and count 3 gives "Bats + 2 more";
        // with no match the label reads all categories plus the full count.
        var categoryName = ""
        productIds?.let { ids ->
            val productIdsList = ids.split(",")
            if (productIdsList.size > 0) {
                // Only the first selected product id is looked up; if several filters share that
                // id, the last match wins.
                for (j in productFilters.indices) {
                    val catId = productFilters[j].id.toInt()
                    if (catId == productIdsList[0].toInt()) {
                        categoryName = productFilters[j].name
                    }
                }
            }
        }
        return if (categoryName.isBlank()) {
            "${getString(R.string.all_categories)} + $count more"
        } else {
            categoryName + if (count > 1) " + ${count - 1} more" else ""
        }
    }

    private fun trackCardClick(s: String?, feedItem: MarketPlaceFeed?) {
        try {
            // The comparison is case-sensitive, so only the exact action "NEWS_FEED_CLICK" logs a
            // card click.
            if (s.equals("NEWS_FEED_CLICK", ignoreCase = false)) {
                logFeedAction("Card Click", feedItem)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun logFeedAction(action: String, feed: MarketPlaceFeed?) {
        try {
            // Sends one analytics event as alternating key and value strings; any exception,
            // including from joinCityNames, drops the event without affecting the caller.
            q.a(this).b(
                "market_feed_card_action",
                "actionType", action,
                "cardId", feed?.marketPlaceId.toString(),
                "cardTitle", feed?.marketPlaceData?.title,
                "sellerID", feed?.marketPlaceData?.sellerId.toString(),
                "locations", joinCityNames(feed?.marketPlaceData?.cities)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requires a non-null list; e.g. Pune and Goa give "Pune,Goa", and a blank first name means
     * the next name gets no leading comma.
     */
    fun joinCityNames(cities: List<City>?): String {
        var names = ""
        for (i in cities!!.indices) {
            names += if (names.isBlank()) cities[i].cityName.toString() else "," + cities[i].cityName
        }
        return names
    }

    override fun onFeedAction(
        s: String?,
        action: String?,
        feedItem: MarketPlaceFeed?
    ) {
        // Adapter events go through the same checks as the contact flow's report.
        trackFeedInteraction(s, action, feedItem)
    }

    private fun trackFeedInteraction(s: String?, action: String?, feed: MarketPlaceFeed?) {
        // Nothing is reported for id "-1" or before the first feed page; the request goes out from
        // here, while the click log runs on a new thread.
        if (!s.equals("-1", true) && feedResponse != null) {
            sendFeedInteraction(s, action, feed)
            Thread {
                trackCardClick(action, feed)
            }.start()
        }
    }

    private fun sendFeedInteraction(
        s: String?,
        action: String?,
        navigationItemData: MarketPlaceFeed?
    ) {
        // Known actions set exactly one flag to 1, e.g. "NEWS_FEED_VIEW" gives is_viewed 1 and the
        // others 0; any other action sends all three as 0, and case is ignored here.
        val request = JsonObject()
        request.addProperty("id", s)
        request.addProperty("is_viewed", if (action.equals("NEWS_FEED_VIEW", true)) 1 else 0)
        request.addProperty("is_clicked", if (action.equals("NEWS_FEED_CLICK", true)) 1 else 0)
        request.addProperty(
            "is_called",
            if (action.equals("FEED_CALL_YES", true)) 1 else 0
        )
        com.microsoft.clarity.xl.e.b("request $request")
        postFeedInteraction(request)
    }

    private fun postFeedInteraction(request: JsonObject) {
        val call = NorviRex.apiService.setMarketPlaceFeedViewAndClickAlt(
            v.m4(this), NorviRex.instance.accessToken2,
            request
        )
        // The response only reaches ResponseLogCallback; nothing on screen changes after this
        // report.
        com.microsoft.clarity.d7.a.b("set-market-place-feed-view-and-click", call, ResponseLogCallback())
    }

    fun setTitleText(title: String?) {
        titleText = title
    }

    fun setupAppBarListener() {
        // Shows the styled title only when the app bar is fully collapsed and puts the blank title
        // back once it starts expanding.
        binding.b.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var totalScrollRange = -1
            private var isTitleSet = false
            override fun onOffsetChanged(
                appBarLayout: AppBarLayout,
                verticalOffset: Int
            ) {
                if (totalScrollRange != appBarLayout.totalScrollRange) {
                    totalScrollRange = appBarLayout.totalScrollRange
                }
                // Full collapse means the offset cancels the scroll range; e.g. a range of 300
                // with offset -300 gives 0.
                if (totalScrollRange + verticalOffset == 0) {
                    binding.c.title = titleSpan
                    val fontSourceProRegular = Typeface.createFromAsset(
                        assets,
                        getString(R.string.font_roboto_slab_regular)
                    )
                    binding.c.setCollapsedTitleTypeface(fontSourceProRegular)
                    isTitleSet = true
                } else if (isTitleSet) {
                    binding.c.title = " "
                    isTitleSet = false
                }
            }
        })
    }

    /**
     * Guests send a null token; show is true when the filter screen should follow (from
     * openCategoryFilter) and false when only a sub-category is being selected.
     */
    private fun loadCities(show: Boolean) {
        val dialog = v.O3(this@MarketBrandDetailsActivityKt, true)
        com.microsoft.clarity.d7.a.b(
            "getMarketPlaceCitiesData",
            NorviRex.apiService.getMarketPlaceCitiesData(v.m4(this@MarketBrandDetailsActivityKt),
            if (NorviRex.instance.isUserLoggedOut()) null else NorviRex.instance.currentUser?.accessToken, 1),
            FilterDataCallback(dialog, this@MarketBrandDetailsActivityKt, show)
        )
    }

    private fun selectSubCategory(){
        // With no product filters loaded yet, filter data is requested first with show set to
        // false.
        if (productFilters.isEmpty()) {
            loadCities(false)
        } else {
            // Checks only the product whose id equals subCategoryId (e.g. 7 matches "7") and
            // unchecks the rest; location and service checks stay as they were.
            for (i in productFilters.indices) {
                productFilters[i].isCheck = productFilters[i].id == subCategoryId.toString()
            }
            refreshFilters()
        }
    }

    /**
     * Unchecks every filter, zeroes the count and all id strings, then reloads the feed from the
     * first page.
     */
    private fun clearFilters() {
        for (model in locationFilters) model.isCheck = false
        for (model in serviceFilters) model.isCheck = false
        for (model in productFilters) model.isCheck = false
        filterCount = 0
        updateFilterCount(0)
        locationIds = null
        serviceIds = null
        productIds = null
        filterIds = null
        loadFeed(null,null,true)
    }

    fun openCategoryFilter() {
        // Filter data is fetched before the screen can open; once products exist the screen opens
        // directly.
        if (productFilters.isNullOrEmpty()) {
            loadCities(true)
        } else {
            openFilterScreen()
        }
    }

    private fun onFilterMenuClick(view: View) {
        openCategoryFilter()
    }

    private fun onFilterActionClick(view: View) {
        // The same button resets filters while any are active and starts posting otherwise.
        if (filterCount > 0) {
            clearFilters()
        } else {
            openSellerPlanOrCategory()
        }
    }

    private fun openSellerPlanOrCategory() {
        if (NorviRex.instance.isUserLoggedOut()) {
            v.W2(this@MarketBrandDetailsActivityKt)
        } else {
            // The data given to the callback is cast to BaseResponse; is_payment_flag true opens
            // plan selection with market_place_id -1, otherwise category choice opens, and the
            // second callback method does nothing.
            g.g(this, object : r2 {
                override fun a(data: Any?) {
                    val response = data as BaseResponse
                    val paymentFlag = response.jsonObject.optBoolean("is_payment_flag")
                    if (paymentFlag) {
                        val intent = Intent(this@MarketBrandDetailsActivityKt, ActivityChooseMarketPlacePlan::class.java)
                        intent.putExtra("market_place_id", -1)
                        intent.putExtra("is_plan_select_mode", true)
                        intent.putExtra("seller_id", NorviRex.instance.currentUser.sellerId)
                        startActivity(intent)
                        v.e(this@MarketBrandDetailsActivityKt, true)
                    } else {
                        val intent = Intent(this@MarketBrandDetailsActivityKt, ActivityChooseCategoryKt::class.java)
                        startActivity(intent)
                        v.e(this@MarketBrandDetailsActivityKt, true)
                    }
                }

                override fun b(data: Any?) {}
            }, true)
        }
    }

    fun openFilterScreen() {
        // The lists go out under these keys; the result comes back to applyFilterResult through
        // requestCodeFilter.
        val intent = Intent(this, MarketPlaceFilterActivity::class.java)
        intent.putExtra("location", locationFilters)
        intent.putExtra("cricket_service", serviceFilters)
        intent.putExtra("cricket_product", productFilters)
        startActivityForResult(intent, requestCodeFilter)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    private fun applyFilterResult(data: Intent) {
        // filterCount must be zeroed before joinCheckedIds runs, because each call adds its
        // checked items to the count.
        filterCount = 0
        // The result must carry all three lists; a missing one throws because of the non-null
        // assertion.
        locationFilters = data.getParcelableArrayListExtra<FilterModel>("extra_location")!!
        serviceFilters = data.getParcelableArrayListExtra<FilterModel>("cricket_service")!!
        productFilters = data.getParcelableArrayListExtra<FilterModel>("cricket_product")!!
        locationIds = joinCheckedIds(locationFilters)
        serviceIds = joinCheckedIds(serviceFilters)
        productIds = joinCheckedIds(productFilters)
        // E.g. services "3,4" and products "9" give "3,4,9"; with no services only "9" is sent,
        // and with neither filterIds is null.
        filterIds = if (serviceIds.isNullOrEmpty()) {
            productIds
        } else {
            serviceIds + if (productIds.isNullOrEmpty()) "" else ",$productIds"
        }

        if (filterCount > 0) {
            updateFilterCount(filterCount)
        } else {
            updateFilterCount(0)
        }
        // Rebuilds the menu so onCreateOptionsMenu refreshes the badge from the new count; the
        // feed reload is left to onActivityResult.
        invalidateOptionsMenu()
    }

    /**
     * Recomputes ids and count from the current lists, as applyFilterResult does, then reloads the
     * feed fresh.
     */
    fun refreshFilters() {
        filterCount = 0
        locationIds = joinCheckedIds(locationFilters)
        serviceIds = joinCheckedIds(serviceFilters)
        productIds = joinCheckedIds(productFilters)
        filterIds = if (serviceIds.isNullOrEmpty()) {
            productIds
        } else {
            serviceIds + if (productIds.isNullOrEmpty()) "" else ",$productIds"
        }

        if (filterCount > 0) {
            updateFilterCount(filterCount)
        } else {
            updateFilterCount(0)
        }
        invalidateOptionsMenu()
        loadFeed(null,null,true)
    }

    /**
     * Adds one to filterCount for each checked item as a side effect; returns null for a null or
     * empty list or when nothing is checked, e.g. checked ids 2 and 5 give "2,5" and add 2.
     */
    private fun joinCheckedIds(list: ArrayList<FilterModel>?): String? {
        var joined: String? = null
        if (list != null && list.size > 0) {
            for (j in list.indices) {
                val model = list[j]
                if (model.isCheck) {
                    filterCount++
                    joined = if (v.l2(joined)) model.id else "$joined,${model.id}"
                }
            }
        }
        return joined
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are acted on; a filter result is applied before the fresh reload,
        // and category or multi-post results just reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeFilter) {
                com.microsoft.clarity.xl.e.c("onActivityResult", "player profile")
                if (data != null) {
                    applyFilterResult(data)
                    loadFeed(null,null,true)
                }
            } else if (requestCode == requestCodeChooseCategory || requestCode == requestCodeMultiplePost) {
                loadFeed(null,null,true)
            }
        }
    }

    // Collects the ids of all post items and remembers the index of the tapped post among them
    private fun collectPostIds(currentPosition: Int): ArrayList<Int> {
        // Ids follow adapter order; when the tapped row is not a post selectedPosition is left
        // unchanged, and with no adapter the list is empty.
        val postList = ArrayList<Int>()
        val adapter = feedAdapter
        if (adapter != null) {
            for (i in adapter.data.indices) {
                if (adapter.data[i].itemType == MarketPlaceFeed.TYPE_POST) {
                    val marketPlaceId = adapter.data[i].marketPlaceId
                    if (currentPosition == i) {
                        selectedPosition = postList.size
                    }
                    postList.add(marketPlaceId)
                }
            }
        }
        return postList
    }
}
