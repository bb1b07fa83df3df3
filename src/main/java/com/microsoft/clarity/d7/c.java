package com.microsoft.clarity.d7;

/**
 * JSON keys of the cities the server sends: a names their array in a metadata response, the others the fields of one (read by model.City).
 */
public final class c {

    public static final String a = "cities";

    public static final String b = "pk_cityID";
    public static final String c = "fk_countryID";
    public static final String d = "fk_stateID";
    public static final String e = "city_name";
    public static final String f = "active_users";
    public static final String g = "is_active";

    private c() {
    }
}
