/*
 * Inflates the fragment-host screen, finds its five child views by id in c and hands them to the
 * private constructor. The constructor wraps the no-network view's root in NoInternet, and b
 * returns the inflated root.
 */
package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_fragment_host (EcosystemListingActivityKt, GroundInsightsActivityKt): the
 * toolbar, the no-network view, the note bar with its text and the container the screen's fragment
 * goes into.
 */
public final class e1 {
    private final LinearLayout a;
    public final NoInternet e;
    public final LinearLayout f;
    public final FrameLayout h;
    public final Toolbar i;
    public final TextView j;

    /** The included layout_no_internet (its root). */
    public static final class NoInternet {
        private final LinearLayout a;

        private NoInternet(LinearLayout root) {
            this.a = root;
        }

        public LinearLayout b() {
            return a;
        }
    }

    /**
     * Only stores the given views and does no lookup itself, so a null argument leaves that field
     * null.
     */
    private e1(LinearLayout root, LinearLayout layoutNoInternet, LinearLayout lnrNote, FrameLayout container, Toolbar toolbar,
               TextView tvNote) {
        this.a = root;
        this.e = new NoInternet(layoutNoInternet);
        this.f = lnrNote;
        this.h = container;
        this.i = toolbar;
        this.j = tvNote;
    }

    public static e1 c(LayoutInflater inflater) {
        // Inflated without a parent, so the root has no parent layout params. Each findViewById
        // result is cast to its parameter type and throws ClassCastException on a mismatch.
        View root = inflater.inflate(R.layout.activity_fragment_host, null, false);
        return new e1((LinearLayout) root, (LinearLayout) root.findViewById(R.id.layoutNoInternet),
                (LinearLayout) root.findViewById(R.id.lnrNote), (FrameLayout) root.findViewById(R.id.container),
                (Toolbar) root.findViewById(R.id.toolbar), (TextView) root.findViewById(R.id.tvNote));
    }

    public LinearLayout b() {
        return a;
    }
}
