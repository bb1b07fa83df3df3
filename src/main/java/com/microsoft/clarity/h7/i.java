package com.microsoft.clarity.h7;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.norvirex.norvirex.R;

/**
 * The bubble over a chart's touched bar or point: the text the screen gave the entry (such as
 * "Runs : 42"), or its value when it has none.
 */
public class i extends MarkerView {

    private final TextView text;

    public i(Context context) {
        super(context, R.layout.b_chart_marker);
        text = findViewById(R.id.tvChartMarker);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        Object data = entry.getData();
        if (data != null) {
            text.setText(data.toString());
        } else {
            float value = entry.getY();
            text.setText(value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
        }
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
