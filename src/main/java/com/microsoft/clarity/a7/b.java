package com.microsoft.clarity.a7;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the card pagers: the page in the middle is full size and the pages beside
 * it shrink (and, with fade, grow paler) the further they are from the middle.
 */
public class b implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    private final Context context;
    private final boolean fade;

    public b(Context context, boolean fade) {
        this.context = context;
        this.fade = fade;
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(fade ? 1f - (1f - MIN_ALPHA) * distance : 1f);
        page.setCameraDistance(8000 * context.getResources().getDisplayMetrics().density);
    }
}
