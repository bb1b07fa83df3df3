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

    /**
     * Throws when a value is null (Kotlin's !!).
     */
    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Equality of two values that may be null (Kotlin's ==).
     */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Compares two ints: below 0, 0 or above 0.
     */
    public static int i(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * Throws the error of a lateinit property read before it was set; name is the property.
     */
    public static void x(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
