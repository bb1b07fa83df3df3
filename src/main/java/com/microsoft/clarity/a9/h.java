package com.microsoft.clarity.a9;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

/**
 * Picks a photo from the camera or the gallery for a screen: the screen hands on its
 * onActivityResult ({@link #g}), onRequestPermissionsResult ({@link #h}) and saved state
 * ({@link #i}, {@link #j}), and gets the picked photo as a JPEG file, no larger than the size set
 * with {@link #o}, or a picked video as a copy of it, through {@link d#onSuccess}.
 */
public class h {

    /** Result of a pick. */
    public interface d {

        /** Path of the picked photo's (or video's) file. */
        void onSuccess(String path);

        /** The photo could not be read or saved, or the camera was refused. */
        void onError();
    }

    public static final int REQUEST_CAMERA = 7101;
    public static final int REQUEST_GALLERY = 7102;
    public static final int REQUEST_CAMERA_PERMISSION = 7103;
    private static final String STATE_CAMERA_FILE = "image_picker_camera_file";

    private final Activity activity;
    private d callback;
    private int maxWidth;
    private int maxHeight;
    private File cameraFile;
    private Fragment pendingFragment;
    private boolean cameraPending;

    public h(Activity activity) {
        this.activity = activity;
    }

    public void n(d callback) {
        this.callback = callback;
    }

    /** Largest width and height of the picked photo; 0 keeps its own size. */
    public void o(int width, int height) {
        maxWidth = width;
        maxHeight = height;
    }

    /** Takes a photo with the camera, the result coming to the activity. */
    public void p(Activity from) {
        startCamera(null);
    }

    /** Takes a photo with the camera, the result coming to the fragment. */
    public void q(Fragment from) {
        startCamera(from);
    }

    /** Picks a photo from the gallery, the result coming to the activity. */
    public void k(Activity from) {
        l(from, false);
    }

    /** Picks from the gallery; withVideos lets a video be picked as well. */
    public void l(Activity from, boolean withVideos) {
        from.startActivityForResult(galleryIntent(withVideos), REQUEST_GALLERY);
    }

    /** Picks a photo from the gallery, the result coming to the fragment. */
    public void m(Fragment from) {
        from.startActivityForResult(galleryIntent(false), REQUEST_GALLERY);
    }

    private Intent galleryIntent(boolean withVideos) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (withVideos) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        return intent;
    }

    private void startCamera(Fragment fragment) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingFragment = fragment;
            cameraPending = true;
            if (fragment != null) {
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
            return;
        }
        try {
            cameraFile = newFile();
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                activity.startActivityForResult(intent, REQUEST_CAMERA);
            }
        } catch (Exception e) {
            e.printStackTrace();
            error();
        }
    }

    /** Hand on the screen's onActivityResult; results of other requests are left alone. */
    public void g(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            if (requestCode == REQUEST_CAMERA && cameraFile != null) {
                File out = newFile();
                try (InputStream in = new java.io.FileInputStream(cameraFile)) {
                    save(in, out, degrees(new java.io.FileInputStream(cameraFile)));
                }
                success(out);
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                String type = activity.getContentResolver().getType(data.getData());
                File out = newFile();
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    if (type != null && type.startsWith("video/")) {
                        // a video (picked with withVideos) is kept as it is
                        out = new File(out.getParent(), out.getName().replace(".jpg", "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(type)));
                        FileUtils.copyInputStreamToFile(in, out);
                    } else {
                        save(in, out, degrees(activity.getContentResolver().openInputStream(data.getData())));
                    }
                }
                success(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            error();
        }
    }

    /** Hand on the screen's onRequestPermissionsResult: the camera opens once it is allowed. */
    public void h(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION || !cameraPending) {
            return;
        }
        cameraPending = false;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera(pendingFragment);
        } else {
            error();
        }
        pendingFragment = null;
    }

    /** Hand on onRestoreInstanceState: a photo being taken is found again after recreation. */
    public void i(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getString(STATE_CAMERA_FILE) != null) {
            cameraFile = new File(savedInstanceState.getString(STATE_CAMERA_FILE));
        }
    }

    /** Hand on onSaveInstanceState. */
    public void j(Bundle outState) {
        if (outState != null && cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    private File newFile() throws IOException {
        File dir = new File(activity.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't make " + dir);
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** Degrees the photo in the stream is to be turned by, from its orientation tag; closes the stream. */
    private static int degrees(InputStream photo) {
        if (photo == null) {
            return 0;
        }
        try (InputStream in = photo) {
            int orientation = new ExifInterface(in)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Writes the photo as a JPEG no larger than the set size, turned by the given degrees. */
    private void save(InputStream in, File out, int degrees) throws IOException {
        if (in == null) {
            throw new IOException("No photo");
        }
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap == null) {
            throw new IOException("Not a photo");
        }
        bitmap = degrees % 180 == 0 ? g.fit(bitmap, maxWidth, maxHeight) : g.fit(bitmap, maxHeight, maxWidth);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }

    private void success(File file) {
        if (callback != null) {
            callback.onSuccess(file.getAbsolutePath());
        }
    }

    private void error() {
        if (callback != null) {
            callback.onError();
        }
    }
}
