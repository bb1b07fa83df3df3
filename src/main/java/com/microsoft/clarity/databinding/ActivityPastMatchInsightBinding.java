/*
 * Binds the past-match insights screen. bind() finds each view by id, casts it, and wraps the
 * loading include in its own LayoutLoadingBinding before the constructor stores them all. The
 * one-argument inflate() delegates to the three-argument one with no parent, which in turn calls
 * bind(), so every path ends in bind().
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_past_match_insight (PastMatchInsightActivityKT): the toolbar, the loading state, the batting/bowling/fielding tabs and their pager, the content box and the sample banner.
 */
public final class ActivityPastMatchInsightBinding {
    private final LinearLayout root;
    public final Toolbar toolbar;
    public final LayoutLoadingBinding loadingLayout;
    public final TabLayout tabLayout;
    public final FrameLayout contentLayout;
    public final ViewPager viewPager;
    /**
     * Typed as the app's TextView class from com.norvirex.android.view, not the platform one.
     */
    public final TextView sampleBanner;

    private ActivityPastMatchInsightBinding(LinearLayout root, Toolbar toolbar, LayoutLoadingBinding loadingLayout, TabLayout tabLayout, FrameLayout contentLayout, ViewPager viewPager, TextView sampleBanner) {
        this.root = root;
        this.toolbar = toolbar;
        this.loadingLayout = loadingLayout;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.sampleBanner = sampleBanner;
    }

    public static ActivityPastMatchInsightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so the layout root gets that parent's layout
     * params; attaching is left to addView, which runs only when attachToParent is true. A null
     * parent with attachToParent true throws NullPointerException at addView.
     */
    public static ActivityPastMatchInsightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_past_match_insight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the root to be a LinearLayout. The loading include is found by id and passed to
     * LayoutLoadingBinding.bind.
     */
    public static ActivityPastMatchInsightBinding bind(View root) {
        return new ActivityPastMatchInsightBinding((LinearLayout) root,
                (Toolbar) root.findViewById(R.id.toolbar),
                LayoutLoadingBinding.bind(root.findViewById(R.id.loadingLayout)),
                (TabLayout) root.findViewById(R.id.tabLayout),
                (FrameLayout) root.findViewById(R.id.contentLayout),
                (ViewPager) root.findViewById(R.id.viewPager),
                (TextView) root.findViewById(R.id.sampleBanner));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
