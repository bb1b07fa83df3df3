package com.microsoft.clarity.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The tabs' pages of the tournament officials screen; the same as {@link FilterPagerAdapter}.
 */
public class OfficialsPagerAdapter extends FilterPagerAdapter {

    public OfficialsPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, tabCount);
    }
}
