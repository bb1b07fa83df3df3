/*
 * Shows a list of either quizzes or polls, chosen once in onCreate from an intent extra or,
 * failing that, from the last path segment of the intent's data URI. A two-tab TabLayout and the
 * ViewPager in binding.k are kept in step through listeners both ways, with g1 as the pager
 * adapter. Tab fragments are configured lazily: loadTabFragment fetches the fragment for a
 * position, gives it its list kind and the isQuiz flag, and caches it so it is set up only once.
 * rebuildTabs clears that cache, replaces the adapter and reconfigures the current tab after a
 * delay.
 */
package com.norvirex.norvirex.quiz

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.google.android.material.tabs.TabLayout
import androidx.core.content.res.ResourcesCompat
import com.microsoft.clarity.k8.f
import com.microsoft.clarity.o7.x3
import com.microsoft.clarity.w8.g1
import com.microsoft.clarity.z6.v

class AllQuizPollActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: x3
    private var pagerAdapter: g1? = null
    /**
     * Set once in onCreate before setupTabs, then passed to every fragment that loadTabFragment
     * configures.
     */
    private var isQuiz: Boolean = true
    /**
     * A null field means that tab has not been configured yet; rebuildTabs resets both fields to
     * null.
     */
    private var attemptedFragment: f? = null
    private var nonAttemptedFragment: f? = null


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = x3.c(layoutInflater)
        setContentView(binding.b())
        setSupportActionBar(binding.p)

        // The extra takes priority over the data URI. With a data URI ending in "quiz" the screen
        // shows quizzes; any other last segment, or no data at all, gives polls.
        if (getIntent().hasExtra("extra_is_quiz")) {
            val bundle: Bundle? = getIntent().extras
            isQuiz = bundle?.get("extra_is_quiz") as Boolean
        } else {
            val wonId: String? = getIntent().getData()?.lastPathSegment
            isQuiz = wonId == "quiz"
        }

        // Assigning title goes through the setTitle override below, so the chosen string gets the
        // custom font.
        if (isQuiz) {
            title = getString(R.string.title_quizzes_activity)
        } else {
            title = getString(R.string.title_polls_activity)
        }


        // The action bar exists here because setSupportActionBar ran above; the !! calls would
        // throw otherwise.
        supportActionBar!!.setElevation(0f)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        setupTabs()


        // Theme colors are applied only when an app config is available.
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            applyThemeColors(
                this,
                NorviRex.getInstance().getYourAppConfig().colorPrimary,
                NorviRex.getInstance().getYourAppConfig().colorPrimaryDark
            )
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow reuses the back-press logic, and the superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The splash screen is started only when v.y2 returns true for this activity; RESULT_OK is
        // set in every case before v.P runs.
        if (v.y2(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        setResult(Activity.RESULT_OK)
        v.P(this)
    }

    /**
     * SET UP TABS
     */
    fun setupTabs() {
        binding.i.b().visibility = View.GONE
        binding.o.addTab(
            binding.o.newTab().setText(v.H0(this, R.string.title_on_going))
        )
        binding.o.addTab(
            binding.o.newTab().setText(v.H0(this, R.string.title_attempted))
        )
        binding.o.tabGravity = TabLayout.GRAVITY_FILL
        // Sized by tabCount, which is 2 after the two addTab calls above.
        pagerAdapter = g1(
            supportFragmentManager,
            binding.o.tabCount
        )
        pagerAdapter?.z()?.add(f())
        // Swipes update the selected tab through this listener, and tab selection moves the pager
        // in onTabSelected.
        binding.k.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.o))
        binding.k.adapter = pagerAdapter
        binding.o.addOnTabSelectedListener(this)

        binding.o.visibility = View.GONE

        // The first tab is configured 500 ms after the adapter is attached instead of right away.
        Handler().postDelayed({ openFirstTab() }, 500)
    }

    private fun openFirstTab() {
        loadTabFragment(0)
    }

    private fun openTabDelayed(currentPos: Int) {
        loadTabFragment(currentPos)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The pager moves first, then that position's fragment is configured if it has not been
        // already.
        binding.k.currentItem = tab!!.getPosition()

        loadTabFragment(tab.getPosition())
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Position 0 gets the "nonattempted" kind and position 1 gets "attempted"; other positions are
     * ignored. If y(pos) returns null, the field stays null and the next call tries again.
     */
    fun loadTabFragment(pos: Int) {
        when (pos) {
            0 -> if (nonAttemptedFragment == null) {
                nonAttemptedFragment = pagerAdapter!!.y(pos) as f?
                nonAttemptedFragment?.f0(
                    "nonattempted",
                    isQuiz
                )
            }

            1 -> if (attemptedFragment == null) {
                attemptedFragment = pagerAdapter!!.y(pos) as f?
                attemptedFragment?.f0(
                    "attempted",
                    isQuiz
                )
            }

            else -> {
            }
        }
    }

    fun rebuildTabs() {

        nonAttemptedFragment = null
        attemptedFragment = null

        // Captured before the adapter is replaced so the same page can be restored. For example,
        // on the attempted tab currentPos is 1, and after 500 ms loadTabFragment(1) configures a
        // fresh "attempted" fragment.
        val currentPos = binding.k.currentItem

        pagerAdapter = g1(
            supportFragmentManager,
            binding.o.tabCount
        )
        pagerAdapter?.z()?.add(f())
        pagerAdapter?.z()?.add(f())
        binding.k.adapter = pagerAdapter
        Handler().postDelayed({ openTabDelayed(currentPos) }, 500)
        binding.k.currentItem = currentPos
    }

    /**
     * Shows the title in the action bar with the custom font.
     */
    override fun setTitle(title: CharSequence?) {
        // Without a support action bar, the platform title is used without the font span.
        if (supportActionBar != null) {
            val spannable = SpannableString(title)
            val robotoBold = ResourcesCompat.getFont(
                applicationContext, R.font.roboto_slab_regular
            )
            spannable.setSpan(
                robotoBold, 0, spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.setTitle(spannable)
            v.M(spannable.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }
}
