package com.microsoft.clarity.g0;

import android.app.Activity;

import androidx.core.app.ShareCompat;

/**
 * AndroidX's ShareCompat.IntentBuilder under the short name the screens use: builds a share
 * (or mail) intent and starts it through a chooser.
 */
public class p1 {

    private final ShareCompat.IntentBuilder builder;

    private p1(Activity activity) {
        builder = new ShareCompat.IntentBuilder(activity);
    }

    public static p1 d(Activity activity) {
        return new p1(activity);
    }

    /** MIME type of the shared content. */
    public p1 i(String type) {
        builder.setType(type);
        return this;
    }

    /** Adds a mail recipient. */
    public p1 a(String address) {
        builder.addEmailTo(address);
        return this;
    }

    public p1 g(String subject) {
        builder.setSubject(subject);
        return this;
    }

    public p1 h(CharSequence text) {
        builder.setText(text);
        return this;
    }

    /** Title of the chooser. */
    public p1 f(CharSequence title) {
        builder.setChooserTitle(title);
        return this;
    }

    /** Starts the chooser for the built intent. */
    public void j() {
        builder.startChooser();
    }
}
