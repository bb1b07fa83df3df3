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
import com.microsoft.clarity.up.t
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SearchResultsFragment : Fragment(),
    BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.FeedActionListener,
    g1 {

    companion object {
        // Creates the fragment with the given search type already set
        fun newInstance(type: String?): SearchResultsFragment {
            val fragment = SearchResultsFragment()
            fragment.setQuery(type)
            return fragment
        }
    }

    private var binding: v6? = null

    // Adapters
    private var teamAdapter: SearchTeamAdapter? = null
    private var playerAdapter: SearchPlayerAdapter? = null
    private var tournamentAdapter: TournamentAdapter? = null
    private var matchAdapter: MyMatchesAdapter? = null
    private var feedAdapter: MarketPlaceFeedAdapter? = null
    private var umpireAdapter: BookUmpireAdapter? = null
    private var coachAdapter: BookCoachAdapter? = null
    private var groundAdapter: BookGroundAdapter? = null
    private var shopAdapter: CricketShopAdapter? = null
    private var onBoardAdapter: TournamentOrganizerAdapter? = null
    private var streamProviderAdapter: StreamProviderAdapter? = null
    private var associationAdapter: AssociationAdapter? = null

    // Data lists
    private var teamList: ArrayList<Team>? = ArrayList()
    private var playerList: ArrayList<Player>? = ArrayList()
    private var feedList: ArrayList<MarketPlaceFeed>? = ArrayList()
    private var tournamentList: ArrayList<TournamentModel>? = ArrayList()
    private var matchList: ArrayList<MultipleMatchItem>? = ArrayList()
    private var groundList: ArrayList<BookGroundModel>? = ArrayList()
    private var coachList: ArrayList<BookCoachModel>? = ArrayList()
    private var shopList: ArrayList<CricketShopsModel>? = ArrayList()
    private var streamProviderList: ArrayList<StreamProviderModel>? = ArrayList()
    private var associationList: ArrayList<AssociationModel>? = ArrayList()

    // Filter/search state
    private var category  = ""
    private var keyword = ""
    private var pendingQuery = ""
    private var searchTerm = ""
    private var lastSearchTerm = ""
    private var dialogHelper: m? = null
    private var lastResponse: BaseResponse? = null
    private var loaded = false
    private var loading = false
    private var isApiRequested = false
    private var isDialogShown = false
    private var rootLayout: View? = null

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

    private fun reloadIfLoaded() {
        // A refresh before the first load would repeat a request that is already in progress or
        // not yet set up.
        if (loaded) refreshData()
    }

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

    private fun openTournament(tournamentId: Int) {
        // The guard stops the call once the fragment has left its activity, because g.v needs a
        // live context.
        if (isAdded && activity != null) {
            activity?.let {
                g.v(it, tournamentId, "tournament", NoOpCallback())
            }
        }
    }

    private fun showShops(messages: JSONArray?, reset: Boolean) {
        // Results that come back after the fragment is hidden or detached are dropped. Otherwise
        // getString and the binding would be used with no host.
        if (!isVisible || !isAdded) return
        if (reset) shopList?.clear()


        binding?.t?.visibility = View.GONE
        val first = shopAdapter == null
        if (first) {
            binding?.n?.setPadding(0, v.y(activity, 4), 0, v.y(activity, 8))
            binding?.m?.visibility = View.VISIBLE
            binding?.n?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.n?.visibility = View.VISIBLE

        val newData = ArrayList<CricketShopsModel>()
        if (messages != null) {
            // One malformed element throws out of the loop and ends parsing, so only the elements
            // parsed before it are kept.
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

        // The first call builds the adapter around shopList itself, so the adapter and the list
        // start as the same backing data.
        if (shopAdapter == null) {
            shopList?.addAll(newData)
            shopAdapter = CricketShopAdapter(R.layout.raw_cricket_shops, shopList!!)
            shopAdapter!!.setEnableLoadMore(true)
            binding?.n?.adapter = shopAdapter
            binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    val item = shopAdapter?.data?.get(position)
                    if (item != null) {

                        val i = Intent(
                            this@SearchResultsFragment.activity,
                            CricketShopDetailActivity::class.java
                        )
                        i.putExtra("extra_shop_id", item.shopId)
                        i.putExtra("title", item.shopName)
                        // Zero coordinates are passed because a search result carries no location
                        // for the detail screen.
                        i.putExtra("key_eco_latitude", 0.0)
                        i.putExtra("key_eco_longitude", 0.0)
                        startActivity(i)
                    }
                }
            })
            shopAdapter?.setOnLoadMoreListener(this, binding?.n)
            // A response without page info means the whole result came in one call, so load-more
            // is closed at once on first setup.
            if (lastResponse != null && !lastResponse!!.hasPage()) {
                shopAdapter?.loadMoreEnd(true)
            }
        } else if (reset) {
            // On reset the adapter data and the backing list are both cleared before refilling. If
            // only one were cleared, the empty-state check on shopList could disagree with what is
            // shown.
            shopAdapter!!.data.clear()
            shopList?.clear()
            shopList?.addAll(newData)
            // setNewData hands the adapter the fresh list, so after a reset the adapter no longer
            // shares shopList. Later appends through addData reach only the adapter's list.
            shopAdapter!!.setNewData(newData)
            shopAdapter!!.setEnableLoadMore(true)
        } else {
            // A later page is appended, and loadMoreComplete lets the adapter ask for the next
            // page again.
            shopAdapter!!.addData(newData)
            shopAdapter!!.loadMoreComplete()
        }

        // An empty page list goes out, and a nextPage of 0 means the server has no more pages, so
        // the load-more footer is ended even after a reset or append. This check runs after the
        // adapter branch so it also covers later pages.
        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
            shopAdapter!!.loadMoreEnd(true)
        }
        loaded = true
        // Clearing loading here allows the next page request, and loaded lets reloadIfLoaded
        // refresh only after a first result has been shown.
        loading = false
        // The empty state follows the kept list, not only this page, so an empty later page does
        // not hide earlier rows.
        updateEmptyState(shopList.isNullOrEmpty(), getString(R.string.search_error))
    }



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
                // Each element is parsed in its own try, so a bad team entry is skipped and the
                // rest are still added.
                try {
                    val team = Team()
                    val obj: JSONObject = messages.getJSONObject(i)
                    team.pk_teamID = obj.optInt("team_id")
                    team.cityName = obj.optString("city_name")
                    team.captainName = obj.optString("captain_name")
                    team.setIsVerified(obj.optInt("is_verified"))
                    // team_name is preferred when v.l2 rejects it as not blank-like; otherwise the
                    // fallback key name is used, since responses may carry either key.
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
            // In cricInsights mode rows show selection highlighting, and a tap applies an action
            // instead of opening the profile.
            teamAdapter?.highlightSelected = t.s(keyword, "cricInsights", false, 2, null)
            teamAdapter!!.setEnableLoadMore(true)
            binding?.n?.adapter = teamAdapter
            binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view != null && view.id == R.id.tvMembers) {
                        // The child click on the members view selects the team without the action
                        // path. The cast allows a null entry.
                        val team = teamAdapter?.data?.get(position) as Team?
                        selectTeam(team, false)
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    // The size guard avoids indexing into an adapter that was emptied between the
                    // touch and the callback.
                    if (adapter != null && adapter.data.size > 0) {
                        if(t.s(getFilterType(), "cricInsights", false, 2, null)){
                            applyAction(
                                (adapter.data as ArrayList<Team>)[position].pk_teamID, "",
                            )
                        } else {
                            val intent = Intent(
                                this@SearchResultsFragment.activity,
                                TeamDetailProfileActivity::class.java
                            )
                            // The id goes in as a String, so the profile screen must read this
                            // extra as text, not as an int.
                            intent.putExtra("teamId", "" + (adapter.data as ArrayList<Team>)[position].pk_teamID)
                            startActivity(intent)
                        }
                    }
                }
            })
            teamAdapter?.setOnLoadMoreListener(this, binding?.n)
            // As with shops, a response with no page info closes load-more on first setup.
            if (lastResponse != null && !lastResponse!!.hasPage()) {
                teamAdapter?.loadMoreEnd(true)
            }
        } else if (reset) {
            // Reset clears the adapter and teamList, then refills teamList, keeping it in step
            // with what setNewData shows.
            teamAdapter!!.data.clear()
            teamList?.clear()
            teamList?.addAll(newData)
            teamAdapter!!.setNewData(newData)
            teamAdapter!!.setEnableLoadMore(true)
        } else {
            teamAdapter!!.addData(newData)
            teamAdapter!!.loadMoreComplete()
        }
        // A nextPage of 0 marks the last page, whichever branch ran.
        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
            teamAdapter?.loadMoreEnd(true)
        }

        loaded = true
        loading = false
        updateEmptyState(teamList.isNullOrEmpty(), getString(R.string.search_error))
    }

}
