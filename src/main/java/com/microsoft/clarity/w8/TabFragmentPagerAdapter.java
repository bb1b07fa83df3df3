package com.microsoft.clarity.w8;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The tab pager of {@link g1} under the readable names some screens use.
 */
public class TabFragmentPagerAdapter extends g1 {

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, tabCount);
    }

    /**
     * Adds a page with its tab title; see {@link g1#v}.
     */
    public void addFragment(Fragment fragment, String title) {
        v(fragment, title);
    }

    /**
     * The page the pager has put up at position, or null while it has not (yet) done so; see
     * {@link g1#y}.
     */
    public Fragment getFragment(int position) {
        return y(position);
    }
}
