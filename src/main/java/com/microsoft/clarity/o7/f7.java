package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of bottom_sheet_match_summary (MatchSummaryBottomSheet, the "more" of the live
 * summary): the root, "at this time", the last five overs and their title, the recent over and its
 * title, the last wicket, the partnership, and the target and its title.
 */
public final class f7 {
    private final LinearLayout a;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;

    private f7(View root) {
        this.a = (LinearLayout) root;
        this.c = root.findViewById(R.id.tvAtThisTime);
        this.d = root.findViewById(R.id.tvLastFiveOvers);
        this.e = root.findViewById(R.id.tvLastFiveOversTitle);
        this.f = root.findViewById(R.id.tvRecentOver);
        this.g = root.findViewById(R.id.tvRecentOverTitle);
        this.h = root.findViewById(R.id.tvLastWicket);
        this.i = root.findViewById(R.id.tvPartnership);
        this.j = root.findViewById(R.id.tvTarget);
        this.k = root.findViewById(R.id.tvTargetTitle);
    }

    public static f7 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_match_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static f7 a(View root) {
        return new f7(root);
    }

    public LinearLayout b() {
        return a;
    }
}
