package com.microsoft.clarity.m6;

import android.location.Location;

/**
 * What a screen that asks for the device's location hears back ({@link g}, {@link h}).
 */
public interface LocationCallbacks {

    /** Looking for the location has started. */
    void j0();

    /** Looking for the location was stopped before it ended. */
    void y();

    /** The user allowed the location permission. */
    void B0();

    /** The user refused the location permission. */
    void R();

    /** No location could be found. */
    void N();

    /** A location was found (called again for each newer fix while looking goes on). */
    void S0(Location location);
}
