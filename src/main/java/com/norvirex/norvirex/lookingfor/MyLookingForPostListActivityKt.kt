/*
 * Shows the signed-in user's own "looking for" posts in a paged RecyclerView, fetched from the API
 * twelve at a time. loadMyPosts is the only data path: setupViews calls it for the first page,
 * onLoadMoreRequested calls it with the next-page cursor taken from lastResponse, and close and
 * delete call it again after a change. The flags canLoadMore, isFetching and isRefresh are shared
 * between these calls: isFetching stops page loads from overlapping, and isRefresh makes the next
 * response replace the list instead of appending to it. Tapping a row opens a screen chosen by
 * post type, and the row menu offers share, edit, close and delete, with close and delete
 * confirmed first. Once a load has produced rows, two one-time showcase tooltips are shown in
 * sequence and remembered in preferences.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.lookingfor.adapter.MyLookingForAdapter
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.google.gson.Gson
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.ActivityMyLookingForPostListBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.showcase.PermissionRequester
import com.microsoft.clarity.showcase.ShowcaseClickListener
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager as PreferenceUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the adapter's load-more callback, so the adapter calls onLoadMoreRequested whenever
 * the user scrolls to the end of the list.
 */
class MyLookingForPostListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: ActivityMyLookingForPostListBinding
    /**
     * Request code used for both the create and the edit launch of LookingForPostActivity;
     * onActivityResult reacts only to this code.
     */
    private val requestCode = 3
    /**
     * Backing list handed to the adapter when the adapter is first built. It is cleared and
     * refilled on refresh, and setBlankState decisions read its size.
     */
    var lookingForList = ArrayList<LookingFor>()
    var progressDialog: Dialog? = null
    var adapter: MyLookingForAdapter? = null
    /**
     * False while a request is in flight. Before the first response it is also false, and
     * loadMyPosts uses that to show the full-screen progress bar only for the initial load.
     */
    private var canLoadMore = false
    /**
     * Most recent successful response. Its page info supplies the nextPage and datetime cursor for
     * the next request and decides when load-more ends.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the moment a request is enqueued until its response is handled, so a second
     * load-more cannot start a parallel fetch.
     */
    private var isFetching = false
    /**
     * When true, the next successful response replaces the adapter contents instead of being
     * appended. It is reset once the response has been parsed.
     */
    var isRefresh = false
    private var postType = "SELLER"
    /**
     * The showcase tooltip currently on screen, if any. It is dismissed before a new one is
     * created.
     */
    private var tooltip: PermissionRequester? = null
    private var emptyMessage = ""
    /**
     * Set after any successful close, delete or edit, so that leaving the screen reports RESULT_OK
     * to the caller.
     */
    var shouldSetResult = false
    /**
     * The binding must be inflated before setupViews, because setupViews may start the first
     * fetch, and that fetch writes to binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyLookingForPostListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.my_active_posts)

        setupViews()
        setupListeners()
    }

    /**
     * Leaving the screen reports RESULT_OK only when a post was changed here; otherwise the result
     * is left at its default.
     */
    override fun onBackPressed() {
        if (shouldSetResult) {
            setResult(Activity.RESULT_OK)
        }
        AppUtils.finishWithAnimation(this)
    }

    /**
     * After a successful create or edit, this screen does not reload. It passes the returned data
     * straight back to its own caller and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            isRefresh = true
            shouldSetResult = true
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Example: lastResponse has a page with nextPage 2 and datetime T, so this calls
     * loadMyPosts(2, T). Nothing is fetched when a fetch is already running, when no response has
     * arrived yet, or when the response has no next page.
     */
    override fun onLoadMoreRequested() {
        AppLogger.log("onLoadMoreRequested")
        if (!isFetching && canLoadMore) {
            val lastResponse = lastResponse
            if (lastResponse != null) {
                if (lastResponse.hasPage() && lastResponse.page.hasNextPage()) {
                    loadMyPosts(lastResponse.page.nextPage, lastResponse.page.datetime)
                    return
                }
            }
        }
        // When no fetch was started, the load-more footer is ended after 1.5 s. It is only ended
        // if canLoadMore is still true, meaning no other fetch has since taken over.
        Handler().postDelayed({
            if (canLoadMore) {
                adapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    private fun setupListeners() {
        // A single touch listener on the RecyclerView handles both taps on a whole row and taps on
        // the row's menu icon.
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Closed posts ignore taps. The `!!` throws if the adapter item at this position
                // is null.
                val lf = this@MyLookingForPostListActivityKt.adapter!!.data[position] as LookingFor?
                if (lf?.isClosed!!) {
                    return
                }
                openPostDetails(lf)
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // Only the menu icon reacts to child clicks. Closed or expired posts get no menu.
                if (view!!.id == R.id.imgMenu) {
                    val lf = this@MyLookingForPostListActivityKt.adapter!!.data[position] as LookingFor?
                    if (lf?.isClosed!! || lf.isExpired) {
                        return
                    }
                    showPostMenu(view, lf, position)
                }
            }
        })

        // The empty-state button opens the create screen with the same requestCode, so a newly
        // created post comes back through onActivityResult.
        binding.viewEmpty.btnAction.setOnClickListener {
            startActivityForResult(Intent(this, LookingForPostActivity::class.java), requestCode)
            AppUtils.animateScreenChange(this, true)
        }
    }

    /**
     * Inflates the row menu and forces all four items visible, whatever visibility the menu
     * resource declares. The share, edit and delete titles are replaced with app strings.
     */
    private fun showPostMenu(view: View, lf: LookingFor?, position: Int) {
        val menu = PopupMenu(this, view)
        if (lf == null)
            return
        menu.menuInflater.inflate(R.menu.draft_post_menu, menu.menu)

        val share = menu.menu.findItem(R.id.action_share)
        val edit = menu.menu.findItem(R.id.action_edit)
        val delete = menu.menu.findItem(R.id.action_delete)
        val close = menu.menu.findItem(R.id.action_close)

        share.setVisible(true)

        edit.setVisible(true)

        delete.setVisible(true)

        close.setVisible(true)
        share.title = getString(R.string.share)
        edit.title = getString(R.string.btn_edit)
        delete.title = getString(R.string.delete)

        menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_share -> {
                        // The share text is built from the post's shareText and a fixed link, with
                        // the app's own "share via" line appended.
                        AppUtils.shareText(
                            this@MyLookingForPostListActivityKt, null, "text/plain",
                            "Share via",
                            getString(
                                R.string.share_text_looking_post,
                                lf.shareText,
                                "https://sports.example/looking-for"
                            ) + " " + getString(R.string.share_via_app),
                            true, lf.typeLabel, lf.userName
                        )
                    }

                    R.id.action_edit -> {
                        // Edit reuses the create screen, passing the post id and an edit flag. It
                        // uses the same requestCode, so a saved edit also closes this screen
                        // through onActivityResult.
                        val intent = Intent(this@MyLookingForPostListActivityKt, LookingForPostActivity::class.java)
                        intent.putExtra("extra_post_feed_id", lf.lookingForId)
                        intent.putExtra("is_tournament_edit", true)
                        startActivityForResult(intent, requestCode)
                        AppUtils.animateScreenChange(this@MyLookingForPostListActivityKt, true)

                    }

                    R.id.action_delete -> {
                        confirmDeletePost(lf, position)
                    }

                    R.id.action_close -> {
                        confirmClosePost(lf, position)
                    }
                }
                // Returns true for every item, so the menu click is always treated as handled.
                return true
            }
        })
        menu.show()

    }

    /**
     * The toolbar Up button goes through onBackPressed, so it reports the same result as the
     * system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog's listener checks the clicked view's id, so only the btnAction button runs
     * closePost. Cancel just closes the dialog.
     */
    private fun confirmClosePost(lf: LookingFor?, position: Int) {
        val positiveButtonListener: View.OnClickListener = View.OnClickListener { view ->

            if (view.id == R.id.btnAction) {
                closePost(lf, position)
            }
        }
        AppUtils.showConfirmDialog(
            this, getString(R.string.close_post),
            getString(R.string.close_looking_for_post_msg), "", true, 3,
            getString(R.string.btn_close),
            getString(R.string.btn_cancel), positiveButtonListener, false

        )
    }

    /**
     * Follows the same pattern as confirmClosePost: only btnAction triggers deletePost.
     */
    private fun confirmDeletePost(lf: LookingFor?, position: Int) {
        val positiveButtonListener: View.OnClickListener = View.OnClickListener { view ->

            if (view.id == R.id.btnAction) {
                deletePost(lf, position)
            }
        }
        AppUtils.showConfirmDialog(
            this, getString(R.string.delete),
            getString(R.string.delete_looking_for_post_msg), "", true, 1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel), positiveButtonListener, false

        )
    }

    /**
     * Closing reloads the list from the first page instead of editing it locally. The row is
     * redrawn from the server's data after the close.
     */
    private fun closePost(model: LookingFor?, position: Int) {
        if (model == null)
            return
        var call =
            NorviRex.apiService.closeLookingForPost(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                model.lookingForId
            )

        progressDialog = AppUtils.showProgress(this, true)
        // This call is enqueued under the same tag as delete, and onStop cancels that tag, so a
        // close still pending when the screen stops is dropped.
        ApiClient.enqueue("removeMarketPlacePost", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                AppUtils.hideProgress(progressDialog)
                if (err != null) {
                    AppLogger.log("err $err")
                    DialogUtils.showErrorMessage(this@MyLookingForPostListActivityKt, err.message)
                    AppUtils.hideProgress(progressDialog)
                    return
                }
                AppLogger.log("removeMarketPlacePost " + result!!.data)
                // isRefresh must be set before loadMyPosts, so that the response replaces the list
                // rather than appending a duplicate first page.
                isRefresh = true
                loadMyPosts(null, null)
                shouldSetResult = true
            }
        })
    }

    /**
     * Deleting updates the list locally by position instead of refetching. The list is only
     * reloaded when it becomes empty.
     */
    private fun deletePost(model: LookingFor?, position: Int) {
        if (model == null)
            return
        var call =
            NorviRex.apiService.deleteLookingForPost(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                model.lookingForId
            )

        progressDialog = AppUtils.showProgress(this, true)
        ApiClient.enqueue("removeMarketPlacePost", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                if (err != null) {
                    AppLogger.log("err $err")
                    DialogUtils.showErrorMessage(this@MyLookingForPostListActivityKt, err.message)
                    AppUtils.hideProgress(progressDialog)
                    return
                }
                AppLogger.log("removeMarketPlacePost " + result!!.data)

                // Example: with three rows, deleting position 1 calls notifyItemRemoved(1).
                // Deleting the only row leaves the list empty, so notifyDataSetChanged is called
                // instead.
                adapter!!.data.removeAt(position)
                if (adapter!!.data.isNotEmpty())
                    adapter!!.notifyItemRemoved(position)
                else
                    adapter!!.notifyDataSetChanged()

                // When the last row is gone, the first page is fetched again, either to refill the
                // list or to reach the blank state.
                if (adapter!!.data.size == 0) {
                    loadMyPosts(null, null)
                }
                AppUtils.hideProgress(progressDialog)
                val jsonObject = result.jsonObject
                shouldSetResult = true
            }
        })
    }

    /**
     * Passing null for both cursors requests the first page. Every request asks for 12 items.
     * canLoadMore and isFetching are cleared and set before the call is enqueued, so no other load
     * can start while it is pending.
     */
    private fun loadMyPosts(nextPage: Long?, lastCreatedAt: Long?) {
        // The full-screen progress bar shows only while canLoadMore is false. That holds before
        // the first response, so page loads use the adapter footer instead.
        if (!canLoadMore) {
            binding.progressBar.visibility = View.VISIBLE
        }

        canLoadMore = false
        isFetching = true
        val call = NorviRex.apiService.getMyLookingForFeed(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, nextPage, lastCreatedAt, 12
        )

        ApiClient.enqueue("getMyLookingForFeed", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                binding.progressBar.visibility = View.GONE
                // On error the flags are released and load-more is ended. Existing rows stay on
                // screen; only an empty list switches to the blank state with the server's error
                // message.
                if (err != null) {
                    canLoadMore = true
                    isFetching = false
                    adapter?.loadMoreEnd(true)
                    if (lookingForList.size > 0) {
                        return
                    }
                    setBlankState(true, err.message)
                    return
                }
                // The response is stored before parsing, so onLoadMoreRequested reads this page's
                // cursor even if parsing finds nothing to list.
                lastResponse = result
                AppLogger.log("getMyLookingForFeed " + result)
                try {
                    var jsonArray: JSONArray? = result!!.jsonArray
                    if (jsonArray != null && jsonArray.length() > 0) {
                        var postListings = ArrayList<LookingFor>()
                        var gson: Gson = Gson()

                        for (i in 0 until jsonArray.length()) {
                            val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                            var model = LookingFor(jsonObject)
                            // Entries of item type 0 are not listed
                            if (model.getItemType() != 0) {
                                postListings.add(model)
                            }

                        }


                        // The first successful non-empty response builds the adapter over
                        // lookingForList and registers this activity for load-more. A response
                        // without page info means there is only one page.
                        if (adapter == null) {
                            lookingForList.addAll(postListings)
                            adapter = MyLookingForAdapter(R.layout.raw_my_looking_for, lookingForList)
                            adapter!!.setEnableLoadMore(true)
                            binding.recyclerView.adapter = adapter
                            adapter!!.setOnLoadMoreListener(this@MyLookingForPostListActivityKt, binding.recyclerView)
                            if (lastResponse != null) {
                                if (!lastResponse!!.hasPage()) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // On refresh the old rows are dropped and replaced with this page.
                            // Otherwise the page is appended and the load-more footer is reset for
                            // the next page.
                            if (isRefresh) {
                                adapter!!.data.clear()
                                lookingForList.clear()
                                lookingForList.addAll(postListings)
                                adapter!!.setNewData(lookingForList)
                                adapter!!.setEnableLoadMore(true)
                            } else {
                                adapter!!.addData(postListings)
                                adapter!!.loadMoreComplete()
                            }
                            if (lastResponse != null) {
                                // A nextPage of 0 is treated as the last page, so load-more is
                                // ended.
                                if (lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                    } else if (isRefresh && adapter != null) {
                        lookingForList.clear()
                        adapter!!.setNewData(lookingForList)
                    }
                    // These flags are reset only after parsing succeeds. A JSONException skips
                    // this reset.
                    canLoadMore = true
                    isFetching = false
                    isRefresh = false
                    if (lastResponse != null) {
                        if (lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                            adapter?.loadMoreEnd(true)
                        }
                    }
                    // The blank state follows lookingForList: no_data when it is empty, hidden
                    // otherwise.
                    if (lookingForList.size == 0) {
                        setBlankState(true, getString(R.string.no_data))
                    } else {
                        setBlankState(false, "")
                    }

                    // The showcase targets the first row, so it is only attempted when at least
                    // one row exists.
                    if (lookingForList.isNotEmpty()) {
                        showHelpIfNeeded()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Shows the first-row tooltip once. When it has already been seen, it moves on to the
     * menu-icon tooltip. The 100 ms delay lets the RecyclerView lay out row 0; if row 0 still has
     * no view, nothing is shown, no preference is written, and a later load tries again.
     */
    private fun showHelpIfNeeded() {
        val preferenceUtil = PreferenceUtil.getInstance(this, Constants.PREF_NAME)
        if (preferenceUtil!!.getBoolean("pref_kay_looking_my_post_help", false)) {
            showEditHelpIfNeeded()
            return
        }
        try {
            Handler().postDelayed({
                val layoutManager = binding.recyclerView.layoutManager
                if (layoutManager != null) {
                    var view: View? = null
                    if (layoutManager.findViewByPosition(0) != null) {
                        view = layoutManager.findViewByPosition(0)!!.findViewById(R.id.card_view)
                        showHelpShowcase(view)
                    }
                }

            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Points at row 0's menu icon, once, under its own preference key. It uses the same 100 ms
     * layout delay as showHelpIfNeeded.
     */
    private fun showEditHelpIfNeeded() {
        val preferenceUtil = PreferenceUtil.getInstance(this, Constants.PREF_NAME)
        if (preferenceUtil!!.getBoolean(
                "pref_kay_looking_my_post_edit_close_help",
                false
            )
        ) {
            return
        }

        try {
            Handler().postDelayed({
                val layoutManager = binding.recyclerView.layoutManager
                if (layoutManager != null) {
                    var view1: View? = null
                    if (layoutManager.findViewByPosition(0) != null) {
                        view1 = layoutManager.findViewByPosition(0)!!.findViewById(R.id.imgMenu)
                        showEditShowcase(view1)
                    }
                }

            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The empty view is stretched to full height with a white background and no title. The message
     * varies: it is either the error text or no_data. Passing false only hides the empty view.
     */
    private fun setBlankState(show: Boolean, message: String) {
        if (show) {
            var lp = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(0, 0, 0, 0)
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = lp

            binding.viewEmpty.tvMessage.setPadding(AppUtils.dpToPx(this, 25), AppUtils.dpToPx(this, 25), AppUtils.dpToPx(this, 25), 0)

            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.tvMessage.text = message

            binding.viewEmpty.btnAction.text = getString(R.string.start_looking)
            binding.viewEmpty.btnAction.visibility = View.VISIBLE
            binding.viewEmpty.tvMessage.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            binding.viewEmpty.ivImage.setImageResource(R.drawable.looking_for_blanstate_icon)
        } else
            binding.viewEmpty.root.visibility = View.GONE
    }

    /**
     * Hides the header and footer and sets up a vertical list. Without a network connection, the
     * first load is passed as the retry action instead of running now.
     */
    private fun setupViews() {
        binding.layoutFooter.visibility = View.GONE
        binding.layoutHeader.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.setPadding(
            AppUtils.dpToPx(this, 6),
            0,
            AppUtils.dpToPx(this, 6),
            AppUtils.dpToPx(this, 4)
        )

        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.layMain) { loadMyPosts(null, null) }
        } else {
            loadMyPosts(null, null)
        }

        binding.layMain.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_light))
    }

    /**
     * Post types are compared case-insensitively. Team, player and match open the relevant-posts
     * list with comma-joined city ids and the first ground id (or "" when there are none).
     * Tournament opens the explore screen on tournaments, and any other type opens the ecosystem
     * listing. cityIds and groundIds throw if they are null.
     */
    private fun openPostDetails(lf: LookingFor) {
        if(lf.typeName.equals("team", true) || lf.typeName.equals("player", true) || lf.typeName.equals("match", true)){
            val intent = Intent(this, RelevantLookingForPostListActivityKt::class.java)
            intent.putExtra("city_id", joinIds(lf.cityIds!!));
            if (lf.groundIds!!.isNotEmpty()) {
                intent.putExtra("extra_ground_id", lf.groundIds!![0].toString());
            } else {
                intent.putExtra("extra_ground_id", "");
            }
            intent.putExtra("extra_post_type", lf.typeName)
            startActivity(intent)
        } else if (lf.typeName.equals("tournament", true)) {
            val intent = Intent(this, ExploreHomeActivityKt::class.java)
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT)
            intent.putExtra("extra_is_show_open_tournament", true)
            startActivity(intent)
            AppUtils.animateScreenChange(this, true)
        } else {
            val intent = Intent(this, EcosystemListingActivityKt::class.java)
            intent.putExtra("ecosystemType", lf.typeName)
            startActivity(intent)
            AppUtils.animateScreenChange(this, true)
        }
    }

    /**
     * The seen flag is written before the null check, so a missing target view still stops the
     * tooltip from being tried again. Toggling the language rebuilds the same tooltip in the new
     * language. Tapping the target chains to the edit tooltip, while Next and Skip only dismiss
     * it.
     */
    private fun showHelpShowcase(view: View?) {
        val preferenceUtil = PreferenceUtil.getInstance(this, Constants.PREF_NAME)
        preferenceUtil!!.putBoolean("pref_kay_looking_my_post_help", true)

        if (view == null) {
            return
        }

        val showCaseListener = ShowcaseClickListener { type, _ ->
            if (type == R.id.tvShowCaseLanguage) {
                AppUtils.toggleGuideLanguage(this)
                tooltip!!.dismiss()
                showHelpShowcase(view)
            } else if (type == view.id) {
                dismissTooltip()
                showEditHelpIfNeeded()
            } else if (type == R.id.btnNext) {
                dismissTooltip()

            } else if (type == R.id.btnSkip) {
                dismissTooltip()
            }
        }
        // Any previous tooltip is dismissed first, so only one is ever on screen.
        dismissTooltip()
        tooltip =
            PermissionRequester(this, view)
        tooltip!!.setType(1).setTitle(AppUtils.getGuideString(this, R.string.my_looking_post))
            .setDescription(AppUtils.getGuideString(this, R.string.my_looking_post_help))
            .setLanguageLabel(AppUtils.getGuideString(this, R.string.guide_language))
            .addViewClickListener(R.id.tvShowCaseLanguage, showCaseListener)
            .addTargetClickListener(
                view.id,
                showCaseListener
            ).setNextEnabled(true).setSkipEnabled(true).setHighlightPadding(AppUtils.dpToPx(this, 4))

        tooltip!!.show()
    }

    /**
     * Same flow as showHelpShowcase, but for the menu icon. It ends the chain: tapping the target
     * only dismisses the tooltip.
     */
    private fun showEditShowcase(view: View?) {
        val preferenceUtil = PreferenceUtil.getInstance(this, Constants.PREF_NAME)
        preferenceUtil!!.putBoolean(
            "pref_kay_looking_my_post_edit_close_help",
            true
        )

        if (view == null) {
            return
        }

        val showCaseListener = ShowcaseClickListener { type, _ ->
            if (type == R.id.tvShowCaseLanguage) {
                AppUtils.toggleGuideLanguage(this)
                dismissTooltip()
                showEditShowcase(view)
            } else if (type == view.id) {
                dismissTooltip()
            } else if (type == R.id.btnNext) {
                dismissTooltip()
            } else if (type == R.id.btnSkip) {
                dismissTooltip()
            }
        }
        dismissTooltip()
        tooltip =
            PermissionRequester(this, view)
        tooltip!!.setType(1).setTitle(AppUtils.getGuideString(this, R.string.edit_post_title))
            .setDescription(AppUtils.getGuideString(this, R.string.edit_post_title_help))
            .setLanguageLabel(AppUtils.getGuideString(this, R.string.guide_language))
            .addViewClickListener(R.id.tvShowCaseLanguage, showCaseListener)
            .addTargetClickListener(
                view.id,
                showCaseListener
            ).setHighlightPadding(AppUtils.dpToPx(this, 0))
        tooltip!!.show()
    }

    /**
     * Dismissing is safe to call before any tooltip has been created.
     */
    private fun dismissTooltip() {
        if (tooltip != null) {
            tooltip!!.dismiss()
        }
    }

    /**
     * Pending calls are cancelled by tag when the screen stops. The removeMarketPlacePost tag
     * covers both close and delete requests.
     */
    override fun onStop() {
        super.onStop()
        ApiClient.cancel("getMyAllPost")
        ApiClient.cancel("setMarketPlaceFeedLike")
        ApiClient.cancel("removeMarketPlacePost")
    }

    /**
     * Joins ids with commas and no spaces. Example: [4, 9, 12] gives "4,9,12". An empty list gives
     * "".
     */
    private fun joinIds(ids: List<Int>): String {
        var ids1 = ""
        for (i in ids.indices) {
            if (i == 0) {
                ids1 = ids[i].toString()
            } else {
                ids1 += "," + ids[i]
            }
        }
        return ids1
    }
}
