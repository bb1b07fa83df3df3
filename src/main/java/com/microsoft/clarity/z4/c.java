package com.microsoft.clarity.z4;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds the animator that scrolls a view (a ScrollView or NestedScrollView) to a position:
 * {@code c.c(view).g(y).d()}.
 */
public class c {

    private final View view;
    private int scrollY;

    private c(View view) {
        this.view = view;
        this.scrollY = view != null ? view.getScrollY() : 0;
    }

    public static c c(View view) {
        return new c(view);
    }

    /** Vertical scroll position to reach. */
    public c g(int scrollY) {
        this.scrollY = scrollY;
        return this;
    }

    /** The animator from the view's current scroll position to the one set. */
    public ObjectAnimator d() {
        return ObjectAnimator.ofInt(view, "scrollY", view.getScrollY(), scrollY);
    }
}
