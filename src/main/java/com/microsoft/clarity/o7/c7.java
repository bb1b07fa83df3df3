/*
 * Inflates fragment_leaderboard_tabs and exposes its header, pager and tab strip. Only the
 * three-argument c exists; it passes the root to a, which does the lookups and calls the
 * constructor.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/**
 * View binding of fragment_leaderboard_tabs (the batting, bowling and fielding tabs of the global
 * leaderboard): the header that this host hides, the tabs and the pager.
 */
public final class c7 {
    private final LinearLayout a;
    /**
     * A plain View, so any view type at layHeader binds without a cast.
     */
    public final View d;
    public final ViewPager g;
    public final TabLayout n;

    private c7(LinearLayout root, View layHeader, ViewPager pagerLeaderboard, TabLayout tabLayoutLeaderboard) {
        this.a = root;
        this.d = layHeader;
        this.g = pagerLeaderboard;
        this.n = tabLayoutLeaderboard;
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException. Callers that only need the view pass null and false.
     */
    public static c7 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_leaderboard_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * The root must be a LinearLayout or the cast throws ClassCastException. A missing id leaves
     * its field null.
     */
    public static c7 a(View root) {
        return new c7((LinearLayout) root, root.findViewById(R.id.layHeader), (ViewPager) root.findViewById(R.id.pagerLeaderboard),
                (TabLayout) root.findViewById(R.id.tabLayoutLeaderboard));
    }

    public LinearLayout b() {
        return a;
    }
}
