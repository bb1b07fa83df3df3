/*
 * Stand-in for com.github.mikephil.charting.data.LineData of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * the data sets of a line chart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
