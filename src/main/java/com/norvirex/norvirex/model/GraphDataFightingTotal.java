/*
 * Groups three FightingTotalTeamGround values, for the ground, team A and team B, and passes them
 * between Android components as a Parcelable. Each nested value is written and read as a whole
 * Parcelable, in the order ground, teamA, teamB.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GraphDataFightingTotal implements Parcelable {
    @Expose
    @SerializedName("ground")
    private FightingTotalTeamGround ground;
    @Expose
    @SerializedName("team_a")
    private FightingTotalTeamGround teamA;
    @Expose
    @SerializedName("team_b")
    private FightingTotalTeamGround teamB;
    /**
     * Android finds this field by its name CREATOR. Its type is the nested class of the same name,
     * and only code in this file can call that class's private constructor.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable writes the object's class name before its contents, and it also accepts
        // null, so a missing team or ground comes back as null.
        parcel.writeParcelable(this.ground, i);
        parcel.writeParcelable(this.teamA, i);
        parcel.writeParcelable(this.teamB, i);
    }

    /**
     * readParcelable uses the given class loader to resolve the class name that writeParcelable
     * stored, and the three reads must match the three writes in order.
     */
    public GraphDataFightingTotal(Parcel parcel) {
        this.ground = (FightingTotalTeamGround) parcel.readParcelable(FightingTotalTeamGround.class.getClassLoader());
        this.teamA = (FightingTotalTeamGround) parcel.readParcelable(FightingTotalTeamGround.class.getClassLoader());
        this.teamB = (FightingTotalTeamGround) parcel.readParcelable(FightingTotalTeamGround.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<GraphDataFightingTotal> {
        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public GraphDataFightingTotal createFromParcel(Parcel parcel) {
            return new GraphDataFightingTotal(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public GraphDataFightingTotal[] newArray(int i) {
            return new GraphDataFightingTotal[i];
        }
    }

    public GraphDataFightingTotal() {
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this instance.
     */
    public final FightingTotalTeamGround getGround() {
        return this.ground;
    }

    public final void setGround(FightingTotalTeamGround fightingTotalTeamGround) {
        this.ground = fightingTotalTeamGround;
    }

    public final FightingTotalTeamGround getTeamA() {
        return this.teamA;
    }

    public final void setTeamA(FightingTotalTeamGround fightingTotalTeamGround) {
        this.teamA = fightingTotalTeamGround;
    }

    public final FightingTotalTeamGround getTeamB() {
        return this.teamB;
    }

    public final void setTeamB(FightingTotalTeamGround fightingTotalTeamGround) {
        this.teamB = fightingTotalTeamGround;
    }
}
