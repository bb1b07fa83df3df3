/*
 * Stand-in for the camera manager of the squarecamera module (com.norvirex.squarecamera, missing
 * from the tree), under the short names the profile screens call: c() the one manager, d(activity)
 * lets the user pick a picture (the answer comes back to the activity under REQUEST_PICK, 9162),
 * f(activity, photo) asks for the picture to be cropped square (the answer comes back under
 * REQUEST_CROP, 6709, where the screens open the photo editor).
 */
package com.microsoft.clarity.e9;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.norvirex.squarecamera.stickercamera.app.model.PhotoItem;

import java.io.File;

public class b {

    public static final int REQUEST_PICK = 9162;
    public static final int REQUEST_CROP = 6709;

    private static final b INSTANCE = new b();

    public static b c() {
        return INSTANCE;
    }

    /** Opens the device's picture picker. */
    public void d(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** Opens the device's crop screen on the photo, square. */
    public void f(Activity activity, PhotoItem photo) {
        String path = photo.getImageUri();
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
