/*
 * Stand-in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * a chart that draws its entries as slices of a circle (optionally a ring with centre text), with their labels and values.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import com.github.mikephil.charting.components.Legend;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private boolean mDrawCenterText = true;
    private boolean mRotateEnabled = true;
    private CharSequence mCenterText = "";
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private float mMaxAngle = 360f;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();
    /** Start and sweep angle of each slice as drawn last. */
    private float[] mAbsoluteAngles = new float[0];
    private float[] mDrawAngles = new float[0];

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(dp(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextSize(dp(13f));
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setColor(Color.WHITE);
    }

    @Override
    protected void calcMinMax() {
        IPieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = mData.getYValueSum();
        float angle = 0f;
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            mDrawAngles[i] = sum == 0f ? 0f : value / Math.abs(sum) * mMaxAngle;
            angle += mDrawAngles[i];
            mAbsoluteAngles[i] = angle;
        }
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            if (e.getLabel() != null) {
                labels.add(e.getLabel());
                colors.add(set.getColor(i));
            }
        }
        // As the library's legend: the data set's own label closes the entries, with no form.
        if (set.getLabel() != null) {
            labels.add(set.getLabel());
            colors.add(Legend.COLOR_SKIP);
        }
    }

    private float radius() {
        return Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        float radius = radius();
        float shift = dp(set.getSelectionShift());
        float r = Math.max(0f, radius - shift);
        mCircleBox.set(cx - r, cy - r, cx + r, cy + r);
        float start = mRotationAngle;
        float sliceSpaceAngle = r == 0f ? 0f : (float) Math.toDegrees(dp(set.getSliceSpace()) / r);
        for (int i = 0; i < mDrawAngles.length; i++) {
            float sweep = mDrawAngles[i] * mPhaseY;
            if (sweep > 0f) {
                mRenderPaint.setColor(set.getColor(i));
                RectF box = mCircleBox;
                if (isHighlighted(i)) {
                    box = new RectF(cx - r - shift, cy - r - shift, cx + r + shift, cy + r + shift);
                }
                float space = sweep > sliceSpaceAngle ? sliceSpaceAngle : 0f;
                canvas.drawArc(box, start + space / 2f, sweep - space, true, mRenderPaint);
            }
            start += sweep;
        }
        if (mDrawHole) {
            float transparent = r * mTransparentCircleRadiusPercent / 100f;
            // This stub draws the transparent circle at any animation phase, but the library draws
            // it only once both animation phases have reached 1.
            if (transparent > r * mHoleRadiusPercent / 100f) {
                canvas.drawCircle(cx, cy, transparent, mTransparentCirclePaint);
            }
            canvas.drawCircle(cx, cy, r * mHoleRadiusPercent / 100f, mHolePaint);
        }
        drawSliceTexts(canvas, set, cx, cy, r);
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            // Only explicit line breaks split the centre text here, and a long line is not
            // wrapped, whereas the library lays the text out with a StaticLayout that also wraps
            // it to fit inside the hole.
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mCenterTextPaint.getTextSize() * 1.2f;
            float y = cy - lineHeight * (lines.length - 1) / 2f + mCenterTextPaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mCenterTextPaint);
                y += lineHeight;
            }
        }
    }

    private void drawSliceTexts(Canvas canvas, IPieDataSet set, float cx, float cy, float r) {
        float inner = mDrawHole ? r * mHoleRadiusPercent / 100f : 0f;
        float labelRadius = mDrawHole ? (r + inner) / 2f : r * 0.65f;
        float sum = mData.getYValueSum();
        float start = mRotationAngle;
        for (int i = 0; i < mDrawAngles.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float middle = start + mDrawAngles[i] * mPhaseY / 2f;
            start += mDrawAngles[i] * mPhaseY;
            if (mDrawAngles[i] == 0f) {
                continue;
            }
            float x = cx + labelRadius * (float) Math.cos(Math.toRadians(middle));
            float y = cy + labelRadius * (float) Math.sin(Math.toRadians(middle));
            boolean drawValue = set.isDrawValuesEnabled();
            boolean drawLabel = mDrawEntryLabels && e.getLabel() != null;
            float value = mUsePercentValues && sum != 0f ? e.getY() / sum * 100f : e.getY();
            if (drawValue) {
                prepareValuePaint(set, i);
                String text = set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler);
                canvas.drawText(text, x, drawLabel ? y : y + mValuePaint.getTextSize() / 3f, mValuePaint);
                y += mValuePaint.getTextSize() * 1.1f;
            }
            if (drawLabel) {
                canvas.drawText(e.getLabel(), x, y, mEntryLabelsPaint);
            }
        }
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    /** The slice at that angle (degrees, clockwise from 3 o'clock), or -1. */
    public int getIndexForAngle(float angle) {
        float a = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > a) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        float distance = (float) Math.hypot(x - cx, y - cy);
        if (distance > radius()) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        int index = getIndexForAngle(angle);
        if (index < 0) {
            return null;
        }
        // a pie's highlight names the slice by its index
        return new Highlight(index, mData.getDataSet().getEntryForIndex(index).getY(), 0);
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        int index = (int) high.getX();
        if (index < 0 || index >= mDrawAngles.length) {
            return null;
        }
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        float start = index == 0 ? 0f : mAbsoluteAngles[index - 1];
        float middle = mRotationAngle + start + mDrawAngles[index] / 2f;
        // This stub always puts the marker at three quarters of the radius. The library puts it
        // midway across the ring when the hole is drawn, which gives the same point only at the
        // default 50% hole, and at 0.64 of the radius when there is no hole.
        float r = radius() * 0.75f;
        return new float[]{cx + r * (float) Math.cos(Math.toRadians(middle)), cy + r * (float) Math.sin(Math.toRadians(middle))};
    }

    @Override
    public void highlightValue(Highlight high, boolean callListener) {
        if (high != null && mData != null && mData.getDataSet() != null) {
            int index = (int) high.getX();
            if (index >= 0 && index < mData.getDataSet().getEntryCount()) {
                Entry e = mData.getDataSet().getEntryForIndex(index);
                mIndicesToHighlight = new Highlight[]{high};
                if (callListener && mSelectionListener != null) {
                    mSelectionListener.onValueSelected(e, high);
                }
                invalidate();
                return;
            }
        }
        super.highlightValue(null, callListener);
    }

    // ---- settings

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public int getEntryLabelColor() {
        return mEntryLabelsPaint.getColor();
    }

    public Typeface getEntryLabelTypeface() {
        return mEntryLabelsPaint.getTypeface();
    }

    public float getEntryLabelTextSize() {
        return mEntryLabelsPaint.getTextSize();
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelsPaint.setColor(color);
    }

    public void setEntryLabelTypeface(Typeface tf) {
        mEntryLabelsPaint.setTypeface(tf);
    }

    /** The entry label size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelsPaint.setTextSize(dp(size));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        int alpha = mTransparentCirclePaint.getAlpha();
        mTransparentCirclePaint.setColor(color);
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** The centre text size in dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(dp(sizeDp));
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    public void setCenterTextTypeface(Typeface tf) {
        mCenterTextPaint.setTypeface(tf);
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    /** How much of the circle the pie fills, in degrees (90 to 360). */
    public void setMaxAngle(float maxangle) {
        mMaxAngle = Math.max(90f, Math.min(360f, maxangle));
    }
}
