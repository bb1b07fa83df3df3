/*
 * Stand-in for com.github.mikephil.charting.components.Legend of MPAndroidChart 3.0 (com.github.PhilJay), which no registry here serves:
 * the legend of a chart: a coloured form and a label for each data set (or pie slice).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** The colour of an entry drawn without a form (the library's ColorTemplate.COLOR_SKIP). */
    public static final int COLOR_SKIP = 0x00112233;


    public enum LegendForm {
        NONE, EMPTY, SQUARE, CIRCLE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private LegendForm mShape = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside = false;
    private float mFormSize = dp(8f);
    private float mXEntrySpace = dp(6f);
    private float mYEntrySpace = 0f;
    private float mFormToTextSpace = dp(5f);
    private float mStackSpace = dp(3f);

    public Legend() {
        mTextSize = dp(10f);
        mXOffset = dp(5f);
        mYOffset = dp(3f);
    }

    public LegendForm getForm() {
        return mShape;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setFormSize(float size) {
        mFormSize = dp(size);
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = dp(space);
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = dp(space);
    }

    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }

    /** The space between the forms of a stacked entry's labels. */
    public float getStackSpace() {
        return mStackSpace;
    }

    public void setStackSpace(float space) {
        mStackSpace = space;
    }

    private String[] mLabels = new String[0];
    private int[] mColors = new int[0];

    /** The labels of the entries, as the chart computed them from its data (one a data set, or pie slice). */
    public String[] getLabels() {
        return mLabels;
    }

    /** The colours of the entries, in the order of getLabels(). */
    public int[] getColors() {
        return mColors;
    }

    public void setComputedLabels(java.util.List<String> labels) {
        mLabels = labels.toArray(new String[0]);
    }

    public void setComputedColors(java.util.List<Integer> colors) {
        mColors = new int[colors.size()];
        for (int i = 0; i < mColors.length; i++) {
            mColors[i] = colors.get(i);
        }
    }
}
