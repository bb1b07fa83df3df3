/*
 * Stand-in for com.github.mikephil.charting.data.PieEntry of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * one slice of a pie chart: its value and label.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
