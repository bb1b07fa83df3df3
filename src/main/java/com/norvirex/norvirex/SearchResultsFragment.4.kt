package com.norvirex.norvirex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookCoachAdapter
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.marketplace.SellerProfileActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.microsoft.clarity.b7.g1
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.g0.p1
import com.microsoft.clarity.o7.v6
import com.microsoft.clarity.o8.m
import com.microsoft.clarity.up.t
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

import org.json.JSONArray
import org.json.JSONException

class SearchResultsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.FeedActionListener, g1 {

    private var binding: v6? = null
    private var isInitialized: Boolean = false
    private var sessionTag: String = ""
    private var pendingQuery: String = ""
    private var dialogHelper: m? = null

    private var tournamentAdapter: TournamentAdapter? = null
    private var tournaments = ArrayList<TournamentModel>()
    private var lastResponse: BaseResponse? = null

    //Coach
    private var bookCoachAdapter: BookCoachAdapter? = null
    private var loading = false
    private var loaded = false
    private var bookCoaches = ArrayList<BookCoachModel>()

    private var cricketShopAdapter: CricketShopAdapter? = null
    private var streamProviderAdapter: StreamProviderAdapter? = null
    private var streamProviders = ArrayList<StreamProviderModel>()

    companion object {
        // The query is stored on the instance before it is returned, so it is set before the
        // fragment is attached.
        fun newInstance(query: String?): SearchResultsFragment {
            val fragment = SearchResultsFragment()
            fragment.setQuery(query)
            return fragment
        }
    }

    fun handleContactAction(feed: MarketPlaceFeed?) {
        when {
            t.r(feed?.marketPlaceData?.contactType, "CALL_ME", true) -> {
                try {
                    val number = Uri.parse("tel:" + feed?.marketPlaceData?.countryCode + feed?.marketPlaceData?.mobile)
                    val callIntent = Intent(Intent.ACTION_DIAL, number)
                    // The dial screen is opened without placing the call. If no app on the device
                    // can handle tel: links, the exception is caught and a not-supported message
                    // is shown.
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(callIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity?.let { g.A(it, getString(R.string.error_device_not_supported)) }
                }
            }

            t.r(feed?.marketPlaceData?.contactType, "WHATSAPP_ME", true) -> {
                v.f4(activity, "", feed?.marketPlaceData?.countryCode + feed?.marketPlaceData?.mobile)
            }

            t.r(feed?.marketPlaceData?.contactType, "CHAT", true) -> {
                // Chat needs a signed-in user; logged-out users only get a login prompt.
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    activity?.let { g.H(it, getString(R.string.please_login_msg)) }
                } else {
                    val intent = Intent(requireActivity(), ChatActivity::class.java)
                    intent.putExtra("playerId", feed?.marketPlaceData?.userId)
                    intent.putExtra("isFromSource", "search")
                    startActivity(intent)
                }
            }

            t.r(feed?.marketPlaceData?.contactType, "EMAIL_ME", true) -> {
                try {
                    activity?.let {
                        p1.d(it)
                            .i("message/rfc822")
                            .a(feed?.marketPlaceData?.email ?: "")
                            .g(feed?.marketPlaceData?.title)
                            .h("")
                            .f("Email")
                            .j()
                    }
                } catch (e: Exception) {
                }
            }

            t.r(feed?.marketPlaceData?.contactType, "WEBSITE", true) -> {
                if (!v.l2(feed?.marketPlaceData?.websiteUrl)) {
                    v.V2(activity, feed?.marketPlaceData?.websiteUrl)
                }
            }
        }
    }

    fun openSellerProfile() {
        // Logged-out users are sent down the sign-in path instead of to the seller profile.
        if (NorviRex.getInstance().isUserLoggedOut()) {
            v.W2(activity)
        } else {
            startActivity(Intent(activity, SellerProfileActivityKt::class.java))
            v.e(activity, true)
        }
    }

    fun shareFeed(view: View?) {
        if (view == null) return

        // With no session tag, the share text is built with an empty first argument in place of
        // the tag.
        val message = if (v.l2(sessionTag)) {
            getString(R.string.share_market_place_post, "", pendingQuery) + " " + getString(R.string.share_via_app)
        } else {
            getString(R.string.share_market_place_post, sessionTag, pendingQuery) + " " + getString(R.string.share_via_app)
        }

        // Once initialized, the image and text are shared straight away; otherwise a bottom sheet
        // is shown with the same text.
        if (isInitialized) {
            v.c4(activity, captureShareImage(view), message)
        } else {
            val name = getString(R.string.market_place)
            val shareFragment = ShareBottomSheetFragment.newInstance(captureShareImage(view))
            val bundle = Bundle().apply {
                putString("extra_share_type", "image/*")
                putString("dialog_title", "Share via")
                putString("extra_share_text", message)
                putBoolean("extra_is_share", true)
                putString("extra_share_content_type", "NewsFeed share")
                putString("extra_share_content_name", name)
            }

            shareFragment.arguments = bundle

            // The sheet is only committed while the fragment is added, because
            // childFragmentManager cannot be used before attach or after detach.
            if (isAdded) {
                val transactionManager = childFragmentManager.beginTransaction()
                transactionManager.add(shareFragment, shareFragment.tag)
                transactionManager.commitAllowingStateLoss()
            }
        }
    }

