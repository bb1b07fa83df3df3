package com.microsoft.clarity.showcase;

/**
 * Click on a help tooltip ({@link ShowcaseTooltip}): the guide's click listener (v6.a) under the
 * readable name the leaderboard uses.
 */
public interface TooltipClickListener extends com.microsoft.clarity.v6.a {
}
