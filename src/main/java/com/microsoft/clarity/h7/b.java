package com.microsoft.clarity.h7;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * X axis labelled from a list: the value at x is labelled with the list's x-th text (the years of
 * a year-by-year chart).
 */
public class b implements IAxisValueFormatter {

    private final List<String> labels;

    public b(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (labels == null || index < 0 || index >= labels.size() || labels.get(index) == null) {
            return "";
        }
        return labels.get(index);
    }
}
