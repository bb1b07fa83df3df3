/*
 * Builds AppOpenInterstitialPlacement objects with the same options as
 * InterstitialPlacementBuilder. Each setter delegates to the parent and returns this typed as the
 * subclass, so a chain such as name(...).priority(...).build() stays on this type and reaches the
 * build override here. build copies the values gathered by the inherited setters into a new
 * AppOpenInterstitialPlacement.
 */
package com.lanbeto.ads.display;

import android.app.Activity;

import androidx.annotation.Keep;

@Keep
public class AppOpenInterstitialPlacementBuilder extends InterstitialPlacementBuilder {

    @Override
    public AppOpenInterstitialPlacementBuilder frequencyCapInSeconds(long frequencyCapInSeconds) {
        super.frequencyCapInSeconds(frequencyCapInSeconds);
        return this;
    }

    @Override
    public AppOpenInterstitialPlacementBuilder loaderTimeOutInSeconds(long maxLoadingTimeInSeconds) {
        super.loaderTimeOutInSeconds(maxLoadingTimeInSeconds);
        return this;
    }

    @Override
    public AppOpenInterstitialPlacementBuilder placementGroup(String group) {
        super.placementGroup(group);
        return this;
    }

    @Override
    public AppOpenInterstitialPlacementBuilder showLoaderTillAdIsReady(boolean showLoader) {
        super.showLoaderTillAdIsReady(showLoader);
        return this;
    }

    @Override
    public AppOpenInterstitialPlacement build() {
        // The parent's build result is discarded; the placement returned is created below from the
        // fields inherited by this builder.
        super.build();
        // A setting added to the parent builder must also be copied here, or placements built by
        // this class will not receive it.
        AppOpenInterstitialPlacement placement = new AppOpenInterstitialPlacement();
        placement.setPlacementName(this.placementName);
        placement.setFrequency(this.frequency);
        placement.setShowLoader(this.showLoader);
        placement.setMaxLoadingTime(this.maxLoadingTime);
        placement.setAfterAdCompletion(this.onAdCompletion);
        placement.setConstraintToActivities(this.constraintToActivities);
        placement.setPriority(this.priority);
        placement.setLoaderSettings(this.loaderSettings);
        placement.setPlacementGroup(this.placementGroup);
        return placement;
    }


    @Override
    public AppOpenInterstitialPlacementBuilder constraintToActivities(Class<Activity>... activity) {
        super.constraintToActivities(activity);
        return this;
    }

    @Override
    public AppOpenInterstitialPlacementBuilder loaderUISetting(LoaderSettings loaderSettings) {
        super.loaderUISetting(loaderSettings);
        return this;
    }

    @Override
    public AppOpenInterstitialPlacementBuilder name(String val) {
        super.name(val);
        return this;
    }

    @Override
    public AppOpenInterstitialPlacementBuilder onAdCompletion(AdCompletion adCompletion) {
        super.onAdCompletion(adCompletion);
        return this;
    }

    @Override
    public AppOpenInterstitialPlacementBuilder priority(Integer priority) {
        super.priority(priority);
        return this;
    }
}
