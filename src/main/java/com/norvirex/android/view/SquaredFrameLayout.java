/*
 * Makes the frame square by measuring it with the width spec standing in for the height spec.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout as tall as it is wide.
 */
public class SquaredFrameLayout extends FrameLayout {

    public SquaredFrameLayout(Context context) {
        super(context);
    }

    public SquaredFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 300 px the frame and the specs given to its children are both 300
        // × 300; the height spec passed in is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
