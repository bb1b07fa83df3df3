package com.microsoft.clarity.n7;

/**
 * The table of the summary of each over (n7.s) under the name the match sync uses for it.
 */
public final class OversTable {

    public static final String TABLE_NAME = s.a;

    private OversTable() {
    }
}
