/*
 * Adapts a RecyclerView and its LinearLayoutManager to a. Child lookup by index goes through the
 * layout manager, while the child's index and the child count come from the RecyclerView. The
 * first and last visible adapter positions come from the layout manager's find methods.
 */
package com.microsoft.clarity.zm;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link a} for a RecyclerView laid out by a LinearLayoutManager.
 */
public class b implements a {

    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;

    public b(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getChildAt(int index) {
        return layoutManager.getChildAt(index);
    }

    @Override
    public int indexOfChild(View view) {
        return recyclerView.indexOfChild(view);
    }

    @Override
    public int getChildCount() {
        return recyclerView.getChildCount();
    }

    @Override
    public int getFirstVisiblePosition() {
        // Both position methods return RecyclerView.NO_POSITION, which is -1, when no row is laid
        // out, so callers get -1 as well as real adapter positions.
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public int getLastVisiblePosition() {
        return layoutManager.findLastVisibleItemPosition();
    }
}
