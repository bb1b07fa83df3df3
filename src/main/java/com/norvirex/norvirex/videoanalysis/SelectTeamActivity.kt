/*
 * Lists the user's teams from a paged API, lets one be chosen, and opens SelectPlayersActivity for
 * it, passing that screen's result back to the caller. onCreate sets up the layout and requests
 * the first page. The callback builds the adapter on the first page and adds to it on later ones.
 * After that, the adapter's load-more footer calls onLoadMoreRequested, which asks for the next
 * page using the page number and datetime kept in lastResponse. The canLoadMore and isLoading
 * flags keep requests from overlapping, and pickedTeam is saved across recreation so the forwarded
 * result still names the team.
 */
package com.norvirex.norvirex.videoanalysis

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.microsoft.clarity.d7.ApiCallManager
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.AppConstants
import com.microsoft.clarity.databinding.ActivitySelectTeamBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import org.json.JSONException

class SelectTeamActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: ActivitySelectTeamBinding
    var teams = ArrayList<Team>()
    /**
     * Never reassigned here, so the filter in loadTeams drops only a team whose pk_teamID is 0.
     */
    private var selectedTeamId: Int = 0
    /**
     * False until a response arrives and again while a request is running; loadTeams sets it true
     * after an error, a parsed page or a JSON failure.
     */
    private var canLoadMore: Boolean = false
    /**
     * True while a request is in flight, so onLoadMoreRequested closes the footer instead of
     * sending a second request.
     */
    private var isLoading: Boolean = false
    /**
     * Holds the paging data of the latest successful response; onLoadMoreRequested reads the next
     * page and offset from it.
     */
    private var lastResponse: BaseResponse? = null
    var teamAdapter: SearchTeamAdapter? = null
    /**
     * Matched in onActivityResult so only the SelectPlayersActivity result is forwarded.
     */
    private val requestCode = 1
    // The team whose players are being picked, kept over a recreation for the result.
    private var pickedTeam: Team? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pickedTeam = savedInstanceState?.getParcelable("Selected Team")
        binding = ActivitySelectTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_team_batch)
        setupLayout()
        // The first page has no page number or offset; showProgress is false, so a list already
        // loaded would be added to rather than replaced.
        loadTeams(null, null, false)
        setupListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupListeners() {
        binding.btnSelectPlayer.setOnClickListener { v ->
            openSelectPlayers(v)
        }

        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View,
                position: Int
            ) {
                val selectionAdapter = teamAdapter!!
                // Reads the team from the adapter the touch listener reports, then marks that row
                // in teamAdapter; the Next button is shown once any row is tapped.
                val team = adapter!!.data[position] as Team
                selectionAdapter.toggleSelection(position, team)
                binding.btnSelectPlayer.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Requests up to 10 teams. When the adapter already exists, showProgress true replaces its
     * rows and false appends them. page and offsetId come from onLoadMoreRequested for later
     * pages.
     */
    private fun loadTeams(page: Long?, offsetId: Long?, showProgress: Boolean) {
        // canLoadMore is false only before the first response, so the full-screen loader appears
        // for the first request, while later pages rely on the adapter footer.
        if (!canLoadMore) {
            binding.loader.visibility = View.VISIBLE
        }
        // Cleared before the call so a footer request made while this one runs ends in
        // finishLoadMore.
        canLoadMore = false
        isLoading = true
        updateEmptyView(false, "")

        val call = NorviRex.apiService.getMyTeams(
            AppUtils.getCurrentUser(this@SelectTeamActivity), NorviRex.instance.accessToken2,
            AppConstants.API_SOURCE,
            page,
            offsetId,
            10
        )

        ApiCallManager.enqueue("my_team", call, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                try {
                    binding.loader.visibility = View.GONE

                }catch (e: Exception){
                    e.printStackTrace()
                }
                // On error the flag is reset so a later scroll can request again; the empty view
                // shows the server message, or the footer offers a retry once teams are listed.
                if (errorResponse != null) {
                    this@SelectTeamActivity.canLoadMore = true
                    isLoading = false
                    if (teamAdapter != null && teamAdapter!!.data.isNotEmpty()) {
                        teamAdapter?.loadMoreFail()
                    } else {
                        updateEmptyView(true, errorResponse.message)
                    }
                    return
                }

                // Stored before parsing so the hasPage and nextPage checks below read this page's
                // paging data.
                lastResponse = baseResponse
                AppLogger.log("JSON $baseResponse")
                try {
                    binding.txtMsg.text = getString(R.string.select_team_batch_message)
                    binding.txtMsg.visibility = View.VISIBLE
                    val jsonArrayFollowing = baseResponse!!.jsonArray
                    // An empty or absent array shows the empty view, or ends the footer once
                    // teams are listed.
                    if (jsonArrayFollowing != null && jsonArrayFollowing.length() > 0) {
                        // For example, if a page returns three teams and one has pk_teamID equal
                        // to selectedTeamId, only two are added.
                        val players = ArrayList<Team>()
                        for (i in 0 until jsonArrayFollowing.length()) {
                            val team = com.norvirex.norvirex.model.Team(jsonArrayFollowing.getJSONObject(i))
                            // Leave out the team that is excluded from the list
                            if (selectedTeamId != team.pk_teamID) {
                                players.add(team)
                            }
                        }

                        // The first non-empty page creates the adapter over the teams list and
                        // registers this activity as its load-more listener.
                        if (teamAdapter == null) {
                            teams.addAll(players)
                            teamAdapter = SearchTeamAdapter(
                                R.layout.raw_team_video_analysis,
                                teams, this@SelectTeamActivity, true
                            )
                            teamAdapter!!.multiSelect = false
                            binding.recyclerView.adapter = teamAdapter
                            teamAdapter?.setEnableLoadMore(true)
                            teamAdapter?.setOnLoadMoreListener(
                                this@SelectTeamActivity,
                                binding.recyclerView
                            )

                            // A first response without paging data is treated as the only page, so
                            // the footer is ended at once.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                teamAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // Replacing clears both the adapter data and teams before the new page
                            // is set.
                            if (showProgress) {
                                teamAdapter?.data?.clear()
                                teams.clear()
                                teams.addAll(players)
                                teamAdapter?.setNewData(players)
                                teamAdapter?.setEnableLoadMore(true)
                            } else {
                                teamAdapter?.addData(players)
                                teamAdapter?.loadMoreComplete()
                            }
                            // A nextPage of 0 marks the last page, so the footer ends after these
                            // rows are shown.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                teamAdapter!!.loadMoreEnd(true)
                            }
                        }

                        canLoadMore = true
                        isLoading = false
                        // If every team on the first page was filtered out, teams stays empty and
                        // the no-team message shows even though the server returned rows.
                        if (teams.size == 0) {
                            updateEmptyView(true, getString(R.string.no_team_found))
                        } else {
                            updateEmptyView(false, "")
                        }
                    } else {
                        canLoadMore = true
                        isLoading = false
                        if (teamAdapter == null || teamAdapter!!.data.isEmpty()) {
                            updateEmptyView(true, getString(R.string.no_team_found))
                        } else {
                            // An empty page after rows are listed ends the footer instead of
                            // hiding the list.
                            teamAdapter?.loadMoreEnd(true)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    canLoadMore = true
                    isLoading = false
                    if (teamAdapter != null && teamAdapter!!.data.isNotEmpty()) {
                        teamAdapter?.loadMoreFail()
                    } else {
                        updateEmptyView(true, e.message ?: "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun setupLayout() {
        if (AppUtils.shouldShowEmptyLayout(this)) {
            binding.layoutProgress.root.visibility = View.INVISIBLE
            binding.layoutEmpty.root.visibility = View.VISIBLE
        } else {
            binding.layoutProgress.root.visibility = View.VISIBLE
            binding.btnSelectPlayer.visibility = View.VISIBLE
        }

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.btnSelectPlayer.setText(getString(R.string.next))
    }

    private fun openSelectPlayers(v: View?) {
        // Does nothing unless a row is selected and its position still lies within the adapter
        // data.
        teamAdapter?.let {
            if (it.selectedPosition > -1 && it.data.size > it.selectedPosition) {
                val intent =
                    Intent(this@SelectTeamActivity, SelectPlayersActivity::class.java)
                // Kept in a field so onSaveInstanceState and onActivityResult still have it after
                // this screen is recreated.
                pickedTeam = it.data[it.selectedPosition] as Team
                intent.putExtra("Selected Team", pickedTeam)
                startActivityForResult(intent, requestCode)
                AppUtils.applyActivityTransition(this@SelectTeamActivity, true)
            }
        }
    }

    /**
     * Called by the adapter footer. It ends the footer if a request is running, if nothing has
     * loaded yet, or if there is no next page; otherwise it loads the next page.
     */
    override fun onLoadMoreRequested() {
        AppLogger.log("onLoadMoreRequested")
        if (isLoading) {
            finishLoadMore()
            return
        }

        if (!canLoadMore || lastResponse == null) {
            finishLoadMore()
            return
        }

        if (lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            val nextPage = lastResponse!!.page.nextPage
            // The datetime from the previous page is sent as the offset, so paging stays fixed to
            // the list as it was when the first page loaded.
            val datetime = lastResponse!!.page.datetime
            loadTeams(nextPage, datetime, false)
        } else {
            finishLoadMore()
        }
    }

    private fun finishLoadMore() {
        // After 1.5 seconds the footer is ended, but only if canLoadMore is true at that moment.
        Handler().postDelayed({
            if (canLoadMore) {
                teamAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * The title is always the no-team string; only the message varies, taking the server error,
     * the JSON error text or the no-team string.
     */
    private fun updateEmptyView(isShown: Boolean, message: String) {
        if (isShown) {
            binding.layoutEmpty.ivIcon.setImageResource(R.drawable.teams_blank_state)
            binding.layoutEmpty.tvEmptyTitle.text = getString(R.string.no_team_found)
            binding.layoutEmpty.tvEmptyTitle.setTextColor(Color.parseColor("#2A373F"))
            binding.layoutEmpty.tvEmptyMessage.text = message
            binding.layoutEmpty.btnAction.visibility = View.GONE
            binding.layoutEmpty.btnAction.text = getString(R.string.next)
            binding.recyclerView.visibility = View.GONE
            binding.layoutEmpty.root.visibility = View.VISIBLE
        } else {
            binding.layoutEmpty.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("Selected Team", pickedTeam)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            if (data != null) {
                // The team openSelectPlayers started the child screen for, even when this screen
                // was recreated and its teams have not loaded again yet.
                data.putExtra("Selected Team", pickedTeam)
            }
            // The child's result is passed on unchanged apart from the added team, and this screen
            // closes so the caller receives it.
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
