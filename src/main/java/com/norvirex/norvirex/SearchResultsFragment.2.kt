package com.norvirex.norvirex

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout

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
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt
import com.norvirex.norvirex.search.SearchPlayerAdapter
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.microsoft.clarity.b7.g1
import com.microsoft.clarity.o7.v6
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

class SearchResultsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.FeedActionListener, g1 {

    private var binding: v6? = null
    private var isRefreshing = false
    private var lastResponse: BaseResponse? = null
    private var loading: Boolean = false
    private var loaded = false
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
    private var players = ArrayList<Player>()
    private var tournaments: ArrayList<TournamentModel>? = ArrayList()
    private var bookCoaches = ArrayList<BookCoachModel>()
    private var streamProviders = ArrayList<StreamProviderModel>()
    private var query: String? = ""
    private var category: String? = ""
    private var keyword: String? = ""

    /**
     * Shows or hides the empty-state view. Calls made after the fragment is detached are ignored,
     * and any exception thrown while updating the view is only printed.
     */
    fun updateEmptyState(showEmpty: Boolean, searchError: String) {
        try {
            if (!isAdded) {
                return
            }
            // The empty view is centred with no margins each time, whatever rules it had before.
            val params = binding?.v?.b()?.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            params.setMargins(0, 0, 0, 0)
            binding?.v?.b()?.layoutParams = params
            if (!showEmpty) {
                binding?.v?.b()?.visibility = View.GONE
            } else {
                binding?.v?.b()?.visibility = View.VISIBLE
                binding?.v?.h?.setImageResource(R.drawable.ic_search_gray_100)
                binding?.v?.m?.text = searchError
                binding?.v?.j?.visibility = View.GONE

                // Insights search without a keyword offers share/invite instead of the search icon
                if (category.equals("cricInsights") && keyword.isNullOrEmpty()) {
                    binding?.v?.b?.visibility = View.VISIBLE
                    binding?.v?.c?.visibility = View.VISIBLE
                    binding?.v?.b?.text = getString(R.string.share)
                    binding?.v?.c?.text = getString(R.string.invite)
                    binding?.v?.h?.visibility = View.GONE
                } else {
                    binding?.v?.h?.visibility = View.VISIBLE
                    binding?.v?.b?.visibility = View.GONE
                    binding?.v?.c?.visibility = View.GONE

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadTournaments(
        response: JSONArray?,
        loadMore: Boolean,
        selectTournamentsResult: Boolean,
    ) {
        // Results arriving after the fragment is hidden or detached are dropped; they are not
        // stored for later.
        if (!isVisible || !isAdded)
            return

        try {
            // With loadMore true the backing list is emptied before parsing, so a failed parse
            // still leaves no stale rows behind.
            if (loadMore)
                tournaments?.clear()

            binding?.t?.visibility= View.GONE
            // Padding, progress view and layout manager are set only once, when the list is first
            // built.
            if (tournamentAdapter == null) {
                binding?.n?.setPadding(
                    v.y(activity, 8), v.y(activity, 4),
                    v.y(activity, 8), v.y(activity, 8)
                )
                binding?.m?.visibility = View.VISIBLE
                binding?.n?.layoutManager = LinearLayoutManager(activity)
            }

            binding?.n?.visibility = View.VISIBLE
            val arrTournaments = ArrayList<TournamentModel>()
            if (response != null && response.length() > 0) {
                for (i in 0 until response.length()) {
                    val jsonObject = response.getJSONObject(i)
                    val tournamentModel = TournamentModel(jsonObject)
                    arrTournaments.add(tournamentModel)
                }

            }

            if (tournamentAdapter == null) {
                // The first batch goes into tournaments before the adapter is built on that same
                // list.
                tournaments?.addAll(arrTournaments)
                tournamentAdapter = TournamentAdapter(
                    activity, R.layout.raw_tournament, tournaments, this
                )

                // The notification icon shows only when the app config value equals 1.
                tournamentAdapter?.showNotificationIcon =
                    NorviRex.getInstance().yourAppConfig?.isHavingNotification == 1

                tournamentAdapter?.hideInsightsIcon =
                    category.equals("cricInsights")

                tournamentAdapter?.setEnableLoadMore(true)

                binding?.n?.adapter = tournamentAdapter

                binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int,
                    ) {
                        super.onItemChildClick(adapter, view, position)
                        // The row is read by position from the adapter's current data, so it
                        // matches what is on screen after any replace or append.
                        val tournamentModel =
                            tournamentAdapter?.data?.get(position) as TournamentModel?

                        if (tournamentModel != null) {
                            if (view?.id == R.id.imgNotification) {
                                if (NorviRex.getInstance().isUserLoggedOut) {
                                    g.H(
                                        activity,
                                        getString(R.string.please_login_msg)
                                    )
                                } else if (adapter != null && adapter.data.size > 0) {
                                    val intent = Intent(
                                        activity,
                                        NotificationSettingsActivityKt::class.java
                                    )
                                    // A match id of -1 marks these settings as tournament-wide,
                                    // not for one match.
                                    intent.putExtra("match_id", -1)
                                    intent.putExtra("tournament_id", tournamentModel.tournamentId)
                                    intent.putExtra("type", "tournaments")
                                    // Settings may be changed unless the tournament's type is 3.
                                    intent.putExtra("canChagne", tournamentModel.type != 3)
                                    startActivity(intent)
                                    v.e(activity, true)
                                }
                            }else if (view?.id == R.id.btnFollow) {
                                if (NorviRex.getInstance().isUserLoggedOut) {
                                    g.H(
                                        activity,
                                        getString(R.string.please_login_msg)
                                    )
                                } else {
                                    // Organizers of the tournament manage it; other users get
                                    // selectTab for that row.
                                    if (tournamentAdapter!!.data[position].isOrganizer)
                                        manageTournament(this@SearchResultsFragment, tournamentAdapter!!.data[position].tournamentId)
                                    else
                                        selectTab(this@SearchResultsFragment, position)
                                }
                            }
                        }
                    }

                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int,
                    ) {
                        val tournamentModel =
                            tournamentAdapter?.data?.get(position) as TournamentModel?
                        if (tournamentModel != null) {
                            // In pick mode the chosen tournament is returned to the calling
                            // activity, which then finishes, in place of opening its matches.
                            if (selectTournamentsResult) {
                                val intent = Intent()
                                intent.putExtra("tournaments", tournamentModel)
                                activity?.setResult(Activity.RESULT_OK, intent)
                                activity?.finish()
                            } else {
                                if (filterType.equals("cricInsights")) {
                                    applyAction(this@SearchResultsFragment, tournamentModel.tournamentId, tournamentModel.name)
                                }else{
                                    val intent = Intent(activity, TournamentMatchesActivity::class.java)
                                    intent.putExtra("title", tournamentModel.name)
                                    intent.putExtra("tournamentId", tournamentModel.tournamentId)
                                    intent.putExtra("tournament_logo", tournamentModel.logo)
                                    intent.putExtra("tournament_cover", tournamentModel.coverPhoto)
                                    startActivity(intent)
                                }
                            }
                        }

                    }

                })

                tournamentAdapter?.setOnLoadMoreListener(this@SearchResultsFragment, binding?.n)
                // On first setup, a response with no page info at all means there is nothing more
                // to fetch, so load-more ends at once.
                if (lastResponse != null && !(lastResponse?.hasPage()!!))
                    tournamentAdapter?.loadMoreEnd(true)

            } else {
                // Despite its name, loadMore true means the results replace the list (a new search
                // or refresh), while false appends the next page.
                if (loadMore) {
                    // Both the adapter's data and the fragment's own tournaments list are reset,
                    // because the empty check at the end reads tournaments, not the adapter.
                    tournamentAdapter?.data?.clear()
                    tournaments?.clear()
                    tournaments?.addAll(arrTournaments)
                    tournamentAdapter?.setNewData(arrTournaments)
                    tournamentAdapter?.setEnableLoadMore(true)

                } else {
                    // Later pages are added through the adapter only; tournaments is not extended
                    // here, so its size can differ from what is on screen.
                    tournamentAdapter?.addData(arrTournaments)
                    tournamentAdapter?.loadMoreComplete()
                }
            }

            // A response that reports paging with nextPage 0 is the last page, so further
            // load-more requests are switched off after either the first or a later page is
            // applied.
            if (lastResponse != null && lastResponse?.hasPage()!! && lastResponse!!.page.nextPage == 0L) {
                tournamentAdapter?.loadMoreEnd(true)
            }

            loaded = true

            loading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // These two steps run even after a JSONException, so the progress view is hidden and the
        // empty state is updated whatever the parse outcome.
        binding?.m?.visibility = View.GONE
        updateEmptyState(tournaments == null || tournaments!!.isEmpty(), getString(R.string.search_error))
    }

    /**
     * query holds a tab code as a string; this tells only that tab's adapter there are no more
     * pages. Codes 4 and 5 share the matches adapter, 6, 11 and 12 share the umpire adapter, and
     * 14 and 15 share the association adapter. Any other code does nothing.
     */
    fun finishLoadMoreForTab() {
        if (query.equals("2")) {
            playerAdapter?.loadMoreEnd(true)
        } else if (query.equals("1")) {
            searchTeamAdapter?.loadMoreEnd(true)
        } else if (query.equals("3")) {
            tournamentAdapter?.loadMoreEnd(true)
        } else if (query.equals("4")) {
            myMatchesAdapter?.loadMoreEnd(true)
        } else if (query.equals("5")) {
            myMatchesAdapter?.loadMoreEnd(true)
        } else if (query.equals("6") || query.equals("11") || query.equals("12")) {
            bookUmpireAdapter?.loadMoreEnd(true)
        } else if (query.equals("7")) {
            bookCoachAdapter?.loadMoreEnd(true)
        } else if (query.equals("8")) {
            bookGroundAdapter?.loadMoreEnd(true)
        } else if (query.equals("9")) {
            cricketShopAdapter?.loadMoreEnd(true)
        } else if (query.equals("10")) {
            organizerAdapter?.loadMoreEnd(true)
        } else if (query.equals("13")) {
            streamProviderAdapter?.loadMoreEnd(true)
        } else if (query.equals("14")) {
            associationAdapter?.loadMoreEnd(true)
        } else if (query.equals("15")) {
            associationAdapter?.loadMoreEnd(true)
        }
    }

    companion object {
        /**
         * query is set before the fragment is attached, so the tab code is ready when results
         * first arrive.
         */
        fun newInstance(query: String): SearchResultsFragment {
            val f = SearchResultsFragment()
            f.setQuery(query)
            return f
        }

    }
}
