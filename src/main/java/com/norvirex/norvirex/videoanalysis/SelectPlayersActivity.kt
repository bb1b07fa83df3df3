/*
 * Shows a team's players from a paged API in a multi-select list and returns the chosen players to
 * the caller. onCreate reads the "Selected Team" extra and requests the first page. The list's
 * load-more callback asks for later pages using the page number and datetime of the last response.
 * Both paths share the canLoadMore and loading flags, which block a second request while one runs
 * and are reset when a response arrives. Tapping rows toggles selection in the adapter, and Done
 * returns the selection as the "Selected Player" list with RESULT_OK.
 */
package com.norvirex.norvirex.videoanalysis

import android.app.Activity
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
import com.norvirex.norvirex.matches.PlayerAdapterNew
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.ActivitySelectPlayersBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.utils.AppUtils
import org.json.JSONException

class SelectPlayersActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    var playerAdapter: PlayerAdapterNew? = null
    private var canLoadMore: Boolean = false
    /**
     * Holds the latest successful response, whose page data drives the next request and
     * end-of-list detection.
     */
    private var lastResponse: BaseResponse? = null
    private var loading: Boolean = false
    private val pageLimit = 3
    private var selectedTeam: Team? = null
    /**
     * The first page fills this list before it is handed to the adapter, and its size decides the
     * empty state after each page.
     */
    private var players: ArrayList<Player?> = ArrayList()
    private lateinit var binding: ActivitySelectPlayersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPlayersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_players)

        // Even when the empty view is shown here, the list is still set up and the first page
        // still requested below.
        if (AppUtils.shouldShowEmptyView(this)) {
            binding.layoutContent.root.visibility = View.INVISIBLE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.layoutContent.root.visibility = View.VISIBLE
            binding.btnDone.visibility = View.VISIBLE
        }
        setupRecyclerView()
        setupListeners()
    }

    private fun setupListeners() {
        binding.btnDone.setOnClickListener {
            // Nothing is returned until the adapter exists, which happens only once a first page
            // has loaded.
            if (playerAdapter != null) {
                if (playerAdapter!!.getSelectedPlayers() != null) {
                    val returnIntent = Intent()
                    returnIntent.putParcelableArrayListExtra(
                        "Selected Player",
                        playerAdapter!!.getSelectedPlayers()
                    )
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
        binding.rvPlayers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Selection state lives in the adapter, which toggles the tapped player. Done is
                // made visible after any tap.
                playerAdapter!!.onItemClicked(view, playerAdapter!!.getItem(
                    position) as Player, position)
                binding.btnDone.visibility = View.VISIBLE
            }
        })

    }


    private fun setupRecyclerView() {
        binding.rvPlayers.setLayoutManager(LinearLayoutManager(this))
        // The team extra must carry a team ID, because loadPlayers asserts that pk_teamID is
        // non-null when building the request.
        intent?.let {intent ->
            selectedTeam = intent.extras?.get("Selected Team") as Team?
            loadPlayers(null, null, false)
        }
    }

     override fun onLoadMoreRequested() {
         AppLogger.log("onLoadMoreRequested")
         // A page is requested only when no request is running, a page has already loaded, and the
         // last response reports a next page.
         if (!loading && canLoadMore && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
             val pageNo = lastResponse!!.page.nextPage
             val datetime = lastResponse!!.page.datetime
             loadPlayers(pageNo, datetime, false)

         } else {
             // Otherwise the footer is ended after 1.5 seconds, but only if no request is in
             // flight. While one runs, canLoadMore is false, so the footer is left for that
             // response to settle.
             Handler().postDelayed({
                 if (canLoadMore) {
                     playerAdapter!!.loadMoreEnd(true)
                 }

             }, 1500)
         }
     }


     private fun loadPlayers(pageNo: Long?,datetime: Long?,isRefreshing:Boolean) {
        // The full-screen progress bar shows only while canLoadMore is false, as on the first
        // page. Later pages rely on the load-more footer instead.
        if (!canLoadMore)
            binding.progressBar!!.visibility = View.VISIBLE
        // Clearing canLoadMore and setting loading blocks onLoadMoreRequested until the callback
        // resets them.
        canLoadMore = false
        loading = true


        showEmptyState(false, "")
        val call = NorviRex.apiService.getPlayers(AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,selectedTeam?.pk_teamID!!, pageNo,datetime, 10)
        ApiClient.makeApiCall("my_team", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                try {
                    binding.progressBar!!.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (err != null) {
                    // Flags are reset on error, so a later scroll can retry. A later page's failure
                    // keeps the players listed and shows on the load-more footer.
                    canLoadMore = true
                    loading = false
                    if (pageNo != null && playerAdapter != null) {
                        playerAdapter!!.loadMoreFail()
                        return
                    }
                    showEmptyState(true, err.message)
                    return
                }

                lastResponse = baseResponse

                AppLogger.log("JSON $baseResponse")
                try {
                    binding.tvMessage.text = getString(R.string.select_player_batch_message)
                    binding.tvMessage.visibility = View.VISIBLE
                    val jsonPlayers = baseResponse!!.jsonArray
                    // A null array leaves canLoadMore false and loading true, so no further page
                    // is requested. An empty one is applied like any page: a first page shows the
                    // empty state, a later one ends or completes the footer.
                    if (jsonPlayers != null) {
                        val players: ArrayList<Player?> = ArrayList()

                        for (i in 0 until jsonPlayers.length()) {
                            val `object` = jsonPlayers.getJSONObject(i)
                            players.add( Player(`object`))
                        }

                        // The first successful page creates the adapter and enables load more. If
                        // that response carries no page data, the footer is ended at once, since
                        // no next page can be requested.
                        if (playerAdapter == null) {
                            getPlayers().addAll(players)
                            playerAdapter = PlayerAdapterNew(
                                R.layout.raw_player_horizontal,
                                getPlayers(), this@SelectPlayersActivity)
                            playerAdapter!!.isMultiSelect = true
                            binding.rvPlayers.adapter = playerAdapter

                            playerAdapter?.setEnableLoadMore(true)
                            playerAdapter?.setOnLoadMoreListener(this@SelectPlayersActivity,binding.rvPlayers)
                            if (lastResponse != null ) {
                                if(!lastResponse!!.hasPage()){
                                    playerAdapter?.loadMoreEnd(true)
                                }
                            }

                        } else {
                            // With isRefreshing, the page replaces all rows and load more is
                            // re-enabled. Otherwise the page is appended and the footer is reset
                            // for the next scroll.
                            if (isRefreshing) {
                                playerAdapter!!.data.clear()
                                getPlayers().clear()
                                getPlayers().addAll(players)
                                playerAdapter!!.setNewData(players)
                                playerAdapter!!.setEnableLoadMore(true)
                            } else {
                                playerAdapter!!.addData(players)
                                playerAdapter!!.loadMoreComplete()
                            }

                            if (lastResponse != null && lastResponse!!.hasPage()) {
                                // A nextPage of 0 marks the last page, so the footer is ended and
                                // hidden.
                                if(lastResponse!!.page.nextPage == 0L){
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                        canLoadMore = true
                        loading = false

                        if (getPlayers().size == 0) {
                            showEmptyState(true, getString(R.string.no_team_found))
                        } else {
                            showEmptyState(false, "")
                        }

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

    }

    /**
     * The empty view always uses the no_team_found title and puts the message in the detail line,
     * with the action button hidden. Each load calls this with false first, so the list stays
     * visible while the request runs.
     */
    private fun showEmptyState(show: Boolean, message: String) {
        binding.apply {
            if (show) {
                viewEmpty.ivImage.setImageResource(R.drawable.teams_blank_state)
                viewEmpty.tvTitle.text = getString(R.string.no_team_found)
                viewEmpty.tvTitle.setTextColor(Color.parseColor("#2A373F"))
                viewEmpty.tvDetail.text = message
                viewEmpty.btnAction.visibility = View.GONE
                viewEmpty.btnAction.text = getString(R.string.btn_start_video)
                rvPlayers.visibility = View.GONE
                viewEmpty.root.visibility = View.VISIBLE
            } else {
                viewEmpty.root.visibility = View.GONE
                rvPlayers.visibility = View.VISIBLE
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home button finishes without setting a result, so the caller receives
            // RESULT_CANCELED.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun getPlayers(): ArrayList<Player?> {
        return players
    }


}
