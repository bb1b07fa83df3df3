/*
 * Wraps a map coordinate, with an optional title, snippet, int list position and Ground, as an
 * item for the Google Maps Android clustering utility. The clustering library reads the coordinate
 * through getPosition, so the int index is exposed separately through getItemPosition and
 * setPosition.
 */
package com.norvirex.norvirex.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class GroundClusterItem implements ClusterItem {
    /**
     * Final, so the map coordinate is fixed at construction; moving an item means creating a new
     * one.
     */
    private final LatLng latLng;
    private String mTitle;
    private String mSnippet;
    private int position;   /* item position */
    /**
     * Set only by the six-argument constructor and left null by the other two.
     */
    Ground ground;

    public GroundClusterItem(double lat, double lng) {
        latLng = new LatLng(lat, lng);
        mTitle = null;
        mSnippet = null;
    }

    public GroundClusterItem(double lat, double lng, String title, String snippet, int position) {
        latLng = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        this.position = position;
    }

    public GroundClusterItem(double lat, double lng, String title, String snippet, int position, Ground ground) {
        latLng = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        this.position = position;
        this.ground = ground;
    }


    @Override
    public LatLng getPosition() {
        return latLng;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setSnippet(String snippet) {
        mSnippet = snippet;
    }

    public int getItemPosition() {
        return position;
    }

    /**
     * Changes the int index, not the map coordinate returned by getPosition.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
