/*
 * Shows a paged list of marketplace posts in one of three modes chosen by the launching intent:
 * the seller's posts, the seller's active posts, or the user's saved posts. initView reads the
 * mode and seller id and starts loadPosts, which fetches pages of 12. The first non-empty reply
 * builds the PostAdapter, and later replies append to its data or replace it. When the list end is
 * reached the adapter calls onLoadMoreRequested, which passes the page cursor kept in lastResponse
 * back into loadPosts. Row menus lead to edit, copy, delete, share and unsave actions, and a
 * RESULT_OK from any child screen reloads the list and is passed back to the caller on back.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.PostAdapter
import com.norvirex.norvirex.marketplace.model.Post
import com.google.gson.Gson
import com.microsoft.clarity.c8.r2
import com.microsoft.clarity.d7.a
import com.microsoft.clarity.d7.n
import androidx.core.content.ContextCompat
import com.microsoft.clarity.o7.h0
import androidx.appcompat.widget.PopupMenu
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

import java.util.ArrayList

import org.json.JSONException

/**
 * Registers itself as the adapter's load-more listener, but only in loadPosts when the adapter is
 * first created, so onLoadMoreRequested cannot fire before the first non-empty page.
 */
class ActivityPostListKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {


    private lateinit var binding: h0
    var progressDialog: Dialog? = null
    /**
     * False while a request is in flight and true once its reply has been handled, whether it was
     * an error or a parsed success. It decides whether loadPosts shows binding.j, and
     * onLoadMoreRequested and endLoadMore act only when it is true.
     */
    private var isDataLoaded = false
    /**
     * Holds the last reply that had no error. Its page info supplies the next page number and
     * datetime cursor, and it decides when load-more is ended.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the start of loadPosts until its reply is handled, so onLoadMoreRequested does not
     * start a second page request in the meantime.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Every child screen is started with this code, and onActivityResult reloads only for it.
     */
    private val requestCode: Int = 3
    /**
     * Set by onActivityResult. The next reply in loadPosts then replaces the adapter data instead
     * of appending, and the flag is cleared once that reply is handled.
     */
    var resultChanged = false
    /**
     * Set after a child screen returns RESULT_OK, after a delete succeeds, or after an unsave
     * reply; onBackPressed then reports RESULT_OK to the caller.
     */
    var resultOk = false
    /**
     * Filled when the adapter is created and when resultChanged replaces the data; pages added
     * through addData go to the adapter only. loadPosts reads it to choose the empty state.
     */
    var postList: ArrayList<Post> = arrayListOf()
    /**
     * Compared ignoring case against SELLER, BUYER and SAVED_POST. Any other value loads saved
     * posts, keeps the my_posts title from onCreate and gets no row-tap action.
     */
    var listType = "SELLER"
        private set
    /**
     * Stays 0 when the intent has no seller_id. It is sent with SELLER and BUYER requests and
     * passed to editing and to the plan screen.
     */
    private var sellerId = 0;
    /**
     * Null until the first non-empty page arrives, and several methods dereference it with !!
     * afterwards.
     */
    var adapter: PostAdapter? = null

    /**
     * Set per post just before sharing, then read by sharePost to build the text.
     */
    private var shareLink: String = ""

