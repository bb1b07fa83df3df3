package com.microsoft.clarity.span;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in a font read from the app's assets (the path is given, e.g. the value
 * of R.string.font_roboto_slab_regular), or in a typeface already loaded.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(Context context, String fontAssetPath) {
        typeface = Typeface.createFromAsset(context.getAssets(), fontAssetPath);
    }

    /**
     * Draws the spanned text in a typeface already loaded; family names it and is not read.
     */
    public CustomTypefaceSpan(String family, Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        paint.setTypeface(typeface);
    }
}
