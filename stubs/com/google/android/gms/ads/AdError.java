/*
 * Stand-in for com.google.android.gms.ads.AdError of the Google Mobile Ads SDK: the served play-services-ads 25.5.0 holds none
 * of its API (that is play-services-ads-api, which no registry here serves). Why an ad failed: a
 * code, a message and the domain that reported it.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
