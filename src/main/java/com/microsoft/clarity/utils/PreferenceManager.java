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

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
