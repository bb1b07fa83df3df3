/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeAd of the Google Mobile Ads SDK: the served play-services-ads 25.5.0 holds none
 * of its API (that is play-services-ads-api, which no registry here serves). A native ad.
 * None loads here.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

}
