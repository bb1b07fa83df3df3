/*
 * Stand-in for com.chad.library.adapter.base.listener.OnItemClickListener of BaseRecyclerViewAdapterHelper
 * 2.x (com.github.CymChad), which no registry here serves: a touch listener added to a RecyclerView
 * (addOnItemTouchListener) that reports a tap on a row of its BaseQuickAdapter as onSimpleItemClick,
 * and a tap on one of the row's child views named by BaseViewHolder.addOnClickListener as
 * onItemChildClick (unless a view inside it with a click listener of its own takes the tap);
 * long presses likewise. Only onSimpleItemClick must be written; the others do
 * nothing unless overridden.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new RowGestures());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private static boolean isFixedRow(int type) {
        return type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.LOADING_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW;
    }

    /** Whether the event's screen point falls on the view. */
    private static boolean hits(View view, MotionEvent e) {
        if (view == null || !view.isShown() || !view.isEnabled()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) e.getRawX(), (int) e.getRawY());
    }

    /** The child view named in the ids that the event falls on, or null. */
    private static View childUnder(View row, Set<Integer> ids, MotionEvent e) {
        // As a touch goes to the innermost view, a hit view inside another hit view wins.
        View found = null;
        for (Integer id : ids) {
            View child = row.findViewById(id);
            if (hits(child, e) && (found == null || isInside(child, found))) {
                found = child;
            }
        }
        return found;
    }

    /** Whether a view inside this one, not named in the ids, takes the event's click with a listener of its own. */
    private static boolean ownClickUnder(View view, Set<Integer> ids, MotionEvent e) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (hits(child, e) && (child.isClickable() && child.hasOnClickListeners() && !ids.contains(child.getId())
                    || ownClickUnder(child, ids, e))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isInside(View child, View ancestor) {
        for (Object parent = child.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private class RowGestures extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return false;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            if (isFixedRow(holder.getItemViewType())) {
                return false;
            }
            int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
            if (holder instanceof BaseViewHolder) {
                Set<Integer> ids = ((BaseViewHolder) holder).getChildClickViewIds();
                View child = childUnder(row, ids, e);
                // A view inside it with a click listener of its own is the innermost view that takes
                // clicks: the touch is its own, and its listener runs.
                if (child != null && ownClickUnder(child, ids, e)) {
                    return false;
                }
                if (child != null) {
                    onItemChildClick(adapter, child, position);
                    return true;
                }
            }
            onSimpleItemClick(adapter, row, position);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            if (isFixedRow(holder.getItemViewType())) {
                return;
            }
            int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
            if (holder instanceof BaseViewHolder) {
                View child = childUnder(row, ((BaseViewHolder) holder).getItemChildLongClickViewIds(), e);
                if (child != null) {
                    onItemChildLongClick(adapter, child, position);
                    return;
                }
            }
            onItemLongClick(adapter, row, position);
        }
    }
}
