/*
 * Shows the history returned by getMatchInsightsHistory as a paged list and opens a match screen
 * when a row is tapped. onCreate prepares the view and starts the first request through
 * loadHistory. Each response either builds the MyMatchesAdapter and its click handling, or on
 * later calls replaces or appends rows, and it is stored so onLoadMoreRequested can read the next
 * page and datetime. The flags isLoading and canLoadMore are changed at the start of each request
 * and again in its callback, and they gate refresh, the reload on resume and load-more.
 * showBlankState covers the list with a message when nothing is shown, and showTooltip works with
 * the q and l1 callbacks to swap the info icon's image around a tooltip.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonArray
import com.microsoft.clarity.o7.b7
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException
import java.util.Locale

/**
 * Besides the activity lifecycle, the class is the adapter's load-more listener, a refresh
 * listener, and the com.microsoft.clarity.y6.a.b callback that showTooltip passes to the tooltip
 * builder through .i(this).
 */
class MatchesInsightsOrderActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener, com.microsoft.clarity.y6.a.b {

    /**
     * Inflated in onCreate before any other method touches it; loadHistory, showBlankState and the
     * click handlers all read its views, so nothing may run before onCreate assigns it.
     */
    private lateinit var binding: b7

    /**
     * Starts empty in onCreate, receives the first page when the adapter is created, and is
     * cleared and refilled on every reset; the blank-state check after each successful response
     * reads its size.
     */
    private lateinit var matchItems: ArrayList<MultipleMatchItem>
    /**
     * Stays null until the first successful response, so a failed first request leaves it null and
     * the next success goes through the creation branch again.
     */
    private var matchesAdapter: MyMatchesAdapter? = null

