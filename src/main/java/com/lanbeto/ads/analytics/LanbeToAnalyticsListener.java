package com.lanbeto.ads.analytics;

import androidx.annotation.Keep;

/**
 * The app's own analytics, told each event the ad library logs.
 */
@Keep
public interface LanbeToAnalyticsListener {
    void onEvent(String event);
}
