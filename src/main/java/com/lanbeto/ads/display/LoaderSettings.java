package com.lanbeto.ads.display;

import androidx.annotation.Keep;

/**
 * What the loader shows while a placement waits for its ad.
 */
@Keep
public class LoaderSettings {

    private String message = "Loading ad…";

    public String getMessage() {
        return message;
    }

    public LoaderSettings setMessage(String message) {
        this.message = message;
        return this;
    }
}
