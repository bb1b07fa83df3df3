/*
 * Carries one round's ids, group flag, name and a selection flag, built either from a JSON object
 * or from a Parcel and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order (roundId, masterRoundId, hasGroup, roundName,
 * isSelected) because a Parcel is read back by position, so a field added or moved on one side
 * shifts every later value on the other.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Round implements Parcelable {
    public static final Parcelable.Creator<Round> CREATOR = new Parcelable.Creator<Round>() {
        @Override
        public Round createFromParcel(Parcel source) {
            return new Round(source);
        }

        @Override
        public Round[] newArray(int size) {
            return new Round[size];
        }
    };
    private int hasGroup;
    private int masterRoundId;
    private int roundId;
    private String roundName;
    /**
     * Package-private and never read from JSON, so a round built from a JSON object starts
     * unselected.
     */
    boolean isSelected;

    public Round(JSONObject object) {
        // optInt and optString fall back to 0 and the empty string for a missing key, so an empty
        // JSON object yields ids of 0 and a blank name rather than an exception.
        setRoundId(object.optInt("round_id"));
        setMasterRoundId(object.optInt("master_round_id"));
        setHasGroup(object.optInt("has_group"));
        setRoundName(object.optString("round_name"));
    }

    public Round() {

    }

    public Round(Parcel in) {
        this.roundId = in.readInt();
        this.masterRoundId = in.readInt();
        this.hasGroup = in.readInt();
        this.roundName = in.readString();
        // Decodes the single byte that writeToParcel writes last: 1 becomes true, 0 becomes false.
        this.isSelected = in.readByte() != 0;
    }

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public int getMasterRoundId() {
        return masterRoundId;
    }

    public void setMasterRoundId(int masterRoundId) {
        this.masterRoundId = masterRoundId;
    }

    public int getHasGroup() {
        return hasGroup;
    }

    public void setHasGroup(int hasGroup) {
        this.hasGroup = hasGroup;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.roundId);
        dest.writeInt(this.masterRoundId);
        dest.writeInt(this.hasGroup);
        dest.writeString(this.roundName);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }
}
