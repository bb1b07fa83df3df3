/*
 * Draws a filled circle with a drop shadow behind the image the view displays, in the button and
 * shadow colours set here; changing either colour redraws it.
 */
package com.norvirex.android.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round button: its image on a filled circle of the button colour that casts a shadow of the
 * shadow colour.
 */
public class CircularButton extends AppCompatImageView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float shadowRadius;
    private int buttonColor = Color.WHITE;
    private int shadowColor = Color.BLACK;

    public CircularButton(Context context) {
        this(context, null);
    }

    public CircularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowRadius = 4 * getResources().getDisplayMetrics().density;
        // Shadow layers on shapes other than text are drawn under hardware acceleration only on
        // newer Android versions, so the view uses a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setScaleType(ScaleType.CENTER_INSIDE);
        setClickable(true);
    }

    public void setButtonColor(int color) {
        buttonColor = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circlePaint.setColor(buttonColor);
        circlePaint.setShadowLayer(shadowRadius, 0, shadowRadius / 2f, shadowColor);
        // Shrinks the circle by 1.5 shadow radii to leave room for the blur and its downward
        // offset. At density 2 the shadow radius is 8 px, so a 100 px view gets a 38 px circle
        // radius, with the shadow shifted 4 px down.
        float radius = Math.min(getWidth(), getHeight()) / 2f - shadowRadius * 1.5f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // The image is drawn after the circle, so it sits on top of it.
        super.onDraw(canvas);
    }
}
