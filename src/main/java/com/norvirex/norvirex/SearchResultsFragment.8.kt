package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.search.SearchPlayerAdapter
import com.microsoft.clarity.b7.g1
import com.microsoft.clarity.o7.v6
import com.microsoft.clarity.up.t
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

/**
 * Search results screen that fills one list (binding n) with either tournament organizers or
 * players, page by page, and acts as the load-more listener for whichever adapter is attached.
 */
class SearchResultsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.FeedActionListener, g1 {

    private var players: ArrayList<Player> = ArrayList()
    private var playerAdapter: SearchPlayerAdapter? = null
    private var category = ""

    private var binding: v6? = null
    private var bookGrounds: ArrayList<BookGroundModel> = ArrayList()
    private var organizerAdapter: TournamentOrganizerAdapter? = null
    private var lastResponse: BaseResponse? = null
    private var loaded = false
    private var loading = false

    private var tournaments: ArrayList<TournamentModel> = ArrayList()
    private var bookCoaches: ArrayList<BookCoachModel> = ArrayList()
    private var streamProviders: ArrayList<StreamProviderModel> = ArrayList()
    private var feedAdapter: MarketPlaceFeedAdapter? = null
    private var streamProviderAdapter: StreamProviderAdapter? = null

    companion object {
        fun newInstance(query: String): SearchResultsFragment {
            val fragment = SearchResultsFragment()
            fragment.setQuery(query)
            return fragment
        }
    }

    fun showTournamentOrganizers(jsonArray: JSONArray?, isReset: Boolean) {
        // Results that arrive after the fragment is hidden or detached are dropped, because the
        // code below needs the activity and string resources.
        if (!isVisible || !isAdded) {
            return
        }

        try {
            if (isReset) {
                // A reset empties the backing list before parsing, so a reset with a null or empty
                // array leaves an empty list and the empty state.
                bookGrounds.clear()

            }
            binding?.t?.visibility = View.GONE

            // Padding, the progress view and the layout manager are set only when the adapter is
            // first built; later pages reuse them.
            if (organizerAdapter == null) {
                binding?.n?.setPadding(
                    0, v.y(activity, 4), 0,
                    v.y(activity, 8)
                )
                binding?.m?.visibility = View.VISIBLE

                binding?.n?.layoutManager = LinearLayoutManager(activity)
            }
            binding?.n?.visibility = View.VISIBLE


            // If any element fails to parse, control jumps to the catch, so none of this page is
            // added and the loaded and loading flags stay as they were.
            val list = ArrayList<BookGroundModel>()
            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    val bookGround = BookGroundModel()
                    bookGround.setTournamentData(jsonArray.getJSONObject(i))
                    list.add(bookGround)
                }
            }


