/*
 * Fluent builder for rewarded-interstitial placements. Each setter override passes its value to
 * the parent builder, which keeps it, and returns this with the narrower type so chained calls
 * stay on this builder. build() then copies those inherited values into a new
 * RewardedInterstitialPlacement.
 */
package com.lanbeto.ads.display;

import android.app.Activity;

import androidx.annotation.Keep;

@Keep
public class RewardedInterstitialPlacementBuilder extends RewardedPlacementBuilder {


    @Override
    public RewardedInterstitialPlacementBuilder loaderTimeOutInSeconds(final long loaderTimeOutInSeconds) {
        super.loaderTimeOutInSeconds(loaderTimeOutInSeconds);
        return this;
    }

    @Override
    public RewardedInterstitialPlacementBuilder placementGroup(final String placementGroup) {
        super.placementGroup(placementGroup);
        return this;
    }

    @Override
    public RewardedInterstitialPlacement build() {
        // The parent's build() still runs first, but the placement it returns is discarded. A new
        // RewardedInterstitialPlacement is filled from the same inherited builder fields instead.
        super.build();

        RewardedInterstitialPlacement placement = new RewardedInterstitialPlacement();
        placement.setPlacementName(placementName);
        // Frequency is always zero for placements built here, whatever other builder calls were
        // made.
        placement.setFrequency(0L);
        placement.setShowLoader(showLoader);
        placement.setMaxLoadingTime(maxLoadingTime);
        placement.setAfterAdCompletion(onAdCompletion);
        placement.setConstraintToActivities(constraintToActivities);
        placement.setPriority(priority);
        placement.setLoaderSettings(loaderSettings);
        placement.setPlacementGroup(placementGroup);
        return placement;
    }

    @Override
    public RewardedInterstitialPlacementBuilder constraintToActivities(final Class<Activity>... constraintToActivities) {
        super.constraintToActivities(constraintToActivities);
        return this;
    }

    @Override
    public RewardedInterstitialPlacementBuilder loaderUISetting(final LoaderSettings loaderUISettings) {
        super.loaderUISetting(loaderUISettings);
        return this;
    }

    @Override
    public RewardedInterstitialPlacementBuilder name(final String name) {
        super.name(name);
        return this;
    }


    @Override
    public RewardedInterstitialPlacementBuilder onAdCompletion(final AdCompletion adCompletion) {
        super.onAdCompletion(adCompletion);
        return this;
    }


    @Override
    public RewardedInterstitialPlacementBuilder priority(final Integer priority) {
        super.priority(priority);
        return this;
    }


}
