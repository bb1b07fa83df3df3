/*
 * Stand-in for com.chad.library.adapter.base.listener.OnItemSwipeListener of BaseRecyclerViewAdapterHelper
 * 2.x (com.github.CymChad), which no registry here serves: told when a row of a
 * BaseItemDraggableAdapter is swiped away.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemSwipeListener {

    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
