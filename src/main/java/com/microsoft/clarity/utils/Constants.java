package com.microsoft.clarity.utils;

/**
 * Names shared across the app: the preference file and the stored theme values.
 */
public final class Constants {

    /**
     * The one preference file of the app; PREF_NAME names the same file.
     */
    public static final String PREFERENCE_NAME = "norvirex_preferences";
    public static final String PREF_NAME = PREFERENCE_NAME;

    /**
     * Values stored under "app_base_theme".
     */
    public static final String THEME_DEFAULT = "default";
    public static final String THEME_BLACK = "black";

    private Constants() {
    }
}
