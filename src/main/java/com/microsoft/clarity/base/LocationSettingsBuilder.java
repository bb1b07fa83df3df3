package com.microsoft.clarity.base;

import com.google.android.gms.location.LocationRequest;

/**
 * Builds the request a screen hands to {@code BaseActivity.requestLocationSettings}: the location
 * request to follow and the interval between fixes.
 */
public class LocationSettingsBuilder {
    private LocationRequest request;
    private long interval = -1;

    public LocationSettingsBuilder addLocationRequest(LocationRequest request) {
        this.request = request;
        return this;
    }

    public LocationSettingsBuilder setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest build() {
        LocationRequest built = request != null ? request : new LocationRequest();
        if (interval >= 0) {
            built.setInterval(interval);
        }
        return built;
    }
}
