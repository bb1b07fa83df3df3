/*
 * Stand-in for the Truecaller Android SDK's verification result bundle (which no registry here
 * serves), under the name the app's code gives it: a() is the verified profile. The stand-in SDK
 * never verifies anyone, so no bundle is made outside a caller's own code.
 */
package com.microsoft.clarity.qm;

import com.truecaller.android.sdk.TrueProfile;

public class g {

    private final TrueProfile profile;

    public g(TrueProfile profile) {
        this.profile = profile;
    }

    /** The verified profile. */
    public TrueProfile a() {
        return profile;
    }
}
