/*
 * Shows past-match insights in three tabs (batting, bowling, fielding), each backed by a fragment
 * held in a ViewPager adapter, with the tab bar and the pager kept in step by listeners in both
 * directions. onCreate calls setupViews, which reads the match id, pro status, sample flag and
 * source from the intent, builds the tabs and fragments, and picks the starting tab. On each tab
 * switch the screen pauses the previous fragment, loads bowling or fielding data the first time
 * that tab is chosen, logs an analytics event and resumes the new fragment. onResume and onStop
 * drive the same resume and pause pair.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.google.android.material.tabs.TabLayout
import com.microsoft.clarity.analytics.AnalyticsTracker
import com.microsoft.clarity.databinding.ActivityPastMatchInsightBinding
import com.microsoft.clarity.adapter.InsightsPagerAdapter
import com.microsoft.clarity.utils.AppUtils

class PastMatchInsightActivityKT : BaseActivity(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: ActivityPastMatchInsightBinding
    /**
     * Created in setupViews, so the non-null assertions used elsewhere need setupViews to have run
     * first.
     */
    var pagerAdapter: InsightsPagerAdapter? = null
    /**
     * Cached the first time tab 1 is selected; while it is null, bowling data has not been
     * requested, so loadData runs once per activity.
     */
    var bowlingFragment: InsightsFragment? = null
    var fieldingFragment: PastMatchFieldingInsightsFragment? = null
    var isSample = false
    var selectedTab = 0
    /**
     * Position recorded at the last tab selection, so pauseCurrentFragment can find the fragment
     * being left.
     */
    var currentTab = 0
    var isPro = true
    var tabName: String = ""
    var matchId: Int? = 0
    var source: String? = ""

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }



    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        // Runs before currentTab is updated, so it pauses the old tab's fragment, not the new one.
        pauseCurrentFragment()
        currentTab = tab.position

        // Example: the first tap on Bowling gives position 1 with a null cache, so fragment 1 is
        // cast, cached and loaded; later taps skip it. Batting (position 0) never triggers a load
        // here.
        if (tab.position == 1 && bowlingFragment == null) {
            if (pagerAdapter!!.getFragment(tab.position) != null) {
                bowlingFragment = pagerAdapter!!.getFragment(tab.position) as InsightsFragment
                bowlingFragment?.loadData()
            }
        } else if (tab.position == 2 && fieldingFragment == null) {
            if (pagerAdapter!!.getFragment(tab.position) != null) {
                fieldingFragment = pagerAdapter!!.getFragment(tab.position) as PastMatchFieldingInsightsFragment
                fieldingFragment?.loadData()
            }
        }

        // A null tab text or a tracker error is caught and printed, so the resume below still
        // runs.
        try {
            AnalyticsTracker.getInstance(this).track(
                    "pro_past_match_insights_activity", "tabName", tab.text!!.toString().uppercase(), "matchId", matchId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Uses the pager's current item, already set from this tab above.
        resumeCurrentFragment()
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Reports RESULT_OK to the caller and closes through AppUtils instead of the default back
     * handling.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        AppUtils.closeScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityPastMatchInsightBinding.inflate(layoutInflater)

        setContentView(binding.root)
        AnalyticsTracker.getInstance(this)

        setSupportActionBar(binding.toolbar)
        title = getString(R.string.title_match_insight, "(Past)")

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Needs the binding to be inflated and the action bar to be set up first.
        setupViews()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up button closes the screen the same way as back, but the call still falls
                // through to super's result.
                setResult(RESULT_OK)
                AppUtils.closeScreen(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        resumeCurrentFragment()
    }

    override fun onStop() {
        super.onStop()
        pauseCurrentFragment()
    }

    /**
     * Matches the extra without regard to case, e.g. "Bowling" gives 1. A missing or unknown name
     * leaves selectedTab as it was, which is 0 unless changed.
     */
    fun getInitialTabIndex(): Int {
        if (intent.hasExtra("extra_selected_tab_name")) {
            val tabTitle = intent.extras?.getString("extra_selected_tab_name", "")

            if (tabTitle.equals("batting", true)) {
                selectedTab = 0
            } else if (tabTitle.equals("bowling", true)) {
                selectedTab = 1
            } else if (tabTitle.equals("fielding", true)) {
                selectedTab = 2
            }
        }

        return selectedTab
    }

    fun setupViews() {

        // Defaults to 0 when the intent has no match id.
        matchId = intent.getIntExtra("match_id", 0)
        // Logged-out users are never pro; otherwise the user's isPro value must convert to 1.
        isPro =
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    false
                } else {
                    NorviRex.getInstance().currentUser.isPro.toInt() == 1
                }

        binding.loadingLayout.root.visibility = View.GONE

        binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(
                        getString(
                                R.string.batting
                        )
                )
        )
        binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(
                        getString(
                                R.string.bowling
                        )
                )
        )
        binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(
                        getString(R.string.fielding)
                )
        )
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        val tabsCount = binding.tabLayout.tabCount

        pagerAdapter = InsightsPagerAdapter(supportFragmentManager, tabsCount)
        // The order of adds must match the tab order (0 batting, 1 bowling, 2 fielding), because
        // other methods cast getFragment(1) and getFragment(2) to these types.
        pagerAdapter?.getFragments()?.add(MatchBattingInsightFragment())
        pagerAdapter?.getFragments()?.add(InsightsFragment())
        pagerAdapter?.getFragments()?.add(PastMatchFieldingInsightsFragment())

        // Swiping the pager selects the matching tab, and the listener added below turns tab taps
        // into page changes.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        // Keeps all three pages alive, so cached fragments and their timers are not destroyed when
        // the user leaves them.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.count
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.addOnTabSelectedListener(this)

        // Sample mode shows the banner and adds 36dp of bottom padding so the banner does not
        // cover the content. It also rebuilds the options menu now that isSample is set.
        if (intent.hasExtra("isSample") && intent.extras!!.getBoolean("isSample", false)) {
            isSample = intent.extras!!.getBoolean("isSample", false)
            invalidateOptionsMenu()

            binding.sampleBanner.visibility = View.VISIBLE
            binding.contentLayout.setPadding(0, 0, 0, AppUtils.dpToPx(this, 36))
        } else {
            binding.sampleBanner.visibility = View.GONE
            binding.contentLayout.setPadding(0, 0, 0, 0)
        }

        // Tapping the sample banner finishes the activity.
        binding.sampleBanner.setOnClickListener {
            onBackClick(it)
        }

        if (intent.hasExtra("pro_from_tag")) {
            source = intent.extras!!.getString("pro_from_tag")
        }

        // Set after the listeners are attached, so a non-zero start tab can flow through the page
        // and tab listeners.
        binding.viewPager.currentItem = getInitialTabIndex()


        try {
            AnalyticsTracker.getInstance(this).track(
                    "pro_past_match_insights_activity", "matchId", matchId.toString(), "source", source
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the plan chooser and tags the request so the target screen knows it came from this
     * nudge.
     */
    fun openChooseProPlan() {
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "PAST_MATCH_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    /**
     * Each fragment type has its own pause hook. Errors are printed rather than thrown, so
     * lifecycle callbacks keep running.
     */
    fun pauseCurrentFragment() {
        try {
            if (currentTab > -1) {
                val fragment = pagerAdapter?.getFragment(currentTab)
                if (fragment is MatchBattingInsightFragment) {
                    fragment.pauseInsights()
                } else if (fragment is InsightsFragment) {
                    fragment.trackTimeSpent()
                } else if (fragment is PastMatchFieldingInsightsFragment) {
                    fragment.stopTimer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showBowlingScore(matchScoreModel: MatchScoreModel) {
        // Relies on index 1 being the InsightsFragment added in setupViews.
        val fragment = pagerAdapter!!.getFragment(1) as InsightsFragment
        fragment.bindMatchScore(matchScoreModel)
    }

    /**
     * Works like pauseCurrentFragment but reads the pager's item instead of currentTab. Batting
     * resumes its insights, while bowling and fielding restart their timers.
     */
    fun resumeCurrentFragment() {
        try {
            if (binding.viewPager.currentItem > -1) {
                val fragment = pagerAdapter?.getFragment(binding.viewPager.currentItem)
                if (fragment is MatchBattingInsightFragment) {
                    fragment.resumeInsights()
                } else if (fragment is InsightsFragment) {
                    fragment.startTimer()
                } else if (fragment is PastMatchFieldingInsightsFragment) {
                    fragment.startTimer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
