package com.microsoft.clarity.q8;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Loads the videos of the news feed's cards ahead of play: a card that comes on screen registers
 * its video ({@link #a}), which is downloaded into the cache in the background; a card that
 * leaves it cancels the download ({@link #f}). The player asks {@link #c} for the address to play:
 * the cached file once it is complete, else the video's own address.
 */
public class a {

    private static a instance;

    private final File dir;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();

    private a(Context context) {
        dir = new File(context.getCacheDir(), "video-preload");
    }

    public static synchronized a b(Context context) {
        if (instance == null) {
            instance = new a(context.getApplicationContext());
        }
        return instance;
    }

    /** Starts loading the video of the card at this position, unless it is loaded or loading. */
    public void a(String url, int position) {
        if (url == null || url.isEmpty() || tasks.containsKey(url) || file(url).exists()) {
            return;
        }
        FutureTask<Void> task = new FutureTask<Void>(() -> load(url), null) {
            @Override
            protected void done() {
                tasks.remove(url, this);
            }
        };
        tasks.put(url, task);
        executor.execute(task);
    }

    /** Stops loading the video (its card left the screen). */
    public void f(String url) {
        if (url == null) {
            return;
        }
        Future<?> task = tasks.remove(url);
        if (task != null) {
            task.cancel(true);
        }
    }

    /** Stops every loading (the feed is closed). */
    public void e() {
        for (Future<?> task : tasks.values()) {
            task.cancel(true);
        }
        tasks.clear();
    }

    /** The address to play: the cached file once loaded, else the video's address. */
    public String c(String url) {
        if (url == null) {
            return null;
        }
        File file = file(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private File file(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()) + ".video");
    }

    private void load(String url) {
        File target = file(url);
        File part = new File(dir, target.getName() + ".part");
        HttpURLConnection connection = null;
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(target)) {
                part.delete();
            }
        } catch (Exception e) {
            part.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (part.exists() && !target.exists()) {
                part.delete();
            }
        }
    }
}
