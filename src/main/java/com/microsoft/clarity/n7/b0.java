package com.microsoft.clarity.n7;

/**
 * Table of states (see model.State): its name in a and its column names.
 */
public final class b0 {

    public static final String a = "state";

    public static final String b = "pk_stateID";
    public static final String c = "fk_countryID";
    public static final String d = "state_name";
    public static final String e = "is_active";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " TEXT, " + e + " INTEGER)";

    private b0() {
    }
}
