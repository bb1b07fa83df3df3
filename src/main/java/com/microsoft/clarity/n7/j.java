package com.microsoft.clarity.n7;

/**
 * Table of dismissal types (see model.DismissType): its name in a and its column names.
 */
public final class j {

    public static final String a = "dismiss_type";

    public static final String b = "pk_dismissTypeID";
    public static final String c = "type";
    public static final String d = "type_code";
    public static final String e = "display_template";
    public static final String f = "is_active";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " TEXT, " + d + " TEXT, " + e + " TEXT, "
            + f + " INTEGER)";

    private j() {
    }
}
