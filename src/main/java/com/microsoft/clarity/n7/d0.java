package com.microsoft.clarity.n7;

/**
 * Table of teams' players (see model.TeamPlayerMapping): its name in a and its column names.
 */
public final class d0 {

    public static final String a = "team_player_mapping";


    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
           ;

    private d0() {
    }
}
