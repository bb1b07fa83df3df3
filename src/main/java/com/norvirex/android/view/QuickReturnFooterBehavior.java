/*
 * Slides a footer view out below its position when nested content scrolls down by more than the
 * footer's height, and back when it scrolls up. scrollOffset sums scroll deltas since the last
 * change of direction, and state records which 200 ms translation animation is running, so the
 * checks skip starting an animation already underway or already finished.
 */
package com.norvirex.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class QuickReturnFooterBehavior extends CoordinatorLayout.Behavior<View> {
    public static final Interpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * IDLE means no animation is running; SHOWING and HIDING are set while the matching animation
     * plays.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_SHOWING = 2;
    private static final int STATE_HIDING = 1;

    public int state = STATE_IDLE;

    /**
     * Sum of vertical deltas since the scroll direction last changed; positive while scrolling
     * down.
     */
    public int scrollOffset;

    public QuickReturnFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted, so onNestedPreScroll sees only those.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int[] consumed) {
        // A change of direction resets the sum. Example with a 100 px footer: deltas 40, 40, 40
        // reach 120 and hide it; a following -10 resets to 0, then gives -10 and shows it.
        if ((dyConsumed > 0 && scrollOffset < 0) || (dyConsumed < 0 && scrollOffset > 0)) {
            scrollOffset = 0;
        }

        scrollOffset += dyConsumed;
        if (scrollOffset > child.getHeight() && !shouldHide(child)) {
            hide(child);
        } else if (scrollOffset < 0 && !shouldShow(child)) {
            show(child);
        }
    }

    public final boolean shouldShow(View child) {
        if (child.getVisibility() != View.VISIBLE) {
            return state == STATE_SHOWING;
        }
        return state != STATE_HIDING;
    }

    /**
     * True when the footer is already on its way out, or already hidden and not being shown again;
     * this keeps repeated scroll events from restarting the hide.
     */
    public final boolean shouldHide(View child) {
        if (child.getVisibility() == View.VISIBLE) {
            return state == STATE_HIDING;
        }
        return state != STATE_SHOWING;
    }

    public final void show(View view) {
        // Cancelling first fires the running animation's cancel and end callbacks, so a hide that
        // is cut short leaves the view visible.
        view.animate().cancel();
        view.animate().translationY(0).setInterpolator(interpolator).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        state = STATE_SHOWING;
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        state = STATE_IDLE;
                    }
                });
    }

    public final void hide(View view) {
        view.animate().cancel();
        view.animate().translationY(view.getHeight()).setInterpolator(interpolator).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {

                    // Marks that a show cut this hide short, so its end callback does not make the
                    // view invisible.
                    boolean cancelled = false;
                    @Override
                    public void onAnimationStart(Animator animation) {
                        state = STATE_HIDING;
                        cancelled = false;
                        // The view is made visible so it can be seen sliding out even if it
                        // started out hidden.
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        state = STATE_IDLE;
                        if (!cancelled) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }
}
