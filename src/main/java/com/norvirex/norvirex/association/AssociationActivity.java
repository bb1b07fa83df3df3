/*
 * Hosts four association lists in a ViewPager tied to a tab strip, opening on the page the intent
 * names. The adapter records each page's fragment in the fragments array as it is created or
 * restored, and loadTab reads that array, so a page's fragment gets its position only when its
 * page is selected or shown first, and only once it is attached and has a view.
 */
package com.norvirex.norvirex.association;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

/**
 * The cricket associations in four tabs: state (position 0), district (1), ICC (2) and other (3), each
 * an AssociationFragment that lists the associations of its position, loaded when its tab is shown. The
 * "position" extra picks the tab shown first.
 */
public class AssociationActivity extends BaseActivity {
    /**
     * The tab count comes from this array's length, which also sizes the fragments array and the
     * offscreen page limit.
     */
    private static final int[] TAB_TITLES = {R.string.association_tab_state, R.string.association_tab_district,
            R.string.association_tab_icc, R.string.association_tab_other};

    public ViewPager pager;
    public TabLayout tabLayout;
    /**
     * Indexed by page position and filled by the adapter; an entry is null until that page's
     * fragment exists.
     */
    public final AssociationFragment[] fragments = new AssociationFragment[TAB_TITLES.length];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_association);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0f);
        }
        setTitle(getString(R.string.cricket_associations));

        pager = findViewById(R.id.pagerAssociation);
        tabLayout = findViewById(R.id.tabLayoutAssociation);
        // A limit equal to the page count keeps every page's fragment attached while swiping, so
        // the array entries keep pointing at live fragments.
        pager.setOffscreenPageLimit(TAB_TITLES.length);
        // With this behaviour only the visible page's fragment reaches the resumed state; the
        // others stay started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                AssociationFragment fragment = new AssociationFragment();
                Bundle args = new Bundle();
                args.putInt("position", position);
                fragment.setArguments(args);
                fragments[position] = fragment;
                return fragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After a configuration change the fragment manager hands back the restored
                // fragment without calling getItem, so the array is refreshed here too; otherwise
                // its entries would stay null or point at the old fragments.
                AssociationFragment fragment = (AssociationFragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        });
        tabLayout.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadTab(position);
            }
        });

        // An out-of-range extra is ignored and the pager stays on page 0; for example 5 or -1 both
        // open the state tab.
        int position = getIntent().getIntExtra("position", 0);
        if (position >= 0 && position < TAB_TITLES.length) {
            pager.setCurrentItem(position);
        }
        // Page 0 raises no selection event, and an early one would find no fragment view yet, so
        // the first page is loaded after the pager has laid out its pages.
        pager.post(() -> loadTab(pager.getCurrentItem()));
    }

    /** A tab's fragment loads only on open at position 1; the others load when their tab is shown. */
    public void loadTab(int position) {
        AssociationFragment fragment = fragments[position];
        // Skips a page whose fragment is missing, detached or has no view yet; nothing retries it
        // until its page is selected again.
        if (fragment != null && fragment.isAdded() && fragment.getView() != null) {
            fragment.setPosition(position);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
