package com.microsoft.clarity.d7;

/**
 * JSON keys of the match note types the server sends: a names their array in a metadata response, the others the fields of one (read by model.MatchNoteType).
 */
public final class h {

    public static final String a = "match_note_types";

    public static final String b = "pk_matchNoteTypeID";
    public static final String c = "type_code";
    public static final String d = "type";
    public static final String e = "display_template";
    public static final String f = "is_active";

    private h() {
    }
}
