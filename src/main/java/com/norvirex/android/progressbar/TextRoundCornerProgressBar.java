/*
 * Draws a rounded track, then a rounded fill whose length is shownProgress over max of the inner
 * width, then the rounded value as right-aligned text. setProgress moves the stored and drawn
 * values together. animateProgress stores the end value at once and moves only the drawn value
 * there over half a second, so getProgress reports the target while the bar is still moving.
 */
package com.norvirex.android.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar with round ends: a background track, the progress filled from the left, and the
 * progress value written at the end of the filled part.
 */
public class TextRoundCornerProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float textMargin;
    private float max = 100;
    private float progress;
    /**
     * The value actually drawn; it lags progress only while an animation runs.
     */
    private float shownProgress;
    private ValueAnimator animator;

    public TextRoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textMargin = 6 * density;
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        // Zero or a negative value is ignored, which keeps the division by max in onDraw defined.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped into 0 to max: with max 100, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        shownProgress = this.progress;
        invalidate();
    }

    /** Animates the filled part from start to end (the progress stays end). */
    public void animateProgress(float start, float end) {
        if (animator != null) {
            // Cancels the running animation first, so two animators do not both write
            // shownProgress.
            animator.cancel();
        }
        progress = end;
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(500);
        animator.addUpdateListener(a -> {
            shownProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 1.6 text sizes plus padding: 12 sp at scaled density 2 is a 24 px text, giving
        // 38 px.
        int height = (int) (textPaint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Using half the height as the corner radius makes both ends full semicircles.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // An inner width of 200, max 100 and shownProgress 30 give 60 px; the clamp keeps the fill
        // within the track.
        float filled = (right - left) * Math.max(0, Math.min(shownProgress, max)) / max;
        if (filled > 0) {
            // The fill is at least two radii wide, so a small value still draws round ends; with
            // radius 19, a 10 px fill grows to 38 px.
            rect.set(left, top, left + Math.max(filled, 2 * radius), bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        String text = String.valueOf(Math.round(shownProgress));
        // The text ends a margin before the end of the fill, but never starts closer than a margin
        // to the left edge, so it stays inside the bar for short fills.
        float textRight = Math.max(left + filled - textMargin, left + textPaint.measureText(text) + textMargin);
        // Shifts by half of descent plus ascent, where ascent is negative, to centre the glyphs
        // vertically.
        float baseline = (top + bottom) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, textRight, baseline, textPaint);
    }
}
