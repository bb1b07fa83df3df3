package com.microsoft.clarity.b7;

/**
 * Told the choice made in an options sheet or dialog: the chosen value (a position, an id or a
 * filter) and its key (the action or filter type).
 */
public interface o0 {

    void l0(Integer value, String key);
}
