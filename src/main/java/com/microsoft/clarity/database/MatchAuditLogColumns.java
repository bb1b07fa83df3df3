package com.microsoft.clarity.database;

/**
 * Columns of the log of a match's scoring events (see model.MatchAuditLog).
 */
public final class MatchAuditLogColumns {

    public static final String TABLE_NAME = "match_audit_log";

    public static final String PK_MATCH_AUDIT_LOG_ID = "pk_matchAuditLogID";
    public static final String FK_MATCH_ID = "fk_matchID";
    public static final String FK_TEAM_ID = "fk_teamID";
    public static final String INNINGS = "innings";
    public static final String OVER = "over";
    public static final String BALL = "ball";
    public static final String EVENT = "event";
    public static final String EVENT_DATE_TIME = "event_date_time";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + PK_MATCH_AUDIT_LOG_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FK_MATCH_ID + " INTEGER, "
            + FK_TEAM_ID + " INTEGER, " + INNINGS + " INTEGER, " + OVER + " INTEGER, " + BALL + " TEXT, "
            + EVENT + " TEXT, " + EVENT_DATE_TIME + " TEXT)";

    private MatchAuditLogColumns() {
    }
}
