package com.microsoft.clarity.b7;

/**
 * Told that a review was posted: e0 for a review, c2 for a reply to one.
 */
public interface f1 {

    void e0();

    void c2();
}
