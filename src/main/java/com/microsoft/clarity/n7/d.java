/*
 * Each static String names an SQLite identifier, and CREATE_TABLE joins them, each with its column
 * type, into one statement. Because of IF NOT EXISTS, running that statement on a database that
 * already has this table does nothing, so a column added to the string never reaches a table
 * created earlier. Every value here is a compile-time constant that Java copies into the classes
 * using it, so changing one means rebuilding those classes.
 */
package com.microsoft.clarity.n7;

/**
 * Table of recorded deliveries (one row a ball, see model.BallStatistics): its name in a and its
 * column names, which are also the keys of a ball's JSON.
 */
public final class d {

    public static final String a = "ball_statistics";

    /**
     * Declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite gives each new row an id above any
     * this table has ever used and does not reuse the id of a deleted ball. The commentary table
     * points back to this key through its fk_matchStatID column.
     */
    public static final String b = "pk_matchStatID";
    public static final String c = "fk_teamID";
    public static final String d = "fk_matchID";
    public static final String e = "inning";
    /**
     * The ball column is declared TEXT, while balls just below is INTEGER, so read and write the
     * two with different types.
     */
    public static final String f = "ball";
    public static final String g = "balls";
    public static final String h = "fk_bowlerPlayerID";
    public static final String i = "fk_SB_playerID";
    public static final String j = "fk_NSB_playerID";
    public static final String k = "run";
    public static final String l = "fk_createdBy";
    public static final String m = "fk_extraTypeID";
    public static final String n = "fk_dismissTypeID";
    public static final String o = "fk_dismissPlayerID";
    public static final String p = "extra_type_run";
    public static final String q = "extra_run";
    public static final String r = "is_out";
    public static final String s = "current_over";
    /**
     * The column and key are exactly is_boundry as spelled here; any other spelling names a column
     * this table does not have.
     */
    public static final String t = "is_boundry";
    public static final String u = "isCountBall";
    public static final String v = "ball_type";
    public static final String w = "wagon_part";
    public static final String x = "wagon_degrees";
    public static final String y = "wagon_percentage";
    public static final String z = "fk_dropPlayerID";
    public static final String A = "fk_RS_playerID";
    public static final String B = "savedRuns";
    public static final String C = "fk_RM_playerID";
    public static final String D = "missedRuns";
    public static final String E = "bowling_side";
    public static final String F = "fk_WK_playerID";
    /**
     * The only column in this table with a default, so an insert that leaves it out stores 0.
     */
    public static final String G = "isBrilliantCatch";
    public static final String H = "bonus_runs";
    public static final String I = "fk_shortTypeID";
    public static final String J = "is_declare_run";
    public static final String K = "is_short_run";
    public static final String L = "sync_lag";
    public static final String M = "created_date";
    public static final String N = "modified_date";

    /**
     * Creates the table; the key is assigned by the database on insert.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, " + f + " TEXT, " + g + " INTEGER, "
            + h + " INTEGER, " + i + " INTEGER, " + j + " INTEGER, " + k + " INTEGER, " + l + " INTEGER, "
            + m + " INTEGER, " + n + " INTEGER, " + o + " INTEGER, " + p + " INTEGER, " + q + " INTEGER, "
            + r + " INTEGER, " + s + " INTEGER, " + t + " INTEGER, " + u + " INTEGER, " + v + " TEXT, "
            + w + " INTEGER, " + x + " INTEGER, " + y + " INTEGER, " + z + " INTEGER, " + A + " INTEGER, "
            + B + " INTEGER, " + C + " INTEGER, " + D + " INTEGER, " + E + " INTEGER, " + F + " INTEGER, "
            + G + " INTEGER DEFAULT 0, " + H + " INTEGER, " + I + " INTEGER, " + J + " INTEGER, "
            + K + " INTEGER, " + L + " INTEGER, " + M + " TEXT, " + N + " TEXT)";

    /**
     * The private constructor keeps the class from being instantiated; it only carries constants.
     */
    private d() {
    }
}
