package com.norvirex.norvirex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationAdapter
import com.norvirex.norvirex.booking.BookCoachAdapter
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.microsoft.clarity.b7.g1
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.v6
import com.microsoft.clarity.o8.m
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

class SearchResultsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.FeedActionListener, g1 {
    private var binding: v6? = null
    var dialogHelper: m? = null
    private var loading = false
    private var loaded = false
    private var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    var bookCoachAdapter: BookCoachAdapter? = null
    var cricketShopAdapter: CricketShopAdapter? = null
    var streamProviderAdapter: StreamProviderAdapter? = null
    var associationAdapter: AssociationAdapter? = null
    var feeds = ArrayList<MarketPlaceFeed>()
    var tournaments = ArrayList<TournamentModel>()
    var bookCoaches = ArrayList<BookCoachModel>()
    var streamProviders = ArrayList<StreamProviderModel>()
    private var lastResponse: BaseResponse? = null
    var keyword: String = ""

    companion object {
        fun newInstance(query: String): SearchResultsFragment {
            val f = SearchResultsFragment()
            f.setQuery(query)
            return f
        }
    }

    fun loadFeeds(json: JSONArray?, isSwipeToRefresh: Boolean) {
        // Results that arrive after the view is detached or hidden are dropped entirely, so they
        // never reach feeds or the adapter.
        if (!isVisible || !isAdded) {
            return
        }
        try {
            if (isSwipeToRefresh) {
                feeds.clear()
            }
            binding?.t?.visibility = View.GONE
            if (marketPlaceFeedAdapter == null) {
                binding?.n?.setPadding(
                    0,
                    v.y(activity, 8),
                    0,
                    v.y(activity, 8)
                )
                binding?.n?.layoutManager = LinearLayoutManager(activity)
            }
            binding?.n?.visibility = View.VISIBLE

            val responseList = ArrayList<MarketPlaceFeed>()
            if (json != null) {
                val len = json.length()
                for (i in 0 until len) {
                    val jsonObject = json.getJSONObject(i)
                    val user = MarketPlaceFeed(jsonObject)
                    // Feeds whose item type is 0 are skipped; only non-zero types are shown in the
                    // list.
                    if (user.getItemType() != 0) {
                        responseList.add(user)
                    }
                }
            }

            // The first call builds the adapter around the shared feeds list, so the data is added
            // to feeds before the adapter is created. Later calls only refresh or append through
            // the adapter.
            if (marketPlaceFeedAdapter == null) {
                feeds.addAll(responseList)
                marketPlaceFeedAdapter = MarketPlaceFeedAdapter(
                    this,
                    feeds
                )
                marketPlaceFeedAdapter?.setFromSearch(true)
                marketPlaceFeedAdapter?.setEnableLoadMore(true)
                binding?.n?.adapter = marketPlaceFeedAdapter

                binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // Clicks that arrive before the adapter exists are ignored.
                        if (getFeedAdapter() == null) {
                            return
                        }
                        val properPosition = position
                        val feed: MarketPlaceFeed? =
                            if (getFeedAdapter() != null && getFeedAdapter()!!.data != null) {
                                // The adapter position is used directly as the data index, so the
                                // list is assumed to have no header rows that would shift
                                // positions.
                                getFeedAdapter()!!.data[properPosition]
                            } else {
                                null
                            }
                        val i = Intent(activity, MarketPlacePostDetailActivity::class.java)
                        i.putExtra("market_place_id", feed?.marketPlaceId)
                        startActivity(i)
                        v.e(activity, true)
                    }

                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int
                    ) {
                        if (getFeedAdapter() == null) {
                            return
                        }
                        val properPosition = position
                        val feed: MarketPlaceFeed? =
                            if (getFeedAdapter() != null && getFeedAdapter()!!.data != null) {
                                getFeedAdapter()!!.data[properPosition]
                            } else {
                                null
                            }
                        when (view?.id) {
                            R.id.layAction -> {
                                if (!NorviRex.getInstance().isUserLoggedOut) {
                                    val user = NorviRex.getInstance().currentUser
                                    // The seller check compares the seller ID as an Int with the
                                    // current user's seller ID. Only the post's own seller gets
                                    // the owner share path; everyone else sees the feed.
                                    if (user.getSellerId() == feed?.marketPlaceData?.sellerId?.toInt()) {
                                        setSearchMode(true)
                                        setEmptyMessage("https://shop.example/market-place/${feed?.marketPlaceId}/${feed?.marketPlaceData?.title}")
                                        setHeaderView(adapter?.getViewByPosition(getBinding()?.n, position, R.id.layCenterCard))
                                        setStatus(feed?.marketPlaceData?.title ?: "")
                                        // The share view is only set up when the card view at this
                                        // position can be found, such as while it is still laid
                                        // out on screen.
                                        if (getHeaderView() != null) {
                                            v.w(activity, view?.findViewById(R.id.tvShare))
                                            // Spaces in the title are replaced with hyphens, so
                                            // the shared link path has no spaces. For example,
                                            // title "Bat Set" becomes ".../Bat-Set".
                                            setEmptyMessage(getEmptyMessage()?.replace(" ", "-"))
                                            setupViewFor(getHeaderView())
                                        }
                                    } else {
                                        showFeed(feed)
                                    }
                                } else {
                                    showFeed(feed)
                                }
                            }

                            R.id.layLike -> {
                                if (NorviRex.getInstance().isUserLoggedOut) {
                                    activity?.let {
                                        g.H(
                                            it,
                                            getString(R.string.please_login_msg)
                                        )
                                    }
                                } else {
                                    handleFeedClick(feed, position, view)
                                }
                            }

                            R.id.layShare -> {
                                setEmptyMessage(
                                    "https://shop.example/market-place/"+feed?.marketPlaceId+"/"+feed?.marketPlaceData?.title
                                )
                                setSearchMode(false)
                                setHeaderView(adapter?.getViewByPosition(getBinding()?.n, position, R.id.layCenterCard))
                                setStatus(feed?.marketPlaceData?.title ?: "")
                                if (getHeaderView() != null) {
                                    v.w(activity, view?.findViewById(R.id.tvShare))
                                    setEmptyMessage(getEmptyMessage()?.replace(" ", "-"))
                                    setupViewFor(getHeaderView())
                                }
                            }

                            R.id.layLikes -> {

                                // The likers list only opens when the post has at least one like.
                                if ((feed?.totalLikes ?: 0) > 0) {
                                    val i = Intent(activity, ViewAllPlayerActivity::class.java)
                                    i.putExtra("is_suggested", false)
                                    i.putExtra("is_market_place", true)
                                    i.putExtra("extra_news_feed_id", feed?.id)
                                    startActivity(i)
                                }
                            }

                            R.id.rtlSavedCollection -> {
                                reloadAll()
                            }

                            R.id.cvCity -> {
                                // Toggling the full city list only makes sense when there is more
                                // than one city. With zero or one city, the tap does nothing.
                                if (feed?.marketPlaceData?.cities != null && (feed.marketPlaceData?.cities?.size ?: 0) > 1) {
                                    feed.isShowAllCities = true
                                    getFeedAdapter()?.notifyItemChanged(position)
                                }
                            }

                            R.id.rvCities -> {
                                if (feed?.marketPlaceData?.cities != null && (feed.marketPlaceData?.cities?.size ?: 0) > 1) {
                                    feed.isShowAllCities = false
                                    getFeedAdapter()?.notifyItemChanged(position)
                                }
                            }

                            R.id.imgBookMark -> {
                                // Logged-out users get a login prompt instead of a bookmark
                                // request.
                                if (NorviRex.getInstance().isUserLoggedOut) {
                                    activity?.let {
                                        g.H(
                                            it,
                                            getString(R.string.please_login_msg)
                                        )
                                    }
                                } else {
                                    handleFeedAction(feed, position, view)
                                }
                            }
                        }
                    }
                })

                marketPlaceFeedAdapter?.setOnLoadMoreListener(this, binding?.n)
                if (lastResponse != null) {
                    // When the previous response carries no paging data, there is nothing more to
                    // fetch, so load-more is ended straight away for a freshly built list.
                    if (!lastResponse?.hasPage()!!) {
                        marketPlaceFeedAdapter?.loadMoreEnd(true)
                    }
                }
            } else {
                if (isSwipeToRefresh) {
                    // On swipe-to-refresh the adapter data and feeds are both cleared, and the new
                    // page replaces them with setNewData. Load-more is re-enabled, since a refresh
                    // starts paging again from the first page.
                    marketPlaceFeedAdapter?.data?.clear()
                    feeds.clear()
                    feeds.addAll(responseList)
                    marketPlaceFeedAdapter?.setNewData(responseList)
                    marketPlaceFeedAdapter?.setEnableLoadMore(true)
                } else {
                    // Without a refresh the page is appended to the end, and the load-more footer
                    // is marked complete so the next request can fire.
                    marketPlaceFeedAdapter?.addData(responseList)
                    marketPlaceFeedAdapter?.loadMoreComplete()
                }
            }
            if (lastResponse != null) {
                if (lastResponse?.hasPage()!!) {
                    // A next page of 0 means the server has no further pages, so load-more is
                    // ended even though paging data exists.
                    if (lastResponse!!.page.nextPage == 0L) {
                        marketPlaceFeedAdapter?.loadMoreEnd(true)
                    }
                }
            }
            // loaded and loading are only updated when parsing succeeds. If a JSONException is
            // thrown, they keep their old values and onLoadMoreRequested keeps falling through to
            // the delayed reload.
            loaded = true
            loading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The empty-state check runs even after a parse failure, so an empty feeds list still
        // shows the search error message.
        binding?.m?.visibility = View.GONE
        updateEmptyState(feeds.isEmpty(), getString(R.string.search_error))
    }

    fun toggleBookmark(feed: MarketPlaceFeed?, position: Int, container: View?) {
        e.b("is Bookmark ${feed?.isBookmark}")
        // The call is tagged "setMarketPlaceFeedLike", which is the same tag onStop cancels, so
        // bookmark requests stop when the fragment stops.
        a.b("setMarketPlaceFeedLike", NorviRex.apiService.setMarketPlaceFeedBookmark(
            v.m4(activity),
            NorviRex.getInstance().accessToken2,
            feed?.id,
            if (feed?.isBookmark == 1) "unbookmark" else "bookmark"
        ), object : n() {
                override fun a(errMsg: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The callback can land after the fragment is detached, so it returns before
                    // touching the adapter or the activity.
                    if (!isAdded) {
                        return
                    }
                    if (errMsg != null) {
                        e.b("err $errMsg")
                        return
                    }
                    try {
                        val resp = baseResponse?.jsonObject
                        if (resp != null) {
                            e.b("setMarketPlaceFeedLike $resp")
                            e.b("POSITION  $position")
                            v.w(activity, container)
                            // The new state is derived from the bookmark value captured before the
                            // request: 1 becomes 0 and anything else becomes 1.
                            // isViewSavedCollection is set to true only when the post was
                            // bookmarked before, meaning it is now unbookmarked.
                            getFeedAdapter()?.data?.get(position)?.isBookmark = if (feed?.isBookmark == 1) 0 else 1
                            getFeedAdapter()?.data?.get(position)?.isViewSavedCollection =
                                feed?.isBookmark == 1
                            getFeedAdapter()?.notifyItemChanged(position)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement m for dialogHelper to be set. Otherwise the cast
            // fails, only a log line is written, and dialogHelper stays null.
            dialogHelper = context as m
        } catch (ex: ClassCastException) {
            e.c("TAG", "must implement RefreshScroreBoard")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = v6.c(inflater, container, false)
        return binding?.b()
    }

    override fun onLoadMoreRequested() {
        e.b("onLoadMoreRequested")
        // The next page is only requested when no request is in flight, a first page has loaded,
        // and the last response reports a next page. The page number and datetime are passed
        // through so later pages line up with the first result set.
        if (!loading && loaded && lastResponse != null && lastResponse?.hasPage()!! && lastResponse?.page?.hasNextPage()!!) {
            performGlobalSearch(
                lastResponse?.page?.nextPage, lastResponse?.page?.datetime, false
            )
        } else {
            // In every other case, a reload check runs after 1.5 seconds instead of fetching. This
            // handler is tied to the thread's looper and is not cancelled when the view is
            // destroyed.
            Handler().postDelayed({
                reloadIfLoaded()
            }, 1500)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared here so the destroyed view hierarchy is not kept; every use goes
        // through binding? and becomes a no-op afterwards.
        binding = null
    }

    override fun onStop() {
        // Pending requests under these tags are cancelled when the fragment stops, so late
        // callbacks are not delivered to a fragment that is no longer visible.
        a.a("get-custom-token")
        a.a("get_match_type")
        a.a("globalSearchAll")
        a.a("setMarketPlaceFeedLike")
        a.a("endorse-player")
        a.a("getPlayerTeams")
        a.a("getTeamPlayer")
        super.onStop()
    }
}
