package com.microsoft.clarity.n7;

/**
 * Table of the summary of each over (see model.MatchOverSummary): its name in a and its column
 * names, which are also the keys of a row's JSON.
 */
public final class s {

    public static final String a = "match_over_summary";

    public static final String b = "pk_matchOverSummaryID";
    public static final String c = "fk_matchID";
    public static final String d = "fk_teamID";
    public static final String e = "innings";
    public static final String f = "overs";
    public static final String g = "run";
    public static final String h = "wicket";
    public static final String i = "score";
    public static final String j = "run_rate";
    public static final String k = "fk_aBatsmanID";
    public static final String l = "fk_bBatsmanID";
    public static final String m = "batsman_adata";
    public static final String n = "batsman_bdata";
    public static final String o = "fk_abowlerID";
    public static final String p = "fk_bbowlerID";
    public static final String q = "bowler_adata";
    public static final String r = "bowler_bdata";
    public static final String s = "summary_data";
    public static final String t = "created_date";
    public static final String u = "modified_date";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, "
            + f + " INTEGER, " + g + " INTEGER, " + h + " INTEGER, " + i + " TEXT, " + j + " TEXT, "
            + k + " INTEGER, " + l + " INTEGER, " + m + " TEXT, " + n + " TEXT, " + o + " INTEGER, "
            + p + " INTEGER, " + q + " TEXT, " + r + " TEXT, " + s + " TEXT, " + t + " TEXT, "
            + u + " TEXT)";

    private s() {
    }
}
