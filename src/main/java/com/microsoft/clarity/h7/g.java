package com.microsoft.clarity.h7;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X axis of the runs-by-type chart, whose bars stand at 1 to 6: dot balls, 1s, 2s, 3s, 4s and 6s.
 */
public class g implements IAxisValueFormatter {

    private static final String[] LABELS = {"Dots", "1s", "2s", "3s", "4s", "6s"};

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value) - 1;
        return index >= 0 && index < LABELS.length ? LABELS[index] : "";
    }
}
