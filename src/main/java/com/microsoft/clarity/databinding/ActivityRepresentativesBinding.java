/*
 * Binds the representatives screen. The constructor finds the toolbar, tabs and pager by id and
 * wraps the empty view in the EmptyView holder that ActivitySelectPlayersBinding declares.
 * inflate() and bind() both end in that constructor.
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
 * View binding of activity_representatives (RepresentativesActivity, an organizer's representatives
 * in tabs): the toolbar, the group tabs, their pages and the included empty view.
 */
public final class ActivityRepresentativesBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Reuses the holder type from ActivitySelectPlayersBinding, so a change to that holder also
     * changes what this screen exposes.
     */
    public final ActivitySelectPlayersBinding.EmptyView viewEmpty;

    private ActivityRepresentativesBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        // The empty view is found in this tree first, then given to that holder to search inside.
        this.viewEmpty = new ActivitySelectPlayersBinding.EmptyView(root.findViewById(R.id.viewEmpty));
    }

    public static ActivityRepresentativesBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_representatives, null, false));
    }

    public static ActivityRepresentativesBinding bind(View root) {
        return new ActivityRepresentativesBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
