package com.microsoft.clarity.w2;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Pinch-to-zoom on a picture: while two fingers pinch the view it grows (up to four times) round
 * the point between them, and it goes back to its size when they are lifted. Set up with
 * {@code new j.a(activity).d(view).c(tapListener).b()}.
 */
public final class j {

    private static final float MAX_SCALE = 4f;

    private j() {
    }

    /** A tap (not a pinch) on the view. */
    public interface TapListener {

        void onTap(View view);
    }

    /** Builder: the view to zoom and what a tap does. */
    public static class a {

        private final Activity activity;
        private View target;
        private TapListener tapListener;

        public a(Activity activity) {
            this.activity = activity;
        }

        public a d(View target) {
            this.target = target;
            return this;
        }

        public a c(TapListener tapListener) {
            this.tapListener = tapListener;
            return this;
        }

        /** Starts watching the view's touches. */
        public void b() {
            if (target == null || activity == null) {
                return;
            }
            final View view = target;
            final TapListener tap = tapListener;
            final ScaleGestureDetector scale = new ScaleGestureDetector(activity,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScaleBegin(ScaleGestureDetector detector) {
                            view.setPivotX(detector.getFocusX());
                            view.setPivotY(detector.getFocusY());
                            return true;
                        }

                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            float factor = Math.max(1f, Math.min(MAX_SCALE, view.getScaleX() * detector.getScaleFactor()));
                            view.setScaleX(factor);
                            view.setScaleY(factor);
                            return true;
                        }
                    });
            final GestureDetector taps = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (tap != null) {
                        tap.onTap(view);
                    }
                    return tap != null;
                }
            });
            view.setOnTouchListener((v, event) -> {
                scale.onTouchEvent(event);
                if (!scale.isInProgress()) {
                    taps.onTouchEvent(event);
                }
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                }
                return true;
            });
        }
    }
}
