package com.microsoft.clarity.n7;

/**
 * Table of analytics events and where each is tracked (see model.AnalyticsEvent): its name in a
 * and its column names.
 */
public final class a {

    public static final String a = "analytics_event";

    public static final String b = "event_name";
    public static final String c = "tracking_in_firebase";
    public static final String d = "tracking_in_snapyr";
    public static final String e = "tracking_in_smart_look";
    public static final String f = "created_date";
    public static final String g = "modified_date";
    public static final String h = "active";

    /**
     * Creates the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " TEXT, " + c + " INTEGER, " + d + " INTEGER, " + e + " INTEGER, " + f + " TEXT, "
            + g + " TEXT, " + h + " INTEGER)";

    private a() {
    }
}
