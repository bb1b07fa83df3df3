/*
 * Turns RecyclerView scroll and touch events into calls on its a callbacks. onScrolled keeps a
 * running scroll offset and passes it to b. A down in onInterceptTouchEvent starts a gesture and
 * calls c, and an up or cancel in onTouchEvent calls a with the direction of the last scroll. With
 * no callbacks set, only the offset is updated.
 */
package com.norvirex.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.s6.a;
import com.microsoft.clarity.s6.b;

/**
 * The leader boards' list: a RecyclerView that tells its {@link a} callbacks of each scroll, the
 * finger going down, and the finger lifted with the direction the list was scrolled (UP when the
 * content moved up).
 */
public class ObservableRecyclerView extends RecyclerView {

    private a callbacks;
    /**
     * Sum of every dy since the view was created; nothing here resets it.
     */
    private int scrollY;
    private int prevScrollY;
    private boolean firstScroll;
    private boolean dragging;
    private b scrollState = b.STOP;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(a listener) {
        callbacks = listener;
    }

    /** The same as {@link #setScrollViewCallbacks}. */
    public void H1(a listener) {
        setScrollViewCallbacks(listener);
    }

    public int getCurrentScrollY() {
        return scrollY;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollY += dy;
        if (callbacks == null) {
            return;
        }
        // firstScroll is true only for the first scroll after a down, because it is cleared right
        // after this call.
        callbacks.b(scrollY, firstScroll, dragging);
        if (firstScroll) {
            firstScroll = false;
        }
        // A zero change keeps the previous direction; for example, offsets of 100 and then 140
        // give UP.
        if (prevScrollY < scrollY) {
            scrollState = b.UP;
        } else if (scrollY < prevScrollY) {
            scrollState = b.DOWN;
        }
        prevScrollY = scrollY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (callbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = true;
            dragging = true;
            // Resetting to STOP here means a tap with no scroll in between reports STOP on
            // release.
            scrollState = b.STOP;
            callbacks.c();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
                callbacks.a(scrollState);
            }
        }
        return super.onTouchEvent(ev);
    }
}
