package com.microsoft.clarity.n7;

/**
 * Table of match note types (see model.MatchNoteType): its name in a and its column names.
 */
public final class r {

    public static final String a = "match_note_type";

    public static final String b = "pk_matchNoteTypeID";
    public static final String c = "type_code";
    public static final String d = "type";
    public static final String e = "display_template";
    public static final String f = "created_date";
    public static final String g = "modified_date";
    public static final String h = "is_active";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " TEXT, " + d + " TEXT, " + e + " TEXT, "
            + f + " TEXT, " + g + " TEXT, " + h + " INTEGER)";

    private r() {
    }
}
