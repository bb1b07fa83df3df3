package com.microsoft.clarity.b7;

/**
 * Told by a filter page that the user applied the filter.
 */
public interface b {

    void e1();
}
