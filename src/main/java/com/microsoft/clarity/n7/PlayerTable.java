package com.microsoft.clarity.n7;

/**
 * The table of players (n7.f0) under the name the match sync uses for it.
 */
public final class PlayerTable {

    public static final String TABLE_NAME = f0.a;

    private PlayerTable() {
    }
}
