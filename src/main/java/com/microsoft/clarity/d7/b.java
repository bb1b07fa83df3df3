package com.microsoft.clarity.d7;

/**
 * JSON keys of the bowling types the server sends: a names their array in a metadata response, the others the fields of one (read by model.BowlingType).
 */
public final class b {

    public static final String a = "bowling_types";

    public static final String b = "pk_bowlingTypeID";
    public static final String c = "type_code";
    public static final String d = "type";
    public static final String e = "is_active";

    private b() {
    }
}
