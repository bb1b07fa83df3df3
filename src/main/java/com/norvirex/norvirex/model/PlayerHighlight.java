/*
 * Describes one highlight clip for a player, mapped from JSON keys by Gson: ball, commentary,
 * match date and id, opponent, summary, thumbnail and video URLs, type and player name. It is
 * Parcelable and writes ten values in a fixed order, which the Parcel constructor reads back the
 * same way. Android uses CREATOR to rebuild instances.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PlayerHighlight implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR();

    @SerializedName("ball")
    private String ball = "";

    @SerializedName("commentary")
    private String commentary = "";

    @SerializedName("match_date")
    private String matchDate = "";

    @SerializedName("match_id")
    private Integer matchId = 0;

    @SerializedName("opponent_team")
    private String opponentTeam = "";

    @SerializedName("summary")
    private String summary = "";

    @SerializedName("thumbnail_url")
    private String thumbnailUrl = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("video_url")
    private String videoUrl = "";

    @SerializedName("player_name")
    private String playerName = "";

    /**
     * The only constructor takes a Parcel, so Gson has no no-arg constructor to call and creates
     * instances without running any constructor. The "" and 0 initializers above then do not apply
     * to parsed objects, and missing JSON keys stay null.
     */
    public PlayerHighlight(Parcel parcel) {
        // Field initializers run before this body, but all ten fields are then overwritten from
        // the parcel, null included.
        ball = parcel.readString();
        commentary = parcel.readString();
        matchDate = parcel.readString();
        // matchId is the only non-string value. readValue returns null for a null written by
        // writeValue, and the instanceof check also maps any non-Integer to null.
        Object matchIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        matchId = matchIdValue instanceof Integer ? (Integer) matchIdValue : null;
        opponentTeam = parcel.readString();
        summary = parcel.readString();
        thumbnailUrl = parcel.readString();
        type = parcel.readString();
        videoUrl = parcel.readString();

        playerName = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel data carries no field names. Inserting a field here without the same change in
        // the constructor shifts every later value into the wrong field.
        parcel.writeString(ball);
        parcel.writeString(commentary);
        parcel.writeString(matchDate);
        parcel.writeValue(matchId);
        parcel.writeString(opponentTeam);
        parcel.writeString(summary);
        parcel.writeString(thumbnailUrl);
        parcel.writeString(type);
        parcel.writeString(videoUrl);
        parcel.writeString(playerName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<PlayerHighlight> {
        private CREATOR() {}

        @Override
        public PlayerHighlight createFromParcel(Parcel parcel) {
            return new PlayerHighlight(parcel);
        }

        @Override
        public PlayerHighlight[] newArray(int size) {
            return new PlayerHighlight[size];
        }
    }

    public final String getBall() {
        return ball;
    }

    public final void setBall(String ball) {
        this.ball = ball;
    }

    public final String getCommentary() {
        return commentary;
    }

    public final void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public final String getMatchDate() {
        return matchDate;
    }

    public final void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public final Integer getMatchId() {
        return matchId;
    }

    public final void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public final String getOpponentTeam() {
        return opponentTeam;
    }

    public final void setOpponentTeam(String opponentTeam) {
        this.opponentTeam = opponentTeam;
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

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final String getPlayerName() {
        return playerName;
    }

    public final void setPlayerName(String playerName) {
        this.playerName = playerName;
    }
}