    /**
     * binding has to be assigned before initView and setListeners, since both reach every view
     * through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = h0.c(layoutInflater)
        setContentView(binding.b())

        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        // initView may overwrite this title once listType is known.
        title = getString(R.string.my_posts)

        initView()
        setListeners()
    }


    fun initView() {
        binding.o.visibility = View.GONE
        binding.g.visibility = View.GONE
        binding.k.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.k.setPadding(
            v.y(this, 10),
            v.y(this, 10),
            v.y(this, 10),
            v.y(this, 10)
        )

        //get intent data
        if (intent != null && intent.hasExtra("extra_list_type")) {
            // A present but null extra, or missing extras, falls back to SELLER.
            listType = intent.extras?.getString("extra_list_type", "SELLER") ?: "SELLER"
        }

        if (intent != null && intent.hasExtra("seller_id")) {
            sellerId = intent.extras?.getInt("seller_id") ?: -1
        }

        // When this check fails, nothing is loaded until the no-internet layout's retry calls
        // loadPosts through retryLoadOnClick.
        if (v.A2(this@ActivityPostListKt)) {
            loadPosts()
        } else {
            showNoInternetLayout(
                R.id.layoutNoInternet, R.id.nestedScrollView
            ) { view: View? -> retryLoadOnClick(this@ActivityPostListKt, view) }
        }

        // The title is chosen after loading has started. An unmatched listType leaves the title
        // from onCreate.
        if (listType.equals("SELLER", true)) {
            title = getString(R.string.my_posts)
        } else if (listType.equals("BUYER", true)) {
            title = getString(R.string.active_post)
        } else if (listType.equals("SAVED_POST", true)) {
            title = getString(R.string.my_saved_ads)
        }
    }

    /**
     * page and dateOfPage are null for the first or a refreshed page and come from
     * lastResponse.page when paging. All three list types share one callback and the request tag
     * getMyAllPost, which onStop passes to a.a.
     */
    fun loadPosts(page: Long? = null, dateOfPage: Long? = null) {
        // binding.j is made visible only if no reply has been handled since the last request, so
        // paged loads and refreshes after a finished load leave it hidden. The callback hides it
        // again.
        if (!isDataLoaded) {
            binding.j!!.visibility = View.VISIBLE
        }

        // Both flags are set before the call so that an overlapping onLoadMoreRequested sees a
        // load in progress.
        isDataLoaded = false
        isLoadingMore = true
        val responseCall = if (listType.equals("SELLER", true)) {
            NorviRex.apiService.getSellerPosts(
                v.m4(this@ActivityPostListKt),
                NorviRex.getInstance().accessToken2,
                sellerId,
                page,
                dateOfPage,
                12
            )
        } else if (listType.equals("BUYER", true)) {
            NorviRex.apiService.getSellerActivePosts(
                v.m4(this@ActivityPostListKt),
                NorviRex.getInstance().accessToken2,
                sellerId,
                page,
                dateOfPage,
                12
            )
        } else {
            NorviRex.apiService.getSavedPost(
                v.m4(this@ActivityPostListKt),
                NorviRex.getInstance().accessToken2,
                page,
                dateOfPage,
                12
            )
        }

        a.b("getMyAllPost", responseCall, object : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                binding.j!!.visibility = View.GONE
                // On error, load-more is ended. The empty state with the error message appears
                // only when postList is empty, so posts already shown stay on screen.
                if (error != null) {

                    isDataLoaded = true
                    isLoadingMore = false
                    adapter?.loadMoreEnd(true)

                    if (postList.size > 0) {
                        return
                    }
                    showEmptyState(true, error.message)

                    return
                }

                lastResponse = response
                e.b("getMyAllPost $response")

                try {
                    val responseArray = response!!.jsonArray
                    // An empty or missing array skips parsing. With an adapter it either clears
                    // the list after a child result or just finishes the load-more state.
                    if (responseArray != null && responseArray.length() > 0) {
                        val promotionCGson = Gson()
                        val tempList = arrayListOf<Post>()
                        // Each element is turned back into a JSON string and parsed by Gson into a
                        // Post, keeping the reply's order.
                        for (i in 0 until responseArray.length()) {
                            val item =
                                responseArray.optJSONObject(i)
                                    .toString()
                            val selectedTeamList = promotionCGson.fromJson(
                                item,
                                Post::class.java
                            )
                            tempList.add(selectedTeamList)
                        }


                        // First non-empty page: the adapter takes tempList itself, while postList
                        // holds the same Post objects in a separate list.
                        if (adapter == null) {
                            postList.addAll(tempList)
                            adapter = PostAdapter(
                                R.layout.raw_post,
                                tempList,
                                listType,
                                true
                            )

                            adapter!!.setEnableLoadMore(true)


                            binding.k.adapter = adapter
                            adapter!!.setOnLoadMoreListener(
                                this@ActivityPostListKt,
                                binding.k
                            )

                            // A reply with no page info at all has nothing more to fetch, so
                            // load-more ends at once.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }

                        } else {
                            // After a child result this page replaces everything and load-more is
                            // enabled again; otherwise the page is appended.
                            if (resultChanged) {
                                adapter!!.data.clear()
                                postList.clear()
                                postList.addAll(tempList)
                                adapter!!.setNewData(tempList)
                                adapter!!.setEnableLoadMore(true)
                            } else {
                                adapter!!.addData(tempList)
                                adapter!!.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last page.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }
                    } else if (adapter != null) {
                        if (resultChanged) {
                            postList.clear()
                            adapter!!.setNewData(arrayListOf<Post>())
                        } else {
                            adapter!!.loadMoreComplete()
                        }
                    }
                    isDataLoaded = true
                    isLoadingMore = false
                    resultChanged = false


                    // Runs for every parsed reply, so it also covers a newly created adapter whose
                    // page says nextPage is 0. With no adapter yet, the safe call does nothing.
                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                        adapter?.loadMoreEnd(true)
                    }

                    // Decided by postList, not the adapter. For example, a first reply with two
                    // posts fills postList and hides the empty state, while an empty first reply
                    // shows no_data.
                    if (postList.size == 0) {
                        showEmptyState(true, getString(R.string.no_data))
                    } else {
                        showEmptyState(false, "")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


            }

        })
    }


