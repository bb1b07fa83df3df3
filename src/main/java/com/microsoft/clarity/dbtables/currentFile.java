/*
 * Gathers the column names as compile-time String constants. javac inlines these into every class
 * that uses them, so changing a value requires recompiling those callers. The private constructor
 * keeps the class from being instantiated.
 */
package com.microsoft.clarity.dbtables;

/**
 * Columns of the fall-of-wickets table (see model.FallOfWicket), which are also the keys of a row's JSON.
 */
public final class currentFile {

    /**
     * Names mix camelCase and snake_case, for example pk_fallWicketID and created_date; each value
     * must match the stored column name character for character.
     */
    public static final String PK_FALL_WICKET_ID = "pk_fallWicketID";
    public static final String FK_MATCH_ID = "fk_matchID";
    public static final String FK_TEAM_ID = "fk_teamID";
    public static final String INNING = "inning";
    public static final String FK_DISMISS_PLAYER_ID = "fk_dismissPlayerID";
    public static final String FK_DISMISS_TYPE_ID = "fk_dismissTypeID";
    public static final String RUN = "run";
    public static final String WICKET = "wicket";
    public static final String OVERS = "overs";
    public static final String BALLS = "balls";
    public static final String CREATED_DATE = "created_date";
    public static final String MODIFIED_DATE = "modified_date";

    private currentFile() {
    }
}
