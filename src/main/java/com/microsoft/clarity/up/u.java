package com.microsoft.clarity.up;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Short names of Kotlin's string search functions (kotlin.text.StringsKt), handing on to them.
 */
public final class u {

    private u() {
    }

    /**
     * Kotlin's CharSequence.contains(other, ignoreCase), with its default-argument mask and marker.
     */
    public static boolean K(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Kotlin's CharSequence.split(delimiters, ignoreCase, limit), with its default-argument mask
     * and marker; limit 0 splits at every delimiter.
     */
    public static List<String> z0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
