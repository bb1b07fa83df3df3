package com.microsoft.clarity.n7;

/**
 * Table of shot types (see model.ShotType): its name in a and its column names.
 */
public final class a0 {

    public static final String a = "shot_type";

    public static final String b = "pk_shotTypeID";
    public static final String c = "fk_bowlingTypeID";
    public static final String d = "wagon_part";
    public static final String e = "shot_name";
    public static final String f = "shot_image_name";
    public static final String g = "created_date";
    public static final String h = "modified_date";
    public static final String i = "is_active";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " INTEGER, " + e + " TEXT, "
            + f + " TEXT, " + g + " TEXT, " + h + " TEXT, " + i + " INTEGER)";

    private a0() {
    }
}
