/*
 * Plays an animated GIF from a raw resource with the platform Movie class, decoding it once when
 * the resource is set and drawing one frame per onDraw. onMeasure shrinks the movie to fit the
 * measure specs and stores the scale and scaled size, onLayout centres the movie from that size,
 * and drawFrame paints at that scale and offset. While not paused, each onDraw picks the frame
 * from elapsed uptime and posts the next redraw, so playback keeps itself going while the visible
 * flag, kept by the visibility and screen callbacks, is set.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.norvirex.norvirex.R;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

    public int gifResource;
    public Movie movie;
    /**
     * Uptime at which playback counts as started; 0 means not yet started, and resume shifts it
     * back by the current frame time.
     */
    public long movieStartTime;
    /**
     * Position within the movie in milliseconds, kept in [0, duration), or in [0, 1000) when the
     * duration is zero.
     */
    public int frameTime;
    public int movieWidth;
    public int movieHeight;
    public float offsetX;
    public float offsetY;
    /**
     * Set in onMeasure and never above 1, so the movie is shrunk to fit but never enlarged.
     */
    public float scale;
    public boolean visible = true;
    public volatile boolean paused;

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        // Forces a software layer, so Movie.draw paints onto a software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.GifView, defStyle,
                R.style.Widget_GifView);
        // Index 0 gives the resource and index 1 the initial paused flag; -1 means no resource,
        // which leaves movie null so nothing is drawn.
        gifResource = styledAttributes.getResourceId(0, -1);
        paused = styledAttributes.getBoolean(1, false);
        styledAttributes.recycle();

        // 初始化 movie
        if (gifResource != -1) {
            movie = decodeGif(gifResource);
        }
    }

    public final void updateFrameTime() {
        // 设置起始帧时间为当前时间
        long now = SystemClock.uptimeMillis();
        if (movieStartTime == 0) {
            movieStartTime = now;
        }

        // 如果有有效的 movie，则在当前开始时间中 mod 帧的持续时间，以获得下一帧要显示的适当时间
        int dur = movie.duration();
        // Without this fallback a zero duration would make the modulo below divide by zero.
        if (dur == 0) {
            dur = 1000;
        }

        // Example: a 1500 ms movie started 3700 ms ago gives frameTime 3700 % 1500 = 700.
        frameTime = (int) ((now - movieStartTime) % dur);
    }

    public final void drawFrame(Canvas canvas) {
        movie.setTime(frameTime);
        canvas.save();
        canvas.scale(scale, scale);
        // The offsets are in view pixels but the canvas is scaled, so they are divided by scale:
        // an offset of 50 at scale 0.5 becomes 100, which lands back at 50 pixels.
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }

    public final void postInvalidateIfVisible() {
        if (visible) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (movie != null) {
            if (!paused) {
                updateFrameTime();
                drawFrame(canvas);
                // Each animated draw schedules the next one, so the animation loops until paused
                // or hidden.
                postInvalidateIfVisible();
            } else {
                // Paused draws repaint the stored frame and post nothing, which stops the loop.
                drawFrame(canvas);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Centres the scaled movie: a 300 px wide view holding a 200 px movie gets offsetX 50.
        offsetX = (getWidth() - movieWidth) / 2f;
        offsetY = (getHeight() - movieHeight) / 2f;
        visible = getVisibility() == View.VISIBLE;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();

            float scaleH = 1f;
            float scaleW = 1f;

            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumWidth) {
                    // Example: a 400x200 movie under a 200 px width limit and a 300 px height
                    // limit gives scaleW 2 and scaleH 1, so scale is 0.5 and the measured size is
                    // 200x100.
                    scaleW = (float) movieWidth / (float) maximumWidth;
                }
            }

            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumHeight) {
                    scaleH = (float) movieHeight / (float) maximumHeight;
                }
            }

            // 计算比例并设置测量尺寸
            scale = 1f / (float) Math.max(scaleW, scaleH);
            this.movieWidth = (int) (movieWidth * scale);
            this.movieHeight = (int) (movieHeight * scale);
            setMeasuredDimension(this.movieWidth, this.movieHeight);
        } else {
            // With no movie the view measures like a plain View.
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Posting again here restarts the self-scheduling draw loop that stopped while the view
        // was hidden.
        visible = screenState == SCREEN_STATE_ON;
        postInvalidateIfVisible();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        postInvalidateIfVisible();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        postInvalidateIfVisible();
    }

    public void setGifResource(int resId) {
        this.gifResource = resId;
        // requestLayout makes onMeasure recompute the scale and size for the new movie.
        movie = decodeGif(this.gifResource);
        requestLayout();
    }

    private Movie decodeGif(int resId) {
        // The stream is closed in finally even if decoding throws; close failures are ignored.
        InputStream is = getResources().openRawResource(resId);
        try {
            return Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    public int getGifResource() {
        return gifResource;
    }

    public void pause() {
        if (!paused) {
            paused = true;
            invalidate();
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            // Moves the start back by the stored frame time: resuming at uptime 10000 with
            // frameTime 700 sets the start to 9300, so playback continues from frame 700.
            movieStartTime = android.os.SystemClock.uptimeMillis() - frameTime;
            invalidate();
        }
    }
}
