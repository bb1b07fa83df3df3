/*
 * Holds the SQL table name and column names for each team innings' score, and builds from them the
 * CREATE TABLE statement that sets each column's storage type. The class only holds constants and
 * cannot be instantiated.
 */
package com.microsoft.clarity.n7;

/**
 * Table of each team innings' score (see model.MatchScore): its name in a and its column names,
 * which are also the keys of a row's JSON.
 */
public final class w {

    /**
     * CREATE_TABLE is built from this name, so renaming it creates a new table and leaves any
     * table under the old name as it is.
     */
    public static final String a = "match_score";

    public static final String b = "pk_matchDetID";
    public static final String c = "fk_matchID";
    public static final String d = "fk_teamID";
    public static final String e = "inning";
    /**
     * SQLite has no boolean storage class, so this flag and the next two are stored in INTEGER
     * columns.
     */
    public static final String f = "is_declare";
    public static final String g = "is_forfeited";
    public static final String h = "is_follow_on";
    public static final String i = "inning_start_time";
    public static final String j = "inning_end_time";
    public static final String k = "total_run";
    public static final String l = "total_wicket";
    public static final String m = "total_extra";
    /**
     * Declared TEXT, unlike the ball count in o, so reading it as a number needs a conversion.
     */
    public static final String n = "overs_played";
    public static final String o = "balls_played";
    public static final String p = "revised_target";
    public static final String q = "revised_overs";
    public static final String r = "penalty_run";
    public static final String s = "lead_by";
    public static final String t = "trail_by";
    public static final String u = "negative_run";
    public static final String v = "created_date";
    public static final String w = "modified_date";
    /**
     * CREATE TABLE IF NOT EXISTS does nothing when the table already exists, so a column added to
     * the statement does not reach a table created before it.
     */
    public static final String x = "is_all_out";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, "
            + f + " INTEGER, " + g + " INTEGER, " + h + " INTEGER, " + i + " TEXT, " + j + " TEXT, "
            + k + " INTEGER, " + l + " INTEGER, " + m + " INTEGER, " + n + " TEXT, "
            + o + " INTEGER, " + p + " INTEGER, " + q + " TEXT, " + r + " INTEGER, "
            + s + " INTEGER, " + t + " INTEGER, " + u + " INTEGER, " + v + " TEXT, " + w + " TEXT, "
            + x + " INTEGER)";

    /**
     * Private, so the class is only a holder of constants.
     */
    private w() {
    }
}
