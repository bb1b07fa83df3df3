/*
 * Gathers a rewarded placement's settings through chained setters, each returning the same
 * builder, then build checks the name and copies the fields into a new RewardedPlacement. Unlike
 * the interstitial builder, it has no frequency setter and build sets no frequency. Fields never
 * set keep the values given below.
 */
package com.lanbeto.ads.display;

import android.app.Activity;

import androidx.annotation.Keep;

import com.lanbeto.ads.util.Utils;

/**
 * Builds an {@link RewardedPlacement}. A name is required; the loader to off with a 5 second time-out, the priority to 1.
 */
@Keep
public class RewardedPlacementBuilder {

    protected String placementName;
    protected boolean showLoader;
    /**
     * Milliseconds. DisplayManager uses this as the delay before the loader gives up, so 5000
     * means 5 seconds.
     */
    protected long maxLoadingTime = 5000;
    protected AdCompletion onAdCompletion;
    protected Class<Activity>[] constraintToActivities;
    protected Integer priority = 1;
    protected LoaderSettings loaderSettings = new LoaderSettings();
    protected String placementGroup;

    public RewardedPlacementBuilder loaderTimeOutInSeconds(long loaderTimeOutInSeconds) {
        // Seconds become milliseconds here, so 3 gives 3000.
        this.maxLoadingTime = loaderTimeOutInSeconds * 1000;
        return this;
    }

    public RewardedPlacementBuilder placementGroup(String group) {
        this.placementGroup = group;
        return this;
    }

    public RewardedPlacementBuilder showLoaderTillAdIsReady(boolean showLoader) {
        this.showLoader = showLoader;
        return this;
    }

    /**
     * The varargs array is stored as given; the field stays null if this is never called.
     */
    public RewardedPlacementBuilder constraintToActivities(Class<Activity>... activity) {
        this.constraintToActivities = activity;
        return this;
    }

    public RewardedPlacementBuilder loaderUISetting(LoaderSettings loaderSettings) {
        this.loaderSettings = loaderSettings;
        return this;
    }

    public RewardedPlacementBuilder name(String val) {
        this.placementName = val;
        return this;
    }

    public RewardedPlacementBuilder onAdCompletion(AdCompletion adCompletion) {
        this.onAdCompletion = adCompletion;
        return this;
    }

    public RewardedPlacementBuilder priority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public RewardedPlacement build() {
        // A null, empty or whitespace-only name throws, so no placement is returned without one.
        if (Utils.isBlank(placementName)) {
            throw new RuntimeException("No placement name given. This will impact the report. Please set a name for the placement ");
        }
        // A new placement on each call. Unset completion, activities and group go over as null.
        RewardedPlacement placement = new RewardedPlacement();
        placement.setPlacementName(placementName);
        placement.setShowLoader(showLoader);
        placement.setMaxLoadingTime(maxLoadingTime);
        placement.setAfterAdCompletion(onAdCompletion);
        placement.setConstraintToActivities(constraintToActivities);
        placement.setPriority(priority);
        placement.setLoaderSettings(loaderSettings);
        placement.setPlacementGroup(placementGroup);
        return placement;
    }
}
