/*
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.IPieDataSet of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * the data set of a pie chart's slices.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {

    float getSliceSpace();

    float getSelectionShift();
}
