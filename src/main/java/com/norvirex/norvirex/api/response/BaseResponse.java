package com.norvirex.norvirex.api.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A successful answer of the server: the whole JSON body, whose "data" holds what was asked for,
 * with "message", a list's "page", "config", "filter" and "total_count", and, after a login,
 * "access_token" beside it.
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
     * The "data" of the body as an org.json object, or null when it is no object.
     */
    public JSONObject getJsonObject() throws JSONException {
        JsonElement data = body.get("data");
        return data != null && data.isJsonObject() ? new JSONObject(data.toString()) : null;
    }

    /**
     * The "data" of the body as an org.json array, or null when it is no array.
     */
    public JSONArray getJsonArray() throws JSONException {
        JsonElement data = body.get("data");
        return data != null && data.isJsonArray() ? new JSONArray(data.toString()) : null;
    }

    /**
     * The "config" beside a list's data (sponsors, banners...), or null.
     */
    public JSONObject getJsonConfig() {
        JsonElement config = body.get("config");
        try {
            return config != null && config.isJsonObject() ? new JSONObject(config.toString()) : null;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The "filter" a list was made with, or null.
     */
    public JsonObject getFilter() {
        JsonElement filter = body.get("filter");
        return filter != null && filter.isJsonObject() ? filter.getAsJsonObject() : null;
    }

    public boolean hasPage() {
        JsonElement page = body.get("page");
        return page != null && page.isJsonObject();
    }

    /**
     * Where a list goes on: its "page" ("next", "previous", "datetime", "serverdatetime"), or null.
     */
    public Page getPage() {
        return hasPage() ? new Page(body.getAsJsonObject("page")) : null;
    }

    /**
     * The "total_count" of a list, 0 when not given.
     */
    public int getTotalCount() {
        JsonElement count = body.get("total_count");
        return count == null || count.isJsonNull() ? 0 : count.getAsInt();
    }

    /**
     * 1 when the user scores the tournament a player search was made in, 0 when not given.
     */
    public int getIsUserIsTournamentScorer() {
        JsonElement scorer = body.get("is_user_is_tournament_scorer");
        return scorer == null || scorer.isJsonNull() ? 0 : scorer.getAsInt();
    }

    public String getHelpLink() {
        JsonElement link = body.get("help_link");
        return link == null || link.isJsonNull() ? null : link.getAsString();
    }

    /**
     * The text a list answer gives for sharing it ("share_message"), or null.
     */
    public String getShareMessage() {
        JsonElement message = body.get("share_message");
        return message == null || message.isJsonNull() ? null : message.getAsString();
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
