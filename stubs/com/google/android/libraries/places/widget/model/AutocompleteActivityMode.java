/*
 * Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode of the Places SDK for Android: the served places 6.1.0 pulls Compose at
 * conflicting versions and its resources break aapt v1 (BUILD-FACTS.md). How
 * the place picker shows.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
