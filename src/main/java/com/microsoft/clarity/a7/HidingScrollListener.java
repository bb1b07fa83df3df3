package com.microsoft.clarity.a7;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a list's scrolling to hide the screen's bars while the user scrolls down and show them
 * again when the user scrolls back up (each after a short distance, so a small jiggle does not
 * toggle them).
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private static final int HIDE_THRESHOLD = 20;

    private int scrolledDistance;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    /** The user scrolls down: hide the bars. */
    public abstract void onHide();

    /** The user scrolls back up: show the bars. */
    public abstract void onShow();
}
