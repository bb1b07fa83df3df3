package com.microsoft.clarity.d7;

/**
 * JSON key of the array of extra types (wide, no ball, bye...) in a metadata response.
 */
public final class f {

    public static final String a = "extra_types";

    private f() {
    }
}
