package com.microsoft.clarity.a9;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops a picked photo to the set aspect ratio and output size. Where the device has a crop
 * screen it is used (its result handed on through {@link #f}); otherwise the photo is cut around
 * its centre here. The result comes to {@link b#a}.
 */
public class g {

    /** How a crop ended. */
    public enum a {
        success, error_illegal_input_file, error_illegal_out_file
    }

    /** Result of a crop: its status, the photo given, the cropped file and its Uri. */
    public interface b {

        void a(a status, File inputFile, File outputFile, Uri outputUri);
    }

    public static final int REQUEST_CROP = 7201;
    private static final String STATE_IN = "image_cropper_in";
    private static final String STATE_OUT = "image_cropper_out";

    private final Activity activity;
    private final Fragment fragment;
    private b callback;
    private int outputWidth;
    private int outputHeight;
    private int aspectX;
    private int aspectY;
    private boolean scale;
    private File inputFile;
    private File outputFile;

    public g(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /** A crop started from a fragment: the crop screen's result comes to the fragment. */
    public g(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragment = fragment;
    }

    public void i(b callback) {
        this.callback = callback;
    }

    /** Width and height of the cropped photo. */
    public void j(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** Aspect ratio of the crop, as width to height. */
    public void k(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    /** Whether the cropped photo is scaled to the output size. */
    public void l(boolean scale) {
        this.scale = scale;
    }

    /** Crops the photo file. */
    public void b(File file) {
        inputFile = file;
        if (file == null || !file.exists()) {
            finish(a.error_illegal_input_file, null);
            return;
        }
        try {
            outputFile = newFile();
        } catch (IOException e) {
            finish(a.error_illegal_out_file, null);
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        try {
            String authority = activity.getPackageName() + ".provider";
            intent.setDataAndType(FileProvider.getUriForFile(activity, authority, file), "image/*");
            intent.putExtra("crop", "true");
            if (aspectX > 0 && aspectY > 0) {
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
            }
            if (outputWidth > 0 && outputHeight > 0) {
                intent.putExtra("outputX", outputWidth);
                intent.putExtra("outputY", outputHeight);
            }
            intent.putExtra("scale", scale);
            intent.putExtra("output", FileProvider.getUriForFile(activity, authority, outputFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            intent = null;
        }
        if (intent != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CROP);
            } else {
                activity.startActivityForResult(intent, REQUEST_CROP);
            }
        } else {
            cropHere(file, outputFile);
        }
    }

    /** Crops the photo of a cover image; the same crop as {@link #b}. */
    public void c(File file) {
        b(file);
    }

    /** Crops the photo of a logo; the same crop as {@link #b}. */
    public void d(File file) {
        b(file);
    }

    /** Hand on the screen's onActivityResult: the device's crop screen answers here. */
    public void f(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CROP || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (outputFile != null && outputFile.length() > 0) {
            finish(a.success, outputFile);
        } else if (inputFile != null && outputFile != null) {
            cropHere(inputFile, outputFile);
        } else {
            finish(a.error_illegal_input_file, null);
        }
    }

    /** Hand on onRestoreInstanceState: a crop under way is found again after recreation. */
    public void g(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.getString(STATE_IN) != null) {
            inputFile = new File(savedInstanceState.getString(STATE_IN));
        }
        if (savedInstanceState.getString(STATE_OUT) != null) {
            outputFile = new File(savedInstanceState.getString(STATE_OUT));
        }
    }

    /** Hand on onSaveInstanceState. */
    public void h(Bundle outState) {
        if (outState == null) {
            return;
        }
        if (inputFile != null) {
            outState.putString(STATE_IN, inputFile.getAbsolutePath());
        }
        if (outputFile != null) {
            outState.putString(STATE_OUT, outputFile.getAbsolutePath());
        }
    }

    /** Cuts the largest centred part with the aspect ratio, then scales it to the output size. */
    private void cropHere(File in, File out) {
        Bitmap bitmap = BitmapFactory.decodeFile(in.getAbsolutePath());
        if (bitmap == null) {
            finish(a.error_illegal_input_file, null);
            return;
        }
        if (aspectX > 0 && aspectY > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cropW = w;
            int cropH = w * aspectY / aspectX;
            if (cropH > h) {
                cropH = h;
                cropW = h * aspectX / aspectY;
            }
            bitmap = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        }
        if (scale && outputWidth > 0 && outputHeight > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, outputWidth, outputHeight, true);
        } else {
            bitmap = fit(bitmap, outputWidth, outputHeight);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            finish(a.error_illegal_out_file, null);
            return;
        }
        finish(a.success, out);
    }

    /** The bitmap scaled down, keeping its shape, to fit in width by height (0: no limit). */
    static Bitmap fit(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0 || (bitmap.getWidth() <= width && bitmap.getHeight() <= height)) {
            return bitmap;
        }
        float ratio = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }

    private File newFile() throws IOException {
        File dir = new File(activity.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't make " + dir);
        }
        return new File(dir, "CROP_" + System.currentTimeMillis() + ".jpg");
    }

    private void finish(a status, File out) {
        if (callback != null) {
            callback.a(status, inputFile, out, out != null ? Uri.fromFile(out) : null);
        }
    }
}
