package com.microsoft.clarity.mp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks of Kotlin-style code, handing on to kotlin.jvm.internal.Intrinsics.
 */
public final class n {

    private n() {
    }

    /**
     * Throws when a value read from an expression is null; message names the expression.
     */
    public static void f(Object value, String message) {
        Intrinsics.checkNotNullExpressionValue(value, message);
    }

    /**
     * Throws when a non-null parameter is null.
     */
    public static void g(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
