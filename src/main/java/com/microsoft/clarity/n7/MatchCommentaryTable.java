package com.microsoft.clarity.n7;

/**
 * The table of a match's commentary of each innings, as the match sync uploads it: one row a ball (its key in the
 * ball table, its label and the line the scoring screen wrote for it).
 */
public final class MatchCommentaryTable {

    public static final String TABLE_NAME = "match_commentary";

    public static final String PK_ID = "pk_matchCommentaryID";
    public static final String FK_MATCH_ID = "fk_matchID";
    public static final String INNING = "inning";
    public static final String FK_TEAM_ID = "fk_teamID";
    public static final String FK_MATCH_STAT_ID = "fk_matchStatID";
    public static final String BALL = "ball";
    public static final String COMMENTARY = "commentary";
    public static final String CREATED_DATE = "created_date";

    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + PK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FK_MATCH_ID + " INTEGER, " + INNING + " INTEGER, "
            + FK_TEAM_ID + " INTEGER, " + FK_MATCH_STAT_ID + " INTEGER, " + BALL + " TEXT, " + COMMENTARY + " TEXT, "
            + CREATED_DATE + " TEXT)";

    private MatchCommentaryTable() {
    }
}
