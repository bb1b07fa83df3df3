package com.microsoft.clarity.n7;

/**
 * Table of a match's playing squads (see model.PlayingSquad): its name in a and its column names.
 */
public final class v {

    public static final String a = "playing_squad";

    public static final String b = "pk_squadID";
    public static final String c = "fk_matchID";
    public static final String d = "fk_teamID";
    public static final String e = "fk_playerID";
    public static final String f = "player_name";
    public static final String g = "is_captain";
    public static final String h = "is_wicket_keeper";
    public static final String i = "is_substitute";
    public static final String j = "is_active_wicket_keeper";
    public static final String k = "total_bye_run";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, "
            + f + " TEXT, " + g + " INTEGER, " + h + " INTEGER, " + i + " INTEGER, "
            + j + " INTEGER, " + k + " INTEGER)";

    private v() {
    }
}
