/*
 * Gathers an interstitial placement's settings through chained setters, each storing one value and
 * returning the same builder, then build checks the name and copies every field into a new
 * InterstitialPlacement. Fields never set keep the values given below. DisplayManager later reads
 * these values from the placement when it shows it.
 */
package com.lanbeto.ads.display;

import android.app.Activity;

import androidx.annotation.Keep;

import com.lanbeto.ads.util.Utils;

/**
 * Builds an {@link InterstitialPlacement}. A name is required; the frequency cap defaults to none,
 * the loader to off with a 5 second time-out, the priority to 1.
 */
@Keep
public class InterstitialPlacementBuilder {

    protected String placementName;
    /**
     * Stays 0 unless frequencyCapInSeconds is called, and that value is passed to the placement in
     * seconds, unconverted.
     */
    protected long frequency;
    protected boolean showLoader;
    /**
     * Milliseconds. DisplayManager schedules the loader time-out this long after it opens the
     * loader dialog, so 5000 is the 5 second default.
     */
    protected long maxLoadingTime = 5000;
    protected AdCompletion onAdCompletion;
    /**
     * Null unless constraintToActivities is called; the varargs array is kept as passed.
     */
    protected Class<Activity>[] constraintToActivities;
    protected Integer priority = 1;
    protected LoaderSettings loaderSettings = new LoaderSettings();
    protected String placementGroup;

    public InterstitialPlacementBuilder frequencyCapInSeconds(long frequencyCapInSeconds) {
        this.frequency = frequencyCapInSeconds;
        return this;
    }

    public InterstitialPlacementBuilder loaderTimeOutInSeconds(long maxLoadingTimeInSeconds) {
        // Seconds become milliseconds here, so 8 gives 8000.
        this.maxLoadingTime = maxLoadingTimeInSeconds * 1000;
        return this;
    }

    public InterstitialPlacementBuilder placementGroup(String group) {
        this.placementGroup = group;
        return this;
    }

    public InterstitialPlacementBuilder showLoaderTillAdIsReady(boolean showLoader) {
        this.showLoader = showLoader;
        return this;
    }

    public InterstitialPlacementBuilder constraintToActivities(Class<Activity>... activity) {
        this.constraintToActivities = activity;
        return this;
    }

    public InterstitialPlacementBuilder loaderUISetting(LoaderSettings loaderSettings) {
        this.loaderSettings = loaderSettings;
        return this;
    }

    public InterstitialPlacementBuilder name(String val) {
        this.placementName = val;
        return this;
    }

    public InterstitialPlacementBuilder onAdCompletion(AdCompletion adCompletion) {
        this.onAdCompletion = adCompletion;
        return this;
    }

    public InterstitialPlacementBuilder priority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public InterstitialPlacement build() {
        // A null, empty or whitespace-only name throws before any placement is made.
        if (Utils.isBlank(placementName)) {
            throw new RuntimeException("No placement name given. This will impact the report. Please set a name for the placement ");
        }
        // Each call makes a new placement, so one builder can build several. Fields never set go
        // over as their defaults: null for the completion, activities and group.
        InterstitialPlacement placement = new InterstitialPlacement();
        placement.setPlacementName(placementName);
        placement.setFrequency(frequency);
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
