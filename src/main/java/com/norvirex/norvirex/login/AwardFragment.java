/*
 * Shows a player's awards in two pager tabs, matches and tournaments, each backed by an
 * AwardListFragment. applyFilters stores the filter values, clears both cached tab fragments and
 * calls setupTabs. The first setupTabs call builds the adapter, tabs and listeners and schedules
 * loading of tab 0, while later calls reload only the visible tab. Selecting a tab restyles its
 * custom view and calls loadTabFragment, which hands the stored filters and that tab's award list
 * to the fragment once, until the next applyFilters. The views bound in onCreateView must exist
 * before setupTabs or applyFilters runs.
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AwardModel;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.w8.g1;

import java.util.ArrayList;
import java.util.List;

public class AwardFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    /**
     * Cached per-tab fragments; null means the current filters have not yet been delivered to that
     * tab.
     */
    public AwardListFragment matchListFragment, tournamentListFragment;
    public g1 pagerAdapter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.cardTop)
    CardView cardTop;

    /**
     * This class only reads these lists, passing each to its tab's fragment.
     */
    public List<AwardModel> tournamentAwards = new ArrayList<>(), matchAwards = new ArrayList<>();
    public String matchType;
    public String seriesFilter;
    public String groundFilter;
    public int sortType;
    public String extraFilter;
    public int playerId;
    public String toDate;
    public String fromDate;
    public String filterText;
    public String teamFilter;

    public AwardFragment() {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The custom view may be null, in which case restyling is skipped; when present it must
        // contain the title view.
        View v = tab.getCustomView();
        if (v != null) {
            v.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView txt_tab_title = v.findViewById(R.id.tvTabText);
            txt_tab_title.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView txt_tab_title = view.findViewById(R.id.tvTabText);
            txt_tab_title.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            // Padding is in pixels and is set only here; unselecting a tab does not reset it.
            txt_tab_title.setPadding(10, 10, 10, 10);
        }

        // Loading runs on every selection, but loadTabFragment does nothing for a tab whose
        // fragment is already cached.
        loadTabFragment(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The shared player-stats layout is reused; the tab strip is shown and the top card hidden
        // for this screen.
        View view = inflater.inflate(R.layout.fragment_player_stats, container, false);

        // Binding must happen before the view fields below are used; the returned Unbinder is not
        // kept.
        ButterKnife.bind(this, view);

        tabLayout.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);

        return view;
    }

    // Passes the current filters to the tab's fragment the first time it is shown
    public final void loadTabFragment(int tabPos) {

        // Position 1 is the tournament tab and every other position falls to the match tab.
        if (tabPos == 1) {
            // The cached reference decides whether data is sent. Once it is set, later calls skip
            // init until applyFilters clears it.
            if (tournamentListFragment == null) {
                // The page at index 1 is fetched from the adapter and cast to AwardListFragment.
                tournamentListFragment = (AwardListFragment) pagerAdapter.y(1);
                // If the fragment exists but is not yet attached, it is not cached. init is
                // then retried on a later call for this tab.
                if (tournamentListFragment != null && tournamentListFragment.getActivity() != null) {
                    tournamentListFragment.initPlayer(tournamentAwards, playerId, fromDate, toDate, teamFilter, matchType, seriesFilter, groundFilter, sortType);
                } else {
                    tournamentListFragment = null;
                }

            }
        } else {
            if (matchListFragment == null) {
                matchListFragment = (AwardListFragment) pagerAdapter.y(0);

                if (matchListFragment != null && matchListFragment.getActivity() != null) {

                    matchListFragment.initPlayer(matchAwards, playerId, fromDate, toDate, teamFilter, matchType, seriesFilter, groundFilter, sortType);
                } else {
                    matchListFragment = null;
                }
            }
        }

        // The host is notified after every call, whether or not any fragment received data.
        if (getActivity() instanceof PlayerProfileActivity) {
            ((PlayerProfileActivity) getActivity()).onAwardTabLoaded();
        }
    }

    public final void setupTabs() {
        // The adapter, tabs and listeners are built only once. Later calls only reload the visible
        // tab, so tabs and listeners are never added twice.
        if (pagerAdapter == null) {
            // The adapter is built on the child fragment manager, so its pages belong to this
            // fragment.
            pagerAdapter = new g1(getChildFragmentManager(), 2);

            Bundle b1 = new Bundle();
            // The "matchAward" flag is the only thing that tells the two fragments apart: true for
            // the match tab at index 0, false for the tournament tab at index 1, matching the
            // indexes loadTabFragment uses.
            b1.putBoolean("matchAward", true);
            pagerAdapter.x(new AwardListFragment(), b1, getString(R.string.tab_title_matches));

            Bundle b2 = new Bundle();
            b2.putBoolean("matchAward", false);
            pagerAdapter.x(new AwardListFragment(), b2, getString(R.string.title_tournament));


            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.addOnTabSelectedListener(this);

            // The tab listener is added before the pager is linked, and custom views are set only
            // after setAdapter, when the tabs exist to receive them.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(pagerAdapter.e());
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(pagerAdapter.C(i, getActivity()));
                }
            }

            // The first load is deferred by 500 ms; if page 0 is still not attached then, the
            // match cache stays null and the data is sent the next time that tab is selected.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTabFragment(0);
                }
            }, 500L);

        } else {
            // Only the current page is reloaded here; the other tab gets the new filters when it
            // is next selected, because applyFilters cleared its cache.
            loadTabFragment(viewPager.getCurrentItem());
        }


    }

    public void applyFilters(int playerId, String fromDate, String toDate, String teamFilter, String matchType, String seriesFilter, String groundFilter, int sortType, String extraFilter, String filterText) {

        this.playerId = playerId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.teamFilter = teamFilter;
        this.matchType = matchType;
        this.seriesFilter = seriesFilter;
        this.groundFilter = groundFilter;
        this.sortType = sortType;
        this.extraFilter = extraFilter;
        this.filterText = filterText;
        // Clearing both caches before setupTabs forces the next load of each tab to resend data
        // with the values just stored.
        matchListFragment = null;
        tournamentListFragment = null;
        setupTabs();

    }
}
