/*
 * Holds the team table's column names. Each is a compile-time constant copied into the classes
 * that use it at build time, so a rename takes effect only where those classes are rebuilt, and
 * the names must match the columns the table was created with.
 */
package com.microsoft.clarity.database;

/**
 * Columns of the team table (n7.c0, see model.Team).
 */
public final class TeamContract {

    public static final String COLUMN_TEAM_ID = "pk_teamID";
    public static final String COLUMN_CITY_ID = "fk_cityID";
    public static final String COLUMN_CREATED_BY = "fk_createdBy";
    public static final String COLUMN_CAPTAIN_ID = "fk_captainID";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_LOGO_URL = "team_logo_url";
    public static final String COLUMN_IS_CREATOR_TEAM_ADMIN = "is_creator_team_admin";
    public static final String COLUMN_IS_ACTIVE = "is_active";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_MODIFIED_DATE = "modified_date";

    private TeamContract() {
    }
}
