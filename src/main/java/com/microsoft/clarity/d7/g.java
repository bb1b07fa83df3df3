package com.microsoft.clarity.d7;

/**
 * JSON keys of the grounds the server sends: a names their array in a metadata response, the others the fields of one (read by model.Ground).
 */
public final class g {

    public static final String a = "grounds";

    public static final String b = "pk_groundID";
    public static final String c = "fk_cityID";
    public static final String d = "latitude";
    public static final String e = "longitude";
    public static final String f = "distance";
    public static final String g = "ground_name";
    public static final String h = "is_active";
    public static final String i = "match_count";

    private g() {
    }
}
