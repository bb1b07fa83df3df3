package com.microsoft.clarity.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A background that shows the view behind it blurred: the view is drawn small (one pixel for each
 * radius / 3 pixels) and scaled back up with filtering, which smears its content over the radius.
 */
public class BlurBackgroundDrawable extends Drawable {

    private final View source;
    private final int radius;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap blurred;
    private boolean drawingSource;

    public BlurBackgroundDrawable(View source, int radius) {
        this.source = source;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty() || source.getWidth() == 0 || source.getHeight() == 0) {
            return;
        }
        // The source may hold the view this drawable is the background of; while the source is
        // drawn into the small picture, this drawable draws nothing.
        if (drawingSource) {
            return;
        }
        int factor = Math.max(1, radius / 3);
        int width = Math.max(1, source.getWidth() / factor);
        int height = Math.max(1, source.getHeight() / factor);
        Bitmap small = blurred;
        if (small == null || small.getWidth() != width || small.getHeight() != height) {
            small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            small.eraseColor(Color.TRANSPARENT);
        }
        Canvas smallCanvas = new Canvas(small);
        smallCanvas.scale(1f / factor, 1f / factor);
        drawingSource = true;
        try {
            source.draw(smallCanvas);
        } finally {
            drawingSource = false;
        }
        blurred = small;
        canvas.drawBitmap(blurred, null, bounds, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
