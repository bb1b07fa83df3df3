package com.microsoft.clarity.n7;

import com.microsoft.clarity.database.MatchDLSColumns;

/**
 * Table of a match's Duckworth-Lewis-Stern targets (see model.MatchDLS): its name in a; its
 * columns are named in database.MatchDLSColumns.
 */
public final class o {

    public static final String a = "match_dls";

    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + MatchDLSColumns.PK_MATCH_DLS_ID + " INTEGER PRIMARY KEY, " + MatchDLSColumns.FK_MATCH_ID + " INTEGER, "
            + MatchDLSColumns.FK_TEAM_ID + " INTEGER, " + MatchDLSColumns.INNING + " INTEGER, "
            + MatchDLSColumns.TOTAL_RUNS + " INTEGER, " + MatchDLSColumns.TOTAL_WICKET + " INTEGER, "
            + MatchDLSColumns.OVER_PLAYED + " TEXT, " + MatchDLSColumns.OVER_LOST + " TEXT, "
            + MatchDLSColumns.CREATED_DATE + " TEXT, " + MatchDLSColumns.MODIFIED_DATE + " TEXT)";

    private o() {
    }
}
