/*
 * Shows one player's innings in a two-page pager, with batting at position 0 and bowling at
 * position 1, each page an m3 fragment. onCreate reads isBatsman and match_id from the intent. It
 * builds the pager through setupViewPager, either at once or from the retry button when v.A2
 * returns false, and only the direct path then opens the page matching isBatsman. A tab selection
 * goes through onTabSelected into showTabFragment, which calls T2 on the page held in selectedTab
 * and then B3 on the new one. onResume and onStop make the same B3 and T2 calls on the current
 * page.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.l8.m3;
import com.microsoft.clarity.o7.q2;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.v;

/**
 * In this activity, we are showing the detail of single player innings, including his batting and bowling.
 */
public final class PlayerMatchDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public q2 binding;

    public g1 pagerAdapter;
    public final String wagonWheelFilter = "filterWagonWheel";
    public final String runTypesFilter = "filterTypesOfRuns";

    /**
     * Position of the last page passed to showTabFragment; it stays -1 until then, which keeps
     * pauseCurrentTab from doing anything.
     */
    public int selectedTab = -1;

    public int matchId;
    /**
     * Cached pages for positions 0 and 1, filled lazily by showTabFragment from the adapter rather
     * than kept from setupViewPager.
     */
    public m3 battingFragment;
    public m3 bowlingFragment;
    /**
     * Defaults to true, but onCreate overwrites it, giving false when the intent has no extras or
     * no isBatsman flag.
     */
    public boolean isBatsman = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = q2.c(getLayoutInflater());
        setContentView(binding.b());

        setSupportActionBar(binding.h);
        // Show the Up button in the action bar.
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setElevation(0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.innings_insights));

        Bundle extras = getIntent().getExtras();
        isBatsman = extras != null && extras.getBoolean("isBatsman");
        Intent intent = getIntent();
        // A missing intent or missing extras gives match 0, and that 0 is still sent in the event
        // below.
        matchId = intent != null && intent.getExtras() != null ? intent.getExtras().getInt("match_id") : 0;

        // On the retry path only setupViewPager runs, so no page is opened through showTabFragment
        // and isBatsman is not passed to either fragment.
        if (!v.A2(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.lnrMainData, view -> setupViewPager());
        } else {
            setupViewPager();
            // showTabFragment passes isBatsman only to a fragment that is already added, which is
            // why the first selection waits 500 ms after the pager is set up; for example,
            // isBatsman false picks position 1.
            new Handler().postDelayed(() -> {
                showTabFragment(!isBatsman ? 1 : 0);
                binding.f.setCurrentItem(!isBatsman ? 1 : 0);
            }, 500);

        }

        // Failures in the event call are printed and ignored, so onCreate still completes.
        try {
            q.a(this)
                    .b(
                            "player_innings_insights",
                            "matchId",
                            String.valueOf(matchId)
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setupViewPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter gets the tab count before any page is added; the two v calls below add the
        // pages, and their order fixes batting at 0 and bowling at 1, the positions that
        // showTabFragment and the pause and resume methods switch on.
        pagerAdapter =
                new g1(fragmentManager, binding.g.getTabCount());
        binding.g.setTabMode(TabLayout.MODE_FIXED);

        if (pagerAdapter != null) {
            m3 fragmentCrickHero = new m3();
            pagerAdapter.v(fragmentCrickHero, getString(R.string.batting));
        }
        if (pagerAdapter != null) {
            m3 fragmentCrickHero = new m3();
            pagerAdapter.v(fragmentCrickHero, getString(R.string.bowling));
        }

        // Keeps the tab strip in step with swipes, so a swipe also ends in onTabSelected.
        binding.f.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(
                        binding.g
                )
        );
        binding.f.setAdapter(pagerAdapter);
        binding.f.setOffscreenPageLimit(pagerAdapter.e());

        // This activity is registered as the tab listener, so a tab selection reaches onTabSelected and then
        // showTabFragment.
        binding.g.addOnTabSelectedListener(this);
        binding.g.setupWithViewPager(binding.f);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCurrentTab();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseCurrentTab();
    }

    /**
     * Calls B3 on the page the pager shows now, read from the pager rather than from selectedTab;
     * only positions 0 and 1 qualify, and a missing adapter or any exception leaves nothing done.
     */
    public final void resumeCurrentTab() {
        try {
            if (binding.f.getCurrentItem() > -1) {
                Fragment fragment = pagerAdapter != null ? pagerAdapter.y(binding.f.getCurrentItem()) : null;
                if (fragment instanceof m3 && binding.f.getCurrentItem() == 0) {
                    ((m3) fragment).B3();
                } else if (fragment instanceof m3 && binding.f.getCurrentItem() == 1) {
                    ((m3) fragment).B3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls T2 on the page recorded in selectedTab; it does nothing before the first selection or
     * when the adapter is missing, and exceptions are printed and ignored.
     */
    public final void pauseCurrentTab() {
        try {
            if (selectedTab > -1) {
                Fragment fragment = pagerAdapter != null ? pagerAdapter.y(selectedTab) : null;
                if (fragment instanceof m3 && selectedTab == 0) {
                    ((m3) fragment).T2();
                } else if (fragment instanceof m3 && selectedTab == 1) {
                    ((m3) fragment).T2();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTabFragment(tab.getPosition());
    }

    public final void showTabFragment(int tabPosition) {
        // This must run before selectedTab is reassigned, or T2 would reach the incoming page
        // instead of the one being left.
        pauseCurrentTab();
        selectedTab = tabPosition;

        switch (tabPosition) {
            case 0:
                // The fragment is fetched again until it is added, and only the first visit that
                // finds it added passes isBatsman to it. Later visits make only the B3 call.
                if (battingFragment == null || !battingFragment.isAdded()) {
                    battingFragment = (m3) pagerAdapter.y(tabPosition);
                    if (battingFragment != null && battingFragment.isAdded()) {
                        battingFragment.W2(isBatsman);
                        battingFragment.B3();
                    }

                } else {
                    battingFragment.B3();
                }
                break;
            case 1:
                // Unlike position 0, a fragment fetched while not yet added is still cached, so it
                // is never fetched again and X2 is not called; later visits make only the B3 call.
                if (bowlingFragment == null) {
                    bowlingFragment = (m3) pagerAdapter.y(tabPosition);
                    if (bowlingFragment != null && bowlingFragment.isAdded()) {
                        bowlingFragment.X2(isBatsman);
                        bowlingFragment.B3();
                    }

                } else {
                    bowlingFragment.B3();
                }
                break;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
