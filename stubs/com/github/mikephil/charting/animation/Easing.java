/*
 * Stand-in for com.github.mikephil.charting.animation.Easing of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * the easing curve a chart's entry animation follows.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** An easing curve: the animation's progress (0..1) for the time passed (0..1). */
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
}
