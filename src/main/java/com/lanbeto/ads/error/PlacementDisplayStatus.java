package com.lanbeto.ads.error;

import androidx.annotation.Keep;

/**
 * How showing a placement ended, told to its {@link com.lanbeto.ads.display.AdCompletion}.
 */
@Keep
public enum PlacementDisplayStatus {
    /** The ad was shown and closed. */
    SHOWN,
    /** An ad was there but could not be shown. */
    FAILED_TO_SHOW,
    /** No ad had loaded within the placement's loading time. */
    NO_AD_AVAILABLE,
    /** The placement was shown less than its frequency cap ago. */
    FREQUENCY_CAPPED,
    /** The placement may not show on this activity, or ads are off. */
    NOT_ALLOWED
}
