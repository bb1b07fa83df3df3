package com.microsoft.clarity.v6;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * A guide over one view of a screen: the window is dimmed except around the view, and a card next
 * to it shows a title, a help text and a link to change the language. Built with the setters, shown
 * with {@link #N()} and closed with {@link #D()}. The guide shows only while its view is on screen:
 * while its view is off screen (on another page, let go by its list) it is neither seen nor touched.
 */
public class b {

    private static final int DIM_COLOR = 0xB3000000;

    private final Activity activity;
    private View target;
    /** The list whose row holds the guided view, and the row's place: the view is found there again when the list binds anew. */
    private RecyclerView list;
    private int position;
    private int shape;
    private CharSequence title;
    private CharSequence description;
    private CharSequence languageText;
    private final SparseArray<a> listeners = new SparseArray<>();
    private int targetId = View.NO_ID;
    private a targetListener;
    private boolean dismissOnOutsideTouch;
    private boolean dismissOnTargetTouch;
    private int padding;
    private Overlay overlay;

    public b(Activity activity, View target) {
        this.activity = activity;
        this.target = target;
        for (View row = target; row != null && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof RecyclerView) {
                list = (RecyclerView) row.getParent();
                position = list.getChildAdapterPosition(row);
                break;
            }
        }
    }

    /** Shape of the lit area round the view: 0 a rectangle, 1 a circle. */
    public b L(int shape) {
        this.shape = shape;
        return this;
    }

    /** Title of the card. */
    public b M(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Help text of the card. */
    public b G(CharSequence description) {
        this.description = description;
        return this;
    }

    /** Text of the language link of the card. */
    public b J(CharSequence languageText) {
        this.languageText = languageText;
        return this;
    }

    /**
     * Calls the listener when the card's view with this id is clicked; the id of the guided view
     * stands for a click on the lit area.
     */
    public b u(int id, a listener) {
        if (target != null && id == target.getId()) {
            return H(id, listener);
        }
        listeners.put(id, listener);
        return this;
    }

    /** Calls the listener, with this id, when the lit area round the guided view is clicked. */
    public b H(int id, a listener) {
        targetId = id;
        targetListener = listener;
        return this;
    }

    /** Whether a touch outside the lit area and the card closes the guide. */
    public b B(boolean dismiss) {
        dismissOnOutsideTouch = dismiss;
        return this;
    }

    /** Whether a touch on the lit area closes the guide (after its listener ran). */
    public b C(boolean dismiss) {
        dismissOnTargetTouch = dismiss;
        return this;
    }

    /** Space in pixels between the guided view and the edge of the lit area. */
    public b K(int padding) {
        this.padding = padding;
        return this;
    }

    /** Shows the guide over the activity's window. */
    public void N() {
        if (overlay != null || activity == null || activity.isFinishing() || target == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new Overlay(activity);
        View card = LayoutInflater.from(activity).inflate(R.layout.b_showcase_card, overlay, false);
        setText(card.findViewById(R.id.tvShowCaseTitle), title);
        setText(card.findViewById(R.id.tvShowCaseDescription), description);
        setText(card.findViewById(R.id.tvShowCaseLanguage), languageText);
        for (int i = 0; i < listeners.size(); i++) {
            final int id = listeners.keyAt(i);
            final a listener = listeners.valueAt(i);
            View view = card.findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> listener.a(id, v));
            }
        }
        overlay.card = card;
        overlay.addView(card);
        decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Closes the guide if it is shown. */
    public void D() {
        if (overlay == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        overlay = null;
    }

    /** Whether the guided view is on screen; a row the list has let go is taken again at its place. */
    private boolean targetShown() {
        if (list != null && !target.isAttachedToWindow() && list.getLayoutManager() != null) {
            View row = list.getLayoutManager().findViewByPosition(position);
            View again = row == null || target.getId() == View.NO_ID ? row : row.findViewById(target.getId());
            if (again != null) {
                target = again;
            }
        }
        return target.isShown() && target.getGlobalVisibleRect(new Rect());
    }

    private static void setText(TextView view, CharSequence text) {
        if (text == null || text.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    /** The dimmed layer: a hole round the guided view, the card below or above it. */
    private class Overlay extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF hole = new RectF();
        private View card;
        /** The touch went down on the lit area: the guide takes it and runs its listener at the lift. */
        private boolean onLitArea;
        /** The lit area the card was placed by. */
        private final RectF placedBy = new RectF();
        /** Whether the guide was drawn with its view on screen. */
        private boolean shown;
        /** Before each frame: the guide is drawn again when its view comes on screen or leaves it. */
        private final ViewTreeObserver.OnPreDrawListener follow = () -> {
            if (targetShown() != shown) {
                shown = !shown;
                invalidate();
            }
            return true;
        };

        Overlay(Activity context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(DIM_COLOR);
            path.setFillType(Path.FillType.EVEN_ODD);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            getViewTreeObserver().addOnPreDrawListener(follow);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeOnPreDrawListener(follow);
            super.onDetachedFromWindow();
        }

        /** The lit area round the guided view where it is now (it moves as the screen scrolls). */
        private void updateHole() {
            int[] own = new int[2];
            int[] at = new int[2];
            getLocationOnScreen(own);
            target.getLocationOnScreen(at);
            float left = at[0] - own[0];
            float top = at[1] - own[1];
            hole.set(left - padding, top - padding, left + target.getWidth() + padding,
                    top + target.getHeight() + padding);
            if (shape == 1) {
                float radius = Math.max(hole.width(), hole.height()) / 2f;
                float cx = hole.centerX();
                float cy = hole.centerY();
                hole.set(cx - radius, cy - radius, cx + radius, cy + radius);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            updateHole();
            placedBy.set(hole);
            if (card != null) {
                int height = card.getMeasuredHeight();
                int cardTop = hole.centerY() < getHeight() / 2f
                        ? (int) hole.bottom : (int) hole.top - height;
                cardTop = Math.max(0, Math.min(cardTop, getHeight() - height));
                card.layout(card.getLeft(), cardTop, card.getRight(), cardTop + height);
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            shown = targetShown();
            if (!shown) {
                return;
            }
            updateHole();
            if (!hole.equals(placedBy)) {
                requestLayout();
            }
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (shape == 1) {
                path.addOval(hole, Path.Direction.CW);
            } else {
                path.addRect(hole, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (!targetShown()) {
                    return false; // the screen below takes the touch
                }
                updateHole();
                onLitArea = hole.contains(event.getX(), event.getY());
            }
            if (!onLitArea) {
                return super.dispatchTouchEvent(event);
            }
            // The touch does not reach the guided view: the listeners act for it themselves.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                onLitArea = false;
                if (targetListener != null) {
                    targetListener.a(targetId, target);
                }
                if (dismissOnTargetTouch) {
                    D();
                }
            }
            return true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnOutsideTouch) {
                D();
            }
            return true;
        }
    }
}
