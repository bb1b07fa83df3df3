package com.microsoft.clarity.h7;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X axis of the wickets-in-an-innings chart, whose bars stand at the number of wickets: "3W".
 */
public class h implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return Math.round(value) + "W";
    }
}
