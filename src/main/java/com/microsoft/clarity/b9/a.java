package com.microsoft.clarity.b9;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.microsoft.clarity.xl.e;

import java.util.Locale;

/**
 * Screen-capture detector: while started, watches the images of the media store and reports each
 * new image whose path looks like a screenshot to the listener, on the main thread.
 */
public class a {

    /**
     * Told the file path of each screenshot taken while the detector runs.
     */
    public interface b {
        void J0(String path);
    }

    /**
     * Images added longer ago than this are old ones being re-indexed, not a new screenshot.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
    };

    private final Context context;
    private final b listener;
    private final ContentObserver observer;
    private String lastPath;
    private boolean started;

    public a(Context context, b listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                onImagesChanged(uri);
            }
        };
    }

    /**
     * Starts watching.
     */
    public void h() {
        if (started) {
            return;
        }
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        started = true;
    }

    /**
     * Stops watching.
     */
    public void i() {
        if (!started) {
            return;
        }
        context.getContentResolver().unregisterContentObserver(observer);
        started = false;
    }

    private void onImagesChanged(Uri uri) {
        String path = newestImagePath(uri == null ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : uri);
        if (path == null && uri != null) {
            path = newestImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (path != null && isScreenshot(path) && !path.equals(lastPath)) {
            lastPath = path;
            listener.J0(path);
        }
    }

    /**
     * The path of the most recently added image under uri, when it was added just now.
     */
    private String newestImagePath(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
            long ageSeconds = System.currentTimeMillis() / 1000 - dateAdded;
            return ageSeconds <= MAX_AGE_SECONDS ? path : null;
        } catch (RuntimeException ex) {
            // Without permission to read the media store nothing can be detected.
            e.a("Screen capture detection unavailable: " + ex.getMessage());
            return null;
        }
    }

    private static boolean isScreenshot(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.contains("screenshot") || lower.contains("screen_shot") || lower.contains("screencapture") || lower.contains("screen-capture");
    }
}
