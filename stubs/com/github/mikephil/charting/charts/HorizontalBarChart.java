/*
 * Stand-in for com.github.mikephil.charting.charts.HorizontalBarChart of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * a bar chart lying on its side: x values go up the left edge and bars grow to the right.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;

/**
 * Maps x values linearly up the content height and y values linearly across the width, each from
 * its axis's minimum, with the x labels on the left, the left axis on top and the right axis
 * below. The mapping has no zoom, scroll or axis inversion, which the library's chart handles
 * through its transformers.
 */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pixel y of an x value (x grows upwards). */
    private float xToPixel(float x) {
        float range = mXAxis.mAxisRange == 0f ? 1f : mXAxis.mAxisRange;
        return mViewPortHandler.contentBottom() - (x - mXAxis.mAxisMinimum) / range * mViewPortHandler.contentHeight();
    }

    /** The pixel x of a y value (y grows to the right). */
    private float yToPixel(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        float fraction = (y - axis.mAxisMinimum) / range;
        return mViewPortHandler.contentLeft() + fraction * mViewPortHandler.contentWidth();
    }

    @Override
    protected RectF barRect(float x, float half, float yFrom, float yTo, YAxis.AxisDependency dependency) {
        float left = yToPixel(Math.min(yFrom, yTo), dependency);
        float right = yToPixel(Math.max(yFrom, yTo), dependency);
        return new RectF(left, xToPixel(x + half), right, xToPixel(x - half));
    }

    @Override
    protected boolean hitsBar(RectF bar, float x, float y) {
        return y >= bar.top && y <= bar.bottom;
    }

    @Override
    protected void drawValueText(Canvas canvas, String text, RectF bar, boolean positive) {
        float offset = dp(4.5f);
        float width = mValuePaint.measureText(text);
        float y = bar.centerY() + mValuePaint.getTextSize() / 3f;
        float x;
        if (mDrawValueAboveBar) {
            x = positive ? bar.right + offset + width / 2f : bar.left - offset - width / 2f;
        } else {
            x = positive ? bar.right - offset - width / 2f : bar.left + offset + width / 2f;
        }
        canvas.drawText(text, x, y, mValuePaint);
    }

    @Override
    protected float[] getMarkerPosition(com.github.mikephil.charting.highlight.Highlight high) {
        DrawnBar bar = findBar(high);
        return bar == null ? null : new float[]{bar.rect.right, bar.rect.centerY()};
    }

    @Override
    protected RectF calculateOffsets() {
        float margin = dp(8f);
        RectF offsets = new RectF(margin, margin, margin, margin);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            float width = 0f;
            for (float value : labelValues(mXAxis)) {
                String label = mXAxis.getValueFormatter().getFormattedValue(value, mXAxis);
                if (label != null) {
                    width = Math.max(width, mAxisLabelPaint.measureText(label));
                }
            }
            offsets.left += width + mXAxis.getXOffset();
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            offsets.top += mAxisLeft.getTextSize() + mAxisLeft.getYOffset();
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            offsets.bottom += mAxisRight.getTextSize() + mAxisRight.getYOffset();
        }
        return offsets;
    }

    @Override
    protected void drawGridAndAxes(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
            mAxisLabelPaint.setColor(mXAxis.getTextColor());
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            for (float value : labelValues(mXAxis)) {
                float y = xToPixel(value);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mXAxis.getGridColor());
                    canvas.drawLine(content.left, y, content.right, y, mAxisPaint);
                }
                String label = mXAxis.getValueFormatter().getFormattedValue(value, mXAxis);
                if (mXAxis.isDrawLabelsEnabled() && label != null) {
                    canvas.drawText(label, content.left - mXAxis.getXOffset(), y + mXAxis.getTextSize() / 3f, mAxisLabelPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(mXAxis.getAxisLineColor());
                canvas.drawLine(content.left, content.top, content.left, content.bottom, mAxisPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean top = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            mAxisLabelPaint.setTextSize(axis.getTextSize());
            mAxisLabelPaint.setTypeface(axis.getTypeface());
            mAxisLabelPaint.setColor(axis.getTextColor());
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            for (float value : labelValues(axis)) {
                float x = yToPixel(value, axis.getAxisDependency());
                if (axis.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(axis.getGridColor());
                    canvas.drawLine(x, content.top, x, content.bottom, mAxisPaint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    float y = top ? content.top - axis.getYOffset() : content.bottom + axis.getYOffset() + axis.getTextSize();
                    canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), x, y, mAxisLabelPaint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(axis.getAxisLineColor());
                float y = top ? content.top : content.bottom;
                canvas.drawLine(content.left, y, content.right, y, mAxisPaint);
            }
        }
    }
}
