package com.microsoft.clarity.up;

import kotlin.text.StringsKt;

/**
 * Short names of Kotlin's number parsing (kotlin.text.StringsKt), handing on to it.
 */
public final class r {

    private r() {
    }

    /**
     * Kotlin's String.toDoubleOrNull(): the number, or null when the text is not one.
     */
    public static Double f(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
