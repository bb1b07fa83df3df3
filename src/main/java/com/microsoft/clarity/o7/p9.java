/*
 * Binds the match schedule preview dialog. c inflates the layout and optionally attaches it. The
 * private constructor then finds the two buttons and four text views by id itself, so no lookup
 * happens outside it.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirex.norvirex.R;

/**
 * View binding of dialog_match_schedule_preview (MatchSchedulePreviewDialog): b cancel, c submit,
 * e the date, f the ground, g the teams, h the time.
 */
public final class p9 {
    private final LinearLayout a;
    public final Button b;
    public final Button c;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    private p9(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.btnCancel);
        this.c = root.findViewById(R.id.btnSubmit);
        this.e = root.findViewById(R.id.tvDate);
        this.f = root.findViewById(R.id.tvGround);
        this.g = root.findViewById(R.id.tvTeams);
        this.h = root.findViewById(R.id.tvTime);
    }

    public static p9 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast happens before addView, so a root that is not a LinearLayout throws
        // ClassCastException before anything is attached to parent.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_match_schedule_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new p9(root);
    }

    public LinearLayout b() {
        return a;
    }
}
