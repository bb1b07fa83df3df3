package com.microsoft.clarity.utils;

import android.content.Context;

/**
 * Colours of the charts' slices and bars, handing on to z6.c, which holds them.
 */
public final class ChartColors {

    private ChartColors() {
    }

    /** The colours of a bar chart's bars, in order. */
    public static int[] getChartColors(Context context) {
        return com.microsoft.clarity.z6.c.b(context);
    }

    /** The colours of a pie chart's slices, in order. */
    public static int[] getPieColors(Context context) {
        return com.microsoft.clarity.z6.c.b(context);
    }
}
