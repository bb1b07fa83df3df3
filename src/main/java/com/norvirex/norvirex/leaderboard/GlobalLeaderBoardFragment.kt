/*
 * Shows one ranked, paged player leaderboard (batting, bowling or fielding, chosen from the
 * fragment arguments) and keeps it in step with the filters the host activity passes in.
 * applyFilter stores the filters, rewrites the header labels, cancels any pending leaderboard
 * request, and starts a fresh first-page load together with a sponsor banner request. After that,
 * the adapter's load-more callback fetches later pages using the page data of the last response.
 * Each loader turns the JSON rows into LeaderBoardModel items with HTML summary strings that put
 * the stat matching the type filter in bold, then either builds the adapter or replaces or appends
 * its data. The three loaders share the isRequestInFlight gate, the isLoaded and response fields
 * and leaderBoardList, so they start at most one leaderboard request at a time.
 */
package com.norvirex.norvirex.leaderboard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.model.MVPPLayerModel
import com.google.gson.JsonArray
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.content.ContextColorCompat
import com.microsoft.clarity.databinding.FragmentGlobalLeaderboardBinding
import com.microsoft.clarity.w8.d3 as LeaderBoardType
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.showcase.ShowcaseTooltip
import com.microsoft.clarity.showcase.TooltipClickListener
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.BottomSheetDialogListener
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import org.json.JSONArray
import org.json.JSONException

/**
 * Acts as the load-more listener for the adapter it creates and as the item-selected listener for
 * the filter spinners. onItemSelected dispatches on the spinner id, so a spinner registered with
 * it only has an effect if it uses one of the three ids handled there.
 */
class GlobalLeaderBoardFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    AdapterView.OnItemSelectedListener {

    /**
     * Non-null only between onCreateView and onDestroyView. View access goes through ?. so work
     * finishing after the view is gone does nothing. The places that add !! after the ?. throw
     * instead, so those need a live view.
     */
    var binding: FragmentGlobalLeaderboardBinding? = null

    /**
     * Created lazily by whichever loader first gets a successful response, never in onViewCreated.
     * Until then the ?. calls on it for paging and load-more state are skipped.
     */
    var adapter: GlobalLeaderBoardAdapter? = null
    /**
     * Last successful leaderboard response. Its page data (hasPage, nextPage, datetime) drives
     * onLoadMoreRequested and its shareMessage is returned by getShareMessage. Failed responses
     * leave it unchanged.
     */
    private var response: BaseResponse? = null
    /**
     * False while a leaderboard request is pending, and true once its callback has handled success
     * or failure. onLoadMoreRequested refuses to page while it is false. The loaders show the
     * progress bar only when it is already false at start, as on the very first load.
     */
    private var isLoaded = false
    private var isRequestInFlight = false
    private var isBattingTeamFilter = false
    private var isBowlingTeamFilter = false
    private var isMvpTeamFilter = false
    /**
     * Swallows the first onItemSelected from spinnerFilter, which Android delivers for the initial
     * selection when the spinner is laid out, so nothing reloads before the user picks a value.
     * Only that spinner consults it.
     */
    private var isInitialSpinnerSelection = true
    /**
     * Set by the first first-page response that reaches the message check, from any of the three
     * loaders. The server's message dialog therefore appears at most once per fragment instance,
     * even when that first response carried no message.
     */
    private var isMessageShown = false

    /**
     * Ball type sent with every leaderboard and banner request. applyFilter keeps the previous
     * value when handed an empty one, and falls back to "LEATHER" when both are empty.
     */
    private var ballType: String? = "LEATHER"

    /**
     * Media and redirect values from the first entry of the sponsor banner response, forwarded to
     * the host by updateSponsorBanner. They keep their last values when a later banner request
     * fails or returns an empty array.
     */
    private var sponsorMediaUrl: String? = ""
    private var sponsorRedirectUrl: String? = ""

    /**
     * Readable from outside but set only by applyFilter. Its id goes to the server as the record
     * filter and also picks which summary layout the loaders build. Its name becomes the top label
     * and the start of the share header.
     */
    var typeFilter: FilterModel? = null
        private set
    /**
     * Remaining filters from the last applyFilter call, each null until then. The loaders
     * substitute a default per field when a filter is null or its id is not numeric.
     */
    private var teamFilter: FilterModel? = null
    private var oversFilter: FilterModel? = null
    private var inningsFilter: FilterModel? = null
    private var tournamentFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
        private set
    /**
     * Read from the "extra_type" argument in onViewCreated. The team and tournament spinner
     * branches handle MVP on its own. Every other branch on this value treats BATTING and FIELDING
     * specially and sends anything else, including MVP and null, down the bowling path.
     */
    private var leaderBoardType: LeaderBoardType? = null

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Rows currently shown. It is handed to the adapter when the adapter is created, and cleared
     * or refilled by the loaders on first-page loads. Its size after a response decides whether
     * the empty state appears.
     */
    val leaderBoardList: ArrayList<LeaderBoardModel> = ArrayList()
    val mvpPlayerList: ArrayList<MVPPLayerModel> = ArrayList()
    
    /**
     * Tooltip last created by showFilterHelpTooltip, which dismisses the previous one before
     * replacing it. dismissFilterHelp closes it from outside.
     */
    private var helpTooltip: ShowcaseTooltip? = null
    companion object {
        /**
         * The only shown way to attach the type. onViewCreated calls requireArguments, which
         * throws when the fragment was built without arguments, so instances must come from this
         * factory. A null type is stored as null and later takes the bowling path.
         */
        fun newInstance(type: LeaderBoardType?): GlobalLeaderBoardFragment {
            val f = GlobalLeaderBoardFragment()
            val b = Bundle()
            b.putSerializable("extra_type", type)
            f.arguments = b
            return f
        }
    }