            // On the first call the adapter is built over bookGrounds itself, so the field and the
            // adapter data start as the same list.
            if (organizerAdapter == null) {
                bookGrounds.addAll(list)
                organizerAdapter =
                    TournamentOrganizerAdapter(activity, R.layout.raw_book_umpire, bookGrounds)
                organizerAdapter?.setEnableLoadMore(true)
                binding?.n?.adapter = organizerAdapter

                binding?.n?.k(object :
                    OnItemClickListener() {
                    public override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int
                    ) {
                        super.onItemChildClick(adapter, view, position)
                        // The nullable cast lets the check below skip a missing item.
                        val mTournament =
                            organizerAdapter?.data?.get(position) as BookGroundModel?
                        if (view != null && mTournament != null) {
                            if (view.id == R.id.img_pic) {
                                v.J3(
                                    activity,
                                    mTournament.profilePhoto
                                )
                            }
                        }
                    }

                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        val item = organizerAdapter?.data?.get(position) as BookGroundModel?
                        item?.let {
                            val intent = Intent(
                                activity, TournamentOrganizersDetailsActivityKt::class.java
                            )
                            // The details screen receives the item's serviceId under the key
                            // "ecosystemId".
                            intent.putExtra("ecosystemId", item.serviceId)
                            startActivity(intent)
                        }
                    }
                })

                organizerAdapter?.setOnLoadMoreListener(this, binding?.n)
                // With no paging in the last response there is nothing more to load, so load-more
                // ends straight away.
                if (lastResponse != null && !lastResponse!!.hasPage()) {
                    organizerAdapter?.loadMoreEnd(true)
                }
            } else {
                if (isReset) {
                    organizerAdapter?.data?.clear()
                    bookGrounds.clear()
                    bookGrounds.addAll(list)
                    // After a reset the adapter holds the new page list rather than bookGrounds,
                    // so the two are kept in step by hand.
                    organizerAdapter?.setNewData(list)
                    organizerAdapter?.setEnableLoadMore(true)
                } else {
                    organizerAdapter?.addData(list)
                    organizerAdapter?.loadMoreComplete()
                }
            }
            // A nextPage of 0 marks the last page and stops further load-more calls.
            if (lastResponse != null && lastResponse!!.hasPage()) {
                val nextPageNo = lastResponse!!.page.nextPage
                if ((nextPageNo == 0L)) {
                    organizerAdapter?.loadMoreEnd(true)
                }
            }
            // The flags are cleared only after a page is fully applied, which allows the next
            // load-more request.
            loaded = true
            loading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This runs after the try, so the progress view is hidden even when parsing failed.
        binding?.m?.visibility = View.GONE
        // The empty state depends on bookGrounds, not on the adapter data.
        updateEmptyState( bookGrounds.isEmpty(), getString(R.string.search_error))
    }

    /**
     * Same paging flow as showTournamentOrganizers, applied to players.
     */
    fun showPlayers(jsonArray: JSONArray?, isReset: Boolean) {
        if (!isVisible || !isAdded) {
            return
        }
        if (isReset) {
            players.clear()
        }
        binding?.t?.visibility = View.GONE

        if (playerAdapter == null) {
            binding?.n?.setPadding(
                v.y(activity, 8),
                v.y(activity, 4),
                v.y(activity, 8),
                v.y(activity, 8)
            )
            binding?.m?.visibility = View.VISIBLE
            binding?.n?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.n?.visibility = View.VISIBLE


        val list = ArrayList<Player>()
        if (jsonArray != null) {
            // Here the try sits inside the loop's guard, so players parsed before a bad element
            // are still shown.
            try {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    list.add(Player(jsonObject, true))
                }
            } catch (
                e: JSONException
            ) {
                e.printStackTrace()
            }
        }

        binding?.m?.visibility = View.GONE
        if (playerAdapter == null) {
            players.addAll(list)
            playerAdapter =
                SearchPlayerAdapter(R.layout.raw_player_search, players, activity, false)
            playerAdapter?.setEnableLoadMore(true)
            // Insight mode for the adapter comes from the category passed in, while clicks below
            // check getFilterType.
            playerAdapter?.showInsights =
                t.s(category, "cricInsights", false, 2, null)
            binding?.n?.adapter = playerAdapter

            binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Only a tap on the teams view selects the player; other child views fall
                    // through to the base handling.
                    if (view != null && view.id == R.id.tvTeams) {
                        selectPlayer(playerAdapter?.data?.get(position) as Player?)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    // Guards against indexing an empty adapter.
                    if (adapter != null && adapter.data.size > 0) {
                        // Outside the cricInsights filter a tap opens the player; inside it, the
                        // player id is passed to applyAction with an empty second argument
                        // instead.
                        if (!t.s(getFilterType(), "cricInsights", false, 2, null)) {
                            v.a3(
                                activity as AppCompatActivity?, (adapter.data as ArrayList<Player>)[position].pkPlayerId,
                                null,
                                null
                            )
                        } else applyAction(
                            (adapter.data as ArrayList<Player>)[position].pkPlayerId,
                            ""
                        )
                    }
                }
            })
            playerAdapter?.setOnLoadMoreListener(this, binding?.n)
            if (lastResponse != null && !lastResponse!!.hasPage()) {
                playerAdapter?.loadMoreEnd(true)
            }
        } else {
            if (isReset) {
                playerAdapter?.data?.clear()
                players.clear()
                players.addAll(list)
                // The adapter is given the new page list, while players gets a copy of its items.
                playerAdapter?.setNewData(list)
                playerAdapter?.setEnableLoadMore(true)
            } else {
                playerAdapter?.addData(list)
                playerAdapter?.loadMoreComplete()
            }
        }
        if (lastResponse != null && lastResponse!!.hasPage()) {
            val nextPageNo = lastResponse!!.page.nextPage
            if ((nextPageNo == 0L)) {
                // This path is reached only after the adapter was built above, so the non-null
                // assertion holds here.
                playerAdapter!!.loadMoreEnd(true)
            }
        }

        loaded = true
        loading = false

        updateEmptyState(players.isEmpty(), getString(R.string.search_error))

    }

    fun setListeners() {
        // The two buttons on binding v share the app and send an invite, and each receives the
        // clicked view.
        binding?.v?.b?.setOnClickListener {
            shareApp(it)
        }


        binding?.v?.c?.setOnClickListener {
            shareInvite(it)

        }

    }

}
