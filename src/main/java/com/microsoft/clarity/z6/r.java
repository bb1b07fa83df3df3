package com.microsoft.clarity.z6;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Short-named typed access to one named preference file ({@code r.f(context, name)}). Values are
 * written at once (apply). A string never stored reads as "", a number as 0, a flag as its given
 * default.
 */
public class r {

    private final SharedPreferences preferences;

    private r(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static r f(Context context, String name) {
        return new r(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * Clears every value of the file (log out).
     */
    public void a() {
        preferences.edit().clear().apply();
    }

    /**
     * The flag stored under key, or defaultValue when none is.
     */
    public boolean d(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * The decimal stored under key (see {@link #o}), or 0 when none is.
     */
    public double e(String key) {
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(0.0)));
    }

    /**
     * The int stored under key, or 0 when none is.
     */
    public int g(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * The int stored under key, or defaultValue when none is.
     */
    public int h(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * The long stored under key (a time in ms, mostly), or defaultValue when none is.
     */
    public long i(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * The string stored under key, or "" when none is.
     */
    public String k(String key) {
        return preferences.getString(key, "");
    }

    /**
     * The string stored under key, or defaultValue when none is.
     */
    public String l(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void n(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores a decimal exactly, as the bits of the double.
     */
    public void o(String key, double value) {
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public void p(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void q(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void r(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Removes the value stored under key.
     */
    public void s(String key) {
        preferences.edit().remove(key).apply();
    }
}
