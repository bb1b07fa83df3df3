/*
 * Stand-in for AndroidPicker's ColorGradientView (its ColorPicker module, not served): a panel of
 * hues from left to right, fading to white from top to bottom; a touch picks the colour under the
 * finger, setColor(color) moves the pointer to a colour, and the listener (cb.a) is told either way.
 */
package com.github.gzuliyujiang.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.microsoft.clarity.cb.a;

/**
 * Paints hues across the width and fading saturation down the height; a touch or setColor rewrites
 * the shared hsv array, redraws the pointer there and passes this view and the colour to any set
 * listener.
 */
public class ColorGradientView extends View {

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 1f, 1f};
    private Drawable pointer;
    private a listener;

    public ColorGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Shader hues = new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP);
        Shader white = new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(hues, white, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (pointer != null) {
            int x = (int) (hsv[0] / 360f * getWidth());
            int y = (int) ((1f - hsv[1]) * getHeight());
            int half = pointer.getIntrinsicWidth() / 2;
            pointer.setBounds(x - half, y - half, x + half, y + half);
            pointer.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        float y = Math.max(0, Math.min(event.getY(), getHeight()));
        hsv[0] = x / getWidth() * 360f;
        hsv[1] = 1f - y / getHeight();
        hsv[2] = 1f;
        invalidate();
        if (listener != null) {
            listener.a(this, Color.HSVToColor(hsv));
        }
        return true;
    }

    /** Moves the pointer to color's hue and saturation. */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
        if (listener != null) {
            listener.a(this, color);
        }
    }

    public void setPointerDrawable(int drawableRes) {
        pointer = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setOnColorChangedListener(a listener) {
        this.listener = listener;
    }
}
