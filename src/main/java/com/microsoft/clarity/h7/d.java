package com.microsoft.clarity.h7;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.norvirex.norvirex.model.LastWeekPerformanceChartData;

import java.util.List;

/**
 * X axis of the last-week chart: the bar at x (1 for the first day) is labelled with its day's
 * name.
 */
public class d implements IAxisValueFormatter {

    private final List<LastWeekPerformanceChartData> days;

    public d(List<LastWeekPerformanceChartData> days) {
        this.days = days;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value) - 1;
        if (days == null || index < 0 || index >= days.size() || days.get(index).getDayName() == null) {
            return "";
        }
        return days.get(index).getDayName();
    }
}
