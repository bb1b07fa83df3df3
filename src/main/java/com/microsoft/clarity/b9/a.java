package com.microsoft.clarity.b9;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Screenshot detector: while started it watches the media store for new images and reports each
 * new screenshot's file path to its listener (ScreenCaptureActivity).
 */
public class a {

    /** Told the file path of each screenshot taken while the detector runs. */
    public interface b {
        void J0(String path);
    }

    private final ContentResolver resolver;
    private final ContentObserver observer;
    /** The media store reports one screenshot several times; each path is told only once. */
    private String lastPath;

    public a(Context context, final b listener) {
        this.resolver = context.getContentResolver();
        this.observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                String path = latestScreenshot();
                if (path != null && !path.equals(lastPath)) {
                    lastPath = path;
                    listener.J0(path);
                }
            }
        };
    }

    /** Starts watching. */
    public void h() {
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    /** Stops watching. */
    public void i() {
        resolver.unregisterContentObserver(observer);
    }

    /**
     * The newest image, when its path names it a screenshot and it was added in the last ten
     * seconds; otherwise null. Without permission to read images nothing is found.
     */
    private String latestScreenshot() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String path = cursor.getString(0);
            long addedSeconds = cursor.getLong(1);
            if (path != null && path.toLowerCase(Locale.ROOT).contains("screenshot")
                    && System.currentTimeMillis() / 1000 - addedSeconds <= 10) {
                return path;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
}
