package com.norvirex.norvirex.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One view or click of a news feed card, kept until a batch of them is sent to the server.
 */
public class NewsfeedViewClick {

    private final String cardId;
    private final String name;

    public NewsfeedViewClick(String cardId, String name) {
        this.cardId = cardId;
        this.name = name;
    }

    /**
     * The event as the server takes it: {"card_id": ..., "name": ...}.
     */
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("card_id", cardId);
            json.put("name", name);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
