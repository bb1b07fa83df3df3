package com.microsoft.clarity.r7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.w8.g1;
import com.norvirex.norvirex.MatchesLiveFragment;
import com.norvirex.norvirex.MatchesMyMatchesFragment;
import com.norvirex.norvirex.R;

/**
 * The matches tab of My Cricket (and of an association's screen): the user's own matches, the
 * live matches and the matches of the players the user follows, one page each. The tab row slides
 * away while a page's list scrolls down and comes back when it scrolls up; a filter count set by a
 * page shows beside the tabs and opens that page's filter. Pages get this fragment's arguments
 * ("association_id"). The tournaments tab (w) is these tabs with its own pages.
 */
public class MatchesContainerFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    public static final int PAGE_MY_MATCHES = 0;
    public static final int PAGE_LIVE = 1;
    public static final int PAGE_FOLLOWING = 2;

    public TabLayout tabLayout;
    public ViewPager pager;
    public View layTabs;
    public TextView tvFilterCount;
    public g1 pagerAdapter;
    public int selectedTab = 0;
    public int filterCount = 0;
    public boolean loaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_cricket_tabs, container, false);
        tabLayout = view.findViewById(R.id.tabLayoutChild);
        pager = view.findViewById(R.id.pagerChild);
        layTabs = view.findViewById(R.id.layTabs);
        tvFilterCount = view.findViewById(R.id.tvFilterCount);

        pagerAdapter = new g1(getChildFragmentManager(), 3);
        addPages();
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(pagerAdapter.e());
        tabLayout.setupWithViewPager(pager);
        tabLayout.addOnTabSelectedListener(this);
        tvFilterCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCurrentFilter();
            }
        });
        return view;
    }

    public void addPages() {
        pagerAdapter.x(new MatchesMyMatchesFragment(), pageArguments(), getString(R.string.title_my_matches).toUpperCase());
        pagerAdapter.x(new MatchesLiveFragment(), pageArguments(), getString(R.string.fr_live_matches_title).toUpperCase());
        pagerAdapter.x(new MatchesMyMatchesFragment(), pageArguments(), getString(R.string.following).toUpperCase());
    }

    public final Bundle pageArguments() {
        Bundle bundle = new Bundle();
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            bundle.putString("association_id", getArguments().getString("association_id"));
        }
        return bundle;
    }

    /**
     * Loads the page on screen (My Cricket calls this the first time the tab is seen, and again
     * when the streamer filter changes).
     */
    public void loadData(int isStreamerFilter) {
        loaded = true;
        loadPage(pager == null ? selectedTab : pager.getCurrentItem());
    }

    /**
     * Reloads the page on screen.
     */
    public void refreshCurrentTab() {
        loadPage(pager == null ? selectedTab : pager.getCurrentItem());
    }

    public void loadPage(int position) {
        if (pagerAdapter == null) {
            return;
        }
        Fragment f = pagerAdapter.y(position);
        if (f == null || f.getActivity() == null || f.getView() == null) {
            return;
        }
        if (f instanceof MatchesMyMatchesFragment && position == PAGE_FOLLOWING) {
            ((MatchesMyMatchesFragment) f).showFollowingMatches();
        } else if (f instanceof MatchesMyMatchesFragment) {
            ((MatchesMyMatchesFragment) f).reloadMatches();
        } else if (f instanceof MatchesLiveFragment) {
            MatchesLiveFragment live = (MatchesLiveFragment) f;
            if (!live.fetching) {
                live.loadMatches(live.cityIds, live.ballTypes, live.matchFormats, null, null, true, false);
            }
        }
    }

    /**
     * Stops the pages' pending match requests while another My Cricket tab is shown.
     */
    public void pauseTabs() {
        com.microsoft.clarity.d7.a.a("get_matches");
    }

    public void selectTab(int position) {
        selectedTab = position;
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    public void openCurrentFilter() {
        Fragment f = pagerAdapter.y(pager.getCurrentItem());
        if (f instanceof MatchesMyMatchesFragment) {
            ((MatchesMyMatchesFragment) f).openFilter();
        } else if (f instanceof MatchesLiveFragment) {
            ((MatchesLiveFragment) f).filterClicked();
        }
    }

    /**
     * Shows the number of filters a page has applied beside the tabs (hidden at 0).
     */
    public void updateFilterCount(int filterCount) {
        this.filterCount = filterCount;
        if (tvFilterCount == null) {
            return;
        }
        if (filterCount > 0) {
            tvFilterCount.setVisibility(View.VISIBLE);
            tvFilterCount.setText(getString(R.string.filter) + " (" + filterCount + ")");
        } else {
            tvFilterCount.setVisibility(View.GONE);
        }
    }

    public void hideViews() {
        if (layTabs != null) {
            layTabs.animate().translationY(-layTabs.getHeight()).setDuration(200).start();
        }
    }

    public void showViews() {
        if (layTabs != null) {
            layTabs.animate().translationY(0).setDuration(200).start();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTab = tab.getPosition();
        showViews();
        if (loaded) {
            loadPage(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
