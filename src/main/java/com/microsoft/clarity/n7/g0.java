package com.microsoft.clarity.n7;

/**
 * Table of recorded videos for analysis (see model.VideoAnalysisModelKt): its name in TABLE and
 * its column names.
 */
public final class g0 {

    public static final String TABLE = "video_analysis";

    public static final String a = "pk_videoID";
    public static final String b = "video_display_name";
    public static final String c = "video_file_name";
    public static final String d = "video_path";
    public static final String e = "video_length";
    public static final String f = "video_thumb_path";
    public static final String g = "video_thumb_file_name";
    public static final String h = "team_name";
    public static final String i = "status";
    public static final String j = "fk_batchID";
    public static final String k = "fk_created_by";
    public static final String l = "uploaded";
    public static final String m = "deleted";
    public static final String n = "created_date";
    public static final String o = "modified_date";

    /**
     * Creates the table; a row without a key is given the next one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + a + " INTEGER PRIMARY KEY, " + b + " TEXT, " + c + " TEXT, " + d + " TEXT, "
            + e + " TEXT, " + f + " TEXT, " + g + " TEXT, " + h + " TEXT, " + i + " TEXT, "
            + j + " INTEGER, " + k + " INTEGER, " + l + " INTEGER, " + m + " INTEGER, "
            + n + " TEXT, " + o + " TEXT)";

    private g0() {
    }
}
