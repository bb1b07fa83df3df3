package com.microsoft.clarity.j0;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Short names of {@link ResourcesCompat}'s look-ups, handing on to it.
 */
public final class h {

    private h() {
    }

    /**
     * {@link ResourcesCompat#getFont}: the typeface of a font resource.
     */
    public static Typeface g(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
