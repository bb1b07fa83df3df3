package com.microsoft.clarity.n7;

/**
 * The table of a match's scorers, as the match sync uploads it: one row a change of scorer, the player or the
 * official who scores the match from then on.
 */
public final class ScorerTable {

    public static final String TABLE_NAME = "scorer";

    public static final String PK_ID = "pk_scorerID";
    public static final String FK_MATCH_ID = "fk_matchID";
    public static final String FK_PLAYER_ID = "fk_playerID";
    public static final String FK_OFFICIAL_ID = "fk_officialID";
    public static final String CREATED_DATE = "created_date";

    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + PK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FK_MATCH_ID + " INTEGER, " + FK_PLAYER_ID + " INTEGER, "
            + FK_OFFICIAL_ID + " INTEGER, " + CREATED_DATE + " TEXT)";

    private ScorerTable() {
    }
}
