package com.norvirex.norvirex.insights;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.norvirex.norvirex.R;

/**
 * The bubble over a touched bar of the boundaries chart: the text the screen gave the entry, or
 * its value, in the team's colour, drawn at the given offset from the bar.
 */
public class RadarMarkerView extends MarkerView {

    private final TextView text;

    /**
     * layoutResource: the bubble's layout, or null for the plain chart marker; textColor: a colour
     * string such as "#00719C".
     */
    public RadarMarkerView(Context context, Integer layoutResource, String textColor, float offsetX, float offsetY) {
        super(context, layoutResource != null ? layoutResource : R.layout.b_chart_marker);
        text = findViewById(R.id.tvChartMarker);
        if (textColor != null && !textColor.isEmpty()) {
            text.setTextColor(Color.parseColor(textColor));
        }
        setOffset(offsetX, offsetY);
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
}
