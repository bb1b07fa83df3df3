package com.microsoft.clarity.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The tabs' pages of a screen; the same as {@link FilterPagerAdapter}.
 */
public class ViewPagerAdapter extends FilterPagerAdapter {

    public ViewPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, tabCount);
    }
}
