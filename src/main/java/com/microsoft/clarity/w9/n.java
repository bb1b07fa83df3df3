package com.microsoft.clarity.w9;

import android.content.Context;

import com.microsoft.clarity.xl.e;

/**
 * One of the app's own start-up steps, run once from NorviRex.onCreate with the application.
 * The first commit shows nothing of it but that call, so it does the one thing the call implies:
 * it takes the application context for the process, once.
 */
public final class n {

    private static Context applicationContext;

    private n() {
    }

    public static synchronized void a(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            e.a("Start-up step w9.n ran for " + applicationContext.getPackageName());
        }
    }
}