    /**
     * Shows a help tooltip for the filter after a delay if not already shown.
     */
    private fun showFilterHelpIfNeeded() {
        // This key must match the literal showFilterHelpTooltip writes. That write is what stops
        // later calls from scheduling the tooltip again; a first run reads the default false and
        // goes on.
        val helpKey = "pref_key_leaderboad_filter_help"
        val alreadyShown = PreferenceManager.getPreference(
            activity,
            Constants.PREFERENCE_NAME
        ).getBoolean(helpKey, false)
        if (alreadyShown) return
        try {
            // The no-argument Handler binds to the calling thread's Looper and throws when that
            // thread has none, which the catch below absorbs. The binding is read only when the
            // 100 ms delay ends, so a destroyed view yields a null anchor; showFilterHelpTooltip
            // then marks the help as shown and returns.
            Handler().postDelayed({
                showFilterHelpTooltip(binding?.helpAnchor)
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the view into a new bitmap of the given width and height at four bytes a pixel; for
     * example, 1080 by 1500 takes 6,480,000 bytes. The view's background is painted first, or
     * white when it has none. Anything of the view beyond the given size is clipped.
     */
    fun captureView(view: View, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Lays the view out again at its current bounds, which leaves its size as it was. The
        // bitmap size comes only from the arguments, not from the view.
        view.layout(view.left, view.top, view.right, view.bottom)
        val bgDrawable = view.background
        if (bgDrawable != null)
            bgDrawable.draw(canvas)
        else
            canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Forwards the stored sponsor values only when hosted by GlobalLeaderBoardActivityKt. In any
     * other host, or once detached from the activity, it does nothing.
     */
    fun updateSponsorBanner() {
        if (activity != null && activity is GlobalLeaderBoardActivityKt) {
            (activity as GlobalLeaderBoardActivityKt).setSponsorBanner(sponsorMediaUrl, sponsorRedirectUrl)
        }
    }

    /**
     * Entry point the host calls after the user changes filters. Every filter argument replaces
     * the stored one, nulls included, except ball_type, which overrides only when non-empty. If
     * the fragment is not added, the call returns at once and the filters are not stored, so
     * nothing is deferred.
     */
    fun applyFilter(
        ball_type: String?,
        type: FilterModel?,
        team: FilterModel?,
        overs: FilterModel?,
        innings: FilterModel?,
        tournament: FilterModel?,
        city: FilterModel?
    ) {
        if (!isAdded) return
        // Shown here because the loaders show the progress bar only when the previous load had not
        // finished, which is not the case on most filter changes.
        binding?.progressBar?.visibility = View.VISIBLE
        // Example: ball_type "" with a stored "X" keeps "X", while ball_type null with nothing
        // stored gives "LEATHER".
        ballType = if (!AppUtils.isEmptyString(ball_type)) ball_type
        else if (AppUtils.isEmptyString(ballType)) "LEATHER" else ballType
        this.typeFilter = type
        this.teamFilter = team
        this.oversFilter = overs
        this.inningsFilter = innings
        this.tournamentFilter = tournament
        this.cityFilter = city

        // The top label becomes the type filter's name, or empty when type is null. The fixed "in"
        // replaces the blank placeholder that onViewCreated set.
        binding?.topLabel?.text = type?.name
        binding?.bottomLabel?.text = "in"

        // Picks, in order, the first of city, tournament and innings whose id is positive as the
        // title's subject; an id of "-1" or "0" moves on to the next candidate. Ids are read with
        // !! and toInt, so a non-null filter with a null or non-numeric id throws here.
        val locationFilter = when {
            city != null && city.id!!.toInt() > 0 -> city
            tournament != null && tournament.id!!.toInt() > 0 -> tournament
            innings != null && innings.id!!.toInt() > 0 -> innings
            else -> null
        }

        // Example: a city named "X", team "Y", and overs named "T20" with id "2" give "X (Y, T20
        // Overs)". With overs id "3" the " Overs" suffix is left off. When no candidate has a
        // positive id, the title keeps its previous text.
        if (locationFilter != null) {
            val teamName = team?.name
            val oversName = overs?.name
            val oversId = overs?.id
            binding?.filterTitle?.text =
                "${locationFilter.name} ($teamName, $oversName${if (oversId != "3") " Overs" else ""})"
        }

        // A pending request is cancelled so the reload below is not skipped.
        ApiClient.cancel("get_bat_leader_board")
        ApiClient.cancel("get_bowl_leader_board")
        ApiClient.cancel("get_field_leader_board")
        isRequestInFlight = false

        // Only BATTING and FIELDING have their own loaders; any other type reloads the bowling
        // leaderboard. Null paging values and clearList true make the result replace the rows from
        // the first page.
        when (leaderBoardType) {
            LeaderBoardType.BATTING -> loadBattingLeaderboard(null, null, true)
            LeaderBoardType.FIELDING -> loadFieldingLeaderboard(null, null, true)
            else -> loadBowlingLeaderboard(null, null, true)
        }

        // Requested on every filter change alongside the leaderboard load. It is not subject to
        // the isRequestInFlight gate.
        loadSponsorBanner()
    }

    /**
     * Both views open the filter screen through a cast to GlobalLeaderBoardActivityKt, so a click
     * throws ClassCastException if the fragment sits in any other activity.
     */
    fun setClickListeners() {
        binding?.topLabel?.setOnClickListener {
            (activity as GlobalLeaderBoardActivityKt).openFilterScreen()
        }
        binding?.filterTitle?.setOnClickListener {
            (activity as GlobalLeaderBoardActivityKt).openFilterScreen()
        }
    }

    /**
     * Only inflates the view. List setup and label resets wait for onViewCreated, where the
     * binding is already set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGlobalLeaderboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops the binding so the view hierarchy can be released. Callbacks that arrive later find a
     * null binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Toggles between the list and the empty-state panel. With emptyView false the other two
     * arguments are ignored, which is how each loader clears an earlier empty state as it starts.
     */
    private fun showEmptyState(
        errorCode: Int,
        emptyView: Boolean,
        message: String?
    ) {

        if (emptyView) {
            binding?.recyclerView?.visibility = View.GONE
            binding?.emptyState?.root?.visibility = View.VISIBLE
            binding?.emptyState?.emptyTitle?.text = message

            binding?.emptyState?.btnReset?.text = getString(R.string.reset_filter)

            // The reset button opens the filter screen rather than clearing anything itself. The
            // new filters come back through applyFilter.
            binding?.emptyState?.btnReset?.setOnClickListener {
                (activity as GlobalLeaderBoardActivityKt).openFilterScreen()
            }
            // Error code 24000 hides both the image and the reset button, leaving only the
            // message. Every other code shows them, including the 0 the loaders pass for a merely
            // empty result.
            if (errorCode == 24000) {
                binding?.emptyState?.emptyImage?.visibility = View.GONE
                binding?.emptyState?.btnReset?.visibility = View.GONE
            } else {
                binding?.emptyState?.emptyImage?.visibility = View.VISIBLE
                binding?.emptyState?.btnReset?.visibility = View.VISIBLE
                binding?.emptyState?.emptyImage?.setImageResource(R.drawable.ic_top_performers_blank_state)
            }
            binding?.emptyState?.emptyImage?.setImageResource(R.drawable.ic_leaderboard_blank_state_graphic)
        } else {
            binding?.emptyState?.root?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Three spinners share this listener. spinnerFilter reloads the current leaderboard from the
     * first page. The team and tournament spinners do the same for batting, fielding and bowling,
     * but for MVP they only set a flag. Each reload is dropped if a leaderboard request is already
     * pending.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val spinner = parent as Spinner

        when (spinner.id) {
            R.id.spinnerFilter -> {

                // Cleared on first use, so every later selection on this spinner reloads.
                if (isInitialSpinnerSelection) {
                    isInitialSpinnerSelection = false
                    return
                }

                when (leaderBoardType) {
                    LeaderBoardType.BATTING -> {
                        isBattingTeamFilter = false
                        AppLogger.log("On iTem select")
                        loadBattingLeaderboard(null, null, true)
                    }
                    LeaderBoardType.FIELDING -> {
                        isBowlingTeamFilter = false
                        loadFieldingLeaderboard(null, null, true)
                    }
                    else -> {
                        isBowlingTeamFilter = false
                        loadBowlingLeaderboard(null, null, true)
                    }
                }
            }
            R.id.spinnerFilterTeam -> {
                when (leaderBoardType) {
                    LeaderBoardType.BATTING -> {
                        isBattingTeamFilter = true
                        AppLogger.log("On iTem select")
                        loadBattingLeaderboard(null, null, true)
                    }
                    LeaderBoardType.FIELDING -> {
                        isBowlingTeamFilter = true
                        loadFieldingLeaderboard(null, null, true)
                    }
                    LeaderBoardType.MVP -> {
                        isMvpTeamFilter = true
                    }
                    else -> {
                        isBowlingTeamFilter = true
                        loadBowlingLeaderboard(null, null, true)
                    }
                }
            }
            R.id.spinnerFilterTournament -> {
                when (leaderBoardType) {
                    LeaderBoardType.BATTING -> {
                        isBattingTeamFilter = true
                        AppLogger.log("On iTem select")
                        loadBattingLeaderboard(null, null, true)
                    }
                    LeaderBoardType.FIELDING -> {
                        isBowlingTeamFilter = true
                        loadFieldingLeaderboard(null, null, true)
                    }
                    LeaderBoardType.MVP -> {
                        isMvpTeamFilter = true
                    }
                    else -> {
                        isBowlingTeamFilter = true
                        loadBowlingLeaderboard(null, null, true)
                    }
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Called by the adapter when the list scrolls near its end. It pages only after the previous
     * request has finished and the last response reports a next page. It passes that page number
     * and the page datetime to the loader with clearList false, so the rows are appended.
     */
    override fun onLoadMoreRequested() {
        AppLogger.log("onLoadMoreRequested")
        if (isLoaded && response != null && response!!.hasPage() && response!!.page.hasNextPage()) {
            when (leaderBoardType) {
                LeaderBoardType.BATTING -> {
                    AppLogger.log("Load more")
                    loadBattingLeaderboard(
                        response!!.page.nextPage,
                        response!!.page.datetime,
                        false
                    )
                }
                LeaderBoardType.FIELDING -> {
                    loadFieldingLeaderboard(
                        response!!.page.nextPage,
                        response!!.page.datetime,
                        false
                    )
                }
                else -> {
                    loadBowlingLeaderboard(
                        response!!.page.nextPage,
                        response!!.page.datetime,
                        false
                    )
                }
            }
        } else {
            // In every other case the adapter is told, 1500 ms later, that there is nothing more
            // to load, so the footer stays up for that long first. Load-more is switched back on
            // by the setEnableLoadMore(true) call in each loader's first-page reload.
            Handler().postDelayed({
                adapter?.loadMoreEnd(true)
            }, 1500)
        }
    }

    /**
     * Cancels the three leaderboard requests by tag whenever the fragment stops. The sponsor
     * banner request uses its own tag and is not cancelled here.
     */
    override fun onStop() {
        ApiClient.cancel("get_bat_leader_board")
        ApiClient.cancel("get_bowl_leader_board")
        ApiClient.cancel("get_field_leader_board")
        super.onStop()
    }

    /**
     * Requests one page of the batting leaderboard. nextPage and dateTime are null for a first
     * page, and come from the previous response's page data when paging. clearList true replaces
     * the shown rows and false appends them. A successful response also schedules the filter help
     * tooltip.
     */
    fun loadBattingLeaderboard(nextPage: Long?, dateTime: Long?, clearList: Boolean) {
        // Only one leaderboard request may run at a time, and the flag is shared by the batting,
        // bowling and fielding loaders. A second call made while a request is pending is dropped,
        // not queued. The flag is cleared inside the response callback, after the isAdded
        // check, or by applyFilter when it cancels the pending request.
        if (isRequestInFlight) return
        isRequestInFlight = true

        // The progress bar appears only when the previous load never completed, including the very
        // first load. applyFilter shows it itself beforehand, so filter reloads still display it.
        if (!isLoaded)
            binding?.progressBar?.visibility = View.VISIBLE
        isLoaded = false

        // Hides any earlier empty state so the list is visible while loading.
        showEmptyState(0, false, "")

        // The language code and access token are read at call time, so a change to either applies
        // from the next request.
        val lang = AppUtils.getLanguageCode(activity)
        val accessToken = NorviRex.getInstance().accessToken2

        // Team and overs ids go to the server as strings, with "-1" when the filter is absent.
        // Innings, tournament and city are parsed to Int, so a non-numeric id falls back to the
        // same default as a missing filter: 1 for innings, -1 for the other two.
        val teamId = teamFilter?.id ?: "-1"
        val ballType = ballType
        val overs = oversFilter?.id ?: "-1"
        val innings = if (inningsFilter != null) inningsFilter?.id?.toIntOrNull() ?: 1 else 1
        val tournamentId = if (tournamentFilter != null) tournamentFilter?.id?.toIntOrNull() ?: -1 else -1
        val cityId = if (cityFilter != null) cityFilter?.id?.toIntOrNull() ?: -1 else -1
        // With no type filter the request asks for "MR". The summary below still takes its default
        // branch, because the comparison is made against typeFilter, which is null, so no value is
        // in bold.
        val playerRecordFilter = typeFilter?.id ?: "MR"

        // The tag passed here is the one applyFilter and onStop hand to ApiClient.cancel.
        ApiClient.enqueue(
            "get_bat_leader_board",
            NorviRex.apiService.getBattingLeaderboard(
                lang,
                accessToken,
                teamId,
                ballType,
                overs,
                innings,
                tournamentId,
                cityId,
                playerRecordFilter,
                nextPage,
                dateTime,
                50
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) return
                    isRequestInFlight = false
                    // The progress bar is hidden for success and failure alike, before the error
                    // check.
                    binding?.progressBar?.visibility = View.GONE
                    // On failure the load counts as finished, so the next scroll can try paging
                    // again, and the adapter's load-more footer is told the load failed.
                    if (error != null) {
                        isLoaded = true
                        AppLogger.log("getBattingLeaderboard err $error")

                        adapter?.loadMoreFail()
                        // A failed later page keeps the rows already shown. A failed first page,
                        // or any failure while the list is empty, replaces the list with the
                        // server's message and applies the code rule in showEmptyState.
                        if (nextPage != null && dateTime != null && leaderBoardList.size > 0)
                            return
                        showEmptyState(error.code, true, error.message)

                        return
                    }
                    // If the activity is gone, the response is dropped after the flag has been
                    // cleared; isLoaded stays false and response keeps its older value.
                    if (activity == null)
                        return

                    // Only a first-page response can raise the dialog. isMessageShown is set
                    // before the message is checked, so the first such response uses up the chance
                    // even without a message. Both dialog button callbacks are empty.
                    if (nextPage == null  && !isMessageShown) {
                        isMessageShown = true
                        if (result?.message != null && activity != null)
                            DialogUtils.showAlertDialog(
                                activity,
                                "",
                                result.message,
                                getString(R.string.btn_ok).uppercase(),
                                object :
                                    BottomSheetDialogListener {
                                    override fun okButtonClick() {
                                    }

                                    override fun cancelButtonClick() {
                                    }
                                })
                    }

                    // Stored before parsing, so paging follows this response even if its rows fail
                    // to parse below.
                    response = result

                    val leaderBoardArrayList = ArrayList<LeaderBoardModel>()


                    // A successful response must carry a JsonArray in data. A null result throws
                    // NullPointerException and any other data type throws ClassCastException, and
                    // neither is caught by the JSONException handler below.
                    val data = result!!.data as JsonArray
                    result.filter
                    try {
                        // The Gson array is serialized again and parsed with org.json so rows can
                        // be read with the opt getters. These give 0 or an empty string for
                        // missing keys instead of throwing.
                        val jArray = JSONArray(data.toString())

                        AppLogger.log("getBattingLeaderboard $data")


                        // Batting clears the shared list only after the org.json array has been
                        // built, so a parse failure keeps the old rows. The bowling and fielding
                        // loaders clear before that step.
                        if (clearList)
                            leaderBoardList.clear()

                        for (i in 0 until jArray.length()) {
                            val jsonObject = jArray.getJSONObject(i)
                            val model = LeaderBoardModel()
                            // Stats are kept as strings straight from the JSON and are inserted
                            // into the summary text unchanged. Only the player id, pro flag, rank
                            // and team id are read as ints.
                            model.playerId = jsonObject.optInt("player_id")
                            model.isPlayerPro = jsonObject.optInt("is_player_pro")
                            model.name = jsonObject.optString("name")
                            model.profilePhoto = jsonObject.optString("profile_photo")
                            model.totalMatch = jsonObject.optString("total_match")
                            model.totalInnings = jsonObject.optString("innings")
                            model.totalRuns = jsonObject.optString("total_runs")
                            model.highestRun = jsonObject.optString("highest_run")
                            model.average = jsonObject.optString("average")
                            model.strikeRate = jsonObject.optString("strike_rate")
                            model.notOut = jsonObject.optString("not_out")
                            model.sixes = jsonObject.optString("6s")
                            model.fours = jsonObject.optString("4s")
                            model.fifties = jsonObject.optString("50s")
                            model.centuries = jsonObject.optString("100s")
                            // The city name is filled only when there is no city filter or its id
                            // is exactly the string "-1". With any other city id, cityName keeps
                            // the model's default.
                            if (cityFilter != null) {
                                if (cityFilter?.id == "-1") {
                                    model.cityName = jsonObject.optString("city_name")
                                }
                            } else model.cityName = jsonObject.optString("city_name")

                            model.rank = jsonObject.optInt("rank")
                            model.associationTag = jsonObject.optString("association_tag")

                            // In the summary, HS shows highestRun immediately followed by this
                            // value; for example, "85" and "x" display as "HS: 85x".
                            model.highestRunNotOut =
                                jsonObject.optString("highest_run_with_not_out")

                            // Pads innings to two characters with padInnings, so "7" becomes "07"
                            // while "12" stays as it is.
                            val totalInn = padInnings(model.totalInnings)
                            var detail = ""
                            var moreDetails = ""

                            // Builds two HTML strings per row: detail, a first line of four
                            // values, and moreDetails, holding the remaining stats. Values are
                            // separated by a bar wrapped in its own font color and padded with the
                            // non-breaking space entity. The type filter id, compared
                            // case-insensitively, decides which value is in bold with a different
                            // color and which stats go on the first line.
                            when {
                                // For "MR", runs are in bold on a first line of Inn, Runs, Avg and
                                // SR. Every batting layout starts moreDetails with HS and N/O.
                                typeFilter?.id.equals("MR", true) -> {
                                    detail += "<font color='#14212A'> Inn: $totalInn</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#2A373F'>${
                                        formatHighlight(
                                            "Runs: ${model.totalRuns}",
                                            true
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Avg: ${model.average}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "SR: ${model.strikeRate}",
                                            false
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "HS: ${model.highestRun}${model.highestRunNotOut}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'> N/O: ${model.notOut}</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "6s: ${model.sixes}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "4s: ${model.fours}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "50s: ${model.fifties}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "100s: ${model.centuries}",
                                            false
                                        )
                                    }</font>"
                                }

                                // For "MF", the 50s count takes SR's place on the first line and
                                // is in bold, and SR moves into moreDetails ahead of 100s.
                                typeFilter?.id.equals("MF", true) -> {
                                    detail += "<font color='#14212A'> Inn: $totalInn</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Runs: ${model.totalRuns}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Avg: ${model.average}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#2A373F'>${
                                        formatHighlight(
                                            "50s: ${model.fifties}",
                                            true
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "HS: ${model.highestRun}${model.highestRunNotOut}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'> N/O: ${model.notOut}</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "6s: ${model.sixes}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "4s: ${model.fours}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "SR: ${model.strikeRate}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "100s: ${model.centuries}",
                                            false
                                        )
                                    }</font>"
                                }

                                // For "MC", the 100s count takes SR's place on the first line and
                                // is in bold, and 50s and SR close moreDetails.
                                typeFilter?.id.equals("MC", true) -> {
                                    detail += "<font color='#14212A'> Inn: $totalInn</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Runs: ${model.totalRuns}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Avg: ${model.average}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#2A373F'>${
                                        formatHighlight(
                                            "100s: ${model.centuries}",
                                            true
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "HS: ${model.highestRun}${model.highestRunNotOut}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'> N/O: ${model.notOut}</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "6s: ${model.sixes}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "4s: ${model.fours}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "50s: ${model.fifties}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "SR: ${model.strikeRate}",
                                            false
                                        )
                                    }</font>"
                                }
                                else -> {
                                    // Default case
                                    detail += "<font color='#14212A'> Inn: $totalInn</font>"
                                    // The default batting layout has the same order as "MR" but
                                    // puts nothing in bold. It is used for a null type filter or
                                    // any id other than "MR", "MF" and "MC".
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Runs: ${model.totalRuns}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Avg: ${model.average}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "SR: ${model.strikeRate}",
                                            false
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "HS: ${model.highestRun}${model.highestRunNotOut}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'> N/O: ${model.notOut}</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "6s: ${model.sixes}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "4s: ${model.fours}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "50s: ${model.fifties}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "100s: ${model.centuries}",
                                            false
                                        )
                                    }</font>"
                                }
                            }

                            model.detail = detail
                            model.moreDetails = moreDetails

                            // team_id is read after the summaries are built and defaults to 0 when
                            // missing.
                            model.teamId = jsonObject.optInt("team_id")

                            leaderBoardArrayList.add(model)
                        }

                        // The first successful response creates the adapter over leaderBoardList,
                        // wires load-more with this fragment as listener, and adds the click
                        // handling. Later responses reuse this adapter.
                        if (adapter == null) {
                            leaderBoardList.clear()
                            leaderBoardList.addAll(leaderBoardArrayList)
                            adapter = GlobalLeaderBoardAdapter(
                                R.layout.raw_leaderboard,
                                leaderBoardList,
                                leaderBoardType
                            )
                            adapter?.setEnableLoadMore(true)
                            binding?.recyclerView?.adapter = adapter
                            // The touch listener is added only where the adapter is created, so
                            // once per adapter. Batting uses LeaderBoardPrimaryClickListener,
                            // bowling the Secondary one and fielding the Tertiary one.
                            binding?.recyclerView?.addOnItemTouchListener(LeaderBoardPrimaryClickListener(this@GlobalLeaderBoardFragment))
                            adapter?.setOnLoadMoreListener(
                                this@GlobalLeaderBoardFragment,
                                binding?.recyclerView
                            )
                            // A response without page data is treated as a single page, so
                            // load-more is ended right away.
                            if (response != null && !response!!.hasPage())
                                adapter?.loadMoreEnd(true)
                        } else {
                            // A first-page reload empties the adapter's data and the shared list,
                            // refills the list, hands the adapter the new rows, turns load-more
                            // back on after any earlier end, and scrolls to the top. The !! there
                            // throws if the view is already gone.
                            if (clearList) {
                                adapter?.data?.clear()
                                leaderBoardList.clear()
                                leaderBoardList.addAll(leaderBoardArrayList)
                                adapter?.setNewData(leaderBoardArrayList)
                                adapter?.setEnableLoadMore(true)
                                binding?.recyclerView!!.scrollToPosition(0)
                            } else {
                                // A later page is appended through the adapter, and the load-more
                                // footer is told this round is complete.
                                adapter?.addData(leaderBoardArrayList)
                                adapter?.loadMoreComplete()
                            }

                            // A nextPage of 0 in the response ends load-more; any other value
                            // leaves paging on for the next scroll.
                            if (response != null && response!!.hasPage()) {
                                if (response!!.page.nextPage == 0L)
                                    adapter?.loadMoreEnd(true)
                            }
                        }

                        // Show help tooltip after delay if not shown yet
                        val handler = Handler()
                        // Runs 500 ms after parsing, and showFilterHelpIfNeeded waits a further
                        // 100 ms, so the tooltip appears about 600 ms after the rows. Only the
                        // batting loader schedules it, and it does so after every parsed response;
                        // the preference check keeps it to one showing.
                        handler.postDelayed({
                            showFilterHelpIfNeeded()
                        }, 500)


                    } catch (e: JSONException) {
                        // A malformed row array is only logged. The code below still marks the
                        // load finished and shows the empty state if no rows remain.
                        e.printStackTrace()
                    }

                    isLoaded = true

                    // Batting shows the no_data string when the list ends up empty, while the
                    // bowling and fielding loaders pass an empty message.
                    if (leaderBoardList.size == 0) {
                        showEmptyState(
                            0,
                            true,
                            getString(R.string.no_data)
                        )
                    }
                }
            })
    }

    /**
     * Same flow as loadBattingLeaderboard, with bowling stats and the "get_bowl_leader_board" tag.
     * Differences: no early return for a missing activity, the list is cleared before parsing,
     * notifyDataSetChanged follows an append, LeaderBoardSecondaryClickListener is installed, and
     * no help tooltip is scheduled.
     */
    fun loadBowlingLeaderboard(nextPage: Long?, dateTime: Long?, clearList: Boolean) {
        if (isRequestInFlight) return
        isRequestInFlight = true

        if (!isLoaded)
            // Here the progress bar is reached through !!, so this must run only while the view
            // exists. A call after onDestroyView throws.
            binding?.progressBar!!.visibility = View.VISIBLE
        isLoaded = false

        showEmptyState(0, false, "")

        val lang = AppUtils.getLanguageCode(activity)
        val accessToken = NorviRex.getInstance().accessToken2

        val teamId = teamFilter?.id ?: "-1"
        val ballType = ballType
        val overs = oversFilter?.id ?: "-1"
        // Innings defaults to 1 and the record filter to "MW". A request without a type filter
        // still asks for "MW", while the summary takes the default branch.
        val innings = if (inningsFilter != null) inningsFilter?.id?.toIntOrNull() ?: 1 else 1
        val tournamentId = if (tournamentFilter != null) tournamentFilter?.id?.toIntOrNull() ?: -1 else -1
        val cityId = if (cityFilter != null) cityFilter?.id?.toIntOrNull() ?: -1 else -1
        val playerRecordFilter = typeFilter?.id ?: "MW"

        ApiClient.enqueue(
            "get_bowl_leader_board",
            NorviRex.apiService.getBowlingLeaderboard(
                lang,
                accessToken,
                teamId,
                ballType,
                overs,
                innings,
                tournamentId,
                cityId,
                playerRecordFilter,
                nextPage,
                dateTime,
                50
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) return
                    isRequestInFlight = false
                    binding?.progressBar!!.visibility = View.GONE
                    if (error != null) {
                        isLoaded = true
                        AppLogger.log("getBowlingLeaderboard err $error")

                        adapter?.loadMoreFail()
                        if (nextPage != null && dateTime != null && leaderBoardList.size > 0)
                            return
                        showEmptyState(error.code, true, error.message)

                        return
                    }

                    response = result
                    val leaderBoardArrayList = ArrayList<LeaderBoardModel>()


                    val data = result!!.data as JsonArray

                    // The shared list is cleared before the rows are parsed, so a JSONException
                    // below leaves it empty and the empty state is shown.
                    if (clearList)
                        leaderBoardList.clear()

                    try {

                        // Same once-per-fragment dialog rule as in the batting loader, placed
                        // inside the try block here.
                        if (nextPage == null  && !isMessageShown) {
                            isMessageShown = true
                            if (result.message != null && activity != null)
                                DialogUtils.showAlertDialog(
                                    activity,
                                    "",
                                    result.message,
                                    getString(R.string.btn_ok).uppercase(),
                                    object :
                                        BottomSheetDialogListener {

                                        override fun okButtonClick() {
                                        }

                                        override fun cancelButtonClick() {
                                        }
                                    })
                        }

                        val jArray = JSONArray(data.toString())
                        AppLogger.log("getBowlingLeaderboard $clearList $data")
                        for (i in 0 until jArray.length()) {
                            val jsonObject = jArray.getJSONObject(i)
                            val model = LeaderBoardModel()
                            model.playerId = jsonObject.optInt("player_id")
                            model.isPlayerPro = jsonObject.optInt("is_player_pro")
                            model.name = jsonObject.optString("name")
                            model.profilePhoto = jsonObject.optString("profile_photo")
                            model.totalMatch = jsonObject.optString("total_match")
                            model.totalInnings = jsonObject.optString("innings")
                            // Bowling reads the average from "avg" and the strike rate from "SR",
                            // unlike the batting keys "average" and "strike_rate".
                            model.average = jsonObject.optString("avg")
                            model.maiden = jsonObject.optString("maidens")
                            model.totalWickets = jsonObject.optString("total_wickets")
                            model.most3Wicket = jsonObject.optString("m3w")
                            model.most5Wicket = jsonObject.optString("m5w")
                            model.balls = jsonObject.optString("balls")
                            model.highestWicket = jsonObject.optString("highest_wicket")
                            model.economy = jsonObject.optString("economy")
                            model.strikeRate = jsonObject.optString("SR")
                            // Same city rule as batting: the name is kept only with no city
                            // filter, or one whose id is the string "-1".
                            if (cityFilter != null) {
                                if (cityFilter?.id == "-1") {
                                    model.cityName = jsonObject.optString("city_name")
                                }
                            } else model.cityName = jsonObject.optString("city_name")

                            model.rank = jsonObject.optInt("rank")
                            model.associationTag = jsonObject.optString("association_tag")

                            val totalInn = padInnings(model.totalInnings)
                            var detail = ""
                            var moreDetails = ""

                            when {
                                // For "MW", wickets are in bold on a first line of Inn, W, Eco and
                                // SR. moreDetails follows with Avg, M, 3W, 5W and HW.
                                typeFilter?.id.equals("MW", true) -> {
                                    detail += "<font color='#14212A'> Inn: $totalInn</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#2A373F'>${
                                        formatHighlight(
                                            "W: ${model.totalWickets}",
                                            true
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Eco: ${model.economy}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "SR: ${model.strikeRate}",
                                            false
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Avg: ${model.average}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "M: ${model.maiden}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "3W: ${model.most3Wicket}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "5W: ${model.most5Wicket}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "HW: ${model.highestWicket}",
                                            false
                                        )
                                    }</font>"
                                }

                                // For "M3W", the 3W count takes SR's place on the first line and
                                // is in bold. SR moves to the end of moreDetails and 3W drops out
                                // of it.
                                typeFilter?.id.equals("M3W", true) -> {
                                    detail += "<font color='#14212A'> Inn: $totalInn</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "W: ${model.totalWickets}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Eco: ${model.economy}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#2A373F'>${
                                        formatHighlight(
                                            "3W: ${model.most3Wicket}",
                                            true
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Avg: ${model.average}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "M: ${model.maiden}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "5W: ${model.most5Wicket}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "HW: ${model.highestWicket}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "SR: ${model.strikeRate}",
                                            false
                                        )
                                    }</font>"
                                }

                                // For "M5W", the 5W count is in bold on the first line. 3W returns
                                // to moreDetails in 5W's place, and SR comes last.
                                typeFilter?.id.equals("M5W", true) -> {
                                    detail += "<font color='#14212A'> Inn: $totalInn</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "W: ${model.totalWickets}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Eco: ${model.economy}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#2A373F'>${
                                        formatHighlight(
                                            "5W: ${model.most5Wicket}",
                                            true
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Avg: ${model.average}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "M: ${model.maiden}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "3W: ${model.most3Wicket}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "HW: ${model.highestWicket}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "SR: ${model.strikeRate}",
                                            false
                                        )
                                    }</font>"
                                }

                                else -> {
                                    // Default case
                                    detail += "<font color='#14212A'> Inn: $totalInn</font>"
                                    // The default bowling layout puts Avg, not SR, on the first
                                    // line and leaves out 3W and 5W entirely, so it is not the
                                    // "MW" layout without bold.
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "W: ${model.totalWickets}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Eco: ${model.economy}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Avg: ${model.average}",
                                            false
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "M: ${model.maiden}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "HW: ${model.highestWicket}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "SR: ${model.strikeRate}",
                                            false
                                        )
                                    }</font>"
                                }
                            }

                            model.detail = detail
                            model.moreDetails = moreDetails

                            model.teamId = jsonObject.optInt("team_id")

                            leaderBoardArrayList.add(model)
                        }

                        if (adapter == null) {
                            leaderBoardList.clear()
                            leaderBoardList.addAll(leaderBoardArrayList)
                            adapter = GlobalLeaderBoardAdapter(
                                R.layout.raw_leaderboard,
                                leaderBoardList,
                                leaderBoardType
                            )
                            adapter!!.setEnableLoadMore(true)
                            binding?.recyclerView!!.adapter = adapter
                            binding?.recyclerView!!.addOnItemTouchListener(LeaderBoardSecondaryClickListener(this@GlobalLeaderBoardFragment))
                            adapter?.setOnLoadMoreListener(
                                this@GlobalLeaderBoardFragment,
                                binding?.recyclerView
                            )
                            if (response != null && !response!!.hasPage())
                                adapter?.loadMoreEnd(true)
                        } else {
                            if (clearList) {
                                adapter?.data?.clear()
                                leaderBoardList.clear()
                                leaderBoardList.addAll(leaderBoardArrayList)
                                adapter?.setNewData(leaderBoardArrayList)
                                adapter?.setEnableLoadMore(true)
                                binding?.recyclerView!!.scrollToPosition(0)
                            } else {
                                // After appending, the adapter is also asked for a full rebind
                                // before the load-more round is marked complete.
                                adapter?.addData(leaderBoardArrayList)
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreComplete()
                            }

                            if (response != null && response!!.hasPage()) {
                                if (response!!.page.nextPage == 0L)
                                    adapter?.loadMoreEnd(true)
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    isLoaded = true

                    if (leaderBoardList.size == 0) {
                        showEmptyState(
                            0,
                            true,
                            ""
                        )
                    }

                }
            })

    }

    /**
     * Same flow as loadBowlingLeaderboard, for fielding stats under the "get_field_leader_board"
     * tag, and it installs LeaderBoardTertiaryClickListener. Its summaries start with a match
     * count instead of innings, and it compares the city id as a number.
     */
    fun loadFieldingLeaderboard(nextPage: Long?, dateTime: Long?, clearList: Boolean) {
        if (isRequestInFlight) return
        isRequestInFlight = true

        if (!isLoaded)
            binding?.progressBar!!.visibility = View.VISIBLE
        isLoaded = false

        showEmptyState(0, false, "")

        val lang = AppUtils.getLanguageCode(activity)
        val accessToken = NorviRex.getInstance().accessToken2

        val teamId = teamFilter?.id ?: "-1"
        val ballType = ballType
        val overs = oversFilter?.id ?: "-1"
        // Innings defaults to -1 here, not the 1 used by the batting and bowling loaders and the
        // banner request. The record filter defaults to "MD".
        val innings = if (inningsFilter != null) inningsFilter?.id?.toIntOrNull() ?: -1 else -1
        val tournamentId = if (tournamentFilter != null) tournamentFilter?.id?.toIntOrNull() ?: -1 else -1
        val cityId = if (cityFilter != null) cityFilter?.id?.toIntOrNull() ?: -1 else -1
        val playerRecordFilter = typeFilter?.id ?: "MD"

        ApiClient.enqueue(
            "get_field_leader_board",
            NorviRex.apiService.getFieldingLeaderboard(
                lang,
                accessToken,
                teamId,
                ballType,
                overs,
                innings,
                tournamentId,
                cityId,
                playerRecordFilter,
                nextPage,
                dateTime,
                50
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) return
                    isRequestInFlight = false
                    binding?.progressBar?.visibility = View.GONE
                    if (error != null) {
                        isLoaded = true
                        AppLogger.log("getFieldingLeaderboard err $error")
                        if (adapter != null)
                            adapter?.loadMoreFail()
                        if (nextPage != null && dateTime != null && leaderBoardList.size > 0)
                            return
                        showEmptyState(error.code, true, error.message)

                        return
                    }

                    response = result
                    val leaderBoardArrayList = ArrayList<LeaderBoardModel>()


                    val data = result!!.data as JsonArray

                    if (clearList)
                        leaderBoardList.clear()

                    try {

                        if (nextPage == null  && !isMessageShown) {
                            isMessageShown = true
                            if (result.message != null && activity != null)
                                DialogUtils.showAlertDialog(
                                    activity,
                                    "",
                                    result.message,
                                    getString(R.string.btn_ok).uppercase(),
                                    object :
                                        BottomSheetDialogListener {

                                        override fun okButtonClick() {
                                        }

                                        override fun cancelButtonClick() {
                                        }
                                    })
                        }

                        val jArray = JSONArray(data.toString())
                        AppLogger.log("getFieldingLeaderboard $data")
                        for (i in 0 until jArray.length()) {
                            val jsonObject = jArray.getJSONObject(i)
                            val model = LeaderBoardModel()
                            model.playerId = jsonObject.optInt("player_id")
                            model.isPlayerPro = jsonObject.optInt("is_player_pro")
                            model.name = jsonObject.optString("name")
                            model.profilePhoto = jsonObject.optString("profile_photo")
                            model.totalMatch = jsonObject.optString("total_match")
                            model.totalInnings = jsonObject.optString("innings")
                            model.average = jsonObject.optString("avg")
                            model.catches = jsonObject.optString("catches")
                            model.caughtBehind = jsonObject.optString("caught_behind")
                            model.runOuts = jsonObject.optString("run_outs")
                            model.assistRunOuts = jsonObject.optString("assist_run_outs")
                            model.stumpings = jsonObject.optString("stumpings")
                            model.caughtAndBowled =
                                jsonObject.optString("caught_and_bowl")
                            if (cityFilter != null) {
                                // The city id is compared as a number here, and a missing or
                                // non-numeric id counts as -1, so the city name is kept. Batting
                                // and bowling compare against the string "-1"; for example, an id
                                // of "-01" keeps city names here but not there.
                                if ((cityFilter?.id?.toIntOrNull() ?: -1) == -1) {
                                    model.cityName = jsonObject.optString("city_name")
                                }
                            } else model.cityName = jsonObject.optString("city_name")

                            model.dismissal = jsonObject.optString("total_dismissal")
                            model.associationTag =
                                jsonObject.optString("association_tag")
                            model.rank = jsonObject.optInt("rank")

                            // The outer font element that each Mat: fragment below opens gets its
                            // closing tag from matchPart's result; see matchPart.
                            val totalMat = matchPart(model.totalMatch)
                            var detail = ""
                            var moreDetails = ""

                            when {
                                // For "MD", dismissals are in bold on a first line of Mat,
                                // Dismissals, Catches and St. moreDetails holds R/O, C&B and C.B.
                                typeFilter?.id.equals("MD", true) -> {
                                    detail += "<font color='#14212A'>Mat: $totalMat<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#2A373F'>${
                                        formatHighlight(
                                            "Dismissals: ${model.dismissal}",
                                            true
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Catches: ${model.catches}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "St.: ${model.stumpings}",
                                            false
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "R/O: ${model.runOuts}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "C&B: ${model.caughtAndBowled}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "C.B.: ${model.caughtBehind}",
                                            false
                                        )
                                    }</font>"
                                }

                                // Here "MC" puts catches in bold in the same layout as "MD". The
                                // same id string also appears in the batting branches, where it
                                // puts 100s in bold; each loader has its own branch table.
                                typeFilter?.id.equals("MC", true) -> {
                                    detail += "<font color='#14212A'>Mat: $totalMat<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Dismissals: ${model.dismissal}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#2A373F'>${
                                        formatHighlight(
                                            "Catches: ${model.catches}",
                                            true
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "St.: ${model.stumpings}",
                                            false
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "R/O: ${model.runOuts}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "C&B: ${model.caughtAndBowled}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "C.B.: ${model.caughtBehind}",
                                            false
                                        )
                                    }</font>"
                                }

                                // For "MR", run-outs take Catches' place on the first line and are
                                // in bold, and Catches moves to the front of moreDetails. The
                                // batting loader has its own "MR" layout.
                                typeFilter?.id.equals("MR", true) -> {
                                    detail += "<font color='#14212A'>Mat: $totalMat<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Dismissals: ${model.dismissal}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#2A373F'>${
                                        formatHighlight(
                                            "R/O: ${model.runOuts}",
                                            true
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "St.: ${model.stumpings}",
                                            false
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Catches: ${model.catches}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "C&B: ${model.caughtAndBowled}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "C.B.: ${model.caughtBehind}",
                                            false
                                        )
                                    }</font>"
                                }

                                // For "MS", stumpings are in bold on a first line of Mat,
                                // Dismissals, R/O and St., with Catches, C&B and C.B. after it.
                                typeFilter?.id.equals("MS", true) -> {
                                    detail += "<font color='#14212A'>Mat: $totalMat<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Dismissals: ${model.dismissal}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "R/O: ${model.runOuts}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#2A373F'>${
                                        formatHighlight(
                                            "St.: ${model.stumpings}",
                                            true
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Catches: ${model.catches}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "C&B: ${model.caughtAndBowled}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "C.B.: ${model.caughtBehind}",
                                            false
                                        )
                                    }</font>"
                                }

                                else -> {
                                    // Default case
                                    detail += "<font color='#14212A'>Mat: $totalMat<font color='#cccccc'>&#160|&#160</font>"
                                    // Default fielding layout: Mat, Dismissals, Catches and R/O,
                                    // then C&B, C.B. and St., with nothing in bold.
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Dismissals: ${model.dismissal}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "Catches: ${model.catches}",
                                            false
                                        )
                                    }</font>"
                                    detail += "<font color='#cccccc'>&#160|&#160</font>"
                                    detail += "<font color='#14212A'>${
                                        formatHighlight(
                                            "R/O: ${model.runOuts}",
                                            false
                                        )
                                    }</font>"

                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "C&B: ${model.caughtAndBowled}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "C.B.: ${model.caughtBehind}",
                                            false
                                        )
                                    }</font>"
                                    moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                    moreDetails += "<font color='#14212A'>${
                                        formatHighlight(
                                            "St.: ${model.stumpings}",
                                            false
                                        )
                                    }</font>"
                                }
                            }

                            model.detail = detail
                            model.moreDetails = moreDetails


                            model.teamId = jsonObject.optInt("team_id")

                            leaderBoardArrayList.add(model)
                        }

                        if (adapter == null) {
                            // Unlike the other loaders, this branch adds to leaderBoardList
                            // without clearing it first; for a first-page load the list was
                            // already cleared above.
                            leaderBoardList.addAll(leaderBoardArrayList)
                            adapter = GlobalLeaderBoardAdapter(
                                R.layout.raw_leaderboard,
                                leaderBoardList,
                                leaderBoardType
                            )
                            adapter?.setEnableLoadMore(true)
                            binding?.recyclerView?.adapter = adapter
                            binding?.recyclerView?.addOnItemTouchListener(LeaderBoardTertiaryClickListener(this@GlobalLeaderBoardFragment))
                            adapter?.setOnLoadMoreListener(
                                this@GlobalLeaderBoardFragment,
                                binding?.recyclerView
                            )
                            if (response != null && !response!!.hasPage())
                                adapter?.loadMoreEnd(true)
                        } else {
                            if (clearList) {
                                adapter?.data?.clear()
                                leaderBoardList.clear()
                                leaderBoardList.addAll(leaderBoardArrayList)
                                adapter?.setNewData(leaderBoardArrayList)
                                adapter?.setEnableLoadMore(true)
                                binding?.recyclerView!!.scrollToPosition(0)
                            } else {
                                adapter?.addData(leaderBoardArrayList)
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreComplete()
                            }

                            if (response != null && response!!.hasPage()) {
                                if (response!!.page.nextPage == 0L)
                                    adapter?.loadMoreEnd(true)
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    isLoaded = true

                    if (leaderBoardList.isEmpty()) {
                        showEmptyState(
                            0,
                            true,
                            ""
                        )
                    }
                }
            })
    }

    /**
     * Requests sponsor banner data for the current filters and leaderboard type, and passes the
     * first entry's values to the host. The team id is sent as an Int defaulting to -1 and innings
     * defaults to 1; neither the overs nor the type filter is sent. The request is not gated by
     * isRequestInFlight, and neither onStop nor applyFilter cancels its tag.
     */
    fun loadSponsorBanner() {
        val lang = AppUtils.getLanguageCode(activity)
        val accessToken = NorviRex.getInstance().accessToken2

        val teamId = if (teamFilter != null) teamFilter?.id?.toIntOrNull() ?: -1 else -1
        val ballType = ballType
        val innings = if (inningsFilter != null) inningsFilter?.id?.toIntOrNull() ?: 1 else 1
        val tournamentId = if (tournamentFilter != null) tournamentFilter?.id?.toIntOrNull() ?: -1 else -1
        val cityId = if (cityFilter != null) cityFilter?.id?.toIntOrNull() ?: -1 else -1


        ApiClient.enqueue(
            "getDTPSponsorBannerData",
            NorviRex.apiService.getDtpSponsorBannerData(
                lang,
                accessToken,
                teamId,
                ballType,
                innings,
                tournamentId,
                cityId,
                getLeaderBoardTypeName()
            ),
            object : ApiCallback() {
                override fun onResponse(error: ErrorResponse?, result: BaseResponse?) {
                    // A detached fragment ignores the response.
                    if (!isAdded) return

                    // After the isAdded check an activity exists, but the cast still requires
                    // GlobalLeaderBoardActivityKt. An error clears the banner through the host and
                    // leaves the stored sponsor values as they were.
                    if (error != null) {
                        AppLogger.log("getDTPSponsorBannerData err $error")
                        (activity as GlobalLeaderBoardActivityKt).setSponsorBanner("", "")
                        return
                    }

                    try {
                        // Reads the response's jsonArray rather than data. A null or empty array
                        // clears the banner, while a non-empty one takes media and redirect_url
                        // from its first object only.
                        val jArray = result?.jsonArray
                        AppLogger.log("getDTPSponsorBannerData: $jArray")
                        if (jArray != null && jArray.length() > 0) {
                            val jsonObject = jArray.optJSONObject(0)
                            // optString gives an empty string for a missing key. If the first
                            // element is not an object, both values become null.
                            sponsorMediaUrl = jsonObject?.optString("media")

                            val jsonObject1 = jArray.optJSONObject(0)
                            sponsorRedirectUrl = jsonObject1?.optString("redirect_url")

                            // Goes through updateSponsorBanner, which checks the host's type
                            // before forwarding, unlike the error path's direct cast.
                            updateSponsorBanner()
                        } else {
                            (activity as GlobalLeaderBoardActivityKt).setSponsorBanner("", "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Puts a zero before any value shorter than two characters: "7" becomes "07" and "" becomes
     * "0", while "12" and "123" come back unchanged.
     */
    private fun padInnings(inn: String): String = if (inn.length < 2) "0$inn" else inn
    /**
     * Uses the same zero padding as padInnings for values shorter than two characters. Longer
     * values get a closing font tag appended instead, so "7" gives "07" while "12" gives "12"
     * followed by that tag.
     */
    private fun matchPart(mat: String): String = if (mat.length < 2) "0$mat" else "$mat</font>"
    /**
     * Wraps the text in bold tags only when isBold is true. The loaders pass true for the one
     * value that matches the type filter.
     */
    private fun formatHighlight(text: String, isBold: Boolean): String {
        return if (isBold) "<b>$text</b>" else text
    }

    /**
     * Builds a centered text Paint from a font file in the app's assets and a color resource.
     * Typeface.createFromAsset throws when the asset is missing, and requireActivity throws when
     * the fragment is detached; captureShareImage catches both and returns null.
     */
    fun createPaint(resId: Int, size: Float, fontName: String): Paint {
        val typeface = Typeface.createFromAsset(
            requireActivity().assets, fontName
        )
        val p = Paint()
        p.color = ContextColorCompat.getColor(requireActivity(), resId)
        p.textAlign = Paint.Align.CENTER
        p.typeface = typeface
        p.textSize = size
        return p
    }

    /**
     * Stacks the logo, a header with the type and filter text, a snapshot of the list and the
     * website footer into one bitmap for sharing. Returns null when the list has no laid-out
     * children or when any step throws.
     */
    fun captureShareImage(): Bitmap? {
        try {
            val list = binding?.recyclerView
            // childCount counts only the rows currently laid out, not every loaded row, so the
            // snapshot covers what is on screen.
            val elementCount = list?.childCount ?: 0
            if (elementCount <= 0) return null

            // First stage: Capture the recycler view
            val firstItem = list!!.getChildAt(0)
            // The snapshot height assumes every visible row is as tall as the first: 8 children
            // with a 180 px first row give a 1440 px bitmap, however tall the others are.
            val totalBitmap = captureView(
                list,
                list.width,
                firstItem!!.height * elementCount
            )
            val totalCanvas = Canvas(totalBitmap)
            // The list is drawn a second time onto the same canvas, over what captureView already
            // painted.
            binding?.recyclerView?.draw(totalCanvas)

            // Load logo
            val norvirexLogo = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo
            )

            // Second stage: Create footer with website name
            val footerHeight = 80
            val footerBitmap = Bitmap.createBitmap(
                totalCanvas.width,
                footerHeight,
                Bitmap.Config.ARGB_8888
            )
            val footerCanvas = Canvas(footerBitmap)
            val resTextPaint = createPaint(
                R.color.dark_black_text,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            // The Paint's CENTER alignment centers the text on x. The y value of 30 is the
            // baseline, so the 40 px text sits near the top of the 80 px footer.
            footerCanvas.drawText(
                getString(R.string.website_link),
                (footerCanvas.width / 2).toFloat(),
                30f,
                resTextPaint
            )

            // Third stage: Create header with type and filter information
            val headerHeight = 120
            val headerBitmap = Bitmap.createBitmap(
                totalCanvas.width,
                headerHeight,
                Bitmap.Config.ARGB_8888
            )
            val headerCanvas = Canvas(headerBitmap)
            headerCanvas.drawColor(
                ContextColorCompat.getColor(
                    requireActivity(),
                    R.color.background_color
                )
            )

            // Draw the type and filter text
            val typePaint = createPaint(
                R.color.dark_black_text,
                AppUtils.spToPx(resources, 16f),
                getString(R.string.font_sourcesans_pro_semibold)
            )

            // Example: a type filter named "Runs" and the title "X (Y, T20 Overs)" give "Runs in X
            // (Y, T20 Overs)".
            val headerText = "${typeFilter?.name} in ${binding?.filterTitle?.text}"
            // footerCanvas and headerCanvas share the list's width, so this x is still the
            // header's horizontal center.
            headerCanvas.drawText(
                headerText,
                (footerCanvas.width / 2).toFloat(),
                70f,
                typePaint
            )

            // Calculate total height including header and footer
            val totalHeight = headerHeight + totalBitmap.height +
                    norvirexLogo.height + footerHeight + 25

            // Create final bitmap with correct dimensions
            val finalBitmap = Bitmap.createBitmap(
                totalBitmap.width,
                totalHeight,
                Bitmap.Config.ARGB_8888
            )

            // Draw everything to final canvas
            val finalCanvas = Canvas(finalBitmap)
            // Worked layout with a 60 px logo and a 1440 px list: logo at y 10, header from 70 to
            // 190, list from 190 to 1630, and footer from 1645 to 1725. This matches the total
            // height of 120 + 1440 + 60 + 80 + 25 = 1725.
            finalCanvas.drawColor(
                ContextColorCompat.getColor(
                    requireActivity(),
                    R.color.background_color
                )
            )

            // Draw logo at the top
            finalCanvas.drawBitmap(
                norvirexLogo,
                (totalBitmap.width / 2 - norvirexLogo.width / 2).toFloat(),
                10f,
                null
            )

            // Draw header with type and filter info
            finalCanvas.drawBitmap(
                headerBitmap,
                0f,
                (norvirexLogo.height + 10).toFloat(),
                null
            )

            // Draw the leaderboard table
            finalCanvas.drawBitmap(
                totalBitmap,
                0f,
                (headerHeight + norvirexLogo.height + 10).toFloat(),
                null
            )

            // Draw footer with website link
            finalCanvas.drawBitmap(
                footerBitmap,
                0f,
                (headerHeight + norvirexLogo.height + totalBitmap.height + 25).toFloat(),
                null
            )

            return finalBitmap

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only after an exception, whose stack trace has been printed. Callers get null,
        // the same result as for an empty list.
        return null
    }

    /**
     * Type name sent with the sponsor banner request. MVP and null both map to "bowling", matching
     * the loaders' dispatch.
     */
    fun getLeaderBoardTypeName(): String {
        return when (leaderBoardType) {
            LeaderBoardType.BATTING -> "batting"
            LeaderBoardType.FIELDING -> "fielding"
            else -> "bowling"
        }
    }

    /**
     * Null until the first successful leaderboard response. After that it follows the most recent
     * response, whether first page or later.
     */
    fun getShareMessage(): String? {
        return response?.shareMessage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the type here rather than in onCreate, so leaderBoardType is null until the view
        // exists. The cast gives null when the argument is absent; requireArguments throws when
        // the fragment has no arguments at all.
        leaderBoardType = requireArguments().getSerializable("extra_type") as LeaderBoardType?
        layoutManager = LinearLayoutManager(activity)
        // The table header stays hidden and the labels start blank; applyFilter fills them once
        // filters arrive. No data is requested here, so the list stays empty until the host calls
        // applyFilter.
        binding?.tableHeader?.visibility = View.GONE
        binding?.topLabel?.visibility = View.VISIBLE

        binding?.recyclerView?.layoutManager = layoutManager
        // Pads the list by 8 dp on every side, converted to pixels for the current screen density.
        binding?.recyclerView?.setPadding(
            AppUtils.dpToPx(activity, 8),
            AppUtils.dpToPx(activity, 8),
            AppUtils.dpToPx(activity, 8),
            AppUtils.dpToPx(activity, 8)
        )
        binding?.topLabel?.text = ""
        binding?.bottomLabel?.text = " "
        binding?.filterTitle?.text = ""
        setClickListeners()
    }

    /**
     * Does nothing when no tooltip was ever created. The field is not cleared after dismissal, so
     * repeated calls reach the same tooltip.
     */
    fun dismissFilterHelp() {
        helpTooltip?.dismiss()
    }
    
    /**
     * Shows the filter help tooltip with the given anchor view
     */
    fun showFilterHelpTooltip(anchor: View?) {
        // Marks the help as shown before anything else, so it is recorded even when the anchor is
        // null or the activity is gone and no tooltip appears.
        PreferenceManager.getPreference(
            activity,
            Constants.PREFERENCE_NAME
        ).setBoolean("pref_key_leaderboad_filter_help", true)

        if (anchor == null) return
        
        // One listener serves the language link, the anchor, and the next and skip buttons; any
        // other id it receives is ignored.
        val clickListener = TooltipClickListener { id, clickedView ->
            when (id) {
                // Choosing a language dismisses this tooltip and builds a new one on the same
                // anchor, so the title, description and button text are read from resources again.
                R.id.tvShowCaseLanguage -> {
                    AppUtils.markLanguageSelected(activity)
                    helpTooltip!!.dismiss()
                    showFilterHelpTooltip(anchor)
                }
                anchor.id, R.id.btnNext, R.id.btnSkip -> {
                    dismissFilterHelp()
                }
            }
        }
        
        // Any earlier tooltip is closed before the field is replaced, so it is not left open
        // behind the new one.
        helpTooltip?.dismiss()
        // Checked after the preference write and the dismissal, so a detached fragment still
        // records the help as shown.
        if (activity == null) return

        // Builds the tooltip on the anchor with the filter help title and description, closable by
        // touch or cancel. Clicks on the anchor reach the same listener as the language link and
        // buttons, and the 4 dp offset is converted to pixels before being passed on.
        helpTooltip = ShowcaseTooltip(activity, anchor).apply {
            setStyle(1)
            setTitle(AppUtils.getStringFromRes(activity, R.string.filter_leader_board_title))
            setDescription(AppUtils.getStringFromRes(activity, R.string.filter_leader_board_help))
            setLanguageButtonText(AppUtils.getStringFromRes(activity, R.string.guide_language))
            addClickableView(R.id.tvShowCaseLanguage, clickListener)
            setAnchorClickListener(anchor.id, clickListener)

            setCancelable(true)
            setDismissOnTouch(true)
            setOffset(AppUtils.dpToPx(activity, 4))
            show()
        }
    }

}
