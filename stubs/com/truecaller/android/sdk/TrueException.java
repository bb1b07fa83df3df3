/*
 * Stand-in for com.truecaller.android.sdk.TrueException of the Truecaller Android SDK, which no
 * registry here serves: why a verification request failed.
 */
package com.truecaller.android.sdk;

public class TrueException {

    public static final int TYPE_NOT_SUPPORTED = 2;

    private final int exceptionType;
    private final String exceptionMessage;

    public TrueException(int exceptionType, String exceptionMessage) {
        this.exceptionType = exceptionType;
        this.exceptionMessage = exceptionMessage;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }
}
