package com.microsoft.clarity.ui.tooltip;

import com.microsoft.clarity.y6.a;

/**
 * A tooltip shown by {@code AppUtils.showToolTip}, as its {@link TooltipListener} hears of it; the
 * work is the {@link a.e} it stands for.
 */
public final class Tooltip implements a.e {

    private final a.e tooltip;

    public Tooltip(a.e tooltip) {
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
