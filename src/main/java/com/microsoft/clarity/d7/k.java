package com.microsoft.clarity.d7;

/**
 * JSON key of the array of player skills in a metadata response.
 */
public final class k {

    public static final String a = "skills";

    private k() {
    }
}
