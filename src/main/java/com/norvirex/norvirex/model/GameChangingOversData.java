/*
 * Pairs two GameChangingOversTeamData objects, one for each side, parsed by Gson from team_a_data
 * and team_b_data. For parceling, team A is always written and read before team B, each nested
 * whole through writeValue.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GameChangingOversData implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR();

    public GameChangingOversData() {
    }

    @Expose
    @SerializedName("team_a_data")
    private GameChangingOversTeamData teamAData;

    @Expose
    @SerializedName("team_b_data")
    private GameChangingOversTeamData teamBData;

    public final GameChangingOversTeamData getTeamAData() {
        return teamAData;
    }

    public final void setTeamAData(GameChangingOversTeamData teamAData) {
        this.teamAData = teamAData;
    }

    public final GameChangingOversTeamData getTeamBData() {
        return teamBData;
    }

    public final void setTeamBData(GameChangingOversTeamData teamBData) {
        this.teamBData = teamBData;
    }

    public GameChangingOversData(Parcel parcel) {
        // readValue needs the class loader of the nested type to rebuild it from the type recorded
        // by writeValue; a team written as null comes back null.
        teamAData = (GameChangingOversTeamData) parcel.readValue(GameChangingOversTeamData.class.getClassLoader());
        teamBData = (GameChangingOversTeamData) parcel.readValue(GameChangingOversTeamData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: team A first, then team B.
        dest.writeValue(teamAData);
        dest.writeValue(teamBData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<GameChangingOversData> {

        private CREATOR() {
        }

        @Override
        public GameChangingOversData createFromParcel(Parcel parcel) {
            return new GameChangingOversData(parcel);
        }

        @Override
        public GameChangingOversData[] newArray(int size) {
            return new GameChangingOversData[size];
        }
    }
}
