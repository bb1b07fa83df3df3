/*
 * Binds the split expense layout. bind looks up each view by id under the root and passes them
 * all, already cast, to the constructor, which only stores them. inflate only puts the inflation
 * step in front of bind.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_split_expenses (split an expense between a team's players): the split
 * type, the search, select-all, the players and submit.
 */
public final class ActivitySplitExpensesBinding {
    private final LinearLayout root;
    public final Spinner spinnerSplitType;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final CheckBox cbSelectAll;
    public final RecyclerView rvPlayers;
    public final Button btnSubmit;

    /**
     * Takes views that were already found and cast, and does no lookup itself. A null argument, as
     * from a missing id, is stored as it is.
     */
    private ActivitySplitExpensesBinding(LinearLayout root, Spinner spinnerSplitType, EditText etSearch, ImageView ivClear,
                                         CheckBox cbSelectAll, RecyclerView rvPlayers, Button btnSubmit) {
        this.root = root;
        this.spinnerSplitType = spinnerSplitType;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.cbSelectAll = cbSelectAll;
        this.rvPlayers = rvPlayers;
        this.btnSubmit = btnSubmit;
    }

    public static ActivitySplitExpensesBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_split_expenses, null, false));
    }

    /**
     * Each findViewById result is cast to its field's type. A view with the id but a different
     * class throws ClassCastException, while a missing id passes null through.
     */
    public static ActivitySplitExpensesBinding bind(View root) {
        return new ActivitySplitExpensesBinding((LinearLayout) root, (Spinner) root.findViewById(R.id.spinnerSplitType),
                (EditText) root.findViewById(R.id.etSearch), (ImageView) root.findViewById(R.id.ivClear),
                (CheckBox) root.findViewById(R.id.cbSelectAll), (RecyclerView) root.findViewById(R.id.rvPlayers),
                (Button) root.findViewById(R.id.btnSubmit));
    }

    /**
     * bind has already cast this root to LinearLayout, so a layout with another root type never
     * reaches an instance.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
