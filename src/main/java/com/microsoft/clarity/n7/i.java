/*
 * Names each column of the country table as a constant and joins them into one CREATE TABLE IF NOT
 * EXISTS statement, which adds nothing when the table already exists. Of the columns after the
 * name fields, most are INTEGER columns whose names start with is_.
 */
package com.microsoft.clarity.n7;

/**
 * Table of countries (see model.Country): its name in a and its column names.
 */
public final class i {

    public static final String a = "country";

    /**
     * An insert that supplies this value keeps it as the row id; one that omits it gets one more
     * than the largest id present.
     */
    public static final String b = "pk_countryID";
    public static final String c = "country_code";
    public static final String d = "country_name";
    public static final String e = "country_short_name";
    public static final String f = "mobile_max_length";
    public static final String g = "mobile_min_length";
    public static final String h = "currency_symbol";
    public static final String i = "created_date";
    public static final String j = "modified_date";
    /**
     * The only column here with a default, so a row inserted without a position gets 0.
     */
    public static final String k = "position";
    public static final String l = "is_active";
    public static final String m = "is_email_login_enabled";
    public static final String n = "is_having_state";
    public static final String o = "is_verifykit_login_enabled";
    public static final String p = "is_captcha_enabled";
    public static final String q = "is_default_pin_enable";
    public static final String r = "is_mobile_login_enabled";
    public static final String s = "is_otpless_enabled";

    /**
     * Creates the table; the key is the server's country id.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + a + " ("
            + b + " INTEGER PRIMARY KEY, " + c + " TEXT, " + d + " TEXT, " + e + " TEXT, "
            + f + " INTEGER, " + g + " INTEGER, " + h + " TEXT, " + i + " TEXT, " + j + " TEXT, "
            + k + " INTEGER DEFAULT 0, " + l + " INTEGER, " + m + " INTEGER, " + n + " INTEGER, "
            + o + " INTEGER, " + p + " INTEGER, " + q + " INTEGER, " + r + " INTEGER, " + s + " INTEGER)";

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private i() {
    }
}
