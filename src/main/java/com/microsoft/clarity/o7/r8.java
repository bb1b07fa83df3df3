/*
 * Inflates the match actions bottom sheet and keeps its root and five child views as fields; c
 * builds the instance and b() returns the root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of bottom_sheet_match_actions (MatchActionsBottomSheet): the root, the go-live row,
 * the scorecard row, the highlights tab row, the highlights row and the divider above go-live.
 */
public final class r8 {
    private final LinearLayout a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView f;
    public final View g;

    /**
     * The fields store the arguments in order: b is go-live, c is scorecard, d is the highlights
     * tab, f is highlights and g is the divider.
     */
    private r8(LinearLayout root, TextView tvGoLive, TextView tvScorecard, TextView tvHighlightsTab, TextView tvHighlights,
            View viewGoLiveDivider) {
        this.a = root;
        this.b = tvGoLive;
        this.c = tvScorecard;
        this.d = tvHighlightsTab;
        this.f = tvHighlights;
        this.g = viewGoLiveDivider;
    }

    public static r8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the sheet's own root. It is added to
        // parent only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_match_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new r8((LinearLayout) root, (TextView) root.findViewById(R.id.tvGoLive), (TextView) root.findViewById(R.id.tvScorecard),
                (TextView) root.findViewById(R.id.tvHighlightsTab), (TextView) root.findViewById(R.id.tvHighlights),
                root.findViewById(R.id.viewGoLiveDivider));
    }

    public LinearLayout b() {
        return a;
    }
}
