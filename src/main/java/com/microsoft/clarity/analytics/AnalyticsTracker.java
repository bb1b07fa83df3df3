package com.microsoft.clarity.analytics;

import android.app.Activity;
import android.content.Context;

import com.microsoft.clarity.b7.q;

/**
 * The analytics tracker under its readable name, handing on to {@link q}.
 */
public final class AnalyticsTracker {

    private final q tracker;

    private AnalyticsTracker(q tracker) {
        this.tracker = tracker;
    }

    public static AnalyticsTracker getInstance(Context context) {
        return new AnalyticsTracker(q.a(context));
    }

    /**
     * Sets up the tracker of this process.
     */
    public static void initialize(Context context) {
        q.a(context);
    }

    /**
     * Records that a screen was opened, named by its activity class.
     */
    public static void trackScreen(Activity activity) {
        q.a(activity).b("screen_view", "screen_name", activity.getClass().getSimpleName());
    }

    public static void track(Activity activity) {
        trackScreen(activity);
    }

    /**
     * Records an event; keyValuePairs holds parameter names and values alternately.
     */
    public void logEvent(String event, String... keyValuePairs) {
        tracker.b(event, keyValuePairs);
    }

    /**
     * Records a property of the user (city, playing role...), sent with later events.
     */
    public void setUserProperty(String name, String value) {
        tracker.d(name, value);
    }

    public void track(String event, String... keyValuePairs) {
        logEvent(event, keyValuePairs);
    }
}
