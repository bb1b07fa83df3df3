/*
 * Runs a tabbed filter screen. Five FilterModel lists come in through the launching intent's
 * extras, and each one is given to its own FilterFragment3 page. onCreate must read the extras
 * before setupViewPager runs, because the pages are built from those lists. Pressing apply puts
 * the activity's five lists into a result intent under the same keys with RESULT_OK. The reset
 * views and the reset menu item each walk every page and clear its selection. Back closes the
 * screen without setting any result.
 */
package com.norvirex.norvirex.filter

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.google.android.material.tabs.TabLayout
import com.microsoft.clarity.o7.d2
import com.microsoft.clarity.p7.j
import com.microsoft.clarity.w8.g1
import com.microsoft.clarity.z6.v

class FilterAutoScheduleActivity : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener,
    com.microsoft.clarity.b7.b {
    var pagerAdapter: g1? = null
    var teams: java.util.ArrayList<FilterModel>? = java.util.ArrayList()
    var locations: java.util.ArrayList<FilterModel>? = java.util.ArrayList()
    var grounds: java.util.ArrayList<FilterModel>? = java.util.ArrayList()
    var dateTime: java.util.ArrayList<FilterModel>? = java.util.ArrayList()
    var groups: java.util.ArrayList<FilterModel>? = java.util.ArrayList()
    lateinit var binding: d2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = d2.c(layoutInflater)
        setContentView(binding.b())

        ButterKnife.bind(this)
        setSupportActionBar(binding.t)
        supportActionBar!!.elevation = 0.0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "Filter "
        binding.n.b().visibility = View.GONE



        // extras!! requires the activity to be started with extras. Every key must also map to a
        // list: a missing key makes the field null, and then the !! in setupViewPager throws
        // NullPointerException.
        teams = intent.extras!!.getParcelableArrayList("teams")
        locations = intent.extras!!.getParcelableArrayList("extra_location")
        grounds = intent.extras!!.getParcelableArrayList("extraGroundList")
        groups = intent.extras!!.getParcelableArrayList("extra_groups")
        dateTime = intent.extras!!.getParcelableArrayList("extra_date_times")


        binding.s.tabGravity = TabLayout.GRAVITY_FILL
        // This check only brings up the no-internet view; the code goes on to set up the pager
        // either way.
        if (!v.A2(this)) {
            showNoInternetView(R.id.layoutNoInternet, R.id.mainLayoutForTab)
        }
        binding.c.visibility = View.VISIBLE
        binding.c.setOnClickListener(this)

        binding.h.text = getString(R.string.reset_all)
        binding.m.visibility = View.VISIBLE

        // onClick chooses its branch by view id, so these views must carry one of the ids it
        // matches, or a click does nothing.
        binding.h.setOnClickListener(this)
        binding.m.setOnClickListener(this)

        // Initialize Filter Adapter
        setupViewPager()

    }


    /**
     * The order of the x calls sets the page order: teams, grounds, groups, date and time, then
     * locations. Each bundle's position is whatever pagerAdapter.e() returns just before that
     * fragment is added.
     */
    fun setupViewPager() {
        val numberOfTabs = binding.s.tabCount
        pagerAdapter = g1(supportFragmentManager, numberOfTabs)
        var filterFragment = FilterFragment3.factory.create(teams!!)
        pagerAdapter?.x(filterFragment, createFilterBundle(j.TEAMS, pagerAdapter?.e()!!), getString(R.string.title_teams))

        filterFragment = FilterFragment3.factory.create(grounds!!)
        pagerAdapter?.x(filterFragment, createFilterBundle(j.GROUND, pagerAdapter?.e()!!), getString(R.string.grounds))

        filterFragment = FilterFragment3.factory.create(groups!!)
        pagerAdapter?.x(filterFragment, createFilterBundle(j.GROUP, pagerAdapter?.e()!!), getString(R.string.groups_title))

        filterFragment = FilterFragment3.factory.create(dateTime!!)
        pagerAdapter?.x(filterFragment, createFilterBundle(j.DATE_TIME, pagerAdapter?.e()!!), getString(R.string.date_time))

        filterFragment = FilterFragment3.factory.create(locations!!)
        pagerAdapter?.x(filterFragment, createFilterBundle(j.LOCATION, pagerAdapter?.e()!!), getString(R.string.locations))

        // offscreenPageLimit is the number of pages kept on each side of the current one instead
        // of being destroyed; here it comes from the same e() call after all five pages are added.
        binding.r.offscreenPageLimit = pagerAdapter?.e()!!
        binding.s.setupWithViewPager(binding.r)
        binding.r.adapter = pagerAdapter
        binding.r.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.s))
        binding.s.addOnTabSelectedListener(this)


    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Moves the pager to the tapped tab's index. This lines up with page order because
        // setupWithViewPager builds the tabs from the same adapter.
        binding.r.currentItem = tab.getPosition()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {


    }

   /**
    * Finishes without calling super or setResult, so the caller receives RESULT_CANCELED and no
    * lists come back. v.c2(this) runs first, as it does in the apply branch.
    */
   override fun onBackPressed() {
       v.c2(this)

       finish()
       overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
   }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnApplyFilter -> {
                v.c2(this)

                val `in` = Intent()
                // The keys here match the ones onCreate reads, so the caller can read each list
                // back under the name it passed in.
                `in`.putParcelableArrayListExtra("extraGroundList", grounds)
                `in`.putParcelableArrayListExtra("teams", teams)
                `in`.putParcelableArrayListExtra("extra_groups", groups)
                `in`.putParcelableArrayListExtra("extra_location", locations)
                `in`.putParcelableArrayListExtra("extra_date_times", dateTime)
                setResult(RESULT_OK, `in`)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }

            // The reset button and the reset layout share this branch and do the same thing.
            R.id.btnResetFilter ,R.id.layReset-> {

                resetFilters()
            }
        }
    }

    override fun e1() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            // After resetting, control still falls through to super.onOptionsItemSelected, as it
            // does for home. The method returns the superclass's result.
            R.id.action_reset -> {

               resetFilters()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the arguments paired with each page: the filter type as a Serializable under
     * filterType and the given position under position.
     */
    fun createFilterBundle(filterType: j, position: Int): Bundle {
        val args = Bundle()
        args.putSerializable("filterType", filterType)
        args.putInt("position", position)
        return args
    }

    /**
     * Does nothing until setupViewPager has created pagerAdapter. A page is skipped when the
     * lookup gives null or its adapter is still null. A non-null page that is not a
     * FilterFragment3 throws ClassCastException at the cast.
     */
    fun resetFilters() {

        if (pagerAdapter != null) {
            val noOfTabs = pagerAdapter!!.e()

            for (i in 0 until noOfTabs) {
                val fagment = pagerAdapter!!.y(i) as FilterFragment3?
                if (fagment?.adapter != null) {
                    fagment.clearSelection()
                }
            }
        }
    }

    /**
     * Walks TabLayout's own view tree. Its first child is taken as the strip of tabs, each tab as
     * a LinearLayout, and each tab's child at index 1 as its TextView. If that layout does not
     * match, the exception is only printed and the tab is left as it was. Active tabs get
     * shape_active_tab as a bottom drawable; all others get shape_normal_tab.
     */
    fun updateTabIndicator(position: Int, isActive: Boolean) {

        com.microsoft.clarity.xl.e.b("position $position And isActive $isActive")

        try {
            val layout = binding.s.getChildAt(0) as LinearLayout
            val tab = layout.getChildAt(position) as LinearLayout

            val tabTextView = tab.getChildAt(1) as TextView
            if (isActive) {
                tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab)

            } else {
                tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab)

            }
            tabTextView.compoundDrawablePadding = v.y(this, 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
