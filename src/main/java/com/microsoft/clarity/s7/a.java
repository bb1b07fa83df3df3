package com.microsoft.clarity.s7;

/**
 * Kind of insights a current-form list shows; passed between screens as the "extra_type" extra
 * (an enum is Serializable).
 */
public enum a {
    BATTING_INSIGHTS,
    BOWLING_INSIGHTS,
    TEAM_INSIGHTS
}
