package com.microsoft.clarity.imagepicker;

import android.app.Activity;

/**
 * Taking a photo with the camera, under the readable name some screens use: the photo picker
 * ({@link ImagePicker}) opens the camera, and the picture comes back to the activity's onActivityResult.
 */
public final class PhotoCaptureManager {

    private static PhotoCaptureManager instance;

    private PhotoCaptureManager() {
    }

    public static synchronized PhotoCaptureManager getInstance() {
        if (instance == null) {
            instance = new PhotoCaptureManager();
        }
        return instance;
    }

    public void launchCamera(Activity activity) {
        ImagePicker.getInstance().openCamera(activity);
    }
}
