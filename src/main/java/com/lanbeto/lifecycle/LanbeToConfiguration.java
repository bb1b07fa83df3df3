/*
 * Holds library-wide settings in a static instance: each constructor call stores itself in a
 * static field, which getInstance returns and the static log method consults. setupConfiguration
 * is the entry that creates it from an Application. The ad-group flag and retry delays are read
 * from values returned by G() and H() in another class. When either of those is null, the code
 * falls back to false, or to the retry delay of a freshly constructed default config object.
 */
package com.lanbeto.lifecycle;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Keep;

import com.lanbeto.ads.analytics.LanbeToAnalyticsListener;
import com.microsoft.clarity.h3.b;

@Keep
public class LanbeToConfiguration {

    /**
     * Log tag shared by this class's log method and by the boot and lifecycle classes' Log calls.
     */
    public static final String TAG = "lanbeto";
    private final Application application;
    private boolean isDebugMode = false;

    /**
     * Last constructed instance. A second setupConfiguration replaces the first, and getInstance
     * returns null until one exists.
     */
    private static LanbeToConfiguration lanbeToConfiguration;

    private boolean isLogActive;

    private LanbeToAnalyticsListener externalAnalytics = null;

    public LanbeToConfiguration(Application application) {
        this.application = application;
        LanbeToConfiguration.lanbeToConfiguration = this;
        isLogActive = false;
    }

    /**
     * Does nothing when no instance exists yet or logging is off, so it is safe to call before
     * setup.
     */
    public static void log(String message) {
        if (lanbeToConfiguration != null && lanbeToConfiguration.isLogActive)
            Log.i(TAG, message);
    }

    /**
     * Both G() and H() must return non-null; otherwise this answers false.
     */
    public boolean isAdGroupEnabled() {
        if (com.microsoft.clarity.d3.e.G() != null) {
            com.microsoft.clarity.d3.e.G();
            if (com.microsoft.clarity.d3.e.H() != null) {
                com.microsoft.clarity.d3.e.G();
                return com.microsoft.clarity.d3.e.H().getAdGroupEnabled();
            }
        }
        return false;
    }

    public boolean isAdAllowed() {
        return true;
    }
    /**
     * Falls back to defaultRetryDelay, the built-in retry delay, when either lookup yields null.
     */
    public long retryDelayWithManager() {
        if (com.microsoft.clarity.d3.e.G() != null) {
            com.microsoft.clarity.d3.e.G();
            if (com.microsoft.clarity.d3.e.H() != null) {
                com.microsoft.clarity.d3.e.G();
                return com.microsoft.clarity.d3.e.H().getAdRetryDelay();
            }
        }
        return defaultRetryDelay();
    }

    public long zoneAdRetryDelay() {
        com.microsoft.clarity.d3.e.G();
        return com.microsoft.clarity.d3.e.H().getZoneAdRetryDelay();


    }


    /**
     * Replaces any earlier listener, stores null as given, then sends a fixed message through
     * b.k().
     */
    public void setExternalAnalytics(LanbeToAnalyticsListener externalAnalytics) {
        this.externalAnalytics = externalAnalytics;
        b.k().j("External Analytics Added");
    }

    public static LanbeToConfiguration getInstance() {
        return lanbeToConfiguration;
    }

    public static void setupConfiguration(Application application) {
        new LanbeToConfiguration(application);
    }

    public Application getApplication() {
        return application;
    }

    public boolean getDebugMode() {
        return isDebugMode;
    }

    /**
     * Returns this so the setter can be chained.
     */
    public LanbeToConfiguration setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
        return this;
    }

    public LanbeToAnalyticsListener getExternalAnalytics() {
        return externalAnalytics;
    }

    /**
     * Builds a new object on every call, so nothing is cached between calls.
     */
    public long defaultRetryDelay() {
        return new com.microsoft.clarity.b3.b().getConfig().getAdRetryDelay();

    }
}
