/*
 * Shows a club's profile screen. onCreate reads the club id and association values from the
 * launching intent and requests the club profile; TeamProfileResponseHandler then fills the header
 * views, stores the parsed Club and its raw JSON, and builds the two-tab pager. Both tab selection
 * and the response path go through refreshTabFragment, which passes the association and club ids
 * to each tab fragment the first time it is reached and may load a banner ad. The share menu item
 * draws a view into a bitmap, adds a logo and a website strip, and opens a share sheet with the
 * result. The nested handler writes the activity's isLoading, club, shareMessage and contentName
 * fields directly, and onStop passes the request tag used by fetchClubProfile to
 * com.microsoft.clarity.d7.a.a.
 */
package com.norvirex.norvirex.club

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity
import com.norvirex.norvirex.model.Club
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.team.MeamberFragment
import com.norvirex.norvirex.team.TeamLeaderBoardFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import androidx.core.content.ContextCompat
import com.microsoft.clarity.o7.k0
import com.microsoft.clarity.w8.g1
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.y7.w1
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ClubProfileActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    private lateinit var binding: k0

    private var associationId: String? = null
    private var associationsYears: String? = null
    /**
     * Replaced in onCreate by the "extra_club_id" extra, which also defaults to 0, and sent as a
     * string to the API and the tab fragments, so a missing extra is sent as "0".
     */
    private var clubId: Int? = 0
    /**
     * Set from the response's share_message field and passed as the share text, so it stays empty
     * until a profile response has been parsed.
     */
    var shareMessage: String = ""
    private var filterValue: FilterValue? = null
    /**
     * Set to true by fetchClubProfile and set back to false on both the error and success paths of
     * the response handler.
     */
    private var isLoading: Boolean = false

    private var adManager: com.microsoft.clarity.c7.a? = null
    private var pagerAdapter: g1? = null
    /**
     * These two cached references also act as "already loaded" markers: refreshTabFragment sends
     * ids to a fragment only while its reference is null.
     */
    private var memberFragment: MeamberFragment? = null
    private var teamsFragment: w1? = null
    private var countView: TextView? = null
    /**
     * Starts as a fixed label and is replaced by the club name once the profile loads;
     * shareScreenshot sends it as the share content name.
     */
    var contentName = "Club Profile"

    var club: Club? = null
    var clubDetailJsonObject: JSONObject? = null
    /**
     * Built by setStyledTitle and shown by the scroll listener only when the app bar is collapsed.
     */
    private var titleSpannable: SpannableString? = null

    /**
     * Clearing both cached fragments makes refreshTabFragment treat the current tab as not yet
     * loaded, so the tab receives the ids again.
     */
    private fun refreshCurrentTab() {
        teamsFragment = null
        memberFragment = null
        refreshTabFragment(binding.q.currentItem)
    }

    /**
     * The dialog from v.O3 is handed to the handler, which passes it to v.b2 on either outcome;
     * the call is tagged "get_team_profile", the same tag onStop passes on.
     */
    private fun fetchClubProfile() {
        isLoading = true
        val dialog = v.O3(this, true)
        val api = NorviRex.apiService
        val headers = v.m4(this)
        val call = api.getClubProfile(headers, NorviRex.getInstance().accessToken2, associationId, clubId.toString())
        com.microsoft.clarity.d7.a.b("get_team_profile", call, TeamProfileResponseHandler(dialog, this))
    }

    /**
     * Draws the logo straight onto the passed bitmap, which must therefore be mutable, then
     * returns a new image 80 px taller with a centered website-text strip. Example: a 1080x1920
     * input with a 400 px wide logo puts the logo at x=340, y=20 and returns a 1080x2000 image.
     * Any exception gives null.
     */
    private fun buildShareBitmap(bitmap: Bitmap): Bitmap? {
        return try {
            val canvas = Canvas(bitmap)
            val shareBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // Both halves use integer division before the float conversion, so an odd width loses
            // half a pixel.
            val x = (bitmap.width / 2 - shareBitmap.width / 2).toFloat()
            canvas.drawBitmap(shareBitmap, x, 20f, null)

            val shareWebBitmap: Bitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val shareWebCanvas = Canvas(shareWebBitmap)

            val sourceSansProRegular = Typeface.createFromAsset(this.assets, getString(R.string.font_sourcesans_pro_regular))

            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.black_text)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = sourceSansProRegular
            paint.textSize = 40f

            shareWebCanvas.drawColor(ContextCompat.getColor(this, R.color.background_color))
            // A baseline at y=40 with 40 px text keeps the text inside the 80 px strip.
            shareWebCanvas.drawText(getString(R.string.website_link), (shareWebCanvas.width / 2).toFloat(), (40).toFloat(), paint)

            val bmOverlay = Bitmap.createBitmap(bitmap.width, bitmap.height + shareWebBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(bmOverlay)

            // In the combined image the screenshot sits at the top, and the website strip starts
            // directly below it.
            canvas1.drawBitmap(bitmap, 0f, 0f, null)
            canvas1.drawBitmap(shareWebBitmap, 0f, bitmap.height.toFloat(), null)

            bmOverlay
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Runs on completion of the profile call and updates the activity's fields and views directly.
     */
    private class TeamProfileResponseHandler(private val dialog: Dialog, private val activity: ClubProfileActivity) : n() {
        /**
         * A non-null ErrorResponse selects the error path. Otherwise baseResponse is dereferenced
         * with !!, and its data is cast to JsonObject.
         */
        override fun a(response: ErrorResponse?, baseResponse: BaseResponse?) {
            if (response != null) {
                v.b2(dialog)
                activity.isLoading = false
                e.b("err $response")
                // v.G3 runs only when g.o returns true for this response; the dialog and isLoading
                // are reset either way.
                if (g.o(activity, response)) {
                    v.G3(activity, response, true)
                }
            } else {
                val element: JsonElement = baseResponse!!.data as JsonObject
                e.b("getTeamProfileApi $element")
                try {
                    val k = activity.binding
                    val gson = Gson()
                    val obj = JSONObject(element.toString())
                    // The raw JSONObject is kept next to the Gson-parsed Club, so fields that Club
                    // does not map can still be read.
                    activity.clubDetailJsonObject = obj
                    activity.shareMessage = obj.optString("share_message")

                    activity.club = gson.fromJson(element.toString(), Club::class.java)
                    activity.contentName = activity.club!!.clubName!!
                    activity.setStyledTitle(activity.contentName)

                    k.o.text = activity.contentName
                    k.n.text = activity.club?.city

                    k.p.text = "Since " + v.n(activity.club!!.date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy")

                    // When v.l2 returns true for the logo, fixed drawables fill both images.
                    // Otherwise the club's cover and logo values are passed on.
                    if (v.l2(activity.club!!.logo)) {
                        v.o3(activity, "", R.drawable.ic_placeholder_player, null, 600, 200, k.f)
                        k.g.setImageResource(R.drawable.about)
                    } else {
                        v.o3(activity, activity.club!!.cover, -1, null, 600, 200, k.f)
                        v.q3(activity, activity.club!!.logo, k.g, true, true, -1, false, null, "m", "")
                    }
                    k.g.setOnClickListener {
                        v.J3(activity, activity.club!!.logo)
                    }

                    // pagerAdapter must exist before refreshCurrentTab runs, because
                    // refreshTabFragment dereferences it with !!. invalidateOptionsMenu makes
                    // onCreateOptionsMenu run again.
                    activity.setupTabs()
                    activity.invalidateOptionsMenu()
                    activity.refreshCurrentTab()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // These lines sit after the try, so they also run when a JSONException is caught.
                activity.isLoading = false
                v.b2(dialog)
            }
        }
    }

    /**
     * Builds a new ad manager on each call, but only when g.e returns true, ad settings exist and
     * admobBannerTeamProfile equals 1.
     */
    private fun loadBannerAd() {
        if (g.e(this) && NorviRex.getInstance().appAdsSettings != null) {
            val isTeamProfileBanner = NorviRex.getInstance().appAdsSettings.admobBannerTeamProfile
            if (isTeamProfileBanner != null && isTeamProfileBanner == 1) {
                adManager = com.microsoft.clarity.c7.a(this, binding.b.e, "REMOVE_ADS_TEAM")
                adManager?.s(this, binding.b.d, binding.b.c, binding.b.b, this.getString(R.string.admob_banner_team_profile), object : com.microsoft.clarity.c7.b {
                    override fun onAdLoaded() {
                        // pad the pager so its content stays clear of the bottom banner ad
                        binding.q.clipToPadding = false
                        try {
                            // The padding is set inside post so that it uses the banner views'
                            // heights after layout. The bottom padding is their two heights plus
                            // v.y(this, 4).
                            binding.b.c.post {
                                binding.q.setPadding(0, 0, 0, binding.b.c.height + binding.b.b.height + v.y(this@ClubProfileActivity, 4))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun a() {}
                })
            }
        }
    }

    companion object

    /**
     * setupTabs adds the teams fragment (w1) at position 0 and MeamberFragment at position 1.
     * Selecting teams the first time caches it and calls G0; a later selection calls loadBannerAd
     * instead. Every fragment that is not a TeamLeaderBoardFragment also reaches loadBannerAd at
     * the end, so a repeat visit to teams calls it twice.
     */
    fun refreshTabFragment(position: Int) {
        e.b(" position $position")
        val fragment = pagerAdapter!!.y(position)
        if (fragment is MeamberFragment) {
            if (memberFragment == null) {
                memberFragment = pagerAdapter!!.y(position) as MeamberFragment?
                memberFragment?.refreshForClub(associationId, clubId.toString())
            }
        } else if (fragment is w1) {
            if (teamsFragment == null) {
                teamsFragment = pagerAdapter!!.y(position) as w1?
                teamsFragment?.G0(associationId, clubId.toString())
            } else {
                loadBannerAd()
            }
        }
        if (position > 1) {
            scheduleCollapse()
        }
        if (fragment !is TeamLeaderBoardFragment) {
            loadBannerAd()
        }
    }

    /**
     * Request code 501. playerId is always 0, and teamId carries clubId.
     */
    private fun openFilterScreen() {
        val intent = Intent(this, FilterPlayerTeamActivity::class.java)
        intent.putExtra("playerId", 0)
        intent.putExtra("teamId", clubId!!)
        intent.putExtra("extra_filter_value", filterValue)
        startActivityForResult(intent, 501)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Collapses the app bar with animation 100 ms after the call.
     */
    private fun scheduleCollapse() {
        Handler().postDelayed({
            binding.c.setExpanded(false, true)
        }, 100)
    }

    /**
     * Keeps the pager, the menu and the fragment data in step with the tab. Analytics errors are
     * caught, so they cannot interrupt tab selection.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.q.currentItem = tab.position
        invalidateOptionsMenu()
        refreshTabFragment(tab.position)
        try {
            // The event carries the tab text in upper case for the default locale, together with
            // the club id.
            q.a(this).b("team_profile_visit", *arrayOf("tabName", tab.text.toString().uppercase(Locale.getDefault()), "teamId", clubId.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * The span covers the whole string. The result is only stored here; the scroll listener puts
     * it on screen.
     */
    fun setStyledTitle(value: String?) {
        titleSpannable = SpannableString(value)
        val span: com.microsoft.clarity.x6.a = com.microsoft.clarity.x6.a(this, this.getString(R.string.font_roboto_slab_regular))

        titleSpannable!!.setSpan(span, 0, titleSpannable!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Called after every successful profile response, so each call builds a new adapter and
     * registers this activity as a tab listener again. The order of the v calls sets the tab
     * positions that refreshTabFragment relies on.
     */
    fun setupTabs() {
        val fm = supportFragmentManager
        pagerAdapter = g1(fm, binding.l.tabCount)

        pagerAdapter!!.v(w1(), getString(R.string.title_teams))
        pagerAdapter?.v(MeamberFragment(), getString(R.string.tab_title_member))

        binding.q.offscreenPageLimit = pagerAdapter!!.e()
        binding.l.setupWithViewPager(binding.q)
        binding.q.adapter = pagerAdapter
        binding.l.addOnTabSelectedListener(this)
        // Keeps the selected tab in step when the user swipes the pager.
        binding.q.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.l))
        binding.q.currentItem = 0
    }

    /**
     * Draws the view into an offscreen bitmap and copies it into overlay. The 65-unit strip is
     * drawn at three quarters of the height: for a 1600 px capture that is y=1200.
     * buildShareBitmap then adds the logo and website strip; if it fails, null still reaches
     * ShareBottomSheetFragment.newInstance.
     */
    fun shareScreenshot(view: View) {
        try {
            var bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)

            val overlay = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(overlay)
            canvas1.drawBitmap(bitmap, 0f, 0f, null)

            val shareWebBitmap: Bitmap = Bitmap.createBitmap(canvas1.width, v.y(this, 65), Bitmap.Config.ARGB_8888)
            val shareWebCanvas = Canvas(shareWebBitmap)

            val pacificoRegular = Typeface.createFromAsset(this.assets, getString(R.string.font_pacifico_regular))

            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.white)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = pacificoRegular
            paint.textSize = v.y(this, 36).toFloat()

            canvas1.drawBitmap(shareWebBitmap, 0f, (bitmap.height - bitmap.height / 4).toFloat(), null)

            bitmap = overlay
            val dialogFragment = ShareBottomSheetFragment.newInstance(buildShareBitmap(bitmap))
            val args = Bundle()
            // The share sheet reads these argument keys; the text comes from shareMessage and the
            // name from contentName.
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareMessage)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Team Profile Insights")
            args.putString("extra_share_content_name", contentName)
            dialogFragment.arguments = args
            dialogFragment.show(supportFragmentManager, dialogFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does not call super. When v.y2 returns true, SplashActivity is started before v.P runs, the
     * same sequence as the toolbar home button.
     */
    override fun onBackPressed() {
        if (v.y2(this)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        }
        setResult(RESULT_OK)
        v.P(this)
    }

    /**
     * Views are bound before anything else. The extras are read before fetchClubProfile, since the
     * request uses clubId and associationId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = k0.c(layoutInflater)
        setContentView(binding.b())
        setSupportActionBar(binding.m)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // A single space keeps the collapsing title blank until the scroll listener shows the
        // styled title.
        binding.d.title = " "
        setStyledTitle("Profile")

        v.h3(this)

        // hide the included team layout
        binding.i.b().visibility = View.GONE

        clubId = intent.getIntExtra("extra_club_id", 0)
        associationId = intent.getStringExtra("association_id")
        associationsYears = intent.getStringExtra("associations_years")

        if (!v.A2(this)) {
            // With v.A2 false, fetchClubProfile is passed to showNoInternet as a lambda instead of
            // being called now.
            showNoInternet(R.id.layoutNoInternet, R.id.container) { fetchClubProfile() }
        } else {
            fetchClubProfile()
        }
        setupScrollListener()
    }

    /**
     * Only share is visible. The hidden filter item still has its action view wired to
     * openFilterScreen, and countView is taken from it; actionView!! throws if the menu gives that
     * item no action view.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_team_detail_profile, menu)
        val itemQrCode = menu.findItem(R.id.action_view_qr_code)
        val itemShare = menu.findItem(R.id.action_share)
        itemShare.isVisible = true
        itemQrCode.isVisible = false

        val itemFilter = menu.findItem(R.id.action_filter)
        itemFilter.isVisible = false

        val itemView = itemFilter.actionView!!
        countView = itemView.findViewById<View>(R.id.txtCount) as TextView
        itemView.setOnClickListener { openFilterScreen() }
        return true
    }

    /**
     * Home runs the same sequence as onBackPressed. Every item still falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (v.y2(this)) {
                    val intent = Intent(this, SplashActivity::class.java)
                    startActivity(intent)
                }
                setResult(RESULT_OK)
                v.P(this)
            }
            R.id.action_share -> {
                shareProfile()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Shares a capture of binding.h.
     */
    private fun shareProfile() {
        shareScreenshot(binding.h)
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and drops to -totalScrollRange when it is
     * collapsed. Example: a range of 600 and a 120 px tab layout give a threshold of -480, so an
     * offset of -500 shows the styled title and -300 shows a blank one. The typeface is created
     * again on every offset change past the threshold.
     */
    private fun setupScrollListener() {
        binding.c.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = -appBarLayout.totalScrollRange
            if (verticalOffset <= scrollRange + binding.l.height) {
                binding.d.title = titleSpannable
                val regular = Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                // apply the custom font to the collapsed title as well
                binding.d.setCollapsedTitleTypeface(regular)
            } else {
                binding.d.title = " "
            }
        })
    }

    /**
     * Passes six request tags to com.microsoft.clarity.d7.a.a before the activity stops;
     * "get_team_profile" is the one fetchClubProfile registers.
     */
    override fun onStop() {
        com.microsoft.clarity.d7.a.a("get_team_profile")
        com.microsoft.clarity.d7.a.a("team_filter_data")
        com.microsoft.clarity.d7.a.a("acceptChallenge")
        com.microsoft.clarity.d7.a.a("arrangeMatch")
        com.microsoft.clarity.d7.a.a("rejectChallenge")
        com.microsoft.clarity.d7.a.a("checkUserCanViewTeamQrCode")
        super.onStop()
    }
}
