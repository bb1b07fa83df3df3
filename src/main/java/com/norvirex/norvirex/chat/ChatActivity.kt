/*
 * Runs a one-to-one chat screen between the signed-in user and another player. initData reads the
 * ids and the daily conversation limit, derives conversationId, and then loads the first page of
 * messages, fetching the other player's profile first when the intent did not carry one.
 * LoadMessagesCallback and onMessageReceived both tag each message body and add it to the list.
 * Older pages go in at the top and live messages go at the bottom. onResume registers the two
 * broadcast receivers and schedules the chat connection, and onPause undoes all three. A null
 * adapter means no list has been built yet, and several methods branch on that.
 */
package com.norvirex.norvirex.chat

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.adapter.ChatAdapter
import com.norvirex.norvirex.chat.model.ChatUserMessage
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.tournament.DeleteReasonBottomSheetFragmentKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.g0
import com.microsoft.clarity.z6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

class ChatActivity : ScreenCaptureActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The other participant. It comes from extra_player's playerId or the int extra "playerId",
     * and it is passed to every per-player API call.
     */
    private var playerId: Int = 0
    /**
     * The signed-in user's id, read in initData from getCurrentUser().
     */
    private var userId: Int = 0
    /**
     * Set in initData from v.h0(playerId, userId). It is the key for subscribing, connecting and
     * disconnecting, the suffix of the publish topic, and a parameter of the message, page and
     * delete calls.
     */
    private var conversationId: Long = 0
    /**
     * Starts at 10, and initData overwrites it from the pref
     * "pref_key_config__daily_chat_conversation_limit" with 10 as the fallback. onSendClick and
     * the first-page error path both compare the stored daily count against it.
     */
    private var dailyConversationLimit: Int = 10
    /**
     * The latest successful page response. Its page.nextPage and page.datetime are the arguments
     * for the next older-page request, and page.nextPage == 0 removes the header.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from fetchChatMessages until the callback or onStop clears it. Both load-more entry
     * points refuse to start a request while it is set.
     */
    private var isLoading: Boolean = false
    /**
     * Kept only so that onStop can dismiss the first-page progress dialog when it abandons that
     * request.
     */
    private var firstPageDialog: Dialog? = null
    /**
     * Set by onStop when a first page was still loading, and consumed by onStart to ask for the
     * page again.
     */
    private var reloadOnStart = false

    /**
     * Read by the long-click handler, so that only messages whose e() equals this id offer
     * deletion.
     */
    fun getChatUserId(): Int = userId

    fun getPlayerId(): Int = playerId
    /**
     * Assigned only in LoadMessagesCallback, and only to true after a page with a JSON array. Both
     * load-more paths require it.
     */
    private var hasMore: Boolean = false
    /**
     * Null until the first page arrives or the first live message comes in.
     * ClearConversationCallback resets it to null, so the next response rebuilds it and
     * onSendClick applies the daily limit again.
     */
    private var adapter: ChatAdapter? = null
    /**
     * Profile of the other user, taken from the intent or from fetchPlayerProfile. Its
     * isChatStarted, isAccepted, isBlocked, isBlockedByOther and requestStatus flags select the UI
     * state in updateActionButtons and the block menu label.
     */
    var player: ChatUserMessage? = null
        get() = field
        set(value) {
            field = value
        }
    /**
     * Backing list handed to ChatAdapter. addAll is used here only while adapter is null; older
     * pages are inserted through adapter.addData.
     */
    private val messageList: ArrayList<com.microsoft.clarity.j7.a> = arrayListOf()
    /**
     * Filled from the "isFromSource" extra and sent as the "source" value of the "final_msg_send"
     * event. If that extra holds null, Kotlin's toString() on the null makes this the text "null".
     */
    private var source: String = ""
    private lateinit var binding: g0
    /**
     * The no-argument Handler binds to the creating thread's looper, here the main thread, so the
     * runnable runs on the UI thread.
     */
    private val chatHandler = Handler()
    /**
     * Posted 2000 ms after each onResume. If the app's chat client is not connected, it connects
     * with conversationId and userId; otherwise it only subscribes to this conversation.
     */
    private val chatConnectRunnable = Runnable {
        if (!NorviRex.getApp().isChatConnected()) {
            NorviRex.getApp().connectChatClient(true, conversationId, userId.toLong())
        } else {
            NorviRex.getApp().subscribeChatConversation(conversationId)
        }
    }

    /**
     * Listens on the local action "intent_filter_mqtt_data". Only the prefix of the topic is
     * compared with topicChatConversation, so the conversation id at the end of the topic is not
     * checked here. A missing "extra_topic" makes topic!! throw.
     */
    private val mqttReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val message = intent.getStringExtra("extra_mqtt_msg")
            if (topic!!.startsWith(NorviRex.getApp().topicChatConversation))
                onMessageReceived(message)
        }
    }
    /**
     * Listens on "intent_filter_mqtt_publish_notify". A true "extra_status" (false when absent)
     * empties binding.g; otherwise the not-sent string is passed to g.H.
     */
    private val statusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            val status = intent.getBooleanExtra("extra_status", false)
            if (status) binding.g.setText("") else g.H(this@ChatActivity, getString(R.string.error_msg_not_sent))
        }
    }

    /**
     * The binding has to exist before initData and bindListeners run, because both write to its
     * views. The toolbar title is blanked and the chat title text goes on binding.v.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = g0.c(layoutInflater)
        setContentView(binding.b())
        setSupportActionBar(binding.r)
        title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.v.text = getString(R.string.title_chat_activity)
        initData()
        bindListeners()
    }

    /**
     * Passes playerId to v.a3; the two trailing arguments are null.
     */
    fun onAvatarClick(view: View) {
        v.a3(this, playerId, null, null)
    }

    /**
     * Uses the same block/unblock rule as the menu item: it unblocks only when player is known and
     * isBlocked == 1. Otherwise it asks for confirmation before blocking.
     */
    fun onBlockToggleClick(view: View) {
        if (player != null && player?.isBlocked == 1) unblockUser() else showBlockDialog()
    }

    fun onUnblockClick(view: View) {
        unblockUser()
    }

    fun onAcceptClick(view: View) {
        acceptChatRequest()
    }

    fun onProfileClick(view: View) {
        openPlayerProfile()
    }

    fun onDeleteConversationClick(view: View) {
        showDeleteConversationDialog()
    }

    /**
     * When v.A2(this) is false, only the no-internet string goes to v.T3. With adapter null (no
     * messages shown yet), the stored count for key suffix v.i0() is checked first. With a limit
     * of 10, a count of 10 stops the send, while a count of 9 becomes 10 before publishing.
     */
    fun onSendClick(view: View) {
        if (v.A2(this)) {
            if (adapter == null) {
                val chatLimitPref = r.f(this, b.m)
                val conversationCount = chatLimitPref.h("key_daily_chat_conversation_count-" + v.i0(), 0)
                if (conversationCount >= dailyConversationLimit) {
                    v.T3(this, getString(R.string.error_daily_new_conversation_limit, dailyConversationLimit.toString()), 1, true)
                    return
                } else if (NorviRex.getApp().isChatConnected() && !v.l2(binding.g.text.toString())) {
                    // The counter goes up only when the connection and blank-text checks below
                    // will pass, so a rejected send does not use up one of the day's
                    // conversations.
                    chatLimitPref.p("key_daily_chat_conversation_count-" + v.i0(), conversationCount + 1)
                }
            }

            // Nothing is added to the list here. The published message shows up only when it comes
            // back through mqttReceiver into onMessageReceived, which also clears the input for
            // the sender's own messages.
            if (!NorviRex.getApp().isChatConnected()) {
                v.T3(this, getString(R.string.error_chat_mqtt_not_connected), 1, true)
            } else if (!v.l2(binding.g.text.toString())) {
                val gson = Gson()
                val msg = com.microsoft.clarity.j7.a()

                msg.o(userId)
                msg.r(playerId)
                // trim { it <= ' ' } strips spaces and control characters at both ends. The blank
                // check just above uses the untrimmed text.
                msg.q(binding.g.text.toString().trim { it <= ' ' })
                msg.l(v.l0())
                msg.t(com.microsoft.clarity.j7.a.t.a())
                msg.k(conversationId)
                val uniqIdDevice = v.m4(this)
                msg.n(uniqIdDevice)
                val uniqIdMsg = v.W0(true)
                msg.p(uniqIdMsg)
                // The topic is the shared prefix followed by conversationId, which is the same
                // prefix mqttReceiver filters on.
                msg.s(NorviRex.getApp().topicChatConversation + conversationId)
                NorviRex.getApp().publishChatMessage(gson.toJson(msg), conversationId)

                try {
                    // The event call is wrapped so that a failure there is printed and does not
                    // undo the publish that already happened.
                    q.a(this).b("final_msg_send", "source", source)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                v.T3(this, getString(R.string.error_chat_text_blank), 1, true)
            }
        } else {
            v.T3(this, getString(R.string.alert_no_internet_found), 1, true)
        }
    }

    /**
     * The dialog from showBlockDialog routes all its buttons here, and only btnAction leads to
     * blockUser.
     */
    fun onBlockConfirmClick(view: View) {
        if (view.id == R.id.btnAction) {
            blockUser()
        }
    }

    /**
     * position is the adapter data index captured when the long-press opened the dialog. It is
     * carried through to MessageDeleteCallback unchanged.
     */
    fun onDeleteMessageConfirmClick(uniqueIdMsg: String, position: Int, view: View) {
        if (view.id == R.id.btnAction) {
            deleteMessage(uniqueIdMsg, position)
        }
    }

    fun onDeleteConversationConfirmClick(view: View) {
        if (view.id == R.id.btnAction) {
            deleteConversation()
        }
    }

    /**
     * "Not now" stores the current time under key_last_notification_dialog_nudge_time and then
     * calls v.O. "Sure" calls v.Z3 and logs "turn_on_noti_chat".
     */
    fun onNudgeDialogClick(view: View) {
        when (view.id) {
            R.id.btnNegative -> {
                r.f(this, b.m).q("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
                v.O(this)
            }
            R.id.btnPositive -> {
                v.Z3(this)
                try {
                    q.a(this).b("turn_on_noti_chat")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun bindListeners() {
        binding.v.setOnClickListener { onAvatarClick(it) }
        binding.c.setOnClickListener { onBlockToggleClick(it) }
        binding.e.setOnClickListener { onUnblockClick(it) }
        binding.b.setOnClickListener { onAcceptClick(it) }
        binding.f.setOnClickListener { onProfileClick(it) }
        binding.d.setOnClickListener { onDeleteConversationClick(it) }
        binding.i.setOnClickListener { onSendClick(it) }
        binding.g.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The counter uses the untrimmed length, so "hi " shows "3/280". The watcher only
                // displays the 280; it does not limit the input.
                binding.t.text = buildString {
                    append(binding.g.length())
                    append("/280")
                }
                // Whitespace-only text resets the counter to R.string.char_count and switches
                // binding.i and binding.m to the gray resources; any other text gets the green
                // ones.
                if (binding.g.text.toString().trim { it <= ' ' }.isEmpty()) {
                    binding.t.setText(R.string.char_count)
                    binding.i.setImageResource(R.drawable.ic_send_gray)
                    binding.m.setBackgroundResource(R.drawable.round_corner_72797f_border_trans_bg_r_22)
                } else {
                    binding.i.setImageResource(R.drawable.ic_send_green)
                    binding.m.setBackgroundResource(R.drawable.round_corner_14b393_border_trans_bg_r_22)
                }
            }

            override fun beforeTextChanged(char: CharSequence, start: Int, count: Int, after: Int) {
                // Receives the text as it was before the edit. When that old text was blank, the
                // gray state is applied early, and afterTextChanged settles the final state.
                if (char.toString().trim { it <= ' ' }.isEmpty()) {
                    binding.t.setText(R.string.char_count)
                    binding.i.setImageResource(R.drawable.ic_send_gray)
                    binding.m.setBackgroundResource(R.drawable.round_corner_72797f_border_trans_bg_r_22)
                }
            }

            override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * The event is logged before the request. Success ends the screen from BlockUserCallback, so
     * nothing after this call updates the UI.
     */
    private fun blockUser() {
        try {
            q.a(this).b("block_user_from_chat")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dialog = v.O3(this, true)
        val call = NorviRex.apiService.blockChatUser(v.m4(this), NorviRex.getApp().getAccessToken2(), playerId)
        com.microsoft.clarity.d7.a.b("left_team", call, BlockUserCallback(dialog, this))
    }

    /**
     * A nested, not inner, class, so it holds the activity explicitly. On error it passes
     * err.message to g.A and returns. On success it passes the response's "message" to v.T3 and
     * finishes with RESULT_OK.
     */
    private class BlockUserCallback(val dialog: Dialog, val activity: ChatActivity) : com.microsoft.clarity.d7.n() {
        override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
            dialog.apply { v.b2(this) }
            err?.let {
                com.microsoft.clarity.xl.e.b("err $err")
                g.A(activity, err.message)
                return
            }

            // The !! assumes that a callback without an error always carries a response; if both
            // are null it throws here.
            val JSON = baseResponse!!.jsonObject
            com.microsoft.clarity.xl.e.b("JSON $JSON")
            try {
                v.T3(activity, JSON.optString("message"), 2, true)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun showBlockDialog() {
        // This dialog and the two below share the v.E3 argument shape. Only the texts and the
        // click target differ, and each target acts only on btnAction.
        v.E3(this, getString(R.string.block_user), getString(R.string.alert_msg_block_chat), "", true, 1, getString(R.string.btn_block), getString(R.string.btn_cancel), View.OnClickListener { onBlockConfirmClick(it) }, false)
    }

    private fun showDeleteMessageDialog(uniqueIdMsg: String, position: Int) {
        v.E3(this, getString(R.string.delete_message), getString(R.string.alert_msg_delete_message), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), View.OnClickListener { onDeleteMessageConfirmClick(uniqueIdMsg, position, it) }, false)
    }

    private fun showDeleteConversationDialog() {
        v.E3(this, getString(R.string.delete_conversation), getString(R.string.alert_msg_delete_conversation), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_no_do_not), View.OnClickListener { onDeleteConversationConfirmClick(it) }, false)
    }

    /**
     * uniqueIdMsg is the message's f() value, which the long-click handler checked as non-blank
     * before opening the dialog.
     */
    private fun deleteMessage(uniqueIdMsg: String, position: Int) {
        val dialog = v.O3(this, true)
        val call = NorviRex.apiService.deleteChatMessage(v.m4(this), NorviRex.getApp().getAccessToken2(), uniqueIdMsg, conversationId)
        com.microsoft.clarity.d7.a.b("left_team", call, MessageDeleteCallback(dialog, this, position))
    }

    private class MessageDeleteCallback(val dialog: Dialog, val activity: ChatActivity, val position: Int) : com.microsoft.clarity.d7.n() {
        override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
            dialog.apply { v.b2(this) }
            err?.let {
                com.microsoft.clarity.xl.e.b("err $err")
                g.A(activity, err.message)
                return
            }

            val data = baseResponse!!.data as JsonObject
            com.microsoft.clarity.xl.e.b("JSON $data")
            try {
                // Nothing is removed on success. The message is only marked with m(1) and its row
                // is redrawn, so it stays in place.
                val message = activity.adapter?.data?.get(position)
                message!!.m(1)
                val isDate = activity.adapter?.isHeaderViewAsFlow!!
                // The load-more header shifts item positions by one
                if (isDate) {
                    // Example: data index 3 with the load-more header present redraws adapter row
                    // 4.
                    activity.adapter!!.notifyItemChanged(position + 1)
                } else {
                    activity.adapter!!.notifyItemChanged(position)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On success the list is emptied and the adapter dropped, so the reload goes through the
     * first-page branch of LoadMessagesCallback. That branch builds a new adapter and re-adds the
     * header when the response has paging.
     */
    private fun deleteConversation() {
        val dialog = v.O3(this, true)
        val call = NorviRex.apiService.deleteChatConversation(v.m4(this), NorviRex.getApp().getAccessToken2(), conversationId)
        com.microsoft.clarity.d7.a.b("left_team", call, ClearConversationCallback(dialog, this))
    }

    private class ClearConversationCallback(val dialog: Dialog, val activity: ChatActivity) : com.microsoft.clarity.d7.n() {
        override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
            dialog.apply { v.b2(this) }
            err?.let {
                com.microsoft.clarity.xl.e.b("err $err")
                g.A(activity, err.message)
                return
            }

            // The cast assumes the data is a JsonObject; the value is only logged.
            val data = baseResponse!!.data as JsonObject
            com.microsoft.clarity.xl.e.b("JSON $data")
            try {
                activity.messageList.clear()
                activity.adapter?.notifyDataSetChanged()
                // Dropping the adapter also makes the next onSendClick count against the daily
                // conversation limit again.
                activity.adapter = null
                activity.fetchChatMessages(null, null)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Showing sets binding.o to visible with a white background, the blank-chat image, the given
     * message and binding.o.e hidden. Hiding only sets binding.o to GONE.
     */
    private fun showEmptyState(isShow: Boolean, msg: String) {
        if (isShow) {
            binding.o.b().visibility = View.VISIBLE
            binding.o.b().setBackgroundResource(R.color.white)
            binding.o.c.setImageResource(R.drawable.chat_blank_stat)
            binding.o.d.text = msg
            binding.o.e.visibility = View.GONE
        } else {
            binding.o.b().visibility = View.GONE
        }
    }

    /**
     * Inflates against binding.q's parent without attaching, so the header gets layout params from
     * that parent. count is not read.
     */
    private fun createLoadMoreView(count: Int, listener: View.OnClickListener): View {
        val inflater = layoutInflater
        val parent = binding.q.parent
        val v = inflater.inflate(R.layout.raw_load_more_chat_view, parent as ViewGroup, false)
        v.setOnClickListener(listener)
        return v
    }

    /**
     * Runs only when the intent had no extra_player. Errors are just logged, so on failure no page
     * is requested and the screen stays without messages.
     */
    private fun fetchPlayerProfile() {
        val call = NorviRex.apiService.getPlayerProfileMini(v.m4(this), NorviRex.getApp().getAccessToken2(), playerId)

        com.microsoft.clarity.d7.a.b("get_player_profile_mini", call,
                object : com.microsoft.clarity.d7.n() {
                    override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                        err?.let {
                            com.microsoft.clarity.xl.e.b("err $err")
                            return
                        }
                        try {
                            val jsonResult = baseResponse!!.jsonObject
                            com.microsoft.clarity.xl.e.b("getPlayerProfileApi $jsonResult")
                            val gson = Gson()
                            // player must be set before fetchChatMessages, because the first-page
                            // branch passes it into the new ChatAdapter.
                            player = gson.fromJson(jsonResult.toString(), ChatUserMessage::class.java)
                            binding.v.text = player?.name
                            invalidateOptionsMenu()

                            fetchChatMessages(null, null)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
        )
    }

    /**
     * Two steps: fetch the report reasons, then show the bottom sheet from ReportReasonsCallback.
     * The event is logged by the menu handler after this call.
     */
    private fun reportUser() {
        val dialog = v.O3(this, true)
        val call = NorviRex.apiService.getReportUserReasons(v.m4(this), NorviRex.getApp().getAccessToken2())
        com.microsoft.clarity.d7.a.b("getReportUserReasons", call, ReportReasonsCallback(dialog, this))
    }

    private class ReportReasonsCallback(val dialog: Dialog, val activity: ChatActivity) : com.microsoft.clarity.d7.n() {
        override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
            dialog.apply { v.b2(this) }
            err?.let {
                com.microsoft.clarity.xl.e.b("err $err")
                g.A(activity, err.message)
                return
            }
            try {
                val JSON = baseResponse?.jsonObject
                com.microsoft.clarity.xl.e.b("getReportUserReasons $JSON")
                // Each reason maps "value" to the id and "title" to the name, and starts
                // unchecked. A missing or empty array leaves the list empty, and no sheet is
                // shown.
                val reasons = JSON?.optJSONArray("reasons")
                val playerReportList = arrayListOf<FilterModel>()
                if (reasons != null) {
                    if (reasons.length() > 0) {
                        for (i in 0 until reasons.length()) {
                            playerReportList.add(FilterModel().apply {
                                setId(reasons.optJSONObject(i).optString("value"))
                                setName(reasons.optJSONObject(i).optString("title"))
                                setCheck(false)
                            })
                        }
                    }
                }
                if (playerReportList.size > 0) {
                    DeleteReasonBottomSheetFragmentKt.newInstance().apply {
                        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        title = JSON?.optString("header_title")
                        description = JSON?.optString("header_description")
                        assistanceText = JSON?.optString("footer_title")
                        contactPhone = JSON?.optString("footer_contact_no")
                        restrictedMessage = JSON?.optString("error_message")
                        reasonType = "REPORT_CHAT_USER"
                        // Inside apply the receiver is the fragment, so the activity's playerId is
                        // reached through the labelled outer callback.
                        reportUserId = this@ReportReasonsCallback.activity.playerId
                        options = playerReportList
                        isCancelable = true
                    }.show(activity.supportFragmentManager, "fragment_alert")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null lastPage means the first page. Only the first page shows a progress dialog, and that
     * dialog is saved for onStop. Older pages pass lastResponse's nextPage and datetime, and every
     * request asks for 15 messages.
     */
    private fun fetchChatMessages(lastPage: Long?, datetime: Long?) {
        var dialog: Dialog? = null
        if (lastPage == null) dialog = v.O3(this, true)
        if (lastPage == null) firstPageDialog = dialog
        isLoading = true
        val call = NorviRex.apiService.getUserChat(v.m4(this), NorviRex.getApp().getAccessToken2(), conversationId, lastPage, datetime, 15)

        com.microsoft.clarity.d7.a.b("get_user_chat", call, LoadMessagesCallback(lastPage, dialog, this))
    }

    private class LoadMessagesCallback(val lastPage: Long?, val dialog: Dialog?, val activity: ChatActivity) : com.microsoft.clarity.d7.n() {
        override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
            // Only the first page created a dialog, so only it is dismissed. isLoading is cleared
            // before the error check so that either outcome releases load-more.
            if (lastPage == null) v.b2(dialog)
            activity.isLoading = false
            err?.let {
                com.microsoft.clarity.xl.e.b("err $err")
                // An error on an older page is dropped silently, and the current list and header
                // stay as they are.
                if (lastPage != null) return
                // Any first-page error, including for an empty or new conversation, shows the empty state
                // with the server's message. The daily-limit check below then decides whether the
                // input bar stays visible.
                activity.showEmptyState(true, err.message)
                val chatLimitPref = r.f(activity, b.m)
                val conversationCount = chatLimitPref.h("key_daily_chat_conversation_count-" + v.i0(), 0)
                com.microsoft.clarity.xl.e.b("dailyConversationCount $conversationCount")
                if (conversationCount >= activity.dailyConversationLimit) {
                    // When today's count has reached the limit, binding.s shows the limit text and
                    // binding.l is hidden. Otherwise binding.l is shown and binding.s, binding.j
                    // and binding.n are hidden.
                    activity.binding.s.text = activity.getString(R.string.error_daily_new_conversation_limit, activity.dailyConversationLimit.toString())
                    activity.binding.l.visibility = View.GONE
                    activity.binding.s.visibility = View.VISIBLE
                } else {
                    activity.binding.s.visibility = View.GONE
                    activity.binding.j.visibility = View.GONE
                    activity.binding.n.visibility = View.GONE
                    activity.binding.l.visibility = View.VISIBLE
                }
                return
            }

            try {
                activity.binding.l.visibility = View.VISIBLE
                // Assigned before parsing, so the first-page check below always sees a non-null
                // response and effectively tests only hasPage().
                activity.lastResponse = baseResponse
                val chatArray = baseResponse!!.jsonArray
                if (chatArray != null) {
                    com.microsoft.clarity.xl.e.b("JSON DATA CHAT $chatArray")
                    val list = arrayListOf<com.microsoft.clarity.j7.a>()
                    val gson = Gson()
                    for (i in 0 until chatArray.length()) {
                        val chatObject = chatArray.getJSONObject(i)
                        val chat = gson.fromJson(chatObject.toString(), com.microsoft.clarity.j7.a::class.java)
                        // A message whose h() equals playerId gets t.a() and any other gets t.b().
                        // onMessageReceived makes the same choice by comparing e() with userId.
                        if (chat.h() == activity.playerId)
                            chat.t(com.microsoft.clarity.j7.a.t.a())
                        else
                            chat.t(com.microsoft.clarity.j7.a.t.b())

                        val chatBody = chat.g()!!
                        // split(" ") breaks on single spaces, so a size above 1 means the body
                        // contains at least one space. "a  b" splits into three parts, one of them
                        // empty.
                        val tempArrayString = chatBody.split(" ")

                        // The first matching branch wins. The order is: phone on the whole body,
                        // phone on the words, email on the body, email on the words, website on
                        // the words, website on the body. A body that matches both phone and email
                        // is tagged MOBILE_NUMBER. A body that matches none keeps whatever tag it
                        // was parsed with.
                        when {
                            v.K2(chatBody) -> {
                                chat.j("MOBILE_NUMBER")
                            }
                            tempArrayString.size > 1 && v.h4(tempArrayString) -> {
                                chat.j("MOBILE_NUMBER")
                            }
                            v.j2(chatBody) -> {
                                chat.j("EMAIL_ADDRESS")
                            }
                            tempArrayString.size > 1 && v.g4(tempArrayString) -> {
                                chat.j("EMAIL_ADDRESS")
                            }
                            tempArrayString.size > 1 && v.i4(tempArrayString) -> {
                                chat.j("WEBSITE")
                            }
                            v.M2(chatBody) -> {
                                chat.j("WEBSITE")
                            }
                        }

                        list.add(chat)
                    }

                    // First page, or a rebuild after the conversation was cleared. The load-more
                    // header goes in only when the response carries paging.
                    if (activity.adapter == null) {
                        activity.messageList.addAll(list)
                        activity.adapter = ChatAdapter(activity, activity.messageList, activity.player)
                        activity.binding.q.adapter = activity.adapter
                        if (activity.lastResponse == null || activity.lastResponse!!.hasPage()) {
                            val customLoadMoreView = activity.createLoadMoreView(0, View.OnClickListener {
                                activity.onLoadMoreHeaderClick(it)
                            })
                            // This flag mirrors whether the header is present.
                            // MessageDeleteCallback uses it to shift row positions, and
                            // onLoadMoreHeaderClick clears it when removing the header.
                            activity.adapter?.isHeaderViewAsFlow = true
                            activity.adapter!!.addHeaderView(customLoadMoreView)
                        }
                        // false keeps the first page from triggering markPlayerRead or
                        // blockPlayer. Only onMessageReceived passes true.
                        activity.updateActionButtons(false)
                    } else {
                        // Older messages are inserted at index 0 so they sit above the current
                        // ones. A nextPage of 0 means nothing older remains, so the header is
                        // removed.
                        activity.adapter?.addData(0, list)
                        activity.adapter!!.loadMoreComplete()

                        if (activity.lastResponse != null && activity.lastResponse!!.hasPage()) {
                            if (activity.lastResponse!!.page.nextPage == 0L) {
                                activity.adapter?.isHeaderViewAsFlow = false
                                activity.adapter!!.removeAllHeaderView()
                            }
                        }
                    }
                    activity.hasMore = true
                    // The empty state is driven only by messageList, and is hidden again by the
                    // first live message in onMessageReceived.
                    if (activity.messageList.size == 0) {
                        activity.showEmptyState(true, activity.getString(R.string.empty_chat_msg_blank))
                    }
                    activity.isLoading = false
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    private fun initData() {
        // Everything later depends on the order here. The limit, userId and playerId must be set
        // before conversationId is derived, and conversationId must be set before any fetch.
        val chatLimitPref = r.f(this, b.m)
        dailyConversationLimit = chatLimitPref.h("pref_key_config__daily_chat_conversation_limit", 10)
        userId = NorviRex.getApp().getCurrentUser().userId
        if (intent.hasExtra("extra_player")) {
            player = intent.extras?.getParcelable("extra_player")
            // With extra_player present, a missing playerId throws here. Without it, extras!!
            // throws when there are no extras at all, and getInt returns 0 when "playerId" is
            // absent.
            playerId = player?.playerId!!
            binding.v.text = player?.name
            invalidateOptionsMenu()
        } else {
            playerId = intent.extras!!.getInt("playerId")
        }
        if (intent.hasExtra("extra_message"))
            // A prefilled "extra_message" goes straight into binding.g, which also runs the text
            // watcher set up later in bindListeners.
            binding.g.setText(intent.extras?.getString("extra_message") ?: "")

        if (intent.hasExtra("isFromSource")) {
            source = intent.extras?.getString("isFromSource").toString()
        }
        conversationId = v.h0(playerId, userId)


        val mLayoutManager = LinearLayoutManager(this)
        // stackFromEnd lays items out from the bottom of binding.q, so a short conversation sits
        // at the bottom.
        mLayoutManager.stackFromEnd = true
        binding.q.layoutManager = mLayoutManager
        binding.q.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }

            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemLongClick(adapter, view, position)
                // Only the user's own messages (e() equal to the user's id) with a non-blank f()
                // and i() == 0 offer the delete dialog; long-presses on anything else do nothing.
                val message = this@ChatActivity.adapter?.data?.get(position)
                if (message != null && message.e() == getChatUserId()) {
                    if (!v.l2(message.f()!!) && message.i() == 0)
                        showDeleteMessageDialog(message.f()!!, position)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Acts on the tag set at parse time, read back through c(). Multi-word bodies pass
                // the words to v.K1, v.I1 or v.L1, while single-word bodies use the whole text.
                if (view?.id == R.id.tvMsg) {
                    val message = this@ChatActivity.adapter?.data?.get(position)
                    val tempArrayString = message!!.g()!!.split(" ")

                    if (!v.l2(message.c())) {
                        if (message.c() == "MOBILE_NUMBER") {
                            try {
                                var intent: Intent? = null
                                if (tempArrayString.size > 1)
                                    // ACTION_DIAL only prefills the dialer and places no call. Any
                                    // exception while starting it, such as a device without a
                                    // dialer, leads to the device-not-supported string.
                                    intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:" + v.K1(tempArrayString)) }
                                else
                                    intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:" + message.g()) }
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                g.A(this@ChatActivity, getString(R.string.error_device_not_supported))
                            }
                        } else if (message.c() == "EMAIL_ADDRESS") {
                            if (tempArrayString.size > 1)
                                v.F(this@ChatActivity, v.I1(tempArrayString), "", "")
                            else
                                v.F(this@ChatActivity, message.g()!!, "", "")
                        } else if (message.c() == "WEBSITE") {
                            var url: String = if (tempArrayString.size > 1) v.L1(tempArrayString) else message.g()!!
                            if (!url.lowercase(Locale.ROOT).contains("http://") && !url.lowercase(Locale.ROOT).contains("https://")) {
                                url = "http://$url"
                            }
                            v.V2(this@ChatActivity, url)
                        }
                    }
                }
            }
        })

        // With a known player the first page loads immediately. Otherwise fetchPlayerProfile loads
        // the page after setting player.
        if (player != null) {
            fetchChatMessages(null, null)
        } else {
            fetchPlayerProfile()
        }
    }

    /**
     * Called from mqttReceiver with the raw broadcast text. Bad JSON throws JSONException, which
     * is caught and printed, and the message is dropped. The tagging rules match
     * LoadMessagesCallback.
     */
    fun onMessageReceived(message: String?) {
        com.microsoft.clarity.xl.e.b("onMatchChat chatObject $message")
        try {
            val jsonObj = JSONObject(message)
            val gson = Gson()
            val chat = gson.fromJson(jsonObj.toString(), com.microsoft.clarity.j7.a::class.java)

            val tempChatBody = chat.g()!!
            val tempArrayString = tempChatBody.split(" ")


            when {
                v.K2(tempChatBody) -> {
                    chat.j("MOBILE_NUMBER")
                }
                tempArrayString.size > 1 && v.h4(tempArrayString) -> {
                    chat.j("MOBILE_NUMBER")
                }
                v.j2(tempChatBody) -> {
                    chat.j("EMAIL_ADDRESS")
                }
                tempArrayString.size > 1 && v.g4(tempArrayString) -> {
                    chat.j("EMAIL_ADDRESS")
                }
                tempArrayString.size > 1 && v.i4(tempArrayString) -> {
                    chat.j("WEBSITE")
                }
                v.M2(tempChatBody) -> {
                    chat.j("WEBSITE")
                }
            }


            // Seeing the user's own message marks the chat as started on the local player object,
            // which changes the branch updateActionButtons takes.
            if (chat.e() == userId) {
                player?.isChatStarted = 1
                chat.t(com.microsoft.clarity.j7.a.t.a())
            } else {
                chat.t(com.microsoft.clarity.j7.a.t.b())
            }
            // The first live message in an empty screen builds the adapter without a load-more
            // header. Later messages are appended at the bottom with addData.
            if (adapter == null) {
                messageList.add(chat)
                adapter = ChatAdapter(this, messageList, player)
                binding.q.adapter = adapter
                showEmptyState(false, "")
            } else {
                adapter!!.addData(chat)
                showEmptyState(false, "")
            }

            if (chat.e() == NorviRex.getApp().getCurrentUser().userId) {
                binding.g.setText("")
            }

            // A list size of exactly one is read as the first message of the conversation. Only
            // then does updateActionButtons run with isRead true.
            if (messageList.size == 1) {
                updateActionButtons(true)
            }
            // Scrolls to the last row, counting any header.
            binding.q.scrollToPosition(adapter!!.itemCount - 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the next older page when every guard passes. Otherwise the header is removed for
     * good, which also happens when it is tapped while a request is still running.
     */
    fun onLoadMoreHeaderClick(view: View) {
        if (!isLoading && hasMore && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            fetchChatMessages(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
            return
        }
        adapter?.isHeaderViewAsFlow = false
        adapter!!.removeHeaderView(view)
    }

    /**
     * The response is only logged, and the UI is not changed on success or failure.
     */
    fun markPlayerRead() {
        val call = NorviRex.apiService.markPlayerRead(v.m4(this), NorviRex.getApp().getAccessToken2(), playerId)
        com.microsoft.clarity.d7.a.b("left_team", call, MarkReadCallback())
    }

    private class MarkReadCallback : com.microsoft.clarity.d7.n() {
        override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
            err?.let {
                com.microsoft.clarity.xl.e.b("err $err")
                return
            }

            // The cast assumes the data is a JsonObject; the value is only logged.
            val data = baseResponse!!.data as JsonObject
            com.microsoft.clarity.xl.e.b("JSON $data")
        }
    }

    /**
     * The branches are checked in order, and a null player fails every comparison and lands in the
     * last branch. A started but unaccepted chat hides binding.l and shows binding.s. With isRead
     * true, that branch also calls markPlayerRead when requestStatus is 0 and blockPlayer
     * otherwise.
     */
    fun updateActionButtons(isRead: Boolean) {

        if (player?.isChatStarted == 1 && player?.isAccepted == 0) {
            binding.l.visibility = View.GONE
            binding.s.visibility = View.VISIBLE
            v.c2(this@ChatActivity)
            if (isRead) {
                if (player?.requestStatus == 0) {
                    markPlayerRead()
                } else {
                    blockPlayer()
                }
            }

        } else if (player?.isChatStarted == 0 && player?.isAccepted == 0) {
            binding.l.visibility = View.GONE
            binding.s.visibility = View.GONE
            bindUserProfileHeader()
            v.c2(this@ChatActivity)
        } else if (player?.isBlockedByOther == 1) {
            binding.l.visibility = View.GONE
            binding.j.visibility = View.GONE
            binding.n.visibility = View.GONE
            binding.w.visibility = View.GONE
            binding.e.visibility = View.GONE
            binding.s.visibility = View.VISIBLE
            binding.s.setText(R.string.block_user_msg)
            v.c2(this@ChatActivity)
        } else if (player?.isBlocked == 1) {
            binding.l.visibility = View.GONE
            binding.j.visibility = View.GONE
            binding.n.visibility = View.GONE
            binding.w.visibility = View.VISIBLE
            binding.e.visibility = View.VISIBLE
            binding.w.setText(R.string.unblock_user_msg)
            v.c2(this@ChatActivity)
        } else {
            binding.w.visibility = View.GONE
            binding.e.visibility = View.GONE
            binding.j.visibility = View.GONE
            binding.n.visibility = View.GONE
            binding.s.visibility = View.GONE
            binding.l.visibility = View.VISIBLE
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Uses the same guard as onLoadMoreHeaderClick. When no request can start and hasMore is true,
     * loadMoreEnd(true) is called after 1500 ms on a new main-thread Handler.
     */
    override fun onLoadMoreRequested() {
        if (!isLoading && hasMore && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            fetchChatMessages(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
            return
        }
        Handler().postDelayed({
            if (hasMore) adapter!!.loadMoreEnd(true)
        }, 1500)
    }

    /**
     * Calls v.c2 first, then always returns RESULT_OK with an empty Intent.
     */
    override fun onBackPressed() {
        v.c2(this)
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * The menu is inflated again on every invalidateOptionsMenu, so after an unblock the item
     * shows its default title. Only the blocked state rewrites the item title and binding.c.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat, menu)

        val menuItem = menu.findItem(R.id.action_block_user)

        if (player != null && player?.isBlocked == 1) {
            menuItem.title = getString(R.string.menu_un_block_user)
            binding.c.text = getString(R.string.menu_un_block_user)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every branch still falls through to super, so the return value comes from the superclass.
     * The report event is logged after reportUser starts its request.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_profile) {
            openPlayerProfile()
        } else if (item.itemId == R.id.action_block_user) {
            if (player != null && player?.isBlocked == 1) {
                unblockUser()
            } else {
                showBlockDialog()
            }
        } else if (item.itemId == R.id.action_report_user) {
            reportUser()
            try {
                q.a(this).b("report_user_from_chat")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (item.itemId == R.id.action_delete) {
            showDeleteConversationDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes only playerId to PlayerProfileActivity, then calls v.e(this, true) after starting it.
     */
    private fun openPlayerProfile() {
        val intent = Intent(this, PlayerProfileActivity::class.java)
                .putExtra("playerId", playerId)
        startActivity(intent)
        v.e(this, true)
        try {
            q.a(this).b("view_user_profile_chat")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors onResume: it drops a connect that has not run yet, unregisters both receivers and
     * disconnects from this conversation. An exception at any step skips the steps after it.
     */
    override fun onPause() {
        try {
            super.onPause()
            chatHandler.removeCallbacks(chatConnectRunnable)
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(mqttReceiver)
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver)
            NorviRex.getApp().disconnectChatClient(conversationId, userId.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The 2000 ms delay means a quick pause after resuming removes the runnable before it ever
     * connects.
     */
    override fun onResume() {
        try {
            super.onResume()
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(mqttReceiver, IntentFilter("intent_filter_mqtt_data"))
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, IntentFilter("intent_filter_mqtt_publish_notify"))
            chatHandler.postDelayed(chatConnectRunnable, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // A first page that onStop cancelled is asked for again.
        if (reloadOnStart) {
            reloadOnStart = false
            fetchChatMessages(null, null)
        }
    }

    /**
     * Stops the request tagged "get_user_chat". Only an unfinished first page is retried on the
     * next onStart, and an unfinished older page is simply dropped. isLoading is cleared so that
     * load-more can fire again.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("get_user_chat")
        if (isLoading && adapter == null) {
            v.b2(firstPageDialog)
            reloadOnStart = true
        }
        isLoading = false
        super.onStop()
    }

    /**
     * Posts from_player_id = userId and to_player_id = playerId to sendChatRequest.
     * updateActionButtons calls it when requestStatus is not 0.
     */
    fun blockPlayer() {
        val dialog = v.O3(this, true)
        val leaveObj = JsonObject()
        leaveObj.addProperty("from_player_id", userId)
        leaveObj.addProperty("to_player_id", playerId)
        val call = NorviRex.apiService.sendChatRequest(v.m4(this), NorviRex.getApp().getAccessToken2(), leaveObj)
        com.microsoft.clarity.d7.a.b("left_team", call, NudgeCallback(dialog, this))
    }

    /**
     * On success the response is only logged. The nudge dialog is shown when v.B2(activity)
     * returns true.
     */
    private class NudgeCallback(val dialog: Dialog, val activity: ChatActivity) : com.microsoft.clarity.d7.n() {
        override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
            dialog.apply { v.b2(this) }
            err?.let {
                com.microsoft.clarity.xl.e.b("err $err")
                g.A(activity, err.message)
                return
            }

            val data = baseResponse!!.data as JsonObject
            com.microsoft.clarity.xl.e.b("JSON $data")
            if (v.B2(activity)) {
                activity.showNudgeDialog()
            }
        }
    }

    /**
     * This request uses its own tag, "unblock-user"; block, delete, accept and nudge all share
     * "left_team".
     */
    private fun unblockUser() {
        val dialog = v.O3(this, true)
        val call = NorviRex.apiService.unblockChatUser(v.m4(this), NorviRex.getApp().getAccessToken2(), playerId)
        com.microsoft.clarity.d7.a.b("unblock-user", call, UnblockCallback(dialog, this))
    }

    private class UnblockCallback(val dialog: Dialog, val activity: ChatActivity) : com.microsoft.clarity.d7.n() {
        override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
            dialog.apply { v.b2(this) }
            err?.let {
                com.microsoft.clarity.xl.e.b("err $err")
                g.A(activity, err.message)
                return
            }

            val data = baseResponse!!.data as JsonObject
            com.microsoft.clarity.xl.e.b("JSON $data")
            try {
                // Only the local flag changes. The menu and the button states are then rebuilt
                // from it, so the unblock label and views go away without reloading the profile.
                if (activity.player != null) {
                    activity.player?.isBlocked = 0
                    activity.invalidateOptionsMenu()
                    activity.updateActionButtons(false)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun acceptChatRequest() {
        val dialog = v.O3(this, true)
        val call = NorviRex.apiService.acceptChatRequest(v.m4(this), NorviRex.getApp().getAccessToken2(), playerId)
        com.microsoft.clarity.d7.a.b("left_team", call, AcceptRequestCallback(dialog, this))
    }

    private class AcceptRequestCallback(val dialog: Dialog, val activity: ChatActivity) : com.microsoft.clarity.d7.n() {
        override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
            dialog.apply { v.b2(this) }
            err?.let {
                com.microsoft.clarity.xl.e.b("err $err")
                g.A(activity, err.message)
                return
            }
            // On success binding.j and binding.n are hidden and binding.l is shown. Setting
            // isChatStarted and isAccepted to 1 makes later updateActionButtons calls skip both
            // request branches.
            val data = baseResponse!!.data as JsonObject
            com.microsoft.clarity.xl.e.b("JSON $data")
            try {
                activity.binding.j.visibility = View.GONE
                activity.binding.n.visibility = View.GONE
                activity.binding.l.visibility = View.VISIBLE
                activity.player?.isChatStarted = 1
                activity.player?.isAccepted = 1
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both buttons route to onNudgeDialogClick, which tells them apart by view id.
     */
    private fun showNudgeDialog() {
        v.b(this, R.drawable.ic_notification_nudge, getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_from_chat), getString(R.string.sure),
                getString(R.string.not_now), View.OnClickListener { onNudgeDialogClick(it) })
    }

    /**
     * Called from the not-started, not-accepted branch of updateActionButtons. binding.c gets the
     * block or unblock label from isBlocked, binding.u the name, and the profilePhoto URL is
     * passed to v.q3 with binding.h.
     */
    private fun bindUserProfileHeader() {
        binding.j.visibility = View.VISIBLE
        binding.n.visibility = View.VISIBLE
        binding.c.text = getString(if (player != null && player?.isBlocked == 1) R.string.unblock_user else R.string.block_user)
        binding.u.text = player?.name
        val url: String? = player?.profilePhoto
        v.q3(this@ChatActivity, url, binding.h, false, false, -1, false, null, "m", "user_profile/")
    }
}
