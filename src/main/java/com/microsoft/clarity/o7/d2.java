/*
 * Inflates activity_filter_common and binds seven child views around its LinearLayout root. a does
 * every lookup, passes the emptyViewFilter view to k3.a and hands all results to the constructor
 * in a fixed order.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_filter_common (the common filter screen): the root, the apply button,
 * the reset text and its row, the empty view, the pages, their tabs and the toolbar.
 */
public final class d2 {
    private final LinearLayout a;
    public final Button c;
    /**
     * Bound from btnResetFilter but typed as TextView, so only TextView methods are available
     * through it.
     */
    public final TextView h;
    public final LinearLayout m;
    /**
     * Holds what k3.a returns for the emptyViewFilter view, not the view itself.
     */
    public final k3 n;
    public final ViewPager r;
    public final TabLayout s;
    public final Toolbar t;

    /**
     * Parameters must match the order a passes them. Swapping the two LinearLayout-compatible
     * arguments still compiles but binds the wrong view.
     */
    private d2(LinearLayout root, Button btnApplyFilter, TextView btnResetFilter, LinearLayout layReset, k3 emptyView,
               ViewPager pagerFilter, TabLayout tabLayoutFilter, Toolbar toolbar) {
        this.a = root;
        this.c = btnApplyFilter;
        this.h = btnResetFilter;
        this.m = layReset;
        this.n = emptyView;
        this.r = pagerFilter;
        this.s = tabLayoutFilter;
        this.t = toolbar;
    }

    public static d2 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static d2 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root, which a casts to LinearLayout.
        View root = inflater.inflate(R.layout.activity_filter_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException, and a missing id leaves its
     * field null.
     */
    public static d2 a(View root) {
        return new d2((LinearLayout) root, (Button) root.findViewById(R.id.btnApplyFilter),
                (TextView) root.findViewById(R.id.btnResetFilter), (LinearLayout) root.findViewById(R.id.layReset),
                k3.a(root.findViewById(R.id.emptyViewFilter)), (ViewPager) root.findViewById(R.id.pagerFilter),
                (TabLayout) root.findViewById(R.id.tabLayoutFilter), (Toolbar) root.findViewById(R.id.toolbar));
    }

    public LinearLayout b() {
        return a;
    }
}
