package com.microsoft.clarity.p7;

/**
 * The kinds of filter tab the filter screens show; a tab's fragment gets its kind as the
 * "filterType" argument.
 */
public enum j {
    TOURNAMENT,
    TOURNAMENT_CATEGORY,
    CATEGORY,
    MATCH_CATEGORY,
    LOCATION,
    GROUND,
    STATUS,
    TEAMS,
    OPPONENT_TEAM,
    MATCH_TYPE,
    BALL_TYPE,
    PITCH_TYPE,
    OVERS,
    INNINGS,
    YEARS,
    DATE_TIME,
    GROUP,
    ASSOCIATIONS,
    CHILD_ASSOCIATION,
    PRICES,
    SLOTS,
    WIN_PER,
    OTHERS
}
