package com.microsoft.clarity.xl;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application logger. Lines go to android.util.Log at debug priority under the tag given to
 * {@link #e(String)} (errors, warnings and information under their own tags); the level set there
 * decides whether anything is written at all.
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
     * Logs an object's text (a JSON object, a list...).
     */
    public static void a(Object message) {
        log(String.valueOf(message));
    }

    /**
     * Logs a message built with String.format from the arguments; without arguments the message
     * is written as it is.
     */
    public static void b(String message, Object... args) {
        log(args == null || args.length == 0 ? message : String.format(message, args));
    }

    /**
     * Logs an error.
     */
    public static void c(String message) {
        log(Log.ERROR, SETTINGS.tag, message);
    }

    /**
     * Logs an error under its own tag.
     */
    public static void c(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    /**
     * Logs a debug message.
     */
    public static void d(String message) {
        log(Log.DEBUG, SETTINGS.tag, message);
    }

    /**
     * Logs information under its own tag.
     */
    public static void d(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    /**
     * Logs a warning under its own tag.
     */
    public static void g(String tag, String message) {
        log(Log.WARN, tag, message);
    }

    /**
     * Logs JSON text indented for reading; text that is not JSON is written as it is.
     */
    public static void f(String json) {
        String text = json;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException e) {
            text = json;
        }
        log(text);
    }

    private static void log(String message) {
        log(Log.DEBUG, SETTINGS.tag, message);
    }

    private static void log(int priority, String tag, String message) {
        if (SETTINGS.level == d.NONE) {
            return;
        }
        Log.println(priority, tag, String.valueOf(message));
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
