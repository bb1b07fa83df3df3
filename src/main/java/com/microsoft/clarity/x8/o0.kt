/*
 * Loads players page by page from the contacts-to-follow request into one shared list that
 * FollowsAdapter draws, and lets the user follow a row from its button. P appends each answer to
 * the list, first emptying it on a refresh, then redraws and shows or hides the empty text. follow
 * sends followPlayer for one player and marks that row followed only when the server accepts it.
 * Both request callbacks stop early once the fragment is detached.
 */
package com.microsoft.clarity.x8

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.FollowsAdapter
import com.norvirex.norvirex.model.Player
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.z6.v

/**
 * The connections screen's Follow tab: the user's phone contacts who play on the app
 * (getContactsToFollow), each with a follow action (followPlayer). P loads the list; a refresh starts it
 * again from the first page.
 */
class o0 : Fragment() {

    /**
     * The adapter is built on this same list object, so rows added by P show once a notify call
     * runs.
     */
    private val players = ArrayList<Player>()
    private var adapter: FollowsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_connections_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvConnectionsList)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = FollowsAdapter(activity, R.layout.raw_player_follow, players)
        // A tap sends a request only from btnFollow on a row whose isFollow is 0; taps on already
        // followed rows do nothing.
        adapter!!.setOnItemChildClickListener { _, child, position ->
            if (child.id == R.id.btnFollow && players[position].isFollow == 0) {
                follow(players[position], position)
            }
        }
        recyclerView.adapter = adapter
    }

    /**
     * Loads the contacts to follow: page and datetime as the server pages them (null for the first
     * page); isRefresh empties the list first.
     */
    fun P(page: Long?, datetime: Long?, isRefresh: Boolean) {
        val context = activity ?: return
        val call = NorviRex.apiService.getContactsToFollow(v.m4(context), NorviRex.getInstance().accessToken2, page, datetime)
        com.microsoft.clarity.d7.a.b("get_contacts_to_follow", call, object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                // The answer can come after the fragment is removed; stopping here keeps getString
                // and the list from being used on a detached fragment.
                if (!isAdded) {
                    return
                }
                // The list is emptied when the answer arrives, not when the request starts, so old
                // rows stay visible during a refresh; a failed refresh leaves the list empty.
                if (isRefresh) {
                    players.clear()
                }
                if (err == null) {
                    val data = response?.jsonArray
                    if (data != null) {
                        for (i in 0 until data.length()) {
                            players.add(Player(data.getJSONObject(i)))
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
                // The text is set on every answer but shows only when the list is empty: a failed
                // later page keeps the rows and hides the error, while a failed first page shows
                // err.message.
                showEmpty(if (err != null) err.message else getString(R.string.connections_no_contacts_to_follow))
            }
        })
    }

    private fun showEmpty(message: String?) {
        val tvEmpty = view?.findViewById<TextView>(R.id.tvConnectionsEmpty) ?: return
        tvEmpty.text = message
        tvEmpty.visibility = if (players.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun follow(player: Player, position: Int) {
        val context = activity ?: return
        val call = NorviRex.apiService.followPlayer(v.m4(context), NorviRex.getInstance().accessToken2,
            PlayerIdRequest(player.pkPlayerId.toString()))
        com.microsoft.clarity.d7.a.b("follow_contact", call, object : n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    v.T3(activity, err.message, 1, false)
                    return
                }
                // The row is marked followed only after the server succeeds, and only that row is
                // redrawn.
                player.isFollow = 1
                adapter?.notifyItemChanged(position)
            }
        })
    }
}
