/*
 * Shows a paged three-column grid of either viewed players or viewed teams from getInsightHistory,
 * and opens the matching insights screen when a Pro user on a valid device taps a cell. A caller
 * picks the mode and type with loadInsights or loadInsightsAlt, and either one starts a first-page
 * fetch. Later pages come from onLoadMoreRequested, which uses the nextPage and datetime saved in
 * lastResponse, while onRefresh asks for the first page again. Each fetch callback parses rows,
 * creates the adapter on the first non-empty page or updates it on later pages, and then shows or
 * hides the blank state. The shared flags isLoading and requestPending keep paging and refresh
 * from starting a second request while one is in flight.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.PlayerViewedAdapter
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.FragmentInsightsHistoryBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import org.json.JSONException
import java.util.Locale

/**
 * The fragment serves as its own swipe-refresh listener and as the load-more listener of whichever
 * adapter it creates, so paging and refresh calls come back to the methods below.
 */
class InsightsHistoryFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Stays null until the first player page with rows arrives, and the fetch callbacks test for
     * null to choose between creating the adapter and updating it.
     */
    var playerAdapter: PlayerViewedAdapter? = null
    var teamAdapter: TeamAdapter? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, and every use goes through a safe call, so
     * a response that lands after the view is gone skips its view work.
     */
    private var binding: FragmentInsightsHistoryBinding? = null
    /**
     * False while a request is in flight and true once a response has been handled, whether it
     * failed or not. It starts false, so the first fetch shows the progress bar. For example, the
     * page-2 fetch finds it true, skips the spinner and sets it back to false.
     */
    private var isLoading: Boolean = false
    /**
     * Chooses between the plain and Alt fetch methods in onLoadMoreRequested and onRefresh.
     */
    private var isAltApi: Boolean = false
    /**
     * When it is true and a page with rows reaches an adapter that already exists, the rows
     * replace the list instead of being appended. Every successful response that parses without
     * error resets it to false.
     */
    var isRefreshedData: Boolean = false
    private val REQUEST_CODE = 7
    /**
     * Filled when the player adapter is created and when a refresh replaces its rows. Its size
     * decides whether the blank state shows, and whether an error message takes over the screen.
     */
    var playerList = ArrayList<Player>()
        private set
    var teamList = ArrayList<Team>()
        private set
    /**
     * Holds the latest successful response, and its page supplies the nextPage and datetime that
     * onLoadMoreRequested sends for the next request.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the start of a request until its response is handled, and while it is true
     * onRefresh and onLoadMoreRequested start nothing new.
     */
    private var requestPending = false
    /**
     * Picks the adapter, the fetch method and the blank-state image, and tells a tap which list
     * its position indexes.
     */
    private var playerInsights = true
    /**
     * Sent as the type argument of every request, and it is only set by loadInsights and
     * loadInsightsAlt.
     */
    private var insightType: String = ""

    /**
     * Only prepares the grid and tap handling here, because no adapter exists until the first
     * fetch response creates one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.background_color_old
            )
        )

        // Three spans laid out vertically give the three-column grid.
        binding?.recyclerView?.layoutManager = WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // The listener sits on the RecyclerView itself, so it also covers an adapter that is
        // attached after this point.
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // The !! throws if no user is signed in. Users whose isPro is not 1 get no
                // reaction to a tap.
                val currentUser = NorviRex.getInstance().getCurrentUser()!!
                if (currentUser.isPro == 1) {
                    // A Pro user whose isValidDevice is not 1 gets the alert dialog and does not
                    // reach the insights screens.
                    if (currentUser.isValidDevice == 1) {
                        // The tapped position indexes the adapter of the current mode, so
                        // playerInsights must match the adapter that is attached at the time.
                        if (playerInsights) {
                            val intent = Intent(activity, PlayerInsighsActivity::class.java)
                            intent.putExtra("playerId", (playerAdapter!!.data[position]).pkPlayerId)
                            intent.putExtra("pro_from_tag", "InsightsHistory")
                            startActivity(intent)
                        } else {
                            val intent = Intent(activity, TeamInsighsActivity::class.java)
                            intent.putExtra("pro_from_tag", "InsightsHistory")
                            // The team id is sent as a String, while the player id goes in with
                            // its own type.
                            intent.putExtra("teamId", (teamAdapter!!.data[position]).pk_teamID.toString())
                            startActivity(intent)
                        }
                    } else {
                        // Create and show the dialog.
                        val newFragment = InsightsAlertFragment.newInstance()
                        // Theme 0 keeps the default dialog theme, and only the title is removed.
                        newFragment.setStyle(
                            DialogFragment.STYLE_NO_TITLE,
                            0
                        )
                        newFragment.isCancelable = true
                        // Showing the dialog through childFragmentManager ties it to this
                        // fragment.
                        newFragment.show(childFragmentManager, "fragment_alert")
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                if (data.hasExtra("attempted")) {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container.
        binding = FragmentInsightsHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the destroyed view from being held, and it turns later view
        // updates from callbacks into no-ops.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels through ApiClient under the "getInsightHistory" tag, which is the tag the player
        // fetches use.
        ApiClient.cancel("getInsightHistory")
    }

    /**
     * Pass null for both arguments to get the first page. For later pages onLoadMoreRequested
     * passes the nextPage and datetime from lastResponse.
     */
    fun fetchPlayerInsights(page: Long?, datetime: Long?) {
        // The spinner only shows while isLoading is false, which is before any response has been
        // handled.
        if (!isLoading) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        // Both flags are set before the request goes out, so a load-more or refresh that arrives
        // meanwhile sees a request in flight.
        isLoading = false
        requestPending = true

        // Asks for 12 rows per page, and page and datetime are passed through unchanged.
        ApiClient.request(
            "getInsightHistory",
            NorviRex.apiService.getInsightHistory(
                AppUtils.getAppToken(activity),
                NorviRex.getInstance().getAccessToken2(),
                insightType,
                page,
                datetime,
                12
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    // A fragment that is no longer added drops the response, and this also keeps
                    // getString below from running without a context.
                    if (!isAdded) return
                    binding?.progressBar?.visibility = View.GONE
                    // On error the flags are reset so a later load-more can try again, and
                    // loadMoreFail marks the footer as failed.
                    if (error != null) {
                        isLoading = true
                        requestPending = false
                        playerAdapter?.loadMoreFail()
                        // Rows already on screen stay, and only an empty list is replaced by the
                        // error message in the blank state.
                        if (playerList.size > 0) return
                        val title = error.message
                        showBlankState(true, title)
                    } else {
                        // lastResponse is stored before parsing, so paging follows this page's
                        // values even if parsing fails below.
                        lastResponse = result
                        AppLogger.log("getInsightHistory $result")
                        try {
                            // The !! throws if the callback brings neither an error nor a result.
                            val jsonArray = result!!.jsonArray
                            // A null or empty array changes no adapter data, but the flags and the
                            // blank-state check below still run.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val rows = ArrayList<Player>()
                                for (i in 0 until jsonArray.length()) {
                                    // An element that is not a JSON object throws JSONException,
                                    // which is caught at the end of this block.
                                    val typeJsonObject = jsonArray.getJSONObject(i)
                                    val player = Player(typeJsonObject)
                                    rows.add(player)
                                }

                                // The first page with rows creates the adapter and attaches it,
                                // and the same rows also go into playerList.
                                if (playerAdapter == null) {
                                    playerList.addAll(rows)
                                    playerAdapter =
                                        PlayerViewedAdapter(R.layout.raw_team_player_grid_activity, rows)
                                    playerAdapter!!.setEnableLoadMore(true)
                                    binding?.recyclerView?.adapter = playerAdapter
                                    playerAdapter!!.setOnLoadMoreListener(
                                        this@InsightsHistoryFragment,
                                        binding?.recyclerView
                                    )
                                    // A response without page info means there is nothing more to
                                    // fetch, so load-more ends right away.
                                    if (lastResponse != null && !lastResponse!!.hasPage()) playerAdapter!!.loadMoreEnd(
                                        true
                                    )
                                } else {
                                    // A refresh replaces both the adapter data and playerList,
                                    // then turns load-more back on.
                                    if (isRefreshedData) {
                                        playerAdapter!!.data.clear()
                                        playerList.clear()
                                        playerList.addAll(rows)
                                        playerAdapter!!.setNewData(rows)
                                        playerAdapter!!.setEnableLoadMore(true)
                                    } else {
                                        // A plain next page is appended to the adapter, and
                                        // loadMoreComplete clears the loading footer.
                                        playerAdapter!!.addData(rows)
                                        playerAdapter!!.loadMoreComplete()
                                    }

                                    // A nextPage of 0 marks the last page, for example when the
                                    // server returns page 4 of 4 with nextPage set to 0.
                                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                        playerAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                            // These flags are reset once the response is handled, whether or not
                            // the page had rows.
                            isLoading = true
                            requestPending = false
                            isRefreshedData = false
                            // This check runs even when the page held no rows. It is skipped
                            // while playerAdapter does not exist yet.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                playerAdapter?.loadMoreEnd(true)
                            }
                            // The empty state depends on playerList, not on this page, so an empty
                            // later page keeps the earlier rows visible.
                            if (playerList.size == 0) {
                                val blankMessage = getString(R.string.player_viewed_blank_state)
                                showBlankState(true, blankMessage)
                            } else {
                                showBlankState(false, "")
                            }
                        } catch (e: JSONException) {
                            // The stack trace is printed, and handling of this response stops at
                            // the line that threw.
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Works like fetchPlayerInsights, but it builds Team rows into teamAdapter and teamList. The
     * request still goes to getInsightHistory and is tagged "getAllQuizPollData".
     */
    fun fetchTeamInsights(page: Long?, datetime: Long?) {
        if (!isLoading) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        isLoading = false
        requestPending = true

        ApiClient.request(
            "getAllQuizPollData",
            NorviRex.apiService.getInsightHistory(
                AppUtils.getAppToken(activity),
                NorviRex.getInstance().getAccessToken2(),
                insightType,
                page,
                datetime,
                12
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) return
                    binding?.progressBar?.visibility = View.GONE
                    if (error != null) {
                        isLoading = true
                        requestPending = false
                        teamAdapter?.loadMoreFail()
                        // Teams already on screen stay after an error, and only an empty teamList
                        // shows the error text.
                        if (teamList.size > 0) return
                        val title = error.message
                        showBlankState(true, title)
                    } else {
                        lastResponse = result
                        AppLogger.log("getAllQuizPollData $result")
                        try {
                            val jsonArray = result!!.jsonArray
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val rows = ArrayList<Team>()
                                for (i in 0 until jsonArray.length()) {
                                    val typeJsonObject = jsonArray.getJSONObject(i)
                                    val player = Team(typeJsonObject)
                                    rows.add(player)
                                }

                                if (teamAdapter == null) {
                                    teamList.addAll(rows)
                                    teamAdapter =
                                        TeamAdapter(R.layout.raw_team_data_grid_activity, rows, activity, true)
                                    teamAdapter!!.setEnableLoadMore(true)
                                    binding?.recyclerView?.adapter = teamAdapter
                                    teamAdapter!!.setOnLoadMoreListener(
                                        this@InsightsHistoryFragment,
                                        binding?.recyclerView
                                    )
                                    // A response without page info ends team load-more as soon as
                                    // the adapter exists.
                                    if (lastResponse != null && !lastResponse!!.hasPage()) teamAdapter!!.loadMoreEnd(
                                        true
                                    )
                                } else {
                                    // A refresh swaps the team rows for this page and turns
                                    // load-more back on.
                                    if (isRefreshedData) {
                                        teamAdapter!!.data.clear()
                                        teamList.clear()

                                        teamList.addAll(rows)
                                        teamAdapter!!.setNewData(rows)
                                        teamAdapter!!.setEnableLoadMore(true)
                                    } else {
                                        // A plain next page appends to the adapter and completes
                                        // the load-more footer.
                                        teamAdapter!!.addData(rows)
                                        teamAdapter!!.loadMoreComplete()
                                    }

                                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                        teamAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                            isLoading = true
                            requestPending = false
                            isRefreshedData = false
                            // As for players, a nextPage of 0 ends load-more even when this page
                            // had no rows. It is skipped while teamAdapter does not exist yet.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                teamAdapter?.loadMoreEnd(true)
                            }
                            if (teamList.size == 0) {
                                // Uses the team blank message, while the image comes from
                                // showBlankState, which reads playerInsights.
                                val blankMessage = getString(R.string.team_viewed_blank_state)
                                showBlankState(true, blankMessage)
                            } else {
                                showBlankState(false, "")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Stores the type and mode first, because the fetch and any later paging read both fields.
     */
    fun loadInsights(type: String, isPlayerInsights: Boolean) {
        insightType = type
        playerInsights = isPlayerInsights

        // Without a network nothing is fetched and no blank state is shown, so the grid keeps
        // whatever it had.
        if (AppUtils.isNetworkAvailable(activity)) {
            if (isPlayerInsights) {
                fetchPlayerInsights(null, null)
            } else {
                fetchTeamInsights(null, null)
            }
        }
    }

    /**
     * Switches this fragment to the Alt fetches for good. isAltApi is never reset, so later
     * paging and refresh also use it.
     */
    fun loadInsightsAlt(type: String, isPlayerInsights: Boolean) {
        isAltApi = true
        insightType = type
        playerInsights = isPlayerInsights

        // Like loadInsights, this does nothing further when the network is unavailable.
        if (AppUtils.isNetworkAvailable(activity)) {
            if (isPlayerInsights) {
                fetchPlayerInsightsAlt(null, null)
            } else {
                fetchTeamInsightsAlt(null, null)
            }
        }
    }

    /**
     * With status true the blank panel covers the grid area with a white background and shows the
     * title, a fixed message and the image for the current mode. With status false it only hides
     * the panel.
     */
    private fun showBlankState(status: Boolean, title: String) {
        if (binding == null) return
        if (status) {
            // The cast assumes the panel's parent lays it out with RelativeLayout params, and it
            // throws otherwise.
            var layoutParams = binding?.blankState?.root?.layoutParams as RelativeLayout.LayoutParams

            // Zero margins and a MATCH_PARENT height make the panel fill the whole grid area.
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding?.blankState?.root?.layoutParams = layoutParams

            // 25 dp is converted to pixels and used as left and right padding for the title only.
            var tvPadding = AppUtils.dpToPx(activity, 25)
            binding?.blankState?.title?.setPadding(
                tvPadding,
                0,
                tvPadding,
                0
            )

            binding?.blankState?.root?.setBackgroundResource(R.color.white)

            binding?.blankState?.root?.visibility = View.VISIBLE
            binding?.blankState?.title?.text = title

            binding?.blankState?.message?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_gray
                )
            )
            binding?.blankState?.title?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_gray
                )
            )

            // The same uppercased string from the default locale is passed as both text arguments
            // to getSpannedText.
            binding?.blankState?.message?.setText(
                AppUtils.getSpannedText(
                    activity,
                    getString(R.string.no_insights_viewed).uppercase(Locale.getDefault()),
                    getString(R.string.no_insights_viewed).uppercase(Locale.getDefault())
                )
            )

            // The image follows playerInsights at the moment of the call, so a mode change before
            // an error shows the new mode's picture.
            if (playerInsights) {
                binding?.blankState?.image?.setImageResource(R.drawable.players_insights_blank_state)
            } else {
                binding?.blankState?.image?.setImageResource(R.drawable.team_insights_blank_state)
            }

        } else {
            binding?.blankState?.root?.visibility = View.GONE
        }
    }

    /**
     * A next page is fetched only when idle, that is with requestPending false and isLoading true,
     * and when lastResponse reports a next page. For example, with nextPage 3 and hasNextPage true
     * it calls the chosen fetch with 3 and the saved datetime. In every other case load-more is
     * ended after 1500 ms.
     */
    override fun onLoadMoreRequested() {
        AppLogger.log("onLoadMoreRequested")
        if (!requestPending && isLoading) {
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
                // isAltApi is set for good by loadInsightsAlt, so paging stays on the Alt fetch
                // methods.
                if (isAltApi) {
                    if (playerInsights) {
                        fetchPlayerInsightsAlt(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                    } else {
                        fetchTeamInsightsAlt(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                    }
                } else {
                    if (playerInsights) {
                        fetchPlayerInsights(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                    } else {
                        fetchTeamInsights(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                    }
                }
            } else {
                // isLoading is checked again when the delayed task runs, so if a request started
                // within the 1.5 seconds its footer is not ended.
                Handler().postDelayed({
                    if (isLoading) {
                        if (playerInsights) playerAdapter?.loadMoreEnd(true) else teamAdapter?.loadMoreEnd(true)
                    }
                }, 1500)
            }
        } else {
            // This is reached while a request is in flight, and the footer is ended only if the
            // request has finished by the time the delayed task runs.
            Handler().postDelayed({
                if (isLoading) {
                    if (playerInsights) playerAdapter?.loadMoreEnd(true) else teamAdapter?.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    /**
     * Refetches the first page unless a request is already pending. Whether the rows replace or
     * append the list depends on isRefreshedData, which this method does not set.
     */
    override fun onRefresh() {
        if (!requestPending) {
            if (isAltApi) {
                if (playerInsights) {
                    fetchPlayerInsightsAlt(null, null)
                } else {
                    fetchTeamInsightsAlt(null, null)
                }
            } else {
                if (playerInsights) {
                    fetchPlayerInsights(null, null)
                } else {
                    fetchTeamInsights(null, null)
                }
            }
        }
    }

    /**
     * This mirrors fetchPlayerInsights on getInsightHistory, and it shares the same
     * "getInsightHistory" tag.
     */
    fun fetchPlayerInsightsAlt(page: Long?, datetime: Long?) {
        // As in the other fetches, the spinner only shows before any response has been handled.
        if (!isLoading) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        isLoading = false
        requestPending = true

        ApiClient.request(
            "getInsightHistory",
            NorviRex.apiService.getInsightHistory(
                AppUtils.getAppToken(activity),
                NorviRex.getInstance().getAccessToken2(),
                insightType,
                page,
                datetime,
                12
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    // The detached check comes before any view or resource access, as in
                    // fetchPlayerInsights.
                    if (!isAdded) return
                    binding?.progressBar?.visibility = View.GONE
                    if (error != null) {
                        isLoading = true
                        requestPending = false
                        playerAdapter?.loadMoreFail()
                        // Player rows already shown survive an error, and only an empty list gets
                        // the error message.
                        if (playerList.size > 0) return
                        val title = error.message
                        showBlankState(true, title)
                    } else {
                        lastResponse = result
                        AppLogger.log("getInsightHistory $result")
                        try {
                            val jsonArray = result!!.jsonArray
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val rows = ArrayList<Player>()
                                for (i in 0 until jsonArray.length()) {
                                    val typeJsonObject = jsonArray.getJSONObject(i)
                                    val player = Player(typeJsonObject)
                                    rows.add(player)
                                }

                                // The first page with rows creates and attaches the player adapter
                                // and registers this fragment for load-more.
                                if (playerAdapter == null) {
                                    playerList.addAll(rows)
                                    playerAdapter =
                                        PlayerViewedAdapter(R.layout.raw_team_player_grid_activity, rows)
                                    playerAdapter!!.setEnableLoadMore(true)
                                    binding?.recyclerView?.adapter = playerAdapter
                                    playerAdapter!!.setOnLoadMoreListener(
                                        this@InsightsHistoryFragment,
                                        binding?.recyclerView
                                    )
                                    if (lastResponse != null && !lastResponse!!.hasPage()) playerAdapter!!.loadMoreEnd(
                                        true
                                    )
                                } else {
                                    // The refresh path replaces the player rows, and otherwise the
                                    // rows are appended with loadMoreComplete.
                                    if (isRefreshedData) {
                                        playerAdapter!!.data.clear()
                                        playerList.clear()
                                        playerList.addAll(rows)
                                        playerAdapter!!.setNewData(rows)
                                        playerAdapter!!.setEnableLoadMore(true)
                                    } else {
                                        playerAdapter!!.addData(rows)
                                        playerAdapter!!.loadMoreComplete()
                                    }

                                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                        playerAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                            // The flags are reset after every response that parses cleanly,
                            // including one whose page was empty.
                            isLoading = true
                            requestPending = false
                            isRefreshedData = false
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                playerAdapter?.loadMoreEnd(true)
                            }
                            if (playerList.size == 0) {
                                val blankMessage = getString(R.string.player_viewed_blank_state)
                                showBlankState(true, blankMessage)
                            } else {
                                showBlankState(false, "")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * This mirrors fetchTeamInsights on getInsightHistory, and it shares the same
     * "getAllQuizPollData" tag.
     */
    fun fetchTeamInsightsAlt(page: Long?, datetime: Long?) {
        // Same spinner rule as the other fetches, tied to isLoading being false before any
        // response.
        if (!isLoading) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        isLoading = false
        requestPending = true

        ApiClient.request(
            "getAllQuizPollData",
            NorviRex.apiService.getInsightHistory(
                AppUtils.getAppToken(activity),
                NorviRex.getInstance().getAccessToken2(),
                insightType,
                page,
                datetime,
                12
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) return
                    binding?.progressBar?.visibility = View.GONE
                    if (error != null) {
                        isLoading = true
                        requestPending = false
                        teamAdapter?.loadMoreFail()
                        // Team rows already shown stay after an error, and only an empty teamList
                        // gets the error message.
                        if (teamList.size > 0) return
                        val title = error.message
                        showBlankState(true, title)
                    } else {
                        lastResponse = result
                        AppLogger.log("getAllQuizPollData $result")
                        try {
                            val jsonArray = result!!.jsonArray
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val rows = ArrayList<Team>()
                                for (i in 0 until jsonArray.length()) {
                                    val typeJsonObject = jsonArray.getJSONObject(i)
                                    val player = Team(typeJsonObject)
                                    rows.add(player)
                                }

                                // The first team page with rows creates the adapter and registers
                                // load-more.
                                if (teamAdapter == null) {
                                    teamList.addAll(rows)
                                    teamAdapter =
                                        TeamAdapter(R.layout.raw_team_data_grid_activity, rows, activity, true)
                                    teamAdapter!!.setEnableLoadMore(true)
                                    binding?.recyclerView?.adapter = teamAdapter
                                    teamAdapter!!.setOnLoadMoreListener(
                                        this@InsightsHistoryFragment,
                                        binding?.recyclerView
                                    )
                                    if (lastResponse != null && !lastResponse!!.hasPage()) teamAdapter!!.loadMoreEnd(
                                        true
                                    )
                                } else {
                                    // The refresh path replaces the team rows, and otherwise they
                                    // are appended.
                                    if (isRefreshedData) {
                                        teamAdapter!!.data.clear()
                                        teamList.clear()

                                        teamList.addAll(rows)
                                        teamAdapter!!.setNewData(rows)
                                        teamAdapter!!.setEnableLoadMore(true)
                                    } else {
                                        teamAdapter!!.addData(rows)
                                        teamAdapter!!.loadMoreComplete()
                                    }

                                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                        teamAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                            isLoading = true
                            requestPending = false
                            isRefreshedData = false
                            // A nextPage of 0 ends load-more even when this page was empty,
                            // provided teamAdapter exists.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                teamAdapter?.loadMoreEnd(true)
                            }
                            // The team blank state follows teamList size, the same way as in
                            // fetchTeamInsights.
                            if (teamList.size == 0) {
                                val blankMessage = getString(R.string.team_viewed_blank_state)
                                showBlankState(true, blankMessage)
                            } else {
                                showBlankState(false, "")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }
}
