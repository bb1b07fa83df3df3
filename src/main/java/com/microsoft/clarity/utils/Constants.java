package com.microsoft.clarity.utils;

import com.microsoft.clarity.z6.b;

/**
 * Names shared across the app: the preference file and the stored theme values.
 */
public final class Constants {

    /**
     * The one preference file of the app; PREF_NAME names the same file.
     */
    public static final String PREFERENCE_NAME = "norvirex_preferences";
    public static final String PREF_NAME = PREFERENCE_NAME;
    public static final String PREF_FILE_NAME = PREFERENCE_NAME;
    public static final String PREFS_NAME = PREFERENCE_NAME;
    public static final String SHARED_PREF_NAME = PREFERENCE_NAME;
    public static final String preferenceName = PREFERENCE_NAME;

    /**
     * The signed-in user's settings live in the app's preference file (see z6.b.m).
     */
    public static final String PREF_USER = PREFERENCE_NAME;

    /**
     * The preference file and key of the last picked media file's path (see z6.b.k and z6.b.n):
     * a picked profile picture or media.
     */
    public static final String FILE_USER = b.k;
    public static final String PREF_PROFILE_PATH = b.n;
    public static final String PREF_USER_IMAGE_PATH = b.n;
    public static final String PREF_KEY_MEDIA = b.n;

    /**
     * The settings read with the flashback (batting style) links and nudges are in the app's
     * preference file too.
     */
    public static final String PREF_FLASHBACK_SETTING = PREFERENCE_NAME;

    /**
     * Live stream plan types (see z6.b): a pack of matches, one match, unlimited; and the
     * ball-by-ball video plan.
     */
    public static final String PLAN_TYPE_MULTI_MATCH = b.P;
    public static final String PLAN_TYPE_SINGLE_MATCH = b.Q;
    public static final String PLAN_TYPE_UNLIMITED = b.R;
    public static final String PLAN_TYPE_BALL_BY_BALL_VIDEO = "BALL_BY_BALL_VIDEO";

    /**
     * The app's help video and the second it starts at (see z6.b).
     */
    public static final String HELP_VIDEO_ID = b.W;
    public static final int HELP_VIDEO_SEEK_SECONDS = b.Z;

    /**
     * Intent extra naming a match type.
     */
    public static final String EXTRA_MATCH_TYPE = "extra_match_type";

    /**
     * Set when a change elsewhere means the match lists must load again; the lists clear it once
     * they have.
     */
    public static boolean refreshMatchList = false;
    public static boolean shouldReloadMatches = false;

    /**
     * Values stored under "app_base_theme".
     */
    public static final String THEME_DEFAULT = "default";
    public static final String THEME_BLACK = "black";

    private Constants() {
    }
}
