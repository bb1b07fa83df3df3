package com.microsoft.clarity.database;

/**
 * The table a player's profile is stored in: the player table (n7.f0).
 */
public final class COProfile {

    public static final String profileCONTENTURI = com.microsoft.clarity.n7.f0.a;

    private COProfile() {
    }
}
