/*
 * Wraps the help videos screen: inflate inflates without a parent and delegates to bind, which
 * finds the progress bar, toolbar, tab bar and pager under the LinearLayout root and stores them
 * as fields.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_insights_help_videos (InsightsHelpVideosActivityKt): the root, the
 * progress, the toolbar, the tabs and the pager of video lists.
 */
public final class InsightsHelpVideosBinding {
    private final LinearLayout root;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    /**
     * tabLayout and viewPager are only exposed side by side here; linking them, for example with
     * TabLayout.setupWithViewPager, is the caller's job.
     */
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private InsightsHelpVideosBinding(LinearLayout root, ProgressBar progressBar, Toolbar toolbar, TabLayout tabLayout,
            ViewPager viewPager) {
        this.root = root;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static InsightsHelpVideosBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_insights_help_videos, null, false));
    }

    public static InsightsHelpVideosBinding bind(View root) {
        // The cast targets the AndroidX Toolbar, not android.widget.Toolbar, so the layout must
        // declare that class or this throws ClassCastException.
        return new InsightsHelpVideosBinding((LinearLayout) root, (ProgressBar) root.findViewById(R.id.progressBar),
                (Toolbar) root.findViewById(R.id.toolbar), (TabLayout) root.findViewById(R.id.tabLayout),
                (ViewPager) root.findViewById(R.id.viewPager));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
