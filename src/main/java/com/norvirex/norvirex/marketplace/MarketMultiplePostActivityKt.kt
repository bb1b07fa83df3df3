/*
 * Shows the market place post detail fragments, one per id passed in the intent, as pages the user
 * swipes through, starting from a chosen index. onCreate inflates the layout and then runs three
 * steps in order. setupPager builds the adapter from the ids and calls scheduleSwipeHelp.
 * registerPageListener attaches a page listener, and setupClickListeners wires the tap on
 * binding.e. Back and the home button both end the screen with RESULT_OK.
 */
package com.norvirex.norvirex.marketplace;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.BaseActivity;
import com.microsoft.clarity.o7.w1;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

class MarketMultiplePostActivityKt : BaseActivity() {

    private lateinit var binding: w1
    private var source = ""
    private var tag = ""
    var currentPage = 1
    private var searchQuery: String = ""
    private var pagerAdapter: g1? = null

    /**
     * Defaults to an empty list, so when the intent has no "market_place_ids" extra the loop in
     * setupPager adds no pages.
     */
    private var marketPlaceIds: ArrayList<Int>? = ArrayList()
    var position = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = w1.c(layoutInflater)
        val view = binding.b()
        setContentView(view)

        setupPager()
        registerPageListener()
        setupClickListeners()
    }

    private fun setupPager() {
        if (intent.hasExtra("market_place_ids")) {
            marketPlaceIds = intent.extras?.get("market_place_ids") as ArrayList<Int>?
        }

        if (intent.hasExtra("position")) {
            position = intent.extras?.getInt("position", 0) ?: 0
        }

        pagerAdapter = g1(supportFragmentManager, 0)

        // Pages are added in id order, so page i shows the post for marketPlaceIds[i]; with ids
        // [10, 11, 12] and position 2, the screen opens on the post for id 12.
        for (i in 0 until marketPlaceIds!!.size) {
            pagerAdapter?.v(
                MarketPlacePostDetailFragmentKt.newInstance(marketPlaceIds!![i]),
                ""
            )
        }

        binding.h.adapter = pagerAdapter

        // The jump to the starting page runs 500 ms after the adapter is set and passes false, so
        // the pager moves there without a scroll animation.
        Handler().postDelayed({
            binding.h.setCurrentItem(position, false)
        }, 500)

        scheduleSwipeHelp()
    }

    private fun setupClickListeners() {
        // The view that scheduleSwipeHelp makes visible is hidden again when it is tapped.
        binding.e.setOnClickListener {
            binding.e.visibility = View.GONE
        }
    }

    private fun registerPageListener() {
        binding.h.addOnPageChangeListener(PageChangeListener())
    }

    // Shows the swipe hint until it has been seen once
    private fun scheduleSwipeHelp() {
        val prefs = r.f(this, b.m)!!
        // Returns at once when the flag is already true, so the hint is not scheduled again.
        if (prefs.d("pref_kay_post_swipe_help", false)) return

        try {
            Handler().postDelayed({
                binding.e.visibility = View.VISIBLE

                // Any exception from v.s3 is swallowed here so that the flag below is still
                // written.
                try {
                    v.s3(this, binding.b, "https://media.example/android_resources/swipe_hand_right_to_left.json")
                } catch (e: Exception) {
                    /* ignore */
                }

                // The flag is written inside the delayed callback, so if that callback never runs,
                // the hint is scheduled again on the next visit.
                r.f(this, b.m)!!.n("pref_kay_post_swipe_help", true)
            }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(position: Int) {
        }

        override fun onPageSelected(state: Int) {
        }
    }

    override fun onBackPressed() {
        // Sets RESULT_OK with no data before v.P; super.onBackPressed is not called.
        setResult(Activity.RESULT_OK)
        v.P(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button goes through onBackPressed, so it reports the same result as back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onStop() {
        com.microsoft.clarity.d7.a.a("getMatchQuickInsights")
        super.onStop()
    }
}
