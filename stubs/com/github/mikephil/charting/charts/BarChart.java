/*
 * Stand-in for com.github.mikephil.charting.charts.BarChart of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * a chart that draws each entry as a bar from zero to its value (stacked where an entry has several), bars of several sets side by side once grouped.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each visible set's entries as bars from the axis base, or as stacked segments from zero,
 * and records each drawn rectangle in mDrawnBars. Value labels, highlights, taps and marker
 * positions all read that list back, so drawData must run before drawValues and before any of
 * those lookups.
 */
public class BarChart extends BarLineChartBase<BarData> {

    protected boolean mHighlightFullBarEnabled = false;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mDrawBarShadow = false;

    /** The bars drawn last, for taps and markers. */
    protected final List<DrawnBar> mDrawnBars = new ArrayList<>();

    protected static class DrawnBar {
        final RectF rect;
        final BarEntry entry;
        final int dataSetIndex;

        DrawnBar(RectF rect, BarEntry entry, int dataSetIndex) {
            this.rect = rect;
            this.entry = entry;
            this.dataSetIndex = dataSetIndex;
        }
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always widens an x axis that is not set by hand by half a bar width at each end;
     * MPAndroidChart adds this padding only after setFitBars(true) and otherwise keeps the axis at
     * the data's own x range.
     */
    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        float half = mData.getBarWidth() / 2f;
        if (!mXAxis.isAxisMinCustom() || !mXAxis.isAxisMaxCustom()) {
            float min = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mXAxis.getAxisMinimum() - half;
            float max = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mXAxis.getAxisMaximum() + half;
            mXAxis.mAxisMinimum = min;
            mXAxis.mAxisMaximum = max;
            mXAxis.mAxisRange = Math.abs(max - min);
        }
        includeZero(mAxisLeft);
        includeZero(mAxisRight);
    }

    private static void includeZero(YAxis axis) {
        if (!axis.isAxisMinCustom() && axis.mAxisMinimum > 0f) {
            axis.mAxisMinimum = 0f;
        }
        if (!axis.isAxisMaxCustom() && axis.mAxisMaximum < 0f) {
            axis.mAxisMaximum = 0f;
        }
        axis.mAxisRange = Math.abs(axis.mAxisMaximum - axis.mAxisMinimum);
    }

    /** The rectangle of a bar at x (half its width either side) from yFrom to yTo. */
    protected RectF barRect(float x, float half, float yFrom, float yTo, YAxis.AxisDependency dependency) {
        float top = pixelY(Math.max(yFrom, yTo), dependency);
        float bottom = pixelY(Math.min(yFrom, yTo), dependency);
        return new RectF(pixelX(x - half), top, pixelX(x + half), bottom);
    }

    /** Whether a tap at (x, y) falls on that bar's column. */
    protected boolean hitsBar(RectF bar, float x, float y) {
        return x >= bar.left && x <= bar.right;
    }

    @Override
    protected void drawData(Canvas canvas) {
        mDrawnBars.clear();
        float half = mData.getBarWidth() / 2f;
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible()) {
                continue;
            }
            YAxis.AxisDependency dependency = set.getAxisDependency();
            float base = Math.max(getAxis(dependency).mAxisMinimum, Math.min(0f, getAxis(dependency).mAxisMaximum));
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (e == null) {
                    continue;
                }
                if (mDrawBarShadow) {
                    RectF shadow = barRect(e.getX(), half, getAxis(dependency).mAxisMinimum, getAxis(dependency).mAxisMaximum, dependency);
                    mRenderPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(shadow, mRenderPaint);
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    RectF rect = barRect(e.getX(), half, base, base + (e.getY() - base) * mPhaseY, dependency);
                    mRenderPaint.setColor(set.getColor(j));
                    canvas.drawRect(rect, mRenderPaint);
                    mDrawnBars.add(new DrawnBar(rect, e, i));
                } else {
                    float pos = 0f;
                    float neg = 0f;
                    RectF whole = null;
                    for (int k = 0; k < vals.length; k++) {
                        float from;
                        float to;
                        if (vals[k] >= 0f) {
                            from = pos;
                            to = pos + vals[k];
                            pos = to;
                        } else {
                            from = neg;
                            to = neg + vals[k];
                            neg = to;
                        }
                        RectF rect = barRect(e.getX(), half, from * mPhaseY, to * mPhaseY, dependency);
                        mRenderPaint.setColor(set.getColor(k));
                        canvas.drawRect(rect, mRenderPaint);
                        if (whole == null) {
                            whole = new RectF(rect);
                        } else {
                            whole.union(rect);
                        }
                    }
                    if (whole != null) {
                        mDrawnBars.add(new DrawnBar(whole, e, i));
                    }
                }
            }
        }
        if (valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                DrawnBar bar = findBar(h);
                if (bar == null) {
                    continue;
                }
                IBarDataSet set = mData.getDataSetByIndex(bar.dataSetIndex);
                if (!set.isHighlightEnabled()) {
                    continue;
                }
                int alpha = set instanceof BarDataSet ? ((BarDataSet) set).getHighLightAlpha() : 120;
                int color = set instanceof BarDataSet ? ((BarDataSet) set).getHighLightColor() : Color.BLACK;
                mRenderPaint.setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
                canvas.drawRect(bar.rect, mRenderPaint);
            }
        }
        if (content.isEmpty()) {
            mDrawnBars.clear();
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (!drawsValues()) {
            return;
        }
        for (DrawnBar bar : mDrawnBars) {
            IBarDataSet set = mData.getDataSetByIndex(bar.dataSetIndex);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            prepareValuePaint(set, set.getEntryIndex(bar.entry));
            String text = formatValue(set, bar.entry, bar.dataSetIndex);
            drawValueText(canvas, text, bar.rect, bar.entry.getY() >= 0f);
        }
    }

    protected void drawValueText(Canvas canvas, String text, RectF bar, boolean positive) {
        float offset = dp(4.5f);
        float textHeight = mValuePaint.getTextSize();
        float y;
        if (mDrawValueAboveBar) {
            y = positive ? bar.top - offset : bar.bottom + offset + textHeight;
        } else {
            y = positive ? bar.top + offset + textHeight : bar.bottom - offset;
        }
        canvas.drawText(text, bar.centerX(), y, mValuePaint);
    }

    protected DrawnBar findBar(Highlight h) {
        for (DrawnBar bar : mDrawnBars) {
            if (bar.dataSetIndex == h.getDataSetIndex() && bar.entry.getX() == h.getX()) {
                return bar;
            }
        }
        return null;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        for (DrawnBar bar : mDrawnBars) {
            if (hitsBar(bar.rect, x, y)) {
                return new Highlight(bar.entry.getX(), bar.entry.getY(), bar.rect.centerX(), bar.rect.top, bar.dataSetIndex);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        DrawnBar bar = findBar(high);
        return bar == null ? null : new float[]{bar.rect.centerX(), bar.rect.top};
    }

    public BarData getBarData() {
        return mData;
    }

    /** Puts the bars of the sets side by side (see BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /**
     * The flag is only stored here: highlights and taps always cover the whole stacked bar,
     * whereas MPAndroidChart highlights just the touched stack segment unless this is enabled.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }
}
