/*
 * Hosts three GlobalLeaderBoardFragment pages, created in setupViewPager for d3.BATTING,
 * d3.BOWLING and d3.FIELDING at positions 0, 1 and 2, and pushes this fragment's filters into
 * whichever page is shown. setFilters stores the filters, drops the cached page references and,
 * 500 ms later, picks a tab from a ball-type string. loadTabFragment then either applies the
 * filters to a page fetched through pagerAdapter.y or, if that page is already cached, only calls
 * updateSponsorBanner. Selecting a tab restyles the custom tab views, schedules the same delayed
 * load and sends the tab and filter names to q.a(activity).b. The view-dependent methods read
 * binding, which is set only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.leaderboard

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.google.android.material.tabs.TabLayout
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.o7.c7
import com.microsoft.clarity.w8.d3
import com.microsoft.clarity.w8.g1
import java.util.Locale

/**
 * The fragment is its own TabLayout.OnTabSelectedListener, registered in setupViewPager, so tab
 * changes arrive in onTabSelected and onTabUnselected.
 */
class LeaderBoardFragment2 : Fragment(), TabLayout.OnTabSelectedListener {

    private var pagerAdapter: g1? = null
    /**
     * Cached page references. Null means the next loadTabFragment for that position must apply the
     * filters again, and setFilters resets all three to null.
     */
    private var battingFragment: GlobalLeaderBoardFragment? = null
    private var bowlingFragment: GlobalLeaderBoardFragment? = null
    private var fieldingFragment: GlobalLeaderBoardFragment? = null

    /**
     * Set only in onTabSelected and read only by getCurrentItemCount.
     */
    private var tabIndex = 0
    /**
     * Set through newInstance or setBallType and passed to every applyFilter call; setFilters does
     * not change it.
     */
    private var ballType: String? = null
    /**
     * Each per-tab filter goes only to its own tab's applyFilter, while the year, over, country,
     * state and city filters go to all three tabs.
     */
    private var battingFilter: FilterModel? = null
    private var bowlingFilter: FilterModel? = null
    private var fieldingFilter: FilterModel? = null
    private var yearFilter: FilterModel? = null
    private var overFilter: FilterModel? = null
    private var countryFilter: FilterModel? = null
    private var stateFilter: FilterModel? = null
    private var cityFilter: FilterModel? = null
    private val REQUEST_ADD_PLAYER = 501
    /**
     * Non-null from onCreateView until onDestroyView; readers use safe calls or return early, so a
     * missing view yields default values.
     */
    private var binding: c7? = null
    /**
     * Filled by getCurrentTabBitmap with the shown page's share message; it stays empty when no
     * cached page matched.
     */
    private var title: String? = ""


    companion object {
        /**
         * Stores the ball type that every later applyFilter call receives.
         */
        fun newInstance(ballType: String?): LeaderBoardFragment2 {
            val fragment = LeaderBoardFragment2()
            fragment.setBallType(ballType)
            return fragment
        }
    }

    /**
     * Returns 0 before attachment or when the view binding is gone.
     */
    val currentTabIndex: Int
        get() {
            if (!isAdded) {
                return 0
            }
            return binding?.g?.currentItem ?: 0
        }
    /**
     * Only meaningful right after getCurrentTabBitmap, which sets the title it returns.
     */
    val tabTitle: String?
        get() = title

    fun setBallType(type: String?) {
        ballType = type
    }

    fun setFilters(
        batting: FilterModel?,
        bowling: FilterModel?,
        fielding: FilterModel?,
        year: FilterModel?,
        over: FilterModel?,
        country: FilterModel?,
        state: FilterModel?,
        city: FilterModel?,
        ballType: String?
    ) {
        // Before attachment the whole call is dropped, so none of the filters are kept.
        if (!isAdded) return

        this.battingFilter = batting
        this.bowlingFilter = bowling
        this.fieldingFilter = fielding
        this.yearFilter = year
        this.overFilter = over
        this.countryFilter = country
        this.stateFilter = state
        this.cityFilter = city

        // Clear cached fragments when filters change
        battingFragment = null
        bowlingFragment = null
        fieldingFragment = null
        // The tab choice waits 500 ms; by then the null references make loadTabFragment fetch each
        // page again and apply the new filters. For example, a ballType of "BOWLING" shows
        // position 1 and applies bowlingFilter plus the shared filters, but the argument only
        // picks the tab, and applyFilter still receives the field.
        Handler().postDelayed({
            selectTabFromBallType(ballType)
        }, 500)
    }

