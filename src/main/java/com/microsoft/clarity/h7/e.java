package com.microsoft.clarity.h7;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.norvirex.norvirex.model.MatchGraphPartnership;

import java.util.List;

/**
 * Labels of the partnership chart, where the first batter's runs are drawn left of zero (as
 * negative values) and the second's right of it: a bar part reads "runs(balls)" of its batter,
 * and the axis shows runs without the sign.
 */
public class e implements IValueFormatter, IAxisValueFormatter {

    private final List<MatchGraphPartnership> partnerships;

    public e(List<MatchGraphPartnership> partnerships) {
        this.partnerships = partnerships;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        int index = (int) entry.getX();
        if (partnerships == null || index < 0 || index >= partnerships.size()) {
            return String.valueOf(Math.abs((int) value));
        }
        MatchGraphPartnership partnership = partnerships.get(index);
        if (value < 0) {
            return partnership.getPlayerRunA() + "(" + partnership.getPlayerBallA() + ")";
        }
        return partnership.getPlayerRunB() + "(" + partnership.getPlayerBallB() + ")";
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return String.valueOf(Math.abs((int) value));
    }
}
