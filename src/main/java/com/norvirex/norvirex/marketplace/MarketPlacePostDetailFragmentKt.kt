/*
 * Shows one marketplace post and runs the post's lifecycle actions: viewing, contacting the
 * seller, publishing a local draft, marking it sold, copying, deleting and paying for a plan.
 * There are two ways in. A local draft is drawn from `request` and `mediaList`, and a server post
 * is fetched by `marketPlaceId`. The visible text of `binding.e` and `binding.d` is the state:
 * `loadPostDetails` and `markPostAsSold` set the labels, and the two click handlers branch on
 * them. Publishing runs `submitPost`, then the `uploadPendingMedia` queue, then
 * `checkSellerPayment`, which ends in the plan screen, `activateMarketPost` or finishing the
 * activity. Results from the screens it opens return through `onActivityResult`, and the request
 * codes `editCode` and `planCode` decide how they are handled.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.dashboard.MarketAdsAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceDetailsData
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData
import com.norvirex.norvirex.marketplace.model.SellerOrJobUserInfo
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.a7.d
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.c8.r2
import androidx.core.app.ShareCompat
import com.microsoft.clarity.g7.n2
import com.microsoft.clarity.o7.u2
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v

import java.io.File
import java.util.Locale

import org.json.JSONException

/**
 * Every network callback here reads `binding` through `?.` or checks `isAdded`, because
 * `onDestroyView` sets `binding` to null while a call may still be in flight.
 */
