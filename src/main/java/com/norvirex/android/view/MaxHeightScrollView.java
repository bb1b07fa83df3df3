package com.norvirex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.norvirex.norvirex.R;

/*
    ScrollView that can have the maximum height set as an attribute
    in a view layout via the maxHeight attribute
*/
public class MaxHeightScrollView extends ScrollView {

    /**
     * Pixels. It stays 0 when there are no attributes, which caps the measured height at 0.
     */
    public int maxHeight;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /*
        extract additional attributes from the layout attributes
    */
    public final void readAttributes(Context c, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            // Falls back to 200 pixels when the attribute is absent.
            maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 200);
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced: AT_MOST caps the height at maxHeight while letting
        // shorter content measure smaller.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight,
                View.MeasureSpec.AT_MOST));
    }
}
