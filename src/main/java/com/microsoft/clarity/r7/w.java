package com.microsoft.clarity.r7;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.TournamentFragment;

/**
 * The tournaments tab of My Cricket (and of an association's screen): the matches tab's tabs
 * (MatchesContainerFragment) with the user's tournaments (list "position" from this fragment's
 * arguments, 0 when none) and all tournaments (list 2) as pages. Short names as My Cricket and the
 * pages call them: E loads the page on screen the first time, A reloads it, B stops the pending
 * requests, C selects a tab, I shows a page's filter count, u slides the tabs away and H brings
 * them back.
 */
public class w extends MatchesContainerFragment {

    @Override
    public void addPages() {
        int myPosition = getArguments() != null ? getArguments().getInt("position", 0) : 0;
        pagerAdapter.x(new TournamentFragment(), pageArguments(myPosition), getString(R.string.menu_my_tournaments).toUpperCase());
        pagerAdapter.x(new TournamentFragment(), pageArguments(2), getString(R.string.all_tournaments).toUpperCase());
    }

    public final Bundle pageArguments(int position) {
        Bundle bundle = pageArguments();
        bundle.putInt("position", position);
        return bundle;
    }

    @Override
    public void loadPage(int position) {
        Fragment f = pagerAdapter == null ? null : pagerAdapter.y(position);
        if (f instanceof TournamentFragment && f.getActivity() != null && f.getView() != null) {
            ((TournamentFragment) f).refreshIfVisible();
        }
    }

    @Override
    public void openCurrentFilter() {
        Fragment f = pagerAdapter.y(pager.getCurrentItem());
        if (f instanceof TournamentFragment) {
            ((TournamentFragment) f).openFilter();
        }
    }

    @Override
    public void pauseTabs() {
        com.microsoft.clarity.d7.a.a("get_tournament");
    }

    public void E() {
        loadData(0);
    }

    public void A() {
        refreshCurrentTab();
    }

    public void B() {
        pauseTabs();
    }

    public void C(int position) {
        selectTab(position);
    }

    public void I(int filterCount) {
        updateFilterCount(filterCount);
    }

    public void u() {
        hideViews();
    }

    public void H() {
        showViews();
    }
}
