/*
 * Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK: the served play-services-ads 25.5.0 holds none
 * of its API (that is play-services-ads-api, which no registry here serves). An ad request, and the
 * error codes a failed load reports. Ads load nothing here (offline).
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int ERROR_CODE_MEDIATION_NO_FILL = 9;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
