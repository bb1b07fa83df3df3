package com.microsoft.clarity.s6;

/**
 * Direction of a finished scroll gesture: UP when the content moved up (the user scrolled down
 * the list), DOWN when it moved down, STOP when it did not move.
 */
public enum b {
    STOP, UP, DOWN
}
