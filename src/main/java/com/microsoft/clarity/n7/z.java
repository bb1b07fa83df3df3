package com.microsoft.clarity.n7;

/**
 * Table of the rules a ball of each kind is scored by (see model.ScoringRule): its name in a and
 * its column names.
 */
public final class z {

    public static final String a = "scoring_rules";

    public static final String b = "run_type";
    public static final String c = "extra_type";
    public static final String d = "out_type";
    public static final String e = "update_batsman_score";
    public static final String f = "count_ball_for_batsman";
    public static final String g = "count_bowler_run";
    public static final String h = "count_ball_for_bowler";
    public static final String i = "update_total_score";
    public static final String j = "update_over";
    public static final String k = "strike_change";
    public static final String l = "formula";

    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " TEXT, " + c + " TEXT, " + d + " TEXT, " + e + " INTEGER, " + f + " INTEGER, "
            + g + " INTEGER, " + h + " INTEGER, " + i + " INTEGER, " + j + " INTEGER, "
            + k + " INTEGER, " + l + " TEXT)";

    private z() {
    }
}
