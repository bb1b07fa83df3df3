package com.microsoft.clarity.n7;

/**
 * Table of an innings' totals as the bowling summary reads them (see model.InningBowlingDetail):
 * its name in a and its column names.
 */
public final class l {

    public static final String a = "inning_summary";

    public static final String c = "match_id";
    public static final String d = "team_id";
    public static final String e = "inning";
    public static final String f = "total_run";
    public static final String g = "total_wkt";
    public static final String h = "total_over";

    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, " + f + " INTEGER, "
            + g + " INTEGER, " + h + " TEXT)";

    private l() {
    }
}
