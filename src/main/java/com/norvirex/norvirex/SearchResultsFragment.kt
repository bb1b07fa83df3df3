/*
 * Shows the results of one global-search tab in a single list. The tab is chosen by the code
 * string in query, for example "1" teams, "2" players, "3" tournaments, "4" matches, "5"
 * marketplace posts and "8" grounds. search() stores the keyword and calls performGlobalSearch,
 * which picks either an insights list endpoint or globalSearchAll, keeps the response in
 * lastResponse and hands its JSON array to the renderer for the current code. Each renderer builds
 * its adapter and tap listeners on its first call; after that it either replaces the rows (a new
 * search) or appends them (the next page), then updates the paging end state and the empty view.
 * Paging runs back through onLoadMoreRequested, which the adapters call at the end of the list and
 * which calls performGlobalSearch again with the next-page values, gated by the shared loading and
 * loaded flags. onDestroyView drops the binding and all adapters, so the first response after the
 * next view is created builds everything again.
 */
package com.norvirex.norvirex

import android.content.Intent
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
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.CricketShopsModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.search.SearchPlayerAdapter
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.google.gson.Gson
import com.microsoft.clarity.b7.g1
import com.microsoft.clarity.o7.v6
import com.microsoft.clarity.o8.m
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import android.app.Activity
import android.widget.RelativeLayout
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import retrofit2.Call
import android.net.Uri
import android.os.Bundle
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.marketplace.SellerProfileActivityKt
import com.microsoft.clarity.d7.a
import androidx.core.app.ShareCompat
import com.microsoft.clarity.xl.e
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.microsoft.clarity.b7.g1 as MarketBrandListener
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.model.SponsorPromotion

/**
 * Registers itself as the load-more listener of each adapter it builds, so every list calls
 * onLoadMoreRequested when it reaches its end. It is also passed into the MarketPlaceFeedAdapter,
 * TournamentAdapter and MyMatchesAdapter constructors.
 */
