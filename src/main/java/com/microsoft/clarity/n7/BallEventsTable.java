package com.microsoft.clarity.n7;

/**
 * The table of recorded deliveries (n7.d) under the name the match sync uses for it.
 */
public final class BallEventsTable {

    public static final String TABLE_NAME = d.a;

    private BallEventsTable() {
    }
}
