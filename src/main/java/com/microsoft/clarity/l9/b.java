package com.microsoft.clarity.l9;

import android.content.Intent;

/**
 * Where the live-streaming service ({@link a}) is bound: the Intent names the service by its
 * action within this app's package, as Android wants an explicit Intent for bindService.
 */
public final class b {

    public static final String ACTION_BIND = "com.norvirex.norvirex.streaming.BIND";

    public static Intent a() {
        Intent intent = new Intent(ACTION_BIND);
        intent.setPackage("com.norvirex.norvirex");
        return intent;
    }
}
