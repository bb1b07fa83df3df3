package com.microsoft.clarity.w8;

/**
 * The kinds of leaderboard lists.
 */
public enum d3 {
    BATTING,
    BOWLING,
    FIELDING,
    MVP
}