    /**
     * Starts false so the first loadHistory call shows binding.k; it is set false when a request
     * starts and true when any response arrives, whether error or success.
     */
    private var canLoadMore = false
    /**
     * Set only on success, so after an error onLoadMoreRequested still uses the page data of the
     * last good response.
     */
    private var lastResponse: BaseResponse? = null
    private var typeface: Typeface? = null
    /**
     * Holds the image view a tooltip was opened from, so the q and l1 callbacks can change its
     * drawable; it is null when no such tooltip is tracked.
     */
    private var tooltipAnchor: com.norvirex.android.view.SquaredImageView? = null
    /**
     * True from the start of a request until its callback runs; onRefresh, onResume and
     * onLoadMoreRequested check it so two requests do not overlap through them.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = b7.c(layoutInflater)

        setContentView(binding.b())
        // The !! means the activity's theme must provide an action bar, otherwise this throws
        // before the list is set up.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.title_activity_past_orders)


        // The layout manager is set here, before any adapter exists, so the list can lay out rows
        // as soon as the first response attaches one.
        binding.l.setLayoutManager(LinearLayoutManager(this))
        matchItems = java.util.ArrayList()
        // First page: no page number or datetime, and reset is false, since the adapter does not
        // exist yet and the creation branch will fill it.
        loadHistory(null, null, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only logs the event; results from started activities do not reload the list here.
        com.microsoft.clarity.xl.e.c("My matches", "onActivityResult")
    }

    /**
     * Requests one page of history; nextPage and datetime come from the previous response when
     * loading more and are null for the first load or a refresh, and reset chooses between
     * replacing the rows and appending them.
     */
    fun loadHistory(nextPage: Long?, datetime: Long?, reset: Boolean) {

        // Because canLoadMore is false only before the first response or while a call is still
        // unanswered, binding.k is shown on the initial load but not on later refreshes or page
        // loads; for example, a refresh after the first page arrived sees canLoadMore true and
        // skips this.
        if (!canLoadMore)
            binding.k.setVisibility(View.VISIBLE)
        canLoadMore = false
        isLoading = true
        // binding.q carries the error text, so it is hidden before each new request and set again
        // only if that request fails with an empty list.
        binding.q.setVisibility(View.GONE)
        // The tag passed here is the same one handed to com.microsoft.clarity.d7.a.a in onStop;
        // the callback object receives either an error response or a base response.
        com.microsoft.clarity.d7.a.b(
            "get_match_insights_history",
            NorviRex.apiService.getMatchInsightsHistory(
                v.m4(this),
                NorviRex.getInstance().getAccessToken2(),
                nextPage,
                datetime, 12
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // Runs for both outcomes: binding.k is hidden and the list made visible before
                    // deciding which case applies.
                    binding.k.setVisibility(View.GONE)
                    binding.l.setVisibility(View.VISIBLE)
                    if (errorResponse != null) {
                        // Both flags are reset on error so a later refresh, resume or load-more
                        // can try again.
                        canLoadMore = true
                        isLoading = false
                        com.microsoft.clarity.xl.e.b("get_match_insights_history " + errorResponse)
                        // Safe-call because the adapter may not exist yet if the very first
                        // request failed.
                        matchesAdapter?.loadMoreFail()
                        // If rows are already shown the error does not replace them; only an empty
                        // list gets the error message and blank state.
                        if (matchItems.size > 0) return
                        binding.q.setText(errorResponse.getMessage())
                        binding.l.setVisibility(View.GONE)
                        showBlankState(true, errorResponse.getMessage())
                    } else {
                        lastResponse = baseResponse
                        // The data is cast to a Gson JsonArray and then re-parsed with org.json so
                        // each element can be passed to MultipleMatchItem as a JSONObject.
                        val data = baseResponse!!.getData() as JsonArray
                        com.microsoft.clarity.xl.e.b("get_match_insights_history " + baseResponse)
                        val matchHistoryItems: MutableList<MultipleMatchItem> =
                            java.util.ArrayList()
                        try {
                            val jsonArray = JSONArray(data.toString())

                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                matchHistoryItems.add(
                                    MultipleMatchItem(
                                        jsonObject
                                    )
                                )
                            }
                            // First successful response: the adapter is built over matchItems,
                            // load-more is enabled, the info icon is turned on, and the click and
                            // load-more listeners are attached once here, not on every page.
                            if (matchesAdapter == null) {
                                matchItems.addAll(matchHistoryItems)
                                matchesAdapter = MyMatchesAdapter(
                                    this@MatchesInsightsOrderActivity,
                                    matchItems, false, null
                                )
                                matchesAdapter!!.setEnableLoadMore(true)
                                matchesAdapter!!.showInfoIcon = true
                                binding.l.setAdapter(matchesAdapter)
                                // One listener handles both whole-row taps and child-view taps for
                                // the lifetime of the adapter.
                                binding.l.addOnItemTouchListener(object : OnItemClickListener() {
                                    override fun onSimpleItemClick(
                                        adapter: BaseQuickAdapter<*, *>?,
                                        view: View,
                                        position: Int
                                    ) {
                                        // Only the list size is checked here; position is used
                                        // directly as an index into the adapter's data.
                                        if (adapter != null && adapter.getData().size > 0) {
                                            val multipleMatchItem =
                                                (adapter.getData() as ArrayList<MultipleMatchItem>)[position]
                                            // Type 3 rows go to the scoreboard unless the result
                                            // is abandoned or the win is by walkover, compared
                                            // case-insensitively with the localized strings.
                                            if (multipleMatchItem.getType() == 3) {

                                                if (multipleMatchItem.getMatchResult()
                                                        .equals(
                                                            getString(R.string.abandoned),
                                                            true
                                                        ) || multipleMatchItem.getWinby()
                                                        .equals(
                                                            getString(R.string.walkover),
                                                            true
                                                        )
                                                ) {
                                                    // An abandoned or walkover match still opens the
                                                    // scoreboard when either team has at least one
                                                    // innings entry; with both innings lists null or
                                                    // empty it opens the upcoming-match screen instead.
                                                    if ((multipleMatchItem.getTeamAInnings() != null && multipleMatchItem.getTeamAInnings().size > 0) || (multipleMatchItem.getTeamBInnings() != null && multipleMatchItem.getTeamBInnings().size > 0)) {


                                                        val intent = Intent(
                                                            this@MatchesInsightsOrderActivity,
                                                            ScoreBoardActivity::class.java
                                                        )
                                                        // This extras set, with match_id, teamId_A and
                                                        // teamId_B, is what ScoreBoardActivity receives from
                                                        // every type 3 path.
                                                        intent.putExtra("isLiveMatch", false)
                                                        intent.putExtra("fromMatch", true)
                                                        intent.putExtra("showHeroes", true)
                                                        intent.putExtra(
                                                            "team1",
                                                            multipleMatchItem.getTeamA()
                                                        )
                                                        intent.putExtra(
                                                            "team2",
                                                            multipleMatchItem.getTeamB()
                                                        )
                                                        intent.putExtra(
                                                            "teamId_A",
                                                            multipleMatchItem.getTeamAId()
                                                        )
                                                        intent.putExtra(
                                                            "teamId_B",
                                                            multipleMatchItem.getTeamBId()
                                                        )
                                                        intent.putExtra(
                                                            "team_A_logo",
                                                            multipleMatchItem.getTeamALogo()
                                                        )
                                                        intent.putExtra(
                                                            "team_B_logo",
                                                            multipleMatchItem.getTeamBLogo()
                                                        )
                                                        intent.putExtra(
                                                            "groundName",
                                                            multipleMatchItem.getGroundName()
                                                        )
                                                        intent.putExtra(
                                                            "match_id",
                                                            multipleMatchItem.getMatchId()
                                                        )
                                                        intent.putExtra("is_match_player", true)
                                                        startActivity(intent)
                                                        v.e(
                                                            this@MatchesInsightsOrderActivity,
                                                            true
                                                        )
                                                    } else {
                                                        // Note the different keys for
                                                        // UpcomingMatchInfoActivityKt: matchId, team_A and
                                                        // team_B instead of match_id, teamId_A and teamId_B.
                                                        val intent = Intent(
                                                            this@MatchesInsightsOrderActivity,
                                                            UpcomingMatchInfoActivityKt::class.java
                                                        )
                                                        intent.putExtra(
                                                            "matchId",
                                                            multipleMatchItem.getMatchId()
                                                        )
                                                        intent.putExtra(
                                                            "team1",
                                                            multipleMatchItem.getTeamA()
                                                        )
                                                        intent.putExtra(
                                                            "team2",
                                                            multipleMatchItem.getTeamB()
                                                        )
                                                        intent.putExtra(
                                                            "team_A",
                                                            multipleMatchItem.getTeamAId()
                                                        )
                                                        intent.putExtra(
                                                            "team_B",
                                                            multipleMatchItem.getTeamBId()
                                                        )
                                                        intent.putExtra(
                                                            "tournament_id",
                                                            multipleMatchItem.getTournamentId()
                                                        )
                                                        startActivity(intent)
                                                    }
                                                } else {
                                                    // Ordinary type 3 result: same extras as the innings
                                                    // branch above, including showHeroes true and
                                                    // is_match_player true.
                                                    val intent = Intent(
                                                        this@MatchesInsightsOrderActivity,
                                                        ScoreBoardActivity::class.java
                                                    )
                                                    intent.putExtra("isLiveMatch", false)
                                                    intent.putExtra("fromMatch", true)
                                                    intent.putExtra("showHeroes", true)
                                                    intent.putExtra(
                                                        "team1",
                                                        multipleMatchItem.getTeamA()
                                                    )
                                                    intent.putExtra(
                                                        "team2",
                                                        multipleMatchItem.getTeamB()
                                                    )
                                                    intent.putExtra(
                                                        "teamId_A",
                                                        multipleMatchItem.getTeamAId()
                                                    )
                                                    intent.putExtra(
                                                        "teamId_B",
                                                        multipleMatchItem.getTeamBId()
                                                    )
                                                    intent.putExtra(
                                                        "team_A_logo",
                                                        multipleMatchItem.getTeamALogo()
                                                    )
                                                    intent.putExtra(
                                                        "team_B_logo",
                                                        multipleMatchItem.getTeamBLogo()
                                                    )
                                                    intent.putExtra(
                                                        "groundName",
                                                        multipleMatchItem.getGroundName()
                                                    )
                                                    intent.putExtra(
                                                        "match_id",
                                                        multipleMatchItem.getMatchId()
                                                    )
                                                    intent.putExtra("is_match_player", true)
                                                    startActivity(intent)
                                                    v.e(
                                                        this@MatchesInsightsOrderActivity,
                                                        true
                                                    )
                                                }
                                            } else if (multipleMatchItem.getType() == 1) {
                                                // Type 1 rows open the scoreboard as a live match,
                                                // with showHeroes false and without the
                                                // is_match_player extra.
                                                val intent = Intent(
                                                    this@MatchesInsightsOrderActivity,
                                                    ScoreBoardActivity::class.java
                                                )
                                                intent.putExtra("isLiveMatch", true)
                                                intent.putExtra("fromMatch", true)
                                                intent.putExtra("showHeroes", false)
                                                intent.putExtra("team1", multipleMatchItem.getTeamA())
                                                intent.putExtra("team2", multipleMatchItem.getTeamB())
                                                intent.putExtra(
                                                    "teamId_A",
                                                    multipleMatchItem.getTeamAId()
                                                )
                                                intent.putExtra(
                                                    "teamId_B",
                                                    multipleMatchItem.getTeamBId()
                                                )
                                                intent.putExtra(
                                                    "team_A_logo",
                                                    multipleMatchItem.getTeamALogo()
                                                )
                                                intent.putExtra(
                                                    "team_B_logo",
                                                    multipleMatchItem.getTeamBLogo()
                                                )
                                                intent.putExtra(
                                                    "groundName",
                                                    multipleMatchItem.getGroundName()
                                                )
                                                intent.putExtra(
                                                    "match_id",
                                                    multipleMatchItem.getMatchId()
                                                )
                                                startActivity(intent)
                                                v.e(this@MatchesInsightsOrderActivity, true)
                                            } else if (multipleMatchItem.getType() == 2) {
                                                // Type 2 rows open the upcoming-match screen with
                                                // the same keys as the abandoned-without-innings
                                                // case; rows of any other type do nothing when
                                                // tapped.
                                                val intent = Intent(
                                                    this@MatchesInsightsOrderActivity,
                                                    UpcomingMatchInfoActivityKt::class.java
                                                )
                                                intent.putExtra(
                                                    "matchId",
                                                    multipleMatchItem.getMatchId()
                                                )
                                                intent.putExtra("team1", multipleMatchItem.getTeamA())
                                                intent.putExtra("team2", multipleMatchItem.getTeamB())
                                                intent.putExtra(
                                                    "team_A",
                                                    multipleMatchItem.getTeamAId()
                                                )
                                                intent.putExtra(
                                                    "team_B",
                                                    multipleMatchItem.getTeamBId()
                                                )
                                                intent.putExtra(
                                                    "tournament_id",
                                                    multipleMatchItem.getTournamentId()
                                                )
                                                startActivity(intent)
                                            }
                                        }
                                    }

                                    override fun onItemChildClick(
                                        adapter: BaseQuickAdapter<*, *>?,
                                        view: View?,
                                        position: Int
                                    ) {
                                        // Only taps on R.id.ivInfo show a tooltip; other child
                                        // views go no further than the super call.
                                        super.onItemChildClick(adapter, view, position)
                                        if (view!!.getId() == R.id.ivInfo) {
                                            // The row's getBuyOn value is passed to v.n with the
                                            // input pattern yyyy-MM-dd'T'HH:mm:ss and the output
                                            // pattern dd/MM/yyyy, and 2000 is passed as the
                                            // tooltip's close delay.
                                            showTooltip(
                                                view,
                                                "Match Insights unlocked on: " + v.n(
                                                    (adapter!!.getData() as ArrayList<MultipleMatchItem>)[position].getBuyOn(),
                                                    "yyyy-MM-dd'T'HH:mm:ss",
                                                    "dd/MM/yyyy"
                                                ),
                                                2000
                                            )
                                        }
                                    }
                                })
                                // Registers this activity so onLoadMoreRequested is called when
                                // the list reaches its end.
                                matchesAdapter!!.setOnLoadMoreListener(
                                    this@MatchesInsightsOrderActivity,
                                    binding.l
                                )
                                // On the first page, a response with no page information ends
                                // load-more at once, since there is nothing to request next.
                                if (lastResponse != null && !lastResponse!!.hasPage())
                                    matchesAdapter!!.loadMoreEnd(true)
                            } else {
                                // reset comes from onRefresh or onResume: both the adapter data
                                // and matchItems are emptied and refilled with only the new page,
                                // and load-more is re-enabled in case an earlier page had ended
                                // it.
                                if (reset) {
                                    matchesAdapter!!.getData().clear()
                                    matchItems.clear()
                                    matchItems.addAll(matchHistoryItems)
                                    matchesAdapter!!.setNewData(matchHistoryItems)
                                    matchesAdapter!!.setEnableLoadMore(true)
                                } else {
                                    // Appended page: rows are added after the existing ones and
                                    // the adapter is told the load-more request finished.
                                    matchesAdapter!!.addData(matchHistoryItems)
                                    matchesAdapter!!.loadMoreComplete()
                                }
                                if (lastResponse != null) {
                                    // A nextPage of 0 marks the last page; for example, a response
                                    // with page info and getNextPage() == 0 ends load-more, while
                                    // one with nextPage 3 leaves it enabled for the next request.
                                    if (lastResponse!!.hasPage() && (lastResponse!!.getPage()
                                            .getNextPage() == 0L)
                                    )
                                        matchesAdapter!!.loadMoreEnd(true)
                                }
                            }
                        } catch (e: JSONException) {
                            // A parse failure is only printed, and the flags below are still
                            // reset, so the screen is not left in a loading state.
                            e.printStackTrace()
                        }
                        canLoadMore = true
                        isLoading = false

                        // After every successful response the blank state depends only on
                        // matchItems being empty, for example a first page with zero elements
                        // shows match_viewed_blank_state.
                        if (matchItems.size == 0) {
                            var s: String = getString(R.string.match_viewed_blank_state)
                            showBlankState(true, s)
                        } else
                            showBlankState(false, "")
                    }
                }
            })
    }
    /**
     * The anchor is remembered only when it is a SquaredImageView, so the q and l1 callbacks can
     * change its image; closeDelay is passed to the builder together with
     * com.microsoft.clarity.y6.a.c.h.
     */
    fun showTooltip(view: View, msg: String, closeDelay: Long) {
        if (view is com.norvirex.android.view.SquaredImageView)
            tooltipAnchor = view
        this.let {
            com.microsoft.clarity.y6.a.a(
                it, com.microsoft.clarity.y6.a.a_2(101)
                    .k(R.style.ToolTipLayout).a(view, com.microsoft.clarity.y6.a.d.BOTTOM)
                    .c(
                        com.microsoft.clarity.y6.a.c.h,
                        closeDelay
                    ).d(true).e(msg)
                    .j(false)
                    .i(this).h(true).g(typeface).b()
            ).show()
        }
    }


    /**
     * Home sets RESULT_OK and calls v.P(this) before falling through to the superclass, which is
     * still called for every menu item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            v.P(this)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Loads the next page only when no request is running, a response has completed, and the
     * stored response carries page data; for example, a stored page with a next page 3 and its
     * datetime leads to loadHistory(3, datetime, false).
     */
    override fun onLoadMoreRequested() {
        val baseResponse: BaseResponse? = lastResponse
        if (!isLoading && canLoadMore && baseResponse != null && baseResponse.hasPage()) {

            if (baseResponse.getPage().hasNextPage()) {

                loadHistory(
                    baseResponse.getPage().getNextPage(),
                    baseResponse.getPage().getDatetime(),
                    false
                )
            } else {

                // No next page: load-more is ended after 1500 ms, and only if no request started
                // in the meantime, since canLoadMore is false while one runs.
                Handler().postDelayed({
                    // Remove pull-to-load-more
                    if (canLoadMore)
                        matchesAdapter!!.loadMoreEnd(true)
                }, 1500L)
            }

        } else {
            // Any failed precondition, such as a request in flight or no stored response, ends
            // load-more after the same 1500 ms delay when canLoadMore is true by then.
            Handler().postDelayed({
                if (canLoadMore)
                    matchesAdapter!!.loadMoreEnd(true)
            }, 1500L)
        }
    }

    override fun onRefresh() {
        // Ignored while a request runs or when the user is logged out; otherwise the first page is
        // fetched again with reset so it replaces all rows.
        if (isLoading || NorviRex.getInstance().isUserLoggedOut()) return
        loadHistory(null, null, true)
    }

    override fun onResume() {
        super.onResume()
        // The reload on resume runs only while com.microsoft.clarity.z6.b.a is true; the Handler
        // posts to the calling thread's looper after 300 ms.
        if (com.microsoft.clarity.z6.b.a) {
            Handler().postDelayed({ // This method will be executed once the timer is over
                // On the first resume after onCreate the initial request is usually still running,
                // so isLoading is true and this reload is skipped.
                if (!isLoading) {
                    println("Resume call")
                    loadHistory(null, null, true)
                }
            }, 300)
        }

    }
    /**
     * Gives the remembered anchor the green help drawable; with no anchor it does nothing.
     */
    override fun q(eVar: com.microsoft.clarity.y6.a.e?) {
        if (tooltipAnchor != null)
            tooltipAnchor?.setImageResource(R.drawable.ic_help_green_18)
    }
    override fun H0(p0: com.microsoft.clarity.y6.a.e?) {
    }
    override fun K0(p0: com.microsoft.clarity.y6.a.e?, p1: Boolean, p2: Boolean) {
    }

    /**
     * Restores the gray help drawable and clears the anchor, so later q or l1 calls leave that
     * view alone until showTooltip sets a new one.
     */
    override fun l1(eVar: com.microsoft.clarity.y6.a.e?) {
       if (tooltipAnchor != null) {
            tooltipAnchor?.setImageResource(R.drawable.help_gray_18)
            tooltipAnchor = null
        }
    }

    /**
     * With true, the blank-state layout is stretched to fill its parent with zero margins, given a
     * white background and shown with msg as body text and the uppercased no_insights_viewed
     * string as heading; with false it is only hidden.
     */
    private fun showBlankState(showBlankState: Boolean, msg: String) {
        if (showBlankState) {
            val layoutParams = binding.t.b().layoutParams
            var params = layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.t.b().setLayoutParams(params)
            // The horizontal padding on both sides comes from v.y(this, 25); top and bottom
            // padding are zero.
            binding.t.j.setPadding(v.y(this, 25), 0, v.y(this, 25), 0)

            binding.t.b().setBackgroundResource(R.color.white)

            binding.t.b().setVisibility(View.VISIBLE)

            binding.t.j.setText(msg)
            binding.t.m.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    this,
                    R.color.dark_gray
                )
            )
            binding.t.j.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    this,
                    R.color.dark_gray
                )
            )
            // The same uppercased string is passed twice to v.A1, and the result becomes the
            // heading text.
            binding.t.m.setText(
                v.A1(
                    this, getString(R.string.no_insights_viewed).uppercase(Locale.getDefault()),
                    getString(R.string.no_insights_viewed).uppercase(Locale.getDefault())
                )
            )
            binding.t.h.setImageResource(R.drawable.team_insights_blank_state)
              } else {
            binding.t.b().setVisibility(View.GONE)
        }

    }

    /**
     * The request tag is passed to com.microsoft.clarity.d7.a.a before the superclass stop,
     * matching the tag used in loadHistory.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("get_match_insights_history")
        super.onStop()
    }

    /**
     * Compile-time constants reachable from other code as
     * MatchesInsightsOrderActivity.DEFAULT_PAGE_SIZE and DEFAULT_GRID_SPAN.
     */
    companion object {
        const val DEFAULT_PAGE_SIZE = 5
        const val DEFAULT_GRID_SPAN = 3
    }
}
