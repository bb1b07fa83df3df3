package com.microsoft.clarity.h0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Short names of {@link ContextCompat}'s resource and permission look-ups, handing on to it.
 */
public final class b {

    private b() {
    }

    /**
     * {@link ContextCompat#checkSelfPermission}: PackageManager.PERMISSION_GRANTED or _DENIED.
     */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * {@link ContextCompat#getColor}: the color of a color resource, for the context's theme.
     */
    public static int c(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * {@link ContextCompat#getDrawable}: the drawable of a resource, for the context's theme.
     */
    public static Drawable e(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
