package com.microsoft.clarity.d7;

import android.content.Context;

import java.io.File;

/**
 * The settings ApiClient builds a service from: the server's base URL, taken from ServerConfig when
 * this object is made, and the directory that holds the HTTP response cache, in the app's cache
 * folder.
 */
public class ApiClientConfig {

    public static final long CACHE_SIZE_BYTES = 10L * 1024 * 1024;

    private final String baseUrl;
    private final File cacheDirectory;

    public ApiClientConfig(Context context) {
        this.baseUrl = ServerConfig.BASE_URL;
        this.cacheDirectory = new File(context.getCacheDir(), "http_cache");
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }
}
