package com.microsoft.clarity.n7;

/**
 * Table of each batter's innings (see model.PlayerBattingInfo): its name in a and its column
 * names, which are also the keys of a row's JSON.
 * p, q, r, s, t, u are the keys the same counts have in the server's JSON.
 */
public final class t {

    public static final String a = "player_batting_info";

    public static final String b = "pk_playerBatID";
    public static final String c = "fk_teamID";
    public static final String d = "fk_matchID";
    public static final String e = "fk_playerID";
    public static final String f = "inning";
    public static final String g = "run_scored";
    public static final String h = "ball_faced";
    public static final String i = "minutes_batted";
    public static final String j = "rn_0s";
    public static final String k = "rn_1s";
    public static final String l = "rn_2s";
    public static final String m = "rn_3s";
    public static final String n = "rn_4s";
    public static final String o = "rn_6s";
    public static final String p = "0s";
    public static final String q = "1s";
    public static final String r = "2s";
    public static final String s = "3s";
    public static final String t = "4s";
    public static final String u = "6s";
    public static final String v = "sr";
    public static final String w = "status";
    public static final String x = "out_other";
    public static final String y = "fk_dismissTypeID";
    public static final String z = "fk_bowlerID";
    public static final String A = "fk_dAP1PlayerID";
    public static final String B = "fk_dAP2PlayerID";
    public static final String C = "fk_wKPlayerID";
    public static final String D = "is_brilliant_catch";
    public static final String E = "position";
    public static final String F = "pair";
    public static final String G = "bonus_runs";
    public static final String H = "created_date";
    public static final String I = "modified_date";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, "
            + f + " INTEGER, " + g + " INTEGER, " + h + " INTEGER, " + i + " INTEGER, "
            + j + " INTEGER, " + k + " INTEGER, " + l + " INTEGER, " + m + " INTEGER, "
            + n + " INTEGER, " + o + " INTEGER, " + v + " TEXT, " + w + " TEXT, " + x + " TEXT, "
            + y + " INTEGER, " + z + " INTEGER, " + A + " INTEGER, " + B + " INTEGER, "
            + C + " INTEGER, " + D + " INTEGER, " + E + " INTEGER, " + F + " INTEGER, "
            + G + " INTEGER, " + H + " TEXT, " + I + " TEXT)";

    private t() {
    }
}
