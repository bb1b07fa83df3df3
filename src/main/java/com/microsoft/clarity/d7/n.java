package com.microsoft.clarity.d7;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of an ApiService call: a is told either the error (with a null response) or the
 * server's answer (with a null error), on the main thread.
 */
public abstract class n implements Callback<JsonObject> {

    public abstract void a(ErrorResponse errorResponse, BaseResponse response);

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && response.body() != null) {
            a(null, new BaseResponse(response.body()));
        } else {
            a(errorOf(response), null);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A cancelled call (its screen went away) tells nobody.
        if (!call.isCanceled()) {
            a(new ErrorResponse(0, t.getMessage()), null);
        }
    }

    /**
     * The error body's "message" when it is JSON that has one, else the HTTP status message, and
     * its "help_link" and "description".
     */
    private static ErrorResponse errorOf(Response<JsonObject> response) {
        String message = response.message();
        String helpLink = null;
        String description = null;
        try {
            if (response.errorBody() != null) {
                JsonObject body = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
                if (body.has("message")) {
                    message = body.get("message").getAsString();
                }
                if (body.has("help_link")) {
                    helpLink = body.get("help_link").getAsString();
                }
                if (body.has("description")) {
                    description = body.get("description").getAsString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ErrorResponse(response.code(), message, helpLink, description);
    }
}
