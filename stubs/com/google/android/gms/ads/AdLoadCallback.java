/*
 * Stand-in for com.google.android.gms.ads.AdLoadCallback of the Google Mobile Ads SDK: the served play-services-ads 25.5.0 holds none
 * of its API (that is play-services-ads-api, which no registry here serves). Told whether an ad
 * loaded; the ad types' load callbacks extend it and override what they need.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
