/*
 * Shows a paged list of grounds from getAssociationGrounds, lets the user search it, and opens a
 * ground's detail screen on tap. onCreate wires the search watcher, starts the first unfiltered
 * load through loadGrounds and attaches the click handler. Each response's JSON array becomes
 * BookGroundModel rows, which either seed a new adapter or are appended to the current one.
 * lastResponse keeps the paging data that onLoadMoreRequested reads to pick the next page. Both
 * load paths and the search watcher share the isLoaded and isLoading flags and the adapter field;
 * setting adapter to null makes the next response build a fresh adapter instead of appending.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.model.BookGroundModel
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.d7.q
import com.microsoft.clarity.o7.b7
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray

/**
 * Registered as the adapter's load-more listener, so reaching the end of the list calls
 * onLoadMoreRequested.
 */
class GroundListingActivityKt : ScreenCaptureActivity(),
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Null until a successful page arrives; the search code resets it to null so the next response
     * builds a new adapter rather than appending.
     */
    private var adapter: GroundListingAdapterKt? = null
    /**
     * Last successful response; its page data decides whether more pages exist and which page
     * number and datetime to request next.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * False while a request is open and true once it finishes, successfully or not;
     * onLoadMoreRequested refuses to page while it is false.
     */
    private var isLoaded = false
    /**
     * Set true only by loadGrounds while its request is open; onLoadMoreRequested also refuses to
     * page while it is true.
     */
    private var isLoading = false

    private lateinit var binding: b7
    /**
     * Backing list for the adapter that loadGrounds creates; it is cleared and refilled on a first
     * load or a refresh.
     */
    private val groundList = ArrayList<BookGroundModel>()
    /**
     * Non-empty while a search is active, which routes paging to loadAssociationGrounds;
     * onTextChanged empties it when v.l2 accepts the new text.
     */
    private var searchText = ""
    /**
     * Kept so onDestroy can cancel the watcher's pending timer.
     */
    private var searchWatcher: SearchWatcher? = null


    /**
     * Ends load-more only when no request is open, because a load started during the delay would
     * otherwise be cut off.
     */
    private fun endLoadMore() {
        if (isLoaded) {
            adapter?.loadMoreEnd(true)
        }
    }

    /**
     * Fetches grounds filtered by the current text of binding.f; pageNo and dateTime are null for
     * the first page and come from lastResponse.page when paging.
     */
    private fun loadAssociationGrounds(pageNo: Long?, dateTime: Long?) {
        if (!isLoaded) {
            binding.k.visibility = View.VISIBLE
        }
        // Blocks onLoadMoreRequested until the callback below sets it back.
        isLoaded = false
        val call =
            NorviRex.apiService.getAssociationGrounds(
                v.m4(this@GroundListingActivityKt),
                NorviRex.getInstance().accessToken2,
                q.a,
                binding.f.text.toString(), pageNo,
                dateTime
            )
        a.b("get-association-grounds", call, object : n() {
            override fun a(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                binding.k.visibility = View.GONE
                binding.l.visibility = View.VISIBLE
                // On error the request still counts as finished, so paging is not stuck; the
                // message is shown and binding.l is hidden again.
                if (errorResponse != null) {
                    isLoaded = true
                    e.c("searchGroundListing Error:$errorResponse")
                    g.A(
                        this@GroundListingActivityKt,
                        errorResponse.message
                    )
                    binding.l.visibility = View.GONE
                    return
                }
                lastResponse = baseResponse
                try {
                    // A body that is not a JSON array throws into the catch, leaving the list
                    // unchanged while the flags below are still reset.
                    val data = baseResponse!!.data.toString()
                    val groundObj = JSONArray(data)
                    e.b("searchGround:$groundObj")
                    val list: ArrayList<BookGroundModel> = ArrayList()
                    for (i in 0 until groundObj.length()) {

                        list.add(BookGroundModel(groundObj.getJSONObject(i), true))
                    }
                    // A null adapter means a new search: the list gets a fresh layout manager and
                    // an adapter holding only this page.
                    if (adapter == null) {
                        groundList.addAll(list)
                        binding.l.layoutManager =
                            LinearLayoutManager(
                                this@GroundListingActivityKt, LinearLayoutManager.VERTICAL, false
                            )
                        adapter = GroundListingAdapterKt(
                            this@GroundListingActivityKt, R.layout.raw_book_ground, list
                        )
                        binding.l.adapter = adapter
                        adapter?.setOnLoadMoreListener(
                            this@GroundListingActivityKt,
                            binding.l
                        )

                        // A response without page info has nothing more to load, so the load-more
                        // footer ends at once.
                        if (lastResponse != null && !lastResponse!!.hasPage()) {
                            adapter?.loadMoreEnd(true)
                        }
                    } else {
                        // A later page: rows are appended, the footer returns to idle, and it ends
                        // if the response has no page info.
                        adapter?.addData(list)
                        adapter?.loadMoreComplete()
                        if (lastResponse != null && !lastResponse!!.hasPage()) {
                            adapter?.loadMoreEnd(true)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached after success or a parse failure, so a later scroll can request another
                // page.
                isLoading = false
                isLoaded = true
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        v.P(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = b7.c(layoutInflater)
        setContentView(binding.b())

        binding.v.visibility = View.VISIBLE
        binding.g.visibility = View.GONE

        // Throws if the activity's theme supplies no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.grounds)

        // The watcher is attached before the first load so edits are caught from the start.
        setupSearchListener()
        loadGrounds(null,null,false)
        setupItemClick()
    }

    /**
     * Pages only when no load is open, the last one finished, and lastResponse has a next page.
     * Example: nextPage 2 with searchText "abc" calls loadAssociationGrounds(2, datetime); with
     * empty searchText it calls loadGrounds(2, datetime, false). Every other case falls through
     * and ends load-more after 1500 ms.
     */
    override fun onLoadMoreRequested() {
        if (!isLoading && isLoaded && lastResponse != null && lastResponse!!.hasPage()) {
            if (lastResponse!!.page.hasNextPage()) {
                val pageNo = lastResponse!!.page.nextPage
                if (searchText.isNotEmpty()) {
                    loadAssociationGrounds(pageNo, lastResponse!!.page.datetime)
                } else {
                    loadGrounds(pageNo, lastResponse!!.page.datetime,false)
                }
                return
            }
        }
        // endLoadMore rechecks isLoaded when the delay expires, so a load that started meanwhile
        // keeps the footer open.
        val handler = Handler()
        handler.postDelayed({ endLoadMore() }, 1500L)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow goes through onBackPressed, so it gets the same v.P step as the back key.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showEmptyState(show: Boolean, message: String?) {
        if (!show) {
            binding.t.b().visibility = View.GONE
        } else {
            // The cast requires binding.t's root to sit in a RelativeLayout, or it throws
            // ClassCastException; the 10 is a top margin in pixels.
            val params = binding.t.b().layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 10, 0, 0) // Set left, top, right, and bottom margins
            binding.t.b().layoutParams = params
            binding.t.b().visibility = View.VISIBLE
            binding.t.h.visibility = View.VISIBLE
            binding.t.h.setImageResource(R.drawable.ecosystem_blank_state)
            binding.t.m.text = message
            binding.t.j.visibility = View.GONE
            binding.t.b.visibility = View.VISIBLE
            binding.t.b.text = getString(R.string.reset_filter)
        }
    }

    /**
     * Fetches an unfiltered page of grounds. With isRefresh true and an existing adapter, the rows
     * are replaced instead of appended.
     */
    private fun loadGrounds(pageNo: Long?, dateTime: Long?, isRefresh: Boolean) {


        if(!isLoaded)
            binding.k.visibility = View.VISIBLE
        isLoaded = false
        isLoading = true


        // Same endpoint as the search, called without the text argument.
        val awardService = NorviRex.apiService.getAssociationGrounds(v.m4(this), NorviRex.getInstance().accessToken2, q.a, pageNo, dateTime)
        a.b("get-award-list",  awardService, object : n() {
            override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                binding.k.visibility = View.GONE
                // The footer is marked failed and both flags are reset, so paging can be tried
                // again.
                if (error != null) {
                    e.b("err $error")
                    g.A(this@GroundListingActivityKt, error.message)
                    adapter?.loadMoreFail()
                    isLoaded = true
                    isLoading = false
                    return
                }
                try {
                    val data = baseResponse!!.data.toString()
                    val jData = JSONArray(data)
                    // lastResponse changes only after the data parses as a JSON array.
                    lastResponse = baseResponse

                    val list = ArrayList<BookGroundModel>()
                    e.b("JSON DATA:$jData")
                    // An empty array leaves the adapter and list untouched, so an empty first page
                    // with no adapter shows no empty state.
                    if (jData.length() > 0) {

                        for (i in 0 until jData.length()) {
                            list.add(BookGroundModel(jData.getJSONObject(i),true))
                        }

                        // On the first page groundList is cleared and refilled, then the adapter
                        // is built on it with load-more enabled.
                        if (adapter == null) {
                            groundList.clear()
                            groundList.addAll(list)
                            binding.l.layoutManager =
                                LinearLayoutManager(
                                    this@GroundListingActivityKt, LinearLayoutManager.VERTICAL, false
                                )
                            adapter = GroundListingAdapterKt(
                                this@GroundListingActivityKt, R.layout.raw_book_ground, groundList
                            )
                            adapter!!.setEnableLoadMore(true)
                            binding.l.adapter = adapter

                            adapter!!.setOnLoadMoreListener(this@GroundListingActivityKt, binding.l)

                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // A refresh clears both the adapter's data and groundList, then hands
                            // the new page to the adapter.
                            if (isRefresh) {
                                adapter!!.data.clear()
                                groundList.clear()
                                groundList.addAll(list)
                                adapter!!.setNewData(list)
                                adapter!!.setEnableLoadMore(true)
                            } else {
                                adapter!!.addData(list)
                                adapter!!.loadMoreComplete()
                            }

                            // In this branch the end is detected by nextPage equal to 0, not by
                            // missing page info.
                            if (lastResponse != null && lastResponse!!.hasPage()) {
                                if (lastResponse!!.page.nextPage == 0L) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                        isLoaded = true
                        isLoading = false
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // Runs after success, an empty array or a parse error. An adapter holding 0 rows
                // shows error_book_ground; an adapter with 5 rows, or no adapter at all, hides the
                // empty state.
                isLoaded = true
                if (adapter != null) {
                    if (adapter!!.data.size == 0) {
                        (getString(R.string.error_book_ground)).also { showEmptyState(true, it) }
                    } else
                        showEmptyState(false, "")
                } else
                    showEmptyState(false, "")
                isLoading = false
            }
        })
    }

    /**
     * Opens BookGroundDetailActivity for the tapped row with its groundId and name, plus 0.0 for
     * both coordinates.
     */
    fun setupItemClick() {
        binding.l.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                e.b("Data is:${adapter?.data?.getOrNull(position)?.groundId}")
                // The guard checks the list given by the click listener, but the extras are read
                // from the adapter field at the same position.
                if (baseQuickAdapter != null && baseQuickAdapter.data.size > 0 && position >= 0  ) {
                    val i = Intent(this@GroundListingActivityKt, BookGroundDetailActivity::class.java)
                    i.putExtra("groundId", adapter?.data!![position].groundId)
                    i.putExtra("title", adapter?.data!![position].name)
                    i.putExtra("key_eco_latitude",0.0)
                    i.putExtra("key_eco_longitude",0.0)
                    startActivity(i)
                }
            }
        })

    }

    /**
     * The watcher is kept in a field so onDestroy can cancel it.
     */
    fun setupSearchListener() {
        val watcher = SearchWatcher()
        searchWatcher = watcher
        binding.f.addTextChangedListener(watcher)
    }

    override fun onDestroy() {
        // Cancelling the timer drops any scheduled SearchTask, so it does not run after the
        // activity is gone.
        searchWatcher?.cancel()
        super.onDestroy()
    }

    // Debounces search input before querying association grounds
    private inner class SearchWatcher : TextWatcher {
        /**
         * Each edit restarts this wait, so typing "a", "b", "c" within 1500 ms gives one search
         * for "abc".
         */
        private val delayMillis = 1500L

        private var timer: Timer? = Timer()

        fun cancel() {
            timer?.cancel()
        }

        override fun afterTextChanged(editable: Editable) {
            // A cancelled Timer rejects new tasks, so a fresh one is created before scheduling.
            timer!!.cancel()
            timer = Timer()
            // Views are switched immediately for text longer than two characters, before the
            // debounced search runs.
            if (editable.toString().length > 2) {
                binding.k.visibility = View.VISIBLE
                binding.l.visibility = View.GONE
            }else{
                binding.l.visibility = View.VISIBLE
                binding.k.visibility = View.GONE
            }
            // The task runs on the Timer's background thread and moves to the UI thread in
            // SearchTask.
            timer!!.schedule(SearchTask(editable), delayMillis)
        }

        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        /**
         * Runs before afterTextChanged. When v.l2 accepts the text, the search is dropped: the
         * adapter is nulled, searchText is emptied, and loadGrounds reloads the first page as a
         * refresh.
         */
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            e.b("OnTextChanged --> " + charSequence.toString().length)
            if (v.l2(charSequence.toString())) {
                adapter = null
                searchText = ""
                if (v.l2(charSequence.toString())) {
                    loadGrounds(null, null,true)
                }
            }
        }

        /**
         * Holds the field's Editable itself, so when it runs it reads the text as it is then.
         */
        private inner class SearchTask(private val s: Editable) : TimerTask() {
            override fun run() {
                // Timer tasks run off the main thread, and the views may only be touched on it.
                runOnUiThread { performSearch(s) }
            }

            private fun performSearch(text: Editable) {
                // Needs at least 3 characters: "ab" does nothing, "abc" searches. Nulling adapter
                // gives the results a new adapter, and isLoaded false blocks paging until they
                // arrive.
                if (text.toString().length > 2) {
                    searchText = binding.f.text.toString()
                    adapter?.notifyDataSetChanged()
                    isLoading = false
                    isLoaded = false
                    adapter = null
                    loadAssociationGrounds(null, null)
                }
            }
        }
    }
}
