/*
 * Shows a premium feature landing screen that loads its content from the API once, during
 * onCreate. The response fills two titles and two swipeable card pagers, and sets the text of the
 * contact button. Tapping a card opens another screen, chosen by that card's "type" string. The
 * options menu handles up navigation, payment details and sharing a link through a share bottom
 * sheet, and the contact button tries WhatsApp before the phone dialer. contactUsSection is shared
 * state: the network callback writes it and the contact button's click handler reads it, so a tap
 * before a successful parse sees null values.
 */
package com.norvirex.norvirex.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.PremiumFeaturesContactUsSection
import com.google.gson.Gson
import com.microsoft.clarity.a7.b
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.o7.x2
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v

/**
 * Up navigation and the back press both set RESULT_OK before finishing, so the caller gets OK
 * however the screen is left.
 */
class PremiumFeatureLandingActivity : BaseActivity() {

    /**
     * Assigned as the first step of onCreate; reading any binding view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: x2

    /**
     * Null until the share menu item is chosen; shareApp formats it into the shared message.
     */
    private var shareUrl: String? = null

    /**
     * Stays null until a response is parsed. If "contact_us_section" is missing, toString on the
     * null object throws inside the parsing try, and the field keeps its earlier value.
     */
    var contactUsSection : PremiumFeaturesContactUsSection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and its root set as content before any binding view is touched,
        // here or in loadLandingData.
        binding = x2.c(layoutInflater)
        setContentView(binding.b())

        title = getString(R.string.menu_premium_feature)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The extra defaults to false, so binding.e stays visible unless the caller passes true.
        if (intent.getBooleanExtra("is_tournament_match", false)) {
            binding.e.visibility = View.GONE
        }

        loadLandingData()

        // The listener is attached before the request started above can finish, so an early tap
        // runs onWhatsAppClick with contactUsSection still null.
        binding.d.setOnClickListener {
            it.onWhatsAppClick(this)
        }

        // An exception from recording the "premium_landing_page_visit" name is caught and printed,
        // so onCreate still completes.
        try {
            q.a(this).b("premium_landing_page_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the menu whose action_payment_details and action_share items are handled in
        // onOptionsItemSelected.
        this.menuInflater.inflate(R.menu.menu_premium_feature, menu)
        menu.findItem(R.id.action_share)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Returns true for home, payment details and share; any other id is passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK)
                finish()
            }

            R.id.action_payment_details -> {
                startActivity(
                    Intent(
                        this,
                        PremiumFeaturePaymentDetailsActivity::class.java
                    )
                )
                v.e(
                    this,
                    true
                )
            }

