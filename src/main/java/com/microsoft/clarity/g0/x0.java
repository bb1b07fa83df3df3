package com.microsoft.clarity.g0;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * AndroidX's NotificationManagerCompat under the short name the screens use.
 */
public class x0 {

    private final NotificationManagerCompat manager;

    private x0(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    public static x0 c(Context context) {
        return new x0(context);
    }

    /** Whether the user lets the app post notifications. */
    public boolean a() {
        return manager.areNotificationsEnabled();
    }
}
