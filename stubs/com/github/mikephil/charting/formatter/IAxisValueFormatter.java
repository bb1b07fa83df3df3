/*
 * Stand-in for com.github.mikephil.charting.formatter.IAxisValueFormatter of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * turns a value on an axis into its label.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
