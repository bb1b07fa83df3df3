/*
 * Inflates bottom_sheet_five_or_seven_run and holds its runs field and its two buttons. c passes
 * the new root to a, which looks up the three views and lets the constructor store them.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/**
 * View binding of bottom_sheet_five_or_seven_run (FiveOrSevenRunSheet, the runs of a five-or-seven ball): b() the root, b cancel, c done, d the runs.
 */
public final class c5 {
    private final LinearLayout a;
    /**
     * EditText and Button here are the com.norvirex.android.view types, so the layout's views must
     * be of those types for the casts in a to pass.
     */
    public final EditText d;
    public final Button b;
    public final Button c;

    /**
     * b and c are both Button, so swapping btnCancel and btnDone here or in a still compiles but
     * reverses the two actions.
     */
    private c5(LinearLayout root, EditText edtRun, Button btnCancel, Button btnDone) {
        this.a = root;
        this.d = edtRun;
        this.b = btnCancel;
        this.c = btnDone;
    }

    public static c5 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static c5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_five_or_seven_run, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException, and a missing id leaves its
     * field null.
     */
    public static c5 a(View root) {
        return new c5((LinearLayout) root,
                (EditText) root.findViewById(R.id.edtRun),
                (Button) root.findViewById(R.id.btnCancel),
                (Button) root.findViewById(R.id.btnDone));
    }

    public LinearLayout b() {
        return a;
    }
}
