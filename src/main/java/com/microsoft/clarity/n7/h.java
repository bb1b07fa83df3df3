package com.microsoft.clarity.n7;

/**
 * Table of cities (see model.City): its name in a and its column names.
 */
public final class h {

    public static final String a = "city";

    public static final String b = "pk_cityID";
    public static final String c = "fk_countryID";
    public static final String d = "fk_stateID";
    public static final String e = "city_name";
    public static final String f = "is_active";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " INTEGER, " + e + " TEXT, "
            + f + " INTEGER)";

    private h() {
    }
}
