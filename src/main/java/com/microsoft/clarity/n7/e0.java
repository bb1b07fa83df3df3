package com.microsoft.clarity.n7;

/**
 * Table of scored balls' earlier rows, kept to undo them (see model.UndoTransaction): its name in
 * a and its column names.
 */
public final class e0 {

    public static final String a = "undo_transaction";

    public static final String b = "pk_id";
    public static final String c = "fk_matchID";
    public static final String d = "fk_teamID";
    public static final String e = "inning";
    public static final String f = "ball";
    public static final String g = "tableoldrow";
    public static final String h = "is_super_over";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, "
            + f + " TEXT, " + g + " TEXT, " + h + " INTEGER)";

    private e0() {
    }
}
