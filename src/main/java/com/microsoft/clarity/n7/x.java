/*
 * Holds the SQL table name and column names for an innings' partnerships, and joins them into a
 * CREATE TABLE statement. The a/b pairs of columns go together: k with m and o for one batter, l
 * with n and p for the other. Column order in the statement follows the order of the constants.
 */
package com.microsoft.clarity.n7;

/**
 * Table of an innings' partnerships (see model.Partnership): its name in a and its column names,
 * which are also the keys of a row's JSON.
 */
public final class x {

    public static final String a = "partnership";

    public static final String b = "pk_partnershipID";
    public static final String c = "fk_matchID";
    public static final String d = "fk_teamID";
    public static final String e = "innings";
    /**
     * Stored as TEXT, not as an integer wicket number.
     */
    public static final String f = "for_wicket";
    public static final String g = "runs";
    /**
     * Overs are stored as TEXT, but the ball count in i is INTEGER.
     */
    public static final String h = "overs";
    public static final String i = "balls";
    public static final String j = "run_rate";
    public static final String k = "fk_aPlayerID";
    public static final String l = "fk_bPlayerID";
    public static final String m = "player_aruns";
    public static final String n = "player_bruns";
    public static final String o = "player_aballs";
    public static final String p = "player_bballs";
    public static final String q = "duration";
    public static final String r = "start_date_time";
    public static final String s = "end_date_time";
    /**
     * Each end of the partnership is kept as a TEXT over and an INTEGER ball: t with u, and v with
     * w.
     */
    public static final String t = "to_over";
    public static final String u = "to_ball";
    public static final String v = "from_over";
    public static final String w = "from_ball";
    public static final String x = "from_run";
    public static final String y = "to_run";
    public static final String z = "created_date";
    /**
     * A is the last column, and IF NOT EXISTS skips creation when the table is already there, so
     * later additions need their own change to an existing table.
     */
    public static final String A = "modified_date";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, "
            + f + " TEXT, " + g + " INTEGER, " + h + " TEXT, " + i + " INTEGER, " + j + " TEXT, "
            + k + " INTEGER, " + l + " INTEGER, " + m + " INTEGER, " + n + " INTEGER, "
            + o + " INTEGER, " + p + " INTEGER, " + q + " TEXT, " + r + " TEXT, " + s + " TEXT, "
            + t + " TEXT, " + u + " INTEGER, " + v + " TEXT, " + w + " INTEGER, " + x + " INTEGER, "
            + y + " INTEGER, " + z + " TEXT, " + A + " TEXT)";

    /**
     * Private, so no instance can be created.
     */
    private x() {
    }
}
