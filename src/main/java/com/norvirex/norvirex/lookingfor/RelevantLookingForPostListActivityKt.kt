/*
 * Shows a paged list of Looking For posts that match the post type, city and ground ids passed in
 * the launching intent, and lets the user contact, share or view the author of each post.
 * loadLookingForFeed requests pages of 12 and turns each JSON object into a LookingFor. The first
 * non-empty page creates the adapter; later pages are appended, or replace the list after a child
 * screen returns RESULT_OK. The canLoadMore and isFetching flags, together with the cursor kept in
 * lastResponse, decide when onLoadMoreRequested may start the next page. onStop and onStart
 * re-issue a request that was interrupted, and onBackPressed can show a match nudge at most once a
 * day.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.lookingfor.adapter.LookingForAdapter
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.team.ArrangeMatchActivityKt
import com.google.gson.Gson
import com.microsoft.clarity.o7.h0
import com.microsoft.clarity.v6.b
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException

/**
 * Implements RequestLoadMoreListener, so the adapter calls onLoadMoreRequested near the list end,
 * and LookingForItemListener, registered through setListener, for the share and profile callbacks.
 */
class RelevantLookingForPostListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener,
    LookingForAdapter.LookingForItemListener {

    private lateinit var binding: h0

    /**
     * Stays null until the first page with at least one item arrives; loadLookingForFeed checks it
     * to choose between creating the adapter and appending to it.
     */
    var adapter: LookingForAdapter? = null
    /**
     * The latest successful response; its page nextPage and datetime form the cursor for the next
     * request, and a nextPage of 0 marks the last page.
     */
    private var lastResponse: BaseResponse? = null
    private var showCase: b? = null

    /**
     * Cleared when a request starts and set again on every response, including errors. It also
     * decides whether binding.j is shown when a load starts, so binding.j appears on the first
     * load but not on a load-more.
     */
    private var canLoadMore: Boolean = false
    /**
     * True from the start of a request until its response is handled; onStop reads it to know that
     * a request was cut short.
     */
    private var isFetching: Boolean = false
    /**
     * Set by onActivityResult, so the next non-empty page replaces the rows instead of being
     * appended; it is cleared only after such a page.
     */
    var isRefresh: Boolean = false
    /**
     * Set once a child screen returned RESULT_OK; every exit path then passes RESULT_OK on to this
     * screen's caller.
     */
    private var shouldSetResult: Boolean = false

    /**
     * The same code is used for both child screens, and onActivityResult reacts only to it.
     */
    private val requestCode = 3
    /**
     * Passed to the adapter when it is created. Its size decides whether the blank state shows and
     * whether an error replaces the list.
     */
    val lookingForList: ArrayList<LookingFor> = arrayListOf()
    private var postType: String? = ""
    private var cityId: String? = ""
    private var groundId: String? = ""
    /**
     * Together with the two pending fields, this lets onStart repeat the exact page that was being
     * fetched when the screen stopped.
     */
    private var stoppedWhileFetching: Boolean = false
    private var pendingNextPage: Long? = null
    private var pendingDatetime: Long? = null

    /**
     * Handles all the tasks required , when activity is first created
     *
     * @param savedInstanceState Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before setupViews, which read its
        // views.
        binding = h0.c(layoutInflater)
        setContentView(binding.b())

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.relevent_posts)

        // Missing extras leave these fields null; they must be read before setupViews, because
        // that call starts the first request.
        postType = intent.extras?.getString("extra_post_type")
        cityId = intent.extras?.getString("city_id")
        groundId = intent.extras?.getString("extra_ground_id")

        setupViews()
        setupItemListeners()
    }

    /**
     * Setup views
     *
     */
    fun setupViews() {
        // Views o and g are hidden before anything loads; binding.k is given a vertical linear
        // layout and padding built from v.y values.
        binding.o.visibility = View.GONE
        binding.g.visibility = View.GONE
        binding.k.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.k.setPadding(
            v.y(this, 6),
            0,
            v.y(this, 6),
            v.y(this, 4)
        )

        // When v.A2 returns false, showNoInternetView is given a retry that loads the first page.
        // Otherwise that page loads at once; a null cursor means the first page.
        if (!v.A2(this)) {
            showNoInternetView(R.id.layoutNoInternet, R.id.layMain) {
                loadLookingForFeed(null, null)
            }
        } else {
            this.loadLookingForFeed(null, null)
        }
        binding.h.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.gray_light))
    }

    /**
     * Setup item listeners
     */
    fun setupItemListeners() {
        // Handles taps on child views inside a row. The row's post is taken from the adapter data
        // at the tapped position.
        binding.k.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (this@RelevantLookingForPostListActivityKt.adapter == null) {
                    return
                }
                val lookingFor = this@RelevantLookingForPostListActivityKt.adapter?.data?.get(position)

                // The photo and the share icon, reported as child clicks, do what their strips do.
                when (view?.id) {
                    // The photo and share icon are handled before the closed check, so they still
                    // work on closed posts.
                    R.id.imgPlayer -> return onProfileClicked(lookingFor!!, position)
                    R.id.ivShare -> return onShareClicked(lookingFor!!, position)
                }

                // A closed post ignores taps on its foreground.
                if (lookingFor?.isClosed!!){
                    return
                }

                when(view!!.id){
                    R.id.foregroundView ->{
                        // A logged-out user can contact any author. A logged-in user can contact
                        // only other users, so tapping one's own post does nothing.
                        if(NorviRex.getInstance().isUserLoggedOut){
                            contactLookingFor(lookingFor)
                        } else {
                            val opponentId = lookingFor?.userId!!
                            val userId = NorviRex.getInstance().currentUser.userId

                            if (opponentId != userId){
                                contactLookingFor(lookingFor)
                            }
                        }
                    }
                }
            }

            // Plain row taps are left without an action.
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
    }

    /**
     * Load looking for feed
     *
     * @param nextPage Long?
     * @param datetime Long?
     */
    fun loadLookingForFeed(nextPage: Long?, datetime: Long?) {
        // binding.j is shown only when canLoadMore is false: on the first load, or on a restart
        // after onStop. It is not shown during load-more, where canLoadMore was true.
        if (!canLoadMore) {
            binding.j!!.visibility = View.VISIBLE
        }
        // Clearing the gate and setting isFetching stops onLoadMoreRequested from starting a
        // second request while this one is pending.
        canLoadMore = false
        isFetching = true
        // Remembers the cursor, so onStart can send the same request again.
        pendingNextPage = nextPage
        pendingDatetime = datetime
        // The call is registered under the tag getReleventLookingForFeed; onStop and
        // onActivityResult pass the same tag to d7.a.a. Page size is 12, and a null nextPage and
        // datetime request the first page.
        com.microsoft.clarity.d7.a.b("getReleventLookingForFeed",
            NorviRex.apiService.getRelevantLookingForFeed(
                                    v.m4(this),
                                    NorviRex.getInstance().accessToken2,
                                    nextPage,
                                    datetime,
                                    12,
                                    postType,
                                    cityId.toString(),
                                    groundId),
            object : com.microsoft.clarity.d7.n() {
                // Exactly one path runs per response: the error branch, or parsing of
                // baseResponse.
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    binding.j!!.visibility = View.GONE
                    // An error re-opens the gate and ends load-more. The server message shows as a
                    // blank state only when no rows are listed, so an error while paging keeps the
                    // rows already shown.
                    if (error != null) {
                        canLoadMore = true
                        isFetching = false
                        adapter?.loadMoreEnd(true)
                        if (lookingForList.size > 0) {
                            return
                        }
                        val msg = error.getMessage()
                        showBlankState(true, msg)
                    } else {
                        // Stored before parsing, so the page checks below and onLoadMoreRequested
                        // read this response.
                        lastResponse = baseResponse
                        com.microsoft.clarity.xl.e.b("getReleventLookingForFeed $baseResponse")
                        try {
                            val jsonArray = baseResponse!!.jsonArray
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val gson = Gson()

                                val newLookingForLit = ArrayList<LookingFor>()
                                // Objects whose itemType is 0 are dropped. For example, a page of
                                // 12 with two such objects adds 10 rows.
                                for (i in 0 until jsonArray.length()) {
                                    val playerObject = jsonArray.getJSONObject(i)
                                    val lookingFor = LookingFor(playerObject)
                                    if (lookingFor.itemType != 0) {
                                        newLookingForLit.add(lookingFor)
                                    }
                                }
                                // The first non-empty page builds the adapter, wires load-more to
                                // this activity, and attaches the adapter to binding.k.
                                if (adapter == null) {
                                    lookingForList.addAll(newLookingForLit)
                                    adapter = LookingForAdapter(R.layout.item_both_side_swipe, lookingForList)
                                    adapter!!.setEnableLoadMore(true)
                                    adapter?.setListener(this@RelevantLookingForPostListActivityKt)
                                    binding.k.adapter = adapter
                                    adapter!!.setOnLoadMoreListener(
                                        this@RelevantLookingForPostListActivityKt,
                                        binding.k
                                    )
                                    // A first response with no page data ends load-more
                                    // immediately.
                                    if (lastResponse != null && !lastResponse!!.hasPage()) {
                                        adapter!!.loadMoreEnd(true)
                                    }
                                } else {
                                    // After a child screen returned RESULT_OK, both the adapter
                                    // data and lookingForList are replaced by the new page, and
                                    // load-more is enabled again.
                                    if (isRefresh) {
                                        adapter!!.data.clear()
                                        lookingForList.clear()
                                        lookingForList.addAll(newLookingForLit)
                                        adapter!!.setNewData(newLookingForLit)
                                        adapter!!.setEnableLoadMore(true)
                                    } else {
                                        // A normal load-more appends the rows and finishes the
                                        // loading footer.
                                        adapter!!.addData(newLookingForLit)
                                        adapter!!.loadMoreComplete()
                                    }
                                    if (lastResponse?.hasPage() == true) {
                                        // A nextPage of 0 is the last page, so the adapter stops
                                        // asking for more.
                                        if (lastResponse!!.page.nextPage == 0L) {
                                            adapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                                // These flags are reset here when the page held at least one item;
                                // an empty page resets canLoadMore and isFetching below.
                                canLoadMore = true
                                isFetching = false
                                isRefresh = false
                            } else {
                                canLoadMore = true
                                isFetching = false
                                adapter?.loadMoreComplete()
                            }
                            // Runs even for an empty page; nothing is ended when the adapter has
                            // not been created yet.
                            if (lastResponse?.hasPage() == true) {
                                if (lastResponse!!.page.nextPage == 0L) {
                                    adapter?.loadMoreEnd(true)
                                }
                            }
                            // The blank state follows the total number of rows, not just this
                            // page, so an empty later page keeps the existing list visible.
                            if (lookingForList.size == 0) {
                                val msg = getString(R.string.relevant_blank_stat_msg)
                                showBlankState(true, msg)
                            } else {
                                showBlankState(false, "")
                            }

                            // The card tooltip is tried only when at least one row exists for it
                            // to point at.
                            if (lookingForList.isNotEmpty()){
                                showCardHelpIfNeeded()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Show card helper view
     */
    fun showCardHelpIfNeeded() {
        // Once the flag pref_kay_looking_post_card_help is true, the tooltip is never tried again.
        val preference = r.f(this, com.microsoft.clarity.z6.b.m)!!
        val isCardHelpShown = preference.d("pref_kay_looking_post_card_help", false)
        if (isCardHelpShown == true) {
            return
        }

        try {
            // The lookup runs 100 ms later. If row 0 is not laid out, findViewByPosition returns
            // null and showCardTooltip only records the flag.
            Handler().postDelayed({
                if (binding.k != null) {
                    val firstItem = binding.k.layoutManager!!.findViewByPosition(0)
                    showCardTooltip(firstItem?.findViewById<View>(R.id.view_background))
                }
            }, 100)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Show card tootip
     */
    fun showCardTooltip(view: View?){
        val preference = r.f(this, com.microsoft.clarity.z6.b.m)!!
        // The flag is saved before the null check, so the tip counts as shown even when there was
        // no view to point at.
        preference.n("pref_kay_looking_post_card_help", true)
        if (view == null) {
            return
        }
        // Tapping the element with id tvShowCaseLanguage calls v.n3, dismisses the tip and shows
        // it again on the same card. Tapping the card itself dismisses it and calls
        // ensureRecyclerReady.
        val showCaseStep =
            com.microsoft.clarity.v6.a { showCaseId, _ ->
                if (showCaseId == R.id.tvShowCaseLanguage) {
                    v.n3(this)
                    dismissShowCase()
                    showCardTooltip(view)
                } else if (showCaseId == view.id) {
                    dismissShowCase()
                    ensureRecyclerReady()
                }
            }
        // Any earlier showcase gets the same D() call that dismissShowCase makes before it is
        // replaced.
        showCase?.D()
        showCase = b(this, view)
        showCase!!.L(1)
            .M(v.H0(this, R.string.looking_post_card_title))
            .G(v.H0(this, R.string.looking_post_card_help))
            .J(v.H0(this, R.string.guide_language))
            .u(R.id.tvShowCaseLanguage, showCaseStep)
            .H(view.id, showCaseStep)
            .K(v.y(this, -4))
        showCase!!.N()
    }

    /**
     * Called when the card showcase is closed from the card itself
     */
    fun ensureRecyclerReady(){
        try {
            if (adapter != null && lookingForList.isNotEmpty()) {
                val recyclerView = binding.k
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Dismiss the showcase
     *
     */
    fun dismissShowCase() {
        showCase?.D()
    }

    override fun onLoadMoreRequested() {
        com.microsoft.clarity.xl.e.b("onLoadMoreRequested")

        // A new page is requested only when no fetch is pending and the last response reports a
        // next page, which supplies both the page and the datetime cursor.
        if (!isFetching && canLoadMore) {
            if (lastResponse?.hasPage() == true) {
                if (lastResponse!!.page.hasNextPage()) {
                    loadLookingForFeed(
                        lastResponse!!.page.nextPage,
                        lastResponse!!.page.datetime
                    )
                    return
                }
            }
        }

        // When no request was started, the footer is ended after 1500 ms, but only if canLoadMore
        // is still true. If a fetch started in the meantime, the footer is left to that fetch.
        Handler().postDelayed({
            if (canLoadMore) {
                adapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * Handle on stop tasks of the activity
     *
     */
    override fun onStop() {
        super.onStop()
        // A request still pending at stop is remembered, so it can be sent again when the screen
        // returns.
        if (isFetching) {
            stoppedWhileFetching = true
        }
        com.microsoft.clarity.d7.a.a("getReleventLookingForFeed")
    }

    override fun onStart() {
        super.onStart()
        // The pending cursor is reused. canLoadMore is still false from the interrupted request,
        // so binding.j shows again.
        if (stoppedWhileFetching) {
            stoppedWhileFetching = false
            loadLookingForFeed(pendingNextPage, pendingDatetime)
        }
    }

    /**
     * Handle on item click of toolbar menu items
     *
     * @param item MenuItem
     * @return Boolean
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_looking_for, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            // A post made, or one's own posts changed, answer RESULT_OK: the list reloads.
            R.id.action_post -> {
                // Both child screens use requestCode, so either one can trigger a reload on
                // return; v.e is called after each launch.
                startActivityForResult(Intent(this, LookingForPostActivity::class.java), requestCode)
                v.e(this, true)
            }
            R.id.action_my_posts -> {
                startActivityForResult(Intent(this, MyLookingForPostListActivityKt::class.java), requestCode)
                v.e(this, true)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handle result from child activity
     *
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the shared request code together with RESULT_OK counts; cancelled children change
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode){
            // The flag is set before the call, so that call's response replaces the list. The
            // request restarts from the first page after the same tag is passed to d7.a.a.
            isRefresh = true
            com.microsoft.clarity.d7.a.a("getReleventLookingForFeed")
            loadLookingForFeed(null, null)
            shouldSetResult = true
        }
    }

    /**
     * Shows the arrange match nudge at most once a day for match posts, otherwise closes the screen
     *
     */
    override fun onBackPressed() {
        // The last nudge time defaults to 0, so the first back press on a match post always shows
        // the nudge.
        val lastNudgeTime = r.f(this, com.microsoft.clarity.z6.b.m).i("key_last_looking_challenge_nudge_time", 0)
        // The nudge needs a postType containing match and more than 86,400,000 ms since the last
        // nudge. With a last nudge at T, a back press at T+90,000,000 shows the dialog, while one
        // at T+80,000,000 closes the screen.
        if (postType?.contains("match") == true && System.currentTimeMillis() > lastNudgeTime + 86400000){
            // The time is stored before the dialog opens, so a second back press within a day
            // closes the screen directly.
            r.f(this, com.microsoft.clarity.z6.b.m).q("key_last_looking_challenge_nudge_time",
                System.currentTimeMillis())
            val clickListener = View.OnClickListener { view ->
                when (view.id) {
                    // Yes opens the arrange-match screen without finishing this one.
                    R.id.btnPositive -> {
                        startActivity(Intent(this@RelevantLookingForPostListActivityKt, ArrangeMatchActivityKt::class.java))
                        v.e(this@RelevantLookingForPostListActivityKt, true)
                    }
                    // Not now sets RESULT_OK if it is owed, then calls v.P, the same path as the
                    // plain exit below.
                    R.id.btnNegative -> {
                        if (shouldSetResult){
                            setResult(Activity.RESULT_OK)
                        }
                        v.P(this@RelevantLookingForPostListActivityKt)
                    }
                }
            }
            v.C3(this,
                R.drawable.arrange_a_match_blank_state_icon,
                "",
                getString(R.string.msg_looking_challange_match_nudge), getString(R.string.btn_yes),
                getString(R.string.not_now), clickListener)
        } else {
            if (shouldSetResult){
                setResult(Activity.RESULT_OK)
            }
            v.P(this)
        }
    }

    /**
     * Shows the layout for no data
     *
     * @param isShow Boolean
     * @param message String
     */
    private fun showBlankState(isShow: Boolean, message: String) {
        // The cast requires the blank layout's parent to be a RelativeLayout. The layout is
        // stretched to full height with no margins, and view m is hidden while the text is shown.
        if (isShow) {
            // showing blank layout
            val layoutParam =
                binding.n.b().layoutParams as RelativeLayout.LayoutParams
            layoutParam.setMargins(0, 0, 0, 0)
            layoutParam.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.n.b().layoutParams = layoutParam
            binding.n.j.setPadding(
                v.y(this, 25),
                v.y(this, 25),
                v.y(this, 25),
                0
            )
            binding.n.b().setBackgroundResource(R.color.white)
            binding.n.b().visibility = View.VISIBLE
            binding.n.m.visibility = View.GONE
            binding.n.j.text = message
            binding.n.j.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.dark_gray))
            binding.n.h.setImageResource(R.drawable.relevant_post_blank_stat)
        } else {
            // Only the container is hidden; its text, image and layout settings are kept for the
            // next time it is shown.
            binding.n.b().visibility = View.GONE
        }
    }

    /**
     * Handles the tasks required for share a looking for post
     *
     * @param lookingFor LookingFor
     * @param position Int
     */
    override fun onShareClicked(lookingFor: LookingFor, position: Int) {
        // The share text is built from the post's shareText and a fixed address; typeLabel and
        // userName go to v.b4 along with it.
        v.b4(this, null, "text/plain",
            "Share via",
            getString(R.string.share_text_looking_post, lookingFor.shareText,
                "https://app.example/looking-for"),
            true, lookingFor.typeLabel, lookingFor.userName)
    }

    /**
     * Contacts the author of a Looking For post by call, WhatsApp or chat
     *
     * @param lookingFor LookingFor
     */
    private fun contactLookingFor(lookingFor: LookingFor?) {
        // howToContact is matched without regard to case; values other than call, whatsapp and
        // NORVIREX DM do nothing.
        if (lookingFor?.howToContact!!.equals("call", ignoreCase = true)){
            try{
                // ACTION_DIAL opens the dialer with country code and mobile joined after tel: but
                // places no call. If no activity can handle it, the exception is caught and g.A
                // shows the not-supported message.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lookingFor.countryCode + lookingFor.mobile))
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(callIntent)
            }catch (e: java.lang.Exception){
                e.printStackTrace()
                val msg = getString(R.string.error_device_not_supported)
                g.A(this, msg)
            }
        } else if (lookingFor.howToContact!!.equals("whatsapp", ignoreCase = true)){
            // The same joined number and a contact text go to v.f4.
            v.f4(this, getString(R.string.looking_for_contact_text), lookingFor.countryCode + lookingFor.mobile)
        } else if (lookingFor.howToContact!!.equals("NORVIREX DM", ignoreCase = true)){
            val iOpponentPlayerId = lookingFor.userId
            // Chat opens only when the author's userId is present; the chat screen receives that
            // id, the source looking_for and a prefilled message.
            if (iOpponentPlayerId != null){
                iOpponentPlayerId.toInt()
                val intentChat = Intent(this, ChatActivity::class.java)
                intentChat.putExtra("playerId", lookingFor.userId)
                intentChat.putExtra("isFromSource", "looking_for")
                intentChat.putExtra("extra_message", getString(R.string.looking_for_contact_text))
                startActivity(intentChat)
            }
        }
    }

    /**
     * Handle the action required to show profile
     *
     * @param lookingFor LookingFor
     * @param position Int
     */
    override fun onProfileClicked(lookingFor: LookingFor, position: Int) {
        // The author's userId is passed to v.a3, and then the tapped row is rebound so the adapter
        // redraws it.
        v.a3(this, lookingFor.userId!!, null, null)
        adapter?.notifyItemChanged(position)
    }
}
