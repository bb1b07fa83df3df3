/*
 * Shows a list of pro features loaded from the server, followed by a footer of testimonials.
 * onCreate binds the layout, then setupRecyclerView reads the hide flag and starts the request.
 * WhatYouGetCallback fills the activity's lists, title and share text, builds ProFeaturesAdapterKt
 * only when features arrived, and then adds a footer built by createFooterView whose height is the
 * screen minus the status and action bars. Taps on child buttons in the list either return
 * RESULT_OK through callFinishWithResult or open a sample insights screen chosen by the feature's
 * title. The share menu item uses the share message from the response once it is non-blank.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Context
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
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CircleIndicator
import com.norvirex.android.view.Button
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProFeaturesAdapterKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.ProWhatYouGetModel
import com.norvirex.norvirex.model.Testimonials
import com.google.gson.Gson
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.a3
import com.microsoft.clarity.z6.v
import org.json.JSONException
import kotlin.math.roundToInt

class WhatCricInsightsActivityKt : BaseActivity() {

    private lateinit var binding: a3
    var adapter: ProFeaturesAdapterKt? = null
    /**
     * Set from the "extra_hide_go_pro" intent extra (default false); passed to the feature adapter
     * and used to hide the footer's go-pro button.
     */
    var hideGoPro=false
    /**
     * The list fields and strings below are written only by WhatYouGetCallback, which clears each
     * list before refilling it, so a repeated response replaces entries instead of appending.
     */
    var whatYouGetList: ArrayList<ProWhatYouGetModel?> = arrayListOf()
    var testimonials: ArrayList<Testimonials> = arrayListOf()
    /**
     * Stays empty until a response arrives; onOptionsItemSelected ignores share taps while it is
     * blank.
     */
    var shareText: String = ""
    var testimonialTitle: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = a3.c(layoutInflater)
        setContentView(binding.b())
        supportActionBar!!.elevation = 0.0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // setupRecyclerView must run first because it sets hideGoPro, which the response callback
        // reads when it builds the adapter and footer.
        setupRecyclerView()
        setupItemClickListener()
    }

    private fun setupRecyclerView() {
        // Read before loadWhatYouGetData so the value is in place before the callback can use it.
        hideGoPro = intent.getBooleanExtra("extra_hide_go_pro", false)
        binding.g.layoutManager = LinearLayoutManager(this)
        binding.g.setPadding(0, 0, 0, 0)
        ViewCompat.setNestedScrollingEnabled(binding.g, false)
        loadWhatYouGetData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return when (id) {
            R.id.action_share -> {
                // The share tap still returns true when shareText is blank, so it is consumed and
                // does nothing before data loads.
                if (shareText.isNotBlank()) {
                    shareMonthlyScorerContest()
                }
                true
            }

            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        // Uses the same tag string as the request started in loadWhatYouGetData.
        com.microsoft.clarity.d7.a.a("getInsightsWhatYouGetData")

        super.onStop()
    }

    private fun loadWhatYouGetData() {
        // The Dialog returned here is handed to WhatYouGetCallback, which passes it to v.b2 before
        // anything else, on both the error and success paths.
        val dialog = v.O3(this, true)
        val call = NorviRex.apiService.getWhatYouGetData(
            v.m4(this),
            NorviRex.getInstance().accessToken2
        )
        com.microsoft.clarity.d7.a.b("getInsightsWhatYouGetData", call, WhatYouGetCallback(dialog, this))
    }

    class WhatYouGetCallback(
        private val dialog: Dialog,
        private val activity: WhatCricInsightsActivityKt
    ) : com.microsoft.clarity.d7.n() {
        override fun a(err: ErrorResponse?, response: BaseResponse?) {
            v.b2(dialog)
            // On error the response is only logged, and the lists, adapter and footer are left
            // untouched.
            if (err != null) {
                com.microsoft.clarity.xl.e.b("getInsightsWhatYouGetData err $err")
                return
            }

            val resObj = response!!.jsonObject
            com.microsoft.clarity.xl.e.b("getInsightsWhatYouGetData $resObj")

            try {
                val gson = Gson()
                // optJSONArray returns null for a missing or non-array key, so the let blocks
                // below are then skipped and the list stays empty.
                val whatYouGetData = resObj.optJSONArray("what_you_get_data")
                activity.title = resObj.optString("title")
                activity.shareText=resObj.optString("share_message")
                activity.whatYouGetList.clear()

                whatYouGetData?.let {
                    for (i in 0 until it.length()) {
                        // Each element is turned back into a JSON string and parsed by Gson; if
                        // get(i) throws a JSONException, entries parsed before it stay in the list
                        // and the rest of the try block is skipped.
                        val contestData = gson.fromJson(
                            it.get(i).toString(), ProWhatYouGetModel::class.java
                        )
                        activity.whatYouGetList.add(contestData)
                    }
                }

                activity.testimonials.clear()
                val testimonialsArray = resObj.optJSONArray("testimonials")
                activity.testimonialTitle = resObj.optString("testimonial_title")
                testimonialsArray?.let {
                    for (i in 0 until it.length()) {
                        val t = gson.fromJson(it.get(i).toString(), Testimonials::class.java)
                        activity.testimonials.add(t)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The adapter is created only when at least one feature parsed; with an empty list on
            // the first response, adapter stays null and adjustFooterHeight's safe calls do
            // nothing.
            if(activity.whatYouGetList.size > 0){
                activity.adapter= ProFeaturesAdapterKt(R.layout.raw_pro_intro_features,activity.whatYouGetList,activity.calculateContentHeight(activity),activity.hideGoPro)
                activity.adapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
                activity.adapter?.isFirstOnly(false)
                activity.binding.g.adapter=activity.adapter
                // The list's fling listener is reset to null right before
                // gravitySnapHelperBottom.b receives the list.
                activity.binding.g.onFlingListener = null
                val gravitySnapHelperBottom = com.microsoft.clarity.a7.d(Gravity.TOP,false)
                gravitySnapHelperBottom.b(activity.binding.g)

            }
            //footer view
            activity.adjustFooterHeight()
        }
    }

    /**
     * Builds the testimonials footer from the current testimonials and testimonialTitle, so it
     * must run after the callback has filled them.
     */
    private fun createFooterView(): View {
        val footerView: View = LayoutInflater.from(this).inflate(R.layout.raw_testimonials_list, null)
        val tvTitle = footerView.findViewById<TextView>(R.id.tvTestimonialTitle)
        val lnrTestimonial = footerView.findViewById<LinearLayout>(R.id.lnrTestimonial)
        val pager = footerView.findViewById<ViewPager>(R.id.pagerTestimonial)
        val indicator = footerView.findViewById<CircleIndicator>(R.id.indicator)
        val btnGoPro = footerView.findViewById<Button>(R.id.btnGoPro)

        // The title is set even when there are no testimonials, but in that case lnrTestimonial is
        // hidden.
        tvTitle.text = testimonialTitle
        if (testimonials.isNotEmpty()) {
            lnrTestimonial.visibility = View.VISIBLE

            pager.adapter = TestimonialPagerAdapter(testimonials)
            // Keeping as many off-screen pages as there are testimonials means every page is
            // instantiated once and kept.
            pager.offscreenPageLimit = testimonials.size
            pager.clipToPadding = false

            // The indicator is bound to the pager and then hidden.
            indicator.setViewPager(pager)
            indicator.visibility = View.GONE

            // Side padding is 30 times the value from v.t1, truncated by toInt; for example, 2.75
            // gives 82 px on each side, and clipToPadding false lets neighbouring pages show in
            // that padding.
            pager.setPadding((30 * v.t1(this)).toInt(), 0, (30 * v.t1(this)).toInt(), 0)
            pager.setPageTransformer(false, com.microsoft.clarity.a7.b(this, false))

            if(hideGoPro){
                btnGoPro.visibility = View.GONE
            }

            // The footer's go-pro button takes the same exit as the list's go-pro button, but
            // without the q call.
            btnGoPro.setOnClickListener {
                callFinishWithResult()
            }

        } else {
            lnrTestimonial.visibility = View.GONE
           }

        return footerView
    }

    /**
     * Any exception while adding the footer or sizing it is caught and printed, so the screen
     * stays open without a footer.
     */
    private fun adjustFooterHeight() {
        try{
           adapter?.addFooterView(createFooterView())
           val container = adapter?.footerLayout
           val layoutParams = container?.layoutParams
           // Sets the footer container to the visible content height from calculateContentHeight,
           // so the footer fills one screen below the action bar.
           layoutParams?.height = calculateContentHeight(this)
    }catch (ex:Exception){
        ex.printStackTrace()
    }
    }

    private fun setupItemClickListener() {
        binding.g.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The tapped item is cast to ProWhatYouGetModel before the view id is checked.
                val whatYouGetData = adapter?.getItem(position) as ProWhatYouGetModel
                if (view != null && view.id == R.id.btnGoPro) {
                    // The result is set before the q call runs, and a failure in that call is
                    // caught so it cannot stop the exit.
                    callFinishWithResult()
                    try {
                        q.a(this@WhatCricInsightsActivityKt).b("go_pro_detailed_page", "screenname",whatYouGetData.title
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }else if (view != null && view.id == R.id.btnSample) {

                    // Titles are matched in order player, team, match, tournament, so a title such
                    // as "Team vs Player" opens PlayerInsighsActivity; a title with none of these
                    // words starts nothing.
                    if(whatYouGetData.title!!.lowercase().contains("player")){
                        val intent = Intent(this@WhatCricInsightsActivityKt, PlayerInsighsActivity::class.java)
                        intent.putExtra("playerId",whatYouGetData.id)
                        intent.putExtra("pro_from_tag","Sample")
                        intent.putExtra("isSample",true)
                        startActivity(intent)
                        v.e(this@WhatCricInsightsActivityKt, true)
                    }else if (whatYouGetData.title!!.lowercase().contains("team")){
                        val intent = Intent(this@WhatCricInsightsActivityKt, TeamInsighsActivity::class.java)
                        // The team screen receives its id as a String, while the other screens
                        // receive whatYouGetData.id as it is.
                        intent.putExtra("teamId",whatYouGetData.id.toString())
                        intent.putExtra("pro_from_tag","Sample")
                        intent.putExtra("isSample",true)
                        startActivity(intent)
                        v.e(this@WhatCricInsightsActivityKt, true)
                    }else if (whatYouGetData.title!!.lowercase().contains("match")){
                        val intent=Intent(this@WhatCricInsightsActivityKt,PastMatchInsightActivityKT::class.java)
                        intent.putExtra("match_id",whatYouGetData.id)
                        intent.putExtra("isSample",true)
                        intent.putExtra("pro_from_tag","Sample")
                        startActivity(intent)
                        v.e(this@WhatCricInsightsActivityKt, true)
                    }else if (whatYouGetData.title!!.lowercase().contains("tournament")){
                        val intent=Intent(this@WhatCricInsightsActivityKt,TournamentInsightsActivityKt::class.java)
                        intent.putExtra("isSample",true)
                        intent.putExtra("tournament_id",whatYouGetData.id)
                        intent.putExtra("title",whatYouGetData.title)
                        intent.putExtra("pro_from_tag","Sample")
                        startActivity(intent)
                        v.e(this@WhatCricInsightsActivityKt, true)
                    }



                }
            }
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
        })
    }

    /**
     * Each page's view is its own key: instantiateItem adds and returns the view, and destroyItem
     * removes that same object.
     */
    inner class TestimonialPagerAdapter(private val items: List<Testimonials>?) : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity comparison works because the key returned by instantiateItem is the page
            // view itself.
            return view === `object`

        }

        override fun getCount(): Int {
            return items!!.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@WhatCricInsightsActivityKt)
            val pageView = inflater.inflate(R.layout.raw_testimonial_curved, container, false)
            val tvName = pageView.findViewById<TextView>(R.id.tvPlayerName)
            val tvReview = pageView.findViewById<TextView>(R.id.tvReview)
            val ratingBar = pageView.findViewById<AppCompatRatingBar>(R.id.ratingBar)
            val ivProTag = pageView.findViewById<ImageView>(R.id.ivProTag)
            val imgPlayer = pageView.findViewById<CircleImageView>(R.id.imgPlayer)

            val item = items!![position]

            // The pro tag is shown only when isPlayerPro equals exactly 1.
            ivProTag.visibility = if(item.isPlayerPro == 1) View.VISIBLE else View.GONE
            // When v.l2 returns true for profilePhoto, the bundled default_player image is used;
            // otherwise the photo value goes to v.q3 with the "user_profile/" argument.
            if (v.l2(item.profilePhoto)) {
                imgPlayer.setImageResource(R.drawable.default_player)
            } else {
                v.q3(
                    this@WhatCricInsightsActivityKt,
                    item.profilePhoto,
                    imgPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }
            tvName.text = item.name
            // numStars and rating take the same value, so every star shown is filled; a rating of
            // 4 shows four filled stars.
            ratingBar.numStars = item.ratting!!
            ratingBar.rating = item.ratting!!.toFloat()
            // bodyContent is rendered through Html.fromHtml, so markup in the review text is
            // displayed as styled text.
            tvReview.text = Html.fromHtml(item.bodyContent)
            imgPlayer.setOnClickListener{
                v.J3(this@WhatCricInsightsActivityKt, item.profilePhoto)
            }
            container.addView(pageView)
            return pageView
        }
    }

    /**
     * Shared exit for both go-pro buttons: sets RESULT_OK and then calls v.P with this activity.
     */
    private fun callFinishWithResult() {
        setResult(RESULT_OK)
        v.P(this@WhatCricInsightsActivityKt)
    }


    /**
     * Returns screen height minus status bar and action bar; for example, 2340 - 63 - 147 = 2130
     * px.
     */
    private fun calculateContentHeight(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics

        // Get status bar height
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is missing, so the status bar then counts as 0
        // px.
        val statusBarHeight = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }

        // Get ActionBar height
        val actionBarHeight: Int
        // The action bar size is read from the theme attribute and rounded to whole pixels, and
        // the TypedArray is recycled once the value is read.
        val styledAttributes = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        actionBarHeight = styledAttributes.getDimension(0, 0f).roundToInt()
        styledAttributes.recycle()

        // Calculate content height
        return displayMetrics.heightPixels - statusBarHeight - actionBarHeight
    }

    /**
     * Any exception while building or showing the share sheet is caught and printed, so a share
     * tap never closes the screen.
     */
    private fun shareMonthlyScorerContest() {
        try{
            // Inserts the server's share message into the share_monthly_scorer_contest string
            // resource.
            val text = getString(R.string.share_monthly_scorer_contest,shareText)
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
            val data = Bundle()
            data.putString("extra_share_type", "text/plain")
            data.putString("dialog_title", "Share via")
            data.putString("extra_share_text", text)
            data.putBoolean("extra_is_share",  true)
            // The activity title used here is the "title" value the callback copied from the
            // response.
            data.putString("extra_share_content_type",title as String)
            data.putString("extra_share_content_name",title as String)
            shareBottomSheetFragment.arguments = data
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The share item is added here, and returning true makes the options menu shown.
        menu.add(Menu.NONE, R.id.action_share, Menu.NONE, "Share")
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    /**
     * Back, including the home arrow, finishes the activity directly without the default back
     * handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
