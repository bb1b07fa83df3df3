/*
 * Recomputes the span count on each layout pass from the space across the scrolling direction,
 * then lets GridLayoutManager lay out with it.
 */
package com.norvirex.android.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid with as many columns of at least the given width (pixels) as the list's width holds.
 */
public class AutoFitGridLayoutManager extends GridLayoutManager {

    private final int columnWidth;

    public AutoFitGridLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        this.columnWidth = columnWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A vertical grid's columns run across the width, a horizontal grid's across the height;
        // padding on both sides is excluded.
        int totalSpace = getOrientation() == VERTICAL
                ? getWidth() - getPaddingRight() - getPaddingLeft()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        if (columnWidth > 0 && totalSpace > 0) {
            // Integer division rounds down: 1000 px over 300 px columns gives 3, and a space
            // narrower than one column still gives 1. While the space is still 0 the previous
            // count, starting at 1, is kept.
            setSpanCount(Math.max(1, totalSpace / columnWidth));
        }
        super.onLayoutChildren(recycler, state);
    }
}
