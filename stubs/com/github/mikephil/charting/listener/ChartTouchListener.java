/*
 * Stand-in for com.github.mikephil.charting.listener.ChartTouchListener of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * the kinds of touch gesture a chart tells its OnChartGestureListener about.
 */
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    public enum ChartGesture {
        SINGLE_TAP
    }
}
