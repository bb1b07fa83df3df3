package com.microsoft.clarity.c7;

/**
 * What happens to an ad the ad helper ({@link a}) loads: it loaded, or it could not load.
 */
public interface b {

    void onAdLoaded();

    /** The ad could not be loaded (no fill, no network, or ads are off). */
    void a();
}
