package com.microsoft.clarity.z6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Colours: the main colour of a picture, and the colours of chart slices and bars.
 */
public final class c {

    private c() {
    }

    /**
     * The colour most of the bitmap has: the average of its pixels sampled on a grid (fully
     * transparent pixels left out), opaque.
     */
    public static int a(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, Math.min(width, height) / 20);
        long red = 0, green = 0, blue = 0, count = 0;
        for (int x = 0; x < width; x += step) {
            for (int y = 0; y < height; y += step) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) == 0) {
                    continue;
                }
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        if (count == 0) {
            return Color.BLACK;
        }
        return Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
    }

    /**
     * The colours of a chart's slices or bars, in order, each clearly apart from the next.
     */
    public static int[] b(Context context) {
        return new int[]{
                Color.parseColor("#1E88E5"), Color.parseColor("#43A047"), Color.parseColor("#FB8C00"),
                Color.parseColor("#E53935"), Color.parseColor("#8E24AA"), Color.parseColor("#00ACC1"),
                Color.parseColor("#FDD835"), Color.parseColor("#6D4C41"), Color.parseColor("#546E7A"),
                Color.parseColor("#D81B60")
        };
    }
}
