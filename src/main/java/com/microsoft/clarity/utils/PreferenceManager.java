package com.microsoft.clarity.utils;

import android.content.Context;

import com.microsoft.clarity.z6.r;

/**
 * Typed access to one named preference file under readable names, handing on to {@link r}. A
 * string that was never stored reads as "", a number as 0.
 */
public class PreferenceManager {

    private final r preferences;

    private PreferenceManager(Context context, String name) {
        preferences = r.f(context, name);
    }

    public static PreferenceManager getInstance(Context context, String name) {
        return new PreferenceManager(context, name);
    }

    public static PreferenceManager getPreferences(Context context, String name) {
        return getInstance(context, name);
    }

    public static PreferenceManager getPreference(Context context, String name) {
        return getInstance(context, name);
    }

    public String getString(String key) {
        return preferences.k(key);
    }

    public void putString(String key, String value) {
        preferences.r(key, value);
    }

    /**
     * The int stored under key, or 0 when none is.
     */
    public int getInteger(String key) {
        return preferences.g(key);
    }

    /**
     * The decimal stored under key, or 0 when none is.
     */
    public double getDouble(String key) {
        return preferences.e(key);
    }

    public void putLong(String key, long value) {
        preferences.q(key, value);
    }

    public void setLong(String key, long value) {
        putLong(key, value);
    }

    public long getLong(String key) {
        return preferences.i(key, 0L);
    }

    /**
     * The long stored under key, or defaultValue when none is.
     */
    public long getLong(String key, long defaultValue) {
        return preferences.i(key, defaultValue);
    }

    /**
     * The boolean stored under key, or defaultValue when none is.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.d(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.n(key, value);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.h(key, defaultValue);
    }

    public void remove(String key) {
        preferences.s(key);
    }
}
