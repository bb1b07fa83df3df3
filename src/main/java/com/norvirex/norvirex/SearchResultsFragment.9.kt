package com.norvirex.norvirex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.association.AssociationAdapter
import com.norvirex.norvirex.booking.BookCoachAdapter
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.booking.BookUmpireAdapter
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.SponsorPromotion
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.search.SearchPlayerAdapter
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.microsoft.clarity.b7.g1
import com.microsoft.clarity.o7.v6
import com.microsoft.clarity.o8.m
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SearchResultsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.FeedActionListener, g1 {

    companion object {
        /**
         * The query is stored before the fragment is attached and later selects the service label.
         */
        fun newInstance(query: String?): SearchResultsFragment {
            val f = SearchResultsFragment()
            f.setSearchQuery(query)
            return f
        }
    }

    private var isRefreshing = false
    private var dialogHelper: m? = null
    private var loaded = false
    private var lastResponse: BaseResponse? = null
    private var loading = false
    private var multiEmptyView: View? = null
    private var isInitialized = false
    private var binding: v6? = null

    private var tournaments: ArrayList<TournamentModel>? = ArrayList()
    private var bookGrounds: ArrayList<BookGroundModel>? = ArrayList()
    private var bookCoaches: ArrayList<BookCoachModel>? = ArrayList()
    private var streamProviders: ArrayList<StreamProviderModel>? = ArrayList()

    // Service type id used to pick the label shown by the umpire/scorer/commentator adapter
    private var query: String? = ""
    private var category: String? = ""
    private var filterText: String? = ""
    private var currentKeyword: String? = ""
    private var lastKeyword: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private var searchTeamAdapter: SearchTeamAdapter? = null
    private var playerAdapter: SearchPlayerAdapter? = null
    private var tournamentAdapter: TournamentAdapter? = null
    private var myMatchesAdapter: MyMatchesAdapter? = null
    private var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    private var bookUmpireAdapter: BookUmpireAdapter? = null
    private var bookCoachAdapter: BookCoachAdapter? = null
    private var bookGroundAdapter: BookGroundAdapter? = null
    private var cricketShopAdapter: CricketShopAdapter? = null
    private var organizerAdapter: TournamentOrganizerAdapter? = null
    private var streamProviderAdapter: StreamProviderAdapter? = null
    private var associationAdapter: AssociationAdapter? = null

    override fun onFeedAction(actionType: String?, data: String?, feed: MarketPlaceFeed?) {
        // Not handling feed actions in search
    }

    override fun onSponsorClick(banner: SponsorPromotion?) {
        // Not handling sponsor clicks in search
    }

    override fun onBrandClick(brand: MarketBrandDataModel?) {
        // Not handling brand clicks in search
    }

    /**
     * The flag is stored in isInitialized.
     */
    fun setSearchMode(isSearchActivity: Boolean) {
        this.isInitialized = isSearchActivity
    }

    fun setupView(view: View?) {
        if (view == null) return
        shareFeed(view)
    }

    fun getFilterType(): String? = category

    fun getFeedAdapter(): MarketPlaceFeedAdapter? = marketPlaceFeedAdapter

    fun getSearchQuery(): String? = query

    fun setSearchQuery(query: String?) {
        this.query = query
    }

    fun displayResults(response: JSONArray?, isRefresh: Boolean) {
        // Results arriving after the fragment is hidden or detached are dropped. getString and the
        // activity lookups below need an attached fragment.
        if (!isVisible || !isAdded) return
        try {
            // Cleared before parsing, so a refresh that then fails still leaves an empty list
            // behind.
            if (isRefresh) {
                bookGrounds?.clear()
            }
            binding?.t?.visibility = View.GONE
            // A null adapter marks the first display, so the list layout and spinner are set up
            // only once.
            if (bookUmpireAdapter == null) {
                binding?.n?.setPadding(0, v.y(activity, 4), 0, v.y(activity, 8))
                binding?.m?.visibility = View.VISIBLE
                val slm = LinearLayoutManager(activity)
                binding?.n?.layoutManager = slm
            }
            binding?.n?.visibility = View.VISIBLE
            val books = ArrayList<BookGroundModel>()
            // A null response runs zero times and yields an empty batch, so the empty state shows
            // if nothing was loaded before.
            for (i in 0 until (response?.length() ?: 0)) {
                val jsonObject: JSONObject = response!!.getJSONObject(i)
                val commentator = BookGroundModel()
                commentator.setCommentatorData(jsonObject)
                books.add(commentator)
            }
            // The first batch is copied into bookGrounds, and the adapter is built over that list
            // rather than over the parsed batch.
            if (bookUmpireAdapter == null) {
                bookGrounds?.addAll(books)

                bookUmpireAdapter = BookUmpireAdapter(
                    activity, R.layout.raw_book_umpire,
                    bookGrounds, ""
                )
                var period = ""
                // The query picks the label the adapter shows. "12" gives Commentated, "6" gives
                // Umpired, "11" gives Scored, and any other value leaves the label empty.
                if (query.equals("12")) {
                    period = "Commentated"
                } else if (query.equals("6")) {
                    period = "Umpired"
                } else if (query.equals("11")) {
                    period = "Scored"
                }
                bookUmpireAdapter?.setMatchPeriod(period)
                bookUmpireAdapter?.setEnableLoadMore(true)
                binding?.n?.adapter = bookUmpireAdapter

                binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        val list = bookUmpireAdapter?.data
                        // The item is cast as nullable, so a null entry leaves the click with no
                        // effect.
                        val item = list?.get(position) as BookGroundModel?
                        if (item != null) {
                            // Only a tap on the picture opens the profile photo. Other child views
                            // are ignored.
                            if (view != null && view.id == R.id.img_pic) {
                                v.J3(activity, item.profilePhoto)
                            }
                        }
                    }

                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val list = bookUmpireAdapter?.data
                        val bookUmpireModel = list?.get(position) as BookGroundModel?
                        if (bookUmpireModel != null) {
                            val intent = Intent(activity, ServicesProfileActivity::class.java)
                            // The service id is passed under the "ecosystemId" key for the profile
                            // screen.
                            intent.putExtra("ecosystemId", bookUmpireModel.serviceId)
                            startActivity(intent)
                        }
                    }
                })
                // This fragment is the load-more listener, bound to the results RecyclerView.
                bookUmpireAdapter?.setOnLoadMoreListener(this, binding?.n)

                // On first display with a response that has no page info, load-more is switched
                // off right away, since no next page can be requested.
                if (lastResponse != null && !lastResponse!!.hasPage()) {
                    bookUmpireAdapter?.loadMoreEnd(true)
                }

            } else {
                // A refresh replaces the whole list and turns load-more back on. Otherwise the
                // page is appended and the load-more spinner is released.
                if (isRefresh) {
                    bookUmpireAdapter?.data?.clear()
                    bookGrounds?.clear()
                    bookGrounds?.addAll(books)
                    bookUmpireAdapter?.setNewData(books)
                    bookUmpireAdapter?.setEnableLoadMore(true)
                } else {
                    bookUmpireAdapter?.addData(books)
                    bookUmpireAdapter?.loadMoreComplete()
                }
            }

            // A nextPage of 0 means the last page has arrived, so the footer is told loading has
            // ended. This runs after both the first-setup and later branches.
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                bookUmpireAdapter?.loadMoreEnd(true)
            }

            loaded = true
            loading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        binding?.m?.visibility = View.GONE
        // Emptiness is judged from bookGrounds, not from the adapter's data.
        val isEmpty = bookGrounds.isNullOrEmpty()
        updateEmptyState(isEmpty, getString(R.string.search_error))
    }
}
