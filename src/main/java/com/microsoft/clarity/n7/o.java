package com.microsoft.clarity.n7;

/**
 * Table of a match's Duckworth-Lewis-Stern targets (see model.MatchDLS): its name in a; its
 * columns are named where its rows are made (database.MatchDLSColumns).
 */
public final class o {

    public static final String a = "match_dls";


    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + "pk_matchDLSID INTEGER PRIMARY KEY, fk_matchID INTEGER, fk_teamID INTEGER, inning INTEGER, "
            + "total_runs INTEGER, total_wicket INTEGER, over_played TEXT, over_lost TEXT, "
            + "created_date TEXT, modified_date TEXT)";

    private o() {
    }
}
