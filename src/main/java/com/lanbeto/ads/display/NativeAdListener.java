/*
 * Callback interface that hands a NativeAd and an isLoaded flag to its implementer.
 */
package com.lanbeto.ads.display;

import androidx.annotation.Keep;

import com.google.android.gms.ads.nativead.NativeAd;

@Keep
public interface NativeAdListener {
    void onAdRecieved(
            NativeAd ad,
            boolean isLoaded
    );
}
