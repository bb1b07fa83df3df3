package com.microsoft.clarity.n7;

/**
 * Table of teams (see model.Team): its name in a and its column names.
 */
public final class c0 {

    public static final String a = "team";


    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
           ;

    private c0() {
    }
}
