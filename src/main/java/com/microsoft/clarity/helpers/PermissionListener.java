package com.microsoft.clarity.helpers;

import com.microsoft.clarity.b7.s0;

/**
 * The choice made in the photo source sheet ({@code AppUtils.showImageChooserDialog}), under the
 * names the screens use: the camera (whose permission the screen asks for first) or the gallery.
 * The sheet's video options (not offered to these screens) go to the same two.
 */
public interface PermissionListener extends s0 {

    void onCameraPermissionNeeded();

    void openGallery();

    void onPhotoRemoved();

    @Override
    default void Q1() {
        onCameraPermissionNeeded();
    }

    @Override
    default void b0() {
        openGallery();
    }

    @Override
    default void J1() {
        openGallery();
    }

    @Override
    default void p1() {
        onCameraPermissionNeeded();
    }
}
