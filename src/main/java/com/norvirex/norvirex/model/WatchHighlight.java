/*
 * Holds one highlight video entry that Gson maps from keys such as match_id and video_url, and
 * carries it between Android components as a Parcelable. The strings are written with writeString
 * and the two Integer ids with writeValue, which records a type tag so that a null id survives the
 * round trip. Only the Parcel constructor is declared, so the class has no no-argument
 * constructor.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class WatchHighlight implements Parcelable {
    @SerializedName("ball_type")
    private String ballType="";

    @SerializedName("city_name")
    private String cityName="";
    @SerializedName("match_id")
    private Integer matchId=0;
    @SerializedName("player_id")
    private Integer playerId = 0;
    @SerializedName("player_name")
    private String playerName="";
    @SerializedName("summary")
    private String summary="";
    @SerializedName("thumbnail_url")
    private String thumbnailUrl="";
    @SerializedName("video_url")
    private String videoUrl="";

    /**
     * Reads in the order writeToParcel wrote: two strings, two tagged values, then four strings; a
     * change in order shifts every later field.
     */
    public WatchHighlight(Parcel parcel) {
        this.ballType = parcel.readString();
        cityName = parcel.readString();
        // int.class.getClassLoader() is null for a primitive type, so readValue uses its default
        // loader, which can still read a boxed Integer. If the value read is not an Integer,
        // matchId becomes null rather than 0.
        Object matchValue = parcel.readValue(int.class.getClassLoader());
        matchId = matchValue instanceof Integer ? (Integer) matchValue : null;
        Object playerValue = parcel.readValue(int.class.getClassLoader());
        playerId = playerValue instanceof Integer ? (Integer) playerValue : null;
        playerName = parcel.readString();
        summary = parcel.readString();
        thumbnailUrl = parcel.readString();
        videoUrl = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ballType);
        parcel.writeString(cityName);
        // writeValue keeps null distinct from 0, so an id cleared with setMatchId(null) reads back
        // as null.
        parcel.writeValue(matchId);
        parcel.writeValue(playerId);
        parcel.writeString(playerName);
        parcel.writeString(summary);
        parcel.writeString(thumbnailUrl);
        parcel.writeString(videoUrl);
    }
    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Parcelable.Creator<WatchHighlight> {
        private CREATOR() {
        }
        @Override
        public WatchHighlight createFromParcel(Parcel parcel) {
            return new WatchHighlight(parcel);
        }

        @Override
        public WatchHighlight[] newArray(int size) {
            return new WatchHighlight[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getBallType() {
        return ballType;
    }

    public final void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public final String getCityName() {
        return cityName;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns null when the id was null in the Parcel or was set to null, so code that unboxes it
     * must check for null first.
     */
    public final Integer getMatchId() {
        return matchId;
    }

    public final void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public final Integer getPlayerId() {
        return playerId;
    }

    public final void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public final String getPlayerName() {
        return playerName;
    }

    public final void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public final String getSummary() {
        return summary;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
