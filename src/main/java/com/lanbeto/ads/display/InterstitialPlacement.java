/*
 * Extends o and overrides getType so that this placement reports KempaInterstitialAd as its ad
 * class.
 */
package com.lanbeto.ads.display;

import androidx.annotation.Keep;

import com.lanbeto.ads.KempaAd;
import com.lanbeto.ads.KempaInterstitialAd;
import com.microsoft.clarity.z2.o;

@Keep
public class InterstitialPlacement extends o {

    @Override
    public Class<? extends KempaAd> getType() {
        return KempaInterstitialAd.class;
    }
}
