package com.microsoft.clarity.ui.tooltip;

import com.microsoft.clarity.tooltip.ToolTip;
import com.microsoft.clarity.y6.a;

/**
 * A tooltip shown by {@code AppUtils.showToolTip}, as its {@link TooltipListener} hears of it; see
 * {@link ToolTip.TooltipView}.
 */
public final class Tooltip extends ToolTip.TooltipView {

    public Tooltip(a.e tooltip) {
        super(tooltip);
    }
}
