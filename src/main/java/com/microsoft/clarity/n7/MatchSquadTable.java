package com.microsoft.clarity.n7;

/**
 * The table of a match's playing squads (n7.v) under the name the match sync uses for it.
 */
public final class MatchSquadTable {

    public static final String TABLE_NAME = v.a;

    private MatchSquadTable() {
    }
}
