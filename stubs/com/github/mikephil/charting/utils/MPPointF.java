/*
 * Stand-in for com.github.mikephil.charting.utils.MPPointF of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * a point (x, y) in pixels, as markers and icons offset themselves.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
