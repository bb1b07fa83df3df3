/*
 * A placement whose getType override reports KempaRewardedAd.class; everything else is inherited.
 */
package com.lanbeto.ads.display;

import androidx.annotation.Keep;

import com.lanbeto.ads.KempaAd;
import com.lanbeto.ads.KempaRewardedAd;
import com.microsoft.clarity.z2.o;

@Keep
public class RewardedPlacement extends o {

    @Override
    public Class<? extends KempaAd> getType() {
        return KempaRewardedAd.class;
    }
}
