/*
 * Shows a seller's marketplace profile to a buyer. onCreate binds the layout, reads the seller id
 * from the launching intent and, when a network is available, requests the profile details behind
 * a progress dialog. ProfileDetailsCallback parses the reply with Gson into profileModel, fills
 * the header views, builds the collapsed-title span and then calls showPosts and attaches the app
 * bar offset listener. That listener reads titleSpan, which is why it is attached at the end of
 * the callback's non-error branch. Tapping a post opens its detail screen, the view-all button
 * opens the seller's full post list, and onStop cancels pending requests by their tags.
 */
package com.norvirex.norvirex.marketplace

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.PostAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceProfileModel
import com.norvirex.norvirex.marketplace.model.Post
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.ActivitySellerProfileBinding
import com.microsoft.clarity.logging.AppLogger
import com.microsoft.clarity.span.CustomTypefaceSpan
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.Constants
import com.microsoft.clarity.utils.DialogUtils
import com.microsoft.clarity.utils.PreferenceManager
import org.json.JSONException
import org.json.JSONObject

class SellerProfileForBuyerActivityKt : BaseActivity() {
    private lateinit var binding: ActivitySellerProfileBinding

    /**
     * Read from the "seller_id" extra in setupActionBar and sent with the profile request; it
     * stays 0 when the intent has no such extra.
     */
    var sellerId = 0
    /**
     * Null until a profile response is parsed; showPosts treats null as "no posts".
     */
    private var profileModel: MarketPlaceProfileModel? = null
    /**
     * Created on the first showPosts call that has posts; later calls append to it instead of
     * replacing it.
     */
    private var postAdapter: PostAdapter? = null
    /**
     * The seller name with the Roboto Slab span, built in setCollapsingTitleFont and shown only
     * while the app bar is collapsed.
     */
    private var titleSpan: SpannableString? = null
    private val cameraRequestCode: Int = 1
    private var cameraGranted: Boolean = false

    /**
     * Reloads straight away without checking the network again.
     */
    fun onNoInternetRetryClick(view: View) {
        loadProfileDetails()
    }

