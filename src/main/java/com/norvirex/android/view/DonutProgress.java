/*
 * Draws a grey full ring, then a blue arc over it that starts at twelve o'clock and sweeps
 * progress/max of a turn, and writes the caller's text or the percentage in the centre. Stroke
 * widths and text size are set once in the constructor, in dp scaled by the screen density. The
 * setters store the value and invalidate.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top by progress / max, with a text in its middle.
 */
public class DonutProgress extends View {

    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /**
     * Stays positive because setMax ignores zero or negative values, so the divisions in onDraw
     * never divide by zero.
     */
    private int max = 100;
    private float progress;
    private String text;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(10 * density);
        unfinishedPaint.setColor(Color.rgb(204, 204, 204));
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(10 * density);
        finishedPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped against the max in force at this call; negative values are kept as given.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the bounds by half the stroke keeps the ring inside the view, since a stroke
        // is centred on its path.
        float inset = finishedPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        ring.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(ring, 0, 360, false, unfinishedPaint);
        // Angle -90 is the top: progress 25 of 100 sweeps 90 degrees clockwise to three o'clock.
        canvas.drawArc(ring, -90, progress / max * 360f, false, finishedPaint);
        // With no text set, the percentage is truncated toward zero, so 33.9 of 100 shows "33%".
        String shown = text != null ? text : (int) (progress * 100 / max) + "%";
        // ascent is negative and descent positive, so subtracting their mean from the middle
        // centres the glyphs vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(shown, getWidth() / 2f, baseline, textPaint);
    }
}
