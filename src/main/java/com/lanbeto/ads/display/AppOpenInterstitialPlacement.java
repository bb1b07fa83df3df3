/*
 * Interstitial placement that reports i.class as its ad type through getType; everything else is
 * inherited.
 */
package com.lanbeto.ads.display;

import androidx.annotation.Keep;

import com.lanbeto.ads.KempaAd;
import com.microsoft.clarity.x2.i;

@Keep
public class AppOpenInterstitialPlacement extends InterstitialPlacement {

    @Override
    public Class<? extends KempaAd> getType() {
        return i.class;
    }
}
