/*
 * Runs a marketplace search screen where typed text, recent-search taps and sub-category picks all
 * go through scheduleSearch, which waits 500 ms on a Timer and then calls searchMarketPlace on the
 * UI thread. The first response for a search builds a MarketPlaceFeedAdapter over feedItems. Later
 * pages come through onLoadMoreRequested, using the page cursor kept in lastResponse. The flags
 * lastResponse, hasMore, loadingMore and searchPending are shared by these methods and decide
 * which branch each one takes. Taps on a post start sharing, contact, like or bookmark actions;
 * onStop cancels pending work and onStart restarts a search that was queued.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity2
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.marketplace.adapter.CategoryAdapterKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKt
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.marketplace.model.MarketPlaceFormData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.microsoft.clarity.o7.z1
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException

/**
 * Of the category callbacks, only sub-category select and deselect do anything; onBrandClick,
 * onSelectionCleared and onFeedAction are no-ops.
 */
class ActivityMarketSearchKt : BaseActivity2(), View.OnClickListener,
    BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.FeedActionListener,
    CategoryAdapterKt.CategoryActionListener {

    var feedAdapter: MarketPlaceFeedAdapter? = null
    var categoryAdapter: CategoryAdapterKt? = null
    var recentSearchAdapter: RecentSearchAdapterKt? = null
    /**
     * Null means the next response is treated as a first page and the adapter is rebuilt;
     * scheduleSearch and the clear action reset it. Otherwise it holds the page cursor (nextPage,
     * datetime) that onLoadMoreRequested sends back.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * searchMarketPlace sets this false and loadingMore true when a request starts, and sets them
     * back when the request ends in any way. onLoadMoreRequested needs both to be favourable, so
     * it cannot start a second page request while one is in flight.
     */
    private var hasMore = false
    private var loadingMore = false
    /**
     * True after any text edit and false once a request starts; the toolbar icon's onClick uses it
     * to choose between searching and clearing.
     */
    var searchPending = false
    /**
     * The same list instance is passed to each new adapter, so it is cleared and refilled rather
     * than replaced.
     */
    val feedItems = ArrayList<MarketPlaceFeed>()

    /**
     * A new Timer is created for every schedule, because a cancelled java.util.Timer rejects new
     * tasks.
     */
    private var searchTimer: Timer? = Timer()
    private val searchDelayMs = 500L
    /**
     * True from scheduling until the task fires; if onStop cancels the timer first, the flag stays
     * true and onStart schedules the search again.
     */
    private var searchQueued = false

    private lateinit var binding: z1

    /**
     * -1 means no sub-category is chosen and is sent to the search API as is; scheduleSearch
     * checks it together with the text before searching.
     */
    private var searchCategoryId: Int? = -1
    var searchCategoryName: String? = ""
        private set

    var formData: MarketPlaceFormData? = null
    /**
     * Chooses the path in openShareIntent: true for the post owner's action button, false for the
     * share button.
     */
    var shareAsImage = false
    /**
     * linkText, shareTitle and centerCardView are filled by the item tap just before shareFromView
     * reads them.
     */
    private var linkText = ""
    private var shareTitle = ""
    private var centerCardView: View? = null

    /**
     * Result codes for startActivityForResult: 3 for the seller profile, 2 for post details.
     */
    private val sellerRequestCode = 3
    private val requestCode = 2

    /**
     * The binding must be set before any helper runs, since each one reads views through it. The
     * two load calls start network requests, and their callbacks fill the recent-search and
     * category lists later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = z1.c(layoutInflater)
        setContentView(binding.b())

        setupViews()
        loadRecentSearches()
        loadFormData()
        setupListeners()
    }

    private fun setupViews() {
        binding.i.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // With no item animator, notifyItemChanged from like, bookmark and city toggles rebinds
        // the row in place with no change animation.
        binding.i.itemAnimator = null

        binding.p.d.setImageResource(R.drawable.ic_back_arrow_dark)
        binding.p.e.visibility = View.VISIBLE
        // Both toolbar icons go to onClick, which tells them apart by view id.
        binding.p.d.setOnClickListener(this)
        binding.p.e.setOnClickListener(this)
        binding.p.e.setImageResource(R.drawable.search_btn)

        binding.p.c.hint = getString(R.string.market_search_hint)

        binding.n.text = getString(R.string.search_error)

        binding.j.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.h.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    private fun setupListeners() {
        binding.p.c.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                binding.p.c.text!!.toString().length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val query = s.toString()
                // Text of two characters or fewer hides d and n: "ab" hides them, "abc" leaves
                // them as they are. Every edit resets the icon and sets searchPending, so the next
                // icon tap searches instead of clearing.
                if (query.length <= 2) {
                    binding.d.visibility = View.GONE
                    binding.n.visibility = View.GONE
                }
                binding.p.e.setImageResource(R.drawable.search_btn)
                searchPending = true
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Only the keyboard's search action is consumed and debounced; returning false lets other
        // actions keep their default handling.
        binding.p.c.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                scheduleSearch()
                true
            } else false
        }

        // A tap on a whole row opens the post detail with its marketPlaceId. Taps on child views
        // are routed by view id below.
        binding.i.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                i1: Int
            ) {
                if (feedAdapter == null) return
                val index1 = feedAdapter?.data?.get(i1) as MarketPlaceFeed?
                val intent = Intent(this@ActivityMarketSearchKt, MarketPlacePostDetailActivity::class.java)
                intent.putExtra("market_place_id", index1?.marketPlaceId!!)
                startActivityForResult(intent, requestCode)
                v.e(this@ActivityMarketSearchKt, true)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if(feedAdapter==null){
                    return
                }
                val marketFeed = feedAdapter?.data?.get(position) as MarketPlaceFeed?

                when (view!!.id) {
                    // rvCities collapses the city list and cvCity expands it, but only for posts
                    // with more than one city; a post with a single city never toggles.
                    R.id.rvCities -> {
                        if (marketFeed?.marketPlaceData?.cities != null && (marketFeed.marketPlaceData?.cities?.size
                                ?: 0) > 1
                        ) {
                            marketFeed.isShowAllCities = false
                            feedAdapter?.notifyItemChanged(position)
                        }
                    }
                    R.id.cvCity -> {
                        if (marketFeed?.marketPlaceData?.cities != null && (marketFeed.marketPlaceData?.cities?.size
                                ?: 0) > 1
                        ) {
                            marketFeed.isShowAllCities = true
                            feedAdapter?.notifyItemChanged(position)
                        }
                    }
                    R.id.rtlSavedCollection -> {
                        openSellerProfile()
                    }

                    R.id.layShare -> {
                        // Spaces in linkText become hyphens only when the card view is found, so a
                        // title "Red Bat" is sent as "Red-Bat". If getViewByPosition finds no card
                        // view, nothing is shared.
                        linkText = "https://sportsapp.example/market-place/${marketFeed?.marketPlaceId}/${marketFeed?.marketPlaceData?.title}"
                        shareAsImage = false
                        centerCardView = adapter!!.getViewByPosition(binding.i, position, R.id.layCenterCard)
                        shareTitle = marketFeed?.marketPlaceData?.title ?: ""
                        if (centerCardView != null) {
                            v.w(this@ActivityMarketSearchKt, view.findViewById(R.id.tvShare))
                            linkText = linkText.replace(" ", "-")
                            shareFromView(centerCardView)
                        }
                    }

                    // A logged-in user whose sellerId equals the post's sellerId, converted to
                    // Int, shares the post as an image. Everyone else, including logged-out users,
                    // gets the post's contact action.
                    R.id.layAction -> {
                        if (!NorviRex.getInstance().isUserLoggedOut) {
                            val pref = NorviRex.getInstance().currentUser
                            val isMe = marketFeed?.marketPlaceData != null && pref.sellerId == marketFeed.marketPlaceData?.sellerId?.toInt()
                            if (isMe) {
                                shareAsImage = true
                                linkText = "https://sportsapp.example/market-place/${marketFeed?.marketPlaceId}/${marketFeed?.marketPlaceData?.title}"
                                centerCardView = adapter!!.getViewByPosition(binding.i, position, R.id.layCenterCard)
                                shareTitle = marketFeed?.marketPlaceData?.title ?: ""
                                if (centerCardView != null) {
                                    v.w(this@ActivityMarketSearchKt, view.findViewById(R.id.tvShare))
                                    linkText = linkText.replace(" ", "-")
                                    shareFromView(centerCardView)
                                }
                            } else {
                                handleContactClick(marketFeed!!)
                            }
                        } else {
                            handleContactClick(marketFeed!!)
                        }
                    }

                    // Like and bookmark both need a logged-in user; otherwise only the
                    // please_login_msg string is passed to g.H.
                    R.id.layLike -> {
                        if (NorviRex.getInstance().isUserLoggedOut) {
                            g.H(this@ActivityMarketSearchKt, getString(R.string.please_login_msg))
                        } else {
                            toggleLike(marketFeed, position, view)
                        }
                    }
                    R.id.layLikes -> {
                        // The likes list opens only when totalLikes is above 0, and it receives
                        // the feed's id rather than its marketPlaceId.
                        if ((marketFeed?.totalLikes ?: 0) > 0) {
                            val st = Intent(this@ActivityMarketSearchKt, ViewAllPlayerActivity::class.java)
                            st.putExtra("is_suggested", false)
                            st.putExtra("is_market_place", true)
                            st.putExtra("extra_news_feed_id", marketFeed?.id)
                            startActivity(st)
                        }
                    }
                    R.id.imgBookMark -> {
                        if (NorviRex.getInstance().isUserLoggedOut) {
                            g.H(this@ActivityMarketSearchKt, getString(R.string.please_login_msg))
                        } else {
                            toggleBookmark(marketFeed, position, view)
                        }
                    }


                }
            }
        })

        // Recent search chip click: set search text and trigger search
        binding.j.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                i1: Int
            ) {
                // Fills the box with the chosen recent term and puts the cursor at its end before
                // scheduling, so the timer task reads that term.
                if (recentSearchAdapter == null) return
                val search = recentSearchAdapter?.data?.get(i1) as String?
                binding.p.c.setText(search)
                binding.p.c.setSelection(binding.p.c.text?.length ?: 0)
                scheduleSearch()
            }
        })
    }

    private fun scheduleSearch() {
        // When v.l2 holds for the text and no sub-category is chosen (id -1), the validation
        // message is shown and no request is made. A chosen sub-category lets an empty text
        // search.
        if (v.l2(binding.p.c.text!!.toString()) && (searchCategoryId != null && searchCategoryId!! == -1)) {
            g.A(this@ActivityMarketSearchKt, getString(R.string.market_search_validation))
            return
        }
        // Clearing lastResponse makes the coming response rebuild the adapter instead of appending
        // to the old results.
        lastResponse = null
        // Cancelling the previous timer debounces the request: two calls 300 ms apart start one
        // request, 500 ms after the second call.
        searchTimer?.cancel()
        searchTimer = Timer()
        searchQueued = true
        binding.e.visibility = View.VISIBLE
        binding.n.visibility = View.GONE
        binding.d.visibility = View.GONE
        v.c2(this)
        // TimerTask runs on the Timer's own thread, so the work is posted to the UI thread. The
        // text is read when the task fires, so edits made during the 500 ms are included.
        searchTimer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    searchQueued = false
                    searchMarketPlace(binding.p.c.text!!.toString(), null, null, false)
                }
            }
        }, searchDelayMs)
    }

    /**
     * Loads a page of marketplace posts for the search text and the selected sub-category.
     */
    fun searchMarketPlace(searchStr: String, page: Long? = null, datetime: Long? = null, loadMore: Boolean? = false) {
        // KDoc aside, page and datetime are null for a fresh search and come from the previous
        // response's cursor for later pages; loadMore picks between replacing and appending when
        // an adapter already exists.
        if (feedAdapter == null) {
            binding.e.visibility = View.VISIBLE
        }else{
            binding.e.visibility = View.GONE
        }
        // Blocks onLoadMoreRequested until this request finishes.
        hasMore = false
        loadingMore = true
        searchPending = false
        // After a search starts, the icon becomes a clear button; onClick clears on the next tap
        // unless the text is edited first.
        binding.p.e.setImageResource(R.drawable.ic_clear_enabled)

        // An empty search string is sent as a single space. searchCategoryId is sent as is, with
        // -1 meaning no sub-category.
        com.microsoft.clarity.d7.a.b(
            "getMarketPlaceFeed",
            NorviRex.apiService.getMarketPlaceSearchFeed(
                v.m4(this), NorviRex.getInstance().accessToken2, if (searchStr.isEmpty()) " " else searchStr, searchCategoryId!!, page, datetime), object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // A failed later page (page set and items already shown) keeps the current
                    // list and returns without a message; a failed first search shows the error
                    // message. Both paths end load-more and reset the paging flags.
                    if (errorResponse != null) {
                        hasMore = true
                        loadingMore = false
                        if (feedAdapter != null) {
                            feedAdapter!!.loadMoreEnd(true)
                        }
                        if (feedItems.size > 0 && page != null) {
                            return
                        }
                        binding.e.visibility = View.GONE
                        binding.d.visibility = View.GONE
                        g.A(this@ActivityMarketSearchKt, errorResponse.message)
                        return
                    }

                    // The header is written only for the first page. With category "Bats" and,
                    // when v.k2 holds, text "willow" it reads "Bats, willow"; with no category it
                    // is just the typed text.
                    if(page==null){
                        val searchTerms = if(searchCategoryName.isNullOrEmpty()) binding.p.c.text.toString() else {
                            "$searchCategoryName${if(v.k2(binding.p.c)) ", ${binding.p.c.text}" else ""}"
                        }
                        binding.m.text = v.A1(this@ActivityMarketSearchKt,
                            getString(R.string.showing_results_for, searchTerms), searchTerms)
                    }

                    val marketFeeds = ArrayList<MarketPlaceFeed>()
                    try {
                        val data = baseResponse!!.jsonArray
                        com.microsoft.clarity.xl.e.b(data.toString())
                        binding.d.visibility = View.VISIBLE
                        binding.c.visibility = View.GONE

                        for (i in 0 until data.length()) {
                            val jsonObject = data.getJSONObject(i)
                            val marketFeed = MarketPlaceFeed(jsonObject)
                            // Entries whose itemType is 0 are skipped, so a page can add fewer
                            // rows than the server returned.
                            if (marketFeed.itemType != 0) {
                                marketFeeds.add(marketFeed)
                            }
                        }

                        // The first response after a reset builds a fresh adapter over feedItems
                        // and registers this activity for load-more. Load-more ends at once when
                        // the response has no page info.
                        if (lastResponse == null) {
                            feedItems.clear()
                            lastResponse = baseResponse
                            feedItems.addAll(marketFeeds)
                            feedAdapter = MarketPlaceFeedAdapter(this@ActivityMarketSearchKt, feedItems)
                            feedAdapter?.showViewDetails = true
                            feedAdapter!!.setEnableLoadMore(true)
                            binding.i.adapter = feedAdapter
                            feedAdapter!!.setOnLoadMoreListener(this@ActivityMarketSearchKt, binding.i)
                            if (lastResponse != null && !lastResponse?.hasPage()!!) {
                                feedAdapter!!.loadMoreEnd(true)
                            }
                        } else {
                            lastResponse = baseResponse
                            // When an adapter already exists, loadMore true replaces its data and
                            // re-enables load-more. False, which onLoadMoreRequested passes,
                            // appends the page and marks the load complete.
                            if (loadMore!!) {
                                feedAdapter!!.data.clear()
                                feedItems.clear()
                                feedItems.addAll(marketFeeds)
                                feedAdapter!!.setNewData(marketFeeds)
                                feedAdapter!!.setEnableLoadMore(true)
                            } else {
                                feedAdapter!!.addData(marketFeeds)
                                feedAdapter!!.loadMoreComplete()
                            }

                            // On later pages, a nextPage of 0 marks the last page.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page?.nextPage == 0L) {
                                feedAdapter!!.loadMoreEnd(true)
                            }
                        }

                        hasMore = true
                        loadingMore = false
                        binding.e.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        hasMore = true
                        loadingMore = false
                        feedAdapter?.loadMoreEnd(true)
                        binding.e.visibility = View.GONE
                        g.A(this@ActivityMarketSearchKt, getString(R.string.something_wrong))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        hasMore = true
                        loadingMore = false
                        feedAdapter?.loadMoreEnd(true)
                        binding.e.visibility = View.GONE
                        g.A(this@ActivityMarketSearchKt, getString(R.string.something_wrong))
                    }
                }
            })
    }

    /**
     * Fetches the next page only when no request is in flight, the last search succeeded and its
     * page info reports a next page. Otherwise it waits 1500 ms on the calling thread's looper and
     * then ends load-more if hasMore is true.
     */
    override fun onLoadMoreRequested() {
        com.microsoft.clarity.xl.e.b("onLoadMoreRequested")
        if (!loadingMore && hasMore && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            searchMarketPlace(
                binding.p.c.text!!.toString(),
                lastResponse!!.page.nextPage,
                lastResponse!!.page.datetime,
                false
            )
        } else {
            Handler().postDelayed({
                if (hasMore) feedAdapter!!.loadMoreEnd(true)
            }, 1500)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        v.P(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgToolBack -> {
                v.a2(this, view)
                onBackPressed()
            }
            R.id.imgToolCross -> {
                // Right after text edits the icon acts as search. Otherwise it clears the text,
                // resets lastResponse and reloads recent searches.
                if (searchPending) {
                    scheduleSearch()
                } else {
                    lastResponse = null
                    // setText("") also fires onTextChanged with length 0, which hides d and n and
                    // sets searchPending.
                    binding.p.c.setText("")
                    searchPending = true
                    loadRecentSearches()
                    binding.c.visibility = View.VISIBLE
                    binding.p.e.setImageResource(R.drawable.search_btn)
                    v.L3(this, view)
                }
            }
            R.id.layNoData -> {
                v.a2(this, view)
            }
        }
    }

    /**
     * With an action bar, the title is wrapped in a SpannableString whose span covers its whole
     * length and passed on. Without one, the default setTitle is used.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val spannablecount = SpannableString(title)
            spannablecount.setSpan(
                ResourcesCompat.getFont(applicationContext,
                    R.font.roboto_slab_regular),
                0,
                spannablecount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = spannablecount
            v.M(spannablecount.toString(), supportActionBar, this@ActivityMarketSearchKt)
        } else {
            super.setTitle(title)
        }
    }

    override fun onStop() {
        super.onStop()
        // Passes each tag string that this class uses with d7.a.b, then cancels the debounce
        // timer. searchQueued is left as it was, so onStart can resume a search that had not
        // fired.
        com.microsoft.clarity.d7.a.a("setMarketPlaceFeedLike")
        com.microsoft.clarity.d7.a.a("setMarketPlaceFeedBookMark")
        com.microsoft.clarity.d7.a.a("getMarketPlaceFeed")
        com.microsoft.clarity.d7.a.a("getMarketPlaceFormData")
        com.microsoft.clarity.d7.a.a("getRecentSearch")
        searchTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before rescheduling, and scheduleSearch sets it again for the new
        // timer.
        if (searchQueued) {
            searchQueued = false
            scheduleSearch()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            v.P(this)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadFormData() {
        // The -1, -1 arguments are sent unchanged. On error only d is hidden; the search screen
        // works without categories.
        binding.e.visibility = View.VISIBLE

        com.microsoft.clarity.d7.a.b(
            "getMarketPlaceFormData",
            NorviRex.apiService.getMarketPlaceFormData(
                v.m4(this), NorviRex.getInstance().accessToken2, -1, -1), object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                    if (errorResponse != null) {
                        binding.e.visibility = View.GONE
                        com.microsoft.clarity.xl.e.b("err $errorResponse")
                        binding.f.visibility = View.GONE
                        return
                    }

                    binding.e.visibility = View.GONE
                    com.microsoft.clarity.xl.e.b("Response  " + baseResponse!!.getData())
                    val data = baseResponse.getData() as JsonObject
                    com.microsoft.clarity.xl.e.b("getMarketPlaceFormData $data")
                    val gson = Gson()
                    formData = gson.fromJson(data.toString(), MarketPlaceFormData::class.java)
                    // The category list appears only when the parsed form data has a non-empty
                    // categoryData.
                    if(formData==null || formData?.categoryData.isNullOrEmpty()){
                        binding.f.visibility = View.GONE
                    }else{
                        binding.f.visibility = View.VISIBLE

                        categoryAdapter = CategoryAdapterKt(this@ActivityMarketSearchKt, R.layout.raw_post_category, formData?.categoryData!!, 1)
                        binding.h.adapter = categoryAdapter
                        binding.h.isNestedScrollingEnabled = false
                    }

                }
            })
    }

    private fun loadRecentSearches() {
        // Logged-out users never request recent searches, and that section stays hidden.
        if (NorviRex.getInstance().isUserLoggedOut) {
            binding.g.visibility = View.GONE
            return
        }
        com.microsoft.clarity.d7.a.b(
            "getRecentSearch",
            NorviRex.apiService.getRecentSearch(
                v.m4(this), NorviRex.getInstance().accessToken2), object : com.microsoft.clarity.d7.n() {
                override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (errorResponse != null) {
                        com.microsoft.clarity.xl.e.b("err $errorResponse")
                        binding.g.visibility = View.GONE
                        return
                    }
                    com.microsoft.clarity.xl.e.b("getRecentSearch  " + baseResponse!!.getData())
                    val jsonArray = baseResponse.jsonArray
                    val tags = ArrayList<String>()
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            // optString turns non-string entries into their string form, so each
                            // entry in the array becomes a chip.
                            val tag = jsonArray.optString(i)
                            tags.add(tag)
                        }
                    }
                    // An empty or missing array hides the section, and recentSearchAdapter keeps
                    // any earlier value.
                    if (tags.isNotEmpty()) {
                        binding.g.visibility = View.VISIBLE
                        recentSearchAdapter =
                            RecentSearchAdapterKt(R.layout.raw_recent_search, tags)
                        binding.j.adapter = recentSearchAdapter
                        binding.j.isNestedScrollingEnabled = false
                    } else {
                        binding.g.visibility = View.GONE
                    }
                }
            })
    }

    // ---------- Share ----------
    fun shareFromView(view: View?) {
        if (view == null) return
        openShareIntent(view)
    }

    fun openShareIntent(view: View?) {
        // The share text is formatted from shareTitle and linkText; when v.l2 holds for the title,
        // an empty string takes its place. The same captured bitmap goes either to v.c4 or to a
        // ShareBottomSheetFragment with the extras below.
        if (view == null) return

        val shareText = if (v.l2(shareTitle))
            getString(R.string.share_market_place_post, "", linkText) else
            getString(R.string.share_market_place_post, shareTitle, linkText)

        if (shareAsImage) {
            v.c4(this@ActivityMarketSearchKt, captureShareBitmap(view), shareText)
        } else {
            val string = getString(R.string.market_place)
            val dialog = ShareBottomSheetFragment.newInstance(captureShareBitmap(view))
            var extras = Bundle()
            extras.putString("extra_share_type", "image/*")
            extras.putString("dialog_title", "Share via")
            extras.putString("extra_share_text", shareText)
            extras.putBoolean("extra_is_share", true)
            extras.putString("extra_share_content_type", "NewsFeed share")
            extras.putString("extra_share_content_name", string)
            dialog.arguments = extras
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the sheet be added even after the activity's state has
            // been saved.
            fragmentTransaction.add(dialog, dialog.tag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Stacks a logo, the card and an 80 px text strip on a white bitmap. For a 100 px tall logo
     * and a 600 px card, the bitmap is 780 px tall: the logo sits centred at y 10, the card at y
     * 120 and the strip at y 730, with its centred text on baseline 30 within the strip. A view
     * with zero width or height makes createBitmap throw, and the method then returns null.
     */
    private fun captureShareBitmap(view: View?): Bitmap? {
        return try {
            var bmp = Bitmap.createBitmap(view!!.width, view.height, Bitmap.Config.ARGB_8888)
            val bmp1 = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            var canvas = Canvas(bmp)
            view.draw(canvas)
            val bmp2 = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            canvas = Canvas(bmp2)

            val tfRegularDefault: Typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
            val textDefault = Paint()
            textDefault.color = ContextCompat.getColor(this, R.color.black_text)
            textDefault.textAlign = Paint.Align.CENTER
            textDefault.typeface = tfRegularDefault
            textDefault.textSize = 40f
            canvas.drawText(getString(R.string.website_link), (canvas.width / 2).toFloat(), 30f, textDefault)

            val finalBitmap = Bitmap.createBitmap(
                bmp.width,
                bmp.height + bmp1.height + bmp2.height,
                Bitmap.Config.ARGB_8888
            )
            canvas = Canvas(finalBitmap)
            canvas.drawColor(ContextCompat.getColor(this, R.color.white))

            canvas.drawBitmap(bmp1, (bmp.width / 2 - bmp1.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(bmp, 0f, (bmp1.height + 20).toFloat(), null)
            canvas.drawBitmap(bmp2, 0f, (bmp1.height + bmp.height + 30).toFloat(), null)
            finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onSubCategorySelected(model: SubCategoryData) {
        // Stores the picked sub-category's id and name, then schedules a search, which now passes
        // the text check even when the text is empty.
        searchCategoryId = model?.subCategoryMasterId
        searchCategoryName = model?.subCategoryName
        scheduleSearch()
    }

    /**
     * Resets to no sub-category without starting a new search, so the current results stay on
     * screen.
     */
    override fun onSubCategoryDeselected(model: SubCategoryData) {
        searchCategoryName = ""
        searchCategoryId = -1
    }

    override fun onBrandClick(model: MarketBrandDataModel?) = Unit

    override fun onSelectionCleared() = Unit

    override fun onFeedAction(actionName: String?, data: String?, feed: MarketPlaceFeed?) = Unit

    /**
     * Acts on the post's contactType, compared ignoring case. For CALL_ME it dials, for
     * WHATSAPP_ME it calls v.f4, for CHAT it opens chat when logged in, for EMAIL_ME it opens a
     * mail chooser, and for WEBSITE it opens the link.
     */
    private fun handleContactClick(feed: MarketPlaceFeed) {

        // A missing contactType, like an unknown one, does nothing.
        if(feed.marketPlaceData?.contactType.equals("CALL_ME", true)) {
            try {
                // The dial number is countryCode followed directly by mobile: 44 and 7000 give
                // tel:447000. If no app can take the intent, the exception leads to
                // error_device_not_supported.
                val callNumber = Uri.parse("tel:${feed.marketPlaceData?.countryCode}${feed.marketPlaceData?.mobile}")
                val intent = Intent(Intent.ACTION_DIAL, callNumber)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                g.A(this, getString(R.string.error_device_not_supported))
            }
        }else if(feed.marketPlaceData?.contactType.equals("WHATSAPP_ME", true)){
            v.f4(this, "" , "${feed.marketPlaceData?.countryCode}${feed.marketPlaceData?.mobile}")
        }else if(feed.marketPlaceData?.contactType.equals("CHAT", true)){
            if (NorviRex.getInstance().isUserLoggedOut) {
                g.H(this@ActivityMarketSearchKt, getString(R.string.please_login_msg))
            } else {
                val intent = Intent(this@ActivityMarketSearchKt, ChatActivity::class.java)
                intent.putExtra("playerId", feed.marketPlaceData?.userId)
                intent.putExtra("isFromSource", "search")
                startActivity(intent)
            }
        }else if(feed.marketPlaceData?.contactType.equals("EMAIL_ME", true)){
            try {
                ShareCompat.IntentBuilder(this@ActivityMarketSearchKt)
                    .setType("message/rfc822")
                    .addEmailTo(feed.marketPlaceData?.email ?: "")
                    .setSubject(feed.marketPlaceData?.title)
                    .setText("")
                    .setChooserTitle("Email")
                    .startChooser()
            } catch (e: Exception) {

            }
        }else if(feed.marketPlaceData?.contactType.equals("WEBSITE", true)){
            // The link is opened only when v.l2 does not hold for websiteUrl.
            if(!v.l2(feed.marketPlaceData?.websiteUrl)){
                openLink(feed.marketPlaceData?.websiteUrl!!)
            }
        }
    }

    private fun openSellerProfile(){
        if (NorviRex.getInstance().isUserLoggedOut) {
            g.H(this@ActivityMarketSearchKt, getString(R.string.please_login_msg))
        } else {
            // Logged-out users get the login message instead; the result code is 3.
            startActivityForResult(Intent(this, SellerProfileActivityKt::class.java), sellerRequestCode)
            v.e(this, true)

        }
    }

    /**
     * The action sent depends on the state at tap time: isLike 1 sends "unlike", anything else
     * sends "like". The local count and flag change only in LikeResultCallback, after a successful
     * response, and it finds the item by identity.
     */
    private fun toggleLike(feed: MarketPlaceFeed?, position: Int, view: View) {
        com.microsoft.clarity.xl.e.b("is like " + feed?.isLike.toString())
        com.microsoft.clarity.d7.a.b(
            "setMarketPlaceFeedLike",
            NorviRex.apiService.setMarketPlaceFeedLikeViaGet(
                v.m4(this@ActivityMarketSearchKt),
                NorviRex.getInstance().accessToken2,
                feed?.id,
                if (feed?.isLike == 1) "unlike" else "like"
            ),
            LikeResultCallback(position, this@ActivityMarketSearchKt, view, feed)
        )
    }

    /**
     * isBookmark 1 sends "unbookmark", anything else sends "bookmark". The local flag flips only
     * in BookmarkResultCallback after success, and only if the same item is still in the adapter's
     * data.
     */
    private fun toggleBookmark(feed: MarketPlaceFeed?, position: Int, view: View) {
        com.microsoft.clarity.xl.e.b("is Bookmark " + feed?.isBookmark.toString())
        com.microsoft.clarity.d7.a.b(
            "setMarketPlaceFeedBookMark",
            NorviRex.apiService.setMarketPlaceFeedBookmarkAlt(
                v.m4(this@ActivityMarketSearchKt),
                NorviRex.getInstance().accessToken2,
                feed?.id,
                if (feed?.isBookmark == 1) "unbookmark" else "bookmark"
            ),
            BookmarkResultCallback(position, this@ActivityMarketSearchKt, view, feed)
        )
    }
}
