/*
 * Stand-in for com.google.android.libraries.places.api.Places of the Places SDK for Android: the served places 6.1.0 pulls Compose at
 * conflicting versions and its resources break aapt v1 (BUILD-FACTS.md). Holds the API key
 * the app initialises it with; no place service is reached from here.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