class MarketPlacePostDetailFragmentKt : Fragment(), View.OnClickListener {
    /**
     * Created in `onCreateView` and cleared in `onDestroyView`, so it is only non-null between
     * those two callbacks.
     */
    private var binding: u2? = null
    /**
     * Holds the Dialog most recently returned by `v.O3`. Each new network step overwrites it, and
     * each callback passes it to `v.b2`, so only the latest one is reachable.
     */
    var dialog: Dialog? = null
    /**
     * Related posts appended by `loadRelatedPosts`. The same list object is given to
     * `MarketAdsAdapter`, and the click listener on `binding.x` reads items back from that
     * adapter's data.
     */
    val recentAds: ArrayList<RecentMarketPlaceAdsData> = ArrayList()
    var mediaAdapter: n2? = null
    /**
     * Gson-parsed server response. It stays null for a local draft, so every read of it goes
     * through `?.`.
     */
    private var details: MarketPlaceDetailsData? = null
    /**
     * Title with a typeface span spread across all of it. `setupAppBar` shows it when the app bar
     * is fully collapsed, and it stays null until `applyTitleStyle` gets a title that `v.l2` does
     * not flag.
     */
    private var styledTitle: SpannableString? = null
    /**
     * Text handed to the share sheet. Each share path sets it just before calling
     * `shareCurrentImage`.
     */
    private var shareText: String? = null
    /**
     * Post being created or edited. `submitPost` sends it, and the draft and publish handlers set
     * its draft and publish flags first. Those handlers use `!!`, so it must be set whenever a
     * local draft is shown.
     */
    var request: AddMarketPlaceDateRequestKt? = null
    /**
     * Seller shown for a local draft. `bindDraftPost` falls back to the current user when this is
     * null or has seller id -1.
     */
    private var sellerInfo: SellerOrJobUserInfo? = null
    /**
     * Set only when `checkSellerPayment` gets error code 75044. `finishWithResult` then reports
     * `is_ad_draft` to the caller.
     */
    private var adDraft: Boolean = false
    /**
     * Makes `finishWithResult` return RESULT_OK. It is set after marking the post sold and after
     * any OK result for `editCode`.
     */
    private var markedSold: Boolean = false
    /**
     * Request codes that `onActivityResult` tells apart. With `editCode` it reloads the details,
     * and with `planCode` it forwards the result and finishes.
     */
    private val editCode = 3
    private val planCode = 4
    /**
     * Queue of media still to upload. It is consumed from index 0 by `uploadPendingMedia` and
     * `uploadMedia`, one entry per network round trip.
     */
    private var uploadMediaList: ArrayList<Media> = ArrayList()
    /**
     * Media of the local draft. `bindDraftPost` prunes it with `removeEmptyMedia`, and
     * `submitPost` copies it into `uploadMediaList`.
     */
    private var mediaList: ArrayList<Media> = ArrayList()
    private var isLocalDraft: Boolean? = false
    private var editMode: Boolean? = false
    /**
     * Cities shared by the location label, the expandable city list and `buildCityList`.
     * `buildCityList` appends to this same list rather than building a new one.
     */
    var cities: MutableList<City>? = mutableListOf()
    private var pendingText: String = ""
    /**
     * Both flags are overwritten from each response to `submitPost` and `checkSellerPayment`.
     * `optBoolean` makes a missing key read as false.
     */
    private var paymentRequired: Boolean? = true
    /**
     * -1 means no post. `checkSellerPayment` refuses -1, while `loadPostDetails` and
     * `loadRelatedPosts` unwrap it with `!!`, so a null id throws there.
     */
    private var marketPlaceId: Int? = -1
    private var activeFlag: Boolean? = false
    /**
     * Seller id from the last `submitPost` response. `uploadPendingMedia` passes it to
     * `checkSellerPayment` once all uploads finish.
     */
    private var sellerId: Int? = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = u2.d(inflater, container, false)
        return binding?.b()
    }

    /**
     * The order matters only in that views and the first content load come before listeners, and
     * every step depends on `binding` already existing from `onCreateView`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupAppBar()
        setupClickListeners()
    }

    /**
     * Sets up the static view properties and then picks the content source. A local draft is bound
     * synchronously from in-memory data, and any other post is fetched from the server.
     */
    private fun setupViews() {
        binding?.let { binding ->
            binding.A.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_location_16, requireActivity()), null, null, null)
            binding.J?.c?.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_location_white_18, requireActivity()), null, null, null)
            // `binding.x` holds the related-posts row. Its fling listener is cleared before
            // `d(Gravity.START, false).b(binding.x)` is applied to it.
            binding.x.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.x.onFlingListener = null
            d(Gravity.START, false).b(binding.x)
            // A single space rather than an empty string. `setupAppBar` swaps in `styledTitle`
            // only when fully collapsed and puts this same space back on expand.
            binding.g?.title = " "
            binding.l.visibility = View.GONE
            // Built-in zoom stays available through gestures, while `displayZoomControls = false`
            // hides the on-screen zoom buttons.
            binding.z.settings.setBuiltInZoomControls(true)
            binding.z.settings.displayZoomControls = false
            binding.z.setScrollbarFadingEnabled(true)
            binding.z.isHorizontalScrollBarEnabled = false

            binding.y.setNavigationIcon(R.drawable.ic_back_arrow_white)
            binding.y.setNavigationOnClickListener {
                onNavigateBack(it)
            }
            // `isLocalDraft` is a nullable Boolean, so `== true` treats null the same as false and
            // fetches from the server.
            if (isLocalDraft == true) {
                bindDraftPost()
            } else {
                loadPostDetails()
            }
        }

    }

    private fun onNavigateBack(it: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Wires the city label, the two action views, the seller row, the share view and taps on
     * related posts.
     */
    private fun setupClickListeners() {
        binding?.let { binding ->
            binding.J?.c?.setOnClickListener {
                // The full list opens only for two or more cities. With zero or one city the tap
                // does nothing, because the label already shows the only name.
                if (cities != null && cities!!.size > 1) {
                    binding.w.visibility = View.VISIBLE
                    binding.w.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    val adapter = LocationsAdapterKt(R.layout.raw_city, cities!!)
                    adapter.openLoadAnimation(2)
                    binding.w.adapter = adapter
                    // The collapsed label is hidden once the full list is shown, and nothing here
                    // shows it again.
                    binding.J?.c?.visibility = View.GONE
                }
            }

            binding.d.setOnClickListener { onEditButtonClick(binding, it) }
            binding.e.setOnClickListener { onActionButtonClick(binding, it) }
            binding.I.setOnClickListener { openSellerProfile(it) }
            binding.f.setOnClickListener { onShareLinkClick(it) }
            // Taps are resolved through the adapter's data at `position`. A market post opens
            // another detail screen for its id, a learn-more item opens `ActivityWhatsInMarketKt`,
            // and any other item type is ignored.
            binding.x.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val data = adapter.data[position] as RecentMarketPlaceAdsData?
                    if (data?.itemType == RecentMarketPlaceAdsData.TYPE_MARKET_POST) {
                        val intent = Intent(activity, MarketPlacePostDetailActivity::class.java)
                        // `marketPlaceAds!!` throws if a market-post item carries no ad object.
                        intent.putExtra("market_place_id", data?.marketPlaceAds!!.marketPlaceId)
                        startActivity(intent)
                        v.e(activity, true)
                    } else if (data?.itemType == RecentMarketPlaceAdsData.TYPE_LEARN_MORE) {
                        startActivity(Intent(activity, ActivityWhatsInMarketKt::class.java))
                        v.e(activity, true)
                    }
                }

            })
        }

    }

    /**
     * Opens the seller's public profile using the seller id from the fetched details. For a local
     * draft `details` is null, so the extra is null, but `bindDraftPost` hides `binding.I` so this
     * path cannot be tapped there.
     */
    private fun openSellerProfile(it: View?) {
        val intent = Intent(requireActivity(), SellerProfileForBuyerActivityKt::class.java)
        intent.putExtra("seller_id", details?.sellerOrJobUserInfo?.sellerOrJobUserId)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    /**
     * Builds the share link from the post id and title, then turns every space in the whole string
     * into a hyphen. For id 42 and title "Red Bike" the path ends in "42/Red-Bike". A null title
     * becomes the text "null" through the string template.
     */
    private fun onShareLinkClick(it: View) {
        shareText = "https://marketplace.example/market-place/${marketPlaceId}/${details?.marketPlaceData?.title}"
        shareText = shareText?.replace(" ", "-")
        shareCurrentImage()
    }

    /**
     * Dispatches first on the label text, compared case-insensitively, and only when no label
     * matches on the post's contact type. Because of that order, a post showing Sold, Mark as sold
     * or Copy post never reaches the contact branches.
     */
    private fun onActionButtonClick(binding: u2, it: View) {
        if (binding.e.text.toString().equals(getString(R.string.publish), true)) {
            // A local draft has no server id yet, so publishing goes through the confirm dialog
            // and `submitPost`. A saved post goes straight to the payment check with its seller
            // id.
            if (isLocalDraft == true) {
                try {
                    // Analytics call wrapped in try so that a failure in it never blocks the
                    // publish dialog.
                    q.a(requireActivity()).b("market_add_post_publish_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showPublishDialog()
            } else {
                // With no seller id in the details, the tap does nothing.
                if (details?.sellerOrJobUserInfo?.sellerOrJobUserId != null) {
                    checkSellerPayment(details?.sellerOrJobUserInfo?.sellerOrJobUserId, marketPlaceId)
                }
            }

        } else if (binding.e.text.toString().equals(getString(R.string.sold), true)) {
            activity?.let {
                g.I(it, "", getString(R.string.sold_out_msg))
            }
        } else if (binding.e.text.toString().equals(getString(R.string.btn_mark_as_sold), true)) {
            showMarkSoldDialog()
        } else if (binding.e.text.toString().equals(getString(R.string.copy_post), true)) {
            // `?: -1` turns a null id into -1, which the copy dialog passes on unchanged.
            showCopyPostDialog(marketPlaceId ?: -1)
        } else if (details?.marketPlaceData?.contactType?.equals("CALL_ME", true) == true) {
            logCardAction("Detailed CTA")
            try {
                // The number is `countryCode` followed by `mobile`. If either is null, Kotlin
                // concatenation inserts the text "null" into the URI.
                val uri = Uri.parse("tel:" + details?.marketPlaceData?.countryCode + details?.marketPlaceData?.mobile)
                val i = Intent(Intent.ACTION_DIAL, uri)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
            } catch (e: Exception) {
                // A device with nothing to handle ACTION_DIAL makes `startActivity` throw, and
                // this catch shows the not-supported message instead of crashing.
                e.printStackTrace()
                activity?.let {
                    g.A(it, getString(R.string.error_device_not_supported))
                }
            }
        } else if (details?.marketPlaceData?.contactType?.equals("WHATSAPP_ME", true) == true) {
            // Guests get the greeting that names only the seller, and logged-in users get one that
            // also names themselves. The CHAT and EMAIL_ME branches build the same text again.
            val messageText = if (NorviRex.getInstance()
                    .isUserLoggedOut()
            ) getString(
                R.string.market_contact_text_guest,
                details?.sellerOrJobUserInfo?.name
            ) else getString(
                R.string.market_contact_text,
                details?.sellerOrJobUserInfo?.name,
                NorviRex.getInstance().currentUser?.name
            )
            v.f4(
                activity,
                messageText,
                details?.marketPlaceData?.countryCode + details?.marketPlaceData?.mobile
            )
            logCardAction("Detailed CTA")
        } else if (details?.marketPlaceData?.contactType?.equals("CHAT", true) == true) {
            val messageText = if (NorviRex.getInstance()
                    .isUserLoggedOut()
            ) getString(
                R.string.market_contact_text_guest,
                details?.sellerOrJobUserInfo?.name
            ) else getString(
                R.string.market_contact_text,
                details?.sellerOrJobUserInfo?.name,
                NorviRex.getInstance().currentUser?.name
            )
            val intent = Intent(requireActivity(), ChatActivity::class.java)
            // The chat screen is keyed by the seller's user id, not the seller id used elsewhere
            // in this class.
            intent.putExtra("playerId", details?.sellerOrJobUserInfo?.userId)
            intent.putExtra("extra_message", messageText)
            intent.putExtra("isFromSource", "market_post_detail")
            startActivity(intent)
            logCardAction("Detailed CTA")
        } else if (details?.marketPlaceData?.contactType?.equals("EMAIL_ME", true) == true) {
            logCardAction("Detailed CTA")
            try {
                activity?.let {
                    // A null email address becomes an empty recipient, so the chooser still opens
                    // with no address filled in.
                    ShareCompat.IntentBuilder(it).setType("message/rfc822").addEmailTo(details?.marketPlaceData?.email ?: "")
                        .setSubject(details?.marketPlaceData?.title)
                        .setText(
                            if (NorviRex.getInstance()
                                    .isUserLoggedOut()
                            ) getString(
                                R.string.market_contact_text_guest,
                                details?.sellerOrJobUserInfo?.name
                            ) else getString(
                                R.string.market_contact_text,
                                details?.sellerOrJobUserInfo?.name,
                                NorviRex.getInstance().currentUser?.name
                            )
                        ).setChooserTitle("Email").startChooser()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (details?.marketPlaceData?.contactType?.equals("WEBSITE", true) == true) {
            logCardAction("Detailed CTA")
            // The cast requires the host activity to be `MarketMultiplePostActivityKt`. Any other
            // host makes it throw ClassCastException, which nothing here catches.
            if (!v.l2(details?.marketPlaceData?.websiteUrl)) {
                ((activity) as MarketMultiplePostActivityKt).openUrl(details?.marketPlaceData?.websiteUrl)

            }
        }
    }

    /**
     * The dialog's listener fires for its views. Only the view with id `btnAction` counts as
     * confirmation, so any other view id does nothing. The same check is used in the publish, copy
     * and mark-sold handlers.
     */
    private fun onDeleteConfirm(it: View) {
        if (it.id == R.id.btnAction) {
            deleteMarketPost()
        }
    }

    private fun showDeleteDialog() {
        // The listener gets back the clicked view and `onDeleteConfirm` filters it by id.
        v.E3(
            activity, getString(R.string.delete), getString(R.string.delete_active_post_msg),
            "", true, 1, getString(R.string.btn_delete),
            getString(R.string.btn_cancel), View.OnClickListener { onDeleteConfirm(it) }, false)
    }

    /**
     * Dispatches on the label of `binding.d`: Edit post, Delete post or Share.
     */
    private fun onEditButtonClick(binding: u2, it: View) {
        if (binding.d.text.toString().equals(getString(R.string.edit_post), true)) {
            // For a local draft the post is saved as a draft without leaving the screen. For a
            // saved post, the category screen opens in edit mode with `editCode`, so its result
            // reloads this post.
            if (isLocalDraft == true) {
                request!!.setDraft(1)
                request!!.setPublish(0)
                // An already-active post being edited keeps its current draft and publish values
                // from the fetched details. Any other local draft is saved with draft 1 and
                // publish 0.
                if (editMode == true && details?.marketPlaceData?.isActive == 1
                ) {
                    request!!.setDraft(details?.marketPlaceData?.isDraft)
                    request!!.setPublish(details?.marketPlaceData?.isPublish)
                } else {
                    request!!.setDraft(1)
                    request!!.setPublish(0)
                }
                // `submitPost` reads `editMode` to choose between the update call and the add
                // call.
                submitPost()
                try {
                    q.a(requireActivity()).b("market_add_post_editad_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                intent.putExtra("market_place_id", marketPlaceId)
                intent.putExtra("is_tournament_edit", true)
                startActivityForResult(intent, editCode)
                v.e(activity, true)
            }
        } else if (binding.d.text.toString().equals(getString(R.string.delete_post), true)) {
            showDeleteDialog()
        } else if (binding.d.text.toString().equals(getString(R.string.share), true)) {
            shareText = "https://marketplace.example/market-place/${marketPlaceId}/${details?.marketPlaceData?.title}"
            shareText = shareText?.replace(" ", "-")
            shareCurrentImage()
            logCardAction("Detailed Share")
        }
    }

    /**
     * Marks the request as published (draft 0, publish 1) and sets the currency symbol from
     * `database.x0()` before submitting.
     */
    private fun onPublishConfirm(it: View) {
        if (it.id == R.id.btnAction) {
            request!!.setDraft(0)
            request!!.setPublish(1)
            request!!.setCurrencySymbol(NorviRex.getInstance().database.x0())
            submitPost()
            try {
                q.a(requireActivity()).b("market_add_post_confirmation_click")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showPublishDialog() {
        v.E3(
            requireActivity(),
            getString(R.string.publish_ad),
            getString(R.string.publish_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            View.OnClickListener { onPublishConfirm(it) },
            false
        )
    }

    /**
     * Sends `request` to the update call when `editMode` is true and to the add call otherwise. On
     * success it stores the returned flags and ids and starts the media upload queue, which goes
     * on to the payment check.
     */
    private fun submitPost() {
        dialog = v.O3(requireActivity(), true)
        e.b("addMarketPlacePostRequest $request")
        val call =
            if (editMode == true) NorviRex.apiService.updateMarketPlacePost(
                v.m4(requireActivity()),
                NorviRex.getInstance().accessToken2, request
            ) else NorviRex.apiService.addMarketPlacePost(v.m4(requireActivity()), NorviRex.getInstance().accessToken2, request)
        com.microsoft.clarity.d7.a.b("getAddMarketPlacePost", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                // On error the Dialog goes to `v.b2`, the message is shown, and no media upload or
                // payment step follows.
                if (error != null) {
                    v.b2(dialog)
                    e.b("addMarketPlacePost err $error")
                    activity?.let { g.A(it, error.message) }
                    return
                }
                v.b2(dialog)
                try {
                    val jsonObjectResponse = response!!.jsonObject
                    e.b("addMarketPlacePost $jsonObjectResponse")
                    // Both booleans and `seller_id` come from `opt*` reads, so a missing key gives
                    // false or 0 instead of throwing.
                    activeFlag = jsonObjectResponse.optBoolean("is_active_flag")

                    // An edit keeps the id already in the request, while a new post takes
                    // `market_place_id` from the response. A missing key there yields 0.
                    marketPlaceId = if (editMode == true) {
                        request!!.marketPlaceId!!
                    } else {
                        jsonObjectResponse.optInt("market_place_id")
                    }
                    paymentRequired = jsonObjectResponse.optBoolean("is_payment_flag")
                    sellerId = jsonObjectResponse.optInt("seller_id")

                    // The returned seller id is written into the saved current user. This lets
                    // later `currentUser?.sellerId` reads, as in `showPlanChooser`, see it. Guests
                    // are skipped.
                    if (!NorviRex.getInstance().isUserLoggedOut) {
                        var user = NorviRex.getInstance().currentUser!!
                        user.sellerId = sellerId ?: -1
                        NorviRex.getInstance().saveCurrentUser(user.toJson())
                    }
                    // The queue is rebuilt from `mediaList` on each submit, so entries left from
                    // an earlier run are discarded.
                    uploadMediaList.clear()
                    uploadMediaList.addAll(mediaList)
                    uploadPendingMedia(marketPlaceId!!)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Fills the screen from the in-memory `request`, `mediaList` and `sellerInfo` instead of
     * server data. The date shown is `v.l0()`, not a stored post date, and the seller row is
     * hidden.
     */
    private fun bindDraftPost() {
        binding?.let { binding ->
            binding.l.visibility = View.VISIBLE
            // With no media the pager adapter is never set. The empty-media view shown for server
            // posts (`binding.k`) is not shown here.
            if (mediaList != null && mediaList!!.isNotEmpty()) {
                removeEmptyMedia()
                mediaAdapter = n2(activity, mediaList)
                mediaAdapter!!.f = "marketplace/"
                binding.q.adapter = mediaAdapter
                binding.j.attachToPager(binding.q)
                binding.q.clipToPadding = false
            }

            request?.let {
                binding.E.text = it.title
                // `title!!` throws for a draft without a title.
                applyTitleStyle(it.title!!)
                binding.D.text = "Posted on  ${
                    v.n(
                        v.l0(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd-MM-yyyy hh:mm a"
                    )
                }"
                binding.F.text =
                    if (!request?.getPrice().isNullOrEmpty() && request?.getPrice()?.toDouble() != 0.0) {
                        getString(
                            R.string.price_rupees,
                            NorviRex.getInstance()?.database?.x0(), request?.getPrice()
                        )
                    } else {
                        "Price -"
                    }

                // The description is HTML-escaped, its newlines turned into `<br>`, and the result
                // is base64-encoded in UTF-8. `loadData` is then called with "base64" as its
                // encoding.
                val encodedHtml = Base64.encodeToString(
                    TextUtils.htmlEncode(it.getDescription()!!.trim()).replace("\n", "<br>").toByteArray(
                        Charsets.UTF_8
                    ), Base64.DEFAULT
                )
                binding.z.loadData(encodedHtml, "text/html; charset=UTF-8", "base64")
                // The request holds city ids as one comma-separated string. Each id becomes a City
                // whose name is looked up with `database.h0` and appended to `cities`.
                val strCitiesIds = request?.getCityIds()?.split(",")
                binding.J?.c?.text = formatCityNames(buildCityList(strCitiesIds))
                binding.w.visibility = View.VISIBLE
            }



            // Seller id -1 is treated like a missing seller, so the logged-in user's own name,
            // city and photo are shown. When no one is logged in, the seller row stays as laid
            // out.
            if (sellerInfo == null || sellerInfo?.sellerOrJobUserId == -1) {
                var user = NorviRex.getInstance()?.currentUser
                if (user != null) {
                    binding.C.text = user.name
                    binding.A.text =
                        NorviRex.getInstance().database.h0(user.cityId)
                    if (v.l2(user.profilePhoto)) {
                        binding.h.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        v.q3(
                            activity, user.profilePhoto, binding.h,
                            false, false, -1, false, null, "m", "user_profile/"
                        )
                    }
                }

            } else {
                binding.C.text = sellerInfo?.name
                binding.A.text = sellerInfo?.cityName
                if (v.l2(sellerInfo?.profilePhoto)) {
                    binding.h.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    // The image folder depends on the seller kind: a brand seller uses
                    // market_brand_logo/. Otherwise a seller using their user photo uses
                    // user_profile/, and any other seller uses marketplace_seller/.
                    v.q3(
                        activity, sellerInfo?.profilePhoto,
                        binding.h,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        if (sellerInfo?.isBrandSeller == 1) "market_brand_logo/" else (if (sellerInfo?.isUserProfilePhoto == 1) "user_profile/" else "marketplace_seller/")
                    )
                }
            }
            // The seller-profile row is hidden for drafts, because its click handler reads
            // `details`, which a draft does not have.
            binding.I.visibility = View.GONE

        }

    }

    /**
     * Fetches the post and rebuilds the whole screen from it. Whether the current user owns the
     * post decides the labels of `binding.e` and `binding.d`, and those labels later drive both
     * click handlers. It runs on first load and again after an OK result for `editCode`.
     */
    private fun loadPostDetails() {
        binding?.r?.visibility = View.VISIBLE
        showErrorState(false, "")
        val call = NorviRex.apiService.getMarketPlacePostDetails(
            v.m4(activity),
            NorviRex.getInstance().accessToken2, marketPlaceId!!
        )
        // This call is registered under the tag "get_shop_detail".
        com.microsoft.clarity.d7.a.b("get_shop_detail", call, object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response may arrive after the fragment is detached. Returning here avoids
                // `requireActivity` and `getString` calls that need an attached fragment.
                if (!isAdded) return
                binding?.r?.visibility = View.GONE
                if (err != null) {
                    e.b("getMarketPlacePostDetails $err")
                    activity?.let { g.A(it, err.message) }
                    showErrorState(true, err.message)
                    return
                }

                e.b("getMarketPlacePostDetails $baseResponse")
                val jsonObjectResponse = baseResponse!!.jsonObject


                showErrorState(false, "")
                // Any exception while parsing or binding, for example a non-numeric price or a
                // null title hit by `!!`, is caught below and shows the no-data error state.
                if (jsonObjectResponse != null) {
                    try {
                        var gSon = Gson()
                        details = gSon.fromJson(
                            jsonObjectResponse.toString(),
                            MarketPlaceDetailsData::class.java
                        )
                        val postDetailsData = details?.marketPlaceData
                        // This local shadows the `sellerInfo` field, which this method leaves
                        // unchanged.
                        val sellerInfo = details?.sellerOrJobUserInfo
                        if (postDetailsData != null) {
                            binding?.E?.text = postDetailsData.title
                            applyTitleStyle(postDetailsData.title!!)
                            binding?.D?.text = "Posted on  ${
                                v.n(
                                    postDetailsData.postedDate,
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    "dd-MM-yyyy hh:mm a"
                                )
                            }"
                            binding?.F?.text =
                                if (!postDetailsData.price.isNullOrEmpty() && postDetailsData.price?.toDouble() != 0.0
                                ) {
                                    getString(
                                        R.string.price_rupees,
                                        postDetailsData.currencySymbol,
                                        postDetailsData.price
                                    )
                                } else {
                                    "Price -"
                                }
                            binding?.z?.loadData(
                                TextUtils.htmlEncode(postDetailsData.description!!.trim())
                                    .replace("\n", "<br>"), "text/html", "UTF-8"
                            )
                            // The view count is shown only when it is above zero. A null count is
                            // treated as 0 and leaves the view hidden.
                            if ((postDetailsData.totalView ?: 0) > 0) {
                                binding?.H?.visibility = View.VISIBLE
                                binding?.H?.text = postDetailsData.totalView.toString()
                                binding?.H?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    v.w3(
                                        R.drawable.ic_view_eye,
                                        activity
                                    ), null, null, null
                                )
                            }
                        }

                        if (sellerInfo != null) {
                            binding?.C?.text = sellerInfo.name
                            binding?.A?.text = sellerInfo.cityName
                            if (!v.l2(sellerInfo.profilePhoto)) {
                                v.q3(
                                    activity,
                                    sellerInfo.profilePhoto,
                                    binding?.h!!,
                                    false,
                                    false,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    if (sellerInfo.isBrandSeller == 1) "market_brand_logo/" else (if (sellerInfo.isUserProfilePhoto == 1) "user_profile/" else "marketplace_seller/")
                                )
                            } else {
                                binding?.h?.setImageResource(R.drawable.ic_placeholder_player)
                            }

                        }
                        // update options
                        var user = NorviRex.getInstance().currentUser
                        binding?.let { binding ->
                            if (postDetailsData != null && sellerInfo != null && user != null
                                && user.userId == sellerInfo.userId
                            ) {
                                binding.f.visibility = View.VISIBLE
                                binding.E.maxEms = 10
                                binding.i.visibility = View.GONE
                                binding.v.visibility = View.GONE
                                // An owner's post that is no longer available offers Copy and
                                // Delete. One that is available, active and published offers Mark
                                // as sold. In any other state, `binding.e` keeps the text it
                                // already had.
                                if (postDetailsData.isAvailable == 0) {
                                    binding.e.text = getString(R.string.copy_post)
                                    binding.d.text = getString(R.string.delete_post)
                                } else if (postDetailsData.isAvailable == 1
                                    && postDetailsData.isActive == 1
                                    && postDetailsData.isPublish == 1
                                ) {
                                    binding.e.text = getString(R.string.btn_mark_as_sold)
                                }
                            } else {

                                binding.i.visibility = View.VISIBLE
                                binding.v.visibility = View.VISIBLE
                                // Brand posts hide the seller-profile row from buyers.
                                binding.I.visibility =
                                    if (postDetailsData?.isBrandPost == 1) View.GONE else View.VISIBLE
                                binding.C.maxEms = 8

                                // An unavailable post shows Sold, which only triggers a message
                                // when tapped. Otherwise the post's own action name is shown, and
                                // a blank one falls back to Buy now.
                                if (postDetailsData?.isAvailable == 0) {
                                    binding.e.text = getString(R.string.sold)
                                } else {
                                    binding.e.text =
                                        if (postDetailsData?.actionButtonName.isNullOrBlank()
                                        ) getString(R.string.btn_buy_now)
                                        else postDetailsData?.actionButtonName
                                }
                                binding.d.text = getString(R.string.share)
                                // Related posts are loaded only for buyers.
                                // `postDetailsData?.marketPlaceBrandId` may be null, and
                                // `loadRelatedPosts` then sends -1.
                                loadRelatedPosts(postDetailsData?.marketPlaceBrandId)
                            }

                            // update location
                            binding.l.visibility = View.VISIBLE
                            binding.B.visibility = View.VISIBLE
                            // `cities` is replaced only when the response has at least one city.
                            // Otherwise the list from earlier stays in place.
                            if (details?.cities != null && !details?.cities.isNullOrEmpty()) {
                                cities = details?.cities
                                binding.J?.c?.text = formatCityNames(cities)
                                binding.w.visibility = View.VISIBLE
                            }
                            if (details?.marketPlaceMedia != null && !details?.marketPlaceMedia.isNullOrEmpty()) {
                                mediaAdapter = n2(activity, details?.marketPlaceMedia)
                                mediaAdapter!!.f = "marketplace/"
                                binding.q.adapter = mediaAdapter
                                binding.j.attachToPager(binding.q)
                                binding.q.clipToPadding = false
                            } else {
                                // With no media the empty-media view replaces the pager.
                                binding.k.visibility = View.VISIBLE
                                binding.q.visibility = View.GONE

                            }
                        }


                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        showErrorState(true, getString(R.string.no_data))
                    }
                } else {
                    showErrorState(true, getString(R.string.no_data))
                }
            }
        })
    }

    /**
     * With `adFlag` true, the error layout `binding.K` replaces `binding.m`, shows `message`, and
     * hides two of its own views. With false, it reverses the visibility of `binding.K` and
     * `binding.m`. The `!!` calls require `binding` to still exist when the flag is true.
     */
    private fun showErrorState(adFlag: Boolean, message: String) {
        if (adFlag) {
            binding?.K?.b()?.visibility = View.VISIBLE
            binding?.m?.visibility = View.GONE
            binding?.K?.c!!.visibility = View.INVISIBLE
            binding?.K?.e!!.text = message
            binding?.K?.d!!.visibility = View.GONE
        } else {
            binding?.K?.b()?.visibility = View.GONE
            binding?.m?.visibility = View.VISIBLE
        }
    }


    /**
     * Uploads one local file for the given post. Success and failure both drop the queue's head
     * and move on, so a failed file is skipped, not retried.
     */
    private fun uploadMedia(filePath: String, marketPlaceId: Int) {
        val file = File(filePath)
        val fileBody = ProgressRequestBody.createMultipartBodyPart(file, null)
        // A new Dialog is made only when the stored one exists and is not showing. A null `dialog`
        // gives `isShowing == null`, so no dialog is created in that case.
        if (dialog?.isShowing == false) {
            dialog = v.O3(requireActivity(), true)
        }
        val call = NorviRex.apiService.uploadMediaAlt(
            v.m4(requireActivity()),
            if (!NorviRex.getInstance().isUserLoggedOut) NorviRex.getInstance()
                .currentUser!!.accessToken else null,
            null, null, null, null, null, null, null, null,
            null, marketPlaceId,
            null, null, fileBody
        )
        com.microsoft.clarity.d7.a.b("upload_media", call, object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    e.b("err $err")
                    if (uploadMediaList.size > 0) {
                        uploadMediaList.removeAt(0)
                    }
                    uploadPendingMedia(marketPlaceId)
                    return
                }
                e.b("JSON " + baseResponse!!.data as JsonObject)
                baseResponse.jsonObject

                if (uploadMediaList.size > 0) {
                    uploadMediaList.removeAt(0)
                }
                uploadPendingMedia(marketPlaceId)
            }
        })
    }

    /**
     * Only the view with id `ivShare` is handled. It shares the server-supplied share message
     * rather than a link built here.
     */
    override fun onClick(it: View) {
        when (it.id) {
            R.id.ivShare -> {
                shareText = details?.marketPlaceData?.shareMessage
                shareCurrentImage()
            }
        }
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap and opens the share sheet with
     * it. A null view sends a null bitmap. A view with zero width or height makes `createBitmap`
     * throw IllegalArgumentException, and the catch below swallows it, so no sheet opens.
     */
    private fun shareViewAsImage(displayedImage: View?) {
        try {
            val bitmap: Bitmap? = if (displayedImage != null) {
                val bitmap = Bitmap.createBitmap(
                    displayedImage.width, displayedImage.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                displayedImage.draw(canvas)
                bitmap
            } else {
                null
            }


            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap)
            val data = Bundle()
            data.putString("extra_share_type", "image/*")
            data.putString("dialog_title", "Share via")
            data.putString("extra_share_text", shareText)
            data.putBoolean("extra_is_share", true)
            data.putString("extra_share_content_type", "Ground share")
            shareBottomSheetFragment.arguments = data
            shareBottomSheetFragment.show(parentFragmentManager, shareBottomSheetFragment.tag)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares what is drawn in the first child of `binding.q`. When the media adapter was never
     * set, that child is null and the sheet gets no image.
     */
    private fun shareCurrentImage() {
        val view = binding?.q?.getChildAt(0)
        shareViewAsImage(view)
    }

    /**
     * Works through the upload queue one entry at a time. Local paths are sent through
     * `uploadMedia`, which calls back here. Entries with a null URL or one containing "http" are
     * dropped without an upload. When the queue is empty, a draft opens the category screen with
     * `planCode`, and any other post goes on to the payment check.
     */
    private fun uploadPendingMedia(marketPlaceId: Int) {
        if (uploadMediaList.size == 0) {
            v.b2(dialog)
            // `isDraft()` is 1 after the Edit post path and 0 after the publish confirmation, so
            // this branch separates saving from publishing.
            if (request != null && request?.isDraft() == 1) {
                val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                intent.putExtra("market_place_id", marketPlaceId)
                intent.putExtra("is_tournament_edit", true)
                startActivityForResult(intent, planCode)
                v.e(activity, false)
                q.a(activity).d("IS_POST_DRAFT", "1")

            } else {
                // Uses the seller id saved by `submitPost`. If that response had no `seller_id`,
                // it is 0 and the payment check still runs.
                checkSellerPayment(sellerId, marketPlaceId)
            }
        } else if (uploadMediaList.size > 0) {
            if (uploadMediaList[0].mediaUrl != null && !uploadMediaList[0].mediaUrl!!.contains(
                    "http"
                )
            ) {
                uploadMedia(uploadMediaList[0].mediaUrl!!, marketPlaceId)
            } else {
                uploadMediaList.removeAt(0)
                uploadPendingMedia(marketPlaceId)
            }
        } else {
            v.b2(dialog)
        }


    }

    /**
     * Runs only with a real seller id and post id: null and -1 both skip it silently. The server's
     * flags then decide the next step. Payment needed opens the plan screen, an active post is
     * activated here, and anything else ends the activity with RESULT_OK.
     */
    private fun checkSellerPayment(sellerId: Int?, marketPlaceId: Int?) {
        if (sellerId != null && sellerId != -1 && marketPlaceId != null && marketPlaceId != -1) {
            dialog = v.O3(requireActivity(), true)
            val call = NorviRex.apiService.checkSellerPayment(v.m4(requireActivity()), NorviRex.getInstance().accessToken2, sellerId, marketPlaceId)
            com.microsoft.clarity.d7.a.b("checkSellerPayment", call, object : com.microsoft.clarity.d7.n() {
                override fun a(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        v.b2(dialog)
                        e.b("err $error")
                        // Error code 75044 also sets `adDraft`, so leaving later reports
                        // `is_ad_draft`. Other errors only show their message.
                        if (error.code == 75044) {
                            adDraft = true
                            v.S3(
                                activity, com.microsoft.clarity.n6.a.d.BOTTOM, 0L, "", error.message,
                                1, false, getString(R.string.btn_ok).toString().uppercase(Locale.getDefault()),
                                { }, "", null
                            )
                        } else {
                            activity?.let { g.A(it, error.message) }
                        }
                        return
                    }
                    v.b2(dialog)
                    try {
                        val jsonObjectResponse = response!!.jsonObject
                        e.b("checkSellerPayment $jsonObjectResponse")
                        activeFlag = jsonObjectResponse.optBoolean("is_active_flag")
                        paymentRequired = jsonObjectResponse.optBoolean("is_payment_flag")
                        // The payment flag is checked before the active flag, so a post needing
                        // payment always goes to the plan screen first.
                        if (paymentRequired == true) {
                            // SHOW PLAN OPTION
                            val intent = Intent(activity, ActivityChooseMarketPlacePlan::class.java)
                            intent.putExtra("market_place_id", marketPlaceId)
                            intent.putExtra("extra_plan_id", request?.planId)
                            intent.putExtra("seller_id", sellerId)
                            // `planCode` makes `onActivityResult` forward the plan screen's result
                            // and finish this activity.
                            startActivityForResult(intent, planCode)
                            v.e(activity, true)
                        } else if (activeFlag == true) {
                            q.a(activity).d("IS_POST_DRAFT", "0")
                            activateMarketPost(marketPlaceId)
                        } else {
                            q.a(activity).d("IS_POST_DRAFT", "0")
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Same `btnAction` check as the other confirm handlers. The id is captured by the dialog's
     * listener lambda.
     */
    private fun onCopyPostConfirm(marketPlaceId: Int, view: View?) {
        if (view?.id == R.id.btnAction) {
            copyMarketPost(marketPlaceId)
        }
    }

    private fun showCopyPostDialog(marketPlaceId: Int) {
        v.E3(
            requireActivity(), getString(R.string.copy_post), getString(R.string.copy_post_msg),
            "", true, 3, getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel), View.OnClickListener { onCopyPostConfirm(marketPlaceId, it) }, false)
    }

    /**
     * Asks the server to copy the post. The new post's id, or 0 when the key is missing, goes to
     * `showPlanChooser`, which opens plan or category screens for it.
     */
    private fun copyMarketPost(marketPlaceId: Int) {
        val call = NorviRex.apiService.copyMarketPost(v.m4(requireActivity()), NorviRex.getInstance().accessToken2, marketPlaceId)
        dialog = v.O3(requireActivity(), true)
        com.microsoft.clarity.d7.a.b("copyMarketPost", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("err $error")
                    activity?.let { g.A(it, error.message) }
                    v.b2(dialog)
                    return
                }
                e.b("copyMarketPost $response")
                val jsonObjectResponse = response!!.jsonObject
                if (jsonObjectResponse != null) {
                    showPlanChooser(jsonObjectResponse.optInt("market_place_id"))
                }
                v.b2(dialog)
            }
        })
    }

    /**
     * The message comes from `mark_sold_post_msg`, and confirmation reaches `markPostAsSold`
     * through `onMarkSoldConfirm`.
     */
    private fun showMarkSoldDialog() {
        v.E3(
            requireActivity(), getString(R.string.btn_mark_as_sold), getString(R.string.mark_sold_post_msg),
            "", true, 3, getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel), View.OnClickListener { onMarkSoldConfirm(it) }, false)
    }

    private fun onMarkSoldConfirm(it: View?) {
        if (it?.id == R.id.btnAction) {
            markPostAsSold()
        }

    }

    /**
     * Sends `market_place_id` with `is_sold` 1 and shows no progress dialog. On success it sets
     * `markedSold` and relabels the two views to Copy post and Delete post, so the next taps take
     * the copy and delete branches.
     */
    private fun markPostAsSold() {
        val request = JsonObject()
        request.addProperty("market_place_id", marketPlaceId)
        request.addProperty("is_sold", 1)
        val call = NorviRex.apiService.markPostAsSold(v.m4(requireActivity()), NorviRex.getInstance().accessToken2, request)
        com.microsoft.clarity.d7.a.b("markPostAsSold", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("markPostAsSold $error")
                    activity?.let { g.A(it, error.message) }
                    return
                }
                try {
                    val jsonObjectResponse = response!!.jsonObject
                    e.b("markPostAsSold " + response.data)
                    activity?.let { g.G(it, "", jsonObjectResponse.optString("message")) }
                    markedSold = true
                    binding?.e?.text = getString(R.string.copy_post)
                    binding?.d?.text = getString(R.string.delete_post)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Home runs `finishWithResult`, and the method still returns the superclass's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finishWithResult()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * `markedSold` takes precedence. When both flags are set, only RESULT_OK without the draft
     * extra is reported.
     */
    private fun finishWithResult() {
        if (markedSold) {
            activity?.setResult(Activity.RESULT_OK)
        } else if (adDraft) {
            val intent = Intent()
            intent.putExtra("is_ad_draft", true)
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        v.P(requireActivity())
    }

    /**
     * Results other than RESULT_OK are ignored. For `editCode` the post reloads in place, unless
     * the extra `is_market_place` is true, in which case the result is forwarded and the activity
     * finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == editCode) {
                // `markedSold` is set here too, so any OK return from editing makes
                // `finishWithResult` report RESULT_OK to the caller.
                markedSold = true
                // load post
                loadPostDetails()
                if (data != null && data.hasExtra("is_market_place") && data.extras?.getBoolean("is_market_place") == true) {
                    activity?.setResult(Activity.RESULT_OK, data)
                    activity?.finish()
                }

            } else if (requestCode == planCode) {
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            }

        }
    }

    private fun showPlanChooser(marketPlaceId: Int?) {
        // Check for a pending payment and open the matching screen
        activity?.let {
            g.h(
                it, NorviRex.getInstance().currentUser?.sellerId,
                marketPlaceId, object : r2 {
                    // The response's `is_payment_flag` picks the screen. Both screens use
                    // `editCode`, so coming back with OK reloads this post.
                    override fun a(data: Any?) {
                        val jsonObjectResponse = (data as BaseResponse).jsonObject
                        if (jsonObjectResponse.optBoolean("is_payment_flag")) {
                            var planId = -1
                            // Only a positive `plan_id` is passed on. Zero or a missing key sends
                            // -1.
                            if (jsonObjectResponse.optInt("plan_id") > 0) {
                                planId = jsonObjectResponse.optInt("plan_id")
                            }
                            val intent = Intent(activity, ActivityChooseMarketPlacePlan::class.java)
                            intent.putExtra("market_place_id", marketPlaceId)
                            intent.putExtra("is_plan_select_mode", true)
                            intent.putExtra("is_tournament_edit", true)
                            intent.putExtra("extra_plan_id", planId)
                            intent.putExtra(
                                "seller_id",
                                NorviRex.getInstance().currentUser?.sellerId
                            )
                            startActivityForResult(intent, editCode)
                            v.e(activity, true)
                        } else {
                            val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                            intent.putExtra("market_place_id", marketPlaceId)
                            intent.putExtra("is_tournament_edit", true)
                            startActivityForResult(intent, editCode)
                            v.e(activity, true)
                        }
                    }

                    // The `b` callback does nothing, so that outcome leaves the screen unchanged.
                    override fun b(data: Any?) {

                    }

                })
        }
    }

    /**
     * Gives the first city's name and, when there are more, how many remain. Alpha, Beta and Gamma
     * give "Alpha +2 more", one city gives just its name, and null or empty gives "".
     */
    private fun formatCityNames(cities: MutableList<City>?): String {
        val name: String
        if (cities != null && cities.isNotEmpty()) {
            name = if (cities.size > 1) {
                " +${cities.size - 1} more"
            } else {
                ""
            }
            return cities[0].cityName + name
        }
        return ""
    }

    /**
     * Only a null id is rejected here, so -1 is still sent. On success the activity is given
     * RESULT_OK before `v.P(activity)`.
     */
    private fun deleteMarketPost() {
        if (marketPlaceId == null) return
        val call = NorviRex.apiService.removeMarketPlacePost(v.m4(requireActivity()), NorviRex.getInstance().accessToken2, marketPlaceId!!)
        dialog = v.O3(requireActivity(), true)
        com.microsoft.clarity.d7.a.b("removeMarketPlacePost", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("err $error")
                    activity?.let { g.C(it, "", error.message) }
                    v.b2(dialog)
                    return
                }
                e.b("removeMarketPlacePost ${response!!.data}")
                activity?.setResult(Activity.RESULT_OK)
                v.T3(activity, getString(R.string.post_delete_successfully), 2, false)
                v.P(activity)
                v.b2(dialog)
            }
        })
    }

    /**
     * Sends the card action with the post's id, title, view count, seller id and city names. Null
     * numbers become the text "null" through `toString()`. The try also catches the
     * NullPointerException from `joinCityNames` when the post has no city list, so the event is
     * just not sent.
     */
    private fun logCardAction(label: String) {
        try {
            q.a(activity).b(
                "market_feed_card_action",
                "actionType",
                label,
                "cardId",
                details?.marketPlaceData?.marketPlaceId.toString(),
                "cardTitle",
                details?.marketPlaceData?.title,
                "TotalViews",
                details?.marketPlaceData?.totalView.toString(),
                "sellerID",
                details?.marketPlaceData?.sellerId.toString(),
                "locations",
                joinCityNames(details?.marketPlaceData?.cities)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins city names with commas, such as "Alpha,Beta". The separator is left out while the text
     * so far is blank, so a leading blank name adds no comma. A null list throws at `cities!!`.
     */
    private fun joinCityNames(cities: MutableList<City>?): String {
        var qualificationNames = ""
        for (i in 0 until cities!!.size) {
            qualificationNames += if (qualificationNames.isBlank()) cities[i].cityName.toString() else "," + cities[i].cityName
        }
        return qualificationNames
    }

    /**
     * Loads posts related to this one and the given brand id, where null becomes -1. Items with
     * type 0 are left out, the rest are appended to `recentAds`, which this method does not clear,
     * and a new adapter is set on `binding.x`.
     */
    private fun loadRelatedPosts(brandName: Int?) {
        val call = NorviRex.apiService.getRelatedPosts(
            v.m4(activity),
            NorviRex.getInstance().accessToken2, marketPlaceId!!, brandName ?: -1
        )

        com.microsoft.clarity.d7.a.b("getRelatedPosts", call, object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) return
                binding?.r?.visibility = View.GONE
                if (err != null) {
                    e.b("getRelatedPosts $err")
                    // On error, and when the response is empty, the related section `binding.u`
                    // stays hidden.
                    binding?.u?.visibility = View.GONE
                    return
                }

                e.b("getRelatedPosts $baseResponse")
                val jsonObjectResponse = baseResponse!!.jsonArray
                if (jsonObjectResponse != null && jsonObjectResponse.length() > 0) {
                    binding?.u?.visibility = View.VISIBLE
                    for (i in 0 until jsonObjectResponse.length()) {
                        val temp =
                            RecentMarketPlaceAdsData(jsonObjectResponse.optJSONObject(i))
                        if (temp.itemType != 0) {
                            recentAds.add(temp)
                        }
                    }
                    val adapter = MarketAdsAdapter(requireActivity(), recentAds)
                    binding?.x?.adapter = adapter
                }
            }
        })
    }

    /**
     * Turns each id string into a City named with `database.h0` and appends it to the shared
     * `cities` list, which is returned. An id that is not an integer, including the single empty
     * entry that splitting an empty string gives, makes `toInt` throw NumberFormatException.
     */
    private fun buildCityList(strCitiesIds: List<String>?): MutableList<City>? {
        if (strCitiesIds != null && strCitiesIds.isNotEmpty()) {
            for (i in 0 until strCitiesIds.size) {
                val city = City()
                city.setPkCityId(strCitiesIds[i].toInt())
                city.setCityName(NorviRex.getInstance().database.h0(strCitiesIds[i].toInt()))
                cities!!.add(city)
            }
        }
        return cities
    }

    private fun removeEmptyMedia() {
        // Walk backwards so removals do not shift the entries still to be checked
        for (i in mediaList.size - 1 downTo 0) {
            // Only placeholder entries are removed: media id -1 together with a null or empty URL.
            // An entry with id -1 and a URL stays.
            if (mediaList[i].mediaId == -1) {
                if (mediaList[i].mediaUrl == null || mediaList[i].mediaUrl?.isEmpty() == true) {
                    mediaList.removeAt(i)
                }
            }
        }
    }

    /**
     * Shows the styled title only while the app bar is fully collapsed. `verticalOffset` runs from
     * 0 down to minus the total scroll range, so with a range of 400 the title appears at offset
     * -400. It goes back to a space on the first offset change after that.
     */
    private fun setupAppBar() {
        binding?.b!!.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var isShow = false
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The range is read once, on the first offset change, and reused afterwards.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    binding?.g!!.title = styledTitle
                    var typeFace: Typeface? =
                        Typeface.createFromAsset(activity?.assets, getString(R.string.font_roboto_slab_regular))
                    binding?.g!!.setCollapsedTitleTypeface(typeFace)
                    isShow = true
                } else if (isShow) {
                    binding?.g!!.title = " "
                    isShow = false
                }
            }
        })
    }


    /**
     * Wraps the whole title in the object built by `com.microsoft.clarity.x6.a` from the font
     * name, applied with SPAN_EXCLUSIVE_EXCLUSIVE. When `v.l2(title)` is true, `styledTitle` keeps
     * its previous value.
     */
    private fun applyTitleStyle(title: String) {
        if (!v.l2(title)) {
            this.styledTitle = SpannableString(title)
            val carouselTypeface = com.microsoft.clarity.x6.a(
                requireActivity(),
                getString(R.string.font_roboto_slab_regular)
            )

            styledTitle!!.setSpan(carouselTypeface, 0, styledTitle!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        /**
         * The id is stored in a field through the private setter, not in the fragment's arguments
         * Bundle.
         */
        fun newInstance(marketPlaceId: Int?): MarketPlacePostDetailFragmentKt {
            var marketPlacePostDetailFragment = MarketPlacePostDetailFragmentKt()
            marketPlacePostDetailFragment.setMarketPlaceId(marketPlaceId)
            return marketPlacePostDetailFragment
        }
    }

    /**
     * Row adapter for the expanded city list. Each row shows one city name with a location icon.
     * `item!!` throws on a null city.
     */
    class LocationsAdapterKt(layoutId: Int, data: MutableList<City>) : BaseQuickAdapter<City, BaseViewHolder>(layoutId, data) {
        override fun convert(helper: BaseViewHolder, item: City?) {
            helper.setText(R.id.tvCity, item!!.cityName)
            helper.getView<com.norvirex.android.view.TextView>(R.id.tvCity).setCompoundDrawablesRelativeWithIntrinsicBounds(
                v.w3(R.drawable.ic_location_white_18, mContext), null,
                null, null
            )
        }
    }

    /**
     * Passes five of the tag strings given to `com.microsoft.clarity.d7.a.b` in this class to
     * `com.microsoft.clarity.d7.a.a` before `super.onStop()`.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getMarketPlacePostDetails")
        com.microsoft.clarity.d7.a.a("markPostAsSold")
        com.microsoft.clarity.d7.a.a("upload_media")
        com.microsoft.clarity.d7.a.a("removeMarketPlacePost")
        com.microsoft.clarity.d7.a.a("activeMarketPlace")
        super.onStop()
    }

    private fun setMarketPlaceId(marketPlaceId: Int?) {
        this.marketPlaceId = marketPlaceId
    }

    /**
     * Calls the activation endpoint with the id, 0 and `v.j0("yyyy-MM-dd")`. On success it shows
     * the published message, sets RESULT_OK and finishes. A null id returns without a request.
     */
    private fun activateMarketPost(marketPlaceId: Int?) {
        if (marketPlaceId == null) return

        val call = NorviRex.apiService.activeMarketPlace(
            v.m4(requireActivity()),
            NorviRex.getInstance().accessToken2, marketPlaceId, 0, v.j0("yyyy-MM-dd")
        )
        dialog = v.O3(requireActivity(), true)
        com.microsoft.clarity.d7.a.b("activeMarketPlace", call, object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    e.b("err $error")
                    activity?.let { g.C(it, "", error.message) }
                    v.b2(dialog)
                    return
                }
                e.b("activeMarketPlace ${response!!.data}")
                v.T3(activity, getString(R.string.post_published_msg), 2, false)
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                v.b2(dialog)
            }
        })
    }

    /**
     * Clearing `binding` makes later network callbacks skip their view updates through
     * `binding?.`. Paths that use `binding!!` or `binding?.b!!` would still throw after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
