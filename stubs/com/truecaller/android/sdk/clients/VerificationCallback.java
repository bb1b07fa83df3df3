/*
 * Stand-in for com.truecaller.android.sdk.clients.VerificationCallback of the Truecaller Android
 * SDK, which no registry here serves: told how a number verification request ended. Its success
 * bundle is the class the app names com.microsoft.clarity.qm.g (also a stand-in, in stubs/).
 */
package com.truecaller.android.sdk.clients;

import com.microsoft.clarity.qm.g;
import com.truecaller.android.sdk.TrueException;

public interface VerificationCallback {

    void onRequestSuccess(int requestCode, g bundle);

    void onRequestFailure(int requestCode, TrueException e);
}
