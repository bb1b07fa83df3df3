/*
 * Maps many logging names onto a few calls of e. The untagged forms, and most tagged forms as
 * "tag: message", go through log to e.a. info with a tag, warn, error and json call e.d, e.g, e.c
 * and e.f, with the tag and the message passed separately. Messages become strings through
 * String.valueOf or concatenation, so a null message or tag is written as "null".
 */
package com.microsoft.clarity.logging;

import com.microsoft.clarity.xl.e;

/**
 * The app's debug log under readable names, handing on to the application logger {@link e}.
 * A tag, where given, is written before the message.
 */
public final class AppLogger {

    /**
     * No instances; every member is static.
     */
    private AppLogger() {
    }

    public static void log(Object message) {
        e.a(String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        e.a(tag + ": " + message);
    }

    /** The message followed by the throwable's description. */
    public static void log(String tag, Object message, Throwable throwable) {
        // The throwable's toString is appended directly after the message.
        e.a(tag + ": " + message + throwable);
    }

    public static void debug(Object message) {
        log(message);
    }

    public static void debug(String tag, Object message) {
        log(tag, message);
    }

    public static void d(Object message) {
        log(message);
    }

    public static void d(String tag, Object message) {
        log(tag, message);
    }

    public static void info(Object message) {
        log(message);
    }

    public static void info(String tag, Object message) {
        // Unlike the other tagged forms, the tag here goes to e.d as its own argument instead of
        // being prefixed.
        e.d(tag, String.valueOf(message));
    }

    public static void verbose(String tag, Object message) {
        log(tag, message);
    }

    public static void trace(Object message) {
        log(message);
    }

    public static void warn(String tag, Object message) {
        e.g(tag, String.valueOf(message));
    }

    public static void error(String tag, Object message) {
        e.c(tag, String.valueOf(message));
    }

    public static void logMessage(Object message) {
        log(message);
    }

    public static void logDebug(Object message) {
        log(message);
    }

    public static void logError(Object message) {
        // Goes through log, like the untagged debug forms.
        log(message);
    }

    public static void logResponse(Object response) {
        log(response);
    }

    public static void logObject(Object value) {
        log(value);
    }

    public static void logWithTag(String tag, Object message) {
        log(tag, message);
    }

    public static void logTag(String tag, Object message) {
        log(tag, message);
    }

    public static void logKeyValue(String key, Object value) {
        log(key, value);
    }

    /**
     * Writes JSON text (or a JSON object, through its toString) indented for reading.
     */
    public static void json(Object json) {
        e.f(String.valueOf(json));
    }

    public static void logJson(Object json) {
        json(json);
    }
}
