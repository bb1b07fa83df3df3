package com.microsoft.clarity.tooltip;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.microsoft.clarity.y6.a;

/**
 * The tooltip under the readable names the screens use ({@code ToolTip.make(context,
 * new ToolTip.Builder(id)...build()).show()}); the work is {@link a}'s.
 */
public final class ToolTip {

    private ToolTip() {
    }

    /** Makes the tooltip that the builder describes, ready to show. */
    public static a.e make(Context context, Builder builder) {
        return a.a(context, builder.settings.b());
    }

    /** Side of the anchor the tooltip stands on. */
    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    /** Which touches close the tooltip. */
    public static final class ClosePolicy {

        /** A touch anywhere closes the tooltip, and the touch goes no further. */
        public static final a.c TOUCH_ANYWHERE = a.c.h;

        private ClosePolicy() {
        }
    }

    /** A tooltip as its {@link Callback} hears of it; the work is the {@link a.e} it stands for. */
    public static class TooltipView implements a.e {

        private final a.e tooltip;

        public TooltipView(a.e tooltip) {
            this.tooltip = tooltip;
        }

        @Override
        public void show() {
            tooltip.show();
        }

        @Override
        public void hide() {
            tooltip.hide();
        }

        @Override
        public boolean isShown() {
            return tooltip.isShown();
        }
    }

    /** What happens to a tooltip: shown, hidden, failed, and closed (by whom, and where). */
    public interface Callback extends a.b {

        void onTooltipShown(TooltipView view);

        void onTooltipHidden(TooltipView view);

        void onTooltipFailed(TooltipView view);

        void onTooltipClose(TooltipView view, boolean fromUser, boolean containsTouch);

        @Override
        default void H0(a.e tooltip) {
            onTooltipFailed(new TooltipView(tooltip));
        }

        @Override
        default void l1(a.e tooltip) {
            onTooltipHidden(new TooltipView(tooltip));
        }

        @Override
        default void q(a.e tooltip) {
            onTooltipShown(new TooltipView(tooltip));
        }

        @Override
        default void K0(a.e tooltip, boolean fromUser, boolean containsTouch) {
            onTooltipClose(new TooltipView(tooltip), fromUser, containsTouch);
        }
    }

    /** The settings of one tooltip; see {@link a.a_2}. */
    public static final class Builder {

        final a.a_2 settings;

        public Builder(int id) {
            settings = new a.a_2(id);
        }

        public Builder withStyleId(int styleRes) {
            settings.k(styleRes);
            return this;
        }

        public Builder anchor(View view, Gravity gravity) {
            settings.a(view, a.d.valueOf(gravity.name()));
            return this;
        }

        /** How a touch closes it, and after how many milliseconds it closes itself (0: never). */
        public Builder closePolicy(a.c policy, long showDuration) {
            settings.c(policy, showDuration);
            return this;
        }

        public Builder withArrow(boolean arrow) {
            settings.d(arrow);
            return this;
        }

        public Builder text(CharSequence text) {
            settings.e(text);
            return this;
        }

        public Builder withCallback(Callback callback) {
            settings.i(callback);
            return this;
        }

        /** Whether the screen behind the tooltip is dimmed. */
        public Builder withOverlay(boolean overlay) {
            settings.j(overlay);
            return this;
        }

        /** Whether the tooltip is kept inside the screen. */
        public Builder fitToScreen(boolean fitToScreen) {
            settings.h(fitToScreen);
            return this;
        }

        public Builder typeface(Typeface typeface) {
            settings.g(typeface);
            return this;
        }

        /**
         * Whether the tooltip bobs up and down while shown; the tooltip of {@link a} stands still,
         * which is what the screens ask for (false).
         */
        public Builder floatingAnimation(boolean floating) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
