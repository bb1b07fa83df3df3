/*
 * Holds the settings of one banner placement: the activity it runs on, its name, priority, size
 * and a refresh rate. Two placements are equal when they share a name and the very same activity
 * instance, and hashCode uses those two fields to match. The seconds getter prefers a non-empty
 * string from e.G().C() over the stored rate, and the millisecond getter builds on it.
 */
package com.lanbeto.ads.display;

import android.app.Activity;

import androidx.annotation.Keep;

import com.microsoft.clarity.d3.e;
import com.microsoft.clarity.h3.b;

import java.util.Objects;

@Keep
public class BannerPlacement {

    private Activity activity;
    private int refreshRateInSeconds;
    private int priority;
    private String placementName;
    private String size;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BannerPlacement.class != o.getClass()) return false;
        BannerPlacement that = (BannerPlacement) o;
        // Activities are compared by reference, so the same name on a new instance of a screen
        // counts as a different placement.
        return placementName.equals(that.placementName) &&
                that.activity == activity;
    }

    public int getRefreshRateInSeconds() {
        int _refreshRateInSeconds = refreshRateInSeconds;
        try {
            // a remotely configured refresh rate takes precedence
            String configValue = e.G().C();
            // A non-numeric value makes parseInt throw; the throwable goes to b.k().h and the
            // stored rate is kept. With 15 stored, "30" gives 30 and "abc" gives 15.
            if (configValue != null && !configValue.isEmpty()) {
                _refreshRateInSeconds = Integer.parseInt(configValue);
            }
        } catch (Throwable t) {
            b.k().h(t);
        }
        return _refreshRateInSeconds;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal placements land in the same hash
        // bucket.
        return Objects.hash(placementName, activity);
    }

    public Activity getActivity() {
        return activity;
    }

    public String getPlacementName() {
        return placementName;
    }

    public int getPriority() {
        return priority;
    }

    public long getRefreshRateInMillis() {
        // Example: a rate of 15 seconds gives 15000.
        return getRefreshRateInSeconds() * 1000;
    }

    public String getSize() {
        return size;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRefreshRateInSeconds(int refreshRateInSeconds) {
        this.refreshRateInSeconds = refreshRateInSeconds;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
