package com.microsoft.clarity.d7;

import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * Runs ApiService calls under a tag (see a), for the screens that call it by this name.
 */
public final class ApiCallManager {

    private ApiCallManager() {
    }

    public static void enqueue(String tag, Call<JsonObject> call, n callback) {
        a.b(tag, call, callback);
    }

    public static void cancel(String tag) {
        a.a(tag);
    }
}
