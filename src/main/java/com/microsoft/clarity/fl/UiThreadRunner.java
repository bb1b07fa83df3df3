package com.microsoft.clarity.fl;

/**
 * Runs work on the main (UI) thread; the readable name of {@link b}.
 */
public final class UiThreadRunner {

    private UiThreadRunner() {
    }

    /** Runs the work now when called on the main thread, else posts it there. */
    public static void post(Runnable work) {
        b.a(work);
    }
}
