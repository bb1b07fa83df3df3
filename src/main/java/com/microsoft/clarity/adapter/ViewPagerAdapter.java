package com.microsoft.clarity.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The tabs' pages of a screen; {@link FilterPagerAdapter}, with pages added with their arguments.
 */
public class ViewPagerAdapter extends FilterPagerAdapter {

    public ViewPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, tabCount);
    }

    /** Adds the page with its arguments. */
    public void addFragment(Fragment fragment, Bundle arguments, String title) {
        fragment.setArguments(arguments);
        addFragment(fragment, title);
    }
}
