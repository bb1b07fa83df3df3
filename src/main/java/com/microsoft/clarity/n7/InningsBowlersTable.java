package com.microsoft.clarity.n7;

/**
 * The table of each bowler's spell (n7.u) under the name the match sync uses for it.
 */
public final class InningsBowlersTable {

    public static final String TABLE_NAME = u.a;

    private InningsBowlersTable() {
    }
}
