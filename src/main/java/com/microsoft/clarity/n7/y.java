package com.microsoft.clarity.n7;

/**
 * Table of playing roles (see model.PlayingRole): its name in a and its column names.
 */
public final class y {

    public static final String a = "playing_role";

    public static final String b = "pk_playingRoleID";
    public static final String c = "role";
    public static final String d = "is_active";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " TEXT, " + d + " INTEGER)";

    private y() {
    }
}
