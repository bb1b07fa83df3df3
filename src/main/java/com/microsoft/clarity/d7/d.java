package com.microsoft.clarity.d7;

/**
 * JSON keys of the countries the server sends: a names the array of countries in a metadata
 * response, the others the fields of one country (read by model.Country).
 */
public final class d {

    public static final String a = "countries";

    public static final String b = "pk_countryID";
    public static final String c = "country_code";
    public static final String d = "country_name";
    public static final String e = "country_short_name";
    public static final String f = "mobile_max_length";
    public static final String g = "mobile_min_length";
    public static final String h = "currency_symbol";
    public static final String i = "is_active";
    public static final String j = "position";
    public static final String k = "is_email_login_enabled";
    public static final String l = "is_having_state";
    public static final String m = "is_verifykit_login_enabled";
    public static final String n = "is_captcha_enabled";
    public static final String o = "is_default_pin_enable";
    public static final String p = "is_mobile_login_enabled";
    public static final String q = "is_otpless_enabled";

    private d() {
    }
}
