package com.lanbeto.ads;

import androidx.annotation.Keep;

/**
 * The ad library's settings: whether placements run by group, retry delays after a failed load
 * (milliseconds), how long a loaded app-open ad stays showable (minutes) and the banner refresh
 * rate (seconds, as text; null keeps each placement's own).
 */
@Keep
public class AdConfig {

    private final boolean adGroupEnabled;
    private final long adRetryDelay;
    private final long zoneAdRetryDelay;
    private final long appOpenValidityMinutes;
    private final String bannerRefreshRate;

    public AdConfig(boolean adGroupEnabled, long adRetryDelay, long zoneAdRetryDelay,
                    long appOpenValidityMinutes, String bannerRefreshRate) {
        this.adGroupEnabled = adGroupEnabled;
        this.adRetryDelay = adRetryDelay;
        this.zoneAdRetryDelay = zoneAdRetryDelay;
        this.appOpenValidityMinutes = appOpenValidityMinutes;
        this.bannerRefreshRate = bannerRefreshRate;
    }

    public boolean getAdGroupEnabled() {
        return adGroupEnabled;
    }

    public long getAdRetryDelay() {
        return adRetryDelay;
    }

    public long getZoneAdRetryDelay() {
        return zoneAdRetryDelay;
    }

    public long getAppOpenValidityMinutes() {
        return appOpenValidityMinutes;
    }

    public String getBannerRefreshRate() {
        return bannerRefreshRate;
    }
}
