package com.microsoft.clarity.n7;

/**
 * Table of bowling types (see model.BowlingType): its name in a and its column names.
 */
public final class g {

    public static final String a = "bowling_type";

    public static final String b = "pk_bowlingTypeID";
    public static final String c = "type_code";
    public static final String d = "type";
    public static final String e = "is_active";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " TEXT, " + d + " TEXT, " + e + " INTEGER)";

    private g() {
    }
}
