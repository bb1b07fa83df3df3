/*
 * A RewardedPlacement subtype with no members of its own, created by
 * RewardedInterstitialPlacementBuilder.
 */
package com.lanbeto.ads.display;

import androidx.annotation.Keep;

@Keep
public class RewardedInterstitialPlacement extends RewardedPlacement {

}
