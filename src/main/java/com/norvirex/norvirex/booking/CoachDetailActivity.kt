/*
 * Shows one coaching center's detail screen. onCreate reads the center id and title from the
 * intent, builds four tabs, and then either reads a stored position or starts a location request.
 * Each position or retry runs loadCoachDetail, which fills the header, rating, distance, media
 * pager and the About, Coaches and Photos tabs from the response JSON. It also keeps contact,
 * owner and partner fields in activity state, and later clicks read that state: contact chats or
 * promotes, location opens a map, and share renders a media page. An app bar listener swaps the
 * toolbar title once the bar fully collapses.
 */
package com.norvirex.norvirex.booking

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.model.Media
import com.google.android.gms.location.LocationRequest
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.c8.r2
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.g7.e5
import com.microsoft.clarity.g7.n2
import com.microsoft.clarity.g7.t2
import com.microsoft.clarity.g7.t3
import com.microsoft.clarity.m6.f
import com.microsoft.clarity.m6.g
import com.microsoft.clarity.o7.l0
import com.microsoft.clarity.v6.b
import com.microsoft.clarity.w8.g1
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the click, tab selection and tooltip callback interfaces itself, so this one instance
 * receives all of them.
 */
class CoachDetailActivity : g(), View.OnClickListener, TabLayout.OnTabSelectedListener, com.microsoft.clarity.y6.a.b {
    /**
     * Read from the "centerId" intent extra, with 0 when the extra is absent. It is sent with
     * every detail request and passed to the reviews tab.
     */
    var centerId: Int = 0
    /**
     * The user's position sent with the request. It starts at 0.0 and is replaced in fetchLocation
     * or S0 before each load.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Stays null until applyTitleSpan sees a title for which v.l2 returns false. The app bar
     * listener shows it only while collapsed.
     */
    private var titleSpan: SpannableString? = null
    private var shareMessage: String? =null
    /**
     * Cached the first time the reviews tab is selected, so I0 runs once per activity.
     */
    private var reviewsFragment: e5? = null
    var tabAdapter: g1? = null
    private var showcaseView: b? = null
    private var partnerHelpText: String? = null
    lateinit var binding: l0
    var mediaAdapter: n2? = null
    private val mediaList = ArrayList<Media>()
    /**
     * Filled from "created_by", with 0 when missing. It is compared with the current user's id to
     * choose between the Message and Promote buttons.
     */
    private var createdByUserId: Int? = 0
    var contactPersonMobile: String? = ""
    var contactPersonName: String = ""
    var centerTitle: String? = ""
    var address: String? = ""
    /**
     * Center coordinates used by the map intent. The response replaces them only when v.l2 returns
     * false for the matching string field.
     */
    var latitudePlayWay: Double = 23.13128
    var longitudePlayWay: Double = 72.5384
    /**
     * Set from "is_partner"; only the value 1 reveals the partner card.
     */
    private var isPartner: Int? = 0
    private var typeface: Typeface? = null
    /**
     * Filled from "user_id" and -1 until loaded. It must be above 0 for the Message button to
     * appear, and it is passed as playerId to ChatActivity.
     */
    private var createById: Int = -1

