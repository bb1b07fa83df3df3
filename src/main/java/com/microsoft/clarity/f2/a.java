package com.microsoft.clarity.f2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * AndroidX's PagerAdapter under the short names the adapters override: {@link #e()} the page
 * count, {@link #j} whether a view is a page's, {@link #i} makes a page, {@link #b} removes one.
 */
public abstract class a extends PagerAdapter {

    public abstract int e();

    public abstract boolean j(View view, Object object);

    public abstract Object i(ViewGroup container, int position);

    /** Removes the page's view from the pager. */
    public void b(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return e();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return j(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return i(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        b(container, position, object);
    }
}
