/*
 * Inflates the officials screen and holds its toolbar, tabs and pager, plus a wrapper around the
 * included view's own binding, all resolved once in the private constructor.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.o7.y4;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_tournament_officials (TournamentOfficialsActivityKt): the toolbar, the tabs,
 * their pages and the included no-network view.
 */
public final class TournamentOfficialsBinding {
    private final LinearLayout root;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final IncludedLayout includedLayout;

    /** The included no-network view. */
    public static final class IncludedLayout {
        /**
         * getRoot delegates to this object instead of keeping a root reference of its own.
         */
        private final y4 binding;

        IncludedLayout(y4 binding) {
            this.binding = binding;
        }

        public LinearLayout getRoot() {
            return binding.b();
        }
    }

    private TournamentOfficialsBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        // Finds the included view by its include id and passes it to y4.a. The wrapper is built
        // eagerly, so it exists as soon as the outer binding does.
        this.includedLayout = new IncludedLayout(y4.a(root.findViewById(R.id.includedLayout)));
    }

    public static TournamentOfficialsBinding inflate(LayoutInflater inflater) {
        return new TournamentOfficialsBinding((LinearLayout) inflater.inflate(R.layout.activity_tournament_officials, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
