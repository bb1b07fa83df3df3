/*
 * Shows a searchable, paged list of the players of one club in one association, lets the user pick
 * several, and returns them to the caller. onCreate reads the association and club ids from the
 * intent extras, wires the listeners, and initRecyclerView starts the first fetch. Each
 * fetchPlayers callback either builds a new ClubPlayerAdapter over the shared players list (when
 * lastResponse is null) or appends a page to the current adapter. lastResponse, canLoadMore and
 * fetchGeneration are shared by the callback, the load-more handler and the search watcher. A
 * search first clears lastResponse so that the next reply rebuilds the list.
 */
package com.norvirex.norvirex.association

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayers
import com.microsoft.clarity.o7.n3
import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so that the adapter, once registered on binding.f, calls
 * onLoadMoreRequested when the list reaches its end.
 */
class SelectClubPlayersActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var binding: n3
    var adapter: ClubPlayerAdapter? = null
    var selectedTeam: Team? = null
    /**
     * A null value means the next reply starts a fresh list and adapter. Otherwise it holds the
     * page cursor used to request the following page.
     */
    private var lastResponse: BaseResponse? = null
    private val pageSize = 3
    /**
     * Incremented on every request; each callback captures its own value and drops its reply if a
     * newer request has started since.
     */
    private var fetchGeneration = 0
    /**
     * Cleared when a request starts and set again after its reply, on both error and success; it
     * gates both paging and the delayed loadMoreEnd.
     */
    var canLoadMore = false
    var requestInProgress = false
    val players = ArrayList<TeamPlayers>()
    var clubId = "0"
    var associationId = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = n3.c(layoutInflater)
        setContentView(binding.b())
        val actionbar = supportActionBar!!
        actionbar.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_players)

        // The result of v.A2 decides whether binding.h or binding.d starts visible; only the else
        // branch also shows the done button binding.b.
        if (com.microsoft.clarity.z6.v.A2(this)) {
            binding.d.b().visibility = View.INVISIBLE
            binding.h.b().visibility = View.VISIBLE
        } else {
            binding.d.b().visibility = View.VISIBLE
            binding.b.visibility = View.VISIBLE
        }

        binding.g.visibility=View.GONE
        binding.i.b().visibility = View.VISIBLE
        binding.i.c.hint = getString(R.string.search_by_name)
        binding.b.text = getString(R.string.btn_done)

        // A missing extra yields an empty string, not the "0" default.
        associationId = intent.extras?.getString("association_id") ?: ""

        clubId = intent.extras?.getString("extra_club_id") ?: ""

        setupListeners()
        initRecyclerView()
    }


    /**
     * Passing true hides the list binding.f and shows the binding.h panel with the given text;
     * passing false reverses this.
     */
    fun showEmptyState(showState: Boolean, text: String?) {
        if (showState) {
            binding.h.h.setImageResource(R.drawable.teams_blank_state)
            binding.h.m.visibility = View.GONE
            binding.h.j.setText(text)

            binding.h.b.visibility = View.GONE
            binding.h.b.setText(getString(R.string.btn_start_video))

            binding.f.visibility = View.GONE
            binding.h.b().visibility = View.VISIBLE
        } else {
            binding.h.b().visibility = View.GONE
            binding.f.visibility = View.VISIBLE
        }
    }

    /**
     * A null page means the first page; when paging, page and datetime come from
     * lastResponse.page.
     */
    fun fetchPlayers(page: Long?, datetime: Long?) {
        canLoadMore = false
        requestInProgress = true
        val generation = ++fetchGeneration
        var searchText: String? = null

        // The field's text is sent only when non-empty; otherwise the search parameter is null.
        if (binding.i.c.text.length > 0) {
            searchText = binding.i.c.text.toString()
        }
        com.microsoft.clarity.d7.a.b(
            "get_association_players", NorviRex.apiService.getAssociationPlayers(
                com.microsoft.clarity.z6.v.m4(this@SelectClubPlayersActivity),
                NorviRex.getInstance().accessToken2,
                associationId,
                clubId,
                searchText, page, datetime
            )
            , object : com.microsoft.clarity.d7.n() {
                override fun a(err: ErrorResponse?, response: BaseResponse?) {
                    // Replies to requests superseded by a later fetch are ignored.
                    if (generation != fetchGeneration) return
                    binding.e.visibility = View.GONE
                    binding.f.visibility = View.VISIBLE
                    // On error, paging is re-enabled and load-more is ended; rows already listed
                    // stay, and only an empty list is replaced by the error message.
                    if (err != null) {
                        canLoadMore = true
                        requestInProgress = false
                        com.microsoft.clarity.xl.e.b("getAssociationPlayers err $err")
                        if (adapter != null) adapter!!.loadMoreEnd(true)
                        if (players.size > 0) return

                        showEmptyState(true, err.message)
                        binding.f.visibility = View.GONE
                        return
                    }


                    val player = ArrayList<TeamPlayers>()
                    try {
                        // A first-page request discards the players collected so far.
                        if (page == null) {
                            players.clear()
                        }
                        val newItems = ArrayList<TeamPlayers?>()
                        val members = response!!.jsonArray
                        com.microsoft.clarity.xl.e.b("get Team member >> 1 $members")

                        // Runs after the screen opens or after a search change. It builds a new
                        // adapter that replaces the previous one, and it skips malformed rows one
                        // by one.
                        if (lastResponse == null) {
                            lastResponse = response
                            players.clear()

                            if (members != null) {
                                showEmptyState(false, "")
                                for (i in 0 until members.length()) {
                                    try {
                                        val playerProfile = TeamPlayers()
                                        playerProfile.setMemberData(members.getJSONObject(i))
                                        players.add(playerProfile)
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            // The adapter wraps the same players instance, so the clear and add
                            // calls above are what it shows.
                            adapter = ClubPlayerAdapter(
                                R.layout.raw_player_horizontal,
                                players,
                                this@SelectClubPlayersActivity
                            )
                            adapter!!.multiSelectMode = true
                            adapter!!.setEnableLoadMore(true)

                            binding.f.adapter = adapter
                            adapter!!.setOnLoadMoreListener(
                                this@SelectClubPlayersActivity, binding.f
                            )

                            // A reply without page info has no further pages, so load-more is
                            // closed right away.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }


                        } else {
                            // Append path: a reply without an array throws here, the outer catch
                            // swallows it, and canLoadMore is still set true below.
                            lastResponse = response
                            for (i in 0 until members!!.length()) {
                                try {
                                    val playerProfile = TeamPlayers()
                                    playerProfile.setMemberData(members.getJSONObject(i))
                                    newItems.add(playerProfile)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }


                            adapter?.addData(newItems)
                            adapter?.loadMoreComplete()

                            if (lastResponse != null && lastResponse!!.hasPage()) {
                                // A nextPage of 0L marks the last page; for example, a reply with
                                // nextPage 0 closes load-more after its rows are added.
                                if (lastResponse!!.page.nextPage == 0L) {
                                    adapter?.loadMoreEnd(true)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    // If nothing is listed after processing, the no-data message is shown in place
                    // of the list.
                    if (players.size == 0) {
                        if (player.size == 0) {
                            showEmptyState(true, getString(R.string.no_player_data_found))

                        }

                    }

                    canLoadMore = true
                }
            })
    }

    private fun initRecyclerView() {
        binding.f.layoutManager = LinearLayoutManager(this)
        if (intent != null) {
            selectedTeam = intent.extras?.get("Selected Team") as Team?

            fetchPlayers(null, null)
        }
    }

    /**
     * Fetches only when the previous reply has arrived and the page info reports a next page.
     * Otherwise it waits 1.5 s and ends load-more.
     */
    override fun onLoadMoreRequested() {
        com.microsoft.clarity.xl.e.b("onLoadMoreRequested")
        if ((canLoadMore && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage())) {
            fetchPlayers(
                lastResponse!!.page.nextPage,
                lastResponse!!.page.datetime
            )
        } else {
            // If a fetch starts during the 1500 ms delay, canLoadMore is false by then and the end
            // call is skipped.
            Handler().postDelayed({
                if (canLoadMore)
                    adapter!!.loadMoreEnd(true)
            }, 1500)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            com.microsoft.clarity.z6.v.a2(this, binding.i.c)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupListeners() {
        // Acts only once an adapter exists and its selectedPlayers is non-null; the selection goes
        // back under "Selected Player" with RESULT_OK.
        binding.b.setOnClickListener {
            if (adapter != null && adapter!!.selectedPlayers != null) {
                com.microsoft.clarity.z6.v.a2(this, binding.i.c)

                val intent = Intent()
                intent.putExtra("Selected Player", adapter!!.selectedPlayers)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        binding.f.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Selection handling is delegated to the adapter's onPlayerClick, and the done
                // button is shown after any tap.
                val player = this@SelectClubPlayersActivity.adapter!!.getItem(position) as TeamPlayers
                this@SelectClubPlayersActivity.adapter!!.onPlayerClick(view, player, position)
                binding.b.visibility = View.VISIBLE
            }
        })
        binding.i.c.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // A search starts only above 2 characters: "ab" triggers no fetch, while "abc"
                // does. Lengths 1 and 2 leave the current results in place. Clearing the field
                // reloads the unfiltered list and calls v.a2.
                if (binding.i.c.text.length > 2) {
                    lastResponse = null
                    fetchPlayers(null, null)


                } else if (binding.i.c.text.toString().length == 0) {
                    lastResponse = null
                    fetchPlayers(null, null)
                    com.microsoft.clarity.z6.v.a2(this@SelectClubPlayersActivity, binding.i.c)
                }
            }
        })

        binding.i.c.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                com.microsoft.clarity.z6.v.a2(this@SelectClubPlayersActivity, binding.i.c)
                return@OnEditorActionListener true
            }
            false
        })
    }
}
