/*
 * Inflates or binds one leaderboard tab and exposes the filter labels, table header, list,
 * progress bar, help anchor and a nested empty-state binding as fields. inflate adds the root to
 * parent only when asked and then delegates to bind, which performs every lookup and passes the
 * emptyState view to LayoutLeaderboardEmptyBinding.bind. Fields typed as View are stored without a
 * cast, so the layout can change their view class without touching this code.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of fragment_global_leaderboard (one tab of the global leaderboard): the filter line
 * (the list's kind, "in", the filter title), the table header, the list, the progress bar, the help
 * anchor and the empty state. The row click listeners read the list as {@code m}.
 */
public final class FragmentGlobalLeaderboardBinding {
    private final LinearLayout root;
    public final TextView topLabel;
    public final TextView bottomLabel;
    public final TextView filterTitle;
    public final View tableHeader;
    public final RecyclerView recyclerView;
    /**
     * m holds the same instance as recyclerView, so configuring either name configures the single
     * list.
     */
    public final RecyclerView m;
    public final View progressBar;
    public final View helpAnchor;
    public final LayoutLeaderboardEmptyBinding emptyState;

    private FragmentGlobalLeaderboardBinding(LinearLayout root, TextView topLabel, TextView bottomLabel, TextView filterTitle,
                                             View tableHeader, RecyclerView recyclerView, View progressBar, View helpAnchor,
                                             LayoutLeaderboardEmptyBinding emptyState) {
        this.root = root;
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
        this.filterTitle = filterTitle;
        this.tableHeader = tableHeader;
        this.recyclerView = recyclerView;
        this.m = recyclerView;
        this.progressBar = progressBar;
        this.helpAnchor = helpAnchor;
        this.emptyState = emptyState;
    }

    public static FragmentGlobalLeaderboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_global_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is public as well, so a tree inflated elsewhere can be wrapped the same way without
        // inflating again.
        return bind(root);
    }

    public static FragmentGlobalLeaderboardBinding bind(View root) {
        // Arguments follow the constructor's parameter order; tableHeader, progressBar and
        // helpAnchor skip casting, and the emptyState lookup is passed straight to
        // LayoutLeaderboardEmptyBinding.bind.
        return new FragmentGlobalLeaderboardBinding((LinearLayout) root, (TextView) root.findViewById(R.id.topLabel),
                (TextView) root.findViewById(R.id.bottomLabel), (TextView) root.findViewById(R.id.filterTitle),
                root.findViewById(R.id.tableHeader), (RecyclerView) root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.helpAnchor),
                LayoutLeaderboardEmptyBinding.bind(root.findViewById(R.id.emptyState)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
