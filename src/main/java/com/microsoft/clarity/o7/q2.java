package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_player_match_detail (PlayerMatchDetailActivity, a player's innings in
 * a match): the root, the pager, its batting/bowling tabs and the toolbar.
 */
public final class q2 {
    private final LinearLayout a;
    public final ViewPager f;
    public final TabLayout g;
    public final Toolbar h;

    private q2(View root) {
        this.a = (LinearLayout) root;
        this.f = root.findViewById(R.id.pagerPlayerMatch);
        this.g = root.findViewById(R.id.tabLayoutPlayerMatch);
        this.h = root.findViewById(R.id.toolbar);
    }

    public static q2 c(LayoutInflater inflater) {
        return a(inflater.inflate(R.layout.activity_player_match_detail, null, false));
    }

    public static q2 a(View root) {
        return new q2(root);
    }

    public LinearLayout b() {
        return a;
    }
}
