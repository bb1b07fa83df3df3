package com.microsoft.clarity.helper;

/**
 * The choice made in the photo source sheet ({@code AppUtils.showImageChooserDialog}), under the
 * names the screens use (see {@link CameraGalleryChooser}).
 */
public interface ImageChooserListener extends CameraGalleryChooser {

    void onRemovePhotoSelected();

    void onPickerCancelled();
}
