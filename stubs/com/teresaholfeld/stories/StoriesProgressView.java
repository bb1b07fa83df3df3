/*
 * Stand-in for com.teresaholfeld.stories.StoriesProgressView (stories-progress-view), which no
 * registry here serves: a row of bars, one per story, the current one filling over the story's
 * duration; when it is full the next starts (onNext), skip/reverse jump forward/back, and after
 * the last the listener's onComplete is called. The app also names the listener "a".
 */
package com.teresaholfeld.stories;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class StoriesProgressView extends View {

    /** Told as the stories advance. */
    public interface StoriesListener {
        default void onNext() {
        }

        default void onPrev() {
        }

        void onComplete();
    }

    /**
     * The name the app's code also gives the listener, with its names for the calls: e() the next
     * story, n() the previous one.
     */
    public interface a extends StoriesListener {
        default void e() {
        }

        default void n() {
        }

        @Override
        default void onNext() {
            e();
        }

        @Override
        default void onPrev() {
            n();
        }
    }

    private long[] durations = new long[0];
    private int current = -1;
    private float fraction = 0f;
    private ValueAnimator animator;
    private StoriesListener listener;
    private boolean complete = false;
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StoriesProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoriesProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backPaint.setColor(Color.argb(128, 255, 255, 255));
        frontPaint.setColor(Color.WHITE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setStoriesCount(int count) {
        durations = new long[count];
        java.util.Arrays.fill(durations, 2000L);
        current = -1;
        invalidate();
    }

    /** Every story lasts this long (milliseconds). */
    public void setStoryDuration(long duration) {
        java.util.Arrays.fill(durations, duration);
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        listener = storiesListener;
    }

    public void startStories() {
        startStories(0);
    }

    public void startStories(int from) {
        if (durations.length == 0) {
            return;
        }
        complete = false;
        play(Math.max(0, Math.min(from, durations.length - 1)));
    }

    private void play(int index) {
        cancelAnimator();
        current = index;
        fraction = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durations[index]);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    next();
                }
            }
        });
        animator.start();
    }

    private void next() {
        if (current + 1 < durations.length) {
            play(current + 1);
            if (listener != null) {
                listener.onNext();
            }
        } else {
            fraction = 1f;
            complete = true;
            invalidate();
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    /** Ends the current story at once and goes on to the next (or completes). */
    public void skip() {
        if (complete || current < 0) {
            return;
        }
        cancelAnimator();
        next();
    }

    /** Goes back to the previous story (or restarts the first). */
    public void reverse() {
        if (complete || current < 0) {
            return;
        }
        int previous = Math.max(0, current - 1);
        play(previous);
        if (listener != null) {
            listener.onPrev();
        }
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /** Stops the stories; no more callbacks follow. */
    public void destroy() {
        cancelAnimator();
        listener = null;
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) dp(2f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = durations.length;
        if (count == 0) {
            return;
        }
        float gap = dp(4f);
        float width = (getWidth() - gap * (count - 1)) / count;
        for (int i = 0; i < count; i++) {
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), backPaint);
            float filled = i < current || complete ? 1f : (i == current ? fraction : 0f);
            if (filled > 0f) {
                canvas.drawRect(left, 0, left + width * filled, getHeight(), frontPaint);
            }
        }
    }
}
