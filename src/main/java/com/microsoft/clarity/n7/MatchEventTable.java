package com.microsoft.clarity.n7;

/**
 * The table of a match's events, the notes of its play (n7.q), under the name the match sync
 * uses for it.
 */
public final class MatchEventTable {

    public static final String TABLE_NAME = q.a;

    private MatchEventTable() {
    }
}
