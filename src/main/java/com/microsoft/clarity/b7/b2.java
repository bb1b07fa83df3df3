package com.microsoft.clarity.b7;

/**
 * Told the reason a match was stopped (lunch, tea, rain... and its description), and whether the
 * scorer leaves the scoring screen.
 */
public interface b2 {

    void R1(String reason, String description, boolean leaveScoring);
}
