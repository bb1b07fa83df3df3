package com.microsoft.clarity.n7;

import com.microsoft.clarity.dbtables.currentFile;

/**
 * The table of an innings' fall of wickets (see model.FallOfWicket): its name as the match sync
 * uses it; its columns are named in dbtables.currentFile.
 */
public final class InningsFowTable {

    public static final String TABLE_NAME = "fall_of_wicket";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + currentFile.PK_FALL_WICKET_ID + " INTEGER PRIMARY KEY, " + currentFile.FK_MATCH_ID + " INTEGER, "
            + currentFile.FK_TEAM_ID + " INTEGER, " + currentFile.INNING + " INTEGER, "
            + currentFile.FK_DISMISS_PLAYER_ID + " INTEGER, " + currentFile.FK_DISMISS_TYPE_ID + " INTEGER, "
            + currentFile.RUN + " INTEGER, " + currentFile.WICKET + " INTEGER, " + currentFile.OVERS + " TEXT, "
            + currentFile.BALLS + " INTEGER, " + currentFile.CREATED_DATE + " TEXT, " + currentFile.MODIFIED_DATE + " TEXT)";

    private InningsFowTable() {
    }
}
