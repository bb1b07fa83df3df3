package com.microsoft.clarity.g9;

import android.content.res.Resources;

/**
 * Size of the device's screen in pixels.
 */
public final class g {

    private g() {
    }

    /** Screen height in pixels. */
    public static int e() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Screen width in pixels. */
    public static int f() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
