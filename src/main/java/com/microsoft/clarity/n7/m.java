package com.microsoft.clarity.n7;

/**
 * Table of grounds (see model.Ground): its name in a and its column names.
 */
public final class m {

    public static final String a = "ground";

    public static final String b = "pk_groundID";
    public static final String c = "fk_cityID";
    public static final String d = "ground_name";
    public static final String e = "latitude";
    public static final String f = "longitude";
    public static final String g = "is_active";
    public static final String h = "match_count";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " TEXT, " + e + " REAL, "
            + f + " REAL, " + g + " INTEGER, " + h + " INTEGER)";

    private m() {
    }
}
