/*
 * Stand-in for a number counter animation library (not served; not identified by its members),
 * under the app's name for it: S() starts a builder whose k(view) is the TextView counted in,
 * f(start) and m(end) the numbers counted from and to, h(millis) the time it takes, i(fps) the frames
 * a second, j(step) the step the shown number keeps to, l(factor) how much the counting slows towards
 * its end; a() ends the builder and T() starts the count. The work is a ValueAnimator's.
 */
package com.microsoft.clarity.xr;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

public class e {

    private final a builder;

    private e(a builder) {
        this.builder = builder;
    }

    public static a S() {
        return new a();
    }

    /** Counts from the start to the end number in the view, the last frame showing the end number. */
    public void T() {
        final a b = builder;
        ValueAnimator animator = ValueAnimator.ofInt(b.start, b.end);
        animator.setDuration(b.duration);
        animator.setInterpolator(new DecelerateInterpolator(b.slowing));
        final long frame = 1000L / b.fps;
        final long[] shownAt = {-frame};
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            long now = animation.getCurrentPlayTime();
            if (value != b.end) {
                // No more than fps frames a second; the last frame always shows the end number.
                if (now - shownAt[0] < frame) {
                    return;
                }
                value = b.start + (value - b.start) / b.step * b.step;
            }
            shownAt[0] = now;
            b.view.setText(String.valueOf(value));
        });
        animator.start();
    }

    public static class a {
        private TextView view;
        private int start;
        private int end;
        private long duration = 1000L;
        private int fps = 30;
        private int step = 1;
        private float slowing = 1f;

        /** The TextView counted in. */
        public a k(TextView view) {
            this.view = view;
            return this;
        }

        /** How much the counting slows towards its end (1: the usual slowing). */
        public a l(int slowing) {
            this.slowing = slowing;
            return this;
        }

        /** Frames a second. */
        public a i(int fps) {
            this.fps = fps;
            return this;
        }

        /** The step the shown number keeps to. */
        public a j(int step) {
            this.step = step;
            return this;
        }

        /** The number counted from. */
        public a f(int start) {
            this.start = start;
            return this;
        }

        /** The number counted to. */
        public a m(int end) {
            this.end = end;
            return this;
        }

        /** The time the count takes, in milliseconds. */
        public a h(long duration) {
            this.duration = duration;
            return this;
        }

        public e a() {
            return new e(this);
        }
    }
}
