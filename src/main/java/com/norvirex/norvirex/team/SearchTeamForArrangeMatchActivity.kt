/*
 * Lets the user find opposing teams by typed name or by a scan, then opens the chosen team's
 * detail screen with isArrangeMatch set. Typing more than two characters restarts a 1500 ms
 * searchTimer. When it fires, resetSearch runs on the UI thread, clears teamList, drops the
 * adapter and calls searchTeams for the first page. searchTeams sends searchOpponentTeams with the
 * current text and optional nextPage and datetime. Its callback builds the adapter on the first
 * page or appends later pages, while isDataLoaded, requestInProgress and lastResponse decide when
 * onLoadMoreRequested may fetch again.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.ArrangeMatchTeamListAdapter
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import androidx.core.content.ContextCompat
import com.microsoft.clarity.o7.g7
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import org.json.JSONArray
import org.json.JSONException

/**
 * Serves as its own load-more listener: the adapter calls onLoadMoreRequested, which pages through
 * results using the page data kept in lastResponse.
 */
class SearchTeamForArrangeMatchActivity : ScreenCaptureActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    // region Variables
    var isDataLoaded: Boolean = false
    /**
     * Kept from the latest callback that had no error; its page supplies the nextPage and datetime
     * that onLoadMoreRequested sends back, and its hasPage result decides whether load-more ends.
     */
    var lastResponse: BaseResponse? = null
    /**
     * Set when searchTeams sends a call and cleared by the callback's error, empty and non-empty
     * paths; while set, onLoadMoreRequested does not fetch.
     */
    var requestInProgress: Boolean = false
    /**
     * Null until the first non-empty page arrives; resetSearch sets it back to null so the next
     * callback builds a fresh adapter instead of appending.
     */
    var adapter: ArrangeMatchTeamListAdapter? = null
    /**
     * Replaced on every text change after the old one is cancelled, so at most one search task is
     * pending.
     */
    private var searchTimer: Timer? = Timer()
    private val searchDelayMillis: Long = 1500
    lateinit var binding: g7
    /**
     * Matched in onActivityResult to pick out the reply from the scanner screen.
     */
    private val barcodeRequestCode = 15
    // endregion

    // region OnClick
    private fun onClearClicked(view: View) {
        // setText runs the text watcher, which on length 0 hides binding.j and sets
        // ic_clear_enabled; the views made visible below are the ones searchTeams hides.
        binding.k.c.setText("")
        // Must come after setText, otherwise the watcher's ic_clear_enabled would win.
        binding.k.e.setImageResource(R.drawable.ic_clear_disabled) // icon is enabled on text change
        binding.g.visibility = View.VISIBLE
        binding.m.visibility = View.VISIBLE
        binding.f.visibility = View.VISIBLE
    }

    private fun onBarcodeClicked(view: View) {
        val intent = Intent(this@SearchTeamForArrangeMatchActivity, BarcodeScannerActivityKt::class.java)
        intent.putExtra("barcodeScanType", "addTeam")
        // The reply comes back in onActivityResult under barcodeRequestCode, with the scanner told
        // addTeam through barcodeScanType.
        startActivityForResult(intent, barcodeRequestCode)
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    // endregion
    // region Helper Function
    private fun endLoadMore() {
        // Called from onLoadMoreRequested's delayed fallback; while a request is still pending
        // isDataLoaded is false, so the spinner is left for the callback to settle.
        if (isDataLoaded) {
            adapter!!.loadMoreEnd(true)
        }
    }

    // endregion
// region Helper Function
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true only for the search action marks the key as consumed; any other action
        // falls through to default handling.
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 3
            v.c2(this)
            handled = true
        }
        return handled
    }

    // endregion
    // region Helper Function
    private fun searchTeams(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        // Hides the views that setupViews and onClearClicked show; binding.h is shown only while
        // nothing has loaded yet, that is while isDataLoaded is still false.
        binding.m.visibility = View.GONE
        binding.f.visibility = View.GONE
        binding.g.visibility = View.GONE
        if (!isDataLoaded) {
            binding.h.visibility = View.VISIBLE
        }
        isDataLoaded = false
        requestInProgress = true
        val apiService = NorviRex.apiService
        val userKey = v.m4(this@SearchTeamForArrangeMatchActivity)
        val accessToken = NorviRex.getInstance().accessToken2
        val apiCall = apiService.searchOpponentTeams(
            userKey,
            accessToken,
            binding.k.c.text.toString(),
            nextPage,
            datetime
        )
        // The override a receives errorResponse and response; errorResponse is checked first, so
        // response is read only when errorResponse is null.
        a.b("my_team", apiCall, object : n() {
            override fun a(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // Kept in its own try so that a failure here does not skip the flag updates that
                // follow.
                try {
                    binding.h.visibility = View.GONE
                    binding.l.isRefreshing = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // On error the flags are released so load-more can try again and the clear icon is
                // enabled; the list keeps what it already showed.
                if (errorResponse != null) {
                    isDataLoaded = true
                    requestInProgress = false
                    binding.k.e.setImageResource(R.drawable.ic_clear_enabled)
                    return
                }

                lastResponse = response
                e.b("JSON $response")
                try {
                    // A null array skips both branches below, so nothing is added and the flags
                    // are not changed.
                    val playerArray: JSONArray? = response!!.jsonArray
                    if (playerArray != null) {
                        // An empty page clears the in-progress flag and ends load-more for this
                        // search.
                        if (playerArray.length() > 0) {
                            var teamList: ArrayList<ArrangeMatchTeamData> = ArrayList()
                            val gson = Gson()
                            // The TypeToken keeps the generic list type so Gson builds
                            // ArrangeMatchTeamData elements.
                            val listType: Type = object : TypeToken<ArrayList<ArrangeMatchTeamData?>?>() {
                            }.type
                            teamList = gson.fromJson(playerArray.toString(), listType)
                            // First page after resetSearch: teamList becomes the adapter's list,
                            // and the adapter is attached to binding.j and registered for
                            // load-more. A response without page info ends load-more at once,
                            // since there is nothing to page through.
                            if (adapter == null) {
                                this@SearchTeamForArrangeMatchActivity.teamList.clear()
                                this@SearchTeamForArrangeMatchActivity.teamList.addAll(teamList)
                                adapter = ArrangeMatchTeamListAdapter(R.layout.raw_challange_match_team, this@SearchTeamForArrangeMatchActivity.teamList)
                                adapter!!.setEnableLoadMore(true)
                                binding.j.adapter = adapter
                                binding.j.visibility = View.VISIBLE
                                adapter!!.setOnLoadMoreListener(this@SearchTeamForArrangeMatchActivity, binding.j)
                                if (lastResponse != null) {
                                    if (!lastResponse!!.hasPage()) {
                                        adapter!!.loadMoreEnd(true)
                                    }
                                }
                            } else {
                                // Both callers pass isRefresh as false, so later pages take the
                                // append branch, which adds through addData and marks this
                                // load-more complete.
                                if (isRefresh) {
                                    adapter!!.data.clear()
                                    this@SearchTeamForArrangeMatchActivity.teamList.clear()
                                    this@SearchTeamForArrangeMatchActivity.teamList.addAll(teamList)
                                    adapter!!.setNewData(teamList)
                                    adapter!!.setEnableLoadMore(true)
                                } else {
                                    adapter!!.addData(teamList)
                                    adapter!!.loadMoreComplete()
                                }
                                if (lastResponse != null) {
                                    if (lastResponse!!.hasPage()) {
                                        // A nextPage of 0 marks the last page: if the response for
                                        // page 2 carries nextPage 0, loadMoreEnd(true) shows the
                                        // end state.
                                        if (lastResponse!!.page.nextPage == 0L) {
                                            adapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }
                            binding.l.isRefreshing = false
                            isDataLoaded = true
                            requestInProgress = false
                            val listSize = this@SearchTeamForArrangeMatchActivity.teamList.size
                        } else {
                            // An empty page ends load-more. When the very first page is empty,
                            // adapter is still null, the ?. call does nothing and binding.j stays
                            // hidden.
                            isDataLoaded = true
                            requestInProgress = false
                            adapter?.loadMoreEnd(true)
                        }
                    }
                    binding.h.visibility = View.GONE
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    // endregion
    // region Helper Function
    private fun setupViews() {
        binding.c.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_qr_code_green_18, this), null, null, null)
        binding.k.c.hint = resources.getString(R.string.search_by_team_name)
        binding.d.visibility = View.VISIBLE
        binding.f.visibility = View.VISIBLE
        binding.b.visibility = View.GONE
        // The pull gesture on binding.l is turned off; its isRefreshing is still reset to false in
        // the search callback.
        binding.l.isEnabled = false
        binding.k.e.visibility = View.VISIBLE
        binding.m.visibility = View.VISIBLE
        binding.g.visibility = View.VISIBLE
        binding.j.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color_old))
        binding.i.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color_old))
        binding.j.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // On a tap, teamId is read from the activity's adapter at the tapped position and sent as
        // a string with isArrangeMatch true.
        binding.j.addOnItemTouchListener( object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (adapter != null) {
                    if (adapter.data.size > 0 && position >= 0) {
                        val intent = Intent(this@SearchTeamForArrangeMatchActivity, TeamDetailProfileActivity::class.java)
                        intent.putExtra("teamId", this@SearchTeamForArrangeMatchActivity.adapter!!.data[position].teamId.toString())
                        intent.putExtra("isArrangeMatch", true)
                        startActivity(intent)
                    }
                }
            }
        })
        binding.d.setPadding(0, 0, 0, 0)
        binding.i.setPadding(0, 0, 0, 0)
    }

    private fun resetSearch() {
        // When v.l2 on the current text returns true, the search_validation message is shown and
        // no search is sent.
        if (v.l2(binding.k.c.text.toString())) {
            val message = getString(R.string.search_validation)
            g.A(this@SearchTeamForArrangeMatchActivity, message)
            return
        }
        // Clearing and notifying before the adapter is dropped empties the visible list at once.
        // With adapter null, the next callback creates a new one, and isDataLoaded false makes
        // searchTeams show binding.h.
        teamList.clear()
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        requestInProgress = false
        isDataLoaded = false
        adapter = null
        searchTeams(null, null, false)
    }

    // endregion
    // region Activity Overrides
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first team in the Selected Team list is used; an empty list opens nothing.
        if (resultCode == RESULT_OK && requestCode == barcodeRequestCode) {
            if (data == null) return
            if (data.hasExtra("Selected Team")) {
                val intent = Intent(this, TeamDetailProfileActivity::class.java)
                val results = data.extras?.getParcelableArrayList<Team>("Selected Team")
                if (results!!.size > 0) {
                    intent.putExtra("teamId", results[0].pk_teamID.toString())
                    intent.putExtra("isArrangeMatch", true)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setupViews and setupListeners, which both read it.
        binding = g7.c(layoutInflater)
        setContentView(binding.b())
        setupViews()
        setupListeners()
    }

    override fun onDestroy() {
        // Cancelling searchTimer drops a pending search, so resetSearch does not run after the
        // activity is destroyed.
        searchTimer?.cancel()
        timer.cancel()
        super.onDestroy()
    }

    // endregion
    // region Callbacks
    // region Load More
    override fun onLoadMoreRequested() {
        // region Search
        if (!requestInProgress && isDataLoaded) {
            if (lastResponse != null && lastResponse!!.hasPage()) {
                if (lastResponse!!.page.hasNextPage()) {
                    val nextPage = lastResponse!!.page.nextPage
                    val dateTime = lastResponse!!.page.datetime
                    searchTeams(nextPage, dateTime, false)
                    return
                }
            }
        }
        // Otherwise endLoadMore runs after 1500 ms, and it ends load-more only if isDataLoaded is
        // true by then.
        Handler().postDelayed({ endLoadMore() }, 1500)
        // endregion
    }

    // endregion
    // endregion
    // region Listeners
    private fun setupListeners() {
        // Search Edit Text
        binding.k.c.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event -> onSearchEditorAction(view, actionId, event) })
        binding.k.c.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Typing abc schedules a search. Deleting back to ab hides the list here, and
            // afterTextChanged cancels the pending task.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length <= 2) {
                    binding.j.visibility = View.GONE
                    binding.k.e.setImageResource(R.drawable.ic_clear_enabled)
                }
            }

            override fun afterTextChanged(s: Editable) {
                binding.k.c.text.toString()
                // Each edit cancels the previous task, so quickly typing abcd starts a single
                // search 1500 ms after the d.
                searchTimer?.cancel()
                searchTimer = Timer()
                if (s.toString().length > 2) {
                    binding.h.visibility = View.VISIBLE
                    binding.j.visibility = View.GONE
                    searchTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's background thread, so resetSearch,
                            // which touches views, is posted to the UI thread.
                            runOnUiThread { resetSearch() }
                        }
                    }, searchDelayMillis)
                } else {
                    binding.h.visibility = View.GONE
                }
            }
        })

        binding.k.e.setOnClickListener { view -> onClearClicked(view) }
        // QR code scan
        binding.c.setOnClickListener { view -> onBarcodeClicked(view) }
    }

    private var timer: Timer = Timer()
    /**
     * Handed to the adapter on the first page; resetSearch and the refresh branch clear and refill
     * it, and later pages are added through adapter.addData.
     */
    private val teamList = ArrayList<ArrangeMatchTeamData>()

    // endregion
}
