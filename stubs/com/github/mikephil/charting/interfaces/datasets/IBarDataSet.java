/*
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.IBarDataSet of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * a data set of bars.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {

    int getBarShadowColor();
}
