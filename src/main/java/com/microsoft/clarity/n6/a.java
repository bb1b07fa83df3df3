/*
 * Builds a message bar in code and lays it over the activity's content view. The setters only
 * store values; show turns them into a padded vertical layout of title, message and an end-aligned
 * actions row, adds it at the chosen edge, and posts the timed close on a main-looper handler. c
 * removes the view and cancels that close. bar doubles as the shown flag, so an instance is on
 * screen at most once at a time, and setters called after show take effect only when it is shown
 * again.
 */
package com.microsoft.clarity.n6;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message bar at the top or bottom of an activity: a title, a message and up to two actions.
 * It closes itself after its duration (0: stays until an action or a tap closes it), or with
 * {@link #c()}.
 */
public class a {

    /**
     * Opaque ARGB colours for the bar background and for the action labels.
     */
    private static final int BAR_COLOR = 0xFF323232;
    private static final int ACTION_COLOR = 0xFFFFC107;

    /** Edge of the screen the bar stands at. */
    public enum d {
        TOP, BOTTOM
    }

    /** Tap on one of the bar's actions. */
    public interface e {

        void a(a bar);
    }

    private final Activity activity;
    private final d gravity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays 0 unless set, so a bar with no duration stays until it is closed.
     */
    private long duration;
    private CharSequence title;
    private CharSequence message;
    private boolean dismissOnTap;
    private CharSequence positiveText;
    private e positiveListener;
    private CharSequence negativeText;
    private e negativeListener;
    /**
     * The view on screen, or null. c resets it to null, so the same object can be shown again
     * later.
     */
    private View bar;

    public a(Activity activity, d gravity) {
        this.activity = activity;
        this.gravity = gravity;
    }

    /** Milliseconds the bar stays; 0 keeps it until it is closed. */
    public a duration(long duration) {
        this.duration = duration;
        return this;
    }

    public a title(CharSequence title) {
        this.title = title;
        return this;
    }

    public a message(CharSequence message) {
        this.message = message;
        return this;
    }

    /** Whether a tap on the bar closes it. */
    public a dismissOnTap(boolean dismissOnTap) {
        this.dismissOnTap = dismissOnTap;
        return this;
    }

    public a positiveAction(CharSequence text, e listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public a negativeAction(CharSequence text, e listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /** Puts the bar on the activity's screen. */
    public void show() {
        // A second show while the bar is up does nothing, and a finishing activity gets no bar.
        if (bar != null || activity == null || activity.isFinishing()) {
            return;
        }
        // 16 dp in pixels, truncated; for example density 3.0 gives 48.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(BAR_COLOR);
        box.setPadding(pad, pad, pad, pad);
        addText(box, title, true);
        addText(box, message, false);
        if (!isEmpty(positiveText) || !isEmpty(negativeText)) {
            LinearLayout actions = new LinearLayout(activity);
            actions.setGravity(Gravity.END);
            // The negative action is added first, so it sits to the left of the positive one in
            // the end-aligned row.
            addAction(actions, negativeText, negativeListener);
            addAction(actions, positiveText, positiveListener);
            box.addView(actions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (dismissOnTap) {
            box.setOnClickListener(v -> c());
        } else {
            // Clickable with no listener, so taps on the bar are consumed instead of reaching the
            // views underneath.
            box.setClickable(true);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // FrameLayout gravity places the bar at the top or bottom edge, over the content already
        // there.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity == d.TOP ? Gravity.TOP : Gravity.BOTTOM);
        content.addView(box, params);
        bar = box;
        if (duration > 0) {
            // A negative duration is treated like 0, and the bar never closes by itself.
            handler.postDelayed(this::c, duration);
        }
    }

    /** Takes the bar off the screen. */
    public void c() {
        // Cancels the pending auto-close first, even if nothing is shown, so it cannot run after a
        // manual close.
        handler.removeCallbacksAndMessages(null);
        if (bar == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) bar.getParent();
        // The view may already be detached; removal is skipped then, but bar is still cleared.
        if (parent != null) {
            parent.removeView(bar);
        }
        bar = null;
    }

    public boolean isShown() {
        return bar != null;
    }

    private void addText(LinearLayout box, CharSequence text, boolean bold) {
        if (isEmpty(text)) {
            return;
        }
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        box.addView(view);
    }

    private void addAction(LinearLayout actions, CharSequence text, e listener) {
        if (isEmpty(text)) {
            return;
        }
        TextView view = new TextView(activity);
        // Padding of 8 dp, half of the bar's.
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(ACTION_COLOR);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        // A listener replaces the default close, so it must call c itself for the bar to go away;
        // without a listener, a tap simply closes the bar.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.a(this);
            } else {
                c();
            }
        });
        actions.addView(view);
    }

    private static boolean isEmpty(CharSequence text) {
        // Null and empty text both count as absent, so a title, message or action given as "" is
        // left out.
        return text == null || text.length() == 0;
    }
}