            R.id.action_share -> {
                // shareApp reads shareUrl, so it is set first; any space becomes a hyphen, e.g. "a
                // b" becomes "a-b".
                shareUrl = "https://app.example/premium-feature-landing"
                shareUrl = shareUrl!!.replace(" ", "-")
                shareApp()
            }

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Expects a JSON array with at least two objects. Index 0 holds the main title, its cards and
     * contact_us_section, and index 1 holds the white label title and cards. The error,
     * parse-failure and success branches each pass the dialog from v.O3 to v.b2.
     */
    fun loadLandingData() {
        val dialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b("getPremiumFeatureLadingScreenData", NorviRex.apiService.getPremiumFeatureLandingScreenData(v.m4(this), NorviRex.getInstance().accessToken2), object : n() {
            override fun a(error: ErrorResponse?, resp: BaseResponse?) {
                // On error the response is only logged, and every view keeps its layout default.
                if (error != null) {
                    v.b2(dialog)
                    e.b("getPremiumFeatureLadingScreenData err " + error)
                } else {
                    val respObj = resp!!.jsonArray
                    e.b("getPremiumFeatureLadingScreenData JSON " + respObj)

                    // Views are filled one line at a time, so a failure leaves earlier ones set.
                    // With a one-element array, h gets its title, then optJSONObject(1) returns
                    // null, .optString throws, and neither pager is filled.
                    try {
                        binding.h.text = respObj.optJSONObject(0).optString("title")
                        binding.g.text = respObj.optJSONObject(1).optString("title")

                        val norviRexProcards = respObj.optJSONObject(0).optJSONArray("cards")
                        val whiteLabelProcards = respObj.optJSONObject(1).optJSONArray("cards")
                        val contactUsSectionObj = respObj.optJSONObject(0).optJSONObject("contact_us_section")

                        val gson = Gson()
                        contactUsSection = gson.fromJson(
                            contactUsSectionObj.toString(),
                            PremiumFeaturesContactUsSection::class.java
                        )
                        binding.d.text = contactUsSection?.whatsAppButtonText

                        val listing = ArrayList<InsightVideos>()
                        val listingWhiteLabel = ArrayList<InsightVideos>()
                        // Each card's "type" becomes id and its "media" becomes media.
                        // getJSONObject and getString throw JSONException when a key is missing,
                        // which aborts the whole parsing block.
                        for (index in 0 until norviRexProcards.length()) {
                            val builder = InsightVideos()
                            builder.id = norviRexProcards.getJSONObject(index).getString("type")
                            builder.media = norviRexProcards.getJSONObject(index).getString("media")
                            listing.add(builder)
                        }
                        val headerVideosAdapter = HeaderVideoPagerAdapter(listing)
                        binding.k.setAdapter(headerVideosAdapter)
                        // The offscreen limit equals the card count, so every card page stays
                        // instantiated rather than being rebuilt on swipe.
                        binding.k.setOffscreenPageLimit(listing.size)
                        binding.k.setClipToPadding(false)
                        binding.i.attachToPager(binding.k)
                        // binding.b is shown only when there is more than one card: 3 cards make
                        // it visible, while 1 or 0 hide it.
                        if (!listing.isEmpty() && listing.size > 1) {
                            binding.b.visibility = View.VISIBLE
                        } else {
                            binding.b.visibility = View.GONE
                        }
                        binding.k.setPageTransformer(false, b(this@PremiumFeatureLandingActivity, false))

                        // The white label cards from index 1 fill pager l and indicator j the same
                        // way the main cards filled k and i.
                        for (index in 0 until whiteLabelProcards.length()) {
                            val builder = InsightVideos()
                            builder.id = whiteLabelProcards.getJSONObject(index).getString("type")
                            builder.media = whiteLabelProcards.getJSONObject(index).getString("media")
                            listingWhiteLabel.add(builder)
                        }
                        val headerWhiteLabelVideosAdapter = HeaderVideoPagerAdapter(listingWhiteLabel)
                        binding.l.setAdapter(headerWhiteLabelVideosAdapter)
                        binding.l.setOffscreenPageLimit(listingWhiteLabel.size)
                        binding.l.setClipToPadding(false)
                        binding.j.attachToPager(binding.l)
                        binding.l.setPageTransformer(false, b(this@PremiumFeatureLandingActivity, false))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        v.b2(dialog)
                        return
                    }
                    // Exceptions from the two v.s3 calls are swallowed, so the final v.b2 call is
                    // still reached.
                    try {
                        v.s3(
                            this@PremiumFeatureLandingActivity,
                            binding.b,
                            "https://media.app.example/android_resources/swipe_hand_right_to_left.json"
                        )
                        v.s3(
                            this@PremiumFeatureLandingActivity,
                            binding.c,
                            "https://media.app.example/android_resources/swipe_hand_right_to_left.json"
                        )
                    } catch (ignored: Exception) {
                    }

                    v.b2(dialog)
                }
            }
        })
    }

    /**
     * Builds one page per list element, with getCount taken from the same list. A null list throws
     * in both getCount and instantiateItem.
     */
    inner class HeaderVideoPagerAdapter(private val videos: List<InsightVideos>?) : androidx.viewpager.widget.PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val iteminflater = LayoutInflater.from(this@PremiumFeatureLandingActivity)
            val viewItem = iteminflater.inflate(R.layout.raw_header_video_insight, container, false)

            val ivVideos = viewItem.findViewById<ImageView>(R.id.ivVideos)
            val ivPlay = viewItem.findViewById<ImageView>(R.id.ivPlay)
            val cardHeader = viewItem.findViewById<CardView>(R.id.card_header)
            val tvTitle = viewItem.findViewById<TextView>(R.id.tvTitle)
            val tvDescription = viewItem.findViewById<TextView>(R.id.tvDescription)
            val rlMain = viewItem.findViewById<RelativeLayout>(R.id.rlMain)
            // position stays in range because getCount returns the size of this same list. A null list
            // throws here and in getCount.
            val headerImages = videos!![position]
            // Title, description and play icon are hidden and the padding zeroed, so a page shows
            // only the card's media and the card around it.
            tvTitle.visibility = View.GONE
            tvDescription.visibility = View.GONE
            ivPlay.visibility = View.GONE
            rlMain.setPadding(0, 0, 0, 0)
            // The media is handed to v.q3 only when v.l2 returns false for it.
            if (!v.l2(headerImages.media)) {
                v.q3(
                    this@PremiumFeatureLandingActivity,
                    headerImages.media,
                    ivVideos,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }

            // The outer activity is captured so the click handler can start screens from it.
            val activity = this@PremiumFeatureLandingActivity
            cardHeader.setOnClickListener { view ->
                onHeaderVideoClick(headerImages, activity, view)
            }

            // The same view is added to the container and returned as the page key. isViewFromObject compares the
            // two by reference, so they must be the identical object.
            container.addView(viewItem)

            return viewItem
        }

