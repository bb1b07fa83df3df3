/*
 * Carries one highlight video URL together with the player id, team id, inning, run and
 * is_boundary values it belongs to, mapped from JSON by Gson. It is Parcelable: writeToParcel
 * writes the URL string followed by five Integers. The Parcel constructor reads them back in the
 * same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  final class PlayerHighlightVideo implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    /**
     * The "" and 0 defaults only take effect when a constructor runs. The only constructor takes a
     * Parcel and overwrites all six fields. Gson has no no-arg constructor to use, so it allocates
     * objects without running one, and missing keys come back null.
     */
    @Expose
    @SerializedName("video_url")
    private String videoUrl = "";

    @Expose
    @SerializedName("player_id")
    private Integer playerId = 0;

    @Expose
    @SerializedName("team_id")
    private Integer teamId = 0;

    @Expose
    @SerializedName("inning")
    private Integer inning = 0;

    @Expose
    @SerializedName("run")
    private Integer run = 0;

    /**
     * Kept as an Integer, not a boolean. Its accessors are isBoundary() and setBoundary(), which
     * return and store the Integer unchanged.
     */
    @Expose
    @SerializedName("is_boundary")
    private Integer isBoundary = 0;

    public PlayerHighlightVideo(Parcel parcel) {
        videoUrl = parcel.readString();
        // Each Integer is read with readValue and an instanceof check. A null written by
        // writeValue, or any non-Integer, ends up as null rather than 0.
        Object playerIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        playerId = playerIdValue instanceof Integer ? (Integer) playerIdValue : null;
        Object teamIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        teamId = teamIdValue instanceof Integer ? (Integer) teamIdValue : null;
        Object inningValue = parcel.readValue(Integer.TYPE.getClassLoader());
        inning = inningValue instanceof Integer ? (Integer) inningValue : null;
        Object runValue = parcel.readValue(Integer.TYPE.getClassLoader());
        run = runValue instanceof Integer ? (Integer) runValue : null;
        Object isBoundaryValue = parcel.readValue(Integer.TYPE.getClassLoader());
        isBoundary = isBoundaryValue instanceof Integer ? (Integer) isBoundaryValue : null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the parcel layout, so a new field must go in at the same position here and
        // in the constructor.
        parcel.writeString(videoUrl);
        parcel.writeValue(playerId);
        parcel.writeValue(teamId);
        parcel.writeValue(inning);
        parcel.writeValue(run);
        parcel.writeValue(isBoundary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final Integer getPlayerId() {
        return playerId;
    }

    public final void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public final Integer getTeamId() {
        return teamId;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final Integer getInning() {
        return inning;
    }

    public final void setInning(Integer inning) {
        this.inning = inning;
    }

    public final Integer getRun() {
        return run;
    }

    public final void setRun(Integer run) {
        this.run = run;
    }

    public final Integer isBoundary() {
        return isBoundary;
    }

    public final void setBoundary(Integer isBoundary) {
        this.isBoundary = isBoundary;
    }

    public static final class CREATOR implements Parcelable.Creator<PlayerHighlightVideo> {
        private CREATOR() {
        }

        @Override
        public PlayerHighlightVideo createFromParcel(Parcel parcel) {
            return new PlayerHighlightVideo(parcel);
        }

        @Override
        public PlayerHighlightVideo[] newArray(int size) {
            return new PlayerHighlightVideo[size];
        }
    }
}
