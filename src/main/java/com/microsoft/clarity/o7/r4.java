/*
 * Holds direct references to the views of the bottom_sheet_run_input layout. Either c overload
 * inflates the layout and passes the root to a(View), which finds each view by id and feeds them
 * to the private constructor in positional order; the one-argument c is the three-argument one
 * with no parent and no attaching.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of bottom_sheet_run_input (RunInputSheet, the runs of a bye or leg bye): b() the root, b cancel, c done, d boundary, e the runs, g the keeper's label, h the run choices, i set/change the keeper, j the keeper's name, k the title.
 */
public final class r4 {
    private final LinearLayout a;
    public final TextView k;
    public final RecyclerView h;
    public final EditText e;
    public final CheckBox d;
    public final TextView g;
    public final TextView j;
    public final TextView i;
    public final Button b;
    public final Button c;

    /**
     * Parameters bind by position: the four TextViews and the two Buttons share types, so swapping
     * cancel and done in a(View) would still compile but wire each button to the other's role.
     */
    private r4(LinearLayout root, TextView tvTitle, RecyclerView rvRuns, EditText edtRun, CheckBox cbBoundary, TextView tvKeeperLabel, TextView tvKeeperName, TextView tvChangeKeeper, Button btnCancel, Button btnDone) {
        this.a = root;
        this.k = tvTitle;
        this.h = rvRuns;
        this.e = edtRun;
        this.d = cbBoundary;
        this.g = tvKeeperLabel;
        this.j = tvKeeperName;
        this.i = tvChangeKeeper;
        this.b = btnCancel;
        this.c = btnDone;
    }

    public static r4 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it. Inflation itself
     * never attaches, so the root that a(View) casts is the layout's own LinearLayout rather than
     * the parent.
     */
    public static r4 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_run_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * The root must be a LinearLayout or the cast throws; an id missing from the layout leaves its
     * field null.
     */
    public static r4 a(View root) {
        return new r4((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvTitle),
                (RecyclerView) root.findViewById(R.id.rvRuns),
                (EditText) root.findViewById(R.id.edtRun),
                (CheckBox) root.findViewById(R.id.cbBoundary),
                (TextView) root.findViewById(R.id.tvKeeperLabel),
                (TextView) root.findViewById(R.id.tvKeeperName),
                (TextView) root.findViewById(R.id.tvChangeKeeper),
                (Button) root.findViewById(R.id.btnCancel),
                (Button) root.findViewById(R.id.btnDone));
    }

    public LinearLayout b() {
        return a;
    }
}
