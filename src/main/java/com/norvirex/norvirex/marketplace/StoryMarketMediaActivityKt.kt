/*
 * Shows the media of one marketplace feed item as timed story pages, with controls to bookmark it,
 * contact its seller or open the multi-post view. onCreate inflates the binding, then setupStories
 * reads the MarketPlaceFeed from the "market_place_data" extra, gives binding.p the page count and
 * a 5 second duration, loads page 0 and asks the server for the seller profile. binding.p reports
 * back through onNext, onPrev and onComplete; these move storyIndex and reload the image, or close
 * the screen with RESULT_OK. The feed object is state shared by every handler, and bookmark
 * toggling changes its fields in place. The CTA path shows a notes dialog, then contactSeller acts
 * on the contact type and posts a view/click/call event.
 */
package com.norvirex.norvirex.marketplace

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.marketplace.model.SellerOrJobUserInfo
import com.norvirex.norvirex.model.City
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import androidx.core.app.ShareCompat
import com.microsoft.clarity.o7.v1
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import com.teresaholfeld.stories.StoriesProgressView
import org.json.JSONException
import org.json.JSONObject

/**
 * Registering as StoriesListener lets binding.p call onNext, onPrev and onComplete here once
 * setupStories passes this to setStoriesListener.
 */
class StoryMarketMediaActivityKt : BaseActivity(), StoriesProgressView.StoriesListener {

    /**
     * Position in marketPlaceMedia of the page on screen. onNext wraps it back to 0 and onPrev
     * stops it at 0.
     */
    private var storyIndex = 0
    /**
     * Stays null when the intent lacks "market_place_data"; setupStories then configures nothing.
     * toggleBookmark flips isBookmark and isViewSavedCollection on this same object.
     */
    private var feed: MarketPlaceFeed? = null
    private var gestureDetector: GestureDetector? = null
    /**
     * Assigned in onCreate before anything reads it; the nested StoryMediaLoadListener and
     * SellerProfileCallback reach it through their activity reference.
     */
    private lateinit var binding: v1

