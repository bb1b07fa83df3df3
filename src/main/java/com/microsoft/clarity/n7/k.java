package com.microsoft.clarity.n7;

/**
 * Table of extra types (wide, no ball, bye...) (see model.ExtraType): its name in a; its columns
 * are named where its rows are made.
 */
public final class k {

    public static final String a = "extra_type";


    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + "pk_extraTypeID INTEGER PRIMARY KEY, type TEXT, type_code TEXT, is_active INTEGER, "
            + "created_date TEXT, modified_date TEXT)";

    private k() {
    }
}
