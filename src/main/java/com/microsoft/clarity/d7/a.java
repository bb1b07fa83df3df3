package com.microsoft.clarity.d7;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs ApiService calls under a tag, so that a screen can cancel its calls by tag when it goes
 * away.
 */
public class a {

    private static final Map<String, List<Call<JsonObject>>> calls = new HashMap<>();

    /**
     * Cancels the calls running under tag, if any.
     */
    public static synchronized void a(String tag) {
        List<Call<JsonObject>> running = calls.remove(tag);
        if (running != null) {
            for (Call<JsonObject> call : running) {
                call.cancel();
            }
        }
    }

    /**
     * Sends call in the background and tells callback the outcome on the main thread.
     */
    public static synchronized void b(final String tag, Call<JsonObject> call, final n callback) {
        List<Call<JsonObject>> running = calls.get(tag);
        if (running == null) {
            running = new ArrayList<>();
            calls.put(tag, running);
        }
        running.add(call);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> done, Response<JsonObject> response) {
                forget(tag, done);
                callback.onResponse(done, response);
            }

            @Override
            public void onFailure(Call<JsonObject> done, Throwable t) {
                forget(tag, done);
                callback.onFailure(done, t);
            }
        });
    }

    private static synchronized void forget(String tag, Call<JsonObject> done) {
        List<Call<JsonObject>> running = calls.get(tag);
        if (running != null) {
            running.remove(done);
            if (running.isEmpty()) {
                calls.remove(tag);
            }
        }
    }
}
