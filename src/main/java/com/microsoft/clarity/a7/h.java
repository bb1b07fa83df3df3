package com.microsoft.clarity.a7;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a list's items: left, top, right and bottom offsets for each item; the last of the
 * count items gets only the left and top ones, so nothing trails after the list.
 */
public class h extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int count;

    public h(int left, int top, int right, int bottom, int count) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.count = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position != RecyclerView.NO_POSITION && position == count - 1;
        outRect.set(left, top, last ? 0 : right, last ? 0 : bottom);
    }
}