    /**
     * Both handlers read the Post from the adapter at the tapped position, so they rely on the
     * adapter already existing.
     */
    fun setListeners() {
        binding.k.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Only the imgMenu child opens the menu; other child clicks fall through to the
                // superclass only.
                if (view!!.id == R.id.imgMenu) {
                    val item = this@ActivityPostListKt.adapter!!.data[position] as Post?
                    showPostMenu(view, item, position)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = this@ActivityPostListKt.adapter!!.data[position] as Post?

                if (listType.equals("SELLER", true)) {
                    val isDraft = item?.isDraft == 1
                    val isActive = item?.isActive == 0
                    // drafts and inactive posts go back to editing instead of the detail screen
                    if (isDraft || isActive) {
                        editPost(item!!.marketPlaceId)
                        return
                    }
                    val intent = Intent(this@ActivityPostListKt, MarketPlacePostDetailActivity::class.java)
                    intent.putExtra("market_place_id", item?.marketPlaceId)
                    startActivityForResult(intent, requestCode)
                    v.e(this@ActivityPostListKt, true)
                    return
                } else if (listType.equals("BUYER", true) || listType.equals("SAVED_POST", true)) {
                    val intent = Intent(this@ActivityPostListKt, MarketPlacePostDetailActivity::class.java)
                    intent.putExtra("market_place_id", item?.marketPlaceId)
                    startActivityForResult(intent, requestCode)
                    v.e(this@ActivityPostListKt, true)
                }
            }
        })
    }


    /**
     * No cursor is passed, so a retry starts again from the first page.
     */
    fun retryLoadOnClick(activity: ActivityPostListKt, view: View?) {
        activity.loadPosts()
    }

    /**
     * All items come from draft_post_menu and only the visibility of some is changed here. For
     * example, a SELLER post with isDraft 0, isActive 1 and isAvailable 0 reaches the copy branch.
     * The parameter v is a View and shadows the v object inside this method, so unsavePost
     * receives that view.
     */
    private fun showPostMenu(v: View, item: Post?, position: Int) {
        val popupMenu = PopupMenu(this@ActivityPostListKt, v)
        if (item == null) {
            return
        }
        popupMenu.menuInflater.inflate(R.menu.draft_post_menu, popupMenu.menu)

        if (listType.equals("SELLER", true)) {
            if (item.isDraft == 1 || item.isActive == 0) {
                popupMenu.menu.findItem(R.id.action_resume).isVisible = true
            } else if (item.isAvailable == 0) {
                popupMenu.menu.findItem(R.id.action_copy).isVisible = true
            } else {
                popupMenu.menu.findItem(R.id.action_share).isVisible = true
                popupMenu.menu.findItem(R.id.action_edit).isVisible = true
                popupMenu.menu.findItem(R.id.action_copy).isVisible = true
            }
        } else {
            popupMenu.menu.findItem(R.id.action_unsave_post).isVisible = true
            popupMenu.menu.findItem(R.id.action_share).isVisible = true
            popupMenu.menu.findItem(R.id.action_delete).isVisible = false
        }

        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            // Returns true for every item, so each click counts as handled, including a logged-out
            // unsave.
            override fun onMenuItemClick(item2: MenuItem): Boolean {
                when (item2.itemId) {
                    R.id.action_delete -> {
                        showDeleteConfirmDialog(item, position)
                    }


                    R.id.action_edit, R.id.action_resume -> {
                        editPost(item.marketPlaceId)
                    }

                    R.id.action_share -> {
                        // Built from the post's id and title as they are. sharePost reads it right
                        // after through sharePostFromMenu.
                        shareLink = "https://sportsapp.example/market-place/${item.marketPlaceId}/${item.title}"
                        sharePostFromMenu()
                    }

                    R.id.action_copy -> {
                        // A null id is passed on as -1.
                        showCopyConfirmDialog(item.marketPlaceId ?: -1)
                    }

                    R.id.action_unsave_post -> {
                        // Logged-out users get a message and no request is sent.
                        if (NorviRex.getInstance()
                                .isUserLoggedOut()
                        ) {
                            g.H(
                                this@ActivityPostListKt,
                                getString(R.string.please_login_msg)
                            )
                            return true
                        }

                        unsavePost(item, position, v)
                    }
                }

                return true
            }
        })

        popupMenu.show()
    }

    /**
     * The callback hands the clicked view to onCopyConfirmed, which copies only for btnAction, so
     * other buttons lead to no request.
     */
    private fun showCopyConfirmDialog(marketPlaceId: Int) {
        v.E3(
            this@ActivityPostListKt,
            this@ActivityPostListKt.getString(R.string.copy_post),
            this@ActivityPostListKt.getString(R.string.copy_post_msg),
            "",
            true,
            3,
            this@ActivityPostListKt.getString(
                R.string.yes_i_am_sure
            ),
            this@ActivityPostListKt.getString(
                R.string.btn_cancel
            ),
            { view: View -> onCopyConfirmed(activity = this@ActivityPostListKt, marketPlaceId, view) }, false
        )
    }


    /**
     * The message changes with the post's state: isActive 1 gets delete_active_post_msg, and
     * anything else, including a null item, gets delete_post_msg.
     */
    private fun showDeleteConfirmDialog(
        item: Post?,
        position: Int
    ) {
        v.E3(
            this@ActivityPostListKt,
            this@ActivityPostListKt.getString(R.string.delete),
            this@ActivityPostListKt.getString(
                if (item?.isActive == 1) R.string.delete_active_post_msg else R.string.delete_post_msg
            ),
            "",
            true,
            1,
            this@ActivityPostListKt.getString(
                R.string.btn_delete
            ),
            this@ActivityPostListKt.getString(
                R.string.btn_cancel
            ),
            { view: View -> onRemoveConfirmed(activity = this@ActivityPostListKt, item, position, view) },
            false
        )
    }

    /**
     * Passes sellerId and the post id to g.h, and its callback a receives a BaseResponse. If
     * is_payment_flag is true the plan chooser opens in plan-select mode, otherwise the category
     * screen opens for editing. Both use requestCode, so a RESULT_OK from either reloads the list.
     */
    private fun editPost(integer: Int?) {
        g.h(this, sellerId, integer, object : r2 {
            override fun a(`object`: Any?) {
                val jsonObject = (`object` as BaseResponse).jsonObject
                val isPaymentFlag = jsonObject.optBoolean("is_payment_flag")
                if (isPaymentFlag) {
                    // A missing or non-positive plan_id becomes -1; for example, plan_id 5 stays 5
                    // and 0 becomes -1.
                    val planId = if (jsonObject.optInt("plan_id")>0){jsonObject.optInt("plan_id")}else{-1}
                    val intent =
                        Intent(this@ActivityPostListKt, ActivityChooseMarketPlacePlan::class.java)
                    intent.putExtra("market_place_id", integer)
                    intent.putExtra("is_plan_select_mode", true)
                    intent.putExtra("is_tournament_edit", true)
                    intent.putExtra("extra_plan_id", planId)
                    intent.putExtra("seller_id",sellerId)
                    startActivityForResult(intent, requestCode)
                    v.e(this@ActivityPostListKt, true)
                } else {
                    val intent =
                        Intent(this@ActivityPostListKt, ActivityChooseCategoryKt::class.java)
                    intent.putExtra("market_place_id", integer)
                    intent.putExtra("is_tournament_edit", true)
                    startActivityForResult(intent, requestCode)
                    v.e(this@ActivityPostListKt, true)
                }
            }

            override fun b(`object`: Any?) {
            }
        })
    }

    /**
     * On success the copy's market_place_id from the reply goes to editPost; optInt yields 0 if
     * that key is missing. The dialog from v.O3 is passed to v.b2 on both paths.
     */
    fun copyPost(marketPlaceId: Int) {
        val responseCall = NorviRex.apiService.copyMarketPost(
            v.m4(this@ActivityPostListKt),
            NorviRex.getInstance().accessToken2,
            marketPlaceId
        )
        progressDialog = v.O3(this@ActivityPostListKt, true)
        a.b("copyMarketPost", responseCall, object : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("err $error")
                    g.A(this@ActivityPostListKt, error.message)
                    v.b2(progressDialog)
                    return
                }

                e.b("copyMarketPost $response")
                val jsonObject = response!!.jsonObject
                if (jsonObject != null) {
                    editPost(jsonObject.optInt("market_place_id"))
                }
                v.b2(progressDialog)
            }

        })
    }

    /**
     * A null item sends nothing. The reply removes the row at the position given when the menu was
     * opened.
     */
    fun removePost(item: Post?, position: Int) {
        if (item == null) {
            return
        }
        val responseCall = NorviRex.apiService.removeMarketPlacePost(
            v.m4(this@ActivityPostListKt),
            NorviRex.getInstance().accessToken2,
            item.marketPlaceId!!
        )
        progressDialog = v.O3(this@ActivityPostListKt, true)
        a.b(
            "removeMarketPlacePost",
            responseCall,
            object : n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        e.b("err $error")
                        g.A(this@ActivityPostListKt, error.message)
                        v.b2(progressDialog)
                        return
                    }

                    e.b("removeMarketPlacePost ${response!!.data}")
                    adapter!!.data.removeAt(position)
                    // Removing the last row calls notifyDataSetChanged instead of
                    // notifyItemRemoved, and the empty state then shows.
                    if (adapter!!.data.size > 0) {
                        adapter!!.notifyItemRemoved(position)
                    } else {
                        adapter!!.notifyDataSetChanged()
                    }

                    if (adapter!!.data.size == 0) {
                        showEmptyState(true, getString(R.string.no_data))
                    }
                    v.b2(progressDialog)
                    g.G(
                        this@ActivityPostListKt,
                        "",
                        response.jsonObject.optString("message")
                    )
                    // Marks the caller's data as changed even though this list is not reloaded.
                    resultOk = true
                }
            })
    }

    /**
     * The View parameter v shadows the v object here, so v.id is the clicked button's id.
     */
    fun onCopyConfirmed(
        activity: ActivityPostListKt,
        marketPlaceId: Int,
        v: View
    ) {
        if (v.id == R.id.btnAction) {
            activity.copyPost(marketPlaceId)
        }
    }

    /**
     * Same shadowing as onCopyConfirmed: only btnAction leads to removePost.
     */
    fun onRemoveConfirmed(
        activity: ActivityPostListKt,
        item: Post?, position: Int, v: View
    ) {
        if (v.id == R.id.btnAction) {
            activity.removePost(item, position)
        }
    }

    /**
     * For true it stretches binding.n to full height with no margins, pads its j text 25 on the
     * left, top and right through v.y, and sets text, colour and image. For false it only hides
     * binding.n.
     */
    fun showEmptyState(state: Boolean, msg: String) {
        if (state) {
            val layoutParams = binding.n.b().layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.n.b().layoutParams = layoutParams
            binding.n.j.setPadding(
                v.y(
                    this@ActivityPostListKt,
                    25
                ),
                v.y(
                    this@ActivityPostListKt,
                    25
                ),
                v.y(
                    this@ActivityPostListKt,
                    25
                ),
                0
            )
            binding.n.b().setBackgroundResource(R.color.white)
            binding.n.b().visibility = View.VISIBLE
            binding.n.m.visibility = View.GONE
            binding.n.j.text = msg
            binding.n.j.setTextColor(ContextCompat.getColor(this@ActivityPostListKt, R.color.dark_gray))
            binding.n.h.setImageResource(R.drawable.team_insights_blank_state)
        } else {
            binding.n.b().visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through onBackPressed so the result is set; super is still called afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from the first page with resultChanged set, so the reply replaces the list
        // instead of appending.
        if (resultCode == Activity.RESULT_OK && requestCode == this@ActivityPostListKt.requestCode) {
            resultChanged = true
            loadPosts()
            resultOk = true
        }

    }

    /**
     * super is not called here; the result is set before v.P runs.
     */
    override fun onBackPressed() {
        if (resultOk) {
            setResult(Activity.RESULT_OK)
        }
        v.P(this@ActivityPostListKt)
    }


    override fun onStop() {
        super.onStop()
        // These tags match those passed to a.b in loadPosts, unsavePost and removePost.
        a.a("getMyAllPost")
        a.a("setMarketPlaceFeedLike")
        a.a("removeMarketPlacePost")
    }

    override fun onLoadMoreRequested() {
        e.b("onLoadMoreRequested")
        val handler = Handler()
        // Pages only if no request is in flight, the last reply was handled, and that reply has
        // page info with a next page. The cursor sent is nextPage together with the page's
        // datetime.
        if (!isLoadingMore && isDataLoaded && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            loadPosts(
                lastResponse!!.page.nextPage,
                lastResponse!!.page.datetime
            )
        } else {
            // no further page to fetch: end the load-more state after a short delay
            handler.postDelayed(Runnable {
                // endLoadMore checks isDataLoaded again when it runs, so it does nothing if a
                // request started during the 1500 ms wait.
                endLoadMore(
                    this@ActivityPostListKt
                )
            }, 1500)
        }

    }

    fun endLoadMore(activity: ActivityPostListKt) {
        if (activity.isDataLoaded)
            activity.adapter!!.loadMoreEnd(true)
    }

    /**
     * The text uses the screen title, for example the my_posts string, not the post title. The
     * link or an empty link is chosen by v.l2, and the sheet opens 50 ms later.
     */
    fun sharePost() {
        var shareBody = ""
        if (!v.l2(shareLink)) {
            shareBody = getString(R.string.share_market_place_post,this.title, shareLink)
        } else {
            shareBody = getString(R.string.share_market_place_post,this.title,"")
        }

        Handler().postDelayed({
            showShareSheet(shareBody, this@ActivityPostListKt)
        }, 50)
    }

    private fun sharePostFromMenu() {
        sharePost()
    }

    /**
     * Sends the post id as a string with the unbookmark action, under the tag
     * setMarketPlaceFeedLike that onStop also uses. FeedLikeCallback is built now, so it captures
     * the Post at position when the request is sent.
     */
    private fun unsavePost(item: Post?, position: Int, view: View) {
        val responseCall = NorviRex.apiService.setMarketPlaceFeedBookmarkAlt(
            v.m4(this@ActivityPostListKt),
            NorviRex.getInstance().accessToken2,
            item?.id.toString(),
            "unbookmark"
        )

        a.b(
            "setMarketPlaceFeedLike",
            responseCall,
            FeedLikeCallback(position, this@ActivityPostListKt)
        )
    }

    companion object {
        /**
         * Passes the share text and content labels to ShareBottomSheetFragment as arguments before
         * showing it on the activity's fragment manager.
         */
        fun showShareSheet(shareBody: String, activity: ActivityPostListKt) {
            val bottomSheetDialogFragment =
                ShareBottomSheetFragment.newInstance(null)

            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareBody)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", activity.getString(R.string.market_place))
            bundle.putString("extra_share_content_name", activity.getString(R.string.market_place))

            bottomSheetDialogFragment.arguments = bundle
            bottomSheetDialogFragment.show(activity.supportFragmentManager, bottomSheetDialogFragment.tag)
        }
    }
}
