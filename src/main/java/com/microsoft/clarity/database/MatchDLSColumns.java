/*
 * Holds the column names of the DLS table, one per field of a stored target. Each is a
 * compile-time constant string, so classes that use it get the value copied in at build time and
 * must be recompiled after a rename.
 */
package com.microsoft.clarity.database;

/**
 * Columns of the table of a match's Duckworth-Lewis-Stern targets (n7.o, see model.MatchDLS).
 */
public final class MatchDLSColumns {

    public static final String PK_MATCH_DLS_ID = "pk_matchDLSID";
    public static final String FK_MATCH_ID = "fk_matchID";
    public static final String FK_TEAM_ID = "fk_teamID";
    public static final String INNING = "inning";
    public static final String TOTAL_RUNS = "total_runs";
    public static final String TOTAL_WICKET = "total_wicket";
    public static final String OVER_PLAYED = "over_played";
    public static final String OVER_LOST = "over_lost";
    public static final String CREATED_DATE = "created_date";
    public static final String MODIFIED_DATE = "modified_date";

    private MatchDLSColumns() {
    }
}
