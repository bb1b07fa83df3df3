/*
 * Tracks activities through lifecycle callbacks and keeps three volatile references.
 * currentActivity is the tracked activity that was last created, started or resumed, and it is
 * cleared when that same activity pauses, stops or is destroyed. lastActivityContext keeps the
 * last tracked activity even after it leaves. lastActualActivity records the latest created,
 * started or resumed activity, including ignored full-screen ad activities. disposeFullScreenAd
 * reads lastActualActivity to finish an ad activity.
 */
package com.lanbeto.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeto.ads.display.DisplayManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@Keep
public class LanbetoLifeCycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Set by each constructor call and by the static setter, so the last one wins.
     */
    private static LanbetoLifeCycleListener lifeCycleListener;
    /**
     * Fields are volatile so getters called from other threads see the latest lifecycle update.
     */
    private volatile Activity currentActivity;
    /**
     * Updated for every activity, including ignored ones, and never cleared by pause, stop or
     * destroy.
     */
    private volatile Activity lastActualActivity;
    private volatile Activity lastActivityContext;

    // full-screen ad activities that are not tracked as the current activity
    private static Set<String> ignorableActivities = new HashSet<>(
            Arrays.asList("com.google.android.gms.ads.AdActivity", "com.facebook.ads.AudienceNetworkActivity"));

    public LanbetoLifeCycleListener(Context context) {
        lifeCycleListener = this;
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Set before the ignore check, so an ad activity still becomes the candidate for
        // disposeFullScreenAd.
        lastActualActivity = activity;
        if (!shouldIgnore(activity)) {
            {
                lastActivityContext = activity;
                currentActivity = activity;
            }
            Log.i(LanbeToConfiguration.TAG, "life :created");
        } else {
            return;
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears only when the destroyed activity is the current one. For example, if A resumes,
        // then B resumes, then A is destroyed, current stays B.
        if (activity == currentActivity) {
            lastActivityContext = activity;
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (activity == currentActivity) {
            // Pausing keeps the activity as lastActivityContext, so getLastActivity still returns
            // it after currentActivity becomes null.
            lastActivityContext = activity;
            currentActivity = null;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        lastActualActivity = activity;
        if (!shouldIgnore(activity)) {
            lastActivityContext = activity;
            currentActivity = activity;
            // DisplayManager is told about an activity only on resume, and only for tracked
            // activities.
            DisplayManager.getInstance().contextListener(activity);

        } else {
            return;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        lastActualActivity = activity;

        if (!shouldIgnore(activity)) {
            lastActivityContext = activity;
            currentActivity = activity;
        } else {
            return;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity == currentActivity) {
            lastActivityContext = activity;
            currentActivity = null;
        }
    }

    public static LanbetoLifeCycleListener getInstance() {
        return lifeCycleListener;
    }

    public static void setLanbetoLifeCycleListener(LanbetoLifeCycleListener lifeCycleListener) {
        LanbetoLifeCycleListener.lifeCycleListener = lifeCycleListener;
    }

    private boolean shouldIgnore(Activity activity) {
        // Matches on canonical class name. A class with no canonical name gives null, which is not
        // in the set, so such an activity is tracked.
        return ignorableActivities.contains(activity.getClass().getCanonicalName());
    }

    /**
     * @return the current activity, or null if none is active
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Activity getLastActivity() {
        return lastActivityContext;
    }

    /**
     * For example, if an ad activity was the last one started or resumed and is not finishing, it
     * is finished and the method returns true. If the last activity was an ordinary one, or is
     * already destroyed or finishing, it returns false.
     */
    public boolean disposeFullScreenAd() {
        Activity activity = lastActualActivity;

        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (ignorableActivities.contains(activity.getClass().getCanonicalName())) {
                activity.finish();
                return true;
            }
        }
        return false;
    }

}
