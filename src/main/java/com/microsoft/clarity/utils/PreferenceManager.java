package com.microsoft.clarity.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to one named SharedPreferences file. A string that was never stored reads as "".
 */
public class PreferenceManager {

    private final SharedPreferences preferences;

    private PreferenceManager(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceManager getInstance(Context context, String name) {
        return new PreferenceManager(context, name);
    }

    public static PreferenceManager getPreferences(Context context, String name) {
        return getInstance(context, name);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static PreferenceManager getPreference(Context context, String name) {
        return getInstance(context, name);
    }

    /**
     * The int stored under key, or 0 when none is.
     */
    public int getInteger(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * The double stored under key (kept as its long bits), or 0 when none is.
     */
    public double getDouble(String key) {
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(0)));
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void setLong(String key, long value) {
        putLong(key, value);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    /**
     * The boolean stored under key, or defaultValue when none is.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
