package com.microsoft.clarity.fl;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public final class b {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private b() {
    }

    /** Runs the work now when called on the main thread, else posts it there. */
    public static void a(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            MAIN.post(work);
        }
    }
}
