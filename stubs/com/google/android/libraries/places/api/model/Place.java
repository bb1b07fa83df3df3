/*
 * Stand-in for com.google.android.libraries.places.api.model.Place of the Places SDK for Android: the served places 6.1.0 pulls Compose at
 * conflicting versions and its resources break aapt v1 (BUILD-FACTS.md). A place the user
 * picked: its id, name, address, position and phone number, carried in the picker's result intent.
 */
package com.google.android.libraries.places.api.model;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG, PHONE_NUMBER
    }

    static final String EXTRA_ID = "com.google.android.libraries.places.PLACE_ID";
    static final String EXTRA_NAME = "com.google.android.libraries.places.PLACE_NAME";
    static final String EXTRA_ADDRESS = "com.google.android.libraries.places.PLACE_ADDRESS";
    static final String EXTRA_LAT = "com.google.android.libraries.places.PLACE_LAT";
    static final String EXTRA_LNG = "com.google.android.libraries.places.PLACE_LNG";
    static final String EXTRA_PHONE = "com.google.android.libraries.places.PLACE_PHONE";

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final String phoneNumber;

    public Place(String id, String name, String address, LatLng latLng, String phoneNumber) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.phoneNumber = phoneNumber;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** The place's rating from its reviews: a picked place carries none (null). */
    public Double getRating() {
        return null;
    }

    /** The place a picker's result intent carries. */
    public static Place from(Intent intent) {
        LatLng latLng = intent.hasExtra(EXTRA_LAT)
                ? new LatLng(intent.getDoubleExtra(EXTRA_LAT, 0d), intent.getDoubleExtra(EXTRA_LNG, 0d)) : null;
        return new Place(intent.getStringExtra(EXTRA_ID), intent.getStringExtra(EXTRA_NAME),
                intent.getStringExtra(EXTRA_ADDRESS), latLng, intent.getStringExtra(EXTRA_PHONE));
    }
}
