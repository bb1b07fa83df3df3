package com.microsoft.clarity.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.microsoft.clarity.a9.h;

/**
 * The photo picker ({@link h}) under the readable names some screens use.
 */
public class ImagePicker extends h {

    private static ImagePicker instance;

    /** Result of a pick. */
    public interface SelectListener extends h.d {
    }

    /** Result of a pick. */
    public interface Callback extends h.d {
    }

    /** Result of a pick. */
    public interface PickCallback extends h.d {
    }

    public ImagePicker(Activity activity) {
        super(activity);
    }

    /** A picker for a gallery pick whose result the screen reads itself. */
    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker(null);
        }
        return instance;
    }

    /** Opens the gallery; the screen gets the pick in its onActivityResult (REQUEST_GALLERY). */
    public void pickImage(Activity activity) {
        k(activity);
    }

    public void setImageSelectListener(SelectListener listener) {
        n(listener);
    }

    public void setCallback(Callback callback) {
        n(callback);
    }

    public void setPickCallback(PickCallback callback) {
        n(callback);
    }

    public void setOutputSize(int width, int height) {
        o(width, height);
    }

    public void setCropSize(int width, int height) {
        o(width, height);
    }

    public void setMaxDimensions(int width, int height) {
        o(width, height);
    }

    public void openCamera(Activity activity) {
        p(activity);
    }

    public void pickFromCamera(Activity activity) {
        p(activity);
    }

    public void startCamera(Fragment fragment) {
        q(fragment);
    }

    public void openGallery(Activity activity) {
        k(activity);
    }

    public void pickFromGallery(Activity activity) {
        k(activity);
    }

    public void startGallery(Fragment fragment) {
        m(fragment);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        g(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        h(requestCode, permissions, grantResults);
    }

    public void onSaveInstanceState(Bundle outState) {
        j(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        i(savedInstanceState);
    }
}
