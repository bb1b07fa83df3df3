package com.microsoft.clarity.c8;

/**
 * Result of a check or call the marketplace and booking screens wait on: {@link #a} with the
 * answer when it succeeded, {@link #b} with the error when it did not.
 */
public interface r2 {

    void a(Object result);

    void b(Object error);
}