    /**
     * Shows the promote tooltip on binding.D at most once. showTooltip stores
     * pref_key_promote_edit_help as true, so later calls return here early. The tooltip is posted
     * one second after the button's Promote text and icon have just been set.
     */
    @SuppressLint("RestrictedApi")
    fun showPromoteHelp() {
        val userPrefs = r.f(this, com.microsoft.clarity.z6.b.m)
        // The false default means the help is shown whenever the flag has never been stored.
        val isDisplayHelp = userPrefs!!.d("pref_key_promote_edit_help", false)
        if (isDisplayHelp) return

        try {
            Handler().postDelayed({
                showTooltip(binding.D)
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the pager in step with the tab row. The page listener added in onCreate moves tabs the
     * other way, so a change from either side reaches this method.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.Q.currentItem = tab.position
        refreshTabFragment(tab.position)
    }

    /**
     * Hides the whole error layout, or shows it with its c child invisible (space kept) and its d
     * child gone (no space).
     */
    private fun setErrorVisibility(isShow: Boolean, msg: String) {
        if (!isShow) {
            binding.P.b().visibility = View.GONE
        } else {
            binding.P.b().visibility = View.VISIBLE
            binding.P.c.visibility = View.INVISIBLE
            binding.P.d.visibility = View.GONE
        }
    }

    /**
     * Sends the detail request with tag get_coach_detail, the same tag onStop passes to
     * com.microsoft.clarity.d7.a.a. While it runs, w is shown and q hidden; the callback swaps
     * them back. On error, q is hidden again behind the error layout. On success, the fields below
     * are copied into state and views.
     */
    private fun loadCoachDetail() {
        binding.q.visibility = View.GONE
        binding.w.visibility = View.VISIBLE
        setErrorVisibility(false, "")
        // Sends the center id together with the user's position last stored by fetchLocation or
        // S0.
        com.microsoft.clarity.d7.a.b("get_coach_detail", NorviRex.apiService.getCoachDetailByCenter(v.m4(this), NorviRex.getInstance().accessToken2, centerId, latitude, longitude, 1), object : n() {
            override fun a(error: ErrorResponse?, result: BaseResponse?) {
                binding.w.visibility = View.GONE
                binding.q.visibility = View.VISIBLE
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("getCoachDetail $error")
                    setErrorVisibility(true, error.message)
                    binding.q.visibility = View.GONE
                } else {
                    com.microsoft.clarity.xl.e.b("getCoachDetail $result")

                    // When error is null, result and a JsonObject data are required. This cast
                    // sits outside both try blocks, so a failure here is not caught by them.
                    val data = result!!.data as JsonObject
                    setErrorVisibility(false, "")
                    try {
                        // Re-parses the Gson object as org.json, so opt* getters return "" or 0
                        // for missing keys instead of throwing.
                        val data = JSONObject(data.toString())
                        try {
                            // A JSONException in this inner try skips the remaining fields, the
                            // media list and the pager setup. The partner check after it still
                            // runs because it lies only in the outer try.
                            address = data.optString("address")
                            centerTitle = data.optString("center_name")
                            createdByUserId = data.optInt("created_by")
                            isPartner = data.optInt("is_partner")
                            partnerHelpText = data.optString("partner_help_text")
                            shareMessage = data.optString("share_message")
                            createById = data.optInt("user_id")
                            binding.C.text = centerTitle
                            binding.B.text = address
                            // Shows "-" when v.l2 accepts the price string; otherwise the rupees
                            // string is prefixed, e.g. price "500" becomes that symbol followed by
                            // "500".
                            if (v.l2(data.optString("price"))){
                                binding.E.text = "-"
                            }else
                            binding.E.text = getResources().getString(R.string.rupees) + data.optString("price")

                            showRating(data)
                            contactPersonMobile = data.optString("contact_number")
                            contactPersonName = data.optString("contact_person_name")
                            // optDouble is read only when v.l2 rejects the string, so the default
                            // center coordinates survive a missing value.
                            if (!v.l2(data.optString("latitude")))
                                latitudePlayWay = data.optDouble("latitude")
                            if (!v.l2(data.optString("longitude")))
                                longitudePlayWay = data.optDouble("longitude")

                            // The distance view is shown only when present and not exactly 0.0.
                            // The raw string is displayed, e.g. "2.5" shows "2.5Km", while "0"
                            // hides the view.
                            if (!v.l2(data.optString("distance"))) {
                                if (data.optDouble("distance") != 0.0) {
                                    binding.H.visibility =
                                        View.VISIBLE
                                    binding.H.text =
                                        data.optString("distance") + "Km"
                                } else {
                                    binding.H.visibility =
                                        View.GONE
                                }
                            } else {
                                binding.H.visibility =
                                    View.GONE
                            }

                            // E.g. total_views 120 shows "120 Views"; a missing value shows "0
                            // Views".
                            binding.O.text = data.optInt("total_views").toString()+" Views"
                            // Tabs are fetched by fixed positions 0 to 2, matching the add order
                            // in onCreate. Each is fed only once attached (isAdded); otherwise
                            // that tab gets nothing from this load.
                            val aboutFragment =
                                tabAdapter!!.y(0) as t3?
                            if (aboutFragment != null && aboutFragment.isAdded) {
                                aboutFragment.w(data, false)
                            }

                            val coachFragment =
                                tabAdapter!!.y(1) as t2?
                            if (coachFragment != null && coachFragment.isAdded) {
                                coachFragment.f0(data)
                            }

                            // Photos is a second t2 instance, fed through k0 with the folder
                            // "coaching_center/" instead of f0.
                            val photosFragment =
                                tabAdapter!!.y(2) as t2?
                            if (photosFragment != null && photosFragment.isAdded) {
                                photosFragment.k0(data,"coaching_center/")
                            }

                            // Logged-out users and other users get Message when user_id is above
                            // 0; otherwise the button is hidden. The creator gets Promote plus the
                            // one-time help. onClick later picks its action from this button text.
                            if (NorviRex.getInstance().isUserLoggedOut() || NorviRex.getInstance().currentUser?.userId!=createdByUserId){
                                if (createById >0) {
                                    binding.D.text = getString(R.string.btn_message)
                                    binding.D.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_chat_message_white, 0, 0)
                                }else
                                    binding.D.visibility = View.GONE

                            }else {
                                binding.D.text = getString(R.string.btn_promote)
                                binding.D.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    R.drawable.ic_add_light,
                                    0,
                                    0
                                )

                                showPromoteHelp()
                            }

                            // getJSONArray throws when "media" is missing or not an array. The
                            // inner catch takes that, which also skips applyTitleSpan and the
                            // pager setup.
                            val jsonMediaArray = data.getJSONArray("media")
                            if (jsonMediaArray != null) {
                                mediaList.clear()
                                for (i in 0 until jsonMediaArray.length()) {
                                    val jsonObject = jsonMediaArray.getJSONObject(i)
                                    val media = Media(
                                        jsonObject.optInt("media_id"),
                                        jsonObject.optString("media_type"),
                                        jsonObject.optString("media"),
                                        jsonObject.optString("uploaded_by"),
                                        "",
                                        jsonObject.optString("orientation")
                                    )
                                    // mediaList is cleared first, so each reload (retry, location
                                    // update) rebuilds it from the response.
                                    mediaList.add(media)
                                }
                            }

                            // Rebuilt here because centerTitle now holds the response's
                            // center_name instead of the intent title.
                            applyTitleSpan()

                            // A new adapter is created on every successful load. With an empty
                            // list the pager is hidden.
                            if (mediaList.size > 0) {
                                mediaAdapter = n2(this@CoachDetailActivity, mediaList)
                                binding.v.adapter = mediaAdapter
                                binding.h.attachToPager(binding.v)
                                binding.v.setClipToPadding(false);
                            } else {
                                binding.v.visibility = View.GONE
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // The card is only ever made visible here, so it reflects isPartner as
                        // last set, even if an earlier field failed to parse.
                        if (isPartner == 1) {
                            binding.d.visibility = View.VISIBLE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    override fun onStop() {
        // Passes the tag used by loadCoachDetail before the activity stops.
        com.microsoft.clarity.d7.a.a("get_coach_detail")
        super.onStop()
    }

    /**
     * N and R both rerun the full load, which clears and refills the media list and every field.
     */
    override fun N() {
        loadCoachDetail()
    }

    override fun R() {
        loadCoachDetail()
    }

    /**
     * Stores the fix as the user's position and reloads. Every fix triggers a reload, so repeated
     * location updates repeat the request.
     */
    override fun S0(location: Location) {
        com.microsoft.clarity.xl.e.b("Found location " + location.latitude + " " + location.longitude)
        latitude = location.latitude
        longitude = location.longitude
        // Every location fix triggers a full reload, which also rebuilds the media list.
        loadCoachDetail()
    }

    /**
     * When the intent carries both key_eco extras, the coordinates are read with r.f(...).e under
     * those key names, not from the extras, and the load is posted 400 ms later. Otherwise the
     * spinner is shown and a location request is built and passed to q2; loads then come through
     * S0.
     */
    private fun fetchLocation() {
        if (intent.hasExtra("key_eco_latitude") && intent.hasExtra("key_eco_longitude")) {
            latitude = r.f(this, com.microsoft.clarity.z6.b.m)!!.e("key_eco_latitude")
            longitude = r.f(this, com.microsoft.clarity.z6.b.m)!!.e("key_eco_longitude")
            Handler().postDelayed({
                loadCoachDetail()
            }, 400)

        } else {
            binding.w.visibility = View.VISIBLE
            // 5 * 1000 gives 5000 ms for both the normal and fastest interval.
            val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(5 * 1000)
                .setFastestInterval(5 * 1000)
            val settingsBuilder = f()
                .c(locationRequest)
                .b(3000)
            q2(settingsBuilder.a())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
    /**
     * Only the reviews tab (an e5) triggers anything here. The app bar collapses, and on the first
     * selection the fragment receives the center id, creator id, title and "ACADEMY". Later
     * selections use the cached reference without calling I0 again.
     */
    private fun refreshTabFragment(position: Int) {
        if (tabAdapter!!.y(position) is e5) {
            collapseAppBarDelayed()

            if (reviewsFragment == null) {
                reviewsFragment = tabAdapter!!.y(position) as e5?
                if (reviewsFragment != null) {
                    reviewsFragment!!.I0(centerId, createdByUserId, centerTitle, "ACADEMY", false)
                }
            }
        }
    }

    private fun collapseAppBarDelayed() {
        // Collapses with animation 100 ms after the tab switch.
        Handler().postDelayed({ binding.b.setExpanded(false, true) }, 100)
    }

    private fun dismissTooltip() {
        // Does nothing until showTooltip has created showcaseView. The reference is kept after D,
        // so later calls reach the same object.
        if (showcaseView != null) showcaseView!!.D()
    }

    /**
     * The rating is shown only when total_rating is above 0. For example, rating 4.5 with 12
     * ratings gives "4.5/5" and "12" plus the review label. Otherwise the rating view is hidden
     * and the count line says there are no reviews.
     */
    private fun showRating(data: JSONObject?) {
        if (data != null && data.optInt("total_rating") > 0) {
            binding.K.visibility = View.VISIBLE
            binding.s.visibility = View.VISIBLE
            binding.K.text =
                data.optDouble("rating").toString() + "/5"
            binding.N.text =
                data.optInt("total_rating").toString() + " " + resources.getString(R.string.label_review)
        } else {
            binding.K.visibility = View.GONE
            binding.N.text = getString(R.string.no_reviews)
        }
    }

    /**
     * Loads the Source Sans typeface used later by showInfoTooltip and makes the toolbar the
     * action bar with up navigation. It routes five views' clicks to onClick. The collapsing title
     * is set to a single space so it stays blank until the app bar listener sets titleSpan.
     */
    private fun init() {
        typeface =
            Typeface.createFromAsset(
                getAssets(),
                getString(R.string.font_sourcesans_pro_regular)
            )
        binding.e.title = " "
        setSupportActionBar(binding.A)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        applyTitleSpan()
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.I.setOnClickListener(this)
        binding.D.setOnClickListener(this)
        binding.L.setOnClickListener(this)
        binding.j.setOnClickListener(this)
        binding.d.setOnClickListener(this)
    }

    /**
     * Wraps the whole title, from 0 to its length, in a span built from the Roboto Slab font name.
     * When v.l2 returns true, the previous titleSpan is left unchanged.
     */
    fun applyTitleSpan() {
        if (!v.l2(centerTitle)) {
            titleSpan = SpannableString(centerTitle)
            titleSpan!!.setSpan(
                com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)),
                0,
                titleSpan!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size and opens the share sheet with
     * it, shareMessage and centerTitle. A null view passes a null bitmap. A view with zero width
     * or height makes createBitmap throw, and the catch then logs the error with no sheet shown.
     */
    fun shareViewAsImage(view: View?) {
        try {
            var bitmap: Bitmap? = null
            if (view != null) {
                bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap!!)
                view.draw(canvas)
            }

            val bottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap)
            val shareArgs = Bundle()
            shareArgs.putString("extra_share_type", "image/*")
            shareArgs.putString("dialog_title", "Share via")
            shareArgs.putString("extra_share_text", shareMessage)
            shareArgs.putBoolean("extra_is_share", true)
            shareArgs.putString("extra_share_content_type", "Academy share")
            shareArgs.putString("extra_share_content_name", centerTitle)
            bottomSheetFragment.arguments = shareArgs
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareScreenshot() {
        // Uses the media pager's first child view; getChildAt gives null when the pager has no
        // children.
        shareViewAsImage(binding.v.getChildAt(0));
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivShare,
            R.id.tvShare-> shareScreenshot()

            // Uses the center coordinates both as position and as query label, e.g.
            // "geo:10.0,20.0?q=10.0,20.0(Name)". The map activity is targeted by class name, so if
            // it cannot be started, the catch logs the error and nothing opens.
            R.id.tvLocation -> {
                com.microsoft.clarity.xl.e.b("FAB CLICK")
                val locationUri = "geo:$latitudePlayWay,$longitudePlayWay?q=$latitudePlayWay,$longitudePlayWay($centerTitle)"
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(locationUri))
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.cardPartner -> {
                // The text comes from partner_help_text in the last response, and 0 is passed as
                // the tooltip time.
                showInfoTooltip(binding.d, partnerHelpText!!,0)
            }
            R.id.tvContact ->{
                // Logged-out users only get the login message. Otherwise the button text decides:
                // Promote (set only for the creator) calls g.v with this center and empty
                // callbacks. Any other text opens ChatActivity with createById as playerId and
                // logs an analytics event.
                if (NorviRex.getInstance().isUserLoggedOut) {
                    com.microsoft.clarity.z6.g.H(
                        this@CoachDetailActivity,
                        resources.getString(R.string.please_login_msg)
                    )
                } else {
                    if (binding.D.text.equals(getString(R.string.btn_promote))) {
                        com.microsoft.clarity.z6.g.v(
                            this@CoachDetailActivity,
                            centerId,
                            "ACADEMY",
                            object : r2 {
                                override fun a(serverError: Any?) {}
                                override fun b(result: Any?) {}
                            })
                    } else {
                        val intent =
                            Intent(this@CoachDetailActivity, ChatActivity::class.java)
                        intent.putExtra("playerId", createById)
                        intent.putExtra("isFromSource", "ecosystem")
                        startActivity(intent)

                        //for analytics
                        try {
                            // The event is sent after startActivity, and its own catch means an
                            // analytics failure does not undo the chat launch.
                            q.a(this@CoachDetailActivity).b(
                                "ecosystem_chat_click",
                                "section name", "ACADEMY"
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }


    /**
     * Title and id are read from the intent before init, so applyTitleSpan in init can build a
     * span from the intent title.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = l0.c(layoutInflater)
        setContentView(binding.b())
        centerTitle = intent.getStringExtra("title")
        centerId = intent.getIntExtra("centerId", 0)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The flag lets the window draw the status bar background in this half-transparent black.
        window.statusBarColor = Color.parseColor("#80000000")
        binding.b.transitionName = getString(R.string.activity_image_trans)
        init()

        tabAdapter = g1(
            supportFragmentManager,
            binding.z.tabCount
        )

        // Tabs are added in the order About, Coaches, Photos, Reviews. loadCoachDetail and
        // refreshTabFragment rely on these positions.
        tabAdapter!!.v(t3(), getString(R.string.tab_title_about))
        tabAdapter!!.v(t2(), getString(R.string.tab_coaches))
        tabAdapter!!.v(t2(), getString(R.string.tab_title_photos))
        tabAdapter!!.v(e5(), getString(R.string.tab_title_reviews))

        // The limit equals the page count, so every tab page stays created, which the isAdded
        // checks in loadCoachDetail depend on.
        binding.Q.offscreenPageLimit = tabAdapter!!.count
        binding.z.setupWithViewPager(binding.Q)
        binding.Q.adapter = tabAdapter
        binding.z.addOnTabSelectedListener(this)
        binding.Q.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.z))

        binding.Q.currentItem = 0
        // When v.A2 returns false, j2 receives two layout ids and a block that runs fetchLocation;
        // otherwise the location is fetched at once.
        if (!v.A2(this)) {
            j2(R.id.layoutNoInternet, R.id.layCoordinate) {
                fetchLocation()
            }
        } else {
            fetchLocation()
        }

        setupAppBarListener()

    }

    /**
     * These tooltip callbacks are required by com.microsoft.clarity.y6.a.b, and this screen reacts
     * to none of them.
     */
    override fun B0() {
    }

    override fun j0() {
    }

    override fun H0(tooltip: com.microsoft.clarity.y6.a.e?) {
    }

    override fun y() {
    }

    override fun l1(tooltip: com.microsoft.clarity.y6.a.e?) {
    }

    override fun K0(
        tooltip: com.microsoft.clarity.y6.a.e?,
        animated: Boolean,
        firstShow: Boolean
    ) {
    }

    override fun q(tooltip: com.microsoft.clarity.y6.a.e?) {
    }

    /**
     * Dismisses any earlier showcase, then builds and shows the promote guide on the view. It
     * stores the flag so showPromoteHelp will not show the guide again. Tapping the language item
     * calls v.n3 and rebuilds the guide for the same view; tapping the anchor, next or skip only
     * dismisses it.
     */
    @SuppressLint("RestrictedApi")
    private fun showTooltip(view: View?) {
        if (view == null) return

        val listener = com.microsoft.clarity.v6.a { resID, _ ->
            if (resID == R.id.tvShowCaseLanguage) {
                v.n3(this@CoachDetailActivity)
                dismissTooltip()
                showTooltip(view)
            } else if (resID == view.id) {
                dismissTooltip()
            } else if (resID == R.id.btnNext) { //Do something or just dismiss
                dismissTooltip()
            } else if (resID == R.id.btnSkip) { //Do something or just dismiss
                dismissTooltip()
            }
        }
        dismissTooltip()
        showcaseView = b(this, view)
        showcaseView!!.L(1)
            .M(v.H0(this, R.string.btn_promote))
            .G(v.H0(this, R.string.promote_help))
            .J(v.H0(this, R.string.guide_language))
            .u(R.id.tvShowCaseLanguage, listener)
            .H(view.id, listener)
            .K(v.y(this@CoachDetailActivity, 1))
        showcaseView!!.N()
        val userPrefs = r.f(this, com.microsoft.clarity.z6.b.m)
        userPrefs!!.n("pref_key_promote_edit_help", true)
    }

    /**
     * Builds tooltip 101 anchored below the given view, styled with ToolTipLayoutShop and the
     * typeface from init. timeMs is passed with c.h, and the partner click uses 0.
     */
    fun showInfoTooltip(anchor: View, helpMessage: String, timeMs: Long) {
        com.microsoft.clarity.y6.a.a(
            this,
            com.microsoft.clarity.y6.a.a_2(101).k(R.style.ToolTipLayoutShop)
                .a(anchor, com.microsoft.clarity.y6.a.d.BOTTOM).c(
                    com.microsoft.clarity.y6.a.c.h, timeMs
                ).d(true).e(helpMessage)
                .i(this).j(false).h(true).g(typeface).b()
        ).show()
    }

    /**
     * Home finishes with RESULT_OK, like back, and the event is still passed to super afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back always finishes with RESULT_OK without calling super.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The bar counts as fully collapsed when totalScrollRange plus the negative offset is zero,
     * e.g. range 400 with offset -400. Collapsing shows titleSpan in the toolbar and M, hides the
     * views line and sets Roboto Slab. The first offset after that restores the blank titles and
     * the views line.
     */
    private fun setupAppBarListener() {
        binding.b.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var isCollapsed = false
            private var lastScrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (lastScrollRange != appBarLayout.totalScrollRange)
                {
                    lastScrollRange = appBarLayout.totalScrollRange
                }

                val scrolled = lastScrollRange + verticalOffset

                if (scrolled == 0) {
                    // Collapsed
                    binding.e.title = titleSpan
                    binding.M.text = titleSpan
                    binding.O.visibility = View.GONE

                    // This typeface is loaded from assets again on every collapsed callback.
                    val robotoSlabFont  = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular))
                    binding.e.setCollapsedTitleTypeface(robotoSlabFont)
                    isCollapsed = true
                } else {
                    if (isCollapsed) {
                        // Expanded again
                        binding.e.title = " "
                        binding.M.text = " "
                        binding.O.visibility = View.VISIBLE
                        isCollapsed = false
                    }
                }
            }
        })
    }

}
