package com.microsoft.clarity.a9;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps the media it records: {@link #e} gives the folder (made when missing) under
 * the app's own movies folder, or its files folder where no external storage is mounted.
 */
public final class b {

    private b() {
    }

    /**
     * The folder for recordings; folder names a subfolder, "" the folder itself.
     */
    public static File e(Context context, String folder) {
        File base = context.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
        if (base == null) {
            base = new File(context.getFilesDir(), "movies");
        }
        File dir = folder == null || folder.isEmpty() ? base : new File(base, folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
