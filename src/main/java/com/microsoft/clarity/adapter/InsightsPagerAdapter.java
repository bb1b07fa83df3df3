package com.microsoft.clarity.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The tabs' pages of a screen; the same as {@link FilterPagerAdapter}.
 */
public class InsightsPagerAdapter extends FilterPagerAdapter {

    public InsightsPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, tabCount);
    }
}
