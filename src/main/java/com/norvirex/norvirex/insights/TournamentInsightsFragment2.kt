/*
 * Shows a paged list of tournaments loaded from either the insight history endpoint or the trial
 * data endpoint, and lets the user follow or unfollow a tournament from a row. Whichever loader
 * succeeds first builds the TournamentAdapter over the tournaments list and attaches its own click
 * listener. Later calls either replace the rows (refresh) or append a page (load-more). The flags
 * canLoadMore, isLoading and isTrialMode, together with the page info of the last successful
 * response, decide whether onLoadMoreRequested and onRefresh fetch again and which endpoint they
 * use. onViewCreated must run before any loader, because it creates the list that the callbacks
 * dereference.
 */
package com.norvirex.norvirex.insights

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import androidx.core.content.ContextCompat
import com.microsoft.clarity.o7.FragmentInsightsHistoryBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import com.microsoft.clarity.utils.AppUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class TournamentInsightsFragment2 : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read by both click listeners by row position. It is null until the first successful load and
     * again after onDestroyView.
     */
    internal var tournamentAdapter: TournamentAdapter? = null
    /**
     * Given to the adapter when it is created, and cleared and refilled on refresh. Its size
     * decides whether an error replaces the list and whether the no-tournaments message appears.
     */
    private var tournaments: ArrayList<TournamentModel>? = null
    private val query = ""
    /**
     * False until the first response arrives and false again while any request is in flight.
     * onLoadMoreRequested needs it to be true, and a false value at the start of a load also shows
     * the full-screen progress bar.
     */
    private var canLoadMore = false
    /**
     * Only ever set to true, so once trial data has been requested, refresh and load-more keep
     * using the trial endpoint for the life of the fragment.
     */
    private var isTrialMode = false
    /**
     * Holds the most recent successful response, whose page info supplies nextPage and datetime
     * for the next load-more request. Error responses leave it unchanged.
     */
    private var lastResponse: BaseResponse? = null
    private var isLoading = false
    private var binding: FragmentInsightsHistoryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInsightsHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        tournaments = ArrayList()
    }

    /**
     * Requests one page of 12 rows. onRefresh passes null page and datetime with isLoadFromTop
     * true. onLoadMoreRequested passes the last page's nextPage and datetime with false, so new
     * rows are appended.
     */
    fun loadTournamentHistory(page: Long?, datetime: Long?, isLoadFromTop: Boolean) {
        if (!canLoadMore) {
            // Only the very first load, or one started while another is pending, shows the
            // full-screen spinner. Later pages rely on the adapter's load-more footer instead.
            binding?.progressBar!!.visibility = View.VISIBLE
        }
        // Cleared before the call, so a second load-more trigger during this request is ignored by
        // onLoadMoreRequested.
        canLoadMore = false
        isLoading = true
        binding?.tvEmptyView!!.visibility = View.GONE

        ApiClient.makeApiCall(
            "getTournamentInsightHistory",
            NorviRex.apiService.getTournamentInsightHistory(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                page,
                datetime,
                12
            ),
            object : ApiCallback() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // The response can arrive after the fragment is detached, and getString below
                    // would then throw. Returning early avoids that.
                    if (!isAdded) {
                        return
                    }
                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE

                    // On error the flags are restored so that load-more can retry, and the footer
                    // shows its failed state. The error text takes over the screen only when no
                    // rows are shown yet.
                    if (errorResponse != null) {
                        canLoadMore = true
                        isLoading = false
                        AppLogger.log("getTournamentInsightHistory $errorResponse")
                        tournamentAdapter?.loadMoreFail()
                        if (tournaments!!.size > 0) {
                            return
                        }
                        binding?.tvEmptyView?.text = errorResponse.message
                        binding?.rvMatches?.visibility = View.GONE
                        showEmptyMessage(true, errorResponse.message)
                        return
                    }

                    lastResponse = response

                    // The Gson array is reparsed with org.json because TournamentModel is built
                    // from a JSONObject.
                    val jsonArray = response!!.data as JsonArray
                    AppLogger.log("getTournamentInsightHistory $response")
                    val dataList = ArrayList<TournamentModel>()
                    showEmptyMessage(false, "")

                    try {
                        val respArray = JSONArray(jsonArray.toString())
                        for (i in 0 until respArray.length()) {
                            val jo = respArray.getJSONObject(i)
                            dataList.add(TournamentModel(jo))
                        }

                        // First successful load: the adapter, the row touch listener and the
                        // load-more listener are wired once here, so later pages do not add
                        // listeners again.
                        if (tournamentAdapter == null) {
                            tournaments!!.addAll(dataList)
                            tournamentAdapter = TournamentAdapter(
                                activity,
                                R.layout.raw_tournament,
                                tournaments,
                                null
                            )
                            tournamentAdapter!!.setEnableLoadMore(true)
                            binding?.rvMatches?.adapter = tournamentAdapter
                            binding?.rvMatches?.addOnItemTouchListener(
                                TournamentHistoryClickListener(this@TournamentInsightsFragment2)
                            )
                            tournamentAdapter!!.setOnLoadMoreListener(
                                this@TournamentInsightsFragment2,
                                binding?.rvMatches
                            )

                            // A response with no page info is treated as the only page, so the
                            // footer is put in its end state at once.
                            if (lastResponse != null) {
                                if (!lastResponse!!.hasPage()) {
                                    tournamentAdapter!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // Refresh empties both lists, hands the new page to setNewData, and
                            // re-enables load-more in case an earlier last page had ended it.
                            if (isLoadFromTop) {
                                tournamentAdapter!!.data.clear()
                                tournaments!!.clear()
                                tournaments!!.addAll(dataList)
                                tournamentAdapter!!.setNewData(dataList)
                                tournamentAdapter!!.setEnableLoadMore(true)
                            } else {
                                tournamentAdapter!!.addData(dataList)
                                tournamentAdapter!!.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last page. For example, page info with
                            // nextPage 0 ends the footer here, while nextPage 3 leaves it open for
                            // onLoadMoreRequested.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                tournamentAdapter!!.loadMoreEnd(true)
                            }
                        }

                    } catch (e: JSONException) {
                        // A row that fails to parse drops the whole page: no rows from it reach
                        // the adapter, but the flags below are still reset.
                        e.printStackTrace()
                    }

                    // Reset on both success and parse failure, so the list can request again.
                    canLoadMore = true
                    isLoading = false
                    if (tournaments!!.size == 0) {
                        showEmptyMessage(true, getString(R.string.error_no_tournament))
                    }
                }
            })
    }

    /**
     * Follows the same flow as loadTournamentHistory, but calls the trial endpoint with type
     * TOURNAMENT and 10 rows per page. It also switches the fragment into trial mode and attaches
     * the trial click listener.
     */
    fun loadInsightTrialData(page: Long?, datetime: Long?, isLoadFromTop: Boolean) {
        isTrialMode = true
        if (!canLoadMore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        canLoadMore = false
        isLoading = true
        binding?.tvEmptyView?.visibility = View.GONE

        ApiClient.makeApiCall(
            "getInsightTrialData",
            NorviRex.apiService.getInsightTrialData(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                "TOURNAMENT",
                page,
                datetime,
                10
            ), object : ApiCallback() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE

                    if (errorResponse != null) {
                        canLoadMore = true
                        isLoading = false
                        AppLogger.log("getInsightTrialData $errorResponse")
                        tournamentAdapter?.loadMoreFail()
                        if (tournaments!!.size > 0) return
                        binding?.tvEmptyView?.text = errorResponse.message
                        binding?.rvMatches?.visibility = View.GONE
                        showEmptyMessage(true, errorResponse.message)
                        return
                    }

                    lastResponse = response
                    val jsonArray = response!!.data as JsonArray
                    AppLogger.log("getInsightTrialData $response")

                    val dataList = ArrayList<TournamentModel>()
                    showEmptyMessage(false, "")
                    try {
                        val respArray = JSONArray(jsonArray.toString())
                        for (i in 0 until respArray.length()) {
                            dataList.add(TournamentModel(respArray.getJSONObject(i)))
                        }

                        if (tournamentAdapter == null) {
                            tournaments!!.addAll(dataList)
                            tournamentAdapter = TournamentAdapter(
                                activity,
                                R.layout.raw_tournament,
                                tournaments,
                                null
                            )
                            tournamentAdapter?.setEnableLoadMore(true)
                            binding?.rvMatches?.adapter = tournamentAdapter
                            // The listener is attached only when the adapter is created, so
                            // whichever loader succeeds first fixes the row click handler for this
                            // view.
                            binding?.rvMatches?.addOnItemTouchListener(
                                TournamentTrialClickListener(this@TournamentInsightsFragment2)
                            )
                            tournamentAdapter?.setOnLoadMoreListener(
                                this@TournamentInsightsFragment2,
                                binding?.rvMatches
                            )

                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                tournamentAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            if (isLoadFromTop) {
                                tournamentAdapter!!.data.clear()
                                tournaments!!.clear()
                                tournaments!!.addAll(dataList)
                                tournamentAdapter!!.setNewData(dataList)
                                tournamentAdapter!!.setEnableLoadMore(true)
                            } else {
                                tournamentAdapter!!.addData(dataList)
                                tournamentAdapter!!.loadMoreComplete()
                            }

                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                tournamentAdapter!!.loadMoreEnd(true)
                            }
                        }

                        canLoadMore = true
                        isLoading = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    canLoadMore = true
                    isLoading = false
                    if (tournaments!!.size == 0) {
                        showEmptyMessage(true, getString(R.string.error_no_tournament))
                    }
                }
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * canLoadMore is false while a request runs, so a delayed call that fires mid-request leaves
     * the footer alone.
     */
    private fun endLoadMoreIfReady() {
        if (canLoadMore) {
            tournamentAdapter?.loadMoreEnd(true)
        }
    }

    /**
     * Fetches the next page only when no request is running and the last response reports another
     * page, using its nextPage and datetime as the cursor. In every other case it ends the footer
     * after a delay.
     */
    override fun onLoadMoreRequested() {
        if (!isLoading && canLoadMore) {
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
                if (isTrialMode) {
                    loadInsightTrialData(
                        lastResponse!!.page.nextPage,
                        lastResponse!!.page.datetime,
                        false
                    )
                } else {
                    loadTournamentHistory(
                        lastResponse!!.page.nextPage,
                        lastResponse!!.page.datetime,
                        false
                    )
                }
                return
            }
        }

        // For example, if the last page info has hasNextPage false, the footer switches to its end
        // state about 1500 ms later, provided no load has started by then.
        Handler().postDelayed({
            endLoadMoreIfReady()
        }, 1500)
    }

    /**
     * Restarts from the first page with isLoadFromTop true. It is skipped while a request runs or
     * when the user is logged out, and it picks the endpoint from isTrialMode.
     */
    override fun onRefresh() {
        if (!isLoading && !NorviRex.getInstance().isUserLoggedOut()) {
            if (isTrialMode) {
                loadInsightTrialData(null, null, true)
            } else {
                loadTournamentHistory(null, null, true)
            }
        }
    }


    override fun onStop() {
        // These tags must match the names passed to makeApiCall in the two loaders.
        ApiClient.cancelApiCall("getTournamentInsightHistory")
        ApiClient.cancelApiCall("getInsightTrialData")
        super.onStop()
    }


    /**
     * With show true, stretches the error layout to fill its parent with zero margins and white
     * background, puts message in the main text under a fixed uppercase headline, and shows it.
     * With show false, only hides it. Does nothing once the binding has been cleared.
     */
    private fun showEmptyMessage(show: Boolean, message: String) {
        binding?.let {
            if (show) {
                // empty view margin
                val params: ViewGroup.LayoutParams = it.layoutError.root.layoutParams
                (params as RelativeLayout.LayoutParams).setMargins(0, 0, 0, 0)
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutError.root.layoutParams = params

                // empty view text padding
                it.layoutError.plsTxt.setPadding(
                    AppUtils.dpToPx(
                        activity,
                        25
                    ), 0, AppUtils.dpToPx(activity, 25), 0
                )
                it.layoutError.root.setBackgroundResource(R.color.white)
                it.layoutError.root.visibility = View.VISIBLE

                it.layoutError.plsTxt.setText(message)
                it.layoutError.msgTxt.setText(
                    AppUtils.getSpannableText(
                        activity,
                        getString(R.string.no_insights_viewed)
                            .uppercase(Locale.getDefault()),
                        getString(R.string.no_insights_viewed)
                            .uppercase(Locale.getDefault())
                    )
                )
                // empty view text color
                it.layoutError.plsTxt.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                it.layoutError.msgTxt.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                // empty view image
                it.layoutError.imgEmptyImage.setImageResource(R.drawable.tournament_match_empty_card)


            } else {
                it.layoutError.root.visibility = android.view.View.GONE
            }
        }
    }

    /**
     * Sends the opposite of the row's current state: isFavourite 1 sends 0, and any other value
     * sends 1. The local row changes only after the server answers without error.
     */
    internal fun toggleFavourite(itemPosition: Int) {
        val tournamentId = (tournamentAdapter!!.data[itemPosition] as TournamentModel).tournamentId
        // This same object is the one updated by setIsFavourite in the callback.
        val clickedTournament = tournamentAdapter!!.data[itemPosition] as TournamentModel
        val isFavourite =
            if ((tournamentAdapter!!.data[itemPosition] as TournamentModel).isFavourite == 1) 0 else 1
        val requestObj = SetTournametAsFavoriteRequest(tournamentId, isFavourite)

        ApiClient.makeApiCall("endorse-player", NorviRex.apiService.setTournamentAsFavorite(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().accessToken2,
            requestObj
        ), object : ApiCallback() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                // On error the row keeps its old state, and nothing beyond the log records the
                // failure.
                if (errorResponse != null) {
                    AppLogger.log("err $errorResponse")
                    return
                }

                try {
                    val jsonObject = response!!.data as JsonObject
                    AppLogger.log("jsonObject $jsonObject")
                    val jsonObj = JSONObject(jsonObject.toString())

                    // Only a follow, sent as 1, shows the server's message text, logs the
                    // analytics event and may show the nudge. An unfollow just updates the row.
                    if (requestObj.isFavourite == 1) {
                        if (activity != null) {
                            DialogUtils.showSuccessMessage(
                                activity,
                                "",
                                jsonObj.optString("message")
                            )
                        }

                        // A failure inside the tracker is caught here, so it cannot skip the row
                        // update below.
                        try {
                            AnalyticsTracker.getInstance(activity)
                                .logEvent(
                                    "global_follow_click", "destination",
                                    "tournament", "destinationId", requestObj.tournamentId.toString()
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Uses the row that was tapped, captured before the network call.
                        if (AppUtils.shouldShowNotificationNudge(activity)) {
                            val tournamentModel = clickedTournament
                            showNotificationNudge(tournamentModel.name)
                        }
                    }

                    // update favourite status
                    clickedTournament.setIsFavourite(
                        requestObj.isFavourite
                    )
                    // Redraws every row so the follow icon shows the new value. A JSONException
                    // from reparsing the response skips both this and setIsFavourite.
                    tournamentAdapter?.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Shows the follow-notification prompt naming the tournament. Both buttons share one listener
     * that dispatches on the view id.
     */
    private fun showNotificationNudge(tournamentName: String) {
        val clickListener = View.OnClickListener { v: View ->
            onNudgeButtonClick(v)
        }

        AppUtils.showAlertWithIcon(
            activity,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_tournament, tournamentName),
            getString(R.string.sure),
            getString(R.string.not_now),
            clickListener
        )
    }

    /**
     * The positive button opens notification settings. The negative button stores the current time
     * in milliseconds under key_last_notification_dialog_nudge_time in the app preferences. Other
     * ids are ignored.
     */
    private fun onNudgeButtonClick(view: View) {
        when (view.id) {
            R.id.btnPositive -> AppUtils.openNotificationSettings(activity)
            R.id.btnNegative -> PreferenceManager.getInstance(
                activity,
                Constants.PREF_NAME
            ).putLong(
                "key_last_notification_dialog_nudge_time",
                System.currentTimeMillis()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.logWithTag("My matches", "onActivityResult")
    }

    /**
     * Dropping the adapter along with the binding makes the next successful load, after the view
     * is recreated, build a new adapter and reattach the listeners to the new RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        tournamentAdapter = null
    }


    companion object {
        const val INITIAL_PAGE = 3
        const val PAGE_SIZE = 5
    }
}
