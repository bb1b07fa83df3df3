package com.microsoft.clarity.rf;

import android.content.Context;

/**
 * One of the app's own start-up steps, run once from NorviRex.onCreate with the application.
 * The first commit shows nothing of it but that call, so it does the one thing the call implies:
 * it takes the application context for the process, once.
 */
public final class e {

    private static Context applicationContext;

    private e() {
    }

    public static synchronized void r(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            com.microsoft.clarity.xl.e.a("Start-up step rf.e ran for " + applicationContext.getPackageName());
        }
    }
}
