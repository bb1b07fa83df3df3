/*
 * Holds one constant per column of the match table and joins them, with their SQLite types, into a
 * CREATE TABLE IF NOT EXISTS statement. Because of IF NOT EXISTS, an existing match table keeps
 * its old columns when this string grows. The values are compile-time constants, so classes that
 * use them keep their own copies and must be rebuilt after a change.
 */
package com.microsoft.clarity.n7;

/**
 * Table of matches being scored (see model.Match): its name in a and its column names, which are
 * also the keys of a row's JSON.
 */
public final class p {

    public static final String a = "match";

    /**
     * INTEGER PRIMARY KEY without AUTOINCREMENT: an omitted value becomes one more than the
     * largest id present, so the id of a deleted last match can be given out again.
     */
    public static final String b = "pk_matchID";
    public static final String c = "match_type";
    public static final String d = "inning";
    public static final String e = "current_inning";
    public static final String f = "ball_type";
    public static final String g = "pitch_type";
    public static final String h = "match_result";
    /**
     * The overs column is TEXT but balls is INTEGER, and over_reduce just below is TEXT as well,
     * so read each one with its own type.
     */
    public static final String i = "overs";
    public static final String j = "balls";
    public static final String k = "over_reduce";
    public static final String l = "is_dl";
    public static final String m = "fk_groundID";
    public static final String n = "fk_cityID";
    /**
     * Each team's id and its name are stored side by side in the match row (fk_aTeamID with
     * team_a_name, fk_bTeamID with team_b_name), so the name is held here apart from the team
     * table.
     */
    public static final String o = "fk_aTeamID";
    public static final String p = "team_a_name";
    public static final String q = "fk_bTeamID";
    public static final String r = "team_b_name";
    public static final String s = "fk_tossWonTeamID";
    public static final String t = "fk_batFirstTeamID";
    public static final String u = "fk_fieldFirstTeamID";
    public static final String v = "fk_wonTeamID";
    public static final String w = "type";
    public static final String x = "fk_pOMPlayerID";
    public static final String y = "fk_bBoPlayerID";
    public static final String z = "fk_bBaPlayerID";
    public static final String A = "fk_bFPlayerID";
    public static final String B = "match_date_time";
    public static final String C = "match_end_date_time";
    public static final String D = "fk_created_by";
    public static final String E = "created_date";
    public static final String F = "fk_tournamentGroupID";
    public static final String G = "fk_tournamentID";
    public static final String H = "fk_tournamentRoundID";
    public static final String I = "fk_pathID";
    /**
     * win_by is TEXT, while the per-bowler and per-pair limits after it are INTEGER.
     */
    public static final String J = "win_by";
    public static final String K = "overs_per_bowler";
    public static final String L = "balls_per_bowler";
    public static final String M = "modified_date";
    public static final String N = "is_vjd";
    public static final String O = "is_super_over";
    public static final String P = "overs_per_pair";
    public static final String Q = "fk_matchCategoryMasterID";
    public static final String R = "fk_matchSubCategoryMasterID";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " TEXT, " + d + " INTEGER, " + e + " INTEGER, "
            + f + " TEXT, " + g + " TEXT, " + h + " TEXT, " + i + " TEXT, " + j + " INTEGER, "
            + k + " TEXT, " + l + " INTEGER, " + m + " INTEGER, " + n + " INTEGER, "
            + o + " INTEGER, " + p + " TEXT, " + q + " INTEGER, " + r + " TEXT, " + s + " INTEGER, "
            + t + " INTEGER, " + u + " INTEGER, " + v + " INTEGER, " + w + " INTEGER, "
            + x + " INTEGER, " + y + " INTEGER, " + z + " INTEGER, " + A + " INTEGER, "
            + B + " TEXT, " + C + " TEXT, " + D + " INTEGER, " + E + " TEXT, " + F + " INTEGER, "
            + G + " INTEGER, " + H + " INTEGER, " + I + " INTEGER, " + J + " TEXT, "
            + K + " INTEGER, " + L + " INTEGER, " + M + " TEXT, " + N + " INTEGER, "
            + O + " INTEGER, " + P + " INTEGER, " + Q + " INTEGER, " + R + " INTEGER)";

    /**
     * The private constructor means the class only carries constants.
     */
    private p() {
    }
}
