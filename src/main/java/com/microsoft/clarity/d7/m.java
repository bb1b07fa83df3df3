package com.microsoft.clarity.d7;

/**
 * JSON key of the user's city in a profile answer.
 */
public final class m {

    public static final String a = "city_id";

    private m() {
    }
}
