/*
 * onCreateView builds a three-page pager, each page a new MatchesFragmentHomeChild with its own
 * copy of the association id, and ties the TabLayout to it. Pages are not filled when they are
 * created. onViewCreated posts a load of the current page, and each tab selection calls loadPage
 * for that page, which calls applyFilters with the page index plus one as its first argument. Both
 * the floating button and the register text call onCreateClick on a NewsFeedActivity host; under
 * any other host they do nothing.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.w8.g1;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

/**
 * The matches screen of the home: live (page 0), upcoming (page 1) and past (page 2) matches,
 * one MatchesFragmentHomeChild each (its tab 1, 2 and 3). A page loads when its tab is selected;
 * the start-a-match bar and button start a match from the home screen. Pages get this fragment's
 * arguments ("association_id").
 */
public class MatchesFragmentHome extends Fragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.lnrTop)
    LinearLayout lnr_top;
    @BindView(R.id.btnRegister)
    TextView btnRegister;

    public g1 pagerAdapter;
    /**
     * Stays "-1" when no arguments, or no association_id string, are passed.
     */
    public String associationId = "-1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_home, container, false);
        ButterKnife.bind(this, view);
        // The null check and the getString default both leave associationId at "-1" when no id is
        // given.
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
        }
        // The collapsing toolbar is kept hidden on this screen.
        collapsing_toolbar.setVisibility(View.GONE);

        pagerAdapter = new g1(getChildFragmentManager(), 3);
        // Each page gets its own Bundle from pageArguments, so no two pages share one arguments
        // object.
        pagerAdapter.x(new MatchesFragmentHomeChild(), pageArguments(), getString(R.string.fr_live_matches_title).toUpperCase());
        pagerAdapter.x(new MatchesFragmentHomeChild(), pageArguments(), getString(R.string.upcoming_matches).toUpperCase());
        pagerAdapter.x(new MatchesFragmentHomeChild(), pageArguments(), getString(R.string.past_matches).toUpperCase());
        viewPager.setAdapter(pagerAdapter);
        // The limit is set from pagerAdapter.e(). loadPage acts only on pages whose view already
        // exists.
        viewPager.setOffscreenPageLimit(pagerAdapter.e());
        tabLayoutMatches.setupWithViewPager(viewPager);
        // setupWithViewPager already links tabs and pages; this listener adds the loading on
        // selection.
        tabLayoutMatches.addOnTabSelectedListener(this);

        // One listener for both the floating button and the register text, so the two behave the
        // same.
        View.OnClickListener startMatch = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null activity also fails instanceof, so a tap after detaching does nothing.
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).onCreateClick();
                }
            }
        };
        fabStartMatch.setOnClickListener(startMatch);
        btnRegister.setOnClickListener(startMatch);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted so that it runs after the first layout, when the pager has created its pages;
        // called directly here, loadPage would find no page view and skip.
        view.post(new Runnable() {
            @Override
            public void run() {
                loadPage(viewPager.getCurrentItem());
            }
        });
    }

    public final Bundle pageArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("association_id", associationId);
        return bundle;
    }

    /**
     * Example: position 1 (upcoming) calls applyFilters(2, associationId, null, null). A page with
     * no view yet is skipped without notice.
     */
    public final void loadPage(int position) {
        Fragment f = pagerAdapter.y(position);
        if (f instanceof MatchesFragmentHomeChild && f.getView() != null) {
            ((MatchesFragmentHomeChild) f).applyFilters(position + 1, associationId, null, null);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Runs on every selection with no loaded flag, so coming back to a tab repeats its load.
        loadPage(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does not reload it.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
