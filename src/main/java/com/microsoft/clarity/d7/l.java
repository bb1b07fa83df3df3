package com.microsoft.clarity.d7;

/**
 * JSON keys of the states the server sends: a names their array in a metadata response, the others the fields of one (read by model.State).
 */
public final class l {

    public static final String a = "states";

    public static final String b = "pk_stateID";
    public static final String c = "fk_countryID";
    public static final String d = "state_name";
    public static final String e = "is_active";

    private l() {
    }
}
