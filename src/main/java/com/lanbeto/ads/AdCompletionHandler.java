package com.lanbeto.ads;

import androidx.annotation.Keep;

@Keep
public interface AdCompletionHandler {

    /**
     * Receives true when the ad was closed after showing and false when it failed to show.
     */
    public void adCompleted(boolean closeDone);
}
