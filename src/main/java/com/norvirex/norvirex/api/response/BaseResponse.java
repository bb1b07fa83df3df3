package com.norvirex.norvirex.api.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A successful answer of the server: the whole JSON body, whose "data" holds what was asked for,
 * with "message" and, after a login, "access_token" beside it.
 */
public class BaseResponse {

    private final JsonObject body;

    public BaseResponse(JsonObject body) {
        this.body = body;
    }

    /**
     * The "data" of the body (an object or an array), or null when the body has none.
     */
    public Object getData() {
        JsonElement data = body.get("data");
        return data == null || data.isJsonNull() ? null : data;
    }

    /**
     * The whole body as an org.json object, for reading keys beside "data".
     */
    public JSONObject getJsonObject() {
        try {
            return new JSONObject(body.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The access token a login answer carries, or null.
     */
    public String getAccessToken() {
        JsonElement token = body.get("access_token");
        return token == null || token.isJsonNull() ? null : token.getAsString();
    }

    public String getMessage() {
        JsonElement message = body.get("message");
        return message == null || message.isJsonNull() ? null : message.getAsString();
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
