/*
 * Wraps one TextView, measured at the frame's width with unbounded height. When that text is
 * taller than the frame, its translationY is animated upward by the overflow, then it pauses,
 * snaps back and repeats. Scrolling restarts after setText, once layout has run, and whenever the
 * frame's height changes. It is cancelled on detach.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * A line of text that, when it is taller than the view, scrolls up through it over and over.
 * Callers style the text through {@link #tvView}.
 */
public class VerticalMarqueeTextView extends FrameLayout {

    /** Pixels scrolled per second. */
    private static final float SPEED = 30f;
    /**
     * Wait before each scroll starts, and again after it ends before the text jumps back to the
     * top.
     */
    private static final long PAUSE_MILLIS = 1500;

    public final TextView tvView;

    public VerticalMarqueeTextView(Context context) {
        this(context, null);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tvView = new TextView(context);
        addView(tvView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Only a change in height restarts the scroll; a change in width alone leaves the
            // running animation alone.
            if (b - t != ob - ot) {
                restartScroll();
            }
        });
    }

    public void setText(CharSequence text) {
        tvView.setText(text);
        // Posted so that the new text has been measured and laid out before its overflow is read.
        post(this::restartScroll);
    }

    public CharSequence getText() {
        return tvView.getText();
    }

    private void restartScroll() {
        tvView.animate().cancel();
        // Clears the offset so a new run starts from the top.
        tvView.setTranslationY(0);
        scrollOnce();
    }

    private void scrollOnce() {
        int overflow = tvView.getHeight() - getHeight();
        // Ends the loop when the text fits, before the frame has a height, or after detach.
        if (overflow <= 0 || getHeight() == 0 || !isAttachedToWindow()) {
            return;
        }
        // Duration follows SPEED: 90 px of overflow at 30 px/s takes 3000 ms, after a 1500 ms
        // start delay.
        tvView.animate()
                .translationY(-overflow)
                .setStartDelay(PAUSE_MILLIS)
                .setDuration((long) (overflow / SPEED * 1000))
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> postDelayed(() -> {
                    // After the pause, snaps back to the top; the call to scrollOnce then reads
                    // the overflow again, so a size change takes effect on the next lap.
                    tvView.setTranslationY(0);
                    scrollOnce();
                }, PAUSE_MILLIS))
                .start();
    }

    @Override
    protected void onDetachedFromWindow() {
        tvView.animate().cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures the text again with an exact width (less padding) and an unspecified height, so
        // it may be taller than the frame; that height drives the overflow.
        tvView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }
}
