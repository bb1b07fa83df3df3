package com.microsoft.clarity.ui.tooltip;

import com.microsoft.clarity.y6.a;

/**
 * What happens to a tooltip shown by {@code AppUtils.showToolTip}, under the names the screens
 * use: failed, shown, hidden, and closed (by whom, and whether the touch was on it).
 */
public interface TooltipListener extends a.b {

    void onTooltipFailed(Tooltip toolTip);

    void onTooltipShown(Tooltip toolTip);

    void onTooltipHidden(Tooltip toolTip);

    void onTooltipClose(Tooltip toolTip, boolean byUser, boolean containsTouch);

    @Override
    default void H0(a.e tooltip) {
        onTooltipFailed(new Tooltip(tooltip));
    }

    @Override
    default void q(a.e tooltip) {
        onTooltipShown(new Tooltip(tooltip));
    }

    @Override
    default void l1(a.e tooltip) {
        onTooltipHidden(new Tooltip(tooltip));
    }

    @Override
    default void K0(a.e tooltip, boolean fromUser, boolean containsTouch) {
        onTooltipClose(new Tooltip(tooltip), fromUser, containsTouch);
    }
}
