/*
 * Stand-in for com.google.android.libraries.places.api.model.RectangularBounds of the Places SDK for Android: the served places 6.1.0 pulls Compose at
 * conflicting versions and its resources break aapt v1 (BUILD-FACTS.md). A
 * rectangle between two corners that place searches are biased to.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class RectangularBounds {

    private final LatLng southwest;
    private final LatLng northeast;

    private RectangularBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds(southwest, northeast);
    }
}
