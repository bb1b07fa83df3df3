/*
 * Holds an end point, run count, colour and angle for one item, with equality and ordering both
 * decided by runs alone; sorting a list of these puts the largest run count first.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.Intrinsics;

public final class RunWagonModel implements Comparable<RunWagonModel> {
    private int angle;
    private int color;
    private float endX;
    private float endY;
    private int runs;

    /**
     * angle is not a constructor parameter and stays 0 until setAngle is called.
     */
    public RunWagonModel(float endX, float endY, int runs, int color) {
        this.endX = endX;
        this.endY = endY;
        this.runs = runs;
        this.color = color;
    }

    public RunWagonModel() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RunWagonModel) {
            // Only runs is compared, so two items with equal runs but different end points or
            // colours count as equal.
            return this.runs == ((RunWagonModel) obj).runs;
        }
        return false;
    }

    public final int getAngle() {
        return this.angle;
    }

    public final int getColor() {
        return this.color;
    }

    public final float getEndX() {
        return this.endX;
    }

    public final float getEndY() {
        return this.endY;
    }

    public final int getRuns() {
        return this.runs;
    }

    public final void setAngle(int angle) {
        this.angle = angle;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setEndX(float endX) {
        this.endX = endX;
    }

    public final void setEndY(float endY) {
        this.endY = endY;
    }

    public final void setRuns(int runs) {
        this.runs = runs;
    }

    // Orders by runs, highest first
    @Override // java.lang.Comparable
    public int compareTo(RunWagonModel data) {
        Intrinsics.checkNotNullParameter(data, "runWagonModel");
        // Arguments are swapped to reverse the order: this.runs 4 against data.runs 6 gives
        // compare(6, 4) > 0, so the 4-run item sorts after the 6-run one.
        return Integer.compare(data.runs, this.runs);
    }
}
