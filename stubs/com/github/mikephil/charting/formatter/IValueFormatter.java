/*
 * Stand-in for com.github.mikephil.charting.formatter.IValueFormatter of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * turns a drawn value of a data set into its text.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
