/*
 * Binds the run-selection dialog layout. The c overloads inflate it, a(View) finds its six child
 * views by id, and the private constructor stores them next to the root that b() returns.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding of dialog_run_selection (RunSelectionDialogFragment, the extra runs of a ball): b() the root, b submit, c extras to the wagon wheel, d the runs typed for "+", f the run choices, g the ball's run, i the total.
 */
public final class o9 {
    private final LinearLayout a;
    public final TextView g;
    public final RecyclerView f;
    /**
     * d is an AppCompatEditText, and b and c are the project's own Button class. The casts in
     * a(View) fail if the layout declares some other class for these ids.
     */
    public final AppCompatEditText d;
    public final TextView i;
    public final Button c;
    public final Button b;

    private o9(LinearLayout root, TextView tvRun, RecyclerView rvRuns, AppCompatEditText edtExtraRuns, TextView tvTotal, Button btnExtraRuns, Button btnSubmit) {
        this.a = root;
        this.g = tvRun;
        this.f = rvRuns;
        this.d = edtExtraRuns;
        this.i = tvTotal;
        this.c = btnExtraRuns;
        this.b = btnSubmit;
    }

    public static o9 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static o9 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent while the attaching is left to addView below. If attachToParent is true and
        // parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_run_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static o9 a(View root) {
        return new o9((LinearLayout) root,
                (TextView) root.findViewById(R.id.tvRun),
                (RecyclerView) root.findViewById(R.id.rvRuns),
                (AppCompatEditText) root.findViewById(R.id.edtExtraRuns),
                (TextView) root.findViewById(R.id.tvTotal),
                (Button) root.findViewById(R.id.btnExtraRuns),
                (Button) root.findViewById(R.id.btnSubmit));
    }

    public LinearLayout b() {
        return a;
    }
}
