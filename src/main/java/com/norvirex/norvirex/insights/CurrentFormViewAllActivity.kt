/*
 * Shows a paged list of recent-match rows for one player or team, picking batting, bowling or team
 * data from the insight type in the launch intent. setupFromIntent reads the id, type and filter
 * and copies the filter fields into the string fields through readFilterValues. It then starts the
 * first load. Each load sets the loading flags, keeps a retry closure in pendingLoad and sends a
 * request tagged "getBattingInsightsAllCurrentForm"; the callback parses the JSON array into rows
 * and either builds the adapter or adds to it. onLoadMoreRequested fetches the next page from the
 * last response's page block, and onActivityResult reloads page one with isFilter true after the
 * filter screen returns.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson
import com.microsoft.clarity.o7.i1
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONArray

/**
 * Acts as the adapter's load-more listener and as the tooltip listener whose callbacks K0, H0, q
 * and l1 are overridden at the end; of these only q and l1 do work, swapping the remembered help
 * icon image.
 */
class CurrentFormViewAllActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener,
    com.microsoft.clarity.y6.a.b {

    private var groundIds: String? = null
    private var opponentTeamIds: String? = null
    private var filterMenuItem: MenuItem? = null
    private var countView: TextView? = null
    private var battingAdapter: LastMatchesAdapter? = null
    private var teamAdapter: TeamLastMatchesAdapter? = null
    /**
     * Last response that arrived without an error; onLoadMoreRequested reads its page block for
     * the next page number and datetime. It is replaced before parsing starts, so it stays set
     * even when that page then fails to parse.
     */
    private var response: BaseResponse? = null
    /**
     * loading is true while a request is out. loaded is cleared when a request starts and set
     * again when it ends, so a load-more is only sent once the previous one has finished. Because
     * loaded starts false, only the first load shows g; later loads begin with loaded already true
     * from the earlier reply.
     */
    private var loading: Boolean = false
    private var loaded: Boolean = false
    /**
     * Stays -1 when the intent lacks "Conntent Id"; it is sent to the request as is.
     */
    private var contentId: Int = -1
    /**
     * Captures the arguments of the latest load so onRestart can resend exactly that request.
     */
    private var pendingLoad: (() -> Unit)? = null
    private var helpIconView: SquaredImageView? = null
    private var typeface: Typeface? = null
    /**
     * The default is replaced in setupFromIntent by the "extra_type" extra; if that extra is
     * absent the field becomes null and no load is started.
     */
    var insightType: com.microsoft.clarity.s7.a? = com.microsoft.clarity.s7.a.BATTING_INSIGHTS

    private var filterValue: FilterValue? = null
    /**
     * Number shown on the filter badge; it comes from the intent at start and from the filter
     * screen's result later.
     */
    private var filterCount: Int = 0
    private var associationIds: String? = null
    private var teamIds: String? = null
    private var tournamentIds: String? = null
    private var ballTypes: String? = null
    private var matchFormats: String? = null
    private var overs: String? = null
    private var years: String? = null
    private var otherIds: String? = null
    /**
     * Must match the check in onActivityResult, which ignores results for any other request code.
     */
    private val requestCode: Int = 501
    /**
     * Backing lists given to the adapters on first build; error handling checks their size to
     * decide on the empty state.
     */
    private val battingMatches = ArrayList<LastMatch>()
    private val teamMatches = ArrayList<TeamLastMatches>()

    private lateinit var binding: i1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be set before setupFromIntent, because the first load it starts at once
        // touches binding.g and binding.h.
        binding = i1.c(layoutInflater)

        setContentView(binding.b())
        // The !! requires the theme to supply an action bar, otherwise onCreate throws.
        supportActionBar!!.elevation = 0.0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setupFromIntent()
        setupRecycler()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        menu.findItem(R.id.action_search).isVisible = false
        // countView is only found here, so updateFilterCount does nothing until the menu exists;
        // invalidateOptionsMenu in onActivityResult runs this again so the badge picks up a new
        // count.
        filterMenuItem = menu.findItem(R.id.action_filter)
        filterMenuItem?.isVisible = true
        // The filter item must have an action layout containing txtCount, or the !! and the cast
        // throw.
        val actionView: View = menu.findItem(R.id.action_filter).actionView!!
        countView = actionView.findViewById<View>(R.id.txtCount) as TextView
        updateFilterCount(filterCount)

        // An item with a custom action view does not deliver its clicks to onOptionsItemSelected,
        // so the click is wired on the view itself.
        actionView.setOnClickListener { openFilterScreen() }

        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After going back the call still falls through to the superclass handler for the same
            // item.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * page and time are null for the first page; later pages pass nextPage and datetime from the
     * previous response's page block. isFilter true means the list is replaced rather than
     * extended.
     */
    private fun loadTeamInsights(page: Long?, time: Long?, isFilter: Boolean) {
        if (!loaded) {
            binding.g.visibility = View.VISIBLE
        }
        loaded = false
        loading = true
        // Stored before sending so that onRestart can replay this exact call while loading is
        // still true.
        pendingLoad = { loadTeamInsights(page, time, isFilter) }
        // The tag is the same string used by the batting and bowling load and by onStop, so one
        // tag covers whichever list type is active. This request sends contentId as a string.
        com.microsoft.clarity.d7.a.b(
            "getBattingInsightsAllCurrentForm",
            NorviRex.apiService.getBattingInsightsAllCurrentForm(
                v.m4(this),
                NorviRex.getInstance().accessToken2,
                contentId.toString(),
                tournamentIds,
                years,
                ballTypes,
                matchFormats,
                overs,
                groundIds,
                opponentTeamIds,
                otherIds,
                page,
                time,
                18
            ),
            object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    // g is hidden on every reply, error or not.
                    binding.g.visibility = View.GONE
                    // On error a filter reload clears the rows and shows the message, while a page
                    // load marks the adapter's load-more as failed so it can be retried. For
                    // example, a failed first load with isFilter false has no adapter yet, so
                    // loadMoreFail does nothing, the list size is 0 and the empty state is shown.
                    if (error != null) {
                        loaded = true
                        loading = false
                        if (isFilter) {
                            showEmptyState(true, error.message)
                            teamMatches.clear()
                            teamAdapter?.notifyDataSetChanged()
                        } else {
                            teamAdapter?.loadMoreFail()
                        }
                        if (teamMatches.size == 0) {
                            showEmptyState(true, error.message)
                            return
                        }
                        return
                    }
                    this@CurrentFormViewAllActivity.response = response
                    com.microsoft.clarity.xl.e.b("getBattingInsightsAllCurrentForm JSON $response")
                    try {
                        // The empty state is hidden even when the array is empty, so a successful
                        // reply with no rows shows the list area with only its header.
                        showEmptyState(false, "")
                        val jsonArray: JSONArray? = response!!.jsonArray
                        val teamResposne = ArrayList<TeamLastMatches>()
                        val gson = Gson()
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // The loop counts from 1 and reads index i - 1; for a length of 3 it
                            // reads objects 0, 1 and 2.
                            for (i in 1..jsonArray.length()) {
                                val player: TeamLastMatches = gson.fromJson(
                                    jsonArray.getJSONObject(i - 1).toString(),
                                    TeamLastMatches::class.java
                                )
                                teamResposne.add(player)
                            }
                        }

                        // The first successful reply builds the adapter over teamMatches, adds the
                        // header and registers this activity for load-more. A reply with no page
                        // block ends load-more at once.
                        if (teamAdapter == null) {
                            teamMatches.clear()
                            teamMatches.addAll(teamResposne)
                            teamAdapter = TeamLastMatchesAdapter(
                                contentId.toString(),R.layout.raw_last_matches, teamMatches
                            )
                            teamAdapter?.zeroBasedNumbering = true
                            teamAdapter?.addHeaderView(createTeamHeaderView())
                            teamAdapter?.setEnableLoadMore(true)
                            binding.h.adapter = teamAdapter
                            teamAdapter?.setOnLoadMoreListener(this@CurrentFormViewAllActivity, binding.h)

                            if(this@CurrentFormViewAllActivity.response != null && !this@CurrentFormViewAllActivity.response!!
                                    .hasPage()) {
                                teamAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // A filter reload replaces all rows and turns load-more back on, since
                            // an earlier last page may have ended it.
                            if (isFilter) {
                                teamAdapter!!.data.clear()
                                teamMatches.clear()
                                teamMatches.addAll(teamResposne)
                                teamAdapter!!.setNewData(teamResposne)
                                teamAdapter?.setEnableLoadMore(true)
                            } else {
                                // A further page is appended and the pending load-more is marked
                                // complete.
                                teamAdapter!!.addData(teamResposne)
                                teamAdapter!!.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last page; for example page 4 returning
                            // nextPage 0 ends load-more so no further request is made.
                            if(this@CurrentFormViewAllActivity.response != null && this@CurrentFormViewAllActivity.response!!
                                    .hasPage() && this@CurrentFormViewAllActivity.response!!.page.nextPage == 0L) {
                                teamAdapter?.loadMoreEnd(true)
                            }

                        }

                        // These flags are set after the list is updated; if parsing throws, the
                        // finally block resets them so further pages can still be requested.
                        loaded = true
                        loading = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // loading is still true here only when the try body threw before clearing
                        // it, so a failed parse of a further page is reported to the adapter as a
                        // load-more failure.
                        if (loading && !isFilter) teamAdapter?.loadMoreFail()
                        loaded = true
                        loading = false
                    }
                }
            })
    }

    private fun createTeamHeaderView():View {
        // The header is inflated with no parent, so its root layout parameters are not applied
        // from a container.
        return LayoutInflater.from(this).inflate(R.layout.raw_team_current_form_header, null)
    }

    override fun onStop() {
        // Uses the same tag string that both load methods pass to d7.a.b.
        com.microsoft.clarity.d7.a.a("getBattingInsightsAllCurrentForm")
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // A request cancelled by onStop is sent again with the same page, time and filter flag.
        if (loading) pendingLoad?.invoke()
    }

    private fun setupRecycler() {
        binding.h.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Both child views show the same tooltip text for 2000 ms.
                if (view.id == R.id.tvEconomy) {
                    showHelpTooltip(view, "Test Match",  2000L)
                } else if (view.id == R.id.tvOvers) {
                    showHelpTooltip(view, "Test Match",  2000L)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (insightType == com.microsoft.clarity.s7.a.TEAM_INSIGHTS) {
                    // A missing row or a row without a match id gives -1, and the check below then
                    // does nothing.
                    val matchId = teamAdapter?.data?.get(position)?.matchId?:-1
                    if (matchId > 0) {
                        // The listener opens the scoreboard only for the btnAction view, passing
                        // the match id and the two boolean extras.
                        val listener = View.OnClickListener { v: View ->
                            if (v.id == R.id.btnAction) {
                                val i1 = Intent(this@CurrentFormViewAllActivity, ScoreBoardActivity::class.java)
                                i1.putExtra("showHeroes",true)
                                i1.putExtra("fromMatch",true)
                                i1.putExtra("match_id", matchId)
                                startActivity(i1)
                            }
                        }
                        v.E3(this@CurrentFormViewAllActivity, getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false)
                    }
                } else if (insightType == com.microsoft.clarity.s7.a.BATTING_INSIGHTS || insightType == com.microsoft.clarity.s7.a.BOWLING_INSIGHTS) {
                    val matchId = battingAdapter?.data?.get(position)?.matchId?:-1
                    // The bottom sheet gets the row at the clicked position, or null when the
                    // batting adapter does not exist.
                    val dialogFragment = MatchActionsBottomSheet.create(battingAdapter?.data?.get(position))
                    dialogFragment.show(supportFragmentManager, dialogFragment.tag)
                }
            }

        })

    }

    override fun onLoadMoreRequested() {
        com.microsoft.clarity.xl.e.b("onLoadMoreRequested")
        // The !! requires insightType to be set; it is null only when the intent had no type, in
        // which case no adapter exists to call this.
        if (insightType!! == com.microsoft.clarity.s7.a.TEAM_INSIGHTS) {
            // A next page is fetched only when no request is running, the last one finished and
            // its page block reports another page. Otherwise, once loaded, load-more is ended;
            // while a request is still in flight loaded is false, so nothing is ended.
            if (!loading && loaded && response != null && response!!.hasPage() && response!!.page
                    .hasNextPage()
            ) {
                loadTeamInsights(
                    response!!.page.nextPage,
                    response!!.page.datetime,
                    false
                )
            } else {
                if (loaded) teamAdapter?.loadMoreEnd(true)
            }
        }  else {
            if (!loading && loaded && response != null && response!!.hasPage() && response!!.page
                    .hasNextPage()
            ) {
                loadBattingAndBowlingInsights(
                    response!!.page.nextPage,
                    response!!.page.datetime,
                    false
                )
            } else {
                if (loaded) battingAdapter?.loadMoreEnd(true)
            }
        }
    }


    private fun createBattingHeaderView():View {
        // Batting uses the batting header; any other type, in practice bowling here, uses the
        // bowling header.
        return LayoutInflater.from(this).inflate(if(insightType!! == com.microsoft.clarity.s7.a.BATTING_INSIGHTS) R.layout.raw_batting_current_form_header else R.layout.raw_bowling_current_form_header, null)
    }


    // Shows the number of applied filters on the filter menu badge, hiding it when there are none
    private fun updateFilterCount(count: Int) {
        if (countView != null) {
            // On the main thread runOnUiThread runs the block at once; from another thread it is
            // posted to the main thread. For example, a count of 3 shows "3" and 0 hides the
            // badge.
            runOnUiThread {
                if (count == 0) {
                    countView?.visibility = View.GONE
                } else {
                    countView?.visibility = View.VISIBLE
                    countView?.text = count.toString()
                }
            }
        }
    }

    private fun setupFromIntent() {
        typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
        // The layout manager is set before any adapter is attached in the load callbacks.
        binding.h.layoutManager = LinearLayoutManager(this)
        binding.h.setPadding(0,0, 0, 0)
        if (intent != null) {
            if (intent.hasExtra("activity_title")) {
                title = intent.extras?.getString("activity_title", "")?:""
            }
            // The key is read exactly as "Conntent Id"; a missing extra leaves contentId at -1.
            contentId = intent.extras?.getInt("Conntent Id", -1) ?: -1
            // The cast throws if "extra_type" holds a value of another type.
            insightType = intent.extras?.get("extra_type") as com.microsoft.clarity.s7.a?
            filterValue = intent.extras?.getParcelable("extra_filter_value") as FilterValue?
            filterCount = intent.extras?.getInt("extra_filter_count", 0) ?: 0
        }

        // readFilterValues uses filterValue!!, so when a type is given the intent must also carry
        // "extra_filter_value".
        if(insightType != null) {
            readFilterValues()
            when (insightType) {
                com.microsoft.clarity.s7.a.BATTING_INSIGHTS, com.microsoft.clarity.s7.a.BOWLING_INSIGHTS -> loadBattingAndBowlingInsights(null, null, false)
                com.microsoft.clarity.s7.a.TEAM_INSIGHTS -> loadTeamInsights(null, null, false)
                else -> {}
            }
        }

    }

    /**
     * Mirrors loadTeamInsights but picks the batting endpoint for BATTING_INSIGHTS and the bowling
     * endpoint for any other type. This request sends contentId as an Int and also sends teamIds.
     */
    private fun loadBattingAndBowlingInsights(page: Long?, time: Long?, isFilter: Boolean) {
        if (!loaded) {
            binding.g.visibility = View.VISIBLE
        }
        loaded = false
        loading = true
        // Kept so onRestart can resend this call with the same page, time and filter flag.
        pendingLoad = { loadBattingAndBowlingInsights(page, time, isFilter) }

        com.microsoft.clarity.d7.a.b("getBattingInsightsAllCurrentForm",
            if (insightType!! == com.microsoft.clarity.s7.a.BATTING_INSIGHTS)
                NorviRex.apiService.getBattingInsightsCurrentForm(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    contentId,
                    teamIds,
                    tournamentIds,
                    ballTypes,
                    matchFormats,
                    overs,
                    years,
                    groundIds,
                    opponentTeamIds,
                    otherIds,
                    page,
                    time,
                    18
                )
            else
                NorviRex.apiService.getBowlingInsightsCurrentForm(
                    v.m4(this),
                    NorviRex.getInstance().accessToken2,
                    contentId,
                    teamIds,
                    tournamentIds,
                    ballTypes,
                    matchFormats,
                    overs,
                    years,
                    groundIds,
                    opponentTeamIds,
                    otherIds,
                    page,
                    time,
                    18
                ),
            object :  com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    binding.g.visibility = View.GONE
                    // Same error handling as the team load: a filter reload clears the rows, a
                    // page load fails load-more, and an empty list shows the error message.
                    if (error != null) {
                        loaded = true
                        loading = false
                        if (isFilter) {
                            showEmptyState(true, error.message)
                            battingMatches.clear()
                            battingAdapter?.notifyDataSetChanged()
                        } else {
                            battingAdapter?.loadMoreFail()
                        }
                        if (battingMatches.size == 0) {
                            showEmptyState(true, error.message)
                            return
                        }
                        return
                    }
                    this@CurrentFormViewAllActivity.response = response
                    com.microsoft.clarity.xl.e.b("getBattingInsightsAllCurrentForm JSON $response")
                    try {
                        showEmptyState(false, "")
                        val jsonArray: JSONArray? = response!!.jsonArray
                        val battingResposne = ArrayList<LastMatch>()
                        val gson = Gson()
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // Index i - 1 covers positions 0 to length - 1.
                            for (i in 1..jsonArray.length()) {
                                val player: LastMatch = gson.fromJson(jsonArray.getJSONObject(i - 1).toString(), LastMatch::class.java)
                                battingResposne.add(player)
                            }
                        }

                        // Built once: batting uses the batting row layout with false, bowling uses
                        // the bowler row layout with true. Later replies reuse this adapter even
                        // if the filter changes.
                        if (battingAdapter == null) {
                            battingMatches.clear()
                            battingMatches.addAll(battingResposne)
                            battingAdapter = when(insightType!!) {
                                com.microsoft.clarity.s7.a.BATTING_INSIGHTS -> LastMatchesAdapter(R.layout.raw_last_matches, battingMatches, false)
                                else -> LastMatchesAdapter(R.layout.raw_last_matches_bowler, battingMatches, true)
                            }
                            battingAdapter?.addHeaderView(createBattingHeaderView())
                            battingAdapter?.zeroBasedNumbering = true
                            battingAdapter?.setEnableLoadMore(true)
                            binding.h.adapter = battingAdapter
                            battingAdapter?.setOnLoadMoreListener(this@CurrentFormViewAllActivity, binding.h)

                            // A first reply without a page block ends load-more straight away.
                            if(this@CurrentFormViewAllActivity.response != null && !this@CurrentFormViewAllActivity.response!!
                                    .hasPage()) {
                                battingAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // A filter reload swaps in the new rows and enables load-more again; a
                            // page load appends and completes.
                            if (isFilter) {
                                battingAdapter!!.data.clear()
                                battingMatches.clear()
                                battingMatches.addAll(battingResposne)
                                battingAdapter!!.setNewData(battingResposne)
                                battingAdapter?.setEnableLoadMore(true)
                            } else {
                                battingAdapter!!.addData(battingResposne)
                                battingAdapter!!.loadMoreComplete()
                            }

                            // nextPage equal to 0 is taken as the last page, as in the team load.
                            if(this@CurrentFormViewAllActivity.response != null && this@CurrentFormViewAllActivity.response!!
                                    .hasPage() && this@CurrentFormViewAllActivity.response!!.page.nextPage == 0L) {
                                battingAdapter?.loadMoreEnd(true)
                            }

                        }

                        loaded = true
                        loading = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // loading is still true only if the try body threw, so a non-filter page
                        // is then marked failed.
                        if (loading && !isFilter) battingAdapter?.loadMoreFail()
                        loaded = true
                        loading = false
                    }
                }
            })

    }




    /**
     * The two areas switch together: hiding the empty layout l shows f, and showing l hides f.
     * When shown, l gets the filter blank-state image, l.b is hidden and msg goes into l.j, which
     * is left blank when msg is null.
     */
    private fun showEmptyState(visible: Boolean, msg: String?) {
        if (!visible) {
            binding.l.b().visibility = View.GONE
            binding.f.visibility = View.VISIBLE
        } else {
            binding.l.b().visibility = View.VISIBLE
            binding.f.visibility = View.GONE
            binding.l.h.visibility = View.VISIBLE
            binding.l.h.setImageResource(R.drawable.insights_filter_blankstate)
            binding.l.b.visibility = View.GONE

            binding.l.m.text=
                getString(R.string.its_empty_in_here)
            binding.l.j.text=msg
        }
    }

    /**
     * Requires filterValue to be non-null; every filter field is overwritten, so a field the new
     * filter leaves null is cleared instead of keeping its old value.
     */
    private fun readFilterValues() {
        tournamentIds = filterValue!!.tournamentIds
        groundIds = filterValue!!.groundIds
        associationIds = filterValue!!.associationIds
        overs = filterValue!!.overs
        ballTypes = filterValue!!.ballTypes
        matchFormats = filterValue!!.matchFormats
        years = filterValue!!.years
        opponentTeamIds = filterValue!!.opponentTeamIds
        otherIds = filterValue!!.otherIds
        teamIds = filterValue!!.teamIds

        // Counts above 0 are shown as they are and anything else becomes 0; for example -1 hides
        // the badge.
        if (filterCount > 0)
            updateFilterCount(filterCount)
            else updateFilterCount(0)

    }

    private fun openFilterScreen() {
        val intent =
            Intent(this@CurrentFormViewAllActivity, FilterPlayerTeamActivity::class.java)
        // The id is sent under "teamId" for team insights and "playerId" otherwise, together with
        // the current filter so the screen opens with it.
        intent.putExtra(if (insightType!! == com.microsoft.clarity.s7.a.TEAM_INSIGHTS) "teamId" else "playerId", contentId)
        intent.putExtra(com.microsoft.clarity.z6.b.I, true)
        intent.putExtra("extra_filter_value", filterValue)
        // The result comes back to onActivityResult under request code 501.
        startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    fun showHelpTooltip(view: View, msg: String, timeOut: Long) {
        // Only an image view is remembered, so q and l1 can swap its icon; other views leave
        // helpIconView as it was.
        if (view is SquaredImageView) {
            if (view != null) {
                helpIconView = view
            }
        }
        // The builder gets id 101, the ToolTipLayout style, the view with BOTTOM, the timeout,
        // msg, this activity as listener and the typeface loaded in setupFromIntent.
        val tooltip = com.microsoft.clarity.y6.a.a_2(101)
            .k(R.style.ToolTipLayout)
            .a(view, com.microsoft.clarity.y6.a.d.BOTTOM)
            .c(com.microsoft.clarity.y6.a.c.h, timeOut)
            .d(true)
            .e(msg)
            .j(false)
            .i(this@CurrentFormViewAllActivity)
            .h(true)
            .g(typeface)
            .b()

        val toolTipLayout = com.microsoft.clarity.y6.a.a(this@CurrentFormViewAllActivity, tooltip)
        toolTipLayout.show()
    }

    override fun K0(view: com.microsoft.clarity.y6.a.e?, p1: Boolean, p2: Boolean) {}

    override fun H0(view: com.microsoft.clarity.y6.a.e?) {}

    /**
     * Turns the remembered help icon green; it does nothing when no image view was remembered.
     */
    override fun q(view: com.microsoft.clarity.y6.a.e?) {
        if (helpIconView != null) {
            helpIconView?.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    /**
     * Resets the icon to gray and forgets the view, so a later tooltip on another view does not
     * change this icon.
     */
    override fun l1(view: com.microsoft.clarity.y6.a.e?) {
        if (helpIconView != null) {
            helpIconView?.setImageResource(R.drawable.help_gray_18)
            helpIconView = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 501 that carries data is handled.
        if (resultCode == RESULT_OK && requestCode == this.requestCode && data != null) {
            filterCount = 0
            filterValue = data.getParcelableExtra("extra_filter_value")
            // The !! requires the result to carry extras; a missing "extra_filter_count" reads as
            // 0.
            filterCount = data.extras!!.getInt("extra_filter_count")

            readFilterValues()

            // Rebuilds the menu so onCreateOptionsMenu shows the new count on the badge.
            invalidateOptionsMenu()

                // Reloads from page one with isFilter true, so the existing rows are replaced
                // rather than extended.
                if (insightType != null) {
                    when (insightType) {
                        com.microsoft.clarity.s7.a.BATTING_INSIGHTS, com.microsoft.clarity.s7.a.BOWLING_INSIGHTS -> loadBattingAndBowlingInsights(
                            null,
                            null,
                            true
                        )
                        com.microsoft.clarity.s7.a.TEAM_INSIGHTS -> loadTeamInsights(null, null, true)
                        else -> {}
                    }
                }
        }
    }
}
