/*
 * Loads marketplace landing content from the server and fills the screen's text, two horizontal
 * lists, a testimonials pager and a tips pager from the response. onCreate sets up the views,
 * requests English content, then attaches listeners. The language menu item requests the same
 * content again in the other language. Each response replaces landingData and rebuilds the
 * adapters, and then a second request fetches active-user counts for the same city. Two click
 * handlers pass PostAdLoginCallback or UpgradePlanCallback to g.g, and UpgradePlanCallback reads
 * this activity's planAdapter to pick the selected plan.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.MarketPlacePlanAdapter
import com.norvirex.norvirex.marketplace.model.MarketLandingData
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Testimonials
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.o4
import com.microsoft.clarity.z6.v
import org.json.JSONArray
import org.json.JSONException

class ActivityWhatsInMarketKt : BaseActivity() {
    /**
     * Created in onCreate, so every with(binding) block below depends on onCreate having run
     * first.
     */
    private lateinit var binding: o4
    /**
     * Public so UpgradePlanCallback can read the plans and the selected position; it is assigned
     * only when a response has a non-empty plan list, so a later empty list leaves the earlier
     * adapter in place.
     */
    var planAdapter: MarketPlacePlanAdapter? = null
    /**
     * Replaced on each successful fetch; setupTestimonials and setupTips dereference it with !!,
     * so they run only after this is assigned.
     */
    var landingData: MarketLandingData? = null
    /**
     * False means the last request from onCreate or the toggle was "en"; true means "hn".
     */
    private var isHindi = false
    /**
     * Each request overwrites this with the value from v.O3, and its callback passes it to v.b2.
     */
    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = o4.c(layoutInflater)
        setContentView(binding.b())

        setupViews()
        // The first load always uses English; only the menu toggle changes the language code
        // afterwards.
        fetchMarketPlanData("en")
        setupClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val submenu = menu.findItem(R.id.action_share)
        val submenuLang = menu.findItem(R.id.action_lang)
        // Share is hidden while the language and search items are shown.
        submenu.isVisible = false
        submenuLang.isVisible = true
        menu.findItem(R.id.action_search).isVisible = true

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_search -> {
                startActivity(Intent(this, ActivityMarketSearchKt::class.java))
                v.e(this, true)
                return true
            }
            R.id.action_lang -> {
                // The item title names the language the next press switches to. From English, a
                // press sets isHindi, titles the item with the English string and requests "hn".
                // The following press requests "en" and titles it with the text from v.W1.
                if (!isHindi) {
                    isHindi = true
                    val text = getString(R.string.english)
                    item.title = text
                    fetchMarketPlanData("hn")
                } else {
                    isHindi = false
                    val text = v.W1(this, getString(R.string.hindi), getString(R.string.hindi))
                    item.title = text!!
                    fetchMarketPlanData("en")
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }


    private fun setupViews() = with(binding) {
        l.layoutManager = LinearLayoutManager(this@ActivityWhatsInMarketKt, LinearLayoutManager.HORIZONTAL, false)
        k.layoutManager = LinearLayoutManager(this@ActivityWhatsInMarketKt, LinearLayoutManager.HORIZONTAL, false)
        l.isNestedScrollingEnabled = false
        k.isNestedScrollingEnabled = false
        // Each list has its fling listener cleared before its own a7.d helper, built with
        // Gravity.START, is applied to it.
        k.onFlingListener = null

        com.microsoft.clarity.a7.d(Gravity.START, false).b(k)
        l.onFlingListener = null

        com.microsoft.clarity.a7.d(Gravity.START, false).b(l)
        // The !! requires the activity to have an action bar; without one this throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        // Placeholder title, replaced by screenHeader once plan data arrives.
        title = getString(R.string.what_is_market_place)
    }

    private fun setupClickListeners() = with(binding) {
        l.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The selection lives in planAdapter, and UpgradePlanCallback later reads
                // selectedPosition from it; planAdapter!! needs a plan list to have been loaded
                // first.
                planAdapter!!.updateSelectedPosition(position)
            }
        })

        d.setOnClickListener {
            // Logged-out users get only the login message from g.H; logged-in users go through g.g
            // with PostAdLoginCallback, whose a() chooses the next screen.
            if (NorviRex.getInstance().isUserLoggedOut) {
                com.microsoft.clarity.z6.g.H(this@ActivityWhatsInMarketKt, getString(R.string.please_login_msg))
            } else {
                com.microsoft.clarity.z6.g.g(this@ActivityWhatsInMarketKt, PostAdLoginCallback(this@ActivityWhatsInMarketKt), true)
            }
        }

        b.setOnClickListener {
            // Wrapped so that a failure here is printed and the login check below still runs.
            try {
                q.a(this@ActivityWhatsInMarketKt).b("post_ad_market_intro")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (NorviRex.getInstance().isUserLoggedOut) {
                com.microsoft.clarity.z6.g.H(this@ActivityWhatsInMarketKt, getString(R.string.please_login_msg))
            } else {
                com.microsoft.clarity.z6.g.g(this@ActivityWhatsInMarketKt, UpgradePlanCallback(this@ActivityWhatsInMarketKt), true)
            }
        }

        c.setOnClickListener {
            // Shares d's login check and callback instead of repeating them.
            d.callOnClick()
        }

        p.setOnClickListener {
            // Does nothing while landingData is null or its help URL is null or empty, for example
            // before the first response.
            landingData?.helpButtonUrl?.takeIf { it.isNotEmpty() }?.also { openUrl(it) }
        }
    }

    private fun setupTestimonials() = with(binding) {
        // Called only after landingData is set, because !! throws otherwise.
        val testimonials = landingData!!.testimonials
        s.text = landingData!!.testimonialsTitle
        if (!testimonials.isNullOrEmpty()) {
            g.visibility = View.VISIBLE
            i.adapter = TestimonialsPagerAdapter(testimonials)
            // With the limit equal to the count, no page is ever more than count−1 positions away,
            // so no page is destroyed while this adapter is set.
            i.offscreenPageLimit = testimonials.size
            i.clipToPadding = false
            e.setViewPager(i)
            // The indicator is bound to the pager but kept GONE.
            e.visibility = View.GONE

            val pxToDpMultiplier = v.t1(this@ActivityWhatsInMarketKt)
            // This horizontal padding is 30 scaled by v.t1, and with clipToPadding off,
            // neighbouring pages draw into it. If v.t1 returns 3.0, the padding is 90 px on each
            // side.
            i.setPadding((30f * pxToDpMultiplier).toInt(), 0, (30f * pxToDpMultiplier).toInt(), 0)
            i.setPageTransformer(false, com.microsoft.clarity.a7.b(this@ActivityWhatsInMarketKt, false))
        } else {
            g.visibility = View.GONE
        }
    }

    private fun setupTips() = with(binding) {
        val getBestData = landingData!!.getBestData
        u.text = landingData!!.tipsTitle

        if (!getBestData.isNullOrEmpty()) {
            h.visibility = View.VISIBLE
            j.adapter = TipsPagerAdapter(getBestData)
            // Same keep-all-pages rule as the testimonials pager.
            j.offscreenPageLimit = getBestData.size
            j.clipToPadding = false
            m.attachToPager(j)
            // Unlike the testimonial indicator, this one stays visible.
            m.visibility = View.VISIBLE
        } else {
            h.visibility = View.GONE
        }
    }

    private fun fetchCitiesWithActiveUsers(cityId: String?) {
        // A null or blank id skips the request and leaves the user-count text untouched.
        if (cityId == null || cityId.isBlank()) {
            return
        }

        val apiCall = NorviRex.apiService.getCitiesWithActiveUsers(v.m4(this@ActivityWhatsInMarketKt), NorviRex.getInstance().accessToken2, cityId)
        com.microsoft.clarity.d7.a.b("getCityWithActiveUsers", apiCall, object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                // On error the count text keeps its current state and nothing else runs.
                err?.also {
                    com.microsoft.clarity.xl.e.b("err $it")
                    return
                }

                // data must be a Gson JsonArray, or this cast throws.
                val jsonArray = response!!.data as JsonArray
                com.microsoft.clarity.xl.e.b("getCityWithActiveUsers $jsonArray")
                try {
                    // Re-parsed as org.json because City is built from a JSONObject.
                    val jsonArray = JSONArray(jsonArray.toString())
                    // Each city overwrites the same text, so only the last entry stays visible:
                    // for [city A, city B] the text names city B. An empty array leaves n as it
                    // was.
                    for (i in 0 until jsonArray.length()) {
                        val city = City(jsonArray.optJSONObject(i))

                        with(binding) {
                            n.visibility = View.VISIBLE
                            n.text = getString(R.string.registered_users_in_ciy,
                                    city.activeUsers.toString(), city.cityName)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun fetchMarketPlanData(languageType: String) {
        // Logged-out users take the id stored under pref_city_id, and the !! requires r.f to
        // return non-null; logged-in users use currentUser.cityId.
        val cityId = if (NorviRex.getInstance().isUserLoggedOut) {
            com.microsoft.clarity.z6.r.f(this, com.microsoft.clarity.z6.b.m)!!.g("pref_city_id")
        } else {
            NorviRex.getInstance().currentUser.cityId
        }

        dialog = v.O3(this, true)
        // The id is converted to a city code through databaseHelper before sending, and the
        // language code goes out as given, "en" or "hn".
        com.microsoft.clarity.d7.a.b("getMarketPlacePlanData", NorviRex.apiService.getMarketPlacePlans(v.m4(this@ActivityWhatsInMarketKt),
                NorviRex.getInstance().accessToken2, NorviRex.getInstance().databaseHelper.getCityCodeById(cityId), languageType), object : com.microsoft.clarity.d7.n() {
            override fun a(err: ErrorResponse?, response: BaseResponse?) {
                err?.also {
                    // Both paths pass the dialog to v.b2. On error the server message goes to v.T3
                    // and the method stops, so the previous landingData and views stay as they
                    // were.
                    v.b2(dialog)
                    com.microsoft.clarity.xl.e.b("err $err")
                    v.T3(this@ActivityWhatsInMarketKt, err.message, 1, false)
                    return
                }
                v.b2(dialog)
                val jsonObject = response!!.jsonObject
                com.microsoft.clarity.xl.e.b("getMarketPlacePlanData $jsonObject")
                try {
                    with(binding) {
                        val gson = Gson()
                        // Gson maps the whole response object, and because landingData is replaced
                        // each time, a language switch rewrites every text set below.
                        landingData = gson.fromJson(jsonObject.toString(), MarketLandingData::class.java)

                        title = landingData?.screenHeader
                        t.text = landingData?.postAdTitle
                        c.text = landingData?.postAdButtonText

                        // Setup Plan Card
                        r.text = landingData?.planCardTitle
                        b.text = landingData?.planCardButtonText

                        // Setup Help Section
                        o.text = landingData?.helpText
                        p.text = landingData?.helpButtonText

                        // Setup Footer
                        d.text = landingData?.footerButtonText

                        // Setup Plan Recycler
                        if (landingData?.planCardData!!.isNotEmpty()) {
                            f.visibility = View.VISIBLE
                            // A fresh adapter per response means UpgradePlanCallback reads the
                            // plans of the latest language.
                            planAdapter = MarketPlacePlanAdapter(R.layout.raw_market_place_plan, this@ActivityWhatsInMarketKt, landingData?.planCardData!!, true)
                            l.adapter = planAdapter
                        } else {
                            f.visibility = View.GONE
                        }

                        // Setup Statement Recycler
                        if (landingData?.postAdCards!!.isNotEmpty()) {
                            val statementAdapter = StatementAdapter(R.layout.raw_market_statement, landingData?.postAdCards!!)
                            k.adapter = statementAdapter
                        }
                        setupTestimonials()
                        setupTips()
                        // Reuses the city id chosen at the top, converted to text.
                        fetchCitiesWithActiveUsers(cityId.toString())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private inner class StatementAdapter(layoutResID: Int, data: List<String>) : BaseQuickAdapter<String?, BaseViewHolder>(layoutResID,
            data) {
        /**
         * Uses integer arithmetic for 84% of screen width: 1080 px gives 1080*84/100 = 907 px.
         */
        private val cardWidth = resources.displayMetrics.widthPixels * 84 / 100

        override fun convert(holder: BaseViewHolder, statement: String?) {
            val cardView = holder.getView<CardView>(R.id.cardView)
            cardView.layoutParams.width = cardWidth
            // Statements carry HTML markup, which Html.fromHtml turns into styled text.
            holder.setText(R.id.tvStatement, Html.fromHtml(statement))
            val animationView = holder.getView<LottieAnimationView>(R.id.animationView)
            // Any exception from loading the animation is swallowed, so the card's text is still
            // bound.
            try {
                v.s3(this@ActivityWhatsInMarketKt, animationView, "https://media.example/android_resources/swipe_hand_right_to_left.json")
            } catch (ignored: Exception) {
            }
        }

    }

    /**
     * Pages are built on demand. The inflated view is the page key, matched by identity in
     * isViewFromObject and removed in destroyItem.
     */
    private inner class TestimonialsPagerAdapter(private var testimonials: List<Testimonials>?) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@ActivityWhatsInMarketKt)
            // Inflated with attachToRoot false and added to the container by hand below, as
            // PagerAdapter requires of instantiateItem.
            val view = inflater.inflate(R.layout.raw_testimonial_curved, container, false)

            val tvPlayerName = view.findViewById<View>(R.id.tvPlayerName) as TextView
            val tvReview = view.findViewById<View>(R.id.tvReview) as TextView
            val ratingBar = view.findViewById<View>(R.id.ratingBar) as AppCompatRatingBar
            val ivProTag = view.findViewById<View>(R.id.ivProTag) as ImageView
            val imgPlayer = view.findViewById<View>(R.id.imgPlayer) as CircleImageView

            val testimonial = testimonials!![position]

            // The tag shows only when isPlayerPro is 1; null or any other value hides it.
            ivProTag.visibility = if (testimonial.isPlayerPro != null && testimonial.isPlayerPro == 1) View.VISIBLE else View.GONE
            // When v.l2 is true for the photo, the default drawable is used and v.q3 is skipped.
            if (v.l2(testimonial.profilePhoto)) imgPlayer.setImageResource(R.drawable.default_player)
            else v.q3(this@ActivityWhatsInMarketKt, testimonial.profilePhoto, imgPlayer, true, true, -1,
                    false, null, "m", "user_profile/")

            tvPlayerName.text = testimonial.name
            // rating must be non-null. The star count equals the rating, so every star is filled:
            // a rating of 4 shows four full stars.
            ratingBar.numStars = testimonial.rating!!
            ratingBar.rating = testimonial.rating!!.toFloat()
            tvReview.text = Html.fromHtml(testimonial.bodyContent)

            imgPlayer.setOnClickListener {
                v.J3(this@ActivityWhatsInMarketKt, testimonial.profilePhoto)
            }

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            // Non-null in practice, because setupTestimonials creates this adapter only for a
            // non-empty list.
            return testimonials!!.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }

    private inner class TipsPagerAdapter(private var tips: List<String>?) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@ActivityWhatsInMarketKt)
            val view = inflater.inflate(R.layout.raw_tips_curved, container, false)

            val photo = view.findViewById<View>(R.id.ivTips) as SquaredImageView
            // When v.l2 is true for the entry, the default drawable is shown instead of calling
            // v.q3.
            if (v.l2(tips!![position])) photo.setImageResource(R.drawable.default_player)
            else v.q3(this@ActivityWhatsInMarketKt, tips!![position], photo, true, true, -1,
                    false, null, "", "")

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return tips!!.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }
}
