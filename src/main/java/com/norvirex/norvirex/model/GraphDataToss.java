/*
 * Pairs two TeamToss objects, filled by Gson from team_a and team_b, and passes them through an
 * Android Parcel as nested Parcelables. writeToParcel writes teamA then teamB, and the Parcel
 * constructor reads them back in that order using the TeamToss class loader.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GraphDataToss implements Parcelable {
    @SerializedName("team_a")
    @Expose
    private TeamToss teamA;
    @SerializedName("team_b")
    @Expose
    private TeamToss teamB;

    public static final CREATOR CREATOR = new CREATOR();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable stores the class name before the object's contents, so a null team is
        // written as a null marker and read back as null.
        parcel.writeParcelable(teamA, flags);
        parcel.writeParcelable(teamB, flags);
    }

    public GraphDataToss(Parcel parcel) {
        this();
        this.teamA = (TeamToss) parcel.readParcelable(TeamToss.class.getClassLoader());
        this.teamB = (TeamToss) parcel.readParcelable(TeamToss.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final TeamToss getTeamA() {
        return this.teamA;
    }

    public final void setTeamA(TeamToss teamA) {
        this.teamA = teamA;
    }

    public final TeamToss getTeamB() {
        return this.teamB;
    }

    public final void setTeamB(TeamToss teamB) {
        this.teamB = teamB;
    }

    public GraphDataToss() {
    }

    public static final class CREATOR implements Parcelable.Creator<GraphDataToss> {
        private CREATOR() {
        }

        @Override
        public GraphDataToss createFromParcel(Parcel parcel) {
            return new GraphDataToss(parcel);
        }

        @Override
        public GraphDataToss[] newArray(int size) {
            return new GraphDataToss[size];
        }
    }
}
