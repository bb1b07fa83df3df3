/*
 * Wraps the wickets-by-type screen. inflate builds the layout with no parent, and bind casts the
 * root and finds the chart, the legend box and the total box by id once, holding them in final
 * fields.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.norvirex.R;

/**
 * View binding of activity_player_types_of_wickets (PlayerTypesOfWicketsActivityKt): the root, the
 * pie chart of dismissal types, the legend rows, and the total wickets box with its text.
 */
public final class PlayerTypesOfWicketsBinding {
    private final LinearLayout root;
    public final PieChart chart;
    public final LinearLayout legendLayout;
    public final LinearLayout totalLayout;
    public final TextView totalText;

    private PlayerTypesOfWicketsBinding(LinearLayout root, PieChart chart, LinearLayout legendLayout, LinearLayout totalLayout,
            TextView totalText) {
        this.root = root;
        this.chart = chart;
        this.legendLayout = legendLayout;
        this.totalLayout = totalLayout;
        this.totalText = totalText;
    }

    public static PlayerTypesOfWicketsBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_ attributes, and the view is
        // attached to nothing.
        return bind(inflater.inflate(R.layout.activity_player_types_of_wickets, null, false));
    }

    public static PlayerTypesOfWicketsBinding bind(View root) {
        // An id that is not found leaves its field null, and a view of another class makes the
        // cast throw ClassCastException.
        return new PlayerTypesOfWicketsBinding((LinearLayout) root, (PieChart) root.findViewById(R.id.chart),
                (LinearLayout) root.findViewById(R.id.legendLayout), (LinearLayout) root.findViewById(R.id.totalLayout),
                (TextView) root.findViewById(R.id.totalText));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
