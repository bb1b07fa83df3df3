package com.microsoft.clarity.n7;

/**
 * Table of teams' players (see model.TeamPlayerMapping): its name in a and its column names.
 */
public final class d0 {

    public static final String a = "team_player_mapping";

    public static final String b = "fk_teamID";
    public static final String c = "fk_playerID";
    public static final String d = "is_admin";
    public static final String e = "player_skill";

    /**
     * Creates the table; a player is in a team once.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER, " + c + " INTEGER, " + d + " INTEGER, " + e + " TEXT, "
            + "PRIMARY KEY (" + b + ", " + c + "))";

    private d0() {
    }
}
