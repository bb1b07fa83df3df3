/*
 * Holds a taggable player read from a search result JSON object and passed between screens as a
 * Parcelable. Its fields are final and set once, either from that JSON or from a parcel in the
 * order writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A player who can be tagged in a comment, as the player search answers: their id, name, city
 * and photo.
 */
public class UserMention implements Parcelable {

    private final int userId;
    private final String displayName;
    private final String cityName;
    private final String avatar;

    /**
     * optInt gives 0 and optString gives "" for a missing key, so an entry without "player_id"
     * gets user id 0 rather than failing; jsonObject itself must not be null.
     */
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

    /**
     * Reads what writeToParcel wrote, in the same order.
     */
    protected UserMention(Parcel in) {
        // The order must match writeToParcel: the int id first, then name, city and avatar.
        userId = in.readInt();
        displayName = in.readString();
        cityName = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(displayName);
        dest.writeString(cityName);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserMention> CREATOR = new Creator<UserMention>() {
        @Override
        public UserMention createFromParcel(Parcel in) {
            return new UserMention(in);
        }

        @Override
        public UserMention[] newArray(int size) {
            return new UserMention[size];
        }
    };
}
