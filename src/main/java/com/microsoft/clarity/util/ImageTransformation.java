/*
 * Glide calls transform with a decoded bitmap: it is centre-cropped to the target size, a white
 * rounded rectangle fills the whole result, and the crop is then painted through a shader into a
 * rectangle inset by borderPx, leaving a white ring. The constructor's two values are the only
 * state.
 */
package com.microsoft.clarity.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation for a player's photo (MiniPlayerProfileFragment): the picture cropped to the
 * view, its corners rounded by cornerFraction of its shorter side, inside a white border of borderDp.
 */
public class ImageTransformation extends BitmapTransformation {
    private final float borderPx;
    private final float cornerFraction;

    public ImageTransformation(Context context, int borderDp, float cornerFraction) {
        // Converted to pixels once: 2 dp at density 3.0 is a 6 px border.
        this.borderPx = borderDp * context.getResources().getDisplayMetrics().density;
        this.cornerFraction = cornerFraction;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A pooled bitmap can hold old pixels, so it is cleared to transparent first; the rounded
        // corners then stay see-through.
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        result.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(result);
        // A 200x300 crop with cornerFraction 0.5 gives radius 100, so the short sides are fully
        // rounded.
        float radius = Math.min(cropped.getWidth(), cropped.getHeight()) * cornerFraction;
        RectF bounds = new RectF(0, 0, cropped.getWidth(), cropped.getHeight());

        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setColor(Color.WHITE);
        canvas.drawRoundRect(bounds, radius, radius, border);

        Paint picture = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader places the crop at its own coordinates, so the inset rectangle shows the
        // picture's pixels in place, not scaled, and its outer band is replaced by white.
        picture.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF inner = new RectF(borderPx, borderPx, cropped.getWidth() - borderPx, cropped.getHeight() - borderPx);
        // Keeps the inner corners inside the outer ones; radius 4 with a 6 px border would go
        // negative, so it becomes square corners.
        float innerRadius = Math.max(0, radius - borderPx);
        canvas.drawRoundRect(inner, innerRadius, innerRadius, picture);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("com.microsoft.clarity.util.ImageTransformation" + borderPx + "/" + cornerFraction).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Uses the same two values as the disk cache key, so Glide treats instances with equal
        // settings as the same transformation.
        return o instanceof ImageTransformation && ((ImageTransformation) o).borderPx == borderPx
                && ((ImageTransformation) o).cornerFraction == cornerFraction;
    }

    @Override
    public int hashCode() {
        return ("ImageTransformation" + borderPx + "/" + cornerFraction).hashCode();
    }
}
