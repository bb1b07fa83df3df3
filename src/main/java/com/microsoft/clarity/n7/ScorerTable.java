package com.microsoft.clarity.n7;

/**
 * The table of a match's scorers, as the match sync uploads it: its name and the columns the sync selects its
 * rows by (nothing else in the app names its columns yet).
 */
public final class ScorerTable {

    public static final String TABLE_NAME = "scorer";

    public static final String PK_ID = "pk_scorerID";
    public static final String FK_MATCH_ID = "fk_matchID";

    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + PK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FK_MATCH_ID + " INTEGER)";

    private ScorerTable() {
    }
}
