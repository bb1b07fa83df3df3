package com.microsoft.clarity.b7;

import android.content.Context;

import com.microsoft.clarity.xl.e;

/**
 * Analytics tracker. There is no analytics service: each event is written to the app's log with
 * its parameters.
 */
public class q {

    private static q instance;

    private final Context context;

    private q(Context context) {
        this.context = context;
    }

    /**
     * The tracker of this process.
     */
    public static synchronized q a(Context context) {
        if (instance == null) {
            instance = new q(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Records an event; keyValuePairs holds parameter names and values alternately.
     */
    public void b(String event, String... keyValuePairs) {
        StringBuilder params = new StringBuilder();
        for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
            if (params.length() > 0) {
                params.append(", ");
            }
            params.append(keyValuePairs[i]).append('=').append(keyValuePairs[i + 1]);
        }
        e.b("Analytics event %s {%s} (%s)", event, params, context.getPackageName());
    }

    /**
     * Records a property of the user (playing role, batting style...), sent with later events.
     */
    public void d(String name, String value) {
        e.b("Analytics user property %s=%s (%s)", name, value, context.getPackageName());
    }
}
