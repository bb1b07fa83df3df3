package com.microsoft.clarity.mp;

/**
 * The marker type of Kotlin's synthetic default-argument constructors (like
 * kotlin.jvm.internal.DefaultConstructorMarker): always passed as null, it only tells those
 * constructors apart from the plain ones.
 */
public final class g {

    private g() {
    }
}
