package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * FrameLayout whose child can be dragged downward only. On release, the listener is told either
 * that the drag completed or that it was cancelled, depending on how far the child moved.
 */
public final class PullDownLayout extends FrameLayout {

    public final int minFlingVelocity;
    public final ViewDragHelper dragHelper;
    public DragListener callback;

    public PullDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Scaled for screen density; compared with the release velocity to pick the threshold.
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        dragHelper = ViewDragHelper.create(this, 0.125f, new DragHelperCallback());
    }

    public PullDownLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setCallback(DragListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Multi-touch or a disabled layout is not intercepted, so those events reach the children.
        if (ev.getPointerCount() > 1 || !isEnabled()) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false so these events are not consumed here.
        if (event.getPointerCount() > 1 || !isEnabled()) {
            return false;
        } else {
            try {
                dragHelper.processTouchEvent(event);
            } catch (Exception e) {}
            // Returns true even when the helper throws, so later events of the gesture keep
            // arriving here.
            return true;
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Implementation of the {@link ViewDragHelper.Callback} used to track the drag progress and respond to
     * release events.
     */
    public final class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returns 0 for any left value, so no sideways movement is allowed.
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Tops below 0 become 0, so the child never rises above its start.
            return Math.max(0, top);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getHeight();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return 0;
        }

        @Override
        public void onViewCaptured(View capturedChild, int pointerId) {
            // A null callback means no listener is notified.
            DragListener dragListener = callback;
            if (dragListener != null) {
                dragListener.onDragStart();
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            DragListener dragListener = callback;
            if (dragListener != null) {
                // Progress is the top divided by the layout height: top 300 of 1200 gives 0.25. A
                // zero height yields Infinity or NaN rather than an exception.
                dragListener.onDragProgress(top / (float) getHeight());
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int settleDestY;
            // A fast downward release lowers the threshold. With a height of 1200, a fling needs a
            // top above 200; otherwise it needs a top above 400.
            if (yvel > minFlingVelocity) {
                settleDestY = getHeight() / 6;
            } else {
                settleDestY = getHeight() / 3;
            }
            // A top equal to the threshold counts as a cancel.
            if (releasedChild.getTop() > settleDestY) {
                DragListener dragListener = callback;
                if (dragListener != null) {
                    dragListener.onDragComplete();
                }
            } else {
                DragListener dragListener = callback;
                if (dragListener != null) {
                    dragListener.onDragCancel();
                }
                dragHelper.settleCapturedViewAt(0, 0);
                invalidate();
            }
        }
    }

    /**
     * Interface to notify of full drag of the page completed, reverted or received progress.
     */
    public interface DragListener {

        /** Called when dragging starts. */
        void onDragStart();

        /** Called when progress is made in the drag (i.e. the view has moved). */
        void onDragProgress(float progress);

        /** Called when drag is released past the threshold. */
        void onDragComplete();

        /** Called when drag is released before the threshold and the page is settled back. */
        void onDragCancel();
    }

    /**
     * The drag listener as the screens write it, under either of its two sets of names: a pull starts,
     * moves, completes (the page is dismissed) or is cancelled (released before the threshold).
     * A screen overrides the ones it needs.
     */
    public interface Callback extends DragListener {

        default void onPullStart() {
        }

        default void onPull(float progress) {
        }

        default void onPullComplete() {
        }

        default void onPullCancel() {
        }

        default void onPullDownStart() {
        }

        default void onPullDownProgress(float progress) {
        }

        default void onPullDownFinish() {
        }

        default void onPullDownRelease() {
        }

        @Override
        default void onDragStart() {
            onPullStart();
            onPullDownStart();
        }

        @Override
        default void onDragProgress(float progress) {
            onPull(progress);
            onPullDownProgress(progress);
        }

        @Override
        default void onDragComplete() {
            onPullComplete();
            onPullDownFinish();
        }

        @Override
        default void onDragCancel() {
            onPullCancel();
            onPullDownRelease();
        }
    }

}
