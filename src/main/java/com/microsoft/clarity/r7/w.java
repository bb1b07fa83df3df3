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
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.TournamentFragment;

/**
 * The tournaments tab of My Cricket (and of an association's screen): the user's tournaments
 * (list "position" from this fragment's arguments, 0 when none) and all tournaments (list 2).
 * The tab row slides away while a list scrolls down (u) and comes back when it scrolls up (H);
 * I shows a page's filter count beside the tabs. Short names as My Cricket calls them: E loads the
 * page on screen the first time, A reloads it, B stops the pending requests, C selects a tab.
 */
public class w extends Fragment implements TabLayout.OnTabSelectedListener {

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

        int myPosition = getArguments() != null ? getArguments().getInt("position", 0) : 0;
        pagerAdapter = new g1(getChildFragmentManager(), 2);
        pagerAdapter.x(new TournamentFragment(), pageArguments(myPosition), getString(R.string.menu_my_tournaments).toUpperCase());
        pagerAdapter.x(new TournamentFragment(), pageArguments(2), getString(R.string.all_tournaments).toUpperCase());
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(pagerAdapter.e());
        tabLayout.setupWithViewPager(pager);
        tabLayout.addOnTabSelectedListener(this);
        tvFilterCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment f = pagerAdapter.y(pager.getCurrentItem());
                if (f instanceof TournamentFragment) {
                    ((TournamentFragment) f).openFilter();
                }
            }
        });
        return view;
    }

    public final Bundle pageArguments(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            bundle.putString("association_id", getArguments().getString("association_id"));
        }
        return bundle;
    }

    public void E() {
        loaded = true;
        A();
    }

    public void A() {
        if (pagerAdapter == null) {
            return;
        }
        Fragment f = pagerAdapter.y(pager.getCurrentItem());
        if (f instanceof TournamentFragment && f.getActivity() != null && f.getView() != null) {
            ((TournamentFragment) f).refreshIfVisible();
        }
    }

    public void B() {
        com.microsoft.clarity.d7.a.a("get_tournament");
    }

    public void C(int position) {
        selectedTab = position;
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    public void I(int filterCount) {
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

    public void u() {
        if (layTabs != null) {
            layTabs.animate().translationY(-layTabs.getHeight()).setDuration(200).start();
        }
    }

    public void H() {
        if (layTabs != null) {
            layTabs.animate().translationY(0).setDuration(200).start();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTab = tab.getPosition();
        H();
        if (loaded) {
            A();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
