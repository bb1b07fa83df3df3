/*
 * Shows a team's best partnerships as a paged list that is loaded from the API service, behind a
 * premium gate that a user passes by being pro or by watching a rewarded ad. setFilterData stores
 * the filter values and then either shows the paywall or calls refreshLeaderboard.
 * refreshLeaderboard clears the rows and calls fetchPartnerships, whose callback builds the
 * adapter on the first page and later appends or replaces rows. The flags requestInProgress and
 * loadMorePending, together with the page data in lastResponse, decide when onLoadMoreRequested
 * may fetch another page. The view binding exists only between onCreateView and onDestroyView,
 * which is why every access to it is null-safe.
 */
package com.norvirex.norvirex.team

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.PlayerCareerInfoDialog
import com.norvirex.norvirex.model.ChallengesKt
import com.norvirex.norvirex.model.TeamPartnershipLeaderboardData
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.a6
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

class PartnershipFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    var adapter: TeamPartnershipLeaderboardAdapterKt? = null
    /**
     * Holds the last successful response. Its page data tells whether more pages exist and
     * supplies nextPage and datetime for the next request.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Set when fetchPartnerships starts and cleared in its callback. While it is set,
     * onLoadMoreRequested will not start a second request.
     */
    private var requestInProgress = false
    /**
     * Cleared when a fetch starts and set again when its callback finishes. It also controls the
     * progress view: it starts out false, so the first fetch shows the progress view, and later
     * fetches skip it.
     */
    private var loadMorePending = false
    /**
     * Stays 0 when the activity intent carries no "teamId" extra.
     */
    private var teamId: Int = 0
    private var matchType: String? = null
    private var season: String? = null
    private var tournament: String? = null
    private var ground: String? = null
    private var series: String? = null
    private var filterDate: String? = null
    private var progressDialog: Dialog? = null
    /**
     * Created on first use in loadRewardedAd and reused on later clicks.
     */
    var rewardedAd: com.microsoft.clarity.c7.a? = null
    private var binding: a6? = null
    /**
     * Rows behind the list. The adapter is built on this list when the first page arrives.
     */
    var partnershipList: ArrayList<TeamPartnershipLeaderboardData> = arrayListOf()
    /**
     * teamNames and teamCodes are parallel lists: the spinner shows the names, and its selected
     * position indexes the codes sent to the API. The two resource arrays must therefore match in
     * length and order.
     */
    private var teamNames = mutableListOf<String>()
    private var teamCodes = mutableListOf<String>()

    /**
     * Prepares the list and the spinner only. No data is fetched until setFilterData runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (requireActivity().intent != null
            && requireActivity().intent.hasExtra("teamId")
        ) {
            // The extra is stored as a string, so it is parsed to an Int here.
            teamId = Integer.valueOf(requireActivity().intent.getStringExtra("teamId"))
        }

        binding?.i?.setBackgroundColor(
            androidx.core.content.ContextCompat.getColor(
                requireActivity(),
                R.color.background_color_old
            )
        )

        binding?.i?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // The spinner gets its items here, but its selection listener is attached only later, in
        // refreshLeaderboard.
        setupSpinners()
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding?.h?.b?.setOnClickListener {
            val playerCareerInfoDialogFragment =
                PlayerCareerInfoDialog.newInstance("team_partnership")
            playerCareerInfoDialogFragment.show(
                childFragmentManager,
                playerCareerInfoDialogFragment.tag
            )
        }

        // Forwards to the first button, so both views open the same info dialog.
        binding?.h?.d?.setOnClickListener {
            binding?.h?.b?.callOnClick()
        }

        binding?.h?.i?.setOnClickListener {
            v.n3(activity)
            updatePaywallViews()
        }

        // The progress dialog is kept in progressDialog so that onAdLoaded can read it through
        // getDialog. Errors from the analytics call are caught, so the ad load that has already
        // started is not disturbed.
        binding?.h?.c?.setOnClickListener {
            progressDialog = v.P3(activity, true, true)
            loadRewardedAd()

            try {
                val analyticsTracker = q.a(activity)
                analyticsTracker.b(
                    "watch_rewarded_ad",
                    "source",
                    "TEAM_LEADERBOARD"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding?.i?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                val notificationInfo = adapter!!.data[position] as ChallengesKt
            }

            // The row is read from this fragment's own adapter, not from the adapter parameter. A
            // confirmation dialog is shown, and the scoreboard for the row's matchId opens only if
            // the clicked view's id is R.id.btnAction.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                val partnershipData: TeamPartnershipLeaderboardData? =
                    this@PartnershipFragment.adapter?.data?.get(position)

                if (partnershipData != null) {
                    val listener = View.OnClickListener { clickedView ->
                        if (clickedView.id == R.id.btnAction) {
                            val scoreboardActivity = Intent(activity, ScoreBoardActivity::class.java)
                            scoreboardActivity.putExtra("showHeroes", true)
                            scoreboardActivity.putExtra("fromMatch", true)
                            scoreboardActivity.putExtra("match_id", partnershipData.matchId)
                            scoreboardActivity.putExtra("extra_from_notification", true)

                            startActivity(scoreboardActivity)
                            v.e(activity, true)
                        }
                    }

                    v.E3(
                        activity,
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        listener,
                        false
                    )
                }
            }
        })

        binding?.i?.H1(object : com.microsoft.clarity.s6.a {
            override fun b(
                scrollY: Int,
                firstScroll: Boolean,
                dragging: Boolean
            ) {

            }

            override fun c() {

            }

            // Works only when the parent is a TeamLeaderBoardFragment. On UP it hides the parent's
            // tab layout and binding.f, and on DOWN it shows them again. Each view is checked
            // first, so v.x or v.J runs only when the view's state would actually change.
            override fun a(scrollState: com.microsoft.clarity.s6.b) {
                e.b("onUpOrCancelMotionEvent $scrollState")
                val parentFrag = parentFragment
                if (parentFrag is TeamLeaderBoardFragment) {
                    if (scrollState == com.microsoft.clarity.s6.b.UP) {
                        if (parentFrag.tabLayout.visibility == View.VISIBLE) {
                            v.x(parentFrag.tabLayout)
                        }

                        if (binding?.f?.visibility == View.VISIBLE) {
                            v.x(binding?.f)
                        }
                    } else if (scrollState == com.microsoft.clarity.s6.b.DOWN) {
                        if (parentFrag.tabLayout.visibility == View.GONE) {
                            v.J(parentFrag.tabLayout)
                        }

                        if (binding?.f?.visibility == View.GONE) {
                            v.J(binding?.f)
                        }
                    }
                }
            }
        })
    }

    /**
     * With error false, it shows the list and hides the empty view. With error true, it hides the
     * list and shows the empty view with the partnership icon and the given message. The isAdded
     * check comes first because getString fails on a fragment that is not attached.
     */
    private fun showEmptyState(error: Boolean, errorMessage: String) {
        try {
            if (!isAdded)
                return

            // The cast assumes the empty view sits in a RelativeLayout. On each call the view is
            // re-centred with zero margins, and any exception is printed instead of thrown.
            val params: RelativeLayout.LayoutParams = binding?.r?.b()?.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            params.setMargins(0, 0, 0, 0)
            binding?.r?.b()?.layoutParams = params

            if (!error) {
                binding?.r?.b()?.visibility = View.GONE
                binding?.i?.visibility = View.VISIBLE
            } else {
                binding?.i?.visibility = View.GONE
                binding?.r?.b()?.visibility = View.VISIBLE
                binding?.r?.h?.setImageResource(R.drawable.partnership_icon)
                binding?.r?.m?.text = errorMessage
                binding?.r?.j?.visibility = View.GONE
                binding?.r?.b?.visibility = View.GONE

                binding?.r?.b?.let {
                    it.text = getString(R.string.find_a_team)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * nextPage and datetime are null for a first page or a refresh; for a further page they come
     * from lastResponse.page. isFromRefresh chooses between replacing the rows and appending to
     * them.
     */
    private fun fetchPartnerships(nextPage: Long?, datetime: Long?, isFromRefresh: Boolean) {
        if (!loadMorePending)
            binding?.g?.visibility = View.VISIBLE

        loadMorePending = false
        requestInProgress = true

        val apiInterface = NorviRex.apiService
        // Sends the team code at the spinner's selected position along with the stored filter
        // values. The !! fails if the binding has already been cleared.
        val call = apiInterface.getBestPartnershipsByTeam(
            v.m4(activity), NorviRex.getInstance().accessToken2, teamId.toString(),
            teamCodes[(binding?.k?.selectedItemPosition!!)], season, matchType,
            series, ground, tournament,
            filterDate, nextPage, datetime
        )
        // The request is registered under the same name that onStop passes to
        // com.microsoft.clarity.d7.a.a.
        com.microsoft.clarity.d7.a.b("getBestPartnershipsByTeam", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                try {
                    binding?.g?.visibility = View.GONE
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // On an error, both flags are reset so that a later load-more can retry, and the
                // adapter is told the load failed. The error is shown in the empty state only when
                // no rows exist yet, so a failure on a later page keeps the rows already shown.
                if (error != null) {
                    loadMorePending = true
                    requestInProgress = false
                    e.b("getTeamBattingLeaderboard err $error")
                    adapter?.loadMoreFail()

                    if (partnershipList.size > 0) {
                        return
                    }

                    showEmptyState(true, error.message)
                } else {
                    lastResponse = response
                    e.b("getBestPartnershipsByTeam $response")

                    try {
                        val jsonArray: JSONArray? = response!!.jsonArray

                        // An empty or missing array adds no rows, and a refresh clears them. Both
                        // flags are reset either way.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val items: MutableList<TeamPartnershipLeaderboardData> =
                                arrayListOf()
                            val gson = Gson()
                            val json = jsonArray.toString()
                            // The TypeToken subclass keeps the generic list type, so Gson can
                            // build TeamPartnershipLeaderboardData objects.
                            val partnershipListType = PartnershipListType().type
                            items.addAll(gson.fromJson(json, partnershipListType))
                            // This branch runs only on the first page that contains data. It
                            // creates the adapter, turns on load-more and registers this fragment
                            // as the load-more listener.
                            if (adapter == null) {
                                partnershipList.addAll(items)
                                adapter = TeamPartnershipLeaderboardAdapterKt(
                                    R.layout.raw_team_partnership_leaderboard, partnershipList
                                )

                                adapter?.setEnableLoadMore(true)
                                binding?.i?.adapter = adapter

                                adapter?.setOnLoadMoreListener(
                                    this@PartnershipFragment,
                                    binding?.i
                                )

                                // If the response has no page data at all, load-more is ended at
                                // once.
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    adapter?.loadMoreEnd(true)
                                }
                            } else {
                                // A load-more adds the new items to the end of the list. A refresh
                                // empties both the adapter data and partnershipList, then sets the
                                // items as the new data.
                                if (!isFromRefresh) {
                                    adapter?.addData(items)
                                    adapter?.loadMoreComplete()
                                } else {
                                    adapter?.data?.clear()
                                    partnershipList.clear()
                                    partnershipList.addAll(items)
                                    adapter?.setNewData(items)
                                    adapter?.setEnableLoadMore(true)
                                }
                                if (lastResponse != null && lastResponse!!.hasPage()) {
                                    // A nextPage of 0 is treated as the last page, for example
                                    // page 1 of 1.
                                    if (lastResponse!!.page.nextPage == 0L) {
                                        adapter?.loadMoreEnd(true)
                                    }
                                }
                            }

                            loadMorePending = true
                            requestInProgress = false

                            // Decides between the empty state and the list by the size of
                            // partnershipList.
                            if (partnershipList.size == 0) {
                                showEmptyState(true, getString(R.string.error_book_ground))
                            } else {
                                showEmptyState(false, "")
                            }
                        } else {
                            // When a refresh returns no items, the rows are cleared and the
                            // adapter gets the empty list.
                            if (isFromRefresh) {
                                partnershipList.clear()
                                adapter?.setNewData(partnershipList)
                            }
                            loadMorePending = true
                            requestInProgress = false

                            if (partnershipList.size == 0) {
                                showEmptyState(true, getString(R.string.error_book_ground))
                            }
                        }
                        if (lastResponse != null && lastResponse!!.hasPage()) {
                            if (lastResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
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

    /**
     * Fetches the next page only when three things hold: no request is running, the last callback
     * has finished, and lastResponse reports a next page. Otherwise, after 1.5 seconds, it ends
     * load-more if loadMorePending is set by then. For example, during a running fetch
     * loadMorePending is false, so the delayed check does nothing unless that fetch has completed
     * within the delay.
     */
    override fun onLoadMoreRequested() {
        e.b("onLoadMoreRequested")
        if (!requestInProgress && loadMorePending && lastResponse != null) {
            if (lastResponse!!.hasPage()) {
                if (lastResponse!!.page.hasNextPage()) {
                    fetchPartnerships(
                        lastResponse!!.page.nextPage,
                        lastResponse!!.page.datetime,
                        false
                    )
                    return
                }
            }
        }

        Handler().postDelayed({
            if (loadMorePending) {
                adapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Creates the binding that every other method reads and returns its root view.
        binding = a6.c(inflater, container, false)
        return binding?.b()
    }

    fun setupSpinners() {
        binding?.k?.visibility = View.VISIBLE
        // Both arrays are read from resources on each call, so the names and codes always come
        // from the same source.
        teamNames = resources.getStringArray(R.array.teamPartnershipLeaderboard).toMutableList()
        teamCodes =
            resources.getStringArray(R.array.teamPartnershipLeaderboardCode).toMutableList()

        val typeAdapter = ArrayAdapter<String>(
            requireActivity(),
            R.layout.raw_spinner_item_chart, teamNames
        )
        typeAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding?.k?.adapter = typeAdapter
    }

    /**
     * When the ad has loaded and the fragment is still attached, it passes the progress dialog to
     * v.b2 and shows the ad. The reward callback hides the paywall, shows the content and
     * refreshes the list.
     */
    fun loadRewardedAd() {
        if (rewardedAd == null) {
            rewardedAd = com.microsoft.clarity.c7.a(activity)
        }

        if (rewardedAd != null) {
            rewardedAd?.h(getString(R.string.admob_rewarded_team_partnership),
                object : com.microsoft.clarity.c7.b {
                    override fun onAdLoaded() {
                        try {
                            if (!isAdded) return

                            v.b2(getDialog())
                            rewardedAd?.p {
                                e.b("onAd----onUserEarnedReward")
                                binding?.d?.visibility = View.VISIBLE
                                binding?.h?.b()?.visibility = View.GONE
                                refreshLeaderboard()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun a() {

                    }
                })
        }
    }

    /**
     * Fetches the first page only when v.A2(activity) is true. It then attaches the spinner
     * listener, so every later selection fetches page one again as a refresh.
     */
    private fun refreshLeaderboard() {
        partnershipList.clear()
        if (v.A2(activity)) {
            fetchPartnerships(null, null, true)
        }

        binding?.k?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                fetchPartnerships(null, null, true)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Shows the watch-ad button and its message only when g.e(activity) is true, the ad settings
     * exist and admobTeamPartnershipRewardedAd equals 1. Because let is inline, the return exits
     * the whole method and skips the pro-only text; any other case falls through to that text and
     * hides the ad button.
     */
    fun updatePaywallViews() {
        binding?.let { dialogGoProPaywallBinding ->
            dialogGoProPaywallBinding.h.i.text = v.H0(activity, R.string.hindi)
            dialogGoProPaywallBinding.h.g.text = v.H0(activity, R.string.you_discovered_a)
            dialogGoProPaywallBinding.h.h.text = v.H0(activity, R.string.feature)
            dialogGoProPaywallBinding.h.b.text = v.l1().n("pay_wall_go_pro_button_text")

            requireActivity().let {
                if (g.e(it)) {
                    if (NorviRex.getInstance().appAdsSettings != null) {
                        val admobBiddingLeaderboardAd =
                            NorviRex.getInstance().appAdsSettings.admobTeamPartnershipRewardedAd

                        admobBiddingLeaderboardAd?.let { isEnable ->
                            if (isEnable == 1) {
                                dialogGoProPaywallBinding.h.f.text =
                                    v.H0(activity, R.string.msg_discovered_pro_feature_or_watch_ad)
                                dialogGoProPaywallBinding.h.c.visibility = View.VISIBLE
                                return
                            }
                        }
                    }
                }
            }

            dialogGoProPaywallBinding.h.f.text = v.H0(activity, R.string.msg_discovered_pro_feature)
            dialogGoProPaywallBinding.h.c.visibility = View.GONE
        }
    }

    /**
     * Stores the filters. When g.f(activity) is true, the premium settings exist and
     * teamPartnershipLeaderboard equals 1, the list is gated: users who are not pro see the
     * paywall, and pro users get a refresh. With the flag at 0 or null, the code goes straight to
     * the refresh at the end.
     */
    fun setFilterData(teamAppliedTo: String?, matchType: String?, season: String?, seriesId: String?, tournamentId: String?, groundId: String?, date: String?) {
        this.matchType = matchType
        this.season = season
        this.tournament = tournamentId
        this.ground = groundId
        this.series = seriesId
        this.filterDate = date

        requireActivity().let {
            if (g.f(it) && NorviRex.getInstance().premiumFeaturesSettings != null) {
                val premiumLeaderboardEnable =
                    NorviRex.getInstance().premiumFeaturesSettings.teamPartnershipLeaderboard

                if (premiumLeaderboardEnable != null && premiumLeaderboardEnable == 1) {
                    // Because || short-circuits, currentUser is read only when the user is logged
                    // in.
                    if (NorviRex.getInstance().isUserLoggedOut ||
                        NorviRex.getInstance().currentUser.isPro != 1) {
                        try {
                            val analyticsTracker = q.a(activity)
                            analyticsTracker.b(
                                "paywall_pro_visit", "source",
                                "TEAM_PARTNERSHIP"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        binding?.d?.visibility = View.GONE
                        binding?.h?.b()?.visibility = View.VISIBLE
                        updatePaywallViews()

                        // Opens the info dialog right away, the same as tapping the header button.
                        binding?.h?.b?.callOnClick()
                    } else {
                        refreshLeaderboard()
                    }
                    return
                }
            }
        }
        refreshLeaderboard()
    }

    /**
     * Called when the tab is chosen again. This tab opens no help tooltip, so nothing is left to
     * close.
     */
    fun dismissHelp() {
    }

    /**
     * Returns the dialog created by the watch-ad button, or null if that button was never clicked.
     */
    fun getDialog(): Dialog? {
        return progressDialog
    }

    /**
     * Passes the same name that fetchPartnerships registers its call under.
     */
    override fun onStop() {
        super.onStop()
        com.microsoft.clarity.d7.a.a("getBestPartnershipsByTeam")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is null, the null-safe binding calls in late callbacks do nothing.
        binding = null
    }

    /**
     * Acts like a tap on the header button and opens the same info dialog.
     */
    fun clickHeaderButton() {
        binding?.h?.b?.callOnClick()
    }
}
