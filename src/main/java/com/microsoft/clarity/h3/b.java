package com.microsoft.clarity.h3;

import android.app.Application;
import android.util.Log;

import com.lanbeto.ads.analytics.LanbeToAnalyticsListener;
import com.lanbeto.lifecycle.LanbeToConfiguration;

/**
 * The ad library's event log: each event goes to the library log and to the app's analytics
 * listener when one is set.
 */
public final class b {

    private static final b INSTANCE = new b();

    private String packageName = "";

    private b() {
    }

    public static b k() {
        return INSTANCE;
    }

    /** Starts the log for the application. */
    public void e(Application application) {
        packageName = application.getPackageName();
        j("Log started for " + packageName);
    }

    /** An event. */
    public void j(String event) {
        LanbeToConfiguration.log(event);
        LanbeToConfiguration configuration = LanbeToConfiguration.getInstance();
        LanbeToAnalyticsListener listener = configuration == null ? null : configuration.getExternalAnalytics();
        if (listener != null) {
            listener.onEvent(event);
        }
    }

    /** A failure. */
    public void f(String message) {
        Log.w(LanbeToConfiguration.TAG, message);
        j(message);
    }

    /** A caught error. */
    public void h(Throwable t) {
        Log.w(LanbeToConfiguration.TAG, t);
        j(String.valueOf(t));
    }
}
