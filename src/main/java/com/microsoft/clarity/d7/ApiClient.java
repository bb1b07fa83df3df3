package com.microsoft.clarity.d7;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.concurrent.Executor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services the app talks to its server through, and runs their calls under a
 * tag (see a) by the names the screens use.
 */
public class ApiClient {

    /**
     * Creates an implementation of the Retrofit interface service, calling the base URL of config
     * over OkHttp with a response cache in config's cache directory, reading and writing bodies
     * with Gson, and telling callbacks on the main thread.
     */
    public static <S> S createService(Class<S> service, ApiClientConfig config) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(config.getCacheDirectory(), ApiClientConfig.CACHE_SIZE_BYTES))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    private final Handler mainHandler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        return retrofit.create(service);
    }

    public static void enqueue(String tag, Call<JsonObject> call, n callback) {
        a.b(tag, call, callback);
    }

    public static void execute(String tag, Call<JsonObject> call, n callback) {
        a.b(tag, call, callback);
    }

    public static void request(String tag, Call<JsonObject> call, n callback) {
        a.b(tag, call, callback);
    }

    public static void call(String tag, Call<JsonObject> call, n callback) {
        a.b(tag, call, callback);
    }

    public static void callApi(String tag, Call<JsonObject> call, n callback) {
        a.b(tag, call, callback);
    }

    public static void makeApiCall(String tag, Call<JsonObject> call, n callback) {
        a.b(tag, call, callback);
    }

    public static void makeCall(String tag, Call<JsonObject> call, n callback) {
        a.b(tag, call, callback);
    }

    public static void makeRequest(String tag, Call<JsonObject> call, n callback) {
        a.b(tag, call, callback);
    }

    public static void cancel(String tag) {
        a.a(tag);
    }

    public static void cancelCall(String tag) {
        a.a(tag);
    }

    public static void cancelRequest(String tag) {
        a.a(tag);
    }

    public static void cancelRequests(String tag) {
        a.a(tag);
    }

    public static void cancelApiCall(String tag) {
        a.a(tag);
    }
}
