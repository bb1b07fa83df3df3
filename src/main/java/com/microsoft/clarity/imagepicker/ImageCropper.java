package com.microsoft.clarity.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.microsoft.clarity.a9.g;

import java.io.File;

/**
 * The photo cropper ({@link g}) under the readable names some screens use.
 */
public class ImageCropper extends g {

    /** How a crop ended. */
    public enum CropResult {
        success, error_illegal_input_file, error_illegal_out_file
    }

    /** Result of a crop: its status, the photo given, the cropped file and its Uri. */
    public interface CropListener {

        void onCrop(CropResult status, File originalFile, File croppedFile, Uri croppedUri);
    }

    /** Result of a crop: its status, the photo given, the cropped file and its Uri. */
    public interface Callback {

        void onCropResult(CropResult status, File inputFile, File outputFile, Uri resultUri);
    }

    public ImageCropper(Activity activity) {
        super(activity);
    }

    public void setCropListener(CropListener listener) {
        i((status, in, out, uri) -> listener.onCrop(CropResult.valueOf(status.name()), in, out, uri));
    }

    public void setCallback(Callback callback) {
        i((status, in, out, uri) -> callback.onCropResult(CropResult.valueOf(status.name()), in, out, uri));
    }

    public void setCropCallback(Callback callback) {
        setCallback(callback);
    }

    public void setOutputSize(int width, int height) {
        j(width, height);
    }

    public void setAspectRatio(int x, int y) {
        k(x, y);
    }

    public void setFixedAspectRatio(boolean fixed) {
        l(fixed);
    }

    public void setScale(boolean scale) {
        l(scale);
    }

    /** Focus mode: the cropped part is scaled to the output size. */
    public void setFocusMode(boolean focusMode) {
        l(focusMode);
    }

    public void crop(File file) {
        b(file);
    }

    public void cropImage(File file) {
        b(file);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        f(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        h(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        g(savedInstanceState);
    }
}
