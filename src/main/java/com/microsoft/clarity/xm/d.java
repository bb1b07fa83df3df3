package com.microsoft.clarity.xm;

import android.view.View;

import com.microsoft.clarity.ym.a;

import java.util.List;

/**
 * {@link c} that keeps one active row: the shown row with the largest visible part. While the list
 * scrolls, the active row keeps its place as long as at least {@link #KEEP_ACTIVE_PERCENTS} of it
 * shows; at rest the most visible row always becomes active. The items are the list's own (the
 * same list object, so rows added later count).
 */
public class d implements c {

    public static final int KEEP_ACTIVE_PERCENTS = 70;

    private final b callback;
    private final List<? extends a> items;
    private int activePosition = -1;
    private View activeView;

    public d(b callback, List<? extends a> items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void a(com.microsoft.clarity.zm.a rows, int firstVisible, int visibleItemCount, int scrollState) {
        View view = viewAt(rows, activePosition);
        if (view != null && items.get(activePosition).getVisibilityPercents(view) >= KEEP_ACTIVE_PERCENTS) {
            return;
        }
        activateMostVisible(rows);
    }

    @Override
    public void c(com.microsoft.clarity.zm.a rows, int firstVisible, int lastVisible) {
        activateMostVisible(rows);
    }

    private void activateMostVisible(com.microsoft.clarity.zm.a rows) {
        int bestPosition = -1;
        View bestView = null;
        int bestPercents = 0;
        int first = rows.getFirstVisiblePosition();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View view = rows.getChildAt(i);
            if (view == null) {
                continue;
            }
            int position = first + rows.indexOfChild(view);
            if (position < 0 || position >= items.size()) {
                continue;
            }
            int percents = items.get(position).getVisibilityPercents(view);
            if (percents > bestPercents) {
                bestPercents = percents;
                bestPosition = position;
                bestView = view;
            }
        }
        if (bestPosition == -1 || bestPosition == activePosition) {
            return;
        }
        if (activePosition >= 0 && activePosition < items.size() && activeView != null) {
            callback.b(items.get(activePosition), activeView, activePosition);
        }
        activePosition = bestPosition;
        activeView = bestView;
        callback.a(items.get(bestPosition), bestView, bestPosition);
    }

    /** The view of the row at position while it is shown, else null. */
    private View viewAt(com.microsoft.clarity.zm.a rows, int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        int index = position - rows.getFirstVisiblePosition();
        return index >= 0 && index < rows.getChildCount() ? rows.getChildAt(index) : null;
    }
}
