package com.microsoft.clarity.database;

/**
 * The table the logged-in user is stored in: the player table (n7.f0), as User.getContentValue makes its row.
 */
public final class UserTable {

    public static final String TABLE = com.microsoft.clarity.n7.f0.a;

    private UserTable() {
    }
}
