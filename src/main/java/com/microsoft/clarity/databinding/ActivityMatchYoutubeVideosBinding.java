/*
 * Ties the match-videos screen's views to one object. The constructor finds the toolbar, tabs,
 * pager and tab container by id and wraps the included "no connection" view in its own
 * LayoutNoInternetBinding. inflate() and bind() both reach that constructor.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_match_youtube_videos (MatchYoutubeVideosActivity, a match's video
 * streams): the toolbar, the official/unofficial tabs and their pager, the layout holding them and
 * the included "no connection" block.
 */
public final class ActivityMatchYoutubeVideosBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LinearLayout mainLayoutForTab;
    /**
     * A nested binding, so the no-connection views are reached through it rather than through this
     * class's fields.
     */
    public final LayoutNoInternetBinding layoutNoInternet;

    private ActivityMatchYoutubeVideosBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.mainLayoutForTab = root.findViewById(R.id.mainLayoutForTab);
        // The include is found by its id in this tree and then handed to
        // LayoutNoInternetBinding.bind, which builds its own lookups.
        this.layoutNoInternet = LayoutNoInternetBinding.bind(root.findViewById(R.id.layoutNoInternet));
    }

    public static ActivityMatchYoutubeVideosBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_match_youtube_videos, null, false));
    }

    public static ActivityMatchYoutubeVideosBinding bind(View root) {
        return new ActivityMatchYoutubeVideosBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
