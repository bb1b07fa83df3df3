package com.microsoft.clarity.z6;

import com.microsoft.clarity.utils.Constants;

/**
 * Short names of shared settings: m is the app's preference file.
 */
public final class b {

    public static final String m = Constants.PREFERENCE_NAME;

    private b() {
    }
}
