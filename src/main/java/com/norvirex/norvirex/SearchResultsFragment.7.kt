package com.norvirex.norvirex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.microsoft.clarity.b7.g1
import com.microsoft.clarity.h0.b
import com.microsoft.clarity.o7.v6
import com.microsoft.clarity.up.t
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

class SearchResultsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.FeedActionListener, g1 {
    private var binding: v6? = null
    private var loaded = false
    private var dataLoaded = false
    private var loading = false
    private var lastResponse: BaseResponse? = null

    private var tournamentAdapter: TournamentAdapter? = null
    private var myMatchesAdapter: MyMatchesAdapter? = null
    private var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    private var streamProviderAdapter: StreamProviderAdapter? = null
    private var teams = ArrayList<Team>()
    private var players = ArrayList<Player>()
    private var tournaments = ArrayList<TournamentModel>()
    private var matchItems = ArrayList<MultipleMatchItem>()

    private var bookCoaches = ArrayList<BookCoachModel>()
    private var streamProviders = ArrayList<StreamProviderModel>()
    private var category: String? = ""
    private var keyword: String = ""

    private var pendingQuery: String = ""

    companion object {
        /**
         * The query is set before the fragment is attached. It is kept until the view exists.
         */
        fun newInstance(query: String?): SearchResultsFragment {
            val fragment = SearchResultsFragment()
            fragment.setQuery(query)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Nested scrolling is turned off so the list does not scroll on its own inside its parent.
        binding?.n?.isNestedScrollingEnabled = false
        val listPadding = 16
        binding?.n?.setPadding(listPadding, listPadding, listPadding, listPadding)
        // This starts disabled and nothing in this file turns it back on.
        binding?.o?.isEnabled = false
        binding?.t?.visibility = View.GONE
        binding?.m?.visibility = View.VISIBLE
        // The lists are recreated each time the view is built, so results held before the view was
        // recreated are not shown again.
        teams = ArrayList()
        players = ArrayList()
        tournaments = ArrayList()
        matchItems = ArrayList()

        activity?.let {
           binding?.h?.setBackgroundColor(b.c(it, R.color.background_color))
        }

        // The category is read only when the launching intent carries the extra. Otherwise it
        // keeps its initial empty value.
        if (activity?.intent?.hasExtra("extra_search_type")!!) {
            category = activity?.intent?.extras?.getString("extra_search_type","")
        }

        setListeners()
    }


    fun setMatchesData(array: JSONArray?, isPaging: Boolean) {
        // Results that arrive after the fragment is hidden or detached are dropped. Nothing is
        // stored, and the loading flags stay as they were.
        if (!isVisible || !isAdded) return

        try {
            if (isPaging) {
                // A true isPaging means the list is being replaced from the start, not extended.
                // The local list is emptied before anything else touches it.
                matchItems.clear()
            }
            binding?.t?.visibility = View.GONE

            // Padding and layout manager are set only when the adapter is first built. Later pages
            // reuse the same list setup.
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

            // A null array yields an empty list. The adapter and flag updates below still run, so
            // an empty result reads as loaded with no rows.
            val totalArray = ArrayList<MultipleMatchItem>()
            if (array != null) {
                for (i in 0 until array.length()) {
                    val jsonObject = array.getJSONObject(i)
                    totalArray.add(MultipleMatchItem(jsonObject))
                }
            }

            if (myMatchesAdapter == null) {
                // The adapter is built over matchItems itself, so later clear and addAll calls on
                // that list change what the adapter shows.
                matchItems.addAll(totalArray)
                myMatchesAdapter = MyMatchesAdapter(
                    activity,
                    matchItems,
                    false,
                    this
                )
                // The notification icon shows only when the app config value is exactly 1. A
                // missing config hides it.
                myMatchesAdapter!!.showNotificationIcon = NorviRex.getInstance().getYourAppConfig()
                    ?.isHavingNotification == 1
                myMatchesAdapter!!.setEnableLoadMore(true)
                myMatchesAdapter!!.showInsightsIcon =
                    t.s(category, "cricInsights", false)
                binding?.n?.adapter = myMatchesAdapter

                binding?.n?.addOnItemTouchListener(object : OnItemClickListener() {

                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int
                    ) {
                        super.onItemChildClick(adapter, view, position)

                        if (view?.id == R.id.imgNotification) {

                            if (NorviRex.getInstance().isUserLoggedOut) {

                                g.H(
                                    activity,
                                    getString(R.string.please_login_msg)
                                )

                            } else {

                                // The position is read from adapter data only when the list is
                                // non-empty.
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
                                        // Type 3 matches are passed as not changeable. Every other
                                        // type may be changed.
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
                        // A click on an empty or missing adapter is ignored before indexing into
                        // its data.
                        if (adapter == null || adapter.data.size <= 0) {
                            return
                        }

                        val data = (adapter.data as ArrayList<MultipleMatchItem>)[position]
                        // In the cricInsights filter, a tap hands the match id to applyAction
                        // instead of opening any match screen.
                        if (t.s(
                                filterType,
                                "cricInsights",
                                false
                            )
                        ) {

                            applyAction(
                                data.matchId,
                                ""
                            )

                        } else {

                            // Types 1 and 3 open the scorecard, any other type the match info screen
                            if (data.type == MATCH_TYPE_LIVE || data.type == 3) {
                                // An abandoned or walkover result goes through a separate path,
                                // because such a match may have no innings at all.
                                if (t.r(data.matchResult, getString(R.string.abandoned), true) || t.r(
                                        data.winby,
                                        getString(R.string.walkover),
                                        true
                                    )
                                ) {
                                    // A scorecard opens only if at least one side has innings.
                                    // Otherwise the match info screen opens, with teams in their
                                    // listed order.
                                    if (!data.teamAInnings.isNullOrEmpty() || !data.teamBInnings.isNullOrEmpty()) {
                                        val scoreBoardIntent =
                                            Intent(activity, ScoreBoardActivity::class.java).apply {
                                                putExtra("fromMatch", true)
                                                putExtra("showHeroes", true)
                                                putExtra("isLiveMatch", false)

                                                // The team that batted first is always sent as team1
                                                // and teamId_A, with its logo, so the scorecard
                                                // shows sides in batting order. For example, if
                                                // batFirstTeamId equals teamBId, team B goes first.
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

                                    // A live match opens the scorecard in live mode with heroes
                                    // hidden. A type 3 match opens it with heroes shown and live
                                    // mode off.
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
                                    // The batting-first ordering here follows the same rule as the
                                    // abandoned and walkover path above.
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
                                // Any type other than 1 or 3 opens the match info screen, keyed by
                                // "matchId" rather than "match_id".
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

                // On first creation, load-more stays open unless the last response carries no page
                // block at all.
                if (lastResponse != null) {
                    if (!lastResponse!!.hasPage()) {
                        myMatchesAdapter?.loadMoreEnd(true)
                    }
                }
            } else if (isPaging) {
                // Both the adapter's data and matchItems are cleared and refilled, so the two stay
                // in step when a fresh first page comes in.
                myMatchesAdapter?.data?.clear()
                matchItems.clear()
                matchItems.addAll(totalArray)
                myMatchesAdapter?.setNewData(totalArray)

                myMatchesAdapter?.setEnableLoadMore(true)
            } else {
                // A false isPaging with an existing adapter appends the new page. loadMoreComplete
                // then lets the adapter ask for the next one.
                myMatchesAdapter?.addData(totalArray)
                myMatchesAdapter?.loadMoreComplete()
            }

            // A page block whose next page is 0 marks the last page, so load-more is closed for
            // good. This check runs after every branch, including the first-creation one.
            if (lastResponse?.hasPage() == true && lastResponse!!.page.nextPage == 0L) {
                myMatchesAdapter?.loadMoreEnd(true)
            }

            // These flags are set only when parsing finished without a JSONException.
            dataLoaded = true
            loading = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This runs after a JSONException too. The progress view always hides and the empty state
        // follows whatever matchItems holds at that point.
        binding?.m?.visibility = View.GONE
        loaded = true
        // The empty state is judged from matchItems, not the adapter, so both must be kept in step
        // in every branch above.
        updateEmptyState(matchItems.isEmpty(), getString(R.string.search_error))
    }

}

/**
 * Type 1 marks a live match. The click handler uses it to pick the scorecard in live mode.
 */
const val MATCH_TYPE_LIVE = 1
