package com.microsoft.clarity.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The pages of a story, each added with its arguments; the same as {@link ViewPagerAdapter}.
 */
public class StoryPagerAdapter extends ViewPagerAdapter {

    public StoryPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, tabCount);
    }
}