    fun showCoaches(array: JSONArray?, isRefresh: Boolean) {
        // Results that arrive while the fragment is hidden or detached are ignored and nothing is
        // cleared.
        if (!isVisible || !isAdded) return
        if (isRefresh) {
            bookCoaches?.clear()
        }

        binding?.t?.visibility = View.GONE
        // Padding, the header view and the layout manager are set up only once, before the adapter
        // exists.
        if (bookCoachAdapter == null) {
            binding?.n?.setPadding(0, v.y(activity, 4), 0, v.y(activity, 8))
            binding?.m?.visibility = View.VISIBLE
            binding?.n?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.n?.visibility = View.VISIBLE

        // Check for Booking Data
        val model = ArrayList<BookCoachModel>()
        if (array != null) {
            try {
                // If one entry fails to parse, the loop stops there, and only the coaches parsed
                // before it are shown.
                for (i in 0 until array.length()) {
                    val json = array.getJSONObject(i)
                    model.add(BookCoachModel(json))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


        binding?.m?.visibility = View.GONE
        // On the first batch the adapter is built over bookCoaches itself, so later edits to that
        // list are the adapter's data.
        if (bookCoachAdapter == null) {
            bookCoaches?.addAll(model)

            bookCoachAdapter = BookCoachAdapter(activity, R.layout.raw_book_coaching, bookCoaches)
            bookCoachAdapter?.setEnableLoadMore(true)
            binding?.n?.adapter = bookCoachAdapter

            binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                    val data = (bookCoachAdapter?.data?.get(i))
                    if (data != null) {
                        val intent = Intent(activity, CoachDetailActivity::class.java)
                        intent.putExtra("centerId", data.centerId)
                        intent.putExtra("title", data.centerName)
                        // Zero coordinates are sent because no location is known on this screen.
                        intent.putExtra("key_eco_latitude", 0.0)
                        intent.putExtra("key_eco_longitude", 0.0)
                        startActivity(intent)
                    }
                }
            })

            bookCoachAdapter?.setOnLoadMoreListener(this, binding?.n)
            // With no page info in the last response, load-more is ended at once after the adapter
            // is first created.
            lastResponse?.let {
                if (!it.hasPage()) {
                    bookCoachAdapter?.loadMoreEnd(true)
                }
            }
        } else {
            // A refresh replaces both the backing list and the adapter data with the new batch and
            // reopens load-more; otherwise the batch is appended and the pending load-more is
            // marked complete.
            if (isRefresh) {
                bookCoachAdapter?.data?.clear()
                bookCoaches?.clear()

                bookCoaches?.addAll(model)
                bookCoachAdapter?.setNewData(model)
                bookCoachAdapter?.setEnableLoadMore(true)
            } else {
                bookCoachAdapter?.addData(model)
                bookCoachAdapter?.loadMoreComplete()
            }
        }

        lastResponse?.let {
            if (it.hasPage()) {
                val currentPage = it.page.nextPage
                // A nextPage of 0 means the server has no further pages, so load-more is closed
                // even though a page object exists.
                if (currentPage == 0L) {
                    bookCoachAdapter!!.loadMoreEnd(true)
                }
            }
        }

        // Clearing loading lets the next load-more request go out; the empty state is then based
        // on the whole accumulated list, not just this batch.
        loaded = true
        loading = false
        updateEmptyState(bookCoaches.isNullOrEmpty(), getString(R.string.search_error))
    }

    fun favoriteTournament(position: Int) {
        val model = tournamentAdapter?.data?.get(position)
        if (model != null) {
            // The request carries 0 to unfavourite a tournament whose isFavourite is 1, and 1
            // otherwise, since -0 is just 0.
            val endorseRequest = SetTournametAsFavoriteRequest(model.tournamentId, if (model.isFavourite == 1) -0 else +1)

            a.b("endorse-player",
                NorviRex.apiService.Y6(
                    v.m4(activity),
                    NorviRex.getInstance().accessToken2,
                    endorseRequest
                ),
                TournamentFavoriteCallback(endorseRequest, this, model, position)
            )
        }
    }

    fun likeFeed(feed: MarketPlaceFeed?, i: Int, view: View) {
        e.b("is like ${feed?.isLike}")
        a.b("setMarketPlaceFeedLike",
            NorviRex.apiService.C3(
                v.m4(activity),
                NorviRex.getInstance().accessToken2,
                feed?.id,
                if (feed != null && feed.isLike == 1)
                    "unlike"
                else
                    "like"
            )
          , object : n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached, when activity and the
                // adapter views are gone, so such results are dropped.
                if (!isAdded) return

                if (err != null) {
                    e.b("err $err")
                } else {
                    try {
                        baseResponse?.jsonObject?.let {
                            e.b("setMarketPlaceFeedLike $it")
                            e.b("POSITION  $i")
                            v.w(activity, view.findViewById<View>(R.id.tvLike))
                            // The item is looked up again by position at response time rather than
                            // reusing the feed argument, so the change lands on what the adapter
                            // currently holds at i.
                            val feedItem = getFeedAdapter()?.data?.get(i)

                            if (feedItem != null) {
                                // The new count and the flipped flag are both taken from the feed
                                // passed in, as it was before the request. Totals are worked out
                                // before isLike is flipped below, so if feed and feedItem are the
                                // same object the count still sees the old flag; for example 5
                                // likes with isLike 1 becomes 4.
                                feedItem.totalLikes = if (feed != null && feed.isLike == 1) {
                                    feed.totalLikes - 1
                                } else {
                                    feed?.totalLikes?.plus(1) ?: 1
                                }
                            }

                            getFeedAdapter()?.data?.get(i)?.isLike = if (feed != null && feed.isLike == 1) {
                                0
                            } else {
                                1
                            }
                            getFeedAdapter()?.notifyItemChanged(i)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

}
