/*
 * Shows help videos in five tabs, each an InsightsHelpVideosFragmentKt page in a ViewPager, with a
 * menu entry that opens the FAQs screen. setupViews builds the pager and tabs first. loadInsights
 * then fetches the videos, at once or through a retry action when offline, and parses five JSON
 * arrays into five lists held by the activity. showTabVideos hands the list for a tab position to
 * that tab's fragment; it runs for tab 0 once loading finishes and again on each tab selection.
 * The tab order in setupViews and the position numbers in showTabVideos must stay in step.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.YoutubeVideoModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.microsoft.clarity.d7.ApiCallback
import com.microsoft.clarity.d7.ApiClient
import com.microsoft.clarity.databinding.InsightsHelpVideosBinding
import com.microsoft.clarity.adapter.FilterPagerAdapter
import com.microsoft.clarity.insights.InsightsHelpVideosFragmentKt
import com.microsoft.clarity.utils.AppUtils
import com.microsoft.clarity.utils.DialogUtils
import org.json.JSONException

class InsightsHelpVideosActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: InsightsHelpVideosBinding
    var errorDialog: Dialog? = null
    /**
     * Filled by loadInsights and handed to the fragment at position 0; the next four lists go to
     * positions 1 to 4 in the order they are declared.
     */
    val playerInsights = ArrayList<YoutubeVideoModel>()
    val preMatchInsights = ArrayList<YoutubeVideoModel>()
    val postMatchInsights = ArrayList<YoutubeVideoModel>()
    val tournamentInsights = ArrayList<YoutubeVideoModel>()
    val groundInsights = ArrayList<YoutubeVideoModel>()
    /**
     * Null until setupViews runs; showTabVideos does nothing while it is null.
     */
    private var pagerAdapter: FilterPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InsightsHelpVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()

        // When offline, loadInsights is passed to setupRetryButton as its action instead of being
        // called now. Either way setupViews has already run, so pagerAdapter exists when the
        // response is handled.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.swipeLayout, {
                loadInsights()
            })
        } else {
            loadInsights()
        }
    }

    /** The menu's FAQs open the insights FAQs (InsightsFaqsActivity). */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_insights_help, menu)
        // Returning true makes the inflated menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> AppUtils.finishActivity(this@InsightsHelpVideosActivityKt)
            R.id.action_insights_faqs -> startActivity(Intent(this, InsightsFaqsActivity::class.java))
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * tab!! throws on a null tab. Setting currentItem keeps the pager in step with a tapped tab,
     * and showTabVideos hands that tab its list again, so a tab gets videos that loaded after it
     * was first shown.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.viewPager.currentItem = tab!!.position
        showTabVideos(tab.position)
    }

    /**
     * The whole title is covered by a span holding the font object, then passed to the action bar.
     * AppUtils.setActionBarTitle receives it as a plain string. Before setSupportActionBar runs,
     * supportActionBar is null and the plain title goes to super.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val myTypeface = androidx.core.content.res.ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            val newTitle = SpannableString(title)
            newTitle.setSpan(myTypeface, 0, newTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.setTitle(newTitle)
            AppUtils.setActionBarTitle(newTitle.toString(), this.supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * The lists are appended to and never cleared here, so each call adds to what they already
     * hold. A missing or empty array leaves its list unchanged.
     */
    private fun loadInsights() {
        ApiClient.enqueue("get-notifications-settings", NorviRex.apiService.getInsightsHelpVideos(AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2), object : ApiCallback() {
            override fun onResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // The progress bar is hidden first, on both error and success.
                binding.progressBar.visibility = View.GONE
                // On error a message is shown and nothing is parsed, so every tab keeps what it
                // had.
                error?.let {
                    DialogUtils.showErrorMessage(this@InsightsHelpVideosActivityKt, error.message)
                    com.microsoft.clarity.xl.e.b("err $error")
                    AppUtils.dismissProgress(errorDialog)
                } ?: run {
                    // baseResponse!! throws if the callback gets neither an error nor a response.
                    val response = baseResponse!!.jsonObject
                    com.microsoft.clarity.xl.e.b("getAllRounds $response")
                    // A JSONException stops parsing partway. Lists filled before it keep their
                    // items, and showTabVideos(0) is skipped.
                    try {
                        val gson = Gson()
                        val playerInsightsJsonArray = response.optJSONArray("PLAYER_INSIGHTS")
                        // Example: an array of 3 objects adds 3 models to playerInsights in array
                        // order, each mapped by Gson from the object's JSON text.
                        if (playerInsightsJsonArray != null && playerInsightsJsonArray.length() > 0) {
                            for (i in 0 until playerInsightsJsonArray.length()) {
                                val entityDetails = playerInsightsJsonArray.getJSONObject(i)
                                val videoModel = gson.fromJson(entityDetails.toString(), YoutubeVideoModel::class.java)
                                playerInsights.add(videoModel)
                            }
                        }

                        val preMatchInsightsJsonArray = response.optJSONArray("PRE_MATCH_INSIGHTS")
                        if (preMatchInsightsJsonArray != null && preMatchInsightsJsonArray.length() > 0) {
                            for (i in 0 until preMatchInsightsJsonArray.length()) {
                                val entityDetails = preMatchInsightsJsonArray.getJSONObject(i)
                                val videoModel = gson.fromJson(entityDetails.toString(), YoutubeVideoModel::class.java)
                                preMatchInsights.add(videoModel)
                            }
                        }

                        val postMatchInsightsJsonArray = response.optJSONArray("POST_MATCH_INSIGHTS")
                        if (postMatchInsightsJsonArray != null && postMatchInsightsJsonArray.length() > 0) {
                            for (i in 0 until postMatchInsightsJsonArray.length()) {
                                val entityDetails = postMatchInsightsJsonArray.getJSONObject(i)
                                val videoModel = gson.fromJson(entityDetails.toString(), YoutubeVideoModel::class.java)
                                postMatchInsights.add(videoModel)
                            }
                        }

                        val tournamentInsightsJsonArray = response.optJSONArray("TOURNAMENT_INSIGHTS")
                        if (tournamentInsightsJsonArray != null && tournamentInsightsJsonArray.length() > 0) {
                            for (i in 0 until tournamentInsightsJsonArray.length()) {
                                val entityDetails = tournamentInsightsJsonArray.getJSONObject(i)
                                val videoModel = gson.fromJson(entityDetails.toString(), YoutubeVideoModel::class.java)
                                tournamentInsights.add(videoModel)
                            }
                        }

                        val groundInsightsJsonArray = response.optJSONArray("GROUND_INSIGHTS")
                        if (groundInsightsJsonArray != null && groundInsightsJsonArray.length() > 0) {
                            for (i in 0 until groundInsightsJsonArray.length()) {
                                val entityDetails = groundInsightsJsonArray.getJSONObject(i)
                                val videoModel = gson.fromJson(entityDetails.toString(), YoutubeVideoModel::class.java)
                                groundInsights.add(videoModel)
                            }
                        }

                        // Only tab 0 is filled here. Other tabs get their lists when onTabSelected
                        // runs for them.
                        showTabVideos(0)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun showTabVideos(position: Int) {
        // A null fragment for the position also ends the call, through the elvis return below.
        if (pagerAdapter == null) return
        val fragment = pagerAdapter!!.getFragment(position) ?: return
        // Each of the five fragments added in setupViews is an InsightsHelpVideosFragmentKt, so
        // the cast holds for those positions.
        val insightsHelpVideosFragment = fragment as InsightsHelpVideosFragmentKt
        // A position outside 0 to 4 matches no branch, and no list is set.
        when (position) {
            0 -> insightsHelpVideosFragment.setVideos(playerInsights)
            1 -> insightsHelpVideosFragment.setVideos(preMatchInsights)
            2 -> insightsHelpVideosFragment.setVideos(postMatchInsights)
            3 -> insightsHelpVideosFragment.setVideos(tournamentInsights)
            4 -> insightsHelpVideosFragment.setVideos(groundInsights)
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_cricinsights_help_videos)

        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Page swipes move the tab indicator through this listener, and tab taps come back to
        // onTabSelected.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.visibility = View.VISIBLE

        // The value 5 is passed along with exactly five addFragment calls. The order of those
        // calls decides which list each position receives in showTabVideos.
        pagerAdapter = FilterPagerAdapter(supportFragmentManager, 5)
        pagerAdapter!!.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_player_insights))
        pagerAdapter!!.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_pre_match_insights))
        pagerAdapter!!.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_past_match_insights))
        pagerAdapter!!.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_tournament_insights))
        pagerAdapter!!.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_ground_insights))
        // The tabs are filled once the adapter is set on the next line, because setupWithViewPager
        // also watches for adapter changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = pagerAdapter
        // The offscreen limit equals the page count, so all five pages are created and kept
        // instead of being destroyed when scrolled away.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.count
    }
}
