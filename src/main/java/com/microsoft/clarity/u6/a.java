/*
 * Builds a row of reaction icons as popup content and drives it from the anchor button's touch
 * stream. A down shows the popup above the anchor, moves enlarge the icon under the finger, and an
 * up over an icon picks it. Picking sets a flag, notifies the listener and dismisses. The wrapped
 * dismiss callback reports -1 only while that flag is false, then forwards to the caller's dismiss
 * listener.
 */
package com.microsoft.clarity.u6;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norvirex.norvirex.R;

import kotlin.jvm.functions.Function1;

/**
 * The reactions popup of a like button: a row of reactions (like, love, wow, sad, respect, well
 * played, in the order of R.array.reaction_value) over the button. Set as the button's touch
 * listener, it opens on touch; the user slides to a reaction and lifts, or taps one. The listener
 * set with {@link #d} gets the index of the reaction picked, or -1 when the popup closes without
 * one.
 */
public class a extends PopupWindow implements View.OnTouchListener {

    /**
     * The position in this array is the index passed to the listener, so reordering it changes
     * what each index means to callers.
     */
    private static final int[] REACTIONS = {
            R.drawable.like_reaction_small, R.drawable.love_reaction_small, R.drawable.wow_reaction_small,
            R.drawable.sad_reaction_small, R.drawable.respect_reaction_small, R.drawable.wellplayed_reaction_small};
    private static final float HOVER_SCALE = 1.3f;

    private final LinearLayout row;
    private Function1<Integer, Boolean> listener;
    private OnDismissListener dismissListener;
    private boolean picked;
    private int hovered = -1;

    public a(Context context) {
        super(context);
        // Icons are 40dp squares in pixels, and the padding and gaps derive from that size; e.g.
        // at density 2 the size is 80 px, pad 16 px and each side margin 8 px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        int pad = size / 5;
        row = new LinearLayout(context);
        row.setPadding(pad, pad, pad, pad);
        for (int i = 0; i < REACTIONS.length; i++) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(REACTIONS[i]);
            final int index = i;
            icon.setOnClickListener(v -> pick(index));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(pad / 2, 0, pad / 2, 0);
            row.addView(icon, params);
        }
        setContentView(row);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        // Registered on the superclass directly because the overridden setOnDismissListener only
        // stores the caller's listener; this way the -1 report and the caller's callback both run
        // on every dismiss.
        super.setOnDismissListener(() -> {
            if (!picked && listener != null) {
                listener.invoke(-1);
            }
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    /** The listener of the reaction picked (-1: none). */
    public void d(Function1<Integer, Boolean> listener) {
        this.listener = listener;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }

    @Override
    public boolean onTouch(View anchor, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down while the popup is already showing leaves it as is; only a fresh show
                // resets picked, so an earlier pick cannot suppress this session's -1.
                if (!isShowing()) {
                    picked = false;
                    // The row is measured before it is shown because its height sets the y offset:
                    // moving up by the anchor's height plus the row's places the popup above the
                    // anchor instead of below it.
                    row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    showAsDropDown(anchor, 0, -(anchor.getHeight() + row.getMeasuredHeight()));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                hover(indexAt((int) event.getRawX(), (int) event.getRawY()));
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting away from all icons picks nothing and the popup stays open; an icon's
                // click can still pick, and any other dismissal reports -1.
                if (hovered >= 0) {
                    pick(hovered);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                hover(-1);
                return true;
            default:
                return false;
        }
    }

    /**
     * Both sides are screen coordinates: the raw event position is tested against each icon's
     * on-screen rectangle, and the first hit or -1 is returned.
     */
    private int indexAt(int rawX, int rawY) {
        Rect bounds = new Rect();
        int[] at = new int[2];
        for (int i = 0; i < row.getChildCount(); i++) {
            View icon = row.getChildAt(i);
            icon.getLocationOnScreen(at);
            bounds.set(at[0], at[1], at[0] + icon.getWidth(), at[1] + icon.getHeight());
            if (bounds.contains(rawX, rawY)) {
                return i;
            }
        }
        return -1;
    }

    private void hover(int index) {
        // Rescaling is skipped while the finger stays over the same icon or stays off all icons.
        if (index == hovered) {
            return;
        }
        hovered = index;
        for (int i = 0; i < row.getChildCount(); i++) {
            float scale = i == index ? HOVER_SCALE : 1f;
            row.getChildAt(i).setScaleX(scale);
            row.getChildAt(i).setScaleY(scale);
        }
    }

    private void pick(int index) {
        // The flag is set before dismiss so the dismiss callback does not report -1 after the real
        // index.
        picked = true;
        hover(-1);
        if (listener != null) {
            listener.invoke(index);
        }
        dismiss();
    }
}
