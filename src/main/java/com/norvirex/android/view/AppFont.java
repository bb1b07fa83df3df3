package com.norvirex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.norvirex.norvirex.R;

/**
 * The font of the app's text widgets: the asset path a layout gives in the first attribute of
 * Digicorp_Components (as MultiAutoCompleteTextView reads it); without one the widget keeps its own.
 */
final class AppFont {

    private AppFont() {
    }

    static void apply(android.widget.TextView view, Context context, AttributeSet attrs, int defStyle) {
        if (view.isInEditMode() || attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Digicorp_Components, defStyle, 0);
        if (typedArray.hasValue(0)) {
            view.setTypeface(Typeface.createFromAsset(context.getAssets(), typedArray.getString(0)));
        }
        typedArray.recycle();
    }
}
