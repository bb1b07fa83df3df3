/*
 * Stand-in for com.github.mikephil.charting.charts.Chart of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * the base of every chart view: its data, description, legend, marker, selection by tap, entry animation and the "no data" text; subclasses draw the data.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Holds the chart's data and selection, works out offsets for the legend and padding on every
 * draw, and then leaves the data itself to the subclass through drawChart, getMarkerPosition and
 * getHighlightByTouchPoint. Touch here goes only through a GestureDetector, so taps select values
 * but drags and pinches do nothing, whereas the library's bar and line charts drag and zoom
 * through their touch listener.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    public static final int PAINT_INFO = 7;

    protected T mData = null;
    protected boolean mHighLightPerTapEnabled = true;
    protected boolean mTouchEnabled = true;
    /**
     * This stub only clamps and stores the coefficient and nothing reads it, whereas the library
     * uses it to slow the chart down after a fling drag.
     */
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected Highlight[] mIndicesToHighlight;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected float mExtraTopOffset = 0f;
    protected float mExtraRightOffset = 0f;
    protected float mExtraBottomOffset = 0f;
    protected float mExtraLeftOffset = 0f;
    private String mNoDataText = "No chart data available.";
    private long mTotalTime = 0;
    private long mDrawCycles = 0;

    protected Paint mDescPaint;
    protected Paint mInfoPaint;
    protected Paint mValuePaint;
    protected Paint mRenderPaint;
    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;

    /** How far the entry animation has come (1 = all drawn). */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private final GestureDetector mGestureDetector;

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(e, ChartTouchListener.ChartGesture.SINGLE_TAP);
                    mGestureListener.onChartSingleTapped(e);
                }
                if (mHighLightPerTapEnabled && mData != null) {
                    Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                    if (h == null || (mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && h.equalTo(mIndicesToHighlight[0]))) {
                        highlightValue(null, true);
                    } else {
                        highlightValue(h, true);
                    }
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(e, ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartLongPressed(e);
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // This only tells the listener; the library's bar and line charts also zoom in on
                // a double tap by default.
                if (mGestureListener != null) {
                    mGestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mGestureListener != null) {
                    mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
                }
                return false;
            }
        });
    }

    protected static float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, android.content.res.Resources.getSystem().getDisplayMetrics());
    }

    // ---- data

    /** Sets the data to draw and redraws (clears the selection). */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Takes in changes of the data's entries (ranges) before the next invalidate(). */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
            List<String> labels = new java.util.ArrayList<>();
            List<Integer> colors = new java.util.ArrayList<>();
            collectLegendEntries(labels, colors);
            mLegend.setComputedLabels(labels);
            mLegend.setComputedColors(colors);
        }
    }

    protected abstract void calcMinMax();

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    // ---- drawing

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(50f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewPortHandler.setChartDimens(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() <= 0) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float legendHeight = mLegend.isEnabled() && !mLegend.isDrawInsideEnabled() ? legendHeight() : 0f;
        boolean legendTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        RectF offsets = calculateOffsets();
        mViewPortHandler.restrainViewPort(offsets.left + mExtraLeftOffset + getPaddingLeft(),
                offsets.top + mExtraTopOffset + getPaddingTop() + (legendTop ? legendHeight : 0f),
                offsets.right + mExtraRightOffset + getPaddingRight(),
                offsets.bottom + mExtraBottomOffset + getPaddingBottom() + (legendTop ? 0f : legendHeight));
        long start = System.currentTimeMillis();
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
        mTotalTime += System.currentTimeMillis() - start;
        mDrawCycles++;
    }

    /** Room for the axis labels around the content, in pixels. */
    protected RectF calculateOffsets() {
        float margin = dp(8f);
        return new RectF(margin, margin, margin, margin);
    }

    /** Draws the data into the content rectangle. */
    protected abstract void drawChart(Canvas canvas);

    /** The pixel point where that highlighted value is drawn, or null. */
    protected abstract float[] getMarkerPosition(Highlight high);

    /** The value under a touch point, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().length() == 0) {
            return;
        }
        mDescPaint.setTypeface(mDescription.getTypeface());
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(mDescription.getTextAlign());
        // The library places the description by the content area's right and bottom offsets, not
        // by the view's padding as here, and it also honours a position set on the Description.
        float x = getWidth() - getPaddingRight() - mDescription.getXOffset();
        float y = getHeight() - getPaddingBottom() - mDescription.getYOffset();
        canvas.drawText(mDescription.getText(), x, y, mDescPaint);
    }

    /** The label and colour of each legend item. */
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    private float legendHeight() {
        return mLegend.getTextSize() + mLegend.getYOffset() * 2f;
    }

    /**
     * Every item goes in a single row and the legend's orientation is ignored, while the library's
     * renderer can wrap items onto more lines or list them vertically.
     */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        String[] labels = mLegend.getLabels();
        int[] colors = mLegend.getColors();
        if (labels.length == 0) {
            return;
        }
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
        float formSize = mLegend.getFormSize();
        float space = mLegend.getXEntrySpace();
        float toText = mLegend.getFormToTextSpace();
        float total = 0f;
        for (String label : labels) {
            total += formSize + toText + mLegendLabelPaint.measureText(label) + space;
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - total - mLegend.getXOffset();
                break;
            default:
                x = mLegend.getXOffset() + getPaddingLeft();
        }
        float baseline = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? mLegend.getYOffset() + mLegend.getTextSize() + getPaddingTop()
                : getHeight() - mLegend.getYOffset() - getPaddingBottom();
        for (int i = 0; i < labels.length; i++) {
            mLegendFormPaint.setColor(colors[i]);
            float top = baseline - formSize;
            if (colors[i] == Legend.COLOR_SKIP) {
                // a label without a form
            } else if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + formSize / 2f, top + formSize / 2f, formSize / 2f, mLegendFormPaint);
            } else if (mLegend.getForm() != Legend.LegendForm.EMPTY) {
                canvas.drawRect(x, top, x + formSize, baseline, mLegendFormPaint);
            }
            x += formSize + toText;
            canvas.drawText(labels[i], x, baseline, mLegendLabelPaint);
            x += mLegendLabelPaint.measureText(labels[i]) + space;
        }
    }

    /**
     * Unlike the library, this draws a marker even where its point lies outside the content area
     * or beyond the part that the x animation has drawn so far.
     */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(highlight);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(highlight);
            if (pos == null) {
                continue;
            }
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** The text of a value as its data set's formatter writes it. */
    protected String formatValue(IDataSet<? extends Entry> set, Entry e, int dataSetIndex) {
        IValueFormatter formatter = set.getValueFormatter();
        return formatter.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
    }

    protected void prepareValuePaint(IDataSet<? extends Entry> set, int index) {
        mValuePaint.setColor(set.getValueTextColor(index));
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setTypeface(set.getValueTypeface());
    }

    // ---- selection

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex), callListener);
        }
    }

    /** Selects that value (or clears the selection for null), telling the listener if asked. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            if (e == null) {
                mIndicesToHighlight = null;
                high = null;
            } else {
                mIndicesToHighlight = new Highlight[]{high};
            }
        }
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) {
                mSelectionListener.onValueSelected(e, high);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        return mGestureDetector.onTouchEvent(event);
    }

    // ---- animation

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, durationMillisY, Easing.Linear);
    }

    private void animate(int durationX, int durationY, Easing.EasingFunction easing) {
        if (durationX > 0) {
            ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f);
            animatorX.setDuration(durationX);
            animatorX.setInterpolator(easing);
            animatorX.addUpdateListener(a -> {
                mPhaseX = (float) a.getAnimatedValue();
                invalidate();
            });
            mPhaseX = 0f;
            animatorX.start();
        }
        if (durationY > 0) {
            ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
            animatorY.setDuration(durationY);
            animatorY.setInterpolator(easing);
            animatorY.addUpdateListener(a -> {
                mPhaseY = (float) a.getAnimatedValue();
                invalidate();
            });
            mPhaseY = 0f;
            animatorY.start();
        }
    }

    // ---- settings

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        setExtraLeftOffset(left);
        setExtraTopOffset(top);
        setExtraRightOffset(right);
        setExtraBottomOffset(bottom);
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = dp(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = dp(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = dp(offset);
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = dp(offset);
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    /** Starts the draw-time tracking anew. */
    public void resetTracking() {
        mTotalTime = 0;
        mDrawCycles = 0;
    }

    /**
     * Only PAINT_INFO is served here. The library also returns the description paint for
     * Chart.PAINT_DESCRIPTION, which gives null in this stub.
     */
    public Paint getPaint(int which) {
        switch (which) {
            case PAINT_INFO:
                return mInfoPaint;
            default:
        }
        return null;
    }
}
