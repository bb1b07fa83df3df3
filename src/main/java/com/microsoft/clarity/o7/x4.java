/*
 * Inflates the insights filter dialog layout and binds its nine views into fields for the dialog's
 * code. c inflates the layout against an optional parent and hands the root to a(). a() looks up
 * every child by id and passes them by position to the constructor, which only stores them. b()
 * returns the LinearLayout root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_insights_filter (FilterDialogFragment): the root, the reset/cancel button,
 * the close icon, the apply button, the search bar (hidden by the dialog), the option list, the step
 * description, the extra note and the title.
 */
public final class x4 {
    private final LinearLayout a;
    public final Button b;
    public final ImageView c;
    public final Button d;
    public final LinearLayout k;
    public final RecyclerView n;
    public final TextView p;
    public final TextView r;
    public final TextView u;

    /**
     * Parameters pair with fields by position, so this order must match the argument order in a().
     */
    private x4(LinearLayout root, Button btnReset, ImageView ivCloseFilter, Button btnApply, LinearLayout lnrFilterSearch,
            RecyclerView rvFilter, TextView tvStepPopupDesc, TextView tvFilterExtraNote, TextView tvFilterTitle) {
        this.a = root;
        this.b = btnReset;
        this.c = ivCloseFilter;
        this.d = btnApply;
        this.k = lnrFilterSearch;
        this.n = rvFilter;
        this.p = tvStepPopupDesc;
        this.r = tvFilterExtraNote;
        this.u = tvFilterTitle;
    }

    public static x4 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_insights_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static x4 a(View root) {
        // btnReset and btnApply are both Button, so swapping them here would still compile but
        // bind each to the other's view.
        return new x4((LinearLayout) root, (Button) root.findViewById(R.id.btnReset), (ImageView) root.findViewById(R.id.ivCloseFilter),
                (Button) root.findViewById(R.id.btnApply), (LinearLayout) root.findViewById(R.id.lnrFilterSearch),
                (RecyclerView) root.findViewById(R.id.rvFilter), (TextView) root.findViewById(R.id.tvStepPopupDesc),
                (TextView) root.findViewById(R.id.tvFilterExtraNote), (TextView) root.findViewById(R.id.tvFilterTitle));
    }

    public LinearLayout b() {
        return a;
    }
}
