package com.microsoft.clarity.utils;

import com.microsoft.clarity.z6.a;

/**
 * The encryption of values sent to the server under its readable name: {@link a#d(String)} does the
 * work.
 */
public final class Encoder {

    private Encoder() {
    }

    /**
     * value encrypted, as Base64 without line breaks; null stays null.
     */
    public static String encode(String value) throws Exception {
        return a.d(value);
    }
}
