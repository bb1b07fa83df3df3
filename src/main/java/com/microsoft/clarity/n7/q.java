package com.microsoft.clarity.n7;

/**
 * Table of notes of a match's play (see model.MatchNote): its name in a and its column names,
 * which are also the keys of a row's JSON.
 */
public final class q {

    public static final String a = "match_note";

    public static final String b = "pk_matchNoteID";
    public static final String c = "fk_matchID";
    public static final String d = "fk_teamID";
    public static final String e = "fk_playerID";
    public static final String f = "innings";
    public static final String g = "day";
    public static final String h = "run";
    public static final String i = "ball";
    public static final String j = "fk_matchNoteTypeID";
    public static final String k = "data";
    public static final String l = "is_close_of_play";
    public static final String m = "fk_created_by";
    public static final String n = "created_date";
    public static final String o = "modified_date";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, "
            + f + " TEXT, " + g + " TEXT, " + h + " TEXT, " + i + " TEXT, " + j + " INTEGER, "
            + k + " TEXT, " + l + " INTEGER, " + m + " INTEGER, " + n + " TEXT, " + o + " TEXT)";

    private q() {
    }
}
