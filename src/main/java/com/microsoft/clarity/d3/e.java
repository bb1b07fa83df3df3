package com.microsoft.clarity.d3;

import com.lanbeto.ads.AdConfig;

/**
 * The ad settings in force; null until the booter has picked a source (see x2.b.d).
 */
public final class e {

    private static final e INSTANCE = new e();

    private volatile AdConfig config;

    private e() {
    }

    public static e G() {
        return INSTANCE;
    }

    public static AdConfig H() {
        return INSTANCE.config;
    }

    public void I(AdConfig config) {
        this.config = config;
    }

    /** Minutes a loaded app-open ad stays showable. */
    public long t() {
        return config.getAppOpenValidityMinutes();
    }

    /** The banner refresh rate in seconds as text, or null. */
    public String C() {
        return config == null ? null : config.getBannerRefreshRate();
    }
}
