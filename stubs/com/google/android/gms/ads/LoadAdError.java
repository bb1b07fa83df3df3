/*
 * Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK: the served play-services-ads 25.5.0 holds none
 * of its API (that is play-services-ads-api, which no registry here serves). Why an ad could not
 * be loaded.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load gets here: there is no ad network to reach. */
    public static LoadAdError offline() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Ads are not available offline", "com.google.android.gms.ads");
    }
}
