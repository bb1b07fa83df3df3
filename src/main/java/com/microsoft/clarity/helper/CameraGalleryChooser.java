package com.microsoft.clarity.helper;

import com.microsoft.clarity.b7.s0;

/**
 * The choice made in the photo source sheet ({@code AppUtils.showImageChooserDialog}): the camera or
 * the gallery. The sheet's video options (not offered to these screens) go to the same two.
 */
public interface CameraGalleryChooser extends s0 {

    void onCameraSelected();

    void onGallerySelected();

    @Override
    default void Q1() {
        onCameraSelected();
    }

    @Override
    default void b0() {
        onGallerySelected();
    }

    @Override
    default void J1() {
        onGallerySelected();
    }

    @Override
    default void p1() {
        onCameraSelected();
    }
}
