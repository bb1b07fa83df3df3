/*
 * Identifies one player on a team by id and name, mapped from JSON by Gson, plus a local isEdited
 * flag. It round-trips through an Android Parcel in the order player id, team id, name, flag. The
 * Parcel constructor must read in that same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  final class PlayerDetail implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("player_id")
    private Integer playerId = 0;

    @Expose
    @SerializedName("team_id")
    private Integer teamId = 0;

    @Expose
    @SerializedName("player_name")
    private String playerName = "";
    private boolean isEdited;

    public PlayerDetail() {
    }

    /**
     * Writes playerId, teamId, playerName, then isEdited as one byte.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(playerId);
        parcel.writeValue(teamId);
        parcel.writeString(playerName);
        parcel.writeByte(isEdited ? (byte) 1 : (byte)0);
    }

    public PlayerDetail(Parcel parcel) {
        this();
        // A null written by writeValue reads back as null, and the instanceof check also turns any
        // non-Integer into null. After a round trip these ids can therefore be null even though
        // they start at 0.
        Object playerIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        playerId = playerIdValue instanceof Integer ? (Integer) playerIdValue : null;
        Object teamIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        teamId = teamIdValue instanceof Integer ? (Integer) teamIdValue : null;
        playerName = parcel.readString();
        // Any non-zero byte reads as true.
        isEdited = parcel.readByte() != 0;
    }

    /**
     * Only the name and player id are set: teamId keeps its default 0 and isEdited stays false.
     */
    public PlayerDetail(String name, int id) {
        this();
        playerName = name;
        playerId = id;
    }

    @Override
    public int describeContents() {
        return 0;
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

    public final Integer getTeamId() {
        return teamId;
    }

    public final void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public final boolean isEdited() {
        return isEdited;
    }

    public final void setEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    public static final class CREATOR implements Parcelable.Creator<PlayerDetail> {
        private CREATOR() {
        }

        @Override
        public PlayerDetail createFromParcel(Parcel parcel) {
            return new PlayerDetail(parcel);
        }

        @Override
        public PlayerDetail[] newArray(int size) {
            return new PlayerDetail[size];
        }
    }
}
