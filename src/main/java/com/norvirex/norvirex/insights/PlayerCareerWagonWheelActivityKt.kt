/*
 * Loads a player's career wagon wheel, either batting or bowling, and shows it as a statement grid
 * plus a drawn set of shots that can be narrowed by innings or by run outcome. readIntentExtras
 * must run before fetchWagonWheelData, because the request is built from the fields it fills. The
 * response is parsed into wagonWheelData and wagonWheelDataItems, and every later redraw reads
 * those items together with inningFilter. For eligible non-pro users, a one-story progress timer
 * starts after loading; when it completes, the data area is blurred and the info dialog opens, or
 * the dialog is deferred to onResume if state is already saved.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.WagonWheelData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.common.ActivityCallbacks
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.databinding.ActivityPlayerCareerWagonWheelBinding
import com.microsoft.clarity.o7.ga
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.teresaholfeld.stories.StoriesProgressView
import org.json.JSONException

class PlayerCareerWagonWheelActivityKt : BaseActivity(), ActivityCallbacks,
    StoriesProgressView.StoriesListener {

    /**
     * Read from the "playerId" extra; 0 when it is missing.
     */
    private var playerId: Int = 0
    var progressDialog: Dialog? = null
        private set
    /**
     * Index picked in the filter dialog: 0 keeps every innings, 1 to 4 keep that innings only, and
     * any other value leaves nothing to draw.
     */
    private var inningFilter = 0
    var wagonWheelData: WagonWheelData? = null
    private var wagonWheelDataItems: ArrayList<WagonWheelDataItem>? = null
    private var filterMenuItem: MenuItem? = null
    private var filterCountView: TextView? = null
    private var filterList: ArrayList<FilterModel>? = null
    private lateinit var binding: ActivityPlayerCareerWagonWheelBinding
    private var ballType = "TENNIS"
    private var matchInning: String? = ""
    private var playerName = ""
    private var teamId: String? = ""
    private var tournamentId: String? = ""
    private var matchTypeId: String? = ""
    private var matchCategory: String? = ""
    private var overs: String? = ""
    private var year: String? = ""
    private var isBatsman = true
    /**
     * Set when the info dialog could not be shown because fragment state was already saved;
     * onResume consumes it once.
     */
    private var pendingInfoDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerCareerWagonWheelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsTracker.trackScreen(this)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        readIntentExtras()
        fetchWagonWheelData()
    }

    override fun onStop() {
        super.onStop()
        // Both the batting and bowling requests are enqueued under this same tag, so this single
        // cancel covers either request.
        ApiClient.cancel("getBatsmanWagonWheelData")
        AppUtils.dismissProgress(progressDialog)
    }

    override fun onRestart() {
        super.onRestart()
        // A request cancelled in onStop leaves wagonWheelData null, so returning to the screen
        // loads it again; data that already arrived is kept.
        if (wagonWheelData == null) fetchWagonWheelData()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before showing the dialog so it opens only once per deferral.
        if (pendingInfoDialog) {
            pendingInfoDialog = false
            showInfoDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)
        val searchMenuItem = menu.findItem(R.id.action_search)
        searchMenuItem.isVisible = false
        // Both menu items start hidden; the filter item's action view is still wired below so its
        // badge can be updated.
        filterMenuItem!!.isVisible = false
        val menuItem = menu.findItem(R.id.action_filter)
        val view = menuItem.actionView
        filterCountView = view!!.findViewById<View>(R.id.txtCount) as TextView
        // The badge may have been requested before the menu existed, when filterCountView was
        // still null, so it is applied again here.
        updateFilterBadge(inningFilter)
        view.setOnClickListener { v -> onFilterClicked(v) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Reports RESULT_OK to the caller before finishing with the app's transition.
            setResult(Activity.RESULT_OK)
            AppUtils.finishWithAnimation(this)
        }
        return super.onOptionsItemSelected(item)
    }

    fun readIntentExtras() {
        playerId = intent.extras?.getInt("playerId", 0) ?: 0
        playerName = intent.extras?.getString("playerName", "") ?: ""
        isBatsman = intent.extras?.getBoolean("isBatsman", true) ?: true
        // A missing extra gives an empty string, which fetchWagonWheelData sends as null, and no
        // ball-type row is configured below.
        ballType = intent.extras?.getString("ball_type") ?: ""
        matchInning = intent.extras?.getString("match_inning", null)
        teamId = intent.extras?.getString("teamId", null)
        tournamentId = intent.extras?.getString("tournament_id", null)
        overs = intent.extras?.getString("overs", null)
        year = intent.extras?.getString("year", null)
        matchTypeId = intent.extras?.getString(Constants.EXTRA_MATCH_TYPE, null)
        matchCategory = intent.extras?.getString("matchCategory", null)

        invalidateOptionsMenu()

        // For example, "Asha - Batting" when isBatsman is true; any false value picks the bowling
        // string.
        title = "$playerName - ${getString(
            when (isBatsman) {
                true -> R.string.batting
                else -> R.string.bowling
            }
        )}"

        // Only these three values make tvBallType visible with a matching end drawable; for any
        // other value the view keeps its layout default.
        if (ballType == "LEATHER") {
            binding.tvBallType.visibility = View.VISIBLE
            binding.tvBallType.text = getString(R.string.leather_ball)
            binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.leather_ball_stats,
                0
            )
        } else if (ballType == "TENNIS") {
            binding.tvBallType.visibility = View.VISIBLE
            binding.tvBallType.text = getString(R.string.tennis_ball)
            binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.tennis_ball_stats,
                0
            )
        } else if (ballType == "OTHER") {
            binding.tvBallType.visibility = View.VISIBLE
            binding.tvBallType.text = getString(R.string.other_ball)
            binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.other_ball_stats,
                0
            )
        }

        // A single 800 ms story, so onComplete fires about 0.8 s after startStories is called.
        binding.storiesProgress.setStoriesCount(1)
        binding.storiesProgress.setStoryDuration(800L)
        binding.storiesProgress.setStoriesListener(this)

        binding.viewWagonWheelLock.b.setOnClickListener { v -> onInfoClicked(v) }
    }

    private fun onInfoClicked(view: View) {
        showInfoDialog()
    }

    fun showInfoDialog() {
        val dialog = PlayerCareerInfoDialog.newInstance("player_career_wagon_wheel")
        dialog.show(supportFragmentManager, dialog.tag)
    }

    override fun onNext() {}

    override fun onComplete() {
        // Runs once the story timer ends, and that timer is started only for the non-pro case in
        // fetchWagonWheelData.
        showBlurredLockOverlay(binding.layWagonWheelData, binding.viewWagonWheelLock)
    }

    override fun onPrev() {}

    private fun setStatementList(titleValueModel: List<TitleValueModel>?) {
        // Two columns; each TitleValueModel decides through getSpanSize whether it takes one
        // column or both.
        binding.rvStatements.layoutManager = GridLayoutManager(this, 2)
        binding.rvStatements.isNestedScrollingEnabled = false

        // Null and empty lists both hide the header, the list and the divider together.
        if (titleValueModel.isNullOrEmpty()) {
            binding.layStatementsHeader.root.visibility = View.GONE
            binding.rvStatements.visibility = View.GONE
            binding.dividerStatements.visibility = View.GONE
            return
        }

        val statementAdapter = StatementAdapter(this, titleValueModel)
        // The count is fixed at 0 for this screen.
        statementAdapter.setLastInningCount(0)
        statementAdapter.setSpanSizeLookup { gridLayoutManager, pos ->
            getSpanSize2(titleValueModel, gridLayoutManager, pos)
        }
        binding.rvStatements.adapter = statementAdapter
        binding.layStatementsHeader.root.visibility = View.VISIBLE
        binding.rvStatements.visibility = View.VISIBLE
        binding.dividerStatements.visibility = View.VISIBLE
    }

    private fun getSpanSize2(
        titleValueModel: List<TitleValueModel>,
        gridLayoutManager: GridLayoutManager,
        position: Int
    ): Int {
        return titleValueModel[position].getSpanSize()
    }

    private fun onFilterClicked(view: View) {
        buildFilterOptions()
        val fragment = FilterDialogFragment.newInstance()
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val filterBundle = Bundle()
        filterBundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
        filterBundle.putString("filterType", "filterWagonWheel")
        // The options are rebuilt on every open, so the list always starts from the same five
        // entries.
        filterBundle.putParcelableArrayList("filter_data", filterList)
        filterBundle.putInt("selectedFilter", inningFilter)
        fragment.arguments = filterBundle
        fragment.isCancelable = true
        fragment.show(supportFragmentManager, "fragment_alert")
    }

    override fun onFilterSelected(selectedIndex: Int?, mode: String?) {
        // The mode match ignores case; other modes are ignored.
        if (mode.equals("filterWagonWheel", true)) {
            inningFilter = selectedIndex!!
            // Changing innings drops any legend selection and draws every shot of the new innings.
            drawWagonWheel(-1)
            updateFilterBadge(inningFilter)
            invalidateOptionsMenu()
        }
    }

    private fun updateFilterCount(badgeNum: Int) {
        if (badgeNum == 0) {
            filterCountView!!.visibility = View.GONE
        } else {
            filterCountView!!.visibility = View.VISIBLE
            // The badge shows "1" for any non-zero filter, because only one filter exists.
            filterCountView!!.text = "1"
        }
    }

    fun fetchWagonWheelData() {
        // Both calls take the same arguments; isBatsman alone chooses the endpoint.
        val apiCall = if (isBatsman) {
            NorviRex.apiClient.getBatsmanCareerWagonWheel(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken,
                playerId,
                if (AppUtils.isEmptyString(ballType)) null else ballType,
                tournamentId,
                matchInning,
                overs,
                year,
                matchTypeId,
                matchCategory
            )
        } else {
            NorviRex.apiClient.getBowlerCareerWagonWheel(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken,
                playerId,
                if (AppUtils.isEmptyString(ballType)) null else ballType,
                tournamentId,
                matchInning,
                overs,
                year,
                matchTypeId,
                matchCategory
            )
        }
        // The progress dialog is kept in a field so that onStop and both callback paths can
        // dismiss it.
        progressDialog = AppUtils.showProgress(this, true)

        ApiClient.enqueue(
            "getBatsmanWagonWheelData",
            apiCall,
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // On error the message is shown and the method returns before parsing, so the
                    // lock timer is never started.
                    if (error != null) {
                        AppLogger.log("err $error")
                        val errorMessage: String = error.message
                        DialogUtils.showErrorMessage(this@PlayerCareerWagonWheelActivityKt, errorMessage)
                        AppUtils.dismissProgress(progressDialog)
                        return
                    }

                    // The payload is read as a JsonObject and re-serialized so Gson can map it
                    // onto WagonWheelData.
                    val response = baseResponse!!.data as JsonObject
                    AppLogger.log("getBatsmanWagonWheelData $response")
                    try {
                        val gson = Gson()
                        wagonWheelData =
                            gson.fromJson(response.toString(), WagonWheelData::class.java)
                        wagonWheelDataItems =
                            wagonWheelData!!.typeOfRunsGraphData as ArrayList<WagonWheelDataItem>
                        setStatementList(wagonWheelData!!.wagonWheelStatementData)
                        updateWagonWheelUi()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    AppUtils.dismissProgress(progressDialog)

                    // The timer starts only when every condition holds: the activity is running,
                    // config exists with careerLevelWagonWheel equal to 1, the user is logged in,
                    // and isPro is 0.
                    if (!DialogUtils.isActivityRunning(this@PlayerCareerWagonWheelActivityKt) || NorviRex.getInstance()
                            .appConfig == null || NorviRex.getInstance()
                            .appConfig.careerLevelWagonWheel != 1 || NorviRex.getInstance()
                            .isUserLoggedOut() || NorviRex.getInstance()
                            .currentUser.isPro != 0
                    ) return

                    // The story timer's completion shows the locked overlay
                    binding.storiesProgress.startStories()
                }
            }
        )
    }

    private fun updateWagonWheelUi() {
        val items = wagonWheelDataItems

        // Items placed at 0 degrees and 0 percent, or with no position at all, cannot be drawn
        val hasAnyData = !items.isNullOrEmpty() && items!!.any { item ->
            !(item.wagonDegrees.equals("0", true) &&
                item.wagonPercentage.equals("0", true)) &&
                (!AppUtils.isEmptyString(item.wagonDegrees) ||
                    !AppUtils.isEmptyString(item.wagonPercentage))
        }

        // The no-data branch shows f, hands b an empty list and clears its run data, and hides j
        // and k with GONE.
        if (!hasAnyData) {
            binding.layWagonWheel.f.visibility = View.VISIBLE
            binding.layWagonWheel.b.setDrawDataAll(ArrayList())
            binding.layWagonWheel.j.visibility = View.GONE
            binding.layWagonWheel.b.clearRunData()
            binding.layWagonWheel.k.visibility = View.GONE
            return
        }

        binding.layWagonWheel.f.visibility = View.GONE
        setupLegends()
        drawWagonWheel(-1)
        // The full set is drawn once now and again 500 ms later on the main looper; x resets to
        // all shots as well.
        Handler().postDelayed({ resetWagonWheelDrawAll() }, 500L)
        binding.layWagonWheel.x.setOnClickListener { view -> onShowAllClicked(view) }
    }

    fun buildFilterOptions() {
        if (filterList == null) filterList = ArrayList()
        filterList!!.clear()

        // "All Innings" is always the flagged entry; the current choice travels separately through
        // "selectedFilter".
        filterList!!.add(FilterModel("All Innings", true))
        filterList!!.add(FilterModel("1st Innings", false))
        filterList!!.add(FilterModel("2nd Innings", false))
        filterList!!.add(FilterModel("3rd Innings", false))
        filterList!!.add(FilterModel("4th Innings", false))
    }

    fun setupLegends() {
        binding.layWagonWheel.j.visibility = View.VISIBLE
        binding.layWagonWheel.j.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.layWagonWheel.j.isNestedScrollingEnabled = false
        val legendList = buildLegendItems()

        val wagonWheelLegendsAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, legendList)
        binding.layWagonWheel.j.adapter = wagonWheelLegendsAdapter
        // A tap on a legend redraws using that legend's value; for example, "Out" gives 7 and a
        // null value gives -1, which shows everything.
        binding.layWagonWheel.j.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val `object` = adapter.data[position]
                if (`object` is WagonWheelLegendsModel) {
                    drawWagonWheel(`object`.value?.toInt() ?: -1)
                    return
                }
            }
        })
    }

    fun buildLegendItems(): List<WagonWheelLegendsModel> {
        val legends: MutableList<WagonWheelLegendsModel> = ArrayList()

        // The second field is the outcome code that drawWagonWheel matches; the other two fields
        // are hex colours.
        legends.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        legends.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        legends.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        legends.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        legends.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        legends.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return legends
    }

    private fun resetWagonWheelDrawAll() {
        drawWagonWheel(-1)
    }

    private fun onShowAllClicked(view: View) {
        drawWagonWheel(-1)
    }

    /**
     * Codes without a label, such as 3 or -1, give an empty string.
     */
    fun getOutcomeLabel(type: Int): String {
        return when (type) {
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            7 -> getString(R.string.outs)
            else -> ""
        }
    }

    // selectedValue is a legend value (7 for outs) or -1 to draw every shot
    private fun drawWagonWheel(selectedValue: Int) {
        // This step dereferences wagonWheelDataItems, so it assumes a successful load. For
        // example, inningFilter 2 keeps only items whose inning is 2.
        val allItems = if (inningFilter == 0) {
            wagonWheelDataItems!!
        } else {
            wagonWheelDataItems!!.filterTo(ArrayList()) { item ->
                when (inningFilter) {
                    1 -> item.inning == 1
                    2 -> item.inning == 2
                    3 -> item.inning == 3
                    4 -> item.inning == 4
                    else -> false
                }
            }
        }

        if (selectedValue >= 0) {
            // Items with no drawable position are dropped first. For example, with selectedValue
            // 4, an item with run 4 and isBoundary 1 is kept, but run 4 with isBoundary 0 falls
            // through to the last check. That check only matches selectedValue 2, where it keeps
            // any non-boundary item with run or extraRun above 1, such as run 3.
            val filteredItems = allItems.filterTo(ArrayList()) { item ->
                if ((item.wagonDegrees.equals("0", true) && item.wagonPercentage.equals("0", true)) ||
                    (AppUtils.isEmptyString(item.wagonDegrees) && AppUtils.isEmptyString(item.wagonPercentage))
                ) {
                    false
                } else if (selectedValue == 7 && item.isOut == 1) {
                    true
                } else if (selectedValue == 0 && item.run == 0 && item.extraRun == 0) {
                    true
                } else if (selectedValue == 1 && (item.run == 1 || item.extraRun == 1)) {
                    true
                } else if (selectedValue == 4 && (item.run == 4 || item.extraRun == 4) && item.isBoundary == 1) {
                    true
                } else if (selectedValue == 6 && (item.run == 6 || item.extraRun == 6) && item.isBoundary == 1) {
                    true
                } else {
                    selectedValue == 2 && (item.run!! > 1 || item.extraRun!! > 1) && item.isBoundary == 0
                }
            }

            // The run-based percentage is turned off only for outs (7).
            binding.layWagonWheel.b.setShowPercentageByRuns(selectedValue != 7)
            binding.layWagonWheel.b.setDrawDataAll(filteredItems)
            binding.layWagonWheel.k.visibility = View.VISIBLE
            binding.layWagonWheel.x.paintFlags = binding.layWagonWheel.x.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Shows the outcome label and the number of matching shots, joined by " : ".
            binding.layWagonWheel.u.text = getOutcomeLabel(selectedValue) + " : " + filteredItems.size
        } else {
            binding.layWagonWheel.b.setShowPercentageByRuns(true)
            binding.layWagonWheel.b.setDrawDataAll(allItems)
            // INVISIBLE keeps k's space, unlike GONE in the no-data branch.
            binding.layWagonWheel.k.visibility = View.INVISIBLE
            binding.layWagonWheel.u.text = ""
        }
    }

    fun showBlurredLockOverlay(view: View, overlayView: ga) {
        // Waits 200 ms on the current thread's looper before capturing the view, so the total lock
        // delay is about one second after startStories.
        Handler().postDelayed({ applyBlurOverlay(view, overlayView) }, 200L)
    }

    private fun applyBlurOverlay(view: View, overlayView: ga) {
        // Skips the capture and the dialog when the activity is already finishing.
        if (isFinishing) return

        val bitmap = AppUtils.blurBitmap(this, AppUtils.getBitmapFromView(view))
        // If blurring gives no bitmap, the overlay stays hidden but the info dialog still follows.
        if (bitmap != null) {
            overlayView.b().background = BitmapDrawable(resources, bitmap)
            AppUtils.showView(overlayView.b())
        }

        // Showing a DialogFragment after state is saved would throw, so the dialog is deferred to
        // onResume.
        if (supportFragmentManager.isStateSaved) {
            pendingInfoDialog = true
        } else {
            showInfoDialog()
        }
    }

    fun updateFilterBadge(count: Int) {
        // Before the menu is created there is no badge view, and the call does nothing until
        // onCreateOptionsMenu repeats it.
        if (filterCountView != null) {
            runOnUiThread { updateFilterCount(count) }
        }
    }
}
