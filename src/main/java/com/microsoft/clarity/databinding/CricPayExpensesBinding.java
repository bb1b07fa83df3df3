/*
 * Builds the expenses screen either from a fresh inflation or from an existing view tree; inflate
 * just forwards to bind. bind finds the content container, list, create button and progress bar
 * under the FrameLayout root and hands the nested emptyState view to
 * CricPayEmptyStateBinding.bind, so the empty-state children are reached through emptyState rather
 * than directly.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of cric_pay_expenses (a team's CricPay expenses): the list, the create button, the
 * progress, the empty state and their containers.
 */
public final class CricPayExpensesBinding {
    private final FrameLayout root;
    public final FrameLayout containerView;
    public final LinearLayout contentContainer;
    public final RecyclerView recyclerView;
    public final Button createExpenseButton;
    public final ProgressBar progressBar;
    public final CricPayEmptyStateBinding emptyState;

    private CricPayExpensesBinding(FrameLayout root, LinearLayout contentContainer, RecyclerView recyclerView, Button createExpenseButton,
                                   ProgressBar progressBar, CricPayEmptyStateBinding emptyState) {
        this.root = root;
        // containerView is the same object as root, not a separate child, so a change made through
        // either reference affects one view.
        this.containerView = root;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.createExpenseButton = createExpenseButton;
        this.progressBar = progressBar;
        this.emptyState = emptyState;
    }

    public static CricPayExpensesBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cric_pay_expenses, null, false));
    }

    public static CricPayExpensesBinding bind(View root) {
        // CricPayEmptyStateBinding.bind calls findViewById on the view it receives, so the layout
        // must contain a view with the emptyState id or this throws NullPointerException.
        return new CricPayExpensesBinding((FrameLayout) root, (LinearLayout) root.findViewById(R.id.contentContainer),
                (RecyclerView) root.findViewById(R.id.recyclerView), (Button) root.findViewById(R.id.createExpenseButton),
                (ProgressBar) root.findViewById(R.id.progressBar), CricPayEmptyStateBinding.bind(root.findViewById(R.id.emptyState)));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
