package com.microsoft.clarity.r7;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.w8.g1;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;
import com.norvirex.norvirex.matches.MyTeamsFragment;

/**
 * The teams tab of My Cricket: the user's teams (page 0), the opponents they played (page 1) and
 * the teams around them (page 2), one MyTeamsFragment each. A page loads the first time it is
 * shown. Short names as its callers use them: O loads the page on screen, I stops the pending
 * requests, J selects a tab, z is the page on screen, w opens team creation, A is the scroll
 * listener that slides the tab row away while a list scrolls down, C brings the tab row back.
 */
public class t extends Fragment implements TabLayout.OnTabSelectedListener {

    public static final int PAGE_MY_TEAMS = 0;
    public static final int PAGE_OPPONENTS = 1;
    public static final int PAGE_AROUND_YOU = 2;

    public TabLayout tabLayout;
    public ViewPager pager;
    public View layTabs;
    public g1 pagerAdapter;
    public final boolean[] pageLoaded = new boolean[3];
    public boolean loaded = false;

    public com.microsoft.clarity.a7.e scrollListener = new com.microsoft.clarity.a7.e() {
        @Override
        public void a() {
            if (layTabs != null) {
                layTabs.animate().translationY(-layTabs.getHeight()).setDuration(200).start();
            }
        }

        @Override
        public void b() {
            C();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_cricket_tabs, container, false);
        tabLayout = view.findViewById(R.id.tabLayoutChild);
        pager = view.findViewById(R.id.pagerChild);
        layTabs = view.findViewById(R.id.layTabs);

        pagerAdapter = new g1(getChildFragmentManager(), 3);
        pagerAdapter.v(new MyTeamsFragment(), getString(R.string.fr_my_teams).toUpperCase());
        pagerAdapter.v(new MyTeamsFragment(), getString(R.string.title_opponent).toUpperCase());
        pagerAdapter.v(new MyTeamsFragment(), getString(R.string.fr_teams_around_you).toUpperCase());
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(pagerAdapter.e());
        tabLayout.setupWithViewPager(pager);
        tabLayout.addOnTabSelectedListener(this);
        return view;
    }

    public void O() {
        loaded = true;
        loadPage(z());
    }

    public final void loadPage(int position) {
        if (pagerAdapter == null || position < 0 || position >= pageLoaded.length || pageLoaded[position]) {
            return;
        }
        Fragment f = pagerAdapter.y(position);
        if (!(f instanceof MyTeamsFragment) || f.getActivity() == null || f.getView() == null) {
            return;
        }
        pageLoaded[position] = true;
        MyTeamsFragment teams = (MyTeamsFragment) f;
        if (position == PAGE_AROUND_YOU) {
            teams.showAroundYouTeams();
        } else {
            teams.loadOpponentTeams(position == PAGE_OPPONENTS);
        }
    }

    public void I() {
        com.microsoft.clarity.d7.a.a("my_team");
    }

    public void J(int position) {
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    public int z() {
        return pager == null ? 0 : pager.getCurrentItem();
    }

    /**
     * Opens the teams screen where a new team is made.
     */
    public void w() {
        Intent intent = new Intent(getActivity(), MyMatchTeamSelection.class);
        intent.putExtra("MainActivity", true);
        intent.putExtra("activity_title", getString(R.string.title_teams));
        startActivity(intent);
        com.microsoft.clarity.z6.v.e(getActivity(), true);
    }

    public RecyclerView.OnScrollListener A() {
        return scrollListener;
    }

    public void C() {
        if (layTabs != null) {
            layTabs.animate().translationY(0).setDuration(200).start();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        C();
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
