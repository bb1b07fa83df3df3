package com.microsoft.clarity.y6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip: a short text in a small window next to an anchor view, closed by a touch (as its
 * close policy says) or when its time runs out. Made with {@link #a(Context, a_2)} from a
 * {@link a_2} built with the tooltip's settings, then shown with {@link e#show()}.
 */
public final class a {

    private static final int ARROW_COLOR = 0xFF333333;

    private a() {
    }

    /** Makes the tooltip that the builder describes, ready to show. */
    public static e a(Context context, a_2 builder) {
        return new Tip(context, builder);
    }

    /** Side of the anchor the tooltip stands on. */
    public enum d {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    /** Which touches close the tooltip, and whether the closing touch is consumed. */
    public static final class c {

        /** A touch anywhere closes the tooltip, and the touch goes no further. */
        public static final c h = new c(true, true, true);

        final boolean inside;
        final boolean outside;
        final boolean consume;

        public c(boolean inside, boolean outside, boolean consume) {
            this.inside = inside;
            this.outside = outside;
            this.consume = consume;
        }
    }

    /** What happens to a tooltip: failed, hidden, shown, and closed (by whom, and where). */
    public interface b {

        /** The tooltip could not be shown (no anchor on screen). */
        void H0(e tooltip);

        /** The tooltip was taken off the screen. */
        void l1(e tooltip);

        /** The tooltip was put on the screen. */
        void q(e tooltip);

        /** A touch or its time closed the tooltip; containsTouch when the touch was on it. */
        void K0(e tooltip, boolean fromUser, boolean containsTouch);
    }

    /** A tooltip made by {@link a#a(Context, a_2)}. */
    public interface e {

        void show();

        void hide();

        boolean isShown();
    }

    /** The settings of one tooltip. */
    public static final class a_2 {

        final int id;
        int styleRes;
        View anchor;
        d gravity = d.BOTTOM;
        c closePolicy = c.h;
        long showDuration;
        boolean arrow;
        CharSequence text;
        b callback;
        boolean overlay = true;
        boolean fitToScreen;
        Typeface typeface;

        public a_2(int id) {
            this.id = id;
        }

        /** Style of the tooltip's text (colours, padding, background). */
        public a_2 k(int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        /** The view the tooltip points at, and the side it stands on. */
        public a_2 a(View anchor, d gravity) {
            this.anchor = anchor;
            this.gravity = gravity;
            return this;
        }

        /** How a touch closes it, and after how many milliseconds it closes itself (0: never). */
        public a_2 c(c closePolicy, long showDuration) {
            this.closePolicy = closePolicy;
            this.showDuration = showDuration;
            return this;
        }

        /** Whether an arrow points at the anchor. */
        public a_2 d(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        public a_2 e(CharSequence text) {
            this.text = text;
            return this;
        }

        public a_2 i(b callback) {
            this.callback = callback;
            return this;
        }

        /** Whether the screen behind the tooltip is dimmed. */
        public a_2 j(boolean overlay) {
            this.overlay = overlay;
            return this;
        }

        /** Whether the tooltip is kept inside the screen. */
        public a_2 h(boolean fitToScreen) {
            this.fitToScreen = fitToScreen;
            return this;
        }

        public a_2 g(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /** Ends the building. */
        public a_2 b() {
            return this;
        }
    }

    private static final class Tip implements e {

        private final Context context;
        private final a_2 builder;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private PopupWindow popup;
        private boolean closedByUser;
        private boolean touchInside;

        Tip(Context context, a_2 builder) {
            this.context = context;
            this.builder = builder;
        }

        @Override
        public void show() {
            View anchor = builder.anchor;
            if (popup != null) {
                return;
            }
            if (anchor == null || anchor.getWindowToken() == null
                    || (context instanceof Activity && ((Activity) context).isFinishing())) {
                if (builder.callback != null) {
                    builder.callback.H0(this);
                }
                return;
            }
            View content = content();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setClippingEnabled(builder.fitToScreen);
            popup.setOutsideTouchable(builder.closePolicy.outside);
            popup.setFocusable(false);
            popup.setTouchInterceptor((v, event) -> onTouch(event));
            popup.setOnDismissListener(() -> {
                handler.removeCallbacksAndMessages(null);
                if (builder.callback != null) {
                    builder.callback.K0(this, closedByUser, touchInside);
                    builder.callback.l1(this);
                }
                popup = null;
            });
            int w = content.getMeasuredWidth();
            int h = content.getMeasuredHeight();
            int x;
            int y;
            switch (builder.gravity) {
                case TOP:
                    x = (anchor.getWidth() - w) / 2;
                    y = -anchor.getHeight() - h;
                    break;
                case LEFT:
                    x = -w;
                    y = -(anchor.getHeight() + h) / 2;
                    break;
                case RIGHT:
                    x = anchor.getWidth();
                    y = -(anchor.getHeight() + h) / 2;
                    break;
                case CENTER:
                    x = (anchor.getWidth() - w) / 2;
                    y = -(anchor.getHeight() + h) / 2;
                    break;
                default:
                    x = (anchor.getWidth() - w) / 2;
                    y = 0;
                    break;
            }
            popup.showAsDropDown(anchor, x, y);
            if (builder.overlay) {
                View root = popup.getContentView().getRootView();
                if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                    params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    params.dimAmount = 0.3f;
                    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, params);
                }
            }
            if (builder.showDuration > 0) {
                handler.postDelayed(this::hide, builder.showDuration);
            }
            if (builder.callback != null) {
                builder.callback.q(this);
            }
        }

        private boolean onTouch(MotionEvent event) {
            boolean inside = event.getAction() != MotionEvent.ACTION_OUTSIDE;
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                    || event.getAction() == MotionEvent.ACTION_UP) {
                if ((inside && builder.closePolicy.inside) || (!inside && builder.closePolicy.outside)) {
                    closedByUser = true;
                    touchInside = inside;
                    hide();
                    return builder.closePolicy.consume;
                }
            }
            return false;
        }

        private View content() {
            TextView text = builder.styleRes != 0
                    ? new TextView(context, null, 0, builder.styleRes) : new TextView(context);
            if (builder.styleRes == 0) {
                int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
                text.setPadding(pad, pad, pad, pad);
                text.setBackgroundColor(ARROW_COLOR);
                text.setTextColor(0xFFFFFFFF);
            }
            text.setText(builder.text);
            if (builder.typeface != null) {
                text.setTypeface(builder.typeface);
            }
            if (!builder.arrow || (builder.gravity != d.BOTTOM && builder.gravity != d.TOP)) {
                return text;
            }
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            int size = (int) (8 * context.getResources().getDisplayMetrics().density);
            Arrow arrow = new Arrow(context, builder.gravity == d.BOTTOM);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size * 2, size);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            if (builder.gravity == d.BOTTOM) {
                box.addView(arrow, params);
                box.addView(text);
            } else {
                box.addView(text);
                box.addView(arrow, params);
            }
            return box;
        }

        @Override
        public void hide() {
            if (popup != null) {
                popup.dismiss();
            }
        }

        @Override
        public boolean isShown() {
            return popup != null && popup.isShowing();
        }
    }

    /** The small triangle pointing at the anchor, up when the tooltip is below it. */
    private static final class Arrow extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean up;

        Arrow(Context context, boolean up) {
            super(context);
            this.up = up;
            paint.setColor(ARROW_COLOR);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            float w = getWidth();
            float h = getHeight();
            if (up) {
                path.moveTo(w / 2f, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
            } else {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2f, h);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
