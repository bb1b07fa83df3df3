package com.microsoft.clarity.t0;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * AndroidX's ViewCompat under the short names the views use.
 */
public class d1 extends ViewCompat {

    protected d1() {
    }

    public static void E0(View view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
    }

    /** Redraws the view on the next animation frame. */
    public static void i0(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
