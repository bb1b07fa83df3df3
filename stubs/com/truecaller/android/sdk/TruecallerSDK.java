/*
 * Stand-in for com.truecaller.android.sdk.TruecallerSDK of the Truecaller Android SDK, which no
 * registry here serves. The sign-in service is not rebuilt: this stand-in reports itself
 * unavailable, so every verification fails and callers fall back to their own sign-in.
 */
package com.truecaller.android.sdk;

import com.truecaller.android.sdk.clients.VerificationCallback;

public class TruecallerSDK {

    /** The request code a verification callback is told on failure. */
    public static final int REQUEST_VERIFICATION_UNAVAILABLE = 0;
    static final String UNAVAILABLE = "Truecaller is not available on this device";

    private static TruecallerSDK instance;

    private TruecallerSDK() {
    }

    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) {
            instance = new TruecallerSDK();
        }
        return instance;
    }

    /** Reports at once that the code can't be verified. */
    public void verifyOtp(TrueProfile profile, String otp, VerificationCallback callback) {
        callback.onRequestFailure(REQUEST_VERIFICATION_UNAVAILABLE, new TrueException(TrueException.TYPE_NOT_SUPPORTED, UNAVAILABLE));
    }
}