class SearchResultsFragment : Fragment(),
    BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.FeedActionListener,
    g1 {

    companion object {
        // Creates the fragment with the given search type already set
        fun newInstance(type: String?): SearchResultsFragment {
            // The type string becomes query, the tab code compared throughout this class. It is
            // kept in a field rather than in the fragment arguments, and it is set right after
            // construction, before the fragment is attached.
            val fragment = SearchResultsFragment()
            fragment.setSearchQuery(type)
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, before onViewCreated runs. Its n receives each renderer's layout
     * manager and adapter, m is shown while a first page loads and hidden after rendering, and v
     * holds the empty-state views.
     */
    private var binding: v6? = null

    // Adapters
    private var teamAdapter: SearchTeamAdapter? = null
    /**
     * Each adapter a renderer uses stays null until that renderer's first call. Null is the signal
     * for the renderer to set padding, layout manager, listeners and load-more wiring, so after
     * onDestroyView's reset the next response rebuilds them all.
     */
    private var playerAdapter: SearchPlayerAdapter? = null
    private var tournamentAdapter: TournamentAdapter? = null
    private var matchAdapter: MyMatchesAdapter? = null
    private var feedAdapter: MarketPlaceFeedAdapter? = null
    private var umpireAdapter: BookUmpireAdapter? = null
    private var coachAdapter: BookCoachAdapter? = null
    /**
     * Built by loadBookGrounds for tab code 8 and closed by finishLoadMoreForTab for that code.
     */
    private var groundAdapter: BookGroundAdapter? = null
    /**
     * Built by showShops for tab code 9 and closed by finishLoadMoreForTab for that code.
     */
    private var shopAdapter: CricketShopAdapter? = null
    private var onBoardAdapter: TournamentOrganizerAdapter? = null
    private var streamProviderAdapter: StreamProviderAdapter? = null
    /**
     * Shared by tab codes 14 and 15, both of which are rendered by loadAssociations.
     */
    private var associationAdapter: AssociationAdapter? = null

    // Data lists
    private var teamList: ArrayList<Team>? = ArrayList()
    private var playerList: ArrayList<Player>? = ArrayList()
    private var feedList: ArrayList<MarketPlaceFeed>? = ArrayList()
    private var tournamentList: ArrayList<TournamentModel>? = ArrayList()
    private var matchList: ArrayList<MultipleMatchItem>? = ArrayList()
    private var groundList: ArrayList<BookGroundModel>? = ArrayList()
    private var coachList: ArrayList<BookCoachModel>? = ArrayList()
    /**
     * Backing list of shopAdapter. It is handed to the adapter on its first build and cleared on a
     * reset, and after each shop render it is checked for emptiness to decide on the empty view.
     */
    private var shopList: ArrayList<CricketShopsModel>? = ArrayList()
    private var streamProviderList: ArrayList<StreamProviderModel>? = ArrayList()
    private var associationList: ArrayList<AssociationModel>? = ArrayList()

    // Filter/search state
    private var category  = ""
    /**
     * Set by search() and sent to globalSearchAll. When it is empty under the cricInsights
     * category, it routes performGlobalSearch to the per-type insights endpoints and makes
     * updateEmptyState offer share and invite.
     */
    private var keyword = ""
    /**
     * The post address put into a marketplace share message. It is built from a fixed prefix plus
     * the post's marketPlaceId and title when a row's action or share view is tapped, and its
     * spaces are replaced by hyphens before shareFeed reads it.
     */
    private var pendingQuery = ""
    private var searchTerm = ""
    private var lastSearchTerm = ""
    /**
     * Set in onAttach when the host context can be cast to m; it stays null when that cast fails.
     */
    private var dialogHelper: m? = null
    /**
     * Latest successful search response. Renderers read hasPage() and page.nextPage from it to
     * close paging, and onLoadMoreRequested takes the next request's values from its page. An
     * error response leaves the previous one in place.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * loaded and loading gate paging. performGlobalSearch sets loaded false and loading true; a
     * renderer sets loaded true and loading false once it has shown the rows. onLoadMoreRequested
     * sends a request only when loading is false and loaded is true.
     */
    private var loaded = false
    private var loading = false
    private var isApiRequested = false
    private var isDialogShown = false
    private var rootLayout: View? = null

    /**
     * Click handler for the dialog built by showFollowTournamentDialog. The positive button passes
     * the activity to v.Z3. The negative one hands System.currentTimeMillis(), with the key
     * key_last_notification_dialog_nudge_time, to r.f(activity, b.m).q. Any other view id does
     * nothing.
     */
    private fun onNudgeDialogClick(view: View) {

        when(view.id){
            R.id.btnPositive->{
                v.Z3(activity)
            }
            R.id.btnNegative->{
                //dont want
                r.f(activity, b.m).q(
                    "key_last_notification_dialog_nudge_time", System.currentTimeMillis()
                )
            }
        }

    }

    /**
     * Runs from onLoadMoreRequested's delayed branch. When the latest response has been rendered,
     * the current tab's adapter is told that no more pages follow, which ends its load-more
     * footer. While a request is still in flight (loaded is false) it does nothing, and the footer
     * stays until that response arrives.
     */
    private fun reloadIfLoaded() {
        if (loaded) finishLoadMoreForTab()
    }

    /**
     * Click target of the first empty-state button wired in setListeners. It hands the app share
     * text and the app name, with type text/plain, to v.b4.
     */
    private fun shareApp(view: View) {
        v.b4(
            activity,
            null,
            "text/plain",
            "Share Via",
            getString(R.string.share_app_text),
            true,
            "App share",
            getString(R.string.app_name)
        )
    }

    /**
     * Makes the same call as shareApp, but with the invite_message text formatted with the current
     * user's name. It is wired to the second empty-state button.
     */
    private fun shareInvite(view: View) {
        v.b4(
            activity,
            null,
            "text/plain",
            "Share Via",
            getString(R.string.invite_message, NorviRex.getInstance().currentUser.name),
            true,
            "App share",
            getString(R.string.app_name)
        )
    }

    /**
     * Used by the tournament follow button when the user is the tournament's organizer. It passes
     * the id, the type string tournament and a NoOpCallback to g.v. The isAdded and activity
     * checks stop it once the fragment is detached.
     */
    private fun openTournament(tournamentId: Int) {
        if (isAdded && activity != null) {
            activity?.let {
                g.v(it, tournamentId, "tournament", NoOpCallback())
            }
        }
    }

    /**
     * Renders the shop tab, code 9. reset comes from performGlobalSearch's showProgress: true
     * means a new search, which replaces all rows, and false means a page requested by scrolling,
     * which appends. Rows are parsed with Gson into CricketShopsModel. The try wraps the whole
     * loop, so a malformed entry stops parsing while the entries before it are still shown.
     */
    private fun showShops(messages: JSONArray?, reset: Boolean) {
        // Returns when the fragment is hidden or detached. Nothing renders then, and loaded and
        // loading keep the values performGlobalSearch gave them.
        if (!isVisible || !isAdded) return
        if (reset) shopList?.clear()


        binding?.t?.visibility = View.GONE
        // first is true only for the first render after the view was created, while the adapter is
        // still null. Padding, the layout manager and the visible m are therefore set just once,
        // and later pages reuse them.
        val first = shopAdapter == null
        if (first) {
            binding?.n?.setPadding(0, v.y(activity, 4), 0, v.y(activity, 8))
            binding?.m?.visibility = View.VISIBLE
            binding?.n?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.n?.visibility = View.VISIBLE

        // The page is parsed into a fresh list so the three branches below can seed, replace or
        // append with the same data.
        val newData = ArrayList<CricketShopsModel>()
        if (messages != null) {
            try {
                val gson = Gson()
                for (i in 0 until messages.length()) {
                    val obj = messages.getJSONObject(i)
                    newData.add(gson.fromJson<CricketShopsModel>(obj.toString(), CricketShopsModel::class.java))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        binding?.m?.visibility = View.GONE

        // First render: the backing list becomes the adapter's data and the tap and load-more
        // listeners are attached. A response with no page block at all closes paging at once.
        if (shopAdapter == null) {
            shopList?.addAll(newData)
            shopAdapter = CricketShopAdapter(R.layout.raw_cricket_shops, shopList!!)
            shopAdapter!!.setEnableLoadMore(true)
            binding?.n?.adapter = shopAdapter
            // Attached only in this first-build branch. Attaching it on every render would add
            // another listener to the same view, and a single tap would then open the shop screen
            // more than once.
            binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    val item = shopAdapter?.data?.get(position)
                    if (item != null) {

                        val i = Intent(
                            this@SearchResultsFragment.activity,
                            CricketShopDetailActivity::class.java
                        )
                        // The detail screen gets the shop id and name, with latitude and longitude
                        // both 0.0.
                        i.putExtra("extra_shop_id", item.shopId)
                        i.putExtra("title", item.shopName)
                        i.putExtra("key_eco_latitude", 0.0)
                        i.putExtra("key_eco_longitude", 0.0)
                        startActivity(i)
                    }
                }
            })
            // The adapter calls onLoadMoreRequested on this fragment when the user scrolls to the
            // end of binding?.n.
            shopAdapter?.setOnLoadMoreListener(this, binding?.n)
            // hasPage() false means the response carries no paging block, so no next page can be
            // asked for. loadMoreEnd(true) ends paging and hides the footer.
            if (lastResponse != null && !lastResponse!!.hasPage()) {
                shopAdapter?.loadMoreEnd(true)
            }
        } else if (reset) {
            shopAdapter!!.data.clear()
            shopList?.clear()
            shopList?.addAll(newData)
            shopAdapter!!.setNewData(newData)
            shopAdapter!!.setEnableLoadMore(true)
        } else {
            shopAdapter!!.addData(newData)
            shopAdapter!!.loadMoreComplete()
        }

        // A page block whose nextPage is 0 marks the last page. For example, a response with
        // nextPage 2 leaves paging open, and the later one with nextPage 0 ends it. This runs
        // after every branch, so it also covers a first result that fits on a single page.
        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
            shopAdapter!!.loadMoreEnd(true)
        }
        // Marks the page as rendered so onLoadMoreRequested may request again, then shows the
        // search_error empty view if no shop rows remain.
        loaded = true
        loading = false
        updateEmptyState(shopList.isNullOrEmpty(), getString(R.string.search_error))
    }



    /**
     * Renders the team tab, code 1, with the same first-build, replace and append steps as
     * showShops. Each Team is filled by hand from team_id, city_name, captain_name, is_verified
     * and logo, plus a name taken from team_name or name.
     */
    private fun showTeams(messages: JSONArray?, reset: Boolean) {
        if (!isVisible || !isAdded) return
        if (reset) teamList?.clear()


        binding?.t?.visibility = View.GONE
        val first = teamAdapter == null
        if (first) {
            binding?.n?.setPadding(
                v.y(activity, 8),
                v.y(activity, 4),
                v.y(activity, 8),
                v.y(activity, 8),
            )
            binding?.m?.visibility = View.VISIBLE
            val lm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding?.n?.layoutManager = lm
        }
        binding?.n?.visibility = View.VISIBLE

        val newData = ArrayList<Team>()
        if (messages != null) {
            for (i in 0 until messages.length()) {
                // The try sits inside the loop, so an entry that is not a JSON object is skipped
                // and the others still parse.
                try {
                    val team = Team()
                    val obj: JSONObject = messages.getJSONObject(i)
                    team.pk_teamID = obj.optInt("team_id")
                    team.cityName = obj.optString("city_name")
                    team.captainName = obj.optString("captain_name")
                    team.setIsVerified(obj.optInt("is_verified"))
                    // team_name is taken when v.l2 returns false for it; when v.l2 returns true,
                    // the name key is read instead.
                    if (!v.l2(obj.optString("team_name")))
                        team.name = obj.optString("team_name")
                    else
                        team.name = obj.optString("name")

                    team.teamLogoUrl = obj.optString("logo")
                    newData.add(team)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        binding?.m?.visibility = View.GONE

        if (teamAdapter == null) {
            teamList?.addAll(newData)
            teamAdapter = SearchTeamAdapter(R.layout.raw_team_search, teamList, activity, true)
            // Turned on only when category is exactly cricInsights, compared case-sensitively.
            teamAdapter?.highlightSelected = category.equals("cricInsights", ignoreCase = false)
            teamAdapter!!.setEnableLoadMore(true)
            binding?.n?.adapter = teamAdapter
            binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    // The members view of a row opens the verification dialog for that team with
                    // showVerifyByEmail false. Other child views do nothing here.
                    if (view != null && view.id == R.id.tvMembers) {
                        val team = teamAdapter?.data?.get(position) as Team?
                        showTeamVerification(team, false)
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    if (adapter != null && adapter.data.size > 0) {
                        // Under cricInsights, the team id goes to openSearchResult, which checks
                        // login, pro status and device before opening team insights. Otherwise the
                        // team profile opens, with the id passed as a string under teamId.
                        if(getFilterType().equals("cricInsights", ignoreCase = false)){
                            openSearchResult(
                                (adapter.data as ArrayList<Team>)[position].pk_teamID, "",
                            )
                        } else {
                            val intent = Intent(
                                this@SearchResultsFragment.activity,
                                TeamDetailProfileActivity::class.java
                            )
                            intent.putExtra("teamId", "" + (adapter.data as ArrayList<Team>)[position].pk_teamID)
                            startActivity(intent)
                        }
                    }
                }
            })
            teamAdapter?.setOnLoadMoreListener(this, binding?.n)
            if (lastResponse != null && !lastResponse!!.hasPage()) {
                teamAdapter?.loadMoreEnd(true)
            }
        } else if (reset) {
            teamAdapter!!.data.clear()
            teamList?.clear()
            teamList?.addAll(newData)
            teamAdapter!!.setNewData(newData)
            teamAdapter!!.setEnableLoadMore(true)
        } else {
            teamAdapter!!.addData(newData)
            teamAdapter!!.loadMoreComplete()
        }
        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
            teamAdapter?.loadMoreEnd(true)
        }

        loaded = true
        loading = false
        updateEmptyState(teamList.isNullOrEmpty(), getString(R.string.search_error))
    }


    private var isRefreshing = false

    private var myMatchesAdapter: MyMatchesAdapter? = null

    private var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null

    private var bookUmpireAdapter: BookUmpireAdapter? = null

    private var bookCoachAdapter: BookCoachAdapter? = null

    private var organizerAdapter: TournamentOrganizerAdapter? = null

    private var players = ArrayList<Player>()

    private var tournaments: ArrayList<TournamentModel>? = ArrayList()

    private var bookCoaches = ArrayList<BookCoachModel>()

    private var streamProviders = ArrayList<StreamProviderModel>()

    private var query: String? = ""

    /**
     * Shows the root of binding?.v when showEmpty is true and hides it otherwise; on every call it
     * first re-centres that root in its RelativeLayout parent with zero margins. When shown, the
     * gray search icon and the given message are set and j is hidden. Any exception is caught and
     * printed, including the cast failing once binding is null after onDestroyView, so the call
     * then changes nothing.
     */
    fun updateEmptyState(showEmpty: Boolean, searchError: String) {
        try {
            // Returns when the fragment is detached. The share and invite branch below calls
            // getString, which needs an attached fragment.
            if (!isAdded) {
                return
            }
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

    /**
     * Renders the tournament tab, code 3. performGlobalSearch passes showProgress as loadMore, so
     * true clears and replaces the rows (a new search) and false appends a page.
     * selectTournamentsResult true makes a tap return the tournament to the calling activity;
     * performGlobalSearch passes false. Because the body runs inside a try, a JSONException from a
     * row stops the render, but m is still hidden and the empty state updated after the catch.
     */
    fun loadTournaments(
        response: JSONArray?,
        loadMore: Boolean,
        selectTournamentsResult: Boolean,
    ) {
        if (!isVisible || !isAdded)
            return

        try {
            if (loadMore)
                tournaments?.clear()

            binding?.t?.visibility= View.GONE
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
                tournaments?.addAll(arrTournaments)
                tournamentAdapter = TournamentAdapter(
                    activity, R.layout.raw_tournament, tournaments, this
                )

                // The notification bell on rows is shown only when the app config's
                // isHavingNotification is 1.
                tournamentAdapter?.showNotificationIcon =
                    NorviRex.getInstance().yourAppConfig?.isHavingNotification == 1

                // An insights search hides the insights icon on tournament rows.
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
                        val tournamentModel =
                            tournamentAdapter?.data?.get(position) as TournamentModel?

                        if (tournamentModel != null) {
                            // The bell opens notification settings for the whole tournament, with
                            // match_id -1 and type tournaments; canChagne is true unless the
                            // tournament's type is 3. Logged-out users get the login message
                            // through g.H instead.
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
                                    intent.putExtra("match_id", -1)
                                    intent.putExtra("tournament_id", tournamentModel.tournamentId)
                                    intent.putExtra("type", "tournaments")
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
                                    // favoriteTournament for that row.
                                    if (tournamentAdapter!!.data[position].isOrganizer)
                                        openTournament(tournamentAdapter!!.data[position].tournamentId)
                                    else
                                        favoriteTournament(position)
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
                            // Picker mode: the tapped model goes back under the tournaments extra
                            // with RESULT_OK, and the host activity finishes.
                            if (selectTournamentsResult) {
                                val intent = Intent()
                                intent.putExtra("tournaments", tournamentModel)
                                activity?.setResult(Activity.RESULT_OK, intent)
                                activity?.finish()
                            } else {
                                // Otherwise an insights search goes through openSearchResult with
                                // the tournament id and name. A normal search opens the
                                // tournament's matches with its title, id, logo and cover.
                                if (category.equals("cricInsights")) {
                                    openSearchResult(tournamentModel.tournamentId, tournamentModel.name)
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
                if (lastResponse != null && !(lastResponse?.hasPage()!!))
                    tournamentAdapter?.loadMoreEnd(true)

            } else {
                if (loadMore) {
                    tournamentAdapter?.data?.clear()
                    tournaments?.clear()
                    tournaments?.addAll(arrTournaments)
                    tournamentAdapter?.setNewData(arrTournaments)
                    tournamentAdapter?.setEnableLoadMore(true)

                } else {
                    tournamentAdapter?.addData(arrTournaments)
                    tournamentAdapter?.loadMoreComplete()
                }
            }

            // Same last-page rule as in showShops: nextPage 0 in a page block ends paging.
            if (lastResponse != null && lastResponse?.hasPage()!! && lastResponse!!.page.nextPage == 0L) {
                tournamentAdapter?.loadMoreEnd(true)
            }

            loaded = true

            loading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        binding?.m?.visibility = View.GONE
        // tournaments may be null or empty here; either case shows the search_error view.
        updateEmptyState(tournaments == null || tournaments!!.isEmpty(), getString(R.string.search_error))
    }

    /**
     * query holds a tab code as a string; this tells only that tab's adapter there are no more
     * pages. Code 4 uses the matches adapter and 5 the feed adapter, 6, 11 and 12 share the umpire
     * adapter, and 14 and 15 share the association adapter. Any other code does nothing.
     */
    fun finishLoadMoreForTab() {
        // query is compared as a string on each call, so a null query matches none of the codes.
        if (query.equals("2")) {
            playerAdapter?.loadMoreEnd(true)
        } else if (query.equals("1")) {
            teamAdapter?.loadMoreEnd(true)
        } else if (query.equals("3")) {
            tournamentAdapter?.loadMoreEnd(true)
        } else if (query.equals("4")) {
            myMatchesAdapter?.loadMoreEnd(true)
        } else if (query.equals("5")) {
            marketPlaceFeedAdapter?.loadMoreEnd(true)
        } else if (query.equals("6") || query.equals("11") || query.equals("12")) {
            // The umpire adapter serves codes 6, 11 and 12 because displayResults renders all
            // three.
            bookUmpireAdapter?.loadMoreEnd(true)
        } else if (query.equals("7")) {
            bookCoachAdapter?.loadMoreEnd(true)
        } else if (query.equals("8")) {
            groundAdapter?.loadMoreEnd(true)
        } else if (query.equals("9")) {
            shopAdapter?.loadMoreEnd(true)
        } else if (query.equals("10")) {
            organizerAdapter?.loadMoreEnd(true)
        } else if (query.equals("13")) {
            // Code 13 closes streamAdapter, the adapter that loadStreamProviders builds.
            streamAdapter?.loadMoreEnd(true)
        } else if (query.equals("14")) {
            associationAdapter?.loadMoreEnd(true)
        } else if (query.equals("15")) {
            associationAdapter?.loadMoreEnd(true)
        }
    }

    private var loadingMore: Boolean = false

    /**
     * Builds a share image. The view is drawn into an ARGB_8888 bitmap, which is stacked on a
     * white canvas under the app logo and above an 80 px strip holding the website_link text. For
     * example, a 1080×600 view and a 200 px tall logo give a 1080×880 result, with the logo at y
     * 10, the view at y 220 and the text strip at y 830, its baseline 30 px lower. Any exception,
     * such as a view of zero width or height, is printed and the method returns null.
     */
    fun captureShareImage(view: View): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            view.draw(canvas)


            // The strip is as wide as the view's bitmap and 80 px high, and the text is centred
            // horizontally at half its width.
            val websiteTextLayer = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(websiteTextLayer)
            val textTypeFace: Typeface =
                Typeface.createFromAsset(activity?.assets, getString(R.string.font_sourcesans_pro_regular))
            // The text colour is set only when the activity is present; otherwise Paint's default
            // colour stays.
            val textPaint = Paint()
            activity?.let { context ->
                textPaint.color = androidx.core.content.ContextCompat.getColor(context, R.color.black_text)
            }
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = textTypeFace
            textPaint.textSize = 40f

            canvas2.drawText(getString(R.string.website_link), (canvas2.width / 2).toFloat(), 30f, textPaint)


            val result = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + logo.height + websiteTextLayer.height,
                Bitmap.Config.ARGB_8888
            )

            val finalCanvas = Canvas(result)
            finalCanvas.drawColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.white))
            // The logo is centred: x is half the view width minus half the logo width, e.g. 540 −
            // 150 = 390 for a 300 px logo on a 1080 px view.
            finalCanvas.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10f, null)
            finalCanvas.drawBitmap(bitmap, 0f, logo.height.toFloat() + 20, null)
            finalCanvas.drawBitmap(
                websiteTextLayer,
                0f,
                logo.height.toFloat() + bitmap.height + 30,
                null
            )

            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Shows the follow-tournament nudge with name in the message and the sure and not_now buttons.
     * The click callback forwards the clicked view to onNudgeDialogClick.
     */
    fun showFollowTournamentDialog(name: String) {
        v.b(
            activity, R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_tournament, name),
            getString(R.string.sure), getString(R.string.not_now)
        ) {
            onNudgeDialogClick(it)
        }
    }

    /**
     * Loads the team's players and opens TeamVerificationFragment with them. getTeamPlayer is
     * called with the team id as a string and the numbers 0 and 100, and the progress dialog from
     * v.O3 is passed to v.b2 when the response comes. An error shows no_team_players through g.H.
     * A null team sends no request.
     */
    fun showTeamVerification(team: Team?, showVerifyByEmail: Boolean) {
        team?.let { tem ->
            val progressDialog = v.O3(activity, true)
            com.microsoft.clarity.d7.a.b("getTeamPlayer",
                NorviRex.apiService.getTeamPlayer(
                    v.m4(activity),
                    NorviRex.getInstance().getAccessToken(), tem.pk_teamID.toString(), 0, 100
                ),
                object : n() {
                    override fun a(error: ErrorResponse?, baseRespose: BaseResponse?) {
                        // Returns before anything else when the fragment was detached while the
                        // request ran; the progress dialog is then left as it is.
                        if (!isAdded) return
                        v.b2(progressDialog)
                        if (error != null) {
                            com.microsoft.clarity.xl.e.b("getTeamPlayer err $error")
                            com.microsoft.clarity.z6.g.H(
                                activity,
                                getString(R.string.no_team_players)
                            )
                        } else {
                            val jsonArr = baseRespose?.data as JsonArray
                            try {
                                com.microsoft.clarity.xl.e.b("getTeamPlayer $jsonArr")
                                val teamPlayersList = ArrayList<Player>()
                                // Gson's JsonArray is re-read through its text as an org.json
                                // JSONArray, so Player's JSONObject constructor can be used. Each
                                // player is built with false as the second argument.
                                val jsonArray = JSONArray(jsonArr.toString())
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    val player = Player(jsonObject, false)
                                    teamPlayersList.add(player)
                                }

                                val ft: FragmentTransaction? =
                                    activity?.supportFragmentManager?.beginTransaction()
                                val prev = activity?.supportFragmentManager?.findFragmentByTag(
                                    getString(
                                        R.string.verify
                                    )
                                )
                                // A dialog already shown under the verify tag is removed in the
                                // same transaction, so two never stack, and addToBackStack lets
                                // Back undo the show. DialogFragment.show(ft, tag) adds the dialog
                                // to ft and commits it.
                                if (prev != null && ft != null) ft.remove(prev)
                                ft?.addToBackStack(null)

                                // Create and show the dialog.
                                val newFragment: TeamVerificationFragment =
                                    TeamVerificationFragment.newInstance(tem, teamPlayersList, showVerifyByEmail)

                                newFragment.setStyle(
                                    DialogFragment.STYLE_NO_TITLE,
                                    0
                                )
                                ft?.let {
                                    newFragment.show(
                                        it,
                                        getString(R.string.verify)
                                    )
                                }

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }


                    }
                })
        }
    }

    /**
     * Sends getPlayerTeams for the player's id with all the remaining filter arguments null. The
     * result goes to PlayerTeamsCallback, which gets the progress dialog, this fragment and the
     * player. A null player sends nothing.
     */
    fun loadPlayerTeams(player: Player?) {
        player?.let {
            val progressDialog = v.O3(activity, true)
            com.microsoft.clarity.d7.a.b("getPlayerTeams",
                NorviRex.apiService.getPlayerTeams(
                    v.m4(activity),
                    NorviRex.getInstance().getAccessToken(),
                    it.pkPlayerId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                ),
                PlayerTeamsCallback(progressDialog, this, player)
            )
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // REGION: Search API Call
    // ═══════════════════════════════════════════════════════════════════════════════

    fun performGlobalSearch(name: Long?, page: Long?, showProgress: Boolean) {
        // name and page are the paging values: null for a first search from search(), and
        // lastResponse's page.nextPage and page.datetime when onLoadMoreRequested asks for more.
        // showProgress also serves as the reset flag passed to every renderer: true replaces the
        // rows and false appends them. The empty view is hidden first, and the empty message is
        // not used when hiding.
        updateEmptyState(false, "")

        // m is shown only for requests that replace the list; a scrolled page relies on the
        // adapter's own load-more footer.
        if (showProgress) {
            binding?.m?.visibility = View.VISIBLE
        }

        // From here until a renderer finishes, onLoadMoreRequested will not send another request.
        loaded = false
        loading = true

        val observable: Call<JsonObject>?
        // Insights search without a keyword uses the per-type list endpoints
        if (category.equals("cricInsights") && keyword.isNullOrEmpty()) {
            // Only codes 1, 2, 3, 4 and 8 have an insights endpoint, each sent with name and page.
            // Any other code yields null, and the method returns below without a request, leaving
            // loading true and m as set above.
            observable = when {
                query.equals("2") -> NorviRex.apiService.getInsightsPlayers(
                    v.m4(activity), NorviRex.getInstance().getAccessToken(),
                    name, page
                )

                query.equals("4") -> NorviRex.apiService.getInsightsMatches(
                    v.m4(activity), NorviRex.getInstance().getAccessToken(),
                    name, page
                )

                query.equals("1") -> NorviRex.apiService.getInsightsTeams(
                    v.m4(activity), NorviRex.getInstance().getAccessToken(),
                    name, page
                )

                query.equals("3") -> NorviRex.apiService.getInsightsTournaments(
                    v.m4(activity), NorviRex.getInstance().getAccessToken(),
                    name, page
                )

                query.equals("8") -> NorviRex.apiService.getInsightsGrounds(
                    v.m4(activity), NorviRex.getInstance().getAccessToken(),
                    name, page
                )

                else -> null
            }
        } else {
            // Every other search sends the keyword and tab code, together with name and page, to
            // globalSearchAll.
            observable = NorviRex.apiService.globalSearchAll(
                v.m4(activity),
                NorviRex.getInstance().getAccessToken(), keyword, query, name, page
            )
        }
        if (observable == null) return

        // The tag globalSearchAll is one of the tags onStop passes to a.a.
        com.microsoft.clarity.d7.a.b("globalSearchAll", observable, object : n() {

            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // Returns when the fragment was detached during the request, so no view or string
                // lookup runs after that.
                if (!isAdded) return
                // Safe access to progress bar
                try {
                    binding?.m?.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // On an error for a new search, the server message becomes the empty-view text.
                // For a scrolled page, finishLoadMoreForTab ends paging and the rows already shown
                // stay. loaded is set true either way.
                if (err != null) {
                    com.microsoft.clarity.xl.e.b("globalSearchAll ${err.message}")
                    loaded = true
                    loadingMore = false

                    if (showProgress) {
                        updateEmptyState(true, err.message)
                    } else {
                        finishLoadMoreForTab()
                    }
                } else {
                    // Stored before dispatch because each renderer reads the page block from
                    // lastResponse.
                    lastResponse = baseResponse
                    com.microsoft.clarity.xl.e.b("globalSearchAll $baseResponse")
                    try {
                        // A response without an array renders nothing, and loaded stays false. The
                        // host must be GlobalSearchActivityV1; with any other host the cast
                        // throws, the catch below prints it and nothing renders. A hidden panel on
                        // the host is made visible before the rows are shown.
                        baseResponse?.jsonArray?.let { jsonArr ->
                            if ((activity as GlobalSearchActivityV1).getPanelVisibility() == View.GONE) {
                                (activity as GlobalSearchActivityV1).setPanelVisibility(View.VISIBLE)
                            }
                            when {
                                // Dispatches by tab code, giving each renderer showProgress as its
                                // reset flag. Codes 6, 11 and 12 share displayResults, 14 and 15
                                // share loadAssociations, and a code not listed renders nothing.
                                query.equals("2") -> showPlayers(jsonArr, showProgress)

                                query.equals("1") -> showTeams(jsonArr, showProgress)

                                query.equals("3") ->
                                    loadTournaments(jsonArr, showProgress, false)

                                query.equals("4") ->
                                    setMatchesData(jsonArr, showProgress)

                                query.equals("5") ->
                                    loadFeeds(jsonArr, showProgress)

                                query.equals("6") || query.equals("11") || query.equals("12") ->
                                    displayResults(jsonArr, showProgress)

                                query.equals("7") ->
                                    showCoaches(jsonArr, showProgress)

                                query.equals("8") ->
                                    loadBookGrounds(jsonArr, showProgress)

                                query.equals("9") ->
                                    showShops(jsonArr, showProgress)

                                query.equals("10") ->
                                    showTournamentOrganizers(jsonArr, showProgress)

                                query.equals("13") ->
                                    loadStreamProviders(jsonArr, showProgress)

                                query.equals("14") ->
                                    loadAssociations(jsonArr, showProgress)

                                query.equals("15") ->
                                    loadAssociations(jsonArr, showProgress)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    fun openSearchResult(id: Int, name: String) {
        // Routes a result picked under the cricInsights filter, and logged-out users get nothing.
        // A pro user on a valid device opens the insights screen for the current tab code, with
        // pro_from_tag PRO_LANDING_SEARCH: 2 player, 4 match through openMatchDetail, 1 team, 3
        // tournament, 8 ground; other codes do nothing. A pro user on another device sees
        // InsightsAlertFragment, and a non-pro user goes to GoProActivityKt.
        if (NorviRex.getInstance().isUserLoggedOut) return
        val currentUser = NorviRex.getInstance().currentUser
        if (currentUser.isPro == 1) {
            // valid device
            if (currentUser.isValidDevice == 1) {
                if (query.equals("2")) {
                    val i3 = Intent(activity, PlayerInsighsActivity::class.java)
                    i3.putExtra("playerId", id)
                    i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    startActivity(i3)
                    v.e(activity, true)
                } else if (query.equals("4")) {
                    openMatchDetail(id, true /*showInsights*/)
                } else if (query.equals("1")) {
                    val i3 = Intent(activity, TeamInsighsActivity::class.java)
                    i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    // Team insights receive the id as a string under teamId, unlike the player and
                    // tournament screens, which get an Int.
                    i3.putExtra("teamId", id.toString())
                    startActivity(i3)
                    v.e(activity, true)
                } else if (query.equals("3")) {
                    val i3 = Intent(activity, TournamentInsightsActivityKt::class.java)
                    i3.putExtra("tournament_id", id)
                    i3.putExtra("title", name)
                    i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    startActivity(i3)
                    v.e(activity, true)
                } else if (query.equals("8")) {
                    val groundInsightsIntent =
                        Intent(activity, GroundInsightsActivityKt::class.java)
                    groundInsightsIntent.putExtra("extra_ground_id", id)
                    groundInsightsIntent.putExtra("extra_ground_name", name)
                    groundInsightsIntent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                    startActivity(groundInsightsIntent)
                    v.e(activity, true)
                }

            } else {
                // device error alert
                val fragmentManager = childFragmentManager
                // Shown through childFragmentManager, so the dialog belongs to this fragment, and
                // the user can dismiss it.
                val alertFragment =
                    InsightsAlertFragment.newInstance()
                alertFragment.setStyle(
                    DialogFragment.STYLE_NO_TITLE,
                    0
                )
                alertFragment.isCancelable = true
                alertFragment.show(fragmentManager, "fragment_alert")
            }

        } else {
            // user not pro
            val i = Intent(activity, GoProActivityKt::class.java)
            i.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")

            // Codes 1 to 4 add the item kind; code 8 and any other code pass only the id.
            if (query.equals("2")) { // player
                i.putExtra("isProFromType", "player")
            } else if (query.equals("1")) { // team
                i.putExtra("isProFromType", "team")
            } else if (query.equals("4")) { // match
                i.putExtra("isProFromType", "match")
            } else if (query.equals("3")) { // tournament
                i.putExtra("isProFromType", "tournament")
            }
            i.putExtra("isProFromTypeId", id)
            startActivity(i)
            v.e(activity, true)
        }
    }

    /**
     * Open ScoreBoard/Past match insight
     */
    fun openMatchDetail(matchID: Int, showInsights: Boolean) {
        // Asks getMatchType for the match's type, then opens a screen based on it. With
        // showInsights it opens the live, upcoming or past insights screen; without it, the
        // scorecard for types 1 and 3 and the match info screen for type 2. A type outside 1 to 3
        // opens nothing, and an error is only logged. The tag get_match_type is one that onStop
        // passes to a.a.
        com.microsoft.clarity.d7.a.b("get_match_type",
            NorviRex.apiService.getMatchType(
                v.m4(activity),
                NorviRex.getInstance().getAccessToken(), matchID
            ),
            object : n() {
                override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Returns when the fragment is detached, so no Intent is built from a missing
                    // activity.
                    if (!isAdded) return
                    if (err != null) {
                        com.microsoft.clarity.xl.e.b("err $err")
                    } else {
                        val jsonObj = baseResponse!!.data as JsonObject
                        com.microsoft.clarity.xl.e.b("JSON match Type$jsonObj")
                        try {
                            val matchTypeObj = JSONObject(jsonObj.toString())
                            val matchType = matchTypeObj.getInt("type")
                            NorviRex.getInstance().getCurrentUser()
                            /*
                                    * type 1 => live match
                                    * type 2 => upcoming match
                                    * type 3 => past match
                                    * */
                            when (matchType) {
                                1 -> {
                                    if (showInsights) {
                                        val i3 = Intent(
                                            activity,
                                            LiveMatchInsightsActivityKt::class.java
                                        )
                                        i3.putExtra("match_id", matchID)
                                        i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                        startActivity(i3)
                                        v.e(activity, true)
                                    } else {
                                        val i3 = Intent(
                                            activity,
                                            ScoreBoardActivity::class.java
                                        )
                                        // A live match opens the scorecard with showHeroes false,
                                        // while the past-match branch below sets it true. Both
                                        // branches set extra_from_notification true.
                                        i3.putExtra("showHeroes", false)
                                        i3.putExtra("fromMatch", true)
                                        i3.putExtra("match_id", matchID)
                                        i3.putExtra("extra_from_notification", true)
                                        startActivity(i3)
                                        v.e(activity, true)
                                    }
                                }

                                2 -> if (showInsights) {
                                    val i3 = Intent(
                                        activity,
                                        UpcomingMatchInsightsActivityKt::class.java
                                    )
                                    i3.putExtra("match_id", matchID)
                                    i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                    startActivity(i3)
                                    v.e(activity, true)
                                } else {
                                    val i = Intent(
                                        activity,
                                        UpcomingMatchInfoActivityKt::class.java
                                    )
                                    // The match info screen uses the key matchId, not match_id,
                                    // and gets from_notification true.
                                    i.putExtra("matchId", matchID)
                                    i.putExtra("from_notification", true)
                                    startActivity(i)
                                    v.e(activity, true)
                                }

                                3 -> if (showInsights) {
                                    val i3 = Intent(
                                        activity,
                                        PastMatchInsightActivityKT::class.java
                                    )
                                    i3.putExtra("match_id", matchID)
                                    i3.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                    startActivity(i3)
                                    v.e(activity, true)
                                } else {
                                    val i3 = Intent(
                                        activity,
                                        ScoreBoardActivity::class.java
                                    )
                                    i3.putExtra("showHeroes", true)
                                    i3.putExtra("fromMatch", true)
                                    i3.putExtra("match_id", matchID)
                                    i3.putExtra("extra_from_notification", true)
                                    startActivity(i3)
                                    v.e(activity, true)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    private var isInitialized: Boolean = false

    private var sessionTag: String = ""

    /**
     * Carries out a post's contact action, chosen by marketPlaceData.contactType compared ignoring
     * case: CALL_ME, WHATSAPP_ME, CHAT, EMAIL_ME or WEBSITE. A null feed, null data or any other
     * type matches no branch, and nothing happens.
     */
    fun handleContactAction(feed: MarketPlaceFeed?) {
        when {
            feed?.marketPlaceData?.contactType.equals("CALL_ME", ignoreCase = true) -> {
                try {
                    // The dial URI joins countryCode and mobile with no separator, and ACTION_DIAL
                    // only fills in the dialer without placing a call. On a device without a
                    // dialer the start throws, and the catch passes error_device_not_supported to
                    // g.A.
                    val number = Uri.parse("tel:" + feed?.marketPlaceData?.countryCode + feed?.marketPlaceData?.mobile)
                    val callIntent = Intent(Intent.ACTION_DIAL, number)
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(callIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity?.let { g.A(it, getString(R.string.error_device_not_supported)) }
                }
            }

            feed?.marketPlaceData?.contactType.equals("WHATSAPP_ME", ignoreCase = true) -> {
                // The same joined countryCode and mobile go to v.f4, with an empty first text.
                v.f4(activity, "", feed?.marketPlaceData?.countryCode + feed?.marketPlaceData?.mobile)
            }

            feed?.marketPlaceData?.contactType.equals("CHAT", ignoreCase = true) -> {
                // Chat needs a login. The seller's userId is passed as playerId, with the source
                // search.
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    activity?.let { g.H(it, getString(R.string.please_login_msg)) }
                } else {
                    val intent = Intent(requireActivity(), ChatActivity::class.java)
                    intent.putExtra("playerId", feed?.marketPlaceData?.userId)
                    intent.putExtra("isFromSource", "search")
                    startActivity(intent)
                }
            }

            feed?.marketPlaceData?.contactType.equals("EMAIL_ME", ignoreCase = true) -> {
                try {
                    activity?.let {
                        // Opens an email chooser with type message/rfc822, the post email (empty
                        // if null) and the post title as the subject. Any exception from it is
                        // dropped.
                        ShareCompat.IntentBuilder(it)
                            .setType("message/rfc822")
                            .addEmailTo(feed?.marketPlaceData?.email ?: "")
                            .setSubject(feed?.marketPlaceData?.title)
                            .setText("")
                            .setChooserTitle("Email")
                            .startChooser()
                    }
                } catch (e: Exception) {
                }
            }

            feed?.marketPlaceData?.contactType.equals("WEBSITE", ignoreCase = true) -> {
                // The website is opened through v.V2 only when v.l2 returns false for websiteUrl.
                if (!v.l2(feed?.marketPlaceData?.websiteUrl)) {
                    v.V2(activity, feed?.marketPlaceData?.websiteUrl)
                }
            }
        }
    }

    /**
     * Reached from a row's saved-collection view. Logged-out users are passed to v.W2; everyone
     * else opens SellerProfileActivityKt.
     */
    fun openSellerProfile() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            v.W2(activity)
        } else {
            startActivity(Intent(activity, SellerProfileActivityKt::class.java))
            v.e(activity, true)
        }
    }

    /**
     * Shares a marketplace post card. The message fills share_market_place_post with sessionTag
     * (the post title, left empty when v.l2 returns true for it) and pendingQuery, then appends
     * share_via_app. isInitialized, set by setSearchMode just before, picks the path. True, from
     * the row's action view on the user's own post, passes the captured image and text to v.c4.
     * False, from the share view, opens ShareBottomSheetFragment with the image and share extras.
     * The image is null if the capture failed.
     */
    fun shareFeed(view: View?) {
        if (view == null) return

        val message = if (v.l2(sessionTag)) {
            getString(R.string.share_market_place_post, "", pendingQuery) + " " + getString(R.string.share_via_app)
        } else {
            getString(R.string.share_market_place_post, sessionTag, pendingQuery) + " " + getString(R.string.share_via_app)
        }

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

            // The sheet is added through childFragmentManager with commitAllowingStateLoss, so a
            // tap after the state was saved does not throw. The isAdded check keeps
            // childFragmentManager from being used once the fragment is detached.
            if (isAdded) {
                val transactionManager = childFragmentManager.beginTransaction()
                transactionManager.add(shareFragment, shareFragment.tag)
                transactionManager.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Renders the coaching tab, code 7, with the same first-build, replace and append steps as
     * showShops. Each row is a BookCoachModel built from its JSON object, and a malformed entry
     * ends parsing with the earlier rows kept.
     */
    fun showCoaches(array: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded) return
        if (isRefresh) {
            bookCoaches?.clear()
        }

        binding?.t?.visibility = View.GONE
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
                for (i in 0 until array.length()) {
                    val json = array.getJSONObject(i)
                    model.add(BookCoachModel(json))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


        binding?.m?.visibility = View.GONE
        if (bookCoachAdapter == null) {
            bookCoaches?.addAll(model)

            bookCoachAdapter = BookCoachAdapter(activity, R.layout.raw_book_coaching, bookCoaches)
            bookCoachAdapter?.setEnableLoadMore(true)
            binding?.n?.adapter = bookCoachAdapter

            binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                    val data = (bookCoachAdapter?.data?.get(i))
                    if (data != null) {
                        // Coach detail gets centerId and the centre's name as its title, with
                        // latitude and longitude 0.0.
                        val intent = Intent(activity, CoachDetailActivity::class.java)
                        intent.putExtra("centerId", data.centerId)
                        intent.putExtra("title", data.centerName)
                        intent.putExtra("key_eco_latitude", 0.0)
                        intent.putExtra("key_eco_longitude", 0.0)
                        startActivity(intent)
                    }
                }
            })

            bookCoachAdapter?.setOnLoadMoreListener(this, binding?.n)
            // Same rule as in the other renderers, written with let: a response without a page
            // block ends paging at once.
            lastResponse?.let {
                if (!it.hasPage()) {
                    bookCoachAdapter?.loadMoreEnd(true)
                }
            }
        } else {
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

        // nextPage 0 in a page block marks the last page and ends paging here too.
        lastResponse?.let {
            if (it.hasPage()) {
                val currentPage = it.page.nextPage
                if (currentPage == 0L) {
                    bookCoachAdapter!!.loadMoreEnd(true)
                }
            }
        }

        loaded = true
        loading = false
        updateEmptyState(bookCoaches.isNullOrEmpty(), getString(R.string.search_error))
    }

    /**
     * Toggles following of the tournament at position in the adapter. The request holds the
     * tournament id, plus 0 when isFavourite is 1 and 1 otherwise. TournamentFavoriteCallback gets
     * the request, this fragment, the model and the position. The call is sent with accessToken2
     * under the tag endorse-player, which onStop passes to a.a.
     */
    fun favoriteTournament(position: Int) {
        val model = tournamentAdapter?.data?.get(position)
        if (model != null) {
            val endorseRequest = SetTournametAsFavoriteRequest(model.tournamentId, if (model.isFavourite == 1) -0 else +1)

            a.b("endorse-player",
                NorviRex.apiService.setTournamentAsFavoriteAlt(
                    v.m4(activity),
                    NorviRex.getInstance().accessToken2,
                    endorseRequest
                ),
                TournamentFavoriteCallback(endorseRequest, this, model, position)
            )
        }
    }

    /**
     * Sends like or unlike for the post depending on feed.isLike; on success, it updates the row
     * at i in the adapter and redraws it. For example, isLike 1 with totalLikes 5 sends unlike and
     * leaves the row at 4 likes with isLike 0, while isLike 0 with 5 sends like and gives 6 and 1.
     * A null feed sends like with a null id.
     */
    fun likeFeed(feed: MarketPlaceFeed?, i: Int, view: View) {
        e.b("is like ${feed?.isLike}")
        a.b("setMarketPlaceFeedLike",
            NorviRex.apiService.setMarketPlaceFeedLikeViaGet(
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
                // Returns when the fragment was detached during the request, so no row is touched
                // afterwards.
                if (!isAdded) return

                if (err != null) {
                    e.b("err $err")
                } else {
                    try {
                        baseResponse?.jsonObject?.let {
                            e.b("setMarketPlaceFeedLike $it")
                            e.b("POSITION  $i")
                            v.w(activity, view.findViewById<View>(R.id.tvLike))
                            val feedItem = getFeedAdapter()?.data?.get(i)

                            if (feedItem != null) {
                                // feed is the object loadFeeds read from this same adapter row, so
                                // totalLikes is worked out from the old isLike first and isLike is
                                // flipped only afterwards. Swapping the two steps would make the
                                // count move in the wrong direction.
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

    private var streamAdapter: StreamProviderAdapter? = null

    private var bookGrounds: ArrayList<BookGroundModel> = ArrayList()

    private val cricketShops = ArrayList<CricketShopsModel>()

    private var associations: ArrayList<AssociationModel?>? = ArrayList()

    /**
     * Renders the association tab for codes 14 and 15 with the same first-build, replace and
     * append steps as showShops. Each entry is read with optJSONObject, which returns null for a
     * non-object entry, and that null is passed to AssociationModel as it is. When the fragment is
     * hidden or detached, nothing renders and the flags stay unchanged.
     */
    fun loadAssociations(arr: JSONArray?, refresh: Boolean) {
        if (isVisible && isAdded) {
            try {
                if (refresh) {
                    associations?.clear()
                }
                binding?.t?.visibility = View.GONE
                // Add padding and layout manager only once
                if (associationAdapter == null) {
                    binding?.n?.setPadding(
                        AppUtils.dpToPx(activity, 8), AppUtils.dpToPx(activity, 4),
                        AppUtils.dpToPx(activity, 8), AppUtils.dpToPx(activity, 8)
                    )
                    binding?.m?.visibility = View.VISIBLE
                    binding?.n?.layoutManager = LinearLayoutManager(activity)
                }
                binding?.n?.visibility = View.VISIBLE

                //parse data
                val currentData = ArrayList<AssociationModel?>()
                if (arr != null) {
                    for (i in 0 until arr.length()) {
                        val item = arr.optJSONObject(i)
                        currentData.add(AssociationModel(item))
                    }
                }

                if (associationAdapter == null) {
                    // First time load → add children
                    associations?.addAll(currentData)
                    associationAdapter = AssociationAdapter(activity, associations, false, 0)

                    associationAdapter!!.setEnableLoadMore(true)
                    binding?.n?.adapter = associationAdapter
                    binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onSimpleItemClick(
                            adapter: BaseQuickAdapter<*, *>, view: View,
                            position: Int
                        ) {
                            // A tap opens AssociationDetailActivity with the row's associationId.
                            val item = associationAdapter?.data?.get(position) as AssociationModel?
                            item?.let {
                                startActivity(
                                    Intent(activity, AssociationDetailActivity::class.java)
                                        .putExtra("association_id", item.associationId)
                                )
                            }
                        }
                    })

                    associationAdapter?.setOnLoadMoreListener(this, binding?.n)

                    if (lastResponse != null) {
                        if (!lastResponse!!.hasPage()) {
                            associationAdapter?.loadMoreEnd(true)
                        }
                    }
                } else {
                    if (refresh) {
                        associationAdapter?.data?.clear()
                        associations?.clear()
                        associations?.addAll(currentData)
                        associationAdapter?.setNewData(currentData)
                        associationAdapter?.setEnableLoadMore(true)
                    } else {
                        associationAdapter?.addData(currentData)
                        associationAdapter?.loadMoreComplete()
                    }
                }

                if (lastResponse != null) {
                    if (lastResponse!!.hasPage()) {
                        if (lastResponse!!.page.nextPage == 0.toLong()) {
                            associationAdapter?.loadMoreEnd(true)
                        }
                    }
                }

                loaded = true
                loading = false
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            binding?.m?.visibility = View.GONE

            updateEmptyState(associations.isNullOrEmpty(), getString(R.string.search_error))
        }
    }

    /**
     * Entry point from the host activity: stores the term, hides the list until rows arrive and
     * starts a first-page search with no paging values. apiRequired becomes showProgress, so true
     * replaces the rows and puts errors in the empty view, while false appends and ends paging on
     * an error.
     */
    fun search(searchTerm: String, apiRequired: Boolean) {
        this.keyword = searchTerm
        binding?.n?.visibility = View.GONE
        performGlobalSearch(null, null, apiRequired)
    }

    /**
     * Renders the ground tab, code 8, with the first-build, replace and append steps of showShops.
     * Rows are BookGroundModel objects. Only the parsing loop is guarded, so a malformed entry
     * ends parsing with the earlier rows kept.
     */
    fun loadBookGrounds(arr: JSONArray?, refresh: Boolean) {
        if (isVisible && isAdded) {
            if (refresh) {
                bookGrounds?.clear()
            }
            binding?.t?.visibility = View.GONE

            if (groundAdapter == null) {
                // First time load → add children
                binding?.n?.setPadding(0, AppUtils.dpToPx(activity, 4), 0, AppUtils.dpToPx(activity, 8))
                binding?.m?.visibility = View.VISIBLE
                binding?.n?.layoutManager = LinearLayoutManager(activity)
            }
            binding?.n?.visibility = View.VISIBLE

            //parse data
            val currentData = ArrayList<BookGroundModel>()
            if (arr != null) {
                try {
                    for (i in 0 until arr.length()) {
                        val groundObj = arr.getJSONObject(i)
                        currentData.add(BookGroundModel(groundObj))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            binding?.m?.visibility = View.GONE

            if (groundAdapter == null) {
                bookGrounds?.addAll(currentData)
                groundAdapter = BookGroundAdapter(activity, R.layout.raw_book_ground, bookGrounds)
                groundAdapter!!.setEnableLoadMore(true)

                // This check uses contains, as does the tap handler below, whereas the other
                // renderers require category to equal cricInsights.
                groundAdapter?.hideInsightsIcon = category.contains("cricInsights")

                binding?.n?.adapter = groundAdapter
                binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        val item = groundAdapter?.data?.get(position) as BookGroundModel?
                        item?.let {
                            // btn_contact opens the ground's sponsoredUrl. btnBook needs a login
                            // and opens the booking list for the ground id.
                            if (view?.id == R.id.btn_contact) {
                                AppUtils.openUrl(activity, it.sponsoredUrl)
                            } else if (view?.id == R.id.btnBook) {
                                if (NorviRex.getInstance().isUserLoggedOut) {
                                    DialogUtils.showMessage(activity, getString(R.string.please_login_msg))
                                } else {
                                    val intent = Intent(activity, BookAGroundListActivityKt::class.java)
                                    intent.putExtra("extra_ground_id", it.groundId)
                                    startActivity(intent)
                                }
                            }
                        }
                    }

                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        val item = groundAdapter?.data?.get(position) as BookGroundModel?
                        item?.let { bookGroundModel ->
                            if (category.contains("cricInsights")) {
                                openSearchResult(bookGroundModel.groundId, bookGroundModel.name)
                            } else {
                                val intent = Intent(activity, BookGroundDetailActivity::class.java)
                                intent.putExtra("groundId", bookGroundModel.groundId)
                                intent.putExtra("title", bookGroundModel.name)
                                intent.putExtra("extra_is_registered", bookGroundModel.isRegistered)
                                intent.putExtra("key_eco_latitude", 0.0)
                                intent.putExtra("key_eco_longitude", 0.0)
                                startActivity(intent)
                            }
                        }
                    }
                })

                groundAdapter?.setOnLoadMoreListener(this, binding?.n)

                if (lastResponse != null) {
                    if (!lastResponse!!.hasPage()) {
                        groundAdapter?.loadMoreEnd(true)
                    }
                }
            } else {
                if (refresh) {
                    groundAdapter?.data?.clear()
                    bookGrounds?.clear()
                    bookGrounds?.addAll(currentData)

                    groundAdapter?.setNewData(currentData)

                    groundAdapter?.setEnableLoadMore(true)
                } else {
                    groundAdapter?.addData(currentData)
                    groundAdapter?.loadMoreComplete()
                }
            }

            if (lastResponse != null) {
                if (lastResponse!!.hasPage()) {
                    if (lastResponse!!.page.nextPage == 0.toLong()) {
                        groundAdapter!!.loadMoreEnd(true)
                    }
                }
            }

            loaded = true
            loading = false

            updateEmptyState(bookGrounds.isNullOrEmpty(), getString(R.string.search_error))
        }
    }

    /**
     * Renders the live-stream provider tab, code 13, with the same steps as showShops. Gson turns
     * each entry's JSON text into a StreamProviderModel, and rows use the raw_book_umpire layout.
     */
    fun loadStreamProviders(arr: JSONArray?, refresh: Boolean) {
        if (isVisible && isAdded) {
            try {
                if (refresh)
                    streamProviders?.clear()

                binding?.t?.visibility = View.GONE

                if (streamAdapter == null) {
                    // First time load → add children
                    binding?.n?.setPadding(
                        0, AppUtils.dpToPx(activity, 4), 0, AppUtils.dpToPx(activity, 8)
                    )
                    binding?.m?.visibility = View.VISIBLE
                    binding?.n?.layoutManager = LinearLayoutManager(activity)
                }
                binding?.n?.visibility = View.VISIBLE

                //parse data
                val currentUmpireList = ArrayList<StreamProviderModel>()
                if (arr != null) {
                    val gson = Gson()
                    for (i in 0 until arr.length()) {
                        val umpire = gson.fromJson(arr.optJSONObject(i).toString(), StreamProviderModel::class.java)
                        currentUmpireList.add(umpire)
                    }
                }

                if (streamAdapter == null) {
                    streamProviders?.addAll(currentUmpireList)

                    streamAdapter = StreamProviderAdapter(R.layout.raw_book_umpire, streamProviders, null)
                    streamAdapter!!.setEnableLoadMore(true)

                    binding?.n?.adapter = streamAdapter
                    binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                            super.onItemChildClick(adapter, view, position)
                            val item = streamAdapter?.data?.get(position) as StreamProviderModel?
                            item?.let {
                                // Tapping the picture passes the provider's logo to
                                // AppUtils.showImage. Tapping elsewhere opens the provider detail
                                // with liveStreamProviderId as ecosystemId.
                                if (view?.id == R.id.img_pic) {
                                    AppUtils.showImage(activity, it.logo)
                                }
                            }
                        }

                        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            val item = streamAdapter?.data?.get(position) as StreamProviderModel?
                            item?.let {
                                val intent = Intent(activity, LiveStreamProviderDetailsActivityKt::class.java)
                                intent.putExtra("ecosystemId", it.liveStreamProviderId)
                                startActivity(intent)
                            }
                        }
                    })

                    streamAdapter?.setOnLoadMoreListener(this, binding?.n)

                    if (lastResponse != null) {
                        if (!lastResponse!!.hasPage()) {
                            streamAdapter?.loadMoreEnd(true)
                        }
                    }
                } else {
                    if (refresh) {
                        streamAdapter?.data?.clear()
                        streamProviders?.clear()
                        streamProviders?.addAll(currentUmpireList)
                        streamAdapter?.setNewData(currentUmpireList)
                        streamAdapter?.setEnableLoadMore(true)
                    } else {
                        streamAdapter?.addData(currentUmpireList)
                        streamAdapter?.loadMoreComplete()
                    }
                }

                if (lastResponse != null) {
                    if (lastResponse!!.hasPage()) {
                        if (lastResponse!!.page.nextPage == 0.toLong()) {
                            streamAdapter?.loadMoreEnd(true)
                        }
                    }
                }

                loaded = true
                loading = false
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            binding?.m?.visibility = View.GONE

            updateEmptyState(streamProviders.isNullOrEmpty(), getString(R.string.search_error))
        }
    }

    /**
     * Backing list of marketPlaceFeedAdapter; unlike the other lists, it is public.
     */
    var feeds = ArrayList<MarketPlaceFeed>()

    /**
     * Renders the marketplace tab, code 5. isSwipeToRefresh is showProgress, so true replaces the
     * rows and false appends. Unlike the other renderers, it does not show m on its first build. A
     * JSONException from an entry stops the render, after which m is hidden and the empty state
     * updated.
     */
    fun loadFeeds(json: JSONArray?, isSwipeToRefresh: Boolean) {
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
                    // Entries whose getItemType() is 0 are left out, so a page can add fewer rows
                    // than its array holds.
                    if (user.getItemType() != 0) {
                        responseList.add(user)
                    }
                }
            }

            if (marketPlaceFeedAdapter == null) {
                feeds.addAll(responseList)
                marketPlaceFeedAdapter = MarketPlaceFeedAdapter(
                    this,
                    feeds
                )
                marketPlaceFeedAdapter?.showViewDetails = true
                marketPlaceFeedAdapter?.setEnableLoadMore(true)
                binding?.n?.adapter = marketPlaceFeedAdapter

                binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // A tap opens the post detail with its marketPlaceId; the feed is read
                        // from the adapter at the tapped position.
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
                        // Handles the child views of a post row: action (share the user's own post
                        // or contact the seller), like, share, likes count, saved collection, the
                        // city chip and city list, and bookmark. Like and bookmark need a login.
                        when (view?.id) {
                            R.id.layAction -> {
                                if (!NorviRex.getInstance().isUserLoggedOut) {
                                    val user = NorviRex.getInstance().currentUser
                                    // The user owns the post when their seller id equals the
                                    // post's sellerId converted to Int. The action view then
                                    // shares the post through v.c4 (setSearchMode true) instead of
                                    // contacting the seller.
                                    if (user.getSellerId() == feed?.marketPlaceData?.sellerId?.toInt()) {
                                        setSearchMode(true)
                                        pendingQuery = "https://shop.example/market-place/${feed?.marketPlaceId}/${feed?.marketPlaceData?.title}"
                                        // getViewByPosition looks up layCenterCard in the row's
                                        // view. It returns null when the row is not laid out, and
                                        // then nothing is shared.
                                        multiEmptyView = adapter?.getViewByPosition(binding?.n, position, R.id.layCenterCard)
                                        sessionTag = feed?.marketPlaceData?.title ?: ""
                                        if (multiEmptyView != null) {
                                            v.w(activity, view?.findViewById(R.id.tvShare))
                                            // Spaces in the title become hyphens; for example, a
                                            // title Bat for sale ends the address as Bat-for-sale.
                                            pendingQuery = pendingQuery.replace(" ", "-")
                                            setupView(multiEmptyView)
                                        }
                                    } else {
                                        handleContactAction(feed)
                                    }
                                } else {
                                    handleContactAction(feed)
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
                                    likeFeed(feed, position, view)
                                }
                            }

                            R.id.layShare -> {
                                pendingQuery = (
                                    "https://shop.example/market-place/"+feed?.marketPlaceId+"/"+feed?.marketPlaceData?.title
                                )
                                setSearchMode(false)
                                // The share view takes the bottom-sheet path whoever owns the
                                // post.
                                multiEmptyView = adapter?.getViewByPosition(binding?.n, position, R.id.layCenterCard)
                                sessionTag = feed?.marketPlaceData?.title ?: ""
                                if (multiEmptyView != null) {
                                    v.w(activity, view?.findViewById(R.id.tvShare))
                                    pendingQuery = pendingQuery.replace(" ", "-")
                                    setupView(multiEmptyView)
                                }
                            }

                            R.id.layLikes -> {

                                // The list of likers opens only when the post has at least one
                                // like.
                                if ((feed?.totalLikes ?: 0) > 0) {
                                    val i = Intent(activity, ViewAllPlayerActivity::class.java)
                                    i.putExtra("is_suggested", false)
                                    i.putExtra("is_market_place", true)
                                    i.putExtra("extra_news_feed_id", feed?.id)
                                    startActivity(i)
                                }
                            }

                            R.id.rtlSavedCollection -> {
                                openSellerProfile()
                            }

                            R.id.cvCity -> {
                                // A post with more than one city expands its list from the chip
                                // and collapses it from the list. With one city or none, nothing
                                // changes.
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
                                if (NorviRex.getInstance().isUserLoggedOut) {
                                    activity?.let {
                                        g.H(
                                            it,
                                            getString(R.string.please_login_msg)
                                        )
                                    }
                                } else {
                                    toggleBookmark(feed, position, view)
                                }
                            }
                        }
                    }
                })

                marketPlaceFeedAdapter?.setOnLoadMoreListener(this, binding?.n)
                if (lastResponse != null) {
                    if (!lastResponse?.hasPage()!!) {
                        marketPlaceFeedAdapter?.loadMoreEnd(true)
                    }
                }
            } else {
                if (isSwipeToRefresh) {
                    marketPlaceFeedAdapter?.data?.clear()
                    feeds.clear()
                    feeds.addAll(responseList)
                    marketPlaceFeedAdapter?.setNewData(responseList)
                    marketPlaceFeedAdapter?.setEnableLoadMore(true)
                } else {
                    marketPlaceFeedAdapter?.addData(responseList)
                    marketPlaceFeedAdapter?.loadMoreComplete()
                }
            }
            if (lastResponse != null) {
                if (lastResponse?.hasPage()!!) {
                    if (lastResponse!!.page.nextPage == 0L) {
                        marketPlaceFeedAdapter?.loadMoreEnd(true)
                    }
                }
            }
            loaded = true
            loading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        binding?.m?.visibility = View.GONE
        updateEmptyState(feeds.isEmpty(), getString(R.string.search_error))
    }

    /**
     * Sends bookmark or unbookmark depending on feed.isBookmark; on success, it flips isBookmark
     * on the row at position and redraws it. When feed is that row's own object, as loadFeeds
     * passes it, isViewSavedCollection is read after the flip, so it ends true exactly when the
     * post is now bookmarked. For example, isBookmark 0 sends bookmark, the row becomes 1 and
     * isViewSavedCollection becomes true. It uses the same tag as likeFeed,
     * setMarketPlaceFeedLike.
     */
    fun toggleBookmark(feed: MarketPlaceFeed?, position: Int, container: View?) {
        e.b("is Bookmark ${feed?.isBookmark}")
        a.b("setMarketPlaceFeedLike", NorviRex.apiService.setMarketPlaceFeedBookmark(
            v.m4(activity),
            NorviRex.getInstance().accessToken2,
            feed?.id,
            if (feed?.isBookmark == 1) "unbookmark" else "bookmark"
        ), object : n() {
                override fun a(errMsg: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Returns when the fragment was detached during the request, so the row is
                    // left as it was.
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

    /**
     * A host context that cannot be cast to m leaves dialogHelper null. The ClassCastException is
     * passed to e.c with a message and is not rethrown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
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
        // binding is assigned here so that onViewCreated, which runs next, can read it.
        binding = v6.c(inflater, container, false)
        return binding?.b()
    }

    /**
     * Called by the adapter whose list reached its end. A next page is requested only when no
     * request is in flight, the last one has been rendered, and lastResponse has a page block
     * whose hasNextPage() is true. The request passes page.nextPage, page.datetime and false, so
     * the rows append; for example, nextPage 3 with hasNextPage true sends performGlobalSearch(3,
     * datetime, false). In every other case reloadIfLoaded runs 1500 ms later.
     */
    override fun onLoadMoreRequested() {
        e.b("onLoadMoreRequested")
        if (!loading && loaded && lastResponse != null && lastResponse?.hasPage()!! && lastResponse?.page?.hasNextPage()!!) {
            performGlobalSearch(
                lastResponse?.page?.nextPage, lastResponse?.page?.datetime, false
            )
        } else {
            // The delayed call may land after onDestroyView. The adapters are null by then, so
            // finishLoadMoreForTab does nothing.
            Handler().postDelayed({
                reloadIfLoaded()
            }, 1500)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared here so the destroyed view hierarchy is not kept; every use goes
        // through binding? and becomes a no-op afterwards. The adapters are dropped too, so the
        // next view gets its list set up again.
        binding = null
        teamAdapter = null
        playerAdapter = null
        tournamentAdapter = null
        myMatchesAdapter = null
        marketPlaceFeedAdapter = null
        bookUmpireAdapter = null
        bookCoachAdapter = null
        groundAdapter = null
        shopAdapter = null
        organizerAdapter = null
        streamAdapter = null
        associationAdapter = null
    }

    override fun onStop() {
        // Passes each request tag to a.a before the fragment stops: get_match_type from
        // openMatchDetail, globalSearchAll, setMarketPlaceFeedLike (used by likeFeed and
        // toggleBookmark), endorse-player from favoriteTournament, getPlayerTeams and
        // getTeamPlayer, plus get-custom-token.
        a.a("get-custom-token")
        a.a("get_match_type")
        a.a("globalSearchAll")
        a.a("setMarketPlaceFeedLike")
        a.a("endorse-player")
        a.a("getPlayerTeams")
        a.a("getTeamPlayer")
        super.onStop()
    }

    private var dataLoaded = false

    private var teams = ArrayList<Team>()

    private var matchItems = ArrayList<MultipleMatchItem>()

    /**
     * Prepares the list before the first response. Nested scrolling is turned off, a 16 px padding
     * is set that each renderer replaces on its first build, o is disabled, t is hidden and m is
     * shown. The team, player, tournament and match lists are replaced with new empty ones,
     * category is read from the host intent's extra_search_type when present, and the empty-state
     * buttons are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding?.n?.isNestedScrollingEnabled = false
        val listPadding = 16
        binding?.n?.setPadding(listPadding, listPadding, listPadding, listPadding)
        binding?.o?.isEnabled = false
        binding?.t?.visibility = View.GONE
        binding?.m?.visibility = View.VISIBLE
        teams = ArrayList()
        players = ArrayList()
        tournaments = ArrayList()
        matchItems = ArrayList()

        activity?.let {
           binding?.h?.setBackgroundColor(androidx.core.content.ContextCompat.getColor(it, R.color.background_color))
        }

        // An intent without extra_search_type keeps category empty, which no cricInsights check
        // matches.
        if (activity?.intent?.hasExtra("extra_search_type")!!) {
            category = activity?.intent?.extras?.getString("extra_search_type","") ?: ""
        }

        setListeners()
    }

    /**
     * Renders the match tab, code 4. isPaging is showProgress, so true replaces the rows and false
     * appends. Unlike the other renderers, it sets dataLoaded inside the try and loaded after it,
     * so loaded becomes true even when a JSONException stops the render.
     */
    fun setMatchesData(array: JSONArray?, isPaging: Boolean) {
        if (!isVisible || !isAdded) return

        try {
            if (isPaging) {
                matchItems.clear()
            }
            binding?.t?.visibility = View.GONE

            if (myMatchesAdapter == null) {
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

            val totalArray = ArrayList<MultipleMatchItem>()
            if (array != null) {
                for (i in 0 until array.length()) {
                    val jsonObject = array.getJSONObject(i)
                    totalArray.add(MultipleMatchItem(jsonObject))
                }
            }

            if (myMatchesAdapter == null) {
                matchItems.addAll(totalArray)
                myMatchesAdapter = MyMatchesAdapter(
                    activity,
                    matchItems,
                    false,
                    this
                )
                // The bell appears only when the app config's isHavingNotification is 1, and the
                // insights icon only under cricInsights.
                myMatchesAdapter!!.showNotificationIcon = NorviRex.getInstance().getYourAppConfig()
                    ?.isHavingNotification == 1
                myMatchesAdapter!!.setEnableLoadMore(true)
                myMatchesAdapter!!.showInsightsIcon =
                    category.equals("cricInsights", ignoreCase = false)
                binding?.n?.adapter = myMatchesAdapter

                binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {

                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int
                    ) {
                        super.onItemChildClick(adapter, view, position)

                        // The bell opens notification settings for the match and its tournament
                        // with type matches; canChagne is false only for type 3. Logged-out users
                        // get the login message instead.
                        if (view?.id == R.id.imgNotification) {

                            if (NorviRex.getInstance().isUserLoggedOut) {

                                g.H(
                                    activity,
                                    getString(R.string.please_login_msg)
                                )

                            } else {

                                if (
                                    (myMatchesAdapter?.data?.size ?: 0) > 0
                                ) {

                                    val data = myMatchesAdapter?.data?.get(position) as MultipleMatchItem?
                                    if (data != null) {
                                        val intent = Intent(
                                            activity,
                                            NotificationSettingsActivityKt::class.java
                                        )

                                        intent.putExtra("match_id", data.matchId)
                                        intent.putExtra("tournament_id", data.tournamentId)
                                        intent.putExtra("type", "matches")
                                        intent.putExtra(
                                            "canChagne",
                                            data.type != 3
                                        )
                                        startActivity(intent)
                                        v.e(activity, true)

                                    }

                                }

                            }

                        }

                    }
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        position: Int
                    ) {
                        if (adapter == null || adapter.data.size <= 0) {
                            return
                        }

                        val data = (adapter.data as ArrayList<MultipleMatchItem>)[position]
                        // In the cricInsights filter, a tap hands the match id to openSearchResult
                        // instead of opening any match screen.
                        if (category.equals(
                                "cricInsights",
                                ignoreCase = false
                            )
                        ) {

                            openSearchResult(
                                data.matchId,
                                ""
                            )

                        } else {

                            // Types 1 and 3 open the scorecard, any other type the match info screen
                            if (data.type == MATCH_TYPE_LIVE || data.type == 3) {
                                // Abandoned matches and walkovers are detected by comparing,
                                // ignoring case, with the app's abandoned and walkover strings.
                                // They open the scorecard only if either team has innings; with no
                                // innings they open the match info screen.
                                if (data.matchResult.equals(getString(R.string.abandoned), ignoreCase = true) || data.winby.equals(
                                        getString(R.string.walkover),
                                        ignoreCase = true
                                    )
                                ) {
                                    if (!data.teamAInnings.isNullOrEmpty() || !data.teamBInnings.isNullOrEmpty()) {
                                        val scoreBoardIntent =
                                            Intent(activity, ScoreBoardActivity::class.java).apply {
                                                putExtra("fromMatch", true)
                                                putExtra("showHeroes", true)
                                                putExtra("isLiveMatch", false)

                                                // The team that batted first is passed as team1,
                                                // teamId_A and team_A_logo. For example, teamAId 10,
                                                // teamBId 20 and batFirstTeamId 20 send team B
                                                // first, with teamId_A 20 and teamId_B 10.
                                                if (data.batFirstTeamId == data.teamAId) {
                                                    putExtra("team1", data.teamA)
                                                    putExtra("team2", data.teamB)
                                                    putExtra("teamId_A", data.teamAId)
                                                    putExtra("teamId_B", data.teamBId)
                                                    putExtra("team_A_logo", data.teamALogo)
                                                    putExtra("team_B_logo", data.teamBLogo)
                                                } else {
                                                    putExtra("team1", data.teamB)
                                                    putExtra("team2", data.teamA)
                                                    putExtra("teamId_A", data.teamBId)
                                                    putExtra("teamId_B", data.teamAId)
                                                    putExtra("team_A_logo", data.teamBLogo)
                                                    putExtra("team_B_logo", data.teamALogo)
                                                }

                                                putExtra("groundName", data.groundName)
                                                putExtra("match_id", data.matchId)
                                            }

                                        startActivity(scoreBoardIntent)
                                        v.e(activity, true)
                                    } else {
                                        val infoIntent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                            .apply {
                                                putExtra("matchId", data.matchId)
                                                putExtra("team1", data.teamA)
                                                putExtra("team2", data.teamB)
                                                putExtra("team_A", data.teamAId)
                                                putExtra("team_B", data.teamBId)
                                                putExtra("tournament_id", data.tournamentId)
                                            }

                                        startActivity(infoIntent)
                                    }
                                } else {
                                    val intent = Intent(
                                        activity,
                                        ScoreBoardActivity::class.java
                                    )
                                    intent.putExtra(
                                        "fromMatch",
                                        true
                                    )

                                    // Live matches open the scorecard with showHeroes false and
                                    // isLiveMatch true, and type 3 gets the reverse. The same
                                    // batting-first ordering follows.
                                    if (data.type == MATCH_TYPE_LIVE) {
                                        intent.putExtra(
                                            "showHeroes",
                                            false
                                        )
                                        intent.putExtra(
                                            "isLiveMatch",
                                            true
                                        )
                                    } else {
                                        intent.putExtra(
                                            "showHeroes",
                                            true
                                        )
                                        intent.putExtra(
                                            "isLiveMatch",
                                            false
                                        )
                                    }
                                    if (data.batFirstTeamId == data.teamAId) {
                                        intent.putExtra(
                                            "team1",
                                            data.teamA
                                        )
                                        intent.putExtra(
                                            "team2",
                                            data.teamB
                                        )
                                        intent.putExtra(
                                            "teamId_A",
                                            data.teamAId
                                        )
                                        intent.putExtra(
                                            "teamId_B",
                                            data.teamBId
                                        )
                                        intent.putExtra(
                                            "team_A_logo",
                                            data.teamALogo
                                        )
                                        intent.putExtra(
                                            "team_B_logo",
                                            data.teamBLogo
                                        )
                                    } else {
                                        intent.putExtra(
                                            "team1",
                                            data.teamB
                                        )
                                        intent.putExtra(
                                            "team2",
                                            data.teamA
                                        )
                                        intent.putExtra(
                                            "teamId_A",
                                            data.teamBId
                                        )
                                        intent.putExtra(
                                            "teamId_B",
                                            data.teamAId
                                        )
                                        intent.putExtra(
                                            "team_A_logo",
                                            data.teamBLogo
                                        )
                                        intent.putExtra(
                                            "team_B_logo",
                                            data.teamALogo
                                        )
                                    }
                                    intent.putExtra(
                                        "groundName",
                                        data.groundName
                                    )
                                    intent.putExtra(
                                        "match_id",
                                        data.matchId
                                    )
                                    startActivity(intent)
                                    v.e(activity, true)
                                }
                            } else {
                                // Any type other than 1 and 3 opens the match info screen, keeping
                                // teams A and B in their own order.
                                val info =
                                    Intent(
                                        activity,
                                        UpcomingMatchInfoActivityKt::class.java
                                    )
                                info.putExtra("matchId", data.matchId)
                                info.putExtra("team1", data.teamA)
                                info.putExtra("team2", data.teamB)
                                info.putExtra("team_A", data.teamAId)
                                info.putExtra("team_B", data.teamBId)
                                info.putExtra(
                                    "tournament_id",
                                    data.tournamentId
                                )
                                startActivity(info)
                                v.e(activity, true)
                            }
                        }
                    }
                })

                myMatchesAdapter?.setOnLoadMoreListener(
                    this,
                    binding?.n
                )

                if (lastResponse != null) {
                    if (!lastResponse!!.hasPage()) {
                        myMatchesAdapter?.loadMoreEnd(true)
                    }
                }
            } else if (isPaging) {
                myMatchesAdapter?.data?.clear()
                matchItems.clear()
                matchItems.addAll(totalArray)
                myMatchesAdapter?.setNewData(totalArray)

                myMatchesAdapter?.setEnableLoadMore(true)
            } else {
                myMatchesAdapter?.addData(totalArray)
                myMatchesAdapter?.loadMoreComplete()
            }

            if (lastResponse?.hasPage() == true && lastResponse!!.page.nextPage == 0L) {
                myMatchesAdapter?.loadMoreEnd(true)
            }

            dataLoaded = true
            loading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        binding?.m?.visibility = View.GONE
        loaded = true
        updateEmptyState(matchItems.isEmpty(), getString(R.string.search_error))
    }

    /**
     * Renders the tournament-organizer tab, code 10, with the first-build, replace and append
     * steps of showShops. Each entry becomes a BookGroundModel through setTournamentData and is
     * held in bookGrounds. loadBookGrounds (code 8) and displayResults (codes 6, 11 and 12) fill
     * that same list field.
     */
    fun showTournamentOrganizers(jsonArray: JSONArray?, isReset: Boolean) {
        if (!isVisible || !isAdded) {
            return
        }

        try {
            if (isReset) {
                bookGrounds.clear()

            }
            binding?.t?.visibility = View.GONE

            if (organizerAdapter == null) {
                binding?.n?.setPadding(
                    0, v.y(activity, 4), 0,
                    v.y(activity, 8)
                )
                binding?.m?.visibility = View.VISIBLE

                binding?.n?.layoutManager = LinearLayoutManager(activity)
            }
            binding?.n?.visibility = View.VISIBLE


            val list = ArrayList<BookGroundModel>()
            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    val bookGround = BookGroundModel()
                    bookGround.setTournamentData(jsonArray.getJSONObject(i))
                    list.add(bookGround)
                }
            }


            if (organizerAdapter == null) {
                bookGrounds.addAll(list)
                organizerAdapter =
                    TournamentOrganizerAdapter(activity, R.layout.raw_book_umpire, bookGrounds)
                organizerAdapter?.setEnableLoadMore(true)
                binding?.n?.adapter = organizerAdapter

                binding?.n?.addOnItemTouchListener(object :
                    OnItemClickListener() {
                    public override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int
                    ) {
                        super.onItemChildClick(adapter, view, position)
                        val mTournament =
                            organizerAdapter?.data?.get(position) as BookGroundModel?
                        if (view != null && mTournament != null) {
                            // The picture passes the organizer's profilePhoto to v.J3. A tap
                            // elsewhere opens the organizer detail with serviceId as ecosystemId.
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
                            intent.putExtra("ecosystemId", item.serviceId)
                            startActivity(intent)
                        }
                    }
                })

                organizerAdapter?.setOnLoadMoreListener(this, binding?.n)
                if (lastResponse != null && !lastResponse!!.hasPage()) {
                    organizerAdapter?.loadMoreEnd(true)
                }
            } else {
                if (isReset) {
                    organizerAdapter?.data?.clear()
                    bookGrounds.clear()
                    bookGrounds.addAll(list)
                    organizerAdapter?.setNewData(list)
                    organizerAdapter?.setEnableLoadMore(true)
                } else {
                    organizerAdapter?.addData(list)
                    organizerAdapter?.loadMoreComplete()
                }
            }
            if (lastResponse != null && lastResponse!!.hasPage()) {
                val nextPageNo = lastResponse!!.page.nextPage
                if ((nextPageNo == 0L)) {
                    organizerAdapter?.loadMoreEnd(true)
                }
            }
            loaded = true
            loading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        binding?.m?.visibility = View.GONE
        updateEmptyState( bookGrounds.isEmpty(), getString(R.string.search_error))
    }

    /**
     * Renders the player tab, code 2, with the steps of showShops. Each player is built from its
     * JSON object with true as the second argument, and a malformed entry ends parsing with the
     * earlier players kept.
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
            // Under cricInsights, rows show insights, matching the tap handler below.
            playerAdapter?.showInsights =
                category.equals("cricInsights", ignoreCase = false)
            binding?.n?.adapter = playerAdapter

            binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // The teams view of a row loads that player's teams through loadPlayerTeams.
                    if (view != null && view.id == R.id.tvTeams) {
                        loadPlayerTeams(playerAdapter?.data?.get(position) as Player?)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    if (adapter != null && adapter.data.size > 0) {
                        // Outside the cricInsights filter a tap opens the player; inside it, the
                        // player id is passed to openSearchResult with an empty second argument
                        // instead.
                        if (!getFilterType().equals("cricInsights", ignoreCase = false)) {
                            // A normal search passes the activity and the player id to v.a3, with
                            // the other two arguments null.
                            v.a3(
                                activity as AppCompatActivity?, (adapter.data as ArrayList<Player>)[position].pkPlayerId,
                                null,
                                null
                            )
                        } else openSearchResult(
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
                playerAdapter!!.loadMoreEnd(true)
            }
        }

        loaded = true
        loading = false

        updateEmptyState(players.isEmpty(), getString(R.string.search_error))

    }

    /**
     * Wires the two buttons in binding?.v that updateEmptyState shows for an insights search with
     * no keyword: b goes to shareApp and c to shareInvite.
     */
    fun setListeners() {
        binding?.v?.b?.setOnClickListener {
            shareApp(it)
        }


        binding?.v?.c?.setOnClickListener {
            shareInvite(it)

        }

    }

    private var multiEmptyView: View? = null

    private var filterText: String? = ""

    private var currentKeyword: String? = ""

    private var lastKeyword: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onFeedAction(actionType: String?, data: String?, feed: MarketPlaceFeed?) {
        // Not handling feed actions in search
    }

    override fun p(banner: SponsorPromotion?) {
        // Not handling sponsor clicks in search
    }

    override fun onBrandClick(brand: MarketBrandDataModel?) {
        // Not handling brand clicks in search
    }

    /**
     * loadFeeds' row handlers set it right before setupView: true from the action view on the
     * user's own post, false from the share view. shareFeed reads it to choose between v.c4 and
     * the share sheet.
     */
    fun setSearchMode(isSearchActivity: Boolean) {
        this.isInitialized = isSearchActivity
    }

    /**
     * Passes the captured card view on to shareFeed; a null view shares nothing.
     */
    fun setupView(view: View?) {
        if (view == null) return
        shareFeed(view)
    }

    /**
     * Returns category, which the team and player tap handlers compare with cricInsights.
     */
    fun getFilterType(): String? = category

    /**
     * The row handlers, likeFeed and toggleBookmark read the feed adapter through this getter.
     * After onDestroyView they therefore get null and skip their row updates.
     */
    fun getFeedAdapter(): MarketPlaceFeedAdapter? = marketPlaceFeedAdapter

    fun getTournamentAdapter(): TournamentAdapter? = tournamentAdapter

    fun getSearchQuery(): String? = query

    /**
     * newInstance sets it; performGlobalSearch, finishLoadMoreForTab, openSearchResult and
     * displayResults read it on each call.
     */
    fun setSearchQuery(query: String?) {
        this.query = query
    }

    /**
     * Renders codes 6, 11 and 12 into one adapter with the steps of showShops. Each entry becomes
     * a BookGroundModel through setCommentatorData and is held in bookGrounds.
     */
    fun displayResults(response: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded) return
        try {
            if (isRefresh) {
                bookGrounds?.clear()
            }
            binding?.t?.visibility = View.GONE
            if (bookUmpireAdapter == null) {
                binding?.n?.setPadding(0, v.y(activity, 4), 0, v.y(activity, 8))
                binding?.m?.visibility = View.VISIBLE
                val slm = LinearLayoutManager(activity)
                binding?.n?.layoutManager = slm
            }
            binding?.n?.visibility = View.VISIBLE
            val books = ArrayList<BookGroundModel>()
            // The loop runs zero times when response is null, so the !! below only ever meets a
            // non-null array.
            for (i in 0 until (response?.length() ?: 0)) {
                val jsonObject: JSONObject = response!!.getJSONObject(i)
                val commentator = BookGroundModel()
                commentator.setCommentatorData(jsonObject)
                books.add(commentator)
            }
            if (bookUmpireAdapter == null) {
                bookGrounds?.addAll(books)

                bookUmpireAdapter = BookUmpireAdapter(
                    activity, R.layout.raw_book_umpire,
                    bookGrounds, ""
                )
                // The row label is fixed at first build from the tab code: 12 gives Commentated, 6
                // Umpired, 11 Scored, and any other code an empty label.
                var period = ""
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
                        val item = list?.get(position) as BookGroundModel?
                        if (item != null) {
                            if (view != null && view.id == R.id.img_pic) {
                                // The picture passes profilePhoto to v.J3. A tap elsewhere opens
                                // ServicesProfileActivity with serviceId as ecosystemId.
                                v.J3(activity, item.profilePhoto)
                            }
                        }
                    }

                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val list = bookUmpireAdapter?.data
                        val bookUmpireModel = list?.get(position) as BookGroundModel?
                        if (bookUmpireModel != null) {
                            val intent = Intent(activity, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", bookUmpireModel.serviceId)
                            startActivity(intent)
                        }
                    }
                })
                bookUmpireAdapter?.setOnLoadMoreListener(this, binding?.n)

                if (lastResponse != null && !lastResponse!!.hasPage()) {
                    bookUmpireAdapter?.loadMoreEnd(true)
                }

            } else {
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

            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                bookUmpireAdapter?.loadMoreEnd(true)
            }

            loaded = true
            loading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        binding?.m?.visibility = View.GONE
        val isEmpty = bookGrounds.isNullOrEmpty()
        updateEmptyState(isEmpty, getString(R.string.search_error))
    }
}


/**
 * The match type code for a live match, compared in setMatchesData; type 3 is compared there as a
 * bare number.
 */
const val MATCH_TYPE_LIVE = 1
