package com.microsoft.clarity.z6;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.webkit.URLUtil;

import com.microsoft.clarity.xl.e;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file (a video, mostly) into the app's files and tells the handler: message 0 when
 * the file is saved (its path is then in {@link #e_3}), 1 when the download failed.
 */
public class l extends AsyncTask<String, Integer, Boolean> {

    /**
     * Path of the saved file.
     */
    public String e_3;

    private final Context context;
    private final Handler handler;

    public l(Context context, Handler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urls[0]);
            File folder = context.getExternalFilesDir(null);
            if (folder == null) {
                folder = context.getFilesDir();
            }
            File file = new File(folder, URLUtil.guessFileName(urls[0], null, null));
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                }
            }
            e_3 = file.getAbsolutePath();
            return true;
        } catch (Exception ex) {
            e.b("download failed %s", ex);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, saved ? 0 : 1));
        }
    }
}
