package com.microsoft.clarity.up;

import kotlin.text.StringsKt;

/**
 * Short names of Kotlin's string functions (kotlin.text.StringsKt), handing on to them. The
 * (mask, marker) pairs are Kotlin's default-argument bits: each given flag is used as it is.
 */
public final class t {

    private t() {
    }

    /**
     * Kotlin's String?.equals(other, ignoreCase): two nulls are equal.
     */
    public static boolean r(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean s(String a, String b, boolean ignoreCase) {
        return r(a, b, ignoreCase);
    }

    public static boolean s(String a, String b, boolean ignoreCase, int mask, Object marker) {
        return r(a, b, ignoreCase);
    }

    /**
     * Kotlin's CharSequence.isBlank(): empty or only whitespace.
     */
    public static boolean u(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * Kotlin's String.replace(oldValue, newValue, ignoreCase): every occurrence is replaced.
     */
    public static String B(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
