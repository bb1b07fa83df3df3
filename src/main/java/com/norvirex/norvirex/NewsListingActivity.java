/*
 * onCreate sets up a two-page pager of NewsFragment pages, each told its list position through a
 * "position" argument. The pageLoaded flags make loadPage call each page's loadNews at most once.
 * Page 0 starts flagged, so only page 1 is ever loaded from here. That happens either when its tab
 * is selected or when the intent's "position" opens the screen on it.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.w8.g1;

/**
 * The news of a city ("cityId") and the international news, one NewsFragment tab each (list
 * position 0 and 1); "position" is the tab to open. The first tab loads itself; the other loads
 * the first time it is shown.
 */
public class NewsListingActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    public TabLayout tabLayout;
    public ViewPager pager;
    public g1 pagerAdapter;
    /**
     * Indexed by page position; true once loadNews has been called from here, or from the start
     * for page 0.
     */
    public final boolean[] pageLoaded = new boolean[]{true, false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_listing);
        setTitle(R.string.cricket_news);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tabLayout = findViewById(R.id.tabLayoutNews);
        pager = findViewById(R.id.pagerNews);

        pagerAdapter = new g1(getSupportFragmentManager(), 2);
        pagerAdapter.x(new NewsFragment(), pageArguments(0), getString(R.string.local_news));
        pagerAdapter.x(new NewsFragment(), pageArguments(1), getString(R.string.international));
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(pagerAdapter.e());
        tabLayout.setupWithViewPager(pager);
        tabLayout.addOnTabSelectedListener(this);

        // Only a positive position moves the pager. The post waits until the pager has set up its
        // pages, and a value past the last page is dropped by loadPage's range check.
        final int position = getIntent().getIntExtra("position", 0);
        if (position > 0) {
            pager.post(new Runnable() {
                @Override
                public void run() {
                    // setCurrentItem can already trigger onTabSelected and load the page; the
                    // loadPage after it is then stopped by the flag.
                    pager.setCurrentItem(position);
                    loadPage(position);
                }
            });
        }
    }

    public final Bundle pageArguments(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        return bundle;
    }

    public final void loadPage(int position) {
        // Turns away out-of-range positions and second loads; page 0 always returns here, because
        // its flag starts true.
        if (position < 0 || position >= pageLoaded.length || pageLoaded[position]) {
            return;
        }
        Fragment f = pagerAdapter.y(position);
        // The flag is set only once the page has a view, so a page selected before its view exists
        // can still load on a later selection.
        if (f instanceof NewsFragment && f.getView() != null) {
            pageLoaded[position] = true;
            ((NewsFragment) f).loadNews(null, null, false);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        loadPage(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
