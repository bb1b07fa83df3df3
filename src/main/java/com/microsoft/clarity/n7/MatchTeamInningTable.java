package com.microsoft.clarity.n7;

/**
 * The table of each team innings' score (n7.w) under the name the match sync uses for it.
 */
public final class MatchTeamInningTable {

    public static final String TABLE_NAME = w.a;

    private MatchTeamInningTable() {
    }
}
