package com.microsoft.clarity.x2;

/**
 * Listener of an app-open ad ({@link i}): loaded, failed to load, closed (true) or failed to show.
 */
public interface h {

    void onAdLoaded();

    void onError(com.microsoft.clarity.a3.a error);

    void onAdCompleted(boolean closeDone);
}
