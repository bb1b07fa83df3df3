package com.microsoft.clarity.listeners;

import com.microsoft.clarity.helper.CameraGalleryChooser;

/**
 * The choice made in the photo source sheet ({@code AppUtils.showImageChooserDialog}), under the
 * names the screens use (see {@link CameraGalleryChooser}).
 */
public interface PhotoChooserListener extends CameraGalleryChooser {

    void onRemoveSelected();

    void onCancelSelected();
}
