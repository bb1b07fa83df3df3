package com.microsoft.clarity.n7;

/**
 * The table of an innings' extras, as the match sync uploads it: one row a team innings with its wides, no balls,
 * byes, leg byes and their total, kept by the scoring screen.
 */
public final class InningsExtraTable {

    public static final String TABLE_NAME = "innings_extra";

    public static final String PK_ID = "pk_inningsExtraID";
    public static final String FK_MATCH_ID = "fk_matchID";
    public static final String INNING = "inning";
    public static final String FK_TEAM_ID = "fk_teamID";
    public static final String WIDE = "wide";
    public static final String NO_BALL = "no_ball";
    public static final String BYE = "bye";
    public static final String LEG_BYE = "leg_bye";
    public static final String TOTAL = "total_extra";

    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + PK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FK_MATCH_ID + " INTEGER, " + INNING + " INTEGER, "
            + FK_TEAM_ID + " INTEGER, " + WIDE + " INTEGER, " + NO_BALL + " INTEGER, " + BYE + " INTEGER, "
            + LEG_BYE + " INTEGER, " + TOTAL + " INTEGER)";

    private InningsExtraTable() {
    }
}
