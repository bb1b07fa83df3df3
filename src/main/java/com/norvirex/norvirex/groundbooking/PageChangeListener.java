/*
 * Implements ViewPager.OnPageChangeListener with all three callbacks empty, so registering it
 * leaves paging unchanged.
 */
package com.norvirex.norvirex.groundbooking;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPixel) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
