package com.microsoft.clarity.xl;

/**
 * How much the application logger {@link e} writes: everything, or nothing.
 */
public enum d {
    FULL,
    NONE
}
