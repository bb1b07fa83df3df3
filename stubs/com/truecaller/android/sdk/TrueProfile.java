/*
 * Stand-in for com.truecaller.android.sdk.TrueProfile of the Truecaller Android SDK, which no
 * registry here serves: the profile of a user verified through Truecaller. The app only stores and
 * reads it back as JSON (NorviRex.saveTrueProfile / getTrueProfile), so it has no members yet.
 */
package com.truecaller.android.sdk;

public class TrueProfile {
}
