/*
 * Stand-in for com.truecaller.android.sdk.ITrueCallback of the Truecaller Android SDK, which no
 * registry here serves: told whether the user shared their Truecaller profile.
 */
package com.truecaller.android.sdk;

public interface ITrueCallback {

    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired(TrueError trueError);
}
