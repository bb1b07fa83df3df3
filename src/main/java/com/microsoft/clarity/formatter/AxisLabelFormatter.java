package com.microsoft.clarity.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X axis of the bowling over charts (overs bowled, runs and wickets by over): the bar at x is
 * labelled with its whole number.
 */
public class AxisLabelFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return String.valueOf((int) value);
    }
}
