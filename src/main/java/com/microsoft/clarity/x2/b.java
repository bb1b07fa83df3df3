package com.microsoft.clarity.x2;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.lanbeto.ads.AdConfigSource;

/**
 * Starts the ad SDK side of the library and puts ad settings in force.
 */
public final class b {

    private static volatile RequestConfiguration requestConfiguration;

    private b() {
    }

    /**
     * Keeps the request configuration (test devices, content rating) for the library's ad
     * requests. The ads stand-in has no MobileAds to hand it to; the library's loads go through the
     * stand-in's load calls, which load nothing offline.
     */
    public static void c(Context context, RequestConfiguration configuration) {
        requestConfiguration = configuration;
        com.microsoft.clarity.h3.b.k().j("Ads started for " + context.getPackageName()
                + ", test devices " + configuration.getTestDeviceIds());
    }

    public static RequestConfiguration a() {
        return requestConfiguration;
    }

    /** Puts the settings of source in force. */
    public static void d(AdConfigSource source) {
        com.microsoft.clarity.d3.e.G().I(source.getConfig());
    }
}