    private fun selectTabFromBallType(ballType: String?) {
        // The delayed call can run after the fragment has been detached, so it stops here in that
        // case.
        if (!isAdded) return
        if (ballType.isNullOrEmpty()) {
            // If no ball type is passed, refresh current tab
            val currentTab = binding?.g?.currentItem ?: 0
            loadTabFragment(currentTab)
            return
        }

        // Scenario 1: If ballType passed is BATTING, select first tab
        if (ballType.equals("BATTING", ignoreCase = false)) {
            // loadTabFragment is called here directly rather than left to the tab listener,
            // because onTabReselected does nothing for a tab that was already current.
            binding?.g?.setCurrentItem(0)
            loadTabFragment(0)
        }
        // Scenario 2: If ballType passed is BOWLING, select second tab
        else if (ballType.equals("BOWLING", ignoreCase = false)) {
            binding?.g?.setCurrentItem(1)
            loadTabFragment(1)
        }
        // Scenario 3: If ballType passed is FIELDING, select third tab
        else if (ballType.equals("FIELDING", ignoreCase = false)) {
            binding?.g?.setCurrentItem(2)
            loadTabFragment(2)
        }
        // For any other ball type, keep current tab
        else {
            val currentTab = binding?.g?.currentItem ?: 0
            loadTabFragment(currentTab)
        }
    }

