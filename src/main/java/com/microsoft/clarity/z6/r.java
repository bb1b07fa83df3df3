package com.microsoft.clarity.z6;

import android.content.Context;

import com.microsoft.clarity.utils.PreferenceManager;

/**
 * Short-named access to a preference file, handing on to {@link PreferenceManager}.
 */
public class r {

    private final PreferenceManager preferences;

    private r(PreferenceManager preferences) {
        this.preferences = preferences;
    }

    public static r f(Context context, String name) {
        return new r(PreferenceManager.getInstance(context, name));
    }

    /**
     * The int stored under key, or defaultValue when none is.
     */
    public int h(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
