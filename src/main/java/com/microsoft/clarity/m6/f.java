package com.microsoft.clarity.m6;

import com.google.android.gms.location.LocationRequest;

/**
 * How a screen asks for the device's location: the request (accuracy, intervals) and how long to
 * wait for a fresh fix before falling back to the last known location. Built with
 * {@code new f().c(request).b(waitMillis).a()}.
 */
public class f {

    LocationRequest request;
    long waitMillis;

    public f c(LocationRequest request) {
        this.request = request;
        return this;
    }

    /** Milliseconds to wait for a fresh fix. */
    public f b(long waitMillis) {
        this.waitMillis = waitMillis;
        return this;
    }

    /** The finished configuration. */
    public f a() {
        if (request == null) {
            request = new LocationRequest();
        }
        return this;
    }
}