    private fun setupListeners() {
        binding.recyclerPosts.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // position indexes the adapter's data list, so a post removed from that list would
                // shift every later index.
                val post = postAdapter!!.getData()[position] as Post?
                val intent = Intent(
                    this@SellerProfileForBuyerActivityKt,
                    MarketPlacePostDetailActivity::class.java
                )
                // A null post puts a null "market_place_id" extra into the intent.
                intent.putExtra("market_place_id", post?.marketPlaceId)
                startActivity(intent)
                AppUtils.applyActivityAnimation(this@SellerProfileForBuyerActivityKt, true)
            }
        })
        binding.btnViewAll.setOnClickListener(this::onViewAllPostsClick)
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener { layout, i -> onAppBarOffsetChanged(layout, i) }
    }

    private fun onAppBarOffsetChanged(layout: AppBarLayout, i: Int) {
        // i is the app bar's vertical offset, 0 when fully expanded and -totalScrollRange when
        // fully collapsed. With a range of 600 and a toolbar height of 150, the threshold is -450,
        // so offsets from -450 to -600 show the title.
        if (i <= -layout.totalScrollRange + binding.toolbar.height) {
            binding.collapsingToolbar.title = titleSpan
            // The typeface is loaded from assets again on every offset callback that passes the
            // threshold.
            val typeface: Typeface = Typeface.createFromAsset(
                assets,
                getString(R.string.font_roboto_slab_regular)
            )
            binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
        } else {
            // A single space keeps the expanded layout from showing any title.
            binding.collapsingToolbar.title = " "
        }
    }

    fun onViewAllPostsClick(view: View?) {
        val intent = Intent(this, ActivityPostListKt::class.java)
        intent.putExtra("extra_list_type", "BUYER")
        // Uses the seller id from the parsed profile, not the sellerId field, so it is null when
        // no profile has loaded yet.
        intent.putExtra("seller_id", profileModel?.sellerId)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    private fun loadProfileDetails() {
        // The dialog is handed to the callback, which dismisses it on both the error and the
        // success path.
        val dialog = AppUtils.showProgress(this, true)

        var call = NorviRex.apiService.getMarketPlaceProfileDetails(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, sellerId
        )
        // The tag must match the one cancelled in onStop.
        ApiClient.request("getMarketPlaceProfileDetails", call, ProfileDetailsCallback(dialog, this))

    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        binding.viewHiddenForBuyer.visibility = View.GONE

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f

        if (intent != null && intent.hasExtra("seller_id")) {
            // The fallback of -1 applies only when extras is null.
            sellerId = intent.extras?.getInt("seller_id") ?: -1
        }

        // Set invisible title for scrolling animation
        binding.collapsingToolbar.title = " "
        try {
            // Analytics failures are caught so they cannot stop the screen from being set up.
            AnalyticsTracker.getInstance(this)
                .logEvent("buyer_visit_seller_profile", "sellerId", sellerId.toString() + "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySellerProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before loadProfileDetails, because it fills sellerId, which the request sends.
        setupActionBar()

        // When offline, no request is made and the retry button calls loadProfileDetails instead.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.container) {
                onNoInternetRetryClick(it)
            }
        } else {
            // Fetch seller's profile details [name, profile photo, active posts]
            loadProfileDetails()
        }

        // Stops the list from dispatching nested scroll events to its scrolling parent.
        binding.recyclerPosts.setNestedScrollingEnabled(false)

        // Runs after the request has started, which is fine because the callback fires
        // asynchronously on a later turn.
        setupListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppUtils.hideKeyboard(this)
            // Finishing still falls through to the superclass result for the same item.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openCamera() {
        val preferenceManager: PreferenceManager =
            PreferenceManager.getInstance(this, Constants.PREF_NAME)
        // Clears the stored media value before the next call runs.
        preferenceManager.putString(Constants.PREF_KEY_MEDIA, "")
        com.microsoft.clarity.e9.b.c().d(this)
    }

    private fun showPosts() {

        // Posts are shown only when a profile exists and its myPost list has at least one entry;
        // otherwise the empty-state layout replaces the list.
        if (profileModel != null && profileModel!!.myPost!!.isNotEmpty()) {
            if (postAdapter == null) {
                binding.recyclerPosts.layoutManager = LinearLayoutManager(
                    this,
                    RecyclerView.VERTICAL, false
                )
                // Adapter in "BUYER" mode over the profile's post list.
                postAdapter =
                    PostAdapter(R.layout.raw_post, profileModel!!.myPost!!, "BUYER", true)
                binding.recyclerPosts.adapter = postAdapter
                binding.recyclerPosts.visibility = View.VISIBLE
                binding.layoutNoPosts.visibility = View.GONE
            } else {
                postAdapter!!.addData(profileModel!!.myPost!!)
            }

            // View-all appears only when the adapter holds exactly 3 posts: 3 shows it, while 2 or
            // 4 hide it.
            if (postAdapter!!.getData() != null && postAdapter!!.getData().size == 3) {
                binding.btnViewAll.visibility = View.VISIBLE
            } else {
                binding.btnViewAll.visibility = View.GONE
            }
        } else {
            binding.recyclerPosts.visibility = View.GONE
            binding.layoutNoPosts.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty()) {
                // permissions and grantResults are parallel arrays, so the same index pairs each
                // permission with its result.
                for (index in permissions.indices) {
                    val permission = permissions[index]

                    if (permission == Manifest.permission.CAMERA && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        AppLogger.logWithTag("msg", "CAMERA granted")
                        cameraGranted = true
                    }
                }
            }

            // Checked after the loop, so a grant recorded earlier still opens the camera here.
            if (cameraGranted) {
                openCamera()
            }
        } else {
            // Other request codes go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun setCollapsingTitleFont(name: String) {
        titleSpan = SpannableString(name)
        val robotoTypefaceSpan = CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular))
        // The span covers the whole name, from 0 to its length; EXCLUSIVE_EXCLUSIVE leaves text
        // inserted at either edge unstyled.
        titleSpan?.setSpan(robotoTypefaceSpan, 0, titleSpan?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        // Cancels requests by tag so that no callback touches this screen after it stops.
        ApiClient.cancel("upload_media")
        ApiClient.cancel("removeMarketPlacePost")
        ApiClient.cancel("getMarketPlaceProfileDetails")
        super.onStop()
    }

    /**
     * Keeps a direct reference to the activity and writes its private fields and views.
     */
    class ProfileDetailsCallback(val dialog: Dialog, val activity: SellerProfileForBuyerActivityKt) :
        ApiCallback() {

        override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
            // The error path returns before setupAppBarListener, so the collapsed title is never
            // wired up after a failed load.
            if (errorResponse != null) {
                AppUtils.dismissProgressDialog(dialog)
                AppLogger.log("err $errorResponse")
                DialogUtils.showErrorMessage(activity, errorResponse.message)
                return
            } else {
                val result = response!!.data
                val userJsonObject = result as JsonObject

                try {
                    // The JSONObject is built only for the log line; this is where a JSONException
                    // can arise.
                    val jObject = JSONObject(userJsonObject.toString())
                    AppLogger.log("getMarketPlaceProfileDetails $jObject")

                    val gson = Gson()
                    val userObject = gson.fromJson<MarketPlaceProfileModel>(
                        userJsonObject.toString(),
                        MarketPlaceProfileModel::class.java
                    )
                    activity.profileModel = userObject as MarketPlaceProfileModel?

                    val profileDetails = activity.profileModel!!

                    activity.title = profileDetails.name

                    val buyerProfileBinding: ActivitySellerProfileBinding = activity.binding

                    buyerProfileBinding.tvName.text = activity.profileModel?.name
                    buyerProfileBinding.tvCity.text = activity.profileModel?.cityName
                    // Converts the creation date from the "yyyy-MM-dd'T'HH:mm:ss" form into
                    // "dd-MMM-yyyy" for display.
                    buyerProfileBinding.tvSince.text = "Since " + AppUtils.formatDate(profileDetails.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy")

                    // A null name throws here, and the generic catch below handles it.
                    activity.setCollapsingTitleFont(profileDetails.name!!)

                    // set user profile
                    if (AppUtils.isEmptyString(profileDetails.profilePhoto)) {
                        buyerProfileBinding.imgProfilePhoto.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        AppUtils.loadImage(
                            activity, profileDetails.profilePhoto,
                            buyerProfileBinding.imgProfilePhoto, false, false, -1, false, null, "m", "user_profile/"
                        )
                    }

                    if (profileDetails.sellerSetting != null) {
                        // Falls back to the default active-post string when the setting has no
                        // header title.
                        val activePostTitle = activity.profileModel?.sellerSetting?.myActiveHeaderTitle
                            ?: activity.getString(R.string.active_post)

                        activity.binding.tvActivePostTitle.text = activePostTitle
                    }

                    activity.showPosts()

                } catch (e: JSONException) {
                    // Both failure branches show the same generic message, and the dialog is still
                    // dismissed afterwards.
                    e.printStackTrace()
                    DialogUtils.showErrorMessage(activity, activity.getString(R.string.something_wrong))
                } catch (e: Exception) {
                    e.printStackTrace()
                    DialogUtils.showErrorMessage(activity, activity.getString(R.string.something_wrong))
                }

                // Reached after success or after a caught failure; only the error branch above
                // dismisses the dialog separately.
                AppUtils.dismissProgressDialog(dialog)

                // Attached only after titleSpan has normally been set, since the listener shows it
                // on collapse.
                activity.setupAppBarListener()
            }
        }
    }
}
