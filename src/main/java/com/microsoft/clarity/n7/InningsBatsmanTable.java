package com.microsoft.clarity.n7;

/**
 * The table of each batter's innings (n7.t) under the name the match sync uses for it.
 */
public final class InningsBatsmanTable {

    public static final String TABLE_NAME = t.a;

    private InningsBatsmanTable() {
    }
}
