/*
 * Reads ad settings from the app's manifest meta-data through Utils.getMetadata, using the
 * application context that g stores in the single instance. d(a) tells its callback synchronously
 * whether any of the five keys is present. getConfig builds an AdConfig from the same keys and
 * fills each missing flag or number from the defaults of b3.b, so g must run before either method.
 */
package com.microsoft.clarity.c3;

import android.content.Context;

import com.lanbeto.ads.AdConfig;
import com.lanbeto.ads.AdConfigSource;
import com.lanbeto.ads.util.Utils;

/**
 * Ad settings the app declares in its manifest's meta-data (com.lanbeto.config.group.enabled,
 * .retry.delay, .zone.retry.delay, .appopen.validity.minutes, .banner.refresh.rate). Any missing
 * key takes the built-in default.
 */
public final class d implements AdConfigSource {

    private static final d INSTANCE = new d();

    private Context context;

    private d() {
    }

    public static d h() {
        return INSTANCE;
    }

    public static void g(Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived singleton
        // does not hold on to an activity.
        INSTANCE.context = context.getApplicationContext();
    }

    /** Tells the callback at once whether the manifest declares any ad setting. */
    public void d(a callback) {
        if (hasAny()) {
            callback.a();
        } else {
            callback.b();
        }
    }

    private boolean hasAny() {
        for (String key : new String[]{"group.enabled", "retry.delay", "zone.retry.delay",
                "appopen.validity.minutes", "banner.refresh.rate"}) {
            // Stops at the first key that is present; a present key counts even if its value would
            // later fail to parse.
            if (Utils.getMetadata("com.lanbeto.config." + key, context) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public AdConfig getConfig() {
        AdConfig defaults = new com.microsoft.clarity.b3.b().getConfig();
        // A value that is not a number makes Long.parseLong throw NumberFormatException;
        // Boolean.parseBoolean gives false for anything but "true" in any case; the banner rate
        // has no default and stays null when absent.
        return new AdConfig(
                Boolean.parseBoolean(Utils.getMetadata("com.lanbeto.config.group.enabled", context,
                        String.valueOf(defaults.getAdGroupEnabled()))),
                Long.parseLong(Utils.getMetadata("com.lanbeto.config.retry.delay", context,
                        String.valueOf(defaults.getAdRetryDelay()))),
                Long.parseLong(Utils.getMetadata("com.lanbeto.config.zone.retry.delay", context,
                        String.valueOf(defaults.getZoneAdRetryDelay()))),
                Long.parseLong(Utils.getMetadata("com.lanbeto.config.appopen.validity.minutes", context,
                        String.valueOf(defaults.getAppOpenValidityMinutes()))),
                Utils.getMetadata("com.lanbeto.config.banner.refresh.rate", context));
    }
}