    /**
     * Only cached pages are captured: after setFilters clears the references, a tab that has not
     * been reloaded returns null. Any exception is printed and gives null, leaving title empty.
     */
    fun getCurrentTabBitmap(): Bitmap? {
        // Reset first so a failed or empty capture never leaves an earlier page's message in
        // tabTitle.
        title = ""
        return try {
            when (binding?.g?.currentItem) {
                0 -> battingFragment?.let {
                    val bitmap = it.captureShareImage()
                    title = it.getShareMessage()
                    bitmap
                }

                1 -> bowlingFragment?.let {
                    val bitmap = it.captureShareImage()
                    title = it.getShareMessage()
                    bitmap
                }

                2 -> fieldingFragment?.let {
                    val bitmap = it.captureShareImage()
                    title = it.getShareMessage()
                    bitmap
                }

                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * This reads tabIndex, which onTabSelected keeps in step with the selected tab;
     * getMvpPlayerCount uses the pager's current item instead.
     */
    fun getCurrentItemCount(): Int {
        return try {
            when (this.tabIndex) {
                0 -> {
                    // Each branch fetches the page again through y instead of using the cached
                    // field, so the count does not depend on loadTabFragment having run; a result
                    // that is not a GlobalLeaderBoardFragment counts as 0.
                    val battingFragment =
                        pagerAdapter?.y(this.tabIndex) as? GlobalLeaderBoardFragment
                    battingFragment?.leaderBoardList?.size ?: 0
                }

                1 -> {
                    val bowlingFragment =
                        pagerAdapter?.y(this.tabIndex) as? GlobalLeaderBoardFragment
                    bowlingFragment?.leaderBoardList?.size ?: 0
                }

                2 -> {
                    val fieldingFragment =
                        pagerAdapter?.y(this.tabIndex) as? GlobalLeaderBoardFragment
                    fieldingFragment?.leaderBoardList?.size ?: 0

                }

                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * A null page gives 0, and with no binding the lookup falls back to position 0.
     */
    fun getMvpPlayerCount(): Int {
        val currentFragment =
            pagerAdapter?.y(binding?.g?.currentItem ?: 0) as GlobalLeaderBoardFragment?
        return currentFragment?.mvpPlayerList?.size ?: 0
    }

    /**
     * Runs before setupViewPager in onViewCreated, so binding.n is already visible when its tabs
     * are built.
     */
    private fun initViews() {
        binding?.d?.visibility = View.GONE
        binding?.n?.visibility = View.VISIBLE
        binding?.n?.setBackgroundColor(
            androidx.core.content.ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
    }


    /**
     * Reached from refreshCurrentTab, selectTabFromBallType and the delayed tab selection. A
     * position outside 0 to 2 skips the when block but still notifies the activity.
     */
    fun loadTabFragment(position: Int) {
        when (position) {
            0 -> {
                if (battingFragment == null) {
                    battingFragment =
                        (pagerAdapter!!.y(position) as GlobalLeaderBoardFragment?)?.also {
                            it.applyFilter(
                                ballType, battingFilter, yearFilter,
                                overFilter, countryFilter, stateFilter, cityFilter
                            )
                        }
                } else {
                    battingFragment?.updateSponsorBanner()
                }
            }

            1 -> {
                if (bowlingFragment == null) {
                    bowlingFragment =
                        (pagerAdapter!!.y(position) as GlobalLeaderBoardFragment?)?.also {
                            it.applyFilter(
                                ballType, bowlingFilter, yearFilter,
                                overFilter, countryFilter, stateFilter, cityFilter
                            )
                        }
                } else {
                    bowlingFragment?.updateSponsorBanner()
                }
            }

            2 -> {
                if (fieldingFragment == null) {
                    fieldingFragment =
                        (pagerAdapter!!.y(position) as GlobalLeaderBoardFragment?)?.also {
                            it.applyFilter(
                                ballType, fieldingFilter, yearFilter,
                                overFilter, countryFilter, stateFilter, cityFilter
                            )
                        }
                } else {
                    fieldingFragment?.updateSponsorBanner()
                }
            }
        }

        // The activity is told after every load, cached or not, but only when it is a
        // GlobalLeaderBoardActivityKt.
        activity?.let { act ->
            if (act is GlobalLeaderBoardActivityKt) {
                act.onLeaderBoardTabLoaded()
            }
        }
    }

    private fun setupViewPager() {

        val binding = binding ?: return

        val t = binding.n

        // t.tabCount is read before setupWithViewPager, so it is whatever tab count the layout
        // held at that moment.
        pagerAdapter = g1(
            childFragmentManager,
            t.tabCount
        )
        t.tabMode = TabLayout.MODE_FIXED
        // The order of these three calls matches the positions assumed elsewhere: batting at 0,
        // bowling at 1 and fielding at 2.
        pagerAdapter?.v(
            GlobalLeaderBoardFragment.newInstance(d3.BATTING),
            getString(R.string.batting)
        )
        pagerAdapter?.v(
            GlobalLeaderBoardFragment.newInstance(d3.BOWLING),
            getString(R.string.bowling)
        )
        pagerAdapter?.v(
            GlobalLeaderBoardFragment.newInstance(d3.FIELDING),
            getString(R.string.fielding)
        )

        binding.g.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                t
            )
        )
        binding.g.adapter = pagerAdapter
        binding.g.offscreenPageLimit = pagerAdapter!!.e()

        t.setupWithViewPager(binding.g)
        // Registered after setupWithViewPager, so this fragment's onTabSelected handles the
        // styling, the delayed loading and the event call.
        t.addOnTabSelectedListener(this)

        // Create custom tab views
        for (i in 0 until t.tabCount) {
            // Custom views are set after setupWithViewPager has created the tabs; onTabSelected
            // and onTabUnselected look up R.id.tvTabText inside them.
            val tab = t.getTabAt(i)
            tab?.customView = pagerAdapter?.C(i, requireActivity())

        }
    }

    fun refreshCurrentTab() {
        if (!isAdded) {
            return
        }
        // With no binding, this reloads position 0.
        loadTabFragment(binding?.g?.currentItem ?: 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With binding gone, currentTabIndex returns 0 and getCurrentTabFilterName returns an
        // empty string.
        binding = null
    }

    override fun onStop() {
        com.microsoft.clarity.d7.a.a("get_team_profile")
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = c7.c(inflater, container, false)

        return binding?.b()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        setupViewPager()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // tabIndex is updated together with binding.g's current item so that getCurrentItemCount
        // sees the new position.
        binding?.g?.currentItem = tab.position
        tabIndex = tab.position

        // Loading waits 500 ms, and onTabSelectedDelayed skips it if the fragment is no longer
        // added.
        Handler().postDelayed(Runnable {
            onTabSelectedDelayed(tab)
        }, 500)

        // The selected tab gets the green fill and white text; onTabUnselected restores the gray
        // fill and black_text.
        val view = tab.customView
        if (view != null) {
            val tabLayout =
                view.findViewById(R.id.tvTabText) as TextView
            view.setBackgroundResource(R.drawable.round_corner_green_fill)
            tabLayout.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        }
        // A failure in the event call is printed and ignored, so it cannot interrupt tab
        // selection. The tab text is upper-cased with the default locale, and "career" carries the
        // current tab's own filter name.
        try {
            q.a(activity).b(
                "ch_leaderboard_tab_visit",
                "tabName",
                "${tab.text}".uppercase(Locale.getDefault()),
                "ballType", ballType,
                "year", yearFilter?.name,
                "country", countryFilter?.name,
                "state", stateFilter?.name,
                "city", cityFilter?.name,
                "over", overFilter?.name,
                "career", getCurrentTabFilterName()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun onTabSelectedDelayed(tab: TabLayout.Tab) {

        if (isAdded) {
            loadTabFragment(tab.position)
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val view = tab?.customView
        if (view != null) {
            val tabLayout =
                view.findViewById(R.id.tvTabText) as TextView
            view.setBackgroundResource(R.drawable.round_corner_gray_fill)
            tabLayout.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    requireActivity(),
                    R.color.black_text
                )
            )
        }
    }

    /**
     * Keyed on binding.g's current item. With no binding the result is an empty string, while a
     * missing filter for a valid tab gives null.
     */
    fun getCurrentTabFilterName(): String? {
        return when (binding?.g?.currentItem) {
            0 -> battingFilter?.name
            1 -> bowlingFilter?.name
            2 -> fieldingFilter?.name
            else -> ""
        }
    }

}