        override fun getCount(): Int {
            return videos!!.size
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            // Compares by reference, which matches instantiateItem returning the same view it
            // added.
            return arg0 === arg1
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem added, keeping the container's children
            // matched to the pages the pager still holds.
            container.removeView(`object` as View)
        }
    }

    /**
     * Has three outcomes. A logged-out user only gets the login message through g.H. A user with
     * isPro 1 goes to GoProActivityKt when the trial pref is 1, and otherwise to
     * ProLandingScreenActivityKt for their own profile with edit on. Any other logged-in user goes
     * to GoProActivityKt with the same extras as trial pros. For example, isPro 1 with the pref at
     * 0 opens ProLandingScreenActivityKt.
     */
    fun openProFlow(tag: String, isCallFrom: String) {
        if (NorviRex.getInstance().isUserLoggedOut) {
            val msg = getString(R.string.please_login_msg)
            g.H(this, msg)
        } else if (NorviRex.getInstance().currentUser.isPro == 1) {
            val pref = r.f(this, com.microsoft.clarity.z6.b.m)
            val isTrialPro = pref.g("pref_is_trial_pro")
            if (isTrialPro == 1) {
                val intent = Intent(this, GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", tag)
                intent.putExtra("isProFromType", isCallFrom)
                intent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
                startActivity(intent)
                v.e(this, true)
            } else {
                val intent = Intent(this, com.norvirex.norvirex.insights.ProLandingScreenActivityKt::class.java)
                intent.putExtra("myProfile", true)
                intent.putExtra("edit", true)
                intent.putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                startActivity(intent)
                v.e(this, true)
            }
        } else {
            val intent = Intent(this, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", tag)
            intent.putExtra("isProFromType", isCallFrom)
            intent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
            startActivity(intent)
            v.e(this, true)
        }
    }

    private fun onHeaderVideoClick(headerImages: InsightVideos, activity: PremiumFeatureLandingActivity, view: View) {
        // Ids are matched against exact strings; an id matching none of the five leaves the tap
        // with no effect.
        if (headerImages.id.equals("PRO")) {
            activity.openProFlow("SIDE_MENU_GO_PRO", "player")
        } else if (headerImages.id.equals("LIVE_STREAM")) {
            // Opens live stream setup with match_id -1, overs 0, current_inning 1 and the
            // PREMIUM_FEATURES source.
            val intent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("current_inning", 1)
            intent.putExtra("isFromSource", "PREMIUM_FEATURES")
            activity.startActivity(intent)
            v.e(activity, true)
        } else if (headerImages.id.equals("YOUR_APP")) {
            // The last three ids all open PremiumFeatureActivity and differ only in
            // PREMIUM_FEATURE_TYPE; YOUR_APP maps to WHITE_LABEL_APP rather than to its own name.
            val intent = Intent(activity, PremiumFeatureActivity::class.java)
            intent.putExtra("PREMIUM_FEATURE_TYPE", "WHITE_LABEL_APP")
            activity.startActivity(intent)
            v.e(
                activity,
                true
            )
        } else if (headerImages.id.equals("SUPER_SPONSOR")) {
            val intent = Intent(activity, PremiumFeatureActivity::class.java)
            intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR")
            activity.startActivity(intent)
            v.e(activity, true)
        } else if (headerImages.id.equals("POWER_PROMOTE")) {
            val intent = Intent(activity, PremiumFeatureActivity::class.java)
            intent.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE")
            activity.startActivity(intent)
            v.e(activity, true)
        }
    }

    fun shareApp() {
        try {
            // The message is the formatted share string followed by share_via_app. An exception
            // while building or showing the sheet is only printed.
            val message = getString(R.string.share_premium_feature_landing, shareUrl) + getString(R.string.share_via_app)
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
            val args = Bundle()
            args.putString("extra_share_type", "text/plain")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", message)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "All Premium Feature share")
            // The content name comes from the activity title, which onCreate set from
            // menu_premium_feature.
            args.putString("extra_share_content_name", title.toString())
            shareBottomSheetFragment.arguments = args
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Message and number are read from contactUsSection at tap time, so they come from the latest
     * successful parse.
     */
    private fun View.onWhatsAppClick(activity: PremiumFeatureLandingActivity) {
        val whatsAppMessage = activity.contactUsSection?.whatsAppContactMessage

        // Falls back to the phone dialer when WhatsApp cannot be opened
        if (!v.f4(activity, whatsAppMessage, activity.contactUsSection?.whatsAppContactNumber)) {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.contactUsSection?.whatsAppContactNumber))
                // An exception from startActivity, such as when no app handles ACTION_DIAL, is
                // caught, and the error_device_not_supported string is passed to g.A.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                val msg = activity.getString(R.string.error_device_not_supported)
                g.A(activity, msg)
            }
        }
    }
}
