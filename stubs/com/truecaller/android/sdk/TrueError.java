/*
 * Stand-in for com.truecaller.android.sdk.TrueError of the Truecaller Android SDK, which no
 * registry here serves: why a profile could not be shared.
 */
package com.truecaller.android.sdk;

public class TrueError {

    public static final int ERROR_TYPE_INTERNAL = 0;
    public static final int ERROR_TYPE_NETWORK = 1;
    public static final int ERROR_TYPE_USER_DENIED = 2;
    public static final int ERROR_TYPE_TRUECALLER_CLOSED_UNEXPECTEDLY = 5;
    public static final int ERROR_TYPE_TRUESDK_TOO_OLD = 6;
    public static final int ERROR_TYPE_NOT_SUPPORTED = 15;

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
