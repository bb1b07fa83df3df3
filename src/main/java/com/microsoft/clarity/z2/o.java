package com.microsoft.clarity.z2;

import android.app.Activity;

import com.lanbeto.ads.KempaAd;
import com.lanbeto.ads.display.AdCompletion;
import com.lanbeto.ads.display.LoaderSettings;

/**
 * A full-screen ad placement: where in the app an ad of {@link #getType()} may show, how often, on
 * which activities, whether a loader waits for the ad (and how long), and who is told the outcome.
 */
public abstract class o {

    private String placementName;
    private long frequency;
    private boolean showLoader;
    private long maxLoadingTime;
    private AdCompletion afterAdCompletion;
    private Class<Activity>[] constraintToActivities;
    private Integer priority;
    private LoaderSettings loaderSettings;
    private String placementGroup;
    private long lastShownAt;

    /** The ad family this placement shows. */
    public abstract Class<? extends KempaAd> getType();

    /** Whether the placement may show on this activity (any, when it names none). */
    public boolean allows(Activity activity) {
        if (constraintToActivities == null || constraintToActivities.length == 0) {
            return true;
        }
        for (Class<Activity> allowed : constraintToActivities) {
            if (allowed.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the frequency cap (seconds) has passed since the placement last showed. */
    public boolean isDue(long now) {
        return lastShownAt == 0 || now - lastShownAt >= frequency * 1000;
    }

    public void markShown(long now) {
        lastShownAt = now;
    }

    public String getPlacementName() {
        return placementName;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public long getFrequency() {
        return frequency;
    }

    public void setFrequency(long frequency) {
        this.frequency = frequency;
    }

    public boolean getShowLoader() {
        return showLoader;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public long getMaxLoadingTime() {
        return maxLoadingTime;
    }

    public void setMaxLoadingTime(long maxLoadingTime) {
        this.maxLoadingTime = maxLoadingTime;
    }

    public AdCompletion getAfterAdCompletion() {
        return afterAdCompletion;
    }

    public void setAfterAdCompletion(AdCompletion afterAdCompletion) {
        this.afterAdCompletion = afterAdCompletion;
    }

    public Class<Activity>[] getConstraintToActivities() {
        return constraintToActivities;
    }

    public void setConstraintToActivities(Class<Activity>[] constraintToActivities) {
        this.constraintToActivities = constraintToActivities;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public LoaderSettings getLoaderSettings() {
        return loaderSettings;
    }

    public void setLoaderSettings(LoaderSettings loaderSettings) {
        this.loaderSettings = loaderSettings;
    }

    public String getPlacementGroup() {
        return placementGroup;
    }

    public void setPlacementGroup(String placementGroup) {
        this.placementGroup = placementGroup;
    }
}
