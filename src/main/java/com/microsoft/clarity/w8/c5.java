package com.microsoft.clarity.w8;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The tournaments screen's pages: one TournamentFragment a tab (my tournaments, all, upcoming,
 * following), each told its tab through "position". The page is named by its class so that the
 * pager builds apart from it; v(i) finds the page of a tab.
 */
public class c5 extends g1 {

    public static final String PAGE_CLASS = "com.norvirex.norvirex.tournament.TournamentFragment";

    public c5(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, tabCount);
        for (int i = 0; i < tabCount; i++) {
            Fragment page = fragmentManager.getFragmentFactory().instantiate(c5.class.getClassLoader(), PAGE_CLASS);
            Bundle arguments = new Bundle();
            arguments.putInt("position", i);
            x(page, arguments, null);
        }
    }

    /** The page of the tab at position (the one on screen after a restore). */
    public Fragment v(int position) {
        return u(position);
    }
}
