/*
 * Stand-in for com.github.mikephil.charting.formatter.LargeValueFormatter of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * writes large values short: 1500 as 1.5k, 2000000 as 2m.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {

    private String[] mSuffix = new String[]{"", "k", "m", "b", "t"};
    private int mMaxLength = 5;
    private final DecimalFormat mFormat = new DecimalFormat("###.#");

    public LargeValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return makePretty(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return makePretty(value);
    }

    private String makePretty(double number) {
        int index = 0;
        double value = number;
        while (Math.abs(value) >= 1000 && index < mSuffix.length - 1) {
            value /= 1000;
            index++;
        }
        String r = mFormat.format(value) + mSuffix[index];
        while (r.length() > mMaxLength && r.matches("-?[0-9]+\\.[0-9]+.*")) {
            int dot = r.indexOf('.');
            String digits = r.replaceAll("[^0-9.\\-]", "");
            String suffix = r.substring(digits.length());
            if (digits.length() - 1 <= dot) {
                break;
            }
            digits = digits.substring(0, digits.length() - 1);
            if (digits.endsWith(".")) {
                digits = digits.substring(0, digits.length() - 1);
            }
            r = digits + suffix;
        }
        return r;
    }
}
