package com.norvirex.norvirex.model;

import org.json.JSONObject;

/**
 * A player who can be tagged in a comment, as the player search answers: their id, name, city
 * and photo.
 */
public class UserMention {

    private final int userId;
    private final String displayName;
    private final String cityName;
    private final String avatar;

    public UserMention(JSONObject jsonObject) {
        userId = jsonObject.optInt("player_id");
        displayName = jsonObject.optString("name");
        cityName = jsonObject.optString("city_name");
        avatar = jsonObject.optString("profile_photo");
    }

    public int getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAvatar() {
        return avatar;
    }
}
