/*
 * Stand-in for com.github.mikephil.charting.charts.BarLineChartBase of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * a chart with an x axis and left and right y axes (bar and line charts): the axes, their labels and grid lines, the value-to-pixel mapping and the visible x range.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Works out the x range from the data and each y axis's range from the sets bound to it, then maps
 * values to pixels inside the view port's content rectangle. Drawing puts down the grid, labels
 * and axis lines first, clips the canvas to the content for the subclass's drawData, then calls
 * drawValues unclipped. calcMinMax must have run on the current data before drawing, since pixelX,
 * pixelY and labelValues read the axes' computed minimum, maximum and range.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    protected Paint mAxisPaint;
    protected Paint mAxisLabelPaint;
    /** The visible x range (NaN: all of it). */
    protected float mVisibleXRangeMaximum = Float.NaN;
    protected float mVisibleXRangeMinimum = Float.NaN;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(dp(1f));
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mXAxis.setPosition(XAxis.XAxisPosition.TOP);
    }

    // ---- ranges

    @Override
    protected void calcMinMax() {
        // The visible range is imposed by cutting or stretching the x axis from its start, so
        // entries beyond xMin plus the maximum can never be reached. MPAndroidChart instead keeps
        // the full axis and limits zooming, so the user can drag to the rest; the same holds for
        // the minimum, which it applies as a zoom limit rather than by extending the axis.
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (!Float.isNaN(mVisibleXRangeMaximum) && xMax - xMin > mVisibleXRangeMaximum) {
            xMax = xMin + mVisibleXRangeMaximum;
        }
        if (!Float.isNaN(mVisibleXRangeMinimum) && xMax - xMin < mVisibleXRangeMinimum) {
            xMax = xMin + mVisibleXRangeMinimum;
        }
        mXAxis.calculate(xMin, xMax);
        float[] left = yRange(YAxis.AxisDependency.LEFT);
        float[] right = yRange(YAxis.AxisDependency.RIGHT);
        if (left == null) {
            left = right;
        }
        if (right == null) {
            right = left;
        }
        if (left == null) {
            left = right = new float[]{0f, 1f};
        }
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
    }

    /** The lowest and highest y of the sets drawn against that axis, or null if none is. */
    protected float[] yRange(YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        boolean any = false;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() != dependency || set.getEntryCount() == 0) {
                continue;
            }
            any = true;
            min = Math.min(min, set.getYMin());
            max = Math.max(max, set.getYMax());
        }
        return any ? new float[]{min, max} : null;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    // ---- value to pixel

    /** The pixel x of an x value. */
    protected float pixelX(float x) {
        float range = mXAxis.mAxisRange == 0f ? 1f : mXAxis.mAxisRange;
        return mViewPortHandler.contentLeft() + (x - mXAxis.mAxisMinimum) / range * mViewPortHandler.contentWidth();
    }

    /** The pixel y of a y value on that axis. */
    protected float pixelY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        float fraction = (y - axis.mAxisMinimum) / range;
        return mViewPortHandler.contentBottom() - fraction * mViewPortHandler.contentHeight();
    }

    // ---- drawing

    @Override
    protected RectF calculateOffsets() {
        float margin = dp(8f);
        float left = margin;
        float right = margin;
        float top = margin;
        float bottom = margin;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += labelWidth(mAxisLeft) + mAxisLeft.getXOffset();
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += labelWidth(mAxisRight) + mAxisRight.getXOffset();
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float height = mXAxis.getTextSize() + mXAxis.getYOffset();
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += height;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += height;
            }
        }
        return new RectF(left, top, right, bottom);
    }

    private float labelWidth(AxisBase axis) {
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        float width = 0f;
        for (float value : labelValues(axis)) {
            width = Math.max(width, mAxisLabelPaint.measureText(axis.getValueFormatter().getFormattedValue(value, axis)));
        }
        return width;
    }

    /** The values an axis puts labels at: labelCount steps, rounded to the granularity. */
    protected float[] labelValues(AxisBase axis) {
        int count = axis.getLabelCount();
        float min = axis.mAxisMinimum;
        float max = axis.mAxisMaximum;
        float range = Math.abs(max - min);
        if (count <= 0 || range <= 0f) {
            return new float[0];
        }
        if (axis.isForceLabelsEnabled()) {
            float step = range / (count - 1);
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + step * i;
            }
            return values;
        }
        double interval = range / (count - 1);
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        double normalized = interval / magnitude;
        if (normalized > 5) {
            interval = Math.floor(10 * magnitude);
        } else if (normalized > 2) {
            interval = Math.floor(5 * magnitude) == 0 ? interval : 5 * magnitude;
        } else if (normalized > 1) {
            interval = 2 * magnitude;
        } else {
            interval = magnitude;
        }
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double first = Math.ceil(min / interval) * interval;
        if (axis.isCenterAxisLabelsEnabled()) {
            first -= interval;
        }
        java.util.List<Float> values = new java.util.ArrayList<>();
        for (double v = first; v <= max + interval * 0.001 && values.size() < 50; v += interval) {
            float value = (float) (axis.isCenterAxisLabelsEnabled() ? v + interval / 2 : v);
            if (value >= min - interval * 0.001 && value <= max + interval * 0.001) {
                values.add(value == -0f ? 0f : value);
            }
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        drawGridAndAxes(canvas);
        int save = canvas.save();
        canvas.clipRect(content.left, content.top - dp(1f), content.right, content.bottom + dp(1f));
        drawData(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas);
        if (mDrawBorders) {
            canvas.drawRect(content, mBorderPaint);
        }
    }

    protected void drawGridAndAxes(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        // y axes: grid lines and labels
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            mAxisLabelPaint.setTextSize(axis.getTextSize());
            mAxisLabelPaint.setTypeface(axis.getTypeface());
            mAxisLabelPaint.setColor(axis.getTextColor());
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            mAxisLabelPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float labelX = left ? (outside ? content.left - axis.getXOffset() : content.left + axis.getXOffset())
                    : (outside ? content.right + axis.getXOffset() : content.right - axis.getXOffset());
            for (float value : labelValues(axis)) {
                float y = pixelY(value, axis.getAxisDependency());
                if (axis.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(axis.getGridColor());
                    mAxisPaint.setStrokeWidth(axis.getGridLineWidth());
                    canvas.drawLine(content.left, y, content.right, y, mAxisPaint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), labelX, y + axis.getTextSize() / 3f, mAxisLabelPaint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(axis.getAxisLineColor());
                mAxisPaint.setStrokeWidth(axis.getAxisLineWidth());
                float x = left ? content.left : content.right;
                canvas.drawLine(x, content.top, x, content.bottom, mAxisPaint);
            }
        }
        // x axis
        if (mXAxis.isEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
            mAxisLabelPaint.setColor(mXAxis.getTextColor());
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            for (float value : labelValues(mXAxis)) {
                float x = pixelX(value);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mXAxis.getGridColor());
                    mAxisPaint.setStrokeWidth(mXAxis.getGridLineWidth());
                    canvas.drawLine(x, content.top, x, content.bottom, mAxisPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    String label = mXAxis.getValueFormatter().getFormattedValue(value, mXAxis);
                    if (label == null) {
                        continue;
                    }
                    if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                        canvas.drawText(label, x, content.bottom + mXAxis.getYOffset() + mXAxis.getTextSize(), mAxisLabelPaint);
                    }
                    if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                        canvas.drawText(label, x, content.top - mXAxis.getYOffset(), mAxisLabelPaint);
                    }
                    if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                        canvas.drawText(label, x, content.bottom - mXAxis.getYOffset(), mAxisLabelPaint);
                    }
                    if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                        canvas.drawText(label, x, content.top + mXAxis.getYOffset() + mXAxis.getTextSize(), mAxisLabelPaint);
                    }
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(mXAxis.getAxisLineColor());
                mAxisPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
                if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawLine(content.left, content.top, content.right, content.top, mAxisPaint);
                }
                if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mAxisPaint);
                }
            }
        }
    }

    /** Draws the entries (bars, lines). */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value texts of the entries whose sets draw values. */
    protected abstract void drawValues(Canvas canvas);

    protected boolean drawsValues() {
        return mData.getEntryCount() < mMaxVisibleCount;
    }

    // ---- settings

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Shows at most that much of the x range at once, from the start. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        if (mData != null) {
            calcMinMax();
        }
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
        if (mData != null) {
            calcMinMax();
        }
    }

    /**
     * Sets a fixed axis maximum instead of limiting zoom as MPAndroidChart does, and does nothing
     * if the maximum is already set by hand.
     */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        YAxis yAxis = getAxis(axis);
        if (!yAxis.isAxisMaxCustom()) {
            yAxis.setAxisMaximum(yAxis.getAxisMinimum() + maxYRange);
        }
    }
}
