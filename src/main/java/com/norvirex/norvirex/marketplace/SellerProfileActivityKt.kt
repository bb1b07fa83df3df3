/*
 * Shows and edits the current user's marketplace seller profile: the seller's details, their own
 * posts, their saved posts and their brand ads, each in its own list with an empty-state view.
 * loadSellerProfile and loadSavedPosts fetch the data into sellerProfile and savedPosts.
 * bindSellerProfile and the update*Section methods copy that data into the views, and each adapter
 * is built once and later refreshed with setNewData. Child screens are started with request codes,
 * and onActivityResult reloads whatever they may have changed. A new profile photo goes from the
 * camera-permission check to the picker, then the cropper, then uploadProfilePhoto, so both
 * helpers must exist before any result, permission or saved-state callback reaches them.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.InsightsHistoryActivityKt
import com.norvirex.norvirex.insights.InsightsVerificationDialogFragment
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.marketplace.adapter.BrandAdsAdapter
import com.norvirex.norvirex.marketplace.adapter.PostAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandAdModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceProfileModel
import com.norvirex.norvirex.marketplace.model.Post
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.microsoft.clarity.a9.g
import com.microsoft.clarity.a9.h
import com.microsoft.clarity.b7.s0
import com.microsoft.clarity.c8.r2
import androidx.core.app.ActivityCompat
import com.microsoft.clarity.o7.x1
import androidx.appcompat.widget.PopupMenu
import com.microsoft.clarity.z6.v
import java.io.File
import java.util.ArrayList

class SellerProfileActivityKt : BaseActivity(), s0 {

    /**
     * Inflated first thing in onCreate. Every view below is reached through it, so no method that
     * touches binding may run before that.
     */
    lateinit var binding: x1
    /**
     * Created in initImagePickers together with mediaCropper. Many callers dereference both with
     * !!, so they rely on onCreate having finished.
     */
    private var mediaPicker: h? = null
    private var mediaCropper: g? = null
    /**
     * Holds the picked image between the picker's success and the cropper's result. The cropper
     * callback sets it back to null whatever the status.
     */
    private var mCurrentSelectFile: File? = null
    /**
     * Path of the cropped output, which uploadProfilePhoto reads with !!. onRefreshClick clears it
     * before each new pick, so a stale path is not reused.
     */
    private var uploadFilePath: String? = null
    /**
     * Stays 0 when there is no user data. It is sent as-is in the profile request.
     */
    private var mUserId: Int = 0
    /**
     * Null until bindSellerProfile calls setTitleSpan. The app-bar listener shows it only while
     * the bar is collapsed.
     */
    private var titleSpan: SpannableString? = null
    /**
     * Written by loadSavedPosts, copyMarketPost, removePost and removeBrandAd so that their
     * callbacks can pass it back to v.b2. A later call overwrites the previous value.
     */
    var progressDialog: Dialog? = null
        private set
    /**
     * Replaced either by the profile request or by the edit screen's result. bindSellerProfile and
     * the update methods read it with !!, so they must run only after it is set.
     */
    var sellerProfile: MarketPlaceProfileModel? = null
    private var myPostAdapter: PostAdapter? = null
    private var brandAdsAdapter: BrandAdsAdapter? = null
    /**
     * Becomes true on a granted CAMERA check or result. Nothing in this class sets it back to
     * false.
     */
    private var cameraPermissionGranted: Boolean = false
    var savedPostAdapter: PostAdapter? = null
    /**
     * Requests made with code 2 are handled in onRequestPermissionsResult. Every other permission
     * request code, including CAMERA_PERMISSION_REDIRECT, goes to mediaPicker.h instead.
     */
    private val CAMERA_PERMISSION_REQUEST_CODE = 2
    /**
     * Each activity-result code gets its own branch in onActivityResult. Any code not listed there
     * falls through to the picker and the cropper, so a new code must get its own branch.
     */
    private val EDIT_PROFILE_REQUEST_CODE = 1
    val POST_LIST_REQUEST_CODE = 3
    private val BRAND_AD_REQUEST_CODE = 6
    private val SAVE_POST_REQUEST_CODE = 5
    val PLAN_LIST_REQUEST_CODE = 4
    private val CAMERA_PERMISSION_REDIRECT = 23
    /**
     * Empty unless the intent carries pro_from_tag.
     */
    private var fromTag: String = ""
    /**
     * Filled by loadSavedPosts. The first time, savedPostAdapter is built with this same list
     * instance.
     */
    val savedPosts: ArrayList<Post> = arrayListOf()
    /**
     * Set from the chosen post in showPostMenu just before triggerShare reads it.
     */
    private var shareTitle: String? = ""
    private var shareLink: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before setupToolbar, which uses
        // binding.T.
        binding = x1.c(layoutInflater)
        setContentView(binding.b())
        setupToolbar()

        // When v.A2 returns false, the retry button inside layoutNoInternet is wired to load the
        // profile later instead of loading it now.
        if (!v.A2(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.nestedScrollView) { onRetryClick(it) }
        } else {
            loadSellerProfile()
        }

        // Turning off nested scrolling on the two lists lets them scroll with the outer container
        // instead of on their own.
        binding.R.isNestedScrollingEnabled = false
        binding.Q.isNestedScrollingEnabled = false

        // Runs after the profile request is queued but on the same main-thread pass. The listeners
        // and both media helpers therefore exist before any response callback can run.
        setupFilterMenu()
        initImagePickers()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.T)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0F
        // mUserId is copied only when user data exists; otherwise it keeps 0.
        if (NorviRex.getApp().getUserData() != null)
            mUserId = NorviRex.getApp().getUserData().userId
        // While expanded, the collapsing title is a single space; setupAppBarTitle swaps in
        // titleSpan only when collapsed.
        binding.n.title = " "

        if (intent.hasExtra("pro_from_tag")) {
            fromTag = intent.extras?.getString("pro_from_tag") ?: ""
        }
    }

    private fun loadSellerProfile() {
        // Every call makes a fresh value from v.O3 and hands it to the callback, so repeated
        // reloads do not share one dialog field.
        val progressDialog = v.O3(this, true)
        val call = NorviRex.apiClient.getMarketPlaceProfileDetails(
            v.m4(this),
            NorviRex.getApp().getAccessToken(),
            mUserId,
            NorviRex.getApp().getAppSettings().getMarketPlaceQueryParam()
        )
        // SellerProfileFetchCallback fills the whole profile: its settings' texts, the plan card,
        // the weekly report entry and the seller id kept on the user, then the posts and saved posts.
        com.microsoft.clarity.d7.a.b(
            "getMarketPlaceProfileDetails",
            call,
            SellerProfileFetchCallback(progressDialog, this)
        )
    }

    private fun initImagePickers() {
        mediaPicker = h(this)
        // On a non-blank path, the file is handed to the cropper after its j, k and l settings are
        // applied. A blank path reports the same message as onError.
        mediaPicker?.n(object : h.d {
            override fun onSuccess(file: String) {
                if (!v.l2(file)) {
                    mCurrentSelectFile = File(file)
                    com.microsoft.clarity.xl.e.c("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    mediaCropper!!.j(800, 800)
                    mediaCropper!!.k(1, 1)
                    mediaCropper!!.l(true)
                    mediaCropper!!.b(mCurrentSelectFile)
                } else {
                    com.microsoft.clarity.z6.g.A(this@SellerProfileActivityKt, "select image file error")
                }
            }

            override fun onError() {
                com.microsoft.clarity.z6.g.A(this@SellerProfileActivityKt, "select image file error")
            }
        })

        mediaCropper = g(this)
        // Only a success status with a non-blank URI stores the path, starts the upload and passes
        // the URI and binding.r to v.p3. The two error statuses report a message, and any other
        // status does nothing.
        mediaCropper?.i { status: g.a, inputFile: File, outputFile: File, outputUri: Uri? ->
            mCurrentSelectFile = null
            if (status == g.a.success) {
                if (outputUri != null && !v.l2(outputUri.toString())) {
                    uploadFilePath = outputUri.path
                    uploadProfilePhoto()
                    v.p3(
                        this@SellerProfileActivityKt,
                        outputUri,
                        binding.r,
                        true,
                        true
                    )
                }
            } else if (status == g.a.error_illegal_input_file) {
                com.microsoft.clarity.z6.g.A(this@SellerProfileActivityKt, "input file error")
            } else if (status == g.a.error_illegal_out_file) {
                com.microsoft.clarity.z6.g.A(this@SellerProfileActivityKt, "output file error")
            }
        }
    }

    /**
     * b0 and Q1 are the s0 callbacks. Q1 goes through the camera-permission check first, while b0
     * calls the picker directly.
     */
    override fun b0() {
        mediaPicker!!.o(1000, 1000)
        mediaPicker!!.k(this)
    }

    override fun p1() {
    }

    /**
     * Needs a non-null sellerProfile with a non-null name, because setTitleSpan is called with !!.
     * A blank email or website is shown as "-".
     */
    fun bindSellerProfile() {
        setTitle(sellerProfile!!.name)
        binding.A0.text = sellerProfile!!.name
        binding.d0.text = sellerProfile!!.cityName
        binding.e0.text = sellerProfile!!.mobile
        binding.a0.text =
            if (v.l2(sellerProfile!!.email)) "-" else sellerProfile!!.email
        binding.D0.text =
            if (v.l2(sellerProfile!!.website)) "-" else sellerProfile!!.website

        setTitleSpan(sellerProfile!!.name!!)

        if (v.l2(sellerProfile!!.profilePhoto))
            binding.r.setImageResource(R.drawable.ic_placeholder_player)
        else {
            // The last argument picks the folder: "user_profile/" only when isUserProfilePhoto is
            // exactly 1. A null or 0 value picks "marketplace_seller/".
            v.q3(
                this@SellerProfileActivityKt,
                sellerProfile!!.profilePhoto,
                binding.r,
                false,
                false,
                -1,
                false,
                null,
                "m",
                if (!(sellerProfile?.isUserProfilePhoto == null) && sellerProfile?.isUserProfilePhoto == 1) "user_profile/" else "marketplace_seller/"
            )
        }
    }

    /**
     * The x6.a span covers the whole string, from index 0 to its length, so the entire collapsed
     * title uses the Roboto Slab asset.
     */
    private fun setTitleSpan(title: String) {
        titleSpan = SpannableString(title)
        titleSpan!!.setSpan(
            com.microsoft.clarity.x6.a(
                this,
                getString(R.string.font_roboto_slab_regular)
            ), 0, titleSpan!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The title shows once the bar has scrolled to within one toolbar height of fully collapsed.
     * For example, with a scroll range of 600 and a toolbar height of 150, the threshold is -450:
     * an offset of -500 shows titleSpan, while -300 shows the blank title.
     */
    fun setupAppBarTitle() {
        binding.b.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset <= -appBarLayout.totalScrollRange + binding.T.height) {
                binding.n.title = titleSpan
                val typeface = Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                binding.n.setCollapsedTitleTypeface(typeface)
            } else {
                binding.n.title = " "
            }
        })
    }

    /**
     * Reads uploadFilePath with !!, so it runs only from the cropper's success branch. Guests send
     * a null token; other users' tokens are read through !!. Only the seller id and the file are
     * non-null among the optional arguments.
     */
    private fun uploadProfilePhoto() {
        val fileBody =
            ProgressRequestBody.createMultipartBodyPart(File(uploadFilePath!!), null)
        val progressDialog = v.O3(this, true)
        val call =
            NorviRex.apiClient.uploadMediaAlt(
                v.m4(this@SellerProfileActivityKt),
                if (NorviRex.getApp().isGuestUser()) null else NorviRex.getApp().getUserData()!!.accessToken,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                sellerProfile?.sellerId,
                null,
                fileBody
            )
        com.microsoft.clarity.d7.a.b(
            "upload_media",
            call,
            object : com.microsoft.clarity.d7.n() {
                // Both branches dismiss the dialog. An error also reports its message, and success
                // changes nothing else, since the cropper callback has already shown the new
                // image.
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("err $error")
                        com.microsoft.clarity.z6.g.A(this@SellerProfileActivityKt, error.message)
                        v.b2(progressDialog)
                        return
                    }

                    v.b2(progressDialog)
                }
            })
    }

    private fun setupFilterMenu() {
        // Puts the location icon at the start of the city text.
        binding.d0.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_location_16, this), null, null, null)
        binding.Z.setOnClickListener { onEditProfileClick(it) }
        binding.Y.setOnClickListener { onEditProfileClick(it) }
        // Clicked from code as well, by onActivityResult when a child screen asks for another new
        // post.
        binding.i.setOnClickListener { openCreatePost(true) }
        // In the own-posts list, tapping a row's menu icon opens showPostMenu with is_my_self set
        // to true. Tapping the row itself resumes a draft or inactive post through the
        // plan/category flow, and opens any other post's detail with POST_LIST_REQUEST_CODE, so
        // returning reloads the profile.
        binding.R.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.imgMenu) {
                    val post = myPostAdapter!!.data[position]
                    showPostMenu(view, post, position, true)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val post = myPostAdapter!!.data[position]
                if (post?.isDraft == 1 || post?.isActive == 0) {
                    openPlanOrCategoryScreen(post.marketPlaceId)
                } else {
                    val intent = Intent(this@SellerProfileActivityKt, MarketPlacePostDetailActivity::class.java)
                    intent.putExtra("market_place_id", post?.marketPlaceId)
                    startActivityForResult(intent, POST_LIST_REQUEST_CODE)
                    v.e(this@SellerProfileActivityKt, true)
                }
            }
        })
        // Saved posts have no draft branch: a row tap always opens the detail screen, and the menu
        // opens with is_my_self set to false.
        binding.S.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.imgMenu) {
                    val post = savedPostAdapter!!.data[position]
                    showPostMenu(view, post, position, false)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val post = savedPostAdapter!!.data[position]
                val intent = Intent(this@SellerProfileActivityKt, MarketPlacePostDetailActivity::class.java)
                intent.putExtra("market_place_id", post?.marketPlaceId)
                startActivityForResult(intent, POST_LIST_REQUEST_CODE)
                v.e(this@SellerProfileActivityKt, true)
            }
        })
        binding.i0.setOnClickListener { onOpenMyPostsClick(it) }
        binding.B0.setOnClickListener { onOpenSavedPostsClick(it) }
        binding.d.setOnClickListener { openCreatePost(false) }
        binding.g.setOnClickListener { onInsightsClick(it) }
        binding.f.setOnClickListener { onInsightsHistoryClick(it) }
        // Both binding.t and binding.r lead to onRefreshClick, which starts a new profile-photo
        // pick.
        binding.t.setOnClickListener { onRefreshClick(it) }
        binding.r.setOnClickListener { onRefreshClick(it) }
        binding.h.setOnClickListener { onGoProClick(it) }
        binding.E0.text = Html.fromHtml(getString(R.string.title_weekly_report))
        binding.E0.setOnClickListener { onWeeklyReportClick(it) }
        binding.c.setOnClickListener { onAddBrandAdClick(it) }
        // The banner button repeats the brand-ad add button's click, so both open the same screen.
        binding.f0.setOnClickListener { onAddBannerClick(it) }
        binding.Q.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.imgMenu) {
                    val model = brandAdsAdapter?.data?.get(position)
                    onBrandAdMenuClick(view, model, position)
                }
            }

            // A row tap opens the brand-ad editor for that ad and reloads the profile when it
            // returns RESULT_OK. A null item does nothing.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val model = brandAdsAdapter?.data?.get(position)
                if (model != null) {
                    val intent = Intent(this@SellerProfileActivityKt, PostBrandAdBannerActivityKt::class.java)
                    intent.putExtra("market_place_brand_id", sellerProfile?.marketPlaceBrandId)
                    intent.putExtra("market_place_brand_ad_id", model.marketBrandAdId)
                    intent.putExtra("is_tournament_edit", true)
                    startActivityForResult(intent, BRAND_AD_REQUEST_CODE)
                    v.e(this@SellerProfileActivityKt, true)
                }
            }
        })
    }

    private fun openCreatePost(isAddOption: Boolean) {
        // PlanFlowCallback: the post button (isAddOption) opens the plan screen when the seller
        // must pay, else the category screen; the plan card's button opens the plan screen.
        com.microsoft.clarity.z6.g.g(this, PlanFlowCallback(isAddOption, this), isAddOption)
    }

    override fun onStop() {
        // These are the same tags the requests are registered under with d7.a.b. removeBrandAd
        // also uses "removeMarketPlacePost", so it falls under that line.
        com.microsoft.clarity.d7.a.a("upload_media")
        com.microsoft.clarity.d7.a.a("removeMarketPlacePost")
        com.microsoft.clarity.d7.a.a("getMarketPlaceProfileDetails")
        com.microsoft.clarity.d7.a.a("getSavedPost")
        com.microsoft.clarity.d7.a.a("setMarketPlaceFeedLike")
        com.microsoft.clarity.d7.a.a("copyMarketPost")
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    private fun refreshOnResume() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Results other than RESULT_OK are ignored entirely, and that includes ones meant for the
        // picker and the cropper.
        if (resultCode == RESULT_OK) {
            if (requestCode == EDIT_PROFILE_REQUEST_CODE) {
                // The edited profile is taken from the returned extra and bound directly; no new
                // request is made.
                if (intent != null && intent.hasExtra("seller_info")) {
                    sellerProfile = intent.extras?.get("seller_info") as MarketPlaceProfileModel?
                    if (sellerProfile != null) {
                        bindSellerProfile()
                    }
                }
            } else if (requestCode == POST_LIST_REQUEST_CODE || requestCode == PLAN_LIST_REQUEST_CODE) {
                // A post, plan or category screen may have changed posts, so the whole profile is
                // reloaded. Both extras below may apply on the same result.
                loadSellerProfile()
                if (intent != null && intent.hasExtra("hasAddOption") && intent.extras?.getBoolean("hasAddOption") ?: false) {
                    // The 100 ms delay lets this result finish before the new-post button is
                    // clicked again from code.
                    Handler().postDelayed({ binding.i.callOnClick() }, 100)
                }
                if (intent != null && intent.hasExtra("is_market_place") && intent.extras?.getBoolean("is_market_place") ?: false) {
                    // Passes the same intent on to this activity's caller and closes, so that
                    // caller receives the marketplace result.
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else if (requestCode == SAVE_POST_REQUEST_CODE) {
                loadSavedPosts()
            } else if (requestCode == BRAND_AD_REQUEST_CODE) {
                loadSellerProfile()
            } else {
                // Any other code is offered to the picker first and then to the cropper.
                mediaPicker!!.g(requestCode, resultCode, intent)
                mediaCropper!!.f(requestCode, resultCode, intent)
            }
        }
    }

    /**
     * Shows the list when brandAds is non-empty, and otherwise shows binding.C and hides the
     * banner button. The banner button is shown only when isDisplayAdBannerAddButton() returns 1.
     */
    fun updateBrandAdsSection() {
        if (sellerProfile?.brandAds != null && !sellerProfile?.brandAds!!.isEmpty()) {
            binding.Q.visibility = View.VISIBLE
            binding.C.visibility = View.GONE
            // The adapter and layout manager are created on the first non-empty result. Later
            // calls only swap the data.
            if (brandAdsAdapter == null) {
                binding.Q.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                brandAdsAdapter = BrandAdsAdapter(R.layout.raw_brand_ad_item, sellerProfile!!.brandAds!!)
                binding.Q.adapter = brandAdsAdapter
            } else {
                brandAdsAdapter?.setNewData(sellerProfile!!.brandAds!!)
            }

            binding.f0.visibility = if(sellerProfile?.sellerSetting?.isDisplayAdBannerAddButton() == 1) View.VISIBLE else View.GONE
        } else {
            binding.Q.visibility = View.GONE
            binding.f0.visibility = View.GONE
            binding.C.visibility = View.VISIBLE
        }
    }

    /**
     * Requires myPost to be non-null whenever sellerProfile is set, because of the !!.
     */
    fun updateMyPostsSection() {
        if (sellerProfile != null && !sellerProfile!!.myPost!!.isEmpty()) {
            if (myPostAdapter == null) {
                binding.R.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                myPostAdapter = PostAdapter(R.layout.raw_post, sellerProfile!!.myPost!!, "SELLER", true)
                binding.R.adapter = myPostAdapter
            } else {
                myPostAdapter?.setNewData(sellerProfile!!.myPost!!)
            }
            binding.R.visibility = View.VISIBLE
            binding.D.visibility = View.GONE

            // The see-all link shows only when the adapter holds exactly three posts. For example,
            // 2 or 4 posts hide it and 3 shows it.
            binding.i0.visibility = if (myPostAdapter != null && myPostAdapter?.data != null && myPostAdapter?.data?.size == 3)
                View.VISIBLE else View.GONE
        } else {
            binding.R.visibility = View.GONE
            binding.i0.visibility = View.GONE
            binding.D.visibility = View.VISIBLE
        }
    }

    /**
     * Follows the same pattern as updateMyPostsSection, using savedPosts and the exactly-three
     * rule for the see-all link.
     */
    private fun updateSavedPostsSection() {
        if (!savedPosts.isEmpty()) {
            if (savedPostAdapter == null) {
                binding.S.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                savedPostAdapter = PostAdapter(R.layout.raw_post, savedPosts, "SELLER", true)
                binding.S.adapter = savedPostAdapter
            } else {
                savedPostAdapter?.setNewData(savedPosts)
            }
            binding.S.visibility = View.VISIBLE
            binding.E.visibility = View.GONE

            binding.B0.visibility =
                if (savedPostAdapter != null && savedPostAdapter?.data != null && savedPostAdapter?.data?.size == 3)
                    View.VISIBLE else View.GONE
        } else {
            binding.S.visibility = View.GONE
            binding.B0.visibility = View.GONE
            binding.E.visibility = View.VISIBLE
        }
    }

    private fun editSellerProfile() {
        val i = Intent(this, EditSellerProfileActivityKt::class.java)
        // Sends the current profile to the edit screen, which must return it under "seller_info"
        // for onActivityResult to rebind it.
        i.putExtra("seller_info", sellerProfile)
        startActivityForResult(i, EDIT_PROFILE_REQUEST_CODE)
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    fun loadSavedPosts() {
        val call = NorviRex.apiClient.getSavedPost(
            v.m4(this),
            NorviRex.getApp().getAccessToken()
        )
        progressDialog = v.O3(this,true)

        com.microsoft.clarity.d7.a.b("getSavedPost", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // The list is cleared before checking for an error, so a failed request leaves the
                // empty saved-posts state showing.
                savedPosts.clear()
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err $error")
                    updateSavedPostsSection()
                    v.b2(progressDialog)
                    return
                }

                com.microsoft.clarity.xl.e.b("getSavedPost ${baseResponse!!.data}")
                // Each array element is parsed into a Post with Gson. If parsing throws, the
                // section is not refreshed, but the dialog is still dismissed below.
                try {
                    val array = baseResponse.jsonArray
                    if (array != null && array.length() > 0) {
                        val gson = Gson()
                        var i = 0
                        while (i < array.length()) {
                            val feedModel =
                                gson.fromJson(array.optJSONObject(i).toString(), Post::class.java)
                            savedPosts.add(feedModel)
                            i++

                        }
                    }
                    updateSavedPostsSection()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                v.b2(progressDialog)
            }
        })
    }

    fun onRetryClick(view: View) {
        loadSellerProfile()
    }

    /**
     * Reached through s0. It opens the camera only after the permission check.
     */
    override fun Q1() {
        openCameraIfPermitted()
    }

    fun onAddBrandAdClick(view: View) {
        val i = Intent(this@SellerProfileActivityKt, PostBrandAdBannerActivityKt::class.java)
        // The brand id may be null if the profile has not loaded yet.
        i.putExtra("market_place_brand_id", sellerProfile?.marketPlaceBrandId)
        startActivityForResult(i, BRAND_AD_REQUEST_CODE)
        v.e(this, true)
    }

    /**
     * Camera permission dialog
     */
    private fun showCameraPermissionDialog() {
        // Only btnAction requests CAMERA, and it uses code 23. Because that is not code 2, the
        // result goes to mediaPicker.h rather than to the branch that opens the picker here.
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> ActivityCompat.requestPermissions(
                    this, arrayOf<String>(android.Manifest.permission.CAMERA), CAMERA_PERMISSION_REDIRECT
                )
            }
        }

        v.M3(this,
            R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok),
            getString(R.string.not_now),
            listener, false
        )
    }

    private fun pickImageIfPermitted() {
        //Handle available or not for permission
        if (checkCameraPermission()) {
            //If permission available then perform further operation
            openImagePickerInternal()
        }
    }

    private fun openImagePickerInternal() {
        v.l3(
            this,
            this,
            false,
            getString(R.string.title_select_photo)
        )
    }

    /**
     * There is no progress dialog here. On success the row at position is removed from the
     * adapter's data and animated out, then the section's visibility is recomputed from
     * savedPosts.
     */
    private fun unsavePostRequest(model: Post?, position: Int, view: View) {
        com.microsoft.clarity.d7.a.b(
            "setMarketPlaceFeedLike",
            NorviRex.apiClient.setMarketPlaceFeedBookmarkAlt(v.m4(this), NorviRex.getApp().getAccessToken(), model?.id.toString(), "unbookmark"),
            object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("err $error")
                        com.microsoft.clarity.z6.g.A(this@SellerProfileActivityKt, error.message)
                        return
                    }
                    savedPostAdapter?.data?.removeAt(position)
                    savedPostAdapter?.notifyItemRemoved(position)
                    updateSavedPostsSection()
                }
            }
        )
    }

    private fun copyMarketPost(postId: Int) {

        val call = NorviRex.apiClient.copyMarketPost(
            v.m4(this),
            NorviRex.getApp().getAccessToken(),
            postId
        )
        progressDialog = v.O3(this, true)
        // On success the response's market_place_id feeds the plan/category flow. If that key is
        // missing, optInt yields 0 and 0 is passed on.
        com.microsoft.clarity.d7.a.b("copyMarketPost", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err $error")
                    com.microsoft.clarity.z6.g.A(this@SellerProfileActivityKt, error.message)
                    v.b2(progressDialog)
                    return
                }

                com.microsoft.clarity.xl.e.b("copyMarketPost $baseResponse")
                val jsonObject = baseResponse!!.jsonObject
                if (jsonObject != null) {
                    openPlanOrCategoryScreen(jsonObject.optInt("market_place_id"))
                }
                v.b2(progressDialog)
            }
        })
    }

    //Checks runtime permission
    private fun checkCameraPermission(): Boolean {
        // Below API 23 the permission is granted at install, so the method returns true without
        // checking. Otherwise a missing CAMERA permission is requested with code 2 and false is
        // returned, and the picker then opens from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasCameraPermission =
                androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
            val permissions = java.util.ArrayList<String>()
            when {
                hasCameraPermission != PackageManager.PERMISSION_GRANTED -> permissions.add(
                    android.Manifest.permission.CAMERA
                )
                else -> cameraPermissionGranted = true
            }
            if (!permissions.isEmpty()) {
                requestPermissions(
                    permissions.toTypedArray(),
                    CAMERA_PERMISSION_REQUEST_CODE
                )
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only CAMERA grants set the flag. The picker opens if the flag is true, which includes
        // the case where it was already set by an earlier check.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (!grantResults.isEmpty()) {
                for (i in permissions.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        when (permissions[i]) {
                            android.Manifest.permission.CAMERA -> {
                                com.microsoft.clarity.xl.e.c("msg", "CAMERA granted")
                                cameraPermissionGranted = true
                            }
                        }
                    }
                }
            }

            if (cameraPermissionGranted) openImagePickerInternal()
        } else
            mediaPicker!!.h(requestCode, permissions, grantResults)
    }

    override fun J1() {
    }

    /**
     * Unlike checkCameraPermission, a denial here shows the explanatory dialog rather than
     * requesting the permission straight away.
     */
    private fun openCameraIfPermitted() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showCameraPermissionDialog()
        } else {
            openCropperForCamera()
        }
    }

    private fun openCropperForCamera() {
        mediaPicker!!.o(1000, 1000)
        mediaPicker!!.p(this)
    }

    /**
     * The second argument is passed to removePost as the adapter position, not as an id. The
     * message changes when the post is active, that is, when isActive is 1.
     */
    private fun onRemoveConfirm(model: Post?, postId: Int) {
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    removePost(model, postId)
                }
            }
        }

        v.E3(
            this,
            getString(R.string.delete),
            getString(if (model?.isActive == 1) R.string.delete_active_post_msg else R.string.delete_post_msg),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener, false
        )
    }

    private fun confirmCopyPost(postId: Int){

        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> copyMarketPost(postId)
            }
        }

        v.E3(
            this,
            getString(R.string.copy_post),
            getString(R.string.copy_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener, false
        )
    }

    /**
     * plan_id is used when it is positive and becomes -1 otherwise; for example, a missing plan_id
     * or a value of 0 gives -1. When is_payment_flag is true the plan chooser opens in select mode
     * with the seller id; otherwise the category screen opens. Both use POST_LIST_REQUEST_CODE so
     * that the profile reloads on return.
     */
    private fun openPlanOrCategoryScreen(postId: Int?) {
        com.microsoft.clarity.z6.g.h(this, sellerProfile?.sellerId, postId, object : r2 {
            override fun a(response: Any?) {
                // The response's jsonObject is read with !!, so a success that carries no object
                // throws here. The error callback does nothing.
                val jsonObject = (response as BaseResponse).jsonObject!!
                val planId = if (jsonObject.optInt("plan_id") > 0) jsonObject.optInt("plan_id") else -1
                if (jsonObject.optBoolean("is_payment_flag")) {
                    val i = Intent(this@SellerProfileActivityKt, ActivityChooseMarketPlacePlan::class.java)
                    i.putExtra("market_place_id", postId)
                    i.putExtra("is_plan_select_mode", true)
                    i.putExtra("is_tournament_edit", true)
                    i.putExtra("extra_plan_id", planId)
                    i.putExtra("seller_id", sellerProfile?.sellerId)
                    startActivityForResult(i, POST_LIST_REQUEST_CODE)
                    v.e(this@SellerProfileActivityKt, true)
                } else {
                    val i = Intent(this@SellerProfileActivityKt, ActivityChooseCategoryKt::class.java)
                    i.putExtra("market_place_id", postId)
                    i.putExtra("is_tournament_edit", true)
                    i.putExtra("extra_plan_id", planId)
                    startActivityForResult(i, POST_LIST_REQUEST_CODE)
                    v.e(this@SellerProfileActivityKt, true)
                }
            }

            override fun b(errorResponse: Any?) {
            }
        }
        )
    }

    private fun removePost(model: Post?, position: Int) {

        // Nothing happens for a null post. marketPlaceId is read with !!.
        model ?: return
        val call = NorviRex.apiClient.removeMarketPlacePost(
            v.m4(this),
            NorviRex.getApp().getAccessToken(),
            model.marketPlaceId!!
        )
        progressDialog = v.O3(this@SellerProfileActivityKt, true)
        com.microsoft.clarity.d7.a.b("removeMarketPlacePost", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err $error")
                    com.microsoft.clarity.z6.g.A(this@SellerProfileActivityKt, error.message)
                    v.b2(progressDialog)
                    return
                }
                com.microsoft.clarity.xl.e.b("removeMarketPlacePost ${baseResponse!!.data}")

                // The row is removed locally first. While rows remain it is animated out; the last
                // removal triggers a full refresh and a profile reload so that the empty state and
                // the counts come from the server.
                myPostAdapter?.data!!.removeAt(position)
                if (myPostAdapter!!.data.size > 0) {
                    myPostAdapter?.notifyItemRemoved(position)
                } else {
                    myPostAdapter?.notifyDataSetChanged()
                }

                if (myPostAdapter!!.data!!.isEmpty()) {
                    loadSellerProfile()
                }

                val jsonObject = baseResponse.jsonObject

                // Shows the server's message, reading jsonObject with !!.
                com.microsoft.clarity.z6.g.G(
                    this@SellerProfileActivityKt,
                    "",
                    jsonObject!!.optString("message")
                )

                v.b2(progressDialog)
            }
        })


    }

    private fun onBrandAdRemoveConfirm(model: MarketBrandAdModel?, position: Int) {
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    removeBrandAd(model, position)
                }
            }
        }

        v.E3(
            this,
            getString(R.string.delete),
            getString(R.string.delete_post_msg),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener, false
        )
    }

    private fun removeBrandAd(model: MarketBrandAdModel?, position: Int) {

        // A missing ad id is sent as 0.
        model ?: return
        val call = NorviRex.apiClient.removeMarketPlaceBrandAd(
            v.m4(this),
            NorviRex.getApp().getAccessToken(),
            model.marketBrandAdId ?: 0
        )
        progressDialog = v.O3(this@SellerProfileActivityKt, true)
        com.microsoft.clarity.d7.a.b("removeMarketPlacePost", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err $error")
                    com.microsoft.clarity.z6.g.A(this@SellerProfileActivityKt, error.message)
                    v.b2(progressDialog)
                    return
                }
                com.microsoft.clarity.xl.e.b("removeMarketPlacePost ${baseResponse?.data}")

                // After the local removal, the profile is reloaded on every success, unlike
                // removePost. The message is shown only when the response carries one.
                brandAdsAdapter?.data?.removeAt(position)
                if ((brandAdsAdapter?.data?.size ?: 0) > 0) {
                    brandAdsAdapter?.notifyItemRemoved(position)
                } else {
                    brandAdsAdapter?.notifyDataSetChanged()
                }

                loadSellerProfile()

                val jsonObject = baseResponse?.jsonObject

                val message = jsonObject?.optString("message")
                if (message != null) {
                    com.microsoft.clarity.z6.g.G(this@SellerProfileActivityKt, "", message)
                }

                v.b2(progressDialog)
            }
        })
    }

    fun onAddBannerClick(view: View) {
        binding.c.callOnClick()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home runs v.c2 and then finishes the activity, yet still returns the superclass's
            // result.
            android.R.id.home -> {
                v.c2(this)
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Starts a new profile-photo pick, but only when the seller id is loaded and positive.
     * Clearing the path first means an earlier crop is not uploaded again.
     */
    fun onRefreshClick(view: View) {
        val sellerId = sellerProfile?.sellerId
        if (sellerId != null && (sellerProfile?.sellerId ?: 0) > 0) {
            uploadFilePath = null
            pickImageIfPermitted()
        }
    }

    fun onGoProClick(view: View) {
        startActivity(Intent(this, GoProActivityKt::class.java))
        v.e(this, true)
    }

    fun onWeeklyReportClick(view: View) {
        startActivity(Intent(this, WeeklyReportActivityKt::class.java))
        v.e(this, true)
    }

    fun onEditProfileClick(view: View) {
        editSellerProfile()
    }

    /**
     * Opening the full own-posts list uses POST_LIST_REQUEST_CODE, so returning reloads the whole
     * profile. The saved list uses SAVE_POST_REQUEST_CODE, which reloads only saved posts.
     */
    fun onOpenMyPostsClick(view: View) {
        val i = Intent(this, ActivityPostListKt::class.java)
        i.putExtra("extra_list_type", "SELLER")
        i.putExtra("seller_id", sellerProfile?.sellerId)
        startActivityForResult(i, POST_LIST_REQUEST_CODE)
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    fun onOpenSavedPostsClick(view: View) {
        val i = Intent(this, ActivityPostListKt::class.java)
        i.putExtra("extra_list_type", "SAVED_POST")
        i.putExtra("seller_id", sellerProfile?.sellerId)
        startActivityForResult(i, SAVE_POST_REQUEST_CODE)
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    /**
     * Reuses the post menu resource but reveals only edit and delete. Returning true consumes
     * every item click.
     */
    private fun onBrandAdMenuClick(view: View, model: MarketBrandAdModel?, position: Int) {
        val popupMenu = PopupMenu(this, view)
        model ?: return
        popupMenu.menuInflater.inflate(R.menu.draft_post_menu, popupMenu.menu)

        popupMenu.menu.findItem(R.id.action_edit).isVisible = true
        popupMenu.menu.findItem(R.id.action_delete).isVisible = true

        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_delete -> {
                        onBrandAdRemoveConfirm(model, position)
                    }
                    R.id.action_edit -> {
                        val i = Intent(this@SellerProfileActivityKt, PostBrandAdBannerActivityKt::class.java)
                        i.putExtra("market_place_brand_id", sellerProfile?.marketPlaceBrandId)
                        i.putExtra("market_place_brand_ad_id", model?.marketBrandAdId)
                        i.putExtra("is_tournament_edit", true)
                        startActivityForResult(i, BRAND_AD_REQUEST_CODE)
                        v.e(this@SellerProfileActivityKt, true)
                    }
                }
                return true
            }
        })
        popupMenu.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both helpers save and restore their own state so a pick or crop in progress survives the
        // activity being recreated. Restore runs after onCreate, so the !! holds.
        mediaPicker!!.j(outState)
        mediaCropper!!.h(outState)
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mediaPicker!!.i(savedInstanceState)
        mediaCropper!!.g(savedInstanceState)
    }

    /**
     * For own posts: a draft, or an inactive non-draft, gets resume only. An active post whose
     * isAvailable is not 0 (null counts as available) gets share, edit and copy, and one whose
     * isAvailable is 0 gets copy only. Saved posts get unsave and share, with delete hidden. Items
     * not touched here keep the visibility the menu resource gives them.
     */
    private fun showPostMenu(view: View, model: Post?, position: Int, is_my_self: Boolean) {
        val popupMenu = PopupMenu(this, view)
        model ?: return
        popupMenu.menuInflater.inflate(R.menu.draft_post_menu, popupMenu.menu)
        if (is_my_self) {
            if (model.isDraft == null || model.isDraft != 1) {
                if (model.isActive != 0) {
                    if (model.isAvailable != 0) {
                        popupMenu.menu.findItem(R.id.action_share).isVisible = true
                        popupMenu.menu.findItem(R.id.action_edit).isVisible = true
                        popupMenu.menu.findItem(R.id.action_copy).isVisible = true
                    } else {
                        popupMenu.menu.findItem(R.id.action_copy).isVisible = true
                    }
                } else {
                    popupMenu.menu.findItem(R.id.action_resume).isVisible = true
                }
            } else {
                popupMenu.menu.findItem(R.id.action_resume).isVisible = true
            }
        } else {
            popupMenu.menu.findItem(R.id.action_unsave_post).isVisible = true
            popupMenu.menu.findItem(R.id.action_share).isVisible = true
            popupMenu.menu.findItem(R.id.action_delete).isVisible = false
        }

        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_resume -> {
                        openPlanOrCategoryScreen(model.marketPlaceId)
                    }
                    R.id.action_delete -> {
                        onRemoveConfirm(model, position)
                    }
                    // A missing marketplace id is sent to copy as -1.
                    R.id.action_copy -> {
                        confirmCopyPost(model.marketPlaceId ?: -1)
                    }
                    R.id.action_edit -> {
                        openPlanOrCategoryScreen(model.marketPlaceId)
                    }
                    // Builds the link from the post's id and title, then stores the link and title
                    // in the fields that shareSellerProfile reads.
                    R.id.action_share -> {
                        shareLink = "https://share.example/market-place/${model.marketPlaceId}/${model.title}"
                        shareTitle = model.title
                        triggerShare()
                    }
                    R.id.action_unsave_post -> {
                        // Guests get a login prompt instead of the unsave request.
                        if (NorviRex.getApp().isGuestUser()) {
                            com.microsoft.clarity.z6.g.H(this@SellerProfileActivityKt, getString(R.string.please_login_msg))
                        } else {
                            unsavePostRequest(model, position, view)
                        }
                    }
                }
                return true
            }
        })
        popupMenu.show()
    }

    private fun triggerShare() {
        shareSellerProfile()
    }

    fun shareSellerProfile() {
        // When the link is blank, the share text gets an empty string in its place, keeping the
        // title.
        val shareString = if (!v.l2(
                shareLink
            )
        ) getString(R.string.share_market_place_post, shareTitle, shareLink) else getString(
            R.string.share_market_place_post, shareTitle, "")

        // The 50 ms delay lets the popup menu's click finish before the sheet is shown.
        Handler().postDelayed({ shareViaBottomSheet(shareString) }, 50)
    }

    fun shareViaBottomSheet(shareString: String) {
        val shareFragment = ShareBottomSheetFragment.newInstance(null)
        val bundle = Bundle()
        // The sheet receives its share text, type and labels only through these argument keys.
        bundle.putString("extra_share_type", "image/*")
        bundle.putString("dialog_title", "Share via")
        bundle.putString("extra_share_text", shareString)
        bundle.putBoolean("extra_is_share", true)
        bundle.putString("extra_share_content_type", getString(R.string.market_place))
        bundle.putString("extra_share_content_name", getString(R.string.market_place))
        shareFragment.setArguments(bundle)
        shareFragment.show(supportFragmentManager, shareFragment.tag)
    }

    fun onInsightsClick(view: View) {
        val user = NorviRex.getApp().getUserData()
        // Insights open only for a user whose getIsValidDevice() is 1. Anyone else gets the
        // verification dialog, which is skipped when the activity is finishing.
        if (user != null && user.getIsValidDevice() == 1) {
            val i = Intent(this, PlayerInsighsActivity::class.java)
            i.putExtra("playerId", user.getUserId())
            startActivity(i)
            v.e(this, true)
        } else {
            if (!this.isFinishing) {
                val fm = supportFragmentManager
                val alertDialogFragment = InsightsVerificationDialogFragment.newInstance()
                alertDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                alertDialogFragment.isCancelable = true
                alertDialogFragment.show(fm, "fragment_alert")
            }
        }
    }

    fun onInsightsHistoryClick(view: View) {
        startActivity(Intent(this, InsightsHistoryActivityKt::class.java))
        v.e(this, true)
    }
}
