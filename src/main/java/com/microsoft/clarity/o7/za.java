/*
 * Binds the match score options sheet: the swap-strike and short-run checkboxes and the cancel and
 * done buttons. Both c overloads inflate the layout and pass the root to a(), which looks up the
 * four children and hands them by position to the constructor.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.norvirex.R;

/**
 * View binding of bottom_sheet_match_score_options (MatchScoreOptionsSheet, the options of a run being saved): b() the root, b cancel, c done, d swap the strike, e short run.
 */
public final class za {
    private final LinearLayout a;
    /**
     * d and e use the imported custom CheckBox, and b and c the imported custom Button, so the
     * layout must declare those types or the casts in a() fail.
     */
    public final CheckBox d;
    public final CheckBox e;
    public final Button b;
    public final Button c;

    private za(LinearLayout root, CheckBox cbSwapStrike, CheckBox cbShortRun, Button btnCancel, Button btnDone) {
        this.a = root;
        this.d = cbSwapStrike;
        this.e = cbShortRun;
        this.b = btnCancel;
        this.c = btnDone;
    }

    public static za c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static za c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_match_score_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static za a(View root) {
        // Each pair shares a type, so swapping within a pair compiles but binds the wrong view.
        return new za((LinearLayout) root,
                (CheckBox) root.findViewById(R.id.cbSwapStrike),
                (CheckBox) root.findViewById(R.id.cbShortRun),
                (Button) root.findViewById(R.id.btnCancel),
                (Button) root.findViewById(R.id.btnDone));
    }

    public LinearLayout b() {
        return a;
    }
}
