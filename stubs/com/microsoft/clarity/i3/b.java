/*
 * Stand-in for MaterialCamera's builder (com.afollestad material-camera, not served), under the app's
 * name for it: q(requestCode) opens the system video recorder for a result under that code, limited
 * to d(millis) long, on the front camera if e(true), in high quality if l(1). The system recorder
 * draws its own screen and keeps its own file, so the save folder (m), the portrait warning (p),
 * retry (a), auto-submit (c), bit rates (r, b), frame rate (s), aspect (t), o, the icons (i, j, h, g)
 * and the confirm label (k) are taken and have no effect.
 */
package com.microsoft.clarity.i3;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;

public class b {

    private final Activity activity;
    private long lengthMillis;
    private boolean frontFacing;
    private int quality = 1;

    public b(Activity activity) {
        this.activity = activity;
    }

    public b m(File saveDir) {
        return this;
    }

    public b p(boolean showPortraitWarning) {
        return this;
    }

    public b a(boolean allowRetry) {
        return this;
    }

    /** Starts on the front camera. */
    public b e(boolean frontFacing) {
        this.frontFacing = frontFacing;
        return this;
    }

    public b r(int videoBitRate) {
        return this;
    }

    public b b(int audioBitRate) {
        return this;
    }

    /** The longest recording, in milliseconds. */
    public b d(long lengthMillis) {
        this.lengthMillis = lengthMillis;
        return this;
    }

    public b c(boolean autoSubmit) {
        return this;
    }

    public b s(int frameRate) {
        return this;
    }

    public b t(float aspect) {
        return this;
    }

    /** The quality: 1 high, 0 low. */
    public b l(int quality) {
        this.quality = quality;
        return this;
    }

    public b o(int value) {
        return this;
    }

    public b i(int recordIcon) {
        return this;
    }

    public b j(int stopIcon) {
        return this;
    }

    public b h(int frontCameraIcon) {
        return this;
    }

    public b g(int rearCameraIcon) {
        return this;
    }

    public b k(int confirmLabel) {
        return this;
    }

    /** Opens the recorder; its video comes back to the activity's onActivityResult under requestCode. */
    public void q(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (lengthMillis > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) (lengthMillis / 1000));
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, quality);
        if (frontFacing) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
