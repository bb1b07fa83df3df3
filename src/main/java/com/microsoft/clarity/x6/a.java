package com.microsoft.clarity.x6;

import android.content.Context;

import com.microsoft.clarity.span.CustomTypefaceSpan;

/**
 * The short name the screens use for {@link CustomTypefaceSpan}: text drawn in a font of the
 * app's assets.
 */
public class a extends CustomTypefaceSpan {

    public a(Context context, String fontAssetPath) {
        super(context, fontAssetPath);
    }
}
