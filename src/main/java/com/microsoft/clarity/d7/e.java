package com.microsoft.clarity.d7;

/**
 * JSON keys of the dismissal types the server sends: a names their array in a metadata response, the others the fields of one (read by model.DismissType).
 */
public final class e {

    public static final String a = "dismiss_types";

    public static final String b = "pk_dismissTypeID";
    public static final String c = "type";
    public static final String d = "type_code";
    public static final String e = "display_template";
    public static final String f = "is_active";

    private e() {
    }
}
