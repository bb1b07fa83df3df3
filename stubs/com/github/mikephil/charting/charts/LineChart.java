/*
 * Stand-in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * a chart that draws each data set as a line through its entries, with circles at the values and an optional fill below.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each visible set as straight segments through the entries the x animation has reached,
 * then circles, then crosshair lines at each selected entry, and values and touches use the same
 * pixel mapping. Unlike the library, there are no cubic or stepped line modes and no fill under
 * the line.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float px(Entry e) {
        return pixelX(e.getX());
    }

    private float py(Entry e, ILineDataSet set) {
        return pixelY(e.getY() * mPhaseY, set.getAxisDependency());
    }

    /** How many of a set's entries the x animation has reached. */
    private int visibleCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            int count = visibleCount(set);
            Path path = new Path();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) {
                    path.moveTo(px(e), py(e, set));
                } else {
                    path.lineTo(px(e), py(e, set));
                }
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            mLinePaint.setColor(set.getColor());
            canvas.drawPath(path, mLinePaint);
            if (set.isDrawCirclesEnabled()) {
                float radius = dp(set.getCircleRadius()) / 2f;
                for (int j = 0; j < count; j++) {
                    Entry e = set.getEntryForIndex(j);
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getCircleColor(j));
                    canvas.drawCircle(px(e), py(e, set), radius, mRenderPaint);
                    if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCircleHoleEnabled()) {
                        mRenderPaint.setColor(((LineDataSet) set).getCircleHoleColor());
                        canvas.drawCircle(px(e), py(e, set), radius / 2f, mRenderPaint);
                    }
                }
            }
        }
        if (valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = mData.getEntryForHighlight(h);
                ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                if (e == null || set == null || !set.isHighlightEnabled()) {
                    continue;
                }
                float x = px(e);
                float y = py(e, set);
                mLinePaint.setStrokeWidth(dp(1f));
                mLinePaint.setColor(set instanceof LineDataSet ? ((LineDataSet) set).getHighLightColor() : Color.BLACK);
                canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (!drawsValues()) {
            return;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            int count = visibleCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                prepareValuePaint(set, j);
                float lift = set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : dp(4f);
                canvas.drawText(formatValue(set, e, i), px(e), py(e, set) - lift, mValuePaint);
            }
        }
    }

    /**
     * This picks the entry nearest the touch in both directions with no distance limit, so any tap
     * on a chart with data selects something; the library first matches the nearest x and drops
     * picks beyond its maximum highlight distance.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dx = px(e) - x;
                float dy = py(e, set) - y;
                float distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), px(e), py(e, set), i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        Entry e = mData.getEntryForHighlight(high);
        ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
        return e == null || set == null ? null : new float[]{px(e), py(e, set)};
    }
}
