package com.microsoft.clarity.lp;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's one-argument function type under the short name some Java callers implement.
 */
public interface l<P, R> extends Function1<P, R> {
}
