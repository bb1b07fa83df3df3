/*
 * Gives each column of the player table a constant and builds its CREATE TABLE IF NOT EXISTS
 * statement from them, so the schema and the names used elsewhere come from one place. Running the
 * statement against an existing player table changes nothing, so columns added here only appear in
 * tables created afterwards.
 */
package com.microsoft.clarity.n7;

/**
 * Table of players (see model.Player): its name in a and its column names.
 */
public final class f0 {

    public static final String a = "player";

    /**
     * Plain INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite uses it as the rowid: a supplied
     * value is kept, and an omitted one becomes one more than the largest id present, which can
     * reuse the id of a deleted last row.
     */
    public static final String b = "pk_playerID";
    public static final String c = "fk_userTypeID";
    public static final String d = "player_name";
    public static final String e = "email";
    /**
     * Stored as TEXT, unlike the INTEGER country_id further down.
     */
    public static final String f = "country_code";
    public static final String g = "mobile";
    public static final String h = "password";
    public static final String i = "facebook_id";
    public static final String j = "google_id";
    public static final String k = "player_skill";
    public static final String l = "fk_bowlingTypeID";
    public static final String m = "batting_hand";
    public static final String n = "photo";
    public static final String o = "dob";
    public static final String p = "created_date";
    public static final String q = "modified_date";
    public static final String r = "fk_cityID";
    public static final String s = "country_id";
    public static final String t = "fk_playingRoleID";
    public static final String u = "is_active";
    public static final String v = "is_verified";
    public static final String w = "fk_pathID";
    public static final String x = "photo_type";
    public static final String E = "primary_login_type";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " TEXT, " + e + " TEXT, "
            + f + " TEXT, " + g + " TEXT, " + h + " TEXT, " + i + " TEXT, " + j + " TEXT, "
            + k + " TEXT, " + l + " INTEGER, " + m + " TEXT, " + n + " TEXT, " + o + " TEXT, "
            + p + " TEXT, " + q + " TEXT, " + r + " INTEGER, " + s + " INTEGER, " + t + " INTEGER, "
            + u + " INTEGER, " + v + " INTEGER, " + w + " INTEGER, " + x + " TEXT, "
            + E + " INTEGER)";

    /**
     * The private constructor means the class is only a holder of constants.
     */
    private f0() {
    }
}
