package com.microsoft.clarity.n7;

/**
 * Table of each bowler's spell in an innings (see model.PlayerBowlingInfo): its name in a and its
 * column names, which are also the keys of a row's JSON.
 * m, n, o are the keys the same counts have in the server's JSON.
 */
public final class u {

    public static final String a = "player_bowling_info";

    public static final String b = "pk_playerBowlID";
    public static final String c = "fk_teamID";
    public static final String d = "fk_matchID";
    public static final String e = "fk_playerID";
    public static final String f = "inning";
    public static final String g = "overs";
    public static final String h = "balls";
    public static final String i = "maidens";
    public static final String j = "rn_0s";
    public static final String k = "rn_4s";
    public static final String l = "rn_6s";
    public static final String m = "0s";
    public static final String n = "4s";
    public static final String o = "6s";
    public static final String p = "wide";
    public static final String q = "no_ball";
    public static final String r = "run";
    public static final String s = "wickets";
    public static final String t = "economy_rate";
    public static final String u = "extra_type_run_wide";
    public static final String v = "extra_type_run_no_ball";
    public static final String w = "extra_run";
    public static final String x = "bonus_runs";
    public static final String y = "created_date";
    public static final String z = "modified_date";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, "
            + f + " INTEGER, " + g + " TEXT, " + h + " INTEGER, " + i + " INTEGER, "
            + j + " INTEGER, " + k + " INTEGER, " + l + " INTEGER, " + p + " INTEGER, "
            + q + " INTEGER, " + r + " INTEGER, " + s + " INTEGER, " + t + " TEXT, "
            + u + " INTEGER, " + v + " INTEGER, " + w + " INTEGER, " + x + " INTEGER, "
            + y + " TEXT, " + z + " TEXT)";

    private u() {
    }
}
