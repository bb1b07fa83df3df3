/*
 * Stand-in for com.truecaller.android.sdk.TrueError of the Truecaller Android SDK, which no
 * registry here serves: why a profile could not be shared.
 */
package com.truecaller.android.sdk;

public class TrueError {

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
