package com.microsoft.clarity.xl;

import android.util.Log;

/**
 * Application logger. Lines go to android.util.Log at debug priority under the tag given to
 * {@link #e(String)}; the level set there decides whether anything is written at all.
 */
public final class e {

    private static final Settings SETTINGS = new Settings();

    private e() {
    }

    /**
     * Sets the tag used for every following line and returns the settings to choose the level.
     */
    public static Settings e(String tag) {
        SETTINGS.tag = tag;
        return SETTINGS;
    }

    /**
     * Logs a plain message.
     */
    public static void a(String message) {
        log(message);
    }

    /**
     * Logs a message built with String.format from the arguments; without arguments the message
     * is written as it is.
     */
    public static void b(String message, Object... args) {
        log(args == null || args.length == 0 ? message : String.format(message, args));
    }

    private static void log(String message) {
        if (SETTINGS.level == d.NONE) {
            return;
        }
        Log.println(Log.DEBUG, SETTINGS.tag, String.valueOf(message));
    }

    /**
     * Tag and level of the logger, as set by {@link e#e(String)} and {@link #f(d)}.
     */
    public static final class Settings {
        private String tag = "NorviRex";
        private d level = d.FULL;

        private Settings() {
        }

        public Settings f(d level) {
            this.level = level;
            return this;
        }
    }
}
