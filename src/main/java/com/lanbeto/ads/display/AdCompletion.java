package com.lanbeto.ads.display;

import androidx.annotation.Keep;

import com.lanbeto.ads.error.PlacementDisplayStatus;

/**
 * Callback fired when an ad placement finishes; the status says how the display ended.
 */
@Keep
public interface AdCompletion {
    /**
     * called once the ad is completed
     *
     * @param status    provides the placement display status of ad
     */
    void onAdCompletion(boolean continued, PlacementDisplayStatus status);
}
