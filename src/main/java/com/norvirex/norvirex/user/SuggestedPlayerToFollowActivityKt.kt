/*
 * Shows a list of popular players that the user can follow or unfollow, then sends them on to the
 * association or news feed screen. onCreate calls initViews, which reads the intent extras, wires
 * the row click handling and starts loadPopularCricketers. PopularCricketersCallback fills the
 * shared players list and builds playerAdapter. A follow-button tap goes through toggleFollow, and
 * FollowPlayerCallback then flips isFollow on that list entry and refreshes its row. Both exits
 * clear the task and forward the same new_user and cityId extras.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.PopularPlayerAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.u3
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

import org.json.JSONArray

import retrofit2.Call

class SuggestedPlayerToFollowActivityKt: BaseActivity() {

    private lateinit var binding: u3
    /**
     * This list is shared by PopularCricketersCallback, which refills it, the child-click handler,
     * which indexes it by adapter position, and the adapter built over it.
     */
    val players = arrayListOf<Player>()
    /**
     * This is assigned only when the load callback receives a non-null array. FollowPlayerCallback
     * reads it, so it must be set before any follow result arrives.
     */
    lateinit var playerAdapter: PopularPlayerAdapter
    /**
     * isNewUser and cityId are filled from the launching intent in initViews. They are passed
     * unchanged to whichever screen this activity opens next.
     */
    var isNewUser = false
        private set
    var cityId: Int = 0
        private set

    /**
     * Passes the player's name into the follow-nudge message and registers onNudgeDialogClick as
     * the click handler.
     */
    private fun showFollowNudge(playerName: String) {
        v.b(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_player, playerName),
            getString(R.string.sure),
            getString(R.string.not_now),
            ::onNudgeDialogClick
        )
    }

    /**
     * Only the two button ids are handled. A click on any other view id does nothing.
     */
    private fun onNudgeDialogClick(view: View) {
        Intent()
        when (view.id) {
            R.id.btnPositive -> v.Z3(this)
            // When the negative button is chosen, the current time in milliseconds is stored under
            // the last-nudge-time key.
            R.id.btnNegative -> r.f(
                this,
                com.microsoft.clarity.z6.b.m
            ).q("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
        }
    }

    /**
     * Back does not return to the previous screen. It starts AssociationMainActivity in a cleared
     * task and finishes this one.
     */
    override fun onBackPressed() {
        val intent = Intent(this@SuggestedPlayerToFollowActivityKt, AssociationMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("new_user", isNewUser)
        intent.putExtra("cityId", cityId)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set as the content view before initViews runs, because initViews
        // reads binding fields.
        binding = u3.c(layoutInflater)
        setContentView(binding.b())
        q.a(this)
        title = getString(R.string.title_follow_cricketer)
        supportActionBar!!.elevation = 0f;
        initViews()
        // currentUser!! throws when there is no current user. That exception is caught and only
        // printed, so the screen still opens.
        try {
            q.a(this).b(
                "follow_cricketer_screen_visit",
                "item_name",
                NorviRex.getApp().currentUser!!.name,
                "item_id",
                "" + NorviRex.getApp().currentUser!!.userId
            );
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initViews() {
        // If the extras are missing, new_user defaults to true and cityId defaults to 0.
        isNewUser = this.intent.getBooleanExtra("new_user", true)
        cityId = this.intent.getIntExtra("cityId", 0)
        binding.g.visibility = View.VISIBLE
        binding.c.visibility = View.GONE
        binding.m.visibility = View.VISIBLE
        binding.m.text = getText(R.string.populare_player_follow_help)
        // This control leaves for the news feed. Back leaves for the association screen.
        binding.b.setOnClickListener { openNewsFeed() }

        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.k.layoutManager = layoutManager
        binding.k.isNestedScrollingEnabled = false
        // Taps on a whole row are ignored. Only taps on child views inside a row are handled, in
        // onItemChildClick.
        binding.k.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // The position comes from the adapter, and the adapter was built over this same
                // list, so the index matches the tapped row.
                val player = players.get(position)
                when (view!!.id) {
                    R.id.btnFollow -> {
                        // When the user is logged out, the login message is passed to g.H and the
                        // handler returns, so no request is sent.
                        if (NorviRex.getApp()
                                .isUserLoggedOut
                        ) {
                            g.H(
                                this@SuggestedPlayerToFollowActivityKt,
                                getString(R.string.please_login_msg)
                            )
                            return
                        }
                        // A player already followed (isFollow 1) needs confirmation first. Only
                        // the positive button goes on to toggleFollow.
                        if (player.isFollow == 1) {
                            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                                when (which) {
                                    DialogInterface.BUTTON_POSITIVE -> {
                                        dialog.dismiss()
                                        toggleFollow(player, position)
                                    }
                                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                                }
                            }
                            v.B3(
                                this@SuggestedPlayerToFollowActivityKt,
                                getString(R.string.following),
                                getString(R.string.alert_msg_unfollow, player.name),
                                getString(R.string.unfollow),
                                getString(R.string.btn_cancel),
                                dialogClickListener, true
                            )
                        } else {
                            // For any isFollow value other than 1, toggleFollow runs at once with
                            // no confirmation.
                            toggleFollow(player, position)
                        }

                    }
                    R.id.imgPlayerLogo ->{
                        // Tapping the player logo passes the player's photo field to v.J3.
                        v.J3(this@SuggestedPlayerToFollowActivityKt, player.photo)
                    }
                }
            }
        })
        loadPopularCricketers()

    }

    /**
     * These two tags match the tags used when the follow and list requests are started. Renaming
     * one requires renaming the other.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("follow-player")
        com.microsoft.clarity.d7.a.a("get_popular_cricketers")
        super.onStop()
    }

    private fun openNewsFeed() {
        val intentHome = Intent(this@SuggestedPlayerToFollowActivityKt, NewsFeedActivity::class.java)
        intentHome.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intentHome.putExtra("new_user", isNewUser)
        intentHome.putExtra("cityId", cityId)
        startActivity(intentHome)
        finish()
    }

    /**
     * A null player is ignored. Otherwise the request is chosen by isFollow: 0 sends followPlayer,
     * and any other value sends unfollowPlayer.
     */
    fun toggleFollow(player: Player?, position: Int) {
        if (player == null)
            return

        val playerId = player!!.pkPlayerId
        val paramJson = PlayerIdRequest(playerId.toString())
        val call: Call<JsonObject>
        if (player.isFollow == 0) {
            call = NorviRex.apiClient.followPlayer(
                v.m4(this@SuggestedPlayerToFollowActivityKt),
                NorviRex.getApp().accessToken, paramJson
            )
            // The event is logged only for a follow, not an unfollow. A failure in logging is
            // printed and does not stop the request.
            try {
                q.a(this@SuggestedPlayerToFollowActivityKt).b(
                    "Follow_Cricketers", "destination",
                    "player", "destinationId", ""+player.id);
            } catch (e: Exception) {
                e.printStackTrace();
            }

        } else {
            call = NorviRex.apiClient.unfollowPlayer(
                v.m4(this@SuggestedPlayerToFollowActivityKt),
                NorviRex.getApp().accessToken, paramJson
            )
        }

        // The callback receives the same player object and position. It changes that object in
        // place once the call succeeds.
        com.microsoft.clarity.d7.a.b("follow-player",
            call, FollowPlayerCallback(player,position,this@SuggestedPlayerToFollowActivityKt)
        )
    }

    /**
     * This is a nested class, not an inner one. It holds the activity explicitly so it can reach
     * playerAdapter and showFollowNudge.
     */
    private class FollowPlayerCallback(
        private val player: Player,
        private val position: Int,
        private val activity: SuggestedPlayerToFollowActivityKt
    ) : n() {
        override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
            // On an error the callback logs it and returns. isFollow is left as it was, so the row
            // keeps its old state.
            if (err != null) {
                e.b("err $err")
                return
            }
            val jsonObject = baseResponse!!.data as JsonObject
            e.b("jsonObject $jsonObject")

            // The state flips locally only after success. For example, isFollow 1 becomes 0 after
            // a confirmed unfollow, and 0 becomes 1 after a follow.
            player.isFollow = if (player.isFollow == 1) {
                0
            } else {
                1
            }

            activity.playerAdapter.setData(position, player)
            activity.playerAdapter.notifyItemChanged(position)
            // The follow message, and possibly the nudge, appear only after a follow. The nudge
            // also requires v.B2 to return true.
            if (player.isFollow == 1) {
                g.G(activity, "", activity.getString(R.string.follow_player_msg))
                if (v.B2(activity)) {
                    activity.showFollowNudge(player.name)
                }
            }
        }
    }

    /**
     * The value returned by v.O3 is handed to the callback, which passes it to v.b2 once the
     * response arrives.
     */
    private fun loadPopularCricketers() {
        val dialog = v.O3(this@SuggestedPlayerToFollowActivityKt, true)
        com.microsoft.clarity.d7.a.b("get_popular_cricketers",
            NorviRex.apiClient.getPopularCricketers(
                v.m4(this@SuggestedPlayerToFollowActivityKt),
                NorviRex.getApp().accessToken
            ), PopularCricketersCallback(dialog,this)
        )
    }

    /**
     * This callback is also nested, not inner. It needs the activity to reach players, binding and
     * the navigation extras.
     */
    private class PopularCricketersCallback(
        private val dialog: Dialog,
        private val activity: SuggestedPlayerToFollowActivityKt
    ) : n() {
        override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
            // This call runs first, before the error check, so it happens on both the failure path
            // and the success path.
            v.b2(dialog)
            var jsonArray: JSONArray? = null
            if (err != null) {
                e.b("err $err")
                // On failure continue to the association screen, falling back to the news feed
                try {
                    val intent = Intent(activity, AssociationMainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("new_user", activity.isNewUser)
                    intent.putExtra("cityId", activity.cityId)
                    activity.startActivity(intent)
                    activity.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val intentHome = Intent(activity, NewsFeedActivity::class.java)
                    intentHome.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    intentHome.putExtra("new_user", activity.isNewUser)
                    intentHome.putExtra("cityId", activity.cityId)
                    activity.startActivity(intentHome)
                    activity.finish()
                }
                return
            }


            if (baseResponse != null)
                jsonArray = baseResponse.jsonArray
            e.b("get_popular_cricketers$jsonArray")

            // The list is cleared before it is refilled so that repeated loads do not duplicate
            // players. A null array leaves the list empty and does not assign a new adapter.
            activity.players.clear()
            var player: Player
            if (jsonArray != null) {

                for (i in 0 until jsonArray.length()) {
                    player = Player(jsonArray.getJSONObject(i), true)
                    activity.players.add(player)
                }
                // The adapter is rebuilt on each successful load over the shared players list and
                // then attached to binding.k.
                activity.playerAdapter = PopularPlayerAdapter(
                        R.layout.raw_popular_player_to_follow, activity.players,activity
                )
                activity.binding.k.adapter = activity.playerAdapter

            }
        }
    }
}
