package com.microsoft.clarity.g0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * AndroidX's ActivityCompat under the short name the screens use.
 */
public class b extends ActivityCompat {

    protected b() {
    }

    /** Asks the user for the permissions; the answer comes to onRequestPermissionsResult. */
    public static void u(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
