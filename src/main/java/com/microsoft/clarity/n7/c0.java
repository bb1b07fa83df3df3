package com.microsoft.clarity.n7;

import com.microsoft.clarity.database.TeamContract;

/**
 * Table of teams (see model.Team): its name in a; its columns are named in
 * database.TeamContract.
 */
public final class c0 {

    public static final String a = "team";

    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + TeamContract.COLUMN_TEAM_ID + " INTEGER PRIMARY KEY, " + TeamContract.COLUMN_CITY_ID + " INTEGER, "
            + TeamContract.COLUMN_CREATED_BY + " INTEGER, " + TeamContract.COLUMN_CAPTAIN_ID + " INTEGER, "
            + TeamContract.COLUMN_NAME + " TEXT, " + TeamContract.COLUMN_LOGO_URL + " TEXT, "
            + TeamContract.COLUMN_IS_CREATOR_TEAM_ADMIN + " INTEGER, " + TeamContract.COLUMN_IS_ACTIVE + " INTEGER, "
            + TeamContract.COLUMN_CREATED_DATE + " TEXT, " + TeamContract.COLUMN_MODIFIED_DATE + " TEXT)";

    private c0() {
    }
}
