package com.microsoft.clarity.n7;

/**
 * Table of batters' time at the crease (see model.BattingDuration): its name in a and its column
 * names, which are also the keys of a row's JSON.
 */
public final class f {

    public static final String a = "batting_duration";

    public static final String b = "pk_batDurID";
    public static final String c = "fk_teamID";
    public static final String d = "fk_matchID";
    public static final String e = "fk_playerID";
    public static final String f = "inning";
    public static final String g = "start_date_time";
    public static final String h = "end_date_time";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, "
            + f + " INTEGER, " + g + " TEXT, " + h + " TEXT)";

    private f() {
    }
}
