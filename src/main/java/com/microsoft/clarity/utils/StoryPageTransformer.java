package com.microsoft.clarity.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page turn of the stories pager: pages turn like the faces of a cube, each rotated about its
 * edge next to the other page.
 */
public class StoryPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        page.setAlpha(1f);
        page.setPivotX(position < 0 ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}
