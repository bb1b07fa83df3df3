package com.microsoft.clarity.w8;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The filter screen's pages: one TournamentFilterFragment a tab (status, location, ball type,
 * category, as the screen added them), each told its tab through "position". The page is named
 * by its class so that the pager builds apart from it; v(i) finds the page of a tab.
 */
public class r1 extends g1 {

    public static final String PAGE_CLASS = "com.norvirex.norvirex.tournament.TournamentFilterFragment";

    public Context context;

    public r1(Context context, FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, tabCount);
        this.context = context;
        for (int i = 0; i < tabCount; i++) {
            Fragment page = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), PAGE_CLASS);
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