    /**
     * A null or empty URL shows the placeholder drawable and posts no pause, so the timer keeps
     * running on that page.
     */
    private fun loadStoryMedia(media: Int) {
        val url = feed?.marketPlaceData?.marketPlaceMedia?.get(media)?.mediaUrl
        if (url.isNullOrEmpty()) {
            binding.f.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            // The pause runs 500 ms after the load starts, and StoryMediaLoadListener resumes 500
            // ms after the image is ready. The timer is held while a slow image loads: a load that
            // is ready at 900 ms pauses at 500 ms and resumes at 1400 ms.
            Handler().postDelayed({ pauseStories() }, 500)
            com.microsoft.clarity.xl.e.b("-----set Item for $media")
            // Glide is bound to this activity's lifecycle, and StoryMediaLoadListener receives the
            // media index so its log lines name the page.
            Glide.with(this@StoryMarketMediaActivityKt)
                .load(url)
                .apply(
                    com.bumptech.glide.request.RequestOptions().fitCenter().placeholder(v.f1(this@StoryMarketMediaActivityKt))
                )
                .listener(StoryMediaLoadListener(media, this))
                .into(binding.f)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q.a(this)
        binding = v1.c(layoutInflater)
        setContentView(binding.b())
        // Keeps the display awake while the pages advance on their own timer.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setupStories()
        setupListeners()
    }

    private fun setupListeners() {
        // SingleTapListener returns true only from onSingleTapUp, so onTouchEvent reports true
        // only on the up event of a short tap.
        gestureDetector = GestureDetector(this, SingleTapListener())
        // Tapping binding.m skips ahead, and holding it pauses until release. The tap test comes
        // first, so a tap's up event calls skip and never reaches the ACTION_UP resume branch.
        binding.m.setOnTouchListener { v, event ->
            val result: Boolean? = gestureDetector?.onTouchEvent(event)
            if (result!!) {
                binding.p.skip()
                return@setOnTouchListener true
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                binding.p.pause()
                return@setOnTouchListener true
            } else if (event.action == MotionEvent.ACTION_UP) {
                binding.p.resume()
                return@setOnTouchListener true
            }
            false
        }

        // Same handling as binding.m, except that a tap calls reverse to go back one page.
        binding.n.setOnTouchListener { v, event ->
            val result: Boolean? = gestureDetector?.onTouchEvent(event)
            if (result!!) {
                binding.p.reverse()
                return@setOnTouchListener true
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.p.pause()
                return@setOnTouchListener true
            } else if (event.action == MotionEvent.ACTION_UP) {
                binding.p.resume()
                return@setOnTouchListener true

            }
            false
        }

        // Pulling the layout down pauses playback, and a cancelled drag resumes it. A completed
        // drag calls finish directly, so unlike onBackPressed it sets no RESULT_OK.
        binding.b.setCallback(object : PullDownLayout.DragListener {
            override fun onDragStart() {
                if (binding.p != null)
                    binding.p.pause()
            }

            override fun onDragProgress(progress: Float) {

            }

            override fun onDragCancel() {
                if (binding.p != null)
                    binding.p.resume()
            }

            override fun onDragComplete() {
                finish()
            }

        })
        binding.j.setOnClickListener { view -> onBookmarkClick(view) }
        binding.i.setOnClickListener { view -> onCtaClick(view) }
        binding.k.setOnClickListener { view -> onMultiplePostClick(view) }
        binding.e.setOnClickListener { view -> onCloseClick(view) }
    }

    /**
     * Attached to binding.f in setupStories: press pauses and release resumes. Any other action
     * returns false and is left to the view.
     */
    private val pauseTouchListener = View.OnTouchListener { v, motionEvent ->
        com.microsoft.clarity.xl.e.b("event ${motionEvent.action}")
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.p.pause()
                true
            }
            MotionEvent.ACTION_UP -> {
                binding.p.resume()
                true
            }
            else -> false
        }
    }

    /**
     * The extra is cast with as MarketPlaceFeed?, so a missing value leaves feed null and every
     * step below is skipped.
     */
    private fun setupStories() {
        if (intent != null && intent.hasExtra("market_place_data")) {
            feed = intent.extras?.get("market_place_data") as MarketPlaceFeed?
        }
        if (feed != null) {
            if (feed?.marketPlaceData != null && feed?.marketPlaceData?.marketPlaceMedia != null) {
                val size = feed?.marketPlaceData?.marketPlaceMedia?.size
                // size is non-null here because the enclosing check already confirmed
                // marketPlaceMedia is not null.
                binding.p.setStoriesCount(size!!)
            }
            binding.p.setStoryDuration(5000L) // <- set a story duration
            binding.p.setStoriesListener(this) // <- set listener
            binding.p.startStories() // <- start progress
            // storyIndex is still 0 at this point, so the first media is shown first.
            loadStoryMedia(storyIndex)

            binding.f.setOnTouchListener(pauseTouchListener)
            refreshBookmarkIcon()
            // set CTA button
            if (!v.l2(feed?.marketPlaceData?.actionButtonName)) {
                binding.q.text =
                    feed?.marketPlaceData?.actionButtonName?.let { capitalize(it) }
            } else {
                binding.i.visibility = View.GONE
            }
            //set seller information
            loadSellerProfile(feed?.marketPlaceData?.sellerId)
            binding.r.text = feed?.marketPlaceData?.sellerName
            if (feed?.marketPlaceData?.profilePhoto.isNullOrEmpty()) {
                binding.g.visibility = View.GONE
            } else {
                binding.g.visibility = View.VISIBLE
            }

            val user = NorviRex.getApp().currentUser
            if (user != null) {
                // A logged-in user whose sellerId equals the item's non-null sellerId gets neither
                // bookmark nor CTA. Everyone else gets the bookmark, and the CTA reappears under
                // the same v.l2 test used above.
                if (user.sellerId == feed?.marketPlaceData?.sellerId && feed?.marketPlaceData != null && feed?.marketPlaceData?.sellerId != null) {
                    binding.j.visibility = View.GONE
                    binding.i.visibility = View.GONE
                } else {
                    binding.j.visibility = View.VISIBLE
                    if (!v.l2(feed?.marketPlaceData?.actionButtonName)) binding.i.visibility = View.VISIBLE
                }
            } else {
                binding.j.visibility = View.VISIBLE
                if (!v.l2(feed?.marketPlaceData?.actionButtonName)) binding.i.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null sellerId returns before v.O3 is called, so no dialog is created and no request is
     * sent. Otherwise the dialog goes to SellerProfileCallback, which passes it to v.b2 on both
     * the error and success paths.
     */
    private fun loadSellerProfile(sellerId: Int?) {
        if (sellerId == null) return
        val dialog = v.O3(this@StoryMarketMediaActivityKt, true)

        com.microsoft.clarity.d7.a.b(
            "getMarketPlaceProfileDetails",
            NorviRex.apiService.getMarketPlaceProfileDetails(
                v.m4(this@StoryMarketMediaActivityKt),
                NorviRex.getApp().accessToken2, sellerId
            ),
            SellerProfileCallback(dialog, this@StoryMarketMediaActivityKt)
        )
    }

    /**
     * Supplies the only true result the gesture detector can give, so the touch listeners can tell
     * a tap from a press-and-hold.
     */
    inner class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * The action sent depends on the current flag: 1 sends "unbookmark", and anything else sends
     * "bookmark". Local state changes only after a successful response with a non-null jsonObject.
     * For example, isBookmark 1 is sent as "unbookmark", becomes 0, clears isViewSavedCollection
     * and shows the empty icon.
     */
    private fun toggleBookmark(feed: MarketPlaceFeed?, bookmarkIcon: View) {
        com.microsoft.clarity.xl.e.b("is Bookmark ${feed?.isBookmark}")
        com.microsoft.clarity.d7.a.b(
            "setMarketPlaceFeedLike", NorviRex.apiService.setMarketPlaceFeedLike(
                v.m4(this@StoryMarketMediaActivityKt),
                NorviRex.getApp().accessToken2, feed?.id,
                if (feed?.isBookmark == 1) "unbookmark" else "bookmark"
            ),
            object : n() {
                override fun a(
                    error: ErrorResponse?,
                    response: BaseResponse?,
                ) {
                    // A response that arrives after the activity began finishing is ignored, so no
                    // view or feed field is touched.
                    if (isFinishing) return
                    if (error != null) {
                        com.microsoft.clarity.xl.e.b("err $error")
                        return
                    }
                    try {
                        response!!.jsonObject?.let {
                            com.microsoft.clarity.xl.e.b("setMarketPlaceFeedLike $it")
                            v.w(
                                this@StoryMarketMediaActivityKt,
                                bookmarkIcon
                            )

                            feed?.isBookmark = if (feed?.isBookmark == 1) 0 else 1
                            feed?.isViewSavedCollection = if (feed?.isBookmark == 1) true else false
                            logFeedCardAction("Bookmark", feed)
                            refreshBookmarkIcon()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * The empty icon appears only when feed is non-null and isBookmark is 0. A null feed or any
     * other value shows the filled icon.
     */
    private fun refreshBookmarkIcon() {
        val isBookmark = feed != null && (feed!!.isBookmark == 0)
        if (isBookmark) {
            binding.d.setImageResource(R.drawable.ic_bookmark_empty_white)
        } else {
            binding.d.setImageResource(R.drawable.ic_bookmark_fill)
        }
    }

    /** set Story Card action event */
    private fun recordFeedEvent(feedId: String?, action: String, feed: MarketPlaceFeed?) {
        val request = JsonObject()
        request.addProperty("id", feedId)
        request.addProperty("is_viewed", if (action.equals("NEWS_FEED_VIEW", true)) 1 else 0)
        request.addProperty("is_clicked", if (action.equals("NEWS_FEED_CLICK", true)) 1 else 0)
        request.addProperty("is_called", if (action.equals("FEED_CALL_YES", true)) 1 else 0)
        com.microsoft.clarity.xl.e.b("request $request")
        postFeedEvent(request)
    }

    /**
     * The response is only logged. Errors and late replies are dropped, so a failed post changes
     * nothing on screen.
     */
    private fun postFeedEvent(request: JsonObject) {
        com.microsoft.clarity.d7.a.b("set-market-place-feed-view-and-click", NorviRex.apiService.setMarketPlaceFeedViewAndClick(v.m4(this@StoryMarketMediaActivityKt), NorviRex.getApp().accessToken2, request), object : n() {
            override fun a(error: ErrorResponse?, response: BaseResponse?) {
                if (isFinishing) return
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("err $error")
                    return
                }
                try {
                    com.microsoft.clarity.xl.e.f(response?.jsonObject.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The CTA event is logged before the dialog opens, so it is counted even when the user
     * cancels. Only the positive button goes on to contactSeller.
     */
    private fun showContactNotes(feed: MarketPlaceFeed?) {
        logFeedCardAction("CTA", feed)
        val clickListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                when (i) {
                    DialogInterface.BUTTON_NEGATIVE -> di.dismiss()
                    DialogInterface.BUTTON_POSITIVE -> {
                        di.dismiss()
                        contactSeller(feed)
                    }
                }
            }
        v.B3(
            this@StoryMarketMediaActivityKt,
            getString(R.string.important_notes),
            getString(R.string.market_note).toString().replace("*", ""),
            getString(R.string.i_agree),
            getString(R.string.btn_cancel),
            clickListener,
            false
        )
    }


    private fun pauseStories() {
        binding.p.pause()
    }

    /**
     * When media count is 3, index 2 goes to 3 and then wraps to 0. If the media list is null, no
     * wrap happens.
     */
    override fun onNext() {
        storyIndex += 1
        if (feed != null && feed!!.marketPlaceData != null && feed!!.marketPlaceData!!.marketPlaceMedia != null && storyIndex == feed!!.marketPlaceData!!.marketPlaceMedia!!.size)
            storyIndex = 0
        com.microsoft.clarity.xl.e.b("-----onNext$storyIndex")
        loadStoryMedia(storyIndex)
    }

    /**
     * Going back from page 0 stays at 0 and reloads the first media.
     */
    override fun onPrev() {
        storyIndex -= 1
        if (storyIndex < 0) storyIndex = 0
        com.microsoft.clarity.xl.e.b("-----onPrev$storyIndex")
        loadStoryMedia(storyIndex)
    }

    /**
     * Finishing the last page takes the same exit as the back button, so the caller receives
     * RESULT_OK.
     */
    override fun onComplete() {
        onBackPressed()
    }

    /**
     * super is not called; the result is set before finish so the caller sees RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * super.onDestroy runs first, then binding.p.destroy is called.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.p != null) {
            binding.p.destroy()
        }
    }

    /**
     * Playback stops while the activity is in the background and restarts in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (binding.p != null) {
            binding.p.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding.p != null) {
            binding.p.resume()
        }
    }

    /**
     * Glide calls this back for one image load, and it holds the activity so it can set the image
     * and resume playback. Only onResourceReady posts a resume; onLoadFailed only logs.
     */
    class StoryMediaLoadListener(
        private val index: Int,
        private val activity: StoryMarketMediaActivityKt
    ) : com.bumptech.glide.request.RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            com.microsoft.clarity.xl.e.b("-----Failed for $index")
            // Returning false lets Glide apply its normal failure handling to the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: com.bumptech.glide.request.target.Target<Drawable>,
            dataSource: com.bumptech.glide.load.DataSource,
            isFirstResource: Boolean
        ): Boolean {
            com.microsoft.clarity.xl.e.b("-----Ready for $index")
            // The drawable is set here, and returning false lets Glide also deliver it to the
            // target.
            activity.binding.f.setImageDrawable(resource)
            // Resumes binding.p 500 ms later, which ends the pause posted by loadStoryMedia.
            Handler().postDelayed({ resumeStories(activity) }, 500)
            return false
        }


        private fun resumeStories(activity: StoryMarketMediaActivityKt) {
            activity.binding.p.resume()
        }
    }

    private fun onCtaClick(view: View?) {
        showContactNotes(feed)
    }

    /**
     * A logged-out user gets the please_login message through g.H, and no bookmark request is
     * sent.
     */
    private fun onBookmarkClick(view: View) {
        if (NorviRex.getApp().isUserLoggedOut) {
            val message = getString(R.string.please_login_msg)
            g.H(this, message)
        } else {
            toggleBookmark(feed, binding.d)
        }
    }

    /**
     * Every extra, including "market_place_data", is copied to the new activity. This screen then
     * finishes without setting a result.
     */
    private fun onMultiplePostClick(view: View) {
        val detailIntent = Intent(
            this@StoryMarketMediaActivityKt,
            MarketMultiplePostActivityKt::class.java
        )
        val b = intent.extras

        if (b != null)
            detailIntent.putExtras(b)

        startActivity(detailIntent)
        v.e(this@StoryMarketMediaActivityKt, true)
        finish()
    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    /**
     * Chooses the contact channel from contactType. After any branch, including an unmatched type,
     * recordFeedEvent sends is_called 1 for this feed.
     */
    private fun contactSeller(feed: MarketPlaceFeed?) {

        // A missing contactType, like an unknown one, does nothing. Every branch
        // compares case-insensitively, so "call_me" matches "CALL_ME".
        if (feed?.marketPlaceData?.contactType.equals("CALL_ME", true)) {
            // make call
            try {
                // The dial URI is countryCode followed directly by mobile. ACTION_DIAL opens the
                // dialer and does not place the call. If starting the dialer throws, the
                // error_device_not_supported message is shown through g.A.
                val callIntent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + feed?.marketPlaceData?.countryCode + feed?.marketPlaceData?.mobile)
                )
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                val msg = getString(R.string.error_device_not_supported)
                g.A(this@StoryMarketMediaActivityKt, msg)
            }
        } else if (feed?.marketPlaceData?.contactType.equals("WHATSAPP_ME", true)) {
            // Guests get the guest text with only the seller name. Logged-in users get a text with
            // both the seller name and their own name.
            val bodyText: String = if (NorviRex.getApp().isUserLoggedOut) {
                getString(
                    R.string.market_contact_text_guest,
                    feed?.marketPlaceData?.sellerName
                )
            } else {
                val user = NorviRex.getApp().currentUser
                getString(
                    R.string.market_contact_text,
                    feed?.marketPlaceData?.sellerName,
                    user?.name
                )
            }
            v.f4(
                this,
                bodyText,
                feed?.marketPlaceData?.countryCode + feed?.marketPlaceData?.mobile
            )
        } else if (feed?.marketPlaceData?.contactType.equals("CHAT", true)) {
            val bodyText: String = if (NorviRex.getApp().isUserLoggedOut) {
                getString(
                    R.string.market_contact_text_guest,
                    feed?.marketPlaceData?.sellerName
                )
            } else {
                val user = NorviRex.getApp().currentUser
                getString(
                    R.string.market_contact_text,
                    feed?.marketPlaceData?.sellerName,
                    user?.name
                )
            }
            // The chat screen receives the seller's userId, the source "story" and the prepared
            // message.
            val intent = Intent(this, ChatActivity::class.java)
            intent.putExtra("playerId", feed?.marketPlaceData?.userId)
            intent.putExtra("isFromSource", "story")
            intent.putExtra("extra_message", bodyText)
            startActivity(intent)
        } else if (feed?.marketPlaceData?.contactType.equals("EMAIL_ME", true)) {

            // A missing email becomes an empty recipient. Any exception from building or starting
            // the chooser is caught and ignored.
            try {
                ShareCompat.IntentBuilder(this@StoryMarketMediaActivityKt)
                    .setType("message/rfc822")
                    .addEmailTo(feed?.marketPlaceData?.email ?: "")
                    .setSubject(feed?.marketPlaceData?.title)
                    .setText(
                        if (NorviRex.getApp().isUserLoggedOut) {
                            getString(
                                R.string.market_contact_text_guest,
                                feed?.marketPlaceData?.sellerName
                            )
                        } else {
                            val user = NorviRex.getApp().currentUser
                            getString(
                                R.string.market_contact_text,
                                feed?.marketPlaceData?.sellerName,
                                user?.name
                            )
                        }
                    )
                    .setChooserTitle("Email")
                    .startChooser()
            } catch (e: Exception) {
            }


        } else if (feed?.marketPlaceData?.contactType.equals("WEBSITE", true)) {
            // The link is opened only when v.l2 returns false for websiteUrl.
            if (!v.l2(feed?.marketPlaceData?.websiteUrl)) openLink(feed?.marketPlaceData?.websiteUrl)
        }

        recordFeedEvent(feed?.id, "FEED_CALL_YES", feed)
    }

    /**
     * Any exception while building or sending the event is caught and printed, so analytics never
     * interrupts the bookmark or CTA flow.
     */
    private fun logFeedCardAction(action: String, feed: MarketPlaceFeed?) {
        try {
            q.a(this).b(
                "market_feed_card_action",
                "actionType", action,
                "cardId", feed?.marketPlaceId.toString(),
                "cardTitle", feed?.marketPlaceData?.title,
                "sellerID", feed?.marketPlaceData?.sellerId.toString(),
                "locations", joinCityNames(feed?.marketPlaceData?.cities)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Names are joined with commas and no spaces, so cities Pune and Delhi give "Pune,Delhi". A
     * null list throws, and logFeedCardAction catches it.
     */
    private fun joinCityNames(cities: List<City>?): String {
        var names = ""

        for (i in cities!!.indices) {
            names += if (names.isBlank())
                cities[i].cityName.toString()
            else
                "," + cities[i].cityName
        }

        return names
    }

    /**
     * Only the first character is uppercased and the rest are lowercased, so "hELLO wORLD" gives
     * "Hello world"; an empty string returns "".
     */
    private fun capitalize(stringToConvert: String): String {
        if (TextUtils.isEmpty(stringToConvert))
            return ""

        val firstChar: Char = stringToConvert[0]
        val uppercaseFirstChar: Char = Character.toUpperCase(firstChar)

        val remainingCharacters: String = stringToConvert.substring(1)
        return uppercaseFirstChar + remainingCharacters.lowercase()
    }

    /**
     * Handles the seller-profile reply. It replaces the name shown from the feed and shows the
     * seller photo, or hides it when the profile has none.
     */
    class SellerProfileCallback(
        private val dialog: Dialog,
        private val activity: StoryMarketMediaActivityKt
    ) : n() {
        override fun a(error: ErrorResponse?, response: BaseResponse?) {
            if (error != null) {
                v.b2(dialog)
                com.microsoft.clarity.xl.e.b("err $error")
                return
            }
            // The reply's data is taken as a JsonObject and read by Gson into SellerOrJobUserInfo.
            val data = response!!.data as JsonObject
            try {
                // The JSONObject is built only for this log line; a JSONException from it is
                // caught below, and the name and photo are then left unchanged.
                com.microsoft.clarity.xl.e.b("getMarketPlaceProfileDetails ${JSONObject(data.toString())}")
                val profileDetail =
                    Gson().fromJson<SellerOrJobUserInfo>(data.toString(), SellerOrJobUserInfo::class.java)
                activity.binding.r.text = profileDetail?.name
                if (profileDetail?.profilePhoto.isNullOrEmpty()) {
                    activity.binding.g.visibility = View.GONE
                } else {
                    activity.binding.g.visibility = View.VISIBLE
                    v.q3(
                        activity,
                        profileDetail?.profilePhoto,
                        activity.binding.g,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "s",
                        when (profileDetail?.isBrandSeller) {
                            // The folder argument is chosen in order: brand sellers use
                            // market_brand_logo/, then user-profile photos use user_profile/, and
                            // everything else uses marketplace_seller/.
                            1 -> "market_brand_logo/"
                            else -> {
                                when (profileDetail?.isUserProfilePhoto) {
                                    1 -> "user_profile/"
                                    else -> "marketplace_seller/"
                                }
                            }
                        }
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached after a success and after either caught exception, so v.b2 receives the
            // dialog on every path except the early error return, which calls it itself.
            v.b2(dialog)
        }
    }

}
