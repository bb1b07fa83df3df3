package com.microsoft.clarity.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colors and permission checks of a context, handing on to {@link ContextCompat}.
 */
public final class ContextColorCompat {

    private ContextColorCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
